/*
 * Holds several LightMOs keyed by xpath for one table row, with the row's index and a selection
 * string. Entries can be passed in whole through the constructor or setter, or added one by one
 * with addMOInfo.
 */
package com.huawei.vmf.qat.service.domain.cache;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.HashMap;
import java.util.Map;

public class MultiMOData
{
    /*
     * 保存关联对象信息 key-> LightMO指定的xpath，value -》LightMO
     */
    private Map<String, LightMO> moInfos;

    /*
     * LightMo在对应的tablse里面的索引-》INTERFACE_VIEW中索引
     */
    private String moTableIndex;

    /*
     * 保存在checkbox位置具体的some
     */
    private String isQuerySelected;


    /**
     * Creates the map on first use, so it works after the empty constructor. A repeated xpath
     * replaces the earlier LightMO.
     */
    public void addMOInfo(String xpath, LightMO mo)
    {
        if (null == moInfos)
        {
            moInfos = new HashMap<String, LightMO>();
        }

        // When the map came from the constructor or setMoInfos, this writes into the caller's map.
        moInfos.put(xpath, mo);
    }

    /**
     * Leaves every field null; getMoInfos returns null until addMOInfo or setMoInfos runs.
     */
    public MultiMOData()
    {

    }

    public MultiMOData(Map<String, LightMO> relatedMOInfos, String cacheMoTableIndex, String isQuerySelected)
    {
        this.moInfos = relatedMOInfos;

        this.moTableIndex = cacheMoTableIndex;

        this.isQuerySelected = isQuerySelected;
    }

    public Map<String, LightMO> getMoInfos()
    {
        return moInfos;
    }

    public String getMoTableIndex()
    {
        return moTableIndex;
    }

    public String getIsQuerySelected()
    {
        return isQuerySelected;
    }

    public void setMoInfos(Map<String, LightMO> moInfos)
    {
        this.moInfos = moInfos;
    }

    public void setMoTableIndex(String moTableIndex)
    {
        this.moTableIndex = moTableIndex;
    }

    public void setIsQuerySelected(String isQuerySelected)
    {
        this.isQuerySelected = isQuerySelected;
    }


}
