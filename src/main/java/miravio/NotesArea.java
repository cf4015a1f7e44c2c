/*
 * Text area held by a TicketDetailDialog. isManagingFocus returns false, so Tab moves focus
 * onward.
 */
package miravio;

import javax.swing.JTextArea;

class NotesArea extends JTextArea {
    private final TicketDetailDialog owner;

    NotesArea(TicketDetailDialog owner) {
        this.owner = owner;
    }

    public boolean isManagingFocus() {
        return false;
    }
}
