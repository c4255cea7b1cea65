/*
 * Builds the operation-log detail text for an LMP NE authentication setting, and decrypts selected
 * input parameters in place. getDetailStr reads the NE id from the first business row of the
 * inherited inputData. It uses that id to load a language-specific LMP resource file, then turns
 * the row's authenType into localized text. decryptParamForInputData walks every business row and
 * replaces each parameter named by the inherited inputDataDecryptParamNameSet with its decrypted
 * text.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.asonv1r20c10.lmp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONWriteLog;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Set;

public class TEAsonLMPNEAuthSetBean extends TEASONWriteLog {
	@Override
	public String getDetailStr(RowParams rowparams) {
		// 获取当前网元信息构建详情
		Param[] neParams = inputData.getBussinessParams().getRowParams(0)
				.getParam();
		// The NE id always comes from row 0, whichever row is being described, and parseInt throws
		// if its value is not a decimal integer.
		int neId = Integer.parseInt(Datainterface
				.getParam(neParams, "neId").getValue());
		StringBuffer filename = new StringBuffer();
		// With language "en" the name is ason/ngwdm/ + RESOURCE_PROFILE_PATH +
		// ason/lmp/lmpres_en.ini, with File.separator between the parts.
		filename.append("ason").append(File.separator).append("ngwdm")
				.append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("ason")
				.append(File.separator).append("lmp").append(File.separator)
				.append("lmpres_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neId, filename);
		StringBuffer detstr = new StringBuffer();
		// The type's label is looked up under "authenType_" plus the raw value, so value 2 reads
		// authenType_2. If there is no authenType, the result is an empty string.
		if (rowparams.getParam("authenType") != null) {
			detstr.append(res.getString("authenType")).append(':')
					.append(res.getString("authenType_" + rowparams.getParam("authenType").getValue()));
		}
		return detstr.toString();
	}
	
	/**
     * 将inputData部分ｄaｔａ进行解密操作
     * 
     * @param inputData
     */
	protected void decryptParamForInputData(Datainterface inputData)
    {
        if(null == inputData || null == inputData.getBussinessParams())
        {
            return;
        }
        
        // If no names are configured, nothing is decrypted and the input stays as it arrived.
        Set<String> passwordSet = inputDataDecryptParamNameSet();
        if(passwordSet.isEmpty())
        {
        	return;
        }
        
        Param tmpParam = null;
        for(RowParams rowParam : inputData.getBussinessParams().getRowParams())
        {
        	for (String paramName : passwordSet)
			{
        		tmpParam = rowParam.getParam(paramName);
        		if(null != tmpParam)
        		{
        			// The decrypted value overwrites the same Param object, so later code reading
        			// inputData sees plain text.
        			byte[] tmp = EncryptUtils.decrypt(tmpParam.getValue());
        			
        			tmpParam.setValue(new String(tmp, Charset.defaultCharset()));
        			// The bytes are cleared only after the String has been built from them,
        			// because building it needs their content.
        			EncryptUtils.clearByte(tmp);
        		}
			}  
        }
    }
}
