/*
 * Stand-in for the Unity engine's player, which is not here: a plain view that logs, under tag
 * "Unity", what the activity asks of it and every message sent to the game's scripts.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	private static final String TAG = "Unity";
	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	public Bundle getSettings() {
		return settings;
	}

	public void init(int glesMode, boolean trueColor8888) {
		Log.i(TAG, "init(" + glesMode + ", " + trueColor8888 + ")");
	}

	public View getView() {
		return this;
	}

	public void pause() {
		Log.i(TAG, "pause()");
	}

	public void resume() {
		Log.i(TAG, "resume()");
	}

	public void quit() {
		Log.i(TAG, "quit()");
	}

	public static void UnitySendMessage(String gameObject, String method, String argument) {
		Log.i(TAG, gameObject + "." + method + "(" + argument + ")");
	}
}
