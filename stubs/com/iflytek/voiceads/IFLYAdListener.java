// Stand-in for the iFLYTEK voiceads banner listener.
package com.iflytek.voiceads;

public interface IFLYAdListener {

	void onAdReceive();

	void onAdFailed(AdError error);

	void onAdClick();

	void onAdClose();
}
