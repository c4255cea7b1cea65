/*
 * Base protocol with a wrapping message serial counter; its other methods return 0 or null by
 * default.
 */
package com.huawei.uflight.qxprotocol;

public class TEProtocolImpl
{
    private long serial = 0;

    /**
     * Issues serials 0 to 0xFFFE; on reaching 0xFFFF, the counter resets first, so that value is
     * never returned.
     */
    protected long requireMessageSerial()
    {
        long ulSerial = 0;
        if(serial == 0x0000FFFF)
        {
            serial = 0;
        }
        ulSerial = serial ++;
        return ulSerial;
    }
    public int checkMessageValid(byte[] bufVec,int offset,long size)
    {
        return 0;
    }
    public TEMessage handleInput(TENEInfo neInfo,byte[] bufVec)
    {
        return null;
    }
    public int sendMessage(TEMessage pMessage)
    {
        return 0;
    }

    public int checkMessageLength(byte[] data)
    {
        return 0;
    }
}
