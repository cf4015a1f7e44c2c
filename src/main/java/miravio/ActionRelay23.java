package miravio;

class ActionRelay23 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay23(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.systemPickActionPerformed(e);
    }
}
