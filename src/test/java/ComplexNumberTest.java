/*
 * Checks that square leaves its receiver unchanged and that add changes only the receiver,
 * comparing values by their text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ComplexNumberTest {
    @Test
    void squareGivesANewNumberAndAddChangesOnlyItsOwn() {
        ComplexNumber z = new ComplexNumber(1, 2);
        // (1 + 2i)² = 1 − 4 + 4i = −3 + 4i.
        ComplexNumber square = z.square();
        assertEquals("-3.0 + 4.0i", square.toString());
        assertEquals("1.0 + 2.0i", z.toString());
        assertEquals(25, square.modulusSquared());

        square.add(z);
        assertEquals("-2.0 + 6.0i", square.toString());
        assertEquals("1.0 + 2.0i", z.toString());
    }
}
