package miravio;

class CommandKeysF extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysF(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusFifthOnEnter(e);
    }
}
