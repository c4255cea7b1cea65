/*
 * Supplies only the logging details for inserting UNEQ on SDH paths; it has no business process of
 * its own. isSingletonLog returns true, and getDetailInfo builds the log text. That text is a
 * localized board label followed by one NE-slot-board type-path entry per row, with the board type
 * name looked up from the configuration data for each slot.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetUNEQInsertBean extends TECommonWriteLogBean {

    /* (non-Javadoc)
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#isSingletonLog()
     */
    @Override
    protected boolean isSingletonLog() {
        return true;
    }
    /* (non-Javadoc)
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getDetailInfo(com.huawei.nglct.common.datainterface.RowParams[])
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
        // The path to the same per-language fault string resource is rebuilt on every call.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        //定义资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        TEConfigurationDataMgr tEConfigurationDataMgr;
        tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        
        StringBuffer strBuf = new StringBuffer();
        //取得槽位标签
        String boardString = res.getString("board");
        //机盘类型
        int boardType = -1;
        //槽位 
        int slotID = -1;
        //虚容器号
        int pathID = -1;
        //单板
        strBuf.append(boardString);
        
        // slotID and pathID must parse as integers, or NumberFormatException is thrown. Example:
        // two rows with slots 3 and 4 and path 1 give "<board
        // label><NE>-3-<type>-1,<NE>-4-<type>-1".
        for (int i = 0; i < rParamsArr.length; i++) {
            slotID = Integer.parseInt(rParamsArr[i].getParam("slotID").getValue());
            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            pathID =  Integer.parseInt(rParamsArr[i].getParam("pathID").getValue());
            strBuf.append(TENEListMgr.getInstance().getNE(neid).getNEName()).append("-").append(
                    slotID).append("-").append(
                    tEConfigurationDataMgr.getBoardTypeName(neid, boardType))
            .append("-")
            .append(pathID);
            // The comma goes between entries only, never after the last one. A single row gets no
            // comma.
            if(rParamsArr.length > 1 && i != rParamsArr.length - 1) {
                strBuf.append(",");
            }
        }
        return strBuf.toString();
    }

}
