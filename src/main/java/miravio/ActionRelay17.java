package miravio;

class ActionRelay17 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay17(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.cancelActionPerformed(e);
    }
}
