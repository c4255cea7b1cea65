/*
 * Prepares SNCP protection-group rows for export. It loads a language-specific ini resource for
 * the network element, drops every row that has row errors, and replaces coded values with
 * localized text looked up by prefix plus code. It then adds three hyphen-joined endpoint strings:
 * working source, protect source and working sink.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.exc.TESNCSaveAsSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * SNCP保护组导出界面异常处理类，对获取数据进行处理，如删除无效数据，参数值本地化等。
 */
public class TESNCSaveAsBean extends TESNCSaveAsSuperBean {

    /**
     * The resource path has the form ngwdm, separator, profile path, "exc", separator,
     * "sncp_<language>.ini"; for language "en" the file name is sncp_en.ini.
     */
    @Override
    public Datainterface encapsulataSaveAsData(Datainterface outputData) {

        StringBuffer filePath = new StringBuffer(50);
        filePath.append("ngwdm").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(File.separator).append("sncp_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        RowParams rowparam = null;
        Param param = null;
        String key = "";
        int len = outputData.getBussinessParams().getRowParamsCount();
        // Rows are walked from last to first so that removing an errored row does not shift the
        // rows still to be visited.
        for (int i = len - 1; i >= 0; i--) {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            if (rowparam.getRowErrorsCount() > 0) {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }

            param = rowparam.getParam("serviceType");
            // The key is a fixed prefix plus the trimmed code; a serviceType of " 2" gives the key
            // "serviceType2". Every row must carry all six coded params, or getValue is called on
            // null.
            key = "serviceType" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("pServiceType");
            key = "serviceType" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("revertivemode");
            // The prefix does not always match the param name: revertivemode uses "revertiveMode",
            // and serSource below uses "serviceSource".
            key = "revertiveMode" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("protectType");
            key = "protectType" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("sdenablingflag");
            key = "sdenablingflag" + param.getValue().trim();
            param.setValue(res.getString(key));

            param = rowparam.getParam("serSource");
            // serSource holds 0 or 1 as set by the query bean, so the keys used are serviceSource0
            // and serviceSource1.
            key = "serviceSource" + param.getValue().trim();
            param.setValue(res.getString(key));
            StringBuffer srcPath = new StringBuffer();
            // The endpoint string is slot-board-port-path. For example, slot 3, board B, port P
            // and path 1 give "3-B-P-1". The board and port names added by the query bean are
            // absent when the board lookup failed, and are then left empty.
            srcPath.append(rowparam.getParam("sourceSlot").getValue()).append('-')
                .append(getOptionalValue(rowparam, "sourceBoard")).append('-')
                .append(getOptionalValue(rowparam, "sourcePortName")).append('-')
                .append(rowparam.getParam("sourcePath").getValue());
            param = new Param("servicesource", srcPath.toString());
            rowparam.addParam(param);

            // The protect source string is built the same way from the p-prefixed params, which
            // the query bean writes only when protectUnit is 1.
            srcPath = new StringBuffer();
            srcPath.append(rowparam.getParam("pSourceSlot").getValue()).append('-')
                .append(getOptionalValue(rowparam, "pSourceBoard")).append('-')
                .append(getOptionalValue(rowparam, "pSourcePortName")).append('-')
                .append(rowparam.getParam("pSourcePath").getValue());
            param = new Param("pservicesource", srcPath.toString());
            rowparam.addParam(param);

            // Only the working sink gets an endpoint string; no protect-sink string is built.
            StringBuffer snkPath = new StringBuffer();
            snkPath.append(rowparam.getParam("sinkSlot").getValue()).append('-')
                .append(getOptionalValue(rowparam, "sinkBoard")).append('-')
                .append(getOptionalValue(rowparam, "sinkPortName")).append('-')
                .append(rowparam.getParam("sinkPath").getValue());
            param = new Param("servicesink", snkPath.toString());
            rowparam.addParam(param);
        }

        return outputData;
    }

    /**
     * Returns an empty string when the row lacks the param, so a missing board or port name leaves
     * an empty segment between two hyphens.
     */
    private static String getOptionalValue(RowParams row, String name) {
        Param p = row.getParam(name);
        return p == null ? "" : p.getValue();
    }

    @Override
    protected boolean isSupportSerSource() {
        return true;
    }
}
