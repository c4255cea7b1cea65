/*
 * Adds a TL1 NE from one request row. A name already in the NE list is rejected. Otherwise it
 * connects to the NE and logs in; on success it adds the NE, registers its state listener, loads
 * its data and, in single-system mode, queries its alarms. A failed login closes the connection
 * and returns at once with a per-row error and a summary error. For the other outcomes the flags
 * allSuccess and allFailed pick the summary level: 0 when all succeeded, 2 when all failed, 1
 * otherwise. Each result gets the warning-screen rows appended.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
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
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TEWarningScreenData;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 添加网元类
 */
public class TEAddTL1NEBean implements TENEListInterface
{
    /**
     * <添加网元>
     * 
     * @param subFunc
     *            子功能编码
     * @param inputData
     *            请求参数
     * @param ipAddress
     *            用户所在客户端ip地址
     * @return  Datainterface 响应结果
     */
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        // allSuccess is cleared by any failure, and allFailed by any step that gets past login.
        boolean allSuccess = true;
        boolean allFailed = true;
        
        HashMap warningScreenMap = new HashMap();
        TELogInfo  loginfo = new TELogInfo();
        TELogFactory.getNormalLogger().info("Begin to add ne,time:" + System.currentTimeMillis());
        // Only the first row is read, so one call adds one NE.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int neID = 0;    //网元id
        int rtnCode = -1; 
        /*ne:网元对象*/
        TETL1NE ne = null;
        StringBuffer filePath = new StringBuffer();
        // Operation texts come from a per-language file under the profile path, named funcdesres_
        // followed by the current language and ".ini".
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEResourceUtil.getInstance(filePath.toString());
        Datainterface rtnDatainterface = new Datainterface();
        
        BussinessParams rtnBParams = new BussinessParams();
        //获取网元名称(NE)
        String neName = rowParams.getParam("neName").getValue();
        //获取网关类型
        int neGWType = Integer.parseInt(rowParams.getParam("neGWType").getValue());
        //获取网关地址
        String neGWAddress = rowParams.getParam("neGWAddress").getValue();
        //获取端口
        String port = rowParams.getParam("port").getValue();
        //获取波特率
        String baudRate = rowParams.getParam("baudRate").getValue();
        //获取用户名
        String userName = rowParams.getParam("userName").getValue();
        //获取的密码是经过加密的，需解密
        byte[] userPassword = EncryptUtils.decrypt(rowParams.getParam("userPassword").getValue()); 
        

