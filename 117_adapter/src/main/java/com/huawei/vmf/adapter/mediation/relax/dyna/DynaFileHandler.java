/*
 * Base class for reading, writing, checking and deleting per-device, per-feature XML files that
 * hold generated relax data. A subclass picks the directory through locateDir, the write style
 * through getFileContentType, and how MetaInfo becomes the tree T through transformMeta; the file
 * is always the feature name plus .xml in that directory. A write runs transformMeta, ensureDir,
 * locateFile, then JAXB or string output, then pushes the file to the server. Reads and existence
 * checks fall back to an HFS copy or a server sync only while no relax output exists in the
 * device's local sync directory, a flag kept in YangModuleUtil. Every file operation ends in a
 * method synchronized on the handler instance.
 */
package com.huawei.vmf.adapter.mediation.relax.dyna;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;
import com.huawei.vmf.common.common.FileGenerateUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.schemaprocessor.util.YangModuleUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * T is the tree a subclass builds from MetaInfo; by default it is marshalled by JAXB as it is, or
 * written through its toString.
 */
public abstract class DynaFileHandler<T> {
    protected static final Logger logger = LoggerFactory.getLogger(DynaFileHandler.class);

    // 如果读写场景是JAXB的方式，就用JaxbRoot，如果是读写String方式，就找Xml Content
    public enum DynaFileContentType {

        /**
         * writeFile handles JAXB and STRING; DOM4J falls to the default branch, which only logs.
         */
        JAXB, DOM4J, STRING
    }

    public enum DynaFileType {
        Sync, Translator, YangFeature, Capa, E2eCapa
    }

    /**
     * Deletes the directory that locateDir gives for a null feature name, then its HFS counterpart
     * if that exists. Returns true unless a delete throws IOException.
     */
    public synchronized boolean deleteDir(AdapterInfo devInfo) {
        boolean success = false;
        File dynaDir = this.locateDir(devInfo, null);
        try {
            FileUtils.deleteDirectory(dynaDir);
            File hfsDynaDir = FileGenerateUtil.transToHfsFile(dynaDir);
            if (null != hfsDynaDir && this.existHFSFile(hfsDynaDir)) {
                FileUtils.deleteDirectory(hfsDynaDir);
                logger.info("delete relax hfs dynaDir success.");
            }
            success = true;
        } catch (IOException e) {
            logger.error("DynaFileHandler.cleanDir error", e);
        }
        return success;
    }

    /**
     * A RuntimeException from File.exists, such as a SecurityException, is logged and the file is
     * treated as absent.
     */
    private boolean existHFSFile(File hfsfile) {
        if (null == hfsfile) {
            return false;
        }
        try {
            return hfsfile.exists();
        } catch (RuntimeException e) {
            logger.error("Get file exists failed. {}", e);
            return false;
        }
    }

    /**
     * Passes the root name as it is, while readFile's FeatureName overload lowercases it.
     */
    public boolean existFile(AdapterInfo devInfo, FeatureName featureName) {
        return this.existFile(devInfo, featureName.getFeatureRootName());
    }

    /**
     * Returns true if the local file exists. If not, and only when the directory is missing and no
     * relax output was generated locally, it pulls the directory from the server and checks again.
     * A directory that is present but lacks the file gives false.
     */
    public synchronized boolean existFile(AdapterInfo devInfo, String featureName) {

        File dynaDir = this.locateDir(devInfo, featureName);

        File file = this.locateFile(dynaDir, featureName);
        // 文件判空处理
        if (null == file) {
            return false;
        }
        // 文件存在直接返回true
        if (file.exists()) {
            return true;
        }
        // The relax-generated flag is computed from the local sync directory the first time it is
        // needed and reused after that.
        if (YangModuleUtil.getRelaxExists() == null) {
            YangModuleUtil.setRelaxExists(this.relaxGenerated(devInfo));
        }
        if (!dynaDir.exists() && !YangModuleUtil.getRelaxExists()) {
            FileGenerateUtil.syncDynaDirFromServer(dynaDir);
            return file.exists();
        }
        else {
            return false;
        }

    }

