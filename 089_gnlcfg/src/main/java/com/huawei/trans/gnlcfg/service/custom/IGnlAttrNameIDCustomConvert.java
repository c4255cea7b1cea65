package com.huawei.trans.gnlcfg.service.custom;

import java.util.List;

/**
 * Description:自定义的属性名称和属性ID相互转换接口 <br>
 *
 */
public interface IGnlAttrNameIDCustomConvert {

    /**
     * 属性名转换为属性ID<br>
     *
     * @param attrName attrName
     * @return int
     */
    int convertAttrIDFromName(String attrName);

    /**
     * 属性ID转换为属性名称<br>
     *
     * @param attrID attrID
     * @return String
     */
    String convertAttrNameFromID(int attrID);

    /**
     * 自定义的属性名称列表<br>
     *
     * @return List
     */
    List<String> getCustomAttrName();

    /**
     * 自定义的属性ID列表<br>
     *
     * @return List
     */
    List<Integer> getCustomAttrID();

}
