/*
 * Maps IPA row parameters onto TL1 part values and leaves building, sending and result handling to
 * the inherited bean behaviour. It adds only the DECT, OPRT and ALMDLY mappings and hands error
 * parameters to TETL1NecommonUtil.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

public class TEIPAOperationBean extends TETL1NEExplorerBean
{
    /**
     * Unlike TEIPADelBean, this uses the neid field for the shelf-slot lookup. Any required param
     * that is missing returns false.
     */
    @Override
    protected boolean convertPartValue(Part part,RowParams rowparams) 
    {
        boolean flag = true;
        Param tmpParam = null;
        if (part.getName().equalsIgnoreCase("DECT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");

            tmpParam = rowparams.getParam("alarmSlotid");
            if (tmpParam == null)
            {
                return false;
            }
            // Slot "0" gives "NULL" without reading alarmPort, so alarmPort is required only for a
            // non-zero slot.
            if (tmpParam.getValue().equals("0"))
            {
                part.setValue("NULL");
            }
            else
            {
                String shelfSlotID = TETL1CommonUtil
                        .slotIDNMToNEShelfIDSlotID(neid, Integer
                                .parseInt(tmpParam.getValue()));
                sb.append(shelfSlotID);
                tmpParam = rowparams.getParam("alarmPort");
                if (tmpParam == null)
                {
                    return false;
                }
                sb.append("-").append(tmpParam.getValue());
                part.setValue(sb.toString());
                
            }
        }
        else if(part.getName().equalsIgnoreCase("OPRT"))
        {
            StringBuffer sb = new StringBuffer();
            sb.append("FAC-");

            tmpParam = rowparams.getParam("ctlSlotid");
            if (tmpParam == null)
            {
                return false;
            }
            
            // OPRT has no "0" to "NULL" case; every ctlSlotid value is converted to shelf-slot
            // text.
            String shelfSlotID = TETL1CommonUtil
                    .slotIDNMToNEShelfIDSlotID(neid, Integer
                            .parseInt(tmpParam.getValue()));
            sb.append(shelfSlotID);
            
            tmpParam = rowparams.getParam("ctlPort");
            if (tmpParam == null)
            {
                return false;
            }
            
            sb.append("-").append(tmpParam.getValue());
            part.setValue(sb.toString());
            
        }
        else if(part.getName().equalsIgnoreCase("ALMDLY"))
        {
            tmpParam = rowparams.getParam("delayTimes");
            if (tmpParam == null)
            {
                return false;
            }
            // ALMDLY takes the delayTimes value unchanged, for example "10" stays "10".
            part.setValue(tmpParam.getValue());
            
        }
        else
        {
            // Any other part name uses the inherited conversion and its result.
            flag = super.convertPartValue(part,rowparams);
        }
        return flag;
    }
    
    @Override
    public void addErrorParam(int neid,RowErrors rowError)
    {
        TETL1NecommonUtil.addErrorParam(neid,rowError);
    }
}
