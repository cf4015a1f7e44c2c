package miravio;

class ActionRelay12 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay12(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.settingsActionPerformed(e);
    }
}
