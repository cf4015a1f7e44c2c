package miravio;

class ActionRelay21 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay21(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.quickPickActionPerformed(e);
    }
}
