package miravio;

class ActionRelay19 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay19(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.pickNumbersActionPerformed(e);
    }
}
