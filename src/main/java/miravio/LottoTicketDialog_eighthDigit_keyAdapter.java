/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the eighth
 * digit to focusEighthOnEnter.
 */
package miravio;

class LottoTicketDialog_eighthDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_eighthDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusEighthOnEnter(e);
    }
}
