package miravio;

class DrawProgressDialog_doneRatioField_actionAdapter implements java.awt.event.ActionListener {
    private final DrawProgressDialog target;

    DrawProgressDialog_doneRatioField_actionAdapter(DrawProgressDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onDoneRatioFieldAction(e);
    }
}
