package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/**
 * 自动化业务列表输出解析
 */
public interface TEOutbackRowProducer
{
    
    /**
     * 自动化业务列表输出解析
     * 
     * @param neID 网元ID
     * @param outputs 输出项
     * @param opers 指令
     * @return 解析结果
     */
    RowParams createRow(int neID, Output outputs, Operation... opers);
    
}
