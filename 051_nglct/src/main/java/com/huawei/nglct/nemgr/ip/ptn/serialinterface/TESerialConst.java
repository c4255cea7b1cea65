/*
 * Holds constants shared by the serial-interface code: port-number ranges, an all-ones IP marker,
 * address-type codes and the "Serial-" display prefix.
 */
package com.huawei.nglct.nemgr.ip.ptn.serialinterface;

public class TESerialConst {

    public static final int SERIAL_BOARD = 0;

    public static final int SERIAL_PORT = 1;

    public static final int SERIAL_CHANNEL = 2;

    public static final int SERIAL_INTERFACE_IP = 3;

    public static final int ALL_PORT_SLOT = 4;

    public static final int ALL_TIMESLOT = 5;

    public static final int SERIAL_MAXCHANNELS = 63;

    public static final int SERIAL_MAXTIMESLOT = 31;

    public static final int SERIAL_NO_LOWCHANNEL = -1;
    
    public static final int SERIALPORT = 6144;
    
    public static final int ATMTRUNKPORT = 8192;

    public static final int PORT_MODE = 1;

    public static final String SERIAL_ATTR = "SERIALPORT_ATTR_SERIALATTRIBUTES";
    
    public static final String PORTTYPE_SERIAL = "Serial-";
    
    /**
     * 4294967295 is 2^32 - 1, with every bit of a 32-bit address set.
     */
    public static final long INVALID_IP = 4294967295L;//全F表示未设置  
    
    public static final int IPTYPE_UNSET = 255;
    
    public static final int IPTYPE_USERSET = 1;
    
    /**
     * Serial ports span 6144 to 8191 inclusive. TEQuerySerialInterface subtracts MIN_SERIAL_PORT
     * to get the displayed port number, so 6144 shows as 0.
     */
    public static final int MIN_SERIAL_PORT = 6144;
    
    public static final int MAX_SERIAL_PORT = 8191;
    
    public static final int MIN_ETHVOID_PORT = 10240;
    
    public static final int MAX_ETHVOID_PORT = 12287;
}
