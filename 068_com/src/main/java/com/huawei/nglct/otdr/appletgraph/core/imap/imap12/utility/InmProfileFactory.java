/*
 * Loads, caches, reads and writes text profile files kept under a language directory ("zh" or "C")
 * or a shared "common" directory, and copies or deletes files in customization folders under the
 * working directory. Files come through the class loader, or from a source folder when
 * TECommonUtil.isDebug is set, and are parsed into InmFileDescObject instances kept in two
 * Hashtables keyed by bare file name. Property reads go through getProperty, which calls
 * getPropertyAgain when the area is missing. Writes go through writeProperty, which builds or
 * updates area and descriptor objects before handing them to writeDescObject. The language ID is
 * fixed by a static initializer when the class loads, before any method can run.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Holds no instance state: the private constructor blocks instances, and every cache and cached
 * path is a static field shared by all callers.
 */
public class InmProfileFactory {
    /*************************************************************************
     *    Properties
     ************************************************************************/
    /*  英文语言identifier*/
    public static final String ENGLISH_LANGUAGE_ID = "C";

    /*  中文语言identifier*/
    public static final String CHINESE_LANGUAGE_ID = "zh";

    /*  自定义文件存放目录*/
    final static String CUSTOMIZE_PATH = "style" + File.separator + "users";

    /**
     * Prefix for language-independent resources, used by the getCommon* methods and the common
     * cache.
     */
    final static String COMMON_PATH = "common";

    /*  ALLUSERS用户目录*/
    final static String COMMON_CUSTOMIZE_PATH = "allusers";

    /*  当前语言identifier*/
    static String LanguageID = null;
    private static boolean isReleaseEnv = true;
    /**
     * Built lazily by getDebugPath and then reused.
     */
    private static String debugPath = null;

    /*禁止使用new创建本类对象*/
    private InmProfileFactory() { }

    /**
     * Returns the value chosen at class load; it does not follow later changes to the default
     * locale.
     */
    public static String getLanguageID() {
        return LanguageID;
    }

    /**
     * For example, a default locale of zh_CN gives "zh" and maps to CHINESE_LANGUAGE_ID, while
     * en_US or ja maps to "C". The comparison ignores case.
     */
    private static void initLanguageID() {
        LanguageID = Locale.getDefault().getLanguage();
        if (LanguageID.equalsIgnoreCase(CHINESE_LANGUAGE_ID)) {
            LanguageID = CHINESE_LANGUAGE_ID;
        } else {
            LanguageID = ENGLISH_LANGUAGE_ID;
        }
    }

    /*********************************************************************
     * finction:
     *    获取common目录下的文件描述对象
     *   整个系统中只有一个对应
     * param:
     *      filename:文件名

     * return:
     *      InmFileDescObject对象
     ********************************************************************/
    public static InmFileDescObject getCommonFileDescObject(String filename) {
        // The lock covers the lookup, the load and the put, so concurrent callers asking for the
        // same name share one object and the file is parsed once.
        synchronized (commonFileTable) {
            InmFileDescObject fileObject = (InmFileDescObject) commonFileTable.get(filename);
            if (null != fileObject) {
                return fileObject;
            }
            String relevantFilename = COMMON_PATH + File.separator + filename;
            // The stream is null when the resource cannot be found or opened; the only success
            // check here is isInitializeSuccess.
            InputStream in = _getResourceInputStream(relevantFilename);
            fileObject = new InmFileDescObject(in, filename, false);
            // Failed loads are not cached, so a later call tries the load again.
            if (fileObject.isInitializeSuccess()) {
                // The key is the bare name, not the "common/..." path, so it matches the key used
                // by removeCommonFileDescObject.
                commonFileTable.put(filename, fileObject);
                return fileObject;
            } else {
                return null;
            }
        }
    }

    /*********************************************************************
     * finction:
     *    删除缓存中的common文件描述对象
     *   整个系统中只有一个对应
     * param:
     *      filename:文件名
     * return:
     ********************************************************************/
    public static void removeCommonFileDescObject(String fileName) {
        // Null is skipped because Hashtable.remove throws NullPointerException on a null key.
        if (fileName != null) {
            synchronized (commonFileTable) {
                commonFileTable.remove(fileName);
            }
        }
    }

    public static void removeFileDescObject(String fileName) {
        if (fileName != null) {
            synchronized (fileTable) {
                fileTable.remove(fileName);
            }
        }
    }

    /**
     * Each clear locks only its own table, so the two caches are not cleared as one step. The next
     * get* call reloads from resources.
     */
    public static void removeAllFileDescObject() {
        commonFileTable.clear();
        fileTable.clear();
    }

