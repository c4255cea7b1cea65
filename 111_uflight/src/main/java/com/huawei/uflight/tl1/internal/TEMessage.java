/*
 * Base class for messages tracked by TEAdapterManager. It carries a serial, a message type, a
 * protocol adapter, a countdown and a login flag, and leaves reply handling and the choice of
 * message adapter to subclasses. Identity is the serial plus the protocol adapter's type, the same
 * pair TEAdapterManager uses for its map keys.
 */
package com.huawei.uflight.tl1.internal;

public abstract class TEMessage
{

    /**
     * There is no setter here; subclasses assign it. It must be set before the message is
     * registered or compared, because equals, hashCode and the adapter manager's keys all use it.
     */
    protected long messageSerial;
    private int type;

    private TEProtocolAdapter protocolAdapter;
    protected TEMessageAdapter messageAdapter;

    /**
     * Every constructor call overwrites this default; TEAdapterManager.registerMessage copies the
     * value into its countdown.
     */
    private int timeOut = NEInterfaceConstants.TE_ADAPTER_DEFAULT_TIMEOUT;

    private boolean loginFlag;

    /**
     * 构造函数
     * @param protocolAdapter 协议适配器
     * @param type  消息类型
     * @param timeOut 超时时间
     * @param loginFlag 登陆标志
     */
    public TEMessage(TEProtocolAdapter protocolAdapter, int type, int timeOut,
        boolean loginFlag)
    {
        this.protocolAdapter = protocolAdapter;
        this.type = type;
        this.timeOut = timeOut;
        this.loginFlag = loginFlag;
    }

    /**
     * 接收到消息之后消息的处理
     * @return 错误码
     */
    public abstract int handleMessage();

    public boolean getLoginFlag()
    {
        return loginFlag;
    }

    /**
     * Two messages are equal when their serial and protocol adapter type match; the message type
     * field and the login flag are ignored. Both messages need a non-null protocol adapter.
     */
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (null != other)
        {
            if (!(other instanceof TEMessage))
            {
                return false;
            }
            TEMessage otherMsg = (TEMessage) other;
            return (getMessageSerial() == otherMsg.getMessageSerial())
                && (getProtocolAdapter().getType() == otherMsg.getProtocolAdapter()
                    .getType());
        }
        return false;
    }

    /**
     * Uses the same two fields as equals. The serial is cast to int, which keeps only its low 32
     * bits. For example, serial 5 with adapter type 10 gives 37*(37*17+5)+10 = 23468.
     */
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + (int) getMessageSerial();
        result = 37 * result + getProtocolAdapter().getType();
        return result;
    }

    /**
     * 返回该消息的消息适配器。
     * @return TEMessageAdapter
     */
    public abstract TEMessageAdapter getMessageAdapter();

    /**
     * get消息流水号
     * @return messageSerial
     */
    public long getMessageSerial()
    {
        return messageSerial;
    }

    /**
     * 获取消息类型
     * @return type
     */
    public int getType()
    {
        return type;
    }

    /**
     * 设置消息类型
     * @param type int
     */
    public void setType(int type)
    {
        this.type = type;
    }

    /**
     * 获取协议适配器。
     * @return TEProtocolAdapter
     */
    public TEProtocolAdapter getProtocolAdapter()
    {
        return protocolAdapter;
    }

    /**
     * 获取超时时间。
     * @return int
     */
    public int getTimeOut()
    {
        return timeOut;
    }

    /**
     * 设置超时时间。
     * @param timeOut int
     */
    public void setTimeOut(int timeOut)
    {
        this.timeOut = timeOut;
    }

    /**
     * 设置登陆标志
     * @param loginFlag boolean
     */

    public void setLoginFlag(boolean loginFlag)
    {
        this.loginFlag = loginFlag;
    }

}
