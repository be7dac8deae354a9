package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for Nokia's FullCanvas, which no package registry serves: a MIDP Canvas that takes the
 * whole screen, with no soft-key labels. Only what this game uses is here.
 */
public abstract class FullCanvas extends Canvas {
	/**
	 * addCommand is not overridden here. Nokia's FullCanvas throws IllegalStateException instead.
	 */
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
