package com.huawei.uflight.tl1.tl1adapter;

import com.huawei.uflight.tl1.internal.NEInterfaceConstants;
import com.huawei.uflight.tl1.internal.TEAdapterManager;
import com.huawei.uflight.tl1.internal.TEMessage;
import com.huawei.uflight.tl1.internal.TEMessageAdapter;
import com.huawei.uflight.tl1.internal.TEMessageInfo;
import com.huawei.uflight.tl1.internal.TEMessageUnit;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A TL1 message: a list of NE messages. Type 1 is a request (input messages to send), type 2 a
 * complete response (response messages, tied to the source message by its message unit), type 3
 * an autonomous report.
 */
public class TETL1Message extends TEMessage
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TETL1Message.class);

    private List<TETL1NeMsg> msgVct = new ArrayList<TETL1NeMsg>();

    /**
     * True while the message still waits for responses.
     */
    private boolean waiting = true;

    /**
     * Key of the source message a response belongs to.
     */
    private TEMessageUnit srcMsgUnit;

    /**
     * A new message is a request (type 1) with the default timeout.
     */
    public TETL1Message()
    {
        super(TETL1ProtocolAdapter.getInstance(), NEInterfaceConstants.COMMAND_MESSAGE,
            NEInterfaceConstants.TE_ADAPTER_DEFAULT_TIMEOUT, false);
    }

    /**
     * 处理消息：请求交给协议适配器发送；应答交给源消息的消息适配器；上报交给上报处理
     * @return 错误码，0为成功
     */
    @Override
    public int handleMessage()
    {
        switch (getType())
        {
            case NEInterfaceConstants.COMMAND_MESSAGE:
                // A request is sent by the protocol adapter; this thread does not wait for its
                // response.
                return getProtocolAdapter().handleMessage(this);
            case NEInterfaceConstants.RESPONSE_MESSAGE:
                return handleResponse();
            case NEInterfaceConstants.REPORT_MESSAGE:
                return getMessageAdapter().handleReport(this);
            default:
                LOGGER.info("handleMessage: message type error {}", getType());
                // An unknown type is logged and returns -1 without being handled.
                return -1;
        }
    }

    /**
     * The source message is looked up when the response is handled; one that has timed out in
     * between is gone and the response is dropped. The source is unregistered afterwards.
     */
    private int handleResponse()
    {
        TEAdapterManager adapterManager = TEAdapterManager.getInstance();
        // A response without a source unit is treated like a late one: logged and dropped.
        TEMessageInfo srcMsgInfo = (null == srcMsgUnit) ? null : adapterManager.findSrcMsgInfo(srcMsgUnit);
        if (null == srcMsgInfo)
        {
            LOGGER.info("handleResponse: the source message is no longer registered.");
            // Returns 0 because a late response is not an error for the queue thread.
            return 0;
        }
        // The adapter registered with the source is used; this message's adapter is only the
        // fallback.
        TEMessageAdapter adapter = (null == srcMsgInfo.messageAdapter) ? getMessageAdapter()
            : srcMsgInfo.messageAdapter;
        int ret = adapter.handleResponse(this, srcMsgInfo.srcMessage, srcMsgInfo.pData, true);
        // Erased only after handling, so the source is still registered while the adapter uses it;
        // it is erased even when handling returns an error.
        adapterManager.eraseSrcInfoMap(srcMsgUnit);
        return ret;
    }

    @Override
    public TEMessageAdapter getMessageAdapter()
    {
        return TEMessageAdapter.getInstance();
    }

    /**
     * 设置NE消息列表
     * @param msgs NE消息
     * @param shareList true: the given list itself becomes this message's list, so later changes
     *            to it show here; false: its messages are copied into this message's own list
     */
    public void setMsgVect(List<TETL1NeMsg> msgs, boolean shareList)
    {
        if (shareList)
        {
            // The caller's list is aliased: later changes on either side show in both, and a null
            // list fails only when a method iterates it.
            msgVct = msgs;
        }
        else
        {
            // A null list throws a NullPointerException here.
            msgVct = new ArrayList<TETL1NeMsg>(msgs);
        }
    }

    /**
     * Returns the live list, so callers add to it directly.
     * @return NE消息列表
     */
    public List<TETL1NeMsg> getMsgVect()
    {
        return msgVct;
    }

    /**
     * 根据流水号（CTAG）获取NE消息
     * @param serial 流水号
     * @return NE消息，未找到时为null
     */
    public TETL1NeMsg getNeMsg(long serial)
    {
        // A linear scan; when serials repeat, the first match wins.
        for (TETL1NeMsg neMsg : msgVct)
        {
            if (neMsg.getSerial() == serial)
            {
                return neMsg;
            }
        }
        return null;
    }

    /**
     * 设置是否仍在等待应答
     * @param waiting 等待标志
     */
    public void setFlag(boolean waiting)
    {
        this.waiting = waiting;
    }

    /**
     * 设置应答对应的源消息
     * @param srcMsgUnit 源消息的key值
     */
    public void setTEMessageUnit(TEMessageUnit srcMsgUnit)
    {
        this.srcMsgUnit = srcMsgUnit;
    }

    /**
     * The first complete code other than COMPLD (0) among the responses, e.g. 1 for DENY; 0 when
     * every response completed.
     * @return 错误码
     */
    public long getError()
    {
        for (TETL1NeMsg neMsg : msgVct)
        {
            // Messages that are not responses are skipped, and only the first nonzero code is
            // returned.
            if (neMsg instanceof TETL1ResponseMsg && 0 != ((TETL1ResponseMsg) neMsg).getCompleteCode())
            {
                return ((TETL1ResponseMsg) neMsg).getCompleteCode();
            }
        }
        return 0;
    }

    @Override
    public String toString()
    {
        // Gives only the message count, not the messages themselves.
        return "TETL1Message[type=" + getType() + ", waiting=" + waiting + ", msgs=" + msgVct.size() + "]";
    }
}
