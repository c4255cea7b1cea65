/*
 * Builds the operation-log detail text for a node configuration change. getDetailStr walks the
 * row's parameters from the third one onward and writes "label:value " for each, taking labels
 * from the language-specific ISIS resource file. nodeLevel values are shown through a resource
 * key, and the "flag" parameter is left out.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_v2r7c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetNodeConfigBean extends TENEExplorerBean
{
    	/**
         * 获取语言小类
         */
        private final static String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

        /**
         * Isis协议页面国际化资源文件
         */
        private final static String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator + "controlplaneconfig" + File.separator
                + "isisprotocol_" + LANGUAGE + ".ini";
        private TEResourceUtil resourceUtil = null;
        
        //是否记录operlog
        public boolean isNeedOperationlog(){
        	return true;
        }
        
        public String getDetailStr(RowParams rowparams){
        	 resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        	 Param param = null;
             StringBuffer operDesc = new StringBuffer();

             int len = rowparams.getParamCount();
             // Starts at index 2, so the first two parameters never appear in the text.
             for(int i =2;i<len;i++){
                 param = rowparams.getParam(i);
                 String value = param.getValue();
                 String name = param.getName();
                 if("nodeLevel".equals(name))
                 {
                     // For example, nodeLevel "2" is looked up as the key "nodeLevel2". Every
                     // entry ends with a space, so the result has a trailing space.
                     String strNodeLevel = name + rowparams.getParam(name).getValue();
                     operDesc.append(resourceUtil.getString(name)).append(":")
                     .append(resourceUtil.getString(strNodeLevel)).append(" ");

                 }
                 else if(!"flag".equals(name))
                 {
                  operDesc.append(resourceUtil.getString(name)).append(":")
                                   .append(value)
                                   .append(" ");
                 }
             }
             return operDesc.toString();
        }
}
