/*
 * Decides at process start whether to load the native library megjb. It first reads the "paysdk"
 * manifest meta-data, and the value "he" loads the library at once. Any other value, including a
 * missing one, derives a SIM kind from the subscriber ID, stores it in GameMain.unit, and loads
 * the library only when that kind is "he". MainActivity reads the same meta-data later and may
 * overwrite GameMain.unit.
 */
package com.quaterix.raiden;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.talvodor.game.GameMain;

public class CmGameApplication extends Application {

	@Override
    public void onCreate() {
        super.onCreate();
        String pay_sdk = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the manifest has no meta-data bundle, this throws NullPointerException, which is
            // caught below and leaves pay_sdk empty. A missing key instead leaves pay_sdk null.
            pay_sdk = appInfo.metaData.getString("paysdk");
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Failed to load meta-data, NameNotFound: "
                    + e.getMessage());
        } catch (NullPointerException e) {
            System.out.println("Failed to load meta-data, NullPointer: "
                    + e.getMessage());
        }
        // Comparing from the literal lets a null pay_sdk fall to the else branch instead of
        // throwing.
        if("he".equals(pay_sdk)) {
        	System.loadLibrary("megjb");
        }else {
        	TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    		String SubscriberId = telephonyManager.getSubscriberId();
    		String simKind;
    		// Worked cases: an ID starting "46003" gives "egame", one starting "46001" or a null
    		// ID gives "uni", and any other ID gives "he".
    		if (SubscriberId != null && !SubscriberId.startsWith("46001")) {
    			if (SubscriberId.startsWith("46003")) {
    				simKind = "egame";
    			} else {
    				simKind = "he";
    			}
    		} else {
    			simKind = "uni";
    		}
    		GameMain.unit = simKind;
    		if(simKind.equals("he")) {
    			System.loadLibrary("megjb");
    		}
        }
    }
}
