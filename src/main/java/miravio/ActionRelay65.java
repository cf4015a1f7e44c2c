package miravio;

class ActionRelay65 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay65(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onDelete(e);
    }
}