    /*********************************************************************
     * finction:
     *      获取当前语言目录下的文件描述对象
     * param:
     *      filename:文件名
     *
     * return:
     *      InmFileDescObject对象
     ********************************************************************/
    public static InmFileDescObject getFileDescObject(String fileName) {
        // Same load-once pattern as getCommonFileDescObject, but for this table. A name can appear
        // in both caches as two separate objects.
        synchronized (fileTable) {
            InmFileDescObject fileObject = (InmFileDescObject) fileTable.get(fileName);
            if (fileObject != null) {
                return fileObject;
            }
            // For example, LanguageID "zh" and "a.ini" give "zh/a.ini" on a '/' platform.
            String relevantFilename = LanguageID + File.separator + fileName;
            InputStream in = _getResourceInputStream(relevantFilename);
            fileObject = new InmFileDescObject(in, fileName, true);
            if (fileObject.isInitializeSuccess()) {
                // The position type records which customization folder, if any, holds a copy of
                // this path. It is computed only for loads that succeed.
                fileObject.setPositionType(getPositionType(relevantFilename));
                fileTable.put(fileName, fileObject);
                return fileObject;
            } else {
                return null;
            }
        }
    }

    /*********************************************************************
     * finction:
     *      获取user目录下的文件描述对象
     * param:
     *      filename:文件名

     * return:
     *      InmFileDescObject对象
     ********************************************************************/
    public static InmFileDescObject getFileDescObjectFromUser(String fileName) {
        // The result is not cached: every call parses the file again.
        boolean isLanguageID = false;
        InmFileDescObject fileObject = null;
        // This is a plain substring search anywhere in the name, not a check of the leading
        // directory.
        if (fileName.indexOf(LanguageID) >= 0)//指明了语言路径
        {
            isLanguageID = true;
        }
        // Drops everything up to and including the first separator, so "zh/a.ini" becomes "a.ini".
        // When there is no separator, indexOf gives -1, the start index is 0 and the whole name is
        // kept.
        String currentFilename = fileName.substring((fileName.indexOf(File.separator) + 1), fileName.length());
        InputStream in = _getResourceInputStreamFormUser(fileName);
        if (isLanguageID) {
            fileObject = new InmFileDescObject(in, currentFilename, true);
        } else {
            fileObject = new InmFileDescObject(in, currentFilename, false);
        }
        if (fileObject.isInitializeSuccess()) {
            // Tags the object as coming from the user folder so callers can tell its origin.
            fileObject.setPositionType(InmProfileFactory.POSITION_TYPE_USER);
            return fileObject;
        } else {
            fileObject = null;
            return null;
        }
    }

    /*********************************************************************
     * finction:
     *      获取jar包中的文件描述对象，不缓存
     * param:
     *      filename:文件名

     * return:
     *      InmFileDescObject对象
     ********************************************************************/
    public static InmFileDescObject getFileDescObjectFromJar(String fileName) {
        // Mirrors getFileDescObjectFromUser: the same language check and name stripping, no
        // caching, but the stream comes from the jar position and the object is tagged
        // POSITION_TYPE_JAR.
        boolean isLanguageID = false;
        InmFileDescObject fileObject = null;
        if (fileName.indexOf(LanguageID) >= 0)//指明了语言路径
        {
            isLanguageID = true;
        }
        String currentFilename = fileName.substring((fileName.indexOf(File.separator) + 1), fileName.length());
        InputStream in = _getResourceInputStreamFormJar(fileName);
        if (isLanguageID) {
            fileObject = new InmFileDescObject(in, currentFilename, true);
        } else {
            fileObject = new InmFileDescObject(in, currentFilename, false);
        }
        if (fileObject.isInitializeSuccess()) {
            fileObject.setPositionType(InmProfileFactory.POSITION_TYPE_JAR);
            return fileObject;
        } else {
            fileObject = null;
            return null;
        }
    }

    /**
     * Only looks in the language cache. It never loads, so it returns null for any name that
     * getFileDescObject has not cached yet.
     */
    public static InmFileDescObject getFileDescObjectEx(String fileName) {
        synchronized (fileTable) {
            InmFileDescObject fileObject = (InmFileDescObject) fileTable.get(fileName);
            return fileObject;
        }
    }

    /*********************************************************************
     * finction:
     *      获取key对应的值，该值为String类型
     * param:
     *      fileName:文件名
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *
     * return:
     *      对应的值，若出错返回null
     ********************************************************************/
    public static String getCommonStringProperty(String fileName, String areaDescName, String descName, String propertyName) {
        // Loads or reuses the cached common file. The "common/..." path is passed on so that the
        // fallback in getPropertyAgain can look the same file up elsewhere.
        InmFileDescObject file = getCommonFileDescObject(fileName);
        if (file == null) {
            return null;
        }
        String relevantFilename = COMMON_PATH + File.separator + fileName;
        return getProperty(file, areaDescName, descName, propertyName,
                relevantFilename);
    }

    /*********************************************************************
     * finction:
     *      将key写回fileName所指向的文件
     * param:
     *      fileName:文件名，相对于common的相对路径
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *      propertyValue:需要写入的值
     * return:
     *      写入结果；获取文件描述对象失败时返回8
     ********************************************************************/
    public static int writeBackCommonStringProperty(String fileName, String areaDescName, String descName,
                                                    String propertyName, String propertyValue) {
        InmFileDescObject file = getCommonFileDescObject(fileName);
        if (file == null) {
            // 8 means the descriptor could not be obtained; any other code is whatever
            // writeDescObject returns.
            return 8;
        }
        return writeProperty(file, areaDescName, descName, propertyName, propertyValue);
    }

