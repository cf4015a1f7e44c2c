/*
 * Reacts on key press rather than release, handing every pressed key, unfiltered, from the seventh
 * digit to focusSeventhOnEnter.
 */
package miravio;

class LottoTicketDialog_seventhDigit_keyAdapter extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    LottoTicketDialog_seventhDigit_keyAdapter(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSeventhOnEnter(e);
    }
}
