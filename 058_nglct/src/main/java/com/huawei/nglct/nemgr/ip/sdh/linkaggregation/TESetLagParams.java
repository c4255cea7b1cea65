/*
 * Records an operation-log entry for a request that sets link aggregation system and port
 * priorities, and builds the entry's detail text from the request rows. writeLog reads the
 * output's top-level error code and fills a TELogInfo with the result, error code and text, user,
 * client address, command ID and target NE name, then hands it to TELogMgr. The description comes
 * from getDetailDesc, which reads the inherited neid and inputData, so those fields must be set
 * before logging. Any exception raised while logging is caught and sent to the normal logger, so
 * it never reaches the caller.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

/**
 * 链路聚合--端口优先级设置
 *
 */
public class TESetLagParams extends TENEExplorerBean {

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        try {

            // The top-level error code must be a decimal string; if it fails to parse, control
            // jumps to the catch at the end and no log entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            TELogInfo loginfo = null;
            int userID = 0;

            // 判断日志来源，根据会话ID获取登录用户ID
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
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

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // When the NE is not in the NE list, the log target falls back to the numeric NE ID.
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            loginfo = new TELogInfo();
            loginfo.setOperateDesc(getDetailDesc());
            // Codes 0, 1 and 2 are handled in this branch; any other code is logged with result 2
            // and that code's own error text.
            if(errorCode == 0 || errorCode == 2 || errorCode == 1)
            {
                // For codes 1 and 2, rows are scanned in order and the first row error with a
                // non-zero code supplies the logged error code and text, while the result keeps
                // the top-level code; if no row has such an error, no error code or text is set.
                if(errorCode != 0)
                {
                    RowParams[] rows = outputData.getBussinessParams().getRowParams();
                    for(RowParams row : rows)
                    {
                        boolean errFlag = false;
                        RowErrors[] rowErrorses = row.getRowErrors();
                        for(RowErrors rowErrors : rowErrorses)
                        {
                            // Row errors without a message are skipped rather than parsed.
                            if(null == rowErrors.getErrorMessage())
                            {
                                continue;
                            }

                            int errCode = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
                            if(0 == errCode)
                            {
                                continue;
                            }
                            errFlag = true;
                            loginfo.setErrCode(errCode);
                            loginfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                            break;
                        }
                        // Leaves the row loop as well once an error is recorded, so only the first
                        // failing row reaches the log.
                        if(errFlag)
                        {
                            break;
                        }
                    }
                    loginfo.setResult(errorCode);
                }
                else
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }

            }
            else
            {
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            loginfo.setCmdID(subfunc.getCode());// 命令ID
            loginfo.setLocation(ipAddress); // Client Addr
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid)); // 操作名称
            loginfo.setOperateObject(operObj); // ne name

            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    /**
     * Builds text of the form slot-board,<systemPriority label>:<value>,<portPriority label>:<port
     * name>:<priority>. For example, with row 0 in slot 3 carrying LAGSystemPriority 10 and row 1
     * carrying portid 1 and LAGPortPriority 20, the result is 3-<board name>,<system
     * label>:10,<port label>:<name of port 1>:20.
     */
    public String getDetailDesc()
    {
        TEResourceUtil res = TELAGUtil.getResourceUtil(neid);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        StringBuffer sb = new StringBuffer(res.getString("portPriority")).append(":");
        String sysPrio = res.getString("systemPriority")+":";
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for(int i =0,m=rowParamses.length;i<m;i++)
        {
            int slotId = Integer.parseInt(rowParamses[i].getParam("slotid").getValue());
            int boardType = mgr.getBoardType(neid, slotId);
            // Only the first row's slot and board name are placed at the front; the board types
            // looked up for later rows do not appear in the text.
            if(i == 0)
            {
                String boardName = mgr.getBoardTypeName(neid, boardType);
                sysPrio = slotId + "-" + boardName + "," +sysPrio;
            }
            // Each row carries either a system priority or a port priority. A row with
            // LAGSystemPriority adds only that value; any other row must have portid and
            // LAGPortPriority.
            if(rowParamses[i].getParam("LAGSystemPriority") != null)
            {
                sysPrio = sysPrio + rowParamses[i].getParam("LAGSystemPriority").getValue();
            }
            else
            {
                int portId = Integer.parseInt(rowParamses[i].getParam("portid").getValue());
                String portName = TELAGUtil.getPortName(portId);
                sb.append(portName)
                    .append(":")
                    .append(rowParamses[i].getParam("LAGPortPriority").getValue())
                    .append(",");
                    
            }
        }
        // Drops the trailing comma left after the last port entry.
        return sysPrio+","+sb.substring(0, sb.length()-1);
    }
}
