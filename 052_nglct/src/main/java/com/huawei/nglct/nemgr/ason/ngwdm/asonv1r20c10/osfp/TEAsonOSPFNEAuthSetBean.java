/*
 * Builds the operation-log detail text for an OSPF NE authentication setting, and decrypts
 * selected input parameters in place. getDetailStr reads the NE id from row 0 of the inherited
 * inputData and loads the NE's language-specific OSPF resource file. It then renders authenType as
 * "label:typeText". decryptParamForInputData walks every row and swaps each parameter named by
 * inputDataDecryptParamNameSet for its decrypted text.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.asonv1r20c10.osfp;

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

/**
 *   ospf网元认证设置
 */

public class TEAsonOSPFNEAuthSetBean extends TEASONWriteLog
{
	
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		// 获取当前网元信息构建详情
		Param[] neParams = inputData.getBussinessParams().getRowParams(0).getParam();
		// parseInt throws unless neId holds a decimal integer.
		int neId = Integer.parseInt(Datainterface.getParam(neParams, "neId").getValue());
		StringBuffer filename = new StringBuffer();
		// With language "en" the name is ason/ngwdm/ + RESOURCE_PROFILE_PATH +
		// ason/ospf/ospfres_en.ini.
		filename.append("ason").append(File.separator).append("ngwdm").append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH).append("ason").append(File.separator).append("ospf")
				.append(File.separator).append("ospfres_").append(TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		TEResourceUtil res = TEGetFilePath.getResource(neId, filename);
		StringBuffer detstr = new StringBuffer();
		if (rowparams.getParam("authenType") != null)
		{
			// Value 2 is shown as the text stored under authenType_2. With no authenType, an empty
			// string is returned.
			detstr.append(res.getString("authenType")).append(':').append(res.getString("authenType_" + rowparams.getParam("authenType").getValue()));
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
		if (null == inputData || null == inputData.getBussinessParams())
		{
			return;
		}

		Set<String> passwordSet = inputDataDecryptParamNameSet();
		if (passwordSet.isEmpty())
		{
			return;
		}

		Param tmpParam = null;
		for (RowParams rowParam : inputData.getBussinessParams().getRowParams())
		{
			for (String paramName : passwordSet)
			{
				// Names that a row lacks are skipped, so rows need not all carry the same
				// parameters.
				tmpParam = rowParam.getParam(paramName);
				if (null != tmpParam)
				{
					byte[] tmp = EncryptUtils.decrypt(tmpParam.getValue());

					// Decoding uses the platform default charset, and setValue overwrites the
					// value in the Param itself.
					tmpParam.setValue(new String(tmp, Charset.defaultCharset()));
					EncryptUtils.clearByte(tmp);
				}
			}
		}
	}
}
