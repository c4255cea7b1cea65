/*
 * Supplies the error-code filter list and the operation-object text for an MCSP create request on
 * a board slot. getDetailStr reads slotid from the row and getOperObjStr joins NE name, optional
 * subrack name, slot id and board type name with dashes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEGreatMCSPBean extends TENEExplorerBean
{

    private static final int VCTRUNK = 0x8000;
    int slotID = -1;

    private String operObj = "";

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list holding the single code 0xAF83 is built on each call.
        ArrayList codeList = new ArrayList();
        codeList.add(new Integer(0xAF83));
        return codeList;
    }

    public String getDetailStr(RowParams rowparams)
    {
        String slotId = rowparams.getParam("slotid").getValue();

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        return getOperObjStr(neObj, slotId);
    }

    public String getOperObjStr(TENE neObj, String slotID)
    {
        String operObjStr = "";

        // When the NE list does not know the NE, its numeric id is used; e.g. NE 5 with no subrack
        // name, slot id 3 and board type name B gives 5-3-B.
        if (null == neObj)
        {
            operObjStr = String.valueOf(neid);
        }
        else
        {
            operObjStr = neObj.getNEName();
        }
        int slotid = Integer.parseInt(slotID);
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname))
        {
            operObjStr += "-" + subrackname;
        }
        operObjStr += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
        return operObjStr;
    }
}
