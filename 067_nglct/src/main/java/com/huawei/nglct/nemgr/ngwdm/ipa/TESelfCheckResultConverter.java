/*
 * Turns a self-check result value from an event into localized text by loading the
 * language-specific ipamgrres ini resource for the element and looking up a key built from the
 * value; an empty value gives an empty string.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;

/**
 * 自检结果转换器
 */
public class TESelfCheckResultConverter implements IEventCommentConvert {

    @Override
    public String convertValue(String partVal, int neid) {
        // 定义IPA字符串资源
        StringBuffer filePathTmp = new StringBuffer(30);
        TEResourceUtil res = null;
        // 获取resource对象
        filePathTmp.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipa")
                .append(File.separator).append("ipamgrres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource is loaded on every call, even when partVal is empty and it is not used.
        res = TEGetFilePath.getResource(neid, filePathTmp);
        if (!TEStringUtils.isEmpty(partVal)) {
            // 组装字符串后返回
            return String.valueOf(res.getString("SELFCHECK_RESULT" + partVal));
        }
        return "";
    }

}
