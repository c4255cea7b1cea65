/*
 * Completes the result of a fiber delete and turns it into operation log entries. handleMessage
 * lets the parent bean fill outputData, then adds readable "source" and "sink" texts to each row
 * error, built from its slot and port ids with getPortName. writeLog is given the final result. It
 * loads the string resources that logSuccess and logFail read, picks the log methods from the
 * overall error code, and writes every entry gathered in logInfoList. logFail reads the same row
 * errors and may remove success entries that logSuccess added earlier, so success entries must be
 * gathered first.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <br>删除光纤的处理及操作日志记录
 * 
 */

public class TEDeleteFiberBean extends TENEExplorerBean
{
    
    /**
     * Read once at class load; it chooses which language's string resource file STRINGSOURCE
     * points to.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String STRINGSOURCE = "ngwdm" + File.separator + "res" + File.separator
                                               + "stringresource_" + LANGUAGE + ".ini";
    
    /**
     * Set by writeLog before any log method runs; logSuccess and logFail read the localized
     * "source" and "sink" labels from it, so calling them before writeLog would dereference null.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * 操作日志列表
     */
    private List logInfoList = new ArrayList();
    
    /**
     * 网元配置数据管理类(全局唯一)
     */
    private TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * 重写hanldeMessage方法，在结果中增加需要的几个参数
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // The parent fills outputData from the operation results; everything below only adds
        // params to the row errors it produced.
        super.handleMessage(neid, operationList, subfunc);
        
