/*
 * Loads scripted events from a JSON text file and builds scene2d Action trees from their script
 * lines on demand. The constructor reads each event's eventID, name, info and script lines,
 * substitutes info's key=value pairs into the lines and stores a ScriptEntry under the eventID.
 * getAction then hands the stored lines to the recursive parseBlock. parseBlock turns loop, "{",
 * sync and their closing words into nested actions and passes all other lines to
 * ActionFactory.parseAction. The line cursor is one static field shared by every instance, so one
 * parse must finish before another starts.
 */
package com.game.app.engine.script;

import com.badlogic.gdx.c.f;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.x;
import com.prisavia.unlock.AssetPaths;
import com.prisavia.unlock.StringUtils;

public final class ActionScriptLoader {
	/**
	 * Line cursor for parseBlock; every branch advances it, and only a times value of
	 * Integer.MIN_VALUE resets it.
	 */
	private static int index = 0;
	private x events;

	public ActionScriptLoader(f file) {
		this.events = new x();
		// Any read or parse failure is printed and swallowed, leaving only the events stored
		// before it.
		try {
			final String text = AssetPaths.readTextFile(file);
			this.loadEvents(text);
		} catch (final Throwable t) {
			System.out.println("GActionScript loadFromJson error1");
			t.printStackTrace();
		}
	}

	// Integer.MIN_VALUE marks the outermost call and restarts reading at the first line.
	private static Action parseBlock(String[] lines, int times) {
		if (times == Integer.MIN_VALUE)
			index = 0;
		Array children = new Array();
		while (index < lines.length) {
			String[] command = splitLine(lines[index]);
			if (command[0].equals("loop")) {
				++index;
				int count;
				// A non-numeric count falls back: "loop true" gives -1, which Actions.repeat
				// treats as repeating forever, and any other text gives 1.
				try {
					count = Integer.parseInt(command[1]);
				} catch (final NumberFormatException ex) {
					count = Boolean.parseBoolean(command[1]) ? -1 : 1;
				}
				children.add(parseBlock(lines, count));
			} else if (command[0].equals("{") || command[0].equals("sync")) {
				++index;
				children.add(parseBlock(lines, 0));
			} else if (command[0].equals("endLoop")) {
				++index;
				return Actions.repeat(times,
						Actions.a((Action[]) children.toArray(Action.class)));
			} else if (command[0].equals("}")) {
				++index;
				return Actions.a((Action[]) children.toArray(Action.class));
			} else if (command[0].equals("endSync")) {
				++index;
				// Adding the children to a ParallelAction makes them run together instead of one
				// after another.
				ParallelAction parallel = Actions.action(ParallelAction.class);
				Action[] array;
				for (int length = (array = (Action[]) children.toArray(Action.class)).length, i = 0; i < length; ++i) {
					Action action = array[i];
					parallel.addAction(action);
				}
				return parallel;
			} else {
				// The cursor moves before parsing, so a line that parseAction rejects with null is
				// skipped rather than reread.
				++index;
				final Action action = ActionFactory.parseAction(command);
				if (action != null) {
					children.add(action);
				}
			}
		}
		// Reached when the lines run out without a closing word, which is how the outermost call
		// normally ends.
		return Actions.a((Action[]) children.toArray(Action.class));
	}

	/**
	 * Drops the first character, the leading marker such as ".", then trims and splits on spaces.
	 */
	public static String[] splitLine(String line) {
		return StringUtils.split(
				line.substring(1, line.length()).trim(), " ");
	}

	private void loadEvents(String script) {
		final JsonReader reader = new JsonReader();
		final JsonValue root = reader.parse(script);
		final JsonValue array = root.a("event");
		for (int i = 0; i < array.size; ++i) {
			JsonValue current = array.a(i);
			final Array names = new Array();
			final String id = current.getString("eventID");
			final String name = current.getString("name");
			final String info = current.getString("info");
			names.add(id);
			names.add(name);
			names.add(info);
			final String[] registers = StringUtils
					.toStringArray(current.a("script"));
			// Info holds comma-separated key=value pairs; replaceAll uses each key as a regex on
			// the second token, so info "X=5" turns ". wait X" into ". wait 5".
			final String[] values = StringUtils.split(info, ",");
			if (values != null) {
				for (int j = 0; j < registers.length; ++j) {
					final String[] tokens = splitLine(registers[j]);
					if (tokens.length >= 2) {
						for (int k = 0; k < values.length; ++k) {
							final String[] kv = StringUtils.split(values[k], "=");
							tokens[1] = tokens[1].replaceAll(kv[0], kv[1]);
						}
						// The line is rebuilt from its first two tokens only, and the ". " prefix
						// keeps it readable by splitLine.
						registers[j] = ". " + tokens[0] + " " + tokens[1];
					}
				}
			}
			ScriptEntry e = new ScriptEntry(this,
					(String[]) names.toArray(String.class),
					registers);
			this.events.a(id, e);
		}
	}

	/**
	 * Returns null for an unknown ID; otherwise each call reparses from the first line and returns
	 * a new Action tree.
	 */
	public Action getAction(String eventID) {
		ScriptEntry e = (ScriptEntry) events.c(eventID);

		if (e != null)
			return parseBlock(e.scripts, Integer.MIN_VALUE);
		return null;

	}

}
