/*
 * Answers a channel-path request for one board. performBussinessProcess reads the slot and request
 * type, stores the board type and, for a "get all" request, whether the board has dynamic ports.
 * getChannelData then turns each function block of that slot into one output row. Each row is
 * sorted with TELCTFunBlockComparator, gets a display port name from getPortName and, when it
 * carries a path, a most-severe alarm level from geAlarmStatus, which matches the NE's alarm list
 * against the board's supported alarm list through compareFBType. The boardtype, slotID and
 * isDynPortBoardType fields hold per-request state that the later steps and writeLog read.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
* channel path graph
*/
public class TEChannelPathGraph extends TENEExplorerBean
{
    
    /**
     * Board type of the requested slot, set in performBussinessProcess and -1 until then;
     * geAlarmStatus and writeLog read this field, so they only give meaningful results after that
     * call.
     */
    private int boardtype = -1;
    
    /**
     * Slot taken from the request's "slotID" parameter; writeLog also uses it in the operation
     * description.
     */
    private int slotID = -1;
    
    /**
     * Request-type value that asks for all data; only this value refreshes isDynPortBoardType.
     */
    private final static String GET_ALL = "0";
    /**
     * Whether the board is a dynamic port board
     */
    boolean isDynPortBoardType = false;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        
        // Only row 0 of the input is read, and parseInt throws NumberFormatException for a
        // non-numeric slotID; nothing here catches it.
        String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        this.slotID = Integer.parseInt(slotinfo);
        
        // The board type is stored before getChannelData runs because geAlarmStatus and the
        // boardType column read the field, not an argument.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        
        // 0: get all data
        String requesType = inputData.getBussinessParams().getRowParams(0).getParam("requesType").getValue();
        
