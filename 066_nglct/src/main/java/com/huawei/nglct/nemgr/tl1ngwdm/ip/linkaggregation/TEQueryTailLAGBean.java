/*
 * Builds the LAG query AID straight from the page's AID parameter and turns the returned LAG parts
 * into page values. convertParamValue derives slotid from the reply's AID and copies the raw AID
 * as aggregationNO. It names refPort, localPort and DSPort from REFPORT, LOCPORT and DSTPORT as
 * PORTn or VCTRUNKn. Any other parameter is copied by name through convertParamValueOther, so a
 * missing value shows as "/" and port 65535 as "-".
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

public class TEQueryTailLAGBean extends TETL1NEExplorerBean
{

	/**
	 * 构造函数
	 */
	public TEQueryTailLAGBean()
	{
	}

	/**
	 * 用页面输入的AID转换tl1命令参数的值
	 *
	 * @param part Part
     * @param rowparams RowParams 参数行列的表
     * @return boolean 转换成功返回true,否则返回false
	 */
	protected boolean convertPartValue(Part part, RowParams rowparams)
	{
		boolean flag = true;
		
		// Only AID is converted; any other part is left untouched, still counts as success, and
		// does not reach the inherited conversion.
		if (part.getName().equalsIgnoreCase("AID"))
		{
			Param aidParam = rowparams.getParam("AID");
			// A row with no AID parameter fails the conversion.
			if (aidParam == null)
			{
				return false;
			}			 
			part.setValue(aidParam.getValue());		
			
		}
		
		return flag;
	}
	
	
	/**
	 * 将TL1返回的part值转换为页面参数的值
	 * 
	 * @param oldParam Param old;
     * @param partmap map
     * @return Param
	 */
	@SuppressWarnings("unchecked")
    public Param convertParamValue(Param oldParam, HashMap partmap)
	{		
		
		 // slotid and aggregationNO update and return oldParam itself, whereas
		 // convertParamValueOther returns a clone; both branches require an AID part in the reply.
		 if (oldParam.getName().equalsIgnoreCase("slotid"))
		{
			Part AID = (Part) partmap.get("AID");
			
		   // String.valueOf of an int is never null, so isNull passes the slot number through
		   // unchanged.
		   int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
		   oldParam.setValue(
	                isNull(String.valueOf(slotid)));
            return oldParam;
		}else if (oldParam.getName().equalsIgnoreCase("aggregationNO"))
        {
            Part AID = (Part) partmap.get("AID");
            oldParam.setValue(AID.getValue());
            return oldParam;
        }
       else if (oldParam.getName().equalsIgnoreCase("refPort"))
       {
           Part temp = (Part) partmap.get("REFPORT");
           
          
           // A missing REFPORT value shows as "/"; the part itself must be present.
           if (temp.getValue() == null)
           {
               oldParam.setValue("/");
               return oldParam;
           }
           
           // 解析aid
           String[] str = TETL1CommonUtil.parseAID(temp.getValue(), neid);
           // Port 65535 shows as "-"; otherwise FAC gives PORTn and ACC gives VCTRUNKn with n used
           // as parsed, with no 32768 offset, e.g. ACC with port 4 gives VCTRUNK4, and any other
           // type gives an empty name.
           if (str[3].equals("65535"))
           {
               oldParam.setValue("-");
               return oldParam;
           }
           else
           {
               String portName = "";
               
               if (str[0].equals("FAC"))
               {
                   portName = "PORT" + str[3];
               }
               
               else if (str[0].equals("ACC"))
               {
                   portName = "VCTRUNK" + str[3];
               }
               oldParam.setValue(portName);              
               return oldParam;               
           } 
       }else if (oldParam.getName().equalsIgnoreCase("localPort"))
       {
           Part temp1 = (Part) partmap.get("LOCPORT");
           
          
           // Same display rules as refPort, applied to LOCPORT.
           if (temp1.getValue() == null)
           {
               oldParam.setValue("/");
               return oldParam;
           }
           
           // 解析aid
           String[] str1 = TETL1CommonUtil.parseAID(temp1.getValue(), neid);
           if (str1[3].equals("65535"))
           {
               oldParam.setValue("-");
               return oldParam;
           }
           else
           {
               String portName = "";
               
               if (str1[0].equals("FAC"))
               {
                   portName = "PORT" + str1[3];
               }
               
               else if (str1[0].equals("ACC"))
               {
                   portName = "VCTRUNK" + str1[3];
               }
               oldParam.setValue(portName);              
               return oldParam;
               
           }
          
       }else if (oldParam.getName().equalsIgnoreCase("DSPort"))
       {
           Part temp1 = (Part) partmap.get("DSTPORT");
           // Same display rules as refPort, applied to DSTPORT.
           if (temp1.getValue() == null)
           {
               oldParam.setValue("/");
               return oldParam;
           }
           
           // 解析aid
           String[] str1 = TETL1CommonUtil.parseAID(temp1.getValue(), neid);
           if (str1[3].equals("65535"))
           {
               oldParam.setValue("-");
               return oldParam;
           }
           else
           {
               
               String portName = "";
               
               if (str1[0].equals("FAC"))
               {
                   portName = "PORT" + str1[3];
               }
               
               else if (str1[0].equals("ACC"))
               {
                   portName = "VCTRUNK" + str1[3];
               }
               
               oldParam.setValue(portName);
              
               return oldParam;
               
           }
          
       }else
		{
			// 转换其它指令参数
			return convertParamValueOther(oldParam, partmap);
		}
	}
	
	 private String isNull(String temp)
	 {
	        if (temp == null)
	        {
	            temp = "";
	        }
	        return temp;
	  }

	
	/**
     * 转换其他TL1指令参数
     *
     * @param oldParam 参数
	 * @param partmap partmap
	 * @return 新参数 Param
	 */
	@SuppressWarnings("unchecked")
    protected Param convertParamValueOther(Param oldParam, HashMap partmap)
	{
		Param param = null;

		// Exact-name lookup first, then a search of all parts by name through getPart.
		Part part = (Part) partmap.get(oldParam.getName());
		if (part == null)
		{ //在partmap中没有找到对应参数名的part，这时遍历part，根据名称查找
			part = TETL1CommonUtil.getPart(partmap.values(), oldParam.getName());
		}

		if ((part != null) && (part.getValue() != null))
		{
			param = (Param) oldParam.clone();
			param.setValue(part.getValue());
				
		}

		// A missing part or value gives a clone set to "/", so every path returns a filled clone
		// rather than oldParam.
		if ((part == null) || (part.getValue() == null))
		{
			param = (Param) oldParam.clone();
			param.setValue("/");
		}

		return param;
	}
	
	
	

}
