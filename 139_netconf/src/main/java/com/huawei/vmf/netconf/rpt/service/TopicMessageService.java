/*
 * Publishes flow-ID change reports to one fixed message-queue topic through a lazily created,
 * process-wide singleton. sendTopic serializes the report to JSON and puts it in a map with a
 * millisecond timestamp. It then hands the map to produceTopicInfo, which gets or re-creates the
 * producer and sends to the topic. Producer-creation and send exceptions are logged rather than
 * propagated.
 */
package com.huawei.vmf.netconf.rpt.service;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.u2020.u2020ipcommon.mq.MQTool2;
import com.huawei.vmf.netconf.common.util.JsonUtil;
import com.huawei.vmf.netconf.rpt.model.FlowIDChangeRpt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TopicMessageService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TopicMessageService.class);
    
    private static final String RPT = "rpt";
    
    private static final String TOPIC_NAME = "topic_nemgrvmf_flowid_chg";
    
    private static final String TIME_STAMP = "time_stamp";
    
    private static final Object LOCK = new Object();
    
    private static TopicMessageService instance;
    
    /**
     * Caches topic names already confirmed to exist, so the existence check is skipped on later
     * sends.
     */
    private final Set<String> topicNameSet;
    
    private MQTool2.MTProducer mtProducer;
    
    private TopicMessageService()
    {
        this.topicNameSet = new HashSet<>();
        // A failure here is only logged and leaves mtProducer null, so creation is tried again on
        // each later send.
        getProducer();
    }
    
    public static TopicMessageService getInstance()
    {
        synchronized (LOCK)
        {
            if (instance == null)
            {
                instance = new TopicMessageService();
            }
            return instance;
        }
    }
    
    /**
     * Returns null instead of throwing when creation fails, so callers must check for null.
     */
    private synchronized MQTool2.MTProducer getProducer()
    {
        try
        {
            if (mtProducer == null)
            {
                mtProducer = MQTool2.createProducer();
            }
            return mtProducer;
        }
        catch (ServiceException e)
        {
            LOGGER.warn("create producer failed: {}", e.toString());
            return null;
        }
        
    }
    
    public void sendTopic(FlowIDChangeRpt rpt)
    {
        String jsonRpt = JsonUtil.toJson(rpt);
        Map<String, Object> map = new HashMap<>();
        map.put(RPT, jsonRpt);
        // The timestamp marks when the message is sent, not when the report was created.
        map.put(TIME_STAMP, System.currentTimeMillis());
        try
        {
            produceTopicInfo(map);
        }
        catch (ServiceException | MqException e)
        {
            LOGGER.warn("sendTopic failed: {}", e.toString());
        }
    }
    
    private void produceTopicInfo(Map<String, Object> map)
        throws ServiceException, MqException
    {
        MQTool2.MTProducer producer = getProducer();
        if (producer != null)
        {
            // A missing topic is only logged, and the message is still produced below. Only a
            // confirmed topic is cached, so a missing one is checked again on every send.
            if (!topicNameSet.contains(TOPIC_NAME))
            {
                if (!mtProducer.topicExist(TOPIC_NAME))
                {
                    LOGGER.error("getProducer topicname isnot exist:{}", TOPIC_NAME);
                }
                else
                {
                    topicNameSet.add(TOPIC_NAME);
                    LOGGER.error("getProducer topicname is exist:{}", TOPIC_NAME);
                }
            }
            producer.produce(TOPIC_NAME, map);
            return;
        }
        LOGGER.error("sendMessageByRpt MqTool.instance is null !oids={}", "");
    }
    
}
