/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the fifth
 * digit to focusFifthOnEnter.
 */
package miravio;

class LottoTicketDialog_fifthDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_fifthDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusFifthOnEnter(e);
    }
}
