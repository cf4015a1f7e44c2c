package miravio;

class ActionRelay9 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay9(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.printActionPerformed(e);
    }
}
