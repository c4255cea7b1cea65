/*
 * Lists the IMA trunk interfaces of each board that supports the IMA group attribute and tidies
 * their VPI/VCI values for display. modifyInputParams replaces the input with one row per board
 * and trunk ID, and handleMessage post-processes the rows that the base bean produced.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nemgr.ip.ptn.atm.TEImamgrUtils;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;

import java.util.ArrayList;
import java.util.List;

public class TEImaIntefaceMgrBean extends TEImaTrunckMgrBean
{
    @Override
    protected void modifyInputParams()
    {
        List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(super.neid,
                                                                   "PTNCP_ATTR_IMAGROUP");
        // Existing input rows are discarded. For example, two boards with three trunk IDs each
        // give six rows, all with childslotid 255.
        super.inputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < boardList.size(); i++)
        {
            //获得Trunk
            List portid = TEImamgrUtils.getQxTrunckID(super.neid,
                                                      boardList.get(i).getBoardType());
            
            for (int j = 0; j < portid.size(); j++)
            {
                RowParams row = new RowParams();
                row.addParam("slotid", String.valueOf(boardList.get(i).getSlotID()));
                row.addParam("childslotid", "255");
                // The list elements must be Integer; the cast unboxes each one.
                int trunckid = (Integer) portid.get(j);
                row.addParam("trunckid", String.valueOf(trunckid));
                super.inputData.getBussinessParams().addRowParams(row);
            }
        }
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        
        //动态vpivci，写到这个页面来
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (int i = rows.length - 1; i >= 0; i--)
        {
            // Only successful rows, with no error or a first error code of "0", are changed; error
            // rows pass through untouched.
            if (rows[i].getRowErrorsCount() == 0
                    || rows[i].getRowErrors(0).getErrorMessage().getErrorcode().equals("0"))
            {
                // minvpi and minvci are always added as "-" on these rows.
                rows[i].addParam("minvpi", "-");
                rows[i].addParam("minvci", "-");
                
                // When the row has no maxvpi, maxvpi, maxvci and supportvcc are all shown as "-".
                if (rows[i].getParam("maxvpi") == null)
                {
                    rows[i].addParam("maxvpi", "-");
                    rows[i].addParam("maxvci", "-");
                    rows[i].addParam("supportvcc", "-");
                }
                else
                {
                    // A numeric maxvpi is rewritten in plain integer form, so "007" becomes "7".
                    // maxvci is rewritten only when maxvpi was numeric, and a non-numeric value is
                    // left as it came.
                    int maxvpi = getPowerByRow("maxvpi", rows[i]);
                    if (maxvpi != -1)
                    {
                        rows[i].getParam("maxvpi")
                                .setValue(String.valueOf(maxvpi));
                        
                        int maxvci = getPowerByRow("maxvci", rows[i]);
                        if (maxvci != -1)
                        {
                            rows[i].getParam("maxvci")
                                    .setValue(String.valueOf(maxvci));
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * Parses the named param as an int and returns -1 when it is not a number. A stored value of
     * -1 therefore looks the same to the caller as a non-numeric one.
     */
    public int getPowerByRow(String name, RowParams row)
    {
        Param maxvpiParam = row.getParam(name);
        int maxvpi = 0;
        try
        {
            maxvpi = Integer.parseInt(maxvpiParam.getValue());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
        return maxvpi;
    }
}
