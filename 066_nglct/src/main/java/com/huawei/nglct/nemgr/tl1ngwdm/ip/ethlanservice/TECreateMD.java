/*
 * Fills the MDID, LEVEL, NAME and NAMETYPE parts of a create-MD TL1 command from row parameters.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/** 创建MD操作类。 */

public class TECreateMD extends TETL1NEExplorerBean
{
    /**
     * MDID becomes MD-, the shelf/slot string, a dash and mdid. LEVEL and NAMETYPE are copied as
     * given, and NAME is quoted. Other parts are left untouched with true, because the parent
     * conversion is not called. Any required parameter that is missing returns false.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        boolean flag = true;

        Param slotIDParam = null;

        StringBuffer sb = new StringBuffer();
        // 因为TL1指令中的部分参数值是由多个异源属性值拼接而成，所以要处理参数的属性值。
        if (part.getName().equalsIgnoreCase("MDID"))
        {
            sb.append("MD-");
            slotIDParam = rowparams.getParam("slotid");
            Param maid = rowparams.getParam("mdid");
            if (slotIDParam == null || maid == null)
            {
                return false;
            }
            // slotid must be a decimal integer; the network-side slot ID is converted to the NE's
            // shelf/slot form.
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(
                    neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            sb.append("-").append(maid.getValue());
            part.setValue(sb.toString());
        }
        else if(part.getName().equalsIgnoreCase("LEVEL"))
        {
        	Param temp = rowparams.getParam("level");
        	if(temp == null)
        	{
        		return false;
        	}
        	part.setValue(temp.getValue());
        }
        else if(part.getName().equalsIgnoreCase("NAME"))
        {
        	Param temp = rowparams.getParam("mdName");
        	if(temp == null)
        	{
        		return false;
        	}
        	// mdName is wrapped in double quotes without escaping; for example, md1 becomes "md1".
        	part.setValue("\""+temp.getValue()+"\"");
        }
        else if(part.getName().equalsIgnoreCase("NAMETYPE"))
        {
        	Param temp = rowparams.getParam("mdNameType");
        	if(temp == null)
        	{
        		return false;
        	}
        	part.setValue(temp.getValue());
        }

        return flag;
    }
}
