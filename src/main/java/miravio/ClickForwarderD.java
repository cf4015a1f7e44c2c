package miravio;

/**
 * Only clicks reach the dialog; presses and releases are ignored here.
 */
class ClickForwarderD extends java.awt.event.MouseAdapter {
    private final RecordEditDialog target;

    ClickForwarderD(RecordEditDialog target) { this.target = target; }

    public void mouseClicked(java.awt.event.MouseEvent e) {
        target.onMouseClicked(e);
    }
}
