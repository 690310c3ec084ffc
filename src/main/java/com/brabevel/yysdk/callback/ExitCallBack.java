package com.brabevel.yysdk.callback;

/**
 * Called once the player has confirmed leaving the game.
 */
public interface ExitCallBack {

    void exit();
}
