/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the second
 * digit to focusSecondOnEnter.
 */
package miravio;

class LottoTicketDialog_secondDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_secondDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSecondOnEnter(e);
    }
}
