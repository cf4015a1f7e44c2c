package miravio;

class DrawProgressDialog_elapsedTimer_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_elapsedTimer_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        DrawProgressDialog.forwardRefresh(target);
    }
}
