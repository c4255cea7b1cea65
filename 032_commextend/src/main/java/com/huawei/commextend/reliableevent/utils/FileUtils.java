/*
 * Static file-system helpers for the reliable-event module: creating parent directories and files,
 * recursive listing filtered by a file-name regular expression, recursive deletion, and reading
 * text and properties. parseForwardCfg builds on loadProperties. It reads forward_policy.cfg under
 * the pub/reliableEvent directory of APP_ROOT and turns each policy entry into a
 * ForwardPolicyTarget through strToForwardPolicyTarget. Several failures are logged and turned
 * into empty results rather than thrown.
 */
package com.huawei.commextend.reliableevent.utils;

import com.huawei.commextend.reliableevent.model.ForwardPolicyTarget;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.ArrayUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件相关工具类
 *
 */
public class FileUtils {

    /**
     * Platform line separator, defaulting to "\n" when the property is absent.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    private static final String POLICY_CFG_NAME = "forward_policy.cfg";

    private static final String CFG_FILE_ENABLE = "enable";

    private static final String CFG_FILE_ENABLE_STATUS = "true";

    private static final String CFG_FILE_POLICY = "policy";

    private static final String POLICY_FILTER = "filter";

    private static final String POLICY_BALANCE = "balance";

    /**
     * Read once at class initialisation, so later changes to APP_ROOT are not seen. The config
     * path becomes APP_ROOT/pub/reliableEvent/forward_policy.cfg.
     */
    private static final String RELIABLE_EVENT_ROOT = System.getenv("APP_ROOT") + "/pub/reliableEvent/";

    /**
     * 构造函数，工具类禁止实例化
     */
    private FileUtils() {
        // do nothing
    }

    /**
     * 创建所有的父目录
     *
     * @param filePath 需要创建的文件路径
     * @return 父目录已存在或者创建成功,返回true；否则返回false
     */
    public static boolean mkdirs(String filePath) {
        // The path needs at least one '/': otherwise lastIndexOf returns -1 and substring throws.
        // For "/a/b/c.txt" the directory is "/a/b". The result comes from a second exists check
        // rather than from the mkdirs return value, so a directory that already exists or appeared
        // meanwhile counts as success.
        String dir = filePath.substring(0, filePath.lastIndexOf("/"));
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile.exists();
    }

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 文件存在返回true；否则返回false
     */
    public static boolean exists(String filePath) {
        if (null == filePath || filePath.trim().isEmpty()) {
            return false;
        }

        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 加载属性文件
     *
     * @param path 需要解析的文件路径
     *
     * @return 返回property对象
     */
    public static Properties loadProperties(String path) {
        Properties p = new Properties();
        // A missing file yields an empty Properties. A load error is only logged, so callers see
        // missing keys rather than an exception.
        if (FileUtils.exists(path)) {
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(path);
                p.load(inStream);
            } catch (Exception e) {
                LOGGER.error(e.getMessage(), e);
            } finally {
                if (null != inStream) {
                    try {
                        inStream.close();
                    } catch (IOException ex) {
                        LOGGER.error("close sream fail", ex);
                    }
                }
            }
        }
        return p;
    }

    /**
     * 创建文件
     *
     * @param filePath 需要新建的文件路径
     * @return 返回文件实例
     * @throws IOException 如果发生IO操作异常
     */
    public static File createNewFile(String filePath) throws IOException {
        File file = new File(filePath);
        // Does not create parent directories. File.createNewFile throws IOException when the
        // parent is missing, so mkdirs may be needed first. An existing file is returned
        // unchanged.
        if (!file.exists()) {
            boolean newFile = file.createNewFile();
            LOGGER.info("newFile={}", newFile);
        }
        return file;
    }

    /**
     * 获取某路径下所有匹配的文件列表
     *
     * @param dir 需要查找的路径
     * @param fileNameRE 文件名称正则表达式
     * @return 文件列表
     */
    public static List<File> getFileList(String dir, String fileNameRE) {
        List<File> fileList = new ArrayList<>();
        if ((null != dir) && !dir.isEmpty()) {
            File file = new File(dir);
            return getFileList(file, fileNameRE);
        }
        return fileList;
    }

    /**
     * 获取某路径下所有匹配的文件列表
     *
     * @param file 需要查找的路径
     * @param fileNameRE 文件名称正则表达式
     * @return 文件列表
     */
    public static List<File> getFileList(File file, String fileNameRE) {
        List<File> fileList = new ArrayList<>();
        if ((null != fileNameRE) && !fileNameRE.isEmpty()) {
            // listFiles returns null when file is not a directory or cannot be read, which gives
            // an empty list.
            File[] files = file.listFiles();
            if (null == files) {
                return fileList;
            }

            FilenameFilter filter = new FileNameRegularFilter(fileNameRE);
            for (int i = 0; i < files.length; i++) {
                // Subdirectories are searched recursively but are never added themselves.
                // String.matches needs the pattern to cover the whole name, so ".*\.log" matches
                // "a.log" but "log" does not.
                if (files[i].isDirectory()) {
                    fileList.addAll(getFileList(files[i], fileNameRE));
                } else if (filter.accept(files[i], files[i].getName())) {
                    fileList.add(files[i]);
                } else {
                    LOGGER.debug("File Type error. FileName : {}", files[i].getName());
                }
            }
            return fileList;
        }
        return fileList;
    }

