package miravio;

class ActionRelay8 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay8(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.autoPickActionPerformed(e);
    }
}
