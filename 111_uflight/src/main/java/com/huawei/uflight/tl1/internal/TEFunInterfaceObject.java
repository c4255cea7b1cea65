package com.huawei.uflight.tl1.internal;

import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.ResponseHandler;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.List;

/**
 * Carries one request through the task manager: the operations, the NE, the timeout in seconds,
 * the optional callback and the result.
 */
public class TEFunInterfaceObject
{
    /**
     * Defaults to the timeout error code, so a request that never gets a result reports that code.
     */
    public OperationResult operResult = new OperationResult(
        1090650120, "");

    public List<TL1Operation> operationList;

    /**
     * This byte field receives int constants; the values all fit in a byte.
     */
    public byte msgType = NEInterfaceConstants.SYNC_MESSAGE;

    public boolean messageInsignal;

    long neID;

    int timeOut;

    private final ResponseHandler responseReceiver;

    /**
     * 构造函数
     * @param pNeID nodeID NE唯一标识
     * @param handler handler 响应回调处理对象
     * @param dataList dataList 发送的内容。
     * @param pTimeOut timeOut 超时时间
     */
    public TEFunInterfaceObject(long pNeID, ResponseHandler handler,
        List<TL1Operation> dataList, int pTimeOut)
    {
        this.operationList = dataList;
        this.responseReceiver = handler;
        this.timeOut = pTimeOut;
        this.neID = pNeID;
    }

    /**
     * 获取需要发送的报文
     * @return dataList
     */
    public List<TL1Operation> getData()
    {
        return operationList;
    }

    public void setData(List<TL1Operation> data)
    {
        this.operationList = data;
    }

    public OperationResult getOperationReturn()
    {
        return operResult;
    }

    public void setOperationReturn(OperationResult result)
    {
        this.operResult = result;
    }

    /**
     * 外部调用回调函数，触发 回调对象检验数据的完整性
     * @param data TL1data
     * @param result OperationResult
     * @return 检验结果
     */
    protected boolean checkDataValid(List<TL1Operation> data, OperationResult result)
    {
        // With no handler, data is always treated as complete.
        if (responseReceiver == null)
        {
            return true;
        }
        return responseReceiver.checkDataIntegrity(data, result);
    }

    /**
     * 外部调用回调函数，触发 回调对象处理收取 响应结果
     * @param data TL1data
     * @param result OperationResult
     * @return 回调对象的处理结果，无回调对象时返回-1
     */
    protected int handleResponse(List<TL1Operation> data, OperationResult result)
    {
        if (responseReceiver != null)
        {
            return responseReceiver.messageReceived(data, result);
        }
        // -1 signals that no handler was registered.
        return -1;
    }

    /**
     * 外部调用回调函数，触发 回调对象处理超时
     * @return 回调对象的处理结果，无回调对象时返回-1
     */
    protected int handleTimeout()
    {
        if (responseReceiver != null)
        {
            return responseReceiver.timeout();
        }
        return -1;
    }
}
