/*
 * Logs out TL1 network elements named by neID in each input row, writes an operation log entry for
 * each attempt and returns error rows for the failures along with an overall result code. The
 * localized resource file is loaded once before the loop. For each row the element is looked up
 * and logout is called; a successful logout clears the element's board, physical-board and subrack
 * lists. After the loop the two flags are combined into code 0, 1 or 2, which is built directly
 * into an ErrorMessage.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.Vector;

/** 
 * Logout a NE of TL1 NE
 * 
 */
public class TELogoutTL1NEBean implements TENEListInterface 
{
	/*
     * 设置返回结果中的全局错误码，其中该变量
     * 为boolean类型
     */
    private boolean allSuccess = true;
    /**
     * Cleared by any successful logout; allSuccess is cleared by any failed one.
     */
    private boolean allFailed = true;
    
    /**
     * The summary codes are written as decimal strings into the returned ErrorMessage.
     */
    private static final int ALL_SUCCESS = 0;
    private static final int ALL_FAILED = 2;
    private static final int PORTION_SUCCESS = 1;
    
    private TELogInfo loginfo = new TELogInfo();
    
    /**
     * 
     * @param subFunc功能
     * @param intf输入的接口数据，内容为网元ID
     * @param ipAddress操作者地址
     * @return 输出的接口数据，内容为登出结果
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface intf, String ipAddress)
    {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();
        
        int neID = 0;
    	RowParams [] rowParamsArr = intf.getBussinessParams().getRowParams();
    	Param[] params = null;
		Param tmpParam = null;
    	TETL1NE ne = null;
    	int retCode = 0;
    	StringBuffer filePath = new StringBuffer();
    	// Resource path RESOURCE_PROFILE_PATH + "funcdesres_" + language + ".ini", resolved once
    	// for all rows.
    	filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    	TEResourceUtil res= TEResourceUtil.getInstance(filePath.toString());

    	for (int i = 0, len = rowParamsArr.length; i < len; i++ )
        {             
     	   params = rowParamsArr[i].getParam();      
    		
     	   // Scans every parameter. If several are named neID the last one wins; if none is, neID
     	   // keeps the previous row's value, or 0 on the first row. A non-numeric value throws
     	   // NumberFormatException.
     	   for (int j = 0, len2 = params.length; j < len2; j++)
           {
        	   tmpParam = params[j];
        	   
        	   if (tmpParam.getName().equals("neID"))
        	   {
        		   neID = (new Integer(tmpParam.getValue())).intValue();        		   
        	   }
           } 
     	   
     	  ne = (TETL1NE) TENEListUtils.getNEObj(neID);
    	   
		  // An unknown element ends the call with null and drops the error rows collected so far;
		  // logouts and log entries for earlier rows have already happened.
		  if (ne == null)
		  {
				return null;
		  }
		  
		  //日志相关设置
		  loginfo.setOperateName(res.getString(subFunc.getDes()));
		  loginfo.setUserName("admin");
	      loginfo.setLocation(ipAddress);
	      loginfo.setOperateObject(ne.getNEName());
	      loginfo.setCmdID(subFunc.getCode());
    	   
    	   // logout returns 0 on success, and any other value is treated as that element's error
    	   // code. Error texts are looked up with neID as well as the code.
    	   retCode = ne.logout();
    	   if (retCode == 0)
    	   {            		
				allFailed=false;
				loginfo.setResult(0);
            	loginfo.setErrCode(retCode);
            	loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID,retCode));
            	loginfo.setOperateDesc(res.getString("LOG_OUT_NE"));
            	TELogMgr.writeLog(loginfo);
                
            	// 清空实例资源
				ne.setBoardList(new Vector());
				ne.setPhyBoardList(new Vector());
				ne.setSubrackList(new Vector());
    	   }
    	   else
    	   {      	
    		    allSuccess = false;
               	
               	RowParams rowParam = new RowParams();
               	RowErrors rowErr = new RowErrors();
               	Param errParam = new Param();
               	// Failure rows name the element under nename, whereas the login bean uses neIDStr.
               	errParam.setName("nename");
               	errParam.setValue(ne.getNEName());
               	rowErr.addParam(errParam);
               	rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retCode));
               	rowParam.addRowErrors(rowErr);
               	rtnBParams.addRowParams(rowParam);
               	
               	loginfo.setResult(2);
               	loginfo.setErrCode(retCode);
               	loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(neID,retCode));
               	loginfo.setOperateDesc(res.getString("LOG_OUT_NE")+" "+res.getString("ERRORCODE")+retCode+" "+res.getString("ERRORINFO")+
         			   TEErrorResourceUtil.getErrCodeResWithDot(neID,retCode));
               	TELogMgr.writeLog(loginfo);
    	   }
        } 

        ErrorMessage bigErr = new ErrorMessage();
        // Example: two rows that both fail leave allSuccess false and allFailed true, giving code
        // "2"; one success and one failure give "1"; an empty row array gives "0".
        if (allSuccess)
 		{
          	bigErr.setErrorcode((new Integer(ALL_SUCCESS)).toString());
          	bigErr.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(ALL_SUCCESS));
        } 
        else if (allFailed)
        {        	 
	       	bigErr.setErrorcode((new Integer(ALL_FAILED)).toString());
	       	bigErr.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(ALL_FAILED));
        }
        else
        {
	       	bigErr.setErrorcode((new Integer(PORTION_SUCCESS)).toString());
	       	bigErr.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(PORTION_SUCCESS));
        }
        	
		rtnDatainterface.setBussinessParams(rtnBParams);
		rtnDatainterface.setErrorMessage(bigErr);
			
		return rtnDatainterface;
    }

}
