package miravio;

class ActionRelay22 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay22(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.rulesActionPerformed(e);
    }
}
