/*
 * Contract for a per-test report buffer. Handlers append rows with addRowParams, and readers take
 * the accumulated Datainterface from getReportData.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

public interface TEIReportMgr {
    /**
     * 获得数据接口
     *
     * @return Datainterface
     */
    public Datainterface getReportData();

    /**
     * 添加行参数
     */
    public void addRowParams(RowParams rowParams);

    /**
     * 清除缓存
     */
    public void clearData();
}
