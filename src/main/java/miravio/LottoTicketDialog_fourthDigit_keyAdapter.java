/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the fourth
 * digit to focusFourthOnEnter.
 */
package miravio;

class LottoTicketDialog_fourthDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_fourthDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusFourthOnEnter(e);
    }
}
