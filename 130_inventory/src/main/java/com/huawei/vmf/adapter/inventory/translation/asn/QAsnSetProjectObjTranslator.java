/*
 * Turns a project-alarm object status request into ProjectObj records, one for each entry in the
 * request's status list, in request order. Each record is first filled from its entry: the FDN,
 * the device ID parsed from that FDN, a resource type mapped from the MOC string, the maintenance
 * status and the request-wide operation type. Device IP and name are then fetched for all records
 * in one device-service call. Records are next split by resource type and their FDNs parsed into
 * chassis, slot, subslot and port positions. Board, subcard and port names are filled by batched
 * DAO queries whose results are matched back to the records. The request sits in a field set by
 * the two-argument decode, so the no-argument decode must run after it, and calls on one instance
 * share that field.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_projectalm.QAsnProjectAlarmObjInfo;
import com.huawei.network.qasn.m_q_projectalm.QAsnSetProjectAlarmObjStatusReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstarctQAsnSetVmfMoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 
 * @description Translates a project alarm object status request into
 *              project objects.
 */
public class QAsnSetProjectObjTranslator extends
        AbstarctQAsnSetVmfMoTranslator<QAsnSetProjectAlarmObjStatusReq>
{
    /**
     * Resource type codes that decodeObjType assigns from the MOC string and that decode branches
     * on; NE records get 3, which has no constant and no position parsing.
     */
    private static final int PORT_RES_TYPE = 7;
    private static final int SUBCARD_RES_TYPE = 6;
    private static final int BOARD_RES_TYPE = 5;
    private static final int CHASSIS_RES_TYPE = 4;
	/**
	 * Device type ID for which decodeDevInfo also copies the device's physical ID into the record.
	 */
	private static final int DEVTYPE_PTN6900 = 1364;
    /**
     * Request being translated; set by decode(req, context), then read by decode() for the status
     * list and by decodeBasic for the operation type.
     */
    private QAsnSetProjectAlarmObjStatusReq asnReq = null;
    /**
     * Used only by decodePortInfo, to read the interface name from a port FDN when the inventory
     * util extension point is registered.
     */
    private InterfaceFdnParser ifmFdn = new InterfaceFdnParser();
    
    /**
     * 
     * translate the request's object list into project objects
     * (chassis, board, subcard and port)
     * 
     * @return DTO Project
     */
    public List<ProjectObj> decode()
            throws VMFException
    {
        // Precondition: asnReq must already be set by the two-argument decode, since neither it
        // nor its status list is null-checked here.
        List<QAsnProjectAlarmObjInfo> asnList = asnReq.objStatusList;
        // Every entry yields exactly one record, including those whose MOC maps to NE (3) or to no
        // known type (-1); such records stay in the result with only basic and device fields.
        List<ProjectObj> projectLst = new ArrayList<ProjectObj>(
                asnList.size());
        List<ProjectObj> projectBoardLst = new ArrayList<ProjectObj>();
        List<ProjectObj> projectPortLst = new ArrayList<ProjectObj>();
        List<ProjectObj> projectSubCardLst = new ArrayList<ProjectObj>();
        // First pass: basic fields must be set before decodeDevInfo, which reads the device ID
        // parsed from each stored FDN.
        for (QAsnProjectAlarmObjInfo asnObj : asnList)
        {
            ProjectObj projectobj = new ProjectObj();
            decodeBasic(projectobj, asnObj);
            projectLst.add(projectobj);
        }
        /*
         * set equipment information
         */
        decodeDevInfo(projectLst);
        
        // Second pass: each board, port or subcard record goes into exactly one per-type list;
        // chassis records get a chassis ID but no name lookup, and NE or unknown types are left as
        // they are.
        for (ProjectObj obj : projectLst)
        {
            int resType = obj.getResType();
            if (BOARD_RES_TYPE == resType)
            {
                decodeBoardInfo(obj);
                projectBoardLst.add(obj);
            }
            else if (PORT_RES_TYPE == resType)
            {
                decodePortInfo(obj);
                projectPortLst.add(obj);
            }
            else if (SUBCARD_RES_TYPE == resType)
            {
                decodeSubCardInfo(obj);
                projectSubCardLst.add(obj);
            }
            else if (CHASSIS_RES_TYPE == resType)
            {
                decodeChassisInfo(obj);
            }
        }
        /*
         * Decompose slot name
         */
        decodeBoardName(projectBoardLst);
        
        /*
         * Decompose the port /slot name.
         */
        decodePortAllName(projectPortLst);
        
        /*
         * Decompose the slot name and subslot name of subcards.
         */
        decodeSubSlotAllName(projectSubCardLst);
        // The per-type lists hold the same objects as projectLst, so the name lookups have already
        // updated the returned records in place.
        return projectLst;
    }
    
    /**
     * Subcard records need both names; the board lookup uses the chassis and slot that
     * decodeSubCardInfo parsed, and a null or empty list is a silent no-op.
     */
    public void decodeSubSlotAllName(List<ProjectObj> obj)
            throws VMFException
    {
        if (null == obj || obj.isEmpty())
        {
            return;
        }
        /*
         * Decode slot name
         */
        decodeBoardName(obj);
        /*
         * Decompose subslot name
         */
        decodeSubSlotName(obj);
    }
    
    @Override
    public List<? extends VmfMO> decode(QAsnSetProjectAlarmObjStatusReq asnReq,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Stores the request for decode() and decodeBasic; the translation context is not read.
        this.asnReq = asnReq;
        return this.decode();
    }
    
    /**
     * 
     * general information
     * 
     */
    public ProjectObj decodeBasic(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        // decodeObjIndex must run first because decodeDeviceID and decodeObjType read the FDN and
        // MOC it relies on from the same entry, and decodeDeviceID parses the stored FDN.
        decodeObjIndex(obj, asnObj);
        decodeDeviceID(obj, asnObj);
        decodeObjType(obj, asnObj);
        decodeMasStatus(obj, asnObj);
        // The operation type comes from the request, not the entry, so every record gets the same
        // value; a null request value stays null instead of being unboxed.
        obj.setOperType(null == asnReq.operType ? null : asnReq.operType.intValue());
        return obj;
    }
    
    /**
     * 
     * parse the shelf and slot
     * 
     */
    public void decodeBoardInfo(ProjectObj obj)
    {
        // Chassis and slot come from the FDN; with the extension point registered, a parsed frame
        // ID of -1 is replaced by 1, so frame -1, slot 3 becomes chassis 1, slot 3.
        SlotUniResIDParser parser = new SlotUniResIDParser();
        parser.deserialize(obj.getObjIndexFdn());
        obj.setChassisID(parser.getFrameID());
        // 解析后台不显示的情况
        Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if(null != invUtilExtPoint && -1 == parser.getFrameID()) {
        	obj.setChassisID(1);
        }
        obj.setSlotID(parser.getSlotID());
    }
    
    /**
     * set boardName
     * 
     * @throws VMFException
     */
    public void decodeBoardName(List<ProjectObj> objLst)
            throws VMFException
    {
        if (objLst == null || objLst.isEmpty())
        {
            return;
        }
        // One key Board per record; slot 0 keys carry a null slot ID, and isEqual matches slot 0
        // records by entity class instead of by slot ID.
        List<Board> boardIndexs = new ArrayList<Board>(
                objLst.size());
        for (ProjectObj obj : objLst)
        {
            Board board = new Board();
            board.setChassisID(obj.getChassisID());
            board.setSlotID(obj.getSlotID());
            
            // 主控板槽位号为0
            if (0 == obj.getSlotID())
            {
                board.setSlotID(null);
            }
            board.setDevID(obj.getDevID());
            boardIndexs.add(board);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> boards = dao.queryByKeyNoCheck(
                Board.class, boardIndexs, false);
        // Records are matched against the returned boards one by one; the first match sets the
        // slot name, and an unmatched record keeps whatever slot name it had.
        for (ProjectObj obj : objLst)
        {
            for (Board board : boards)
            {
                if (isEqual(obj, board))
                {
                    obj.setSlotName(board.getName());
                    break;
                }
            }
        }
    }
    
    /**
     * chassis ID
     * 
     * @param obj
     * @param asnObj
     * @throws VMFException
     */
    public void decodeChassisID(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        // Takes the chassis straight from the entry's shelf ID field, unlike the FDN parsers used
        // by the other position methods.
        obj.setChassisID(asnObj.poShelfID);
    }
    
    public void decodeChassisInfo(ProjectObj obj){
    	// Same frame-ID handling as boards, including the fallback from -1 to 1 when the extension
    	// point is registered, but without a slot.
    	FrameUniResIDParser parser = new FrameUniResIDParser();
    	parser.deserialize(obj.getObjIndexFdn());
    	obj.setChassisID(parser.getFrameID());
    	//解析后台不显示的情况
    	Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
    	if(null != invUtilExtPoint && -1 == parser.getFrameID()) {
    		obj.setChassisID(1);
    	}
    }
    /**
     * neId
     * 
     * @param obj
     * @param asnObj
     */
    public void decodeDeviceID(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
    {
        // The device ID comes from parsing the stored FDN, so decodeObjIndex must run first; the
        // asnObj argument is not read.
        NEUniResIDParser parser = new NEUniResIDParser();
        parser = (NEUniResIDParser) parser.deserialize(obj.getObjIndexFdn());
        obj.setDevID(parser.getDevID());
    }
    
    /**
     * set device IP
     * 
     * @param obj
     * @param asnObj
     * @throws VMFException
     */
    public void decodeDeviceIP(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        // Looks the IP up per entry by the objIndex neID, whereas decodeDevInfo fetches IPs for
        // all records in one call.
        String devIp = Activator.getDeviceService().getDevIPByID(
                asnObj.objIndex.neID);
        obj.setDevIP(devIp);
    }
    
    /**
     * set device name
     * 
     * @param obj
     * @param asnObj
     * @throws VMFException
     */
    public void decodeDeviceName(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        // Looks the name up by the device ID already on the record, so decodeDeviceID must run
        // before this.
        String devName = Activator.getDeviceService().getDevNameByID(
                obj.getDevID());
        obj.setDevName(devName);
    }
    
    /**
     * set device IP, name and physical ID
     * 
     * @param obj
     * @throws VMFException
     */
    public void decodeDevInfo(List<ProjectObj> obj)
            throws VMFException
    {
        // One device ID per record, duplicates included, so a single device-service call covers
        // the whole list.
        List<Integer> devIDLst = new ArrayList<Integer>(obj.size());
        for (ProjectObj proObj : obj)
        {
            devIDLst.add(proObj.getDevID());
        }
        List<DevSysInfo> devInfoLst = Activator.getDeviceService()
                .getDevices(devIDLst);
        for (ProjectObj proObj : obj)
        {
            for (DevSysInfo devInfo : devInfoLst)
            {
                // Each record's device ID must be non-null for this equals call; a record with no
                // matching device keeps a null IP and name.
                if (proObj.getDevID().equals(devInfo.getDevID()))
                {
                    proObj.setDevIP(devInfo.getDevIP());
                    proObj.setDevName(devInfo.getDevName());
                    // The physical ID is copied, as a string, only for the device type in
                    // DEVTYPE_PTN6900 and only when the device reports one.
                    if (DEVTYPE_PTN6900 == devInfo.getDevTypeID() && null != devInfo.getDevPhyID()){
                    	proObj.setNePhyID(String.valueOf(devInfo.getDevPhyID()));
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * 
     * masStatus
     * 
     * @param obj
     * @param asnObj
     */
    public void decodeMasStatus(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
    {
        obj.setMaStatus(asnObj.maStatus);
    }
    
    /**
     * 
     * ObjIndex
     * 
     * @param obj
     * @param asnObj
     */
    public void decodeObjIndex(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
    {
        QAsnUniResID resID = asnObj.objIndex;
        // The FDN string from strFDN is stored on the record, and every later parser reads this
        // stored value rather than the entry.
        obj.setObjIndexFdn(StringUtil.globalString(resID.strFDN));
    }
    
    /**
     * 
     * set the type 
     * 
     */
    public void decodeObjType(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
    {
        String moc = StringUtil.globalString(asnObj.objIndex.strMOC);
        // Known MOC strings map to types, e.g. "CP" gives 5 and "PP" gives 7; a null or
        // unrecognised MOC leaves -1, which the second pass of decode skips.
        int resType = -1;
        if (null != moc)
        {
            if (moc.equals("NE"))
            {
                resType = 3;
            }
            else if (moc.equals("FR"))
            {
                resType = CHASSIS_RES_TYPE;
            }
            else if (moc.equals("S") || moc.equals("CP"))
            {
                resType = BOARD_RES_TYPE;
            }
            else if (moc.equals("SS"))
            {
                resType = SUBCARD_RES_TYPE;
            }
            else if (moc.equals("PP"))
            {
                resType = PORT_RES_TYPE;
            }
        }
        obj.setResType(resType);
    }
    
    /**
     * 
     * set the port alias
     * 
     * @throws VMFException
     */
    public void decodePortAliasName(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        obj.setPortAliasName(StringUtil.globalString(asnObj.poAliasName));
    }
    
    /**
     * 
     * Parsing port / board name
     * 
     * @throws VMFException
     */
    public void decodePortAllName(List<ProjectObj> obj)
            throws VMFException
    {
        // Port lookup runs first because it overwrites chassis, slot and subslot with the stored
        // port's values, which the board and subcard lookups then use as their keys.
        if (obj == null || obj.isEmpty())
        {
            return;
        }
        /*
         * set port name
         */
        decodePortName(obj);
        
        /*
         * set board name
         */
        decodeBoardName(obj);
        /*
         * set sub card name
         */
        decodeSubSlotName(obj);
    }
    
    /**
     * 
     * parse the port
     * 
     */
    public void decodePortInfo(ProjectObj obj)
    {
        // Position fields come from the port FDN parser, with the same frame-ID fallback from -1
        // to 1 as boards when the extension point is registered.
        PortUniResIDParser parser = new PortUniResIDParser();
        parser.deserialize(obj.getObjIndexFdn());
        obj.setChassisID(parser.getFrameID());
        // 解析后台不显示的情况
        Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if(null != invUtilExtPoint && -1 == parser.getFrameID()) {
        	obj.setChassisID(1);
        }
        obj.setSlotID(parser.getSlotID());
        obj.setSubSlotID(parser.getSubSlotID());
        // 解析后台不显示的情况
        if(null != invUtilExtPoint && null == parser.getSubSlotID()) {
        	obj.setChassisID(-1);
        }
        obj.setPortID(parser.getPortID());
        obj.setDevID(obj.getDevID());
        //解析后台不显示的情况
        if (null != invUtilExtPoint) {
        	obj.setPortName(ifmFdn.getIndexMo(obj.getObjIndexFdn()).getIfName());
        } else {
        	obj.setPortName(parser.getCliName());
        }
    }
    
    /**
     * 
     * port decompose the name
     * 
     * @throws VMFException
     */
    public void decodePortName(List<ProjectObj> objLst)
            throws VMFException
    {
        // Named ports are queried by (devID, name), unnamed ones by (devID, chassisID, slotID,
        // parentRelPosition), with the record's port ID as the position. Map keys join these with
        // "_", e.g. device 12, chassis 1, slot 3, port 0 gives "12_1_3_0". If two records share a
        // key, only the later one stays in the map and receives the result.
        List<Port> portIndexs = new ArrayList<Port>(
                objLst.size());
        List<Port> portIndexsByKey = new ArrayList<Port>(
                objLst.size());
        Map<String, ProjectObj> map = new HashMap<String, ProjectObj>();
        for (ProjectObj obj : objLst)
        {
            Port port = new Port();
            if (!StringUtils.isEmpty(obj.getPortName()))
            {
                port.setDevID(obj.getDevID());
                port.setName(obj.getPortName());
                portIndexs.add(port);
                map.put(port.getDevID() + "_" + port.getName(), obj);
            }
            else
            {
                port.setDevID(obj.getDevID());
                port.setChassisID(obj.getChassisID());
                port.setSlotID(obj.getSlotID());
                port.setParentRelPosition(obj.getPortID());
                portIndexsByKey.add(port);
                map.put(port.getDevID() + "_"
                        + port.getChassisID() + "_"
                        + port.getSlotID() + "_"
                        + port.getParentRelPosition(), obj);
            }
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames =
        { "devID", "name" };
        Collection<Port> ports = new ArrayList<Port>();
        // ports looked up by device ID and port name
        ports.addAll(dao.queryByFields(Port.class,
                fieldNames, portIndexs, false));
        // ports looked up by device ID and position
        String[] fieldNamesByKey =
        { "devID", "chassisID", "slotID", "parentRelPosition" };
        ports.addAll(dao.queryByFields(Port.class,
                fieldNamesByKey, portIndexsByKey, false));
        // When neither query returns anything, the records keep their parsed positions and names.
        if (CollectionUtils.isEmpty(ports))
        {
            return;
        }
        for (Port port : ports)
        {
            if (null == port)
            {
                continue;
            }
            // The name key is tried first, then the position key; the matched record takes the
            // stored port's chassis, slot, subslot and name, and gets the port attached as a
            // key-ref MO.
            ProjectObj obj = map.get(port.getDevID()
                    + "_" + port.getName());
            if (null == obj)
            {
                obj = map.get(port.getDevID() + "_"
                        + port.getChassisID() + "_"
                        + port.getSlotID() + "_"
                        + port.getParentRelPosition());
            }
            obj.addKeyRefMo(port);
            obj.setChassisID(port.getChassisID());
            obj.setSlotID(port.getSlotID());
            obj.setSubSlotID(port.getSubSlotID());
            obj.setPortName(port.getName());
        }
    }
    
    /**
     * 
     * portName
     * 
     * @param obj
     * @param asnObj
     * @throws VMFException
     */
    public void decodePortName(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        // Unlike the list overload, this copies the name straight from the entry's poPortName
        // field without any DAO lookup.
        obj.setPortName(StringUtil.globalString(asnObj.poPortName));
    }
    
    /**
     * 
     * set the slotName
     * 
     * @throws VMFException
     */
    public void decodeSlotName(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        obj.setSlotName(StringUtil.globalString(asnObj.poSlotName));
    }
    
    /**
     * parse the sub card
     */
    public void decodeSubCardInfo(ProjectObj obj)
    {
        // Uses the slot parser, which also yields the subslot, with the same frame-ID fallback
        // from -1 to 1 as boards.
        SlotUniResIDParser parser = new SlotUniResIDParser();
        parser.deserialize(obj.getObjIndexFdn());
        obj.setChassisID(parser.getFrameID());
      //解析后台不显示的情况
        Object invUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IInventoryUtilExtPoint.class);
        if(null != invUtilExtPoint && -1 == parser.getFrameID()) {
        	obj.setChassisID(1);
        }
        obj.setSlotID(parser.getSlotID());
        obj.setSubSlotID(parser.getSubSlotID());
    }
    
    /**
     * 
     * Parsing subcard name
     * 
     * @throws VMFException
     */
    public void decodeSubSlotName(List<ProjectObj> objLst)
            throws VMFException
    {
        // Called for both subcard and port records; as for boards, slot 0 keys carry a null slot
        // ID and matching goes through isEqual.
        List<SubCard> subCardIndexs = new ArrayList<SubCard>(
                objLst.size());
        for (ProjectObj obj : objLst)
        {
            SubCard card = new SubCard();
            card.setChassisID(obj.getChassisID());
            card.setSlotID(obj.getSlotID());
            card.setDevID(obj.getDevID());
            card.setSubSlotID(obj.getSubSlotID());
            if (0 == obj.getSlotID())
            {
                card.setSlotID(null);
            }
            subCardIndexs.add(card);
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<SubCard> subCards = dao.queryByKeyNoCheck(
                SubCard.class, subCardIndexs, false);
        // The first matching subcard sets the subslot name; a record with no match keeps its
        // previous subslot name.
        for (ProjectObj obj : objLst)
        {
            for (SubCard card : subCards)
            {
                if (isEqual(obj, card))
                {
                    obj.setSubslotName(card.getName());
                    break;
                }
            }
        }
    }
    
    /**
     * 
     * subslotName
     * 
     * @param obj
     * @param asnObj
     * @throws VMFException
     */
    public void decodeSubSlotName(ProjectObj obj, QAsnProjectAlarmObjInfo asnObj)
            throws VMFException
    {
        obj.setSubslotName(StringUtil.globalString(asnObj.poSubSlotName));
    }
    
    /**
     * 
     * @param obj
     *            ref
     * @param entity
     *            ref
     * @return BOOL :TRUE is the same
     */
    public boolean isEqual(ProjectObj obj, PhyEntity entity)
    {
        // Dispatches on the entity's runtime type; anything that is neither a Board nor a Port is
        // cast to SubCard, so callers pass only these three types. The device and chassis IDs on
        // both sides must be non-null for the equals calls.
        if (entity instanceof Board)
        {
            Board board = (Board) entity;
            if (!obj.getDevID().equals(board.getDevID()))
            {
                return false;
            }
            if (!obj.getChassisID().equals(
                    board.getChassisID()))
            {
                return false;
            }
            
            /*
             * slot 0 is the main control board, matched by its entity class
             */
            if (0 == obj.getSlotID())
            {
                return "mpuModule".equals(board.getEntityClass());
            }
            
            return obj.getSlotID().equals(board.getSlotID());
        }
        else if (entity instanceof Port)
        {
            Port port = (Port) entity;
            if (!port.getDevID().equals(obj.getDevID()))
            {
                return false;
            }
            
            if (!port.getChassisID().equals(
                    obj.getChassisID()))
            {
                return false;
            }
            
            // For slot 0 the port's slot is ignored, e.g. a record with slot 0, subslot 1, port 2
            // matches any port on the same device and chassis with subslot 1 and position 2.
            if (0 == obj.getSlotID())
            {
                if (!port.getSubSlotID().equals(
                        obj.getSubSlotID()))
                {
                    return false;
                }
                return port.getParentRelPosition().equals(
                        obj.getPortID());
            }
            
            if (!port.getSlotID().equals(
                    obj.getSlotID()))
            {
                return false;
            }
            if (!port.getSubSlotID().equals(
                    obj.getSubSlotID()))
            {
                return false;
            }
            return port.getParentRelPosition().equals(
                    obj.getPortID());
        }
        else
        {
            SubCard card = (SubCard) entity;
            if (!card.getDevID().equals(obj.getDevID()))
            {
                return false;
            }
            if (!card.getChassisID().equals(
                    obj.getChassisID()))
            {
                return false;
            }
            
            // A subcard in slot 0 matches on subslot ID; otherwise it matches on slot ID and
            // subslot ID.
            if (0 == obj.getSlotID())
            {
                return card.getSubSlotID().equals(
                        obj.getSubSlotID());
            }
            // Objects.equals lets two null subslots match, while the card's slot ID must be
            // non-null here.
            return card.getSlotID().equals(obj.getSlotID())
                    && Objects.equals(card.getSubSlotID(), obj.getSubSlotID());
        }
    }
    
}
