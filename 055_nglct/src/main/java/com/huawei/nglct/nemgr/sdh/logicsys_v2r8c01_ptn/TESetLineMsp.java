/*
 * Builds the operation log text for setting line MSP protection groups. getSinleDetailInfo loads
 * the language resource file and its comma string into the fields res and COMMA. It then writes
 * one line per row through getOneRowDetailStr, which joins label/value fragments built by
 * getLogInfoWithOneParam. Both helpers read res and COMMA, so getSinleDetailInfo must run before
 * they are called directly. getOperResult picks the logged result code by matching groupID against
 * the error rows.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01_ptn;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置线性复用段保护的操作日志
 */
public class TESetLineMsp extends TECommonWriteLogBean { 
    
	//资源对象
	TEResourceUtil res = null;
	/**
	 * Holds the resource file's comma text. It ends every fragment and is used to trim the last
	 * one; it stays null until getSinleDetailInfo runs.
	 */
	String COMMA = null;

    /**
     * <p>
     * 判断是否为单条日志记录
     * </p>
     * @return boolean 是否为单条日志记录
     * @exception 无
     */
    protected boolean isSingletonLog() {
        // Returning true makes all rows go into one log record, which getSinleDetailInfo builds.
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        StringBuffer filePath = new StringBuffer(50);
        filePath.append("sdh").append(File.separator).append("res").append(
                File.separator).append("logicsys").append(File.separator)
                .append("linemspres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        // Reloads the resource on every call, so a language change takes effect on the next log.
        res = TEGetFilePath.getResource(neid, filePath);
        
        COMMA = res.getString("COMMA");
        
        StringBuffer strBuff = new StringBuffer();
        // Rows are separated by "\n" with no trailing newline; an empty array yields "".
        for (int i = 0; i < rParamsArr.length; i++) {
            //插入单行记录
            strBuff.append(getOneRowDetailStr(rParamsArr[i]));   

            //插入换行
            if (i != rParamsArr.length - 1) {
                strBuff.append("\n");
            }
        }

        return strBuff.toString();
    }
    
    public String getOneRowDetailStr(RowParams rowparams) {
        
        StringBuffer strBuf = new StringBuffer();
        // Each fragment below is skipped (contributes "") when its param is absent, so rows may
        // carry any subset of these twelve fields, always in this order.
        Param[] params = rowparams.getParam();
        
        //保护组ID
        strBuf.append(getLogInfoWithOneParam("Line_MSP_ID", Datainterface
                .getParam(params, "groupID"), false));
        
        //保护类型
        strBuf.append(getLogInfoWithOneParam("LINEMSP_PROTECTTYPE", Datainterface
                .getParam(params, "protectionType"), true));
        
        //切换模式
        strBuf.append(getLogInfoWithOneParam("SWITCH_MODE", Datainterface
                .getParam(params, "switchMode"), true));
        
        //恢复模式
        strBuf.append(getLogInfoWithOneParam("RECOVER_MODE", Datainterface
                .getParam(params, "revertiveMode"), true));
        
        //恢复时间
        strBuf.append(getLogInfoWithOneParam("RECOVER_TIME", Datainterface
                .getParam(params, "revertiveTime"), false));
        
        //拖延时间
        strBuf.append(getLogInfoWithOneParam("HOLDOFFTIME", Datainterface
                .getParam(params, "delaytime"), false));
        
        //SD使能
        strBuf.append(getLogInfoWithOneParam("SD_ENABLE", Datainterface
                .getParam(params, "sdEnable"), true));
        
        //协议类型
        strBuf.append(getLogInfoWithOneParam("PROTOCOL_TYPE", Datainterface
                .getParam(params, "protocolType"), true));
        
        //协议激活状态
        strBuf.append(getLogInfoWithOneParam("PROTOCOL_STATUS", Datainterface
                .getParam(params, "protocolStatus"), true));
        
        //主备状态指示
        strBuf.append(getLogInfoWithOneParam("AINDICATION", Datainterface
                .getParam(params, "switchTag"), true));
        
        //指示(Indication)
        strBuf.append(getLogInfoWithOneParam("INDICATION", Datainterface
                .getParam(params, "switchIndication"), true));
        
        //保护激活状态
        strBuf.append(getLogInfoWithOneParam("activationStatus", Datainterface
                .getParam(params, "activationStatus"), true));

        String result = null;
        
        result = strBuf.toString();

        //如果字符串strBuf以逗号结尾，去掉尾逗号
        if (result.endsWith(COMMA)) {
            // Removes only one trailing COMMA, the one left by the last fragment that was present.
            result = result.substring(0, result.length()
                    - COMMA.length());
        }

        return result;
    }

    private String getLogInfoWithOneParam(String paramResName,
            Param param , boolean isNeedSpell) {

        StringBuffer strBuf = new StringBuffer();
        // A missing param produces no label and no separator.
        if(null == param) {
            return ""; 
        }
        
        if (isNeedSpell) { //需要拼写具体参数值
            // Spelled values use a second resource key made from the label key plus the raw value.
            // For example, SWITCH_MODE with value "1" looks up "SWITCH_MODE1", so every allowed
            // value needs its own resource entry.
            strBuf.append(res.getString(paramResName)).append(
                    res.getString(paramResName + param.getValue())).append(
                    COMMA);
        } else {
            // Unspelled values, such as IDs and times, are appended as raw strings after the
            // label.
            strBuf.append(res.getString(paramResName)).append(param.getValue())
                    .append(COMMA);
        }

        return strBuf.toString();
    }

    // 获取操作日志级别是取的输出数据
    public int getOperResult(RowParams rowparams , RowParams errorRowParams) {
        RowErrors rowErrors = null;
        
        String groupID = rowparams.getParam("groupID").getValue();
        
        int errorCount = errorRowParams.getRowErrorsCount();

        // The first error row with an equal groupID supplies the parsed error code. No match gives
        // 0.
        for (int index = 0; index < errorCount; index++) {
            rowErrors = errorRowParams.getRowErrors(index);
            if (rowErrors.getParam("groupID").getValue().equals(
                    groupID)) {
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }

        return 0;
    }
}
