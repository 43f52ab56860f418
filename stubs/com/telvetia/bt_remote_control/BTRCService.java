// A plain stand-in for the remote control service app, which drives a Bluetooth device and can't
// be had here: it records each command it receives and answers 0.
package com.telvetia.bt_remote_control;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

public class BTRCService extends IBTRCInterface.Stub {
    public final List<String> received = new ArrayList<>();

    /** Makes Robolectric answer the SDK's bind intent with a new stand-in, as installing the app would. */
    public static BTRCService install() {
        BTRCService service = new BTRCService();
        Intent intent = new Intent("com.telvetia.bt_remote_control.aidl")
                .setPackage("com.telvetia.bt_remote_control");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(intent.getPackage(), "BTRCService"), service);
        return service;
    }

    private int answer(String command) {
        received.add(command);
        return 0;
    }

    @Override public int launch() { return answer("launch"); }
    @Override public int close() { return answer("close"); }
    @Override public int connect() { return answer("connect"); }
    @Override public int disconnect() { return answer("disconnect"); }
    @Override public int search() { return answer("search"); }
    @Override public int operation() { return answer("operation"); }
}
