// Stand-in for the iFLYTEK voiceads error that a failed ad load reports.
package com.iflytek.voiceads;

public class AdError extends Exception {

	public AdError(String message) {
		super(message);
	}
}
