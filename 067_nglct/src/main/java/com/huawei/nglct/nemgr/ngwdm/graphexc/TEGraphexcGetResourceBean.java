/*
 * Builds the data for a ring-shaped cross-connect view of one subrack of an NE.
 * performBussinessProcess first reads shelfID from the input. It then groups ports into directions
 * from a direction-info query, gathers the remaining branch-board ports into a Local direction,
 * and loads cross-connections into TEGraphexcCache. Directions collect in directionSet, and ports
 * draw ids from the shared portCount counter. The two gathering steps must run in that order
 * because the Local step skips ports already recorded in ttiPortMap. When the cross-connect query
 * succeeds and at least two directions exist, each direction gets an angular sector, and output
 * receives one row per direction followed by one row per port.
 */
package com.huawei.nglct.nemgr.ngwdm.graphexc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.explorer.integrateexplorer.TEInterNEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.nemgr.TESubrackFactory;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.smtti.AsnDirInfo;
import com.huawei.nglct.nemgr.f_interface.smtti.AsnDirInfoList;
import com.huawei.nglct.nemgr.f_interface.smtti.AsnGetDirInfoReq;
import com.huawei.nglct.nemgr.f_interface.smtti.AsnGetDirInfoRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.AsnGetOTNPortModeReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.AsnGetOTNPortModeRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.infconfig.AsnPortWorkMode;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnGetWDMEXCReq;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnGetWDMEXCRsp;
import com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload.AsnWDMEXC;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.ngwdm.graphexc.bean.TEGraphexcDirectionBean;
import com.huawei.nglct.nemgr.ngwdm.graphexc.bean.TEGraphexcPortBean;
import com.huawei.nglct.nemgr.ngwdm.graphexc.bean.TEGraphexcTsBean;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TEOpticalPortModelAdpt;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TEPortKey;
import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TETimeSlotModel;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 展开资源：
 * 1. 发送GetDirInfo请求获取扣板端口和方向的关系（分组）。
 * 2. 余下的本地端口归入Local方向（分组）。
 * 3. 获取交叉连接信息。
 */
public class TEGraphexcGetResourceBean extends TEInterNEExplorerBean
{
    /**
     * Insertion order is kept, so directions from the direction query come first and Local comes
     * last; this order fixes both the sector angles and the order of the direction and port rows.
     */
    private Set<TEGraphexcDirectionBean> directionSet = new LinkedHashSet<TEGraphexcDirectionBean>();
    
    /**
     * Keys are the ports taken from the direction query, and only the keys are read in this class,
     * so getLocalDirectionData can skip a port already assigned to a direction; every value list
     * is created empty.
     */
    private Map<TEGraphexcPortBean, List<TEGraphexcTsBean>> ttiPortMap = new HashMap<TEGraphexcPortBean, List<TEGraphexcTsBean>>();
    
    private Datainterface output = new Datainterface();
    
    /**
     * Work mode per port, filled by getPortModeFromNM and read when building Local timeslots; a
     * port of a port-mode board without an entry gets no timeslots.
     */
    private Map<TEPort, Integer> portworkModeMap = new HashMap<TEPort, Integer>();
    
    private final static Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * Next temporary port id; both gathering steps draw from it, so ids stay distinct across
     * directions within one run but can have gaps, because an id is consumed before some ports are
     * skipped.
     */
    private int portCount = 0;  //目前有效id只用于展开资源的临时id
    
    /**
     * Subrack being expanded; boards in other subracks are ignored, and this value is sent as the
     * subrack in both the direction query and the cross-connect query.
     */
    private int shelfID = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Stored in inherited fields; neid and user feed every request built by the methods below.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.ipAddress = ipAddress;
        
        // Reads shelfID from the first input row; Integer.parseInt throws NumberFormatException if
        // the value is not a decimal integer.
        this.shelfID = Integer.parseInt(inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("shelfID")
            .getValue());
        
