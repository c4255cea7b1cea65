/*
 * Resolves mediation configuration files, directory listings and classes either from files on disk
 * or from entries inside the mediation bundle jars. It decides which jars apply from
 * VmfCommonContants.APP_NAME: trans processes use two jars (the main bundle jar first, then the IP
 * bundle jar), and IP processes use only the main bundle jar. init reads each jar's entry names
 * once into static sets, which isFileExists and listMediationSubFilesPath use. The content readers
 * instead open the jar again on each call, ask a registered IMediationHandler extension (or the
 * built-in IP handler) to turn the entry into a Document or a string, and fall back to the file
 * system when no jar yields a result.
 */
package com.huawei.vmf.adapter.mediation.common;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.extendpoint.framework.IMediationHandler;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该类是Mediation文件处理工具。
 *
 */
public class MediationFileUtils
{
    private static final Logger logger = LoggerFactory.getLogger(MediationFileUtils.class);

    /**
     * Entry names of the IP-side jar, with directory entries stored without their trailing "/";
     * filled by initIpMediationJarFilePaths and cleared on each re-init.
     */
    private static Set<String> ipMediationJarFilePaths = new HashSet<String>();

    /**
     * Entry names of the main bundle jar, filled only in trans processes; it stays empty in IP
     * processes.
     */
    private static Set<String> transMediationJarFilePaths = new HashSet<String>();

    private static String modulePath = DefaultConstants.getExtAppPath();

    private static final String MEDIATION_NAME = "com.huawei.vmf.adapter.mediation";

    /**
     * Suffix appended to a bundle path to form the jar file name that is opened.
     */
    private static final String Jar_FILE_POSTFIX = "_1.0.0.jar";

    /**
     * Fallback handler used whenever no IMediationHandler extension service is registered.
     */
    private static final IPMediationHandlerImpl ipMediationHandler = new IPMediationHandlerImpl();
    
    /**
     * Set only after the jar scans finish without an IOException; while it is false, isFileExists
     * calls init again on each call.
     */
    private static boolean isInited = false;

    /**
     * 判断文件是否在jar中
     * @param filePath 待判断文件
     * @return 如果存在返回true 不存在返回false
     */
    private static boolean isFileInMediationJar(String filePath)
    {
        // A path counts as jar content only if it contains MEDIATION_NAME and one of three
        // sub-paths; these are joined with File.separator, so a path written with the other
        // separator character does not match.
        if (filePath.contains(MEDIATION_NAME)
                && (filePath.contains("translator" + File.separator + "schema") || filePath.contains("mediation"
                        + File.separator + "impl") || filePath.contains("mediation" + File.separator + "relax")))
        {
            return true;
        }
        
        return false;
    }
    
    private static boolean isTransProcess(String appName)
    {
        // The result depends only on VmfCommonContants.APP_NAME; the appName argument is not read.
        if ("weblct".equals(VmfCommonContants.APP_NAME)
            || "nemgr_v8trans".equals(VmfCommonContants.APP_NAME)
            || "nemgr_webtrans".equals(VmfCommonContants.APP_NAME))
        {
            return true;
        } 
        
        return false;
    }

    /**
     * 将节点列表转换为元素列表
     * @param nodeList 节点列表
     * @return 元素列表，节点列表为null时返回空列表
     */
    public static List<Element> transToElement(List<Node> nodeList)
    {
        // A fresh list is returned even for null input, so callers can iterate without a null
        // check.
        List<Element> elems = new ArrayList<Element>();
        
        if (null == nodeList)
        {
            return elems;
        }
        
        for (Node node : nodeList)
        {
            // Each node must be an Element; any other node type makes this cast throw
            // ClassCastException.
            elems.add((Element) node);
        }
        
        return elems;
    }

    /**
     * 判断当前进程是否为IP进程
     * @param appName 应用名称
     * @return 是IP进程返回true 否则返回false
     */
    private static boolean isIPProcess(String appName)
    {
        // Like isTransProcess, this reads VmfCommonContants.APP_NAME and not its argument; a name
        // matching neither check makes callers log an error and use the plain file system.
        if ("nemgr_vmf".equals(VmfCommonContants.APP_NAME)
                || "nemgr_v8ptn".equals(VmfCommonContants.APP_NAME))
        {
            return true;
        }
        
        return false;
    }

