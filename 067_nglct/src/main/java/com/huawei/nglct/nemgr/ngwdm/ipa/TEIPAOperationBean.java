/*
 * Shared base for the IPA beans that writes one operation-log entry per input row. writeLog loads
 * a language-specific resource file into the res field, builds a description for each row, and
 * decides each row's result from the overall error code and the per-row errors in outputData. All
 * entries are written only after every row has been built. getDetailDes reads res, so it needs
 * writeLog to have loaded the resource first.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEIPAOperationBean extends TENEExplorerBean
{
    /**
     * Set by writeLog on each call; must not be null when getDetailDes runs.
     */
    private TEResourceUtil res = null;
    
    /**
     * Set boot relay time id
     */
    private static final int SET_BOOT_RELAY_TIME_FUNC = 10038;
    
    @Override
    public void writeLog(final int neid, final SubFunc subfunc,
        final Datainterface inputData, final String user,
        final String ipAddress, final Datainterface outputData)
    {
        try
        {
            // Overall outcome: 0 marks every row successful, 1 or 2 means per-row errors must be
            // searched, and any other value marks every row failed with that code.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());

            StringBuffer filePath = new StringBuffer();
            // Path layout: ngwdm, separator, RESOURCE_PROFILE_PATH, ipa, separator, then
            // ipamgrres_ followed by the current language and .ini.
            filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ipa")
                .append(File.separator)
                .append("ipamgrres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

            res = TEGetFilePath.getResource(neid, filePath);

            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            int userID = 0;
            // The user id is parsed only outside single-user status; a non-numeric user gives 0,
            // as does single status.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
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
            // If the NE is not in the list, its numeric id is logged as the operated object
            // instead of its name.
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            // Declared outside the loop; delay-time rows leave it unchanged.
            int ipaID = 0;
            for (int index = 0; index < inputData.getBussinessParams()
                .getRowParamsCount(); index++ )
            {
                loginfo = new TELogInfo();
                boolean isSucc = true;
                boolean isDelayTime = SET_BOOT_RELAY_TIME_FUNC == subfunc.getCode()
                    || 2107190 == subfunc.getCode();
                if (isDelayTime)
                {
                    StringBuffer detailDes = new StringBuffer();
                    String relayTime = Datainterface.getParam(
                        inputData.getBussinessParams().getRowParams(index).getParam(),
                        "delayTimes").getValue();
                    // The row's delayTimes value is logged behind the localized ID_Delay_Time
                    // label.
                    detailDes.append(res.getString("ID_Delay_Time"))
                        .append(":")
                        .append(relayTime);
                    loginfo.setOperateDesc(detailDes.toString());
                }
                else
                {
                	// Only these rows carry an ipaID for the row-error match below; delay-time
                	// rows match any row error instead.
                	ipaID = Integer.parseInt(Datainterface.getParam(
                        inputData.getBussinessParams().getRowParams(index).getParam(),
                        "ipaID").getValue());
                    loginfo.setOperateDesc(getDetailDes(ipaID));
                }

                if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(0);

                    loginfo.setErrInfo(
                        TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 2 || errorCode == 1)
                {
                    // Searches every output row's errors for one belonging to this input row.
                    // Example: inputs with ipaID 1 and 2 and a single row error for ipaID 2 give
                    // success for 1, and for 2 a failure with that error's code and info.
                    int len = outputData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams()
                            .getRowParams(i)
                            .getRowErrors();
                        boolean flag = false;
                        int j = 0;
                        for (int size = rowErrors.length; j < size; j++)
                        {
                        	// Delay-time rows take the first row error found in any output row,
                        	// since they carry no ipaID to match.
                        	if (isDelayTime
                        	    || rowErrors[j].getParam("ipaID").getValue().equals(ipaID + ""))
                        	{
                        		loginfo.setResult(2);
	                        	loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
	                            .getErrorcode()));
	
	                            loginfo.setErrInfo(rowErrors[j].getErrorMessage()
	                                .getErrorinfo());
	
	                            flag = true;
	                            break;
                        	}
                        }

                        if (flag)
                        {
                            isSucc = false;
                            // The first match ends the search; later errors for the same IPA are
                            // ignored.
                            break;
                        }
                    }

                    // No matching error means this row succeeded even though the overall code was
                    // 1 or 2.
                    if (isSucc)
                    {
                        loginfo.setResult(0);
                        loginfo.setErrCode(0);

                        loginfo.setErrInfo(
                            TEErrorResourceUtil.getErrCodeResWithDot(0));
                    }
                }
                else
                {
                    // For other codes, each entry fails with the overall code.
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

                loginfoList.add(loginfo);
            }

            // Entries are written only after all rows are built, so an exception part-way writes
            // none and is only logged.
            for (int i = 0, size = loginfoList.size(); i < size; i++ )
            {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }

    /**
     * Get detail description.
     * 
     * @param ipaID
     *            ipa id
     * @return Detailed description
     */
    public String getDetailDes(final int ipaID)
    {
        StringBuffer detailDes = new StringBuffer();

        // Example: ipaID 5 gives the localized PGID_RES label, a colon and 5.
        detailDes.append(res.getString("PGID_RES")).append(":").append(ipaID);

        return detailDes.toString();
    }
}
