/*
 * Routes each packet to one worker index of a ConThreadPool built around the shared consumer. The
 * index comes from the configured map, keyed by the parsed sender's string form, when that entry
 * is in range. Otherwise it is computed from the sender's process ID, process handle and the pipe
 * key, so the same inputs always give the same index.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolPacket;
import com.huawei.commextend.reliableevent.model.MessageHeader;
import com.huawei.commextend.reliableevent.sender.model.IMapSender;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReliableEventDistributor {
    private Consumer consumer = null;

    private ConThreadPool threadPool;

    private int threadSize;

    private static final Logger logger = LoggerFactory.getLogger(ReliableEventDistributor.class);

    private Map<String, Integer> recThreadMap;

    /**
     * Each input is reduced by this modulus separately before the three parts are summed.
     */
    private final int modeValue = 97;

    public ReliableEventDistributor(Consumer consumer, int threadSize, Map<String, Integer> recThreadMap) {
        this.consumer = consumer;
        this.threadSize = threadSize;
        this.recThreadMap = recThreadMap;
        threadPool = new ConThreadPool(threadSize, consumer);
        logger.warn("init the Distributor finished!");
    }

    public boolean direct(ProtocolPacket pkg) {
        MessageHeader mHeader = pkg.getMessageHeader();
        IMapSender sender = new IMapSender();
        sender.parse(mHeader.getSender());

        int procID = sender.getProcID();
        int procHandle = sender.getProcHandle();
        int pipeKey = mHeader.getKey();

        int index = -1;

        if (recThreadMap != null && recThreadMap.containsKey(sender.toString())) {
            index = recThreadMap.get(sender.toString());
        }

        // A missing map entry leaves the index at -1, and any entry outside 0 to threadSize-1 also
        // falls back to the computed index.
        if (index < 0 || index >= threadSize) {
            logger.warn("there is no thread index in recThreadMap!");
            index = caculateIndex(procID, procHandle, pipeKey);
        }
        // Returns whatever the pool reports for accepting the task.
        return threadPool.submitTask(index, pkg);
    }

    /**
     * For example, procID 100, procHandle 5 and pipeKey 200 with threadSize 4 give 3 + 5 + 6 = 14,
     * and 14 % 4 = 2.
     */
    private int caculateIndex(int procID, int procHandle, int pipeKey) {
        int indexOne = procID % modeValue;
        int indexTwo = procHandle % modeValue;
        int indexThree = pipeKey % modeValue;
        int index = (indexOne + indexTwo + indexThree) % threadSize;
        return index;
    }
}
