/*
 * Keeps one process-wide handle to a separate remote-control service app, bound over AIDL.
 * registerSDK asks the system to bind, and the connection callback later stores the service proxy
 * in iRemoteService, which every command method reads. While that proxy is null (before the
 * callback arrives, after unregisterSDK, or after the service drops), each command returns -1
 * without calling out. Otherwise it forwards the service's int result and may throw
 * RemoteException.
 */
package com.telvetia.bt_remote_control_jar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.telvetia.bt_remote_control.IBTRCInterface;
import com.telvetia.bt_remote_control_jar.log.LogUtils;

public class BTRCHelper {
    private static final String TAG = "BTRCHelper";
    /**
     * Volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile BTRCHelper mInstance = null;
    private static final String PACKAGE_NAME = "com.telvetia.bt_remote_control";
    private static final String ACTION = "com.telvetia.bt_remote_control.aidl";
    /**
     * Returned instead of a service result whenever no proxy is held.
     */
    private static final int SERVICECONNECT_FAIL_ERROR_CODE = -1;

    public static BTRCHelper getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // racing threads from each building one.
        if(mInstance == null) {
            synchronized(BTRCHelper.class) {
                if(mInstance == null) {
                    mInstance = new BTRCHelper();
                }
            }
        }

        return mInstance;
    }

    // aidl
    private IBTRCInterface iRemoteService;
    /**
     * The same connection object must be passed to bindService and unbindService, so it is created
     * once per helper.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.d(TAG, "onServiceDisconnected");
            // Commands now return -1 until the system reconnects the binding and
            // onServiceConnected sets the proxy again.
            iRemoteService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.d(TAG, "onServiceConnected");
            // asInterface wraps the raw binder in a typed proxy, or returns the local object when
            // the service runs in this process.
            iRemoteService = IBTRCInterface.Stub.asInterface(service);
            LogUtils.d(TAG, "onServiceConnected: ");
        }
    };


    /**
     * 注册sdk，把SDK与远程控制服务绑定
     */
    public boolean registerSDK(Context appContext) {
        if (null == appContext) {
            LogUtils.d(TAG, "registerSDK appContext = null");
            return false;
        }

        LogUtils.d(TAG, "registerSDK sdk注册");
        Intent intent = new Intent();
        intent.setAction(ACTION);
        // Setting the package makes the intent explicit, which bindService requires for services.
        intent.setPackage(PACKAGE_NAME);
        // True only means the bind was accepted. The proxy arrives later on the main thread, so a
        // command called straight after this still returns -1.
        return appContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 注销sdk，解除SDK与远程控制服务的绑定
     */
    public boolean unregisterSDK(Context appContext) {
        if (null == appContext) {
            LogUtils.d(TAG, "unregisterSDK appContext = null");
            return false;
        }

        LogUtils.d(TAG, "unregisterSDK sdk注销");
        // The platform throws IllegalArgumentException here if this connection was never bound.
        appContext.unbindService(mConnection);
        // The proxy is cleared by hand because an explicit unbind does not trigger
        // onServiceDisconnected.
        iRemoteService = null;
        return true;
    }

    /**
     * 打开app
     * @throws RemoteException
     */
    public int launchApp() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "launchApp appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "launchApp");
        // The service's int is returned unchanged, and a RemoteException surfaces if the service
        // process dies during the call.
        return iRemoteService.launch();
    }

    /**
     * 关闭app
     * @throws RemoteException
     */
    public int closeApp() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "closeApp appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "closeApp");
        return iRemoteService.close();
    }

    /**
     * 连接设备
     * @throws RemoteException
     */
    public int connectDevice() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "connectDevice appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "connectDevice");
        return iRemoteService.connect();
    }

    /**
     * 断开设备
     * @throws RemoteException
     */
    public int disConnectDevice() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "disConnectDevice appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "disConnectDevice");
        return iRemoteService.disconnect();
    }

    /**
     * 检索设备
     * @throws RemoteException
     */
    public int findDevice() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "findDevice appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "findDevice");
        return iRemoteService.search();
    }

    /**
     * 进入菜单
     * @throws RemoteException
     */
    public int navigateToMenu() throws RemoteException {
        if (null == iRemoteService) {
            LogUtils.d(TAG, "openOperation appContext = null");
            return SERVICECONNECT_FAIL_ERROR_CODE;
        }

        LogUtils.d(TAG, "openOperation");
        // The menu command is carried by the service's operation method.
        return iRemoteService.operation();
    }
}
