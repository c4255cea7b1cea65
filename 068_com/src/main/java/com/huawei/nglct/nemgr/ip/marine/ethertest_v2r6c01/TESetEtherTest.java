/*
 * Prepares and logs an Ethernet test setting on a network element. performBussinessProcess picks
 * the device commands from the board type in the first input row, then builds one pending log
 * entry per input row through initInforNeedLog and getOperObjStr, and passes control to the
 * inherited processing. writeLog later fills those pending entries with user, command and result
 * data taken from the output and writes them. The pending list and the inherited neid field link
 * the two calls, so performBussinessProcess must run before writeLog on the same instance.
 */
package com.huawei.nglct.nemgr.ip.marine.ethertest_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 设置以太网测试的bean类。
 * 
 */
public class TESetEtherTest extends TENEExplorerBean
{
    /**
     * Pending TELogInfo entries, one per input row, with only the operate description set;
     * writeLog completes and writes them. Nothing in this class empties the list, so it
     * accumulates across calls on one instance.
     */
    private ArrayList logInfoList = new ArrayList();
    /**
     * Static, so it is shared by all instances and loaded only once, on the first initInforNeedLog
     * call, with the neid and language in force at that moment.
     */
    private static TEResourceUtil res = null;
    /**
     * Relative path of the Ethernet test resource file; it is appended to only while res is still
     * null.
     */
    private StringBuffer filePath = new StringBuffer();

    /**
     * Board type codes, compared as strings both with the boardType parameter and with the board
     * type read from configuration data.
     */
    private static final String BOARD_L4G = "927";
    private static final String BOARD_N3EAS2 = "2217";

    /**
     * neid is stored first because initInforNeedLog and getOperObjStr read it. Only row 0's
     * boardType decides the commands; later rows do not change them.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData,
    		Datainterface memeryData, String user, String ipAddress)
    {
    	this.neid = neid;
        Param boardTypeParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "boardType");
        QxMapping qxMapping = new QxMapping();
        // Earlier mappings are removed so that only the commands added below are sent.
        subFunc.clearQxMapping();
        // IP boards get one command; other boards get the GFP attribute command followed by the
        // GFP response command, queued in that order.
        if (isIPBoard(boardTypeParam.getValue()))
        {
        	qxMapping.setContent("NSCMD_ETHN_SET_TESTEN");
            subFunc.addQxMapping(qxMapping);
        }
        else
        {
        	qxMapping.setContent("NSCMD_CFG_SET_GFPATTRIBUTE");
            subFunc.addQxMapping(qxMapping);
            // A new mapping object carries the second command.
            qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_CFG_SET_GFPRESPONSE");
            subFunc.addQxMapping(qxMapping);
        }
        // Log descriptions are built from the input rows before the superclass call runs.
        initInforNeedLog(inputData);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * True only for the codes "927", "1557" and "2217"; for example 2217 gives true and 900 gives
     * false. A null value fails the first check quietly but throws NullPointerException at
     * value.equals.
     */
    private boolean isIPBoard(String value)
    {
        if (BOARD_L4G.equals(value) || value.equals("1557"))
        {
            return true;
        }
        else if (BOARD_N3EAS2.equals(value))
        {
            return true;
        }
        return false;
    }
    /**
     * Builds the text "object:details" for each input row and stores it as a new TELogInfo in
     * logInfoList.
     */
    private void initInforNeedLog (Datainterface inputData)
    {
    	BussinessParams bparams = inputData.getBussinessParams();
    	RowParams row = null;
    	TENE neObj;
    	String operObj;
    	String detailDes;
    	String paramName;
    	String paramValue;
    	int size;
    	if(res==null)
        {
    		filePath.append("ip").append(File.separator).append("ngwdm")
        			.append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ethernettest_")
        			.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            res = TEGetFilePath.getResource(neid, filePath);
         }
    	neObj = TENEListMgr.getInstance().getNE(neid);
    	int len = bparams.getRowParamsCount();
    	// Each row yields exactly one log entry, even when it has none of the described
    	// parameters.
    	for (int i = 0; i<len; i++)
    	{
    		 row = bparams.getRowParams(i);
    		 operObj = getOperObjStr(neObj,row);
    		 detailDes="";
    		 paramName = "";
    		 paramValue= "";
    		 size = row.getParamCount();
    		 for (int j=0;j<size; j++)
    		 {
    			 paramName = row.getParam(j).getName();
    			 paramValue = row.getParam(j).getValue();
    			 // sendMode and sendDirection are written as label:text, with the text looked up
    			 // under the key name_value; sendMode with value 1, for example, looks up
    			 // "sendMode_1". Each such pair ends with a comma.
    			 if("sendMode".equals(paramName) || "sendDirection".equals(paramName))
    			 {
    				 detailDes=detailDes+res.getString(paramName)+":"+res.getString(paramName+"_"+paramValue)+",";
    			 }
    			 else if ("testFrameNum".equals(paramName))
    			 {
    				 detailDes=detailDes+res.getString(paramName)+":"+paramValue;
    			 }
    		 }
    		 TELogInfo loginfo = new TELogInfo();
    		 loginfo.setOperateDesc(operObj+":"+detailDes);
    		 logInfoList.add(loginfo);
    	}
    }
    /**
     * The board type used here comes from the configuration data for the row's slot, not from the
     * boardType parameter. A slotid or portid that is not numeric throws NumberFormatException.
     */
    private String getOperObjStr(TENE neObj, RowParams rowparams)
    {
    	String operObj ="";
    	 TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
    	 String slotid = rowparams.getParam("slotid").getValue();
    	 String port = rowparams.getParam("portid").getValue();
    	 int boardType = configurDataMgr.getBoard(neid,Integer.parseInt(slotid)).getBoardType();
    	 String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
    	 // IP boards give slot-board-VCTRUNKn; for example slotid 3 and portid 32770 give
    	 // "3-<board name>-VCTRUNK2".
    	 if(isIPBoard(boardType+""))
    	 {
    		 operObj +=slotid+"-"+boardName+"-"+this.getVctrunk(port);
    	 }
    	 else
    	 {
    		 // Other boards give slot-board-portName-pathid, with the port name taken from the
    		 // configuration data.
    		 String portName = TEConfigurationDataMgr.getInstance()
                     .getPortName(neid, Integer.parseInt(slotid),boardType,Integer.parseInt(port));
    		 String pathid = rowparams.getParam("pathid").getValue();
    		 operObj +=slotid+"-"+boardName+"-"+portName+"-"+pathid; 
    	 }
    	 return operObj;
    	 
    }
  /**
   * Subtracts 32768 from the port number: 32768 gives VCTRUNK0 and 32769 gives VCTRUNK1, while a
   * smaller port gives a negative index.
   */
  private String getVctrunk(String port)
  {
	  int portNO = Integer.parseInt(port);
      return "VCTRUNK" + (portNO - 32768);
  }
   /**
    * Completes every pending entry with the shared fields and writes it. Any exception is caught
    * and logged, so a failure while logging does not reach the caller.
    */
   public void writeLog(int neid, SubFunc subfunc,Datainterface inputData, String user,String ipAddress,Datainterface outputData)
    {
    	try
        {
        	int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            TELogInfo logInfo = null;
            int userID = 0;
            // The user ID is parsed only when the system is not in single-user status; a user
            // string that is not numeric becomes 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try{
                    userID = Integer.parseInt(user);
                } catch (Exception e){
                    userID = 0;
                }
            }
             // The operate object is the NE name, or neid as text when the NE is unknown; the
             // per-row object text from getOperObjStr already sits in the operate description.
             TENE neObject = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if( null == neObject)
            {
                operObj = String.valueOf(neid);
            }else{
                operObj = neObject.getNEName();
            }

