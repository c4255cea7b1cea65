/*
 * Rewrites the LINKFROM and LINKTO parts of an SNCP result into prefix-shelfslot-port strings
 * built from the row's slotid and srcPort or snkPort parameters. Other parts go to
 * TETL1NEExplorerBean. handleMessage runs the base handling, then adds error parameters to
 * outputData.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.sncp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;

/**
 * 名字格式转换
 * 
 */
public class  TESNCPConvertBean extends TETL1NEExplorerBean
{
   
    /**
     * <函数功能> 设置startaid和endaid的显示格式xxx-xxx-xxx
     * 
     * @param part
     * @param rowparams
     * @return  
     */
    @Override
    protected boolean convertPartValue(Part part ,RowParams rowparams)
    {
         //槽位参数
        Param slotIdParam = null;
         //端口参数
        Param portIdParam = null;        
       
        String prefix = "";
        //前台显示用aid码，格式为xxx-xxx-xxx
        String tempStr = "";  
        int slotId = -1;
        int portId = -1;
      
        if (part.getName().equalsIgnoreCase("LINKFROM"))
        {
        	slotIdParam = rowparams.getParam("slotid");
        	portIdParam = rowparams.getParam("srcPort");
        	// LINKFROM returns false, leaving the part unchanged, when either parameter or its
        	// value is null.
        	if(slotIdParam == null || slotIdParam.getValue() == null
        	        || portIdParam == null || portIdParam.getValue() == null)
        	{
        	    return false;
        	}        	
        	portId = Integer.parseInt(portIdParam.getValue());
        	// Ports at or above 32768 get prefix ACC and have 32768 subtracted, so 32770 becomes
        	// ACC with port 2, while port 7 stays FAC with port 7.
        	prefix = portId < 32768 ? "FAC" : "ACC";    
			portId = portId < 32768 ? portId : portId - 32768;
			
			tempStr = slotIdParam.getValue();
			slotId = Integer.parseInt(tempStr);
			
			// The slot number becomes the network element's shelf-slot text, forming the middle
			// field of, for example, "FAC-<shelf-slot>-7".
			tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
			
			tempStr = prefix + "-" + tempStr + "-" + portId;
			part.setValue(tempStr);
			
			return true;
			
        }else if (part.getName().equalsIgnoreCase("LINKTO"))
        {
        	slotIdParam = rowparams.getParam("slotid");
        	portIdParam = rowparams.getParam("snkPort");
        	// LINKTO checks the slotid and snkPort values for null before parsing them.
        	if(slotIdParam.getValue() == null || portIdParam.getValue() == null )
        	{
        	    return false;
        	}
        	portId = Integer.parseInt(portIdParam.getValue());
        	prefix = portId < 32768 ? "FAC" : "ACC";    
			portId = portId < 32768 ? portId : portId - 32768;
			
			tempStr = slotIdParam.getValue();
			slotId = Integer.parseInt(tempStr);
			
			tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
			
			tempStr = prefix + "-" + tempStr + "-" + portId;
			part.setValue(tempStr);
			return true;
        }
        // Any other part name is converted by the base class.
        return super.convertPartValue(part, rowparams);
    }

    @Override
    public void  handleMessage(int neid,ArrayList tl1OperList, SubFunc subfunc,ArrayList filterErrorCodeList)
    {
        super.handleMessage(neid,tl1OperList,subfunc,filterErrorCodeList);
        // Error parameters are added after the base handling has processed the TL1 operations.
        TETL1CommonUtil.addErrorParams(inputData, outputData, neid);
    }
}
