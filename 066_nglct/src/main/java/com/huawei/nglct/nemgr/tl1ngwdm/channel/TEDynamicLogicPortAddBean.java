/*
 * Builds the TL1 commands that add a dynamic logic port from table rows, and records the port once
 * the NE accepts the command. convertToTL1Operation resolves the command names and asks
 * changesSubMod2 whether to skip or rename each command for the current row. It then fills the
 * command's blocks, and the inherited filling calls convertPartValue for each part. changesSubMod2
 * writes the workMode field and convertPartValue later reads it for TYPE, so for a given row the
 * rename step must run before filling. handleMessage reads the first command's completion code
 * and, on success, adds the slot and port to the configuration data before delegating to the
 * superclass.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * Dynamic LogicPort Add TL1 Command Conversion Bean.
 * 
 */
public class TEDynamicLogicPortAddBean extends TETL1NEExplorerBean
{
    /** The work mode of the dynamic board. */
    private String workMode;

    /**
     * Constructor.
     */
    public TEDynamicLogicPortAddBean()
    {
        // With the inherited flag false, a command is kept only when both its stag and message
        // blocks fill completely.
        msgBlockFlag = false;
    }

    /**
     * Returns one filled operation per row and command that passes changesSubMod2, in row order
     * and then command order.
     */
    @Override
    public ArrayList convertToTL1Operation(SubFunc subfunc, Datainterface inputData,
            TL1Definitions tl1Definitions, ArrayList tl1OperNameList)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = null;
        InMsg inputMsg = null;
        int rowlen;
        int len;
        RowParams rowparams = null;
        ArrayList tl1List = tl1OperNameList;
        String tl1Mod2 = null;
        // Without an explicit name list, each Qx mapping content of the subfunction is reduced to
        // its command name, keeping mapping order.
        if (null == tl1OperNameList)
        {
            tl1List = new ArrayList();
            len = subfunc.getQxMappingCount();
            for (int i = 0; i < len; i++)
            {
                tl1Mod2 = TETL1CommonUtil.getTL1CmdMod2(subfunc.getQxMapping(i).getContent());
                tl1List.add(tl1Mod2);
            }
        }
        int size;
        boolean fillComplete = false;
        rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            size = tl1List.size();
            for (int i = 0; i < size; i++)
            {
                tl1Operation = tl1Definitions.getTL1Operation((String) tl1List.get(i));

                if (changesSubMod2(tl1Operation, rowparams))
                {
                    curTL1Operation = tl1Operation;
                    if (null != tl1Operation)
                    {
                        inputMsg = tl1Operation.getInMsg();
                        // An operation with no input message needs no filling and is added as it
                        // is.
                        if (null == inputMsg)
                        {
                            tl1OperList.add(tl1Operation);
                        }
                        else
                        {
                            tl1Operation.clearCmdFaultInfo();
                            // The message block is filled only when the stag block filled
                            // completely, so a failed stag fill leaves fillComplete false.
                            fillComplete = fillStagBlock(rowparams, inputMsg.getStagBlock());
                            if (fillComplete)
                            {
                                fillComplete = fillMsgBlock(rowparams, inputMsg.getMsgBlock());
                            }
                            if (msgBlockFlag || fillComplete)
                            {
                                tl1OperList.add(tl1Operation);
                            }
                        }
                    }
                }
            }
        }
        return tl1OperList;
    }

    /**
     * Change the CMDMOD2 of the TL1 command according to the row parameters.
     * 
     * @param tl1Operation TL1Operation.
     * @param rowparams the parameter.
     * @return false if the command is to be skipped for this row, otherwise true.
     */
    protected boolean changesSubMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String mod2 = rowparams.getParam("cmdmode2").getValue();
        // Rows whose Flag is "2" never get the EQPT command and always have workMode cleared
        // further down.
        boolean isSecond = rowparams.getParam("Flag").getValue().equals("2");
        if (isSecond && tl1Operation.getMod1().equals("EQPT"))
        {
            return false;
        }
        String neid = rowparams.getParam("neID").getValue();
        String slotid = rowparams.getParam("slotId").getValue();
        TEConfigurationDataMgr confData = TEConfigurationDataMgr.getInstance();
        // The board type is looked up from the row's NE and slot numbers and is only used to force
        // the CLIENT variant below.
        int boardType = confData.getBoardType(Integer.parseInt(neid), Integer.parseInt(slotid));

        if (tl1Operation.getName().equals("ED-DYNPORT") && mod2 != null)
        {
            // For NE type 0x42 a "Line OCH" row keeps the command unrenamed and leaves workMode as
            // it was.
            if (neType == 0x42 && mod2.equals("Line OCH"))
            {
                return true;
            }

            // Traced: "Line OCH" gives workMode LINE and name ED-OCH. "Line OC" gives ED-OC, with
            // LINE only when the version check passes. Plain "OC" or "OCH" gives CLIENT when that
            // check passes.
            if (mod2.equals("Line OCH"))
            {
                workMode = "LINE";
                mod2 = "OCH";
            }
            else if (mod2.equals("Line OC"))
            {
                if (isSupFilterTypeVersion())
                {
                    workMode = "LINE";
                }
                mod2 = "OC";
            }
            else if ((mod2.equalsIgnoreCase("OC") || mod2.equalsIgnoreCase("OCH"))
                    && isSupFilterTypeVersion())
            {
                workMode = "CLIENT";
            }

            // This board type overrides the mapped value, so the command becomes ED-CLIENT.
            if (boardType == 0x8E0)
            {
                mod2 = "CLIENT";
            }

            // Clearing workMode makes convertPartValue refuse the TYPE part for this row.
            if (isSecond)
            {
                workMode = null;
            }

            // The operation object itself is renamed, so both its first modifier and its name
            // change.
            tl1Operation.setMod1(mod2);
            tl1Operation.setName("ED-" + mod2);
        }

        return true;
    }

    /**
     * Check whether the NE version supports the work mode TYPE parameter.
     * 
     * @return boolean.
     */
    private boolean isSupFilterTypeVersion()
    {
        // The NE comes from the inherited neid, and the second dot-separated field of its host
        // version picks out releases that lack support.
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        String version = ne.getHostVersion();
        String[] ver = version.split("\\.");
        if (neType == 0x42)
        {
            return false;
        }
        if (neType == 0x46)
        {
            if (ver[1].equals("70"))
            {
                return false;
            }
        }
        else if (neType == 0x47 || neType == 0x49 || neType == 0x4b)
        {
            if (ver[1].equals("71"))
            {
                return false;
            }
        }
        // String.compareTo compares the version text character by character, not numerically,
        // against the dotted threshold built from the four fields.
        return version.compareTo(StringUtil.concatStringWithDot("5", "51", "06", "10")) >= 0;
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Returns true only when this method set the part's value, and false for parts it does not
        // handle or when the needed row value is missing.
        boolean flag = false;
        Param slotIDParam = null;
        Param portIDaram = null;

        // Substitute AID.
        if (part.getName().equalsIgnoreCase("AID"))
        {
            // The AID is "SLOT-", the NE shelf and slot text converted from the row's NM slot
            // number, then "-" and the port id.
            StringBuffer sb = new StringBuffer();
            sb.append("SLOT-");
            slotIDParam = rowparams.getParam("slotid");
            portIDaram = rowparams.getParam("portId");
            if (slotIDParam == null || portIDaram == null)
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(portIDaram.getValue());
            part.setValue(sb.toString());
            flag = true;
        }

        // Substitute OCAID.
        if (part.getName().equalsIgnoreCase("OCAID"))
        {
            // OCAID has the same layout as the AID but begins with "FAC-".
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");
            slotIDParam = rowparams.getParam("slotid");
            portIDaram = rowparams.getParam("portId");
            if (slotIDParam == null || portIDaram == null)
            {
                return false;
            }
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(portIDaram.getValue());
            part.setValue(sb.toString());

            flag = true;
        }
        else if (part.getName().equalsIgnoreCase("TYPE"))
        {
            // Without a work mode from changesSubMod2 the TYPE part stays unfilled.
            if (workMode == null || workMode.equals(""))
            {
                return false;
            }
            part.setValue(workMode);
            flag = true;
        }
        // Substitute PROVTYPE.
        else if (part.getName().equalsIgnoreCase("PROVTYPE"))
        {
            Param portTypeParam = rowparams.getParam("portType");
            if (portTypeParam == null || portTypeParam.getValue() == null)
            {
                return false;
            }
            // The "Line " prefix is stripped, so "Line OC" becomes "OC", and other port types pass
            // through unchanged.
            if (portTypeParam.getValue().equals("Line OCH"))
            {
                part.setValue("OCH");
            }
            else if (portTypeParam.getValue().equals("Line OC"))
            {
                part.setValue("OC");
            }
            else
            {
                part.setValue(portTypeParam.getValue());
            }
            flag = true;
        }
        // Substitute PLDTYPE.
        else if (part.getName().equalsIgnoreCase("PLDTYPE"))
        {
            Param pldTypeParam = rowparams.getParam("speedLevel");
            // A speed level of "-" counts as no value, so PLDTYPE is left unfilled.
            if (pldTypeParam == null || pldTypeParam.getValue() == null
                    || pldTypeParam.getValue().equals("-"))
            {
                return false;
            }
            part.setValue(pldTypeParam.getValue());
            flag = true;
        }
        return flag;
    }

    /**
     * Record the added logic port when the TL1 command succeeds, then handle the returned info.
     * 
     * @param neid NE ID.
     * @param tl1OperList TL1Operation List.
     * @param subfunc subFunction.
     * @param filterErrCodeList error code list to be filtered.
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc,
            ArrayList filterErrCodeList)
    {
        TL1Operation portOperation = (TL1Operation) tl1OperList.get(0);
        int code;
        // A command with no output message is treated as successful, with code 0.
        if (portOperation.getOutMsgCount() == 0)
        {
            code = 0;
        }
        else
        {
            code = portOperation.getOutMsg(0).getFault().getCompletionCode();
        }
        if (code == 0)
        {
            // The port is taken from the first AID part of the sent command, not from the NE
            // reply, and the port number is read from the fourth field of the parsed AID.
            String aid = portOperation.getInMsg().getStagBlock().getAID().getPart(0).getValue();
            String[] aids = TETL1CommonUtil.parseAID(aid, neid);
            int slotid = TETL1CommonUtil.getNMSlotStr(aid, neid);
            int portid = Integer.parseInt(aids[3]);
            // Registering the port keeps the configuration data in step with the NE after a
            // successful add.
            TEConfigurationDataMgr.getInstance().addLogicPort(neid, slotid, portid);
        }
        // The superclass handles the reply whether or not the add succeeded.
        super.handleMessage(neid, tl1OperList, subfunc, filterErrCodeList);
    }

}
