package miravio;

class ActionRelay14 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay14(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.exitActionPerformed(e);
    }
}
