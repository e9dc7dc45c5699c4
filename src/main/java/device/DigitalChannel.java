/*
 * Declares a nested output-channel interface whose DIOset writes one byte value to a digital
 * device.
 */
package device;

public interface DigitalChannel {

    interface DigitalOutputChannel {

        void DIOset(byte value);
    }
}
