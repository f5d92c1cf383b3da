package com.lorralor.mg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The game's part in tests and the start: a plain activity that launches an SDK screen. */
public final class Host
{
	/** Starts the stand-in server (once) and forgets what earlier tests left in it. */
	public static void freshServer() throws Exception
	{
		// start returns at once when the server already runs, so every test can call this. reset
		// then clears what earlier tests left in the member, account and offer-wall parts.
		StandInServer.start();
		StandInServer.reset();
	}

	public static Activity game()
	{
		// setup runs create, start and resume, so the activity is resumed before it calls
		// startActivityForResult.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Opens the activity that the game asked for with startActivityForResult. */
	public static <T extends Activity> ActivityController<T> open(Activity game, Class<T> type)
	{
		// This takes the recorded start off the shadow's list, so each open needs its own
		// startActivityForResult first. With none recorded, reading intent throws a
		// NullPointerException.
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Runs the main looper until the condition holds (replies from the stand-in come in on other threads). */
	public static void settle(BooleanSupplier condition)
	{
		// The deadline is 10 s. The condition is checked after every idle, so a condition that
		// already holds returns after one idle and no sleep.
		long end = System.currentTimeMillis() + 10000;
		do
		{
			shadowOf(Looper.getMainLooper()).idle();
			if(condition.getAsBoolean()) return;
			try { Thread.sleep(20); } catch(InterruptedException e) { throw new AssertionError(e); }
		}
		while(System.currentTimeMillis() < end);
		throw new AssertionError("timed out waiting");
	}

	/** The first visible text view under the root whose text or hint is the given text. */
	public static TextView view(View root, String text)
	{
		// INVISIBLE and GONE views are skipped along with their whole subtree.
		if(root.getVisibility() != View.VISIBLE) return null;
		// The whole text must match exactly. The hint is compared only when one is set. The search
		// is depth-first, so a parent is checked before its children.
		if(root instanceof TextView && (text.equals(((TextView) root).getText().toString())
				|| ((TextView) root).getHint() != null && text.equals(((TextView) root).getHint().toString())))
			return (TextView) root;
		if(root instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
			{
				TextView found = view(((ViewGroup) root).getChildAt(i), text);
				if(found != null) return found;
			}
		return null;
	}

	/** Every visible text under the view, in drawing order. */
	public static List<String> texts(View view)
	{
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out)
	{
		if(view.getVisibility() != View.VISIBLE) return;
		if(view instanceof TextView)
		{
			TextView t = (TextView) view;
			String s = t.getText().toString();
			// An empty view with a hint is listed as its hint in brackets. For example, hint "abc"
			// gives "[abc]".
			out.add(s.isEmpty() && t.getHint() != null ? "[" + t.getHint() + "]" : s);
		}
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}
}
