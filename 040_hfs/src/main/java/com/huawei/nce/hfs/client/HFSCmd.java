/*
 * Command-line tool that parses arguments into an optional -t timing flag, one registered command
 * word, command options and HFS paths, then runs the matching CmdActor on those paths. main calls
 * parseArgs first, handles help and root itself, passes CLI parameters to HFSClient, and otherwise
 * calls exec, whose return value becomes the process exit status. parseArgs fills the shared
 * fields command, cmdArgs and targetHfsPaths, which the inner actor classes read when they run, so
 * exec must follow a successful parseArgs. Most actors run once per path and stop at the first
 * failure, while rename and chmod take exactly two arguments as a pair.
 */
package com.huawei.nce.hfs.client;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nce.hfs.client.hfscommon.HFSConst;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** CUI方式使用HFS的命令行工具
 * 
 * 
 */
public class HFSCmd
{
    /**
     * Refers to the same map object as HFSConst.ERROR_MAP; getErrMsg turns error codes into text
     * through it.
     */
    protected static final Map<Integer, String> ERR_MAP = HFSConst.ERROR_MAP;

    /**
     * Exact number of entries that rename and chmod require in targetHfsPaths.
     */
    private static final int MAGIC_2 = 2; // 保存2：参数个数

    /**
     * Index of the highest permission bit; getModePrintStr walks bits 8 down to 0, giving nine rwx
     * characters.
     */
    private static final int MAGIC_8 = 8; // 保存8：最高权限位

    /**
     * READ, WRITE and EXECUTE are values of a bit index modulo 3, not bit masks: bits 8, 5 and 2
     * print r, bits 7, 4 and 1 print w, bits 6, 3 and 0 print x.
     */
    private static final int READ = 2;// 读模式

    private static final int WRITE = 1;// 写模式

    private static final int EXECUTE = 0;// 可执行模式

    private static final int INT_3 = 3;// 保存3：掩码

    /**
     * SUCCESS and ERROR also serve as process exit codes in main.
     */
    private static final int SUCCESS = 0;
    
