/*
 * Fetches the basic name record for one NE port over JNI command 201. The port ID is first
 * converted to an abstract port ID by TEQueryPortForDataMgr. The request carries the single port
 * with the NE_SHELF_SLOT_PORT_NAME flag, and only the first entry of the response list is
 * returned.
 */
package com.huawei.nglct.jni.nelist;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIBasicNameInfo;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoReq;
import com.huawei.nglct.nemgr.f_interface.fiber.AsnJNIGetBasicNameInfoRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

public class TEGetNameFromQ
{

    private static final int NE_SHELF_SLOT_PORT_NAME = 15;

    public static AsnJNIBasicNameInfo getNameFromOtherMgr(int neID, int slotID, int portID, int portDiffFlag) {

        try
        {
            // IDs -1 and 0 are rejected before any request is built.
            if(-1==neID || 0== neID){
                return null;
            }
            
            AsnJNIGetBasicNameInfoReq aReq = new AsnJNIGetBasicNameInfoReq();
            AsnJNIGetBasicNameInfoRsp aRsp = new AsnJNIGetBasicNameInfoRsp();
            AsnPortIndex portIndex = new AsnPortIndex();
            portIndex.neID = neID;
            portIndex.slotID = slotID;

            portIndex.portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, portDiffFlag);
            aReq.flag = NE_SHELF_SLOT_PORT_NAME;
            aReq.portIndexList.add(portIndex);

            TEAsnNeInfo neInfo = new TEAsnNeInfo();
            neInfo.setNeid(neID);
            TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(aReq));
            int retcode = (int) TEJNIFacadeUtil.sendJNIMessage(neInfo,
                    201,
                    aReq,
                    aRsp);
            TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(aRsp));
            // Null comes back for a nonzero return code, a missing or empty list, or any
            // exception, so callers cannot tell these cases apart.
            if(0!=retcode){
                return null;
            }

            if (null == aRsp.nameInfoList || aRsp.nameInfoList.isEmpty())
            {
                return null;
            }
            // Only one port was requested, so only the first entry is read and any further entries
            // are ignored.
            return (AsnJNIBasicNameInfo) aRsp.nameInfoList.get(0);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("get name fail!",e);
            return null;
        }
        
    }
    

}
