/*
 * Builds the log description for starting or stopping a protection group's protocol, taking the
 * group ID and the protocol flag from the first row passed in.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * This class is the write log bean for TESetProtocolStartOrStop.
 * 
 */
public class TESetProtocolStartOrStopBean extends TECommonWriteLogBean
{
    /** LANGUAGE */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator
            + "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";
    
    /**
     * protocolFlag 0 maps to the stop text and 1 to the start text; any other value leaves the
     * text empty.
     */
    private static final int PROTOCOL_STOP = 0;
    
    private static final int PROTOCOL_START = 1;
    
    /**
     * TODO<getDetailInfo>
     * 
     * @param rParamsArr
     *            TODO<objs>
     * @return String
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        
        StringBuffer desc = new StringBuffer();
        TEResourceUtil res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
        // Only the first row is read; an empty array raises an index exception here.
        RowParams rowParams = rParamsArr[0];
        int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue());
        int protocolFlag = Integer.parseInt(rowParams.getParam("protocolFlag").getValue());
        String protocol = "";
        switch (protocolFlag)
        {
            case PROTOCOL_STOP:
                protocol = res.getString("stop_protocol");
                break;
            case PROTOCOL_START:
                protocol = res.getString("start_protocol");
                break;
            default:
                break;
        }
        // Example: groupId 3 with protocolFlag 1 gives the group-ID label, "3,", then the
        // start-protocol text; with flag 7 the description ends at the comma.
        desc.append(res.getString("protection_group_id")).append(groupId).append(",");
        desc.append(protocol);
        return desc.toString();
    }
}
