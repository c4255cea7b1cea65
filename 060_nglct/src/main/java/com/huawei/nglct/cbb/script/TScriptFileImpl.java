/*
 * Handles one script file in two roles. For writing, openForWrite opens it through TEImapAppFile
 * and can write version and exporter header lines; writeCommand then renders a known command as
 * ":name:{para=value&value, ...};". For reading, openForRead takes the script version from the
 * first characters. getNextMMLString then returns one command at a time up to ';', stripping
 * comments and lowering the case of most text outside quotes. Commands added with pushOneCommand
 * are walked through curCmdIndex, which starts at -1, so navigation fails until goToFirstCommand
 * or getCmdCodeAtIndex selects one; preGetNextCmdCode only peeks. The imapAppFile object is shared
 * by the open, read, write and close methods.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.communication.DebugTracer;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TScriptFileImpl extends ScriptFile {
    /**
     * Marker text: once getNextMMLString has read these characters in sequence (carriage returns
     * skipped), it clears the buffer and returns 0, so reading stops at that point.
     */
    public static final char[] TO_BE_IGNORED_BEGIN = "/*NeBoardInfo".toCharArray();

    private String fileName; // 文件名
    private TEImapAppFile imapAppFile;// 文件操作类实例
    private TEScriptManagementResult result; // 这个变量就是用来存储返回值的
    /**
     * Script version as a packed int, one byte per dotted part with the first part in the top
     * byte.
     */
    private int version;
    private List<TEScriptCmd> scriptCmds = new ArrayList<>();
    /**
     * Index of the current command in scriptCmds; -1 means no command has been selected yet.
     */
    private int curCmdIndex;// 命令索引
    private boolean remainPreConfiged; // 是保留预配脚本
    /**
     * Set by the first getCmdCodeOfCurrCmdAndCheck call, so only later calls go through
     * getOneCommand first.
     */
    private boolean cmdHasBeenChecked; // 命令已校验
    /**
     * Parser state for getNextMMLString; as a field it carries over from one call to the next
     * instead of resetting.
     */
    private TEScriptDataConstants.READING_STATE state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
    /**
     * Count of newlines read so far by getNextMMLString across all calls; it is returned as the
     * line on which a command ends.
     */
    private int line; // 行

    public TScriptFileImpl(TEScriptDataConstants.SCRIPT_TYPE scriptType, List<Integer> neIDs,
            TEScriptManagementResult result) {
        // Default version, kept unless openForRead finds a non-zero version in the file header.
        this.version = 0x02010302;
        this.curCmdIndex = -1;
        this.remainPreConfiged = false;
        this.cmdHasBeenChecked = false;
        this.result = result;
        this.imapAppFile = null;
    }

    /**
     * Returns the command at the index, then moves past it. The index starts at -1, and a call
     * before goToFirstCommand returns false.
     */
    public boolean getNextCmdCode(List<Integer> cmdCode) {
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        cmdCode.clear();
        // With three commands and the index at 2, this returns the third code and leaves the index
        // at 3, after which calls return false.
        cmdCode.add(scriptCmds.get(curCmdIndex++).getCmdCode());

        return true;
    }

    /**
     * Peeks at the command after the index without moving it. From -1 it returns the first
     * command; with an empty list, -1 >= -1 holds, so it returns false.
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
     * Steps back one and returns that command, leaving the index on it: from index 3 it returns
     * the code at 2 and the index becomes 2; at 0 or -1 it returns false.
     */
    public boolean getPreCmdCode(List<Integer> cmdCode) {
        if (curCmdIndex <= 0) {
            return false;
        }

        cmdCode.clear();
        cmdCode.add(scriptCmds.get(--curCmdIndex).getCmdCode());

        return true;
    }

    /**
     * 
     * 描述：获取指定索引的命令编码
     */
    public boolean getCmdCodeAtIndex(List<Integer> cmdCode, int index) {
        // Fails whenever the current index is already past the end, even if the requested index is
        // valid.
        if (curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        if (index < 0 || index > scriptCmds.size() - 1) {
            return false;
        }

        cmdCode.clear();
        cmdCode.add(scriptCmds.get(index).getCmdCode());
        // Moves the index onto the requested command, so the next getNextCmdCode returns this same
        // command again before it advances.
        curCmdIndex = index;

        return true;
    }

    /**
     * 
     * 描述：获取文件的完整目录
     */
    protected String getFullDir(String dir, String fileName) {
        String fullFileName = "";

        // A null or empty dir gives the file name alone; if both are null or empty the result is
        // null and the stored name is left as it was. For example, "scripts" and "a.txt" give
        // "scripts/a.txt".
        if (dir == null || dir.equalsIgnoreCase("")) {
            if (fileName == null || fileName.equalsIgnoreCase("")) {
                return null;
            }
            fullFileName = fileName;
        } else {
            fullFileName = dir;
            fullFileName += '/';
            fullFileName += fileName;
        }

        // The bare name, not the joined path, is what getFileName returns later.
        this.fileName = fileName;

        return fullFileName;
    }

    /**
     * 
     * 描述：打开读文件
     */
    public boolean openForRead(String dir, String fileName) {

        String fullFileName = getFullDir(dir, fileName);
        TEProcID procID = new TEProcID(SystemConfiguration.getPubserverProcID(), (char) 0);

        // An existing imapAppFile is reused as it is, so a second call does not open the new path.
        if (imapAppFile == null) {

            this.imapAppFile = new TEImapAppFile(fullFileName,
                    TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_ONLY_READ,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE, procID);
            // A non-zero result means the open failed, and false is returned before anything is
            // read.
            if (0 != this.imapAppFile.getResult()) {
                return false;
            }
        }

        TEImapAppFile.FileHandle scriptFile = this.imapAppFile.getFileHandle();
        // A missing reader only traces an error; the method still returns true, because the handle
        // itself is not null.
        if (scriptFile == null || scriptFile.readHandle == null) {
            DebugTracer.trace(
                    String.format("Open Script File for read error!filename:%s.\n", fullFileName));
        } else {
            try {
                /** 首先定位版本号 **/
                char[] chs = new char[255];

                // Only the first 255 characters or fewer are searched for the version tag, so the
                // tag must appear near the start of the file.
                int count = scriptFile.readHandle.read(chs);
                String snippet = count > 0 ? new String(chs, 0, count) : "";
                int pos1 = snippet.indexOf("//{{script_version=");
                int pos2 = snippet.indexOf("}}");
                if (pos1 != -1 && pos2 != -1) {
                    String strVer = snippet.substring(pos1 + "//{{script_version=".length(), pos2);
                    int intVer = TEConvertUtil.convertVerStrToInt(strVer);
                    // The text between the tag and "}}" is converted; a result of 0 keeps the
                    // default version, and any other value replaces it.
                    if (intVer == 0) {
                        this.version = 0x02010302;
                    } else {
                        this.version = intVer;
                    }

                }

                // The probe above has consumed up to 255 characters from readHandle, the reader
                // that getNextMMLString reads from.
                scriptFile.reOpenReader();

            } catch (IOException e) {
                // An IOException is logged, and the method still returns true.
                TELogFactory.getNormalLogger().error("TScriptFileImpl.openForRead() fail!", e);
            }

        }

        // True whenever a file handle exists, even if its reader was missing or the version probe
        // failed.
        return null != scriptFile;

    }

    /**
     * 
     * 描述：打开文件进行写
     */
    public boolean openForWrite(TEScriptDataConstants.SCRIPT_TYPE scriptType, String dir,
            String fileName, int userID, boolean havAnnot) {

        String fullFileName = getFullDir(dir, fileName);
        TEProcID procID = new TEProcID(SystemConfiguration.getPubserverProcID(), (char) 0);

        // The file object is created with the user ID only once and reused by later opens.
        if (imapAppFile == null) {
            this.imapAppFile = new TEImapAppFile(userID);
        }

        // With havAnnot the file is opened read-write and header lines are written; without it the
        // file is opened for appending and nothing is written here.
        if (havAnnot) {
            this.imapAppFile.open(fullFileName,
                    TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_READ_WRITE,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE, procID);
        } else {
            this.imapAppFile.open(fullFileName,
                    TEScriptDataConstants.FILE_OPERATION_TYPE.OPERATE_APPEND,
                    TEScriptDataConstants.FILE_OPEN_MODE.OPEN_WITH_FILE_HANDLE, procID);
        }

        if (0 != this.imapAppFile.getResult()) {
            return false;
        }

        TEImapAppFile.FileHandle scriptFile = this.imapAppFile.getFileHandle();

        if (null == scriptFile) {
            DebugTracer.trace(
                    String.format("Open Script File for write error!filename:%s.\n", fullFileName));
            // scriptFile is null at this point, so this returns false.
            return null != scriptFile;
        }

        if (havAnnot) { // 按文档格式写入版本版权
            // openForRead searches only the first 255 characters for the script version tag, so
            // that line is written near the top, after the NM version and before the exporter
            // lines.
            TEScriptMgrUtil.writeNMVersion(this.imapAppFile);

            String sName = "currentscriptversion";
            List<Integer> hook = new ArrayList<>(1);
            int curScriVer;
            // The current version comes from the enum manager; if the lookup fails, this file's
            // own version field is used.
            boolean res = TEScriptEnumMgr.instance().valueS2I(hook, sName, 0, "scriptversion", 0);
            if (!res) {
                curScriVer = this.version;
            } else {
                curScriVer = hook.get(0);
            }
            String seperatedVer = "";

            seperatedVer = String.format("%d.%d.%d.%d", ((curScriVer >> 24) & 0xFF),
                    ((curScriVer >> 16) & 0xFF), ((curScriVer >> 8) & 0xFF),
                    (curScriVer & 0xFF));
            StringBuffer buf = new StringBuffer();
            buf.append("//{{script_version=");
            buf.append(seperatedVer);
            buf.append("}}\n");
            this.imapAppFile.writeString(buf.toString());

            // 脚本导出器信息
            String userName = ""; // 获取用户名需要用到的功能
            // userName is empty, so the exporter line ends with "Created by " and no name.
            writeScriptExporterInfo(scriptType, userName);
        }

        return null != scriptFile;
    }

    /**
     * 
     * 描述：写脚本导出器信息
     */
    public boolean writeScriptExporterInfo(TEScriptDataConstants.SCRIPT_TYPE type, String userName) {
        // 写脚本创建信息
        StringBuffer buf = new StringBuffer();

        buf.append("// ");

        // Each known type puts its title after "// "; an unknown type traces and returns false
        // before anything is written.
        switch (type) {
            case ST_NECFG: // 机框配置脚本
                buf.append("NE Configuration Data Script");
                break;
            case ST_PORTNAME: // 端口命名脚本
                buf.append("NE Port Name Script");
                break;
            case ST_NETCFG: // 网络信息脚本
                buf.append("Network Config Script");
                break;
            case ST_NELIST: // 网元列表
                buf.append("NE List Script");
                break;
            case ST_NMINFO: // 本地网管信息脚本
                buf.append("Local NM Information");
                break;
            case ST_NETSVC: // 传输业务脚本
                buf.append("Transmit Service Data Script");
                break;
            case ST_ERRINFO: // 错误信息脚本
                buf.append("Error List file");
                break;
            case ST_MDCFG: // MDS配置
                buf.append("MDS Config Script");
                break;
            default:
                DebugTracer.trace(
                        "Input Unknown ScriptType in TScriptFileImpl::WriteScriptExporterInfo, eScriptType is "
                                + type.getValue() + "\n");
                return false;
        }
        buf.append("\n");

        buf.append("// ");

        // Current local time, formatted as year-month-day hour:minute:second with zero padding and
        // a 24-hour clock.
        buf.append(
                String.format("%1$tY-%1$tm-%1$td %1$tH:%1$tM:%1$tS", Calendar.getInstance()));
        buf.append(" Created by ");
        buf.append(userName);
        buf.append("\n\n");

        // Writes two comment lines and a blank line in one call, and returns whether that write
        // succeeded.
        return imapAppFile.writeString(buf.toString());
    }

    /**
     * 
     * 描述：向文件中写命令
     */
    @Override
    public boolean writeCommand(TEScriptCmd cmd) {
        boolean ret = true;

        // Without an opened file, nothing is written and false is returned; this is the only path
        // that returns false.
        if (imapAppFile == null) {
            return false;
        }

        // A command with no parameters writes nothing and counts as success.
        if (0 == cmd.getSize()) {
            return true;
        }

        // 写命令头
        int curColumn = 0;
        String paraName = "";
        int paraCount = cmd.getSize();
        List<String> paraValues = new ArrayList<>();
        StringBuffer buf = new StringBuffer();
        String cmdHead = "";
        // buf receives the command name when the code is known; it is then reused for each
        // parameter name.
        if (TECmdNameConvert.getCorrespondCmdName(buf, cmd.getCmdCode())) {
            cmdHead = buf.toString();
        }

        // 不能解析的命令 - 直接将参数打印出来
        if ("".equals(cmdHead)) {
            for (int i = 0; i < paraCount; i++) {
                buf.setLength(0);
                // getPara fills buf with the parameter name and paraValues with its values; this
                // branch reads only paraValues.
                cmd.getPara(i, buf, paraValues, 0);
                if (paraValues.size() > 0) {
                    ret = imapAppFile.writeString(paraValues.get(0));
                }
            }
            ret = imapAppFile.writeString("\n");
        } else {
            // 可以解析的命令 - 按 标准脚本存储
            ret = imapAppFile.writeString(":");
            ret = imapAppFile.writeString(cmdHead);
            ret = imapAppFile.writeString(":{");
            // The column counts ":", ":{" and the name, so a 7-character name starts the
            // parameters at column 10.
            curColumn += cmdHead.length() + 3;
            String paraSep = "";

            for (int i = 0; i < paraCount; ++i) {
                buf.setLength(0);
                cmd.getPara(i, buf, paraValues, 0);
                // A parameter with no values or no name is skipped, and no separator is written
                // for it.
                if (0 == paraValues.size()) {
                    DebugTracer.trace("ParaValue List is empty.\n");
                    continue;
                }
                if (0 == buf.length()) {
                    DebugTracer.trace("ParaName is empty when write command.\n");
                    continue;
                }

                // write ParaName
                ret = imapAppFile.writeString(paraSep);
                // 超过长度,换行
                if ((curColumn > 80) && (i < paraCount - 1)) {
                    ret = imapAppFile.writeString("\n  ");
                    curColumn = 2;
                }

                paraSep = ", ";

                ret = imapAppFile.writeString(buf.toString());
                ret = imapAppFile.writeString("=");
                curColumn += paraName.length() + 1;
                String paraValueSep = "";
                int size = paraValues.size();
                for (int j = 0; j < size; j++) {
                    String oneValue = (String) paraValues.get(j);
                    // Each value adds its length plus one to the column; values after the first
                    // are joined with "&", as in "1&2&3".
                    curColumn += oneValue.length() + 1;
                    ret = imapAppFile.writeString(paraValueSep);
                    paraValueSep = "&";
                    ret = imapAppFile.writeString(oneValue);
                    // Once a value pushes the column past 80, the line breaks with a two-space
                    // indent, except when the next value is the last one.
                    if ((curColumn > 80)
                            && ((j + 1) != (paraValues.size() - 1))) {
                        ret = imapAppFile.writeString("\n  ");
                        curColumn = 2;
                    }
                }
            }
            // A known command always closes with "};" and a blank line, for example ":name:{a=1,
            // b=2&3};".
            ret = imapAppFile.writeString("};\n\n");
        }
        // result.errorCode is set when ret is false after the final write; the method returns true
        // either way.
        if (!ret) {
            this.result.errorCode = 1090614060;
        }
        return true;
    }

    /**
     * 
     * 描述：获取脚本文件名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 
     * 描述：统计有多少条此cmdID的命令
     */
    public int countCommands(int cmdID) {
        // Linear scan over all pushed commands; it does not move the current index.
        int count = 0;
        for (int i = 0; i < scriptCmds.size(); i++) {
            if (scriptCmds.get(i).getCmdCode() == cmdID) {
                count++;
            }
        }
        return count;
    }

    /**
     * 
     * 描述：设置当前命令
     */
    public boolean goToFirstCommand() {
        // An empty list fails and leaves the index at its previous value.
        if (0 == scriptCmds.size()) {
            return false;
        }

        // 将命令索引指定到第一条
        curCmdIndex = 0;

        return true;
    }

    public boolean getCmdCodeOfCurrCmdAndCheck(List<Integer> cmdID) {
        // The first call only sets the flag and reads the current code. Every later call first
        // runs getOneCommand, which sets curLine and returns false when the index is out of range.
        // Neither path moves the index.
        if (cmdHasBeenChecked) {
            List<TEScriptCmd> hook = new ArrayList<>();
            if (!getOneCommand(hook)) {
                return false;
            }
        }

        cmdHasBeenChecked = true;

        return getCmdCodeOfCurrCmd(cmdID);
    }

    public boolean getOneCommand(List<TEScriptCmd> cmd) {
        // An index of -1 or past the end returns false and leaves both the list and curLine
        // untouched.
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        cmd.clear();

        // Takes the command at the index, the one getCmdCodeOfCurrCmd reads, and records its line
        // in curLine.
        TEScriptCmd curCmd = scriptCmds.get(curCmdIndex);
        curLine = curCmd.getLineNo();
        cmd.add(curCmd);
        return true;
    }

    public boolean getCmdCodeOfCurrCmd(List<Integer> cmdID) {
        if (curCmdIndex == -1 || curCmdIndex > scriptCmds.size() - 1) {
            return false;
        }

        // Appends without clearing, so the caller's list grows by one code on each successful
        // call.
        cmdID.add(scriptCmds.get(curCmdIndex).getCmdCode());
        return true;
    }

    public void pushOneCommand(TEScriptCmd cmd) {
        // Appended at the end with no duplicate check; navigation reads this list in insertion
        // order.
        scriptCmds.add(cmd);
    }

    public boolean setRemainPreConfiged(boolean remainPreConfiged) {
        // Returns the previous value, so a caller can set the flag and later restore it.
        boolean oldState = this.remainPreConfiged;
        this.remainPreConfiged = remainPreConfiged;
        return oldState;
    }

    public boolean isRemainPreConfiged() {
        return remainPreConfiged;
    }
    
    /**
     * Reads the file one character at a time until a ';' outside quotes and comments, then returns
     * the trimmed command in buf and the newline count as the line. Characters are appended to
     * buf, so buf should be empty on entry. At end of file, text without a closing ';' is still
     * returned. Example: ":Cfg:{A=1}; // note" gives ":cfg:{a=1};", and "// note" is left for the
     * next call. The method returns 0 at the marker, on a read error, or when nothing but
     * whitespace was read.
     */
    public int getNextMMLString(StringBuffer buf) {
        try {
            char ch, preCh = 0;
            int count = 0;
            int tmp;
            while ((tmp = this.imapAppFile.getFileHandle().readHandle.read()) != -1) {
                ch = (char) tmp;

                // 如果是换行，加一行
                if ((short) ch == '\n') {
                    // Newlines are counted in every state, including inside comments and strings.
                    line++;
                }

                // 过滤回车符
                if ('\r' == ch) {
                    // Carriage returns are dropped before marker matching, so files with "\r\n"
                    // line ends read the same as files with "\n".
                    continue;
                }

                // Marker matching runs on every character before the state machine; any
                // mismatching character resets the match count to 0.
                if (ch == TO_BE_IGNORED_BEGIN[count]) {
                    count++;
                    if (count == TO_BE_IGNORED_BEGIN.length) {
                        // Text collected so far in this call is discarded.
                        buf.setLength(0);
                        return 0;
                    }
                } else {
                    count = 0;
                }

                if (this.state == TEScriptDataConstants.READING_STATE.ST_NORMAL) {
                    if (ch == '/') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_PRECMT;
                    } else {
                        if (ch >= 'A' && ch <= 'Z') {
                            // In the normal state, upper-case ASCII letters are lowered; inside
                            // quoted strings, case is kept.
                            ch += 'a' - 'A';
                        }

                        // Newlines become spaces, so a command spread over several lines comes
                        // back as one line.
                        buf.append(ch == '\n' ? ' ' : ch);
                        // 状态迁移为字符串的处理
                        if (ch == '"') {
                            this.state = TEScriptDataConstants.READING_STATE.ST_STRING;
                        } else if (ch == ';') {
                            // The ';' stays in buf and ends this call; the next call resumes right
                            // after it.
                            break;// 命令结束
                        }
                    }
                }
                // 遇到双引号后的状态：此时的字符串不做处理
                else if (this.state == TEScriptDataConstants.READING_STATE.ST_STRING) {
                    buf.append(ch);
                    // A quote preceded by a backslash, as in \", does not close the string.
                    if (ch == '"' && preCh != '\\') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    }

                } else if (this.state == TEScriptDataConstants.READING_STATE.ST_PRECMT) {
                    // 进入注释状态（进入注释之前在buf中存储的全部为脚本命令）
                    if (ch == '/') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_CMTLN;
                    } else if (ch == '*') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_CMTBK;
                    } else {
                        this.state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                        buf.append('/');
                        buf.append(ch == '\n' ? ' ' : ch);
                        if (';' == ch) {
                            break;// 命令结束
                        }
                    }
                } else if (this.state == TEScriptDataConstants.READING_STATE.ST_CMTLN) {
                    // 遇到换行，跳出注释状态
                    if (ch == '\n') {
                        // A line comment is replaced by one space and ends at its newline.
                        buf.append(' ');
                        this.state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    }
                } else if (this.state == TEScriptDataConstants.READING_STATE.ST_CMTBK) {
                    // 要跳出注释
                    if (ch == '*') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_PREBKEND;
                    }
                } else if (this.state == TEScriptDataConstants.READING_STATE.ST_PREBKEND) {
                    // 跳出注释，状态迁移为状态0：正常状态
                    if (ch == '/') {
                        buf.append(' ');
                        this.state = TEScriptDataConstants.READING_STATE.ST_NORMAL;
                    }
                    // 非'*'字符，回到块注释状态
                    else if (ch != '*') {
                        this.state = TEScriptDataConstants.READING_STATE.ST_CMTBK;
                    }
                }

                preCh = ch;
            }

            // Leading and trailing spaces are trimmed; input that was only whitespace or comments
            // returns 0.
            String readed = buf.toString().trim();
            if (readed.length() == 0) {
                return 0;
            }

            buf.setLength(0);
            buf.append(readed);

            // Because line starts at 0 and counts newlines, a command whose ';' is on the file's
            // third line returns 2.
            return this.line;
        } catch (IOException e) {
            // A read error is traced with the stored file name and returns 0, the same as empty
            // input.
            DebugTracer.trace(String.format("Exception occurred during reading the script file: %s\n", fileName));
            DebugTracer.trace(e);
        }

        return 0;
    }

    /**
     * 
     * 描述：关闭脚本文件
     */
    public void close() {
        // Only an opened file is closed; calling close before any open does nothing.
        if (null != this.imapAppFile) {
            this.imapAppFile.close();
        }
    }
}
