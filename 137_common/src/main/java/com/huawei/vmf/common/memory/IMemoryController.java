package com.huawei.vmf.common.memory;

import com.huawei.vmf.common.exception.VMFException;

/**
 * 内存控制器. AppInfoType 表示申请内存者的信息，例如：user、userName、任务类型等分配内存的特征信息.
 * 
 */
public interface IMemoryController<AppInfoType> {

    /**
     * 进行内存分配操作. 并进行内存统计. 扣减分配内存成功. 判断当前分配内存是否大于最大内存
     * 
     * @param appInfoType
     *            申请内存者的信息
     * @return 分配结果 true：分配成功/false：分配失败
     */
    boolean allocateMemory(AppInfoType appInfoType) throws VMFException;

    /**
     * 判断当前args使用内存是否大于vmf内存配置中的最大值
     * 
     * @param appInfoType
     *            请求参数
     * @return true：大于vmf内存配置中的最大值/false：小于vmf内存配置中的最大值
     */
    boolean greaterThanMaxMemory(AppInfoType appInfoType) throws VMFException;

    /**
     * 释放内存. 回收成功.
     * 
     * @param appInfoType
     *            申请内存者的信息
     * @return 回收结果
     */
    boolean releaseMemory(AppInfoType appInfoType);

}
