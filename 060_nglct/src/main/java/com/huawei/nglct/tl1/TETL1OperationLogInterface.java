package com.huawei.nglct.tl1;

import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.List;

/**
 * TL1操作日志接口.
 */
public interface TETL1OperationLogInterface
{
    /**
     * 增加操作对象
     * @param oper TL1操作对象
     */
    void addOperationToLogList(TL1Operation oper);
    
    /**
     * 获取要写入日志文件的操作对象列表
     * @return 操作对象列表
     */
    List getOperationToLogList();
}
