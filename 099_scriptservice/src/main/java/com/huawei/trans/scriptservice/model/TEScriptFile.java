/*
 * Holds per-script-file state: the current line, the file name, a management result, an app file,
 * a user id and a pre-configuration flag. The command reading, writing and query methods here
 * return false, 0 or an empty string, or do nothing. getFullDir builds a path and records the file
 * name.
 */
package com.huawei.trans.scriptservice.model;

import java.util.List;

public class TEScriptFile {
    protected int curLine;

    protected String fileName;

    protected TEScriptManagementResult result;

    protected TEImapAppFile imapAppFile;

    protected int userID;

    protected boolean preConfigState;

    @SuppressWarnings("unused")
    public boolean getOneCommand(List<TEScriptCmd> cmd) {
        return false;
    }

    @SuppressWarnings("unused")
    public boolean writeCommand(TEScriptCmd cmd) {
        return false;
    }

    @SuppressWarnings("unused")
    public void writeAnnotationCommand(TEScriptCmd cmd) {

    }

    @SuppressWarnings("unused")
    public boolean setCurrNEID(int neID) {
        return false;
    }

    public boolean setPreConfitState(boolean configState) {
        this.preConfigState = configState;
        return false;
    }

    public int getVersion() {
        return 0;
    }

    @SuppressWarnings("unused")
    public boolean getCmdCodeOfCurrCmd(int ulCmdID) {
        return false;
    }

    @SuppressWarnings("unused")
    public void sendDescription(String detail) {

    }

    public String getScriptFileName() {
        return "";
    }

    public int getCurrentLineNO() {
        return this.curLine;
    }

    /**
     * Returns null only when both arguments are null or empty. An empty directory yields the file
     * name alone; otherwise the directory, '/' and the file name are joined, so "scripts" and
     * "a.txt" give "scripts/a.txt".
     */
    protected String getFullDir(String dir, String fileName) {
        String fullFileName = "";
        if (dir == null || dir.equalsIgnoreCase("")) {
            if (fileName == null || fileName.equalsIgnoreCase("")) {
                return null;
            } else {
                fullFileName = fileName;
            }
        } else {
            fullFileName = dir;

            fullFileName += '/';

            fullFileName += fileName;
        }

        // Reached only when a path was built, so the early null return leaves the stored file name
        // unchanged.
        this.fileName = fileName;

        return fullFileName;
    }
    public int getUserID() {
        return this.userID;
    }
}