    /**
     * True when the device's sync directory exists and lists at least one entry.
     */
    private boolean relaxGenerated(AdapterInfo adapterInfo) {
        File rootDir = this.getSyncDir(adapterInfo);
        boolean isNotEmpty = false;
        File[] listFiles = rootDir.listFiles();
        if (null != listFiles) {
            isNotEmpty = (listFiles.length > 0);
        }
        return rootDir.exists() && (null != rootDir.listFiles()) && isNotEmpty;
    }

    /**
     * The path is DYNA_SYNC_ROOT, then the first layer name with the VS suffix, then the
     * normalized product version; a first layer X on a device with a VS id above zero gives X_vs.
     */
    private File getSyncDir(AdapterInfo adapterInfo) {
        String firstLayerDir = Relax.getPnppFirstLayerName(adapterInfo);
        String secondLayerDir = Relax.regularDevVersion(adapterInfo.getProductVersion());

        String vsTag = this.getVsPath(adapterInfo);

        StringBuilder sb = new StringBuilder();
        sb.append(Relax.DYNA_SYNC_ROOT).append(File.separatorChar).append(firstLayerDir).append(vsTag)
                .append(File.separatorChar).append(secondLayerDir);

        return FileGenerateUtil.generate(sb.toString());
    }

    public String getFilePath(AdapterInfo devInfo, FeatureName featureName) {
        return this.getFilePath(devInfo, featureName.getFeatureRootName());
    }

    /**
     * Returns the canonical path only when the file exists locally; no HFS or server fallback is
     * tried, and an IOException also gives null.
     */
    public synchronized String getFilePath(AdapterInfo devInfo, String featureName) {

        File dynaDir = this.locateDir(devInfo, featureName);

        File file = this.locateFile(dynaDir, featureName);
        if (file == null) {
            logger.error("DynaFileHandler.locateFile is null");
            return null;
        }
        String path = null;
        try {
            if (file.exists()) {
                path = file.getCanonicalPath();
            }
        } catch (IOException e) {
            logger.error("DynaFileHandler.getFilePath failed,devInfo={},featureName={}", devInfo, featureName);
        }
        return path;
    }

    public String readFile(AdapterInfo devInfo, FeatureName featureName) {

        return this.readFile(devInfo, featureName.getFeatureRootName().toLowerCase(Locale.ENGLISH));
    }

    /**
     * Reads the local file as UTF-8. If the file is missing and relax output exists locally, it
     * returns null at once; otherwise it tries the HFS counterpart of the path. An empty file or a
     * read error also gives null.
     */
    public synchronized String readFile(AdapterInfo devInfo, String featureName) {

        File dynaDir = this.locateDir(devInfo, featureName);

        File file = this.locateFile(dynaDir, featureName);

        String fileContent = null;
        if ((file == null) || (!file.exists())) {
            logger.error("DynaFileHandler.locateFile failed,dev={},feature={}", devInfo, featureName);
            if (YangModuleUtil.getRelaxExists() == null) {
                YangModuleUtil.setRelaxExists(this.relaxGenerated(devInfo));
            }
            if (YangModuleUtil.getRelaxExists()) {
                return null;
            }
            file = FileGenerateUtil.transToHfsFile(file);
            if (!this.existHFSFile(file)) {
                logger.error("DynaFileHandler.locateHFSFile failed,dev={},feature={}", devInfo, featureName);
                return null;
            }
        }
        try {
            fileContent = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.error("DynaFileHandler.readFile error", e);
        }

        if ("".equals(fileContent)) {
            return null;
        }

        return fileContent;
    }

    public synchronized void writeFile(AdapterInfo devInfo, FeatureName featureName, MetaInfo meta) {
        T tree = this.transformMeta(meta);
        this.writeFile(devInfo, featureName, tree);
    }

