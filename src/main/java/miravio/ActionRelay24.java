package miravio;

class ActionRelay24 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay24(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.drawActionPerformed(e);
    }
}
