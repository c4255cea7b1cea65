/*
 * Answers a page request for ODU ports on one network element without building any device
 * operation. performBussinessProcess stores the call arguments in inherited fields and fetches the
 * board-port list from TEIFODUCommonBean. It sorts that list with TEIFODUBoard's natural order and
 * lets constructOutputData replace the inherited outputData with one row per entry, which it then
 * returns.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Collections;
import java.util.List;

/**
 * 获取ODU可用端口
 *
 */
public class TEGetAvailableODUPortResBean extends TENEExplorerBean
{
    public TEGetAvailableODUPortResBean()
    {
        super();
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user,String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // 1.获取ODU端口
        List<TEIFODUBoard> oduPortList = TEIFODUCommonBean.getODUBoardPort(neid);
        
        // 2.将查询到的ODU端口按槽位和端口从小到大的顺序排列
        Collections.sort(oduPortList);
        
        // 3.组织回显数据
        constructOutputData(neid, oduPortList);
        
        return outputData;
    }
    
    /**
     * 组装返回到页面的数据
     * @param neid
     * @param oduPortList ODU端口集合
     */
    private void constructOutputData(int neid, List<TEIFODUBoard> oduPortList)
    {
        // A new Datainterface is built on every call, so rows from an earlier request are never
        // carried over. The success message from code 0 is set even for an empty list, which
        // yields zero rows.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        RowParams rowParams = null;
        for (TEIFODUBoard ifoduBoard : oduPortList)
        {
            rowParams = new RowParams();
            rowParams.addParam("slotid",
                    String.valueOf(ifoduBoard.getOduSlotID()));
            rowParams.addParam("boardname",
                    TEIFODUCommonBean.getBoardName(neid, ifoduBoard.getOduSlotID()));
            // A port ID of 0 or less gives a row with only slotid and boardname. pathid is checked
            // only inside this branch, so slot 5, port 0, path 3 still yields just the slot and
            // the board.
            if (ifoduBoard.getOduPortID() > 0)
            {
                rowParams.addParam("portid",
                        String.valueOf(ifoduBoard.getOduPortID()));
                rowParams.addParam("portname",
                        TEConfigUtil.getODUPortName(neid, ifoduBoard.getOduSlotID(),
                                ifoduBoard.getOduPortID()));
                if (ifoduBoard.getOduPathID() > 0)
                {
                    //仅在路径ID有效时添加
                    rowParams.addParam("pathid",
                            String.valueOf(ifoduBoard.getOduPathID()));
                }
            }
            outputData.getBussinessParams().addRowParams(rowParams);
        }
    }
    
    /***不需要操作日志*/
    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
