// Stand-in for part of the egame exit-confirmation SDK: the callback the game implements.
package cn.play.dserv;

public interface ExitCallBack {
    void exit();

    void cancel();
}
