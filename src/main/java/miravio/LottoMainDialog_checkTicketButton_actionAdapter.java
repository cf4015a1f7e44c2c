package miravio;

class LottoMainDialog_checkTicketButton_actionAdapter implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    LottoMainDialog_checkTicketButton_actionAdapter(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.printActionPerformed(e);
    }
}
