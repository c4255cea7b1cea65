/*
 * Turns each input row into LPT link commands for a board's main port and its VC trunk port,
 * queues them in the inherited operationList, sends the list in one batch and writes an operation
 * log. A row whose "W32BRD_ATTR_LPTENABLE" value is "0" can only produce a link delete. Any other
 * value produces a link set, a hold-off time and a carry mode. The log text is built by
 * getSinleDetailInfo, which loads the language resource file into res before getOneRowDetailStr
 * formats each row with it, so those two calls must happen in that order.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * VC trunk端口动态下发LPT、动态宣告的BEAN
 * 
 */


public class TESetLptBean extends TECommonWriteLogBean
{   
    /**删除LPT链路*/
    public static final int NSCMD_ETHN_DEL_LPTLINK = 0x878E;
    
    /**设置LPT链路*/
    private static final int NSCMD_ETHN_SET_LPTLINK = 0x878D;
    
    /**P2P设置LPT保护时间*/
    private static final int NSCMD_CFG_SET_P2PLPT_HOLDOFFTIME = 0x8792;
    
    /** 设置从EOS LPT传递的网络告警的方式*/
    private static final int NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE = 0x8794;
    
    /** VCtrunk端口编号的偏移*/
    private static final int VCTRUNK = 0x8000;   
    
    /**正向*/
    private static final byte DIRECTION_POSITIVE = 0x02; 
    
    /** 逆向*/
    private static final byte DIRECTION_REVERSE = 0x03;
    
    /** LPT使能，禁止标识*/
    private static final byte LPTENABLE = 0x00;
    
	/**
	 * Label lookup for log text; it stays null until getSinleDetailInfo loads it, and
	 * getOneRowDetailStr dereferences it without a check.
	 */
	TEResourceUtil res = null;
    
    /**
     * Resets outputData and operationList on every call, so nothing queued by an earlier call is
     * sent again. The result comes from the inherited sendMessage and handleMessage.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;

        this.inputData = inputData;
        outputData = new Datainterface();
        operationList = new ArrayList<Operation>();
        
        // Every row must carry all nine named params, because each getParam result is dereferenced
        // directly. The rows are handled independently, and their operations are queued in row
        // order.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rows.length; i ++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
            String slotid = rowParams.getParam("slotid").getValue();
            String mainport = rowParams.getParam("port").getValue();
            String vcTrunk = rowParams.getParam("vcTrunk").getValue();
            String lptCarryMode = rowParams.getParam("lptCarryMode").getValue();
            String portDlayTime = rowParams.getParam("portDlayTime").getValue();
            String vcTrunkLateDelayTime = rowParams.getParam("vcTrunkLateDelayTime").getValue();
            String direction = rowParams.getParam("direction").getValue();
            String W32BRD_ATTR_LPTENABLE = rowParams.getParam("W32BRD_ATTR_LPTENABLE").getValue();
            String originEnableStatus = rowParams.getParam("originEnableStatus").getValue();
            
            Operation oper =null;
            Input input = null;
            
            // 当卡的LPT使能为静止时，只下发LPT链路的使能静止1次
            if (String.valueOf(LPTENABLE).equals(W32BRD_ATTR_LPTENABLE))
            {
                // Compares against the stored previous state, so the delete goes out only when
                // that state was not "0" already; re-applying "0" queues nothing for the row.
                if (!(String.valueOf(LPTENABLE).equals(originEnableStatus)))
                {
                    oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_DEL_LPTLINK).clone();
                    input = oper.getInput();
                    input.setPartValue("slotid", slotid);
                    // String.valueOf(DIRECTION_POSITIVE) is "2": direction "2" targets the main
                    // port, and any other value, including empty, targets the VC trunk.
                    if (String.valueOf(DIRECTION_POSITIVE).equals(direction))
                    {
                        input.setPartValue("port", mainport);
                    }
                    else
                    {
                        input.setPartValue("port", vcTrunk);
                    }
                    // The queued entry is a second clone, taken after the inputs are filled in.
                    operationList.add(oper.clone());
                }
            }
            else
            {   
                // 当卡的LPT使能为为使能时，只下发LPT链路的使能使能1次
                if (String.valueOf(LPTENABLE).equals(originEnableStatus))
                {
                    // The set is queued only when the previous state was "0", so re-enabling an
                    // already enabled link sends only the delay and carry-mode commands below.
                    oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_LPTLINK).clone();
                    input = oper.getInput();
                    input.setPartValue("slotid", slotid);                    
                    // The two ports swap roles by direction; for example, direction "2" with port
                    // "3" and vcTrunk "32769" sets port 3 with the one-entry list 32769, and the
                    // reverse case sets 32769 with list 3.
                    if (String.valueOf(DIRECTION_POSITIVE).equals(direction))
                    {
                       input.setPartValue("port", mainport);
                       input.setPartValue("portList", vcTrunk);
                    }
                    else
                    {
                       input.setPartValue("port", vcTrunk);
                       input.setPartValue("portList", mainport);
                    }
                    // Always "1", because portList here holds exactly one port.
                    input.setPartValue("portNumber", "1");
                    operationList.add(oper.clone());
                }
                
                // 方向=正向则下发主干端口的延时时间
                if (String.valueOf(DIRECTION_POSITIVE).equals(direction))
                {   
                    // Same command code as the reverse branch below; the two differ only in which
                    // port and which delay param are sent.
                    oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_P2PLPT_HOLDOFFTIME).clone();
                    input = oper.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", mainport);
                    input.setPartValue("delayTime", portDlayTime);
                    operationList.add(oper.clone());
                }
                else
                {                
                    // 方向=逆向则下发vctrunk端口的延时时间
                    oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_P2PLPT_HOLDOFFTIME).clone();
                    input = oper.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", vcTrunk);
                    input.setPartValue("delayTime", vcTrunkLateDelayTime);
                    operationList.add(oper.clone());
                }
                
                // Queued for every row that is not "0", whatever the direction; it always targets
                // the VC trunk port.
                oper = (Operation) TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE).clone();
                input = oper.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", vcTrunk);
                input.setPartValue("carryMode", lptCarryMode);
                operationList.add(oper.clone());
            }      
        }
        
        // Empty only when every row was "0" and was already "0" before; then the message for code
        // 0 is returned, with no send and no log.
        if (operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // A non-zero result is turned into an error message; only a zero result lets handleMessage
        // fill outputData from the replies.
        int result = this.sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // Reached after both a send success and a send failure.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;       
    }
    
    /** 所有行记录为一条日志 */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /** 拼接所有行的日志详细信息，每行一条 */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // Builds "ip", separator, "ngwdm", separator, then RESOURCE_PROFILE_PATH, then "lpt",
        // separator and "lpt_" plus the current language plus ".ini".
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("ip").append(File.separator);
        filePath.append("ngwdm");
        filePath.append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("lpt").append(File.separator);
        filePath.append("lpt_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Must run before getOneRowDetailStr, which reads res for every label.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuff = new StringBuffer();

        for (int i = 0; i < rParamsArr.length; i++)
        {
            strBuff.append(getOneRowDetailStr(rParamsArr[i]));
            // Rows are joined by "\n" with no trailing newline; an empty array gives "".
            if (i != rParamsArr.length - 1)
            {
                strBuff.append("\n");
            }
        }
        return strBuff.toString();
    }
    
