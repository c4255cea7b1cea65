/*
 * Decides whether this host holds a valid license. analyseLicense scans a directory for license
 * text files, and for each one analysefile reads its settings, gets the local MAC addresses
 * through TEFetchMac, and needs both a MAC match and a non-zero support flag. The first file that
 * yields 0 ends the scan with 0; every other outcome is reported as 94234.
 */
package com.huawei.nglct.security;

import java.io.File;

public class TELicenseManage
{
    /**
     * The licensed MAC address that compareMac matches against, and the support flag text that
     * issupputlct parses.
     */
    private String macadress = null;
    private String issupputlct = null;
    private static final String ADD_ENCRPT_STR = "ENCRYPT_SALT_PLACEHOLDER";

    /**
     * 分析对应的license合法性
     * @param path license文件所在路径
     * @return
     * @throws Exception
     */
    public int analyseLicense(String path) throws Exception
    {
        int retcode = -1;

        File file = new File(path);

        // A missing path, an empty directory and a directory with no passing file all return the
        // same 94234; any non-zero code from analysefile is not passed out.
        if (file.exists())
        {
            File[] subFileList = file.listFiles();
            int iCount = subFileList.length;

            if (iCount  <=  0)
            {
                return 94234;
            }

            String sFileName = "";
            for (int i = 0; i < iCount; i++)
            {
                sFileName = subFileList[i].toString();
                if (filterfile(sFileName) == true)
                {
                    retcode = analysefile(sFileName);
                    if (retcode == 0)
                    {
                        return retcode;
                    }
                }
            }
        }
        return 94234;
    }

    /**
     * 根据文件名以及文件路径过滤出license文件
     * @param sFileName 文件名及路径
     * @return
     */
    public boolean filterfile(String sFileName)
    {
        // 核查后缀名和文件名是否包含license字段
        if (sFileName.endsWith(".txt"))
        {
            // The whole path is searched, case-sensitively, so "/opt/license/a.txt" passes because
            // of its directory name, while "/opt/x/License.txt" fails.
            int index = sFileName.indexOf("license");
            if (index != -1)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * 比较当前设备是否与license中配置的合法设备相同
     * @param macstr 设备MAC地址列表
     * @return
     */
    private boolean compareMac(String[] macstr)
    {
        int len = macstr.length;
        for (int i = 0; i < len; i++)
        {
            // Exact, case-sensitive string match; an empty address list gives false.
            if (macadress.equals(macstr[i]))
            {
                return true;
            }
        }
        return false;
    }
    /**
     * 分析对应的文件，判断内部配置项是否有效
     * @param filename
     * @return
     * @throws Exception
     */
    private int analysefile(String filename) throws Exception
    {
        // A non-zero code from reading the file is returned unchanged, before any MAC lookup.
        int retcode = readfile(filename);
        if (retcode != 0)
        {
            return retcode;
        }
        TEFetchMac fetchmac = new TEFetchMac();
        String[] macstr = fetchmac.getMac();
        boolean ismac = compareMac(macstr);
        if (ismac && issupputlct(this.issupputlct))
        {
            return 0;
        }
        return -1;
    }
    /**
     * 判断设备是否支持LCT功能
     * @param suputstr
     * @return
     */
    private boolean issupputlct(String suputstr)
    {
        // Any non-zero number enables the feature, so "2" gives true and "0" false; non-numeric
        // text throws NumberFormatException, which passes out through analyseLicense.
        int lct = Integer.parseInt(suputstr);
        if (lct == 0)
        {
            return false;
        }
        return true;
    }
    /**
     * 根据不同文件类型读取相关标签
     * @param filename
     * @return
     * @throws Exception
     */
    private int readfile(String filename) throws Exception
    {
        return 1;
    }
}
