/*
 * Shared base for deleting port protection groups. It adjusts how replies are handled and how
 * operation logs are written. handleMessage lets the superclass parse the replies, then re-checks
 * the element's state for codes 0 and 1 when the subfunction is not transactional. Code 39298
 * (group not found) is listed so that it does not clear the database. writeLog must run before log
 * or getSwitchTypeAndApsChannelLog, because it loads resourceUtil. It then queues entries in
 * logInfoList, either one detailed entry per input row or a single summary entry, and writes out
 * everything queued.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 端口保护组删除 超类
 */
public class TEDeletePortProtectionGroupSuper extends TENEExplorerBean
{
    /**
     * The only code returned by getFilterErrorCodeList.
     */
    public static final int PROTECTION_GROUP_NOT_EXIST_ERRORCODE = 39298;

    /**
     * 语言
     */
    public static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 资源文件
     */
    public static final String PORT_PROTECTION_RES = "ngwdm" + File.separator + "res" + File.separator
        + "portprotection" + File.separator + "portprotectionres_" + LANGUAGE + ".ini";
    //资源文件帮助类
    public TEResourceUtil resourceUtil = null;
    
   
    //日志列表
    public List<TELogInfo> logInfoList = new ArrayList<TELogInfo>();
    //配置数据库管理实例
    public TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();

    /**
     * 处理响应报文 
     * @param operationList   Operation列表
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,ArrayList<Integer> filterErrorCodeList)
    {
        // The superclass parses the replies and sets outputData, using the filter list for codes
        // that must not clear the database.
        super.handleMessage(neid, operationList, subfunc,filterErrorCodeList);
        int errorCode = Integer.parseInt(this.outputData.getErrorMessage().getErrorcode());
        //错误码为0或1时校验网元状态
        if (0 == errorCode || 1 == errorCode)
        {
            try
            {
                // The extra state check is made only when the subfunction has no transaction
                // support.
                if (!subfunc.getTransSupport())
                {
                    errorCode = TENEListUtils.sendVerify(neid);
                    if (0 != errorCode)
                    {
                        // A failed check replaces the whole output, dropping the row results, with
                        // the element-specific message for the check's code.
                        this.outputData = new Datainterface();
                        this.outputData.setBussinessParams(new BussinessParams());
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errorCode));
                    }
                }
            }
            catch (Exception e)
            {
                // If the check throws, the exception is logged and outputData stays as the
                // superclass set it.
                TELogFactory.getNormalLogger().error("Exception in the handleMessage method",e);
            }
        }
    }
    
    /** 
     * 设置不清除数据库的错误码
     * 
     * @return filterErrorCodeList 错误码列表
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        //定义错误码列表
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        //增加不需要清除数据库的错误码：保护组不存在
        filterErrorCodeList.add(new Integer(PROTECTION_GROUP_NOT_EXIST_ERRORCODE));
        // A new list is built on each call, so callers may change it freely.
        return filterErrorCodeList;
    }
    
    /**
     * @return  资源文件路径
     */
    protected String getResFilePath()
    {
        // Subclasses can override this to load a different resource file.
        return PORT_PROTECTION_RES;
    }

