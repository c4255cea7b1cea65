/*
 * Turns each requested SNCP protection-group row into a normal-service command sent to the NE,
 * then writes an operation log that describes the rows. performBussinessProcess walks the rows in
 * order and keeps each row's level, direction and path fields in per-row arrays. It calls
 * doConvert for one group at a time and stops at the first non-zero result. writeLog and
 * operationDescribtion then read the count of rows that succeeded and the shared arrays to build
 * one log description per row. The neID field set at the start of performBussinessProcess is what
 * operationDescribtion later uses to load its label resource.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Converts SNCP protection groups to normal service.
 * 
 */
public class TEWDMEXCConvertSNCPToNormalBean implements TENEMgrInterface {
    /**
     * Set by performBussinessProcess; operationDescribtion reads this field, not the neid argument
     * of writeLog, to find the label resource file.
     */
    private int neID = -1;
	private int pctGroupID = -1;
	private String [] excLevelArray = null;
	private String [] excDirectionArray = null;
	private String [] excsrcPathNameArray = null;
	private String [] excpsrcPathNameArray = null;
	private String [] excsnkPathNameArray = null;
	private String [] worksrcPathNameArray = null;
	private String [] worksnkPathNameArray = null;
	private String [] pctsrcPathNameArray = null;


	/**
	 * Incremented once for each row whose doConvert returned 0 before the loop ended; writeLog
	 * uses it to decide how many described entries to write and which array indexes hold row data.
	 */
	private int convertSize = 0;

	
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) 
    {
        this.neID = neID;
        int rtnCode = 0;
        BussinessParams bussParams = null;
		RowParams [] rParams = null;
		String workORprotect;
        
        bussParams = inputData.getBussinessParams();
        rParams = bussParams.getRowParams();
		// The conversion direction is read only from the first row and applied to every row; a
		// missing param means "workToNormal".
		if (null==rParams[0].getParam("workORprotect"))
		{
			workORprotect = "workToNormal";
		}
		else
		{
			workORprotect = rParams[0].getParam("workORprotect").getValue();
		}
		// The per-row arrays are kept so that writeLog can build one description per converted
		// row. They are sized to the full input, but only indexes up to convertSize are ever read.
		excLevelArray = new String [rParams.length];
		excDirectionArray = new String [rParams.length];
		excsrcPathNameArray = new String [rParams.length];
		excpsrcPathNameArray = new String [rParams.length];
		excsnkPathNameArray = new String [rParams.length];
		worksrcPathNameArray = new String [rParams.length];
		worksnkPathNameArray = new String [rParams.length];
		pctsrcPathNameArray = new String [rParams.length];
		int len = rParams.length;
		for (int i=0; i<len; i++) 
		 { 
       
			// getValue on a param that getParam returns as null throws here, as does a non-numeric
			// pctGroupID, so such a row is never sent.
			pctGroupID = Integer.parseInt(rParams[i].getParam("pctGroupID").getValue());
			excLevelArray[i] = rParams[i].getParam("excLevel").getValue();
			excDirectionArray[i] = rParams[i].getParam("direction").getValue();
			excsrcPathNameArray[i] = rParams[i].getParam("srcPathName").getValue();
			excsnkPathNameArray[i] = rParams[i].getParam("snkPathName").getValue();
			excpsrcPathNameArray[i] = rParams[i].getParam("psrcPathName").getValue();
			// The three optional path params default to an empty string, which
			// operationDescribtion treats as "no display path to append".
			if( rParams[i].getParam("workSrcPath")!=null )
			{
				worksrcPathNameArray[i] = rParams[i].getParam("workSrcPath").getValue();
			}
			else
			{
				worksrcPathNameArray[i] = "";
			}
			
			if( rParams[i].getParam("workSnkPath")!=null )
			{
				worksnkPathNameArray[i] = rParams[i].getParam("workSnkPath").getValue();
			}
			else
			{
				worksnkPathNameArray[i] ="";
			}
						
			if( rParams[i].getParam("pctSrcPath")!=null )
			{
				pctsrcPathNameArray[i] = rParams[i].getParam("pctSrcPath").getValue();
			}
			else
			{
				pctsrcPathNameArray[i] = "";
			}

       
		    // The row's fields are stored before this call, so if this row fails its index equals
		    // convertSize and writeLog can still describe it.
		    rtnCode = doConvert(neID, pctGroupID, workORprotect, subFunc);
            // The first failure ends the loop, and later rows are neither sent nor counted, while
            // rtnCode keeps the failing code for the returned error message. Example: rows A, B
            // and C with B failing give convertSize 1, and C is never sent.
            if (0 != rtnCode) 
            {
                break;
            }
			convertSize++;
		 }
		 
        
        ////set return data, prepare for writing operation log
        Datainterface rtnDataface = new Datainterface();
        // Only the error message is filled in; the returned object carries no row params.
        rtnDataface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
        
        if(isNeedOperationlog()) 
        {   
            writeLog(neID, subFunc, inputData, user, ipAddress, rtnDataface);
        }
        
        return rtnDataface;
    }
    
    
    /**
     * Sends one NSCMD_OPS_SET_SNCPS_PROTONOR operation for a single group. It returns the first
     * non-zero code among the send result, the verify after sending and the NE's fault code,
     * checked in that order, and returns the parsed fault code otherwise.
     */
    public int doConvert(int neID, int pctGroupID, String workORprotect, SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        
        Operation oper = null;
        Input input = null;
        try 
        {    
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTONOR");
            
            input = oper.getInput();
            input.setPartValue("pctGroupID", String.valueOf(pctGroupID));
			
			if (workORprotect.equalsIgnoreCase("workToNormal"))
			{
				// Any value other than "workToNormal", compared ignoring case, selects pctUnit
				// "1".
				input.setPartValue("pctUnit", "2");
			}
			else
			{
				input.setPartValue("pctUnit", "1");
			}
						
            // A clone is queued, and the reply is later read from the list entry, not from oper.
            operList.add(oper.clone());
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList,
                    10, subFunc);
            if (result.retCode != 0) 
            {
                return result.retCode;
            }
            
            // Output and fault are taken from index 0 of their arrays only.
            Operation tmpOper = (Operation) operList.get(0);
            Output output = tmpOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            
            // The verify runs only after a successful send, and its non-zero code is returned
            // before the fault code is looked at.
            int verifyCode = TENEListUtils.sendVerify(neID);
            if (0 != verifyCode)
            {
                return verifyCode;  
            }
            
            return Integer.parseInt(fault.getCode());
        } 
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEWDMEXCConvertSNCPToNormalBean.doConvert() fail!",e);
            // Any exception, including a non-numeric fault code, maps to this fixed code, which
            // writeLog treats as "write no log".
            return 1090646019;
        }
    }
    
    
    public boolean isNeedOperationlog()
    {
        return true;
    }

    
    /**
     * Turns the returned error code into one or more TELogInfo entries, stamps each with user, NE
     * and command details, and passes them to TELogMgr; any exception is caught and only logged.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) 
    {
        try 
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // This is the same code doConvert returns on an exception, so a conversion that failed
            // by exception leaves no operation log.
            if (1090646019 == errorCode) 
            {
                return;
            }
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user string is parsed as a numeric ID only when the system is not in single
            // status; in that status, or when parsing fails, the ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) 
            {
                try 
                {
                    userID = Integer.parseInt(user);
                } 
                catch (Exception e) 
                {
                    userID = 0;
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj) 
            {
                operObj = String.valueOf(neid);
            }
            else 
            {
                operObj = neObj.getNEName();
            }

            if (0 == errorCode) 
            {   
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } 
            else if (2 == errorCode || 1 == errorCode) 
            {
                // For codes 1 and 2, one failure entry is made per row error found in the output's
                // business params.
                int len = outputData.getBussinessParams().getRowParamsCount();
				for (int i = 0;i < len; i++) 
				{
					RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
					int size = rowErrors.length;
					for (int j = 0; j < size; j++) 
					{
						loginfo = new TELogInfo();
						loginfo.setResult(2);
						loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
						loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
						loginfoList.add(loginfo);
					}
                }
            }
            else 
            {
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }


			// Each converted row gets a success entry with its description; when a later row
			// failed, the entries are written once more with the description of the failing row.
			if(convertSize > 0)
			{
				// Example: three rows with the second failing give convertSize 1 and a non-zero
				// code, so logCount is 2. Index 0 gets a fresh success entry described with row 0,
				// and index 1 gets loginfoList described with row 1. When all three succeed,
				// logCount is 3 and the one success entry in loginfoList is re-stamped and written
				// once per row.
				int logCount = (errorCode == 0) ? convertSize : convertSize + 1;
				for(int convertIndex = 0; convertIndex < logCount; convertIndex++)
				{
					ArrayList rowLogList = loginfoList;
					if (errorCode != 0 && convertIndex < convertSize)
					{
						rowLogList = new ArrayList();
						TELogInfo okInfo = new TELogInfo();
						okInfo.setResult(0);
						okInfo.setErrCode(0);
						okInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
						rowLogList.add(okInfo);
					}
					int size = rowLogList.size();
					for (int i = 0; i < size; i++) 
					{
						loginfo = (TELogInfo) rowLogList.get(i);
						loginfo.setCmdID(subfunc.getCode());
						loginfo.setLocation(ipAddress);
						loginfo.setUserID(userID);
						loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
						loginfo.setOperateName(subfunc.getSubFuncDes(neid));
						loginfo.setOperateObject(operObj);
						loginfo.setOperateDesc(operationDescribtion(convertIndex));
		            
						TELogMgr.writeLog((TELogInfo) rowLogList.get(i));
					}
				}
			}
			else
			{
				// Reached when the first row failed or there were no rows; the entries get an
				// empty description because no row counts as converted.
				int size = loginfoList.size();
				for (int i = 0; i < size; i++) 
				{
					loginfo = (TELogInfo) loginfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					loginfo.setOperateDesc("");
		            
					TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
				}
			}                                           
        }
        catch (Exception e) 
        {
             TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Builds "label:value" pairs for level, direction and the three paths, joined by commas, with
     * labels from the language-specific wdmexcInfo ini file looked up for the neID field. When a
     * work or protection path param is not empty, it is parsed as an integer and its display path
     * follows a dash. Example with all three empty:
     * "<level>:L,<direction>:D,<srcPath>:S,<psrcPath>:P,<snkPath>:K- ".
     */
    private String operationDescribtion(int index) {
		StringBuffer operDesc = new StringBuffer();
		StringBuffer filePath = new StringBuffer(100); 
		filePath.append("wdm").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("exc").append(File.separator)
				.append("wdmexcInfo").append("_")
				.append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
		operDesc.append(res.getString("level")).append(':').append(
				excLevelArray[index]);
		operDesc.append(',');
		operDesc.append(res.getString("direction")).append(':').append(
				excDirectionArray[index]);
		operDesc.append(',');
		if(false == worksrcPathNameArray[index].isEmpty())
		{
			// A non-numeric path value throws here, and writeLog's catch then ends the remaining
			// log writes.
			String wsrcPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(worksrcPathNameArray[index]));
			operDesc.append(res.getString("srcPath")).append(':').append(
					excsrcPathNameArray[index]);
			operDesc.append("-");
			operDesc.append(wsrcPath);
			operDesc.append(',');
		}
		else
		{
			operDesc.append(res.getString("srcPath")).append(':').append(
					excsrcPathNameArray[index]);
			operDesc.append(',');
		}
		// The work sink path is shown after the psrcPath label, and the protection source path
		// further down is shown after the snkPath label.
		if(false == worksnkPathNameArray[index].isEmpty())
		{
			String wsnkPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(worksnkPathNameArray[index]));
			operDesc.append(res.getString("psrcPath")).append(':').append(
					excpsrcPathNameArray[index]);
			operDesc.append("-");
			operDesc.append(wsnkPath);
			operDesc.append(',');
		}
		else
		{
			operDesc.append(res.getString("psrcPath")).append(':').append(
					excpsrcPathNameArray[index]);
			operDesc.append(',');
		}
		if(false == pctsrcPathNameArray[index].isEmpty())
		{
			String psrcPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(pctsrcPathNameArray[index]));
			operDesc.append(res.getString("snkPath")).append(':').append(
					excsnkPathNameArray[index]);
			operDesc.append("-");
			operDesc.append(psrcPath);
			operDesc.append(' ');
		}
		else
		{
			operDesc.append(res.getString("snkPath")).append(':').append(
					excsnkPathNameArray[index]);
			// Unlike the other two paths, the snk entry keeps its trailing dash even when no
			// display path follows.
			operDesc.append("-");	
			operDesc.append(' ');
		}
		return operDesc.toString();
	}

}
