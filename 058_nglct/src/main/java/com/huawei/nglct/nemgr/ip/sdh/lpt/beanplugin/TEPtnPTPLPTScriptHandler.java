/*
 * Exports one network element's P2P LPT records as script commands. doExport reads the records
 * from the database through TEP2PLPTDBMgr and writes a single comment header. It then writes one
 * flat command per record, which constactPTPLPT builds from the slot, sub card, port, carry type
 * and three carry parameters. doImport ignores its input and returns 0.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEP2PLPTMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * 
 * This class is for ptplpt script handler.
 */
public class TEPtnPTPLPTScriptHandler implements TEScriptHandler
{
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.cbb.script.TEScriptHandler#doExport(int, int)
     */
    @Override
    public int doExport(final int neId, final int targetItemID)
    {
        int result = 0;

        // get ne object
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        // A missing element is only logged and returns 0, the same code as a successful export.
        if (ne == null)
        {
            String tipStr = "TEPtnPTPLPTScriptHandler NE is Not Exist!";
            tipStr = tipStr + String.format("[neID:%d]", neId);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }

        // errRet collects error details from the database read, but only the returned list is
        // examined; a null or empty list ends the export with 0 and no header.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        List<TEP2PLPTMOPO> list = TEP2PLPTDBMgr.getAllP2PLptsFromDB(neId, errRet);
        if (null == list || list.isEmpty())
        {
            // there is no lpt, do not export *lpt command
            return result;
        }

        // set comment
        TEScriptOperationMgr.getInstance().writeComment(neId, targetItemID, "// PTN P2P LPT");

        TEScriptCmd cmd = null;
        int len = list.size();
        // The loop returns on the first non-zero write result, leaving earlier commands in the
        // script.
        for (int i = 0; i < len; i++)
        {
            cmd = constactPTPLPT(list.get(i), targetItemID);
            result = TEScriptOperationMgr.getInstance().writeCommand(neId, targetItemID, cmd);
            if (0 != result)
            {
                // write data failed.
                return result;
            }
        }

        return result;
    }

    /**
     * constact ptplpt cmd
     *
     * @param ptplptmopo :data to be exported
     * @param item :id of the command script.
     * @return TEScriptCmd :abstraction of command
     */
    public TEScriptCmd constactPTPLPT(final TEP2PLPTMOPO ptplptmopo, final int item)
    {
        TEScriptCmd cmd = new TEScriptCmd();

        // The command code is the target item id passed in by doExport.
        cmd.setCmdCode(item);

        // Slot, sub card and port are written under the mainboard, mainsubbd and mainport keys,
        // each converted to its decimal string form.
        cmd.addPara("mainboard", String.valueOf(ptplptmopo.getSlotID()), false, false);
        cmd.addPara("mainsubbd", String.valueOf(ptplptmopo.getSubCardID()), false, false);
        cmd.addPara("mainport", String.valueOf(ptplptmopo.getPortID()), false, false);
        cmd.addPara("carrytype", String.valueOf(ptplptmopo.getCarryType()), false, false);
        cmd.addPara("para1", String.valueOf(ptplptmopo.getParam1()), false, false);
        cmd.addPara("para2", String.valueOf(ptplptmopo.getParam2()), false, false);
        cmd.addPara("para3", String.valueOf(ptplptmopo.getParam3()), false, false);

        return cmd;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.cbb.script.TEScriptHandler#doImport(int, int, java.util.List)
     */
    @Override
    public int doImport(final int neId, final int itemID, final List<TEScriptCmd> cmdList)
    {
        // Import is a no-op that ignores the commands and returns 0.
        return 0;
    }
}
