/*
 * Fills the input parts of a create-DLAG TL1 command from one row of user parameters. The AID part
 * is built from the mainBoard and mainPort parameters, SLVPORT from neid, slaveBoard and
 * slavePort, and NAME from aggregationName wrapped in double quotes. Any other part goes to the
 * superclass conversion. A false return means a needed parameter is missing from the row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.dlinkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * build the data set used in create DLAG operation. 
 */
public class TECreateDLAGBean extends TETL1NEExplorerBean
{
    /**
     * 
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part, com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;
        
        // Part names are matched without regard to case, so "aid" and "AID" take the same branch.
        if (part.getName().equalsIgnoreCase("AID")) 
        {
            //build AID : "FAC-shelf_slot-port"
            StringBuffer sb = new StringBuffer();
            sb.append("FAC").append("-");
            Param slotIDParam = rowparams.getParam("mainBoard");
            Param portIDaram = rowparams.getParam("mainPort");

            // If either parameter is absent, false is returned before anything is written, so the
            // part keeps whatever value it had.
            if (slotIDParam == null || portIDaram == null) 
            {
                return false;
            }
            
            // The main side uses this bean's neid field. The slot value must be a decimal integer,
            // or Integer.parseInt throws NumberFormatException.
            String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
            sb.append(slotID);
            sb.append("-").append(portIDaram.getValue());
            
            part.setValue(sb.toString());
        }
        else if (part.getName().equalsIgnoreCase("SLVPORT" ))
        {
            //build SLVPORT: "FAC-shelf_slot-port"
            StringBuffer sb = new StringBuffer();
            sb.append("FAC").append("-");
            Param neIDParam = rowparams.getParam("neid");
            Param slotIDParam = rowparams.getParam("slaveBoard");
            Param portIDaram = rowparams.getParam("slavePort");

            if (neIDParam == null || slotIDParam == null || portIDaram == null) 
            {
                return false;
            }
            
            // Unlike the AID branch, the slave side takes its NE id from the row's "neid"
            // parameter, not from the bean's neid field, so both values must parse as integers.
            String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(Integer.parseInt(neIDParam.getValue()), 
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(slotID);
            sb.append("-").append(portIDaram.getValue());
            
            part.setValue(sb.toString());
        }
        else if (part.getName().equalsIgnoreCase("NAME")) 
        {
            Param name = rowparams.getParam("aggregationName");
            if (name == null)
            {
                return false;
            }
            // The name is sent enclosed in double quotes. Quote characters inside the name are not
            // escaped.
            part.setValue("\"" + name.getValue() + "\""); //$NON-NLS-1$
        } 
        else
        {
            return super.convertPartValue(part, rowparams);
        }           
        
        // flag is never changed, so every branch that reaches here reports success.
        return flag;
    }
}
