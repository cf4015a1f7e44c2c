/*
 * Tests Ticket's auto-picking from a drawn mask of numbers one to six, and that picks are shared
 * between tickets, cleared only when one is built with last argument true.
 */
package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TicketTest {

    @Test
    public void aNewTicketPicksAmongItsDrawnNumbersBeforeItIsGivenABitmask() {
        long drawn = 0;
        // Sets bits one to six, giving mask 126; bit zero stays clear.
        for (int n = 1; n <= 6; n++) drawn |= 1L << n;
        Ticket ticket = new Ticket(1, 5, drawn, true);
        ticket.setPickCount(6);
        ticket.autoPick();
        assertEquals(6, ticket.getExtraNumbers().size());
    }

    @Test
    public void onlyATicketThatAsksForItStartsTheSharedPicksAfresh() {
        long drawn = 0;
        for (int n = 1; n <= 6; n++) drawn |= 1L << n;
        Ticket first = new Ticket(1, 5, drawn, true);
        try {
            first.setPickCount(2);
            first.autoPick();
            // Built with false, so the two earlier picks must survive.
            new Ticket(1, 5, drawn, false);
            assertEquals(2, first.getPickedNumbers().size());
        } finally {
            // Runs even if the assertion fails, leaving cleared picks for later tests.
            new Ticket(1, 5, drawn, true);
        }
        assertEquals(0, first.getPickedNumbers().size());
    }
}
