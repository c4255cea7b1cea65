/*
 * Turns each input row into protocol commands that create a port protection group on the NE, split
 * into two ordered batches that are returned together. For each row, the first batch holds the
 * create-pair command followed by up to four board-parameter commands for the working, protection,
 * CW and CCW units. The second batch holds the restore mode, delay time, SD flag, confirm time,
 * switch type and APS channel commands. Every command carries the row's neId and the single
 * protectionGroupId fetched before the loop, so all rows go into the same group. The resource path
 * override points at the WDM portprotection ini file.
 */
package com.huawei.nglct.nemgr.wdm.portprotection;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * Extends the ngwdm class of the same simple name, overriding the resource path and the command
 * construction. neid, inputData and protectionGroupId come from the superclass.
 */
public class TECreatePortProtectionGroup extends com.huawei.nglct.nemgr.ngwdm.portprotection.TECreatePortProtectionGroup {

    /**
     * Read once when the class initialises, so a later language change does not alter the path
     * below.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Resolves to wdm/res/portprotection/portprotectionres_<language>.ini, using the platform
     * separator.
     */
    private static final String WDM_PAKAGE_PATH = "wdm" + File.separator + "res" + File.separator + "portprotection"
            + File.separator + "portprotectionres_" + LANGUAGE + ".ini";

    protected String getResFilePath() {
        return WDM_PAKAGE_PATH;
    }