        // The output gets its own BussinessParams so the produce methods can append rows to it.
        BussinessParams bussiness = new BussinessParams();
        output.setBussinessParams(bussiness);
        
        // Must run before getLocalDirectionData, because Local ports are those not already in
        // ttiPortMap and Local's id is the direction count at that moment; a failed query simply
        // adds no query-based directions.
        this.getTTIDirectionData();
        getLocalDirectionData();
        
        // A nonzero result means the cross-connect query failed; its code becomes the error
        // message and the output is returned without rows.
        int result = getXC();
        if(result != 0)
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return output;
        }
        
        // At least two directions are required, which also keeps produceDirectionData from
        // dividing by zero; for example, a subrack whose only direction is Local stops here with
        // no rows.
        if(this.directionSet.size() < 2)
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615291));
            return output;
        }
        // 为每个方向预先产生角度范围
        produceDirectionData();
        
        // 组织方向输出数据
        produceDirOutData();
        
        // Port rows are written after all direction rows and point back to their direction through
        // pID.
        producePortOutData();
        
        // Code 0 marks success in the returned output.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return output;
    }
    
    /** 
     * 获取方向端口信息
     */
    private int  getTTIDirectionData()
    {
        // missionID is fixed at zero; userID is parsed from the user string, so a non-numeric user
        // makes Long.parseLong throw.
        AsnGetDirInfoReq req = new AsnGetDirInfoReq();
        req.missionID = BigInteger.ZERO;
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.neID = BigInteger.valueOf(neid);
        req.shelfID = BigInteger.valueOf(shelfID);
        
        AsnGetDirInfoRsp rsp = new AsnGetDirInfoRsp();
        
        // 发送消息
        int result = super.sendCommand(TEASN1CommMgr.WDMCSMGR_SERVER_PROC_ID,
            req,
            rsp,
            2180093);
        
        // Directions are built only when the command was sent and the response reports success;
        // otherwise result carries the failure code.
        if(result == 0)
        {
            if (rsp.result.isSuccess)
            {
                AsnDirInfoList dirInfoList = rsp.dirInfoList;
                // Boards that cannot be found and ports that are not present are collected here
                // and logged once after the loop.
                StringBuilder sbnotfound = new StringBuilder("not found:");
                StringBuilder sbnotposition = new StringBuilder("not in position:");
                for (Iterator i = dirInfoList.iterator(); i.hasNext();)
                {
                    AsnDirInfo dirInfo = (AsnDirInfo)i.next();
                    
                    // A new direction's id is the current set size, so ids run 0, 1, 2 in creation
                    // order; if an equal direction already exists, this object is dropped and its
                    // id goes unused.
                    TEGraphexcDirectionBean direction = new TEGraphexcDirectionBean(directionSet.size(),TEGraphexcConstants.SHAPE_TYPE.direction);
                    // 设置目的网元号
                    direction.setToNEID(dirInfo.toNEID.intValue());
                    
                    // toONEID and oneName are optional in the response and are set only when
                    // present.
                    if(dirInfo.toONEID != null)
                    {
                        direction.setToONEID(dirInfo.toONEID.intValue());
                    }
                    
                    if(dirInfo.oneName != null)
                    {
                        direction.setOneName(new String(dirInfo.oneName));
                    }
                    
                    TEGraphexcPortBean portBean = new TEGraphexcPortBean();
                    // The id is taken before the board checks, so an entry skipped by them still
                    // consumes one.
                    portBean.setId(portCount++);
                    // 设置端口对应的槽位号
                    portBean.setSlotId(dirInfo.pathInx.slotID.intValue());
                    // 设置端口号
                    portBean.setPortId(dirInfo.pathInx.portID.intValue());
                    // The relative port id is used for the timeslot model key, while the board and
                    // port-type lookups use the absolute portId.
                    int relativePortid = TEConfigurationDataMgr.getPortRelativeID(portBean.getPortId());
                    
                    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                        portBean.getSlotId());
                    
                    // An unknown slot is recorded for the log and the entry is skipped, so that
                    // port joins no direction.
                    if (board == null)
                    {
                        String tipStr = String.format("[neID:%d, slotid:%d]", neid, portBean.getSlotId());
                        sbnotfound.append(tipStr);
                        continue;
                    }
                    portBean.setBdtype(board.getBoardType());
                    Map<Integer, Integer> porttypes = new HashMap<Integer, Integer>();
                    porttypes.put(portBean.getPortId(),
                        TEPortModelConfigurationDataMgr.getInstance().getPortType(neid,
                            board.getBoardType(),
                            portBean.getPortId()));
                    // An empty list means the port is not present on the board; it is recorded for
                    // the log and skipped.
                    List<TEPort> portList = TEQueryPortForDataMgr.getPortListOnInter(neid,
                        portBean.getSlotId(),
                        board.getBoardType(),
                        porttypes);
                    
                    if(portList.isEmpty())
                    {
                        String tipStr = String.format("[neID:%d, slotid:%d]", neid, portBean.getSlotId());
                        sbnotposition.append(tipStr);
                        continue;
                    }
                    
                    int tsMode = TEGraphExcUtil.getTimeslotMode(neid, portBean.getSlotId(), portBean.getPortId());
                    portBean.setTsMode(tsMode);
                    
                    // Timeslots come from the port model for the board type, the relative port and
                    // the timeslot mode; unlike Local ports, a query port is kept even if this
                    // list is empty.
                    List<TETimeSlotModel> tsList = TEOpticalPortModelAdpt.getInstance().getMappedTimeSlotModelList(new TEPortKey(portBean.getBdtype(),
                        relativePortid,
                        -1,
                        tsMode));
                    portBean.getTsList().addAll(tsList);
                    // A non-empty level list sends this port down the second branch of
                    // producePortOutData, the one that writes ll.
                    portBean.setLevelList(TEGraphExcUtil.getSupportLevel(board.getBoardType(),
                        portBean.getPortId(),
                        1));
                    // Registered so that getLocalDirectionData can tell this port already belongs
                    // to a direction.
                    ttiPortMap.put(portBean, new ArrayList<TEGraphexcTsBean>());
                    
                    // The membership test follows TEGraphexcDirectionBean's equality; if an equal
                    // direction is already stored, that stored direction receives the port instead
                    // of the new object.
                    if (!directionSet.contains(direction))
                    {
                        direction.addPort(portBean);
                        directionSet.add(direction);
                    }
                    else
                    {
                        // Scans for the stored equal direction, because a Set has no lookup that
                        // returns its stored element.
                        Iterator<TEGraphexcDirectionBean> ditor = directionSet.iterator();
                        while (ditor.hasNext())
                        {
                            TEGraphexcDirectionBean exsitDirection = ditor.next();
                            if (exsitDirection.equals(direction))
                            {
                                exsitDirection.addPort(portBean);
                            }
                        }
                    }
                }
                
                logger.info(sbnotfound.toString());
                logger.info(sbnotposition.toString());
            }
            else
            {
                // On a reported failure, the response's retCode replaces result when present; if
                // retCode is null, result stays 0.
                if (rsp.result.retCode != null)
                {
                    result = rsp.result.retCode.intValue();
                }
            }
        }
        
        return result;
    }
    
    // 未被方向占用的本地支路板端口归入Local方向
    private void getLocalDirectionData()
    {
        // get Local NE's boards
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        // The NE's board vector is sorted in place so Local ports are visited in board order; an
        // NE with no boards adds no Local direction.
        Vector boardList = ne.getBoardList();
        if (boardList == null || boardList.size() == 0)
        {
            return;
        }
        Collections.sort(boardList);
        
        // Local takes the next id after the query-based directions and is added to the set only if
        // it ends up with ports.
        TEGraphexcDirectionBean local = new TEGraphexcDirectionBean(directionSet.size(), TEGraphexcConstants.SHAPE_TYPE.direction);
        local.setOneName("Local");
        
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard board = (TEBoard)boardList.get(i);
            int boardType = board.getBoardType();
            
            // Only boards whose subrack matches the requested shelfID are used.
            if (TEBoardUtil.getSubrackIDFromSlot(this.neid, board.getSlotID()) != this.shelfID)
            {
                continue;
            }
            
            // 判断是否为支路板
            if (!TEGraphExcUtil.isBranchBoard(boardType))
            {
                continue;
            }
            
            // 判断板卡是否支持端口模式
            if(TEWorkModeMgr.getInstance().isSupportPortMode(boardType, -1))
            {
                // Fills portworkModeMap for this slot before its ports are read, because the
                // work-mode lookup for each port depends on it.
                this.getPortModeFromNM(board.getSlotID());
            }
            
            // 获取到全部port端口列表
            List<Integer> portList = TEOpticalPortModelAdpt.getInstance().getAllPortList(boardType);
            
            StringBuilder sb = new StringBuilder("not in position");
            int jSize = portList.size();
            for (int j = 0; j < jSize; j++)
            {
                Integer portid = portList.get(j);
                
                // The bean is built without an id so it can be tested against the query ports
                // first; an id is spent only on a port not already taken.
                TEGraphexcPortBean portBean = new TEGraphexcPortBean();
                portBean.setSlotId(board.getSlotID());
                portBean.setBdtype(board.getBoardType());
                portBean.setPortId(portid);
                
                // TTI已经返回的端口
                if (this.ttiPortMap.containsKey(portBean))
                {
                    continue;
                }
                else
                {
                    // Ids continue from the count left by getTTIDirectionData.
                    portBean.setId(portCount++);
                }
                
                // Key for portworkModeMap, built with -1 in the same field that getPortModeFromNM
                // uses.
                TEPort port = new TEPort(neid,board.getSlotID(),-1,portid);
                List<TETimeSlotModel> tsList = new ArrayList<TETimeSlotModel>();
                // 支持端口模式的板卡
                if(TEWorkModeMgr.getInstance().isSupportPortMode(boardType, -1))
                {
                    // For port-mode boards, a port with no reported work mode keeps an empty
                    // timeslot list and is left out of Local.
                    if(portworkModeMap.get(port) != null)
                    {
                        // Here the work mode fills the key's third field and -1 the fourth, the
                        // reverse of the key built for query ports.
                        TEPortKey key = new TEPortKey(board.getBoardType(), portid, portworkModeMap.get(port), -1);
                        tsList = TEOpticalPortModelAdpt.getInstance().getMappedTimeSlotModelList(key);
                    }
                }
                else
                {           
                    Map<Integer, Integer> porttypes = new HashMap<Integer, Integer>();        
                    porttypes.put(portid, TEPortModelConfigurationDataMgr.getInstance()
                            .getPortType(neid, board.getBoardType(), portid));
                    // On boards without port mode, ports that are not present are skipped, as in
                    // the direction query.
                    List<TEPort> tePortList = TEQueryPortForDataMgr.getPortListOnInter(neid,
                            portBean.getSlotId(),
                            board.getBoardType(),
                            porttypes);
                    
                    if(tePortList.isEmpty())
                    {
                        String tipStr = String.format("[neID:%d, slotid:%d]", neid, portBean.getSlotId());
                        sb.append(tipStr);
                        continue;
                    }
                    // 不支持端口模式的板卡
                    tsList = TEOpticalPortModelAdpt.getInstance().getAllTimeSlotModelList(boardType, portid);
                }
               
                portBean.getTsList().addAll(tsList);
                
                // Only ports with at least one timeslot join Local.
                if (!portBean.getTsList().isEmpty())
                {
                    local.addPort(portBean);
                }
            }
        }
        
        if (!local.getPortList().isEmpty())
        {
            directionSet.add(local);
        }
    }
    
    /**
     * 获取交叉连接信息并写入缓存
     */
    private int getXC()
    {
        AsnGetWDMEXCReq req = new AsnGetWDMEXCReq();
        AsnGetWDMEXCRsp rsp = new AsnGetWDMEXCRsp();
        
        req.userID = BigInteger.valueOf(Long.parseLong(user));
        req.missionID = BigInteger.valueOf(0);
        req.shelfID = BigInteger.valueOf(neid);
        req.subrackIDList = new AsnIntList();
        // The subrack list holds only the requested subrack.
        req.subrackIDList.add(shelfID);
        int cmdcode = 2105990;
        // This one subrack object is shared by every cache entry added from the response.
        TESubrack subrack = TESubrackFactory.getInstance().buildSubrack(this.neid,
            this.shelfID);
        int result = super.sendCommand(neid, req, rsp, cmdcode);
        
        if (0 == result)
        {
            // A reported failure returns its retCode before the cache is touched, so the earlier
            // cache content stays.
            if (!rsp.result.isSuccess)
            {
                return rsp.result.getRetCode();
            }
            
            // The cache is emptied before refilling so that only this query's cross-connections
            // remain. The first argument of addPortXCMap tags each entry by its source list: 2 for
            // workXCList, 0 for singleXCList and 1 for protectXCList.
            TEGraphexcCache.getInstance().clearAll();
            int size = rsp.workXCList.size();
            for (int i = 0; i < size; i++)
            {
                AsnWDMEXC asnSingleXC = (AsnWDMEXC) rsp.workXCList.get(i);
                TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(asnSingleXC, this.neid);
                TEGraphexcCache.getInstance().addPortXCMap(2,
                    subrack,
                    singleXC);
            }
            
            int size1 = rsp.singleXCList.size();
            for (int i = 0; i < size1; i++)
            {
                AsnWDMEXC asnSingleXC = (AsnWDMEXC) rsp.singleXCList.get(i);
                TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(asnSingleXC, this.neid);
                TEGraphexcCache.getInstance().addPortXCMap(0,
                    subrack,
                    singleXC);
            }
            
            int size2 = rsp.protectXCList.size();
            for (int i = 0; i < size2; i++)
            {
                AsnWDMEXC asnSingleXC = (AsnWDMEXC) rsp.protectXCList.get(i);
                TENGWDMSingleXCBean singleXC = new TENGWDMSingleXCBean(asnSingleXC, this.neid);
                TEGraphexcCache.getInstance().addPortXCMap(1,
                    subrack,
                    singleXC);
            }
        }
        
        return result;
    }
    
    // 为每个方向的环扇区预先产生角度范围
    private void produceDirectionData()
    {
        // Each sector spans (360 - 10n)/n degrees with a 10-degree gap after it, and the caller
        // ensures n is at least 2. For example, n = 3 gives 110, so the sectors are 0-110, 120-230
        // and 240-350. For n = 7, integer division gives 290/7 = 41, so the last gap grows to 13.
        int directionNum = this.directionSet.size();
        // 每个扇区占的角度
        int directionAngle = (360 - 10 * directionNum) / directionNum;
        
        int startAngle = 0;
        Iterator<TEGraphexcDirectionBean> itor = this.directionSet.iterator();
        while (itor.hasNext())
        {
            TEGraphexcDirectionBean direction = itor.next();
            // Sectors are assigned in set order, so Local, when present, gets the last one.
            int endAngle = startAngle + directionAngle;
            direction.setStartAngle(startAngle);
            direction.setEndAngle(endAngle);
            
            // 扇区间隔
            startAngle = endAngle + 10;
        }
    }
    
    private void produceDirOutData()
    {
        // Writes one row per direction in set order; each row's id is the value that port rows
        // carry as pID.
        Iterator<TEGraphexcDirectionBean> itor = this.directionSet.iterator();
        while (itor.hasNext())
        {
            RowParams row = new RowParams();
            TEGraphexcDirectionBean directonBean = itor.next();
            
            row.addParam(new Param("type",
                String.valueOf(TEGraphexcConstants.SHAPE_TYPE.direction.ordinal())));
            // nodetype is 0 for every direction row.
            row.addParam(new Param("nodetype", String.valueOf(0)));
            row.addParam(new Param("id",
                String.valueOf(directonBean.getId())));
            row.addParam(new Param("startAngle",
                String.valueOf(directonBean.getStartAngle())));
            row.addParam(new Param("endAngle", String.valueOf(directonBean.getEndAngle())));
            // A name from the direction response, or Local, is used as is; otherwise the opposite
            // NE's name is looked up by toNEID, first in the configuration data and then through
            // TEGraphExcUtil.
            if(!directonBean.getOneName().isEmpty())
            {
                row.addParam(new Param("name", directonBean.getOneName()));
            }
            else
            {
                TENE oppositeNE = TEConfigurationDataMgr.getInstance().getNE(directonBean.getToNEID());
                String nename = "";
                if (oppositeNE != null)
                {
                    nename = oppositeNE.getNEName();
                }
                else
                {
                    nename = TEGraphExcUtil.getNENameFromOtherMgr(directonBean.getToNEID());
                }
                row.addParam(new Param("name", nename));
            }
            output.getBussinessParams().addRowParams(row);
        }
    }
    
    private void producePortOutData()
    {
        // Each direction's port list is sorted in place by the port bean's ordering before its
        // rows are written.
        Iterator<TEGraphexcDirectionBean> itor = this.directionSet.iterator();
        while (itor.hasNext())
        {
            TEGraphexcDirectionBean directonBean = itor.next();
            List<TEGraphexcPortBean> portList = directonBean.getPortList();
            Collections.sort(portList);
            for (TEGraphexcPortBean portBean : portList)
            {
                RowParams row = new RowParams();
                String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardName(this.neid, portBean.getSlotId());
                row.addParam(new Param("type",
                    String.valueOf(TEGraphexcConstants.SHAPE_TYPE.port.ordinal())));			
                row.addParam(new Param("id",
                    String.valueOf(portBean.getId())));
                row.addParam(new Param("slotId",
                    String.valueOf(portBean.getSlotId())));
                // slotId carries the raw slot, while ss carries the value that
                // TEBoardUtil.getSlotIDFromSlot derives from it.
                row.addParam(new Param("ss",
                    String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, portBean.getSlotId()))));			
                // portId carries the relative port id, while p differs between the two branches.
                row.addParam(new Param("portId",
                    String.valueOf(TEConfigurationDataMgr.getPortRelativeID(portBean.getPortId()))));
                row.addParam(new Param("pID",
                    String.valueOf(directonBean.getId())));
                row.addParam(new Param("bN", boardName));
                row.addParam(new Param("tm", String.valueOf(portBean.getTsMode())));                
                // 无level列表时按时隙输出
                if(portBean.getLevelList().isEmpty())
                {
                
                    // Without levels, only ODU timeslots whose usage is not NONE are listed, with
                    // paths from getPathByTimeslot on the absolute port id. acc, ap and sg stay
                    // index-aligned and each entry ends with a comma, so two matching timeslots
                    // give two comma-terminated entries in each.
                    List<TETimeSlotModel> tsList = portBean.getTsList();
                    StringBuilder tsSb = new StringBuilder();
                    StringBuilder pathSb = new StringBuilder();
                    StringBuilder signalSb = new StringBuilder();
                    for(TETimeSlotModel ts : tsList)
                    {
                        // indexOf matches ODU anywhere in the signal name.
                        if(ts.getcSignal().indexOf("ODU") >= 0 && !"NONE".equals(ts.getcUsage()))
                        {
                            int path = TEOpticalPortModelAdpt.getInstance().getPathByTimeslot(portBean.getBdtype(),
                                portBean.getPortId(),
                                ts);
                            tsSb.append(ts.getcTs());
                            tsSb.append(",");
                            
                            pathSb.append(String.valueOf(path));
                            pathSb.append(",");
                            
                            signalSb.append(ts.getcSignal());
                            signalSb.append(",");
                        }
                    }
                    
                    // In this branch p is the abstract port id, and pn is written only here.
                    row.addParam(new Param("p", String.valueOf(TEQueryPortForDataMgr.getAbstractPortID(neid, portBean.getPortId()))));
                    row.addParam(new Param("acc", tsSb.toString()));
                    row.addParam(new Param("ap", pathSb.toString()));
                    row.addParam(new Param("pn",TEConfigurationDataMgr.getInstance()
                        .getPortName(this.neid, portBean.getSlotId(), portBean.getPortId())));
                    row.addParam(new Param("sg", signalSb.toString()));
                }
                else
                {   
                    // 描述共享板横向扇区内容
                    row.addParam(new Param("ll",portBean.getLevelList()));
                   
                    // With levels, every ODU timeslot is listed whatever its usage, and paths come
                    // from getLineBoardPathByTimeslot on the relative port id.
                    List<TETimeSlotModel> tsList = portBean.getTsList();
                    StringBuilder tsSb = new StringBuilder();
                    StringBuilder pathSb = new StringBuilder();
                    StringBuilder signalSb = new StringBuilder();
                    for(TETimeSlotModel ts : tsList)
                    {
                        if(ts.getcSignal().indexOf("ODU") >= 0)
                        {
                            int path = TEOpticalPortModelAdpt.getInstance().getLineBoardPathByTimeslot(portBean
                                .getBdtype(), TEConfigurationDataMgr.getPortRelativeID(portBean.getPortId()), ts);
                            tsSb.append(ts.getcTs());
                            tsSb.append(",");
                            
                            pathSb.append(String.valueOf(path));
                            pathSb.append(",");
                            
                            signalSb.append(ts.getcSignal());
                            signalSb.append(",");
                            
                        }
                    }
                    // In this branch p is the raw port id, and no pn is written.
                    row.addParam(new Param("p", String.valueOf(portBean.getPortId())));
                    row.addParam(new Param("acc", tsSb.toString()));
                    row.addParam(new Param("ap", pathSb.toString()));
                   	
                    row.addParam(new Param("sg", signalSb.toString()));
                }
                output.getBussinessParams().addRowParams(row);
            }
        }
        
    }

    public Datainterface sendAsnMsg()
    {
        return null;
    }
    
    /**
     * 向网管获取端口模式
     * @param slotID 槽位号
     */
    public void getPortModeFromNM(int slotID)
    {
        // Queries the port work modes of one slot and stores each under a TEPort of this NE and
        // slot, keyed by the relative port id. A nonzero send result leaves the map unchanged, and
        // a later entry overwrites an equal key.
        AsnGetOTNPortModeReq req = new AsnGetOTNPortModeReq();
        req.userID = BigInteger.valueOf(Long.parseLong(this.user));
        req.neID = BigInteger.valueOf(this.neid);
        req.slotID = BigInteger.valueOf(slotID);
        
        AsnGetOTNPortModeRsp rsp = new AsnGetOTNPortModeRsp();
        int cmdcode = 2172749;

        int result = super.sendCommand(neid, req, rsp, cmdcode);
        if(result == 0)
        {
            for(Iterator i = rsp.cpPortMode.portModeList.iterator(); i.hasNext();)
            {
                AsnPortWorkMode portMode = (AsnPortWorkMode)i.next();
                int portid = TEConfigurationDataMgr.getPortRelativeID(portMode.portID.intValue());
                TEPort port = new TEPort(neid,slotID,-1,portid);
                this.portworkModeMap.put(port, portMode.portMode.intValue());
            }
        }
    }
    
}
