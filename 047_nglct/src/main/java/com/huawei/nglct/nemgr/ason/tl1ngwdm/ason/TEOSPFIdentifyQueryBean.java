/*
 * Maps an OSPF identification query response onto row parameters. The port column depends on two
 * parts: when INTFTYPE and AID are both present, it shows the raw AID for ETH and LOOPBACK
 * interfaces and "NE name-port name" for the others. authType, authCode, ip and mask are copied
 * from ATTYPE, CODE, INTFIP and INTFMASK when present. nename is looked up for the inherited neid,
 * and everything else goes to the inherited conversion.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * Description ：查询OSPF标识
 */
public class TEOSPFIdentifyQueryBean extends TETL1NEExplorerBean
{
	
		protected Param convertParamValue(Param oldParam, HashMap partmap)
		{
	        
	        // 端口
	        if(oldParam.getName().equalsIgnoreCase("port"))
	        {
	            // If either INTFTYPE or AID is missing, port keeps its old value.
	            Part typePart = (Part)partmap.get("INTFTYPE");
	            if(null != typePart)
	            {
	                Part indexPart = (Part)partmap.get("AID");
	                if(null != indexPart)
	                {
	                    // Example: type "ETH" or "LOOPBACK" with AID "A" shows "A". Any other
	                    // type, including a null value, shows "NE1-P1" when the NE is "NE1" and
	                    // handlePortName returns "P1".
	                    if(!TENAAsonConstants.INTFTYPE_ETH.equals(typePart.getValue())
	                        &&!TENAAsonConstants.INTFTYPE_LOOPBACK.equals(typePart.getValue()))
	                    {
	                        String aid = indexPart.getValue();
	                    	String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
	                        String portname = TEAsonCommonUtil.handlePortName(aid, neid);
	                        oldParam.setValue(nename+"-"+portname);
	                    }// end if
	                    else
	                    {
	                        oldParam.setValue(indexPart.getValue());
	                    }// end else
	                }// end if
	            }// end if
	            
	            // port is returned here whether or not it changed, so it never reaches the
	            // superclass.
	            return oldParam;
	        }// end if
	        
	        // 验证类型
            if(oldParam.getName().equalsIgnoreCase("authType"))
            {
                Part part = (Part)partmap.get("ATTYPE");
                // Each copied field keeps its old value when its part is absent.
                if(null != part)
                {
                    oldParam.setValue(part.getValue());
                }// end if
                
                return oldParam;
            }// end if
            
            // 验证码
            if(oldParam.getName().equalsIgnoreCase("authCode"))
            {
                Part part = (Part)partmap.get("CODE");
                if(null != part)
                {
                    oldParam.setValue(part.getValue());
                }// end if
                
                return oldParam;
            }// end if
            
               
            // 网元的nename
            if(oldParam.getName().equalsIgnoreCase("nename"))
            {
                // nename is not taken from the response but looked up through
                // TEConfigurationDataMgr by neid.
                oldParam.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
                return oldParam;
            }// end if
            
            // ip
            if(oldParam.getName().equalsIgnoreCase("ip"))
            {
                Part part = (Part)partmap.get("INTFIP");
                if(null != part)
                {
                    oldParam.setValue(part.getValue());
                }// end if
                
                return oldParam;
            }// end if
            
            // mask
            if(oldParam.getName().equalsIgnoreCase("mask"))
            {
                Part part = (Part)partmap.get("INTFMASK");
                if(null != part)
                {
                    oldParam.setValue(part.getValue());
                }// end if
                
                return oldParam;
            }// end if
       
	        // Parameters with no branch here (names are compared case-insensitively) use the
	        // inherited conversion.
	        return super.convertParamValue(oldParam, partmap);
	    }// end convertParamValue
	     
	}
