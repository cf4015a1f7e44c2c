package miravio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TicketTest {

    @Test
    public void aNewTicketPicksAmongItsDrawnNumbersBeforeItIsGivenABitmask() {
        long drawn = 0;
        for (int n = 1; n <= 6; n++) drawn |= 1L << n;
        Ticket ticket = new Ticket(1, 5, drawn, false);
        ticket.setPickCount(6);
        ticket.autoPick();
        assertEquals(6, ticket.getExtraNumbers().size());
    }
}
