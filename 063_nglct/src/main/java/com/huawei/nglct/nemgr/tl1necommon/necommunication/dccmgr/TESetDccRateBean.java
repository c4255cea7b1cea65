/*
 * Adapts TL1 operations and error rows for DCC AIDs. changeMod2 rewrites the operation when the
 * AID prefix is DCC. addErrorParam reads the AID from an error row and adds, in order, subrack,
 * board type, board name, port, port name and path parameters. A failed parse logs and skips only
 * the fields that depend on it.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TESetDccRateBean extends TETL1NEExplorerBean
{
	/**
	 * Uses the inherited neid. When the first AID part is DCC in any letter case, it sets mod1 to
	 * DCC and the command name to ED-DCC; other AIDs leave the operation unchanged.
	 */
	protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String aidstr = rowparams.getParam("AID").getValue();
        String[] aidarr = TETL1CommonUtil.parseAID(aidstr, neid);
        if (aidarr[0].equalsIgnoreCase("DCC"))
        {
            tl1Operation.setMod1("DCC");
            tl1Operation.setName("ED-DCC");
        }
    }
    
    /**
     * The neid parameter shadows the inherited field of the same name.
     */
    public void addErrorParam(int neid, RowErrors rowError)
    {
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        Param param = null;
        int shelfID = 0;
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        // nename is added only when the row already carries an neid parameter.
        if (null != rowError.getParam("neid"))
        {
            param = new Param("nename", neObj.getNEName());
            rowError.addParam(param);
        }
        if (null != rowError.getParam("AID"))
        {
            try
            {
                String[] aid = TETL1CommonUtil.parseAID(rowError.getParam("AID")
                        .getValue(), neid);
                // The second AID part is the shelf, so shelf 2 adds the value Subrack2; a
                // non-numeric shelf logs the error and skips this parameter.
                shelfID = Integer.parseInt(aid[1]);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                shelfID = -1;
            }
            if (shelfID != -1)
            {
                param = new Param("subrackID", "Subrack" + shelfID);
                rowError.addParam(param);
            }
            
            try
            {
                slotid = TETL1CommonUtil.getNMSlotStr(rowError.getParam(
                        "AID").getValue(), neid);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                slotid = -1;
            }
            if (slotid != -1)
            {
                // An existing non-numeric boardtype value is overwritten with the configured board
                // type, and a missing one is added from the configuration.
                if (null != rowError.getParam("boardtype"))
                {
                    try
                    {
                        boardtype = Integer
                                .parseInt(rowError.getParam("boardtype")
                                        .getValue());
                    }
                    catch (NumberFormatException e)
                    {
                        boardtype = TEConfigurationDataMgr.getInstance()
                                .getBoardType(neid, slotid);
                        rowError.getParam("boardtype").setValue(
                                boardtype + "");
                    }
                }
                else
                {
                    boardtype = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    rowError.addParam(param);
                }
                String boardName = TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(neid, boardtype);
                // The board name is added as the shelf-slot name, a dash and the board name, and
                // only when the name does not contain UNKNOWN.
                if (boardName.indexOf("UNKNOWN") == -1)
                {
                	String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
                    param = new Param("boardname", showSlot + "-" + boardName);
                    rowError.addParam(param);
                }
            }
            
            try
            {
                String aidvar=rowError.getParam("AID").getValue();
                String[] aidParts = TETL1CommonUtil.parseAID(aidvar,neid);
                // A port needs at least four AID parts and a fourth part other than ALL. An AID
                // containing DCC anywhere takes part 3 literally, while other AIDs go through
                // getNMPortNOFromAidStruct. Any exception in this block sets the port to -1.
                if((aidParts.length>3) && (!aidParts[3].equals("ALL")))
                {
                    if (aidvar.indexOf("DCC") != -1)
                    {
                        port = Integer.parseInt(aidParts[3]);
                    }
                    else
                    {
                        port = TETL1CommonUtil.getNMPortNOFromAidStruct(aidvar, neid);
                    }
                }
                else
                {
                    port = -1;
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            if (port != -1)
            {
                param = new Param("portid", String.valueOf(port));
                rowError.addParam(param);
                
                String[] aidParts = TETL1CommonUtil.parseAID(rowError.getParam("AID").getValue(),neid);
                if (aidParts[3].equalsIgnoreCase("ALL"))
                {
                    return;
                }
                
                // Uses the slot resolved earlier, which may be -1 if slot parsing failed; the path
                // ID is added only when aidParts has a fifth part.
                String portName = TETL1CommonUtil.getPortNameFromNEPort(aidParts[0],slotid,Integer.parseInt(aidParts[3]),neid);
                param = new Param("portname", portName);
                rowError.addParam(param);
                
                // pathid is the raw fifth part; for example, parts DCC, 1, 5, 2, 3 give portid 2
                // and pathid 3.
                if (aidParts.length <= 4)
                {
                    return;
                }
                param = new Param("pathid", aidParts[4]);
                rowError.addParam(param);                
            }
        }
    }
}
