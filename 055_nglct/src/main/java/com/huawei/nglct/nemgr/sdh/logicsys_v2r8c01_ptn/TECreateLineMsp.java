/*
 * Builds and sends the commands that create a line protection group on a PTN network element, and
 * formats its log detail. getOperation converts two named command groups from the input data and
 * adds a copy of the PUMAP command for the protection port. It keeps both groups in fields and
 * returns them joined. sendMessage must run after getOperation: it sends the first group, reads
 * the result of that group's last command (the verify), and only then sends the second group.
 * getDetailStr loads a language resource into res and COMMA, which its helpers then read.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 *                                       线路保护组创建的PTN实现类
 */
public class TECreateLineMsp extends TENEExplorerBean
{
    /**
     * 操作超时时间
     */
    private static final int TIME_OUT = 10;

    /**
     * Set by getDetailStr and read by getLogInfoWithOneParam, so it is null until getDetailStr has
     * run.
     */
    private TEResourceUtil res = null;

    /**
     * 第一组下发命令
     */
    private ArrayList firstOperationList = new ArrayList();
    
    /**
     * 第二组下发命令
     */
    private ArrayList secendOperationList = new ArrayList();

    /**
     * Separator text read from the resource key COMMA and appended after each logged field.
     */
    String COMMA = null;

