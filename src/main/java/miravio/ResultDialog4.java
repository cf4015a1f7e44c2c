/*
 * Builds a fixed-size results dialog with one tab per ticket that has something to show (at most
 * five), plus a summary panel that is shown or hidden depending on the selected tab. Each
 * constructor calls setup, which stores the tickets and picks and then runs buildUi. buildUi
 * builds the summary panel from GameState counters and then calls buildTabs, which creates each
 * tab with buildTicketPanel and buildDetailPanel. buildDetailPanel gets its board masks from
 * bitsOf and matchBits and its header text from buildTitle. The tickets, picks, hintPanel and tabs
 * fields are shared by all these builders, so tickets and picks must be stored before building
 * starts. hintPanel must also exist before buildTabs, because buildTabs calls updateHint.
 */
package miravio;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import app.entry.FareCalculator;
import model.TicketModel;
import ui.GroupTitleBorder;
import ui.StyledButton;

public class ResultDialog4 extends JDialog {
    private static final int LIMIT = 5;
    private int result = 0;
    /**
     * Set from the constructor argument in setup.
     */
    private int mode = 0;
    /**
     * Counts the tabs buildTabs actually added; onActivate uses it to choose focus, and buildTabs
     * uses it to colour each tab.
     */
    private int tabCount = 0;
    /**
     * Read at indexes 0 through 4, so the array passed in needs at least five entries.
     */
    Ticket[] tickets = null;
    /**
     * Drawn numbers: matchBits tests membership in it, and buildTicketPanel uses its size to set a
     * ticket's remaining count.
     */
    Vector picks = null;
    /**
     * Supplies the six day masks that daysText tests against GameState.score.
     */
    FareCalculator drawInfo = new FareCalculator();
    /**
     * One shared border instance, reused by every ticket, info and detail panel.
     */
    GroupTitleBorder panelBorder = null;
    Border innerBorder = null;
    Border outerBorder = null;
    StyledButton okButton = new StyledButton(GameState.loadIcon(decode("")));
    /**
     * lightColor fills the info and detail panels, bgColor fills the content pane, ticket panels
     * and tabs, and accentColor colours the round label and detail headers.
     */
    Color lightColor = new Color(228, 244, 210);
    Color bgColor = new Color(171, 203, 171);
    Color accentColor = new Color(0, 146, 64);
    /**
     * Holds the most recently built ticket panel while buildTabs adds it; cleared on close.
     */
    Component selectedTab = null;
    /**
     * Replaced in buildUi by the panel that buildInfoPanel returns.
     */
    JPanel hintPanel = new JPanel();
    JTabbedPane tabs = null;

    public ResultDialog4(Frame frame, int mode, boolean modal,
                        Ticket[] tickets, Vector numPicks) {
        super(frame);
        // Window events are enabled before setup so the window adapter registered in buildUi
        // receives close and activation events.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setup(mode, modal, tickets, numPicks);
    }

    /**
     * Same as the Frame constructor, but with a dialog as owner.
     */
    public ResultDialog4(Dialog dialog, int mode, boolean modal,
                         Ticket[] tickets, Vector numPicks) {
        super(dialog);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setup(mode, modal, tickets, numPicks);
    }

    /**
     * Creates the dialog through the no-argument JDialog constructor, so no owner is passed; setup
     * is then the same as in the other constructors.
     */
    public ResultDialog4(int mode, boolean modal,
                        Ticket[] tickets, Vector numPicks) {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setup(mode, modal, tickets, numPicks);
    }

