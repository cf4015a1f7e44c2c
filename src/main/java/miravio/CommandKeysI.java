package miravio;

class CommandKeysI extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysI(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusEighthOnEnter(e);
    }
}
