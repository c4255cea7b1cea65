/*
 * Creates Global VE groups for a list of device IDs, then copies the two Global-VE interfaces of
 * each new group from the devices into the database. Decode asks the interface service for a VE
 * group ID for each device. It queues a create for each success and keeps each failure, with its
 * error, in failedIfs. Encode builds the response from the created groups, calls processDBInfo to
 * poll and store the matching interfaces, and folds the stored failures into the error list. The
 * request and the failure map are instance fields, so decode must run before encode on the same
 * task object.
 */
package com.huawei.vmf.adapter.ifm.business.task.sptn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnVeGroup;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnGveGroupInfo;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupReq;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_op.QAsnCreateGveGroupRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.GveGroupFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.GveGroupInstance;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 创建Global VE组任务
 */
public class QAsnCreateVeGroupInfoTask extends
        AbstractConfigQTask<QAsnCreateGveGroupReq, QAsnCreateGveGroupRsp>
{
    /**
     * 日志对象
     */
    private final static Logger LOGGER =
        LoggerFactory.getLogger(QAsnCreateVeGroupInfoTask.class);
    
    /**
     * FdnParser用于创建Interface MO
     */
    private final InterfaceFdnParser fdnParser = new InterfaceFdnParser();

    /**
     * Builds FDNs and unique resource IDs for GveGroupInstance objects, as fdnParser does for
     * Interface.
     */
    private final GveGroupFdnParser vefdnParser = new GveGroupFdnParser();
    
    /**
     * Set by decode and read by encode, which compares the failure count with the number of
     * requested device IDs.
     */
    private QAsnCreateGveGroupReq reqInfo = new QAsnCreateGveGroupReq();
    
    /**
     * Prefix of each group's user label; group ID 5 gives "VEGROUP5".
     */
    private static final String VEGROUP = "VEGROUP";
    
    /**
     * Prefix of a Global VE interface name; port number 3 gives "Global-VE3".
     */
    private static final String GLOBALVE = "Global-VE";
    
    /**
     * Holds the devices whose group ID lookup failed, keyed by the group instance built for that
     * device. Decode adds entries and nothing removes them, so they last as long as the task
     * instance.
     */
    private final Map<GveGroupInstance, ErrorInfo> failedIfs =
            new HashMap<GveGroupInstance, ErrorInfo>();
    /**
     * 构造函数
     */
    public QAsnCreateVeGroupInfoTask()
    {
        super(EOperationType.CREATE);
        // 增加MO处理服务实例
        addMoCompositeService(GveGroupInstance.class,
                new DefaultCompositeService(GveGroupInstance.class));
    }
    
    /**
     * 设备ID列表创建对应的Global VE MO: 
     * @param req Q-ASN请求参数
     * @param task 所属QTask
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void decode(QAsnCreateGveGroupReq req, Task task,
            IAsnTranslationContext asnTranslatorContext)
    {
        //保持请求信息以便返回使用
        this.reqInfo = req;
        
        // Created groups go into the transaction context's change record, and encode reads the
        // same record back.
        IMOChangeRecord<GveGroupInstance> moChangeRecord =
                asnTranslatorContext.getTransactionContext().addChangeRecord(GveGroupInstance.class);

        for (Object object : req.lstBriDevID)
        {
            // Each element is unboxed as an int device ID, so a non-Integer element fails the
            // cast.
            int devId = (int)object;
            GveGroupInstance mo = new GveGroupInstance();
            mo.setDevID(devId);
            IInterfaceService interfaceService = Activator.getService(IInterfaceService.class);
            // The service fills the group instance from the database. A nonzero return marks the
            // device as failed with EML_INTERFACE_IS_FULL, and no create is queued for it.
            if(0 != interfaceService.getVeGroupIDFromDB(devId,mo)){
                LOGGER.error("getVeGroupIDFromDB Error");
                // The FDN is still set on a failed instance because encode puts it into that
                // device's error entry.
                mo.setFdn(vefdnParser.getFdn(mo));
                this.failedIfs.put(mo, new ErrorInfo(ErrorCode.EML_INTERFACE_IS_FULL.intValue()));
                continue;
            }
            mo.setFdn(vefdnParser.getFdn(mo));
            moChangeRecord.addCreate(mo);
        }
        
    }
    
    /**
     * 将MO转换成Q-ASN回应
     *
     * @param rsp Q-ASN回应参数
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void encode(QAsnCreateGveGroupRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
        OperResult operResult =
            asnTranslatorContext.getTransactionContext().getOperResult();
        Set<GveGroupInstance> interfaces =
            asnTranslatorContext.getTransactionContext()
                .getChangeRecord(GveGroupInstance.class).getAllChanges();

        QAsnErrInfoList errlist = new QAsnErrInfoList();
        
        // The combined return is computed first. Response entries and the interface database sync
        // happen only when its result is 0.
        QAsnErrInfoReturn oResult =
            AsnTranslatorUtil.getMosQAsnErrInfoReturn(interfaces, operResult);
        
        if (0 ==oResult.result){
            for (GveGroupInstance inf : interfaces)
            {
                // The L2 and L3 Global VE interfaces are rebuilt as key-only Interface objects
                // (device, VR, name). The parser derives their unique resource IDs from these, for
                // use as source and sink ports.
                Interface l2Port = new Interface();
                l2Port.setDevID(inf.getDevID());
                l2Port.setVrID(inf.getVrID());
                l2Port.setIfName(GLOBALVE + inf.getL2vePortNum());
                
                QAsnGveGroupInfo oDevVeInfo= new QAsnGveGroupInfo();
                QAsnVeGroup oVeGroup = new QAsnVeGroup();
                oVeGroup.srcPortIndex = fdnParser.getUniResID(l2Port);
                Interface l3Port = new Interface();
                l3Port.setDevID(inf.getDevID());
                l3Port.setVrID(inf.getVrID());
                l3Port.setIfName(GLOBALVE + inf.getL3vePortNum());
                oVeGroup.snkPortIndex = fdnParser.getUniResID(l3Port);
                // The VE group ID string becomes the native name and, with the VEGROUP prefix, the
                // user label.
                oVeGroup.nativeEmsName = StringUtil.globalByte(inf.getVeGroupId().toString());
                oVeGroup.userLabel = StringUtil.globalByte(VEGROUP + inf.getVeGroupId().toString());
                oVeGroup.veGroupIndex = vefdnParser.getUniResID(inf);
                
                oDevVeInfo.iDevID = AsnUtil.bigIntegerValue(inf.getDevID());
                oDevVeInfo.iGroupID = AsnUtil.bigIntegerValue(inf.getVeGroupId());
                oDevVeInfo.oVeInfo = oVeGroup;
                
                rsp.lstGveGroupInfo.add(oDevVeInfo);
            }
            //根据NMS从设备创建VeGroup ifm到NMS
            processDBInfo(interfaces);
        }

        // Each decode failure becomes an error entry with its device ID and FDN. These are
        // appended to whatever errors the combined return already lists.
        for(Map.Entry<GveGroupInstance, ErrorInfo> entry : this.failedIfs.entrySet())
        {
            ErrorInfo errorInfo = entry.getValue();
            errlist.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
                    entry.getKey().getDevID(), entry.getKey().getFdn()));
        }
        // The combined return may carry no error list, so one is created before appending.
        if(null == oResult.errList)
        {
           oResult.errList = new QAsnErrInfoList();
        }
        oResult.errList.addAll(errlist);

        // Any decode failure overrides the combined result. It becomes 1107499878 when every
        // requested device failed and 1107499879 otherwise. For example, 3 failures out of 3
        // device IDs give 1107499878, while 1 out of 3 gives 1107499879.
        if (!errlist.isEmpty())
        {
            oResult.result = 1107499878 ;
            if (errlist.size() != reqInfo.lstBriDevID.size() ){
                oResult.result = 1107499879;
            }
        }

        rsp.result = oResult;
        
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateGveGroupReq req)
    {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateGveGroupReq req)
    {
        return new byte[0];
    }
    /**
     * Polls each device for the two Global VE interfaces of every created group, stores those not
     * already in the database, then publishes the changes. One query context is kept per device ID
     * and reused for all groups on that device, so its results cover every interface queried
     * there.
     */
    private void processDBInfo(Set<GveGroupInstance> creates){
        // ASN同步查询
        IMOService pollService = new DefaultMOService();
        Interface mo = null;
        int devID = -1;
        QuerySchemaTranslatorContext queryContext = null;

        // 每个设备创建一个queryCtx，用于保存查询过程中信息
        Map<Integer, QuerySchemaTranslatorContext> devIDConMap =
                new HashMap<Integer, QuerySchemaTranslatorContext>();

        for (GveGroupInstance gve : creates)
        {
            devID = gve.getDevID();

            queryContext = devIDConMap.get(devID);
            if (queryContext == null)
            {
                queryContext = new QuerySchemaTranslatorContext(devID);
                devIDConMap.put(devID, queryContext);
            }

            mo = new Interface();
            mo.setDevID(devID);
            mo.setIfName(GLOBALVE + gve.getL2vePortNum());
            // The query object carries only device ID and interface name. The L3 interface is
            // queued the same way into the same context.
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);

            mo = new Interface();
            mo.setDevID(devID);
            mo.setIfName(GLOBALVE + gve.getL3vePortNum());
            queryContext.addQueryAttributes(mo.getFeatureName(), mo, null);

            // 添加查询过程的数据信息
            pollService.addQueryJob(queryContext);
        }

        // A poll failure is only logged, and the code still reads whatever results each query
        // context holds.
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error(
                    "query dev Interface failed! creates={},errorCode={}",
                    creates, e.getErrorCode());
        }

        // 按devId取出查询结果
        Collection<Interface> totalResult = new ArrayList<Interface>();
        Collection<Interface> queryResult = null;

        for (int tmpDevID : devIDConMap.keySet())
        {
            // Results are fetched back from the poll service by device ID, not from the local map.
            queryContext = pollService.getQueryContext(tmpDevID);
            queryResult =
                    queryContext.getQueryResult(Interface.class);

            for (Interface oResult : queryResult)
            {
                // FDNs are set on the polled interfaces before they are checked against the
                // database and stored.
                oResult.setFdn(fdnParser.getFdn(oResult));
            }

            totalResult.addAll(queryResult);
        }

        // 创建新的context用于存放查询到的数据
        try
        {
            // A Context separate from the task's transaction holds these interface creates, so
            // they are merged and published on their own.
            Context ctx = new Context();
            IMOChangeRecord<Interface> changeRecord =
                    ctx.addChangeRecord(Interface.class);
            IDao getDao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

            // 取数据库中是否已存在，如果已存在则不保存
            Collection<Interface> newResult = new ArrayList<Interface>();
            for (Interface inf : totalResult)
            {
                // Each interface is looked up by key one at a time, and only those with no
                // existing row are created, so repeated runs add no duplicate rows.
                if (CollectionUtils.isEmpty(getDao.queryByKey(
                        Interface.class,
                        Collections.singletonList(inf),
                        false)))
                {
                    newResult.add(inf);
                }
            }
            // The change notification below is published even when no new interface was stored.
            if (!newResult.isEmpty())
            {

                changeRecord.addCreate(newResult);
                getDao.merge(Interface.class, false);
            }

            // 发布变更通知
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        catch (VMFException e)
        {
            // A database or publish failure is only logged, and the group result already written
            // to the response stays as it is.
            LOGGER.error("[createIfmByGve]create Ifm By Gve failed!",
                    e);
        }
    }
}
