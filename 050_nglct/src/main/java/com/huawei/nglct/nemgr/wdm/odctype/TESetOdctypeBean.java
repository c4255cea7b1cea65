/*
 * Builds the operation-log detail text for setting an NE's ODC type, reading its labels from a
 * language-specific neattribute ini file.
 */
package com.huawei.nglct.nemgr.wdm.odctype;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置NE的对外补偿类型
 */
public class TESetOdctypeBean extends TECommonWriteLogBean {

    public String getDetailInfo(RowParams[] rParamsArr) {

        // 获取资源文件
        StringBuffer filePath = new StringBuffer("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("neattribute").append(File.separator).append("neattrres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // neid and inputData are inherited fields and must be set before this method runs.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);

        String des = "";

        // 详细描述对外补偿类型
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("odcType");
        // The value must be a decimal integer. Parsing also normalises it, so 01 selects key
        // cautype1.
        int odcType = Integer.parseInt(para.getValue());

        // The result has the form label:text. For example, odcType 3 reads keys odcType and
        // cautype3.
        des = resourceUtil.getString("odcType") + ":" + resourceUtil.getString("cautype" + odcType);
        return des;
    }

}
