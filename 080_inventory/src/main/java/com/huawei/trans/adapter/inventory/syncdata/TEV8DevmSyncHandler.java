/*
 * Synchronizes device-management inventory for a network element into the local model by extending
 * the framework's feature sync handler with an ordered list of MO classes, pre-processing steps,
 * save hooks and cascade deletes. During full sync, decode logs each successful reply that
 * mentions devm and scans it for a chassis memo. That memo is written to the matching subrack and
 * also kept in the memo field, and saveData later puts it on a newly created chassis 0. Two fields
 * carry state between hooks: neid is set when data is loaded and read when replies are scanned,
 * and memo is set while scanning and consumed when created chassis are saved. Incremental sync
 * extends deletions of chassis, slots, boards, sub-slots and sub-cards to their children, except
 * boards reported as not installed.
 */
package com.huawei.trans.adapter.inventory.syncdata;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.trans.adapter.inventory.Activator;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.util.TEBoardMOUtil;
import com.huawei.trans.adapter.inventory.util.TEMORelationUtil;
import com.huawei.trans.adapter.inventory.util.TEOpticalInfoUtil;
import com.huawei.trans.adapter.inventory.util.TEPortMOUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.cpportmgr.service.IPortStaticDataAdapter;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial.IQAsnStmPortTranslatorExtPoint;
import com.huawei.vmf.adapter.extendpoint.inventory.task.IQueryLogicCPInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.syncdata.FullSyncFileInfo;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.DefaultSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.EntityClass;
import com.huawei.vmf.adapter.fservice.inventory.model.InnerLink;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.netconf.common.service.IRpcReply;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.xml.sax.InputSource;

public class TEV8DevmSyncHandler extends AbstractFeatureSyncHandler
{
    /**
     * XML processor that getDocument looks up again on each parse; dealWithRpcReply reads it only
     * after getDocument has returned a document, so it is set by then.
     */
    private Dom4jProcessor xmlUtil;

    /**
     * Top MO classes in insertion order, filled once in the constructor; the LinkedHashSet keeps
     * chassis ahead of slots, boards and ports, and getTopMoClasses returns this same set rather
     * than a copy.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moClazzes;
    
    /**
     * NE ID from the most recent fullSyncLoadData call; dealWithRpcReply uses it to query chassis
     * and the subrack, and it stays 0 until data has been loaded once.
     */
    int neid;
    
    /**
     * Chassis memo taken from the last matching devm reply; handlChassisNameTranslate applies it
     * to one created chassis 0 and then resets it to null.
     */
    String memo;
    
    private final Logger logger = LoggerFactory.getLogger(TEV8DevmSyncHandler.class);

