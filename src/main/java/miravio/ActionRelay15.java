package miravio;

class ActionRelay15 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay15(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.openPageActionPerformed(e);
    }
}
