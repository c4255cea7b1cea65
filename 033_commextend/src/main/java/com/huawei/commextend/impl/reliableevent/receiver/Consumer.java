/*
 * Consumes event packets, reports a lost-event count, and has scheduleOffset called periodically
 * per sender and pipe key.
 */
package com.huawei.commextend.impl.reliableevent.receiver;

import com.huawei.commextend.impl.reliableevent.receiver.model.ProtocolPacket;
import com.huawei.commextend.reliableevent.Closeable;

public interface Consumer extends Closeable, EventSubscriber{
	void handleCommonEvent(ProtocolPacket pkg);
	
	/**
	 * <p>
	 * 获取丢失事件计数（丢失服务实例数*服务类型）
	 * </p>
	 *
	 * @return 丢失事件计数
	 */
	long getLostEventCount();
	
    void scheduleOffset(String sender, int pipekey);
}
