/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the sixth
 * digit to focusSixthOnEnter.
 */
package miravio;

class LottoTicketDialog_sixthDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_sixthDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSixthOnEnter(e);
    }
}
