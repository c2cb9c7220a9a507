// Stand-in for Facebook Audience Network's AdError: no ad server is reachable here.
package com.facebook.ads;

public class AdError {
	private final String errorMessage;

	/**
	 * Holds only a message here, while the library's AdError also carries an error code.
	 */
	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
