package miravio;

class ActionRelay25 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay25(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.checkTicketActionPerformed(e);
    }
}
