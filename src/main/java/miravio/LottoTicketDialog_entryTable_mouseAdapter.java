/*
 * Passes the dialog and each click event together to a static method on LottoTicketDialog instead
 * of an instance method; presses, releases and drags stay empty defaults.
 */
package miravio;

/**
 * Only single or multiple clicks are forwarded, through the dialog's static handler.
 */
class LottoTicketDialog_entryTable_mouseAdapter extends java.awt.event.MouseAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_entryTable_mouseAdapter(LottoTicketDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        LottoTicketDialog.forwardTableMouse(target, e);
    }
}
