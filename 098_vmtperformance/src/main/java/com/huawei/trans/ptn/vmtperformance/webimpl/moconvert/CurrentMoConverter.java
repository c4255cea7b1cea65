/*
 * Maps the currentData attribute xpaths to WebCurrentData property names; its empty, shared static
 * convMap means values are copied without conversion.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.moconvert;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.WebCurrentData;

import java.util.HashMap;
import java.util.Map;

public class CurrentMoConverter extends ComMoConverter<WebCurrentData> {
    
    /**
     * Keys are full attribute xpaths. Values are property names that setPara turns into setter
     * calls, for example "startTime" becomes setStartTime.
     */
    private static HashMap<String, String> moMap = new HashMap<String, String>();

    static {
        moMap.put("/pm/currentDatas/currentData/instanceTypeName", "instanceType");
        moMap.put("/pm/currentDatas/currentData/instanceName", "instanceName");
        moMap.put("/pm/currentDatas/currentData/startTime", "startTime");
        moMap.put("/pm/currentDatas/currentData/indicatorName", "indicatorName");
        moMap.put("/pm/currentDatas/currentData/dataValue", "dataValue");
        moMap.put("/pm/currentDatas/currentData/dataValidFlag", "dataValidFlag");
    }

    private static HashMap<String, String> convMap = new HashMap<String, String>();

    /**
     * Returns a new record on each call, so conversions never share an instance.
     */
    public WebCurrentData getRstMo() {
        return new WebCurrentData();
    }

    public Map<String, String> getConvMap() {
        return convMap;
    }

    public Map<String, String> getMoMap() {
        return moMap;
    }
}
