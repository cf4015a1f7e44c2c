package miravio;

class CommandKeysD extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysD(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusThirdOnEnter(e);
    }
}
