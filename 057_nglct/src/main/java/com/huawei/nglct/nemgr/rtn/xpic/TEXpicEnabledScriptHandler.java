/*
 * Produces the XPIC enable command for XPIC groups during configuration script export by
 * overriding the export step, the header comment and the command building of
 * TEAbstractXpicScriptHandler. Export is skipped for some NE and shelf type combinations.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;

/**
 * set the xpic_enable value in the script.
 */
public class TEXpicEnabledScriptHandler extends TEAbstractXpicScriptHandler
{

    /**
     * Writes nothing and returns 0 when the shelf type is 18 or 25 and the NE is type 95 or
     * supports the hop-manager attribute; otherwise it delegates to the parent. Since && binds
     * tighter than ||, the condition reads (not 95 and unsupported) or shelf not in {18, 25}.
     */
    @Override
    public int doExport(int neID, int item)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        // RTN 905 type NEs with shelf type 18 or 25 export nothing here
        if (ne.getNEType() != 95 && !TESpecialAttrMgr.getInstance()
                .isNESupport(neID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IS_RTN905")
                || ne.getShelfType() != 18 && ne.getShelfType() != 25)
        {
            return super.doExport(neID, item);
        }

        return 0;
    }

    @Override
    protected void addComment(int neID, int item)
    {
        TEScriptOperationMgr.getInstance().writeComment(neID, item, "// XPIC Enable");
    }

    @Override
    protected TEScriptCmd[] constructScriptCmd(TEWebLCTRtnXpicGroupMOPO mo, int item)
    {
        // Builds one command per group: group_id, xpic_en fixed to enable, and each polarization
        // as slot-255-port. Example: VSlot 3 and VPort 1 give "3-255-1".
        TEScriptCmd[] cmds = new TEScriptCmd[1];
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);

        cmd.addPara("group_id", String.valueOf(mo.getGroupID()), false, false);
        cmd.addPara("xpic_en", "enable", false, false);

        StringBuilder sb = new StringBuilder();
        sb.append(mo.getVSlotID()).append("-");
        sb.append("255").append("-");
        sb.append(mo.getVPortID());
        cmd.addPara("polarization_v", sb.toString(), true, false);

        sb = new StringBuilder();
        sb.append(mo.getHSlotID()).append("-");
        sb.append("255").append("-");
        sb.append(mo.getHPortID());
        cmd.addPara("polarization_h", sb.toString(), true, false);

        cmds[0] = cmd;

        return cmds;
    }
}
