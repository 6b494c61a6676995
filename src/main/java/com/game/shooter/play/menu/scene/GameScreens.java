/*
 * Nothing here assigns host, so it stays null until other code does.
 */
package com.game.shooter.play.menu.scene;

import com.prisavia.unlock.ScreenManager;

/**
 * The running ScreenManager, set when the game is created.
 */
public final class GameScreens {
	public static ScreenManager host;
}
