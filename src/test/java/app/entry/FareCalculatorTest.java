/*
 * Checks balanceShares on its own: the tests set classShares and classWeights directly, invoke the
 * private method through reflection, and read classShares back.
 */
package app.entry;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The prize share per winner: fetch and distribute read the draw and the prize table from the
 * database; balanceShares, which evens them out, is the part that computes without one.
 */
public class FareCalculatorTest {

    /** Shares per winner after balancing; weights are the winners per category. */
    private static double[] balanced(double[] shares, double[] winners) throws Exception {
        FareCalculator calc = new FareCalculator();
        calc.classShares = shares;
        calc.classWeights = winners;
        // The private method is found by its single double parameter. setAccessible is required
        // before invoke, and 0.0 is the argument passed.
        Method balance = FareCalculator.class.getDeclaredMethod("balanceShares", double.class);
        balance.setAccessible(true);
        balance.invoke(calc, 0.0);
        return calc.classShares;
    }

    @Test
    public void aLowerCategoryPayingMoreIsAveragedWithTheOneAbove() throws Exception {
        // 1 winner of 100 and 1 of 300 share (100 + 300) / 2
        assertArrayEquals(new double[] {200, 200, 50, 10, 5},
                balanced(new double[] {100, 300, 50, 10, 5}, new double[] {1, 1, 2, 10, 100}), 1e-9);
    }

    @Test
    public void balancingSpansThreeCategoriesAndLeavesTheLastAndEmptyOnesAlone() throws Exception {
        // 100 and 300 average to 200, still below 400: all three share (200 + 200 + 2 * 400) / 4
        assertArrayEquals(new double[] {300, 300, 300, 10, 5},
                balanced(new double[] {100, 300, 400, 10, 5}, new double[] {1, 1, 2, 10, 100}), 1e-9);
        // a category without winners (0) is skipped; the last category is never balanced
        assertArrayEquals(new double[] {0, 500, 50, 10, 20},
                balanced(new double[] {0, 500, 50, 10, 20}, new double[] {0, 1, 2, 10, 100}), 1e-9);
    }
}
