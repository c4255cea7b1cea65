/*
 * Static helpers: they turn the system manager's language and status into locale and caller
 * strings, build directory paths under a user-specified writable directory with fixed fallbacks,
 * and split slash-separated device file paths. They also turn a dotted version string into a
 * TEPnpVersion and collect files by exact name through a directory tree. The class keeps no state
 * of its own, so the path and caller results depend on TESysManagerBean and TESystemUtil at the
 * moment of each call.
 */
package com.huawei.nglct.cbb.pnp.utils;

import com.huawei.nglct.cbb.pnp.constants.TEPnpConstants;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TEPnpUtils
{
    /**
     * Only exactly "zh" gives "zh_CN"; a null language or any other value gives "en_US".
     */
    public static String getLanguage()
    {
        String language = TESysManagerBean.getInstance().getlanguage();
        String pythonLanguage = "en_US";
        if(null != language)
        {
            if("zh".equals(language))
            {
                pythonLanguage = "zh_CN";
            }
        }
        return pythonLanguage;
    }

    public static String getCaller()
    {
        // Single status gives "lct"; every other status value gives the second caller name.
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS)
        {
            return "lct";
        }
        else
        {
            return "u2000_lct";
        }
    }

    public static String getProcessName()
    {
        String appName = TEPnpConstants.APP_NAME;
        if(appName != null && !appName.equals(""))
        {
            return appName;
        }
        else
        {
            return "weblct";
        }
    }

    /**
     * Log root is the writable directory, or the _APP_LOG_DIR environment variable when none is
     * set, with "logs/pnp2" appended only in single status. The result always ends with a
     * separator, e.g. "/data" in single status on Unix gives "/data/logs/pnp2/".
     */
    public static String getPnpLogRootDir()
    {
        String rootdir = TESystemUtil.getUserSpecifedWritableDir();

        if (rootdir == null || rootdir.isEmpty())
        {
            rootdir = System.getenv("_APP_LOG_DIR");
        }

        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS)
        {
            rootdir = rootdir + File.separator + "logs" + File.separator + "pnp2";
        }

        return rootdir + File.separator;
    }

    /**
     * The path is root, separator, DEVPKG_TASK_DIR, task id and separator, with IMAP_PATH as the
     * root when no writable directory is set. No separator is inserted between DEVPKG_TASK_DIR and
     * the id, so id 7 yields "<root>/<DEVPKG_TASK_DIR>7/".
     */
    public static String getLocalFilePath(int missioID)
    {
        String rootdir = TESystemUtil.getUserSpecifedWritableDir();

        if (rootdir == null || rootdir.isEmpty())
        {
            rootdir = TEPnpConstants.IMAP_PATH;
        }

        return rootdir + File.separator
                + TEPnpConstants.DEVPKG_TASK_DIR
                + String.valueOf(missioID)  + File.separator;
    }

    /**
     * The fallback root already includes rtsp/cbb_trans, so both cases end in
     * etc/oss_cfg/devicepkg/nemgr_trans/devicepnp2. Unlike the other path helpers, the result has
     * no trailing separator.
     */
    public static String getPnpFileRootPath()
    {
        String rootdir = TESystemUtil.getUserSpecifedWritableDir();

        if (rootdir == null || rootdir.isEmpty())
        {
            rootdir = TEPnpConstants.IMAP_PATH + File.separator
                    + "rtsp" + File.separator
                    + "cbb_trans";
        }
        return rootdir + File.separator
                + "etc" + File.separator
                + "oss_cfg" + File.separator
                + "devicepkg" + File.separator
                + "nemgr_trans" + File.separator
                + "devicepnp2";
    }

    /**
     * Returns the trimmed text before the last '/', e.g. " /a/b/c.txt " gives "/a/b".
     */
    public static String getNeFilePath(String filePathAndName)
    {
        filePathAndName = filePathAndName.trim();
        int pos = filePathAndName.lastIndexOf('/');

        return filePathAndName.substring(0, pos);
    }

    /**
     * Returns the text after the last '/'. With no '/', lastIndexOf gives -1, so the whole trimmed
     * string comes back, e.g. "c.txt" stays "c.txt".
     */
    public static String getNeFileName(String filePathAndName)
    {
        filePathAndName = filePathAndName.trim();
        int pos = filePathAndName.lastIndexOf('/');

        return filePathAndName.substring(pos+1);
    }

    /**
     * Parts one to four form the base version through TEConvertUtil.neVersion, part five the PNP
     * version and part six the base format version. For example "1.2.3.4.5.6" gives
     * neVersion(1,2,3,4), 5 and 6. With fewer than four parts all numbers stay 0, and a
     * non-numeric part throws NumberFormatException.
     */
    public static void ConvertStrToTEPnpVersion(String strPnpVersion, TEPnpVersion version)
    {
        String pnpVersion = strPnpVersion.trim();

        String [] vers = pnpVersion.split("\\.");

        int ver1 = 0;
        int ver2 = 0;
        int ver3 = 0;
        int ver4 = 0;

        int ver5 = 0;
        int ver6 = 0;

        if(vers.length > 3)
        {
            ver1 = Integer.parseInt(vers[0]);
            ver2 = Integer.parseInt(vers[1]);
            ver3 = Integer.parseInt(vers[2]);
            ver4 = Integer.parseInt(vers[3]);
        }

        if(vers.length > 4)
        {
            ver5 = Integer.parseInt(vers[4]);
        }

        if(vers.length > 5)
        {
            ver6 = Integer.parseInt(vers[5]);
        }

        // The string form is stored untrimmed, exactly as passed in.
        version.setStrPnpBaseVer(strPnpVersion);
        version.setPnpBaseVer(TEConvertUtil.neVersion(ver1,ver2,ver3,ver4));
        version.setPnpVersion(ver5);
        version.setPnpBaseFormatVer(ver6);
    }

    /**
     * Depth-first, this appends to listfile the canonical path of each file whose name equals
     * fileName exactly. listFiles returns null for a non-directory or unreadable path, which ends
     * that branch without output.
     */
    public static void getMatchFiles(String strPath, List<String> listfile, String fileName)
    {
        File dir = new File(strPath);
        File[] files = dir.listFiles();

        if (files == null)
        {
            return;
        }

        // An IOException from getCanonicalPath stops the rest of this directory's entries only;
        // paths already added stay in listfile.
        try
        {
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    getMatchFiles(files[i].getCanonicalPath(), listfile, fileName);
                }
                else
                {
                    if (files[i].getName().equals(fileName))
                    {
                        listfile.add(files[i].getCanonicalPath());
                    }
                }
            }
        }
        catch (IOException e)
        {
            //ignore
        }
    }
}