        // A duplicate name skips connection and login. rtnCode then holds a fixed error code, and
        // since allFailed stays true the summary level comes out as 2.
        if (TENEListMgr.getInstance().isAddedNE(neName))
        {
            rtnCode = 1090781210;
        }
        else
        {
            // A fresh logic ID is bound to the name in the communication manager before the link
            // to the NE is created.
            int logicNEID = TENEListUtils.getLogicNEID();
            TETL1NECommMgr.getInstance().putLogicNEIDName(logicNEID, neName);
            //建链
            int conStatus = TENEListMgr.getInstance().createConectWithNe(logicNEID, neName, 1,
                    Integer.parseInt(port), neGWAddress, neGWType, baudRate);
            
            loginfo.setOperateName(res.getString((subFunc.getDes())));
            loginfo.setUserName("admin");
            loginfo.setLocation(ipAddress);
            loginfo.setOperateObject(neName);
            loginfo.setCmdID(subFunc.getCode());
            
            TELogFactory.getNormalLogger().info("begin to login,nename: " + neName);
            // The login command is sent first, and its fault result is passed into login together
            // with the connection settings. login returns the NE object whose login code decides
            // the rest of the method.
            TETL1NELoginMgr.Fault fault = TETL1NELoginMgr.getInstance().sendLoginCmd(logicNEID, userName, userPassword);
            
            ne = TETL1NELoginMgr.getInstance().login(logicNEID, neName,-1,neGWType,neGWAddress,port,
                    baudRate,userName,userPassword, fault);
            
            TELogFactory.getNormalLogger().info("end to login,ne: " + ne.toString() + ",result:"+fault.getRetCode());
            
            // DBCHG is set only after a successful login, and only for device types that are not
            // PFE; its result is only logged.
            if (fault.getRetCode()  == 0 && !TENETypeUtil.isPFEDeviceType(ne.getNEType()))
            {
                fault = TETL1NELoginMgr.getInstance().setDBCHG(ne.getNEID());
                TELogFactory.getNormalLogger().info("set ne DBCHG fail ,nename: " + neName + ",fault:"+fault.getRetCode());
            }
            // 获得通断状态
            ne.setComStatus((conStatus == 0 ? 1 : 0));

            
            
            // From here rtnCode is the login code, and any non-zero value takes the failure branch
            // below.
            rtnCode = ne.getLoginCode();

            RowParams rowParam = new RowParams();
            ErrorMessage errorMessage = new ErrorMessage();
            RowErrors rowError = new RowErrors();
            
            // On login failure the log records the add as done but the login as failed. An error
            // row naming the NE is returned, and the NE is never added to the list.
            if (rtnCode != 0)
            {
                /*登录失败*/
                allSuccess = false;
                loginfo.setResult(1);
                loginfo.setErrCode(rtnCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rtnCode));
                loginfo.setOperateDesc(res.getString("NE_ADD")
                        + res.getString("SUCC_OPERATION") + " "
                        + res.getString("NE_LOGIN")
                        + res.getString("FAIL_OPERATION"));
                TELogMgr.writeLog(loginfo);
                ErrorMessage bigErr;
                
                // There are three error forms. With no NE error code, the message comes from the
                // login code and the summary level is 2. With login code 1, the message comes from
                // that code and the level is 1. Otherwise the NE's own error code and description
                // are copied, with empty strings for null, and the level is 1.
                if (ne.getErrorCode() == null)
                {

                    Param errorparam = new Param("nename", ne.getNEName());
                    rowError.addParam(errorparam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(ne.getLoginCode()));
                    rowParam.addRowErrors(rowError);
                    bigErr = TEErrorResourceUtil
                            .getErrorMessage(neID, 2);
                }else if (rtnCode  == 1 )
                {
                    //网元登录错误信息
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(ne.getErrorCode())));
                    Param errorparam = new Param("nename", ne.getNEName());
                    rowError.addParam(errorparam);
                    
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
                    rowParam.addRowErrors(rowError);
                    bigErr = TEErrorResourceUtil.getErrorMessage(neID,
                            1);
                }else
                {
                    errorMessage.setErrorcode(ne.getErrorCode() == null ? "" : ne.getErrorCode());
                    errorMessage.setErrorinfo(ne.getErrorDes() == null ? "" : ne.getErrorDes());
                    rowError.setErrorMessage(errorMessage);
                    Param errorparam = new Param("nename", ne.getNEName());
                    rowError.addParam(errorparam);
                    rowParam.addRowErrors(rowError);
                    bigErr = TEErrorResourceUtil.getErrorMessage(neID,
                            1);
                }
                //关闭连接
                TENEListMgr.getInstance().closeConectWithNe(ne);
                rtnDatainterface.setBussinessParams(new BussinessParams());
                rtnDatainterface.getBussinessParams().addRowParams(rowParam);
                rtnDatainterface.setErrorMessage(bigErr);
                TELogFactory.getNormalLogger().info("End to add ne: " + ne.toString() + ",time:" + System.currentTimeMillis());
                
                // This must come after setBussinessParams, because the helper appends to the
                // response's existing business params.
                addWarningScreenParams(rtnDatainterface, warningScreenMap);
                return rtnDatainterface;
            }
            // Getting past login means the add can no longer count as a total failure.
            allFailed = false;
            if (ne.getLoginCode() != 0)
            {
                if (ne.getErrorCode() == null)
                {

                    Param errorparam = new Param("nename", ne.getNEName());
                    rowError.addParam(errorparam);
                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(24633));
                    rowParam.addRowErrors(rowError);
                    
                }
                else
                {
                    errorMessage.setErrorcode(ne.getErrorCode());
                    errorMessage.setErrorinfo(ne.getErrorDes());
                    rowError.setErrorMessage(errorMessage);
                    Param errorparam = new Param("nename", ne.getNEName());
                    rowError.addParam(errorparam);
                    rowParam.addRowErrors(rowError);
                }

                ErrorMessage bigErr = TEErrorResourceUtil
                        .getErrorMessage(neID, 1);
                rtnDatainterface.setBussinessParams(new BussinessParams());
                rtnDatainterface.getBussinessParams().addRowParams(rowParam);
                rtnDatainterface.setErrorMessage(bigErr);
                TELogFactory.getNormalLogger().info("End to add ne: " + ne.toString() + ",time:" + System.currentTimeMillis());
                
                addWarningScreenParams(rtnDatainterface, warningScreenMap);
                return rtnDatainterface;
            }
            
            
            // addNE's result replaces the login code in rtnCode, so the check after this block
            // reports failures to add the NE to the list.
            rtnCode = TENEListMgr.getInstance().addNE(ne);
            
            /*注册网元状态监听器*/
            TENEListMgr.getInstance().registerNEStateListener(logicNEID, neName, 1);
            
            TELogFactory.getNormalLogger().info("bengin to initNEData,nename: " + neName);
            ne.initNEData();
            TELogFactory.getNormalLogger().info("end to initNEData,nename: " + neName);
            // The alarm query runs only when the system status equals SYS_SINGLE_STATUS.
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                TELogFactory.getNormalLogger().info("begin to queryTL1Alarm,nename: " + neName);
                ne.queryTL1Alarm();
                TELogFactory.getNormalLogger().info("end to queryTL1Alarm,nename: " + neName);
            }
            loginfo.setResult(0);
            loginfo.setErrCode(rtnCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rtnCode));
            loginfo.setOperateDesc(res.getString("NE_ADD"));
            TELogMgr.writeLog(loginfo);

        }
          // This is reached after a duplicate name or a failed addNE. It adds an error row
          // carrying neID and nename, and logs result 2 with the code and its text in the
          // description.
          if(rtnCode!=0){
        	  allSuccess = false;
        	  RowParams rowParam = new RowParams();
			  RowErrors rowErr = new RowErrors();	 
			  Param errParam = new Param();
			  errParam.setName("neID");
			  errParam.setValue(String.valueOf(neID));
			  rowErr.addParam(errParam);		 
			  errParam = new Param();
			  errParam.setName("nename");
			  errParam.setValue(neName);
			  rowErr.addParam(errParam);		 	
			  rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
			  rowParam.addRowErrors(rowErr);
			  rtnBParams.addRowParams(rowParam);
			  loginfo.setResult(2);
			  loginfo.setErrCode(rtnCode);
			  loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(rtnCode));
			  //失败原因
			  loginfo.setOperateDesc(res.getString("NE_ADD")+" "
					  +res.getString("ERRORCODE")+rtnCode+" "
					  +res.getString("ERRORINFO")
					  +TEErrorResourceUtil.getErrCodeResWithDot(rtnCode));
			  TELogMgr.writeLog(loginfo);	            
          }else{
              // With a zero code, an empty user name or password, or a communication status of 0
              // clears allFailed and writes a success log entry.
              if ((userName == null || userName.trim().equals("")
                      || userPassword == null || userPassword.length == 0) 
                      || (ne != null && ne.getComStarus() == 0))
              {
                allFailed = false;
                loginfo.setResult(0);
                loginfo.setOperateDesc(res.getString("NE_ADD"));
                TELogMgr.writeLog(loginfo);
                
              }
          }
        
        // For example, a duplicate name leaves allSuccess false and allFailed true, giving level
        // 2. A failed addNE after login has cleared allFailed, giving 1. A clean add gives 0.
        ErrorMessage bigErr;
        if (allSuccess)
        {
            bigErr = TEErrorResourceUtil.getErrorMessage(neID, 0);
        }
        else
        {
            if (allFailed)
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(neID, 2);
            }
            else
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(neID,
                        1);
            }
        }

        // rtnBParams holds only the error rows from the check above; after a clean add it starts
        // empty before warning rows are appended.
        rtnDatainterface.setBussinessParams(rtnBParams);
        rtnDatainterface.setErrorMessage(bigErr);
        
        if (null != ne)
        {
            TELogFactory.getNormalLogger().info("End to add ne: " + ne.toString() + ",time:" + System.currentTimeMillis());
        }
        
        
        // 为结果加入预警信息
        addWarningScreenParams(rtnDatainterface, warningScreenMap);
        //清理内存中的密码
        EncryptUtils.clearByte(userPassword);
        return rtnDatainterface;
    }
    
    /**
     * 为结果加入预警信息
     * @param rtnDatainterface
     * @param warningScreenMap
     */
	private void addWarningScreenParams(Datainterface rtnDatainterface, HashMap warningScreenMap)
	{
		RowParams aRowParam = null;
		// Appends one row with nename and wsinfo for each map value to the response's business
		// params; an empty map adds nothing.
		for(Iterator iter = warningScreenMap.values().iterator(); iter.hasNext(); ) {
			TEWarningScreenData waringInfoData = (TEWarningScreenData)iter.next();
			aRowParam = new RowParams();
			aRowParam.addParam("nename", waringInfoData.getNeName());
			aRowParam.addParam("wsinfo", waringInfoData.getWarningScreenInfo());
			rtnDatainterface.getBussinessParams().addRowParams(aRowParam);
		}
	}
}
