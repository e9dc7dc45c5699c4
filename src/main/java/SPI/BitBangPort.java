package SPI;

import device.DigitalChannel;

import java.util.ArrayList;
import java.util.List;

public class BitBangPort implements Port{

    private final DigitalChannel.DigitalOutputChannel channel;
    /**
     * Bit masks for the output byte written to the channel.
     */
    private int CS_bit = 0b000000001;
    private int CLK_bit = 0b000000010;
    private int DATA_bit = 0b000000100;

    /**
     * Static, so once any instance has configured, later instances skip raising CS.
     */
    private static boolean configured = false;

    BitBangPort(DigitalChannel.DigitalOutputChannel channel) {
        this.channel = channel;
    }

    @Override
    public void sendData (List<Byte> data) {
        if (!configured) configure();

        try {
            sendSequence(buildOutputSequence(data));
        } catch (InterruptedException e) {
            e.printStackTrace();
            channel.DIOset((byte)CS_bit);  // End the cut-off transfer with CS high.
            Thread.currentThread().interrupt();
        }

    }

    private List<Byte> buildOutputSequence (List<Byte> data) {
        List<Byte> sequence = new ArrayList<>();

        sequence.add((byte)CS_bit);  // To make sure the CS line is high.
        sequence.add((byte)0);  // To reset the clock.

        for ( Byte b : data ) {
            for ( int i = 7; i >= 0; i--) {
                // Bits are shifted out most significant first; each bit costs three writes: data
                // set with clock low, clock raised, then all lines low.
                int bit = ( b >> i ) & 0x1;
                sequence.add((byte)(bit == 1 ? DATA_bit : 0));  // CS low, clock low, new bit to set
                sequence.add((byte)((bit == 1 ? DATA_bit : 0 ) | CLK_bit));    // CS low, clock high, same bit
                sequence.add((byte)0);      // reset
            }

        }

        // CS is raised again after the last bit to end the transfer.
        sequence.add((byte)CS_bit);

        return sequence;
    }

    private void sendSequence(List<Byte> sequence) throws InterruptedException {
        for (Byte b : sequence) {
            channel.DIOset(b);
            // Each pattern is held for about 1 ms, so one byte takes 24 writes, roughly 24 ms.
            Thread.sleep(1);
        }
    }


    private void configure() {
        channel.DIOset((byte)CS_bit);
        configured = true;
    }

}
