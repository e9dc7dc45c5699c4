package SPI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;

public class BitBangPortTest {

    @Test
    public void sendsMostSignificantBitFirstAndConfiguresOnce() {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // write(int) keeps the low 8 bits, so each byte is recorded as given.
        BitBangPort port = new BitBangPort(written::write);

        port.sendData(List.of((byte) 0xA5));
        // configure, CS high, reset, then 1 0 1 0 0 1 0 1 as (data, data|clock, 0), CS high
        assertArrayEquals(new byte[] {1, 1, 0, 4, 6, 0, 0, 2, 0, 4, 6, 0, 0, 2, 0,
                0, 2, 0, 4, 6, 0, 0, 2, 0, 4, 6, 0, 1}, written.toByteArray());

        written.reset();
        port.sendData(List.of());
        // The second call skips configure; an empty list still writes CS high, reset, CS high.
        assertArrayEquals(new byte[] {1, 0, 1}, written.toByteArray());

        written.reset();
        new BitBangPort(value -> {
            written.write(value);
            if (value == 4) Thread.currentThread().interrupt();
        }).sendData(List.of((byte) 0xA5));
        // interrupted after the first data write: CS is raised again and the interrupt is kept
        assertArrayEquals(new byte[] {1, 0, 4, 1}, written.toByteArray());
        // This also clears the flag, so it cannot leak into later tests.
        assertTrue(Thread.interrupted());
    }
}
