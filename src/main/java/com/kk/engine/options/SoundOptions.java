/*
 * Holds two sound settings whose setters return this, so calls such as
 * setNeedsSound(true).setMaxSimultaneousStreams(8) can be chained.
 */
package com.kk.engine.options;

public class SoundOptions {
	// ===========================================================
	// Fields
	// ===========================================================

	private boolean mNeedsSound;
	/**
	 * Defaults to 5 streams; the setter accepts any int without checking its range.
	 */
	private int mMaxSimultaneousStreams = 5;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public boolean needsSound() {
		return this.mNeedsSound;
	}

	public SoundOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public int getMaxSimultaneousStreams() {
		return mMaxSimultaneousStreams;
	}

	public SoundOptions setMaxSimultaneousStreams(
			final int pMaxSimultaneousStreams) {
		this.mMaxSimultaneousStreams = pMaxSimultaneousStreams;
		return this;
	}
}
