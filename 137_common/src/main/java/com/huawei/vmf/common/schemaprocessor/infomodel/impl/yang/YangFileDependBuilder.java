/*
 * Builds an index of the YANG modules that sit next to a main feature file, keyed by file name
 * without the .yang suffix, and answers dependency and deviation queries from it. build must run
 * first: it fills filesMap from yang_file_depend_relation.xml in the same directory or, when that
 * file is absent, by scanning the head of every .yang file there and then writing that XML as a
 * cache. checkYangFile and getNeedLoadYangFiles walk belongs-to, import and include links
 * depth-first through filesMap. getDeviationFiles and getDeviationFilesMap match deviation modules
 * to features by name prefix. Walk and deviation results are memoised in loadRelationMap and
 * deviationRelationMap, which build leaves untouched.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.netconf.util.YangRpcNamespaceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.input.BoundedReader;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class YangFileDependBuilder {
    private static final String YANG_POSTFIX = ".yang";

    private static final String XML_POSTFIX = ".xml";

    // fileName
    private static final String YANG_FILE_DEPEND_RELATION = "yang_file_depend_relation.xml";

    private static final String ROOT_NODE_NAME = "config";

    private static final String CHILD_NODE_NAME = "file";

    /**
     * Suffix marking a deviation module; the VS suffix below also starts with it, so a
     * plain-deviation match must also exclude the VS form.
     */
    private static final String DEVIATION_TAG = "-deviations";

    // vs的丢弃特性文件后缀
    private static final String DEVIATION_VS_TAG = "-deviations-vs";

    // yang文件最多解析的行数
    private static final int LINE_NUM_MAX = 200;
    
    // 防止恶意攻击，单行不超过1M
    private static final int MAX_STR_LEN = 1024 * 1024;

    /**
     * Module metadata keyed by file name without .yang, e.g. a for a.yang; the dependency walks
     * strip .yang from names before looking them up here.
     */
    private Map<String, YangFileMetaInfo> filesMap = new HashMap<>();

    /**
     * Feature name to the set of every module reachable from it, filled by
     * addNeedLoadYangFile2LoadRelationMap; getNeedLoadYangFiles hands out these set objects
     * directly.
     */
    private Map<String, Set<String>> loadRelationMap = new HashMap<>();

    /**
     * Memo for getDeviationFiles, keyed by the feature name exactly as the caller passed it.
     */
    private Map<String, Set<String>> deviationRelationMap = new HashMap<>();

    /**
     * Namespace per module, keyed by file name with the first huawei- prefix removed; values come
     * straight from the cache attribute or the parser, so they can be null.
     */
    private Map<String, String> nameSpaceMap = new HashMap<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(YangFileDependBuilder.class);

    private String mainFeatureFilePath = null;

    /**
     * Part of the main file path used only in log messages.
     */
    private String pnpPath = null;

    /**
     * Compared in isVS0Device with the part after '_' in the device's VS info.
     */
    public static final String VS0SIGN = "0";

    /**
     * Total characters parserYangFileMetaInfo reads from one file; BoundedReader reports end of
     * stream after this many, so only the head of a module is scanned.
     */
    private static final int BOUND_STREAM_SIZE = 1024 * 8;

    private static final int BUFFER_STREAM_SIZE = 1024 * 2;

    /**
     * pnpPath keeps the path from the first occurrence of server onward, e.g.
     * /opt/x/server/f/a.yang gives server/f/a.yang; a path without server, or one starting with it
     * at index 0, leaves pnpPath empty.
     */
    public YangFileDependBuilder(File mainFeaturefile) {
        this.mainFeatureFilePath = mainFeaturefile.getPath();

        if (null != this.mainFeatureFilePath) {
            int indexOfPnppDir = this.mainFeatureFilePath.indexOf("server");
            if (indexOfPnppDir > 0) {
                pnpPath = this.mainFeatureFilePath.substring(indexOfPnppDir);
            }
        }
        pnpPath = (pnpPath == null) ? "" : pnpPath;
    }

    /**
     * Only filesMap is reset here; nameSpaceMap and both memo maps keep entries from earlier
     * calls.
     */
    public YangFileDependBuilder build() {
        filesMap.clear();

        // YANG file
        File yangFile = FileGenerator.generate(mainFeatureFilePath);
        // 打包产生的option文件必须与主特性文件放在一起。
        File dir = yangFile.getParentFile();

        // With the main file or its directory missing, filesMap stays empty, so every later check
        // or walk reports the module as absent.
        if (!yangFile.exists() || !dir.exists()) {
            return this;
        }

        // XML file
        File relationFile = FileGenerator.generate(dir, YANG_FILE_DEPEND_RELATION);

        // 如果YANG_FILE_DEPEND_RELATION的文件存在，则优先读取已经存在的文件内容
        if (relationFile.exists()) {
            // An existing cache wins over scanning, so .yang files changed after it was written
            // are not read again while it exists.
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(relationFile);
                SAXReader saxReader = XmlUtil.newSAXReader();
                Document document = saxReader.read(inputStream);
                Element rootElement = document.getRootElement();
                // An unexpected root ends the build with filesMap empty; the finally block still
                // closes the stream.
                if (!ROOT_NODE_NAME.equals(rootElement.getName())) {
                    return this;
                }
                List<Element> children = rootElement.elements();
                if (null == children) {
                    return this;
                }

                for (Element element : children) {
                    if (!CHILD_NODE_NAME.equals(element.getName())) {
                        continue;
                    }

                    YangFileMetaInfo metaInfo = new YangFileMetaInfo();

                    String fileName = element.attributeValue("fileName");
                    metaInfo.setFileName(fileName);

                    String namespace = element.attributeValue("namespace");
                    // Missing namespace and revision become empty strings in the metadata, but
                    // nameSpaceMap below receives the raw attribute, which may be null.
                    metaInfo.setNameSpace(namespace == null ? "" : namespace);

                    String revision = element.attributeValue("revision");
                    metaInfo.setLastRevision(revision == null ? "" : revision);

                    String belongsTo = element.attributeValue("belongs-to");
                    metaInfo.setBelongsTo(belongsTo);

                    String importList = element.attributeValue("import");
                    // import and include hold comma-separated module names, the format the scan
                    // branch writes.
                    add2MetaInfo(metaInfo, importList, "import");

                    String includeList = element.attributeValue("include");
                    add2MetaInfo(metaInfo, includeList, "include");

                    filesMap.put(fileName, metaInfo);
                    // The nameSpaceMap key and the name passed to YangRpcNamespaceUtil drop the
                    // first huawei- prefix; filesMap keeps the full name.
                    nameSpaceMap.put(fileName.replaceFirst("huawei-", ""), namespace);
                    YangRpcNamespaceUtil.addFeaureNameToSet(fileName.replaceFirst("huawei-", ""));
                }
            } catch (FileNotFoundException exception) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(
                        "File not exist. File Name is " + YANG_FILE_DEPEND_RELATION + ", pnpInfo is  " + CommonUtil
                            .getRelativePath(pnpPath));
                }
            } catch (DocumentException exception) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error("read document error. document Name is " + YANG_FILE_DEPEND_RELATION + ", pnpInfo is  "
                        + pnpPath);
                }
            } finally {
                try {
                    if (null != inputStream) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("close input stream failed. document Name is {}, pnpInfo is {}",
                        YANG_FILE_DEPEND_RELATION, pnpPath);
                }
            }
        } else {
            // YANG_FILE_DEPEND_RELATION的文件不存在，则需要手动扫描所有的Yang文件，并做好缓存
            File[] files = dir.listFiles();

            // Every .yang file in the directory is parsed, not only those reachable from the main
            // feature.
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(YANG_POSTFIX)) {
                        YangFileMetaInfo info = parserYangFileMetaInfo(file);
                        // replace drops every .yang occurrence in the name, giving the same key
                        // parserYangFileMetaInfo stores as the file name.
                        String fileName = file.getName().replace(YANG_POSTFIX, "");
                        filesMap.put(fileName, info);
                        nameSpaceMap.put(fileName.replaceFirst("huawei-", ""), info.getNameSpace());
                        YangRpcNamespaceUtil.addFeaureNameToSet(fileName.replaceFirst("huawei-", ""));
                    }
                }
            }

            XMLWriter xmlWriter = null;

            // 保存到硬盘，写完之后关闭

            try {
                // A false result is only logged; the FileOutputStream below creates or truncates
                // the file in either case.
                if (!relationFile.createNewFile()) {
                    LOGGER.error("relationFile createNewFile failed.");
                }

                Document document = DocumentHelper.createDocument();
                Element rootElement = document.addElement(ROOT_NODE_NAME);

                // One file element per module, written in HashMap iteration order, so element
                // order in the cache is not fixed.
                for (YangFileMetaInfo metaInfo : filesMap.values()) {
                    Element element = rootElement.addElement(CHILD_NODE_NAME);
                    element.addAttribute("fileName", metaInfo.getFileName());
                    element.addAttribute("namespace", metaInfo.getNameSpace() == null ? "" : metaInfo.getNameSpace());
                    element.addAttribute("revision",
                        metaInfo.getLastRevision() == null ? "" : metaInfo.getLastRevision());
                    element.addAttribute("belongs-to", metaInfo.getBelongsTo() == null ? "" : metaInfo.getBelongsTo());
                    // The list's string form, such as [b, c], loses its brackets to become b, c,
                    // which add2MetaInfo splits on commas and trims when the cache is read back.
                    element.addAttribute("import",
                        metaInfo.getImportList().toString().replace("[", "").replace("]", "").trim());
                    element.addAttribute("include",
                        metaInfo.getIncludeList().toString().replace("[", "").replace("]", "").trim());
                }

                // Pretty-printed in UTF-8 with a four-space indent, matching the UTF-8 writer
                // created below.
                OutputFormat outputFormat = OutputFormat.createPrettyPrint();
                outputFormat.setEncoding("UTF-8");
                outputFormat.setIndent(true);
                outputFormat.setIndent("    ");
                outputFormat.setNewlines(true);

                Writer fileWriter = new OutputStreamWriter(new FileOutputStream(relationFile), StandardCharsets.UTF_8);
                xmlWriter = new XMLWriter(fileWriter, outputFormat);

                // 写入XML
                xmlWriter.write(document);
                xmlWriter.flush();
            } catch (IOException e) {
                // A write failure affects only the cache on disk; filesMap is already filled from
                // the scan.
                LOGGER.error("Write XML failed. fileName : {}, pnpInfo is {}", YANG_FILE_DEPEND_RELATION, pnpPath);
            } finally {
                try {
                    if (null != xmlWriter) {
                        xmlWriter.close();
                    }
                } catch (IOException e) {
                    LOGGER.error("close XML Writer failed.");
                }
            }
        }
        return this;
    }

    /**
     * Checks the main module, then each plain deviation module from getDeviationFiles. One
     * checkedFiles set is shared across all these checks, so a module reached twice is checked
     * once. After the first failure, && skips the remaining deviation checks. Example: for a.yang,
     * a is checked first, then any indexed a-deviations… module.
     */
    public boolean checkYangFile(String fileName) {
        if (null == fileName) {
            LOGGER.error("fileName is null.");
            return false;
        }

        String featureName = fileName.replace(YANG_POSTFIX, "");
        Set<String> checkedFiles = new HashSet<>();
        // 校验主yang文件
        boolean checkMainFeatureNeedFilesSuccess = checkYangFile(featureName, fileName, checkedFiles);

        // 校验丢弃特性文件
        Set<String> deviationsFiles = getDeviationFiles(featureName);
        for (String deviationsFile : deviationsFiles) {
            checkMainFeatureNeedFilesSuccess =
                checkMainFeatureNeedFilesSuccess && checkYangFile(featureName, deviationsFile, checkedFiles);
        }

        return checkMainFeatureNeedFilesSuccess;
    }

    /**
     * Depth-first check over belongs-to, import and include links that returns false at the first
     * module missing from filesMap. featureName only appears in the log. Names containing .xml are
     * refused at once.
     */
    private boolean checkYangFile(String featureName, String fileName, Set<String> checkedFiles) {
        if (null == fileName || fileName.contains(XML_POSTFIX)) {
            return false;
        }

        featureName = featureName.replace(YANG_POSTFIX, "");
        fileName = fileName.replace(YANG_POSTFIX, "");

        YangFileMetaInfo fileInfo = filesMap.get(fileName);
        boolean isCheckSuccess = true;

        if (null == fileInfo) {
            LOGGER.error("fileInfo not exist : {}, check Feature {} Yang file failed, pnpInfo is {}", fileName,
                featureName, pnpPath);
            return false;
        }
        // Marked before its links are followed, so a cycle such as a importing b importing a stops
        // at the second visit.
        checkedFiles.add(fileName);

        String belongsToFileName = fileInfo.getBelongsTo();

        if (!StringUtils.isEmpty(belongsToFileName)) {
            if (null == filesMap.get(belongsToFileName)) {
                LOGGER.error("belongsTo File not exist : {}, check Feature {} Yang file failed, pnpInfo is {}",
                    belongsToFileName, featureName, pnpPath);
                return false;
            }

            if (!checkedFiles.contains(belongsToFileName)) {
                isCheckSuccess = isCheckSuccess && checkYangFile(featureName, belongsToFileName, checkedFiles);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }

        for (String importFileName : fileInfo.getImportList()) {
            YangFileMetaInfo importFile = filesMap.get(importFileName);
            if (null == importFile) {
                LOGGER.error("importFile not exist : {}, check Feature{} Yang file failed, pnpInfo is {}",
                    importFileName, featureName, pnpPath);
                return false;
            }

            if (!checkedFiles.contains(importFileName)) {
                // Every failure returns at once, so isCheckSuccess is still true here and the
                // result equals the recursive call's result.
                isCheckSuccess = isCheckSuccess && checkYangFile(featureName, importFileName, checkedFiles);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }

        for (String includeFileName : fileInfo.getIncludeList()) {
            YangFileMetaInfo includeFile = filesMap.get(includeFileName);
            if (null == includeFile) {
                LOGGER.error("includeFile not exist : {}, pnpInfo is {}", includeFileName, pnpPath);
                return false;
            }

            if (!checkedFiles.contains(includeFileName)) {
                isCheckSuccess = isCheckSuccess && checkYangFile(featureName, includeFileName, checkedFiles);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }
        return isCheckSuccess;
    }

    /**
     * Returns the memoised set itself, so a caller that modifies it also changes the cache. A null
     * name or a failed walk yields a fresh empty set that is not cached. Example: if a imports b
     * and b includes c, the result for a.yang is {a, b, c}.
     */
    public Set<String> getNeedLoadYangFiles(String featureName) {
        if (null == featureName) {
            LOGGER.error("featureNameTmp is null.");
            return new HashSet<>();
        }

        featureName = featureName.replace(YANG_POSTFIX, "");

        // 如果在缓存中，则直接返回
        Set<String> needLoadYangFiles = loadRelationMap.get(featureName);
        if (null != needLoadYangFiles) {
            return needLoadYangFiles;
        }

        // 如果缓存中没有，则需要进行加载扫描
        if (initNeedLoadYangFiles(featureName)) {
            return loadRelationMap.get(featureName);
        } else {
            return new HashSet<>();
        }
    }

    /**
     * 获取加载文件对应的丢弃特性文件
     *
     * @param loadFiles 加载文件
     * @return 加载文件与丢弃特性文件的对应关系
     */
    public Map<String, String> getDeviationFilesMap(Set<String> loadFiles) {
        // false：vs实例大于0
        boolean isVS0Device = isVS0Device();

        // Each load file maps to at most one deviation module. Example with keys a-deviations-x
        // and a-deviations-vs-y: a VS0 device gets a to a-deviations-x; any other device gets
        // a-deviations-vs-y, or a-deviations-x when no VS module exists. Among several candidates,
        // the first in HashMap order wins.
        Map<String, String> deviationsPairs = new HashMap<>();
        if (CollectionUtils.isEmpty(loadFiles)) {
            LOGGER.info("need load files is null.");
            return deviationsPairs;
        }

        // 遍历加载文件
        for (String loadFileName : loadFiles) {
            if (isVS0Device) {
                // vs0只取非vs的丢弃特性文件
                for (String fileName : filesMap.keySet()) {
                    // The VS suffix also starts with the plain deviation suffix, so without this
                    // exclusion a VS module could be picked for VS0.
                    if (fileName.startsWith(loadFileName + DEVIATION_TAG) && !fileName
                        .startsWith(loadFileName + DEVIATION_VS_TAG)) {
                        deviationsPairs.put(loadFileName, fileName);
                        break;
                    }
                }
            } else {
                boolean hasDeviationsFile = false;
                for (String fileName : filesMap.keySet()) {
                    if (fileName.startsWith(loadFileName + DEVIATION_VS_TAG)) {
                        deviationsPairs.put(loadFileName, fileName);
                        hasDeviationsFile = true;
                        break;
                    }
                }

                // At this point no VS module matched, so the plain-prefix match can only find a
                // non-VS deviation.
                if (!hasDeviationsFile) {
                    for (String fileName : filesMap.keySet()) {
                        if (fileName.startsWith(loadFileName + DEVIATION_TAG)) {
                            deviationsPairs.put(loadFileName, fileName);
                            break;
                        }
                    }
                }
            }
        }
        return deviationsPairs;
    }

    /**
     * Reads DEVID_VSID_TAG as two '_'-separated parts; the device is VS0 only when the second
     * part, trimmed, equals 0. Example: 1_0 gives true and 1_3 gives false. A missing map or
     * value, or a value such as 1_0_2 with three parts, falls back to true.
     */
    private boolean isVS0Device() {
        boolean isVS0Device = true;

        Map<String, Object> mapModule = YangModuleUtil.getModuleMap();
        // 获取不到vs信息时按vs0处理
        if (null == mapModule) {
            LOGGER.error("mapMoule is null.");
            return isVS0Device;
        }

        String vsInfo = (String) mapModule.get("DEVID_VSID_TAG");

        if (vsInfo == null) {
            LOGGER.error("vsInfo is null.");
            LOGGER.error("mapModule content is : ");
            // Each key of the module map is logged to show what the map held instead.
            for (String path : mapModule.keySet()) {
                LOGGER.info("debugging mapModule : {}", path);
            }
            return isVS0Device;
        }

        // split drops trailing empty parts, so a value like 1_ yields one part and takes the VS0
        // default.
        String[] item = vsInfo.split("_");
        if (item.length != 2) {
            LOGGER.error("vsInfo has error value : {}", vsInfo);
            return isVS0Device;
        }

        isVS0Device = VS0SIGN.equals(item[1].trim());

        return isVS0Device;
    }

    /**
     * 向file元对象中加入depend
     */
    private void add2MetaInfo(YangFileMetaInfo metaInfo, String listString, String listType) {
        // Each comma-separated name is trimmed and added as an import or include according to
        // listType. An unknown listType logs once per element and adds nothing. A null metaInfo or
        // an empty list string adds nothing.
        if (null == metaInfo) {
            return;
        }
        if (null == listString || 0 == listString.length()) {
            return;
        }
        String[] listElement = listString.split(",");
        for (String element : listElement) {
            if ("import".equals(listType)) {
                metaInfo.addImport(element.trim());
            } else if ("include".equals(listType)) {
                metaInfo.addInclude(element.trim());
            } else {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(
                        "ListType of YangFileMetaInfo not exist. fileName is " + metaInfo.getFileName() + ", pnpInfo is  "
                            + pnpPath);
                }
            }
        }
    }

    /**
     * 获取特性文件依赖的yang文件
     *
     * @param featureName 特性名称
     * @return 是否加载成功
     */
    private boolean initNeedLoadYangFiles(String featureName) {
        // The feature is both the cache key and the first module of the walk.
        return addNeedLoadYangFile2LoadRelationMap(featureName, featureName);
    }

    /**
     * Fills the set cached under featureName with fileName and, depth-first, every module it
     * belongs to, imports or includes. All recursive calls share that one set, which also serves
     * as the visited set: a dependency is entered only when add reports it new, so cycles end. A
     * missing module at any depth drops the entry, and false unwinds through every caller.
     */
    private boolean addNeedLoadYangFile2LoadRelationMap(String featureName, String fileName) {
        if (null == fileName || fileName.contains(XML_POSTFIX)) {
            return false;
        }

        featureName = featureName.replace(YANG_POSTFIX, "");
        fileName = fileName.replace(YANG_POSTFIX, "");

        YangFileMetaInfo fileInfo = filesMap.get(fileName);
        // The load set is created and cached before fileInfo is checked; every failure path
        // removes the feature's entry from loadRelationMap again.
        Set<String> needLoadFiles = loadRelationMap.get(featureName);
        if (null == needLoadFiles) {
            needLoadFiles = new HashSet<>();
            loadRelationMap.put(featureName, needLoadFiles);
        }

        boolean isCheckSuccess = true;

        if (null == fileInfo) {
            // The removal uses featureName, the key of the cache, so a failure at any depth
            // clears the feature's entry.
            loadRelationMap.remove(featureName);
            LOGGER.error("fileInfo not exist : {}, check Feature{} Yang file failed, pnpInfo is {}", fileName,
                featureName, pnpPath);
            return false;
        }
        // On recursion this name was already added by the parent, so the add is a no-op there and
        // matters only for the starting module.
        needLoadFiles.add(fileName);

        String belongsToFileName = fileInfo.getBelongsTo();

        if (!StringUtils.isEmpty(belongsToFileName)) {
            if (null == filesMap.get(belongsToFileName)) {
                loadRelationMap.remove(featureName);
                LOGGER.error("belongsTo File not exist : {} ,check Feature {} Yang file failed, pnpInfo is {}",
                    belongsToFileName, featureName, pnpPath);
                return false;
            }

            // add returns false for a module already in the set, which skips modules already
            // walked.
            if (needLoadFiles.add(belongsToFileName)) {
                isCheckSuccess =
                    isCheckSuccess && addNeedLoadYangFile2LoadRelationMap(featureName, belongsToFileName);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }

        for (String importFileName : fileInfo.getImportList()) {
            YangFileMetaInfo importFile = filesMap.get(importFileName);
            if (null == importFile) {
                loadRelationMap.remove(featureName);
                LOGGER.error("importFile not exist : {}, check Feature {}  Yang file failed, pnpInfo is {}",
                    importFileName, featureName, pnpPath);
                return false;
            }

            if (needLoadFiles.add(importFileName)) {
                isCheckSuccess =
                    isCheckSuccess && addNeedLoadYangFile2LoadRelationMap(featureName, importFileName);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }

        for (String includeFileName : fileInfo.getIncludeList()) {
            YangFileMetaInfo includeFile = filesMap.get(includeFileName);
            if (null == includeFile) {
                loadRelationMap.remove(featureName);
                LOGGER.error("includeFile not exist : {}, pnpInfo is {}", includeFileName, pnpPath);
                return false;
            }

            if (needLoadFiles.add(includeFileName)) {
                isCheckSuccess =
                    isCheckSuccess && addNeedLoadYangFile2LoadRelationMap(featureName, includeFileName);
                if (!isCheckSuccess) {
                    return isCheckSuccess;
                }
            }
        }
        return isCheckSuccess;
    }

    /**
     * Collects every indexed module named featureName-deviations… other than
     * featureName-deviations-vs… and caches the set on first use. A later build does not refresh
     * it. The name is used as given, so passing a.yang matches nothing.
     */
    public Set<String> getDeviationFiles(String featureName) {
        Set<String> cacheDeviationFiles = deviationRelationMap.get(featureName);
        if (null != cacheDeviationFiles) {
            return cacheDeviationFiles;
        }

        cacheDeviationFiles = new HashSet<>();
        for (String fileName : filesMap.keySet()) {
            if (fileName.startsWith(featureName + DEVIATION_TAG) && !fileName
                .startsWith(featureName + DEVIATION_VS_TAG)) {
                cacheDeviationFiles.add(fileName);
            }
        }

        deviationRelationMap.put(featureName, cacheDeviationFiles);
        return cacheDeviationFiles;
    }

    /**
     * Looks the module up by its name without .yang; null or an unknown name gives null.
     */
    public YangFileMetaInfo getYangFileMetaInfo(String featureName) {
        if (null == featureName) {
            return null;
        }

        return filesMap.get(featureName);
    }

    /**
     * Scans at most LINE_NUM_MAX non-empty lines of the first BOUND_STREAM_SIZE characters,
     * stopping early at a line starting with container. Any exception is logged and the partly
     * filled info is returned, so the result is never null and always carries the file name.
     */
    private YangFileMetaInfo parserYangFileMetaInfo(File file) {

        BufferedReader br = null;
        YangFileMetaInfo info = new YangFileMetaInfo();

        info.setFileName(file.getName().replace(YANG_POSTFIX, ""));
        InputStreamReader reader = null;

        try {
            reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            br = new BufferedReader(new BoundedReader(reader, BOUND_STREAM_SIZE), BUFFER_STREAM_SIZE);
            String lineStr = null;
            int i = 0;
            int intC = 0;
            StringBuffer sb = new StringBuffer();
            char c = 0;

            // Characters are collected until a newline; a line is handled only once its newline is
            // read, and a trailing carriage return is removed by the trim calls below.
            while (i < LINE_NUM_MAX) {
                // 读取到流的结尾后结束
                if ((intC = br.read()) == -1) {
                    break;
                }
                // sb is emptied at each newline, so this limits the length of a single line; the
                // exception is caught at the end of the method.
                if (sb.length() >= MAX_STR_LEN) {
                    throw  new Exception("input too long");
                }
                c = (char) intC;
                if (c != '\n') {
                    sb.append(c);
                } else {
                    // Consecutive newlines give empty lines that are skipped without counting
                    // toward LINE_NUM_MAX.
                    if (sb.length() == 0) {
                        continue;
                    }
                    lineStr = sb.toString();
                    sb.delete(0, sb.length());

                    // 按行解析，只解析前LINE_NUM_MAX行
                    i++;
                    if (lineStr.trim().startsWith("container")) {
                        break;
                    } else if (lineStr.trim().startsWith("namespace ")) {
                        // Example: namespace "urn:example:a"; loses the keyword, is cut at the
                        // semicolon and has its quotes removed, giving urn:example:a.
                        String lineContent = lineStr.replaceFirst("namespace", "");
                        int semicolonIndex = lineContent.indexOf(";");
                        lineContent = (semicolonIndex > 0) ? lineContent.substring(0, semicolonIndex) : lineContent;
                        info.setNameSpace(lineContent.replaceAll("\"", "").trim());
                    } else if (lineStr.trim().startsWith("revision ")) {
                        // The text before '{' is the revision, and the lexically greatest of all
                        // revision lines read so far is kept, so an older revision listed later
                        // does not replace a newer one.
                        String lineContent = lineStr.replaceFirst("revision", "");
                        int leftBraceIndex = lineContent.indexOf("{");
                        lineContent = (leftBraceIndex > 0) ? lineContent.substring(0, leftBraceIndex) : lineContent;
                        lineContent = lineContent.trim();
                        String lastRevision = info.getLastRevision();
                        info.setLastRevision((null == lastRevision || lastRevision.compareTo(lineContent) <= 0)
                            ? lineContent : lastRevision);
                    } else if (lineStr.trim().startsWith("belongs-to ")) {
                        String lineContent = lineStr.replaceFirst("belongs-to", "");
                        int leftBraceIndex = lineContent.indexOf("{");
                        lineContent = (leftBraceIndex > 0) ? lineContent.substring(0, leftBraceIndex) : lineContent;
                        lineContent = lineContent.trim();
                        String belongsTo = info.getLastRevision();
                        info.setBelongsTo((null == belongsTo || belongsTo.compareTo(lineContent) <= 0) ? lineContent
                            : belongsTo);
                    } else if (lineStr.trim().startsWith("import ")) {
                        // Cut at '{' if present, otherwise at ';'. Example: import b { prefix p; }
                        // gives b, and include c; gives c. Without either character the whole
                        // trimmed remainder is stored.
                        String lineContent = lineStr.replaceFirst("import", "");
                        int leftBraceIndex = lineContent.indexOf("{");
                        int semicolonIndex = lineContent.indexOf(";");
                        if (leftBraceIndex > 0) {
                            lineContent = lineContent.substring(0, leftBraceIndex);
                        } else if (semicolonIndex > 0) {
                            lineContent = lineContent.substring(0, semicolonIndex);
                        } else {
                            LOGGER.info("not found ';' '{' on the line of import, fileName is {}, pnpInfo is {}",
                                file.getName(), pnpPath);
                        }
                        info.addImport(lineContent.trim());
                    } else if (lineStr.trim().startsWith("include ")) {
                        String lineContent = lineStr.replaceFirst("include", "");
                        int leftBraceIndex = lineContent.indexOf("{");
                        int semicolonIndex = lineContent.indexOf(";");
                        if (leftBraceIndex > 0) {
                            lineContent = lineContent.substring(0, leftBraceIndex);
                        } else if (semicolonIndex > 0) {
                            lineContent = lineContent.substring(0, semicolonIndex);
                        } else {
                            LOGGER.info("not found ';' '{' on the line of include, fileName is {}, pnpInfo is  {}",
                                file.getName(), pnpPath);
                        }
                        info.addInclude(lineContent.trim());
                    }
                }
            }
        } catch (Exception e) {
            // Whatever fields were set before the failure stay in info, including when the
            // line-length exception is thrown.
            LOGGER.error("process Yang file exception. {} ", e);
        } finally {
            try {
                if (null != br) {
                    // Closing the BufferedReader also closes the readers it wraps; the separate
                    // close below acts on the same InputStreamReader.
                    br.close();
                }
            } catch (Exception e) {
                LOGGER.error("close BufferedReader exception.");
            }

            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (Exception e) {
                LOGGER.error("close FileReader exception.");
            }
        }
        return info;
    }

    /**
     * Lists modules that the given deviation modules need from outside, parsing each dir/name.yang
     * from disk rather than using filesMap. A belongs-to target is skipped when it is one of the
     * given deviations, and each import is added once. Example: d1 belongs to m and imports t, and
     * d2 imports t, so the result is [m, t].
     */
    public List<String> getDeviationDepends(File dir, Collection<String> deviations) {
        List<String> deviationDepends = new ArrayList<>();

        // Set copy for constant-time membership checks of belongs-to targets.
        Set<String> deviationsToSet = new HashSet<>(deviations);

        for (String deviation : deviations) {
            YangFileMetaInfo meta = parserYangFileMetaInfo(FileGenerator.generate(dir, deviation + YANG_POSTFIX));
            if (null != meta.getBelongsTo() && !"".equals(meta.getBelongsTo())) {
                if (deviationsToSet.contains(meta.getBelongsTo())) {
                    // 如果丢弃特性包中自带belongsTo文件，则不作为外部依赖
                } else {
                    deviationDepends.add(meta.getBelongsTo());
                }
            }

            for (String importFile : meta.getImportList()) {
                if (!deviationDepends.contains(importFile)) {
                    deviationDepends.add(importFile);
                }
            }
        }
        return deviationDepends;
    }

    /**
     * Returns the live map, filled by build.
     */
    public Map<String, String> getNameSpaceMap() {
        return nameSpaceMap;
    }
}
