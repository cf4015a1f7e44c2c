package miravio;

class DrawProgressDialog_extraButton_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_extraButton_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onAboutAction(e);
    }
}
