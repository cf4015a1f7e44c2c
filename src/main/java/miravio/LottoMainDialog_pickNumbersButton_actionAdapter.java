package miravio;

class LottoMainDialog_pickNumbersButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_pickNumbersButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.pickNumbersActionPerformed(e);
    }
}
