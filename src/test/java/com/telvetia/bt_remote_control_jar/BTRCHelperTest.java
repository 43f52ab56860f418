/*
 * Checks BTRCHelper under Robolectric against a service installed before each test, which records
 * each command name and answers 0. Setup registers the helper and idles the main looper so the
 * bind callback delivers the service before any test body runs. Tests then check the single
 * binding, which service method each command reaches, the -1 answer after a disconnect callback,
 * and unbinding on unregister.
 */
package com.telvetia.bt_remote_control_jar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;
import android.os.Looper;

import com.telvetia.bt_remote_control.BTRCService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BTRCHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BTRCHelper helper = BTRCHelper.getInstance();
    private BTRCService service;

    @Before
    public void register() {
        service = BTRCService.install();
        assertTrue(helper.registerSDK(app));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first bound connection; setup's registration makes it the only one, as the first
     * test asserts.
     */
    private ServiceConnection bound() {
        return shadowOf(app).getBoundServiceConnections().get(0);
    }

    @Test
    public void registerSDKBindsAndRefusesNullContext() {
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertFalse(helper.registerSDK(null));
    }

    @Test
    public void eachCommandReachesItsServiceMethod() throws Exception {
        assertEquals(0, helper.launchApp());
        assertEquals(0, helper.closeApp());
        assertEquals(0, helper.connectDevice());
        assertEquals(0, helper.disConnectDevice());
        assertEquals(0, helper.findDevice());
        assertEquals(0, helper.navigateToMenu());
        // The order matches the calls above, so findDevice reaches search and navigateToMenu
        // reaches operation.
        assertEquals(List.of("launch", "close", "connect", "disconnect", "search", "operation"),
                service.received);
    }

    @Test
    public void commandsReturnMinusOneWhileNoServiceIsHeld() throws Exception {
        // Firing the disconnect callback makes every command answer -1 without reaching the
        // service.
        bound().onServiceDisconnected(null);
        assertEquals(-1, helper.launchApp());
        assertEquals(-1, helper.closeApp());
        assertEquals(-1, helper.connectDevice());
        assertEquals(-1, helper.disConnectDevice());
        assertEquals(-1, helper.findDevice());
        assertEquals(-1, helper.navigateToMenu());
        assertEquals(List.of(), service.received);
    }

    @Test
    public void unregisterSDKUnbindsTheBoundConnectionAndRefusesNullContext() {
        ServiceConnection connection = bound();
        assertTrue(helper.unregisterSDK(app));
        // The connection unregisterSDK unbinds must be the very one registration bound.
        assertEquals(List.of(connection), shadowOf(app).getUnboundServiceConnections());
        assertFalse(helper.unregisterSDK(null));
    }
}
