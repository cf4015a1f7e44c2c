package miravio;

class ActionRelay67 implements java.awt.event.ActionListener {
    private final LottoTicketDialog target;

    ActionRelay67(LottoTicketDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.onSave(e);
    }
}
