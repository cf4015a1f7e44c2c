package miravio;

class ActionRelay16 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay16(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.clearActionPerformed(e);
    }
}
