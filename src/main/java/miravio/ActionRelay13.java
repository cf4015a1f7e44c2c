package miravio;

class ActionRelay13 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay13(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.helpActionPerformed(e);
    }
}
