/*
 * Builds the expanded-row text for an IP mark-bit rule: an neid line and a bit line. Both are
 * labelled from the same language-specific packetdrop .ini resource as the other packet-drop
 * beans, which is loaded per instance at field initialization.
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
 * IP标记位规则配置任务对应的业务bean类
 */
public class TESetPacketDropIpMarkBitBean extends TENEExplorerBean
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
         // This local neid is the row's value and hides the inherited neid field, which was used
         // only when res was loaded.
         String neid = rowparams.getParam("neid").getValue();
         String bit = rowparams.getParam("bit").getValue();
         
         if (neid != null && (!neid.isEmpty()) ) {
             strBuf.append(res.getString("neid"));
             strBuf.append(":");
             strBuf.append(neid);
             strBuf.append("\n");
         }
         
         // The bit value is shown through the key bit_<value>, so bit "2" shows the entry bit_2.
         // This last line has no trailing newline, and an empty neid leaves out the first line.
         if (bit != null ) {
             strBuf.append(res.getString("bit"));
             strBuf.append(":");
             strBuf.append(res.getString("bit" + "_" + bit));
         }

         return strBuf.toString();
     }
}
