/*
 * Runnable that prints a fixed finish banner to standard output when run.
 */
package com.game.app.engine.script;

final class PrintFinishAction implements Runnable {
	
	@Override
	public final void run() {
		System.out.println("************action finish*************");
	}
}
