/*
 * Stand-in for the Android-BLE library (cn.com.superLei:blelibrary is not served): a device as the
 * library tracks it, with its address, name and connection state.
 */
package cn.com.heaton.blelibrary.ble.model;

public class BleDevice {

    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private String bleName;
    private int connectionState = DISCONNECT;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECT;
    }
}
