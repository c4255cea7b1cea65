/*
 * Holds one 1+1 board protection group as a plain value object: group ID, type and subtype texts,
 * and the slot number and board name of the main, backup and working boards. Two lookup methods
 * turn numeric type and subtype codes 1 to 4 into localized text from the board1p1protection ini
 * resource for the given NE, and any other code into "-". The setters and getters do no checking,
 * so callers decide what values each field carries.
 */
package com.huawei.nglct.nemgr.sdh.board1p1protection;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TEBoard1p1Data
{
    /**
     * The resource file name is fixed by the system language at class load; the path joins sdh,
     * res and board1p1protection with the platform file separator.
     */
    private static final String filename = "board1p1protectionres_" + TESysManagerBean.getInstance().getlanguage()
            + ".ini";
    private static String PAKAGE_PATH = "sdh" + File.separator + "res"
            + File.separator + "board1p1protection" + File.separator + filename;
    /**
     * Numeric fields start at 0 and keep it until set; the lookups elsewhere in this package treat
     * slot 0 as no board.
     */
    private int groupID = 0;
    
    /**
     * The String fields stay null until their setters run; getters return whatever was stored,
     * including null.
     */
    private String protectSubType;
    
    private String protectType;
    
    private int mainSlotNo = 0;
    
    private String mainBoardName;
    
    private int backupSlotNo = 0;
    
    private String backupBoardName;
    
    private int workSlotNo = 0;
    
    private String workBoardName;
    
    public void setGroupID(int groupID)
    {
        this.groupID = groupID;
    }

    /**
     * @param type
     *            int
     * @param neid
     *            int
     * @return String
     */
    public String getProtectStrType(int type, int neid)
    {
        String name = null;
        // Each code 1 to 4 maps to resource key boardprotect1 to boardprotect4, so type 2 returns
        // the text under boardprotect2; the resource is fetched again on every call.
        switch (type)
        {
            case 1:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardprotect1");
                break;
            }
            case 2:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardprotect2");
                break;
            }
            case 3:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardprotect3");
                break;
            }
            case 4:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardprotect4");
                break;
            }
            default:
            {
                // Any unknown code, including 0 and negatives, becomes "-" without touching the
                // resource.
                name = "-";
                break;
            }
        }
        return name;
    }
    
    /**
     * @param type
     *            int
     * @param neid
     *            int
     * @return String
     */
    public String getProtectStrSubType(int type, int neid)
    {
        String name = null;
        // Same mapping as getProtectStrType but over keys boardsubprotect1 to boardsubprotect4, so
        // type 3 reads boardsubprotect3.
        switch (type)
        {
            case 1:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardsubprotect1");
                break;
            }
            case 2:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardsubprotect2");
                break;
            }
            case 3:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardsubprotect3");
                break;
            }
            case 4:
            {
                name = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardsubprotect4");
                break;
            }
            default:
            {
                name = "-";
                break;
            }
        }
        return name;
    }
    
    public int getGroupID()
    {
        return groupID;
    }
    
    public void setProtectSubType(String protectSubType)
    {
        this.protectSubType = protectSubType;
    }
    
    public String getProtectSubType()
    {
        return protectSubType;
    }

    public void setProtectType(String protectType)
    {
        this.protectType = protectType;
    }
    
    public String getProtectType()
    {
        return protectType;
    }
    
    public void setMainSlotNo(int mainSlotNo)
    {
        this.mainSlotNo = mainSlotNo;
    }
    
    public int getMainSlotNo()
    {
        return mainSlotNo;
    }
    
    public void setMainBoardName(String mainBoardName)
    {
        this.mainBoardName = mainBoardName;
    }
    
    public String getMainBoardName()
    {
        return mainBoardName;
    }
    
    public void setBackupSlotNo(int backupSlotNo)
    {
        this.backupSlotNo = backupSlotNo;
    }
    
    public int getBackupSlotNo()
    {
        return backupSlotNo;
    }

    public void setBackupBoardName(String backupBoardName)
    {
        this.backupBoardName = backupBoardName;
    }
    
    public String getBackupBoardName()
    {
        return backupBoardName;
    }
    
    public void setWorkSlotNo(int workSlotNo)
    {
        this.workSlotNo = workSlotNo;
    }
    
    public int getWorkSlotNo()
    {
        return workSlotNo;
    }
    
    public void setWorkBoardName(String workBoardName)
    {
        this.workBoardName = workBoardName;
    }
    
    public String getWorkBoardName()
    {
        return workBoardName;
    }
}
