/*
 * Abstracts a port that transmits a whole list of bytes in one call.
 */
package SPI;

import java.util.List;

public interface Port {

    void sendData (List<Byte> data);
}
