package com.huawei.uflight.tl1;

import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.List;

/**
 * 命令响应与超时的处理句柄（TETL1NECommMgr.sendMessage/sendCommand）
 */
public interface ResponseHandler
{
    /**
     * 收到响应
     * @param data 已填入返回数据的命令
     * @param result 结果
     * @return 处理结果
     */
    int messageReceived(List<TL1Operation> data, OperationResult result);

    /**
     * 检验响应数据是否完整；完整时同步等待的调用方才被唤醒
     * @param data 已填入返回数据的命令
     * @param result 结果
     * @return 数据完整返回true
     */
    boolean checkDataIntegrity(List<TL1Operation> data, OperationResult result);

    /**
     * 等待响应超时
     * @return 处理结果
     */
    int timeout();
}
