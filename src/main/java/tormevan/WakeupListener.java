/*
 * Callbacks for audio samples or error codes, and for RMS level changes.
 */
package tormevan;

public interface WakeupListener
{
	void onReceiveData(int i, short[] aword, int j, int k);

    void onRMSChanged(int i);
}
