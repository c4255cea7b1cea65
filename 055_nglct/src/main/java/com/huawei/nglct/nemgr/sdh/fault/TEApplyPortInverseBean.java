/*
 * Supplies the operation-log detail text when signal inversion settings are applied, as a
 * TECommonWriteLogBean subclass. getDetailInfo loads the localized fault string file for the NE
 * and reads the slot from the first row. It then looks up that slot's board type and name and
 * appends the inversion label and value.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 功能描述: 应用信号反转设置时记录操作日志。
 * 
 */
public class TEApplyPortInverseBean extends TECommonWriteLogBean {

    /**
     * 资源文件转换器
     * 
     */
    private TEResourceUtil res = null;
    
    /**
     * <实现功能描述>:用于区分细节描述内容是否是日志合并类型
     * 
     */
    protected boolean isSingletonLog() {
        // Returns true so the detail is written as one entry rather than merged.
        return true;
    }

    /**
     * <实现功能描述>:用于配置日志细节描述内容
     * 
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // 资源文件路径
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
        .append(File.separator).append("stringsource_").append(
        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The resource is reloaded on every call from
        // necommon/<RESOURCE_PROFILE_PATH>fault/stringsource_<language>.ini.
        res = TEGetFilePath.getResource(neid, filePath);
        
        TEConfigurationDataMgr tEConfigurationDataMgr= TEConfigurationDataMgr.getInstance();
        // 存放到日志表里的描述内容
        StringBuffer strBuf = new StringBuffer();

        // 获取控件信息
        String boardString = res.getString("board");
        int boardType = -1;
        int slotID = -1;

        strBuf.append(boardString);

        // 从数据中获取槽位
        slotID = Integer.parseInt(rParamsArr[0].getParam("slotID").getValue());

        //获取单板类型
        boardType= TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        //单板(slotID)
        strBuf.append(slotID).append("-").append(
                tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        
        //信号反转状态
        String alm_inverse_state = res.getString("alm_inverse_state");
        String inverseString = rParamsArr[0].getParam("inverseStatus").getValue();
        
        // The value text is looked up under alm_inverse_state_ plus the raw inverseStatus, so
        // status 1 reads alm_inverse_state_1. The final text is: board label, slot-boardName, ",
        // ", then the label and that value.
        String inverseValue = res.getString("alm_inverse_state_" + inverseString);
        
        strBuf.append(", ").append(alm_inverse_state).append(inverseValue);
        
        return strBuf.toString();
    }

}
