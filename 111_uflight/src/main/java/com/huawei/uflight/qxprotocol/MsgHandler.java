package com.huawei.uflight.qxprotocol;

import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * 异步命令的响应处理者（TENECommMgr.sendMessage/sendCommand）
 */
public interface MsgHandler
{
    /**
     * 收到响应
     * @param neID 逻辑网元ID
     * @param data 已填入返回数据的命令
     * @param result 结果
     * @param cmdSerial 命令流水号（各命令流水号之和）
     */
    void messageReceived(int neID, List<Operation> data, OperationResult result, int cmdSerial);

    /**
     * 等待响应超时
     * @param neID 逻辑网元ID
     * @param cmdSerial 命令流水号（各命令流水号之和）
     */
    void timeout(int neID, int cmdSerial);
}