    public static void init()
    {
        try
        {
            // The IP set is loaded first; if it throws, the trans set is not loaded at all, and
            // init is retried on the next isFileExists call.
            initIpMediationJarFilePaths();
            
            if (isTransProcess(VmfCommonContants.APP_NAME))
            {
                initTransMediationJarFilePaths();
            }
            
            // A missing jar file does not throw, so the flag becomes true even when a set stays
            // empty, and the scan is not repeated.
            isInited = true;
        }
        catch (IOException e)
        {
            isInited = false;
            logger.error("process " + DefaultConstants.getAppName() + " mediation Jar File ERROR!");
        }
    }

    /**
     * 初始化mediation JAR列表
     * @throws IOException IO异常
     */
    private synchronized static void initIpMediationJarFilePaths() throws IOException
    {
        // Clearing first means a repeated init replaces the set rather than merging stale entries.
        ipMediationJarFilePaths.clear();
        // In a trans process this set holds the IP bundle jar, because the main bundle jar goes
        // into transMediationJarFilePaths; in any other process it holds the main bundle jar.
        String mediationJarPath = (isTransProcess(VmfCommonContants.APP_NAME)
            ? MediationConstants.IP_MEDIATION_BUNDLE_PATH : MediationConstants.MEDIATION_BUNDLE_PATH) + Jar_FILE_POSTFIX;
        logger.info("initIpMediationJarFilePaths mediationJarPath: {}", MEDIATION_NAME);
        File file = FileGenerator.generate(mediationJarPath);
        
        if (!file.exists())
        {
            logger.error("File not exists , path : {}", CommonUtil.getRelativePath(mediationJarPath));
            return;
        }
        
        // Opening the jar throws IOException for an unreadable file; that exception propagates to
        // init, where it is caught.
        JarFile jarFile = new JarFile(file);
        Enumeration<JarEntry> entrys = jarFile.entries();
        
        while (entrys.hasMoreElements())
        {
            JarEntry jar = (JarEntry) entrys.nextElement();
            String pathInJar = jar.getName();
            
            // Directory names end in "/", which is cut so they match paths built without it; for
            // example "mediation/impl/" is stored as "mediation/impl".
            if (jar.isDirectory())
            {
                pathInJar = pathInJar.substring(0, pathInJar.length() - 1);
            }
            
            ipMediationJarFilePaths.add(pathInJar);
            logger.info("Jar FilePath : {}", StringUtil.filterLog(pathInJar));
        }
        
        // The jar is only closed here, after the loop ends without an exception.
        jarFile.close();
    }
    
    /**
     * 初始化mediation JAR列表
     * @throws IOException IO异常
     */
    private synchronized static void initTransMediationJarFilePaths() throws IOException
    {
        // Same scan as initIpMediationJarFilePaths, but it always reads the main bundle jar and
        // fills only the trans set.
        transMediationJarFilePaths.clear();
        String mediationJarPath = MediationConstants.MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
        File file = FileGenerator.generate(mediationJarPath);
        
        if (!file.exists())
        {
            logger.error("File not exists , path : {}", CommonUtil.getRelativePath(mediationJarPath));
            return;
        }
        
        JarFile jarFile = new JarFile(file);
        Enumeration<JarEntry> entrys = jarFile.entries();
        
        while (entrys.hasMoreElements())
        {
            JarEntry jar = (JarEntry) entrys.nextElement();
            String pathInJar = jar.getName();
            
            if (jar.isDirectory())
            {
                pathInJar = pathInJar.substring(0, pathInJar.length() - 1);
            }
            
            transMediationJarFilePaths.add(pathInJar);
            logger.info("Jar FilePath : {}", StringUtil.filterLog(pathInJar));
        }
        
        jarFile.close();
    }

