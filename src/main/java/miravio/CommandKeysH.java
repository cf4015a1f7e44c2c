package miravio;

class CommandKeysH extends java.awt.event.KeyAdapter {
    private final LottoTicketDialog target;

    CommandKeysH(LottoTicketDialog target) { this.target = target; }

    public void keyPressed(java.awt.event.KeyEvent e) {
        target.focusSeventhOnEnter(e);
    }
}
