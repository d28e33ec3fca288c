/*
 * Implementers get loggedIn or loggedOut, one method for each direction of change.
 */
package tv.wizzard.android.corelib;

/**
 * Told when the Facebook sign-in state changes.
 */
public interface facebookEvent {
	void loggedIn();

	void loggedOut();
}
