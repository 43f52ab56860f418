// The remote control service app's interface, as BTRCHelper calls it.
package com.telvetia.bt_remote_control;

interface IBTRCInterface {
    int launch();
    int close();
    int connect();
    int disconnect();
    int search();
    int operation();
}
