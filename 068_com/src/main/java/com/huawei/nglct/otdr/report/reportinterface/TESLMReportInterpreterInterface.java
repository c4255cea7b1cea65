/*
 * Declares the single callback that loads report objects from an XML file into a map.
 */
package com.huawei.nglct.otdr.report.reportinterface;

import java.util.Map;

public interface TESLMReportInterpreterInterface
{
    void buildReportData(String path, Map map);
}
