/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the first
 * digit to focusGameOnEnter.
 */
package miravio;

class LottoTicketDialog_firstDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_firstDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusGameOnEnter(e);
    }
}
