/*
 * Builds the output file name for a script of a given type on one NE. NE configuration and port
 * scripts combine a prefix, the NE's physical ID as text, its name with file-name-unsafe
 * characters replaced by "_", and the encoding in parentheses, ending in ".txt". Error lists use a
 * second-resolution timestamp instead.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEScriptFileName {
    private final Logger logger = LoggerFactory.getLogger(TEScriptFileName.class);

    public String generateFileName(TEScriptDataConstants.SCRIPT_TYPE scType, int neID, String codeFormat) {

        String fileName = "";
        String neName = "";
        // When no NE info is found, the name part stays empty and the physical ID stays 0.
        int nePhyID = 0;
        StringBuilder strBuilder = new StringBuilder(fileName);
        DevSysInfo neInfo = TEScriptMgrUtil.getNEMOByNEID(neID);
        if (null != neInfo) {
            neName = neInfo.getDevName();
            nePhyID = neInfo.getDevPhyID();
        }
        // Escape some unwanted characters
        if (null != neName) {
            // Example: "A/B:C" becomes "A_B_C".
            neName = neName.replaceAll("[/\\\\:*?\"<>|'!$;&]", "_");
        }
        switch (scType) {
        case ST_NECFG:
            strBuilder.append("NEData_");
            strBuilder.append(TEScriptMgrUtil.neID2Str(nePhyID)).append("_").append(neName).append("_").append("(")
                      .append(codeFormat).append(")").append(".txt");
            break;
        case ST_PORTNAME:
            strBuilder.append("NEPort_");
            strBuilder.append(TEScriptMgrUtil.neID2Str(nePhyID)).append("_").append(neName).append("_").append("(")
                      .append(codeFormat).append(")").append(".txt");
            break;
        case ST_ERRINFO:
            // Get the format of time
            String dateStr = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            strBuilder.append("Err").append(dateStr).append(".txt");
            break;
        // ST_OTHER and unknown types both end with an empty name; only unknown types are logged.
        case ST_OTHER:
            return "";
        default:
            logger.error("error scriptType");
            break;
        }

        return strBuilder.toString();
    }
}