    private void buildUi() throws Exception {
        this.setTitle(decode(""));
        this.addWindowListener(new ResultDialog4_this_windowAdapter(this));
        // A null layout means every child is placed by explicit bounds, which fit the fixed 760 by
        // 497 size that setup applies.
        this.getContentPane().setLayout(null);
        this.getContentPane().setBackground(bgColor);
        this.setResizable(false);

        okButton.setBounds(new Rectangle(630, 438, 67, 22));
        okButton.setOpaque(false);
        okButton.addActionListener(new ResultDialog4_okButton_actionAdapter(this));
        panelBorder = new GroupTitleBorder(null);
        innerBorder = BorderFactory.createLineBorder(new Color(171, 203, 171), 2);
        outerBorder = BorderFactory.createLineBorder(Color.white, 1);

        // Passes the four GameState counters in the order total, diff6, diff5, points; the panel
        // sits below the 360-pixel-high tab area and starts hidden until updateHint decides
        // otherwise.
        hintPanel = buildInfoPanel(GameState.bonusCount, GameState.selectedCount,
                GameState.hitCount, GameState.matchCount, 10, 367);
        hintPanel.setVisible(false);
        // buildTabs needs hintPanel to exist already, because it calls updateHint once tabs exist.
        buildTabs();
        // tabs stays null when no ticket qualified for a tab, and then only the info panel and the
        // OK button are added.
        if (tabs != null) {
            this.getContentPane().add(tabs, null);
        }
        this.getContentPane().add(hintPanel, null);
        this.getContentPane().add(okButton, null);
    }

    /**
     * The OK button and the window close event both lead to closeDialog.
     */
    void onOk(ActionEvent e) {
        closeDialog();
    }
    /**
     * Routed from the mouse adapter on the tab pane, so a click on another tab re-evaluates
     * whether the summary panel shows.
     */
    void onMouse(MouseEvent e) {
        updateHint();
    }

    void onClose(WindowEvent e) {
        closeDialog();
    }

    /**
     * With one tab the OK button takes focus, with several the tab pane takes it so the keyboard
     * can switch tabs, and with zero tabs nothing is focused.
     */
    void onActivate(WindowEvent e) {
        if (tabCount == 1) {
            okButton.requestFocus();
        } else if (tabCount > 1) {
            tabs.requestFocus();
        }
    }

    /**
     * This class only ever assigns zero to result, at start and again in closeDialog.
     */
    public int getResult() {
        return result;
    }

    /**
     * Resets result and drops the references to the tab components before disposing the window.
     */
    private void closeDialog() {
        result = 0;
        selectedTab = null;
        hintPanel = null;
        tabs = null;
        dispose();
    }