    /**
     * 删除文件
     * @param filepath 需要删除的文件路径
     * @throws IOException 如果发生IO操作异常
     */
    public static void deleteFile(String filepath) throws IOException {
        File f = new File(filepath);
        if (!f.exists()) {
            return;
        }

        if (f.isFile()) {
            boolean delete = f.delete();
            LOGGER.info("delete={}", delete);
            return;
        }

        // Directory case: each child is deleted through recursion by its canonical path. After
        // every child the directory is checked again and removed once it has become empty.
        File[] files = f.listFiles();
        // 如果是空目录,则直接删除
        if (ArrayUtils.isEmpty(files)) {
            boolean delete = f.delete();
            LOGGER.info("delete={}", delete);
            return;
        }

        //递归删除目录中的文件
        if (files != null) {
            int length = files.length;
            for (int i = 0; i < length; i += 1) {
                String fileCanoniPath = "";
                try {
                    fileCanoniPath = files[i].getCanonicalPath();
                } catch (Exception ex) {
                    LOGGER.debug("File getCanonicalPath error!");
                }

                deleteFile(fileCanoniPath);
                // 如果是空目录,则直接删除
                if (ArrayUtils.isEmpty(f.listFiles())) {
                    boolean delete = f.delete();
                    LOGGER.info("delete={}", delete);
                    return;
                }
            }
        }
    }

    public static String readFile(String path) {
        BufferedReader bufferedReader = null;
        StringBuilder content = new StringBuilder();
        try {
            FileInputStream fileStream = new FileInputStream(path);
            InputStreamReader inputStream = new InputStreamReader(fileStream, "UTF-8");
            String tempStr = null;
            bufferedReader = new BufferedReader(inputStream);
            // readLine drops line terminators and nothing is put between lines, so "a\nb" comes
            // back as "ab". A read error is logged and whatever was read so far is returned.
            while ((tempStr = bufferedReader.readLine()) != null) {
                content.append(tempStr);
            }

            bufferedReader.close();
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            IOUtils.close(bufferedReader);
        }

        return content.toString();
    }

    /**
     * 重新加载订阅目录转化解析配置文件
     */
    public static List<ForwardPolicyTarget> parseForwardCfg() {
        List<ForwardPolicyTarget> result = new ArrayList<>();

        //加载配置文件
        String path = RELIABLE_EVENT_ROOT + POLICY_CFG_NAME;
        Properties forwardProperties = FileUtils.loadProperties(path);
        String enableValue = forwardProperties.getProperty(CFG_FILE_ENABLE);
        String policyValue = forwardProperties.getProperty(CFG_FILE_POLICY);
        // Forwarding is off unless both keys exist and enable is exactly "true", compared
        // case-sensitively without trimming; otherwise the list stays empty.
        if ((null == enableValue) || (null == policyValue)) {
            return result;
        }

        if (!enableValue.equals(CFG_FILE_ENABLE_STATUS)) {
            return result;
        }

        // Entries are separated by ';' and malformed ones are skipped. A non-numeric process
        // field, however, throws out of this method and discards every entry. Example:
        // "1,2,3,4:filter;5,6,7,8:balance" gives two targets with policies 0 and 1.
        String[] policyDetails = policyValue.split(";");
        for (String policyDetail : policyDetails) {
            //解析每个转化配置详情
            ForwardPolicyTarget forwardPolicyTarget = strToForwardPolicyTarget(policyDetail);
            if (null != forwardPolicyTarget) {
                result.add(forwardPolicyTarget);
            }
        }

        return result;
    }

    /**
     * Parses one entry of the form a,b,c,d:policy. It returns null when there are not exactly two
     * ':' parts or four ',' parts, or when the policy is neither filter nor balance.
     */
    private static ForwardPolicyTarget strToForwardPolicyTarget(String policyDetail) {
        String[] args = policyDetail.split(":");
        if (args.length != 2) {
            return null;
        }
        String[] processArg = args[0].split(",");
        if (processArg.length != 4) {
            return null;
        }
        // Every field is trimmed; a non-numeric field makes parseInt throw
        // NumberFormatException, which is not caught here.
        ForwardPolicyTarget forwardPolicyTarget = new ForwardPolicyTarget((char)Integer.parseInt(processArg[0].trim()),
                (char)Integer.parseInt(processArg[1].trim()), (char)Integer.parseInt(processArg[2].trim()),
                (char)Integer.parseInt(processArg[3].trim()));

        String forwardArg = args[1];
        // The policy word is matched exactly, without trimming: "filter" maps to 0, "balance" maps
        // to 1, and " filter" is rejected.
        if (POLICY_FILTER.equals(forwardArg)) {
            forwardPolicyTarget.setPolicy((char)0);
        } else if (POLICY_BALANCE.equals(forwardArg)) {
            forwardPolicyTarget.setPolicy((char)1);
        } else {
            return null;
        }

        return forwardPolicyTarget;
    }


    /**
     * 内部类，文件名称正则表达式过滤实现类
     */
    private static final class FileNameRegularFilter implements FilenameFilter {

        private static String fileNameRE = "";

        /**
         * 创建一个新的实例 FileNameRegularFilter.
         *
         * @param fileNameRE 过滤文件列表时需要匹配的文件名称正则表达式
         */
        private FileNameRegularFilter(String fileNameRE) {
            setFileNameRE(fileNameRE);
        }

        /**
         * 设置文件名称正则表达式
         *
         * @param fileNameRE 文件名称正则表达式
         */
        public static void setFileNameRE(String fileNameRE) {
            FileNameRegularFilter.fileNameRE = fileNameRE;
        }

        @Override
        public boolean accept(File file, String fileName) {
            // Matches the whole name with String.matches; the directory argument is not used.
            return fileName.matches(fileNameRE);
        }
    }
}
