package miravio;

/**
 * Only single or multiple clicks are forwarded, through the dialog's static handler.
 */
class ClickForwarderKt extends java.awt.event.MouseAdapter {
    private final LottoTicketDialog target;

    ClickForwarderKt(LottoTicketDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        LottoTicketDialog.forwardTableMouse(target, e);
    }
}
