/*
 * Deploys or removes a logical board on a device found by IP in the device cache, then keeps the
 * local database and northbound listeners in step. The add and delete paths both split a
 * "vendorType_slot" value, build a LogicBoard, put it in a best-effort transaction Context and a
 * NestingContext, and deploy it through a DefaultMOService. Per-MO errors are copied into the
 * Context and read back as the result code. On success, an add re-queries the board and its ports
 * from the device, stores them and sends a create report. A delete removes the board and that
 * slot's ports from the database and sends a delete report.
 */
package com.huawei.trans.ptn.vmtcustom.panel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnBatchDelCPRpt;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCreateCPRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtcustom.inf.TEDeployLogicBoardActionInf;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.pnp.domain.PnpForm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * Serves the board add, delete and device-type calls of the interface; the userId and moService
 * fields are overwritten by each call that uses them.
 */
public class TEDeployLogicBoardAction extends AbstractQTask<FStruct, FStruct> implements TEDeployLogicBoardActionInf
{
    /**
     * Set by addLogicBoard and deleteLogicBoard before deploying, and later copied into the userID
     * of the create or delete report.
     */
    private int userId;
    
    // 单板名称到实体类型的映射
    private static Map<String,String> OMDEVTYPEMAP = null;
    
    /**
     * Event IDs passed to sendReliableEvent: the first for create reports, the second for batch
     * delete reports.
     */
    private static int RELIEVENT_CREATE_CP = 2191372;
    private static int RELIEVENT_DELETE_CP = 2191373;
    /**
     * Returned by getCurrentDevType when the IP is not in the device cache.
     */
    private static int DEFAULT_TYPEID = 1911;
    
    /**
     * Each row is {board name, entity class}; column 0 becomes the map key and column 1 the value.
     */
    private static final String[][] omDevTypeData = {
            { 
        "TPA1SCA", "mpuModule"
        }, { 
        "TPA1EX12", "lpuModule"
        }, { 
        "TPA1EG24", "lpuModule"
        }, { 
        "TPA1EXL2", "lpuModule"
        }, { 
        "TPA1EH1", " lpuModule"
        }, { 
        "TPA1EX8", " lpuModule"
        }, { 
        "TPA1CH1", " lpuModule"
        }, { 
        "TPA1CQ4", " lpuModule"
        }, { 
        "TPA1EX4", " lpuModule"
        }, { 
        "TPA1EXL1", "lpuModule"
        }, { 
        "TPB1CXP", " mpuModule"
        }, { 
        "TPA1CO1", " lpuModule"
        }, { 
        "TPA1EG16", "lpuModule"
        }
    };
    
    /**
     * Replaced by a new DefaultMOService in every queryLogicEntity and deployLogicBoard call, so
     * it only refers to the service of the latest query or deploy.
     */
    protected IMOService moService = null;
    
    /**
     * Runs once when the class loads, so the map is full before any instance method reads it.
     */
    static
    {
        OMDEVTYPEMAP = new HashMap<String,String>();
        for (String[] strArray : omDevTypeData)
        {
            OMDEVTYPEMAP.put(strArray[0], strArray[1]);
        }
    }
    
    /**
     * Returns the board's deploy result code, where 0 means success; e.g. composedValue
     * "TPA1EX12_3" gives vendor type "TPA1EX12" and slot 3, and parts after the second are
     * ignored.
     */
    @Override
    public int addLogicBoard(PnpForm pnpForm, int userId, String devIP, String composedValue)
    {
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devIP);
        String[] vals = composedValue.split("_");
        // "TPA1EX12_" splits to one element, since split drops trailing empty strings, so it takes
        // this branch; a missing device and a malformed value give the same code.
        if (null == devSysInfo || vals.length < 2)
        {
            getLogger().error("[TEDeployLogicBoardAction_addLogicBoard]device not exist,ip is:{}", devIP);
            return 1107499878;
        }
        
