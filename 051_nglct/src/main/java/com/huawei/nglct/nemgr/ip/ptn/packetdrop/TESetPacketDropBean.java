/*
 * Builds the text shown when a packet-drop rule row is expanded. Each field present in the row
 * becomes a "label:value" line, with labels and some values looked up in a language-specific
 * packetdrop .ini resource. That resource is loaded once per instance during field initialization,
 * using the inherited neid and the system language, so it is ready before getDetailStr runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetdrop;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 报文丢弃规则配置任务对应的业务bean类
 */
public class TESetPacketDropBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so every instance built afterwards uses this same language
     * in its resource path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private StringBuffer filePath = new StringBuffer();
    
    /**
     * Loaded while the instance is initialized, so neid is whatever value the superclass holds at
     * that point. filePath exists only to build this path: "ip", "ptn", the profile path, then
     * "packetdrop" and "packetdrop_<language>.ini".
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid,filePath
                                .append("ip").append(File.separator).append("ptn").append(File.separator)
                                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                                .append("packetdrop").append(File.separator)
                                .append("packetdrop_").append(LANGUAGE).append(".ini"));
    

    
    /**
     * 根据ID获得展开行的详细内容
     * @param rowparams 需要显示详细的行
     * @return 详细内容
     */
     @Override
     public String getDetailStr(RowParams rowparams) {
         StringBuffer strBuf = new StringBuffer();
         
         // id is the only field skipped when its value is empty. The others below are skipped only
         // when their param is absent or its value is null, so an empty name still gives a "name:"
         // line.
         String id = rowparams.getParam("id").getValue();
         String name = null;
         String role = null;
         String action = null;
         String time = null;
         String rule = null;
         if (id != null && (!id.isEmpty())) {
             strBuf.append(res.getString("id"));
             strBuf.append(":");
             strBuf.append(id);
             strBuf.append("\n");
         }
         
         if (rowparams.getParam("name") != null) {
             name = rowparams.getParam("name").getValue();
             if (name != null) {
                 strBuf.append(res.getString("name"));
                 strBuf.append(":");
                 strBuf.append(name);
                 strBuf.append("\n");
             }
         }

         if (rowparams.getParam("role") != null) {
             role = rowparams.getParam("role").getValue();
             if (role != null) {
                 strBuf.append(res.getString("role"));
                 strBuf.append(":");
                 // The stored code is shown through a composed key: role "1" is displayed as the
                 // resource entry role_1. Action below is handled the same way.
                 strBuf.append(res.getString("role" + "_" + role));
                 strBuf.append("\n");
             }
         }
         
         if (rowparams.getParam("action") != null) {
             action = rowparams.getParam("action").getValue();
             if (action != null) {
                 strBuf.append(res.getString("action"));
                 strBuf.append(":");
                 strBuf.append(res.getString("action" + "_" + action));
                 strBuf.append("\n");
             }
         }
         
         if (rowparams.getParam("time") != null) {
             time = rowparams.getParam("time").getValue();
             if (time != null) {
                 strBuf.append(res.getString("time"));
                 strBuf.append(":");
                 strBuf.append(time);
                 strBuf.append("\n");
             }
         }
         
         if (rowparams.getParam("rule") != null) {
             rule = rowparams.getParam("rule").getValue();
             if (rule != null) {
                 strBuf.append(res.getString("rule"));
                 strBuf.append(":");
                 strBuf.append(rule);
                 strBuf.append("\n");
             }
         }

         // Every line, including the last, ends in a newline. A row whose values are all null
         // gives an empty string.
         return strBuf.toString();
     }
     
}
