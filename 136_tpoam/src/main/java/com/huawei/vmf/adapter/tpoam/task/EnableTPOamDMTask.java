/*
 * Handles a request that turns the one-way delay-measurement receive flag on or off, returning one
 * result per test instance and an overall result. executeTask wraps a new transaction Context in a
 * translation context and calls decode, then encode. decode turns request entries into modify
 * records in that Context and calls service to apply them. encode reads the recorded TestInstance
 * changes back out of the same Context. encode therefore depends on decode having run first
 * against the same context object.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamKeyResult;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEnableTPOamDMReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnEnableTPOamDMRsp;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnTPOamDMConf;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.OneWayDmRcv;
import com.huawei.vmf.adapter.fservice.tpoam.model.TestInstance;
import com.huawei.vmf.adapter.fservice.tpoam.model.TwoWayDmRcv;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;
import com.huawei.vmf.adapter.tpoam.service.TPOamDevOnlyService;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class EnableTPOamDMTask extends AbstractConfigQTask<QAsnEnableTPOamDMReq, QAsnEnableTPOamDMRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(EnableTPOamDMTask.class);
    
    private final HashMap<String, QAsnUniResID> hmResID = new HashMap<>();

    
    /**
     * MODIFY is the operation type, and TestInstance gets a device-only service so that the
     * service(...) calls in enableOneWayDm have something to apply the TestInstance records with.
     */
    public EnableTPOamDMTask()
    {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(TestInstance.class, new TPOamDevOnlyService<TestInstance>(TestInstance.class));
    }
    
    /**
     * Each call builds its own Context, so change records and the operation result of one request
     * are never mixed with those of another.
     */
    @Override
    protected void executeTask(QAsnEnableTPOamDMReq request, QAsnEnableTPOamDMRsp response, Task task)
    {
        // 把VMF中所使用的java 上下文放入QAsn协议里
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        
        // 创建上下文原子批处理
        Context context = new Context();
        
        // 设置事务批处理上下文
        asnTranslationContext.setTransactionContext(context);
        
        // 解码，放入批处理上下文之中
        decode(request, task, asnTranslationContext); 
        
        // 编码结果
        encode(response, asnTranslationContext);
    }

    @Override
    protected void decode(QAsnEnableTPOamDMReq oAsnObj,
                          Task task,
                          IAsnTranslationContext asnTranslatorContext)
    {
        // On an empty list, or a null continue flag, decode returns before adding any change
        // record or calling service.
        if (CollectionUtils.isEmpty(oAsnObj.lstOamInfo))
        {
            LOGGER.info("Enter into EnableTPOamDMTask, the req.lstOamInfo is empty. ");
            return;
        }
        
        // poIsContinue is passed on as an int, so this check keeps a null from being unboxed
        // inside the loop.
        if (null == oAsnObj.poIsContinue)
        {
            LOGGER.info("req.poIsContinue is null. ");
            return;
        }
        
        QAsnTPOamDMConf oDMConf = null;
        
        // Entries are handled in list order, and the first one whose iType is not 1 ends the loop.
        // Entries before it have already been serviced, and entries after it are ignored; with
        // types [1, 2, 1] only the first is applied.
        for (Object object : oAsnObj.lstOamInfo)
        {
            oDMConf = (QAsnTPOamDMConf)object;
                if (1 == oDMConf.iType)
                {
                    enableOneWayDm(oDMConf, oAsnObj.poIsContinue, asnTranslatorContext);
                }
                else
                {
                    LOGGER.info("QAsnTPOamDMConf.iType is wrong. ");
                    return;
                }
        }
    }

    /**
     * Builds one key result per changed TestInstance from whichever receiver it carries,
     * preferring the one-way receiver over the two-way one. The key is the receiver's FDN as UTF-8
     * bytes, its device ID and the fixed MOC "PW".
     */
    @Override
    protected void encode(QAsnEnableTPOamDMRsp oAsnObj, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<TestInstance> testInstances = context.getChangeRecord(TestInstance.class).getAllChanges();
        QAsnTPOamKeyResult result = null;
        
        for (TestInstance testIn : testInstances)
        {
            ErrorInfo error = AsnTranslatorUtil.getMoWithRefOperResult(testIn, operResult); 

            if (null != testIn.getOneWayDmRcv())
            {
                OneWayDmRcv obj = testIn.getOneWayDmRcv();
                result = new QAsnTPOamKeyResult();
                encodeResult(error, result);
                result.oKey.strFDN = obj.getFdn().getBytes(StandardCharsets.UTF_8);
                result.oKey.neID = obj.getDevID();
                result.oKey.strMOC = AsnUtil.getBytes("PW");
                oAsnObj.lstKeyResult.add(result);                
            }
            else if (null != testIn.getTwoWayDmRcv())
            {
                TwoWayDmRcv obj = testIn.getTwoWayDmRcv();
                result = new QAsnTPOamKeyResult();
                encodeResult(error, result);
                result.oKey.strFDN = obj.getFdn().getBytes(StandardCharsets.UTF_8);
                result.oKey.neID = obj.getDevID();
                result.oKey.strMOC = AsnUtil.getBytes("PW");
                oAsnObj.lstKeyResult.add(result);                
            }
            else
            {
                // An instance with neither receiver gets no key result here, but it is still
                // counted in the overall result below.
                LOGGER.info("testIn.getOneWayDmRcv()= null and null == testIn.getTwoWayDmRcv()");
            }
        }  
        
        // The overall result is computed from every changed instance together with the context's
        // operation result, separately from the per-key list.
        oAsnObj.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(testInstances, operResult);
    }
    
    /**
     * Builds a OneWayDmRcv from the entry's MEG index device ID, the MEG name returned by TpoamDao
     * and the resource key's FDN. It then attaches the receiver to a TestInstance with the same
     * device ID and MEG name, records both as modifies and runs service on the context.
     */
    private void enableOneWayDm(QAsnTPOamDMConf oDMConf, int isContinue, 
            IAsnTranslationContext asnTranslatorContext)
    {
        // testMO
        IMOChangeRecord<TestInstance> record = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(TestInstance.class);
        
        IMOChangeRecord<OneWayDmRcv> recordOneWayDm = asnTranslatorContext.getTransactionContext()
                .addChangeRecord(OneWayDmRcv.class);
        
        // 单向同步
        int iDevID = oDMConf.oamInfo.oMeg.oIndex.neID;
        // The stored MEG name is looked up from the raw request name, the service type and the
        // resource key. The ErrorInfo passed in is a fresh object that nothing here reads
        // afterwards.
        String strMegName = TpoamDao.newInstance().queryMegName(new String(oDMConf.oamInfo.oMeg.oIndex.strMegName, StandardCharsets.UTF_8), 
                oDMConf.oamInfo.oKey.iSeviceType, oDMConf.oamInfo.oKey.oResKey, new ErrorInfo());
       
        String fdn = new String(oDMConf.oamInfo.oKey.oResKey.strFDN, StandardCharsets.UTF_8); 
                       
        TestInstance testInstance = new TestInstance();
        OneWayDmRcv testMo = new OneWayDmRcv();
        testMo.setDevID(iDevID);
        testMo.setMegName(strMegName);
        testMo.setFdn(fdn); 
        // isContinue 1 records the oneDmRcvEnable change, and 0 returns with nothing recorded for
        // this entry. Any other value skips the receiver record but still records the TestInstance
        // and calls service.
        if (1 == isContinue)
        {
            // Only iEnableType 1 enables the receiver; 0, 2 or any other value disables it.
            if (1 == oDMConf.iEnableType)
            {
                testMo.setOneDmRcvEnable(true);
            }
            else
            {
                testMo.setOneDmRcvEnable(false);
            }
            recordOneWayDm.addModify(testMo, new PropertyChangeItem("oneDmRcvEnable")); 
        }
        else if (0 == isContinue)
        {
            return;
        }
        testInstance.setOneWayDmRcv(testMo);
        testInstance.setDevID(iDevID);
        testInstance.setMegName(strMegName);
        
        // The property name is the receiver's class name, which marks the TestInstance change as
        // concerning its one-way receiver.
        record.addModify(testInstance, new PropertyChangeItem(OneWayDmRcv.class.getName()));
        // service is called once per handled entry, right after that entry's records are added.
        service(asnTranslatorContext);
    }
    
    /**
     * Success gives isSuccess true with code 0, and any failure gives false with the fixed failure
     * code shown.
     */
    private void encodeResult(ErrorInfo error, QAsnTPOamKeyResult result)
    {
        if (isSuccess(error))
        {
            result.oResult.isSuccess = true;
            result.oResult.retCode = 0;
        }
        else
        {
            result.oResult.isSuccess = false;
            result.oResult.retCode = 1107499878;
        }
    }

    /**
     * Returns 1 for every request, whatever the request carries.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnEnableTPOamDMReq oAsnObj)
    {
        return 1;
    }

    /**
     * The task flag is an empty byte array for every request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnEnableTPOamDMReq oAsnObj)
    {        
        return "".getBytes(StandardCharsets.UTF_8);
    }
}
