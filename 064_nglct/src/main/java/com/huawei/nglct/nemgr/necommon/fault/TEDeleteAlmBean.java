/*
 * Deletes alarms on a network element by event serial number and reports the overall and per-row
 * results. performBussinessProcess collects one serial number per input row, calls the element's
 * deleteAlm, and turns each nonzero return code after the first into an error row carrying the
 * element name. An overall message is chosen from the allSuccess and allFailed fields. writeLog
 * records which alarms were requested, and it runs after the response is built.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 描述 : 该类对应一个web服务功能，删除当前告警。<br>
 * 过程 : 根据输入的流水号对告警进行删除操作，并返回删除操作结果以及响应信息给WEB端。<br>
 * 
 */
public class TEDeleteAlmBean implements TENEMgrInterface
{
    /**
     * 操作是否全部成功。
     */
    private boolean allSuccess = true;
    
    /**
     * 操作是否全部失败。
     */
    private boolean allFailed = true;
    /**
     * The returned business params hold only error rows; successful deletions add no rows.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();
        // 设置neid
        int neID = neid;
        Param tmpParam;
        Param[] params;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        // One slot per input row. If a row has several evtSerialNum params, the last one wins, and
        // a row without one leaves 0 in its slot. A non-numeric value throws
        // NumberFormatException.
        int alarmLength = rowParamsArr.length;
        int[] evtSerialNum = new int[alarmLength];
        int len2;
        // 获取所有的流水号
        for (int i = 0; i < len; i++)
        {
            params = rowParamsArr[i].getParam();
            len2 = params.length;
            for (int j = 0; j < len2; j++)
            {
                tmpParam = params[j];
                if (tmpParam.getName().equals("evtSerialNum"))
                {
                    evtSerialNum[i] = Integer.parseInt(tmpParam.getValue());
                }
            }
        }
        
        // 根据流水号删除网元告警
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        int[] retCode = ne.deleteAlm(evtSerialNum);
        
        // 根据首个返回码判断是否全部失败
        if (retCode[0] != 0)
        {
            // Only the first return code can clear allFailed, and codes from index 1 on are the
            // only ones that can clear allSuccess. deleteAlm must return at least one element.
            allFailed = false;
        }
        int len1 =retCode.length;
        for (int i = 1; i < len1; i++)
        {
            if (retCode[i] != 0)
            {
                // For example, codes {0, 0, 5} clear allSuccess and add one error row whose
                // message comes from code 5.
                allSuccess = false;
                RowParams rowParam = new RowParams();
                RowErrors rowErr = new RowErrors();
                Param errParam = new Param();
                errParam.setName("nename");
                errParam.setValue(ne.getNEName());
                
                rowErr.addParam(errParam);
                rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,retCode[i]));
                rowParam.addRowErrors(rowErr);
                rtnBParams.addRowParams(rowParam);
            }
        }
        ErrorMessage bigErr;
        // Overall code 0 is used when allSuccess holds, 2 when allFailed holds, and 1 otherwise.
        // Both flags are instance fields that start true and are never reset in this class, so a
        // false value stays false for later calls on the same instance.
        if(allSuccess)
        {
            bigErr =TEErrorResourceUtil.getErrorMessage(neID,0);
        }
        else if(allFailed)
        {
            bigErr =TEErrorResourceUtil.getErrorMessage(neID,2);
        }
        else
        {
            bigErr =TEErrorResourceUtil.getErrorMessage(neID,1);
        }
        rtnDatainterface.setBussinessParams(rtnBParams);
        rtnDatainterface.setErrorMessage(bigErr);
        if (isNeedOperationlog())
        {
            // isNeedOperationlog returns true, so every call is logged.
            this.writeLog(neid, subFunc, inputData, user, ipAddress, rtnDatainterface);
        }
        return rtnDatainterface;
    }
    
    /**
     * The log description is built lazily from the input rows, so it reflects the request rather
     * than the deletion results.
     */
    public void writeLog(final int neid, SubFunc subfunc, final Datainterface inputData, String user,
        String ipAddress, Datainterface outputData)
    {
        final int dneid = neid;
        final Datainterface  sinputData = inputData;
        TEWriteLogCommonImpl wIChimpl = new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                StringBuffer filePath = new StringBuffer(33);
                filePath.append("necommon").append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append(
                    "stringsource_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
                TEResourceUtil res = TEGetFilePath.getResource(dneid, filePath);
                StringBuffer strBuf = new StringBuffer();
                
                String alarm = res.getString("alarm");
                String num = res.getString("evtSerialNum");
                Param tmpParam;
                Param[] params;
                RowParams[] rowParamsArr = sinputData.getBussinessParams().getRowParams();
                
                int len = rowParamsArr.length;
                int len2;
                
                for (int i = 0; i < len; i++)
                {
                    params = rowParamsArr[i].getParam();
                    
                    len2 = params.length;
                    
                    for (int j = 0; j < len2; j++)
                    {
                        tmpParam = params[j];
                        
                        if (tmpParam.getName().equals("alarmName"))
                        {
                            // The labels come from the resource file, and the parts are appended
                            // in parameter order. A row with alarmName X and evtSerialNum 12
                            // yields "<alarm label>X,<serial label>12", followed by a space.
                            strBuf.append(alarm).append(tmpParam.getValue()).append(',');
                        }
                        else if (tmpParam.getName().equals("evtSerialNum"))
                        {
                            strBuf.append(num).append(tmpParam.getValue());
                        }
                    }
                    strBuf.append(' ');
                }
                
                return strBuf.toString();
            }
            
        };
        wIChimpl.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Fixed at true, so writeLog always runs.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
