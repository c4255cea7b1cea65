/*
 * Collects the OTN paths on one network element that can join a group-wave protection group, and
 * returns them as rows for the front end. performBussinessProcess reads the NE id and service type
 * from the request and walks the NE's boards in sorted order. It keeps a board only if its type is
 * on a fixed list or its slot has the ATTR_CFG_ADD_MPN_PG special attribute, then queries the
 * paths on each logical port of that board. Paths whose type matches the requested service are
 * appended to usableResourceList, and constructRtnData turns that list into one row per path on
 * the shared datainterface field. constructRtnData also reads the neID field, so it depends on a
 * prior performBussinessProcess call.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * 类名称：群波逻辑资源查询类<br/>
 */
public class TEPathMNPUGetAvailResMgr implements TENEMgrInterface {
    
    /**
     * 返回给前台的数据
     */
    protected Datainterface datainterface = new Datainterface();
    
    /**
     * neId
     */
    protected int neID = -1;
    
    /**
     *网元类型
     */
    protected int neType = -1;
    
    /**
     *可用资源列表
     */
    protected ArrayList<TEOTNPathObj> usableResourceList = new ArrayList<TEOTNPathObj>();
    
    /**
     * Returns false on every call, so this query reports no need for an operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * Reads only the first row of the input's business parameters. A neid parameter sets the neID
     * field and servicetype selects the path type, both matched case-insensitively. Every branch
     * returns the same datainterface field, either with empty business parameters or as filled by
     * constructRtnData.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();
        // 按照用户查询的servicetype区分业务类型
        int sevType = 1;
        int len = paramArr.length;
        for (int i = 0; i < len; i++)
        {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("neid"))
            {
                // Integer.parseInt throws NumberFormatException on a non-numeric value, and that
                // exception propagates out of this method.
                neID = Integer.parseInt(value);
            }
            else if (name.equalsIgnoreCase("servicetype"))
            {
                sevType = Integer.parseInt(value);
            }
        }
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        
        // 通过neid获取该网元对象并获取其单板信息
        TENEListMgrIF mgrObj = TENEListMgr.getInstance();
        TENE ne = mgrObj.getNE(neID);
        // An unknown NE yields empty business parameters, together with the same error-message
        // lookup (code 0) that the success path uses.
        if (null == ne)
        {
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 0));
            return datainterface;
        }
        this.neType = ne.getNEType();
        Vector<TEBoard> boardList = null;
        // Only NGWDM and V8 NE objects supply boards here; for any other type boardList stays null
        // and the empty-result branch below is taken.
        if (ne instanceof TENE_NGWDM || ne instanceof TEV8NEImpl)
        {
            boardList = ne.getBoardList();
        }
        // 板卡列表为空时直接返回空数据
        if (boardList == null || boardList.size() == 0)
        {
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neID, 0));
            return datainterface;
        }
        
        // Sorting by TEBoard's natural order fixes the order in which paths are collected, and
        // that is also the order of the returned rows.
        Collections.sort(boardList);
        // The start time serves only the elapsed-milliseconds log line after the loop.
        Date start = new Date();
        long startMM = start.getTime();
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard board = boardList.get(i);
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            // The subrack id derived from the slot is passed to the per-port path query below.
            int subrackid = TEBoardUtil.getSubrackIDFromSlot(slotID);
            
            // A board is skipped only when both checks fail: its type is not on the list in
            // isSupportPathMNPG, and the special-attribute manager does not report
            // ATTR_CFG_ADD_MPN_PG support for this slot.
            if (!isSupportPathMNPG(bdType)
                    && !TESpecialAttrMgr.getInstance()
                            .isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_UNIT",
                                    "ATTR_CFG_ADD_MPN_PG"))
            {
                continue;
            }// 该OTU不支持群波保护 
            
            // 通过该网元下信息获取OTU下所有PORT
            ArrayList<Integer> portList = mgr.getLogicPortList(neID, slotID);
            int portListsize = 0;
            if (portList.size() == 0)
            {
                continue;
            }// 逻辑端口为空
            // Ports are sorted ascending, so within one board the paths are collected in port
            // order.
            Collections.sort(portList);
            portListsize = portList.size();
            
            for (int j = 0; j < portListsize; j++)
            {
                int portid = portList.get(j);
                Result<java.util.List<TEOTNPathObj>> ret = TEOTNPathIF
                        .getPathObjByPortDirectly(neID, subrackid, slotID,
                                255, portid);
                
                // A failed query adds nothing, and the loop moves on to the next port.
                if (ret.isSucess())
                {
                    String strServ = "";
                    // Maps the requested service type to a path-type string, e.g. sevType 2 gives
                    // "ODUCn". Any other value leaves strServ empty, so only a path whose type is
                    // also empty would match.
                    switch (sevType)
                    {
                        case 1:
                            strServ = "OCH";
                            break;
                        case 2:
                            strServ = "ODUCn";
                            break;
                        default:
                            break;
                    }
                    for (TEOTNPathObj path : ret.getResultObj())
                    {
                        // The comparison is case-insensitive, so a path type of "och" also matches
                        // OCH.
                        if (path.getPathObjType().equalsIgnoreCase(strServ))
                        {
                            // The list is an instance field and is not cleared in this method, so
                            // its entries stay on this object across calls.
                            usableResourceList.add(path);
                        }
                    }
                }
                
            }
        }
        
        Date end = new Date();
        long endMM = end.getTime();
        // Logs the elapsed time of the board and port scan in milliseconds.
        TELogFactory.getNormalLogger().info(""+(endMM - startMM));
        return constructRtnData();
    }
    
    /**
     * Returns true only for the twelve board types listed. Boards of other types can still qualify
     * through the special-attribute check in the caller.
     */
    private boolean isSupportPathMNPG(int bdType){
        if (bdType == 2935
                || bdType == 2937
				|| bdType == 3722
                || bdType == 3638
                || bdType == 3636
				|| bdType == 3743
                || bdType == 3744
                || bdType == 2938
                || bdType == 2936
                || bdType == 3639
                || bdType == 3637
                || bdType == 3724){
            return true;
        }
        return false;
    }
    