    /*********************************************************************
     * finction:
     *      获取指定id对应的值，该值为String类型
     * param:
     *      fileName:文件名
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *
     * return:
     *      对应的值，若出错返回null
     ********************************************************************/
    public static String getStringProperty(String fileName, String areaDescName, String descName,
                                           String propertyName) {
        // Same flow as getCommonStringProperty, but uses the language cache and a
        // language-prefixed path for the fallback.
        InmFileDescObject file = getFileDescObject(fileName);
        if (file == null) {
            return null;
        }
        String relevantFilename = LanguageID + File.separator + fileName;
        return getProperty(file, areaDescName, descName, propertyName,
                relevantFilename);
    }

    /*********************************************************************
     * finction:
     *      将key写回fileName所指向的文件
     * param:
     *      fileName:文件名
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *      propertyValue:需要写入的值
     * return:
     *      写入结果；获取文件描述对象失败时返回8
     ********************************************************************/
    public static int writeBackStringProperty(String fileName, String areaDescName, String descName,
                                              String propertyName, String propertyValue) {
        InmFileDescObject file = getFileDescObject(fileName);
        if (file == null) {
            return 8;
        }
        return writeProperty(file, areaDescName, descName, propertyName, propertyValue);
    }

    /*********************************************************************
     * finction:
     *      将key写回fileName所指向的文件
     *      绝对路径名
     * param:
     *      fileName:文件名
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *      propertyValue:需要写入的值
     * return:
     *      写入结果；获取文件描述对象失败时返回8
     ********************************************************************/
    public static int writeBackAbsStringProperty(String fileName, String areaDescName, String descName,
                                                 String propertyName, String propertyValue) {
        // Absolute paths bypass both caches: getAbsFileDescObject parses the file again on every
        // write.
        InmFileDescObject file = getAbsFileDescObject(fileName);
        if (file == null) {
            return 8;
        }
        return writeProperty(file, areaDescName, descName, propertyName, propertyValue);
    }

    /*********************************************************************
     * finction:
     *      获取对应文件中的值，该值为String类型
     * param:
     *      file:文件描述对象
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     *      fileName:文件的相对路径
     *
     * return:
     *      对应的值，若出错返回null
     ********************************************************************/
    private static String getProperty(InmFileDescObject file, String areaDescName, String descName, String propertyName,
                                      String fileName) {
        // The fallback runs only when the area itself is missing. When the area exists, its answer
        // is returned as is, null included, without consulting other copies.
        InmAreaDescObject areaObject = file.getAreaDescObject(areaDescName);
        if (null == areaObject) {
            /* 先从用户目录读取，如果读不到，再从jar包中读取*/
            String property = getPropertyAgain(file, areaDescName, descName, propertyName, fileName);
            return property;
        } else {
            return areaObject.getStringPropertyvalue(descName, propertyName);
        }
    }

    /*********************************************************************
     * finction:
     *      获取getPropertyAgain中的key对应的值，该值为String类型
     * param:
     *      fileName:文件名
     *      areaDescName:area名字
     *      descName:描述信息名或值，需要与DESC_ID一起使用，获取DescObject
     *      propertyName:需要获取Property值的名字
     * return:
     *      对应的值，若出错返回null
     ********************************************************************/
    private static String getPropertyAgain(InmFileDescObject file, String areaDescName, String descName, String propertyName,
                                           String fileName) {
        // Fallback order: the user copy first, then the jar copy. An area that is missing or a
        // value that is null in the user copy sends the lookup on to the jar.
        if (null == file) {
            return null;
        }
        String propertyValue = null;
        StringBuffer buffer = new StringBuffer();
        buffer.append(" fileName = ").append(fileName);
        buffer.append(" areaName = ").append(areaDescName);
        buffer.append(" descName = ").append(descName);
        buffer.append(" propertyName = ").append(propertyName);

        // A file that reports an absolute name gets no fallback, because there is no relative path
        // to search elsewhere.
        if (null != file.getAbsFileName()) {
            return null;
        }

        // 先从用户空间获取
        InmFileDescObject fileObject = getFileDescObjectFromUser(fileName);
        // 获取不到
        if (null == fileObject) {
            // 再从jar包获取
            InmFileDescObject fileObject1 = getFileDescObjectFromJar(fileName);
            // jar包获取不到返回
            if (null == fileObject1) {
                return null;
            }
            // 从jar包中，获取第一层元素
            InmAreaDescObject areaObject = fileObject1.getAreaDescObjectEX(areaDescName, false);
            // 获取不到
            if (null == areaObject) {
                return null;
            }
            propertyValue = areaObject.getStringPropertyvalue(descName, propertyName);
        } else {
            //同用户空间中，获取第一层元素
            InmAreaDescObject areaObject = fileObject.getAreaDescObjectEX(areaDescName, false);
            // 获取不到
            if (null == areaObject) {
                // 重新从jar包中获取
                InmFileDescObject fileObject2 = getFileDescObjectFromJar(fileName);
                if (null == fileObject2) {
                    return null;
                }
                InmAreaDescObject areaObject2 = fileObject2.getAreaDescObject(areaDescName, false);
                if (null == areaObject2) {
                    return null;
                }

                propertyValue = areaObject2.getStringPropertyvalue(descName, propertyName);
            } else {
                propertyValue = areaObject.getStringPropertyvalue(descName, propertyName);
                // 获取不到，再从jar包中获取
                if (null == propertyValue) {
                    InmFileDescObject fileObject2 = getFileDescObjectFromJar(fileName);
                    if (null == fileObject2) {
                        return null;
                    }
                    InmAreaDescObject areaObject2 = fileObject2.getAreaDescObject(areaDescName, false);
                    if (null == areaObject2) {
                        return null;
                    }

                    propertyValue = areaObject2.getStringPropertyvalue(descName, propertyName);
                }
            }

        }

        return propertyValue;
    }

