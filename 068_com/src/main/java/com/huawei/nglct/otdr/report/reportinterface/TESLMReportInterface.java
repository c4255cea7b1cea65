package com.huawei.nglct.otdr.report.reportinterface;

import com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData;

/**
 * Implemented by every stored report; the returned index is the key in TESLMReportDataMgr's maps,
 * so its equals and hashCode decide which reports replace each other.
 */
public abstract interface TESLMReportInterface
{
    /**
     * <br>获取凭证报告索引键值
     * <li>获取凭证报告索引键值{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData TESLMReportIndexData}</li>
     * @return  凭证报告索引值各字段。
     * @see com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData TESLMReportIndexData
    */
    TESLMReportIndexData getReportIndex();
}
