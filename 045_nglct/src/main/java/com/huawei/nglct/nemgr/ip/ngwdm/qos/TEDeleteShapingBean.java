/*
 * Supplies the detail text for a batch delete of shaping entries, which the common log bean writes
 * as one log entry. The text names the board from the first row, followed by each shaping ID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteShapingBean extends TECommonWriteLogBean{

    /**
     * Returns true to the common log bean for every shaping delete.
     */
    @Override
    protected boolean isSingletonLog()
    {
        return true;
    }
    /**
     * 生成删除操作的批量结果中的详细信息
     * 
     * @param rParams 操作中使用表参数
     * @return String 详细信息
     */
    public String getDetailInfo(RowParams[] rParams)
    {
        StringBuffer strBuf = new StringBuffer();
        // The neId and slotid come only from the first row, and each row has to carry shapingid.
        // For IDs 2 and 3, the result is "<board>:<name>,<label>:2;<label>:3;".
        int neId = Integer.parseInt(rParams[0].getParam("neId").getValue());
        StringBuffer filePath = new StringBuffer(27);
        filePath.append("ip").append(File.separator).
                   append("ngwdm").append(File.separator).
                   append(TEPathManager.RESOURCE_PROFILE_PATH).
                   append(File.separator).append("qos").
                   append(File.separator).
                   append("qosloginres").
                   append("_").append(TESysManagerBean.getInstance().getlanguage()).
                   append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neId,filePath);
        int rowCount = rParams.length;
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        strBuf.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neid, slot)).append(',');
        for(int i = 0;i < rowCount;i++){
           String shapingid = rParams[i].getParam("shapingid").getValue();
           strBuf.append(res.getString("Shaping_Shapingid")).append(':').append(shapingid).append(';');    
        }    
        return strBuf.toString();
    }

}
