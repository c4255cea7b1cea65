/*
 * Handles the PnP download-success event: if the device IP in the event belongs to a device
 * already in the device cache, it sends an asynchronous AsnCloseNEExploer message carrying that
 * device's ID and IP; otherwise it sends nothing.
 */
package com.huawei.trans.devicemgr.notify;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.vmf.adapter.asn.AsnCloseNEExploer;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.common.pnp.domain.PnPEventDefine;
import com.huawei.vmf.common.pnp.domain.PnpEvent;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * 接收pnp下载成功事件监听类
 *
 */
public class PnpEventHandler implements IEventListener {
    /**
     * topic
     */
    public static final String TOPIC = PnPEventDefine.TOPIC_PNP_DOWNLOAD_SUCCESS;
    
    private final static Logger LOGGER = RunLogger.getLogger(PnpEventHandler.class);
    
    /**
     * 处理下载事件
     * @param ievent 事件
     * @return 事件处理响应
     */
    public EventResponse processEvent(IEvent ievent) {
        LOGGER.info("receive pnp event:{}", ievent);
        // The response is always code 0, whether or not a message was sent.
        EventResponse response = new EventResponse(0);
        // The cast assumes only PnpEvent instances reach this listener; any other event type
        // throws ClassCastException.
        PnpEvent pnpEvent = (PnpEvent)ievent;
        // 设备已在缓存中时，发送关闭网元探测消息
        DevSysInfo dev = TEDeviceCache.getInstance().getDevice(pnpEvent.getDeviceIp());
        if (dev != null) {
            AsnCloseNEExploer asn = new AsnCloseNEExploer();
            int devId = dev.getDevID();
            asn.devID = BigInteger.valueOf(devId);
            // The IP string is converted to bytes with StringUtil.globalByte to fill the byte
            // field of the message.
            asn.devIP = StringUtil.globalByte(pnpEvent.getDeviceIp());
            new MdpSessionImpl().sendAyncMessage('\u0bbb', (byte) 0, 11544910, asn);
        }
        return response;
    }
    
}
