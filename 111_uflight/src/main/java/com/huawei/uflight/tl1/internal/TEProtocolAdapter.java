package com.huawei.uflight.tl1.internal;

/**
 * 协议适配器基类：协议类型号（见NEInterfaceConstants），消息的发送与处理
 */
public abstract class TEProtocolAdapter
{
    /**
     * The type is part of every message key (TEMessageUnit).
     */
    private final int type;

    /**
     * 构造函数
     * @param type 协议类型
     */
    protected TEProtocolAdapter(int type)
    {
        // Set once and never changed afterwards, so a subclass must pass its own protocol type ID
        // here.
        this.type = type;
    }

    /**
     * 获取协议类型
     * @return 协议类型
     */
    public int getType()
    {
        return type;
    }

    /**
     * 处理消息：发送请求，处理应答及上报
     * @param pMessage 消息
     * @return 错误码
     */
    public abstract int handleMessage(TEMessage pMessage);

    /**
     * 取消消息
     * @param pMessage 消息
     * @return 错误码
     */
    public abstract int cancelMessage(TEMessage pMessage);

    /**
     * 销毁适配器
     */
    public abstract void destroy();
}
