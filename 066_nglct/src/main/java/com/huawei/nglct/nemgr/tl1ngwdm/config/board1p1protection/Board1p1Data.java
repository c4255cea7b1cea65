/*
 * Holds one 1+1 protection pair found by the query bean: the protection type, the working (main)
 * and standby (backup) slot number and board name, and optional backup information.
 * createProtectDataList fills one instance for each matched pair, and createOutputData turns it
 * into one output row.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.board1p1protection;

class Board1p1Data {

    private String protectType;

    /**
     * Slot numbers start at -1 until a setter runs. When the query bean builds a pair, it sets
     * both slots together with both board names.
     */
    private int mainSlotID = -1;

    private String mainBoardName;

    private int backupSlotID = -1;

    private String backupBoardName;

    private String backupInfo;

    public String getProtectType() {
        return protectType;
    }

    public void setProtectType(String protecttype) {
        this.protectType = protecttype;
    }

    public String getMainBoardName() {
        return mainBoardName;
    }

    public void setMainBoardName(String mainboardname) {
        this.mainBoardName = mainboardname;
    }

    public int getMainSlotID() {
        return mainSlotID;
    }

    public void setMainSlotID(int mainslotid) {
        this.mainSlotID = mainslotid;
    }

    public int getBackupSlotID() {
        return backupSlotID;
    }

    public void setBackupSlotID(int backupslotid) {
        this.backupSlotID = backupslotid;
    }

    public String getBackupBoardName() {
        return backupBoardName;
    }

    public void setBackupBoardName(String backupboardname) {
        this.backupBoardName = backupboardname;
    }

    public String getBackupInfo() {
        return backupInfo;
    }

    public void setBackupInfo(String backupInfo) {
        this.backupInfo = backupInfo;
    }
}
