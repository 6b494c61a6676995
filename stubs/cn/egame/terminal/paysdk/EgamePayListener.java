// Stand-in for part of the China Telecom egame pay SDK: the listener the game implements.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
    void paySuccess(Map payInfo);

    void payFailed(Map payInfo, int error);

    void payCancel(Map payInfo);
}
