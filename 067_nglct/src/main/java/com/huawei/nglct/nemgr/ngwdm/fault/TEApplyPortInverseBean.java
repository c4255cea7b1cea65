/*
 * Supports applying port inverse settings and writing their operation log. handleMessage converts
 * the NE replies into outputData unless the network element's log status is 0, in which case only
 * the NE_NOT_LOGIN message is set. getDetailInfo builds the log detail text from the first input
 * row, using the inherited neid.
 */
package com.huawei.nglct.nemgr.ngwdm.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * TE application port reverse
 * 
 */
public class TEApplyPortInverseBean extends TECommonWriteLogBean
{
    /**
     * Localized strings, reloaded from the fault resource file on each getDetailInfo call.
     */
    private TEResourceUtil resource = null;

    private static final String NE_NOT_LOGIN = "37926";

    /**
     * With log status 0, the reply list is never converted, so outputData carries only the
     * NE_NOT_LOGIN error.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, Integer.parseInt(NE_NOT_LOGIN)));
            return;
        }
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
    }

    @Override
    public String getDetailInfo(RowParams[] rParams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault").append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        resource = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();
        String portString = resource.getString("port");
        strBuf.append(portString);

        // Through the mapping shelf:board number:port expression
        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        // The port number comes from the opticalID parameter rather than portID.
        int portID = Integer.parseInt(rParams[0].getParam("opticalID").getValue());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, slotID);
        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);

        // An empty subrack name falls back to the bare slot ID before the board type name.
        if (!subrack.equals(""))
        {
            strBuf.append(subrack).append("-")
                  .append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
                  .append("-")
                  .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(
                          neid, boardType));
        }
        else
        {

            strBuf.append(slotID)
                    .append("-")
                    .append(TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neid, boardType));
        }

        strBuf.append("-").append(
                TEConfigurationDataMgr.getInstance().getPortName(neid, slotID,
                        portID));
        // Adding strings to describe reverse status
        String alm_inverse_state = resource.getString("alm_inverse_state");

        String inverseString = rParams[0].getParam("inverseStatus").getValue();
        // The state text is found by appending the row's inverseStatus to alm_inverse_state_, so
        // each status value needs its own resource key.
        String inverseValue   = resource.getString("alm_inverse_state_" + inverseString);
        strBuf.append(", ").append(alm_inverse_state).append(inverseValue);

        return strBuf.toString();
    }
}
