/*
 * Finds the NE's boards that support the W32PORT_ATTR_IPA_RESTART attribute and, for each, the
 * sorted ports for which that attribute is configured. Each board with at least one such port
 * becomes one output row, holding its slot ID, display name and subrack ID plus two option lists
 * of port IDs and port names. A missing NE or any exception yields an error message instead.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 查询可进行ASE检测恢复的拉曼固件卡的槽号和当前允许进行ASE检测恢复的端口ID
 */
public class TERestoreDetectQueryBean extends TENEExplorerBean
{
    
    /**
     * neid and output are per-call state, reset in performBussinessProcess and read by the private
     * helpers.
     */
    private int neid;
    
    private Datainterface output;
    
    private Logger log = TELogFactory.getNormalLogger();

    private static final String W32PORT_ATTR_IPA_RESTART = "W32PORT_ATTR_IPA_RESTART";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        
        this.neid = neid;
        this.output = new Datainterface();
        // The NE lookup happens outside the try, so an exception thrown here is not caught by this
        // method.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
            if (null != neObj)
            {
                getAvaliableRestoreBoard();
            }
            else
            {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
        }
        catch (Exception e)
        {
            log.error("Get Avaliable Restore Detect Board Fail!\n", e);
            // On failure, rows already added stay in output; the error message replaces the
            // success code.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }
    
    private void getAvaliableRestoreBoard()
    {
        if (null == output.getBussinessParams())
        {
            output.setBussinessParams(new BussinessParams());
        }
        List<TEBoard> supportCPList = TEServiceCenter.getGnlCfgBoardService().getAttrSupportCPs(neid,W32PORT_ATTR_IPA_RESTART);
        HashMap<TEBoard, List<TEGenCfgPortAttribute>> resMap = new HashMap<TEBoard, List<TEGenCfgPortAttribute>>(20);
        List<TEGenCfgPortAttribute> portList;
        for (TEBoard teBoard : supportCPList)
        {
            // The port list comes from the general configuration model for this board's type. Any
            // exception in this call chain reaches the caller's catch.
            portList =
                TEGenCfgDataMgr.getInstance()
                    .getGenCfgMode(teBoard.getBoardType())
                    .getAttrFromId(W32PORT_ATTR_IPA_RESTART)
                    .getPortList();
            // Boards with no configured ports are left out, so they produce no row.
            if (null != portList && !portList.isEmpty())
            {
                // Ports are sorted by the natural ordering of TEGenCfgPortAttribute, which fixes
                // the order of the IDs and names in the output.
                Collections.sort(portList);
                resMap.put(teBoard, portList);
            }
        }
        convertToDatainterface(resMap);
        // The success code is set even when no board qualifies; output then has an empty
        // BussinessParams.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    private void convertToDatainterface(Map<TEBoard, List<TEGenCfgPortAttribute>> resMap)
    {
        if (resMap.isEmpty())
        {
            return;
        }
        RowParams rowparams = null;
        Param portIdParam = null;
        Param portNameParam = null;
        int slotId = 0;
        List<TEGenCfgPortAttribute> portList = new ArrayList<TEGenCfgPortAttribute>(20);
        // HashMap iteration order is not defined, so the order of rows across boards is not
        // predictable.
        for (TEBoard board : resMap.keySet())
        {
            rowparams = new RowParams();
            portList = resMap.get(board);
            slotId = board.getSlotID();
            rowparams.addParam("slotId", String.valueOf(slotId));
            rowparams.addParam("slotShowName", String.valueOf(TEBoardUtil.getShelfBoardName(neid, slotId)));
            rowparams.addParam("subrackId",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)));
            
            // Port IDs and names are added in the same loop, so index i in portIdArr and index i
            // in portNameArr refer to the same port.
            portIdParam = new Param("portIdArr", "");
            portNameParam = new Param("portNameArr", "");
            Option option = null;
            String portName = "";
            for (TEGenCfgPortAttribute port : portList)
            {
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, port.getPort());
                option = new Option(String.valueOf(port.getPort()));
                portIdParam.addOption(option);
                option = new Option(portName);
                portNameParam.addOption(option);
            }
            rowparams.addParam(portIdParam);
            rowparams.addParam(portNameParam);
            // add paramlist to bussinessParams.
            output.getBussinessParams().addRowParams(rowparams);
        }
    }
    
}