    /**
     * 判断文件是否存在（包括mediation jar中的文件）
     * @param path 待判断文件
     * @return 如果存在返回true 不存在返回false
     */
    public static boolean isFileExists(String path)
    {
        boolean fileIsExists = false;
        
        // Initialisation is lazy and happens on the first existence check; other readers of the
        // sets do not trigger it.
        if (!isInited) {
            init();
        }
        
        if (path.indexOf(MEDIATION_NAME) >= 0)
        {
            // Converts an absolute bundle path into a jar entry name; for example, with bundle
            // path B, "B/mediation/impl/a.xml" becomes "mediation/impl/a.xml", with any
            // backslashes turned into "/".
            String tempPath = path.replace(MediationConstants.MEDIATION_BUNDLE_PATH + File.separator, "").replaceAll("\\\\", "/");
            
            // In trans processes, the main jar set is checked first, then the IP jar set, then the
            // real file on disk, and the first hit wins.
            if (isTransProcess(VmfCommonContants.APP_NAME))
            {
                fileIsExists = transMediationJarFilePaths.contains(tempPath);
                
                if (false == fileIsExists)
                {
                    fileIsExists = ipMediationJarFilePaths.contains(tempPath);

                    if (false == fileIsExists)
                    {
                        return FileGenerator.generate(path).exists();
                    }
                }
                
                return fileIsExists;
            }
            else if (isIPProcess(VmfCommonContants.APP_NAME))
            {
                // IP processes check only the IP jar set, then the disk file, and finally the
                // class loader's resources under the same entry name.
                fileIsExists = ipMediationJarFilePaths.contains(tempPath);
                
                if (false == fileIsExists)
                {
                    // Run from the class path (no mediation jar), the jar's entries are its resources.
                    return FileGenerator.generate(path).exists()
                        || null != MediationFileUtils.class.getClassLoader().getResource(tempPath);
                }
                
                return fileIsExists;
            }
            else
            {
                //错误日志，不应该到这里
                logger.error("Here is unknown app use this code, appName is : {}", DefaultConstants.getAppName());
            }
        }

        // Paths without MEDIATION_NAME, and paths from unknown processes, are answered only by the
        // file system.
        return FileGenerator.generate(path).exists();
    }

