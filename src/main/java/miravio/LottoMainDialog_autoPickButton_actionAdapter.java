package miravio;

class LottoMainDialog_autoPickButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_autoPickButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.autoPickActionPerformed(e);
    }
}
