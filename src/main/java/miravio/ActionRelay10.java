package miravio;

class ActionRelay10 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay10(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.historyActionPerformed(e);
    }
}