        // For any other request type, isDynPortBoardType keeps the value this bean already holds,
        // which is false at first.
        if (requesType.equalsIgnoreCase(GET_ALL))
        {
            // Determine whether the board is a dynamic port board
            isDynPortBoardType = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neid, boardtype);
        }
        
        // getChannelData replaces outputData with a new object, so the success message has to be
        // set after this call, as the next line does.
        getChannelData(neid, slotID);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        // 记录日志
        if (isNeedOperationlog())
        {
            // Logging runs after the output is complete because writeLog reads the error code from
            // outputData.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * Get channel data
     * 
     * @param neID NE id
     * @param slotID board slot id
     */
    public void getChannelData(int neID, int slotID)
    {
        List funblockList;
        // The dynamic-port flag is passed on to the data manager, and each element of the returned
        // raw list is later cast to TELCTFunBlock.
        funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neID, slotID, isDynPortBoardType);
        TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
        // Sorting in place fixes the order of the output rows, so clients see comparator order
        // rather than data-manager order.
        Collections.sort(funblockList, comparator);
        
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < funblockList.size(); i++)
        {
            TELCTFunBlock fb = (TELCTFunBlock)funblockList.get(i);
            RowParams rowParam = new RowParams();
            rowParam.addParam("id", fb.id);
            rowParam.addParam("pid", fb.pid);
            rowParam.addParam("name", fb.name);
            // Numeric fields are sent as strings. Every row gets every column, including the
            // per-board values IsDynBoard and boardType, so each row can be read on its own.
            rowParam.addParam("portID", String.valueOf(fb.portid));
            rowParam.addParam("pathID", String.valueOf(fb.pathid));
            rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
            rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
            rowParam.addParam("functionType", String.valueOf(fb.functionType));
            rowParam.addParam("loopback", String.valueOf(fb.loopback));
            rowParam.addParam("payload", String.valueOf(fb.payload));
            rowParam.addParam("portName", getPortName(neID, slotID, fb));
            rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
            rowParam.addParam("usageState", String.valueOf(fb.usageState));
            rowParam.addParam("IsDynBoard", String.valueOf(isDynPortBoardType));
            rowParam.addParam("logicPortInPosition", String.valueOf(fb.logicPortInPosition));
            rowParam.addParam("portSpeed", String.valueOf(fb.portSpeed));
            rowParam.addParam("portType", String.valueOf(fb.portType));
            
            // The level is reset before the alarm scan, so a block without a path reports 0,
            // meaning no alarm, and no level left over from an earlier call is sent.
            fb.topAlarmLevel = 0;
            
            // Only path-level blocks (pathid >= 0) are checked against alarms; port-level rows
            // keep level 0.
            if (fb.pathid >= 0)
            {
                geAlarmStatus(neID, slotID, fb);
            }
            
            rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
            rowParam.addParam("boardType", String.valueOf(boardtype));
            
            this.outputData.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * It is used to get name of port. For ports of IF boards the port configuration information is queried.
     * 
     * @param neID NE id
     * @param slotID board slot id
     * @param fb functionblock
     * @return port name
     */
    private String getPortName(int neID, int slotID, TELCTFunBlock fb)
    {
        String name;
        // Only port rows (portid > 0 with pathid < 0) can get an extended name; every other block
        // returns fb.portName unchanged.
        if (fb.portid > 0 && fb.pathid < 0)
        {
            // The board type is looked up again from the arguments here instead of being read from
            // the boardtype field.
            int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            if (TEBoardConfigurationDataMgr.getInstance().isIFboard(iBoardType))
            {
                TEPortParaRecord portParaRecord =
                        TECircuitPackDescription.getInstance().getCPPortPara(iBoardType, fb.portid);
                if ((null == portParaRecord) || (portParaRecord.inName == null) || portParaRecord.inName.isEmpty())
                {
                    name = fb.portName;
                }
                else
                {
                    // Example: portid 3, inName "IN" and portName "P1" give "3(IN)(P1)". A missing
                    // record or an empty inName falls back to the plain portName.
                    name = fb.portid + "(" + portParaRecord.inName + ")(" + fb.portName + ")";
                }
            }
            else
            {
                name = fb.portName;
            }
        }
        else
        {
            name = fb.portName;
        }
        
        return name;
    }
    
    /**
     * get alarm status
     * 
     * @param neID NE id
     * @param slotID board slot id
     * @param functionblock functionblock
     */
    private void geAlarmStatus(int neID, int slotID, TELCTFunBlock functionblock)
    {
        // Scans every alarm of the NE and keeps the most severe matching level in
        // functionblock.topAlarmLevel, where a smaller positive number wins and 0 means none. The
        // result of getNE is used directly, so the NE must be in the list.
        TENE neobj = TENEListMgr.getInstance().getNE(neID);
        Vector<TEAlarm> alarams = neobj.getAlarmList();
        // An alarm counts only if it also matches an entry of the board's supported alarm list.
        // When this list is null, the method returns at the first slot and port match and leaves
        // the level at 0.
        ArrayList supportAlmList = TEAlarmDataMgr.getInstance().getAlarmFbList(boardtype);
        functionblock.topAlarmLevel = 0;
        TEAlarm alarm = null;
        int slot = 0;
        int port = 0;
        int path = 0;
        int fbType = 0;
        int size = alarams.size();
        boolean isBranchBoard;
        for (int i = 0; i < size; i++)
        {
            alarm = (TEAlarm)alarams.get(i);
            slot = alarm.getSlotID();
            port = alarm.getPort();
            path = alarm.getPath();
            // An alarm that has a port but no path is treated as path 1, so it matches the first
            // path of that port.
            if (port > 0 && path <= 0)
            {
                path = 1;
            }
            fbType = alarm.getFuncBlock();
            
            // Branch-board matching applies only when the board type is a branch board and the NE
            // type is 60, 54 or 55.
            isBranchBoard = ((TEConfigurationDataMgr.getInstance().isBranchBoardBybdType(neID, boardtype))
                    && (neobj.getNEType() == 60 || neobj.getNEType() == 54
                    || neobj.getNEType() == 55)) ? true : false;
            
            // On a branch board, the alarm's path is compared with the block's port ID. Otherwise
            // the ports match if they are equal or if either one is zero or negative, which acts
            // as a wildcard. Both cases also need the same slot and a compatible block type.
            if ((isBranchBoard) ? (((slot == slotID)
                    && (path == functionblock.portid)
                    && (compareFBType(fbType, functionblock.functionType)))) : ((slot == slotID)
                            && ((port == functionblock.portid)
                                    || (port <= 0)
                                    || (functionblock.portid <= 0))
                            && (compareFBType(fbType, functionblock.functionType))))
            {
                // A non-branch block with pathid <= 0 accepts any path; otherwise the alarm's
                // path, after the port-only normalisation above, must equal pathid.
                if ((isBranchBoard)
                        || (functionblock.pathid <= 0 || ((path == functionblock.pathid))))
                {
                    if (null == supportAlmList)
                    {
                        return;
                    }
                    
                    int size2 = supportAlmList.size();
                    for (int k = 0; k < size2; k++)
                    {
                        TEAlmFBObj alarmFb = (TEAlmFBObj)supportAlmList.get(k);
                        // A supported entry matches when its type is compatible, its port equals
                        // the alarm port or is <= 0, and its path equals the alarm path, the low
                        // 16 bits of that path, or 0. Several matching entries apply the same
                        // level, so they do not change the result.
                        if (compareFBType(alarmFb.m_usFBType, fbType) && (alarmFb.m_usPortID == port || alarmFb.m_usPortID <= 0)
                                && (alarmFb.m_usPathID == path
                                || alarmFb.m_usPathID == (path & 0xFFFF)
                                || alarmFb.m_usPathID == 0))
                        {
                            int AlarmLevel = alarm.getAlarmLevel();
                            // Keeps the smallest positive level. For example, alarms of level 3
                            // and then 1 leave 1, and a later level 2 does not replace it. Levels
                            // <= 0 are ignored.
                            if ((AlarmLevel > 0) && (functionblock.topAlarmLevel > 0)
                                    && (AlarmLevel < functionblock.topAlarmLevel))
                            {
                                functionblock.topAlarmLevel = AlarmLevel;
                            }
                            else if ((functionblock.topAlarmLevel == 0) && (AlarmLevel > 0))
                            {
                                functionblock.topAlarmLevel = AlarmLevel;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * compare functionblock type
     * 
     * @param firstFb function block
     * @param secondFB function block
     * @return true or false
     */
    private boolean compareFBType(int firstFb, int secondFB)
    {
        // Two block types are compatible when both are either 19 or 909 in any combination, when
        // they are equal, or when the configuration manager maps them to the same bidirectional
        // type.
        boolean result = false;
        
        if ((firstFb == 19 || firstFb == 909)
                && ((secondFB == 19 || secondFB == 909)))
        {
            result = true;
        }
        else if (firstFb == secondFB)
        {
            result = true;
        }
        else if ((TEConfigurationDataMgr.getInstance().getBidirFBType(firstFb) == TEConfigurationDataMgr.getInstance()
                .getBidirFBType(secondFB)))
        {
            result = true;
        }
        else if ((TEConfigurationDataMgr.getInstance().getBidirFBType(firstFb) == TEConfigurationDataMgr.getInstance()
                .getBidirFBType(secondFB)))
        {
            result = true;
        }
        
        return result;
    }
    
    /**
     * performBussinessProcess builds its output only from local data managers and sends no
     * command, so there is no reply to handle here.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
            // The error code string is parsed as an int. A parse failure or any other exception
            // during logging is caught at the end and only logged, so the response stays
            // unchanged.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // This one error code skips the operation log entirely.
            if (errorCode == 1090646019)
            {
                return;
            }
            
            // 单步提交日志
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            
            // 设置cmdid
            loginfo.setCmdID(subfunc.getCode());
            
            // 设置ip 地址
            loginfo.setLocation(ipAddress);
            
            // 设置用户
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                // The user ID is set only when the system is not in single status, and a
                // non-numeric user string gives ID 0.
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 设置操作
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            if (null == neObj)
            {
                // With no NE object, the numeric NE id is used in place of its name in both the
                // object and the description, for example "12-5-<board name>".
                loginfo.setOperateObject(String.valueOf(neid));
                // 设置操作对象
                loginfo.setOperateDesc((neid + "-" + slotID + "-" + boardName));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
                // 设置操作对象
                loginfo.setOperateDesc((neObj.getNEName() + "-" + slotID + "-" + boardName));
            }
            
            if (errorCode == 0)
            {
                // On success the entry gets result 0, error code 0 and the resource text for code
                // 0.
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                
                loginfoList.add(loginfo);
            }
            else if ((errorCode == 2)
                    || (errorCode == 1))
            {
                // Codes 1 and 2 become the result. The error code and text come from the first row
                // that carries row errors, and the entry is added only if such a row exists.
                loginfo.setResult(errorCode);
                if ((null == outputData.getBussinessParams())
                        || (0 == outputData.getBussinessParams().getRowParamsCount()))
                {
                    loginfo.setErrCode(errorCode);
                }
                
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0)
                    {
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        
                        loginfoList.add(loginfo);
                        
                        break;
                    }
                }
            }
            else
            {
                // 设置结果失败
                loginfo.setResult(2);
                // Any other code is logged as a failure with result 2, that code and its resource
                // text.
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                
                loginfoList.add(loginfo);
            }
            
            // At most one entry is ever collected, so this loop writes zero or one log record.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
}
