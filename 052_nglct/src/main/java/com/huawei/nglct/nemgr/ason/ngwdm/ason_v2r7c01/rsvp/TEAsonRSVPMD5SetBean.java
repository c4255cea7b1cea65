/*
 * Supplies the operation-log text for RSVP MD5 authentication settings and decrypts selected input
 * parameters in place. The log text labels come from a language-specific resource file chosen by
 * the element id in the first input row.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.rsvp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.Set;

/**
 * 文件功能描述：RSVP下设置MD5认证
 */
public class TEAsonRSVPMD5SetBean extends TEASONWriteLog {

    /**
     * 获取操作说明
     * @param rowparams 设置的数据
     * @return 描述信息
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // The id is taken from the inherited inputData's first row, not from the rowparams
        // argument; a missing or non-numeric neId throws.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();

        // Forms ason/ngwdm/ + RESOURCE_PROFILE_PATH + ason/rsvp/rsvpres_<language>.ini; there is
        // no separator after RESOURCE_PROFILE_PATH, so that constant must end with its own.
        filePath.append("ason").append(File.separator).append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("ason").append(File.separator).append("rsvp").append(File.separator).append("rsvpres_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");

        TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);

        StringBuffer detailStr = new StringBuffer();
        // The comma is added even when authenType is absent, which leaves a trailing comma.
        if (rowparams.getParam("neighborNodeIP") != null) {
            detailStr.append(res.getString("neighborNodeIP")).append(":").append(rowparams.getParam("neighborNodeIP").getValue())
                .append(",");
        }
        if (rowparams.getParam("authenType") != null) {
            // The value is shown through a resource key, so an authenType of 1 is looked up as
            // "authenType_1".
            detailStr.append(res.getString("authenType")).append(":").append(
                res.getString("authenType_" + rowparams.getParam("authenType").getValue()));
        }
        return detailStr.toString();
    }

    /**
     * Each row of the input is checked for every name in the set; a name that is found has its
     * value decrypted and replaced, and names absent from a row are skipped.
     */
    protected void decryptParamForInputData(Datainterface inputData)
    {
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return;
        }

        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // With no names to decrypt, the input is left untouched.
        if (paramNameSet.isEmpty())
        {
            return;
        }

        Param param = null;
        byte[] value = null;

        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr)
        {
            for (String paramName : paramNameSet)
            {
                param = rowParams.getParam(paramName);
                if (null != param)
                {
                    // The decrypted bytes become the string value, then the byte array is cleared.
                    value = EncryptUtils.decrypt(param.getValue());
                    param.setValue(new String(value));
                    // 从内存中抹除value的值
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }
}
