/*
 * Builds the detail text of LPT operation log entries. It loads a language-specific resource file
 * for the NE, picks the parameters to show by the sub-function code, and renders each one as a
 * translated label followed by its raw or translated value. When none of the chosen parameters is
 * present, the parent bean's text is used instead. Two static helpers convert between 32-bit IDs
 * and eight-digit hex strings.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * LPT操作日志Bean.<br>
 */
public class TELPTWriteLogBean extends TENEExplorerBean {
    
    /**
     * Passes the call unchanged to the parent bean.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                Datainterface inputData, Datainterface memeryData,
                String user, String ipAddress){
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    public TEResourceUtil resourceUtil = null;

    public static final long INVALID_ID = 4294967295L; // 0xFFFFFFFF
    
    /**
     * Pads with eight zeros and keeps the last eight characters, e.g. 255 gives "ff", then
     * "00000000ff", then "000000ff". Digits above the low 32 bits are cut off, and a null id fails
     * on unboxing.
     */
    public static String get8BitHexStr(Long id) {
        String hexStr = Long.toHexString(id);
        hexStr = "00000000" + hexStr;
        return hexStr.substring(hexStr.length() - 8, hexStr.length());
    }

    /**
     * A string longer than eight characters loses its first eight before parsing, e.g.
     * "00000001000000ff" becomes "000000ff", which is 255; shorter strings are parsed whole as
     * base 16.
     */
    public static long getLongFrom8BitHexStr(String hexStr) {
        if (hexStr.length() > 8) {
            hexStr = hexStr.substring(8, hexStr.length());
        }
        return Long.valueOf(hexStr, 16);
    }
	
	/**
     * 获取日志详细描述.
     * <p>Title: getDetailStr</p>
     * @return String
     * @param rowparams param
     */
	public String getDetailStr(RowParams rowparams){
		// The path is ip/sdh, then the profile path constant, then lptmanagement/lptmanagement_
		// plus the current language and .ini, read through the NE's resource lookup.
		StringBuffer filePath = new StringBuffer();
		filePath.append("ip").append(File.separator).
				append("sdh").append(File.separator).
				append(TEPathManager.RESOURCE_PROFILE_PATH).append("lptmanagement").
				append(File.separator).append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
		
		StringBuilder sb = new StringBuilder();
		// The authentication type is logged only when the NE supports this attribute.
		boolean isSupportHMAC_256 = TESpecialAttrMgr.getInstance().isNESupport(neid, 
				"TE_FUNC_CFG_ETH_LPT", "TE_ATTR_SUPPORT_HMAC_256");
		
		// Each listed sub-function code shows a fixed set of parameters in a fixed order; any
		// other code adds nothing.
		switch (subfunc.getCode()) {
			case 2179102:
			case 2179103:
				sb.append(getParamAndRes(res, rowparams, "mainportname"));
				sb.append(getParamAndRes(res, rowparams, "connectPortName"));
				break;
			case 2179104:
				sb.append(getParamAndRes(res, rowparams, "mainportname"));
				sb.append(getParamAndRes(res, rowparams, "connectPortName"));
				sb.append(getParamAndConvertRes(res, rowparams, "lptstatus"));
				if (isSupportHMAC_256) {
					sb.append(getParamAndConvertRes(res, rowparams, "authtype"));
				}
				sb.append(getParamAndRes(res, rowparams, "recoveryTime"));
				sb.append(getParamAndRes(res, rowparams, "DelayTime"));
				sb.append(getParamAndConvertRes(res, rowparams, "detectmode"));
				sb.append(getParamAndRes(res, rowparams, "detectcycle"));
				break;
			case 2179107:
				sb.append(getParamAndConvertRes(res, rowparams, "topCarryMode"));
				sb.append(getParamAndRes(res, rowparams, "mainportname"));
				break;
			case 2179108:
				sb.append(getParamAndConvertRes(res, rowparams, "topCarryMode"));
				sb.append(getParamAndRes(res, rowparams, "mainportname"));
				sb.append(getParamAndConvertRes(res, rowparams, "lptstatus"));
				if (isSupportHMAC_256) {
					sb.append(getParamAndConvertRes(res, rowparams, "authtype"));
				}
				sb.append(getParamAndRes(res, rowparams, "recoveryTime"));
				sb.append(getParamAndRes(res, rowparams, "DelayTime"));
				sb.append(getParamAndConvertRes(res, rowparams, "switchmode"));
				sb.append(getParamAndConvertRes(res, rowparams, "detectmode"));
				sb.append(getParamAndRes(res, rowparams, "detectcycle"));
				break;
			case 2179109:
				sb.append(getParamAndConvertRes(res, rowparams, "topCarryMode"));
				sb.append(getParamAndRes(res, rowparams, "mainportname"));
				sb.append(getParamAndConvertRes(res, rowparams, "bottomCarryMode"));
				sb.append(getParamAndRes(res, rowparams, "connectPortName"));
				break;
			default :
				break;
		}
		
		// An empty result, from an unlisted code or from none of the parameters being present,
		// uses the parent's detail text.
		if(sb.length() == 0){
			return super.getDetailStr(rowparams);
		}
		
		return sb.toString();
	}
	
	/**
	 * 获取参数值加上翻译描述.
	 * <p>Title: getParamAndRes</p>
	 * @param res resource
	 * @param rowparams param
	 * @return String
	 */
	protected String getParamAndRes(TEResourceUtil res, RowParams rowparams, String name) {
		// Gives "label:value " with the label from the resource file and the raw value, or an
		// empty string when the row lacks the parameter.
		String result = "";
		
		if (rowparams.getParam(name) != null) {
			result = res.getString(name) + ":"
					+ rowparams.getParam(name).getValue()
					+ " ";
		}
		return result;
	}
	
	/**
	 * 获取参数值加上翻译描述 获取到的翻译照key_value的形式来获取例:
	 * key_1:翻译1 ... key_n:翻译n.
	 * <p>
	 * Title: getParamAndConvertRes
	 * </p>
	 * 
	 * @param res resource
	 * @param rowparams param
	 * @return String
	 */
	protected String getParamAndConvertRes(TEResourceUtil res, RowParams rowparams, String name) {
		String result = "";

		if (rowparams.getParam(name) != null) {
			// The value is translated through the key name_value, e.g. lptstatus with value 1
			// reads key lptstatus_1; the trailing space separates fragments.
			result = res.getString(name) + ":" + res.getString(name + "_" + rowparams.getParam(name).getValue())
					+ " ";
		}
		return result;
	}

}
