/*
 * Builds the expanded-row text for a tunnel packet-drop start row. The id and name values are
 * labelled from the same language-specific packetdrop .ini resource as the other packet-drop
 * beans, which is loaded when the instance is initialized with the inherited neid.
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
 * 隧道报文丢弃规则启动任务对应的业务bean类
 */
public class TEStartTunnelPacketDropBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private StringBuffer filePath = new StringBuffer();
    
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
         
        // Both the id and name params must be present, because their values are read directly. An
        // empty id leaves out its line, while an empty name still prints.
        String id = rowparams.getParam("id").getValue();
        String name = rowparams.getParam("name").getValue();

        if (id != null && (!id.isEmpty()) ) {
            strBuf.append(res.getString("id"));
            strBuf.append(":");
            strBuf.append(id);
            strBuf.append("\n");
        }
         
        // The name line comes last and has no trailing newline, so the result ends in a newline
        // only when name is null and an id line was written.
        if (name != null ) {
           strBuf.append(res.getString("name"));
           strBuf.append(":");
           strBuf.append(name);
        }

         return strBuf.toString();
     }
    
}
