package app.game;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class LineSolverTest {

    @Test
    public void runsOfThreeAndTwoFitOnlyThePatternOfThreeAndTwo() {
        LineSolver solver = new LineSolver(null, new int[0]);
        assertArrayEquals(new boolean[] {false, false, true, false, false, false, false},
                solver.checkLine(new int[] {3, 2, 0, 0, 0}));
    }
}
