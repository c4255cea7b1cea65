/*
 * Holds the function units of one board capability, looked up by id.
 */
package com.huawei.vmf.qat.capabilitymgr.domain.boardcap;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 类描述信息:单板能力文件，按功能单元ID保存其功能单元
 */
public class BoardCap
{
    /**
     * key:功能单元id
     */
    private Map<String, FuncUnit> funcUnitMap = new HashMap<String, FuncUnit>();

    /**
     * Returns null for an id that is not in the map.
     */
    public FuncUnit getFuncUnit(String id)
    {
        return funcUnitMap.get(id);
    }

    /**
     * Replaces the whole map with the given instance.
     */
    public void setFuncUnitMap(Map<String, FuncUnit> funcUnitMap)
    {
        this.funcUnitMap = funcUnitMap;
    }
}
