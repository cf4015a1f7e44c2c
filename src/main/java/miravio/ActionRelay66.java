package miravio;

class ActionRelay66 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay66(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onClear(e);
    }
}