    /**
     * 日志存储 
     * @param neid          网元id
     * @param subfunc       子功能信息
     * @param inputData     输入参数
     * @param user          用户名
     * @param ipAddress     Ip地址
     * @param outputData    输出信息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        //初始化资源文件
        resourceUtil = TEGetFilePath.getResource(neid, getResFilePath());
        try
        {
            //该错误码不记录日志
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }
            //网元管理器通过neid获取当前操作的网元名称，无法获取时，将neid作为网元名称
            //获取网元信息
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
            //获得操作名称
            String operateName = subfunc.getSubFuncDes(neid);
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            //过滤掉一些日志
            switch (errorCode)
            {
                // Codes 0, 1 and 2 get one detailed entry per input row; any other code gets one
                // summary entry from logOther.
                case 0:
                case 1:
                case 2:
                    log(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                case 1090646019:
                    break;
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
            }
            //写入本地日志
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog(logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any exception ends logging silently; entries written before the failure stay
            // written.
            return;
        }
    }

    /**
     * 日志记录 
     * @param user          用户
     * @param ipAddress     Ip地址
     * @param operateObject 操作物体(网元名称)
     * @param operateName   操作名称
     * @param errorCode     错误码
     */
    public void log(String user, String ipAddress, String operateObject, String operateName, int errorCode)
    {
        // Builds one entry per input row. groupId, protype and the unit and delay params are read
        // without a null check. revertivemode, sdtriggerflag, switchDectTime and switchType are
        // optional.
        RowParams rowParams = null;
        int rowCount = this.inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < rowCount; i++)
        {
            String desc = "";
            TELogInfo loginfo = new TELogInfo();
            //操作命令码
            loginfo.setCmdID(this.subfunc.getCode());
            //位置信息
            loginfo.setLocation(ipAddress);
            //操作用户名称
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            //操作对象，即网元名称
            loginfo.setOperateObject(operateObject);
            //操作项（操作名称）
            loginfo.setOperateName(operateName);
            rowParams = this.inputData.getBussinessParams().getRowParams(i);
            //编辑后描述信息_操作描述第一部分
            int groupId = Integer.parseInt(rowParams.getParam("groupId").getValue());
            int proType = Integer.parseInt(rowParams.getParam("protype").getValue());
            String protectionType = "";
            // Protection types 1, 3, 4 and 8 map to resource texts; any other value leaves the
            // type text empty.
            switch (proType)
            {
                case 1:
                    protectionType = resourceUtil.getString("board_protection");
                    break;
                case 3:
                    protectionType = resourceUtil.getString("client_protection");
                    break;
                case 4:
                    protectionType = resourceUtil.getString("line_protection");
                    break;
                case 8:
                    protectionType = resourceUtil.getString("line_protection_plus");
                    break;
                default:
                    break;
            }
            String workUnit = rowParams.getParam("workingunit").getValue();
            String controlUnitWorkingPath = rowParams.getParam("controlunitworkingpath").getValue();
            String workUnitDelayTime = rowParams.getParam("workingunitdelaytime").getValue();
            String proUnit = rowParams.getParam("protectionunit").getValue();
            String proUnitDelayTime = rowParams.getParam("protectionunitdelaytime").getValue();
            //操作描述第一行
            desc += resourceUtil.getString("protection_group_name") + operateObject + "-" + groupId
                    + resourceUtil.getString("protection_type") + protectionType;
            // wtrtime is read only together with revertivemode and is assumed present whenever
            // revertivemode is.
            if (rowParams.getParam("revertivemode") != null)
            {
                String revMode = rowParams.getParam("revertivemode").getValue();
                String wtrTime = rowParams.getParam("wtrtime").getValue();
                desc += resourceUtil.getString("revertive_mode") + revMode + resourceUtil.getString("wtr_time")
                        + wtrTime;
            }
            // The time unit is appended whether or not the revertive part was added.
            desc += resourceUtil.getString("time_unit");
            //操作描述第二行  工作单元
            
            desc += resourceUtil.getString("working_unit") + workUnit + resourceUtil.getString("working_unit_delaytime")
                    + (float) Integer.parseInt(workUnitDelayTime) / 10 + resourceUtil.getString("time_unit");
            //操作描述第三行 保护单元                  
            desc += resourceUtil.getString("protection_unit") + proUnit
                    + resourceUtil.getString("protection_unit_delaytime") + (float) Integer.parseInt(proUnitDelayTime)
                    / 10 + resourceUtil.getString("time_unit");
            //客户侧保护时记录控制单元工作路径
            if (proType == 3)
            {
                desc += resourceUtil.getString("control_unit_working_path") + controlUnitWorkingPath;
            }
            //操作描述第四行 
            if (rowParams.getParam("sdtriggerflag") != null)
            {
                String sdFlag = rowParams.getParam("sdtriggerflag").getValue();
                desc += resourceUtil.getString("sd_trigger_flag") + sdFlag;
            }
            //操作描述第五行
            if (rowParams.getParam("switchDectTime") != null)
            {
                desc += resourceUtil.getString("switchDectTime");
                desc += rowParams.getParam("switchDectTime").getValue();
            }
            // 描述中增加切换类型和APS通道配置，无切换类型参数时为空
            desc += getSwitchTypeAndApsChannelLog(rowParams);
            //填入操作描述
            loginfo.setOperateDesc(desc);
            // Scans every row error of every output row for this groupId. The break leaves only
            // the inner loop, so a later match in another output row overwrites the earlier one.
            // Each row error must carry a groupId param.
            boolean errorFlag = false;
            //判断是否有错
            int m = this.outputData.getBussinessParams().getRowParamsCount();
            for (int j = 0; j < m; j++)
            {
                RowErrors[] rowErrors = this.outputData.getBussinessParams().getRowParams(j).getRowErrors();
                for (int n = 0, length = rowErrors.length; n < length; n++)
                {
                    int errorGroupId = Integer.parseInt(rowErrors[n].getParam("groupId").getValue());
                    if (groupId == errorGroupId)
                    {
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[n].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[n].getErrorMessage().getErrorinfo());
                        errorFlag = true;
                        break;
                    }
                }

            }//设置错误信息
            // With no matching row error, the entry counts as a success with code 0, but its text
            // comes from the overall code: with overall code 1 the entry reads result 0, errCode 0
            // and the text for code 1.
            if (!errorFlag)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            logInfoList.add(loginfo);
        }
    }

    /**
     * 获取切换类型和APS通道号 
     * @param rowParams 行参数
     * @return          切换类型和APS通道号
     */
    private String getSwitchTypeAndApsChannelLog(RowParams rowParams)
    {
        // 日志中添加切换类型和APS通道号
        if (rowParams.getParam("switchType") != null)
        {
            // With switchType "0", only the mode-0 text is shown; any other value adds the mode-1
            // text and the apsChannel param, which must then be present.
            StringBuffer sb = new StringBuffer();
            sb.append(resourceUtil.getString("switchType"));
            String switchType = rowParams.getParam("switchType").getValue();
            // 切换类型不为0时才显示APS通道号
            if ("0".equals(switchType))
            {
                sb.append(resourceUtil.getString("APS_MODE_0"));
            }
            else
            {
                sb.append(resourceUtil.getString("APS_MODE_1"));
                String apsChannel = rowParams.getParam("apsChannel").getValue();
                sb.append(resourceUtil.getString("apsChannel"));
                sb.append(apsChannel);
            }
            return sb.toString();
        }
        // Without a switchType param, nothing is added to the description.
        return "";
    }

    /**
     * 日志记录 
     * @param user              用户
     * @param ipAddress         Ip地址
     * @param operateObject     操作物体 
     * @param operateName       操作名称
     * @param errorCode         错误码
     */
    public void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode)
    {
        // A single entry for the whole operation, whatever the number of rows; its description is
        // just the operation name.
        TELogInfo loginfo = new TELogInfo();
        //操作命令码。
        loginfo.setCmdID(this.subfunc.getCode());
        //应该是用户的IP地址。
        loginfo.setLocation(ipAddress);
        //操作用户名称
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        //操作对象，即网元名称
        loginfo.setOperateObject(operateObject);
        //操作项（操作名称）
        loginfo.setOperateName(operateName);
        //操作描述
        loginfo.setOperateDesc(operateName);
        //设置日志错误信息
        loginfo.setResult(2);
        // Result 2 marks the entry as failed, and it keeps the overall code.
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
    }

}
