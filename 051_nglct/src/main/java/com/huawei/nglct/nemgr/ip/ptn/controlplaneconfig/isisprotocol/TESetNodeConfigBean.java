/*
 * Builds the operation-log text for an IS-IS node configuration request and marks every such
 * request as logged. getDetailStr loads the language-specific isisprotocol resource file for the
 * current network element. It then turns each row parameter into a localized "label:value" pair,
 * and it translates the node level instead of writing the raw number.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述: 节点ISIS配置Bean类<br>
 */
public class TESetNodeConfigBean extends TENEExplorerBean {
    
    /**
     * 国际化
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 记录日志的国际化文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip"
            + File.separator + "ptn" + File.separator + "res" + File.separator 
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 资源文件类的对象
     */
    private TEResourceUtil resourceUtil = null;
	
    /**
     * 是否记日志.<br>
     * <true>需要记日志<br>
     * <false>不需要记日志<br>
     * <br>
     * @return <true>需记日志  <false>不需要记日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    /**
     * 详细描述
     *
     * @param rowparams 类型:RowParams
     * @return 类型:返回值原生类型:String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource lookup is repeated on each call and keyed by neid, so the labels match the
        // network element whose request is being logged.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        Param param = null;
        //用于保存日志字符串
        StringBuffer operDesc = new StringBuffer();
        int len = rowparams.getParamCount();
        // Indexing starts at 2, so the first two parameters of the row never appear in the log
        // text.
        for (int i = 2; i < len; i++) {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            if ("nodeLevel".equals(name)) { //节点级别，需要转换成国际化
                // The value is appended to the name to form a resource key. For example, name
                // nodeLevel with value 1 gives key nodeLevel1, and the text of that key replaces
                // the raw number.
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(resourceUtil.getString(strNodeLevel)).append(" ");
            } else if ("flag".equals(name)) { //标记参数，不记日志
                continue;
            } else {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(value).append(" ");
            }
        }
        return operDesc.toString();
    }
}
