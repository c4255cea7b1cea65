/*
 * Declares one parameterless query that returns a list of integer element IDs.
 */
package com.huawei.trans.devicemgr.inf;

import java.util.List;

public interface IFiterByFuncIdService {
    /**
     * 用于过滤不同TE版本上报的特性列表，即哪些网元的特性ID不存在
     *
     * @return 网元特性没有对齐的网元ID
     */
    List<Integer> getUnSupportNE();
}
