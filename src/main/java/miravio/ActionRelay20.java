package miravio;

class ActionRelay20 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay20(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.resultsActionPerformed(e);
    }
}
