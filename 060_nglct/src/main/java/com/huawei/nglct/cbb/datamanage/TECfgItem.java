package com.huawei.nglct.cbb.datamanage;

/**
 * 类描述：配置项接口
 *
 */
public interface TECfgItem {
    /**
     * 描述：获得指定功能的配置项接口指针
     */
    public TECfgItem getOperIF(int nOperType);

    /**
     * 描述： 返回配置项名称
     */
    public String getItemName();

    /**
     * 描述： 返回配置项ID
     */
    public int getItemID();

}