    /**
     *  获取设置LMS相关属性的Operation组，供下发用
     * @param neid 
     * @param subFunc 
     * @param inputData 
     * @param memeryData 
     * @return ArrayList 
     */
    @SuppressWarnings("unchecked")
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Any failure while building the commands is logged, and the method returns null instead
        // of a list.
        try
        {
            // 需要先下发的命令
            ArrayList operNameList = new ArrayList();
            
            // 创建保护组
            operNameList.add("NSCMD_PTN_LMS_ADD_PG");
            
            // slave的PUMAP设置
            operNameList.add("NSCMD_PTN_LMS_SET_PUMAP_NEW");
            // 设置protocol
            operNameList.add("NSCMD_PTN_LMS_SET_PROTOCOL");
            // 校验命令
            operNameList.add("NSCMD_CFG_VERIFY");
            // 获取命令实例
            this.firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
            
            // master的PUMAP设置
            Operation addBoardMapOper = (Operation) ((Operation) firstOperationList.get(1)).clone();
            // The copy of the PUMAP command at index 1 gets protectUnit 0 and the slot, subslot
            // and port from the P-prefixed values of the first business row. The original command
            // keeps what convertToOperation filled in. Index 1 relies on the order the names were
            // added above.
            addBoardMapOper.getInput().getPart("protectUnit").setValue("0");
            addBoardMapOper.getInput().getPart("slotid").setValue(
                    inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
            addBoardMapOper.getInput().getPart("subslotid").setValue(
                    inputData.getBussinessParams().getRowParams(0).getParam("Psubslotid").getValue());
            addBoardMapOper.getInput().getPart("port").setValue(
                    inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
            // Inserting at index 2 rather than appending keeps NSCMD_CFG_VERIFY last: the group
            // becomes ADD_PG, PUMAP, PUMAP copy, PROTOCOL, VERIFY, and sendMessage reads the last
            // entry as the verify.
            firstOperationList.add(2, addBoardMapOper);
            
            // 第二组命令
            operNameList.clear();
            // The name list is reused for the second group, which sendMessage sends only after the
            // first group and its verify succeed.
            operNameList.add("NSCMD_PTN_LMS_SET_WTRTIME");
            operNameList.add("NSCMD_PTN_LMS_SET_SDFLAG");           
            operNameList.add("NSCMD_PTN_LMS_SET_K2MODE");
            operNameList.add("NSCMD_PTN_LMS_SET_K_LEVEL");
            operNameList.add("NSCMD_PTN_LMS_SET_ACTIVE");

            secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);

            // A new list holds the first group and then the second, while the two fields stay
            // separate for sendMessage.
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendOperationList);
            return allOperList;
        } catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        return null;
    }

    /**
     * 
     * PTN需要根据情况决定是否执行第二组命令
     * @param neid neid
     * @return int
     */
    public int sendMessage(int neid)
    {
        // 第一组命令是否全部成功
        int retCode = 0;
        
        // 校验命令
        Operation verifyOper = (Operation) firstOperationList.get(firstOperationList.size() - 1);
        
        // Stays null if sendCommand throws; retCode is then set to 2.
        OperationResult result = null;
        
        try
        {
            // 发送第一组创建保护组相关命令
            result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT);
        }
        catch (Exception e)
        {
            retCode = 2;
            TELogFactory.getNormalLogger().error("sendCommand fail!");
        }
        
        if (null != result)
        {
            retCode = result.retCode;
        }
        
        // 如果返回错误码，直接返回给界面
        if (0 != retCode)
        {
            // Any nonzero code, including 2 from a thrown send, ends here without checking the
            // verify or sending the second group.
            return retCode;
        }
        
        // 校验命令的结果
        String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
        // The verify passed only when its first output's first fault code is the string "0".
        // Otherwise the inherited operationList is set to the first group alone and 0 is returned,
        // since retCode was 0 to reach this point.
        if (!errorCode.equals("0"))
        {
            // 校验失败，只返回第一组命令
            operationList = firstOperationList;
            return retCode;
        }
        
        // 第一组命令下发成功且校验通过，执行第二组命令，否则没有
        if (0 == result.retCode && errorCode.equals("0"))
        {
            // An empty second group is not sent, and retCode stays 0.
            if (0 != secendOperationList.size())
            {
                retCode = TENECommMgr.getInstance()
                        .sendCommand(neid, secendOperationList, TIME_OUT)
                        .retCode;
                // On failure the second send's code is written into the first fault of every
                // second-group command, so each shows the same error; for example, 5 becomes "5".
                if (0 != retCode)
                {
                    int len = secendOperationList.size();
                    for (int i = 0; i < len; i++)
                    {
                        ((Operation) secendOperationList.get(i))
                                .getOutput(0).getFault(0).setCode(retCode + "");
                    }
                }
            }
        }
        else
        {
            // 删除第二组命令
            operationList.removeAll(secendOperationList);
        }

        return retCode;
    }

    /**
     * /获取详细日志信息
     * @param rowparams 
     * @return String 
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        
        // The path is sdh/res/logicsys/linemspres_<language>.ini with the platform separator, so
        // the labels follow the current system language.
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("logicsys").append(File.separator).append(
                "linemspres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // Reloaded on every call and kept in the field, because getLogInfoWithOneParam reads res
        // and COMMA from fields; this must come before the helpers run.
        res = TEGetFilePath.getResource(neid, filePath);
        
        COMMA = res.getString("COMMA");
        
        StringBuffer strBuf = new StringBuffer();
        Param params[] = rowparams.getParam();
        
        // Each field adds its label, its value and COMMA, and a parameter missing from the row
        // adds nothing. Fields passed true show resource text for the value instead of the raw
        // value.
        strBuf.append(getLogInfoWithOneParam("Line_MSP_ID", Datainterface.getParam(params, "groupID"), false));
        strBuf.append(getLogInfoWithOneParam("LINEMSP_PROTECTTYPE", Datainterface.getParam(params, "protectionType"), true));
        strBuf.append(getLogInfoWithOneParam("SWITCH_MODE", Datainterface.getParam(params, "switchMode"), true));
        strBuf.append(getLogInfoWithOneParam("RECOVER_MODE", Datainterface.getParam(params, "revertiveMode"), true));
        strBuf.append(getLogInfoWithOneParam("RECOVER_TIME", Datainterface.getParam(params, "revertiveTime"), false));
        strBuf.append(getLogInfoWithOneParam("SD_ENABLE", Datainterface.getParam(params, "sdEnable"), true));
        strBuf.append(getLogInfoWithOneParam("PROTOCOL_TYPE", Datainterface.getParam(params, "protocolType"), true));
        strBuf.append(getLogInfoWithOneParam("AINDICATION", Datainterface.getParam(params, "switchTag"), true));
        strBuf.append(getLogInfoWithOneParam("INDICATION", Datainterface.getParam(params, "switchIndication"), true));
        strBuf.append(getLogInfoWithOneParam("activationStatus", Datainterface.getParam(params, "activationStatus"), true));

        // The work and protection ports come last, the protection port with no trailing separator.
        strBuf.append(res.getString("WORK_UNIT")).append(getWorkUnit(params)).append(COMMA);
        strBuf.append(res.getString("PROTECT_UNIT")).append(getProtectUnit(params));
        return strBuf.toString();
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
        StringBuffer strBuf = new StringBuffer();
        if (param == null)
        {
            return "";
        }
        if (isNeedSpell)
        {
            // The value text is looked up under the label key joined with the raw value; for
            // example, key SWITCH_MODE with value 1 reads resource SWITCH_MODE1.
            strBuf.append(res.getString(paramResName)).append(res.getString(paramResName + param.getValue())).append(COMMA);
        }
        else
        {
            strBuf.append(res.getString(paramResName)).append(param.getValue()).append(COMMA);
        }
        return strBuf.toString();
    }

    /**
     * 
     * /返回第一条错误的错误码，没有错误返回0
     * @param rowparams rowparams
     * @param errorRowParams errorRowParams
     * @return int 错误码
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // Only the first row error counts, whatever row rowparams holds; no errors gives 0.
        if (errorRowParams.getRowErrorsCount() == 0)
        {
            return 0;
        }

        // The code string is parsed as an int, so a non-numeric code throws NumberFormatException.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }

    /**
     * 
     * /获取工作端口
     * @param params 
     * @return String 
     */
    private String getWorkUnit(Param[] params)
    {
        // Builds the work port from the unprefixed slotid, port and subslotid, each of which must
        // parse as an int, and names it through the inherited neid.
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "slotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
        int wsubslotid = Integer.parseInt(Datainterface.getParam(params, "subslotid").getValue());

        return TEConfigurationDataMgr.getInstance().getSimplePortName(neid, wSlotid, wsubslotid, wPort);
    }

    /**
     * 
     * /获取保护端口
     * @param params 
     * @return String 
     */
    private String getProtectUnit(Param[] params)
    {
        // Same as getWorkUnit, but from the P-prefixed values that getOperation copies into the
        // second PUMAP command.
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Pslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Pport").getValue());
        int psubslotid = Integer.parseInt(Datainterface.getParam(params, "Psubslotid").getValue());

        return TEConfigurationDataMgr.getInstance().getSimplePortName(neid, pSlotid, psubslotid, pPort);
    }
}
