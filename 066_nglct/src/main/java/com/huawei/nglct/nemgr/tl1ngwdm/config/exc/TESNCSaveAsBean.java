/*
 * Prepares SNCP connection rows for a save-as export by changing the output data in place. It
 * first loads a language-specific resource file for the current NE. Rows that carry any error are
 * removed. In each remaining row, coded values are replaced by their localized text from that
 * file. Three combined path strings are then added as new parameters. The class also answers three
 * questions from its base class: whether a status counts as adding or deleting, which error codes
 * to filter, and whether an operation log is needed.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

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

public class TESNCSaveAsBean extends TENEExplorerBean {

    private static final String PROTECTUNIT = "protectUnit";

    private static final String SOURCESLOT = "sourceSlot";

    private static final String SINKSLOT = "sinkSlot";

    private static final String SOURCEPORT = "sourcePort";

    private static final String SINKPORT = "sinkPort";

    private static final String SOURCEPATH = "sourcePath";

    private static final String SINKPATH = "sinkPath";

    private static final String SERVICETYPE = "serviceType";

    /**
     * The P-prefixed names are read alongside their unprefixed partners and build the second
     * source string, pservicesource.
     */
    private static final String PSOURCESLOT = "pSourceSlot";

    private static final String PSINKSLOT = "pSinkSlot";

    private static final String PSOURCEPORT = "pSourcePort";

    private static final String PSINKPORT = "pSinkPort";

    private static final String PSOURCEPATH = "pSourcePath";

    private static final String PSINKPATH = "pSinkPath";

    private static final String PSERVICETYPE = "pServiceType";

    private static final String SOURCEBOARD = "sourceBoard";

    private static final String SINKBOARD = "sinkBoard";

    private static final String PSOURCEBOARD = "pSourceBoard";

    private static final String PSINKBOARD = "pSinkBoard";

    private static final String SOURCEPORTNAME = "sourcePortName";

    private static final String SINKPORTNAME = "sinkPortName";

    private static final String PSOURCEPORTNAME = "pSourcePortName";

    private static final String PSINKPORTNAME = "pSinkPortName";

    private static final String DELAYTIME = "delayTime";

    private static final String PDELAYTIME = "pDelayTime";

    private static final String SNCPSTATUS = "protectStatus"; // SNCP状态

    private static final String REVERTIVEMODE = "revertivemode"; // 回切模式

    private static final String SNCPTYPE = "protectType"; // sncp类型

    private static final String SDENABLINGFLAG = "sdenablingflag";

    /**
     * The parameter is named serSource, but its localization key uses the prefix serviceSource, so
     * the two strings differ.
     */
    private static final String SNCPSERVICESOURCE = "serSource";

    private static final int SERVICE_SOURCE_HAND = 0;

    private static final int SERVICE_SOURCE_ITG = 1;

    /**
     * Returns false only for status 3. Every other value, including negative ones, counts as
     * adding or deleting.
     */
    public boolean isAddingOrDeleting(int connectStatus) {
        if (connectStatus == 3) {
            return false;
        } 
        
        return true;
    }

    /**
     * Builds a new list on every call, so a caller can change the returned list without affecting
     * later calls.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterArrayList = new ArrayList();
        filterArrayList.add(new Integer(39298));
        filterArrayList.add(new Integer(38662));
        return filterArrayList;
    }

    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Mutates outputData and returns the same object. Each surviving row must contain every
     * parameter named below, because each value is read without a null check.
     */
    public Datainterface encapsulataSaveAsData(Datainterface outputData) {
        StringBuffer filePath = new StringBuffer();
        // No separator is appended after RESOURCE_PROFILE_PATH, so that constant must already end
        // with one. With language "en" the path ends in config/exc/sncp_en.ini.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("config").append(File.separator)
                .append("exc").append(File.separator)
                .append("sncp_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        RowParams rowparam = null;
        Param param = null;
        String key = "";

        int len = outputData.getBussinessParams().getRowParamsCount();
        // Walks backwards so that removeRowParams(i) only shifts rows already visited. A forward
        // loop would skip the row that follows each removed one.
        for (int i = len - 1; i >= 0; i--) {
            rowparam = outputData.getBussinessParams().getRowParams(i);
            if (rowparam.getRowErrorsCount() > 0) {
                outputData.getBussinessParams().removeRowParams(i);
            } else {
                param = rowparam.getParam(SERVICETYPE);
                // The key is the prefix plus the trimmed code. For example, a value of " 2" gives
                // the key "serviceType2", whose localized text replaces the code.
                key = SERVICETYPE + param.getValue().trim();
                param.setValue(res.getString(key));

                param = rowparam.getParam(PSERVICETYPE);
                // The protection service type reuses the SERVICETYPE prefix, so both service types
                // look up the same set of keys.
                key = SERVICETYPE + param.getValue().trim();
                param.setValue(res.getString(key));

                param = rowparam.getParam(REVERTIVEMODE);
                // The lookup prefix is revertiveMode with a capital M, not the parameter name
                // revertivemode.
                key = "revertiveMode" + param.getValue().trim();
                param.setValue(res.getString(key));

                param = rowparam.getParam(SNCPTYPE);
                key = SNCPTYPE + param.getValue().trim();
                param.setValue(res.getString(key));

                param = rowparam.getParam(SDENABLINGFLAG);
                key = SDENABLINGFLAG + param.getValue().trim();
                param.setValue(res.getString(key));

                param = rowparam.getParam(SNCPSERVICESOURCE);
                key = "serviceSource" + param.getValue().trim();
                param.setValue(res.getString(key));

                // Joins slot, board, port name and path with hyphens. For example, slot 5, board
                // B, port IN1 and path 1 give "5-B-IN1-1".
                StringBuffer srcPath = new StringBuffer();
                srcPath.append(rowparam.getParam(SOURCESLOT).getValue()).append("-")
                        .append(rowparam.getParam(SOURCEBOARD).getValue()).append("-")
                        .append(rowparam.getParam(SOURCEPORTNAME).getValue()).append("-")
                        .append(rowparam.getParam(SOURCEPATH).getValue());
                param = new Param("servicesource", srcPath.toString());
                rowparam.addParam(param);

                srcPath = new StringBuffer();
                srcPath.append(rowparam.getParam(PSOURCESLOT).getValue()).append("-")
                        .append(rowparam.getParam(PSOURCEBOARD).getValue()).append("-")
                        .append(rowparam.getParam(PSOURCEPORTNAME).getValue()).append("-")
                        .append(rowparam.getParam(PSOURCEPATH).getValue());
                param = new Param("pservicesource", srcPath.toString());
                rowparam.addParam(param);

                // The sink string uses the same slot-board-port-path layout and is stored as
                // servicesink.
                StringBuffer snkPath = new StringBuffer();
                snkPath.append(rowparam.getParam(SINKSLOT).getValue()).append("-")
                        .append(rowparam.getParam(SINKBOARD).getValue()).append("-")
                        .append(rowparam.getParam(SINKPORTNAME).getValue()).append("-")
                        .append(rowparam.getParam(SINKPATH).getValue());
                param = new Param("servicesink", snkPath.toString());
                rowparam.addParam(param);
            }
        }

        return outputData;
    }
}
