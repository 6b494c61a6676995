/*
 * Launcher activity that starts the game and initialises one payment SDK. onCreate copies the
 * "paysdk" meta-data into GameMain.unit unless the value is "all", starts GameMain through a(...),
 * and stores a subscriber-ID-derived SIM kind in GameMain.simKind and the UMENG_CHANNEL value in
 * GameMain.tag. It then initialises the SDK named by GameMain.unit. The lifecycle methods and
 * exitGame branch on the same unit string. startPayThread relies on instance, which onCreate sets.
 */
package com.quaterix.raiden;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.talvodor.game.GameMain;
import com.talvodor.game.PlatformCallback;
import com.a.a.b.actions.GameState;
import com.prisavia.unlock.SoundManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.b;
import com.badlogic.gdx.Gdx;
import com.iapppay.sms.pay.SmsPay;
import com.unicom.dcLoader.Utils;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MainActivity extends AndroidApplication {
    /**
     * Assigned in onCreate before the game starts, and never cleared in onDestroy. Payment
     * callbacks and HttpResponseHandler reach the activity through it.
     */
    public static MainActivity instance;

    /**
     * Created while the activity is constructed on the main thread, so work posted to it runs on
     * the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Handler.post only calls the Thread's run method on the UI thread, so PayRunnable runs there
     * and no new thread is started.
     */
    public static void startPayThread(String payId) {
        Thread thread = new Thread(new PayRunnable(payId));
        instance.handler.post(thread);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // A missing key makes pay_sdk null, and the equals call below throws
            // NullPointerException. That exception is caught and leaves GameMain.unit as
            // CmGameApplication set it.
            String pay_sdk = appInfo.metaData.getString("paysdk");
            // The value "all" keeps the SIM-derived unit chosen in CmGameApplication.
            if(!pay_sdk.equals("all"))
            	GameMain.unit = pay_sdk;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Failed to load meta-data, NameNotFound: "
                    + e.getMessage());
        } catch (NullPointerException e) {
            System.out.println("Failed to load meta-data, NullPointer: "
                    + e.getMessage());
        }
        
        GameMain.platform = new PlatformCallback();

        b config = new b();
        config.o = true;
        instance = this;

        a(new GameMain(), config);
        
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String SubscriberId = telephonyManager.getSubscriberId();
		String simKind;
		// Uses the same subscriber-ID rule as CmGameApplication, but the result goes to
		// GameMain.simKind and leaves GameMain.unit unchanged.
		if (SubscriberId != null && !SubscriberId.startsWith("46001")) {
			if (SubscriberId.startsWith("46003")) {
				simKind = "egame";
			} else {
				simKind = "he";
			}
		} else {
			simKind = "uni";
		}
		GameMain.simKind = simKind;
        
        com.umeng.analytics.b.a.d(this);
        com.umeng.analytics.b.a.c(this);
		
		try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // IapPayCallback later sends this value as AppData.sdkChannel. A missing key leaves
            // the tag null.
            GameMain.tag = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Failed to load meta-data, NameNotFound: "
                    + e.getMessage());
        } catch (NullPointerException e) {
            System.out.println("Failed to load meta-data, NullPointer: "
                    + e.getMessage());
        }
        
        // GameMain.unit must be non-null here. The chain below initialises at most one SDK, and an
        // unrecognised value initialises none.
        System.out.println("!!! pay sdk: " + GameMain.unit + " " + GameMain.unit.length());
        if(GameMain.unit.equals("mm")) {
	        Purchase purchase = Purchase.getInstance();
	        purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
	        OnPurchaseListener prchaseListener = new PurchaseListener(this);
	        purchase.init(instance, prchaseListener);
        }else if(GameMain.unit.equals("he")) {
	        GameInterface.initializeApp(this);
	        // The SDK's music setting decides the initial mute state for both music and effects.
	        GameState.soundMuted = !GameInterface.isMusicEnabled();
	        SoundManager.setMusicMuted(GameState.soundMuted);
	        SoundManager.setEffectsMuted(GameState.soundMuted);
        }else if(GameMain.unit.equals("egame")) {
        	EgamePay.init(this);
        }else if(GameMain.unit.equals("iapppay")) {
			SmsPay.init(this);
        }else if(GameMain.unit.equals("uni")) {
			Utils.getInstances().initSDK(this, 1);
			System.out.println("!!! uni init done");
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        
        System.out.println("!!! onpause");
		com.umeng.analytics.b.a.a(this);
		// EgameAgent is told about pausing only for the egame unit, which matches the call in
		// onResume.
		if(GameMain.unit.equals("egame")) {
			EgameAgent.onPause(this);
		}
    }

    protected void onResume() {
        super.onResume();
        
        com.umeng.analytics.b.a.b(this);
		if(GameMain.unit.equals("egame")) {
			EgameAgent.onResume(this);
		}
    }

    /**
     * The empty body without a super call means Back does not close the activity.
     */
    public void onBackPressed() {
    }

    /**
     * For "he", the process ends only when the player confirms in GameExitListener. For every
     * other unit, including egame, it ends within this call.
     */
    public void exitGame() {
        if(GameMain.unit.equals("he")) {
            GameInterface.exit(this, new GameExitListener(this));
        }else if(GameMain.unit.equals("egame")) {
            CheckTool.exit(this, new EgameExitListener(this));
            Gdx.app.a();
            System.exit(0);
        }else {
        	Gdx.app.a();
            System.exit(0);
        }
    }
}
