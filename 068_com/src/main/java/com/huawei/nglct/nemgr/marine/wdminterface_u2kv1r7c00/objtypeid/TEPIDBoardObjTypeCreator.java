/*
 * Override creator registered for board types 2427 and 2428. The wavelength-type, WDM-type and
 * both FEC attributes always map to 61509 here, skipping the port and path tests of the base
 * rules; other attributes fall through to those rules.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid;

/**
* PID单板对象类型处理类
*/
public class TEPIDBoardObjTypeCreator extends TEObjTypeIDCreator
{
    
    public TEPIDBoardObjTypeCreator()
    {
    }
    
    @Override
    protected int createObjTypeID(String attrName, String attrIDValue,
        TEPartSource partSource, int boardType)
    {
        if("W32PORT_ATTR_CFGWAVELENTYPE".equals(attrName)
            || "W32BRD_ATTR_CFGWDMTYPE".equals(attrName)
            || "W32PORT_ATTR_FECTYPE".equals(attrName)
            || "W32PORT_ATTR_FECENABLE".equals(attrName))
        {
            return 61509;
        }
        return super.createObjTypeID(attrName,attrIDValue,partSource,boardType);
    }
 }
