package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.tl1.tl1adapter.TETL1ProtocolAdapter;

/**
 * One interface request (a list of TL1 operations) to one NE. It is the source message that the
 * TL1 input messages and their responses are registered against.
 */
public class TETL1FunSrvObjectMessage extends TEMessage
{
    /**
     * 接口对象
     */
    public final TEFunInterfaceObject funInterfaceObject;

    /**
     * 网元返回的错误码
     */
    private long result = 0;

    /**
     * 构造函数：消息类型取自接口对象（同步/异步），超时时间以秒为单位
     * @param interObj 接口对象
     */
    public TETL1FunSrvObjectMessage(TEFunInterfaceObject interObj)
    {
        // Message type and timeout come from the interface object, so the adapter times this
        // message out exactly as the caller asked.
        super(TETL1ProtocolAdapter.getInstance(), interObj.msgType, interObj.timeOut, false);
        this.funInterfaceObject = interObj;
        // Every construction takes a new serial, so two messages built from one interface object
        // still carry different serials.
        this.messageSerial = SerialGenerator.assignSerial();
        this.messageAdapter = TEMessageAdapter.getInstance();
    }

    /**
     * 把命令转为TL1输入消息并发送；发送失败时注销本消息
     * @return 错误码，0为成功
     */
    @Override
    public int handleMessage()
    {
        int ret = getMessageAdapter().sendMessage(this);
        if (ret != 0)
        {
            // Unregistered on a failed send because no response can arrive for it; the caller gets
            // only the returned code.
            TEAdapterManager.getInstance().unRegisterSourceMessage(this);
        }
        return ret;
    }

    @Override
    public TEMessageAdapter getMessageAdapter()
    {
        return TEMessageAdapter.getInstance();
    }

    /**
     * 取得目标网元的逻辑ID
     * @return 逻辑网元ID
     */
    public long getNeId()
    {
        return funInterfaceObject.neID;
    }

    /**
     * 设置网元返回的错误码
     * @param error 错误码
     */
    public void setResult(long error)
    {
        result = error;
    }
}
