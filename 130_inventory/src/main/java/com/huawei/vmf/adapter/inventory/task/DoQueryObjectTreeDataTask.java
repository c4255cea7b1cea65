/*
 * Answers delay-load requests for an inventory object tree by looking up the children of one tree
 * node and writing them into the response as tree entries. query accepts only three function IDs
 * and reads the object type and resource IDs from the request's first object. It then picks
 * frames, boards, subcards or ports, either through the DAO or through an optional
 * IInventoryUtilExtPoint service. parseResultLst turns the chosen entities into nodes. For each
 * entity it first calls setFDNForPhyEntity, which sets the entity's FDN and the shared
 * queryResultType field, and parseResultLst reads that field for the node type right away, so the
 * two calls must stay in that order. Port names may carry an "(description)" suffix added here,
 * and setFDNForPhyEntity strips it before building a port FDN.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadObjStruct;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadObjStructList;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadReq;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadRsp;
import com.huawei.network.qasn.asndatasource.AsnDelayLoadStruct;
import com.huawei.network.qasn.asndatasource.AsnObjTreeDataStruct;
import com.huawei.network.qasn.asndatasource.AsnObjTreeDataStructList;
import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.UniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.common.BoardFunctionAdaptor;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DoQueryObjectTreeDataTask
{
    //Object Type
    public static final int OBJECT_TYPE_NE              = 5;
    /**
     * Each of these codes is both a request object type that query switches on and a node type
     * that setFDNForPhyEntity records; NE (5) is only read from requests.
     */
    public static final int OBJECT_TYPE_FRAME           = 7;
    public static final int OBJECT_TYPE_SLOT            = 10;
    public static final int OBJECT_TYPE_SUBSLOT         = 15;
    public static final int OBJECT_TYPE_PORT            = 20;
    
    // funcid
    public static final int FUNCTION_ID_ALARM_SOURCE   = 0xB00282;
    public static final int FUNCTION_ID_LINK_MANAGEMENT = 0xB00283;
    /**
     * Link search is the only function ID for which queryBoardsSupportedFunctionByNE filters
     * boards by the per-product board set.
     */
    public static final int FUNCID_LINKSEARCH = 0xB00284;
    public static final int FUNCTION_ID_ALARM_PROJECT = 0xB00287;
    
    private static final Logger logger = LoggerFactory
            .getLogger(DoQueryObjectTreeDataTask.class);

    private Task task;

    /**
     * Instance state shared across calls: setFDNForPhyEntity writes the type of the entity it just
     * handled, and parseResultLst reads it for that entity's node, so it is only meaningful right
     * after that call.
     */
    private int queryResultType = 0;

    /**
     * Filled in place: parseResultLst appends one delay-load struct and query sets the result
     * fields.
     */
    private AsnDelayLoadRsp resp;

    private AsnDelayLoadReq req;

    /**
     * Set by query for the requested object type and then passed to parseResultLst.
     */
    private List<? extends PhyEntity> resultList = null;

    /**
     * These markers let link search drop fan and power-supply boards and boards whose vendor type
     * ends in XCS.
     */
    public static final String FAN = "fan";

    public static final String POWER_SUPPLY = "powerSupply";

    public static final String XCS = "XCS";


    /**
     * Looks up the default DAO with a null argument on every call.
     */
    private static IDao getDao()
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao;
    }

    public DoQueryObjectTreeDataTask(AsnDelayLoadReq req,
            AsnDelayLoadRsp resp, Task task)
    {
        this.req = req;
        this.resp = resp;
        this.task = task;
    }

    /**
     * Builds a single AsnDelayLoadStruct with serial 0 that holds one node per entity that gets an
     * FDN, then appends it to resp.delayLoadDataList; an empty list still appends a struct with no
     * nodes.
     */
    public void parseResultLst(List<? extends PhyEntity> resultList)
    {
        AsnDelayLoadStruct respDelayObjStruct = new AsnDelayLoadStruct();
        AsnObjTreeDataStructList respObjDataLst = new AsnObjTreeDataStructList();

        // Throws NullPointerException when resultList is null. That exception is not a
        // VMFException, so query does not catch it.
        for (PhyEntity entity : resultList)
        {
            //接口类型无法识别的端口过滤
            if(null == setFDNForPhyEntity(entity)){
                // Skipped entities produce no node, so the node count can be lower than the list
                // size.
                continue;
            }

            AsnObjTreeDataStruct dataStruct = new AsnObjTreeDataStruct();

            // The FDN was set by setFDNForPhyEntity on the line above the skip check.
            dataStruct.node.fdn = entity.getFdn().getBytes(StandardCharsets.UTF_8);

            // The extension service is looked up again for each entity; whether it is present
            // decides the node label.
            IInventoryUtilExtPoint service = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            
            if (null != service)
            {
                // With the service present, the label joins position and vendor type with a dash,
                // e.g. position 3 and vendor type "X" give "3-X".
                dataStruct.node.name = (entity.getEntPosition() + "-" + entity.getVendorType()).getBytes(StandardCharsets.UTF_8);
            }
            else
            {
                dataStruct.node.name = entity.getName().getBytes(StandardCharsets.UTF_8);
            }
            
            dataStruct.node.value = BigInteger.valueOf(0);
            // 设置是否有下级，默认有下级
            dataStruct.hasChildren = BigInteger.valueOf(1);
            // Reads the type recorded for this entity just before, e.g. a Board gives 10 and a
            // Port gives 20.
            dataStruct.type = BigInteger.valueOf(this.queryResultType);

            respObjDataLst.add(dataStruct);

            
            
            // Ports can carry interfaces attached through addKeyRefMo in queryPortsBySubCard; each
            // one becomes a leaf child node.
            if (entity instanceof Port)
            {
                Collection<Interface> ifDatas = (Collection<Interface>) entity.getKeyRefMos(Interface.class);
                if (null != ifDatas && !ifDatas.isEmpty())
                {
                    dataStruct.children = new AsnObjTreeDataStructList();
                    AsnObjTreeDataStruct subDataStruct;
                    for (Interface ifData : ifDatas)
                    {
                        subDataStruct = new AsnObjTreeDataStruct();
                        // Child nodes reuse the parent port's FDN, so only their names tell them
                        // apart.
                        subDataStruct.node.fdn = entity.getFdn().getBytes(StandardCharsets.UTF_8);
                        if (null == ifData.getIfDescr())
                        {
                            // A missing description shows as "(--)", e.g. ifName "eth1" gives
                            // "eth1(--)".
                            subDataStruct.node.name = (ifData.getIfName() + "(--)").getBytes(StandardCharsets.UTF_8);
                        }
                        else
                        {
                            subDataStruct.node.name = (ifData.getIfName() + "(" + ifData.getIfDescr() + ")").getBytes(StandardCharsets.UTF_8);
                        }

                        subDataStruct.node.value = BigInteger.valueOf(0);
                        subDataStruct.hasChildren = BigInteger.valueOf(0);
                        // Interface leaves get type -1, which is outside the object type codes
                        // above.
                        subDataStruct.type = BigInteger.valueOf(-1);
                        dataStruct.children.add(subDataStruct);
                    }
                }
                else
                {
                    // A port with no attached interfaces is marked as having no children,
                    // overriding the default of 1.
                    dataStruct.hasChildren = BigInteger.valueOf(0);
                }

            }
        }

        respDelayObjStruct.delayLoadDataList = respObjDataLst;
        respDelayObjStruct.delayLoadSerial = BigInteger.valueOf(0);

        resp.delayLoadDataList.add(respDelayObjStruct);
    }

    /**
     * Handles only alarm project, alarm source and link search; for any other function ID it
     * returns without touching resp. Only the first entry of objList is read.
     */
    public void query()
    {
        int functionID = req.funcId.intValue();
        //只处理告警工程、告警源和链路查找的请求
        if(FUNCTION_ID_ALARM_PROJECT != functionID && FUNCTION_ID_ALARM_SOURCE != functionID && FUNCID_LINKSEARCH!=functionID){
            return;
        }
        AsnDelayLoadObjStructList objList = req.objList;
        AsnDelayLoadObjStruct asnDelayObjStruct = (AsnDelayLoadObjStruct) objList.get(0);
        AsnIntList asnResIDList = asnDelayObjStruct.objIDList;
        int objectType = asnDelayObjStruct.type.intValue();
        // A null ID list yields an empty resIDList, and the query helpers then fail on their first
        // get().
        int length = (asnResIDList != null) ? asnResIDList.size() : 0;
        List<Integer> resIDList = new ArrayList<Integer>(length);

        for (int i = 0; asnResIDList != null && i < asnResIDList.size(); i++)
        {
            BigInteger resID = (BigInteger) asnResIDList.get(i);
            // intValue keeps only the low 32 bits of each BigInteger ID.
            resIDList.add(resID.intValue());
        }

        try
        {
            switch (objectType)
            {
                case OBJECT_TYPE_NE:
                {

                    IInventoryUtilExtPoint service = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
                    if (null != service)
                    {

                        // The service may return null for an NE, in which case boards are chosen
                        // by function ID instead.
                        resultList = service.queryChildrenByNe(resIDList);
                        if(null==resultList){
                            resultList = (List) queryBoardsSupportedFunctionByNE(resIDList,functionID);
                        }
                    }
                    else
                    {
                        // Without the extension service, the children of an NE are its chassis.
                        resultList = (List) queryFramesByDevice(resIDList);
                    }
                    break;
                }
                case OBJECT_TYPE_FRAME:
                {
                    IInventoryUtilExtPoint service = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
                    if (null != service)
                    {
                        resultList = service.queryChildrenByFrame(resIDList);
                    }
                    else
                    {
                        resultList = (List) queryBoardsByFrame(resIDList);
                    }
                    break;
                }
                // Subcards come first and then the ports mounted directly on the board, which
                // together are the children of a slot.
                case OBJECT_TYPE_SLOT:
                {
                    List<PhyEntity> entityList = new ArrayList<PhyEntity>();
                    entityList.addAll(querySubCardsByBoard(resIDList));
                    entityList.addAll(queryPortsByBoard(resIDList));
                    
                    resultList = entityList;
                    break;
                }
                case OBJECT_TYPE_SUBSLOT:
                {
                    resultList = (List) queryPortsBySubCard(resIDList);

                    break;
                }

                // Port nodes have no children here, so this case falls through to the default.
                case OBJECT_TYPE_PORT:
                    //Need not support
                default:
                {
                    logger.info("objectType can't handle. objectType= {}",
                            objectType);
                    // An empty list still reaches parseResultLst, so the response gets an empty
                    // struct and success.
                    resultList = Collections.emptyList();
                    break;
                }
            }
            //封装返回结果数据
            parseResultLst(resultList);
            
            // Success is set only after parseResultLst finishes without throwing.
            resp.result.isSuccess = true;
            resp.result.retCode = BigInteger.valueOf(0);
        }
        catch (VMFException e)
        {
            logger.error("query objectTree Data error", e);
            // On a VMFException only retCode is set to 1; the result list may be left partly
            // built.
            resp.result.retCode = BigInteger.valueOf(1);
        }
    }

    /**
     * Builds a key-only Board with devID from resID[0] and chassisID from resID[1]; fewer than two
     * IDs makes List.get throw.
     */
    public Collection<Board> queryBoardsByFrame(List<Integer> resID)
            throws VMFException
    {
        Board card = new Board();
        card.setDevID(resID.get(0));
        card.setChassisID(resID.get(1));

        IDao dao = getDao();

        Collection<Board> boards = dao.queryByKeyNoCheck(Board.class,
                Arrays.asList(card), false);
        return boards;
    }
    
    /**
     * Returns the NE's boards whose operating state is neither UNKNOWN nor OFFLINE; a null or
     * empty DAO result gives an empty list.
     */
    public Collection<Board> queryBoardsByNE(List<Integer> resID)
            throws VMFException
    {

        IDao dao = getDao();
        Collection<Board> boards = dao.queryByNeID(Board.class, resID, false);
        Collection<Board> res=new ArrayList<Board>();
        if (!CollectionUtils.isEmpty(boards))
        {
            for (Board board:boards){
                if(!PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN.equals(board.getOperStatus()) && !PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE.equals(board.getOperStatus()))
                {
                    res.add(board);
                }
            }
        }

        return res;

    }
    /**
     * 根据功能id获取在位的单板信息
     */
    private Collection<Board> queryBoardsSupportedFunctionByNE(List<Integer> resID,int funcID) throws VMFException {
        // Every function other than link search gets all present boards that are not in an
        // abnormal state.
        if(FUNCID_LINKSEARCH != funcID) //除链路查找，获取其余都获取所有在位不异常的单板
            return queryBoardsByNE(resID);
        //根据funcid过滤特定功能
        Collection<Board> res = new LinkedList<>();
        IDao dao = getDao();
        // Each DevSysInfo supplies the product name and version that select that device's allowed
        // board types.
        Collection<DevSysInfo> devs = dao.queryByNeID(DevSysInfo.class, resID, false);
        if(devs ==null)
            return res;
        //一次获取所有单板信息，减少数据库查询
        Collection<Board> allBoards = dao.queryByNeID(Board.class, devs.stream().map(MO::getDevID).collect(Collectors.toList()), false);
        for (DevSysInfo dev:devs){
            // A null set means the product has no restriction, so every remaining board of that
            // device is kept.
            Set<Integer> boardsSet = BoardFunctionAdaptor.getFilterBoardsSet(dev.getDevProductName(),dev.getDevProductVersion(),funcID);
            // Boards are loaded once for all devices and then split per device by matching devID.
            Collection<Board> boards = allBoards.stream().filter(board -> Objects.equals(board.getDevID(), dev.getDevID())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(boards))
            {
                for (Board board:boards){
                    // Boards whose state is UNKNOWN or OFFLINE, fan and power-supply boards, and
                    // boards whose vendor type ends in XCS are skipped before the board-type
                    // check.
                    if(PhyEntity.ENT_OPER_STATE_ENUM.UNKNOWN.equals(board.getOperStatus()) || PhyEntity.ENT_OPER_STATE_ENUM.OFFLINE.equals(board.getOperStatus())
                            || FAN.equals(board.getEntityClass()) || POWER_SUPPLY.equals(board.getEntityClass()) || board.getVendorType().endsWith(XCS) )
                        continue;
                    if(boardsSet == null ){ //若无，则默认所有单板
                        res.add(board);
                    }else if(boardsSet.contains(board.getBoardType())){
                        res.add(board);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Returns the chassis of the given NE IDs as the NE's child nodes.
     */
    public Collection<Chassis> queryFramesByDevice(List<Integer> resID)
            throws VMFException
    {

        IDao dao = getDao();
        Collection<Chassis> frames = dao.queryByNeID(Chassis.class, resID,
                false);
        return frames;

    }

    /**
     * Reads devID, chassisID, slotID and subSlotID from resID positions 0, 1, 2 and 4; position 3
     * is not read, so at least five IDs are needed.
     */
    public Collection<Port> queryPortsBySubCard(List<Integer> resID)
            throws VMFException
    {
        Port port = new Port();
        port.setDevID(resID.get(0));
        port.setChassisID(resID.get(1));
        port.setSlotID(resID.get(2));
        port.setSubSlotID(resID.get(4));

        IDao dao = getDao();
        Collection<Port> ports = null;
        //slotID为0时按指定字段查询
        if(0 == port.getSlotID())
        {
            // With slotID 0 the slot is left out of the match, so ports are found by device,
            // subslot and chassis only.
            ports = dao.queryByFields(Port.class, new String[] { "devID", "subSlotID", "chassisID"}, Arrays.asList(port), false);
        }
        else
        {
            ports = dao.queryByKeyNoCheck(Port.class, Arrays.asList(port), false);
        }
        
        // Holds the sub-interfaces and then the main interfaces of all found ports, in that order.
        Collection<Interface> ifDatas = querySubIfByPort(ports);
        for (Port oPort:ports)
        {
            for (Interface ifInfo : ifDatas)
            {
                //子接口
                if (oPort.getDevID().intValue() == ifInfo.getDevID().intValue() && oPort.getName().equals(ifInfo.getIfParentIfName()))
                {
                    // A sub-interface is one whose parent name equals the port name; it later
                    // becomes a child node in parseResultLst.
                    oPort.addKeyRefMo(ifInfo);
                }
                //主接口
                if (oPort.getDevID().intValue() == ifInfo.getDevID().intValue() && oPort.getName().equals(ifInfo.getIfName()))
                {
                    // querySubIfByPort lists sub-interfaces before main interfaces, so the
                    // parent-name matches above run before this rename changes the name they
                    // compare against.
                    String strIfName = "";

                    if (null==ifInfo.getIfDescr()) {
                        strIfName = ifInfo.getIfName() + "(--)";
                    }else {
                        // Unlike queryPortsByBoard, an empty description here gives "name()"
                        // rather than "name(--)".
                        strIfName = ifInfo.getIfName() + "(" + ifInfo.getIfDescr() + ")";
                    }

                    oPort.setName(strIfName);
                }
            }
        }

        return ports;

    }

    /**
     * Builds a key-only SubCard from resID positions 0 to 2 (device, chassis, slot).
     */
    public Collection<SubCard> querySubCardsByBoard(List<Integer> resID)
            throws VMFException
    {

        SubCard card = new SubCard();
        card.setDevID(resID.get(0));
        card.setChassisID(resID.get(1));
        card.setSlotID(resID.get(2));

        IDao dao = getDao();
        Collection<SubCard> subCards = dao.queryByKeyNoCheck(SubCard.class,
                Arrays.asList(card), false);
        return subCards;

    }

    /**
     * Ports mounted directly on a board are keyed with subSlotID -1 and parentRelPosition 0, which
     * keeps them apart from subcard ports.
     */
    public Collection<Port> queryPortsByBoard(List<Integer> resID)
            throws VMFException
    {
        Port port = new Port();
        port.setDevID(resID.get(0));
        port.setChassisID(resID.get(1));
        port.setSlotID(resID.get(2));
        port.setSubSlotID(-1);
        port.setParentRelPosition(0);


        IDao dao = getDao();
        Collection<Port> ports = null;
        
        //slotID为0时按指定字段查询
        if(0 == port.getSlotID())
        {
            // With slotID 0 the slot is left out of the match, as in queryPortsBySubCard.
            ports = dao.queryByFields(Port.class, new String[] { "devID", "chassisID", "subSlotID", "parentRelPosition"}, Arrays.asList(port), false);
        }
        else
        {
            ports = dao.queryByKeyNoCheck(Port.class, Arrays.asList(port), false);
        }

        // Only a result of exactly one port goes on; zero or several ports give an empty list.
        if (null != ports && ports.size() == 1)
        {
            Port portInfo = ports.iterator().next();
            IInventoryUtilExtPoint service = (IInventoryUtilExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
            if (null == service) //无扩展服务时子槽位置为0
            {
                // Without the extension service the port's subslot is reset to 0, which then
                // becomes part of its FDN in setFDNForPhyEntity.
                portInfo.setSubSlotID(0);
            }
            Collection<Interface> ifDatas = new ArrayList<Interface>();
            Interface ifm = new Interface();
            ifm.setDevID(portInfo.getDevID());
            ifm.setIfName(portInfo.getName());
            ifDatas.add(ifm);

            // Looks up the port's main interface by device and interface name equal to the port
            // name.
            ifDatas = dao.queryByFields(Interface.class, new String[]{"devID", "ifName"}, ifDatas, false);

            if (null != ifDatas && ifDatas.size() == 1)
            {
                Iterator<Interface> its = ifDatas.iterator();
                Interface ifmInfo = its.next();
                if (portInfo.getDevID().intValue() == ifmInfo.getDevID().intValue()&& portInfo.getName().equals(ifmInfo.getIfName()))
                {
                    String strIfName = "";
                    // A null or empty description gives "(--)", e.g. ifName "eth1" with
                    // description "" becomes "eth1(--)".
                    if (null != ifmInfo.getIfDescr() && !ifmInfo.getIfDescr().equals(""))
                    {
                        strIfName = ifmInfo.getIfName() + "(" + ifmInfo.getIfDescr() + ")";
                    }
                    else
                    {

                        strIfName = ifmInfo.getIfName() + "(--)";
                    }

                    portInfo.setName(strIfName);
                }
            }
            else
            {
                logger.error("queryPortsByBoard failed! portName= {}",portInfo.getName());
                // If the interface lookup does not give exactly one match, the port itself is
                // dropped, not just left undecorated.
                return Collections.emptyList();
            }
        }
        else
        {
            logger.error("queryPortsByBoard failed!");
            return Collections.emptyList();
        }

        return ports;

    }

    /**
     * Each probe sets both ifName and ifParentIfName to the port name, so the same list serves the
     * sub-interface query and the main-interface query.
     */
    public Collection<Interface> querySubIfByPort(Collection<Port> ports)
            throws VMFException
    {
        Collection<Interface> ifDatas = new ArrayList<Interface>(ports.size());
        Interface ifInfo;
        for (Port oPort:ports)
        {
            ifInfo = new Interface();
            ifInfo.setDevID(oPort.getDevID());
            ifInfo.setIfName(oPort.getName());
            ifInfo.setIfParentIfName(oPort.getName());
            ifDatas.add(ifInfo);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<Interface> subIfDatas = dao.queryByFields(Interface.class, new String[]{"devID", "ifParentIfName"}, ifDatas, false);
        Collection<Interface> mainIfDatas = dao.queryByFields(Interface.class, new String[]{"devID", "ifName"}, ifDatas, false);
        // Main interfaces are appended after sub-interfaces; queryPortsBySubCard relies on this
        // order when it renames ports.
        subIfDatas.addAll(mainIfDatas);

        return subIfDatas;
    }
    
    /**
     * Picks a resource-ID parser by entity class, stores its serialized FDN on the entity and
     * records the matching node type in queryResultType. It returns null only for ports whose
     * interface type is not recognised.
     */
    public PhyEntity setFDNForPhyEntity(PhyEntity entity)
    {
        UniResIDParser parser = null;

        if ((entity instanceof Chassis))
        {
            Chassis chassis = (Chassis) entity;
            parser = new FrameUniResIDParser(chassis.getDevID(), chassis.getChassisID());
            this.queryResultType = OBJECT_TYPE_FRAME;

        }
        else if ((entity instanceof Board))
        {
            Board board = (Board) entity;
            parser = new SlotUniResIDParser(board.getDevID(),
                    board.getChassisID(), board.getSlotID());
            this.queryResultType = OBJECT_TYPE_SLOT;
        }
        else if ((entity instanceof SubCard))
        {
            SubCard card = (SubCard) entity;
            parser = new SlotUniResIDParser(card.getDevID(),
                    card.getChassisID(), card.getSlotID(), card.getSubSlotID(),
                    card.getSubSlotID(),card.getName());
            this.queryResultType = OBJECT_TYPE_SUBSLOT;
        }
        else
        {
            Port port = (Port) entity;
            String portName = port.getName();
            if(portName.contains("("))
            {
                // Removes the "(description)" suffix added by the port queries, e.g.
                // "eth1(uplink)" becomes "eth1", so the type lookup and the FDN use the bare name.
                portName = portName.substring(0,portName.indexOf('('));
            }
            //接口类型无法识别的端口不生成FDN
            int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(portName);
            // For this type the method returns before the FDN and queryResultType are set, and
            // parseResultLst then skips the port.
            if (65635 == type)
            {  
                return null;
            }
            parser = new PortUniResIDParser(port.getDevID(), port.getChassisID(), port
                    .getSlotID(), port.getSubSlotID(), port.getParentRelPosition(),portName);
            this.queryResultType = OBJECT_TYPE_PORT;
        }
        // The FDN is written onto the entity itself, and parseResultLst reads it back through
        // getFdn.
        entity.setFdn(parser.serialize());

        return entity;
    }
}
