package miravio;

class CommandKeysC extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysC(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSecondOnEnter(e);
    }
}