    private static final int ERROR = 1;
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSCmd.class);

    /** 参数类型
     * 
     * 
     */
    enum ArgSeg
    {
        /** HFSCmd选项
         */
        HFSCMD_OPTION,
        /** 命令选项(带-开头)
         */
        CMD_OPTION,
        /** 命令参数(其他不带-开头的命令行参数)
         */
        CMD_ARGS;
    }

    /** 允许使用的命令
     */
    protected Map<String, CmdActor> allowCmds = new HashMap<String, CmdActor>();

    /**
     * Every message and listing is printed through this stream, so replacing it redirects all
     * command output.
     */
    protected PrintStream out = System.out;

    /** 计数模式：HFSCmd执行结束输出命令消耗的总时间
     */
    protected boolean isCountingTimeMode = false;

    /** 当前命令
     */
    protected String command;

    /** 当前命令参数
     */
    protected Set<String> cmdArgs = new HashSet<String>();

    /** HFS路径参数
     */
    protected List<String> targetHfsPaths = new ArrayList<String>();

    /** 注册允许使用的命令
     */
    public HFSCmd()
    {
        // help and root need no path and are answered directly in main; their actors are
        // registered so that parseArgs accepts the words.
        allowCmds.put("help", new CmdActorNullOper());
        allowCmds.put("root", new CmdActorNullOper());

        // Keys are matched exactly, so 'LS' or 'Rename' is rejected as an invalid command.
        allowCmds.put("ls", new CmdActorLs());
        allowCmds.put("rm", new CmdActorRm());
        allowCmds.put("rename", new CmdActorRename());
        allowCmds.put("mkdir", new CmdActorMkdir());
        allowCmds.put("chmod", new CmdActorChmod());
        allowCmds.put("update", new CmdActorUpdate());
        allowCmds.put("commit", new CmdActorCommit());
        allowCmds.put("find", new CmdActorFind());
    }

    /** HFSCmd命令行执行体：缺省为空操作
     * 
     * 
     */
    protected class CmdActor
    {
        /** 是否需要操作对象
         * @return true则必须提供至少一个HFS路径参数
         */
        public boolean needOperObj()
        {
            // The default of true makes parseArgs fail with 'missing HFS Path' when no path was
            // given.
            return true;
        }

        public int runAll()
        {
            // Paths run in the order given, and the first non-zero code is returned without
            // touching later paths; an empty list yields SUCCESS.
            for (String hfsPath : targetHfsPaths)
            {
                LOGGER.info("run all hfs:{}",hfsPath);
                int rtn = run(hfsPath);
                if (SUCCESS != rtn)
                {
                    return rtn;
                }
            }

            return SUCCESS;
        }

        /** 执行体函数
         * @param hfsPath HFS路径
         * @return 执行成功返回0，否则返回非0值
         */
        public int run(String hfsPath)
        {
            return SUCCESS;
        }
    }

    /** HFSCmd命令行执行体：空操作
     * 
     * 
     */
    protected class CmdActorNullOper extends CmdActor
    {
        @Override
        public boolean needOperObj()
        {
            return false;
        }
    }

    /** HFSCmd命令行执行体：ls
     * 
     * 
     */
    protected class CmdActorLs extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            // An empty path stands for the HFS root, which only ls accepts; it is listed like a
            // directory.
            HFSFile hfsFile = new HFSFile(hfsPath);

            // 非hfs根路径且文件为文件不为目录,直接输出
            if (!hfsPath.isEmpty() && hfsFile.isFile())
            {
                // The long format prints the mode string, the length and the path as given, e.g.
                // '-rw-r----- 1024 trans/a.txt' for mode 0640.
                if (cmdArgs.contains("l"))
                {
                    // 同linux下ls -l的效果，需要将子文件详细信息进行输出
                    StringBuilder sb = new StringBuilder();
                    sb.append(getModePrintStr(hfsFile.isDirectory(), hfsFile.getmod()));
                    sb.append(" ").append(hfsFile.length()).append(" ").append(hfsPath);
                    out.println(sb.toString());
                }
                else
                {
                    out.println(hfsPath);
                }
            }
            else if (hfsPath.isEmpty() || hfsFile.isDirectory())
            {
                // A null listing returns -1, which runAll passes on unchanged.
                String[] subs = hfsFile.list();
                if (null == subs)
                {
                    out.printf("ls: cannot list '%s'%n", hfsPath);
                    return -1;
                }
                for (int i = 0; i < subs.length; i++)
                {
                    if (cmdArgs.contains("l"))
                    {
                        // 同linux下ls -l的效果，需要将子文件详细信息进行输出
                        StringBuilder sb = new StringBuilder();
                        // Each child is looked up again by joining parent and child name with '/'
                        // so that its own mode and length are read; only the child name is
                        // printed.
                        HFSFile subFile = new HFSFile(hfsPath + "/" + subs[i]);
                        sb.append(getModePrintStr(subFile.isDirectory(), subFile.getmod()));
                        sb.append(" ").append(subFile.length()).append(" ").append(subs[i]);
                        out.println(sb.toString());

                    }
                    else
                    {
                        out.println(subs[i]);
                    }
                }

            }
            else
            {
                // Reached when the path is neither a file nor a directory.
                out.printf("ls: cannot access '%s': No such file or directory%n", hfsPath);
                return -1;
            }
            return SUCCESS;
        }
    }

    /** HFSCmd命令行执行体：rm
     * 
     * 
     */
    protected class CmdActorRm extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            // A blank or whitespace-only path is rejected before any HFSFile is built.
            if ("".equals(hfsPath.trim()))
            {
                out.println("HFSCmd: missing operand");
                return 1;
            }
            HFSFile hfsFile = new HFSFile(hfsPath);
            // -r or -R deletes recursively through delTree; without either option delete is used,
            // and its failure message also covers a non-empty directory.
            if (cmdArgs.contains("R") || cmdArgs.contains("r"))
            {
                if (!hfsFile.delTree())
                {
                    out.printf("rm: cannot remove '%s' and sub objects: No such file or directory%n", hfsPath);
                    return 1;
                }
            }
            else
            {
                if (!hfsFile.delete())
                {
                    out.printf("rm: cannot remove '%s': No such file or it is not a empty directory%n", hfsPath);
                    return 1;
                }
            }

            out.printf("rm %s success%n", hfsPath);
            return 0;
        }
    }

    /** HFSCmd命令行执行体：rename
     * 
     * 
     */
    protected class CmdActorRename extends CmdActor
    {
        @Override
        public int runAll()
        {
            
            // rename overrides runAll because it needs both paths together: index 0 is the source
            // and index 1 is the new name.
            int srcHfsPathIndex = 0;
            int destHfsPathIndex = 1;
            // Any count other than two is rejected; at least one path is present here because
            // parseArgs requires one.
            if (MAGIC_2 != targetHfsPaths.size())
            {
                out.printf("rename: cannot rename '%s': 2 arguments expected.%n", targetHfsPaths.get(srcHfsPathIndex));
                return 1;
            }

            // 待更名文件
            String srcHfsPath = targetHfsPaths.get(srcHfsPathIndex);
            String destHfsPath = targetHfsPaths.get(destHfsPathIndex);
            File file = new File(HFSUtil.getAbsolutePath(srcHfsPath));
            File dest = new File(HFSUtil.getAbsolutePath(destHfsPath));
            // Both paths are resolved to local absolute files, and only names in the same parent
            // directory are accepted, e.g. trans/a to trans/b but not trans/a to other/b.
            if (!file.getParent().equals(dest.getParent()))
            {
                out.println("HFS doesn't support rename to different path now.");
                return 1;
            }

            // The server rename runs first, and the local file is renamed only after it returns 0;
            // an error code of -11 gets the 'not exist on server' message.
            int errCode = HFSClient.getInstance().rename(srcHfsPath, destHfsPath);
            if (errCode == -11)
            {
                out.printf("rename: %s not exist on server%n", srcHfsPath);
                return 1;
            }
            else if (errCode != 0)
            {
                out.printf("rename: cannot rename '%s' to %s%n", srcHfsPath, destHfsPath);
                return 1;
            }
            if (!file.renameTo(dest))
            {
                out.printf("rename: cannot rename '%s' to %s%n", srcHfsPath, destHfsPath);
                return 1;
            }
            out.printf("rename %s' to %s success%n", srcHfsPath, destHfsPath);
            return 0;
        }
    }

    /** HFSCmd命令行执行体：mkdir
     * 
     * 
     */
    protected class CmdActorMkdir extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            // Each path is created on its own, and the first failure stops the remaining paths
            // through runAll.
            HFSFile hfsFile = new HFSFile(hfsPath);
            if (!hfsFile.mkdirs())
            {
                out.printf("mkdir: cannot make dir '%s'%n", hfsPath);
                return 1;
            }
            out.printf("mkdir %s success%n", hfsPath);
            return 0;
        }
    }

    /** HFSCmd命令行执行体：chmod
     * 
     * 
     */
    protected class CmdActorChmod extends CmdActor
    {
        @Override
        public int runAll()
        {
            
            // chmod expects the mode first and the path second, matching the order in which
            // chmodAndLs adds the mode to targetHfsPaths.
            if (MAGIC_2 != targetHfsPaths.size())
            {
                out.printf("chmod: cannot chmod '%s': 2 arguments expected.%n", targetHfsPaths.get(0));
                return 1;
            }

            HFSFile hfsFile = new HFSFile(targetHfsPaths.get(1));
            // The mode text is read as octal, so '750' becomes 488 (binary 111101000).
            int mode = Integer.parseInt(targetHfsPaths.get(0), 8);
            if (!hfsFile.chmod(mode))
            {
                out.printf("chmod: cannot chmod '%s' to %s%n", targetHfsPaths.get(1), targetHfsPaths.get(0));
                return 1;
            }
            out.printf("chmod: chmod ' %s' to %s success%n", targetHfsPaths.get(1), targetHfsPaths.get(0));
            return 0;
        }
    }

    /** HFSCmd命令行执行体：update
     * 
     * 
     */
    protected class CmdActorUpdate extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            // -11 gets a 'not exist' message, and any other non-zero code is translated through
            // getErrMsg; both return 1 and stop runAll.
            int errCode = HFSUtil.syncFromServer(hfsPath, true);
            if (errCode == -11)
            {
                out.printf("update: %s not exist%n", hfsPath);
                return 1;
            }
            else if (errCode != 0)
            {
                out.printf("update: cannot update '%s': %s%n", hfsPath, HFSCmd.getErrMsg(errCode));
                return 1;
            }
            out.printf("update %s success%n", hfsPath);
            return 0;
        }
    }

    /** HFSCmd命令行执行体：commit
     * 
     * 
     */
    protected class CmdActorCommit extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            // -14 is printed as partial success but returns 0, so runAll goes on to the next path;
            // -11 and other non-zero codes stop it.
            int errCode = HFSUtil.syncToServer(hfsPath, true);
            if (errCode == -14)
            {
                out.printf("commit: %s partial success%n", hfsPath);
                return 0;
            }
            else if (errCode == -11)
            {
                out.printf("commit: %s not exist%n", hfsPath);
                return 1;
            }
            else if (errCode != 0)
            {
                out.printf("commit: cannot commit '%s': %s%n", hfsPath, HFSCmd.getErrMsg(errCode));
                return 1;
            }
            out.printf("commit %s success%n", hfsPath);
            return 0;
        }
    }

    /** HFSCmd命令行执行体：find
     * 
     * 
     */
    protected class CmdActorFind extends CmdActor
    {
        @Override
        public int run(String hfsPath)
        {
            HFSFile checkFile = new HFSFile(hfsPath);
            // Directories and missing entries are both rejected; only an existing file prints its
            // name and path.
            if (!checkFile.exists() || !checkFile.isFile())
            {
                out.printf("find: cannot find '%s%n", hfsPath);
                return 1;
            }
            out.printf("%s %s %n", checkFile.getName(), checkFile.getPath());
            return 0;
        }
    }

    /** 输出帮助信息
     */
    protected void usage()
    {
        // The text is built in full and printed once; it lists the commands registered in the
        // constructor and the options that parseArgs accepts.
        StringBuilder sb = new StringBuilder();
        sb.append("Usage:").append(System.lineSeparator());
        sb.append("    HFSCmd [HFS Options] <command> [Command Options] [HFS File...]")
                .append(System.lineSeparator());
        sb.append("  HFS Option:").append(System.lineSeparator());
        sb.append("    -t      : Counting the time.").append(System.lineSeparator());
        sb.append("  Command:").append(System.lineSeparator());
        sb.append("    help    : Show this information.").append(System.lineSeparator());
        sb.append("    root    : Print the root path of local server.").append(System.lineSeparator());
        sb.append("    ls      : List information about the HFS File.").append(System.lineSeparator());
        sb.append("        -l        use a long listing format.").append(System.lineSeparator());
        sb.append("        example: ls -l trans/test.").append(System.lineSeparator());
        sb.append("    find    : Find the HFS File in server dir.").append(System.lineSeparator());
        sb.append("        example: find trans/test.").append(System.lineSeparator());
        sb.append("    rm      : Remove the HFS File(s).").append(System.lineSeparator());
        sb.append("        -r, -R    remove directories and their contents recursively")
                .append(System.lineSeparator());
        sb.append("        example: rm -R trans/test.").append(System.lineSeparator());
        sb.append("    rename  : Rename the HFS File(s).").append(System.lineSeparator());
        sb.append("        example: Rename trans/test trans/test2.").append(System.lineSeparator());

        sb.append("    mkdir   : Make the HFS Dir(s).").append(System.lineSeparator());
        sb.append("        example: mkdir trans/test.").append(System.lineSeparator());
        sb.append("    chmod   : Change the mode of the HFS File(s).").append(System.lineSeparator());
        sb.append("        example: chmod 750 trans/test.").append(System.lineSeparator());
        sb.append("    update  : Update the HFS File from server.").append(System.lineSeparator());
        sb.append("        example: update trans/test.").append(System.lineSeparator());
        sb.append("    commit  : Upload the HFS File to server.").append(System.lineSeparator());
        sb.append("        example: commit trans/test.").append(System.lineSeparator());

        out.print(sb.toString());
    }

    /** HFSCmd命令执行入口
     * @return 执行成功返回0，否则返回非0值
     */
    public int exec()
    {
        // Assumes parseArgs succeeded, so command maps to a registered actor.
        CmdActor actor = allowCmds.get(command);
        long startTime = 0;

        if (isCountingTimeMode)
        {
            // The client is exercised before startTime is taken, so its start-up cost is left out
            // of the measured time.
            preloadCloudSOP();
            startTime = System.currentTimeMillis();
        }

        int rtn = actor.runAll();

        if (isCountingTimeMode)
        {
            long endTime = System.currentTimeMillis();
            out.println();
            out.println("Total time(millisecond):");
            out.println(endTime - startTime);

        }

        return rtn;
    }

    /** 解析输入参数
     * @param args 输入参数
     * @return 解析成功返回true
     */
    public boolean parseArgs(String[] args)
    {
        // command and targetHfsPaths are reset here; cmdArgs and isCountingTimeMode are not reset.
        command = null;
        targetHfsPaths.clear();

        // Parsing moves through three states: options before the command word, options after it,
        // then paths; once a path has been added, further '-' arguments are rejected.
        ArgSeg seg = ArgSeg.HFSCMD_OPTION;
        CmdActor actor = null;
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            // A dash argument is handed to argParse with the current state, e.g. '-t' is valid
            // only before the command and '-l' only after it.
            if (arg.startsWith("-"))
            {
                if (!argParse(arg, seg))
                {
                    return false;
                }
            }
            else if (seg == ArgSeg.HFSCMD_OPTION)
            {
                // The first non-dash argument must be a registered command; it moves parsing to
                // the command-options state.
                actor = allowCmds.get(arg);
                if (null == actor)
                {
                    out.println("HFSCmd: invalid command: '" + arg + "'");
                    return false;
                }
                else
                {
                    command = arg;
                    seg = ArgSeg.CMD_OPTION;
                }
            }
            else if ((seg == ArgSeg.CMD_OPTION) || (seg == ArgSeg.CMD_ARGS))
            {

                // The result is 0 for a chmod mode, which keeps options allowed, 1 for an added
                // path, which moves to the path state, and -1 to abort; e.g. in 'chmod 750 -x
                // trans/a' the '-x' is still accepted after the mode.
                int retCode = chmodAndLs(arg);
                if (retCode != 0)
                {
                    if (retCode == -1)
                    {
                        // hfsPath非法的情况下，直接退出参数解析
                        return false;
                    }
                    else
                    {
                        seg = ArgSeg.CMD_ARGS;
                    }
                }
            }
        }

        // An argument list with only options, or no arguments at all, leaves command null.
        if ((null == command) || command.isEmpty())
        {
            out.println("HFSCmd: missing operand");
            return false;
        }

        // help and root pass without paths because their actors return false from needOperObj.
        if ((null != actor) && actor.needOperObj() && targetHfsPaths.isEmpty())
        {
            out.println("HFSCmd: missing HFS Path");
            return false;
        }

        return true;
    }

    /** chmod命令和ls命令的特殊处理
     * @param arg 命令参数
     * @return 0：chmod的权限参数，1：已加入的HFS路径参数，-1：非法参数
     */
    private int chmodAndLs(String arg)
    {

        // The argument is checked and stored in normalized form; an empty result is allowed only
        // for ls, where it means the root.
        String param = HFSUtil.hfsPathNormalize(arg);
        if (param.isEmpty() && (null != command) && !command.equals("ls"))
        {
            out.println("HFSCmd: invalid HFS Path: '" + arg + "'");
            return -1;
        }
        // chmod命令的特别处理:724 700 777
        if ("chmod".equals(command))
        {
            // Only digits count as a mode, e.g. '750'; '75a' falls through and is treated as a
            // path.
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(param).matches())
            {
                targetHfsPaths.add(param);
                return 0;
            }
        }

        // 检查该路径对应的第一个节点是否存在，如果不存在则认为是非法参数
        if (checkFirstPath(param))
        {
            targetHfsPaths.add(param);
            return 1;
        }
        out.println("HFSCmd: invalid First HFS Path: '" + arg + "' ,  skip it and resume execute");
        return -1;
    }

    /** 解析HFSCmd选项参数
     * @param arg 参数
     * @param seg 参数类型
     * @return 解析成功返回true
     */
    private boolean argParse(String arg, ArgSeg seg)
    {
        // Only the leading dash is dropped, so '-l' is stored as 'l' and '-Rf' as the single
        // option 'Rf', not as separate letters.
        String option = arg.substring(1);
        if (seg == ArgSeg.HFSCMD_OPTION)
        {
            // Before the command only -t, in either case, is accepted; it turns on timing in exec.
            if ("t".equalsIgnoreCase(option))
            {
                isCountingTimeMode = true;
            }
            else
            {
                out.println("HFSCmd: invalid option -- '" + option + "'");
                return false;
            }
        }
        else if (seg == ArgSeg.CMD_OPTION)
        {
            cmdArgs.add(option);
        }
        else
        {
            // Reached in the path state, so options must come before the first path.
            out.println("HFSCmd: invalid option position -- '" + option + "'");
            return false;
        }

        return true;
    }

    /** 根据权限位数返回其对应的权限字符串
     * @param mode 权限位数
     * @return 权限字符串
     */
    protected static String getModePrintStr(boolean isDir, int mode)
    {
        // Worked example: isDir true with mode 0750 gives 'drwxr-x---'; bits above bit 8 are
        // ignored.
        StringBuilder sb = new StringBuilder();
        sb.append(isDir ? "d" : "-");
        for (int i = MAGIC_8; i >= 0; i--)
        {
            if (0 != (mode & (1 << i)))
            {
                // The bit index modulo 3 picks the letter (2 is r, 1 is w, 0 is x), so each group
                // of three prints in rwx order.
                switch (i % INT_3)
                {
                    case EXECUTE:
                        sb.append("x");
                        break;
                    case WRITE:
                        sb.append("w");
                        break;
                    case READ:
                        sb.append("r");
                        break;
                    default:
                        break;
                }
            }
            else
            {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /** 根据错误码获取错误信息
     * @param errCode 错误码
     * @return 错误信息
     */
    protected static String getErrMsg(int errCode)
    {
        // Codes missing from ERR_MAP give a fallback text that carries the number, e.g. 'Unknow
        // error Code:-99'.
        String errMsg = ERR_MAP.get(errCode);
        if (null != errMsg)
        {
            return errMsg;
        }
        return "Unknow error Code:" + errCode;
    }

    /** 预加载连接池，避免由于HFSCmd初始化HFSClient的耗时导致总体耗时计算不准确
     */
    protected static void preloadCloudSOP()
    {
        // Any HFS query makes the client set itself up; the isFile result is discarded.
        HFSFile hfsFile = new HFSFile("trans");
        hfsFile.isFile();
    }

    /** 检查路径的第一个节点在服务端是否存在
     * @param hfsPath hfsPath
     * @return 存在返回true
     */
    public static boolean checkFirstPath(String hfsPath)
    {
        // 取路径的第一个节点，到服务端查询其节点信息
        int index = hfsPath.indexOf(File.separator);
        String stdHfsPath = null;
        // Only the text before the first File.separator is checked: with '/' as the separator,
        // 'trans/test' queries 'trans', and 'trans' alone is queried as it is.
        if (index < 0)
        {
            stdHfsPath = hfsPath;
        }
        else
        {
            stdHfsPath = hfsPath.substring(0, index);
        }
        HFSFileInfoHolder holder = new HFSFileInfoHolder();
        // Any non-zero return from getNodeInfoFromRemote counts as not existing; the node details
        // placed in holder are not read.
        int rtn = HFSClient.getInstance().getNodeInfoFromRemote(stdHfsPath, holder);
        if (SUCCESS != rtn)
        {
            return false;
        }
        return true;
    }

    /** 是否是根目录
     * @param param hfsPath
     * @return 路径为空且命令不是ls时返回true
     */
    private boolean isRootDir(String param)
    {
        // Same condition that chmodAndLs uses to reject an empty normalized path.
        if (param.isEmpty() && (null != command) && !command.equals("ls"))
        {
            return true;
        }
        return false;
    }

    private boolean isPathMissing(CmdActor actor)
    {
        // Same condition that parseArgs applies after its loop to require at least one path.
        if ((null != actor) && actor.needOperObj() && targetHfsPaths.isEmpty())
        {
            return true;
        }

        return false;
    }

    /** 设置命令行的开关
     * @param arg 选项
     * @param seg 参数类型
     * @return 是否设置成功
     */
    private boolean setwe(String arg, ArgSeg seg)
    {
        // Same handling as argParse, with the messages written through printf.
        String option = arg.substring(1);
        if (seg == ArgSeg.HFSCMD_OPTION)
        {
            if (option.equalsIgnoreCase("t"))
            {
                isCountingTimeMode = true;
            }
            else
            {
                out.printf("HFSCmd: invalid option -- '%s'%n", option);
                return false;
            }
        }
        else if (seg == ArgSeg.CMD_OPTION)
        {
            cmdArgs.add(option);
        }
        else
        {
            out.printf("HFSCmd: invalid option position -- '%s'%n", option);
            return false;
        }

        return true;
    }

    /** 主函数
     * @param args 输入参数
     */
    public static void main(String[] args)
    {
        LOGGER.warn("HFSCMD start =========================>");
        LOGGER.warn("env HOSTNAME is :{}", SystemUtil.getenv("HOSTNAME"));
        // 配置文件的路径
        System.setProperty("APP_CONF_FILE", System.getenv("APP_CONF_FILE"));

        HFSCmd hfsCmd = new HFSCmd();

        // Any parse failure prints the usage text and exits with ERROR before
        // HFSClient.getInstance(params) is called.
        if (!hfsCmd.parseArgs(args))
        {

            hfsCmd.usage();
            System.exit(ERROR);
            return;
        }

        // 只输出警告及以上级别的日志
        org.apache.log4j.Logger.getRootLogger().setLevel(Level.WARN);

        // help exits after the log level is lowered and before the client is given the CLI
        // parameters.
        if ("help".equals(hfsCmd.command))
        {

            hfsCmd.usage();
            System.exit(SUCCESS);
            return;
        }

        // clientType and isCLI are passed to HFSClient.getInstance before root and exec run.
        Map<String, String> params = new HashMap<String, String>(2);
        params.put("clientType", "CloudSOP");
        params.put("isCLI", "true");
        HFSClient.getInstance(params);

        if ("root".equals(hfsCmd.command))
        {
            hfsCmd.out.println(HFSUtil.getHFSRoot());
            System.exit(SUCCESS);
            return;
        }

        // The return code of exec becomes the exit status; the actors return 0, 1 or -1.
        int rtn = hfsCmd.exec();

        System.exit(rtn);
    }
}
