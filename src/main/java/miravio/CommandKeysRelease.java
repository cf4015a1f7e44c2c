/*
 * Sends each key release to LottoTicketDialog.forwardTableKey, a static method that receives both
 * the stored dialog and the event.
 */
package miravio;

class CommandKeysRelease extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysRelease(LottoTicketDialog target) { this.target = target; }

    public void keyReleased(java.awt.event.KeyEvent e) {
        LottoTicketDialog.forwardTableKey(target, e);
    }
}
