/*
 * Builds a readable, one-line-per-field summary of a packet-drop creation request from a single
 * RowParams row. Each field label, and the wording for the auto ID, role and action values, comes
 * from a language-specific packetdrop .ini resource that is loaded when the bean is constructed.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreatePacketDropBean extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private StringBuffer filePath = new StringBuffer();
	/**
	 * The resource path is ip/ptn/<profile path>packetdrop/packetdrop_<language>.ini, built in
	 * filePath during field initialisation, so the language is fixed when the class is first
	 * loaded.
	 */
	private TEResourceUtil res = TEGetFilePath.getResource(neid,
			                                               filePath.append("ip").append(File.separator).append("ptn").append(File.separator)
			                                               .append(TEPathManager.RESOURCE_PROFILE_PATH).append("packetdrop").append(File.separator).append("packetdrop_").append(LANGUAGE).append(".ini"));

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuffer strBuf = new StringBuffer();
		String id = rowparams.getParam("id").getValue();
		String name = rowparams.getParam("name").getValue();
		String role = rowparams.getParam("role").getValue();
		String action = rowparams.getParam("action").getValue();
		String time = rowparams.getParam("time").getValue();
		String rule = rowparams.getParam("rule").getValue();

		// The id line needs a non-empty value, while every other field only has to be non-null, so
		// an empty name still prints as a bare label.
		if (id != null && !id.isEmpty())
		{
			strBuf.append(res.getString("id"));
			strBuf.append(":");
			// An ID of "0" is shown with the localised "auto" label instead of the number.
			if (id.equals("0"))
			{
				strBuf.append(res.getString("auto"));
			}
			else
			{
				strBuf.append(id);
			}
			strBuf.append("\n");
		}

		if (name != null)
		{
			strBuf.append(res.getString("name"));
			strBuf.append(":");
			strBuf.append(name);
			strBuf.append("\n");	
		}
		
		if(role != null)
		{
			strBuf.append(res.getString("role"));
			strBuf.append(":");
			// The raw value picks a resource key, for example role "1" is looked up as "role_1";
			// action values are looked up the same way.
			strBuf.append(res.getString("role_" + role));
			strBuf.append("\n");	
		}
		if(action != null)
		{
			strBuf.append(res.getString("action"));
			strBuf.append(":");
			strBuf.append(res.getString("action_" + action));
			strBuf.append("\n");	
		}
		if(time != null)
		{
			strBuf.append(res.getString("time"));
			strBuf.append(":");
			strBuf.append(time);
			strBuf.append("\n");	
		}
		if(rule != null)
		{
			strBuf.append(res.getString("rule"));
			strBuf.append(":");
			strBuf.append(rule);
			strBuf.append("\n");	
		}
		return strBuf.toString();
	}

}
