/*
 * Base type for a message carried by an event channel. It exposes the key, partition, topic,
 * packet type and raw content, and lets a consumer discard the message.
 */
package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.reliableevent.model.TimestampOffset;

public abstract class AbstractChannelMessage {
    
    public abstract TimestampOffset getKey();
    
    public abstract int getPartition();
    
    public abstract String getTopic();
    
    public abstract void discard();
    
    public abstract int packetType();
    
    public abstract byte[] getContent();
}
