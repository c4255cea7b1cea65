package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.uflight.qxprotocol.MsgHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * <pre>
 * 功能描述
 *      ——如果业务模块想使用NE的默认功能接口，比如发送消息等操作，可以使用此接口。在模块中实现自己的业务流程代码，并调用此接口。
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      无
 * </pre>
 *
 */
public interface TENECommonFunctionIF extends NEFunctionAdapterInterface {

    /**
     * <pre>
     * 发送操作
     * @param neId 网元ID
     * @param operations 操作对象列表
     * @return 返回错误码
     * </pre>
     */
    int sendMessage(int neId, List<Operation> operations);

    /**
     * <pre>
     * 异步发送操作
     * @param neID 网元ID
     * @param operations 操作对象列表
     * @param aCB 消息回调 bean
     * @param aTimeOut 回调消息发送超时时间
     * @return 返回错误码
     * </pre>
     */
    int sendAsyncMessage(int neID, List<Operation> operations, MsgHandler aCB, int aTimeOut);


}
