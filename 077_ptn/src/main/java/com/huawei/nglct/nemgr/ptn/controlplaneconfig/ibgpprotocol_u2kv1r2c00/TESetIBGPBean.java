/*
 * Builds the detail text of an IBGP settings log entry from every row parameter after the first
 * two, as space-separated label:value pairs. The labels come from the language-specific
 * ibgpprotocol resource file, and a few switch-like parameters are shown through enumeration
 * texts.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Operation log bean describing IBGP settings.
 */
public class TESetIBGPBean extends TENEExplorerBean 
{
	/**
	 * local environment language
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
			.getlanguage();

	/**
	 *  path of description file
	 */
	private static final String RES = "ptn"
			+ File.separator
			+ "res"
			+ File.separator
			+ "controlplaneconfig"
			+ File.separator
			+ "ibgpprotocol_"
			+ LANGUAGE
			+ ".ini";
	
	/**
	 *  object of descript information
	 */
	private TEResourceUtil resourceUtil = null;
	
	/**
	 * get detail string for description
	 * @param rowparams row params of operation
	 * @return detail string
	 */
	@Override
	public String getDetailStr(RowParams rowparams) 
	{
		// The resource is fetched again on each call for the inherited neid.
		resourceUtil = TEGetFilePath.getResource(neid,RES);
		Param param = null;
		StringBuffer operDesc = new StringBuffer();
		// With three or fewer params the loop body runs at most once, and with two or fewer the
		// result is an empty string.
		int len = rowparams.getParamCount();
		// the first two params are skipped
		for (int i = 2; i < len; i++)
		{
			param = rowparams.getParam(i);
			String value = param.getValue();		
			String name = param.getName();
			if("grEnable".equals(name) || "as_med_enable".equals(name))
			{
				// grEnable and as_med_enable show an enumeration text keyed by name plus value;
				// for example, grEnable with value 1 looks up grEnable1.
				String enumstr = name + rowparams.getParam(name).getValue();
				operDesc.append(resourceUtil.getString(name))
						.append(":")
						.append(resourceUtil.getString(enumstr))
						.append(" ");
				continue;
			}	
			else if("compareMed".equals(name))
			{
				// compareMed is shown under the as_med_enable label and enumeration texts, so
				// value 0 looks up as_med_enable0.
				String enumstr = "as_med_enable" + rowparams.getParam(name).getValue();
				operDesc.append(resourceUtil.getString("as_med_enable"))
						.append(":")
						.append(resourceUtil.getString(enumstr))
						.append(" ");
				continue;
			}

			// Any other parameter shows its resource label with its raw value.
			operDesc.append(resourceUtil.getString(name))
			.append(":").append(value)
			.append(" ");
		}

		return operDesc.toString();
	}
	
}