    /**
     * 构建返回数据
     * 
     * @return 数据
     */
    public Datainterface constructRtnData()
    {
        // Builds one row per collected path, in collection order, with parameters named subrackid,
        // subrackname, showslotid, slotid, boardname, port, portname, path and pathname.
        BussinessParams bParams = new BussinessParams();
        int size = usableResourceList.size();
        
        for (int i = 0; i < size; i++)
        {
            TEOTNPathObj res = usableResourceList.get(i);
            // 获取单板信息
            int neid = res.getDevID();
            int slotid = res.getSlotID();
            int boardtype = TEConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotid);
            String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(neid, boardtype);
            
            int portid = res.getPortID();
            TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
            String portName = mgr.getPortName(neid, slotid, boardtype, portid);
            
            int path = res.getPathID();
            // The path name is derived from the board type, the port and the path id together.
            String pathName = TEMNPathMgrUtil.getInstance()
                    .getPathName(boardtype, portid, path);
            
            RowParams rParams = new RowParams();
            Param param = null;
            // subrackid and showslotid are both computed from the raw slot id, which is itself
            // returned unchanged as slotid.
            param = new Param("subrackid", String.valueOf(TEBoardUtil
                    .getSubrackIDFromSlot(neID,
                            res.getSlotID().intValue())));
            rParams.addParam(param);
            
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(
                    neID, res.getSlotID().intValue()));
            rParams.addParam(param);
            
            param = new Param("showslotid", String.valueOf(TEBoardUtil
                    .getSlotIDFromSlot(neID, res.getSlotID().intValue())));
            rParams.addParam(param);
            
            param = new Param("slotid", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            
            param = new Param("boardname", boardName);
            rParams.addParam(param);
            
            param = new Param("port", String.valueOf(res.getPortID()));
            rParams.addParam(param);
            
            param = new Param("portname", portName);
            rParams.addParam(param);
            
            param = new Param("path", String.valueOf(res.getPathID()));
            rParams.addParam(param);
            
            param = new Param("pathname", String.valueOf(pathName));
            rParams.addParam(param);
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        
        // With no collected paths this still sets a BussinessParams that has no rows, plus the
        // code-0 error message.
        datainterface.setBussinessParams(bParams);
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return datainterface;
    }
    

}
