/*
 * Collects log lines that fall in a time window, belong to one user and pass optional object and
 * result filters, reading the live log first and older files after it. Lines are tab-separated:
 * column 1 is the user, 2 the time, 4 the operated object and 7 the result text. readRollingFile
 * pairs the live file with one backup, while readIncrementFile walks back through timestamp-named
 * rolled files. Both stop going further back once the file just read holds a line older than
 * startTime.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LogFileReader {

    /**
     * Read multi-log file from log dir
     */
    public String[] readRollingFile(File[] files, Map paramMap) {
        // An empty array returns before paramMap is touched; otherwise startTime, endTime and
        // userName must be present, because each line dereferences them.
        if (files.length == 0) {
            return new String[0];
        }
        List msgList = new ArrayList();
        // Sorting by path puts a file like nglct.log.backup directly after nglct.log in the same
        // directory, which the index choice below relies on.
        Arrays.sort(files);
        String startTime = (String) paramMap.get("startTime");
        String endTime = (String) paramMap.get("endTime");
        String userName = (String) paramMap.get("userName");
        // the string for filter by informationtype
        String operObj = (String) paramMap.get("operobj");
        String operResult = (String) paramMap.get("operresult");

        BufferedReader in = null;
        File logFile = null;
        File logBackFile = null;
        boolean isExistBackup = false;
        // Scans from the end, so the last sorted name containing "backup" is taken.
        for (int i = files.length - 1; i >= 0; i--) {
            if (-1 != files[i].getName().indexOf("backup")) {
                logBackFile = files[i];
                isExistBackup = true;
                break;
            }
        }
        // With a backup present the live file is the entry just before the last; otherwise it is
        // the last entry.
        if (isExistBackup) {
            logFile = files[files.length - 2];
        } else {
            logFile = files[files.length - 1];
        }
        try {
            in = new BufferedReader(new FileReader(logFile));
        } catch (FileNotFoundException ex) {
            // If opening fails, in stays null, the first read yields null and control goes
            // straight to the backup step.
            TELogFactory.getNormalLogger().error("not find nglct.log ");
        }
        // Stays true only while every live-file line is at or after startTime; one earlier line
        // means the live file already reaches back far enough, and the backup is skipped.
        boolean isReadBackFile = true;
        while (true) {
            String message = null;
            try {
                if (in != null) {
                    // After an IOException, message stays null, so the code below treats it as end
                    // of file.
                    message = in.readLine();
                }
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().error("reading nglct.log throw IOException " + ex);
                try {
                    in.close();
                } catch (IOException ex2) {
                    TELogFactory.getNormalLogger().error("closing BufferedReader throw IOException " + ex2);
                }
            }
            if (null == message) {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex) {
                    TELogFactory.getNormalLogger().error("closing BufferedReader throw IOException " + ex);
                }

                // The backup is read only after the live file is exhausted, so results list
                // live-file matches first and backup matches after, each in file order.
                if (null != logBackFile && isReadBackFile) {
                    BufferedReader reader = null;
                    try {
                        reader = new BufferedReader(new FileReader(logBackFile));
                    } catch (FileNotFoundException ex) {
                        TELogFactory.getNormalLogger().error("not find nglct.log ");
                    }
                    while (true) {
                        String message1 = null;
                        try {
                            if (reader != null) {
                                message1 = reader.readLine();
                            }
                        } catch (IOException ex) {
                            TELogFactory.getNormalLogger().error("reading nglct.log throw IOException " + ex);
                            try {
                                reader.close();
                            } catch (IOException ex1) {
                                TELogFactory.getNormalLogger().error(
                                        "closing BufferedReader throw IOException " + ex1);
                            }
                        }

                        if (null == message1) {
                            try {
                                if (reader != null) {
                                    reader.close();
                                }
                            } catch (IOException ex) {
                                TELogFactory.getNormalLogger().error(
                                        "closing BufferedReader throw IOException " + ex);
                            }
                            break;
                        }

                        // Times compare as strings, so startTime and endTime must share the log's
                        // fixed-width format for lexical order to match time order; a line with no
                        // time column yields "", which any non-empty startTime sorts after.
                        String timeStr = getStrOfMsg(2, message1);
                        String userStr = getStrOfMsg(1, message1);
                        if (startTime.compareTo(timeStr) > 0) {
                            isReadBackFile = false;
                        } else if (startTime.compareTo(timeStr) <= 0 && endTime.compareTo(timeStr) >= 0
                                && userName.equals(userStr)) {
                            if (filtrateMessage(operObj, operResult, message1)) {
                                msgList.add(message1);
                            }
                        }
                    }
                }
                break;
            }

            String timeStr = getStrOfMsg(2, message);
            String userStr = getStrOfMsg(1, message);
            // A live-file line earlier than startTime is skipped and also cancels the backup read.
            if (startTime.compareTo(timeStr) > 0) {
                isReadBackFile = false;
            } else if (startTime.compareTo(timeStr) <= 0 && endTime.compareTo(timeStr) >= 0
                    && userName.equals(userStr)) {
                if (filtrateMessage(operObj, operResult, message)) {
                    msgList.add(message);
                }
            }
        }
        return (String[]) (String[]) msgList.toArray(new String[0]);
    }

    /**
     * Reads the live file, then, if no line in it predates startTime, reads older files from
     * newest to oldest, stopping before any file that follows one holding such a line; results
     * keep that file order.
     */
    public String[] readIncrementFile(File[] files, Map paramMap) {
        BufferedReader in = null;
        File logFile = null;

        List msgList = new ArrayList();

        String startTime = (String) paramMap.get("startTime");
        String endTime = (String) paramMap.get("endTime");
        String userName = (String) paramMap.get("userName");
        // the string for filter by information
        String operObj = (String) paramMap.get("operobj");
        String operResult = (String) paramMap.get("operresult");
        Arrays.sort(files);
        int len = files.length;
        // A backup entry, which sorts last, is excluded by shortening len by one.
        for (int i = files.length - 1; i >= 0; i--) {
            if (-1 != files[i].getName().indexOf("backup")) {
                len = files.length - 1;
                break;
            }
        }
        // With names from LogIncrementWriter.rollOver, a digit timestamp followed by the live
        // name, rolled files in the same directory sort before the live file and in time order, so
        // the live file is the last entry.
        logFile = files[len - 1];

        boolean isReadBackFile = true;
        try {
            in = new BufferedReader(new FileReader(logFile));
        } catch (FileNotFoundException ex) {
            TELogFactory.getNormalLogger().error("not find nglct.log ");
        }
        while (true) {
            String message = null;
            try {
                if (in != null) {
                    message = in.readLine();
                }
            } catch (IOException ex1) {
                TELogFactory.getNormalLogger().error("reading nglct.log throw IOException " + ex1);
                try {
                    in.close();
                } catch (IOException ex2) {
                    TELogFactory.getNormalLogger().error("closing BufferedReader throw IOException " + ex2);
                }
            }
            if (null == message) {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException ex3) {
                    TELogFactory.getNormalLogger().error("closing BufferedReader throw IOException " + ex3);
                }
                if (len >= 2 && isReadBackFile) {
                    // Example: sorted [older, newer, nglct.log] gives len 3; the live file is
                    // index 2, then index 1 and index 0 are read in turn.
                    for (int i = len - 2; i >= 0; i--) {
                        // Checked before each file, so the file holding a line before startTime is
                        // still read in full, but no older file is opened after it.
                        if (isReadBackFile) {
                            BufferedReader reader = null;
                            try {
                                reader = new BufferedReader(new FileReader(files[i]));
                            } catch (FileNotFoundException ex4) {
                                TELogFactory.getNormalLogger().error("not find nglct.log ");
                            }
                            while (true) {
                                String message1 = null;
                                try {
                                    if (reader != null) {
                                        message1 = reader.readLine();
                                    }
                                } catch (IOException ex5) {
                                    TELogFactory.getNormalLogger().error("reading nglct.log throw IOException " + ex5);
                                    try {
                                        reader.close();
                                    } catch (IOException ex) {
                                        TELogFactory.getNormalLogger().error(
                                                "closing BufferedReader throw IOException " + ex);
                                    }
                                }

                                if (null == message1) {
                                    try {
                                        if (reader != null) {
                                            reader.close();
                                        }
                                    } catch (IOException ex) {
                                        TELogFactory.getNormalLogger().error(
                                                "closing BufferedReader throw IOException " + ex);
                                    }
                                    break;
                                }

                                String timeStr = getStrOfMsg(2, message1);
                                String userStr = getStrOfMsg(1, message1);
                                if (startTime.compareTo(timeStr) > 0) {
                                    isReadBackFile = false;
                                } else if (startTime.compareTo(timeStr) <= 0 && endTime.compareTo(timeStr) >= 0
                                        && userName.equals(userStr)) {
                                    if (filtrateMessage(operObj, operResult, message1)) {
                                        msgList.add(message1);
                                    }
                                }
                            }
                        }
                       
                    }
                }
                break;
            }

            String timeStr = getStrOfMsg(2, message);
            String userStr = getStrOfMsg(1, message);
            if (startTime.compareTo(timeStr) > 0) {
                isReadBackFile = false;
            } else if (startTime.compareTo(timeStr) <= 0 && endTime.compareTo(timeStr) >= 0
                    && userName.equals(userStr)) {
                if (filtrateMessage(operObj, operResult, message)) {
                    msgList.add(message);
                }
            }
        }
        return (String[]) (String[]) msgList.toArray(new String[0]);
    }

    /**
     * Returns column col of the tab-split line, or "" when there are too few columns; for
     * "a\tb\tc", col 2 gives "c" and col 4 gives "". split drops trailing empty strings, so empty
     * trailing columns also give "".
     */
    private String getStrOfMsg(int col, String msg) {

        String timeStr = "";
        String[] msgs = msg.split("\t");
        if (null != msgs && col < msgs.length) {
            timeStr = msgs[col];
        }
        return timeStr;
    }

    /**
     * 根据信息类型对信息进行筛选
     */
    private boolean filtrateMessage(String operObj, String operResult, String message) {
        boolean flag1 = false;
        boolean flag2 = false;
        // With both filters empty or null, every line passes.
        if ((null == operObj || "".equals(operObj)) && (null == operResult || "".equals(operResult))) {
            return true;
        } else {
            // 先进行操作对象的筛选
            if ((null != operObj) && !"".equals(operObj)) {
                // operObj is a comma list; the line passes if its trimmed column 4 contains any
                // entry as a substring, so "NE1" also matches "NE10".
                String[] neids = operObj.split(",");
                String neidStr = getStrOfMsg(4, message).trim();
                for (int i = 0; i < neids.length; i++) {
                    if (neidStr.indexOf(neids[i]) != -1) {
                        flag1 = true;
                        break;
                    }
                }
            } else {
                flag1 = true;
            }

            // 进行操作结果的筛选
            if ((null != operResult) && !"".equals(operResult)) {
                // Column 7 must equal the error-code resource text for the chosen code 0, 1 or 2;
                // any other operResult value rejects the line.
                String resultStr = getStrOfMsg(7, message).trim();
                // 错误资源
                String errStr0 = TEErrorResourceUtil.getErrCodeResWithDot(0);
                String errStr1 = TEErrorResourceUtil.getErrCodeResWithDot(1);
                String errStr2 = TEErrorResourceUtil.getErrCodeResWithDot(2);
                if (operResult.equals("0") && resultStr.equals(errStr0)) {
                    flag2 = true;
                } else if (operResult.equals("1") && resultStr.equals(errStr1)) {
                    flag2 = true;
                } else if (operResult.equals("2") && resultStr.equals(errStr2)) {
                    flag2 = true;
                } else {
                    flag2 = false;
                }
            } else {
                flag2 = true;
            }
        }

        // A line is kept only when both the object filter and the result filter pass.
        if (flag1 && flag2) {
            return true;
        } else {
            return false;
        }
    }

}