    /**
     * Returns a list of exactly two ArrayLists of Operation: index 0 is the first batch and index
     * 1 the second. With zero rows both lists are empty.
     */
    @SuppressWarnings("unchecked")
    public ArrayList createOperationList()
    {
        ArrayList allOperation = new ArrayList();
        //NSCMD_PPS_CREATE_PROTPAIR必须最先执行
        ArrayList firstOperation = new ArrayList();

        //接口延时，NSCMD_PPS_SET_DELAYTIME消息必须在创建和单板参数设置后执行
        ArrayList secondOperation = new ArrayList();

        // Fetched once and reused for every row and command. The value also stays in the inherited
        // field after the method returns.
        protectionGroupId = getProtectionGroupID();

        // Optional keys are detected by getParam returning null. Keys that are read without that
        // check must be present in the row.
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            // Kept as a string for the create command, and parsed to an int only when choosing the
            // delay-time layout.
            String proType = rParams[i].getParam("protectionType").getValue();
            //1.创建命令NSCMD_PPS_CREATE_PROTPAIR
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_CREATE_PROTPAIR");
            Input wdmInput = operation.getInput();

            Part part = wdmInput.getPart("neId");
            part.setValue(rParams[i].getParam("neId").getValue());

            part = wdmInput.getPart("groupId");
            // groupId is written as the decimal string of the int group ID.
            part.setValue(String.valueOf(protectionGroupId));

            part = wdmInput.getPart("protectionType");
            part.setValue(proType);

            // Rows are handled in turn. With two rows, the first batch holds row 1's create and
            // board commands, followed by row 2's.
            firstOperation.add(operation);

            // 2.1  工作单板参数
            if (rParams[i].getParam("wprotectionGroupUnit") != null) {
                // The four board blocks differ only in their key prefix (w, p, cw, dw). When the
                // prefixed protectionGroupUnit key is present, the matching prefixed neId, slotId,
                // boardType, portId and pathId keys must all be present too.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("wprotectionGroupUnit").getValue());

                part = wdmInput.getPart("returnNeId");
                // returnNeId comes from the board's own prefixed neId key, while the neId part
                // always holds the row's neId.
                part.setValue(rParams[i].getParam("wneId").getValue());

                part = wdmInput.getPart("slotId");
                part.setValue(rParams[i].getParam("wslotId").getValue());

                part = wdmInput.getPart("boardType");
                part.setValue(rParams[i].getParam("wboardType").getValue());

                part = wdmInput.getPart("portId");
                part.setValue(rParams[i].getParam("wportId").getValue());

                part = wdmInput.getPart("pathId");
                part.setValue(rParams[i].getParam("wpathId").getValue());

                firstOperation.add(operation);
            }

            // 2.2  保护单板参数
            if (rParams[i].getParam("pprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("pprotectionGroupUnit").getValue());

                part = wdmInput.getPart("returnNeId");
                part.setValue(rParams[i].getParam("pneId").getValue());

                part = wdmInput.getPart("slotId");
                part.setValue(rParams[i].getParam("pslotId").getValue());

                part = wdmInput.getPart("boardType");
                part.setValue(rParams[i].getParam("pboardType").getValue());

                part = wdmInput.getPart("portId");
                part.setValue(rParams[i].getParam("pportId").getValue());

                part = wdmInput.getPart("pathId");
                part.setValue(rParams[i].getParam("ppathId").getValue());

                firstOperation.add(operation);
            }

            // 2.3  CW工作单板参数
            if (rParams[i].getParam("cwprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("cwprotectionGroupUnit").getValue());

                part = wdmInput.getPart("returnNeId");
                part.setValue(rParams[i].getParam("cwneId").getValue());

                part = wdmInput.getPart("slotId");
                part.setValue(rParams[i].getParam("cwslotId").getValue());

                part = wdmInput.getPart("boardType");
                part.setValue(rParams[i].getParam("cwboardType").getValue());

                part = wdmInput.getPart("portId");
                part.setValue(rParams[i].getParam("cwportId").getValue());

                part = wdmInput.getPart("pathId");
                part.setValue(rParams[i].getParam("cwpathId").getValue());

                firstOperation.add(operation);
            }

            // 2.4  CCW工作单板参数
            if (rParams[i].getParam("dwprotectionGroupUnit") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_PROTPAIR_BDPARA");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionGroupUnit");
                part.setValue(rParams[i].getParam("dwprotectionGroupUnit").getValue());

                part = wdmInput.getPart("returnNeId");
                part.setValue(rParams[i].getParam("dwneId").getValue());

                part = wdmInput.getPart("slotId");
                part.setValue(rParams[i].getParam("dwslotId").getValue());

                part = wdmInput.getPart("boardType");
                part.setValue(rParams[i].getParam("dwboardType").getValue());

                part = wdmInput.getPart("portId");
                part.setValue(rParams[i].getParam("dwportId").getValue());

                part = wdmInput.getPart("pathId");
                part.setValue(rParams[i].getParam("dwpathId").getValue());

                firstOperation.add(operation);
            }

            // 3.2修改恢复模式命令
            if (rParams[i].getParam("revertiveMode") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("revertiveMode");
                part.setValue(rParams[i].getParam("revertiveMode").getValue());

                // wtrTime must be present whenever revertiveMode is, because it is read without a
                // null check.
                part = wdmInput.getPart("wtrTime");
                part.setValue(rParams[i].getParam("wtrTime").getValue());

                secondOperation.add(operation);
            }

            // 3.3 延迟时间
            operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
            // Unlike the other second-batch commands, delay time is always sent. Protection type 6
            // gives one command for unit 4 using cdelayTime. Any other type gives two commands,
            // unit 1 with pdelayTime and unit 2 with wdelayTime, so type 1 adds two delay commands
            // per row. A non-numeric protectionType throws NumberFormatException out of the
            // method, and both batches are discarded.
            if (Integer.parseInt(proType) == 6)
            {
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionUnit");
                // For type 6 the group gets only this C-side delay command, with no P-side or
                // W-side delay.
                part.setValue("4");// 4--C侧

                part = wdmInput.getPart("delayTime");
                part.setValue(rParams[i].getParam("cdelayTime").getValue());

                secondOperation.add(operation);
            }
            else
            {
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionUnit");
                part.setValue("1");// 1--P侧

                part = wdmInput.getPart("delayTime");
                part.setValue(rParams[i].getParam("pdelayTime").getValue());

                secondOperation.add(operation);

                // A further Operation is obtained for the W side instead of editing the one just
                // added, which is still referenced by secondOperation.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");

                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("protectionUnit");
                part.setValue("2");// 2--W侧

                part = wdmInput.getPart("delayTime");
                part.setValue(rParams[i].getParam("wdelayTime").getValue());

                secondOperation.add(operation);
            }

            // 3。4设置SD状态 (NSCMD_PPS_SET_SDFLAG)
            if (rParams[i].getParam("SDEnable") != null) {
                // The SD flag, confirm time, switch type and APS channel commands each depend on
                // their own key being present and copy only that one value.
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("SDEnable");
                part.setValue(rParams[i].getParam("SDEnable").getValue());

                secondOperation.add(operation);
            }

            // 3.5设置确信时间
            if (rParams[i].getParam("switchDectTime") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_CONFIRMTIME");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("switchDectTime");
                part.setValue(rParams[i].getParam("switchDectTime").getValue());

                secondOperation.add(operation);
            }

            // 3.6设置倒换类型
            if (rParams[i].getParam("switchType") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SWITCHTYPE");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                part = wdmInput.getPart("switchType");
                part.setValue(rParams[i].getParam("switchType").getValue());

                secondOperation.add(operation);
            }

            //3.7   APS通道号的修改
            if (rParams[i].getParam("apsChannel") != null) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_MFASNUM");
                wdmInput = operation.getInput();

                part = wdmInput.getPart("neId");
                part.setValue(rParams[i].getParam("neId").getValue());

                part = wdmInput.getPart("groupId");
                part.setValue(String.valueOf(protectionGroupId));

                // Both the input key and the part name are apsChannel, although the command name
                // is NSCMD_PPS_SET_MFASNUM.
                part = wdmInput.getPart("apsChannel");
                part.setValue(rParams[i].getParam("apsChannel").getValue());

                secondOperation.add(operation);
            }
        }// end for

        // Index 0 must stay the first batch and index 1 the second, because create and board
        // commands have to come before the delay-time commands.
        allOperation.add(firstOperation);
        allOperation.add(secondOperation);
        return allOperation;

    }
}
