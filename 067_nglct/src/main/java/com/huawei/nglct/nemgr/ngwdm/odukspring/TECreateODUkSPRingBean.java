/*
 * Creates an ODUk SPRing protection group and logs the result. getOperation converts the input
 * rows to NE commands, appends a configuration verify command and keeps the requested groupId in a
 * field. handleMessage and writeLog read that field later, so getOperation must run first on the
 * same instance. handleMessage turns a failed verify into the output's error message and, on
 * return code 0 or 1, adds a row reporting the group ID. writeLog builds a readable log entry from
 * the input rows and the output error state.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TECreateODUkSPRingBean extends TENEExplorerBean{

    /**
     * Range searched by getProtectionGroupID for a free group ID.
     */
    private static final int PROTECTION_GROUPID_MIN = 1;
    private static final int PROTECTION_GROUPID_MAX = 65535;

    /**
     * Language and resource path are fixed once at class load.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator +
        "odukspring" + File.separator + "odukspringres_" + LANGUAGE + ".ini";
    private TEResourceUtil res = null;
    /**
     * Set by getOperation from the first input row and reused by handleMessage and writeLog.
     */
    private int groupId = 0;

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        try{
        // Any failure here, such as a missing or non-numeric groupId, is logged and null is
        // returned instead of an operation list.
        groupId = Integer.valueOf(inputData.getBussinessParams().getRowParams()[0].getParam("groupId").getValue());
        operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            // The verify command goes last, which handleMessage relies on when it scans from the
            // end.
            operationList.add(TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_VERIFY"));
            return operationList;
        }catch (Exception e){
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        try
        {
            int result = 0;
            Operation operation ;
            // Scanning from the end finds the appended verify command first and keeps indexes
            // valid when an entry is removed. A failed verify is removed so it is not converted,
            // and its code replaces the error message. A verify with code 0 stays in the list.
            for(int i=operationList.size()-1;i>=0;i--){
                operation = (Operation)operationList.get(i);
                if(operation.getName().equals("NSCMD_CFG_VERIFY"))
                {//额外添加的命令 获取异常码
                    Output output = operation.getOutput(0);
                    int errorCode = Integer.parseInt(output.getFault(0).getCode());
                    if(errorCode !=  0){
                        operationList.remove(i);
                        result = errorCode;
                        break;
                    }
                }
            }
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
            if(result != 0){
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            // Codes 0 and 1 both get the groupId row appended; for example, group ID 7 is reported
            // back as groupId=7.
            int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            if( 0 == retCode || 1 == retCode){
                RowParams rowParams = new RowParams();
                rowParams.addParam(new Param("groupId",String.valueOf(groupId)));
                outputData.getBussinessParams().addRowParams(rowParams);
            }
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("Exception in calling sendVerify method:", e);
        }
    }

    /**
     * Finds the lowest free protection group ID. It queries all groups with groupId 0, collects
     * the IDs from fault-free outputs and returns the first value from 1 upward not among them;
     * for example, used {1,2,4} gives 3. A failed query or no used IDs gives 1. The shared
     * operationList field is replaced by this single query, whose outputs are read back from that
     * list after sendMessage.
     */
    private int getProtectionGroupID()
    {
        int protectionGroupID = PROTECTION_GROUPID_MIN;
        List usedGroupIdList = new ArrayList();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_ODUSP_PROTPARA");
        Input input = operation.getInput();
        input.setPartValue("groupId", "0");
        operationList = new ArrayList();
        operationList.add(operation);

        int result = sendMessage(neid);
        if (0 == result)
        {
            operation = (Operation)operationList.get(0);
            int m = operation.getOutputCount();
            for(int i=0;i<m;i++)
            {
                Output output =operation.getOutput(i);
                if(output.getFault(0).getCode().equals("0"))
                {
                    Integer groupId =
                            Integer.valueOf(output.getPartValue("groupId"));
                    usedGroupIdList.add(groupId);
                }
            }
        }
        if (usedGroupIdList.size() > 0)
        {
            for (; protectionGroupID <= PROTECTION_GROUPID_MAX; protectionGroupID++)
            {
                if(!usedGroupIdList.contains (new Integer(protectionGroupID)))
                {
                    return protectionGroupID;
                }
            }
        }
        return protectionGroupID;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData)
    {
        try
        {
            // The resource is kept in the res field and supplies every label below.
            res = TEGetFilePath.getResource(neid,ODUK_SPRING_RES);
            TELogInfo logDetail = new TELogInfo();
            int userid = 0;
            // The user ID is parsed from user only outside single-user status, and falls back to 0
            // when the text is not a number.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userid = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userid = 0;
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // Falls back to the numeric NE ID as the log object when the NE is not in the list.
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            logDetail.setCmdID(subfunc.getCode());
            logDetail.setLocation(ipAddress);
            logDetail.setUserID(userid);
            logDetail.setUserName(TESysManagerBean.getInstance().getSysUser());
            String operateName = subfunc.getSubFuncDes(neid);
            logDetail.setOperateName(operateName);
            logDetail.setOperateObject(operObj);

            StringBuffer sb = new StringBuffer();
            // Starts with the group ID saved by getOperation and the protection level from row 0.
            // Row 0 carries no path, so the loop below starts at row 1.
            sb.append(res.getString("protection_group_id")).append(groupId).append(",");
            RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
            int level = Integer.parseInt(rowParams.getParam("protectionType").
                    getValue());
            sb.append(res.getString("protection_group_level")).append(TEODUkSPRingUtil.
                    getProtectionType(level, res)).append(",");
            int rowCount = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 1;i < rowCount;i++)
            {
                rowParams = inputData.getBussinessParams().getRowParams(i);
                String pathMapped = rowParams.getParam("pathMapped").
                        getValue();
                int proUnit = Integer.parseInt(rowParams.getParam("protectionUnit").getValue());
                String unit = "";
                // Units 1 to 4 map to west work, west protection, east work and east protection
                // labels; any other value adds the path with no label.
                switch (proUnit)
                {
                    case 1:
                        unit = res.getString("west_work_unit");
                        break;
                    case 2:
                        unit = res.getString("west_protection_unit");
                        break;
                    case 3:
                        unit = res.getString("east_work_unit");
                        break;
                    case 4:
                        unit = res.getString("east_protection_unit");
                        break;
                    default:
                        break;
                }
                sb.append(unit).append(pathMapped).append(",");
            }
            // Every part ends with a comma and the last one is cut, giving for example "id-label
            // 7,level-label X,west-work-label P1".
            logDetail.setOperateDesc(sb.substring(0,sb.length() - 1));

            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // Only code 0 is logged as success; every other code gets result 2.
            if (0 == errorCode)
            {
                logDetail.setResult(0);
                logDetail.setErrCode(0);
                logDetail.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            else
            {
                logDetail.setResult(2);
                // For codes 1 and 2 the details come from row 0's row errors. Each error
                // overwrites the previous one, so the entry keeps the last; with no row errors, no
                // code or text is set.
                if((1 ==errorCode) || (2 ==errorCode ))
                {
                    rowParams = outputData.getBussinessParams().getRowParams(0);
                    int errorCount = rowParams.getRowErrorsCount();
                    RowErrors rowErrors;
                    for (int j = 0; j < errorCount; j++)
                    {
                        rowErrors = rowParams.getRowErrors(j);
                        logDetail.setErrCode(Integer.parseInt(
                                rowErrors.getErrorMessage().getErrorcode()));
                        logDetail.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                    }
                }else
                {
                    logDetail.setResult(2);
                    logDetail.setErrCode(errorCode);
                    logDetail.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
            }
            TELogMgr.writeLog(logDetail);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
}
