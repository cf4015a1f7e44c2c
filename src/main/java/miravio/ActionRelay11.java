package miravio;

class ActionRelay11 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay11(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.claimActionPerformed(e);
    }
}
