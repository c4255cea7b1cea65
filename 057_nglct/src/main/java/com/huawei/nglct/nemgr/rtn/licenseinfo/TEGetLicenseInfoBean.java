/*
 * Post-processes the license information reply after the base bean has handled the message. Only
 * when the reply carries no error code, every row whose deadline reads PERMANENT in any letter
 * case gets the localized permanent text from a per-language resource file looked up for the NE.
 * The language is read once when the class loads, so the resource path stays fixed for the life of
 * the class.
 */
package com.huawei.nglct.nemgr.rtn.licenseinfo;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * License信息查询锁
 * 
 * 
 */
public class TEGetLicenseInfoBean extends TECommonWriteLogBean {

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * For example, a language code xx gives rtn/res/licenseinfo/licenseinfores_xx.ini, with the
     * platform separator between the parts.
     */
    public static final String RESOURCE_PROFILE_PATH = "rtn" + File.separator + "res" + File.separator + "licenseinfo"
            + File.separator + "licenseinfores_" + LANGUAGE + ".ini";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

        int errorCode = 0;
        // A missing or empty error code counts as 0; a non-numeric code makes parseInt throw out
        // of this method.
        if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()
                && !"".equals(outputData.getErrorMessage().getErrorcode())) {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }

        if (errorCode == 0) {
            String dtPath = RESOURCE_PROFILE_PATH;
            TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, dtPath);
            BussinessParams rowDataVec = outputData.getBussinessParams();
            int rowCount = rowDataVec.getRowParamsCount();

            for (int i = 0; i < rowCount; i++) {
                RowParams rowPara = rowDataVec.getRowParams(i);
                Param para = rowPara.getParam("deadline");
                String utcTime = para.getValue();
                // Upper-casing both sides makes permanent and Permanent match too; a row without a
                // deadline param, or with a null value, throws NullPointerException.
                if ("PERMANENT".toUpperCase().equals(utcTime.toUpperCase())) {
                    String localTime = resourceUtil.getString("permament_txt");
                    para.setValue(localTime);
                }
            }
        }

    }
}