    /*********************************************************************
     * finction:
     *      将propertyValue值写入文件描述对象所对应的文件
     * param:
     *      file:文件描述对象
     *      areaDescName:area名字
     *      descName:描述信息名
     *      propertyName:Property的名字
     *      propertyValue:需要写入的值

     * return:
     *      file.writeDescObject的写入结果
     ********************************************************************/
    private static int writeProperty(InmFileDescObject file, String areaDescName, String descName,
                                     String propertyName, String propertyValue) {
        // Three cases. If the area is missing, a new area and descriptor are built. If only the
        // descriptor is missing, a new descriptor is built inside the existing area. Otherwise the
        // existing descriptor's property is updated. Each case ends in writeDescObject(..., true),
        // and its return code is passed back.
        InmAreaDescObject areaObject = file.getAreaDescObject(areaDescName);
        // 找不到指定的Area
        if (null == areaObject) {
            areaObject = new InmAreaDescObject(file);
            // 根据Area名字，构建Object
            Vector areaInfo = new Vector();
            areaInfo.addElement(descName);
            // The area is initialized from a header line "[" + name + "]" and a one-element list
            // holding descName.
            areaObject.initialize("[" + areaDescName + "]", areaInfo, true);
            InmDescObject descObject = new InmDescObject();
            // The descriptor line takes the form desc=property(value). For example, "Color",
            // "value" and "red" give "Color=value(red)".
            descObject.initialize(areaObject, descName + "="
                    + propertyName + "(" + propertyValue + ")");
            return file.writeDescObject(descObject, true);
        }
        InmDescObject descObject = areaObject.getDescObject(descName);
        if (descObject == null) {
            descObject = new InmDescObject();
            descObject.initialize(areaObject, descName + "="
                    + propertyName + "(" + propertyValue + ")");
            // 写入到属性文件
            return file.writeDescObject(descObject, true);
        }
        // Changes only the named property of the existing descriptor in memory, then writes that
        // descriptor back.
        descObject.setPropertyValue(propertyName, propertyValue);

        return file.writeDescObject(descObject, true);
    }

    /**
     * Every customization path is built on the process working directory, so it depends on where
     * the program was started.
     */
    public static String getPath() {
        return System.getProperty("user.dir");
    }

    /**
     * Both '/' and the platform separator are checked, and the later one wins. Examples: "/a/b"
     * gives "/a"; "/a" gives "/" (pos 0, length 2); "/" alone gives null; "abc" gives null; on
     * Windows "C:\x\y" gives "C:\x".
     */
    public static String getParentDirectory(String fullPathName) {
        int posS = fullPathName.lastIndexOf("/");
        int posU = fullPathName.lastIndexOf(File.separator);
        int pos = Math.max(posS, posU);

        if (pos < 0 || (pos == 0 && fullPathName.length() == 1)) {
            return null;
        } else if (pos == 0) {
            return fullPathName.substring(0, 1);
        } else {
            return fullPathName.substring(0, pos);
        }
    }

    /**
     * Applies getParentDirectory twice and stops at the first null. For example, "/a/b/c" gives
     * "/a/b" and then "/a".
     */
    public static String getGrandParentdirectory(String fullPathName) {
        String pathName = getParentDirectory(fullPathName);
        if (pathName != null) {
            pathName = getParentDirectory(pathName);
        }
        return pathName;
    }

    /*缓存语言目录下的文件描述对象*/
    private static Hashtable fileTable = new Hashtable();

    /**
     * Ordered by the lookup priority in getPositionType: the all-users folder first, then the user
     * folder, then the class-path copy.
     */
    static final int POSITION_TYPE_ALLUSER = 0;
    static final int POSITION_TYPE_USER = 1;
    static final int POSITION_TYPE_JAR = 2;