    public TEV8DevmSyncHandler()
    {
        // Classes that are always synced come first; the optional groups below are added only when
        // their extension point service is registered, and exactly one of the two port groups is
        // chosen.
        this.moClazzes = new LinkedHashSet<Class<? extends VmfMO>>();
        this.moClazzes.add(Chassis.class);
        this.moClazzes.add(Slot.class);
        this.moClazzes.add(Board.class);
        this.moClazzes.add(SubSlot.class);
        this.moClazzes.add(SubCard.class);
        this.moClazzes.add(AutoClear.class);
        this.moClazzes.add(Port.class);
        this.moClazzes.add(InnerLink.class);
        this.moClazzes.add(RuModuleInfo.class);
        this.moClazzes.add(EntityClass.class);
        // Logic board, logic port and global parameter classes are synced only when the logic CP
        // info query extension is present.
        Object queryLogicCPInfoTaskExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQueryLogicCPInfoTaskExtPoint.class);
        if (null != queryLogicCPInfoTaskExtPoint)
        {
            this.moClazzes.add(LogicBoard.class);
            this.moClazzes.add(LogicPort.class);
            this.moClazzes.add(DevGlobalPara.class);
        }
        // With the STM port translator present, Ethernet ports, protect groups and STM ports are
        // synced; otherwise CPOS and E1/T1 ports take their place.
        Object stmPortTranslatorExtPoint =
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnStmPortTranslatorExtPoint.class);
        if (null != stmPortTranslatorExtPoint)
        {
            this.moClazzes.add(EthernetPort.class);
            this.moClazzes.add(ProtectGroup.class);
            this.moClazzes.add(StmPort.class);
        }
        else
        {
            this.moClazzes.add(CposPort.class);
            this.moClazzes.add(E1t1Port.class);
        }
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.DEVM;
    }

    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return this.moClazzes;
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext)
        throws VMFException
    {
        // CE port decoding and optical info processing run on the raw context before the parent
        // pre-processing; slot IDs for sub-cards, ports and optical info are resolved only after
        // the parent step has run.
        TEPortMOUtil.decodeCEPort(translationContext.getContext());
        TEOpticalInfoUtil.processOpticalInfo(translationContext);
        super.fullSyncPreProcess(translationContext);
        TEMORelationUtil.handleSlotId(translationContext, SubCard.class);
        TEMORelationUtil.handleSlotId(translationContext, Port.class);
        TEMORelationUtil.handleSlotId(translationContext, OpticalInfo.class);
    }

    @Override
    protected boolean saveData(AbstractSyncTranslationContext translationContext)
        throws VMFException
    {
        // Port descriptions, port types, SDH port descriptions, chassis names and board creation
        // times are translated in the context before the parent save persists it. The map from the
        // port type translation holds ports whose reported type was a signal type, and
        // handlePortSingType applies it only after the save. The method returns true whatever the
        // parent save returns.
        TEPortMOUtil.handlPortDescriptTranslate(translationContext.getContext());
        Map<TETransPort, Integer> singTypeMap = TEPortMOUtil.handlPortTypeTranslate(translationContext.getContext());
        TEPortMOUtil.handleSDHPortDescriptTranslate(translationContext.getContext());
        TEPortMOUtil.handleSDHPortDescriptTranslate(translationContext.getContext());
        this.handlChassisNameTranslate(translationContext.getContext().getChangeRecord(Chassis.class));
        TEBoardMOUtil.addBoardCreateTime(translationContext.getContext());
        super.saveData(translationContext);
        
        TEPortMOUtil.handlePortSingType(singTypeMap);
        return true;
    }

    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        // Returns at once, so this handler does no dynamic status work during incremental sync.
        return;
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext)
        throws VMFException
    {
        super.incrSyncPreProcess(incrSyncContext);

        IMOChangeRecord<Chassis> chassisRecord = incrSyncContext.getContext().getChangeRecord(Chassis.class);
        IMOChangeRecord<Slot> slotRecord = incrSyncContext.getContext().getChangeRecord(Slot.class);
        IMOChangeRecord<Board> boardRecord = incrSyncContext.getContext().getChangeRecord(Board.class);
        IMOChangeRecord<SubSlot> subSlotRecord = incrSyncContext.getContext().getChangeRecord(SubSlot.class);
        IMOChangeRecord<SubCard> subCardRecord = incrSyncContext.getContext().getChangeRecord(SubCard.class);
        IMOChangeRecord<Port> portRecord = incrSyncContext.getContext().getChangeRecord(Port.class);

        // 子级联删除
        IRelationMeta subCardRelation = incrSyncContext.getDao().getRelationMeta(SubCard.class);
        IRelationMeta subSlotRelation = incrSyncContext.getDao().getRelationMeta(SubSlot.class);
        IRelationMeta boardRelation = incrSyncContext.getDao().getRelationMeta(Board.class);
        IRelationMeta slotRelation = incrSyncContext.getDao().getRelationMeta(Slot.class);
        IRelationMeta chassisRelation = incrSyncContext.getDao().getRelationMeta(Chassis.class);
        // Lower levels are expanded first, and each higher level then adds every descendant type
        // directly; for example, a deleted chassis adds slots, boards, sub-slots, sub-cards and
        // ports. This is needed because entries added to a lower record after its loop has run are
        // not expanded again.
        for (SubCard subCard : subCardRecord.getDeletes())
        {
            TEMORelationUtil.createCascadeDeleteChild(subCard, Port.class, subCardRelation, portRecord);
        }

        for (SubSlot subSlot : subSlotRecord.getDeletes())
        {
            TEMORelationUtil.createCascadeDeleteChild(subSlot, SubCard.class, subSlotRelation, subCardRecord);
            TEMORelationUtil.createCascadeDeleteChild(subSlot, Port.class, subSlotRelation, portRecord);
        }

        // An explicit iterator is used so that a board can be removed from the set returned by
        // getDeletes while that set is being walked.
        for (Iterator<?> it = boardRecord.getDeletes().iterator(); it.hasNext();)
        {
            Board board = (Board) it.next();
            
            TETransBoard boardfilter = new TETransBoard(board.getDevID(), board.getChassisID(), board.getSlotID());
            Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService().getBoardBySlotWithoutFilter(boardfilter);
            // A board that is found by device, chassis and slot and is marked not installed is
            // removed from the deletes and gets no cascade. If the lookup fails or finds nothing,
            // the board is deleted with its children as usual.
            if (boardResult.isSucess() && boardResult.getResultObj() != null)
            {
                TETransBoard boardMo = boardResult.getResultObj();
                logger.debug("get getBoardBySlotWithoutFilter result " + boardMo.toString());
                if (boardMo.isNotInstall())
                {
                    //未安装的单板不做删除
                    it.remove();
                    logger.error(" can't delete physic board " + boardMo.toString());
                    continue;
                }
            }
            
            TEMORelationUtil.createCascadeDeleteChild(board, SubSlot.class, boardRelation, subSlotRecord);
            TEMORelationUtil.createCascadeDeleteChild(board, SubCard.class, boardRelation, subCardRecord);
            TEMORelationUtil.createCascadeDeleteChild(board, Port.class, boardRelation, portRecord);
            
        }

        for (Slot slot : slotRecord.getDeletes())
        {
            TEMORelationUtil.createCascadeDeleteChild(slot, Board.class, slotRelation, boardRecord);
            TEMORelationUtil.createCascadeDeleteChild(slot, SubSlot.class, slotRelation, subSlotRecord);
            TEMORelationUtil.createCascadeDeleteChild(slot, SubCard.class, slotRelation, subCardRecord);
            TEMORelationUtil.createCascadeDeleteChild(slot, Port.class, slotRelation, portRecord);
        }

        for (Chassis chassis : chassisRecord.getDeletes())
        {
            TEMORelationUtil.createCascadeDeleteChild(chassis, Slot.class, chassisRelation, slotRecord);
            TEMORelationUtil.createCascadeDeleteChild(chassis, Board.class, chassisRelation, boardRecord);
            TEMORelationUtil.createCascadeDeleteChild(chassis, SubSlot.class, chassisRelation, subSlotRecord);
            TEMORelationUtil.createCascadeDeleteChild(chassis, SubCard.class, chassisRelation, subCardRecord);
            TEMORelationUtil.createCascadeDeleteChild(chassis, Port.class, chassisRelation, portRecord);
        }

    }
    
    /**
     * Records a property change on newObject. When both objects are present, the property is read
     * from each by reflection and stored as the new and old value. If either object is null, or if
     * reflection throws (which is logged), a change item holding only the property name is
     * recorded instead.
     */
    protected void increSynProcessModifyItem(IMOChangeRecord<Object> record, Object newObject, Object oldObject, String propertyName) {
        if (oldObject != null && newObject != null) {
            try {
                Object newValue = ReflectHelper.getInstance().getPropertyValue(newObject, propertyName);
                Object oldvalue = ReflectHelper.getInstance().getPropertyValue(oldObject, propertyName);
                ((IMOChangeRecord) record).addModify(newObject, new PropertyChangeItem(propertyName, newValue, oldvalue));
                return;
            } catch (Exception e) {
                logger.error("Failed to get property for " + propertyName, e);
            }
        }
        ((IMOChangeRecord) record).addModify(newObject, new PropertyChangeItem(propertyName));
        return;
    }
    
    @Override
    protected Collection<?> fullSyncLoadData(IDao dao, Class<?> type,Integer neID)
            throws VMFException
    {
    	// Kept for dealWithRpcReply, which runs during decode and receives no NE ID of its own.
    	this.neid = neID;
        if(type.equals(EntityClass.class))
        {
            DevSysInfo devSysInfo = Activator.getDeviceService().getDevSysInfo(neID);
            if (devSysInfo != null)
            {
                // The key joins product name with version ID, and product version with patch
                // version, where a null patch adds nothing: name "A", version ID "B", version "C"
                // and a null patch give "AB" and "C". Only rows that match both fields are
                // returned, and a null DevSysInfo yields an empty list.
                EntityClass entityClassIndex = new EntityClass();
                entityClassIndex.setDevProductName(devSysInfo.getDevProductName() + devSysInfo.getDevVersionID());
                entityClassIndex.setDevProductVersion(devSysInfo.getDevProductVersion() + (null == devSysInfo.getDevPatchVersion() ? "" : devSysInfo.getDevPatchVersion()));
                return dao.queryByFields(EntityClass.class, new String[]
                    {"devProductName","devProductVersion"},  
                    Arrays.asList(entityClassIndex),false);
            }
            
            return Collections.emptyList();           
        }
        else if(type.equals(Port.class))
        {
            Collection<Port> portDB = dao.queryByNeID(Port.class,
                    Arrays.asList(neID),false);

            for(Port port:portDB)
            {
                // Each loaded port gets its entity position rebuilt as
                // chassis/slot/sub-slot/parent position; for example, chassis 0, slot 3, sub-slot
                // 1 and position 2 give "0/3/1/2".
                String entposition = port.getChassisID()+"/"+port.getSlotID()+"/"+port.getSubSlotID()+"/"+port.getParentRelPosition();
               port.setEntPosition(entposition);
            }
            return portDB;
        }
        else
        {
            return super.fullSyncLoadData(dao, type,neID);
        }
    
    }
	
	@Override
    protected void decode(FullSyncFileInfo fullSyncFileInfo, DefaultSchemaTranslationContext translationContext)
    throws VMFException
    {
        // Replies are logged and scanned for a chassis memo before the parent decode runs.
        printDevmLogs(fullSyncFileInfo,translationContext);
        
        super.decode(fullSyncFileInfo, translationContext);
    }
	
    /** 
     * 打印DEVM同步信息 
     * @param fullSyncFileInfo
     * @param translationContext
     */
    private void printDevmLogs(FullSyncFileInfo fullSyncFileInfo,
         DefaultSchemaTranslationContext translationContext)
    {
    	
    	 // Nothing is logged when the iterator is null or empty. Only OK replies whose lower-cased
    	 // content contains "devm" are logged and passed to dealWithRpcReply, and the start banner
    	 // includes the device ID.
    	 Iterator<IRpcReply> rpcReplyItr = fullSyncFileInfo.iterator();
         if (null != rpcReplyItr && rpcReplyItr.hasNext()) {
         	logger.debug("=================================== "+translationContext.getDevID()+" devm sync info start ===================================");
         	 while (rpcReplyItr.hasNext()) {
             IRpcReply rpcReply = rpcReplyItr.next();
                 if (rpcReply.isOK()){
               	  	if(rpcReply.getContent().toLowerCase().contains("devm")){
               	  		logger.debug(rpcReply.getContent());
               	  		dealWithRpcReply(rpcReply.getContent());
                
               	  	}
                 }
             }
         	logger.debug("=================================== devm sync info end ===================================");
         }
    }

    private void handlChassisNameTranslate(IMOChangeRecord<Chassis> changeRecord)
    {
        // Only created chassis are handled. Chassis ID 0 with a null or empty memo is named with
        // the main subrack's default name, and its memo becomes the memo captured from a devm
        // reply if there is one, or that same name if not. The field is cleared after use, so a
        // captured memo goes to at most one chassis.
        Set<Chassis> allChassis = changeRecord.getCreates();
        if (!CollectionUtils.isEmpty(allChassis))
        {
            for (Iterator<Chassis> it = allChassis.iterator(); it.hasNext();)
            {
                Chassis chassis = (Chassis) it.next();
                String name = null;
                if (chassis.getChassisID() == 0
                    && (chassis.getMemo() == null || chassis.getMemo().equals("")))
                {
                    name = TEServiceCenter.getTESubrackService().getMainSubrackDefaultName();
                    chassis.setName(name);
                    if(memo==null){                    
                    	   chassis.setMemo(name);  
                       }
                       else
                       {
                    	   chassis.setMemo(memo); 
                    	   memo = null;
                       }
                    
                }
            }
        }

    }

    private Map<TETransPort, Integer> handlPortTypeTranslate(IMOChangeRecord<Port> changeRecord)
    {
        // Created and modified ports are collected. Each port whose reported type the NE's
        // IPortStaticDataAdapter calls a signal type is kept in the map with that original type,
        // and then every port's type is overwritten with the VMF type. The map has to be filled
        // before setPortType runs, because the overwrite loses the reported value.
        Set<Port> allports = changeRecord.getCreates();
        if (CollectionUtils.isEmpty(allports))
        {
            // When there are no creates, a fresh set holds the modified ports.
            allports = new LinkedHashSet<Port>();
        }
        allports.addAll(changeRecord.getModifies());
        //存储端口类型是信号的端口 <端口，NE 真正上报的端口类型>
        Map<TETransPort, Integer> teportSignType = new HashMap<TETransPort, Integer>();
        //netconf上报的端口类型和vmf上的端口类型不同，需要转换下
        for (Iterator<Port> it = allports.iterator(); it.hasNext();)
        {
            Port port = (Port) it.next();
            TETransPort teport = new TETransPort(port);
            Object adapter =
                TENEFuntionAdapterMgr.getInstance().getNEAdapterObject(port.getDevID(),
                    IPortStaticDataAdapter.class.getName());
            if (adapter != null && adapter instanceof IPortStaticDataAdapter 
                && ((IPortStaticDataAdapter)adapter).isSignalType(port.getPortType()))
            {
                teportSignType.put(teport, port.getPortType());
            }
            int portType = TEServiceCenter.getPortService().getPortTypeFromVMF(port);
            port.setPortType(portType);
        }
        return teportSignType;
    }

    
    private void dealWithRpcReply(String replyContent) {
        // For each logicEntity node, three values are gathered from its child elements: entClass
        // text equal to "chassis", the chassis attribute of position, and the entMemo text. Only
        // when all three are found is the memo stored in the memo field. If the database also
        // holds chassis for neid, the memo is written to the subrack at that position, and the
        // subrack is saved only when the memo differs from its current one; a null current memo
        // counts as different.
        Document doc = this.getDocument(replyContent);
        if (null != doc) {
            List<Node> nodes = this.xmlUtil.selectNodes(doc,
                    "/devm/logicEntitys/logicEntity");
            if (null != nodes) {
                boolean isChassis = false;
                String position = null;
                String memo = null;
                List<Element> elements = null;
                for (Node node : nodes) {
                    elements = ((Element) node).elements();
                    for (Element element : elements) {
                        if (null != element.getName() &&
                                element.getName().equals("entClass") && element.getTextTrim().equals("chassis")) {
                            isChassis = true;
                        }

                        if (null != element.getName() &&
                                element.getName().equals("position")) {
                            position = element.attributeValue("chassis");
                        }

                        if (null != element.getName() &&
                                element.getName().equals("entMemo")) {
                            memo = element.getText();
                        }
                    }
                    
                    if (isChassis && null != position && null != memo) {
                        
                    	this.memo = memo;
                    	
                	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                 
        		Collection<Chassis> chassis = null;
        		// A failed query is logged and leaves chassis null, which skips the subrack
        		// update.
        		try {
        			chassis = dao.queryByNeID(Chassis.class, Arrays.asList(neid),false);
        		} catch (VMFException e) {
        			this.logger.error("TEV8DevmSyncHandler->Fail to dao.queryByNeID", e);
        		}

        		if (!CollectionUtils.isEmpty(chassis)) {
        			Result<TETransSubrack> result = TEServiceCenter.getTEMOService().getSubrackById(neid,
                            Integer.parseInt(position));
        			if(null != result && result.isSucess() && null != result.getResultObj()){
        				TETransSubrack subrack = result.getResultObj();
        				String oldValue = subrack.getMemo();
        				if(!memo.equals(oldValue)){
        					subrack.setMemo(memo);
        					subrack.save(true);  
        				}
        			}
        		}
                    }
                    
                    // The local values are reset after each node so that nothing carries over into
                    // the next logicEntity.
                    isChassis = false;
                    position =null;
                    memo = null;
                }
            }
        }
    }

    /** 
     * 获取document对象 
     * @param strXML
     * @return Document
     */
    private Document getDocument(String strXML)
    {
        try
        {
            // The processor is fetched on every call; if the service is unavailable, the earlier
            // value, possibly null, is kept and used.
            this.xmlUtil = Activator.getService(Dom4jProcessor.class);
        }
        catch (ServiceNotAvailableException e)
        {
            this.logger.info("TEV8DevmSyncHandler->Fail to get Dom4jProcessor service");
        }

        if (null != this.xmlUtil)
        {
            try
            {
                // Null is returned on a parse error or when no processor has ever been obtained,
                // and dealWithRpcReply treats null as nothing to scan.
                return this.xmlUtil.getDocument(new InputSource(new StringReader(strXML)));
            }
            catch (DocumentException e)
            {
                this.logger.error("TEV8DevmSyncHandler->Fail to parse xml", e);
                return null;
            }
        }
        else
        {
            return null;
        }
    }

}
