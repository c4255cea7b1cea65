/*
 * Queries the NE's E1 clock configuration with NSCMD_CFG_GET_E1_CLK and adds a port name to each
 * successful result row. If the NE's shelf type is listed under the TE_FUNC_CES_CLK attribute, one
 * query with e1clkslot 65535 is sent. Otherwise there is one query per slot of a board that
 * supports E1_CLOCK. The two static helpers, isSupportAllF and getAcrClockSlot, choose between
 * these paths and are also used by the port query bean.
 */
package com.huawei.nglct.nemgr.ip.ptn.e1clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询E1时钟配置
 * 
 */
public class TEQueryE1ClockBean extends TENEExplorerBean
{
    /**
     * Attribute name passed to getAttrSupportCPs to pick the boards whose slots are queried.
     */
    private static final String E1_CLOCK = "E1_CLOCK";

    /**
     * 获取操作列表
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
     *      SubFunc, Datainterface, Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
                                  Datainterface inputData,
                                  Datainterface memeryData)
    {
        // A single template operation is mutated and cloned into the list, so later setPartValue
        // calls do not alter entries already added.
        Operation operation = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_GET_E1_CLK");
        ArrayList operationList = new ArrayList();
        if(isSupportAllF(neid)){
            operation.getInput()
            .setPartValue("e1clkslot", String.valueOf(65535));
            operation.getInput().setPartValue("e1clkid", "0");
    
            operationList.add(operation.clone());
        }else{
            // If no board supports E1_CLOCK, the list stays empty and no query is built.
            TIntArrayList slotes = getAcrClockSlot(neid);
            int m = slotes.size();
            for (int i = 0; i < m; i++)
            {
                operation.getInput().setPartValue("e1clkslot", String.valueOf(slotes.get(i)));
                operation.getInput().setPartValue("e1clkid", "0");
                operationList.add(operation.clone());
            }
        }
        return operationList;
    }

    /**
     * 转换Operation到Datainterface结构
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
                                  SubFunc subfunc)
    {
        // The superclass fills outputData first; the loop then decorates its rows in place.
        super.handleMessage(neid, operationList, subfunc);
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i<size; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Rows with errors are skipped, since their slotid and portid may not be usable.
            if (rowParams.getRowErrorsCount() == 0)
            {
                // slotid and portid are parsed as integers; a non-numeric value throws
                // NumberFormatException. The board type comes from the NE list's cached board in
                // that slot.
                int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
                int boardType = TENEListMgr.getInstance().getNE(neid).getBoard(slotid).getBoardType();
                int portid = Integer.parseInt(rowParams.getParam("portid").getValue());
                String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid,boardType, portid,
                                                                                         16);
                rowParams.addParam("portname", portname);
            }
        }
    }
    
    /**
     * Returns the slot ids of E1_CLOCK-capable boards in the order getAttrSupportCPs gives them,
     * skipping null entries.
     */
    public static TIntArrayList getAcrClockSlot(int neid)
    {
        TIntArrayList slotes = new TIntArrayList();

        List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(neid, E1_CLOCK);
        TEBoard board = null;
        int slotid;
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard)boardList.get(i);
            if (board != null)
            {
                slotid = board.getSlotID();
                slotes.add(slotid);
            }
        }     
        return slotes;
    }
    
    /**
     * Returns true only when the NE is known, supports TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK, and its
     * shelf type matches an entry of that attribute's value list. Each entry is cast to String and
     * parsed as an int. For example, with a list of ["2","5"], shelf type 5 gives true and shelf
     * type 3 gives false.
     */
    public static boolean isSupportAllF(int neid) {
        TENE neObjMgr = TENEListMgr.getInstance().getNE(neid);
        if (null == neObjMgr) {
            TELogFactory.getNormalLogger().info("The NE Not Fount in NEList:" + neid);
            return false;
        }
        
        int shelfType = neObjMgr.getShelfType();
        
        if(!TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CES_CLK",
                "TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK")){
            return false;
        }
        
        List supportShelfList = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                "TE_FUNC_CES_CLK",
                "TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK");
        // A supported attribute with an empty or missing value list still yields false.
        if (null == supportShelfList || supportShelfList.size() == 0) {
            return false;
        }
        int size = supportShelfList.size();
        for (int i = 0; i < size; i++) {
            if (Integer.parseInt((String)supportShelfList.get(i)) == shelfType) {
                return true;
            }
        }
        return false;
    }
}
