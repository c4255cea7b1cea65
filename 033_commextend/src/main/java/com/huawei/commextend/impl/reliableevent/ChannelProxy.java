/*
 * Transport-neutral channel that reports whether it is ready and hands out its event sender and
 * receiver. Closing comes from the extended Closeable.
 */
package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.impl.reliableevent.receiver.ChannelReceiver;
import com.huawei.commextend.impl.reliableevent.sender.ChannelSender;
import com.huawei.commextend.reliableevent.Closeable;

/**
 * kafka通道顶层抽象接口，屏蔽具体特定方式的通道的通用的能力抽象，支持不同的具体通道如kafka、dmq等
 */
public interface ChannelProxy extends Closeable{
    boolean isInitialized();

    ChannelSender getEventSender();

    ChannelReceiver getEventReceiver();
}
