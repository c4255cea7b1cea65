/*
 * Builds the log detail text for turning delay watch on or off on ports. Each row becomes a
 * slot-board-port entry, then a localized action description and a localized enabled or disabled
 * word, all read from a language-specific ini file under the device resource profile path.
 */
package com.huawei.nglct.nemgr.ip.sdh.portflow_u2kv2r5c01.bwuswatch;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * EthTM configuration delay to watch data image log generation
 */
public class TEGetDelWatchWriteLogBean extends TECommonWriteLogBean
{
    /**
     * Builds the log detail text for the given rows
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        String filepro = "funcdesres_";
        // The path depends only on the current system language, so it is built once before the
        // loop and reused for every row.
        StringBuffer filePath =
            new StringBuffer(50).append("device").append(File.separator).append("rtn").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append(filepro).append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        String des = "";

        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < rParamsArr.length; i++)
        {
            Param[] params = rParamsArr[i].getParam();
            // Each row must hold numeric neId, slotid and port values, or Integer.parseInt throws
            // NumberFormatException and no text is returned.
            int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
            int slotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
            int port = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
            String count = Datainterface.getParam(params, "timeStatisticalStatus").getValue();

            String bdName = TEConfigurationDataMgr.getInstance().getBoardName(neId, slotid);
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neId, slotid, port);

            // The resource is fetched inside the loop because the lookup takes that row's NE id.
            TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);

            des = res.getString("NSCMD_PTNETH_SET_DELAYWATCH_ENABLE");
            strBuf.append(slotid).append("-").append(bdName).append("-").append(portName).append(",").append(des).append(":");
            // Only the exact string "0" counts as disabled; any other status, such as "1" or "2",
            // is logged as enabled.
            if ("0".equals(count))
            {
                strBuf.append(res.getString("DISABLED"));
            }
            else
            {
                strBuf.append(res.getString("ENABLED"));
            }

        }
        // Row entries follow each other with no separator between them, and an empty array yields
        // an empty string.
        return strBuf.toString();
    }
}
