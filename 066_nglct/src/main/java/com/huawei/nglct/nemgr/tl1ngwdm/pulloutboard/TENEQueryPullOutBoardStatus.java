/*
 * Reads the LED state of every physical board of an element: getTL1Operation builds one
 * RTRV-LEDSTATE request per board, convertParamValue turns each reply into an enableStatus of "1"
 * or "0" plus a board description taken from the AID, and handleMessage then drops rows that name
 * no board or an unknown one. Two reply texts are listed as errors to filter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.pulloutboard;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

public class TENEQueryPullOutBoardStatus extends TETL1NEExplorerBean
{
    
    public ArrayList getTL1Operation(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        ne.getBoardList();
        Vector phyboardList = ne.getPhyBoardList();
        
       // Sorts the board list in place, which requires its elements to be mutually comparable; the
       // requests are built in this order.
       Collections.sort(phyboardList);

        TEBoard board = null;
        TL1Definitions tl1definitions;
        ArrayList<TL1Operation> list = new ArrayList<TL1Operation>(); 
        try
        {
            // If the TL1 definitions cannot be parsed the error is logged and an empty list is
            // returned, so no operations are produced.
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neID);
           
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return list;
        }
        
        TL1Operation tl1Operation = tl1definitions.getTL1Operation("RTRV-LEDSTATE");
        int len = phyboardList.size();
        
        // 为每块物理单板生成一条查询指示灯状态的TL1操作
        for(int i = 0; i < len; i++)
        {
            board = (TEBoard)phyboardList.get(i);


            // The template is cloned per board and the AID is set on the clone, each request
            // carrying "SLOT-" plus the board's converted shelf-slot string.
            TL1Operation tl1Operationclone = (TL1Operation)tl1Operation.clone();
            
            tl1Operationclone.getInMsg().getStagBlock().getAID().getPart(0).setValue(
                    "SLOT-" + TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neID, board.getSlotID()));
            
            //将这个TL1操作加入链表
            list.add(tl1Operationclone);
        }
        
        return list;
    }
    
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equals("enableStatus"))
        {
            Part part = (Part)partmap.get("LEDSTATE");
            String value = part.getValue();
            // Only ON, in any letter case, maps to "1"; every other state, including OFF, maps to
            // "0".
            if (value.equalsIgnoreCase("ON"))
            {
                oldParam.setValue("1");   
            }
            else 
            {
               
                oldParam.setValue("0");
            }
            return oldParam;
        }
        else if (oldParam.getName().equals("board"))
        {
            Part part = (Part)partmap.get("AID");
            String value = part.getValue();
            oldParam.setValue(TETL1CommonUtil.getBoardStructFromAID(value,neid,true));
            return oldParam;
        }
        return super.convertParamValue(oldParam, partmap);
    }
    
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList codeList = new ArrayList();
        codeList.add("INVALID DATA PARAMETER, Error of board type unsupported");
        codeList.add("REPLY TIMEOUT OCCURRED, REPLY TIMEOUT OCCURRED");
        return codeList;
    }
    
    public void handleMessage(int neID, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        outputData = convertToDatainterface(neID, subfunc, tl1OperList, filterErrorCodeList);
        // When the converted error code is 2 the data is kept without filtering; the code must
        // parse as an integer or parseInt throws.
        if (Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 2)
        {
            return;
        }
        // 删除没有单板信息或单板未知的行
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams row = outputData.getBussinessParams().getRowParams(i);
            if (row.getParam("board") != null)
            {
                String boardName = row.getParam("board").getValue();
                if (boardName.indexOf("UNKNOWN") != -1)
                {
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
            else
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
        }
    }
    
}
