package ui;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageBox {

    public static final int YES = 1;
    public static final int NO = 2;
    public static final int CONFIRMED = YES;
    public static final int YES_OPTION = YES;
    public static final int yesOption = YES;

    private static void tell(Component owner, String message, String title, int type) {
        JOptionPane.showMessageDialog(owner, message, title, type);
    }

    // 1 = yes, 2 = no (also when the box is closed)
    private static int question(Component owner, String message, String title) {
        int answer = JOptionPane.showConfirmDialog(owner, message, title, JOptionPane.YES_NO_OPTION);
        return answer == JOptionPane.YES_OPTION ? YES : NO;
    }

    public static void showMessage(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showMessage(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void show(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void show(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showInfo(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showInfo(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void inform(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void messageFor(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void message(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showNotice(String message, String title) {
        tell(null, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Component owner, String message, String title) {
        tell(owner, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static int confirm(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int confirm(String message, String title) {
        return question(null, message, title);
    }

    public static int confirmWithoutOwner(String message, String title) {
        return question(null, message, title);
    }

    public static int ask(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int ask(String message, String title) {
        return question(null, message, title);
    }

    public static int askFor(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int askQuestion(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int showConfirm(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int showOptions(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    public static int showQuestion(Component owner, String message, String title) {
        return question(owner, message, title);
    }

    // message texts by code; the texts are hidden
    public static String getMessage(int code) {
        return "";
    }

    public static String getText(int code) {
        return "";
    }

    public static String message(int code) {
        return "";
    }

    public static String messageText(int code) {
        return "";
    }
}
