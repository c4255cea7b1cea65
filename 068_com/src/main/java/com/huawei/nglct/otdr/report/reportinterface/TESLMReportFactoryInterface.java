package com.huawei.nglct.otdr.report.reportinterface;

import java.util.List;
import java.util.Map;

/**
 * Contract for the per-type report factory that TESLMReportHandlerMgr creates by reflection from
 * the class named in the property file's factoryObj attribute, so an implementation needs a public
 * no-argument constructor.
 */
public interface TESLMReportFactoryInterface
{
    /**
     * <br>添加凭证数据
     * <li>填充凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param reportDataList    - 凭证数据列表
     *        date              - 凭证数据最后更新时间
     * @see     java.util.List
    */
    void addReportData(List reportDataList, String date);
    
    /**
     * <br>删除凭证数据
     * <li>删除凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param reportDataList    - 凭证数据列表
     *        date              - 凭证数据最后更新时间
     * @see     java.util.List
    */
    void delReportData(List reportDataList, String date);
    
    /**
     * Parameters are named only obj1 and str; no caller is shown, so their meaning is set by each
     * implementation.
     */
    void cleanRePortData(Object obj1, String str);
    
    /**
     * <br>获取凭证数据
     * <li>根据过滤条件{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData filterMap}获凭证数据列表，以{@link com.huawei.nglct.otdr.report.reportmodule.TESLMReportIndexData reportDataList}标识凭证报告</li>
     * @param filterMap         - 过滤条件
     * @return  reportDataList  - 凭证数据列表
     * @see     java.util.List
     * @see     java.util.Map
    */
    List getReportData(Map filterMap);
}
