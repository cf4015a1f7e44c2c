package miravio;

public class Combinatorics {
    /** binomial(n,6) via falling product. */
    protected static long binomial6(int n) {
        // For n from 0 to 5 one factor is zero, so the result is 0.
        long num = fallingProduct(n);
        long den = factorial(6);
        // Division is exact; e.g. n=49: 10068347520 / 720 = 13983816.
        return num / den;
    }

    private static long factorial(int x) {
        long f = 1;
        for (int i = 1; i <= x; i++) f *= i;
        return f;
    }

    // pairs are multiplied in int before widening to long
    private static long fallingProduct(int i) {
        // For 49 the pairs are 2352, 2162 and 1980.
        return (long) (i * (i - 1)) * ((i - 2) * (i - 3)) * ((i - 4) * (i - 5));
    }
}
