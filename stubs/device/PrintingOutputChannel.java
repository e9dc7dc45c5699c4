// Stand-in for a digital output device: prints each value written as 8 binary digits.
package device;

public class PrintingOutputChannel implements DigitalChannel.DigitalOutputChannel {

    @Override
    public void DIOset(byte value) {
        System.out.println(String.format("%8s", Integer.toBinaryString(value & 0xFF)).replace(' ', '0'));
    }
}