        // 获取业务参数
        int rowCount = outputData.getBussinessParams().getRowParamsCount();
        // Example: a row error whose srcsoltid resolves to subrack "S1", slot 5 and board type
        // name "B", with srcportid 2 and port out-name "OUT", gets source "S1-5-B-2(OUT)".
        for (int i = 0; i < rowCount; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // Missing rows and missing row errors are skipped rather than failing the whole
            // result.
            if (null == rowParams)
            {
                continue;
            }
            
            // 遍历每行的错误信息
            int errorCount = rowParams.getRowErrorsCount();
            for (int j = 0; j < errorCount; j++)
            {
                RowErrors rowErrors = rowParams.getRowErrors(j);
                if (null == rowErrors)
                {
                    continue;
                }
                // 增加参数源端
                int slotId = Integer.parseInt(rowErrors.getParam("srcsoltid").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String bdTypeName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors.getParam("srcportid").getValue());
                // The source end asks for the port's out-name (true); the sink end below asks for
                // its in-name (false).
                String portName = getPortName(slotId, portId, true);
                String source = "";
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                // An empty subrack name adds neither the name nor its dash, giving e.g.
                // "5-B-2(OUT)".
                if (!"".equals(subrackName))
                {
                    source += subrackName + "-";
                }
                source += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + bdTypeName + "-"
                          + portId + "(" + portName + ")";
                Param param = new Param("source", source);
                // The original slot and port id params stay in place; logFail later parses those
                // ids again instead of reusing these texts.
                rowErrors.addParam(param);
                
                // 增加参数宿端
                slotId = Integer.parseInt(rowErrors.getParam("snksoltid").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                bdTypeName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors.getParam("snkportid").getValue());
                // Sink ends use the port's in-name, so a port's two ends can show different names.
                portName = getPortName(slotId, portId, false);
                String sink = "";
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName))
                {
                    sink += subrackName + "-";
                }
                sink += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + bdTypeName + "-"
                        + portId + "(" + portName + ")";
                param = new Param("sink", sink);
                rowErrors.addParam(param);
            }
        }
    }
    
    @Override
    public boolean isNeedOperationlog()
    {
        // Fiber deletes are logged, unlike the print bean, which returns false here.
        return true;
    }
    
    /**
     * 生成日志
     * 
     * @param neid 网元
     * 
     * @param subfunc 子功能
     * 
     * @param inputData 输入逻辑数据
     * 
     * @param user 用户名
     * 
     * @param ipAddress 用户IP
     * 
     * @param outputData_DelFiber 输出逻辑数据
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
                         String ipAddress, Datainterface outputData_DelFiber)
    {
        // Loaded first because logSuccess and logFail build their descriptions from its labels.
        resourceUtil = TEGetFilePath.getResource(neid, STRINGSOURCE);
        try
        {
            // 结果为错误码1090646019时不记录日志，直接返回
            if (outputData_DelFiber.getErrorMessage().getErrorcode()
                .equals(String.valueOf(1090646019)))
            {
                // For this result code no entries are gathered and nothing is written.
                return;
            }
            
            // When the NE is unknown, its numeric id is the operate object, e.g. NE 65537 is
            // logged as "65537".
            TENE neObj = cfgDataMgr.getNE(neid);
            
            String operateObject_DelFiber = "";
            // 网元对象为null时直接使用网元ID
            if (null == neObj)
            {
                operateObject_DelFiber = String.valueOf(neid);
            }
            else
            {
                operateObject_DelFiber = neObj.getNEName();
            }
            
            String operateName = subfunc.getSubFuncDes(neid);
            // parseInt throws on a non-numeric code, and the catch below then ends logging without
            // writing any entry.
            int errorCode = Integer.parseInt(outputData_DelFiber.getErrorMessage().getErrorcode());
            // Code 1 is a partial success. logSuccess first adds one success entry per input row.
            // logFail then adds one failure entry per row error and drops any earlier entry with
            // the same description, so the order of these two calls matters.
            switch (errorCode)
            {
                // 如果返回结果为整体成功，记录成功日志
                case 0:
                    // Full success gives one success entry for each input row.
                    logSuccess(user, ipAddress, operateObject_DelFiber, operateName, errorCode);
                    break;
                
                // 如果返回结果有局部成功
                case 1:
                    // 先记录整体成功日志
                    logSuccess(user, ipAddress, operateObject_DelFiber, operateName, errorCode);
                    // 再记录局部失败日志
                    logFail(user, ipAddress, operateObject_DelFiber, operateName);
                    break;
                
                // 如果返回结果为整体失败，只记录失败日志
                case 2:
                    logFail(user, ipAddress, operateObject_DelFiber, operateName);
                    break;
                
                // 不记录日志
                case 1090646019:
                    break;
                
                // 如果返回结果为其它错误，记录一条失败日志即可
                default:
                    // Any other code gives a single failure entry whose description is just the
                    // operation name.
                    logOther(user, ipAddress, operateObject_DelFiber, operateName, errorCode);
                    break;
            }
            
            // 统一写入日志
            int size = logInfoList.size();
            // Entries are written in the order they were gathered.
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any exception, such as a missing param or a non-numeric id, ends logging silently;
            // if it happens before the loop above, no gathered entry is written.
            return;
        }
    }
    
    /**
     * 整体成功时记录日志
     * 
     * @param user 用户名
     * 
     * @param ipAddress 用户IP
     * 
     * @param operateObject 操作对象
     * 
     * @param operateName 操作描述
     * 
     * @param errorCode 错误码
     */
    private void logSuccess(String user, String ipAddress, String operateObject,
                            String operateName, int errorCode)
    {
        RowParams rowParams = null;
        
        // 获取业务参数
        int rowCount = inputData.getBussinessParams().getRowParamsCount();
        // Adds one success entry per input row, with result and error code 0, whatever the overall
        // code.
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            
            // The description becomes operateName,<source label>[source],<sink label>[sink], e.g.
            // "Delete,Source[A],Sink[B]" when the labels read Source and Sink.
            rowParams = inputData.getBussinessParams().getRowParams(i);
            // 源端-宿端
            desc += operateName + "," + resourceUtil.getString("source") + "["
                    + rowParams.getParam("source").getValue() + "]," + resourceUtil.getString("sink")
                    + "[" + rowParams.getParam("sink").getValue() + "]";
            
            loginfo.setOperateDesc(desc);
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            // The error text is looked up for the overall code (0 or 1), so a partial success gets
            // that code's text while the entry's error code stays 0.
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    }
    
    /**
     * 局部失败时日志处理
     * 
     * @param user 用户名
     * 
     * @param ipAddress 用户IP
     * 
     * @param operateObject 操作对象
     * 
     * @param operateName 操作描述
     */
    private void logFail(String user, String ipAddress, String operateObject, String operateName)
    {
        // 循环遍历出错的rowparams中的每一个rowerrors
        int len = outputData.getBussinessParams().getRowParamsCount();
        // Each row error in outputData yields one failure entry.
        for (int i = 0; i < len; i++)
        {
            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
            int size = rowErrors.length;
            for (int j = 0; j < size; j++)
            {
                // 源端
                int slotId = Integer.parseInt(rowErrors[j].getParam("srcsoltid").getValue());
                int bdType = cfgDataMgr.getBoardType(neid, slotId);
                String boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                int portId = Integer.parseInt(rowErrors[j].getParam("srcportid").getValue());
                String portName = getPortName(slotId, portId, true);
                // Unlike the texts from handleMessage, each end here is prefixed with the operate
                // object, e.g. Source[NE1-S1-5-B-2(OUT)],Sink[NE1-3-C-1(IN)].
                String desc = operateName + ",";
                desc += resourceUtil.getString("source") + "[" + operateObject + "-";
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName))
                {
                    desc += subrackName + "-";
                }
                desc += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId
                        + "(" + portName + ")],";
                
                // 宿端
                slotId = Integer.parseInt(rowErrors[j].getParam("snksoltid").getValue());
                bdType = cfgDataMgr.getBoardType(neid, slotId);
                boardName = cfgDataMgr.getBoardTypeName(neid, bdType);
                portId = Integer.parseInt(rowErrors[j].getParam("snkportid").getValue());
                portName = getPortName(slotId, portId, false);
                desc += resourceUtil.getString("sink") + "[" + operateObject + "-";
                subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
                if (!"".equals(subrackName))
                {
                    desc += subrackName + "-";
                }
                desc += TEBoardUtil.getSlotIDFromSlot(neid, slotId) + "-" + boardName + "-" + portId
                        + "(" + portName + ")]";
                
                // 遍历日志队列，删除描述相同的已有日志
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    // Walking backwards lets remove(k) run without shifting entries not yet
                    // checked; the match ignores case, so a success entry with the same text is
                    // replaced by this failure.
                    TELogInfo loginfo = (TELogInfo)logInfoList.get(k);
                    if (loginfo.getOperateDesc().equalsIgnoreCase(desc))
                    {
                        logInfoList.remove(k);
                    }
                }
                
                // 记录失败日志及返回的错误信息
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(desc);
                // Result 2 marks failure; the error code and text come from this row error, not
                // from the overall result.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
            }
        }
    }
    
    /**
     * 其它失败时日志处理
     * 
     * @param user 用户名
     * 
     * @param ipAddress 用户IP
     * 
     * @param operateObject 操作对象
     * 
     * @param operateName 操作描述
     * 
     * @param errorCode 错误码
     */
    private void logOther(String user, String ipAddress, String operateObject, String operateName,
                          int errorCode)
    {
        // One failure entry for the whole operation with no per-row detail; its error text is
        // looked up for the overall code.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }
    
    /**
     * 获取端口名称
     * 
     * @param slotId 槽位号
     * 
     * @param portId 端口号
     * 
     * @param srcOrSnk true：获取源端端口名称，false：获取宿端端口名称
     * 
     * @return 端口名称
     */
    private String getPortName(int slotId, int portId, boolean srcOrSnk)
    {
        // Returns "" when the port has no record or the needed name is null, so the caller's text
        // then ends in "()".
        String portName = "";
        TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
        // neid here is the inherited field, not a parameter, so it must name the same NE whose
        // slots are passed in.
        int bdType = cfgData.getBoardType(neid, slotId);
        TEPortParaRecord portParaRecord = cfgData.getPortParaRecord(neid, bdType, portId);
        if (null != portParaRecord)
        {
            // true selects the out-name used for source ends; false selects the in-name used for
            // sink ends.
            if (srcOrSnk)
            {
                if (null != portParaRecord.outName)
                {
                    portName = portParaRecord.outName;
                }
            }
            else
            {
                if (null != portParaRecord.inName)
                {
                    portName = portParaRecord.inName;
                }
            }
        }
        return portName;
    }
    
}
