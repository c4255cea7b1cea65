/*
 * Exports an XPIC Span configuration as one script command. doExport returns 0 without exporting
 * unless the NE is of type 0x5f, or supports the RTN905 hop-management attribute. Even then, it
 * passes the export to the base handler only for shelf types 0x12 and 0x19. The base handler then
 * calls constructScriptCmd and addComment.
 */
package com.huawei.nglct.nemgr.rtn.xpic;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;

/**
 * XPIC Span脚本导出处理类
 */
public class TEXpicSpanScriptHandler extends TEAbstractXpicScriptHandler
{
    
    private static final String DIRECTION_H = "H";
    
    private static final String DIRECTION_V = "V";
    
    public static final int INVALID_VALUE = -1;
    
    
    @Override
    public int doExport(int neID, int item)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (ne.getNEType() != 0x5f
                && !TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_RTN_CFG_HOPMGR", "TE_ATTR_RTN_HOPMGR_IS_RTN905"))
        {
            return 0;
        }
        if (ne.getShelfType() == 0x12 || ne.getShelfType() == 0x19)
        {
            return super.doExport(neID, item);
        }
        return 0;
    }
    
    /**
     * 只构造1行脚本命令。
     */

    protected TEScriptCmd[] constructScriptCmd(TEWebLCTRtnXpicGroupMOPO mo, int item)
    {
        // The array always has one slot, and that slot holds null when newScriptCmd returns null.
        TEScriptCmd[] cmds = new TEScriptCmd[1];
        cmds[0] = newScriptCmd(mo, item);
        return cmds;
    }
    
    /**
     * 添加备注信息
     */
    protected void addComment(int neID, int item)
    {
        TEScriptOperationMgr.getInstance().writeComment(neID, item, "// XPIC Span");
    }
    
    private TEScriptCmd newScriptCmd(TEWebLCTRtnXpicGroupMOPO mo, int item)
    {
        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(item);
        // The group id is always written as "1".
        cmd.addPara("group_id", "1", false, false);
        StringBuilder sb = new StringBuilder();
        // Exactly one polarisation must be configured, and the other slot holds INVALID_VALUE. The
        // board parameter is "slot-255-port"; for example, V slot 3 and V port 1 give "3-255-1"
        // with polarization V.
        if (mo.getHSlotID() == INVALID_VALUE)
        {
            sb.append(mo.getVSlotID()).append("-"); // slot
            sb.append("255").append("-"); // side
            sb.append(mo.getVPortID()); // port
            cmd.addPara("polarization", DIRECTION_V, false, true);
        }
        else if (mo.getVSlotID() == INVALID_VALUE)
        {
            sb.append(mo.getHSlotID()).append("-"); // slot
            sb.append("255").append("-"); // side
            sb.append(mo.getHPortID()); // port
            cmd.addPara("polarization", DIRECTION_H, false, true);
        }
        else
        {
            // When both H and V slots are set, no command is built.
            return null;
        }
        cmd.addPara("board", sb.toString(), true, false);
        return cmd;
    }
    
}
