/*
 * Holds one PNP package's version data, which JPyPnPInterpreter fills through
 * VersionXMLParser.parse from the package's version_pnp.xml, plus directory fields and a
 * new-device flag. TEDeviceStaticDataMgrImpl compares instances only on pnpBaseVer,
 * pnpBaseFormatVer and pnpVersion, and files them under devType.
 */
package com.huawei.nglct.cbb.pnp.model;

public class TEPnpVersion
{
     // base version
     private int pnpBaseVer = 0;
     // the number of version
     private int pnpVersion = 0;
     // pnp base format version
     private int pnpBaseFormatVer = 0;
     // base version as string
     private String strPnpBaseVer = "";
    // scanning NE directory
     private String devDir = "";
    // scanning NE directory name
     private String devDirName = "";
    // the flag of new NE
     private boolean newDev = false;
    // Type of NE
     private int devType = 1973;

    public int getPnpBaseVer() {
        return pnpBaseVer;
    }

    public void setPnpBaseVer(int pnpBaseVer) {
        this.pnpBaseVer = pnpBaseVer;
    }

    /**
     * Only this number orders two versions, and only when their base and format versions match.
     */
    public int getPnpVersion() {
        return pnpVersion;
    }

    public void setPnpVersion(int pnpVersion) {
        this.pnpVersion = pnpVersion;
    }

    public int getPnpBaseFormatVer() {
        return pnpBaseFormatVer;
    }

    public void setPnpBaseFormatVer(int pnpBaseFormatVer) {
        this.pnpBaseFormatVer = pnpBaseFormatVer;
    }

    public String getStrPnpBaseVer() {
        return strPnpBaseVer;
    }

    public void setStrPnpBaseVer(String strPnpBaseVer) {
        this.strPnpBaseVer = strPnpBaseVer;
    }

    public String getDevDir() {
        return devDir;
    }

    public void setDevDir(String devDir) {
        this.devDir = devDir;
    }

    public String getDevDirName() {
        return devDirName;
    }

    public void setDevDirName(String devDirName) {
        this.devDirName = devDirName;
    }

    public boolean isNewDev() {
        return newDev;
    }

    public void setNewDev(boolean newDev) {
        this.newDev = newDev;
    }

    /**
     * Defaults to 1973 when never set; isNeedExecutePyFile uses this value as the key under which
     * the version is checked and stored.
     */
    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