    static {
        // Runs at class initialization, before any static method of this class can run, so
        // LanguageID is never null when paths are built.
        initLanguageID();
    }

    /**
     * Cache for "common" files, keyed by bare file name and filled only by
     * getCommonFileDescObject.
     */
    private static Hashtable commonFileTable = new Hashtable();
    /**
     * Computed on first use and never refreshed, so later changes to user.dir are not seen.
     */
    private static String CommonCustomPath = null;

    private static String developPath = null;

    /*********************************************************************
     * finction:
     *      获取ALLUSERS自定义目录的绝对路径
     * return:
     *      字符串，目录绝对路径

     ********************************************************************/
    private static String getCommonCustomPath() {
        // For example, user.dir "/opt/app" gives "/opt/app/style/users/allusers" on a '/'
        // platform.
        if (CommonCustomPath == null) {
            CommonCustomPath = getPath() + File.separator
                    + CUSTOMIZE_PATH + File.separator + COMMON_CUSTOMIZE_PATH;
        }
        return CommonCustomPath;
    }

    /*********************************************************************
     * finction:
     *      获取用户登录目录的绝对路径
     * return:
     *      字符串，目录绝对路径

     ********************************************************************/
    private static String getUserCustomPath() {
        try {
            // The folder name is fixed, so the result is always <user.dir>/style/users/user.
            String username = "user";
            StringBuffer currentUserPath = new StringBuffer(getPath());
            currentUserPath.append(File.separator).append(CUSTOMIZE_PATH).append(File.separator).append(username);
            return currentUserPath.toString();
        } catch (Exception ex) {
            return null;
        }
    }

    /*********************************************************************
     * finction:
     *      获取开发环境下正常的目录
     * return:
     *      字符串，目录绝对路径
     ********************************************************************/
    static String getDevelopPath() {
        // Built once from TECommonUtil.getAppletPath plus a fixed package path with '/'
        // separators, then reused.
        if (developPath == null) {
            developPath = TECommonUtil.getAppletPath()
                    + "com/huawei/nglct/otdr/appletgraph/locale/";
        }
        return developPath;
    }

    /*********************************************************************
     * finction:
     *     获取common目录下文件所对应的InputStream
     * param:
     *      filename:文件名
     *
     * return:
     *       InputStream对象
     ********************************************************************/
    public static InputStream getCommonResourceInputStream(String filename) {
        // A null or empty name returns null early, so the bare directory "common/" is never looked
        // up.
        if (filename == null || filename.length() == 0) {
            return null;
        }
        return _getResourceInputStream(COMMON_PATH + File.separator + filename);
    }

    /**
     * Any failure to open the stream is logged and turned into null, so callers cannot tell a
     * missing resource from an unreadable one. The caller owns the returned stream and must close
     * it.
     */
    private static InputStream _getResourceInputStream(String relevantFilepath) {
        URL url = _getResourceURL(relevantFilepath);
        if (url == null) {
            return null;
        }
        try {
            return url.openStream();
        } catch (Exception ex) {
            TEAppletLogMgr.error("InmProfileFactory._getResourceInputStream() Exception!", ex);
            return null;
        }

    }

    /**
     * Same handling as _getResourceInputStream, except that the URL comes from
     * _getResourceURLByType with POSITION_TYPE_USER.
     */
    private static InputStream _getResourceInputStreamFormUser(String relevantFilepath) {
        URL url = _getResourceURLByType(relevantFilepath, POSITION_TYPE_USER);
        if (url == null) {
            return null;
        }
        try {
            return url.openStream();
        } catch (Exception ex) {
            TEAppletLogMgr.error("InmProfileFactory._getResourceInputStreamFormUser() Exception!", ex);
            return null;
        }

    }

    /**
     * Same handling as _getResourceInputStream, except that the URL comes from
     * _getResourceURLByType with POSITION_TYPE_JAR.
     */
    private static InputStream _getResourceInputStreamFormJar(String relevantFilepath) {
        URL url = _getResourceURLByType(relevantFilepath, POSITION_TYPE_JAR);
        if (url == null) {
            return null;
        }
        try {
            return url.openStream();
        } catch (Exception ex) {
            TEAppletLogMgr.error("InmProfileFactory._getResourceInputStreamFormJar() Exception!", ex);
            return null;
        }

    }

    /*********************************************************************
     * finction:
     *     获取common目录下文件所对应的URL
     * param:
     *      filename:文件名
     *
     * return:
     *       URL对象
     ********************************************************************/
    public static URL getCommonResourceURL(String filename) {
        if (filename == null || filename.length() == 0) {
            return null;
        }
        return _getResourceURL(COMMON_PATH + File.separator + filename);
    }

    /*********************************************************************
     * finction:
     *     获取对应文件所对应的URL
     * param:
     *      filename:文件名
     *
     * return:
     *       URL对象
     ********************************************************************/
    public static URL getResourceURL(String filename) {
        // The name goes to _getResourceURL as given, with no language or common prefix, so the
        // caller supplies the whole relative path.
        if (filename == null || filename.length() == 0) {
            return null;
        }
        return _getResourceURL(filename);
    }