    /**
     * Formats one row as comma-separated "label:value" pieces, skipping any param the row lacks;
     * labels and coded values are looked up in res.
     */
    public String getOneRowDetailStr(RowParams rowparams)
    {
        StringBuffer operDesc = new StringBuffer();
        Param param = null;
        String boardFullName = null;
        
        param = rowparams.getParam("slotid");
        if (param != null)
        {
            try
            {
                // Any failure, whether a non-numeric slot or a failed lookup, falls back to the
                // raw slot text.
                boardFullName = TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(param.getValue()));
            }
            catch (Exception e)
            {
                boardFullName = param.getValue();
            }
            operDesc.append(boardFullName);
            operDesc.append(",");
        }
        
        param = rowparams.getParam("port");
        if (param != null)
        {
            operDesc.append(res.getString("port"));
            operDesc.append(":");
            // Port "3" is shown as "PORT3".
            operDesc.append("PORT" + param.getValue());
            operDesc.append(",");
        }
        
        String vcTrunk = null;
        param = rowparams.getParam("vcTrunk");
        if (param != null)
        {
            try
            {
                // Shows the trunk number relative to the VCTRUNK offset: 32769 minus 32768 gives
                // "VCTRUNK1". Non-numeric text is shown unchanged.
                vcTrunk = String.valueOf(Integer.parseInt((param.getValue()))-VCTRUNK);
            }
            catch (Exception e)
            {
                vcTrunk = param.getValue();
            }
            operDesc.append(res.getString("vctrunk"));
            operDesc.append(":");
            operDesc.append("VCTRUNK" + vcTrunk);
            operDesc.append(",");
        }
        
        param = rowparams.getParam("direction");
        if (param != null)
        {
            operDesc.append(res.getString("direction"));
            operDesc.append(":");
            // Coded values are turned into text by resource keys made from prefix plus value, for
            // example "direction2".
            operDesc.append(res.getString("direction" + param.getValue()));
            operDesc.append(",");
        }
        
        param = rowparams.getParam("W32BRD_ATTR_LPTENABLE");
        if (param != null)
        {
            operDesc.append(res.getString("lpt"));
            operDesc.append(":");
            operDesc.append(res.getString("lpt" + param.getValue()));
            operDesc.append(",");
        }
        
        param = rowparams.getParam("lptCarryMode");
        if (param != null)
        {
            operDesc.append(res.getString("carryMode"));
            operDesc.append(":");
            operDesc.append(res.getString("carryMode" + param.getValue()));
            operDesc.append(",");
        }

        param = rowparams.getParam("portDlayTime");
        if (param != null)
        {
            operDesc.append(res.getString("portDelayTime"));
            operDesc.append(":");
            operDesc.append(param.getValue());
            operDesc.append(",");
            
        }
        
        param = rowparams.getParam("vcTrunkLateDelayTime");
        if (param != null)
        {
            operDesc.append(res.getString("vcTrunkLateDelayTime"));
            operDesc.append(":");
            // The last field has no trailing comma; when this param is missing, the string ends
            // with the comma of the previous field.
            operDesc.append(param.getValue());
        }

        return operDesc.toString();
    }
}
