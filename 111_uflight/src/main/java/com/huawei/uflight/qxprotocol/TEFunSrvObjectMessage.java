/*
 * Request message wrapping a TEFunInterfaceObject for one NE. The constructor copies the NE id and
 * version into a TETargetId, takes the timeout and sync flag from the interface object, draws its
 * serial from the Qx5 protocol and binds to the shared TEFunSrvDataQx5MessageAdapter.
 * handleMessage and syncHandleMessage both run that adapter's conversion and send, and undo the
 * source registration when the result is non-zero.
 */
package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.qxprotocol.qx5adapter.TEQx5ProtocolImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.LoggerFactory;

public class TEFunSrvObjectMessage extends TEMessage
{
    // 接口对象指针
    public TEFunInterfaceObject funInterfaceObject = null;

    // 目标ID
    private TETargetId targetId = null;

    // 返回参数
    private long nResult = 0;

    // 同步/异步标示
    public int syncFlag = 0;

    // 消息适配器集合
    private List<TEMessageAdapter> messageAdapterVec = new ArrayList<TEMessageAdapter>();

    public TEFunSrvObjectMessage(TEFunInterfaceObject interObj)
    {
        // 60000 is only the initial timeout; it is replaced by interObj.timeOut below.
        super(TEFunInterfaceProtocolAdapter.instance(), interObj.msgType, 60000, true, interObj.getTransFlag());
        targetId = new TETargetId(interObj.neID, interObj.version);
        messageAdapter = TEFunSrvDataQx5MessageAdapter.instance();
        messageAdapterVec.add(messageAdapter);
        timeOut = interObj.timeOut;
        // The serial comes from the same Qx5 source that requireSerial() uses.
        ulMessageSerial = TEQx5ProtocolImpl.instance().requireSerial();
        funInterfaceObject = interObj;
        syncFlag = interObj.msgType;
    }

    /**
     * 同步消息处理
     * 
     * @return 返回状态
     */
    public int syncHandleMessage()
    {
        // 处理消息
        return handleMessage();
    }

    /**
     * 异步消息处理
     * 
     * @return 返回状态
     */
    @Override
    public int handleMessage()
    {
        // 得到消息处理工厂类
        TEMessageAdapter pMessage = getMessageAdapter();
        TEFunSrvDataQx5MessageAdapter pMessageAdapter = null;
        if (pMessage instanceof TEFunSrvDataQx5MessageAdapter)
        {
            pMessageAdapter = (TEFunSrvDataQx5MessageAdapter) pMessage;
        }
        // Returns -98298 when the adapter is not a TEFunSrvDataQx5MessageAdapter.
        if (pMessageAdapter == null)
        {
            LoggerFactory.getLogger(this.getClass()).info(
                    "TEFunSrvObjectMessage: Methode(handleMessage) NO messaeg adapter! ");
            // 返回错误
            return -98298;
        }

        int ret = pMessageAdapter.handleMessage(this,funInterfaceObject.isWriteLog());
        // Any non-zero result, including the adapter's encoding-error code, unregisters this
        // source message from TEAdapterManager.
        if (ret != 0)
        {
            TEAdapterManager.instance().unRegisterSourceMessage(this);
        }
        return ret;
    }

    @Override
    public TEMessageAdapter getMessageAdapter()
    {
        // Always returns the singleton; the messageAdapter field and messageAdapterVec are not
        // consulted.
        return TEFunSrvDataQx5MessageAdapter.instance();
    }

    /**
     * @param messageAdapter 要设置的值
     */
    public void setMessageAdapterVec(TEMessageAdapter messageAdapter)
    {
        // Appends to the adapter list rather than replacing it.
        messageAdapterVec.add(messageAdapter);
    }

    @Override
    public void requireSerial()
    {
        ulMessageSerial = TEQx5ProtocolImpl.instance().requireSerial();
    }

    @Override
    public long getMessageSerial()
    {
        return ulMessageSerial;
    }

    /**
     * 取得受用网元的逻辑ID
     * 
     */
    public long getNeId()
    {
        return targetId.getNeId();
    }

    /**
     * 网元的接口版本
     * 
     */
    public long getVersion()
    {
        return targetId.getVersion();
    }

    /**
     * 设置网元故障码
     * 
     */
    public void setResult(long error)
    {
        nResult = error;
    }

    /**
     * 返回网元故障码
     * 
     */
    public long getResult()
    {
        return nResult;
    }

    /**
     * @return 返回 targetId
     */
    public TETargetId getTargetId()
    {
        return targetId;
    }

    /**
     * @param targetId 要设置的 targetId
     */
    public void setTargetId(TETargetId targetId)
    {
        this.targetId = targetId;
    }

    /**
     * @return 返回 messageAdapterVec
     */
    public List<TEMessageAdapter> getMessageAdapterVec()
    {
        return messageAdapterVec;
    }
}