    /**
     * The directory is ensured before the tree is checked, so a null or blank tree can leave a
     * created directory and write nothing.
     */
    public synchronized void writeFile(AdapterInfo devInfo, FeatureName feature, T tree) {
        String featureName = feature.getFeatureRootName();
        File dynaDir = this.locateDir(devInfo, featureName);

        boolean succ = this.ensureDir(dynaDir);
        if (!succ) {
            logger.error("DynaFileHandler.ensureDir failed");
            return;
        }

        File file = this.locateFile(dynaDir, featureName);
        if (file == null) {
            logger.error("DynaFileHandler.locateFile failed");
            return;
        }
        if ((null == tree) || (tree.toString().trim().length() == 0)) {
            return;
        }

        DynaFileContentType type = this.getFileContentType();
        switch (type) {
            case JAXB:
                this.writeFileByJAXB(file, this.getJaxbRoot(tree));
                break;

            case STRING:
                this.writeFileByString(file, this.getStringContent(tree));
                break;

            default:
                logger.error("DynaFileHandler.writeFile failed,unrecognized type = " + type.toString());
                break;
        }

        this.syncToServer(dynaDir, featureName, file);
    }

    /**
     * Sends the file only if it exists, so a failed write that deleted the file is not pushed.
     */
    private void syncToServer(File dynaDir, String featureName, File file) {
        StringBuilder sb = new StringBuilder();
        sb.append(dynaDir).append(File.separatorChar).append(featureName).append(".xml");
        if (file.exists()) {
            FileGenerateUtil.syncToServer(sb.toString());
        }
    }

    protected abstract File locateDir(AdapterInfo devInfo, String featureName);

    protected abstract DynaFileContentType getFileContentType();

    protected abstract T transformMeta(MetaInfo meta);

    /**
     * Hook for subclasses whose T is not itself a JAXB root.
     */
    protected Object getJaxbRoot(T tree) {
        return tree;
    }

    protected String getStringContent(T tree) {
        return tree.toString();
    }

    protected FeatureName getFeature(MetaInfo meta) {
        return FeatureName.getFeatureName(meta.getName());
    }

    /**
     * Creates the directory if needed, then makes it readable, writable and executable. The first
     * step that fails gives false, and so does a null directory.
     */
    protected synchronized boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            boolean success = dir.mkdirs();
            if (!success) {
                return false;
            }
        }
        if (!dir.canRead()) {
            boolean success = dir.setReadable(true);
            if (!success) {
                return false;
            }
        }
        if (!dir.canWrite()) {
            boolean success = dir.setWritable(true);
            if (!success) {
                return false;
            }
        }
        if (!dir.canExecute()) {
            boolean success = dir.setExecutable(true);
            if (!success) {
                return false;
            }
        }

        return true;
    }

    /**
     * For feature ifm the file is ifm.xml inside the directory; a null directory gives null.
     */
    protected File locateFile(File dynaDir, String feature) {
        if (dynaDir == null) {
            return null;
        }

        String fileName = feature + ".xml";
        return FileGenerator.generate(dynaDir, fileName);
    }

    /**
     * Builds a new JAXBContext for the runtime class of each tree and writes indented UTF-8
     * output. On a marshalling error the partly written file is deleted.
     */
    private void writeFileByJAXB(File file, Object tree) {
        if (tree == null) {
            logger.error("DynaFileHandler.writeFileByJAXB failed, content is null!");
            return;
        }
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance(tree.getClass());
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
            marshaller.marshal(tree, file);
        } catch (JAXBException e) {
            logger.error("DynaFileHandler.writeFileByJAXB failed", e);
            if (!file.delete()) {
                logger.error("file delete failed");
            }
        }
    }

    /**
     * Overwrites the file with UTF-8 text. Blank content is logged and skipped, and an IOException
     * deletes the file.
     */
    protected void writeFileByString(File file, String fileContent) {
        if ((fileContent == null) || (fileContent.trim().length() == 0)) {
            logger.error("DynaFileHandler.writeFileByString failed, content is null!");
            return;
        }
        try {
            FileUtils.writeStringToFile(file, fileContent, StandardCharsets.UTF_8, false);
        } catch (IOException e) {
            logger.error("DynaFileHandler.writeFileByString error" + e.getMessage());
            if (!file.delete()) {
                logger.error("file delete failed");
            }
        }
    }

    /**
     * getSyncDir appends this suffix to its first directory layer.
     */
    protected String getVsPath(AdapterInfo devInfo) {
        int vsId = Relax.getDeviceVsIdTag(devInfo);
        return vsId > 0 ? "_vs" : "";
    }
}
