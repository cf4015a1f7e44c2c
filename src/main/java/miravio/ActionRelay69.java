package miravio;

class ActionRelay69 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay69(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onAdd(e);
    }
}
