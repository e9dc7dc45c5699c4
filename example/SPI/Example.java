/*
 * Turns command-line numbers into bytes and sends them through a BitBangPort whose channel prints
 * each written value.
 */
package SPI;

import device.PrintingOutputChannel;

import java.util.ArrayList;
import java.util.List;

public class Example {

    public static void main(String[] args) {
        List<Byte> data = new ArrayList<>();
        for (String arg : args) {
            // Integer.decode accepts hex, octal or decimal text; byteValue keeps the low 8 bits,
            // so 300 becomes 44.
            data.add(Integer.decode(arg).byteValue());
        }
        new BitBangPort(new PrintingOutputChannel()).sendData(data);
    }
}
