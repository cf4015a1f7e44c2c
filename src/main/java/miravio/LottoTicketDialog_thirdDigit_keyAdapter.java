/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the third
 * digit to focusThirdOnEnter.
 */
package miravio;

class LottoTicketDialog_thirdDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_thirdDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusThirdOnEnter(e);
    }
}
