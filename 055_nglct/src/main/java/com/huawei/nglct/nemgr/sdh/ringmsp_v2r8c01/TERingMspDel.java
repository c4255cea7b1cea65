/*
 * Builds the summary for deleting one ring protection group and lists one error code to filter.
 * The summary is the localized group label followed by the group ID from the row. The filter list
 * holds only LINE_MSP_NOT_EXIST.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>
 * 类功能描述：删除环形复用段保护；网元返回对象不存在的错误码时不作为错误上报。
 * </p>
 */
public class TERingMspDel extends TENEExplorerBean
{
    /**
     * 复用段对象不存在
     */
    private static final int LINE_MSP_NOT_EXIST = 38694;
    
    /**
     * 获取详细信息字符串
     * <p>
     * 主业务层获取到对应业务的信息后，调用本方法获取详细的业务信息
     * </p>
     * @param rowparams RowParams
     * @return 详细信息字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // 设置业务详细信息所需的各种资源
        StringBuffer filePath = new StringBuffer();
        // Same resource file as the other beans of this package:
        // sdh/res/ringmsp/ringmspres_<language>.ini.
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("ringmsp").append(File.separator).append("ringmspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // 创建StringBuffer类型变量保存详细信息
        StringBuffer detailStr = new StringBuffer();
        detailStr.append(res.getString("RING_MSP_ID")).append(rowparams.getParam("groupID").getValue());
        return detailStr.toString();
    }

    /**
     * 获取需要过滤的错误码
     * <p>指定被过滤的错误码，不报错误
     * </p>
     * @return ArrayList 错误码集合
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh list is built on each call, holding the single code as an Integer.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(LINE_MSP_NOT_EXIST));
        return errorList;
    }
}
