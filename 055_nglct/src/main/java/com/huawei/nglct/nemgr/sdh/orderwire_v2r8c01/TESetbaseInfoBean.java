/*
 * Builds the operation-log detail text for an orderwire base setting. getDetailInfo reads the NE
 * id from the first row, looks up that NE's name, loads a language-specific orderwire resource
 * file and joins the name with a localized message.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetbaseInfoBean extends TECommonWriteLogBean {
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

	private TEResourceUtil res = null;

    /**
     * Overrides the base-class hook and always returns true for this bean.
     */
    protected boolean isSingletonLog() 
	{
        return true;
    }

    /* (non-Javadoc)
     * @see com.huawei.nglct.cbb.log.TECommonWriteLogBean#getDetailInfo(com.huawei.nglct.common.datainterface.RowParams[])
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        int neid;
		StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();
        // Only the first row is read; a non-numeric "neId" value makes parseInt throw, so no
        // detail text is produced.
        neid = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neid).getNEName();
        StringBuffer filePath = new StringBuffer();
        // The path is "sdh", a separator, the resource profile path, then "orderwire", a separator
        // and "orderwireres_" plus the current language and ".ini".
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        .append("orderwire").append(File.separator).append("orderwireres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(this.neid, filePath);
        // The result has the form "<NE name>:<localized text>".
        strBuf.append(neName).append(":");
        strBuf.append(res.getString("Setbase ") );
        return strBuf.toString();
    }
}
