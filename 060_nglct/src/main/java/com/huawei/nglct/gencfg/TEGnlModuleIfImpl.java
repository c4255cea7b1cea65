/*
 * Implements the general configuration module interface. createEquipmentInfo wraps a new
 * XMLEquipmentInfo, filled through setAttr from the element and slot ids. transValueByWay unwraps
 * that object and passes it to TEGnlModuleUtil.transValueWithXMLWay, so its equipInfo must be an
 * XMLEquipmentInfoIfImpl; any other XMLEquipmentInfoIf makes the cast throw ClassCastException.
 * getName, getVersion and isCompitable identify the module and accept a peer only on an exact name
 * and version match.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.gencfg.frame.TEGnlVar;

import gnu.trove.TIntArrayList;

public class TEGnlModuleIfImpl extends TEGnlModuleIf
{
    @Override
    public XMLEquipmentInfoIf createEquipmentInfo(int neID, int slotID)
    {
        XMLEquipmentInfoIfImpl pEquipInfo = new XMLEquipmentInfoIfImpl();
        pEquipInfo.setAttr(neID, slotID);
        return pEquipInfo;
    }

    @Override
    public int getGnlMarcoVar(String varName)
    {
        
        return TEGnlVar.getInstance().getGnlVar(varName);
        
    }

    /**
     * This overloads rather than overrides the base method, so it runs only when the caller passes
     * a TIntArrayList; the SDXMLInterpreterMgr singleton fills result.
     */
    public void parseIntList(String strValue,TIntArrayList result)
    {
       SDXMLInterpreterMgr.getInstance().parseIntList(strValue, result);
      
        
    }

    @Override
    public int parseVerFromTo(String strValue, int from, int to)
    {
        return 0;
    }

    @Override
    public int transValueByWay(int way, XMLEquipmentInfoIf equipInfo, int inputVlaue)
    {
        return TEGnlModuleUtil.transValueWithXMLWay(way, ((XMLEquipmentInfoIfImpl) equipInfo).getEquipInfo(), inputVlaue);
    }

    @Override
    public String getName() 
    {
        return "TEGnlModuleIf";
    }

    @Override
    public int getVersion()
    {
       return TEGnlCfgConstants.MIFV_CONFIGGENCFG;
    }
    @Override
      public boolean isCompitable(String strInterfaceName, int version)
    {
        return (TEGnlCfgConstants.MIFN_CONFIGGENCFG.equals(strInterfaceName)   /** 名称相同 */
                && (TEGnlCfgConstants.MIFV_CONFIGGENCFG == version));         /** 主版本相同  */
        
    }
    
    
}