    /************************************************
     * name:getResourceInputStream()
     * 从文件filename中获取一个输入流
     *
     * @param filename : String value
     * @return InputStream value
     ************************************************/
    public static InputStream getResourceInputStream(String filename) {
        if (filename == null || filename.length() == 0) {
            return null;
        }
        // Unlike getResourceURL, this adds the language directory, so "a.ini" becomes "zh/a.ini"
        // or "C/a.ini".
        return _getResourceInputStream(LanguageID + File.separator + filename);
    }

    /**
     * Debug mode resolves the path against the source locale folder on disk and accepts only an
     * existing regular file. Release mode asks the class loader, which resolves names from the
     * class-path root.
     */
    private static URL _getResourceURL(String relevantFilepath) {
        String newstr = relevantFilepath;
        if (TECommonUtil.isDebug) {
            newstr = getDebugPath() + relevantFilepath;
            java.io.File f = new java.io.File(
                    TECommUtil.getAbsolutePath(newstr));
            if (f.exists()
                    && f.isFile()) {
                try {
                    return f.toURL();
                } catch (Exception ex) {
                    TEAppletLogMgr.error("InmProfileFactory._getResourceURL() fail!", ex);
                    return null;
                }
            } else {
                return null;
            }
        } else {
            // Class-loader resource names use '/', while the paths here are joined with
            // File.separator, which is '\' on Windows. For example, "zh\a.ini" becomes "zh/a.ini".
            newstr = newstr.replace("\\", "/");
            URL url0 = null;
            ClassLoader loader = null;
            try {
                // getClassLoader can throw SecurityException under a security manager and can
                // return null for the bootstrap loader; both cases leave loader null and skip the
                // lookup.
                loader = InmProfileFactory.class.getClassLoader();
            } catch (Throwable ex) {
                TELogFactory.getNormalLogger().info("#####_getResourceURL(): start check->" + ex);
            }

            if (loader != null) {
                url0 = loader.getResource(newstr);
            }
            // A miss is logged and null is returned, and callers treat null as "not found".
            if (url0 == null) {
                TELogFactory.getNEAdapterLogger().info("Failed getResource URL from jar file. "
                        + newstr);
            }
            return url0;
        }
    }

    /**
     * For example, user.dir "/work" gives "/work" + separator + "src/.../locale/", and the caller
     * then appends a path such as "zh/a.ini".
     */
    private static String getDebugPath() {
        if (null == debugPath) {
            debugPath = System.getProperty("user.dir");
            debugPath = debugPath + File.separator + "src/com/huawei/nglct/otdr/appletgraph/locale/";
        }
        return debugPath;
    }

    private static URL _getResourceURLByType(String relevantFilepath, int type) {
        return null;
    }

    /*********************************************************************
     * finction:
     *     获取对应文件resoucecName的file
     * param:
     *      relevantFilename:文件路径名，相对于用户目录的相对路径


     * return:
     *      File对象
     ********************************************************************/
    private static File getCustomizedFile(String relevantFilename) {
        // An existing all-users copy wins. Otherwise the user-folder File is returned whether or
        // not it exists, so new files are created in the user folder.
        String customFilename = getCommonCustomPath() + File.separator + relevantFilename;
        File file = new File(customFilename);
        if (file.exists()) {
            return file;
        }
        String userPath = getUserCustomPath();
        if (userPath != null) {

            String userCustomFilename = userPath + File.separator + relevantFilename;

            File userFile = new File(userCustomFilename);
            return userFile;
        }
        // Reached only when getUserCustomPath returns null; the all-users path is then used even
        // though it does not exist.
        return file;
    }

    /**
     * Builds <user.dir>/style/users/<username> without checking that it exists.
     */
    public static String getUsersCustomPath(String username) {
        try {
            StringBuffer currentUserPath = new StringBuffer(getPath());
            currentUserPath.append(File.separator).append(CUSTOMIZE_PATH).append(File.separator).append(username);
            return currentUserPath.toString();
        } catch (Exception ex) {
            return null;
        }
    }

    /*********************************************************************
     * finction:
     *     获取对应文件resoucecName的file
     * param:
     *      relevantFilename:文件路径名，相对于用户目录的相对路径
     *      beCommon:true:文件在相对于common的相对路径
     *               false:文件在相对于language的相对路径
     *
     * return:
     *      File对象
     ********************************************************************/
    public static File getCustomizedFile(String relevantFilename, boolean beCommon) {
        // For example, beCommon true and "a.ini" give "common/a.ini", and false gives "zh/a.ini"
        // or "C/a.ini" before the customization folders are searched.
        String filename = beCommon ? COMMON_PATH : LanguageID;
        filename += File.separator + relevantFilename;
        return getCustomizedFile(filename);
    }


