/*
 * Five maps from attribute xpath to alias name, one for each place a key appears: the test
 * parameter tab, the result tab, and the start, stop and delete actions. KeyData.getKeyMap merges
 * them in that same order. An xpath present in several maps therefore ends up with the alias from
 * the later map.
 */
package com.huawei.vmf.qat.service.domain.pingtrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Key配置.
 * 
 * 
 */
public class OtherKey
{
    // 测量参数tab（testId、asnumber、swnumber）
    private Map<String, String> testParmKeyMap = new HashMap<String, String>();

    // 结果tab（asnumber、swnumber）
    private Map<String, String> resultKeyMap = new HashMap<String, String>();

    // 启动测量的action参数key
    private Map<String, String> startTestKeyMap = new HashMap<String, String>();

    // 停止测量的action参数key
    private Map<String, String> stopTestKeyMap = new HashMap<String, String>();

    // 删除测量的action参数key
    private Map<String, String> delTestKeyMap = new HashMap<String, String>();

    /**
     * Every map starts empty and is handed out by reference. Entries added through a getter
     * therefore show up in the next KeyData.getKeyMap call, and replacing a map with null makes
     * that merge throw.
     */
    public Map<String, String> getTestParmKeyMap()
    {
        return testParmKeyMap;
    }

    public Map<String, String> getResultKeyMap()
    {
        return resultKeyMap;
    }

    public Map<String, String> getStartTestKeyMap()
    {
        return startTestKeyMap;
    }

    public Map<String, String> getStopTestKeyMap()
    {
        return stopTestKeyMap;
    }

    public Map<String, String> getDelTestKeyMap()
    {
        return delTestKeyMap;
    }
    
    public void setTestParmKeyMap(Map<String, String> testParmKeyMap)
    {
        this.testParmKeyMap = testParmKeyMap;
    }
    
    public void setResultKeyMap(Map<String, String> resultKeyMap)
    {
        this.resultKeyMap = resultKeyMap;
    }
    
    public void setStartTestKeyMap(Map<String, String> startTestKeyMap)
    {
        this.startTestKeyMap = startTestKeyMap;
    }
    
    public void setStopTestKeyMap(Map<String, String> stopTestKeyMap)
    {
        this.stopTestKeyMap = stopTestKeyMap;
    }
    
    public void setDelTestKeyMap(Map<String, String> delTestKeyMap)
    {
        this.delTestKeyMap = delTestKeyMap;
    }
}
