package miravio;

/**
 * Only single or multiple clicks are forwarded, through the dialog's static handler.
 */
class TicketClickForwarder extends java.awt.event.MouseAdapter {
    private final LottoTicketDialog target;

    TicketClickForwarder(LottoTicketDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        LottoTicketDialog.handleTableMouse(target, e);
    }
}
