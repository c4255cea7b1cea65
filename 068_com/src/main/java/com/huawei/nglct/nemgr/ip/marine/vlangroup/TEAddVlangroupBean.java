/*
 * Logs the outcome of adding a VLAN group. performBussinessProcess takes the slot number from the
 * input rows and passes control to the inherited processing. writeLog then builds one entry on
 * success or on a general failure, or one entry per row error when the output reports code 1 or 2,
 * and gives each entry shared user, object and description fields. operationDescribtion renders
 * row 0's board, port and VLAN range. It also loads the resource file into res, which writeLog
 * reads just afterwards.
 */
package com.huawei.nglct.nemgr.ip.marine.vlangroup;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 添加VLAN组的bean类。
 * 
 */
public class TEAddVlangroupBean extends TENEExplorerBean
{
    /**
     * Slot taken from the input rows, or -1 when none is found; operationDescribtion uses it for
     * the board name.
     */
    private int slotID = -1;
    /**
     * NE name, or neid as text; set by writeLog before the entries are filled.
     */
    private String operObj = "";
    /**
     * Stays null until operationDescribtion has run once.
     */
    private TEResourceUtil res = null;

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData,
    		Datainterface memeryData, String user, String ipAddress)
    {
        // Every row is scanned, and each match overwrites slotID, so the last row holding a slotID
        // wins.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        for (int i = 0; i < lenRow; i++)
        {
        	Param[] paramArr = rowParams[i].getParam();
        	int len = paramArr.length;
            // Scanning starts at index 1, so a slotID in first position is not read. The name
            // match ignores case.
            for (int j= 1; j < len; j++)
            {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                if(name.equalsIgnoreCase("slotID"))
                {
                    // A value that is not numeric throws NumberFormatException here, before the
                    // superclass call.
                    slotID = Integer.parseInt(value);
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc,inputData,memeryData,user,ipAddress);
    }

    /**
     * Builds the entries for this outcome and writes them; any exception is caught below and stops
     * logging.
     */
    public void writeLog(int neid, SubFunc subfunc,Datainterface inputData, 
            String user,String ipAddress,Datainterface outputData)
    {  
        try
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            // With this code, writeLog returns without writing anything.
            if(errorCode == 1090646019)
            {
                return;
            }
            
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user ID is parsed only when the system is not in single-user status; a user
            // string that is not numeric gives 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try{
                    userID = Integer.parseInt(user);
                } catch (Exception e){
                    userID = 0;
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) 
            {
            	this.operObj = String.valueOf(neid);
            } 
            else 
            {
            	this.operObj = neObj.getNEName();
            }
            
            // Success gives a single entry with result 0.
            if (errorCode == 0) 
            {
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            } 
            else if (errorCode == 2 || errorCode == 1)
            {
                int len = outputData.getBussinessParams().getRowParamsCount();
                for(int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                                                                    .getRowErrors();
                    int size = rowErrors.length;
                    for (int j = 0; j < size; j++) 
                    {
                        loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
                                                                        .getErrorcode()));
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
            
            // Each entry rebuilds the description, so the resource is loaded again for every
            // entry.
            int size = loginfoList.size();
            for(int i = 0; i < size; i++)
            {
            	loginfo = (TELogInfo)(loginfoList.get(i));
            	loginfo.setCmdID(subfunc.getCode());
            	loginfo.setLocation(ipAddress);
            	loginfo.setUserID(userID);
            	loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            	loginfo.setOperateObject(this.operObj);
            	// This call must come before the next line, because operationDescribtion is what
            	// assigns res; swapped, the first getString would throw on a null res, and the
            	// catch would end logging.
            	loginfo.setOperateDesc(operationDescribtion());
            	loginfo.setOperateName(res.getString("add_vlangroup"));
            	TELogMgr.writeLog((TELogInfo)(loginfoList.get(i)));
            }
        } 
        catch (Exception e) 
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        
    }
    
    /**
     * Describes only row 0 of the inherited inputData, as board, port, first VLAN and total VLAN,
     * with labels from res; for example "<board>:<shelf board name>
     * <port>:PORT5,<first>:10,<total>:4".
     */
    private String operationDescribtion()
    {
        StringBuffer operDesc = new StringBuffer();
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        
        String PortName = "";
        int Port = -1;
        String  firstVlan = "";
        String  totalVlan = "";
        
        // A missing port, or the value 65535, leaves Port at -1.
        if(null != rowParams.getParam("port")
                        && 65535 != Integer.parseInt(rowParams.getParam("port").getValue()))
        {
            Port = Integer.parseInt(rowParams.getParam("port").getValue());
        }
        // Ports below 32768 become PORTn, and others become VCTRUNK(n-32768). Port 5 gives PORT5
        // and 32769 gives VCTRUNK1, while the -1 default gives PORT-1.
        if(32768 > Port)
        {
            PortName = "PORT" + Port;
        }
        else
        {
            PortName = "VCTRUNK" + (Port - 32768);
        }
        
        // A missing firstVlan or totalVlan is shown as empty text.
        if(null != rowParams.getParam("firstVlan"))
        {
            firstVlan = rowParams.getParam("firstVlan").getValue();
        }
        
        if(null != rowParams.getParam("totalVlan"))
        {
            totalVlan = rowParams.getParam("totalVlan").getValue();
        }
        
        final String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm" 
                                        + File.separator + "res" + File.separator
                                        + "vlangroup" + File.separator 
                                        + "vlangroupres_"
                                        + TESysManagerBean.getInstance().getlanguage()
                                        + ".ini";
        // The language-specific resource is assigned to the field so that writeLog can read the
        // operation name from it.
        this.res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        
        StringBuffer filePath = new StringBuffer();
        // The NE returned by the configuration data is used without a null check, so an NE unknown
        // there throws, and writeLog's catch ends logging.
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();

        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion)
        .append(File.separator)
        .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip")
        .append(File.separator).append("vlangroupres_")
        .append(TESysManagerBean.getInstance().getlanguage())
        .append(".ini");
        
        // Labels come from res; the board name is looked up from the slot stored by
        // performBussinessProcess.
        operDesc.append(this.res.getString("board"))
        .append(":").append(TEBoardUtil.getShelfBoardName(neid, this.slotID) + " ")
        .append(this.res.getString("port"))
        .append(":").append(PortName + ",")
        .append(this.res.getString("firstVlan"))
        .append(":").append(firstVlan + ",")
        .append(this.res.getString("totalVlan"))
        .append(":").append(totalVlan);
        
        return operDesc.toString();
    }
}
