/*
 * Script-output helpers: one writes the management-system version header line, the other derives a
 * command code.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.util.string.TEResourceBundle;

import java.io.File;

public class TEScriptMgrUtil
{
    /**
     * 输出网管版本
     * @param file
     * @return whether the version was found
     */
    public static boolean writeNMVersion(TEImapAppFile file)
    {
        // VER is read from conf/imap.cfg under the directory in APP_ROOT. A null result, or the
        // key itself returned unchanged, counts as not found and writes "unknown".
        String imapEnv = System.getenv("APP_ROOT");
        String envFile = imapEnv + File.separator
                + "conf/imap.cfg";
        String version = TEResourceBundle.getString(envFile,"VER");
        if (version == null || "VER".equals(version))
        {
            file.writeString("// T2000 NM version = " + "unknown\n");
            return false;
        }
        else
        {
        	file.writeString("// T2000 NM version = " + version + "\n");
        	return true;
        }
    }

    public static int calculateCmdCode(int cmdCode, int excursion)
    {
        // Computes cmdCode * 65536 + 2; for example, cmdCode 3 gives 196610. Large values wrap as
        // int.
        return cmdCode * 65536 + 2;
    }

}
