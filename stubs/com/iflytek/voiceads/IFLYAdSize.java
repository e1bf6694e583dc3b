// Stand-in for the iFLYTEK voiceads banner sizes.
package com.iflytek.voiceads;

public enum IFLYAdSize {
	BANNER
}