        // A non-numeric slot part makes parseInt throw NumberFormatException, which this method
        // does not catch.
        int slotId = Integer.parseInt(vals[1]);
        this.userId = userId;
        String vendorType = vals[0];
        getLogger().info("[TEDeployLogicBoardAction_addLogicBoard]addLogicBoard.neid is:{},BoardName:{}",
                new Object[] {devSysInfo.getDevID(), vendorType });
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.CREATE);
        Context context = asnTranslatorContext.getTransactionContext();
        // The change record for LogicBoard must be added before getChangeRecord below can return
        // it.
        context.addChangeRecord(LogicBoard.class);
        // 构造上下文
        LogicBoard logicBoard = constructLogicBoard(pnpForm, devSysInfo, slotId, vendorType);
        context.getChangeRecord(LogicBoard.class).addCreate(logicBoard);
        
        // nestingContext
        NestingContext nestingContext = new NestingContext(devSysInfo.getDevID(), true);
        nestingContext.addChangeRecord(LogicBoard.class).addCreate(logicBoard);
        nestingContext.setTotalContext(context);
        nestingContext.addFeatureMoType(logicBoard.getFeatureName(), LogicBoard.class);
        nestingContext.setDescription("CREATE");
        nestingContext.setUpdateDB(false);
        
        deployLogicBoard(context, nestingContext);
        // Reads the board's entry from the operation results that setOperResult copied in during
        // deployLogicBoard.
        int retCode = AsnTranslatorUtil.getMosResultCode(logicBoard, context.getOperResult());
        if (0 == retCode)
        {
            try
            {
                // A failed refresh is only logged; the change notification still goes out and the
                // deploy code is returned.
                refreshLogicEntity(logicBoard);
            }
            catch (VMFException e)
            {
                getLogger().error("[TEDeployLogicBoardAction_addLogicBoard]neid is:" + devSysInfo.getDevID(),
                        e);
            }
            MOChangePublisher.getInstance().notifyChanges(context);
        }
        return retCode;
    }
    
    /**
     * Once the device is found and the slot parsed, this returns 0 whatever the deploy result;
     * that result only decides whether the database cleanup and reports run.
     */
    @Override
    public int deleteLogicBoard(PnpForm pnpForm, int userId, String devIP, String composedValue)
    {
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devIP);
        String[] vals = composedValue.split("_");
        if (null != devSysInfo && vals.length >= 2)
        {
            String vendorType = vals[0];
            this.userId = userId;
            int slotId = Integer.parseInt(vals[1]);
            getLogger().info(
                    "[TEDeployLogicBoardAction_deleteLogicBoard]addLogicBoard.neid is:{},BoardName:{}",
                    new Object[] {devSysInfo.getDevID(), vendorType });
            IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.DELETE);
            Context context = asnTranslatorContext.getTransactionContext();
            context.addChangeRecord(LogicBoard.class);
            
            IMOChangeRecord<LogicBoard> logicBoardChangeRecord = context
                    .getChangeRecord(LogicBoard.class);
            LogicBoard logicBoard = constructLogicBoard(pnpForm, devSysInfo, slotId, vendorType);
            logicBoardChangeRecord.addDelete(logicBoard);
            
            NestingContext nestingContext = new NestingContext(devSysInfo.getDevID(), true);
            nestingContext.addChangeRecord(LogicBoard.class).addDelete(logicBoard);
            nestingContext.setTotalContext(context);
            nestingContext.setUpdateDB(false);
            nestingContext.addFeatureMoType(logicBoard.getFeatureName(), LogicBoard.class);
            nestingContext.setDescription("DELETE");
            
            deployLogicBoard(context, nestingContext);
            
            int retCode = AsnTranslatorUtil.getMosResultCode(logicBoard, context.getOperResult());
            if (0 == retCode)
            {
                try
                {
                    // Board and port deletes share one try, so an exception on the board delete
                    // skips the port delete; the notification and report still follow.
                    updateDBAfterQuery(Collections.singletonList(logicBoard), LogicBoard.class,
                            EOperationType.DELETE);
                    // 删除该单板的LogicPort数据
                    updateDBAfterQuery(queryLogicPortFromDB(logicBoard), LogicPort.class, EOperationType.DELETE);
                }
                catch (VMFException e)
                {
                    getLogger().error("[TEDeployLogicBoardAction_deleteLogicBoard]delete logicport failed!neid is:"
                            + devSysInfo.getDevID(), e);
                }
                MOChangePublisher.getInstance().notifyChanges(context);
                // 向北向发送删除上报
                sendDeleteBoarRpt(logicBoard);
            }
            return 0;
        }
        else
        {
            getLogger().error("[TEDeployLogicBoardAction_deleteLogicBoard]device not exist,ip is:{}", devIP);
            return 1107499878;
        }
    }
    
    /**
     * Returns the cached device's type ID.
     */
    @Override
    public int getCurrentDevType(PnpForm pnpForm, String devIP)
    {
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devIP);
        if (null == devSysInfo)
        {
            getLogger().error("[TEDeployLogicBoardAction_getCurrentDevType]device not exist,ip is:{}", devIP);
            return DEFAULT_TYPEID;
        }
        return devSysInfo.getDevTypeID();
    }

    // 从数据库中获取logicPort信息
    private Collection<LogicPort> queryLogicPortFromDB(LogicBoard logicBoard)
    {
        // Starts empty, so a failed DAO query yields nothing to delete in the later
        // updateDBAfterQuery call.
        Collection<LogicPort> results = new ArrayList<LogicPort>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        LogicPort queryCondition = new LogicPort();
        queryCondition.setDevID(logicBoard.getDevID());
        // Chassis 1 and sub-slot -1 are fixed, so the query matches the ports of the board's slot
        // on chassis 1 with sub-slot -1.
        queryCondition.setChassisID(1);
        queryCondition.setSlotID(logicBoard.getSlotID());
        queryCondition.setSubSlotID(-1);
        try
        {
            // The DAO matches devID, chassisID, slotID and subSlotID.
            results = dao.queryByFields(LogicPort.class, new String[] {
                    "devID", "chassisID", "slotID", "subSlotID" }, Collections.singletonList(queryCondition),
                    false);
        }
        catch (VMFException e)
        {
            getLogger().error("[QuerySfpNmSourceTask]Query OpticalInfo From DB Failed");
        }
        return results;
    }

    /**
     * Re-reads the added board from the device by its entPosition and entityClass, saves it, then
     * reads, filters, saves and reports the ports contained in it.
     */
    private void refreshLogicEntity(LogicBoard addedBoard) throws VMFException
    {
        Collection<LogicBoard> boardResults = null;
        Collection<LogicPort> portResults = null;
        Collection<String> queryConditions = new ArrayList<String>();
        int neId = addedBoard.getDevID();
        queryConditions.add("entPosition");
        queryConditions.add("entityClass");
        // needSaveDB is true, so the board read back is written to the database inside
        // queryLogicEntity.
        boardResults = queryLogicEntity(neId,
                addedBoard.getFeatureName(), addedBoard, queryConditions, LogicBoard.class, true);
        // Covers both a failed query, which returns null, and an empty result; in either case no
        // port is read and no report is sent.
        if (CollectionUtils.isEmpty(boardResults))
        {
            getLogger().error(
                    "[TEDeployLogicBoardAction_refreshLogicEntity]query LogicBoard failed!neid:{},LogicBoard is:{}",
                    new Object[] {addedBoard.getDevID(), addedBoard.toString() });
            return;
        }
        
        // 获取父板
        LogicBoard parentBoard = boardResults.iterator().next();
        LogicPort queryPortCondition = new LogicPort();
        queryPortCondition.setDevID(neId);
        // Ports are matched by the board's entIndex as read from the device, not by the object
        // that was deployed.
        queryPortCondition.setContainedIn(parentBoard.getEntIndex());
        portResults = queryLogicEntity(neId, queryPortCondition.getFeatureName(),
                queryPortCondition, null, LogicPort.class, false);
        
        // 只保留槽位号与单板槽位号一致的端口
        if (!CollectionUtils.isEmpty(portResults))
        {
            Iterator<LogicPort> iterPort = portResults.iterator();
            while (iterPort.hasNext())
            {
                // getSlotID is compared with equals; e.g. for a board in slot 3, a returned port
                // in slot 5 is removed before saving and reporting.
                if (!(iterPort.next().getSlotID().equals(parentBoard.getSlotID())))
                {
                    iterPort.remove();
                }
            }
            updateDBAfterQuery(portResults, LogicPort.class, EOperationType.CREATE);
        }
        
        // 向北向发送添加的端口及单板信息
        if (portResults != null)
        {
            sendCreateRpt(parentBoard, portResults);
        }
    }
    
    /**
     * Returns the query result for clazz only when the error code for queryMo is 0, and null
     * otherwise; with needSaveDB the result is also stored as creates.
     */
    private <T extends VmfMO> Collection<T> queryLogicEntity(int neId,
            FeatureName featureName, T queryMo, Collection<String> queryConditions, Class<T> clazz,
            boolean needSaveDB) throws VMFException
    {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neId);
        Collection<T> queryResult = null;
        moService = new DefaultMOService();
        // queryConditions lists the attributes of queryMo to match on; the port query passes null.
        queryContext.addQueryAttributes(featureName, queryMo, queryConditions);
        moService.addQueryJob(queryContext);
        moService.poll();
        ErrorInfo error = moService.getErrorInfo(queryMo);
        if (0 == error.getErrorCode())
        {
            queryResult = queryContext.getQueryResult(clazz);
            if (needSaveDB)
            {
                updateDBAfterQuery(queryResult, clazz, EOperationType.CREATE);
            }
        }
        return queryResult;
    }

    /**
     * Writes the collection to the database as creates or deletes through a fresh Context that the
     * DAO is bound to.
     */
    private <T extends VmfMO> void updateDBAfterQuery(Collection<T> queryResults,
            Class<T> clazz, EOperationType eOperationType) throws VMFException
    {
        // A null or empty collection returns here and touches neither the Context nor the DAO.
        if (CollectionUtils.isEmpty(queryResults))
        {
            return;
        }
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        IMOChangeRecord<T> record = context.addChangeRecord(clazz);
        if (EOperationType.CREATE == eOperationType)
        {
            record.addCreate(queryResults);
        }
        else if (EOperationType.DELETE == eOperationType)
        {
            record.addDelete(queryResults);
        }
        // Any other operation type adds no record, but merge still runs for the class.
        dao.merge(true, new Class[] { clazz });
    }

    /**
     * Builds one CP entry from the board, its type ID and its ports, and sends it as a reliable
     * create event; a send failure is only logged.
     */
    private void sendCreateRpt(LogicBoard logicBoard, Collection<LogicPort> logicPorts)
    {
        getLogger().info("[TEDeployLogicBoardAction_sendCreateRpt]begin send create rpt to north bound!");
        QAsnCreateCPRpt rpt = new QAsnCreateCPRpt();
        rpt.userID = userId;
        rpt.emsId = 0;
        rpt.cpInfoList = new QAsnCPInfoList();
        QAsnCPInfo qAsnCPInfo = new QAsnCPInfo();
        rpt.cpInfoList.add(qAsnCPInfo);

        qAsnCPInfo.cpIndex = buildQAsnCpIndex(logicBoard);
        qAsnCPInfo.name = AsnUtil.getBytes(logicBoard.getVendorType());
        // If no BoardType row matches the vendor type, qAsnCPInfo.type is not set here.
        BoardType boardType = getBoardType(logicBoard.getVendorType());
        if (null != boardType)
        {
            qAsnCPInfo.type = boardType.getBoardTypeID();
        }
        qAsnCPInfo.portList = buildQAsnPortList(logicPorts);
        getLogger().info(
                "[TEDeployLogicBoardAction_sendCreateRpt]QAsnCreateCPRpt:{}",
                AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
        try
        {
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(RELIEVENT_CREATE_CP, rpt);
        }
        catch (VMFException e)
        {
            getLogger().error("[TEDeployLogicBoardAction_sendCreateRpt]send create rpt ", e);
        }
        getLogger().info("[TEDeployLogicBoardAction_sendCreateRpt]finish sending create rpt!");
    }

    /**
     * Turns each port into one entry with its index, its name and isPhysical 0; an empty
     * collection gives an empty list.
     */
    private QAsnPortInfoList buildQAsnPortList(Collection<LogicPort> logicPorts)
    {
        QAsnPortInfoList qAsnPortInfoList = new QAsnPortInfoList();
        // 多个端口
        Iterator<LogicPort> iter = logicPorts.iterator();
        QAsnPortInfo qAsnPortInfo = null;
        LogicPort logicPort = null;
        while (iter.hasNext())
        {
            logicPort = iter.next();
            qAsnPortInfo = new QAsnPortInfo();
            qAsnPortInfo.portIndex = buildQAsnPortIndex(logicPort);
            qAsnPortInfo.name = AsnUtil.getBytes(logicPort.getName());
            qAsnPortInfo.isPhysical = 0;
            qAsnPortInfoList.add(qAsnPortInfo);
        }
        return qAsnPortInfoList;
    }

    // 构造端口的QAsnPortIndex
    private QAsnPortIndex buildQAsnPortIndex(LogicPort logicPort)
    {
        QAsnPortIndex qAsnPortIndex = new QAsnPortIndex();
        qAsnPortIndex.oneID = 0;
        qAsnPortIndex.neID = logicPort.getDevID();
        qAsnPortIndex.slotID = logicPort.getSlotID();
        // The port number is the port's parentRelPosition.
        qAsnPortIndex.portID = logicPort.getParentRelPosition();
        return qAsnPortIndex;
    }

    // 构造单板的QAsnCPIndex
    private QAsnCPIndex buildQAsnCpIndex(LogicBoard logicBoard)
    {
        // Also used by the delete report, so create and delete reports identify a board by the
        // same oneID, neID and slotID.
        QAsnCPIndex qAsnCPIndex = new QAsnCPIndex();
        qAsnCPIndex.oneID = 0;
        qAsnCPIndex.neID = logicBoard.getDevID();
        qAsnCPIndex.slotID = logicBoard.getSlotID();
        return qAsnCPIndex;
    }

    /**
     * Sends a batch delete report holding only this board's index; a send failure is only logged.
     */
    private void sendDeleteBoarRpt(LogicBoard logicBoard)
    {
        getLogger().info("[TEDeployLogicBoardAction_sendDeleteBoarRpt]begin send delete rpt to north bound!");
        QAsnBatchDelCPRpt rpt = new QAsnBatchDelCPRpt();
        rpt.userID = userId;
        rpt.emsId = 0;
        rpt.cpIndexList = new QAsnCPIndexList();
        rpt.cpIndexList.add(buildQAsnCpIndex(logicBoard));
        getLogger().info("[TEDeployLogicBoardAction_sendDeleteBoarRpt]QAsnDelCPRpt:{}",
                AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
        try
        {
            IMessageSession session = new MdpSessionImpl();
            session.sendReliableEvent(RELIEVENT_DELETE_CP, rpt);
        }
        catch (VMFException e)
        {
            getLogger().error("[TEDeployLogicBoardAction_sendDeleteBoarRpt]send delete rpt failed!",
                    e);
        }
        getLogger().info("[TEDeployLogicBoardAction_sendDeleteBoarRpt]finish sending delete rpt!");
    }
    
    // VMF下发处理:
    private void deployLogicBoard(Context context,  NestingContext nestingContext)
    {
        moService = new DefaultMOService();
        moService.addDeployJob(nestingContext);
        try
        {
            moService.deploy();
            setOperResult(moService, context);
        }
        catch (VMFException e)
        {
            getLogger().error("deploy service error. nestingContexts=" + nestingContext, e);
        }
    }
    
    /**
     * get board type object by type name
     * 
     * @param boardTypeName
     * @return one line record in the BoardType table, or null if none is found.
     */
    private BoardType getBoardType(String boardTypeName)
    {
        // Returns the first row whose boardTypeName matches, or null when the query fails or finds
        // nothing.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        BoardType condition = new BoardType();
        condition.setBoardTypeName(boardTypeName);
        
        Collection<BoardType> result = null;
        try
        {
            result = dao.queryByFields(BoardType.class, new String[] { "boardTypeName" },
                    Collections.singletonList(condition), false);
        }
        catch (VMFException e)
        {
            getLogger().error("[TEDeployLogicBoardAction]getBoardType failed!BoardTypeName is:"
                    + boardTypeName, e);
        }
        return (null != result && !CollectionUtils.isEmpty(result)) ? result.iterator().next() : null;
    }
    
    
    /**
     * Copies every MO's error info from the service into the context, where getMosResultCode later
     * reads it.
     */
    private void setOperResult(IMOService moService, Context context)
    {
        Map<VmfMO, ErrorInfo> allErrorInfos = moService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> allErrorInfosEntry : allErrorInfos.entrySet())
        {
            context.addMoOperResult(allErrorInfosEntry.getKey(), allErrorInfosEntry.getValue());
        }
    }
    
    // 构造单板对象
    private LogicBoard constructLogicBoard(PnpForm pnpForm, DevSysInfo devSysInfo, int slotId, String vendorType)
    {
        LogicBoard logicBoard = new LogicBoard();
        logicBoard.setDevID(devSysInfo.getDevID());
        logicBoard.setEntPosition(String.valueOf(slotId));
        logicBoard.setVendorType(vendorType);
        logicBoard.setChassisID(1);
        logicBoard.setSlotID(slotId);
        logicBoard.setParentRelPosition(slotId);
        logicBoard.setEntityClass(OMDEVTYPEMAP.get(vendorType)); // 记录的类型
        return logicBoard;
    }
    
    /**
     * Each call makes a new best-effort Context, so separate add or delete calls share no change
     * records.
     */
    private IAsnTranslationContext getContext(EOperationType operType)
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(operType);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        context.setBestEffort(true);
        context.setTaskFlag("");
        return asnTranslationContext;
    }
    
    protected void executeTask(FStruct req, FStruct rsp, Task task)
    {
        
    }
}
