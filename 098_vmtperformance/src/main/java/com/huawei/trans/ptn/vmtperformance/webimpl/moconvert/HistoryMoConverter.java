/*
 * Maps the historyData attribute xpaths to WebHistoryData property names; its empty, shared static
 * convMap means values are copied without conversion.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.moconvert;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebHistoryData;

import java.util.HashMap;
import java.util.Map;

public class HistoryMoConverter extends ComMoConverter<WebHistoryData> {
    
    /**
     * Keys are full attribute xpaths. Values are property names that setPara turns into setter
     * calls; min and max values have no entry.
     */
    private static HashMap<String, String> moMap = new HashMap<String, String>();
    
    static {
        moMap.put("/pm/historyDatas/historyData/instanceTypeName", "instanceType");
        moMap.put("/pm/historyDatas/historyData/instanceName", "instanceName");
        moMap.put("/pm/historyDatas/historyData/startTime", "startTime");
        moMap.put("/pm/historyDatas/historyData/indicatorName", "indicatorName");
        moMap.put("/pm/historyDatas/historyData/dataValue", "dataValue");
        moMap.put("/pm/historyDatas/historyData/dataValidFlag", "dataValidFlag");
    }
    
    private static HashMap<String, String> convMap = new HashMap<String, String>();
    
    /**
     * Returns a new record on each call, so conversions never share an instance.
     */
    public WebHistoryData getRstMo() {
        return new WebHistoryData();
    }
    
    public Map<String, String> getConvMap() {
        return convMap;
    }
    
    public Map<String, String> getMoMap() {
        return moMap;
    }

}
