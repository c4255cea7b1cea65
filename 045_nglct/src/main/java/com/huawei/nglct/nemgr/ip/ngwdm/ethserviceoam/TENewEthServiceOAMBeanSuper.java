/*
 * Builds and writes an operation-log entry for an Ethernet service OAM add or edit on a network
 * element, after the operation has run. writeLog loads the language-specific resource file into
 * the res field and the configuration manager into mgr. The private append helpers then read the
 * first input row and add labelled pieces to one StringBuffer in a fixed order: node and port,
 * VLAN, MPID, type, direction, level, MD/MA and, for MEPs only, CC and test settings. The output
 * error code decides between a success result and processFailedOutput, and the entry goes to
 * TELogMgr. The helpers read res and mgr, so they work only after writeLog has set them.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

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
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/** 
 * 实现后台日志管理。
 *
 */
public abstract class TENewEthServiceOAMBeanSuper extends TENEExplorerBean
{
    /**
     * VCTRUNK端口号基数
     */
    private static final int VCTRUNK_BASE_NUM = 32768;
    
    /**
     * 语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();
    
    /**
     * 本地化资源文件
     */
    private static final String SERVICE_OAM_RES = "ip" + File.separator
        + "ngwdm" + File.separator + "res" + File.separator + "serviceoam"
        + File.separator + "serviceoamres_" + LANGUAGE + ".ini";
    
    /**
     * 本地化资源文件obj
     */
    private TEResourceUtil res = null;
    
    /**
     * model层接口
     */
    private TEConfigurationDataMgr mgr = null;
    
    /**
     * Never throws. A missing row parameter, a non-numeric field, a too-short MPID or any other
     * exception is caught at the end and only reported to the normal logger, so no entry is
     * written for that call.
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // The res field is reloaded on every call for this neid before any helper runs, because
        // every append method reads its labels from it.
        try
        {
            // 初始化资源文件
            res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
            
            TELogInfo loginfo = new TELogInfo();
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // An NE that the NE list does not know is logged by its numeric id instead of a name.
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            
            // 设置业务ID
            loginfo.setCmdID(subfunc.getCode());
            // 设置网管操作的服务器IP
            loginfo.setLocation(ipAddress);
            // 设置操作用户ID
            loginfo.setUserID(getUserID(user));
            // 设置操作用户名
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            
            String operateName = subfunc.getSubFuncDes(neid);
            // 设置操作名称
            loginfo.setOperateName(operateName);
            
            // 设置操作对象
            loginfo.setOperateObject(operObj);
            
            /*
             * 新增和编辑都使用这个bean, 拼接操作描述
             */
            StringBuffer desc = new StringBuffer();
            // Only row 0 of the input is described, even if the request carried more rows.
            RowParams rowParams = inputData.getBussinessParams().getRowParams(
                0);
            // mgr must be set here, before getPortName runs, because that method reads the port
            // type and name through it.
            mgr = TEConfigurationDataMgr.getInstance();
            
            // 获取槽位号
            int slot = Integer.parseInt(rowParams.getParam("slotid").getValue());
            // 获取单板类型
            int boardType = mgr.getBoardType(neid, slot);
            // 获取端口号
            int port = Integer.parseInt(rowParams.getParam("port").getValue());
            
            desc.append(res.getString("node")).append(":");
            desc.append(TEBoardUtil.getShelfBoardName(neid, slot)).append("-");
            // Produces node:<shelf-board name>-<port name>, where the port name is a MAC, VCTRUNK
            // or plain name chosen in getPortName.
            desc.append(getPortName(slot, boardType, port)).append(",");
            
            desc.append(res.getString("vlanid")).append(":");
            desc.append(rowParams.getParam("vlanid").getValue()).append(",");
            // The call order fixes the text layout. VLAN, MPID, type and direction end with a
            // comma, level adds none, and the MD, MA and MEP parts each start with one, so for
            // known type and direction values the pieces are separated by single commas.
            appendMpidToLog(desc, rowParams);
            // The type code is returned so the MEP-only block below can be chosen without parsing
            // the parameter again.
            int type = appendTypeToLog(desc, rowParams);
            appendDirectionToLog(desc, rowParams, port);
            appendLevelToLog(desc, rowParams);
            appendMDMAToLog(desc, rowParams);
            //MEP才有的参数
            if (TEOAMConstants.MEP == type)
            {
                appendMEPInfoToLog(desc, rowParams);
            }
            
