/*
 * Carries an event payload as a private byte array, together with a tunnel ID and a state. The
 * payload comes either from raw bytes, copied up to a given length, or from an FStruct encoded
 * through TECommUtil; getAsnEvent decodes it back into a caller's FStruct. Each path copies into a
 * new array, so later changes to the source buffer do not reach this object.
 */
package com.huawei.nglct.core.reliableevent;

import com.huawei.nglct.core.event.TEEventParam;
import com.huawei.nglct.core.mdp.TECommUtil;

import net.quarania.fstru.FStruct;

/**
 * 可靠事件消息体
 * 
 */
public class TEReliableEventParam extends TEEventParam
{
    /**
     * 事件上下文
     */
    private byte[] pContext;

    /**
     * 连接ID
     */
    private int m_tunnelID;

    /**
     * 事件状态
     */
    private int m_evtState;

    public TEReliableEventParam()
    {
        this.pContext = null;
        this.m_tunnelID = 0;
        this.m_evtState = 0;
    }

    /**
     * 根据原始数据构造事件类
     * 
     * @param pBuf
     * @param len
     * @param tunnelID
     * @param evtState
     */
    public TEReliableEventParam(byte[] pBuf, int len, int tunnelID, int evtState)
    {

        // A null buffer or a len of 0 leaves pContext null. For example, a 10-byte pBuf with len 4
        // copies the first four bytes. A len above pBuf.length makes arraycopy throw
        // IndexOutOfBoundsException, and a negative len makes new byte[len] throw
        // NegativeArraySizeException.
        if ((null != pBuf) && (0 != len))
        {
            this.pContext = new byte[len];
            System.arraycopy(pBuf, 0, this.pContext, 0, len);
        }

        this.m_tunnelID = tunnelID;
        this.m_evtState = evtState;
    }

    /**
     * 设置事件体
     * 
     * @param event
     */
    public TEReliableEventParam(FStruct event)
    {
        // Tunnel and state stay 0, and the setAsnEvent result code is not returned, so an encode
        // that yields nothing leaves pContext null.
        setAsnEvent(event);
    }

    /**
     * 设置事件体
     * 
     * @param event
     */
    public final int setAsnEvent(FStruct event)
    {
        // A non-empty old payload is dropped before encoding, so a failed encode leaves pContext
        // null; an empty old array is kept instead. Returns 0 after storing the copy, or
        // 1090646025 when encoding gives null or an empty array.
        if(null != this.pContext)
        {
            if(this.pContext.length > 0)
            {
                this.pContext = null;
            }
        }
        

        byte[] pBuffer = TECommUtil.encode(event);
        if ((null != pBuffer) && (pBuffer.length > 0))
        {
            int lBufLength = pBuffer.length;
            this.pContext = new byte[lBufLength];

            System.arraycopy(pBuffer, 0, this.pContext, 0, lBufLength);

            return 0;
        }

        return 1090646025;
    }

    /**
     * Set only by the raw-bytes constructor; 0 otherwise.
     */
    public int getTunnelID()
    {
        return m_tunnelID;
    }

    public int getEvtState()
    {
        return m_evtState;
    }
    
    /**
     * 获取封装的事件体
     * 
     * @param event 接收解码结果的事件体
     */
    public int getAsnEvent(FStruct event)
    {
        // Fills event in place from pContext. The result depends only on whether event is null: 0
        // if it is not, 1090646026 if it is.
        TECommUtil.decode(this.pContext, event);
        
        if (null != event)
        {
            return 0;
        }

        return 1090646026;
    }
    
   
}
