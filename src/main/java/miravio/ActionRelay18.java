package miravio;

class ActionRelay18 implements java.awt.event.ActionListener {
    private final LottoMainDialog target;

    ActionRelay18(LottoMainDialog target) { this.target = target; }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        target.ticketListActionPerformed(e);
    }
}
