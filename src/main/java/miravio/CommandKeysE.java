package miravio;

class CommandKeysE extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysE(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusFourthOnEnter(e);
    }
}
