package miravio;

class CommandKeysB extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysB(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusGameOnEnter(e);
    }
}
