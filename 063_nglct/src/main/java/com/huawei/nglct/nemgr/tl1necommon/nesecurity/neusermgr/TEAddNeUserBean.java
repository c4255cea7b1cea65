/*
 * Adds a user on a network element through the inherited TL1 flow, and changes only two steps of
 * it. Part conversion lets the parent fill the PID part from the row parameters, then turns that
 * encrypted value into plain text before it is sent. Operation logging passes a description built
 * from the first input row, with labels read from a per-language ini resource, in place of the
 * operation list. The inherited inputData and outputData fields must already be set when writeLog
 * runs, and the res field is reassigned on each log write.
 */
package com.huawei.nglct.nemgr.tl1necommon.nesecurity.neusermgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1LogUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>Description: 新增用户</p>
 */

public class TEAddNeUserBean extends TETL1NEExplorerBean {
    /**
     * 处理特殊参数方法
     *
     * @param part TL1操作Part
     * @param rowparams 行参数
     * @return boolean
     */
    	
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        // 处理PID特殊参数
        if (part.getName().equalsIgnoreCase("PID")) {

            // The parent fills the part from the row parameters first, so the value decrypted next
            // is the encrypted string taken from the input.
            super.convertPartValue(part, rowparams);
            byte[] value = EncryptUtils.decrypt(part.getValue());
            part.setValue(EncryptUtils.convertByte2Str(value));
            // Once the plain-text string has been set on the part, the decrypted byte buffer is
            // passed to clearByte.
            EncryptUtils.clearByte(value);

            // Returning true reports PID as handled; every other part name gets the parent's
            // result.
            return true;
        } else {
            return super.convertPartValue(part, rowparams);
        }
    }
    
    private TEResourceUtil res = null;

    /**
     * 写操作日志
     *
     * @param neid       网元id
     * @param subfunc    SubFunc
     * @param user       用户
     * @param ipAddress  当前ip地址
     * @param tl1OperList TL1Operation链表
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, String user, String ipAddress, ArrayList tl1OperList) {

        // The tl1OperList argument is ignored, and the text from addProtectionToString is logged
        // as the description.
        TETL1LogUtil.writeLog(neid, subfunc, addProtectionToString(inputData), user, ipAddress, outputData);
    }

    /**
     * Reads row 0 by position: params[0] is the user name and params[3] is a resource key for the
     * user group, and a parameter named neId must parse as an int. The result is the neuser label,
     * the name, ", ", the userlevel label, then the group's localized text.
     */
    private String addProtectionToString(final Datainterface inputData) {
    
		String des = "";
    	StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
		String username = params[0].getValue();
		String usergroup = params[3].getValue();
		StringBuffer filePath = new StringBuffer();
		// Resolves RESOURCE_PROFILE_PATH + nesecurity/neusermgr/neusermanage_<language>.ini, using
		// the current system language.
		filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("nesecurity").append(File.separator)
				.append("neusermgr").append(File.separator).append("neusermanage_")
				.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		res = TEGetFilePath.getResource(neId, filePath);
		des = res.getString("neuser") + username + ", " + res.getString("userlevel")
				+ res.getString(usergroup);
		strBuf.append(des);
        return strBuf.toString();
    }
    
    
}