    /**
     * A failure while building is printed and not rethrown, so pack, sizing and placement still
     * run on a partly built dialog.
     */
    private void setup(int mode, boolean modal,
                       Ticket[] tickets, Vector numPicks) {
        try {
            this.mode = mode;
            this.tickets = tickets;
            this.picks = numPicks;
            buildUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pack();
        // The size set after pack overrides the packed size; with a null layout, pack has no
        // preferred size to work from.
        this.setSize(new Dimension(760, 497));
        Dimension wnd;
        wnd = this.getSize();
        Point wndPos = this.getLocation();


        Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();

        // Centres the dialog horizontally and places it 20 pixels below vertical centre. For
        // example, on a 1920 by 1080 screen x is (1920-760)/2 = 580 and y is (1080-497)/2 + 20 =
        // 291 + 20 = 311.
        this.setLocation(
                (((int)scr.getWidth() - wnd.width) / 2),
                ((((int)scr.getHeight() - wnd.height) / 2) + 20));
        this.setModal(modal);
    }

    // side 1 uses grid column 3 (min hits), side 0 uses grid column 4 (max hits)
    private Component buildTicketPanel(int myMin, int myMax,
                                       int ticketIdx) {
        JPanel p = new JPanel();

        p.setLayout(null);
        p.setBackground(bgColor);
        p.setBorder(panelBorder);
        // Sets the ticket's remaining count from picks whenever picks is non-empty or the ticket
        // has no selections, and otherwise from the ticket's own selection count. For example, if
        // maxSlots were 20 and picks held 3 numbers, remaining would be 20 - 1 - 3 = 16.
        if ((tickets[ticketIdx].getSelectedNumbers().size() == 0) ||
            ((tickets[ticketIdx].getSelectedNumbers().size() > 0) &&
             (picks.size() > 0))) {
            tickets[ticketIdx].setRemaining(GameState.maxSlots - 1 - picks.size());
        } else if ((tickets[ticketIdx].getSelectedNumbers().size() > 0) &&
                  (picks.size() == 0)) {
            tickets[ticketIdx].setRemaining(GameState.maxSlots - 1 - tickets[ticketIdx].getSelectedNumbers().size());
        }

        // Tickets 0 to 2 get one detail panel when only one of min or max hits is non-zero, and
        // two panels side by side at x 10 and 365 when both are. If both are zero, nothing is
        // added, but buildTabs never builds a tab in that case.
        if ((ticketIdx == 0) || (ticketIdx == 1) ||
            (ticketIdx == 2)) {
            if ((tickets[ticketIdx].getMinHits() == 0) &&
                (tickets[ticketIdx].getMaxHits() != 0)) {
                p.add(buildDetailPanel(myMax, countFlags(ticketIdx, 0), ticketIdx, 0, 195, 5), null);
            } else if ((tickets[ticketIdx].getMinHits() != 0) &&
                       (tickets[ticketIdx].getMaxHits() == 0)) {
                p.add(buildDetailPanel(myMin, countFlags(ticketIdx, 1), ticketIdx, 1, 195, 5), null);
            } else if ((tickets[ticketIdx].getMinHits() != 0) &&
                       (tickets[ticketIdx].getMaxHits() != 0)) {
                int minCount = countFlags(ticketIdx, 1);
                int maxCount = countFlags(ticketIdx, 0);
                JPanel p1 = buildDetailPanel(myMin, minCount, ticketIdx,
                                         1, 10, 5);
                JPanel p2 = buildDetailPanel(myMax, maxCount, ticketIdx,
                                         0, 365, 5);
                p.add(p1, null);
                p.add(p2, null);
            }
        } else if (ticketIdx == 3) {
            p.add(buildDetailPanel(myMin, countFlags(ticketIdx, 1),
                        ticketIdx, 1, 195, 5), null);
        } else if (ticketIdx == 4) {
            p.add(buildDetailPanel(myMin, countFlags(ticketIdx, 1),
                        ticketIdx, 1, 195, 5), null);
        }

        return p;
    }

    /**
     * Lays out a 350 by 95 panel in four label rows, at y 10, 30, 53 and 70. It shows
     * GameState.round, bonusText, daysText and the four counts passed in.
     */
    private JPanel buildInfoPanel(int total, int diff6, int diff5,
                                  int points, int x, int y) {
        JLabel lbl = new JLabel(decode(""));
        JLabel rnd = new JLabel();
        JLabel clsLbl = new JLabel(decode(""));
        JLabel cls = new JLabel();
        JLabel dayLbl = new JLabel(decode(""));
        JLabel day = new JLabel();
        JLabel totalMatchLbl = new JLabel(decode(""));
        JLabel totalMatch = new JLabel();
        JLabel diff6Lbl = new JLabel(decode(""));
        JLabel diff6Match = new JLabel();
        JLabel diff5Lbl = new JLabel(decode(""));
        JLabel diff5Match = new JLabel();
        JLabel ptsLbl = new JLabel(decode(""));
        JLabel ptsVal = new JLabel();

        JPanel p = new JPanel();

        p.setBorder(panelBorder);
        p.setBackground(lightColor);
        p.setBounds(new Rectangle(x, y, 350, 95));
        p.setLayout(null);


        lbl.setBounds(new Rectangle(10, 10, 150, 17));
        lbl.setForeground(accentColor);
        lbl.setFont(new Font(decode(""), Font.BOLD | Font.ITALIC, 14));

        rnd.setBounds(new Rectangle(160, 10, 80, 17));
        rnd.setForeground(accentColor);
        rnd.setFont(new Font(decode(""), Font.BOLD | Font.ITALIC, 14));
        rnd.setText(new Integer(GameState.round).toString());

        clsLbl.setBounds(new Rectangle(10, 30, 100, 17));
        clsLbl.setFont(new Font(decode(""), 0, 12));

        cls.setBounds(new Rectangle(60, 30, 210, 17));
        cls.setFont(new Font(decode(""), Font.BOLD, 12));
        cls.setText(bonusText());

        dayLbl.setBounds(new Rectangle(200, 30, 80, 17));
        dayLbl.setFont(new Font(decode(""), 0, 12));

        day.setBounds(new Rectangle(250, 30, 210, 17));
        day.setFont(new Font(decode(""), Font.BOLD, 12));
        day.setText(daysText());

        totalMatchLbl.setBounds(new Rectangle(10, 53, 100, 17));
        totalMatchLbl.setFont(new Font(decode(""), 0, 12));

        totalMatch.setText(new Integer(total).toString());
        totalMatch.setBounds(new Rectangle(110, 53, 50, 17));
        totalMatch.setFont(new Font(decode(""), Font.BOLD, 14));
        totalMatch.setHorizontalAlignment(SwingConstants.CENTER);

        diff6Lbl.setBounds(new Rectangle(160, 53, 80, 17));
        diff6Lbl.setFont(new Font(decode(""), 0, 12));
        diff6Match.setText(new Integer(diff6).toString());
        diff6Match.setBounds(new Rectangle(240, 53, 80, 17));
        diff6Match.setFont(new Font(decode(""), Font.BOLD, 14));
        diff6Match.setHorizontalAlignment(SwingConstants.LEFT);

        diff5Lbl.setBounds(new Rectangle(10, 70, 100, 17));
        diff5Lbl.setFont(new Font(decode(""), 0, 12));

        diff5Match.setText(new Integer(diff5).toString());
        diff5Match.setBounds(new Rectangle(110, 70, 50, 17));
        diff5Match.setFont(new Font(decode(""), Font.BOLD, 14));
        diff5Match.setHorizontalAlignment(SwingConstants.CENTER);

        ptsLbl.setBounds(new Rectangle(160, 70, 80, 17));
        ptsLbl.setFont(new Font(decode(""), 0, 12));

        ptsVal.setText(new Integer(points).toString());
        ptsVal.setBounds(new Rectangle(240, 70, 80, 17));
        ptsVal.setFont(new Font(decode(""), Font.BOLD, 14));
        ptsVal.setHorizontalAlignment(SwingConstants.LEFT);

        p.add(lbl, null);
        p.add(rnd, null);
        p.add(clsLbl, null);
        p.add(cls, null);
        p.add(dayLbl, null);
        p.add(day, null);
        p.add(totalMatchLbl, null);
        p.add(totalMatch, null);
        p.add(diff6Lbl, null);
        p.add(diff6Match, null);
        p.add(diff5Lbl, null);
        p.add(diff5Match, null);
        p.add(ptsLbl, null);
        p.add(ptsVal, null);

        return p;
    }

    /**
     * Lays out a 350 by 320 panel with the following parts. A header comes from buildTitle. A
     * BoardPanel is built from the draw and match masks for this ticket side. Three rows follow,
     * showing hits, the distance between total and hits, and the ticket's text for this side.
     */
    private JPanel buildDetailPanel(int total, int hits, int ticketIndex,
                                    int diff, int x, int y) {
        String title = null;

        JLabel detailsLbl = null;
        JLabel diff5 = null;
        JLabel diff5Count = null;
        JLabel diff5Match = null;
        JPanel p = new JPanel();
        TicketModel grid = null;
        BoardPanel tkt = null;

        p.setBounds(new Rectangle(x, y, 350, 320));
        p.setBorder(panelBorder);
        p.setBackground(lightColor);
        p.setLayout(null);


        // The title is built from the incoming total, before the ticket 2 override below, so for
        // ticket 2 the header and the difference row can be based on different totals.
        title = buildTitle(total, ticketIndex, diff);

        detailsLbl = new JLabel();
        detailsLbl.setText(title);
        detailsLbl.setBackground(accentColor);
        detailsLbl.setBorder(outerBorder);
        detailsLbl.setBounds(new Rectangle(0, 0, 350, 27));
        detailsLbl.setFont(new Font(decode(""), Font.BOLD, 12));
        detailsLbl.setForeground(Color.white);
        detailsLbl.setHorizontalAlignment(SwingConstants.CENTER);
        detailsLbl.setHorizontalTextPosition(SwingConstants.CENTER);
        detailsLbl.setOpaque(true);

        grid = new TicketModel(1);
        grid.setRowHeight(22);
        grid.setColumns(1);
        grid.setWidth(130);
        grid.setHeight(299);

        // drawBits covers the numbers selected or flagged on this side, and matchBits covers the
        // flagged numbers that also appear in picks; BoardPanel receives both.
        long drawBits = bitsOf(ticketIndex, diff);
        long matchBits = matchBits(ticketIndex, diff);
        tkt = new BoardPanel(1, drawBits, matchBits, false, null, null);

        tkt.setLocation(95, 35);

        // For ticket 2, total becomes the count of numbers set in the draw mask instead of the
        // value passed in.
        if (ticketIndex == 2) {
            total = new BitCounter(drawBits).numbers.size();
        }
        JLabel diffImg = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
        diffImg.setBounds(new Rectangle(10, 255, 22, 20));
        JLabel diff6Text = new JLabel();
        diff6Text.setText(decode(""));
        diff6Text.setBounds(new Rectangle(40, 255, 170, 20));
        diff6Text.setHorizontalAlignment(SwingConstants.LEFT);
        diff6Text.setHorizontalTextPosition(SwingConstants.CENTER);
        diff6Text.setOpaque(false);

        JLabel diff6Match = new JLabel();
        diff6Match.setBounds(new Rectangle(225, 255, 50, 20));
        diff6Match.setFont(new Font(decode(""), Font.BOLD, 14));
        diff6Match.setHorizontalAlignment(SwingConstants.LEFT);
        diff6Match.setHorizontalTextPosition(SwingConstants.CENTER);
        diff6Match.setOpaque(false);
        diff6Match.setText(new Integer(hits).toString());

        JLabel dateText = new JLabel();
        dateText.setText(decode(""));
        dateText.setBounds(new Rectangle(260, 255, 100, 20));
        dateText.setHorizontalAlignment(SwingConstants.LEFT);
        dateText.setHorizontalTextPosition(SwingConstants.CENTER);
        dateText.setOpaque(false);

        diff5 = new JLabel(new ImageIcon(GameState.getResourceUrl(decode(""))));
        diff5.setBounds(new Rectangle(10, 275, 22, 20));
        diff5Count = new JLabel();
        diff5Count.setText(decode(""));
        diff5Count.setBounds(new Rectangle(40, 275, 270, 20));
        diff5Count.setHorizontalAlignment(SwingConstants.LEFT);
        diff5Count.setHorizontalTextPosition(SwingConstants.CENTER);
        diff5Count.setOpaque(false);

        diff5Match = new JLabel();
        diff5Match.setBounds(new Rectangle(310, 275, 50, 20));
        diff5Match.setFont(new Font(decode(""), Font.BOLD, 14));
        diff5Match.setHorizontalAlignment(SwingConstants.LEFT);
        diff5Match.setHorizontalTextPosition(SwingConstants.CENTER);
        diff5Match.setOpaque(false);
        // Shows the absolute difference between total and hits. For example, total 6 and hits 4
        // give 2, and total 3 and hits 5 also give 2.
        if (total >= hits) {
            diff5Match.setText(new Integer(total - hits).toString());
        } else if (total < hits) {
            diff5Match.setText(new Integer(hits - total).toString());
        }

        JLabel statusText = new JLabel();
        statusText.setText(decode(""));
        statusText.setBounds(new Rectangle(40, 295, 270, 20));
        statusText.setHorizontalAlignment(SwingConstants.LEFT);
        statusText.setHorizontalTextPosition(SwingConstants.CENTER);
        statusText.setOpaque(false);

        JLabel statusVal = new JLabel();
        statusVal.setBounds(new Rectangle(310, 295, 50, 20));
        statusVal.setFont(new Font(decode(""), Font.BOLD, 14));
        statusVal.setHorizontalAlignment(SwingConstants.LEFT);
        statusVal.setHorizontalTextPosition(SwingConstants.CENTER);
        statusVal.setText(tickets[ticketIndex].getText(diff));
        statusVal.setOpaque(false);

        p.add(detailsLbl, null);
        p.add(tkt, null);
        p.add(diffImg, null);
        p.add(diff6Text, null);
        p.add(diff6Match, null);
        p.add(dateText, null);
        p.add(diff5, null);
        p.add(diff5Count, null);
        p.add(diff5Match, null);
        p.add(statusText, null);
        p.add(statusVal, null);

        return p;
    }

    /**
     * The mode parameter receives the count passed as total to buildDetailPanel and is placed into
     * the assembled text. Tickets 0 and 1 choose between two middle parts by flag, and ticket 2
     * adds an extra part when flag is 0. Tickets 3 and 4 produce text only for flag 1. Any other
     * index and flag pair returns the initial empty result.
     */
    private String buildTitle(int mode, int ticketIndex, int flag) {
        String a = decode("");
        String b = decode("");
        String c = decode("");
        String d = decode("");
        String e = decode("");
        String f = decode("");
        String g = decode("");
        String h = decode("");
        String i = decode("");
        String j = decode("");
        String res = "";

        switch (ticketIndex) {
            case 0:
                if (flag == 1) {
                    res = a + mode + b + d;
                } else if (flag == 0) {
                    res = a + mode + c + d;
                }
                break;
            case 1:
                if (flag == 1) {
                    res = a + mode + b + e;
                } else if (flag == 0) {
                    res = a + mode + c + e;
                }
                break;
            case 2:
                if (flag == 1) {
                    res = a + g + mode + f;
                } else if (flag == 0) {
                    res = a + h + g + mode + f;
                }
                break;
            case 3:
                if (flag == 1) {
                    res = i + mode;
                }
                break;
            case 4:
                if (flag == 1) {
                    res = j + tickets[4].getTitle();
                }
                break;
        }
        return res;
    }

    /**
     * Counts grid rows whose side column equals exactly 1: column 3 when diff is 1, column 4 when
     * diff is 0. For example, the values 1, 2, 0, 1 give 2, because a 2 is not counted here even
     * though bitsOf accepts it. Any other diff returns 0.
     */
    private int countFlags(int ticketIdx, int diff) {
        int ctr = 0;
        int cnt = tickets[ticketIdx].getGrid().length;

        if (diff == 1) {
            for (int j = 0; j < cnt; j++) {
                if (tickets[ticketIdx].getGrid()[j][3] == 1) {
                    ctr++;
                }
            }
        } else if (diff == 0) {
            for (int j = 0; j < cnt; j++) {
                if (tickets[ticketIdx].getGrid()[j][4] == 1) {
                    ctr++;
                }
            }
        }
        return ctr;
    }

    /**
     * Collects the numbers in column 0 of the chosen rows and returns the mask BitCounter builds
     * from them. Unhandled index and diff pairs pass an empty list.
     */
    private long bitsOf(int idx, int diff) {
        Vector draw = new Vector();
        int ctr = 0;
        int cnt = tickets[idx].getGrid().length;
        Integer t = null;

        switch (idx) {
            case 0:
            case 1:
                // For tickets 0 and 1, the min side scans the first getMinHits rows and the max
                // side scans the last getMaxHits rows, going backwards. A row is kept if its
                // number is among the ticket's selected numbers or its side column is 1 or 2. Each
                // limit must not exceed the grid length, or the scan indexes outside the array.
                if (diff == 1) {
                    int limit = tickets[idx].getMinHits();
                    for (int j = 0; j < limit; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getSelectedNumbers().contains(t)) ||
                            (tickets[idx].getGrid()[j][3] == 1) ||
                            (tickets[idx].getGrid()[j][3] == 2)) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                } else if (diff == 0) {
                    int limit = tickets[idx].getMaxHits();
                    for (int j = cnt - 1; j >= (cnt - limit); j--) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getSelectedNumbers().contains(t)) ||
                            (tickets[idx].getGrid()[j][4] == 1) ||
                            (tickets[idx].getGrid()[j][4] == 2)) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                }
                break;
            // Ticket 2 scans every row on both sides (the max-side loop runs down to index cnt -
            // cnt, which is 0). It accepts flags 1 and 2 and does not consult the selected
            // numbers.
            case 2:
                cnt = tickets[idx].getGrid().length;
                if (diff == 1) {
                    for (int j = 0; j < cnt; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][3] == 1) ||
                            (tickets[idx].getGrid()[j][3] == 2)) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                } else if (diff == 0) {
                    for (int j = cnt - 1; j >= (cnt - cnt); j--) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][4] == 1) ||
                            (tickets[idx].getGrid()[j][4] == 2)) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                }
                break;
            // Ticket 3 keeps only rows flagged exactly 1, while ticket 4 also accepts 2; both
            // handle only the min side.
            case 3:
                cnt = tickets[idx].getGrid().length;
                if (diff == 1) {
                    for (int j = 0; j < cnt; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if (tickets[idx].getGrid()[j][3] == 1) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                }
                break;
            case 4:
                cnt = tickets[idx].getGrid().length;
                if (diff == 1) {
                    for (int j = 0; j < cnt; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][3] == 1) ||
                            (tickets[idx].getGrid()[j][3] == 2)) {
                            draw.addElement(
                                    new Integer(tickets[idx].getGrid()[j][0]));
                        }
                    }
                }
                break;
        }
        BitCounter bc = new BitCounter(draw);
        return bc.mask;
    }

    /**
     * Builds the match mask from numbers whose side column is exactly 1 and that also appear in
     * picks. Tickets 0 and 1 use the same row windows as bitsOf, and tickets 2 to 4 scan every row
     * on either side.
     */
    private long matchBits(int idx, int diff) {
        Vector b = new Vector();
        int ctr = 0;
        int cnt = tickets[idx].getGrid().length;
        Integer t = null;

        switch (idx) {
            case 0:
            case 1:
                if (diff == 1) {
                    int limit = tickets[idx].getMinHits();
                    for (int j = 0; j < limit; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][3] == 1) &&
                            (picks.contains(t))) {
                            b.addElement(t);
                        }
                    }
                } else if (diff == 0) {
                    int limit = tickets[idx].getMaxHits();
                    for (int j = cnt - 1; j >= (cnt - limit); j--) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][4] == 1) &&
                            (picks.contains(t))) {
                            b.addElement(t);
                        }
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                cnt = tickets[idx].getGrid().length;
                if (diff == 1) {
                    for (int j = 0; j < cnt; j++) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][3] == 1) &&
                            (picks.contains(t))) {
                            b.addElement(t);
                        }
                    }
                } else if (diff == 0) {
                    for (int j = cnt - 1; j >= (cnt - cnt); j--) {
                        t = new Integer(tickets[idx].getGrid()[j][0]);
                        if ((tickets[idx].getGrid()[j][4] == 1) &&
                            (picks.contains(t))) {
                            b.addElement(t);
                        }
                    }
                }
                break;
        }
        BitCounter bc = new BitCounter(b);
        return bc.mask;
    }

    /**
     * Adds tabs in fixed ticket order: tickets 0 to 2 when min or max hits is non-zero, ticket 3
     * when its pick count is non-zero, and ticket 4 when its skip count is non-zero. The tab pane
     * is created only when the first tab is needed.
     */
    private void buildTabs() {
        if ((tickets[0].getMinHits() != 0) ||
            (tickets[0].getMaxHits() != 0)) {
            selectedTab = buildTicketPanel(tickets[0].getMinHits(),
                                           tickets[0].getMaxHits(), 0);
            if(selectedTab != null) {
                if (tabs == null) {
                    tabs = new JTabbedPane();
                }
                tabs.addTab(decode(""), null, (Component) selectedTab,
                            decode(""));
                tabCount++;
            }
        }
        if ((tickets[1].getMinHits() != 0) ||
            (tickets[1].getMaxHits() != 0)) {
            selectedTab = buildTicketPanel(tickets[1].getMinHits(),
                                           tickets[1].getMaxHits(), 1);
            if(selectedTab != null) {
                if (tabs == null) {
                    tabs = new JTabbedPane();
                }
                tabs.addTab(decode(""), null, (Component) selectedTab,
                            decode(""));
                tabCount++;
            }
        }
        if ((tickets[2].getMinHits() != 0) ||
            (tickets[2].getMaxHits() != 0)) {
            selectedTab = buildTicketPanel(tickets[2].getMinHits(),
                                           tickets[2].getMaxHits(), 2);
            if(selectedTab != null) {
                if (tabs == null) {
                    tabs = new JTabbedPane();
                }
                tabs.addTab(decode(""), null, (Component) selectedTab,
                            decode(""));
                tabCount++;
            }
        }
        if (tickets[3].getPickCount() != 0) {
            // Ticket 3 passes its pick count as the min value and 0 as the max value, which
            // matches the single min-side panel built for it.
            selectedTab =
                    buildTicketPanel(tickets[3].getPickCount(), 0, 3);

            if(selectedTab != null) {
                if (tabs == null) {
                    tabs = new JTabbedPane();
                }
                tabs.addTab(decode(""), null, (Component) selectedTab,
                            decode(""));
                tabCount++;
            }
        }
        if (tickets[4].getSkipCount() != 0) {
            selectedTab = buildTicketPanel(tickets[4].getSkipCount(), 0, 4);
            if (selectedTab != null) {
                if (tabs == null) {
                    tabs = new JTabbedPane();
                }
                tabs.addTab(decode(""), null, (Component) selectedTab,
                            decode(""));
                tabCount++;
            }
        }
        // Reaching here with a non-null pane means at least one tab exists, and the first one
        // added is selected. That is what updateHint needs to read a title.
        if(tabs != null) {
            for (int i = 0; i < tabCount; i++) {
                tabs.setBackgroundAt(i, bgColor);
                tabs.setFont(new Font(decode(""), Font.BOLD, 12));
            }
            this.updateHint();
            tabs.setBounds(new Rectangle(10, 5, 730, 360));
            tabs.addMouseListener(new ResultDialog4_tabs_mouseAdapter(this));
        }
    }

    /**
     * Shows the summary panel for three tab titles and hides it for two others. For any other
     * title, visibility is left as it was.
     */
    private void updateHint() {
        String s = tabs.getTitleAt(tabs.getSelectedIndex());
        if (s.equals(decode("")) || s.equals(decode("")) ||
            s.equals(decode(""))) {
            hintPanel.setVisible(true);
        } else if (s.equals(decode("")) || s.equals(decode(""))) {
            hintPanel.setVisible(false);
        }
    }

    /**
     * Appends one piece for each FareCalculator class bit set in GameState.spare: both pieces,
     * one, or neither.
     */
    private String bonusText() {
        String val = "";
        if ((GameState.spare & FareCalculator.economyClass) != 0) {
            val = val + decode("");
        }
        if ((GameState.spare & FareCalculator.businessClass) != 0) {
            val = val + decode("");
        }
        return val;
    }

    /**
     * Tests six day masks against GameState.score in a fixed order and appends one of two pieces
     * for each, depending on whether the bit is set. The result therefore always holds six parts.
     */
    private String daysText() {
        String day = "";

        if ((GameState.score & drawInfo.tuesdayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }
        if ((GameState.score & drawInfo.wednesdayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }
        if ((GameState.score & drawInfo.thursdayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }
        if ((GameState.score & drawInfo.fridayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }
        if ((GameState.score & drawInfo.saturdayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }
        if ((GameState.score & drawInfo.sundayFlag) != 0) {
            day = day + decode("");
        } else {
            day = day + decode("");
        }

        return day;
    }

    // XOR-decodes an embedded string with a repeating five-value key
    private static String decode(String s) {
        // toCharArray gives a fresh array, so the XOR is done in place on that copy. The key is
        // chosen by position modulo 5, so index 6 uses the second key, like index 1. Because XOR
        // undoes itself, applying decode twice restores the input, and the output length always
        // equals the input length.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int pos = i;
            char ch = chars[pos];
            int key;
            switch (i % 5) {
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 72;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 1;
                    break;
            }
            chars[pos] = (char) (ch ^ key);
        }
        return new String(chars);
    }
}
