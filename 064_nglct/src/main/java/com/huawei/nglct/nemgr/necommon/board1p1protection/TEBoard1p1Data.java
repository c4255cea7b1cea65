/*
 * Holds one board 1+1 protection group's record: group, protection type strings, main/backup/work
 * slots, board names and states, switch status and error code. It also turns numeric protection
 * codes and the stored switch status into display text. That text comes from a language-specific
 * .ini resource, fetched per NE id through TEGetFilePath.getResource, and "-" is returned for any
 * code or status without a mapping. Callers fill the record through the setters, then read the
 * fields back or ask for display strings. getSwitchStatus reads the value given to
 * setSwitchStatus, so that setter must run first for a real label.
 */
package com.huawei.nglct.nemgr.necommon.board1p1protection;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;

public class TEBoard1p1Data {
    /**
     * Built once when the class loads, from the language TESysManagerBean reports at that moment,
     * so a later language change does not alter it; a language value X yields
     * necommon/res/board1p1protection/board1p1protection_X.ini with the platform separator.
     */
    private static final String PAKAGE_PATH = "necommon" + File.separator + "res" + File.separator + "board1p1protection" + File.separator + "board1p1protection_"+ TESysManagerBean.getInstance().getlanguage() +".ini";
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;
    private static final int TYPE_5 = 5;
    private static final int TYPE_6 = 6;
    private static final int TYPE_8 = 8;
    /**
     * 255, used only as the starting value of the two board-state fields.
     */
    private static final int NUM_255 = 0XFF;
    private int groupID;// 组ID
    private String protectSubType;// 保护子类型
    private String protectType;// 保护类型
    private String hideProtectType;// 隐藏保护类型
    private int mainSlotNo;// -- 主用槽位号
    private String mainBoardName;// -- 主用版名字
    /**
     * Starts at 255 rather than the int default 0, and stays so until setMainBoardSate runs; the
     * slot-number fields have no such start value and read 0 until set.
     */
    private int mainBoardSate = NUM_255;// --主用版状态
    private int backupSlotNo;// --- 备用槽位号
    /**
     * Same 255 starting value as mainBoardSate, kept until setBackupBoardSate runs.
     */
    private int backupBoardSate = NUM_255;// --- 备用状态
    private String backupBoardName;// -- 备用版名字
    private int workSlotNo;// -- 工作槽位号
    private String workBoardName;// --工作版名字
    private String switchStatus;// * 倒换状态
    private int errcode;

    /**
     * 获得protectType的显示字符串
     */
    public String getProtectStrType(int type, int neid) {
        String boardprotect = null;
        // Codes 1, 2, 3, 4, 6 and 8 share one lookup; 5 and every other value fall to the default
        // and give "-".
        switch (type) {
            case TYPE_1:
            case TYPE_2:
            case TYPE_3:
            case TYPE_4:

            case TYPE_6:
            case TYPE_8:
                // The key is the prefix plus the decimal code, e.g. type 6 reads "boardprotect6";
                // the resource is fetched again on every call for the given neid.
                boardprotect = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardprotect" + type);
                break;
            default:
                boardprotect = "-";
                break;
        }

        return boardprotect;
    }

    /**
     * 获得protectSubType的显示字符串
     */
    public String getProtectStrSubType(int type, int neid) {
        String boardsubprotect = null;
        // Only codes 1 to 4 have subtype keys, so 6 and 8, which do have protect-type labels
        // above, still return "-" here.
        switch (type) {
            case TYPE_1:
            case TYPE_2:
            case TYPE_3:
            case TYPE_4:

                // E.g. type 3 reads key "boardsubprotect3" from the resource for this neid.
                boardsubprotect = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("boardsubprotect" + type);
                break;
            default:
                boardsubprotect = "-";
                break;
        }
        return boardsubprotect;
    }