    /*********************************************************************
     * finction:
     *     拷贝文件
     * param:
     *      srcPath:原文件绝对路径
     *      destFile:目的文件名称
     *      beCommon:true:文件在相对于common的相对路径
     *               false:文件在相对于language的相对路径
     *
     ********************************************************************/
    public static void copyFile(String srcPath, String destFile, boolean beCommon) throws IOException {
        // Replaces the destination: deletes any old copy, creates the parent directories and an
        // empty file, then copies in 32 KB chunks. A failed delete, mkdirs or createNewFile
        // returns silently with nothing written, while I/O errors are rethrown.
        IOException ioe = null;
        FileInputStream input = null;
        FileOutputStream output = null;

        try {
            input = new FileInputStream(srcPath);

            // Resolved by getCustomizedFile, so an existing all-users copy is overwritten in
            // place; otherwise the file goes to the user folder.
            File destF = getCustomizedFile(destFile, beCommon);
            if (destF.exists()) {
                boolean delete = destF.delete();
                if (!delete) {
                    return;
                }
            }
            boolean mkdirs = destF.getParentFile().mkdirs();
            // 目录已存在时mkdirs返回false，不视为失败
            if (!mkdirs && !destF.getParentFile().isDirectory()) {
                return;
            }
            boolean createNewFile = destF.createNewFile();
            if (!createNewFile) {
                return;
            }
            output = new FileOutputStream(TECommUtil.getCanonicalizedPath(destF));

            byte[] buffer = new byte[32768];
            int bytesRead;
            // read returns -1 at end of stream, which ends the loop.
            while ((bytesRead = input.read(buffer, 0, buffer.length)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        } catch (IOException e) {
            ioe = e;
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }

        // Rethrown only after the finally block has closed both streams.
        if (ioe != null) {
            throw ioe;
        }
    }


    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. A path that does not
     * exist is a no-op. The first entry that cannot be deleted throws IOException with its path
     * and stops the walk.
     */
    public static void deleteDirectory(File f) throws Exception {
        if (f.exists() && f.isDirectory()) {
            File[] childrenF = f.listFiles();
            for (int i = 0; i < childrenF.length; i++) {
                deleteDirectory(childrenF[i]);
            }
        }
        if (f.exists() && !f.delete()) {
            throw new IOException("Delete failed: " + f.getPath());
        }
    }

    /**
     * Returns true when the folder is absent as well as when it is removed. It returns false only
     * after logging a failure thrown during deletion, by which point some files may already be
     * gone.
     */
    public static boolean deleteUsersCustomDirectory(String userName) {
        String userCustomPath = getUsersCustomPath(userName);
        if (userCustomPath != null) {
            try {
                File customFile = new File(userCustomPath);
                if (customFile.exists()) {
                    deleteDirectory(customFile);
                }
            } catch (Exception e) {
                TEAppletLogMgr.error("InmProfileFactory.deleteUsersCustomDirectory() fail!", e);
                return false;
            }
        }
        return true;
    }

    /**************************************
     * function: getImageIcon
     * 获取当前语言目录下的图标文件
     * @param filename : String value
     * @return ImageIcon value
     *
     ************************************************************/
    public static ImageIcon getImageIcon(String filename) {
        // The filename is used as a full relative resource path, exactly as in getResourceURL. A
        // missing resource yields null instead of an empty icon.
        URL url = getResourceURL(filename);
        if (url == null) {
            return null;
        }
        ImageIcon icon = new ImageIcon(url);
        return icon;
    }

    /*********************************************************************
     * finction:
     *     获取commone目录下的图标文件
     * param:
     *      filename:图标文件名
     *
     * return:
     *      ImageIcon对象
     ********************************************************************/
    public static ImageIcon getCommonImageIcon(String filename) {
        // Looks the name up under "common/" and returns null when the resource is missing.
        URL url = getCommonResourceURL(filename);
        if (url == null) {
            return null;
        }

        ImageIcon icon = new ImageIcon(url);
        return icon;
    }


    /*********************************************************************
     * finction:
     *      获取绝对路径对应的文件描述对象
     * param:
     *      filename:文件名

     * return:
     *      InmFileDescObject对象

     ********************************************************************/
    public static InmFileDescObject getAbsFileDescObject(String filename) {
        // Creates and parses a fresh descriptor on every call; nothing is cached.
        InmFileDescObject fileObject = new InmFileDescObject();
        boolean success = fileObject.initialize(filename);
        if (success) {
            return fileObject;
        } else {
            return null;
        }
    }

    /**
     * 将文件描述对象的内容写入绝对路径对应的文件
     * finction:
     *
     * @param absFilename 文件名
     * @param filedesc 文件描述对象
     * @return 是否写入成功
     */
    public static boolean writeBackAbsFile(String absFilename, InmFileDescObject filedesc) {
        // Recreates the file: deletes the old copy, creates the parent directories and an empty
        // file, then writes every content line followed by "\r\n" whatever the platform. The
        // OutputStreamWriter uses the default charset. Any failure returns false; only a failure
        // to close is logged.
        if (null == absFilename) {
            return false;
        }
        BufferedWriter bw = null;
        boolean retVal = true;
        try {
            File file = new File(TECommUtil.getAbsolutePath(absFilename));
            // 重新建立文件
            if (file.exists()) {
                if (!file.delete()) {
                    String sMessage = "Delete file failed. Can not write data to file:" + absFilename;
                    TEAppletLogMgr.info(sMessage);
                    retVal = false;
                    return retVal;
                }
            }

            boolean mkdirs = file.getParentFile().mkdirs();
            // 目录已存在时mkdirs返回false，不视为失败
            if (!mkdirs && !file.getParentFile().isDirectory()) {
                retVal = false;
                return retVal;
            }
            boolean createNewFile = file.createNewFile();
            if (!createNewFile) {
                retVal = false;
                return retVal;
            }
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(TECommUtil.getCanonicalizedPath(file))));

            // 获取换行符
            String sReturn = "\r\n";
            // Sixteen characters per line is only the starting capacity: 100 lines reserve 1600
            // characters, and the buffer grows as needed.
            int length = filedesc.getFileContent().size();
            StringBuffer sb = new StringBuffer(length * 16);
            for (int j = 0; j < length; j++) {
                sb.append((String) filedesc.getFileContent().elementAt(j));
                sb.append(sReturn);
            }

            // The whole text is built in memory first and written in one call.
            bw.write(sb.toString());
            bw.flush();

        } catch (Exception e) {
            retVal = false;
        } finally {
            if (null != bw) {
                try {
                    bw.close();
                } catch (IOException ex) {
                    TEAppletLogMgr.error("InmProfileFactory.writeBackAbsFile() IOException!", ex);
                }
            }
        }
        return retVal;
    }


