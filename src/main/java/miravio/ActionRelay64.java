package miravio;

class ActionRelay64 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay64(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onUpdate(e);
    }
}
