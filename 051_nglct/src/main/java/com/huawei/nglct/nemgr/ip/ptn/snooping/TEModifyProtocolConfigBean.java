/*
 * Handles changes to IGMP snooping protocol settings for a network element. Before the shared
 * processing runs, it appends command mappings for route-port enable and the alarm threshold when
 * the element supports them. It also builds the localized operation log text from row parameters,
 * using a language-specific snooping resource file. When the operation list holds the IGMP version
 * command and version 3 is requested, that command is sent on its own, a failure is logged or
 * turned into an error message, and the command is taken out of the list before the rest goes to
 * the inherited handling. Both handleMessage and its helper read the request from the inherited
 * inputData, so that field must be set first.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class TEModifyProtocolConfigBean extends TENEExplorerBean {

    /**
     * Read once when the class loads, so a later change of language does not change the resource
     * path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path ending in snooping_ plus the language plus .ini, built with the platform
     * separator; getDetailStr resolves it for the current element on each call.
     */
    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";

    /**
     * Reassigned on every getDetailStr call from the current neid, so it holds only the resources
     * of the last described element.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * Any parameter value equal to this string is shown with the localized unlimited text instead
     * of the number.
     */
    private static final String UNLIMITED = "4294967295";

    /**
     * Result code from the separate version-3 send that causes the operation log to be written
     * instead of an error message being set.
     */
    private static final int OPERFROMNEFAILED = -3;

    private static final String IGMPVERSION_V3 = "3";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        // Mappings are added only for features the element supports. Each one gets a serial number
        // one past the current mapping count, and the route-port mapping is added before the
        // alarm-threshold one when both apply.
        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_ETH_IGMP",
            "IGMP_ATTR_SUPPORT_ROUTEPORT")) {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setSerialno(subFunc.getQxMappingCount() + 1);
            qxMapping.setContent("NSCMD_ETHN_SET_IGSPROUTEPORT_EN");
            subFunc.addQxMapping(qxMapping);
        }

        if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_IGMP",
            "IGMP_ATTR_SUPPORT_IGSP_ALM_THRESHOLD")) {
            QxMapping qxMapping = new QxMapping();
            qxMapping.setSerialno(subFunc.getQxMappingCount() + 1);
            qxMapping.setContent("NSCMD_ETHN_SET_IGSP_ALM_THRESHOLD");
            subFunc.addQxMapping(qxMapping);
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(this.neid, RES);

        StringBuffer operDesc = new StringBuffer();
        // When this parameter is present the row describes a quick-leave port change: the value
        // "0" yields the delete text and any other value yields the add text.
        Param param = rowparams.getParam("quickLeaveEnableState");

        // 对操作列表中，快速离开的logstr字段做个性化处理
        if (null != param) {
            String quickLeaveEnableState = param.getValue();
            if ("0".equals(quickLeaveEnableState)) {
                operDesc.append(resourceUtil.getString("deleteQuickLeavePort")).append(" ");
            }
            else {
                operDesc.append(resourceUtil.getString("addQuickLeavePort")).append(" ");
            }

            // The state and portID are both removed so the loop below does not print them again;
            // len is read after this removal.
            rowparams.removeParam(param);
            param = rowparams.getParam("portID");
            rowparams.removeParam(param);
        }

        int len = rowparams.getParamCount();
        // Starts at index 1, so the parameter at index 0 never appears in the text.
        for (int i = 1; i < len; i++) {
            String name = rowparams.getParam(i).getName();
            String value = rowparams.getParam(i).getValue();
            // The unlimited replacement happens before the name checks, so later branches see the
            // replaced text.
            if (UNLIMITED.equals(value)) {
                value = resourceUtil.getString("unlimited");
            }
            if ("vlanID".equals(name)) {
                // A vlanID of 65534 is printed as "-" instead of the number.
                if ("65534".equals(value)) {
                    operDesc.append(resourceUtil.getString(name)).append(":").append(
                        "-").append(" ");
                }
                else {
                    operDesc.append(resourceUtil.getString(name)).append(":").append(value)
                        .append(" ");
                }
            }
            else if ("enableState".equals(name)
                || "portType".equals(name)
                || "routeportstatus".equals(name)
                || "igmpversion".equals(name)) {
                operDesc.append(resourceUtil.getString(name)).append(":").append(
                    resourceUtil.getString(name + value)).append(" ");
            }
            else {
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(
                    " ");
            }
        }

        return operDesc.toString();

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Only the first operation named NSCMD_ETHN_SET_IGSP_VER is examined. The loop breaks
        // right after it whether or not it was removed, so the iterator is never advanced after
        // the list changes.
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            if (!oper.getName().equals("NSCMD_ETHN_SET_IGSP_VER")) {
                continue;
            }
            // The requested version is read from the first input row, not from the operation
            // itself.
            RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
            String igmpver = inputRowParams.getParam("igmpversion").getValue();
            // Only version 3 is sent separately; for other versions the command stays in the list
            // and the parent handles it with the rest.
            if (igmpver.equals(IGMPVERSION_V3)) {
                int queryResults = sendMessageAndProcessResult(neid, inputRowParams, subfunc);
                if (queryResults != 0) {
                    // A result of -3 writes the operation log and any other non-zero code becomes
                    // the error message on outputData; 0 keeps whatever the helper's parent
                    // handling produced.
                    if (queryResults == OPERFROMNEFAILED) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(queryResults));
                    }
                }
                // The command is removed after the separate send even when that send failed, so
                // the parent call below does not handle it again.
                operationList.remove(oper);
            }
            break;
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * Builds a fresh NSCMD_ETHN_SET_IGSP_VER operation carrying indexID and igmpversion, sends for
     * the element and returns the send result code; the parent handling of the one-operation list
     * runs only when that code is 0.
     */
    private int sendMessageAndProcessResult(int neid, RowParams inputRowParams, SubFunc subFunc) {
        ArrayList queryList = new ArrayList();

        inputRowParams = inputData.getBussinessParams().getRowParams(0);

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_IGSP_VER");
        Input indatas = operation.getInput();
        indatas.setPartValue("indexID", String.valueOf(inputRowParams
            .getParam("indexID")));
        indatas.setPartValue("igmpversion", String.valueOf(inputRowParams
            .getParam("igmpversion")));
        queryList.add(operation);
        int resultCode = sendMessage(neid);

        if (resultCode == 0) {
            super.handleMessage(neid, queryList, subFunc);

        }

        return resultCode;
    }

}
