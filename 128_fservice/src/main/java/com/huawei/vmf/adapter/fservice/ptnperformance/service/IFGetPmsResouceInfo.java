package com.huawei.vmf.adapter.fservice.ptnperformance.service;

import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;

import java.util.List;

/**
 * 性能资源信息的提供者：按资源主/子类型或FDN找到提供者，再由它列出网元的性能资源
 */
public interface IFGetPmsResouceInfo
{
    /**
     * 是否提供该主/子类型的资源
     * @param mainType 资源主类型
     * @param subType 资源子类型
     * @return 提供时为true
     */
    boolean isSupportType(int mainType, int subType);

    /**
     * 把网元的性能资源填入resList
     * @param neID 网元ID
     * @param resList 结果列表
     */
    void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList);

    /**
     * FDN是否是本提供者的资源
     * @param fdnInfo 资源FDN
     * @return 是时为true
     */
    boolean isServiceFDN(String fdnInfo);
}
