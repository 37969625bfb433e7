/*
 * The two modes that EpdManager.start stores as its current mode.
 */
package app.bluetooth;

public enum RecordingMode {
	AUDIO_ONLY, NLEPD

}
