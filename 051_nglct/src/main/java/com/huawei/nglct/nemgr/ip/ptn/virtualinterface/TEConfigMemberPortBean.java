/*
 * Applies a batch of member-port additions and removals for a VLAN sub-interface and then writes
 * an operation log. performBussinessProcess stores the call context in the inherited fields.
 * configPortOperationList turns each input row flagged "add" or "del" into a cloned protocol
 * operation and collects slot-board-port text for the log. The whole batch goes out in one
 * sendMessage call, and the replies pass through handleMessage with the inherited error-code
 * filter list. writeLog builds a localized description from the collected text and the first row's
 * port. The two log strings are instance state shared between the row loop and writeLog.
 */
package com.huawei.nglct.nemgr.ip.ptn.virtualinterface;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEConfigMemberPortBean extends TECommonWriteLogBean
{
	/**
	 * Collects "slot-boardname-portname," for each added port, and writeLog drops the final comma;
	 * no code in this class resets it between calls.
	 */
	private String addloginfo = "";
	
	/**
	 * Same format as addloginfo, for removed ports.
	 */
	private String delloginfo = "";
	
	@Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc,
			Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
		try
	    {
	    	// configPortOperationList reads neid and operationList from these fields, and
	    	// sendMessage is given only neid, so the fields are filled first.
	    	this.neid = neid;
	    	this.subfunc = subFunc;
	    	this.inputData = inputData;
	    	
	    	outputData = new Datainterface();
            operationList = new ArrayList<Operation>();
            
            RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
            
            // 将需要配置和要删除的端口依次装入operationlist
            configPortOperationList(rowParam);
            
            // When no row is flagged add or del, the code-0 message is set and no log is written.
            if(operationList.size()<=0)
            {
            	//没有需要配置的端口
        		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
            else
            {
            	int result = sendMessage(neid);  
                // On a zero send result the replies go to handleMessage together with
                // getFilterErrorCodeList; any other result becomes the output error message
                // directly.
                if(result==0)
                {
                	//错误码过滤
                	handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                }
                else
                {
                	//结果写入outputData
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                
                //操作失败也要写日志。
            	//需要输出outputData,所以写在了这里
                if(isNeedOperationlog())
                {
                	// Written after outputData holds the result, so failed sends are logged as
                	// well.
                	this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
            }
		 }
		 catch (Exception e)
		 {
			// Any exception thrown while building or sending makes the method return null instead
			// of outputData.
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		 }
		 return outputData;
    }
    private void  configPortOperationList(RowParams[] rowParam)
    {
    	// Rows are handled in input order and the operation list keeps that order; a row whose
    	// flag is neither add nor del is logged and skipped.
    	int len = rowParam.length;
    	for(int i = 0; i < len ;i++)
        {
          String operationflag = rowParam[i].getParam("operationflag").getValue();
          if(operationflag.equals("add"))
          {	
        	//添加操作;
          	Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_PORT_ADD_VLANSUBIF");
          	Input input = operation.getInput();
      		input.setPartValue("port", rowParam[i].getParam("port").getValue());
      		input.setPartValue("slot", rowParam[i].getParam("slot").getValue());
      		input.setPartValue("portid", rowParam[i].getParam("portid").getValue());   
      		addloginfo = addloginfo+rowParam[i].getParam("slot").getValue()+"-"
                           +rowParam[i].getParam("boardname").getValue()+"-"
                                     +rowParam[i].getParam("portname").getValue()+",";
      		// A clone is stored, so the list holds its own copy, separate from the object the
      		// factory returned.
      		operationList.add((Operation) operation.clone());  
          }
          else if(operationflag.equals("del"))
          {
        	//删除操作;
          	 Operation operation = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_PORT_DEL_VLANSUBIF");
         	 Input input = operation.getInput();
       		 input.setPartValue("port", rowParam[i].getParam("port").getValue());
       		 input.setPartValue("slot", rowParam[i].getParam("slot").getValue());
       		 input.setPartValue("portid", rowParam[i].getParam("portid").getValue());  
       		 delloginfo = delloginfo+rowParam[i].getParam("slot").getValue()+"-"
    		                 +rowParam[i].getParam("boardname").getValue()+"-"
                                  +rowParam[i].getParam("portname").getValue()+",";
       		 operationList.add((Operation) operation.clone());  
          }
          else
          {
              TELogFactory.getNormalLogger().error("error operationflag");
          }
    }
  }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,  
    		String user, String ipAddress, Datainterface outputData)
    {
    	 //获取本地化资源文件
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        // The resource path is ip/ptn/res/virtualinterface/virtualinterfaceres_<language>.ini,
        // built with the platform separator.
        String BASE_PATH ="ip"
                + File.separator
                + "ptn"
                + File.separator
                + "res";
        String STRING_SOURCE = BASE_PATH + File.separator + "virtualinterface"
                + File.separator + "virtualinterfaceres_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid,
                STRING_SOURCE);
        try
        {
            // userID stays 0 in single status. Otherwise user is parsed as an integer, and a
            // non-numeric user falls back to the super user ID.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            
            this.subfunc = subfunc;
            this.outputData = outputData;
            // 获取操作名和操作对象
            String operObj = getOperObj();
            String operName = getOperateName();
            // 获取基本日志信息
            List<TELogInfo> loginfoList = getLogInfoList(inputData);
            TELogInfo loginfo = null;
            // Only the first TELogInfo from getLogInfoList is filled and written; an empty list
            // throws and is caught below.
            loginfo = loginfoList.get(0);

            // 设置操作信息
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(operName);
            loginfo.setOperateObject(operObj);
            
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            // The interface ID is the first row's port minus 37119, so port "37125" gives 6. Only
            // the first row's port is used, and a non-numeric port throws, which ends logging.
            int interfaceid = Integer.parseInt(row.getParam(
            		"port").getValue())-37119;
            String mergeValue = resourceUtil.getString("interfaceid") 
            		+ ":" 
            		+ interfaceid
            		+ ";" 
            		+ resourceUtil.getString("porttype") 
            		+ ":" 
            		+ resourceUtil.getString("porttype_12");
            
            // The add part is ";" + ADD_VLANSUBIF + "," + assport + ":" + the list. For example,
            // addloginfo "1-B1-P1,2-B2-P2," contributes "1-B1-P1,2-B2-P2".
            if(!addloginfo.equals(""))
            {
            	mergeValue = mergeValue 
            			+ ";" 
            			+ resourceUtil.getString("ADD_VLANSUBIF") 
            			+ "," 
            			+ resourceUtil.getString("assport") 
            			+ ":" 
            			+ addloginfo.substring(0, addloginfo.length()-1); 
            }
            
            // When both parts exist, the delete part is appended after the add part.
            if(!delloginfo.equals(""))
            {
            	mergeValue = mergeValue 
            			+ ";"
            			+ resourceUtil.getString("DEL_VLANSUBIF") 
            			+ "," 
            			+ resourceUtil.getString("assport") 
            			+ ":" 
            			+ delloginfo.substring(0, delloginfo.length()-1);
            }

            loginfoList.get(0).setOperateDesc(mergeValue);

            // 记录日志
            TELogMgr.writeLog(loginfoList.get(0));

        }
        catch (Exception e)
        {
            // 写日志失败，只记日志，不处理
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

  }
