/*
 * Builds the detail text for a packet-drop deletion from the id and name params, with labels read
 * from the same language-specific packetdrop .ini resource that the create bean uses.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeletePacketDropBean extends TENEExplorerBean
{

	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private StringBuffer filePath = new StringBuffer();
	private TEResourceUtil res = TEGetFilePath.getResource(neid,
			                                               filePath.append("ip").append(File.separator).append("ptn").append(File.separator)
			                                               .append(TEPathManager.RESOURCE_PROFILE_PATH).append("packetdrop").append(File.separator).append("packetdrop_").append(LANGUAGE).append(".ini"));;

	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuffer strBuf = new StringBuffer();
		String id = rowparams.getParam("id").getValue();
		String name = rowparams.getParam("name").getValue();
		// The id line is skipped when the value is null or empty; the name line only needs a
		// non-null value.
		if (id != null && !id.isEmpty())
		{
			strBuf.append(res.getString("id"));
			strBuf.append(":");
			strBuf.append(id);
			strBuf.append("\n");
		}

		if (name != null)
		{
			strBuf.append(res.getString("name"));
			strBuf.append(":");
			// No newline follows the name, unlike the create summary, so the text never ends with
			// a line break.
			strBuf.append(name);
		}
		return strBuf.toString();

	}
}
