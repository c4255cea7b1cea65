package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import java.util.List;

/**
 * . 自动化业务列表输出解析
 */
public interface TEOutputProducer
{
    
    /**
     * @param neID 网元ID
     * @param todos 下发操作
     * @return 解析数据
     */
    Object produceOutput(int neID, List<TEBatchOperations> todos);
}
