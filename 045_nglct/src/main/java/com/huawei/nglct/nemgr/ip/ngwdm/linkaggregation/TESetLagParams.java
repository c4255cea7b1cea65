/*
 * Records an operation log entry for a link-aggregation priority setting. It turns the result code
 * in outputData into a log result, error code and error text, and describes the change from the
 * rows of inputData. getDetailDesc reads the neid and inputData fields inherited from
 * TENEExplorerBean rather than the writeLog arguments, so those fields must already be set when
 * writeLog runs. Any exception during logging is caught and logged, so a logging failure never
 * reaches the caller.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

public class TESetLagParams extends TENEExplorerBean
{
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // The overall error code must parse as an int; a non-numeric code throws to the outer
            // catch, and no entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            TELogInfo loginfo = null;

            // 获取用户的ID
            int userID = 0;
            // In single-user status the user ID stays 0. Otherwise the user string is parsed, and
            // a non-numeric value also falls back to 0.
            if(TESysManagerConstants.SYS_SINGLE_STATUS != (TESysManagerBean.getInstance().getSysStauts()))
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch(Exception e)
                {
                    userID = 0;
                }
            }

            // 获取操作对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // The operation object is the NE name, or the numeric NE ID when the NE list does not
            // know the ID.
            String operObj = "";
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            loginfo = new TELogInfo();

            // 获取详细操作描述
            loginfo.setOperateDesc(getDetailDesc());
            // Codes 0, 1 and 2 are kept as the log result. Any other code is logged as result 2,
            // with that code and its resource text.
            if((0 == errorCode) || (2 == errorCode) || (1 == errorCode))
            {
                // For codes 1 and 2, the log takes the code and info of the first row error, in
                // row order, whose code is nonzero; null messages and code 0 are skipped. If no
                // such row error exists, only the result is set, with no error code or info.
                if(0 != errorCode)
                {
                    // 错误码为1或2时，记录第一个非零的行错误
                    RowParams[] rows = outputData.getBussinessParams().getRowParams();
                    boolean errFlag = false;
                    for(int i = 0, m = rows.length; i < m; i++ )
                    {
                        errFlag = false;
                        RowErrors[] rowErrorses = rows[i].getRowErrors();
                        for(int j = 0, n = rowErrorses.length; j < n; j++ )
                        {
                            if(null == rowErrorses[j].getErrorMessage()) continue;

                            int errCode = Integer.parseInt(rowErrorses[j].getErrorMessage().getErrorcode());
                            if(0 == errCode) continue;

                            errFlag = true;
                            loginfo.setErrCode(errCode);
                            loginfo.setErrInfo(rowErrorses[j].getErrorMessage().getErrorinfo());
                            break;
                        }
                        // errFlag is reset for each row and ends the outer loop once a row error
                        // has been recorded, so later rows are not examined.
                        if(errFlag) break;
                    }

                    loginfo.setResult(errorCode);
                }
                else
                {
                    // 成功
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }

            }
            else
            {
                // 失败
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }

            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog(loginfo);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Builds text of the form "<board>,<system label>:<values>,<port label>:<port>:<prio>". The
     * board name comes from the first row's slotid. A row with LAGSystemPriority appends its value
     * to the system part; several such values are joined with no separator. Any other row must
     * carry portid and LAGPortPriority. Example: rows {slotid 3, LAGSystemPriority 100} and
     * {slotid 3, portid 1, LAGPortPriority 32} give "<board of 3>,<system label>:100,<port
     * label>:<name of 1>:32".
     */
    public String getDetailDesc()
    {
    	TEResourceUtil res = TELAGUtil.getResourceUtil(neid);
        StringBuffer sb = new StringBuffer(res.getString("portPriority")).append(":");
        String sysPrio = res.getString("systemPriority") + ":";
        
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for(int i = 0, m = rowParamses.length; i < m; i++ )
        {
        	// Every row must carry a numeric slotid, even rows that only set the system priority;
        	// otherwise parseInt throws here.
        	int slotId = Integer.parseInt(rowParamses[i].getParam("slotid").getValue()); 
			if(i==0){
				sysPrio=TEBoardUtil.getShelfBoardName(neid, slotId)+","+sysPrio;
			}
			if(rowParamses[i].getParam("LAGSystemPriority")!=null){
				sysPrio += rowParamses[i].getParam("LAGSystemPriority").getValue();
			}else{
				int portId=Integer.parseInt(rowParamses[i].getParam("portid")
	                            .getValue());
	                    String portName=TELAGUtil.getPortName(portId);   
	                    sb.append(portName).append(":")
	                        
	                            .append(rowParamses[i].getParam("LAGPortPriority").getValue()).append(
	                                    ",");
			}

        }
        
        // Cutting the last character removes the comma after the final port entry.
        return sysPrio+","+sb.substring(0, sb.length()-1);
    }
}
