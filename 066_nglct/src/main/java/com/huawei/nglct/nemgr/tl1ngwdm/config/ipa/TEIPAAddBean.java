/*
 * Builds the TL1 commands that add an IPA configuration to a network element.
 * convertToTL1Operation takes each data row and walks it through each command template in turn.
 * changeMod2BySub can rename or drop a template, and fillStagBlock and fillMsgBlock then fill its
 * input blocks; this class's convertPartValue supplies the IPA-specific part values. The ramanAid
 * field carries state between commands and rows: it is set only when a RAMANBID part is converted,
 * and it is read by changeMod2BySub and by the AID part. After the row loop, row 0 may add one
 * ENT-IPA-ASTDECT command for each detect board it lists.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;

public class TEIPAAddBean extends TETL1NEExplorerBean {
    public TEIPAAddBean() {
        bQueryAidAndType = true;
        // With msgBlockFlag true, convertToTL1Operation keeps every command that has an input
        // message, even when filling its blocks does not complete.
        msgBlockFlag = true;
    }

    /**
     * Raman facility AID in the form "FAC-<shelf-slot>-1", set when a RAMANBID part is converted.
     * It is never reset, so a later row reuses the last value. While it is empty, ED-ALMTH-MOD2 is
     * dropped.
     */
    String ramanAid = "";

    // 动态修改ED-ALMTH-MOD2的命令
    protected TL1Operation changeMod2BySub(TL1Operation tl1Operation, RowParams rowparams) {
        // Only ED-ALMTH-MOD2 is rewritten; every other template is returned unchanged.
        if (tl1Operation.getName().equals("ED-ALMTH-MOD2")) {
            boolean flag = false;
            // No raman AID has been converted yet, so there is nothing to address and the command
            // is dropped.
            if (ramanAid.equals("")) {
                tl1Operation = null;
                return tl1Operation;
            }
            // The mod2 list for the raman AID is split on "|"; for example "X|WDM" gives [X, WDM],
            // and the WDM entry renames the command to ED-ALMTH-WDM with mod2 WDM.
            String mod2 = aidAndTypeList.getMod2(neid, ramanAid);
            List actTypesList = TETL1CommonUtil.parseString(mod2, "|");
            int n = actTypesList.size();
            for (int i = 0; i < n; i++) {
                String mod2Value = (String) actTypesList.get(i);
                if (mod2Value.equals("WDM")) {
                    tl1Operation.setMod2(mod2Value);
                    tl1Operation.setName("ED-ALMTH-" + mod2Value);
                    flag = true;
                }
            }
            // The command survives only if a WDM entry was found and the row carries a DOWNTH
            // parameter; otherwise null tells the caller to skip it.
            if (!flag || rowparams.getParam("DOWNTH") == null) {
                tl1Operation = null;
            }
            return tl1Operation;
        }
        return tl1Operation;
    }

    /**
     * 将IPA板卡数据移取分发网元命令需要的格式。
     * 
     * @param subfunc 分发命令的模版名称
     * @param inputData 配置数据
     * @param tl1Definitions 命令对象管理类
     * @param tl1OperNameList 命令名称列表
     * @return ArrayList 组装好的TL1命令对象列表。
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData, TL1Definitions tl1Definitions,
            ArrayList tl1OperNameList) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        // Without an explicit name list, the subfunction's Qx mapping contents are used, in
        // mapping order.
        if (null == tl1OperNameList) {
            tl1List = new ArrayList();
            int len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++) {
                tl1List.add(subfunc.getQxMapping(i).getContent());
            }
        }
        boolean fillComplete = false;
        int rowlen = businessparams.getRowParamsCount();
        // The output is row-major: all templates for row 0, then all templates for row 1, and so
        // on.
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            int size = tl1List.size();
            for (int i = 0; i < size; i++) {
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));
                tl1Operation = changeMod2BySub(tl1Operation, rowparams);
                curTL1Operation = tl1Operation;
                // A null here means changeMod2BySub dropped the template for this row.
                if (null != tl1Operation) {
                    inputMsg = tl1Operation.getInMsg();
                    // A command with no input message has nothing to fill and is added as is.
                    if (null == inputMsg) {
                        tl1OperList.add(tl1Operation);
                    } else {
                        // Fault info from an earlier fill of this template is cleared before the
                        // blocks are refilled.
                        tl1Operation.clearCmdFaultInfo();
                        // The message block is filled only if the stag block filled completely.
                        fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                        if (fillComplete) {
                            fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                        }
                        if (msgBlockFlag || fillComplete) {
                            tl1OperList.add(tl1Operation);
                        }
                    }
                }
            }
        }

        // 监测盘命令
        Param paramDec = businessparams.getRowParams(0).getParam("addDetectBoard");
        // Detect-board commands are driven by row 0's addDetectBoard value. They are filled from
        // row 0 as well.
        if (paramDec != null && !paramDec.getValue().equals("")) {
            // The ENT-IPA-ASTDECT template is cloned once for each detect board in
            // createIPADecOperList.
            tl1Operation = tl1Definitions.getTL1Operation("ENT-IPA-ASTDECT");
            ArrayList decOperList = createIPADecOperList(businessparams.getRowParams(0), tl1Operation);
            tl1OperList.addAll(decOperList);
        }
        return tl1OperList;
    }

    /**
     * 组装IPA监测盘TL1 命令
     * 
     * @param rowparams --Datainterface 中 增加IPA的数据
     * @param tl1Operation -–模版命令
     * @return OperList 返回组装好的命令列表
     * @see [类、类#方法、类#成员]
     */
    private ArrayList createIPADecOperList(RowParams rowparams, TL1Operation tl1Operation) {
        ArrayList list = new ArrayList();
        String slotid = "";
        String port = "";
        // The value is a comma-separated list of "slot-port" pairs. For example, "3-1,5-2" yields
        // two commands, whose ASTDECT AIDs are built from slot 3 port 1 and slot 5 port 2.
        String[] boardStrs = rowparams.getParam("addDetectBoard").getValue().split(",");

        int len = boardStrs.length;
        for (int i = 0; i < len; i++) {
            String[] boardStr = boardStrs[i].split("-");
            slotid = boardStr[0];
            port = boardStr[1];
            // Each entry gets its own clone, so the ASTDECT values set on different commands do
            // not overwrite one another.
            TL1Operation oper = (TL1Operation) tl1Operation.clone();
            // The stag block of every clone is filled from the same row. An entry whose stag fill
            // fails gets no command.
            boolean fillComplete = fillStagBlock(rowparams, oper.getInMsg().getStagBlock());
            if (fillComplete) {
                String aid = TETL1CommonUtil.getAIDFromPort(neid, slotid, port, "");
                oper.getInMsg().getMsgBlock().getPart("ASTDECT").setValue(aid);
                list.add(oper);
            }
        }
        return list;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        boolean flag = true;
        // DECT becomes "FAC-<shelf-slot>-<port>" from the alarm slot and port, with the row's neid
        // used to convert the slot; a slot of "0" becomes the literal "NULL". If any of the three
        // parameters is missing, false is returned.
        if (part.getName().equalsIgnoreCase("DECT")) {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("alarmSlotid");
            Param portParam = rowparams.getParam("alarmPort");
            Param neidParam = rowparams.getParam("neid");
            if ((slotIDParam == null) || (portParam == null) || (neidParam == null)) {
                return false;
            }
            if (slotIDParam.getValue().equals("0")) {
                part.setValue("NULL");
            } else {
                String shelfSlotID =
                        TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),
                                Integer.parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }
        } else if (part.getName().equalsIgnoreCase("OPRT")) {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            Param slotIDParam = rowparams.getParam("ctlSlotid");
            Param portParam = rowparams.getParam("ctlPort");
            Param neidParam = rowparams.getParam("neid");
            if ((slotIDParam == null) || (portParam == null) || (neidParam == null)) {
                return false;
            }
            if (slotIDParam.getValue().equals("0")) {
                part.setValue("NULL");
            } else {
                String shelfSlotID =
                        TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neidParam.getValue()),
                                Integer.parseInt(slotIDParam.getValue()));
                sb.append(shelfSlotID);
                sb.append("-").append(portParam.getValue());
                part.setValue(sb.toString());
            }
        } else if (part.getName().equalsIgnoreCase("RAMANOPRT")) {
            Param slotIDParam = rowparams.getParam("raman_aux");
            if (slotIDParam == null) {
                return false;
            }
            // "-" means no board was chosen, so the part is left null; otherwise it becomes
            // "SLOT-<shelf-slot>".
            if (slotIDParam.getValue().equals("-")) {
                part.setValue(null);
            } else {
                String slot = slotIDParam.getValue();
                String value = writeAidFormat(slot, "SLOT");
                part.setValue(value);
            }
        } else if (part.getName().equalsIgnoreCase("ROPOPRT")) {
            Param slotIDParam = rowparams.getParam("raman_rop");
            if (slotIDParam == null) {
                return false;
            }
            if (slotIDParam.getValue().equals("-")) {
                part.setValue(null);
            } else {
                String slot = slotIDParam.getValue();
                String value = writeAidFormat(slot, "SLOT");
                part.setValue(value);
            }
        } else if (part.getName().equalsIgnoreCase("RAMANBID")) {
            Param slotIDParam = rowparams.getParam("raman");
            if (slotIDParam == null) {
                return false;
            }
            if (slotIDParam.getValue().equals("-")) {
                part.setValue(null);
            } else {
                String slot = slotIDParam.getValue();
                String value = writeAidFormat(slot, "SLOT");

                String portValue = writeAidFormat(slot, "FAC");
                ramanAid = portValue + "-1";
                part.setValue(value);
            }
        } else if (part.getName().equalsIgnoreCase("RAMANTID")) {
            Param slotIDParam = rowparams.getParam("ramantid");
            if (slotIDParam == null) {
                return false;
            }
            // RAMANTID is passed through verbatim; both "-" and an empty value leave it null.
            if ((slotIDParam.getValue().equals("-") || (slotIDParam.getValue().equals("")))) {
                part.setValue(null);
            } else {
                String slot = slotIDParam.getValue();
                part.setValue(slot);
            }
        } else if (part.getName().equalsIgnoreCase("AID")) {
            // The AID part receives whatever ramanAid holds at this moment, which is empty if no
            // RAMANBID has been converted yet.
            part.setValue(ramanAid); // 修改ED-ALMTH-MOD2中RAMAN的AID
        } else if (part.getName().equals("RXLOSTH")) {
            Param slotIDParam = rowparams.getParam("ramanAlarmTH");
            if (slotIDParam == null) {
                return false;
            }
            if (slotIDParam.getValue().equals("-")) {
                part.setValue(null);
            } else {
                part.setValue(slotIDParam.getValue());
            }
        } else if (part.getName().equals("RMNALMFLAG")) {
            Param slotIDParam = rowparams.getParam("ramanAlarmEnable");
            if (slotIDParam == null) {
                return false;
            }
            if (slotIDParam.getValue().equals("-")) {
                part.setValue(null);
            } else {
                part.setValue(slotIDParam.getValue());
            }
        } else {
            // Parts not named above are converted by the inherited logic.
            return super.convertPartValue(part, rowparams);
        }
        return flag;
    }

    /**
     * Returns "<index>-<shelf-slot>", for example writeAidFormat("5", "SLOT") gives "SLOT-"
     * followed by the converted ID of slot 5. The field neid is used for the conversion, and a
     * non-numeric slot throws NumberFormatException.
     */
    private String writeAidFormat(String slotID, String index) {
        StringBuffer sb = new StringBuffer();
        sb.append(index);
        sb.append("-");
        String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotID));
        sb.append(shelfSlotID);
        return sb.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.common.TENEMgrInterface#addErrorParam(int,
     * com.huawei.nglct.common.datainterface.RowErrors)
     */
    @Override
    public void addErrorParam(int neid, RowErrors rowError) {
        // Error parameters are filled by the shared TL1 NE utility.
        TETL1NecommonUtil.addErrorParam(neid, rowError);
    }

}
