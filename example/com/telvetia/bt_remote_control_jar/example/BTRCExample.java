/*
 * Runs the SDK end to end under Robolectric. It installs a service that answers the SDK's bind
 * intent and registers the SDK with the application. It then calls each command, prints each
 * result and the commands the service recorded, and unregisters.
 */
package com.telvetia.bt_remote_control_jar.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telvetia.bt_remote_control.BTRCService;
import com.telvetia.bt_remote_control_jar.BTRCHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's use of the SDK, with Robolectric as its host: mvn -B test -Dtest=BTRCExample */
@RunWith(RobolectricTestRunner.class)
public class BTRCExample {
    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Installing before registerSDK lets the bind intent resolve to this service.
        BTRCService service = BTRCService.install();
        BTRCHelper sdk = BTRCHelper.getInstance();

        System.out.println("registerSDK: " + sdk.registerSDK(application));
        // Commands issued before this runs the queued bind callback would find no connected
        // service.
        shadowOf(Looper.getMainLooper()).idle(); // the connection arrives
        System.out.println("findDevice: " + sdk.findDevice());
        System.out.println("connectDevice: " + sdk.connectDevice());
        System.out.println("launchApp: " + sdk.launchApp());
        System.out.println("navigateToMenu: " + sdk.navigateToMenu());
        System.out.println("closeApp: " + sdk.closeApp());
        System.out.println("disConnectDevice: " + sdk.disConnectDevice());
        // Expect search, connect, launch, operation, close, disconnect, in call order.
        System.out.println("service received: " + service.received);
        System.out.println("unregisterSDK: " + sdk.unregisterSDK(application));
    }
}
