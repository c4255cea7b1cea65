/*
 * Reads a network element's board list from the device, reduces it to one summary row of flags,
 * and caches the result in the fast-configuration singleton. performBussinessProcess builds one
 * operation from the sub-function's first QX mapping and sends it. On success, handleMessage
 * appends the summary row to outputData. On a send failure, outputData holds only the error
 * message. In both cases the element's old physical board entry is removed and the new outputData
 * is stored.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TERTNGetPhysicsBoardBean extends TENEExplorerBean // NOPMD
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // neid and subfunc are kept in fields because sendMessage receives only neid, and
        // handleMessage is later called with these field values.
        this.neid = neid;
        subfunc = subFunc;
        
        Operation operation = TECreateObjectFactory.getOperation(neid, subfunc.getQxMapping(0).getContent());
        this.operationList = new ArrayList();
        this.operationList.add(operation);
        
        int result = super.sendMessage(neid);
        if (result == 0)
        {
            this.handleMessage(neid, this.operationList, this.subfunc);
        }
        else
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        //clear old data
        TERTNFastConfigureSingletonBean cfg = TERTNFastConfigureSingletonBean.getInstance();
        // The old entry is removed even when this call failed, so no summary from an earlier read
        // survives alongside a failed one.
        cfg.removePhyBd(neid);
        cfg.setPhyBdInfo(neid, outputData);
        
        
        return outputData;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The base handling runs first, because the code below reads the error code and rows from
        // outputData.
        super.handleMessage(neid, operationList, subfunc);
        boolean isline = false;
        boolean isbranch = false;
        boolean isIFH = false;
        int isPXCbd = 0;
        
        ArrayList ifbd = new ArrayList();
        // Holds per-slot sums for 20 slots. A 1219 or 1549 board adds its slot ID; a 1220 board
        // adds 10 minus its slot at index slot minus 10. So a 1219 in slot 3 and a 1220 in slot 13
        // give +3 and -3, which cancel.
        int[] slot_id = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // Rows are scanned only when the error code is 0. Otherwise every flag keeps its default,
        // which still yields ODUbd "1" because the slot total stays 0.
        if (Integer.parseInt(errorCode) == 0)
        {
            RowParams rowParamses[] = outputData.getBussinessParams().getRowParams();
            for (int i = 0, m = rowParamses.length; i < m; i++)
            {
                RowParams row = rowParamses[i];
                int bdType = Integer.parseInt(row.getParam("boardType").getValue());
                int slotID = Integer.parseInt(row.getParam("slotID").getValue());
                
                if (1219 == bdType)
                {
                    
                    ifbd.add(new Integer(bdType));
                    
                    slot_id[slotID] += slotID;
                }
                else if (1549 == bdType)
                {
                    ifbd.add(new Integer(bdType));
                    slot_id[slotID] += slotID;
                    isIFH = true;
                }
                else if (1026 != bdType && 1028 != bdType && 1027 != bdType
                        && 1029 != bdType)
                {
                    // Only types outside 1026 to 1029 reach this point, and a 1217 or 1218 sets
                    // isbranch. Any of 1026 to 1029 sets isline in the else branch.
                    if (1218 == bdType || 1217 == bdType)
                    {
                        isbranch = true;
                    }
                }
                else
                {
                    isline = true;
                }
                
                // This check stands apart from the chain above, so a 1220 board only changes the
                // slot sums.
                if (1220 == bdType) // NOPMD
                {
                    slot_id[slotID - 10] += 10 - slotID;
                }
                //PXC板件
                if( 1025 == bdType){
                	isPXCbd = 1;
                }
            }
        }
        RowParams rowparams = new RowParams();
        
        int isifbd = 0;
        // isifbd is 1 only for one or two 1219/1549 boards. None, or three or more, give 0, while
        // ifbdnum still reports the exact count.
        if (ifbd.size() > 0 && ifbd.size() < 3)
        {
            isifbd = 1;
        }
        
        Param param = new Param("isifbd", String.valueOf(isifbd));
        rowparams.addParam(param);
        
        param = new Param("isifh", "");
        if (isIFH == true)
        {
            param.setValue("1");
        }
        else
        {
            param.setValue("0");
        }
        rowparams.addParam(param);
        
        int ODUIsFixed = 0;
        for (int i = 0; i < slot_id.length; i++)
        {
            ODUIsFixed += slot_id[i];
        }
        // ODUbd is 1 when the slot total is zero or less. Examples: no 1219/1549 boards, or each
        // offset by a 1220 ten slots higher. A 1219 in slot 0 adds 0 and leaves the total
        // unchanged.
        if (0 >= ODUIsFixed)
        {
            param = new Param("ODUbd", "1");
        }
        else
        {
            param = new Param("ODUbd", "0");
        }
        rowparams.addParam(param);
        
        param = new Param("ifbdnum", String.valueOf(ifbd.size()));
        rowparams.addParam(param);
        
        //判断是否有PXC ,其中isPXCbd标志位即可标志
        param = new Param("isPXCbd", String.valueOf(isPXCbd));
        rowparams.addParam(param);
        
        // pdhbd is 1 only when a 1217 or 1218 board was seen and no board of type 1026 to 1029 was
        // seen.
        if (isline == false && isbranch == true)
        {
            param = new Param("pdhbd", "1");
            rowparams.addParam(param);
        }
        else
        {
            param = new Param("pdhbd", "0");
            rowparams.addParam(param);
        }
        
        //网元型号
        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
        param = new Param("netype", String.valueOf(neType));
        rowparams.addParam(param);
        
        outputData.getBussinessParams().addRowParams(rowparams);
    }

}
