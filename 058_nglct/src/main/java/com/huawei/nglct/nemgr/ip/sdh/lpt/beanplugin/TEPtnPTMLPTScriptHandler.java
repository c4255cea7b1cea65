/*
 * Exports one network element's P2M LPT records as script commands. doExport looks up the element
 * and fetches its records through TEPtnLPTUtil.getPTNPTMLPTList. It then writes a single comment
 * header and one command per record through TEScriptOperationMgr. constactPTMLPT builds each root
 * command from the root type, the three root parameters and the leaf type, and nests the per-leaf
 * commands that constractLeafLPTScript builds. doImport ignores its input and returns 0.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTLeafMOPO;
import com.huawei.nglct.po.embeddednemgrmo.lpt.TEPTNPTMLPTMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * This class is for ptmlpt script handler.
 */
public class TEPtnPTMLPTScriptHandler implements TEScriptHandler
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
        // A missing element is only logged at info level and returns 0, the same code a successful
        // export gives, so callers cannot tell the two apart by the result.
        if (ne == null)
        {
            String tipStr = "TEPtnPTMLPTScriptHandler NE is Not Exist!";
            tipStr = tipStr + String.format("[neID:%d]", neId);
            TELogFactory.getE2ELogger().info(tipStr);
            return result;
        }

        List<TEPTNPTMLPTMOPO> list = TEPtnLPTUtil.getPTNPTMLPTList(neId);
        // A null or empty list returns before the comment header is written, so an element without
        // P2M LPTs adds nothing at all to the script.
        if (null == list || list.isEmpty())
        {
            // there is no lpt, do not export *ptmlpt cmd
            return result;
        }

        // set comment
        TEScriptOperationMgr.getInstance().writeComment(neId, targetItemID, "// PTN P2M LPT");

        TEScriptCmd cmd = null;
        int len = list.size();
        // Writing stops at the first non-zero result from writeCommand, and that result is
        // returned; commands already written stay written, e.g. if the third of five fails, the
        // first two remain in the script.
        for (int i = 0; i < len; i++)
        {
            cmd = constactPTMLPT(list.get(i), targetItemID);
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
     * constact ptmlptcmd
     *
     * @param ptmlptmopo :data to be exported
     * @param item :id of the command script.
     * @return TEScriptCmd :abstraction of command
     */
    public TEScriptCmd constactPTMLPT(final TEPTNPTMLPTMOPO ptmlptmopo, final int item)
    {
        TEScriptCmd cmd = new TEScriptCmd();

        // The command code is the target item id, and every leaf sub-command gets the same code.
        cmd.setCmdCode(item);
        cmd.addPara("roottype", ptmlptmopo.getRootType(), false, false);
        cmd.addPara("rootpara1", String.valueOf(ptmlptmopo.getRootPara1()), false, false);
        cmd.addPara("rootpara2", String.valueOf(ptmlptmopo.getRootPara2()), false, false);
        cmd.addPara("rootpara3", String.valueOf(ptmlptmopo.getRootPara3()), false, false);
        cmd.addPara("leaftype", ptmlptmopo.getLeafType(), false, false);
        // Unlike the other parameters, "leaf" holds a list of sub-commands, one per leaf record,
        // rather than a string value.
        cmd.addPara("leaf", constractLeafLPTScript(ptmlptmopo, item));

        return cmd;
    }

    private List<TEScriptCmd> constractLeafLPTScript(final TEPTNPTMLPTMOPO ptmlptmopo, final int item)
    {
        // Each leaf becomes its own command carrying only its three leaf parameters, because the
        // leaf type is already stated once on the parent; the list is presized to the number of
        // leaves.
        List<TEScriptCmd> list = new ArrayList<TEScriptCmd>(ptmlptmopo.getPtmLptLeafList().size());
        TEPTNPTMLPTLeafMOPO leafmopo = null;
        TEScriptCmd cmd = null;
        Iterator<TEPTNPTMLPTLeafMOPO> iterator = ptmlptmopo.getPtmLptLeafList().iterator();
        while (iterator.hasNext())
        {
            leafmopo = iterator.next();
            cmd = new TEScriptCmd();

            cmd.setCmdCode(item);

            cmd.addPara("leafpara1", String.valueOf(leafmopo.getLeafpara1()), false, false);
            cmd.addPara("leafpara2", String.valueOf(leafmopo.getLeafpara2()), false, false);
            cmd.addPara("leafpara3", String.valueOf(leafmopo.getLeafpara3()), false, false);

            list.add(cmd);
        }

        return list;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.cbb.script.TEScriptHandler#doImport(int, int, java.util.List)
     */
    @Override
    public int doImport(final int neId, final int itemID, final List<TEScriptCmd> cmdList)
    {
        // Import is a no-op: the command list is ignored and 0 is returned.
        return 0;
    }
}