            // For codes other than 1 and 2, code 0 is logged as result 0, and any other code as
            // result 2 with the code kept. Code 5, for example, gives result 2 and error code 5.
            if (errorCode != 2 && errorCode != 1)
            {
                int size = logInfoList.size();
                for (int i = 0; i < size; i++)
                {    
                	    logInfo = (TELogInfo)(logInfoList.get(i));
                        logInfo.setCmdID(subfunc.getCode());
                        logInfo.setLocation(ipAddress);
                        logInfo.setUserID(userID);
                        logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                        logInfo.setOperateName(subfunc.getSubFuncDes(neid));
                        logInfo.setOperateObject(operObj);
                        if(errorCode != 0)
                        {
                            logInfo.setResult(2);
                        }
                        else
                        {
                            logInfo.setResult(errorCode);
                        }
                        logInfo.setErrCode(errorCode);
                        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                        TELogMgr.writeLog(logInfo);
                }
            }
            else
            {
                // Codes 1 and 2 are recorded as full success: result 0, error code 0, and the
                // error text for code 0.
                int size = logInfoList.size();
                for (int i = 0; i < size; i++)
                {
                	logInfo = (TELogInfo)(logInfoList.get(i));
                    logInfo.setCmdID(subfunc.getCode());
                    logInfo.setLocation(ipAddress);
                    logInfo.setUserID(userID);
                    logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    logInfo.setOperateName(subfunc.getSubFuncDes(neid));
                    logInfo.setOperateObject(operObj);
                    errorCode=0;
                    logInfo.setResult(errorCode);
                    logInfo.setErrCode(errorCode);
                    logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    TELogMgr.writeLog(logInfo);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, such as an error code that is not numeric, ends logging here, and
            // entries not yet written stay unwritten.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
      
}