    /**
     * 将文件描述对象写回自定义目录中对应的文件
     * finction:
     *
     * @param relevantFilename 文件名
     * @param filedesc 文件描述对象
     * @return 是否写入成功
     */
    static boolean writeBackToFile(String relevantFilename, InmFileDescObject filedesc) {
        // 需要存储的文件
        File file = getCustomizedFile(relevantFilename);
        // The canonical form resolves "." and ".." segments. If it cannot be computed, the plain
        // path is used instead.
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            TEAppletLogMgr.info("IOException when getCanonicalPath");
            path = file.getPath();
        }
        return writeBackAbsFile(path, filedesc);
    }


    /**
     * 复制文件
     *
     * @param F1 源文件路径
     * @param F2 目标文件路径
     * @return File
     */
    public static File copyFileToFile(String F1, String F2) {
        // Copies one byte at a time with no buffering. An existing F2 is truncated. A missing
        // source or an I/O error returns null, and F2 may then be left empty or partly written.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            fis = new FileInputStream(new File(F1));
            file = new File(F2);
            fos = new FileOutputStream(file);

            int r;
            // read() returns 0 to 255, or -1 at the end, so the value can be written directly;
            // write keeps only the low 8 bits.
            while ((r = fis.read()) != -1) {
                fos.write((byte) r);
            }
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().info("#####copyFileToFile(): start check->" + ex);
            }
        }
        return file;
    }

    /**
     * 将file转化成File对象，
     * 即把file所指向的文件拷贝到另终对应的文件中。
     *
     * @return java.io.File:file所对应的new File对象。
     */
    public static File copyFileToFile_TXT(String F1, String F2) {
        // Copies text line by line using the default charset on both ends. Line endings become the
        // platform's newLine, and a line break is added after the last line even if the source had
        // none.
        BufferedReader reader = null;
        BufferedWriter writer = null;
        File file = null;
        try {
            file = new File(F2);
            reader = new BufferedReader(new FileReader(new File(F1)));
            writer = new BufferedWriter(new FileWriter(file));
            // readLine strips the terminator, which is why newLine is written after each line.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                writer.write(line, 0, line.length());
                writer.newLine();
            }
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
                TELogFactory.getNormalLogger().info("#####copyFileToFile_TXT(): start check->" + ex);
            }
        }
        return file;
    }


    /**
     * 获取文件在对应的自定义目录中的位置类型
     * finction:
     *
     * @param relevantFilename 文件名
     * @return 位置类型
     */
    private static int getPositionType(String relevantFilename) {
        // Uses the same search order as getCustomizedFile, but reports where the file exists. For
        // example, "zh/a.ini" present only under style/users/user gives POSITION_TYPE_USER, and a
        // file found in neither folder gives POSITION_TYPE_JAR.
        String customFilename = getCommonCustomPath() + File.separator + relevantFilename;
        File file = new File(customFilename);
        if (file.exists()) {
            return POSITION_TYPE_ALLUSER;
        }
        String userPath = getUserCustomPath();
        if (userPath != null) {
            String userCustomFilename = userPath + File.separator + relevantFilename;
            File userFile = new File(userCustomFilename);
            if (userFile.exists()) {
                return POSITION_TYPE_USER;
            }
        }
        return POSITION_TYPE_JAR;
    }

}
