/*
 * Turns the reply of an MCSP query into display data and describes the queried board for operation
 * records. handleMessage converts the operations into outputData through TEDataConverter and then
 * rewrites the portlist number of each non-empty row into a port name. getDetailStr and
 * getOperObjStr build the same NE, subrack, slot and board-name string as the create bean.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQueryMCSPBean extends TENEExplorerBean
{

    private static final int VCTRUNK = 0x8000;
    int slotID = -1;

    private String operObj = "";

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // When conversion yields null, outputData stays null and no row is rewritten.
        if (null == outputData)
        {
            return;
        }
        RowParams rowParams = null;
        String portlist = null;
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; --i)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            // Empty rows are skipped; in a non-empty row a non-numeric portlist makes parseInt
            // throw NumberFormatException.
            if (0 != rowParams.getParamCount())
            {
                portlist = rowParams.getParam("portlist").getValue();
                // Values above 0x8000 are VC trunks: 32770 becomes VCTRUNK2, while 4 becomes PORT4
                // and 32768 itself becomes PORT32768.
                if (Integer.parseInt(portlist) > VCTRUNK)
                {
                    portlist = "VCTRUNK" + (Integer.parseInt(portlist) - VCTRUNK);
                }
                else
                {
                    portlist = "PORT" + portlist;
                }
                rowParams.getParam("portlist").setValue(portlist);
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        // Queries filter three codes, where the create bean filters one.
        codeList.add(new Integer(0xAF84));
        codeList.add(new Integer(0xAF9F));
        codeList.add(new Integer(0x9706));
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
        String operObj = "";

        // Falls back to the numeric NE id when TENEListMgr does not know the NE; the subrack part
        // is added only when its name is non-empty.
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        int slotid = Integer.parseInt(slotID);
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!"".equals(subrackname))
        {
            operObj += "-" + subrackname;
        }
        operObj += "-" + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return operObj;
    }
}
