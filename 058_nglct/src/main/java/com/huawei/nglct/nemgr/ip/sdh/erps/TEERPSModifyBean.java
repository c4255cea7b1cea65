/*
 * Builds the operation-log text for modifying an ERPS ring. getDetailStr loads the
 * language-specific erps resource file and writes the ERPS ID. It then appends each optional
 * setting the input row carries, in a fixed order: control VLAN, destination MAC, holdoff, WTR and
 * guard times, entity level and send interval.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * ERPS modification bean
 * 
 */
public class TEERPSModifyBean extends TENEExplorerBean {

    /**
     * Replaced on each getDetailStr call by the resource for the current language.
     */
    private TEResourceUtil res = null;

    /**
     * no filter error code
     * 
     * @return empty error code list
     * 
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // The list is empty, so no error codes are filtered.
        ArrayList list = new ArrayList();

        return list;
    }

    /**
     * get detail string for erps modification
     * 
     * @param rowparams input param
     * @return  detail string for modify log
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 加载资源
        // F:\resource\ip\sdh\profile\erps\erps_zh_CN.ini
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("erps").append(File.separator)
            .append("erps_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEGetFilePath.getResource(neid, filePath);

        Param[] params = rowparams.getParam();
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("erpsid")).append(": ");
        // erpsid is required here; the parameters below are optional.
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);

        // Each optional parameter is logged as " label: value" only when it is present with a
        // non-null value; a row with only erpsid and wtrTime logs the ID followed by the WTR entry
        // alone.
        Param param = Datainterface.getParam(params, "ctrlVlan");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("ctrlVlan")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "desMacAddr");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("desMacAddr")).append(": ");
            // Unlike the create log, the MAC is written as given, without dash formatting.
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "holdoffTime");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("holdoffTime")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "wtrTime");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("wtrTime")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "guardTime");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("guardTime")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "entityLevel");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("entityLevel")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "sendInterval");
        if ((param != null) && (param.getValue() != null)) {
            strBuf.append(" ");
            strBuf.append(res.getString("sendInterval")).append(": ");
            strBuf.append(param.getValue());
        }
        return strBuf.toString();
    }

}
