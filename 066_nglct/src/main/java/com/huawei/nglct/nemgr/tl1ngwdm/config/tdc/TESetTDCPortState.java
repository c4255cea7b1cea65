/*
 * Sets the state of a TDC port channel through TL1. changeMod2 builds the command's modifier from
 * the slot, port and channel decoded from the row's AID, and fillMsgBlock fills the message parts
 * through convertPartValue.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TESetTDCPortState extends TETL1NEExplorerBean
{
    public TESetTDCPortState() {
        // Sets the inherited bQueryAidAndType flag for every instance of this class.
        bQueryAidAndType = true;
    }
    @Override
    protected void changeMod2(TL1Operation tl1Oper, RowParams rowparams)
    {
        // The row needs an "AID" whose parsed parts 3 and 4 are integers, the port and the
        // channel.
        String aid = rowparams.getParam("AID").getValue();
        String[] aidarr = TETL1CommonUtil.parseAID(aid, neid);
        int curSlotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
        int curPortID = Integer.parseInt(aidarr[3]);
        int curChannlID = Integer.parseInt(aidarr[4]);
        String mod2 = getMod2(neid, curSlotID, curPortID, curChannlID, "");

        // With a non-empty modifier, mod1 becomes that modifier and the name becomes the command
        // code, a dash and the modifier; an empty or null result leaves the operation unchanged.
        if (mod2 != null && !mod2.equals(""))
        {
            tl1Oper.setMod1(mod2);
            tl1Oper.setName(tl1Oper.getCmdCode() + "-" + mod2);
        }
    }

    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock)
    {
        boolean flag = true;
        DataBlock dataBlock = null;
        Part part = null;
        int num = 0;
        // Every part in every data block is visited, even after a part fails to convert.
        for (int i = 0, len = msgBlock.getDataBlockCount(); i < len; i++)
        {
            dataBlock = msgBlock.getDataBlock(i);
            for (int j = 0, size = dataBlock.getPartCount(); j < size; j++)
            {
                part = dataBlock.getPart(j);
                if (convertPartValue(part, rowparams))
                {
                    num++;
                }
            }
        }
        // Fails only when no part converted at all; a single success makes the block count as
        // filled.
        if (num < 1)
        {
            flag = false;
        }
        return flag;
    }
}
