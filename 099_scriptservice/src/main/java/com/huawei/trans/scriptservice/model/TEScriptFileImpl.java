/*
 * Loads an MML script file into an in-memory list of commands sorted by command code, lets callers
 * walk that list with one shared cursor, and writes commands back out as formatted text.
 * openForRead reads the first 255 characters for a version tag, rewinds the reader, and hands the
 * stream to the MML parser, whose commands become TEScriptCmd entries. The navigation methods read
 * and move curCmdIndex, which starts at -1, so most reads are refused until goToFirstCommand or
 * getCmdCodeAtIndex sets it. openForWrite opens for rewrite or append and can write header lines
 * before writeCommand emits each command. getNextMMLString is a separate character-level reader
 * driven by the state field.
 */
package com.huawei.trans.scriptservice.model;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.trans.scriptservice.TEServiceCenter;
import com.huawei.trans.scriptservice.mml.MMLParser;
import com.huawei.nglct.cbb.mml.ParseException;
import com.huawei.trans.scriptservice.mml.TokenMgrError;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.trans.scriptservice.util.TEStringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEScriptFileImpl extends TEScriptFile {
    private static Logger logger = LoggerFactory.getLogger(TEScriptFileImpl.class);
    /**
     * getNextMMLString compares incoming characters against this prefix before lowercasing, so the
     * match is case-sensitive; once every character has matched in sequence it empties the buffer
     * and returns 0.
     */
    public static final char[] TO_BE_IGNORED_BEGIN = "/*NeBoardInfo".toCharArray();
    private TEScriptDataConstants.SCRIPT_TYPE scriptType;
    private TEScriptDataConstants.OPRATION_CATEGORY operMode;
    private boolean remainPreConfiged;
    private int curNeID;
    // Whether the current command has already been checked.
    private boolean cmdHasBeenChecked;

    // Note that this dir is not fullDir but only a dir
    private String dir;
    /**
     * Packs one byte per dotted version component, highest first. The constructor sets the
     * default, openForRead replaces it with a tag found in the file, and openForWrite writes it
     * when no enum value is found.
     */
    private int version;
    /**
     * Filled by parseMMLFile and pushOneCommand. After parsing the list is sorted by command code,
     * so every cursor index refers to the sorted order, not the order in the file.
     */
    private List<TEScriptCmd> scriptCmds = new ArrayList<TEScriptCmd>();
    /**
     * Keeps the scanning state between calls to getNextMMLString. After the NeBoardInfo marker
     * stops a read, the state is ST_CMTBK, so the next call resumes inside that block comment.
     */
    private TEScriptDataConstants.READING_STATE state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
    // Current line number
    private int line;
    /**
     * -1 means no position has been chosen yet. getNextCmdCode, getOneCommand and
     * getCmdCodeOfCurrCmd reject it. preGetNextCmdCode does not reject it and reads index 0.
     */
    private int curCmdIndex = -1;
    private TEScriptFileParaEx asnPara;

    // Constructor
    public TEScriptFileImpl(int userID, TEScriptDataConstants.OPRATION_CATEGORY operMode,
            TEScriptDataConstants.SCRIPT_TYPE scriptType, int neID, String dir, TEScriptManagementResult result) {
        // The default version is set before any file is read. imapAppFile starts null, so the
        // first openForRead or openForWrite creates the file object.
        version = 0x02010302;
        this.userID = userID;
        this.operMode = operMode;
        this.scriptType = scriptType;
        this.dir = dir;
        this.curNeID = neID;
        cmdHasBeenChecked = false;
        this.result = result;
        imapAppFile = null;
    }

    /**
     * Returns the code at the cursor and then advances it. A call before goToFirstCommand or
     * getCmdCodeAtIndex returns false.
     */
    public boolean getNextCmdCode(List<Integer> cmdCode) {
        // With three commands and the cursor at 2, this returns the code at index 2 and leaves the
        // cursor at 3. The next call sees 3 > 2 and returns false.
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        cmdCode.clear();
        cmdCode.add(scriptCmds.get(curCmdIndex++).getCmdCode());
        return true;
    }

    /**
     * Peeks at the command after the cursor without moving it. From the starting cursor of -1 it
     * reads index 0, so it works before goToFirstCommand. With the cursor on the last index it
     * returns false.
     */
    public boolean preGetNextCmdCode(List<Integer> cmdCode) {
        if (curCmdIndex >= scriptCmds.size() - 1) {
            return false;
        }

        cmdCode.clear();
        cmdCode.add(scriptCmds.get(curCmdIndex + 1).getCmdCode());
        return true;
    }

    /**
     * Steps back first and then reads, so the code returned is the one before the cursor. With the
     * cursor at 0 there is nothing before it, and false is returned.
     */
    public boolean getPreCmdCode(List<Integer> cmdCode) {
        // Example: with the cursor at 2, it is decremented to 1, the code at index 1 is returned,
        // and the cursor stays at 1.
        if (curCmdIndex <= 0) {
            return false;
        } else {
            cmdCode.clear();
            cmdCode.add(scriptCmds.get(--curCmdIndex).getCmdCode());
            return true;
        }
    }

    /**
     * Returns the code at index and moves the cursor there. On refusal neither cmdCode nor the
     * cursor changes. With four commands, index 4 is rejected and index 3 is accepted.
     */
    public boolean getCmdCodeAtIndex(List<Integer> cmdCode, int index) {
        // The jump is refused whenever the cursor has already run past the last command, even if
        // index is valid. After getNextCmdCode has used up the list, the cursor must first be
        // moved back, for example with goToFirstCommand.
        if (curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }
        if (index < 0 || index > scriptCmds.size() - 1) {
            return false;
        }
        cmdCode.clear();
        cmdCode.add(scriptCmds.get(index).getCmdCode());
        curCmdIndex = index;
        return true;
    }

    /**
     * Reuses an existing file object; otherwise opens the file read-only and returns false on a
     * nonzero open result. It then returns true whenever a file handle exists. An IOException is
     * only logged and parseMMLFile's result is not checked, so a file that fails to parse still
     * yields true.
     */
    public boolean openForRead(String dir, String fileName) {
        String fullFileName = getFullDir(dir, fileName);
        if (this.imapAppFile == null) {
            this.imapAppFile = new TEImapAppFile(fullFileName,
                    TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_ONLY_READ,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE);
            if (0 != imapAppFile.getResult()) {
                return false;
            }
        }

        TEImapAppFile.FileHandle scriptFile = imapAppFile.getFileHandle();
        if (scriptFile != null && scriptFile.readHandle != null) {
            // Check and get script version
            try {
                // Only the first 255 characters are searched, so the version tag is found only
                // near the start of the file.
                char[] chs = new char[255];
                int count = scriptFile.readHandle.read(chs);
                String snippet = count > 0 ? new String(chs, 0, count) : "";

                int pos1 = snippet.indexOf("//{{script_version=");
                int pos2 = snippet.indexOf("}}");
                if (pos1 != -1 && pos2 != -1) {
                    String strVer = snippet.substring(pos1 + 19, pos2);
                    int intVer = TEStringUtils.convertVerStrToInt(strVer);
                    // A version string that convertVerStrToInt turns into 0 falls back to the
                    // default packed version.
                    if (intVer == 0) {
                        version = 0x02010302; // Conforms to the default version
                    } else {
                        version = intVer;
                    }
                }

                // Reset pointer to the beginning of the file,so that
                // the parser can read it from the start
                scriptFile.reOpenReader();

                // Parse the MML file to generate a sequence of TEScriptCmd objects
                parseMMLFile();

            } catch (IOException e) {
                logger.error("TScriptFileImpl.openForRead() fail,throw IOException!", e);
            }
        } else {
            logger.trace(String.format("Open Script File for read error!filename:%s.%n", fullFileName));
        }
        return null != scriptFile;
    }

    /**
     * The target path is built from the dir given to the constructor, not from a parameter.
     * havAnnot chooses a read-write open with the NM version, script version and exporter header
     * written, or an append open that writes no header. A nonzero open result returns false before
     * any write.
     */
    public boolean openForWrite(TEScriptDataConstants.SCRIPT_TYPE scriptType, String fileName, boolean havAnnot) {
        String fullFileName = getFullDir(dir, fileName);
        if (this.imapAppFile == null) {
            this.imapAppFile = new TEImapAppFile();
        }

        if (havAnnot) {
            imapAppFile.open(fullFileName, TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE);
        } else {
            imapAppFile.open(fullFileName, TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE);
        }

        if (0 != imapAppFile.getResult()) {
            return false;
        }

        TEImapAppFile.FileHandle scriptFile = imapAppFile.getFileHandle();
        if (scriptFile != null) {
            if (havAnnot) {
                TEScriptMgrUtil.writeNMVersion(imapAppFile);
                // Write script version
                String sName = "currentscriptversion";
                List<Integer> hook = new ArrayList<Integer>(1);
                int curScriVer = 0;
                do {
                    // The version written comes from the enum manager's "scriptversion" entry. If
                    // that lookup fails, this object's own version is used. The do-while(false)
                    // exists only so break can skip the assignment from hook.
                    if (!TEScriptEnumMgr.instance().valueS2I(hook, sName, 0, "scriptversion", 0)) {
                        curScriVer = version;
                        break;
                    }
                    curScriVer = (hook.get(0)).intValue();
                } while (false);

                String seperatedVer =
                        String.format("%d.%d.%d.%d", ((curScriVer >> 24) & 0xff), ((curScriVer >> 16) & 0xff),
                                ((curScriVer >> 8) & 0xff), (curScriVer & 0xff));
                StringBuffer buf = new StringBuffer();
                buf.append("//{{script_version=");
                buf.append(seperatedVer);
                buf.append("}}\n");
                imapAppFile.writeString(buf.toString());

                String userName = "";
                // A failed user-name lookup is logged and the header is still written, with an
                // empty name.
                try {
                    userName = TEServiceCenter.getSMService().getUserName(TaskContext.getUserID());
                } catch (NemgrException e) {
                    logger.error("", e);
                }
                writeScriptExporterInfo(scriptType, userName, TEScriptMgrUtil.getUserCfgScriptEncoding());
            }

        } else {
            logger.trace(String.format("Open Script File for write error!filename:%s.%n", fullFileName));
        }

        return null != scriptFile;
    }

    /**
     * Writes a comment header: one title line for the type, plus an encoding line for NE
     * configuration and port-name scripts, then a line with the local time and the user name, then
     * a blank line. For ST_NELIST the lines are "// NE List Script" and "// <yyyy-mm-dd hh:mm:ss>
     * Created by <user>". Any other type is logged, nothing is written, and false is returned.
     */
    public boolean writeScriptExporterInfo(TEScriptDataConstants.SCRIPT_TYPE type, String userName,
            String codeFormat) {
        StringBuffer buf = new StringBuffer();
        buf.append("// ");
        switch (type) {
        case ST_NECFG:
            buf.append("NE Configuration Data Script");
            buf.append("\n");
            buf.append("// ");
            buf.append("encoding=\"");
            buf.append(codeFormat);
            buf.append("\"");
            break;
        case ST_PORTNAME:
            buf.append("NE Port Name Script");
            buf.append("\n");
            buf.append("// ");
            buf.append("encoding=\"");
            buf.append(codeFormat);
            buf.append("\"");
            break;
        case ST_NETCFG:
            buf.append("Network Config Script");
            break;
        case ST_NELIST:
            buf.append("NE List Script");
            break;
        case ST_NMINFO:
            buf.append("Local NM Information");
            break;
        case ST_NETSVC:
            buf.append("Transmit Service Data Script");
            break;
        case ST_ERRINFO:
            buf.append("Error List file");
            break;
        case ST_MDCFG:
            buf.append("MDS Config Script");
            break;
        default:
            logger.trace("Input Unknown ScriptType in TScriptFileImpl::WriteScriptExporterInfo, eScriptType is "
                    + type.getValue() + "\n");

            return false;
        }
        buf.append("\n");
        buf.append("// ");
        // %1$ makes all six fields read the same Calendar argument, and %tH gives the hour in
        // 24-hour form.
        buf.append(String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM:%1$tS", Calendar.getInstance()));

        buf.append(" Created by ");
        buf.append(userName);
        buf.append("\n\n");
        return imapAppFile.writeString(buf.toString());
    }

    // Command write from command list
    @Override
    public boolean writeCommand(TEScriptCmd cmd) {

        // Writes one command as text. If the command code maps to a name, the form is
        // ":name:{p1=v1, p2=v2&v3};" followed by a blank line. Otherwise the first value of each
        // parameter is written raw and a newline ends the line. It returns true unless no file is
        // open. A failed final write is reported only through result.errorCode.
        boolean ret = true;
        if (imapAppFile == null) {
            return false;
        }

        // A command with no parameters writes nothing and counts as success.
        if (0 == cmd.getSize()) {
            return true;
        }

        int curColumn = 0;
        String paraName = "";
        int paraCount = cmd.getSize();
        List<String> paraValues = new ArrayList<String>();
        StringBuffer buf = new StringBuffer();

        String cmdHead = "";
        // buf is used first to receive the command name and is then reused as the per-parameter
        // name buffer.
        if (TECmdNameConvert.getCorrespondCmdName(buf, cmd.getCmdCode())) {
            cmdHead = buf.toString();
        }

        if ("".equals(cmdHead)) {
            // Simply write the parameter to file,without comment and
            // pretty-processing
            for (int i = 0; i < paraCount; i++) {
                buf.setLength(0);
                cmd.getPara(i, buf, paraValues, 0);

                if (paraValues.size() > 0) {
                    // If paraValues has more than one String object,only write
                    // the first
                    // one
                    ret = imapAppFile.writeString((paraValues.get(0)));
                    if (!ret) {
                        logger.trace("writeString failed.\n");
                    }
                }
            }
            ret = imapAppFile.writeString("\n");
        } else {
            ret = imapAppFile.writeString(":");
            ret = imapAppFile.writeString(cmdHead);
            ret = imapAppFile.writeString(":{");
            // curColumn tracks the approximate line width for wrapping. ":" plus the name plus
            // ":{" is the name length plus 3.
            curColumn += cmdHead.length() + 3;
            String paraSep = "";

            for (int i = 0; i < paraCount; i++) {
                buf.setLength(0);
                cmd.getPara(i, buf, paraValues, 0);
                // Check for buffer
                if (paraValues.size() == 0) {
                    logger.trace("ParaValue List is empty.\n");
                    continue;
                }
                if (0 == buf.length()) {
                    logger.trace("ParaName is empty when write command.\n");
                    continue;
                }

                ret = imapAppFile.writeString(paraSep);
                // Breaks the line before a parameter once the column passes 80, except before the
                // last parameter. Continuation lines start with two spaces, so the column resets
                // to 2.
                if (curColumn > 80 && i < paraCount - 1) {
                    ret = imapAppFile.writeString("\n  ");
                    if (!ret) {
                        logger.trace("writeString failed.\n");
                    }
                    curColumn = 2;
                }

                paraSep = ", ";
                ret = imapAppFile.writeString(buf.toString());
                ret = imapAppFile.writeString("=");
                // paraName is never assigned, so this adds only 1, for the "=".
                curColumn += paraName.length() + 1;
                String paraValueSep = "";
                for (int j = 0, size = paraValues.size(); j < size; j++) {
                    String oneValue = paraValues.get(j);
                    // Each value adds its length plus one for the "&"; the value "abc" adds 4.
                    curColumn += oneValue.length() + 1;
                    ret = imapAppFile.writeString(paraValueSep);
                    paraValueSep = "&";
                    ret = imapAppFile.writeString(oneValue);
                    // Past column 80, a long value list is broken after a value, but never after
                    // its last value.
                    if (curColumn > 80 && j + 1 != paraValues.size()) {
                        ret = imapAppFile.writeString("\n  ");
                        if (!ret) {
                            logger.trace("writeString failed.\n");
                        }
                        curColumn = 2;
                    }
                }
            }
            ret = imapAppFile.writeString("};\n\n");
        }
        // ret holds only the outcome of the last write here: the closing "};" or the newline.
        if (!ret) {
            result.errorCode = 1090614060;
        }
        return true;
    }

    /**
     * Writes only commands whose code is -1. For each parameter with a non-empty name and at least
     * one value, every value is written back to back without separators, and one newline follows
     * the whole command.
     */
    @Override
    public void writeAnnotationCommand(TEScriptCmd cmd) {
        if (imapAppFile == null) {
            return;
        }

        if (0 == cmd.getSize()) {
            return;
        }
        int cmdCode = cmd.getCmdCode();

        if (-1 != cmdCode) {
            return;
        }

        int paraCount = cmd.getSize();
        List<String> paraValues = new ArrayList<String>();
        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < paraCount; i++) {
            buf.setLength(0);
            cmd.getPara(i, buf, paraValues, 0);
            // Check for buffer
            if (paraValues.size() == 0) {
                logger.trace("ParaValue List is empty.\n");
                continue;
            }
            if (0 == buf.length()) {
                logger.trace("ParaName is empty when write command.\n");
                continue;
            }
            for (int j = 0, size = paraValues.size(); j < size; j++) {
                String oneValue = paraValues.get(j);
                imapAppFile.writeString(oneValue);
            }
        }

        imapAppFile.writeString("\n");
    }

    // Getter for script file name
    public String getFileName() {
        return fileName;
    }

    // Setter for script file namme
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    // Count the command with specific command ID
    public int countCommands(int cmdID) {
        int count = 0;
        for (int i = 0; i < scriptCmds.size(); i++) {
            if (scriptCmds.get(i).getCmdCode() == cmdID) {
                count++;
            }
        }
        return count;
    }

    // Set current command to the first one in the command sequence
    public boolean goToFirstCommand() {
        // On an empty list the cursor is left unchanged, so it stays -1 if nothing had set it.
        if (scriptCmds.size() == 0) {
            return false;
        }

        curCmdIndex = 0;
        return true;
    }

    // If the current command has already been checked, fetch it again first,
    // then get the command ID of the current command
    public boolean getCmdCodeOfCurrCmdAndCheck(List<Integer> cmdID) {
        // The first call only sets the flag. Every later call also runs getOneCommand, which fails
        // if the cursor is off the list and updates curLine. The fetched command is discarded, and
        // the flag is never cleared here.
        if (cmdHasBeenChecked) {
            List<TEScriptCmd> scriptCmd = new ArrayList<TEScriptCmd>();
            if (!getOneCommand(scriptCmd)) {
                return false;
            }
        }

        cmdHasBeenChecked = true;
        return getCmdCodeOfCurrCmd(cmdID);
    }

    @Override
    public boolean getOneCommand(List<TEScriptCmd> cmd) {
        // Returns the command at the cursor without moving it, and records its line number in
        // curLine for the inherited state.
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }
        cmd.clear();
        TEScriptCmd curCmd = scriptCmds.get(curCmdIndex);
        curLine = curCmd.getLineNo();
        cmd.add(curCmd);

        return true;
    }

    // Get the command ID of the command in current position
    public boolean getCmdCodeOfCurrCmd(List<Integer> cmdID) {
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        // Appends without clearing cmdID, unlike the other getters, so a reused list accumulates
        // codes.
        cmdID.add(scriptCmds.get(curCmdIndex).getCmdCode());
        return true;
    }

    // Directly push an command to the command sequence
    public void pushOneCommand(TEScriptCmd cmd) {
        // Appends at the end; parseMMLFile sorts only once per parse, so a later push is not
        // sorted in.
        scriptCmds.add(cmd);
    }

    // Set variable "remainPreConfiged" and return the old value of that
    // variable.
    public boolean setRemainPreConfiged(boolean remainPreConfiged) {
        boolean oldState = this.remainPreConfiged;
        this.remainPreConfiged = remainPreConfiged;
        return oldState;
    }

    /**
     * Reads up to a ";" outside strings and comments and appends the text to buf: ASCII capitals
     * are lowered, newlines become spaces, "\r" is dropped, and each comment becomes one space.
     * For ADD-X:A="Bc"; buf gets add-x:a="Bc";. It returns the line count, or 0 on empty input, on
     * the NeBoardInfo marker, or on an IOException.
     */
    public int getNextMMLString(StringBuffer buf) {
        try {
            char preCh = '\0';
            int tmp;
            int count = 0;
            while ((tmp = imapAppFile.getFileHandle().readHandle.read()) != -1) {
                char ch = (char) tmp;
                if (ch == (char) '\n') {
                    // No matter what state we are now, we should increase line
                    // number
                    ++line;
                }

                // IGNORE CARRIAGE-RETURN
                if ('\r' == ch) {
                    continue;
                }

                // Try to match /*NeBoardInfo
                if (ch == TO_BE_IGNORED_BEGIN[count]) {
                    ++count;
                    if (count == TO_BE_IGNORED_BEGIN.length) {
                        buf.setLength(0);
                        return 0;
                    }
                } else {
                    count = 0;
                }

                if (state == TEScriptDataConstants.READING_STATE.ST_NORMAL) {
                    if (ch == '/') {
                        state = TEScriptDataConstants.READING_STATE.ST_PRECMT;
                    } else {
                        // Only ASCII A–Z are lowered, by adding 0x20 ('A', 65, becomes 'a', 97).
                        // Text inside quotes keeps its case.
                        if (ch >= 'A' && ch <= 'Z') {
                            ch += 0x20;
                        }
                        buf.append((ch == '\n') ? ' ' : ch);
                        if (ch == '"') {
                            state = TEScriptDataConstants.READING_STATE.ST_STRING;
                        } else if (ch == ';') {
                            break;
                        }
                    }
                } else if (state == TEScriptDataConstants.READING_STATE.ST_STRING) {
                    buf.append(ch);
                    // A quote preceded by a backslash does not end the string. preCh is the last
                    // character handled; skipped "\r" characters never become preCh.
                    if (ch == '"' && preCh != '\\') {
                        state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    }
                } else if (state == TEScriptDataConstants.READING_STATE.ST_PRECMT) {
                    if (ch == '/') {
                        state = TEScriptDataConstants.READING_STATE.ST_CMTLN;
                    } else if (ch == '*') {
                        state = TEScriptDataConstants.READING_STATE.ST_CMTBK;
                    } else {
                        // A single "/" that does not start a comment is put back into the text
                        // together with the character that followed it. If that character is ";",
                        // the read ends there.
                        state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                        buf.append('/');
                        buf.append((ch == '\n') ? ' ' : ch);
                        if (';' == ch) {
                            break;
                        }
                    }
                } else if (state == TEScriptDataConstants.READING_STATE.ST_CMTLN) {
                    // A line comment ends at its newline, which is kept as one space.
                    if (ch == '\n') {
                        buf.append(' ');
                        state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    }
                } else if (state == TEScriptDataConstants.READING_STATE.ST_CMTBK) {
                    if (ch == '*') {
                        state = TEScriptDataConstants.READING_STATE.ST_PREBKEND;
                    }
                } else if (state == TEScriptDataConstants.READING_STATE.ST_PREBKEND) {
                    if (ch == '/') {
                        buf.append(' ');
                        state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    } else if (ch != '*') {
                        state = TEScriptDataConstants.READING_STATE.ST_CMTBK;
                    }
                }

                preCh = ch;
            }
            // When input ends without a ";", whatever was collected is still returned, trimmed,
            // together with the line count.
            String readed = buf.toString().trim();
            if (readed.length() == 0) {
                return 0;
            }

            // Remove redundent space
            buf.setLength(0);
            buf.append(readed);
            // The value is the line count at the ";" that ended the command, not the line where
            // the command began.
            return line;
        } catch (IOException e) {
            logger.trace(String.format("Exception occurred during reading the script file: %s%n", fileName));

            // Exception occurred during reading
            return 0;
        }
    }

    public void close() {
        if (this.imapAppFile != null) {
            this.imapAppFile.close();
        }
    }

    /**
     * Runs the MML parser over the reader and still reads the listener's commands after a parse
     * error. Each command name is mapped to a code, and names without a code are dropped. Returns
     * false when the parser threw ParseException or TokenMgrError, and true otherwise.
     */
    public boolean parseMMLFile() {
        // Parsing the mml file with JavaCC , then bulds a list of command collection.
        MMLParser mmlParser = new MMLParser(imapAppFile.getFileHandle().readHandle);
        TEScriptMMLParsingListener scriptParseListener = new TEScriptMMLParsingListener();
        mmlParser.addParsingListener(scriptParseListener);
        boolean isFilePartFailed = true;
        try {
            mmlParser.input();
        } catch (ParseException e) {
            logger.error("parse script file error! {}", e.getMessage());
            isFilePartFailed = false;
        } catch (TokenMgrError error) {
            logger.error("parse script file error! TokenMgrError {}", error.getMessage());
            isFilePartFailed = false;
        }

        List<TEMMLCmdStruct> scriptList = scriptParseListener.getCommands();

        int cmdCode = 0;
        // lineNo numbers only the kept commands (1, 2, 3 …); a name that maps to no code does not
        // use up a number.
        int lineNo = 1;
        for (TEMMLCmdStruct cmdStruct : scriptList) {
            List<Integer> cmds = new ArrayList<Integer>();
            if (TECmdNameConvert.getCorrespondCmdID(cmdStruct.cmdName, cmds)) {
                cmdCode = (cmds.get(0)).intValue();
                TEScriptCmd scriptCmd = new TEScriptCmd(cmdCode, cmdStruct.params, lineNo++);
                pushOneCommand(scriptCmd);
            }
        }

        // Sort the commands by command code
        Collections.sort(scriptCmds, new Comparator<TEScriptCmd>() {
            @Override
            public int compare(TEScriptCmd o1, TEScriptCmd o2) {
                // Collections.sort is stable, so commands that share a code keep their parse
                // order, and the cursor methods then walk the codes in ascending order.
                return (o1.getCmdCode() - o2.getCmdCode());
            }
        });

        return isFilePartFailed;
    }

    /**
     * Leaves scriptType, operMode and dir null and version 0, because only the other constructor
     * assigns them.
     */
    public TEScriptFileImpl() {
    }

    /**
     * @return the scriptType
     */
    public TEScriptDataConstants.SCRIPT_TYPE getScriptType() {
        return scriptType;
    }

    /**
     * @return the operMode
     */
    public TEScriptDataConstants.OPRATION_CATEGORY getOperMode() {
        return operMode;
    }

    /**
     * @return the remainPreConfiged
     */
    public boolean isRemainPreConfiged() {
        return remainPreConfiged;
    }

    /**
     * @return the curNeID
     */
    public int getCurNeID() {
        return curNeID;
    }

    /**
     * @return the scriptCmds
     */
    public List<TEScriptCmd> getScriptCmds() {
        // Returns the live list, so changes made by the caller are seen by the cursor methods.
        return scriptCmds;
    }

    /**
     * @return the line
     */
    public int getLine() {
        return line;
    }

    public TEScriptFileParaEx getAsnPara() {
        return asnPara;
    }

    public void setAsnPara(TEScriptFileParaEx asnPara) {
        this.asnPara = asnPara;
    }
}
