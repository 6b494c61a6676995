/*
 * Grants a sign-in reward when the reward button fires, choosing it by MainMenuScreen.signInDays.
 * Each day index pairs a GameState grant with the notice lines shown for it. After the grant, the
 * handler hides the sign-in panel, shows the notices and saves the records, in that order.
 */
package com.a.a.b.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prisavia.unlock.RecordStorage;
import com.prisavia.unlock.SoundManager;
import com.a.a.b.actions.GameState;
import com.a.a.b.actions.PopupFactory;

/**
 * Handler that keeps its MainMenuScreen so the day-6 reward can read the screen's itemLabels.
 */
final class RewardClickListener extends com.badlogic.gdx.scenes.scene2d.b.f
{
    final MainMenuScreen menu;

    RewardClickListener(MainMenuScreen menuscreen)
    {
        menu = menuscreen;
    }

    /**
     * Plays the confirm sound, grants the reward for the current day index, then passes the event
     * on to the superclass handler.
     */
    @Override
    public final void a(InputEvent event, float x, float y)
    {
        SoundManager.loopEffect("sure.ogg");
        int days = MainMenuScreen.signInDays;
        String as[] = null;
        // Day indices 0 to 7 each have a reward. Any other value grants nothing and leaves as
        // null, and that null is what reaches showNoticeList.
        switch(days)
        {
        // Days 0, 2, 4 and 5 add a fixed amount (500, 1000, 1500, 2000), and the notice text
        // carries the same figure.
        case 0:
            GameState.addGold(500);
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F97500\u94BB\u77F3\uFF01"
            });
            break;

        // Day 1 shows two notice lines and makes two grants, incrementCombo and gainExperience.
        case 1:
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F97\u65B0\u624B\u793C\u5305\uFF0C", "\u4E2D\u5B50\u62A4\u76FEX1\uFF0C\u88C5\u7532\u98CE\u66B4X1"
            });
            GameState.incrementCombo();
            GameState.gainExperience();
            break;

        case 2:
            GameState.addGold(1000);
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F971000\u94BB\u77F3\uFF01"
            });
            break;

        // Day 3 repeats day 1's two grants and adds incrementStamina, with a three-line notice.
        case 3:
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F97\u8C6A\u534E\u793C\u5305\uFF01", "\u4E2D\u5B50\u62A4\u76FEX1\uFF0C\u88C5\u7532\u98CE\u66B4X1\uFF0C", "\u751F\u547DX1"
            });
            GameState.incrementCombo();
            GameState.gainExperience();
            GameState.incrementStamina();
            break;

        case 4:
            GameState.addGold(1500);
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F971500\u94BB\u77F3\uFF01"
            });
            break;

        case 5:
            GameState.addGold(2000);
            as = (new String[] {
                "\u606D\u559C\u4F60\u83B7\u5F972000\u94BB\u77F3\uFF01"
            });
            break;

        case 6:
        {
            // random single item
            int i = com.badlogic.gdx.math.MathUtils.a(0, 2);
            as = (new String[] {
                (new StringBuilder("\u606D\u559C\u4F60\u83B7\u5F97")).append(menu.itemLabels[i]).append("\uFF01").toString()
            });
            switch(i)
            {
            case 0:
                GameState.gainExperience();
                break;

            case 1:
                GameState.incrementCombo();
                break;

            case 2:
                GameState.incrementStamina();
                break;

            default:
                break;
            }
            break;
        }

        case 7:
        {
            // random amount of diamonds
            int j = com.badlogic.gdx.math.MathUtils.a(500, 1000);
            as = (new String[] {
                (new StringBuilder("\u606D\u559C\u4F60\u83B7\u5F97")).append(j).append("\u94BB\u77F3\uFF01").toString()
            });
            GameState.addGold(j);
            break;
        }

        default:
            break;
        }
        // The panel is hidden before the notices are shown. The save runs last, so it sees every
        // grant made above.
        MainMenuScreen.instance.hideSignInPanel();
        PopupFactory.showNoticeList(as);
        RecordStorage.saveRecords();
        super.a(event, x, y);
    }
}
