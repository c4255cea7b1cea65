/*
 * Copies values from an edited row into TL1 command parts by mapping each part name to a row
 * parameter key, such as IPADDRESS to nmip, PORT to trapport and VER to trapver.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.snmptrap;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Fills the TL1 command parts with the SNMP trap values of the edited row.
 */
public class TEModifySnmpTrapBean extends TETL1NEExplorerBean
{
    /**
     * Handles one part per call; names are compared case-insensitively, so a part named "port"
     * also reads trapport.
     */
    @Override
    protected boolean convertPartValue(Part input, RowParams paras)
    {
        boolean result = true;

        if (input.getName().equalsIgnoreCase("IPADDRESS"))
        {
            Param param = paras.getParam("nmip");
            // A missing row parameter returns false at once, before the part gets any value.
            if (param == null){
                return false;
            }
            input.setValue(param.getValue());
        }
        // The LEVEL part takes the value stored under rwctrl.
        if (input.getName().equalsIgnoreCase("LEVEL"))
        {
            Param param = paras.getParam("rwctrl");
            if (param == null){
                return false;
            }
            input.setValue(param.getValue());
        }
        if (input.getName().equalsIgnoreCase("PORT"))
        {
            Param param = paras.getParam("trapport");
            if (param == null){
                return false;
            }
            input.setValue(param.getValue());
        }
        if (input.getName().equalsIgnoreCase("TCOMMUNITY"))
        {
            Param param = paras.getParam("trapcommunity");
            if (param == null){
                return false;
            }
            input.setValue(param.getValue());
        }
        if (input.getName().equalsIgnoreCase("VER"))
        {
            Param param = paras.getParam("trapver");
            if (param == null){
                return false;
            }
            input.setValue(param.getValue());
        }
        // A part whose name matches none of the five checks is left unchanged, and the call still
        // returns true.
        return result;
    }
}
