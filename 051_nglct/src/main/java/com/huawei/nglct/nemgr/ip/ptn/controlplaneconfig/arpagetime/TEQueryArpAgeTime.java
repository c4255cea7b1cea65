/*
 * Queries the ARP aging time for every board that supports that attribute, plus one extra row, and
 * then fills readable port names into the reply. performBussinessProcess adds one input row per
 * supporting board, in sorted order, and a final row with slot 65535. It then hands the request to
 * the inherited processing. handleMessage converts the reply into outputData. For each row that
 * carries a port name, it resolves the name from slot, board type and port, using the subcard's
 * board type when a subcard number is set.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arpagetime;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * arpAge老化时间界面
 * 
 */
public class TEQueryArpAgeTime extends TENEExplorerBean
{
    /**
     * ArpAge老化时间特性
     */
    private static final String IPPTN_ATTR_ARPAGE = "IPPTN_ATTR_ARPAGE";
    
    /**
     * slotid为FFFF
     */
    private static final String VLAN_SUB_ID = "65535";
    
    /**
     * performBussinessProcess
     * 
     * @param neid
     *        neid
     * @param subFunc
     *        subFunc
     * @param inputData
     *        inputData
     * @param memeryData
     *        memeryData
     * @param user
     *        user
     * @param ipAddress
     *        ipAddress
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Sorting relies on TEBoard's natural order, so rows are added in that order.
        List<TEBoard> boardList = TEGenCfgCommon.getAttrSupportCPs(neid, IPPTN_ATTR_ARPAGE);
        Collections.sort(boardList);
        
        Iterator<TEBoard> bordList = boardList.iterator();
        TEBoard board;
        
        while (bordList.hasNext())
        {
            board = bordList.next();
            // Each board gets a row keyed by its slot number. Its board type only decides whether
            // a subcard field is added.
            addRow(inputData, String.valueOf(board.getSlotID()), board.getBoardType());
        }
        // The extra row uses slot 65535 with board type 0, so whether it gets a subcard field
        // depends on how board type 0 is classed.
        addRow(inputData, VLAN_SUB_ID, 0);
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 增加数据
     * 
     * @param inputData
     *        inputData
     * @param slotid
     *        slotid
     * @param boardType
     *        boardType
     */
    private void addRow(Datainterface inputData, String slotid, int boardType)
    {
        RowParams row = new RowParams();
        Param param = new Param("slotid", slotid);
        row.addParam(param);
        // Only boards that support subcards get a "subcard" field, set to 0. Every row gets port 0
        // and isNoLog 1.
        if (TEConfigurationDataMgr.getInstance().isSupportSubCard(boardType))
        {
            param = new Param("subcard", "0");
            row.addParam(param);
        }
        param = new Param("port", "0");
        row.addParam(param);
        param = new Param("isNoLog", "1");
        row.addParam(param);
        inputData.getBussinessParams().addRowParams(row);
    }
    
    /**
     * getFilterErrorCodeList
     * 
     * @return ArrayList返回错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // Codes 38662 and 38666 are returned as the filter list for this query.
        ArrayList codes = new ArrayList();
        codes.add(Integer.valueOf(38662));
        codes.add(Integer.valueOf(38666));
        return codes;
    }
    
    /**
     * handleMessage
     * 
     * @param neid
     *        neid
     * @param operationList
     *        operationList
     * @param subfunc
     *        subfunc
     * @param filterErrorCodeList
     *        filterErrorCodeList
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is the inherited field. It is replaced on every call, and all later reads go
        // through it.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        
        int slotid, boardtype, port, subslotid;
        
        // Rows are changed in place. Rows without a "portname" field are left unchanged.
        for (int i = rows.length - 1; i >= 0; i--)
        {
            if (rows[i].getParam("portname") != null)
            {
                // slotid, boardtype and port must be numeric text, or NumberFormatException is
                // thrown.
                slotid = Integer.valueOf(rows[i].getParam("slotid").getValue());
                boardtype = Integer.valueOf(rows[i].getParam("boardtype").getValue());
                port = Integer.valueOf(rows[i].getParam("port").getValue());
                Param param = rows[i].getParam("subcard");
                if (null != param && null != param.getValue())
                {
                    subslotid = Integer.parseInt(rows[i].getParam("subcard").getValue());
                    // Subcard values 255 and 0 keep the main board's type. Any other subcard
                    // number swaps in the subboard type and adds a "subcardname" field, so for
                    // subcard 1 the port name is built from the subboard type.
                    if (subslotid != 255 && subslotid != 0)
                    {
                        boardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                        rows[i].addParam("subcardname",
                            TEConfigurationDataMgr.getInstance().getSubBoardName(neid, slotid, subslotid));
                    }
                }
                // The resolved name overwrites whatever value the reply held in the row's
                // "portname" field.
                String portname = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardtype, port,
                    16);
                rows[i].getParam("portname").setValue(portname);
            }
        }
    }
}
