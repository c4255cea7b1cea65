/*
 * Supplies the PTN delete step for line protection groups: the inherited command list without
 * verify commands, a log line describing each deleted group, the error code for a given group, and
 * a list of return codes to filter. getDetailStr loads the language resource into res and COMMA
 * before its helpers read them. getOperResult pairs errors to rows by groupID.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 *                           线路保护组删除的PTN实现
 */
public class TELineMspDel extends TENEExplorerBean
{

    /**
     * 需要过滤掉的返回码
     */
    private static final int NOT_EXIST_ERROR = 38688;

    /**
     * Set by getDetailStr and read by getLogInfoWithOneParam, so it is null until a detail string
     * has been built.
     */
    private TEResourceUtil res = null;

    private String COMMA = null;

    /**
     * 获取详细日志信息
     * @param rowparams 每组的参数列表
     * @return String 拼接好的字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("logicsys").append(File.separator).append(
                "linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // Must happen before the helpers below, which read res and COMMA from the fields.
        res = TEGetFilePath.getResource(neid, filePath);
        COMMA = res.getString("COMMA");

        Param[] params = rowparams.getParam();
        StringBuffer detailStr = new StringBuffer();

        // Fields are labelled from the resource. Passing true shows the text stored under the
        // label key plus the value; for example, SWITCH_MODE with 0 reads SWITCH_MODE0. A missing
        // parameter adds nothing.
        detailStr.append(getLogInfoWithOneParam("Line_MSP_ID", Datainterface.getParam(params, "groupID"), false));
        detailStr.append(getLogInfoWithOneParam("LINEMSP_PROTECTTYPE", Datainterface.getParam(params, "protectionType"), true));
        detailStr.append(getLogInfoWithOneParam("SWITCH_MODE", Datainterface.getParam(params, "switchMode"), true));
        detailStr.append(getLogInfoWithOneParam("RECOVER_MODE", Datainterface.getParam(params, "revertiveMode"), true));
        detailStr.append(getLogInfoWithOneParam("RECOVER_TIME", Datainterface.getParam(params, "revertiveTime"), false));
        detailStr.append(getLogInfoWithOneParam("SD_ENABLE", Datainterface.getParam(params, "sdEnable"), true));
        detailStr.append(getLogInfoWithOneParam("PROTOCOL_TYPE", Datainterface.getParam(params, "protocolType"), true));
        detailStr.append(getLogInfoWithOneParam("AINDICATION", Datainterface.getParam(params, "switchTag"), true));
        detailStr.append(getLogInfoWithOneParam("INDICATION", Datainterface.getParam(params, "switchIndication"), true));
        detailStr.append(getLogInfoWithOneParam("activationStatus", Datainterface.getParam(params, "activationStatus"), true));
        // The work and protection ports come last, the protection port with no trailing separator.
        detailStr.append(res.getString("WORK_UNIT")).append(getWorkUnit(params)).append(COMMA);
        detailStr.append(res.getString("PROTECT_UNIT")).append(getProtectUnit(params));
        return detailStr.toString();
    }

    /**
     *
     * /单个参数需要拼接的日志信息
     * @param paramResName 
     * @param param 
     * @param isNeedSpell 
     * @return String 
     */
    private String getLogInfoWithOneParam(String paramResName, Param param, boolean isNeedSpell)
    {
        StringBuffer strBuffer = new StringBuffer();
        // A null param returns an empty string, so the field is omitted from the log.
        if (param == null)
        {
            return "";
        }
        if (isNeedSpell)
        {
            strBuffer.append(res.getString(paramResName)).append(res.getString(paramResName + param.getValue())).append(
                    COMMA);
        }
        else
        {
            strBuffer.append(res.getString(paramResName)).append(param.getValue()).append(COMMA);
        }
        return strBuffer.toString();
    }

    /**
     *
     * /获取保护端口字符串
     * @param params 参数列表
     * @return String 
     */
    private String getProtectUnit(Param[] params)
    {
        // Builds the protection port from the P-prefixed values, each of which must parse as an
        // int, and names it through the inherited neid.
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        int psubslotid = Integer.parseInt(Datainterface.getParam(params, "Psubslotid").getValue());

        return TEConfigurationDataMgr.getInstance().getSimplePortName(neid, pSlotid, psubslotid, pPort);
    }

    /**
     *
     * /获取工作端口字符串
     * @param params 参数列表
     * @return String 
     */
    private String getWorkUnit(Param[] params)
    {
        // The work port comes from slotid, port and subslotid, parsed the same way.
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int wsubslotid = Integer.parseInt(Datainterface.getParam(params, "subslotid").getValue());

        return TEConfigurationDataMgr.getInstance().getSimplePortName(neid, wSlotid, wsubslotid, wPort);
    }

    /**
     * 获取参数列表里对应行的错误码
     * @param rowparams
     * @param errorRowParams
     * @return int
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        RowErrors rowErrors = null;
        // Errors are matched to this row by the groupID string, so when several groups are deleted
        // together each row gets only its own error.
        String groupID = rowparams.getParam("groupID").getValue();
        int errorCount = errorRowParams.getRowErrorsCount();

        // 查找同一保护组的错误
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            // The first match wins; for example, with errors for groups 2 and 5, row 5 gets the
            // code of the second entry.
            if (rowErrors.getParam("groupID").getValue().equals(groupID))
            {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        // No error for this group means success, 0.
        return 0;
    }

    /**
     * 
     * /返回需要过滤到的错误码
     * @return ArrayList 错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list each call, holding NOT_EXIST_ERROR boxed as an Integer.
        ArrayList errorList = new ArrayList();
        errorList.add(new Integer(NOT_EXIST_ERROR));

        return errorList;
    }
    
    /**
     * 
     * 在删除保护组的时候，去掉校验命令
     * @param neid 
     * @param subFunc 
     * @param inputData 
     * @param memeryData 
     * @return ArrayList 
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // The superclass builds the list, and verify commands are then dropped for the delete.
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);

        // Walks backward from the second-to-last entry, so removing an element does not shift
        // indexes still to be visited. The last entry is outside the scan and is kept whatever its
        // name, and null entries are skipped.
        for (int i=operationList.size()-2; i>=0;i--)
        {
            Operation oper = (Operation)operationList.get(i);
            if (oper!=null)
            {
                String operName = oper.getName();
                if ("NSCMD_CFG_VERIFY".equals(operName))
                {
                    operationList.remove(i);
                }
            }
        }
        
        return operationList;
    }
}
