/*
 * In integrated status, and before the generic set handling runs, stores a set command's
 * network-manager attributes in the database and tells the UI about the change. handleMessage
 * calls doAfterSendCmd, which selects operations through filterSetSaveDBOper and loads the command
 * definition named by the subfunction in saveEthInfAttrToDB. saveAttrInfoToDBOnSet then builds
 * value elements from each successful operation's input parts and saves them in one call. On
 * return code 0 it sends an attribute change notice.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event.TEEthInfAttrChgMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event.TEEthInfCreateMsg;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event.TEEthInfNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESetEthInfBean extends TEGenCfgSetBean {
    /**
     * rewrite super method to call doAfterSendCmd method before the super method is run.
     */
    @Override
    public void handleMessage(
            int neid,
            SubFunc subfunc,
            ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // 集成网元才进行下列操作
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            // Runs before super.handleMessage, so the database and notice are updated ahead of the
            // generic handling.
            doAfterSendCmd(operationList);
        }
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);

    }

    protected void doAfterSendCmd(List<Operation> operationList) {
        // The slot is taken from the first operation's input alone, so an empty list throws
        // IndexOutOfBoundsException and a non-numeric slotid throws NumberFormatException.
        Input input = operationList.get(0).getInput();
        int slotID = Integer.parseInt(input.getPartValue("slotid"));
        final int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        List<Operation> nmOperList = filterSetSaveDBOper(operationList, slotID, boardType);
        if (!nmOperList.isEmpty()) { // if there are some attributes that need to save into DB, call the
            // method
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            saveEthInfAttrToDB(neid, fileName, nmOperList);
        }

    }

    /**
     * Loads the command definition from the resource path directly followed by nemgr, a file
     * separator and gencfgFileName, e.g. "eth.xml" gives getPath() then nemgr/eth.xml on Unix; an
     * empty list returns before any loading.
     */
    public static void saveEthInfAttrToDB(final int neID, String gencfgFileName,
                                          List<Operation> nmOperList) {
        if (nmOperList.isEmpty()) {
            return;
        }
        StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator)
                .append(gencfgFileName);
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();

        final TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);

        saveAttrInfoToDBOnSet(neID, funCmd, nmOperList);
    }

    private static List<Operation> filterSetSaveDBOper(
            List operationList, final int slotId, final int boardType) {
        List<Operation> nmOperList = new ArrayList<Operation>();

        Operation oper = null;

        // Reverse walk, so the returned list holds matching operations in reverse input order.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation) operationList.get(i);
            if (TEEthInfUtil.isInputContainNMQueryAttr(oper)) // whether Input contains the nm attr, from
            // where offer the list that need to be
            // saved to DB.
            {
                nmOperList.add(oper);
            }
        }
        return nmOperList;
    }

    public static void saveAttrInfoToDBOnSet(final int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        Input input = null;
        Part part = null;
        String attrName = null;
        String valueStr = null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;

        for (Operation oper : nmOperList) {
            input = oper.getInput();

            // Only the first output's first fault is checked; a non-zero code skips the operation
            // so failed sets write nothing, and a non-numeric code makes parseInt throw before
            // anything is saved.
            fault = oper.getOutput(0).getFault(0);
            if (null != fault) {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode) {
                    continue;
                }
            }

            int jLen = input.getPartCount();

            for (int j = 0; j < jLen; j++) {
                part = input.getPart(j);
                attrName = part.getName();
                valueStr = part.getValue();

                if (null == valueStr) {
                    valueStr = part.getDefault();
                }

                // Each key-set part yields an element whose source is the whole input; a null
                // value falls back to the default, while an empty string is kept.
                if (TEEthInfStaticData.getKeySets().contains(attrName)) {
                    element = TEEthInfUtil.constructElement(neid, funCmd, new TEPartSource(input),
                            attrName, valueStr);
                    elementOperMap.put(element, oper);
                }
            }

        }

        // The change notice goes out only when the save returns 0 and a message could be built
        // from the same map.
        int retCode = TEEthInfUtil.saveAttrInfoToDB(elementOperMap);

        if (0 == retCode) {
            TEEthInfAttrChgMsg msg = TEEthInfCreateMsg.createAttrChangeMessage(elementOperMap);
            if (null != msg) {
                // send notice, let ui refresh.
                TEEthInfNoticeMgr.sendAttrChangeNtf(msg);
            }
        }

    }

}
