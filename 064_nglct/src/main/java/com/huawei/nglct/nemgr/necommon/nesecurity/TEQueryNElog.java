/*
 * Answers a security-log query for one network element. When cached data whose error code is "0"
 * is passed in, that data is returned directly. It is sorted by the page parameters first, unless
 * one of them has the value "neName". Otherwise a single query command is sent, and isNewOCP picks
 * its variant from the element's type, its version and a special attribute. On a zero transport
 * code, handleReturnData turns each operation output into a row of named params and sets the
 * overall error message, stopping at the first non-zero fault code. The result may also be written
 * to the operation log.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TESplitPageBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TEQueryNElog extends TENEExplorerBean
{
    /**
     * Timeout handed to sendCommand together with the single query operation.
     */
    private static final int TIME_OUT = 60;
    private static final String SUCCESSCODE="0";
    
    /**
     * Read at the end of handleReturnData to pick the overall error code 0, 2 or 1. Because they
     * are instance fields, they are not reset between calls on the same object.
     */
    private boolean allSuccess = true;
    private boolean allFail = true;
    
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memoryData, String user,
            String ipAddress)
    {
        this.neid = neID;
        this.subfunc = subFunc;
        // The cache path needs memoryData to carry a non-null error message, since its code is
        // read before anything else.
        if (memoryData != null
                && SUCCESSCODE.equals(memoryData.getErrorMessage().getErrorcode()))
        {
            int size =inputData.getPageParams().getParamCount();
            for (int i =0 ; i < size;i++)
            {
                // A page parameter whose value is "neName" returns the cached data unsorted. Any
                // other set of page params is passed to sortData before memoryData is returned.
                if (inputData.getPageParams().getParam(i).getValue().equals("neName"))
                {
                    return memoryData;
                }
            }
            TESplitPageBean.sortData(memoryData, subFunc, inputData.getPageParams());
            return memoryData;

        }
    
        Datainterface speDataInterface = new Datainterface();
        try
        {
            boolean bIsNewOsp = isNewOCP(neID);
            
            // The list holds exactly one operation, and handleReturnData reads only index 0 of it.
            List<Operation> operationList = new ArrayList<Operation>();
            String seculogCMD = "";
            if (bIsNewOsp)
            {
                seculogCMD = "NSCMD_SM_QUERY_SECULOG_NEW_V01";
    	    }
            else
            {
                seculogCMD = "NSCMD_SM_QUERY_SECULOG_V01";
            }   
            
            Operation operation = TECreateObjectFactory.getOperation(neid,
                    seculogCMD);
            operationList.add(operation);
            // After this call handleReturnData reads the outputs from the same Operation objects,
            // so the list sent here must be the one passed on.
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                    neID, operationList, TIME_OUT);
            
            // A non-zero transport code yields only an error message, with no rows.
            if (result.retCode != 0)
            {
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                        result.retCode));
            } else
            {
                speDataInterface = handleReturnData(operationList, neID);
            }

            // The log is written for both the error result and the row result.
            if (isNeedOperationlog())
            {
                writeLog(neID, subFunc, inputData, user, ipAddress,
                        speDataInterface );
            }
        }
        catch (Exception e)
        {
            // Any exception, including a parse failure in handleReturnData, replaces the error
            // message with one fixed code.
            speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    1090650120));
        }
        return speDataInterface;
    }
    
    private Datainterface handleReturnData(List<Operation> operationList, int neID)
    {
        TimeZoneDateBean timezonebean = 
                TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID);
        // With a language value L, this resolves to necommon/res/nesecurity/nesecurityres_L.ini.
        // The flag text is read from that file.
        String PAKAGE_PATH = "necommon" + File.separator + "res"
                + File.separator
                + "nesecurity" + File.separator
                + "nesecurityres_"
                + TESysManagerBean.getInstance().getlanguage()
                + ".ini";
        
        Datainterface speDataInterface = new Datainterface();
        Operation operation = null;
        operation = operationList.get(0);
        // Special strings in the operation are handled before its outputs are read.
        TEDataConverter.handleSpecialStr(operation);
        Output[] outputArr = operation.getOutput();
        Output output = null;
        BussinessParams businessParam = new BussinessParams();
        RowParams rtnRowParams = null;
        Param tempParam = null;
        int len = outputArr.length;

        for (int j = 0; j < len; j++)
        {
            output = outputArr[j];
            rtnRowParams = new RowParams();
            
            // Only the first fault of each output is checked. A non-numeric code throws, and the
            // caller catches it. Either error branch returns without business params, so rows
            // built from earlier outputs are discarded.
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if(retCode == 37926){
            	speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
            	return speDataInterface;
            } else if(retCode != 0){
                speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, retCode));
                return speDataInterface;
            } else {
            	allFail = false;
            }
            Part[] partArr = output.getPart();
            Part part = null;
            tempParam = new Param();
            tempParam.setName("neName");
            // Every row starts with the element's name. The cache path in performBussinessProcess
            // checks for this same "neName" value.
            tempParam.setValue(TENEListMgr.getInstance().getNE(neID).getNEName());
            rtnRowParams.addParam(tempParam);
            
            int len2 = partArr.length;
            for (int k = 0; k < len2; k++)
            {
                part = partArr[k];
                String name = part.getName();
                String value = part.getValue();
                // Parts with an unknown name or a null value add nothing to the row.
                if(name.equals("eventname") && value!=null)
                {
                    tempParam = new Param();
                    tempParam.setName(name);
                    tempParam.setValue(value);
                    rtnRowParams.addParam(tempParam);
                }
                else if(name.equals("username") && value!=null)
                {
                    tempParam = new Param();
                    tempParam.setName(name);
                    // The user name is cut at the first NUL character, then trimmed and escaped.
                    // For example, "admin\0\0" becomes "admin".
                    int leng = value.length();
		            for (int m = 0; m < leng; m++)
		            { 
		                char temp = value.charAt(m); 
		                if (temp == 0)
		                {
		                    value = value.substring(0,m);
		                    break;
		                }
		            }
                    tempParam.setValue(EscapeUnescape.escape(value.trim()));
                    rtnRowParams.addParam(tempParam);
                }
                else if (name.equals("time")&& value!=null)
                {
                    // The raw value is parsed into a Calendar and formatted back with the
                    // time-zone instance taken at the start. The field neid equals neID here
                    // because performBussinessProcess sets it first.
                    Calendar startTime = TETimeTocalizationSwitchBean
                            .getTimeZoneDateInstance(neid).byteStrToCalendar(
                                    value);
                    tempParam = new Param();
                    tempParam.setName(name);
                    tempParam.setValue(timezonebean.calendarToTime(startTime));                   
                    rtnRowParams.addParam(tempParam);
                }
                else if (name.equals("resname")&& value!=null)
                {
                    tempParam = new Param();
                    tempParam.setName(name);
                    tempParam.setValue(value);
                    rtnRowParams.addParam(tempParam);
                }
                else if (name.equals("flag")&& value!=null)
                {
                	// Flag mapping: "70" becomes the "fail" text, "0" becomes empty, any other
                	// non-empty value becomes the "success" text, and an empty value stays empty.
                	if(!value.equals(""))
                	{
	                	if (value.equals("70"))
	                	{
	                		value =TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("fail");
	                	}
	                	else if (value.equals("0"))
	                	{
	                		value = "";
	                	}
	                	else
	                	{
	                	    value = TEGetFilePath.getResource(neID, PAKAGE_PATH).getString("success");
	                	}
                	}
	                tempParam = new Param();
	                tempParam.setName(name);
	                tempParam.setValue(value);                   
	                rtnRowParams.addParam(tempParam);
                }
            }
            businessParam.addRowParams(rtnRowParams);
        }
        speDataInterface.setBussinessParams(businessParam);
        // Success is tested first, and error code 2 is used only when allFail is still true.
        if(allSuccess)
        {
        	speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        }
        else if(allFail)
        {
        	speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 2));
        }
        else
        {
        	speDataInterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1));
        }
        return speDataInterface;
    }

    /**
     * Returns false, selecting the old command, for specific type and version combinations.
     * Otherwise it returns true unless the element supports the old-OSP attribute.
     */
    private boolean isNewOCP(int neID)
    {
        TENE ne    = TENEListMgr.getInstance().getNE(neID);
    	// The displayed version string is converted to an int so that it can be compared with the
    	// numeric bounds below.
    	int ulVersion =  TEConvertUtil.convertVerStrToInt(ne.getShowNEVersion());
    	int neType = ne.getNEType();

        // For type 62, any version outside the closed window 87949578 to 88014847 uses the old
        // command.
        if ((62 == neType) && ((ulVersion < 87949578) || (ulVersion > 88014847)))
        {
            return false;
        }

		//5.52版本处理：以下版本区间内使用旧命令
		if ((52 ==neType) || (67 ==neType))
		{
			if ( (ulVersion < TEConvertUtil.neVersion(5,52,4,20))&&(ulVersion>=TEConvertUtil.neVersion(5,52,3,20)) )
			{
				return false;
			}
			if ( (ulVersion < TEConvertUtil.neVersion(5,52,3,19))&&(ulVersion>=TEConvertUtil.neVersion(5,52,1,10)) )
			{ 
				return false;
			}
		}

		//5.51版本处理：以下版本区间内使用旧命令
		if ((51 == neType) || (68 == neType) || (79 == neType))
		{
			// The same two half-open windows as above, applied to the 5.51 line for types 51, 68
			// and 79.
			if ((ulVersion < TEConvertUtil.neVersion(5,51,4,20))&&(ulVersion>=TEConvertUtil.neVersion(5,51,3,20)) )
			{
				return false;
			}
			if ( (ulVersion < TEConvertUtil.neVersion(5,51,3,19))&&(ulVersion>=TEConvertUtil.neVersion(5,51,1,10)) )
			{ 
				return false;
			}
		}

        // All remaining cases use the new command unless the element reports the
        // NELOG_ATTR_IS_OLDOSP attribute under TE_FUN_NELOGCTRL.
        return !TESpecialAttrMgr.getInstance().isNESupport(neID,
                                                           "TE_FUN_NELOGCTRL",
                                                           "NELOG_ATTR_IS_OLDOSP");

    }
  
}
