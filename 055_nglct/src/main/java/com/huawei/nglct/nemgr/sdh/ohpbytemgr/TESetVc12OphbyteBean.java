/*
 * Flags only PDHPATH_ATTR_STJ2 and PDHPATH_ATTR_SRJ2, ignoring case, so that the inherited logging
 * decodes their hex values into text.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

public class TESetVc12OphbyteBean extends TESetVCOphbyteBean
{
    
    /**
     * 
     * 判断是否需要特殊处理的属性
     * 
     * @param attrId
     * @param attrValue
     * @return boolean
     */

    public boolean isNeedHandle(String attrId, String attrValue)
    {
        if (!attrId.equalsIgnoreCase("PDHPATH_ATTR_STJ2") && !attrId.equalsIgnoreCase("PDHPATH_ATTR_SRJ2"))
        {
            return false;
        }
        return true;
    }
}
