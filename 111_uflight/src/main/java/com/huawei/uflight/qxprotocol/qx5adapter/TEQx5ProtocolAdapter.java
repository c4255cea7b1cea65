/*
 * Singleton protocol adapter for protocol type 3. It is bound to TEQx5ProtocolImpl and registered
 * with TEAdapterManager when first created. handleMessage sends requests (type 1) through the
 * implementation and hands responses and reports (types 2 and 3) back to the message's own
 * handleMessage.
 */
package com.huawei.uflight.qxprotocol.qx5adapter;

import com.huawei.uflight.qxprotocol.TEAdapterManager;
import com.huawei.uflight.qxprotocol.TEMessage;
import com.huawei.uflight.qxprotocol.TEProtocolAdapter;

public class TEQx5ProtocolAdapter extends TEProtocolAdapter
{
    private static TEQx5ProtocolAdapter paInstance = null;

    TEQx5ProtocolAdapter()
    {
        super(3, TEQx5ProtocolImpl.instance());
    }

    /**
     * 单例模式
     *
     * @return TEQx5ProtocolAdapter 单例
     */
    public synchronized static TEQx5ProtocolAdapter instance()
    {
        // Registration happens only on creation. After destroy clears the instance, the next call
        // creates and registers a new one.
        if (paInstance == null)
        {
            setPaInstance(new TEQx5ProtocolAdapter());
            TEAdapterManager.instance().addProtocolAdapter(paInstance);
        }
        return paInstance;
    }

    /**
     * 处理消息 ，消息的发送，消息的处理等
     */
    @Override
    public int handleMessage(TEMessage pMessage)
    {
        // 消息处理
        switch (pMessage.getType())
        {
            // 请求消息
            case 1:
            {
                // TEQx5Message.handleMessage calls in here for type 1 after any transaction
                // wrapping, so this is the step that actually serializes and sends.
                return this.implInstance().sendMessage(pMessage);
            }
            // 应答及上报
            case 2:
            case 3:
            {
                return pMessage.handleMessage();
            }
            default:
            {
                return -98290;
            }
        }
    }

    /**
     * 取消消息
     */
    @Override
    public int cancelMessage(TEMessage pMessage)
    {
        // Cancelling only unregisters the message's sink entries in TEAdapterManager.
        return TEAdapterManager.instance().unRegisterSinkMessage(pMessage);
    }

    @Override
    public void destroy()
    {
        if (paInstance != null)
        {
            setPaInstance(null);
        }
    }

    public static void setPaInstance(TEQx5ProtocolAdapter paInstance)
    {
        TEQx5ProtocolAdapter.paInstance = paInstance;
    }

}
