package miravio;

class ActionRelay68 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay68(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onCancel(e);
    }
}