            //设置操作描述
            loginfo.setOperateDesc(desc.toString());
            
            //错误码判断
            int errorCode = Integer.parseInt(
                outputData.getErrorMessage().getErrorcode()); 
            // Error code 0 means success: result 0, error code 0, and the resource text for code
            // 0.
            if (0 == errorCode)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(
                    TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            else
            {
                processFailedOutput(outputData, loginfo, errorCode);
            }
                    
            // 写日志..
            TELogMgr.writeLog(loginfo);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        
    }
    
    /**
     * MD and MA are each optional. A part is written as ,MD:<name> or ,MA:<name> only when the row
     * carries that parameter.
     */
    private void appendMDMAToLog(StringBuffer desc, RowParams rowParams)
    {
        if (null != rowParams.getParam("mdName"))
        {
            desc.append(",").append("MD").append(":");
            desc.append(rowParams.getParam("mdName").getValue());
        }
        
        if (null != rowParams.getParam("maName"))
        {
            desc.append(",").append("MA").append(":");
            desc.append(rowParams.getParam("maName").getValue());
        }
    }
    
    /**
     * Marks the entry failed with result 2. For error codes 1 and 2 it walks the row errors of
     * output row 0 and sets the code and text of each in turn, so the entry keeps the last row's
     * error; with no row errors only the result is set. Any other code is logged as a whole, with
     * its resource text.
     */
    private void processFailedOutput(Datainterface outputData,
        TELogInfo loginfo, int errorCode)
    {
        // 设置操作结果
        loginfo.setResult(2);
        // 错误码为1或2时记录各行的错误，否则记录整体错误描述
        if (1 == errorCode
            || 2 == errorCode)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(
                0);
            int errorCount = rowParams.getRowErrorsCount();
            for (int j = 0; j < errorCount; j++)
            {
                RowErrors rowErrors = rowParams.getRowErrors(j);
                loginfo.setErrCode(
                    Integer.parseInt(rowErrors.getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
            }
        }
        else
        {
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(
                TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }    
    }
    
    /**
     * Any ccstatus other than CC_ACTIVE (1) is shown as inactive. The lbtesttime, lttesttime and
     * ccperiod values are copied as sent with an ms suffix, e.g. a ccperiod of 1000 gives 1000ms.
     */
    private void appendMEPInfoToLog(StringBuffer desc, RowParams rowParams)
    {
        //添加MEP的独有信息
        desc.append(",").append(res.getString("ccstatus")).append(":");
        int status = Integer.parseInt(
            rowParams.getParam("ccstatus").getValue());
        if(TEOAMConstants.CC_ACTIVE == status)
        {
            desc.append(res.getString("active"));
        }
        else
        {
            desc.append(res.getString("inactive"));
        }
        desc.append(",").append(res.getString("lbtesttime")).append(":");
        desc.append(rowParams.getParam("lbtesttime").getValue()).append("ms");
        desc.append(",").append(res.getString("lttesttime")).append(":");
        desc.append(rowParams.getParam("lttesttime").getValue()).append("ms");
        desc.append(",").append(res.getString("ccperiod")).append(":");
        desc.append(rowParams.getParam("ccperiod").getValue()).append("ms");
    }
    
    /**
     * Maps levels 0 to 7 to their localized label. Any other value leaves levelStr empty, so only
     * the label and colon are written. No trailing comma is added, since the MD and MA parts begin
     * with their own.
     */
    private void appendLevelToLog(StringBuffer desc, RowParams rowParams)
    {
        //添加等级
        desc.append(res.getString("level")).append(":");
        int level = Integer.parseInt(rowParams.getParam("level").getValue());
        String levelStr = "";
        //按级别取多语言资源
        switch(level)
        {
            case TEOAMConstants.MP_LEVEL_0:

                levelStr = res.getString("level0");
                break;
                
            case TEOAMConstants.MP_LEVEL_1:

                levelStr = res.getString("level1");
                break;
                
            case TEOAMConstants.MP_LEVEL_2:
                
                levelStr = res.getString("level2");
                break;
                
            case TEOAMConstants.MP_LEVEL_3:
            
                levelStr = res.getString("level3");
                break;
                
            case TEOAMConstants.MP_LEVEL_4:
                
                levelStr = res.getString("level4");
                break;
                
            case TEOAMConstants.MP_LEVEL_5:
                
                levelStr = res.getString("level5");
                break;
                
            case TEOAMConstants.MP_LEVEL_6:
                
                levelStr = res.getString("level6");
                break;
                
            case TEOAMConstants.MP_LEVEL_7:
                
                levelStr = res.getString("level7");
                break;
            default:
                break;
        }
        
        desc.append(levelStr);
    }
    
    /**
     * The label depends on both the direction code and whether the port number is below 32768.
     * Ingress on port 5 shows the WDM label, ingress on port 32770 shows the IP label, and egress
     * swaps them. Double shows the two-way label; any other code adds nothing after the colon, not
     * even a comma.
     */
    private void appendDirectionToLog(StringBuffer desc, RowParams rowParams,
        int port)
    {
        //获取方向
        desc.append(res.getString("direction")).append(":");
        int direction = Integer.parseInt(rowParams.getParam("direction").getValue());
        
        if (TEOAMConstants.DOUBLE == direction)
        {
            desc.append(res.getString("doubledirection")).append(",");
        }
        else if (TEOAMConstants.INGRESS == direction)
        {
            if (port < TENewEthServiceOAMBeanSuper.VCTRUNK_BASE_NUM)
            {
                desc.append(res.getString("wdmdirection")).append(",");
            }
            else
            {
                desc.append(res.getString("ipdirection")).append(",");
            }
        }
        else if (TEOAMConstants.EGRESS == direction)
        {
            if (port < TENewEthServiceOAMBeanSuper.VCTRUNK_BASE_NUM)
            {
                desc.append(res.getString("ipdirection")).append(",");
            }
            else
            {
                desc.append(res.getString("wdmdirection")).append(",");
            }
        }
    }
    
    /**
     * Writes the MEP or MIP label with a trailing comma; other codes get no label and no comma.
     * The parsed code is returned to writeLog either way.
     */
    private int appendTypeToLog(StringBuffer desc, RowParams rowParams)
    {
        //获取类型
        desc.append(res.getString("type")).append(":");
        int type = Integer.parseInt(rowParams.getParam("type").getValue());
        if (TEOAMConstants.MEP == type)
        {
            desc.append(res.getString("mep")).append(",");
        }
        else if (TEOAMConstants.MIP == type)
        {
            desc.append(res.getString("mip")).append(",");
        }
        
        return type;
    }
    
    /**
     * Splits the MPID string after its second and fourth characters, e.g. 010203 becomes 01-02-03.
     * A value shorter than four characters throws StringIndexOutOfBoundsException, and writeLog's
     * catch then skips the entry.
     */
    private void appendMpidToLog(StringBuffer desc, RowParams rowParams)
    {
        //获取MPID
        String mpid = rowParams.getParam("mpid").getValue();
        StringBuffer sb = new StringBuffer(15);
        sb.append(mpid.substring(0, 2)).append("-");
        sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
        desc.append(res.getString("mpid")).append(":").append(sb.toString()).append(",");
    }
    
    /**
     * 获取用户ID
     * 
     * @param user 用户ID
     * @return 用户ID，单机状态或无法解析时为0
     */
    private int getUserID(String user)
    {
        // The system status is checked first, so in single-machine mode the user string is never
        // parsed.
        int userID = 0;
        
        if (TESysManagerConstants.SYS_SINGLE_STATUS 
            != TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (NumberFormatException e)
            {
                userID = 0;
            }
        }
        
        return userID;
    }
    
    /**
     * 获取端口名字
     * @param slotId 槽位号
     * @param boardType 单板类型
     * @param portId 端口号
     * @return 端口名字
     */
    private String getPortName(int slotId, int boardType, int portId)
    {
        String portName = "";        
        // Uses the neid field inherited from the parent class, not a parameter, and the mgr set by
        // writeLog. Port type 1025 is named through getMACName, and 61005 through getVCTrunkName
        // of portId minus 32768, e.g. port 32770 gives getVCTrunkName(2). Every other type falls
        // back to the manager's slot-based name.
        int portType = mgr.getPortType(neid, boardType, portId);        
        if (portType == 1025)
        {   
            portName = TEConfigurationDataMgr.getMACName(portId);
        }
        else if (portType == 61005)
        {
            portName = TEConfigurationDataMgr.getVCTrunkName(
                portId - VCTRUNK_BASE_NUM);
        } 
        else
        {          
            portName = mgr.getPortName(neid, slotId, boardType, portId);           
        }      
        
        return portName;
    }
}
