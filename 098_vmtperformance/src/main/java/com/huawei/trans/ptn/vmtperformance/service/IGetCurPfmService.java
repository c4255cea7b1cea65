package com.huawei.trans.ptn.vmtperformance.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECErrorList;
import com.huawei.trans.asn.config.power.AsnOpticalPowerFECInfo;

/**
 * 获取性能数据服务
 */
public interface IGetCurPfmService {

    /**
     * 获取当前性能数据
     * @param devID 网元id
     * @param slotId 槽位
     * @param cpType 功能类型
     * @param asnOpticalPowerFECInfo FEC统计信息
     * @param optErrList 错误信息
     * @return 结果
     */
    Result<?> queryCurPfmByIndicator(int devID, int slotId, int cpType, AsnOpticalPowerFECInfo asnOpticalPowerFECInfo,
        AsnOpticalPowerFECErrorList optErrList);
}
