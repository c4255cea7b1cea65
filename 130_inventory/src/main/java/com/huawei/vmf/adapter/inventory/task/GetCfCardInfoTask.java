/*
 * Health-check task that reports CF card storage for each requested device. executeTask queues one
 * CF card attribute query per device on a shared MO service and polls once. It then maps device
 * IDs to names and loads the stored Slot for each card's slot number. A card whose slot is found
 * yields a success result made of name/value pairs; a device with no cards, or a card with no
 * matching slot, yields a failure result through handleFailedRsp. A VMFException after polling
 * starts marks the whole response failed and keeps any results already added.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.CfCard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.Activator;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 健康检查任务：查询网元CF卡存储空间信息
 */
public class GetCfCardInfoTask extends AbstractQTask<QAsnHealthCheckTaskItemReq, 
    QAsnHealthCheckTaskItemRsp>
{
    
    private static Logger logger = LoggerFactory.getLogger(GetCfCardInfoTask.class);
    
    /**
     * Keys written into each result's name/value list: the six above Reason's pair for success
     * results, and FailObject and Reason for failure results.
     */
    private static final String HEALTHCHECK_NE_NAME = "NEName";

    private static final String HEALTHCHECK_CFCARD_STORAGE_SLOTID = "SlotID";
    private static final String HEALTHCHECK_CFCARD_STORAGE_BOARDNAME = "BoardName";
    private static final String HEALTHCHECK_CFCARD_STORAGE_CFCARDTYPE = "CFCardType";
    private static final String HEALTHCHECK_CFCARD_STORAGE_TOTAL_SPACE = "TotalSpace";
    private static final String HEALTHCHECK_CFCARD_STORAGE_FREE_SPACE = "FreeSpace";
    
    private static final String HEALTHCHECK_FAIL_OBJECT = "FailObject";
    private static final String HEALTHCHECK_FAIL_REASON = "Reason";

    /*
     * (non-Javadoc)
     * @see com.huawei.vmf.adapter.framework.task.AbstractQTask#executeTask(com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq, com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected void executeTask(QAsnHealthCheckTaskItemReq req, 
            QAsnHealthCheckTaskItemRsp rsp, Task task)
    {
        logger.debug("GetCardStorageTask begin !");
        // Set to success up front, so an empty device list returns a successful response with no
        // results; only the catch block clears it.
        rsp.errorCode.isSuccess = true;
        if(req.neList.isEmpty())
            {
                logger.debug("neList is empty.");
                return;
            }
        // The set drops duplicate IDs for the later loops, but setQueryInfo is still called once
        // for each list entry.
        Collection<Integer> devIdSet = new HashSet<Integer>();
        IMOService pollService = new DefaultMOService();
        Collection<String> cardAttrList = Arrays.asList(new String[] {"position",
            "cardType","memorySize","memoryUsage"});
        for(Object devIDAsn:req.neList)
        {
            // The cast assumes every neList entry is an Integer; any other type throws
            // ClassCastException, which the catch below does not handle.
            Integer devId = (Integer) devIDAsn;
            devIdSet.add(devId);
            setQueryInfo(pollService, devId, cardAttrList);
        }
        
        try
        {
            // A single poll runs every queued per-device query; the results are then read through
            // each device's query context.
            pollService.poll();
            List<DevSysInfo> devSysInfos = Activator.getService(IDeviceService.class)
                    .getDevices(new ArrayList<>(devIdSet));
            // Collectors.toMap throws IllegalStateException if two DevSysInfo share a devID. A
            // device missing from the list gets a null name, and addNameAndValue then leaves out
            // its name pair.
            Map<Integer, String> devID2NameMap = devSysInfos.stream()
                    .collect(Collectors.toMap(MO::getDevID, DevSysInfo::getDevName));
            Collection<CfCard> cfCardList = new LinkedList<>();
            Collection<Slot> slotList = new LinkedList<>();
            for(Integer devId:devIdSet){
                Collection<CfCard> allCfCards = pollService.getQueryContext(
                        devId).getQueryResult(CfCard.class);
                // An empty or null card result produces one failure result for the device, and the
                // device is skipped.
                if(CollectionUtils.isEmpty(allCfCards))
                {
                    handleFailedRsp(devId, devID2NameMap.get(devId),
                            1107525652, rsp);
                    logger.info("Query Card Storage from device failed! The Device Id is "+devId);
                    continue;
                }
                for(CfCard cfCard : allCfCards)
                {
                    cfCardList.add(cfCard);
                    String position = cfCard.getPosition();
                    Slot slot = new Slot();
                    slot.setDevID(cfCard.getDevID());
                    // The slot number is the text before the first '/' of position, e.g. "3/0"
                    // gives 3. A position without '/' makes substring throw
                    // StringIndexOutOfBoundsException.
                    slot.setSlotID(Integer.valueOf(position.substring(0,
                            position.indexOf("/"))));
                    slotList.add(slot);
                }
            }
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // One batch query fetches the stored slots for all collected devID and slotID pairs.
            Collection<Slot> allSlot = dao.queryByFields(Slot.class, new String[]{"devID","slotID"}, 
                    slotList, false);
            Map<String, Slot> index2SlotMap = new HashMap<>();
            for(Slot slot : allSlot)
            {
                // The key has the form devID&slotID, e.g. device 12, slot 3 gives "12&3"; the loop
                // below builds the same form from each card.
                index2SlotMap.put(slot.getDevID()+"&"+slot.getSlotID(), slot);
            }
            StringBuilder indexBuilder = new StringBuilder();
            for(CfCard cfCard : cfCardList)
            {
                String devName = devID2NameMap.get(cfCard.getDevID());
                String position = cfCard.getPosition();
                // The builder is reused for each card, so it is cleared before the new key is
                // appended.
                indexBuilder.setLength(0);
                indexBuilder.append(cfCard.getDevID());
                indexBuilder.append('&');
                // Appends the position text before the first '/', which is the slot part of the
                // key.
                indexBuilder.append(position,0,position.indexOf('/'));
                String index = indexBuilder.toString();
                if(!index2SlotMap.containsKey(index))
                {
                    // A card with no stored slot gets its own failure result, so one device can
                    // receive several.
                    handleFailedRsp(cfCard.getDevID(), devName,
                            1107498871,
                            rsp);
                    continue;
                }
                QAsnHealthCheckTaskItemResult qAsnHealthCheckTaskItemResult = 
                    new QAsnHealthCheckTaskItemResult();
                // Stays false while the pairs are added and is set true just before the result is
                // added to the response.
                qAsnHealthCheckTaskItemResult.errorCode.isSuccess = false;
                qAsnHealthCheckTaskItemResult.neID = BigInteger.valueOf(cfCard.getDevID().intValue());
                QAsnNVSList qAsnNVSList = qAsnHealthCheckTaskItemResult.result;
                Slot slot = index2SlotMap.get(index);
                // Integer division by 1024 truncates, e.g. 5000 becomes 4.
                int memorySize = cfCard.getMemorySize().intValue() / 1024;
                // The memoryUsage value is reported under the FreeSpace key.
                int memoryUsage = cfCard.getMemoryUsage().intValue() / 1024;
                addNameAndValue(HEALTHCHECK_NE_NAME, devName, qAsnNVSList);
                addNameAndValue(HEALTHCHECK_CFCARD_STORAGE_SLOTID, 
                        slot.getSlotID().toString(), qAsnNVSList);
                addNameAndValue(HEALTHCHECK_CFCARD_STORAGE_BOARDNAME,
                        slot.getName(), qAsnNVSList);
                addNameAndValue(HEALTHCHECK_CFCARD_STORAGE_CFCARDTYPE,
                        cfCard.getCardType(), qAsnNVSList);
                addNameAndValue(HEALTHCHECK_CFCARD_STORAGE_TOTAL_SPACE,
                        String.valueOf(memorySize), qAsnNVSList);
                addNameAndValue(HEALTHCHECK_CFCARD_STORAGE_FREE_SPACE,
                        String.valueOf(memoryUsage), qAsnNVSList);
                qAsnHealthCheckTaskItemResult.errorCode.isSuccess = true;
                rsp.resultList.add(qAsnHealthCheckTaskItemResult);
            }
            
        }
        catch (VMFException e)
        {
            // Results added before the exception stay in resultList alongside the overall failure
            // code.
            rsp.errorCode.isSuccess = false;
            rsp.errorCode.retCode = e.getErrorCode();
            logger.error("An Exception happen!" , e);
        }
    }
    
    /**
     * Adds one failure result that carries the error code both as retCode and as the Reason
     * string; a null neName leaves out the FailObject pair.
     */
    private void handleFailedRsp(Integer devId, String neName, int errorCode,
            QAsnHealthCheckTaskItemRsp rsp) 
    {
        QAsnHealthCheckTaskItemResult qAsnHealthCheckTaskItemResult = 
            new QAsnHealthCheckTaskItemResult();
        qAsnHealthCheckTaskItemResult.errorCode.isSuccess = false;
        qAsnHealthCheckTaskItemResult.errorCode.retCode = errorCode;
        qAsnHealthCheckTaskItemResult.neID = BigInteger.valueOf(devId.intValue());
        QAsnNVSList qAsnNVSList = qAsnHealthCheckTaskItemResult.result;
        addNameAndValue(HEALTHCHECK_FAIL_OBJECT, neName, qAsnNVSList);
        addNameAndValue(HEALTHCHECK_FAIL_REASON, String.valueOf(errorCode), 
                qAsnNVSList);
        rsp.resultList.add(qAsnHealthCheckTaskItemResult);
        
    }

    /**
     * Skips the pair when either the name or the value is null; otherwise both are encoded as
     * UTF-8 bytes.
     */
    private void addNameAndValue(String name, String value,
            QAsnNVSList qAsnNVSList) 
    {
        if( null == name || null == value )
        {
            return;
        }
        QAsnNameAndValueString qAsnNameAndValueString = new QAsnNameAndValueString();
        qAsnNameAndValueString.name = name.getBytes(StandardCharsets.UTF_8);

        qAsnNameAndValueString.value = value.getBytes(StandardCharsets.UTF_8);
        qAsnNVSList.add(qAsnNameAndValueString);
        return;
    }

    /**
     * 为设备添加CF卡属性查询任务
     */
    private void setQueryInfo(IMOService pollService, Integer devId,
            Collection<String> cardAttrList) 
    {
        // Reuses the service's context for the device when it has one, or creates a new one;
        // either way addQueryJob registers it below.
        QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
        if(null == queryContext)
        {
            queryContext = new QuerySchemaTranslatorContext(devId);
        }
        CfCard cfCard = new CfCard();
        cfCard.setDevID(devId);
        // Asks for the four attributes on a CfCard keyed only by devID, under the DEVM feature.
        queryContext.addQueryAttributes(FeatureName.DEVM, cfCard, cardAttrList);
        pollService.addQueryJob(queryContext);
        
    }

}
