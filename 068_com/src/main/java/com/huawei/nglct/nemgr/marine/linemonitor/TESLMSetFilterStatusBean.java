/*
 * Builds the operation-log detail for a filter-status change. It appends the NE name, the line ID
 * and, when present, the filter status to the parent's detail text, taking labels from the
 * language-specific line-monitor resource file.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置过滤状态
 */
public class TESLMSetFilterStatusBean extends TENEExplorerBean {
    /**
     * 日志内容显示
     * 
     * @param rowparams 业务数据
     * @return 日志补充内容
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuilder filePath = new StringBuilder();
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("linemonitor").append(File.separator)
                .append("linemonitor_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        // The parent's detail comes first, followed by a space; if the NE is not in the NE list,
        // only that text is returned.
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return detailStr.toString();
        }
        String neName = ne.getNEName();
        detailStr.append(res.getString("NE")).append(neName).append(", ");
        detailStr.append(res.getString("LINE_ID")).append(rowparams.getParam("lineID").getValue());
        detailStr.append(", ");
        // filterStatus is optional; its value chooses the resource key, for example "1" gives
        // "FilterStatus_1", and the looked-up text is logged instead of the raw value.
        if (null != rowparams.getParam("filterStatus")) {
            String srcFilterStatus = res.getString("FilterStatus_" + rowparams.getParam("filterStatus").getValue());
            detailStr.append(res.getString("FilterStatus")).append(srcFilterStatus);
        }
        return detailStr.toString();
    }
}
