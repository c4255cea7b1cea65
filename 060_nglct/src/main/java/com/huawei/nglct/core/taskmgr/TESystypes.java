/*
 * Static helpers shared by the task code. They keep a map from each message packet to its arrival
 * time in milliseconds, an exit flag and a fixed maximum message length. They also store a 16-bit
 * serial number in the first two reserved header bytes of a packet. Registering an arrival time
 * must come before looking it up, or the lookup logs an error and returns 0.
 */
package com.huawei.nglct.core.taskmgr;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.HashMap;
import java.util.Map;

public class TESystypes {

    /**
     * Keyed by packet object and read or written only inside synchronized(mutexMsgArriveTimeMap),
     * as both methods here do. Nothing here removes entries.
     */
    public static Map<MSGPacketExt, Long> mapMsgArriveTime = new HashMap<MSGPacketExt, Long>();

    public static Object mutexMsgArriveTimeMap =new Object();


    /**
     * Because the check is size > MAX_ARRIVETIMEMAP_SIZE, a map holding 65535 entries still
     * accepts one more. Once it holds 65536, new packets are logged and not recorded.
     */
    public static final int MAX_ARRIVETIMEMAP_SIZE = 65535;

    public static final int IMAP_MSG_MODULE_LEN = 2;


    protected static boolean systemExited;

    protected static int maxiMAPMsgLen = TEITaskMgrConts.SIZE_64K;
    public static boolean mapCounterEnable;

    private TESystypes() {

    }




    /**
     * Returns the stored System.currentTimeMillis() value, or 0 if pMsg is null or was never
     * registered.
     */
    public static  long imapGetMsgArriveTime(MSGPacketExt pMsg) {
        if (null == pMsg) {
            TELogFactory.getNormalLogger().info("iMapGetMsgArriveTime fail, input para pMsg=NULL\n");
            return 0;
        }

        Long iArriveTime ;

        synchronized (TESystypes.mutexMsgArriveTimeMap) {
            iArriveTime = mapMsgArriveTime.get(pMsg);

            if (iArriveTime == null) {
                iArriveTime = 0L;
                TELogFactory.getNormalLogger().error( TEStringUtils.snprintf(256,
                            "msg CmdCode=%d,CmdHandle=%d can not find in g_mapMsgArriveTime 2!\n", pMsg.mheader.cmdCode,
                            pMsg.mheader.cmdHandle));
            }
        }

        return iArriveTime;

    }



    public static void imapRegArriveMsgTime(MSGPacketExt pMsg)
    {
        synchronized (TESystypes.mutexMsgArriveTimeMap) {
            if (mapMsgArriveTime.size() > MAX_ARRIVETIMEMAP_SIZE)
            {	
                TELogFactory.getNormalLogger().info(
                    String.format("iMapRegArriveMsgTime map size[%d] is too large, not add to map. CmdCode=%d,CmdHandle=%d ", 
                    Integer.valueOf((int)(mapMsgArriveTime.size())),
                    Integer.valueOf(pMsg.mheader.cmdCode),
                    Integer.valueOf(pMsg.mheader.cmdHandle)));
                return ;
            }

            mapMsgArriveTime.put(pMsg, System.currentTimeMillis());
        }

        return ;
    }


    public static boolean imapIsExit() {
        return systemExited;
    }

    public static void setSystemExited(boolean bExit) {
        TESystypes.systemExited = bExit;
    }

    public static int imapGetMsgMaxLen() {
        return maxiMAPMsgLen;
    }


    /**
     * The two bytes from unsignedShort2Bytes go into reserved[0] and reserved[1], the same offset
     * imapMsgGetSn reads back from, so a set followed by a get round-trips.
     */
    public static void imapMsgSetSn(MSGPacketExt pMsg, int iMsgSn) {
        if (null == pMsg) {
            TELogFactory.getCommuLogger().error("iMapMsgSetSn pMsg is null");
            return;
        }
        byte outBuff[] = IOStreamConvertor.unsignedShort2Bytes(iMsgSn);
        pMsg.mheader.reserved[0] = outBuff[0];
        pMsg.mheader.reserved[1] = outBuff[1];

    }

    public static int imapMsgGetSn(MSGPacketExt pMsg) {
        if (null == pMsg) {
            TELogFactory.getCommuLogger().error("iMapMsgGetSn pMsg is null");
            return 0;
        }
        return IOStreamConvertor.readUnsignedShort(pMsg.mheader.reserved, 0);

    }

}
