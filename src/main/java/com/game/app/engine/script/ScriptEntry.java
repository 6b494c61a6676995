/*
 * Holds one loaded event: its ID, name and info, its script lines and the loader that built it.
 */
package com.game.app.engine.script;

final class ScriptEntry {
	String[] names, scripts;
	final ActionScriptLoader owner;

	public ScriptEntry(ActionScriptLoader owner, String[] header, String[] scripts) {
		this.owner = owner;
		this.names = header;
		this.scripts = scripts;
	}
}
