/*
 * Builds the AID for querying one LAG port from the page's slot, port and type, and maps the reply
 * back to page values. The AID joins the type index, the NE shelf-slot string and the bare port
 * number, and FRAMETYPE is always requested as ALL. convertParamValue turns the reply's AID into
 * slotid and a PORTn or VCTRUNKn port name, and DSTPORT into peerPort. Other parameters are copied
 * by name, with "/" for missing values.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.HashMap;

/**
 * 
 * 用于解析从网元查询到的LAG报文，将要显示的数据设置到
 * Param中，让页面将这些数据显示出来
 * 
 * 
 */

public class TEQueryTailLAGInfo extends TETL1NEExplorerBean
{

	/**
	 * 构造函数
	 */
	public TEQueryTailLAGInfo()
	{
	}

	
	/**
	 * 用页面输入的槽位、端口和类型转换tl1命令参数的值
	 * 
	 * @param part
	 *            Part
	 * @param rowparams
	 *            RowParams 行参数表
	 * @return boolean 转换成功REUTRN TRUE，否则为FALSE
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		boolean flag = true;
		StringBuffer sb = new StringBuffer();
		
		if (part.getName().equalsIgnoreCase("AID"))
		{
			Param slotIDParam = rowparams.getParam("slotid");
			Param portIDaram = rowparams.getParam("port");
			Param indexParam = rowparams.getParam("index");
			// slotid, port and index must all be present or conversion fails; e.g. index FAC with
			// port PORT3 gives FAC-<shelf-slot>-3.
			if (slotIDParam == null || portIDaram == null || indexParam == null)
			{
				return false;
			}

			sb.append(indexParam.getValue());
			
			sb.append("-");
			
            String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                    Integer.parseInt(slotIDParam.getValue()));
            sb.append(shelfSlotID);
            
			// The prefix stripped depends on index: FAC drops PORT, ACC drops VCTRUNK, and any
			// other index keeps port number 0.
			String portID = "0";
			if (indexParam.getValue().equals("FAC"))
            {
                portID = portIDaram.getValue().replaceAll("PORT", "");
            }
			else if (indexParam.getValue().equals("ACC"))
            {
                portID = portIDaram.getValue().replaceAll("VCTRUNK","");
            }
            sb.append("-").append(portID);
			
			part.setValue(sb.toString());
		}
		// A separate if rather than else-if, so it is checked after the AID branch; any other part
		// stays unchanged and still returns true.
		if ((part.getName()).equalsIgnoreCase("FRAMETYPE"))
        {
		    part.setValue("ALL");
        }
		return flag;
	}
	
	
	
	
	/**
	 * 将TL1返回的part值转换为页面参数的值
	 * 
	 * @param oldParam Param old;
	 */
	@SuppressWarnings("unchecked")
    public Param convertParamValue(Param oldParam, HashMap partmap)
	{
		
		
		 // slotid and port read the AID part and peerPort reads DSTPORT; each must exist in the
		 // reply.
		 if (oldParam.getName().equalsIgnoreCase("slotid"))
		{
			
			Part AID = (Part) partmap.get("AID");
			
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			   
		   oldParam.setValue(
	                isNull(String.valueOf(slotid)));
            return oldParam;
		}else if (oldParam.getName().equalsIgnoreCase("port"))
        {
         Part temp2 = (Part) partmap.get("AID");
         
        
         // "/" for a missing value, "-" for port 65535, otherwise PORTn for FAC and VCTRUNKn for
         // ACC with n unchanged; any other type gives an empty string.
         if (temp2.getValue() == null)
         {
             oldParam.setValue("/");
             return oldParam;
         }
         
         // 解析aid
         String[] str2 = TETL1CommonUtil.parseAID(temp2.getValue(), neid);
         if (str2[3].equals("65535"))
         {
             oldParam.setValue("-");
             return oldParam;
         }
         else
         {
             
             String portName2 = "";
             
             if (str2[0].equals("FAC"))
             {
                 portName2 = "PORT" + str2[3];
             }
             
             else if (str2[0].equals("ACC"))
             {
                 portName2 = "VCTRUNK" + str2[3];
             }
             
             oldParam.setValue(portName2);
            
             return oldParam;
             
         }
        
        }
       else if (oldParam.getName().equalsIgnoreCase("peerPort"))
       {
           Part temp = (Part) partmap.get("DSTPORT");
           
          
           // Same display rules as port, applied to DSTPORT.
           if (temp.getValue() == null)
           {
               oldParam.setValue("/");
               return oldParam;
           }
           
           // 解析aid
           String[] str2 = TETL1CommonUtil.parseAID(temp.getValue(), neid);
           if (str2[3].equals("65535"))
           {
               oldParam.setValue("-");
               return oldParam;
           }
           else
           {
               
               String portName = "";
               
               if (str2[0].equals("FAC"))
               {
                   portName = "PORT" + str2[3];
               }
               
               else if (str2[0].equals("ACC"))
               {
                   portName = "VCTRUNK" + str2[3];
               }
               
               oldParam.setValue(portName);
              
               return oldParam;
               
           }
          
       }
		 
		 
		 
		 else
		{
			// 转换其它指令参数
			return convertParamValueOther(oldParam, partmap);
		}
	}
	
	 private String isNull(String temp2)
	 {
	        if (temp2 == null)
	        {
	            temp2 = "";
	        }
	        return temp2;
	 }

	
	/**
	 * 转换其他TL1指令参数
	 *
	 * 
	 * @param  oldParam 参数
	 * @param  partmap partmap
	 * @return 转换后的参数 Param
	 */
	@SuppressWarnings("unchecked")
    protected Param convertParamValueOther(Param oldParam, HashMap partmap)
	{
		Param param = null;

		// Exact-name lookup, falling back to a search of all parts by name; the result is always a
		// clone of oldParam, set to "/" when no value is found.
		Part part2 = (Part) partmap.get(oldParam.getName());
		if (part2 == null)
		{ //在partmap中没有找到对应参数名的part，这时遍历part，根据名称查找
			part2 = TETL1CommonUtil.getPart(partmap.values(), oldParam.getName());
		}

		if ((part2 != null) && (part2.getValue() != null))
		{
			param = (Param) oldParam.clone();
			param.setValue(part2.getValue());
				
		}

		if ((part2 == null) || (part2.getValue() == null))
		{
			param = (Param) oldParam.clone();
			param.setValue("/");
		}

		return param;
	}
	
	
	

}