    /**
     * 获取jar包中的指定配置文件
     * @param filePath 配置文件路径
     * @return 配置文件的元素内容
     */
    public static Document getResourceFile(String filePath)
    {
        // mediation jar包中的文件处理
        if (isFileInMediationJar(filePath))
        {
            // Trans processes try the main bundle jar first and only then the IP bundle jar; a
            // null Document from both falls through to the disk parse below.
            if (isTransProcess(VmfCommonContants.APP_NAME))
            {
                String mediationJarPath = MediationConstants.MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                Document doc = getDocumentByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != doc)
                {
                    return doc;
                }
                
                mediationJarPath = MediationConstants.IP_MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                doc = getDocumentByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != doc)
                {
                    return doc;
                }
            }
            else if (isIPProcess(VmfCommonContants.APP_NAME))
            {
                // IP processes try only the main bundle jar before falling back to disk.
                String mediationJarPath = MediationConstants.MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                Document doc = getDocumentByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != doc)
                {
                    return doc;
                }
            }
            else
            {
                //错误日志，不应该到这里
                logger.error("Here is unknown app use this code, appName is : {}", DefaultConstants.getAppName());
            }
        }

        // Also reached when the path is not jar content or the jar lookups returned null, so a
        // file on disk can serve as a fallback.
        File file = FileGenerator.generate(filePath);
        
        return XmlParser.parse(file);
    }
    
    /**
     * Returns null when the jar file is missing, the entry is absent or reading fails; callers
     * treat null as "try the next source".
     */
    private static Document getDocumentByPathAndMediationJar(String filePath, String mediationJarPath)
    {
        File file = FileGenerator.generate(mediationJarPath);
        JarFile jarFile = null;
        logger.info("filePath: {}", CommonUtil.getRelativePath(filePath));
        // Requires filePath to begin with MEDIATION_BUNDLE_PATH plus one separator character; for
        // example, bundle "/b" and "/b/mediation/impl/x.xml" give the entry name
        // "mediation/impl/x.xml".
        String tempPath = filePath.substring(MediationConstants.MEDIATION_BUNDLE_PATH.length() + 1).replaceAll(
            "\\\\",
            "/");
        logger.info("tempPath: {}", MEDIATION_NAME);
        
        try
        {
            JarEntry jarEntry = null;
            
            // A missing jar is only logged; jarEntry stays null, so control reaches the "File not
            // exists" branch and returns null.
            if (!file.exists())
            {
                logger.error("File not exists , path : {}", CommonUtil.getRelativePath(mediationJarPath));
            }
            else
            {
                jarFile = new JarFile(file);
                jarEntry = jarFile.getJarEntry(tempPath);
            }
            
            if (null != jarEntry)
            {
                // A registered extension handler takes precedence over the built-in IP handler for
                // parsing the entry.
                IMediationHandler transMediationHandler = (IMediationHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMediationHandler.class);
                
                if (null != transMediationHandler)
                {
                    return transMediationHandler.getDocumentByJarEntry(jarEntry);
                }
                else
                {
                    return ipMediationHandler.getDocumentByJarEntry(jarEntry);
                }
            }
            else
            {
                logger.error("File not exists , path : {}", CommonUtil.getRelativePath(filePath));
            }
        }
        catch (IOException e)
        {
            logger.error("process File failed! filePath : {}", CommonUtil.getRelativePath(filePath));
        }
        finally
        {
            try
            {
                if (jarFile != null)
                {
                    // Runs after the handler has returned, whether or not an exception occurred,
                    // so the jar is released on every path.
                    jarFile.close();
                }
            }
            catch (IOException e)
            {
                logger.error("Close Stream failed. fileName = {}", CommonUtil.getRelativePath(filePath));
            }
        }
        
        return null;
    }

    /**
     * 获取jar包中的指定文件
     * @param file 指定的文件
     * @return 文件内容
     */
    public static String getResourceFileAsString(File file)
    {
        try
        {
            // The canonical form matters because getFileContextByPathAndMediationJar strips the
            // canonical bundle path by length.
            String filePath = file.getCanonicalPath();
            return getResourceFileAsString(filePath);
        }
        catch (IOException e)
        {
            logger.error("found IOException : ", e);
        }

        // An empty string, not null, signals that the canonical path could not be resolved.
        return "";
    }

    /**
     * 获取jar包中的指定文件
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String getResourceFileAsString(String filePath)
    {
        // mediation jar包中的文件处理
        if (isFileInMediationJar(filePath))
        {
            // Same order as getResourceFile: main bundle jar, then IP bundle jar, then the disk
            // file read below.
            if (isTransProcess(VmfCommonContants.APP_NAME))
            {
                String mediationJarPath = MediationConstants.MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                logger.info("trans mediationJarPath: {}", MEDIATION_NAME);
                String fileContext = getFileContextByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != fileContext)
                {
                    return fileContext;
                }
                
                mediationJarPath = MediationConstants.IP_MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                logger.info("ip mediationJarPath: {}", MEDIATION_NAME);
                fileContext = getFileContextByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != fileContext)
                {
                    return fileContext;
                }
            }
            else if (isIPProcess(VmfCommonContants.APP_NAME))
            {
                String mediationJarPath = MediationConstants.MEDIATION_BUNDLE_PATH + Jar_FILE_POSTFIX;
                String fileContext = getFileContextByPathAndMediationJar(filePath, mediationJarPath);
                
                if (null != fileContext)
                {
                    return fileContext;
                }
            }
            else
            {
                //错误日志，不应该到这里
                logger.error("Here is unknown app use this code, appName is : {}", DefaultConstants.getAppName());
            }
        }

        // Reached for non-jar paths, unknown processes, or when no jar yielded content.
        File file = FileGenerator.generate(filePath);
        
        return FileUtil.readFile(file);
    }
    
    /**
     * Returns the entry's text, or null when the jar or entry is missing or reading fails.
     */
    private static String getFileContextByPathAndMediationJar(String filePath, String mediationJarPath)
    {
        File file = FileGenerator.generate(mediationJarPath);
        JarFile jarFile = null;
        // Unlike getDocumentByPathAndMediationJar, the prefix is measured on the canonical bundle
        // path, so filePath is expected in canonical form.
        File sharePath = new File(MediationConstants.MEDIATION_BUNDLE_PATH);
        String sharePathStr = "";
        try
        {
            sharePathStr = sharePath.getCanonicalPath();
        }
        catch (IOException e)
        {
            logger.error("get share path error!");
        }
        
        // If canonicalisation failed, sharePathStr is still empty and only the first character of
        // filePath is cut off.
        String tempPath = filePath.substring(sharePathStr.length() + 1).replaceAll("\\\\", "/");
        logger.info("getFileContextByPathAndMediationJar tempPath: {}", MEDIATION_NAME);
        
        try
        {
            JarEntry jarEntry = null;
            
            if (!file.exists())
            {
                logger.error("File not exists , path : {}", CommonUtil.getRelativePath(mediationJarPath));
            }
            else
            {
                jarFile = new JarFile(file);
                jarEntry = jarFile.getJarEntry(tempPath);
            }
            
            if (null != jarEntry)
            {
                IMediationHandler transMediationHandler = (IMediationHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMediationHandler.class);
                
                if (null != transMediationHandler)
                {
                    // The extension handler, when one is registered, decides how the entry's text
                    // is produced.
                    return transMediationHandler.getFileContextByJarEntry(jarEntry);
                }
                else
                {
                    return ipMediationHandler.getFileContextByJarEntry(jarEntry);
                }
            }
            else
            {
                logger.error("File not exists , path : {}", CommonUtil.getRelativePath(filePath));
            }
        }
        catch (IOException e)
        {
            logger.error("process File failed! filePath : {}", CommonUtil.getRelativePath(filePath));
        }
        finally
        {
            try
            {
                if (jarFile != null)
                {
                    jarFile.close();
                }
            }
            catch (IOException e)
            {
                logger.error("Close Stream failed. fileName = {}", CommonUtil.getRelativePath(filePath));
            }
        }
        
        return null;
    }

    /**
     * 获取mediation包中指定路径下的所有文件(包括目录和文件),获取的文件路径不包括rootDir根路径
     * @param rootDir 根路径
     * @return 指定路径下所有文件的相对路径list
     */
    public static List<String> listMediationSubFilesPath(String rootDir)
    {
        // Results are relative paths using "/"; duplicates from both jars are kept.
        List<String> sumListFiles = new ArrayList<String>();

        // Outside the jar, only regular files are listed, because listFiles does not return
        // directories.
        if (!isFileInMediationJar(rootDir))
        {
            // 指定路径不在mediation jar包中，使用通用的获取文件方式
            logger.info("dirPath is not mediation JAR path, path : {}", CommonUtil.getRelativePath(rootDir));
            File dir = FileGenerator.generate(rootDir);
            List<File> files = listFiles(dir);
            for (File file : files)
            {
                String filePath = null;
                try
                {
                    filePath = file.getCanonicalPath();
                }
                catch (IOException e)
                {
                    logger.info("file.getCanonicalPath error, file : {}",
                            CommonUtil.getRelativePath(file.getPath()));
                }
                // The prefix is cut by rootDir's length, so rootDir must have the same form as the
                // canonical path; for example, rootDir "/opt/r" (6 characters) and
                // "/opt/r/a/b.xml" give "a/b.xml".
                if (null != filePath && filePath.length() > rootDir.length() + 1)
                {
                    sumListFiles.add(filePath.substring(rootDir.length() + 1).replaceAll("\\\\", "/"));
                }
            }
            
            return sumListFiles;
        }
        
        // 指定路径在mediation jar包中，从JAR列表中查找
        logger.info("dirPath is mediation JAR path, path : {}", CommonUtil.getRelativePath(rootDir));
        // Turns rootDir into a jar-relative prefix in the same way as isFileExists, for example
        // "B/mediation/impl" to "mediation/impl".
        String relativeRootDir = rootDir.substring(MediationConstants.MEDIATION_BUNDLE_PATH.length() + 1).replaceAll(
            "\\\\",
            "/");
        int relativePathLength = relativeRootDir.length();
        
        // The sets are read as they are; if init has not run, they are empty and no jar entries
        // are listed.
        if (isTransProcess(VmfCommonContants.APP_NAME))
        {
            Iterator<String> transFilesIter = transMediationJarFilePaths.iterator();
            while (transFilesIter.hasNext())
            {
                String path = transFilesIter.next();
                
                // Entries match only when they start with the relative root followed by "/".
                if (!path.startsWith(relativeRootDir + "/"))
                {
                    continue;
                }
                
                // 去掉根路径和后边的“/”
                if (path.length() > relativePathLength + 1)
                {
                    path = path.substring(relativePathLength + 1);
                    sumListFiles.add(path);
                }
            }
        }
        
        // The IP set is scanned in every process; in a trans process its matches are added after
        // the main jar's matches.
        Iterator<String> ipFilesIter = ipMediationJarFilePaths.iterator();
        while (ipFilesIter.hasNext())
        {
            String path = ipFilesIter.next();
            
            // The same prefix rule as for the trans set; because directory entries were stored
            // without "/", subdirectories appear in the result too.
            if (!path.startsWith(relativeRootDir + "/"))
            {
                continue;
            }
            
            // 去掉根路径和后边的“/”
            if (path.length() > relativePathLength + 1)
            {
                path = path.substring(relativePathLength + 1);
                sumListFiles.add(path);
            }
        }

        return sumListFiles;
    }

    /**
     * 列出文件夹下的所有文件（包括文件夹）
     * @param file 指定文件
     * @return 文件夹下的所有文件list
     */
    private static List<File> listFiles(File file)
    {
        // Depth-first walk that returns only regular files; directories contribute only their
        // contents.
        List<File> fileList = new ArrayList<File>();

        // A missing path gives an empty list rather than an error.
        if (file.exists())
        {
            if (file.isDirectory())
            {
                File[] files = file.listFiles();

                // listFiles() returns null when the directory cannot be read, and such a directory
                // is skipped.
                if (files != null)
                {
                    for (File f : files)
                    {
                        List<File> tempList = listFiles(f);

                        if (tempList.size() > 0)
                        {
                            fileList.addAll(tempList);
                        }
                    }
                }
            }
            else
            {
                fileList.add(file);
            }
        }

        return fileList;
    }

    /**
     * 根据class路径加载Class。
     * @param className Class路径
     * @return Class
     * @throws ClassNotFoundException 类未找到
     */
    public static Class<?> loadClassByPath(String className) throws ClassNotFoundException
    {
        // Class loading is delegated: a registered extension handler is used if present, otherwise
        // the built-in IP handler, and any ClassNotFoundException passes to the caller.
        IMediationHandler transMediationHandler = (IMediationHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMediationHandler.class);
        Class<?> clazz = null;
        
        if (null != transMediationHandler)
        {
            clazz = transMediationHandler.loadClassByJar(className);
        }
        else
        {
            clazz = ipMediationHandler.loadClassByJar(className);
        }
        
        return clazz;
    }

    /**
     * 根据ThreadContextClassLoader加载Class。
     * @param className Class名称
     * @return Class
     * @throws ClassNotFoundException 类未找到
     */
    public static Class<?> loadClassByThreadContext(String className)
    throws ClassNotFoundException
    {
        // The same handler choice as loadClassByPath, but the handler's thread-context-loader
        // lookup is used.
        IMediationHandler transMediationHandler = (IMediationHandler) FrameExtendPointServiceMgr.getInstance().getExtendPoitService(IMediationHandler.class);
        Class<?> clazz = null;
        
        if (null != transMediationHandler)
        {
            clazz = transMediationHandler.loadClassByThreadContext(className);
        }
        else
        {
            clazz = ipMediationHandler.loadClassByThreadContext(className);
        }
        
        return clazz;
    }

}
