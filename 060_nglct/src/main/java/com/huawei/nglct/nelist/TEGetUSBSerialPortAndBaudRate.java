package com.huawei.nglct.nelist;

import com.huawei.nglct.jni.TEJNIGetPortNameByVidPid;

/**
 * Port and baud rate of an NE reached over the USB serial cable (gateway type 5): the port is the
 * COM port number Windows gives the cable's USB-to-serial bridge (the XR21x141x, whose driver
 * installer TEStartUSBSerInstaller starts).
 */
public final class TEGetUSBSerialPortAndBaudRate
{
    /** Vendor and product ID of the USB-to-serial bridge. */
    private static final String USB_SERIAL_VID_PID = "VID_04E2&PID_1410";

    /** Baud rate of the USB serial connection. */
    private static final String USB_SERIAL_BAUD_RATE = "115200";

    private TEGetUSBSerialPortAndBaudRate()
    {
    }

    /**
     * @return the COM port number (e.g. "5" for COM5), or "" when the cable is not found
     */
    public static String getUSBSerialPort()
    {
        String portName = TEJNIGetPortNameByVidPid.GetPortNameByVidPid(USB_SERIAL_VID_PID);
        // Keeps only the digits of the port name, e.g. "COM5" gives "5"; a null name, or one
        // without digits, gives "".
        return null == portName ? "" : portName.replaceAll("\\D", "");
    }

    public static String getUSBSerialBaudRate()
    {
        return USB_SERIAL_BAUD_RATE;
    }
}
