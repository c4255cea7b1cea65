/*
 * Listens on the inv_states_sync topic. For each matching record it sends one bulk request,
 * carrying the ID of every network element in TEV8NEListMgr, to a fixed process through
 * TEASN1CommMgr. Constructing an instance builds a consumer with auto-commit off and starts a
 * thread that subscribes and polls in an endless loop. Offsets are committed after each request is
 * sent, and those held in currentOffsets are committed synchronously when partitions are revoked.
 * The loop ends only on an exception, after which the consumer is closed.
 */
package com.huawei.trans.devicemgr.devconnect;

import com.huawei.cloudsop.mq.api.common.TopicPartition;
import com.huawei.cloudsop.mq.api.consumer.IConsumer;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRebalanceListener;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecord;
import com.huawei.cloudsop.mq.api.consumer.IConsumerRecords;
import com.huawei.cloudsop.mq.api.consumer.OffsetAndMetadata;
import com.huawei.cloudsop.mq.api.factory.ConsumerFactory;
import com.huawei.cloudsop.mq.exception.MqException;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.basemoadapter.impl.inte.TEV8NEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERegisterTopoStatesHandler
{

    private static final Logger LOGGER = LoggerFactory.getLogger(TERegisterTopoStatesHandler.class);

    private static final String INV_STATES_SYNC = "inv_states_sync";

    /**
     * Static and shared by every instance; each constructor call rewrites the same four entries
     * before creating its consumer.
     */
    private static final Map<String, Object> CONFIG = new HashMap<>();

    IConsumer<String, String> consumer;

    public TERegisterTopoStatesHandler()
    {
        handleMessage();
    }

    private void handleMessage()
    {

        CONFIG.put("key.serializer", "org.apache.kafka.common.serialization.StringDeserializer");
        CONFIG.put("value.serializer", "org.apache.kafka.common.serialization.StringDeserializer");
        CONFIG.put("group.id", "nemgr_v8trans");
        CONFIG.put("enable.auto.commit", false);
        consumer = ConsumerFactory.getInstance().getConsumer(CONFIG);
        new Thread(() -> {
            try
            {
                // A null consumer makes the thread return at once, and the finally block then
                // skips close.
                if (consumer == null)
                {
                    return;
                }
                consumer.subscribe(Collections.singletonList(INV_STATES_SYNC), new IConsumerRebalanceListener()
                {
                    @Override
                    public void onPartitionsRevoked(Collection<TopicPartition> collection)
                    {
                        // Commits the next offset to read for each partition seen so far, so a new
                        // owner of the partition resumes after the last polled record.
                        consumer.commitSync(currentOffsets);
                    }

                    @Override
                    //对分配的分区进行操作，本次业务没有使用，可留空
                    public void onPartitionsAssigned(Collection<TopicPartition> collection)
                    {

                    }
                });
                while (true)
                {
                    doWork(consumer);
                }
            }
            catch (MqException e)
            {
                LOGGER.error("kafka MqException occurred ", e);
            }
            catch (Exception e)
            {
                LOGGER.error("Exception occurred in kafka handler ", e);
            }
            finally
            {
                if (consumer != null)
                {
                    consumer.close();
                    LOGGER.error("kafka consumer released");
                }
            }
        }).start();
    }

    /**
     * Field initializers run before the constructor body, so this map exists before handleMessage
     * starts the thread, even though it is declared after that method.
     */
    private final Map<TopicPartition, OffsetAndMetadata> currentOffsets = new HashMap<>();

    private void doWork(IConsumer<String, String> consumer)
    {
        IConsumerRecords<String, String> records = consumer.poll(500);
        for (IConsumerRecord<String, String> record : records.records())
        {
            LOGGER.info("kafka record consume start, topic {}", record.topic());
            // Stored as offset + 1, the position of the next record; after offset 41 the map holds
            // 42. It is recorded before the topic filter, so skipped records also count as
            // consumed.
            currentOffsets.put(new TopicPartition(record.topic(), record.partition()), new OffsetAndMetadata(record.offset() + 1));
            // The test uses contains, so any topic name that includes inv_states_sync passes.
            if (StringUtils.isEmpty(record.topic()) || !record.topic().contains(INV_STATES_SYNC))
            {
                continue;
            }
            AsnBulkRequest req = new AsnBulkRequest();
            AsnBulkReturn rsp = new AsnBulkReturn();
            // The request is rebuilt from the current NE list for every record, so two matching
            // records in one batch send two full requests.
            List<TETransNE> neList = TEV8NEListMgr.getInstance().getNeList();
            for (TETransNE ne : neList)
            {
                req.neIdList.add(BigInteger.valueOf(ne.getNEID()));
            }
            req.userId = new BigInteger(String.valueOf(TESecurityVerify.getSuperUserID()));
            // char serves as an unsigned 16-bit value for the process ID and handle that TEProcID
            // takes.
            char TE_NEMGR_V8_PROC_ID = 0x0fbb;
            char PROC_HANDLE = 1;
            TEProcID procID = new TEProcID(TE_NEMGR_V8_PROC_ID, PROC_HANDLE);
            TEASN1CommMgr.sendCommand(procID, req, rsp, 2117634);
            // Runs only after sendCommand returns, so an exception there leaves this record
            // uncommitted and ends the polling thread.
            consumer.commit();
            LOGGER.info("Consumed kafka message, topic is {}", record.topic());
        }
    }
}
