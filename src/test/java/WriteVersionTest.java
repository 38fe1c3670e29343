/*
 * Checks the banner that WriteVersion.main prints, by capturing standard output around each call.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class WriteVersionTest {

    /**
     * System.out is put back in finally, so a main that throws cannot leave later tests printing
     * into the buffer.
     */
    private String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            WriteVersion.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void bannerGainsTheBuildDetailsOnlyWithV() {
        // Only -v adds the component line. No flag, or an unknown flag such as -x, gives the short
        // banner.
        assertTrue(run().contains("Version 1.09.02"));
        assertFalse(run().contains("Component: Performance Database"));
        assertFalse(run("-x").contains("Component: Performance Database"));
        assertTrue(run("-v").contains("Component: Performance Database"));
    }
}
