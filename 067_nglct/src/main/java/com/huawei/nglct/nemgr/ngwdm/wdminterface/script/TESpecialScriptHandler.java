/*
 * Exports W32BRD_ATTR_LPTENABLE and W32PORT_ATTR_AUTOSHUT, with their _PATH forms, through the
 * multi-attribute script handler it extends. The overrides name these four attributes, mark all of
 * them for value conversion, give their script keys and add a fixed subbd parameter.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TESpecialScriptHandler extends TEWDMInfMultiAttrScriptHandler
{
    /**
     * Index 0 gives disable and index 1 gives enable.
     */
    private String [] isAble = {"disable","enable"};
    
    @Override
    protected void initExportKey()
    {
        // The board and path forms of each attribute share one script key, lpt or als.
        exportKey = new HashMap<String, String>();
        exportKey.put("W32BRD_ATTR_LPTENABLE","lpt");
        exportKey.put("W32BRD_ATTR_LPTENABLE_PATH","lpt");
        exportKey.put("W32PORT_ATTR_AUTOSHUT","als");
        exportKey.put("W32PORT_ATTR_AUTOSHUT_PATH","als");
    }
    
    @Override
    protected List<String> getAttrName()
    {
        List<String> attrNameList = new ArrayList<String>();
        attrNameList.add("W32BRD_ATTR_LPTENABLE");
        attrNameList.add("W32BRD_ATTR_LPTENABLE_PATH");
        attrNameList.add("W32PORT_ATTR_AUTOSHUT");
        attrNameList.add("W32PORT_ATTR_AUTOSHUT_PATH");
  
        return attrNameList;
    }

    @Override
    protected void initConvertAttr() 
    {
        convertAttrList = new ArrayList<String>();
        convertAttrList.add("W32BRD_ATTR_LPTENABLE");
        convertAttrList.add("W32BRD_ATTR_LPTENABLE_PATH");
        convertAttrList.add("W32PORT_ATTR_AUTOSHUT");
        convertAttrList.add("W32PORT_ATTR_AUTOSHUT_PATH");
    }
    
    @Override
    protected String convertAttrValue(String attrName, String attrValue)
    {
        // Every value is parsed first, so a non-numeric value throws even for an attribute that is
        // not converted. For the four listed attributes, 0 becomes disable and 1 becomes enable.
        int value = Integer.parseInt(attrValue);
        if (attrName.equals("W32BRD_ATTR_LPTENABLE") || attrName.equals("W32BRD_ATTR_LPTENABLE_PATH") 
                || attrName.equals("W32PORT_ATTR_AUTOSHUT") || attrName.equals("W32PORT_ATTR_AUTOSHUT_PATH"))
        {
            attrValue = isAble[value];
        }

        return attrValue;
    }
    
    @Override
    protected void addSubborad(TEScriptCmd cmd)
    {
        // The sub-board is always 255, as in the payload commands.
        cmd.addPara("subbd", 255, false, false);
    }

}
