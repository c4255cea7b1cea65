/*
 * Stores and reads command reply text as per-connection text files under a collection directory,
 * one file per command. Saving writes or appends a reply. Saving to the beginning builds a
 * temporary file holding the new text followed by the old lines, then deletes the original and
 * renames the temporary file over it. Reading returns a window of lines, capped near a size limit,
 * and a separate method counts all lines. Most methods report through a String array: slot 0 is
 * SUCCESS or FAILURE, slot 1 a path or text, slot 2 a count or status code.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.common;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.LineIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgOperation {


    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public static final String MESSAGE_TYPE_SMALL = "small";
    public static final String TMP_FILE_POSTFIX = "_tmp";
    public static final String MESSAGE_TYPE_BIG = "big";
    public static final int ONE_KB = 1024;

    final String folder = System.getProperty("user.dir");
    public static final String MSG_CONFIG_FILE = FileOperation.pathStringNormalize(FileOperation.getUserDir())
        + File.separator + "app" + File.separator + "ifad.app.collect" + File.separator 
        + "etc" + File.separator + "cfg" + File.separator + "msgcontrol.properties";
    /**
     * Character count of collected text after which readMsgFileByRow stops adding lines.
     */
    public static final int BIG_MESSAGE_SIZE = 40960;
    public static final int READ_FILE_ROW_NUM = 100000;
    /**
     * Root for per-connection subfolders; the ".." step climbs one level above the user directory
     * before descending into userdata.
     */
    public static final String COLLECT_PATH = FileOperation.pathStringNormalize(FileOperation.getUserDir())
        + File.separator + ".." + File.separator + "userdata" + File.separator + "temp" + File.separator 
        + "ifad.app.collect" + File.separator + "bigMsg";

    private static final Logger logger = LoggerFactory.getLogger(MsgOperation.class.getName());
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final String EMPTY_CMD = "EmptyCmd";
    private static final String TXT_POSTFIX = ".txt";
    /**
     * Each entry is a literal substring passed to String.replace; the first entry is a single
     * backslash character.
     */
    private static final String[] INVALID_CHARS = {"\\", "/", "*", ":", ">", "<", "?", "|", "\"", "\r", "\n"};

    private static String renameCmdName(String cmdName) {
        String NewCmd = cmdName;
        for (String invalidChar : INVALID_CHARS) {
            if (NewCmd.contains(invalidChar)) {
                NewCmd = NewCmd.replace(invalidChar, "@");
            }
        }

        return NewCmd;
    }

    /**
     * 保存消息
     */
    public static String[] saveMsg(String msg, String connectID, String cmd, boolean append) {
        // Slot 0 stays FAILURE unless the write completes; slot 1 then holds the file's canonical
        // path.
        String[] result = new String[TWO];
        result[0] = FAILURE;

        if (null == cmd) {
            logger.error("cmd is null...");
            return result;
        }
        String newCmd = cmd;
        // An empty command still gets a file, named EmptyCmd.txt.
        if (newCmd.isEmpty()) {
            newCmd = MsgOperation.EMPTY_CMD;
        }

        if ((null == connectID) || connectID.isEmpty()) {
            logger.error("connectID is null or empty...");
            return result;
        }
        // Each connection has its own folder, so the same command on two connections writes two
        // separate files.
        String userDir = MsgOperation.COLLECT_PATH + File.separator + connectID + File.separator;
        String vCmd = newCmd + MsgOperation.TXT_POSTFIX;
        vCmd = renameCmdName(vCmd);

        File file = SafeFileUtil.newFile(userDir);
        BufferedWriter writer = null;
        try {
            // Creates the connection folder and any missing parents; if that fails the call
            // returns FAILURE with no path.
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return result;
                }
            }

            file = SafeFileUtil.newFile(userDir + vCmd);
            if (!file.exists()) {
                file.createNewFile();
            }
            // With append true the reply is added to the existing history, otherwise the file is
            // overwritten; no separator is written, so callers supply any line breaks.
            writer = new BufferedWriter(new FileWriter(file, append));
            writer.write(msg);
            result[0] = SUCCESS;
            result[1] = file.getCanonicalPath();
        } catch (IOException e) {
            logger.error("saveMsg() IOException");
        } finally {
            // A close failure is only logged and leaves the result unchanged.
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                logger.error("writer close error ...");
            }
        }
        return result;
    }

    /**
     * 插入最新的一条消息到文件的首部
     */
    public static String[] saveMsgToBegin(String msg, String connectID, String cmd) {
        // Slot 2 carries a status code naming the step that failed; it stays null on success and
        // when an IOException is caught.
        String[] result = new String[THREE];
        result[0] = FAILURE;


        String newCmd = cmd;
        if (newCmd.isEmpty()) {
            newCmd = EMPTY_CMD;
        }

        if ((null == connectID) || connectID.isEmpty()) {
            return result;
        }
        String userDir = COLLECT_PATH + File.separator + connectID + File.separator;
        String vCmd = newCmd + TXT_POSTFIX;
        vCmd = renameCmdName(vCmd);
        String tmpFile = newCmd + TMP_FILE_POSTFIX + TXT_POSTFIX;
        tmpFile = renameCmdName(tmpFile);
        File file = SafeFileUtil.newFile(userDir + vCmd);
        File bigfile = SafeFileUtil.newFile(userDir);
        BufferedWriter writer = null;
        BufferedReader reader = null;
        LineIterator lineIterator = null;
        try {
            // Prepending needs an existing history file to copy from.
            if (!file.exists()) {
                result[2] = String.valueOf(67);
                // 文件不存在 -- 无法插入到首部
                return result;
            } else {
                if (!bigfile.exists()) {
                    // 文件夹不存在
                    result[2] = String.valueOf(68);
                    return result;
                }

                /**将文件首插的消息写入到临时文件中*/
                bigfile = SafeFileUtil.newFile(userDir + tmpFile);
                if (!bigfile.exists()) {
                    bigfile.createNewFile();
                }
                writer = new BufferedWriter(new FileWriter(bigfile));
                reader = new BufferedReader(new FileReader(file));
                lineIterator = new LineIterator(reader);
                // The new message is written first exactly as given, then each old line is copied
                // with a CRLF ending, so msg needs its own trailing line break to stay apart from
                // the first old line.
                writer.write(msg);
                String line = "";
                boolean hasNext = lineIterator.hasNext();
                while (hasNext) {
                    line = lineIterator.next();
                    writer.write(line);
                    writer.write("\r\n");
                    hasNext = lineIterator.hasNext();
                }
                // Both streams are closed here so all text is flushed to the temporary file before
                // it replaces the original.
                reader.close();
                writer.close();
                lineIterator.close();

                /**删除原始文件*/
                if (!file.delete()) {
                    result[2] = String.valueOf(65);
                    return result;
                }

                /**将暂存的消息文件重命名成历史消息文件*/
                if (!bigfile.renameTo(SafeFileUtil.newFile(userDir + vCmd))) {
                    result[2] = String.valueOf(66);
                    return result;
                }

                result[0] = SUCCESS;
                // file still refers to the original path, which now names the renamed temporary
                // file.
                result[1] = file.getCanonicalPath();
            }
        } catch (IOException e) {
            logger.error("saveMsgToBegin() IOException");
        } finally {
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                logger.error("writer close error ...");
            }
            try {
                if (null != reader) {
                    reader.close();
                }
                if (null != lineIterator) {
                    lineIterator.close();
                }
            } catch (IOException e) {
                logger.error("writer close error ...");
            }
        }
        return result;
    }

    // / <param name="rowStart">起始行号</param>
    // / <param name="rowCount">读取行数</param>
    public static String[] readMsgFileByRow(String file, int rowStart, int rowCount) {
        // Slot 1 holds the collected text and slot 2 the number of lines read from the top,
        // skipped ones included.
        String[] result = new String[THREE];
        result[0] = FAILURE;
        StringBuilder msg = new StringBuilder();

        File fileG = SafeFileUtil.newFile(file);

        BufferedReader reader = null;
        LineIterator lineIterator = null;
        try {
            if (!fileG.exists()) {
                return result;
            } else {
                reader = new BufferedReader(new FileReader(fileG));
                lineIterator = new LineIterator(reader);
                String line = "";
                int count = 0;
                // Reading stops at line rowStart+rowCount-1 (a rowStart of 0 counts as 1) or at end
                // of file, whichever comes first.
                int rows = Math.max(rowStart, 1) + rowCount - 1;
                boolean hasNext = lineIterator.hasNext();
                while (hasNext && (count < rows)) {
                    line = lineIterator.next();
                    hasNext = lineIterator.hasNext();
                    count++;
                    if (count >= rowStart) {
                        msg.append(line).append("\r\n");
                    }
                    // The size is checked after appending, so the text can pass BIG_MESSAGE_SIZE
                    // by one line; count then shows where reading stopped.
                    if (msg.length() > MsgOperation.BIG_MESSAGE_SIZE) {
                        break;
                    }
                }
                result[0] = SUCCESS;
                result[1] = msg.toString();
                result[TWO] = String.valueOf(count);
            }
        } catch (IOException e) {
            logger.error("readMsgFileByRow() IOException");
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
                if (null != lineIterator) {
                    lineIterator.close();
                }
            } catch (IOException e) {
                logger.error("writer close error ...");
            }
        }
        return result;
    }

    /**
     * Returns the line count, 0 for an empty file, or -1 when the file is missing or reading
     * fails.
     */
    public static int getFileRows(String file) {
        File fileG = SafeFileUtil.newFile(file);
        BufferedReader reader = null;
        LineIterator lineIterator = null;

        try {
            if (!fileG.exists()) {
                return -1;
            } else {
                reader = new BufferedReader(new FileReader(fileG));
                lineIterator = new LineIterator(reader);

                int count = 0;
                boolean hasNext = lineIterator.hasNext();
                while (hasNext) {
                    lineIterator.next();
                    hasNext = lineIterator.hasNext();
                    count++;
                }
                return count;
            }
        } catch (IOException e) {
            logger.error("getFileRows() IOException");
            return -1;
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
                if (null != lineIterator) {
                    lineIterator.close();
                }
            } catch (IOException e) {
                logger.error("writer close error ...");
            }
        }
    }

    /**
     * Returns false rather than throwing when the file is missing or cannot be deleted.
     */
    public static boolean deleteFile(String file) {
        File fileToDelete = SafeFileUtil.newFile(file);
        return fileToDelete.delete();
    }

    /**
     * File.renameTo's success depends on the platform, for example when the target already exists;
     * the boolean is the only report.
     */
    public static boolean reNameFile(String oldFileName, String newFileName) {
        File file = SafeFileUtil.newFile(oldFileName);
        return file.renameTo(SafeFileUtil.newFile(newFileName));
    }
}
