/*
 * Flags only W32PORT_ATTR_STJ0 and W32PORT_ATTR_SRJ0, ignoring case, so that the inherited logging
 * decodes those values from hex into text.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

public class TESetRegOphbyteBean extends TESetVCOphbyteBean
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
        if (!attrId.equalsIgnoreCase("W32PORT_ATTR_STJ0") && !attrId.equalsIgnoreCase("W32PORT_ATTR_SRJ0"))
        {
            return false;
        }
        return true;
    }
}