    public String getSwitchStatus(int neid) {
        String status = null;
        // The literal is the receiver of equals, so a switchStatus that was never set (null) does
        // not throw and ends in the "-" branch.
        if ("NoSlave".equals(switchStatus)) {
            // The three accepted values map in order to keys switchStatus1, switchStatus2 and
            // switchStatus3; matching is exact and case-sensitive, so "ready" gives "-".
            status = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("switchStatus1");
        } else if ("Ready".equals(switchStatus)) {
            status = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("switchStatus2");
        } else if ("BatchBackup".equals(switchStatus)) {
            status = TEGetFilePath.getResource(neid, PAKAGE_PATH).getString("switchStatus3");
        } else {
            status = "-";
        }

        return status;
    }

    /**
     * 设置组ID
     */
    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    /**
     * 把protectSubType存储为字符串形式
     * 
     * @param protectSubType
     *            保护子类型字符串
     */
    public void setProtectSubType(String protectSubType) {
        this.protectSubType = protectSubType;
    }

    /**
     * 把ProtectType存储为字符串形式
     * 
     * @param protectType
     *            保护方式字符串
     */
    public void setProtectType(String protectType) {
        this.protectType = protectType;

    }

    /**
     * Stored beside protectType; none of the display methods in this class read it.
     */
    public void setHideProtectType(String hideProtectType) {
        this.hideProtectType = hideProtectType;
    }

    /**
     * 设置主用槽位号
     */
    public void setMainSlotNo(int mainSlotNo) {
        this.mainSlotNo = mainSlotNo;
    }

    /**
     * 设置主用版名字
     */
    public void setMainBoardName(String mainBoardName) {
        this.mainBoardName = mainBoardName;
    }

    /**
     * 设置主用版状态
     */
    public void setMainBoardSate(int mainBoardSate) {
        this.mainBoardSate = mainBoardSate;
    }

    /**
     * 设置备用槽位号
     */
    public void setBackupSlotNo(int backupSlotNo) {
        this.backupSlotNo = backupSlotNo;
    }

    /**
     * 设置备用版状态
     */
    public void setBackupBoardSate(int backupBoardSate) {
        this.backupBoardSate = backupBoardSate;
    }

    /**
     * 设置备用版名字
     */
    public void setBackupBoardName(String backupBoardName) {
        this.backupBoardName = backupBoardName;
    }

    /**
     * 设置工作槽位号
     */
    public void setWorkSlotNo(int workSlotNo) {
        this.workSlotNo = workSlotNo;
    }

    /**
     * 设置工作版名字
     */
    public void setWorkBoardName(String workBoardName) {
        this.workBoardName = workBoardName;
    }

    /**
     * 设置倒换状态
     */
    public void setSwitchStatus(String status) {
        // Kept as the raw status string; getSwitchStatus translates it on demand.
        this.switchStatus = status;
    }

    /**
     * 设置错误码
     */
    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * 获得组ID
     */
    public int getGroupID() {
        return groupID;
    }

    /**
     * 获得保护子类型
     */
    public String getProtectSubType() {
        return protectSubType;
    }

    /**
     * 获得保护类型
     */
    public String getProtectType() {
        return protectType;
    }

    public String getHideProtectType() {
        return hideProtectType;
    }

    /**
     * 获得主用槽位号
     */
    public int getMainSlotNo() {
        return mainSlotNo;
    }

    /**
     * 获得主用版名字
     */
    public String getMainBoardName() {
        return mainBoardName;
    }

    /**
     * 获得主用版状态
     */
    public int getMainBoardSate() {
        return mainBoardSate;
    }

    /**
     * 获得备用槽位号
     */
    public int getBackupSlotNo() {
        return backupSlotNo;
    }

    /**
     * 获得备用版状态
     */
    public int getBackupBoardSate() {
        return backupBoardSate;
    }

    /**
     * 获得备用版名字
     */
    public String getBackupBoardName() {
        return backupBoardName;
    }

    /**
     * 获得工作槽位号
     */
    public int getWorkSlotNo() {
        return workSlotNo;
    }

    /**
     * 获得工作版名字
     */
    public String getWorkBoardName() {
        return workBoardName;
    }

    /**
     * 获取错误问题代码
     */
    public int getErrcode() {
        return errcode;
    }

}
