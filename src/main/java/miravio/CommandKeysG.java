package miravio;

class CommandKeysG extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysG(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSixthOnEnter(e);
    }
}
