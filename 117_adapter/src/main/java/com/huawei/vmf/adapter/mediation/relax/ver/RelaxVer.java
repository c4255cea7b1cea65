/*
 * Builds a version fingerprint of the dyna resources from the last-modified times of four jar
 * files, the relative path and last-modified time of each file under the config root, and the
 * isSupportYang user setting read through CommonDBInfoUtil. getRuntimeVersion reads these values
 * from disk at call time. getCacheVersion reads a copy saved in the cache XML file, and
 * saveCacheVersion writes one. Both directions go through the JAXB RelaxVersion classes via
 * toRelaxVersion and fromRelaxVersion. equals compares all six parts, so two fingerprints match
 * only when every timestamp, file name, config path and the yang setting agree.
 */
package com.huawei.vmf.adapter.mediation.relax.ver;

import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver.FserviceJarVersion;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver.MediationJarVersion;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver.RelaxConfigVersion;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver.RelaxConfigVersions;
import com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver.RelaxVersion;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.commextend.frameutil.CommonDBInfoUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该适配包相关的版本信息,包括:
 * <ul>
 * <li>fservice jar包的版本信息</li>
 * <li>mediation jar包的版本信息</li>
 * <li>relax工程目录下的版本信息</li>
 * </ul>
 */
public class RelaxVer {
    //日志
    protected static final Logger logger = LoggerFactory.getLogger(RelaxVer.class);

    /**
     * Separates the six parts in toString.
     */
    private static final char VER_SPLITER = '-';

    /**
     * fsevice jar包版本信息
     */
    private SingleFileVer fserviceJarVersion;

    /**
     * fserviceBase jar包的版本信息
     */
    private SingleFileVer fserviceBaseJarVersion;

    /**
     * fserviceCommon jar包的版本信息
     */
    private SingleFileVer fserviceCommonJarVersion;

    /**
     * mediation jar包的版本信息
     */
    private SingleFileVer mediationJarVersion;

    /**
     * relax工程目录的版本信息
     */
    private MutilFileVer relaxConfigVersion;
    
    /**
     * 是否是YANG类型标记
     */
    private String supportYangType;

    /**
     * 私有构造方法
     */
    private RelaxVer() {
    }

    //重写equals方法
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelaxVer)) {
            return false;
        }
        RelaxVer relaxVer = (RelaxVer) obj;
        // Each field is compared null-safely, so two instances with the same field left null still
        // match on that field.
        return Objects.equals(fserviceJarVersion, relaxVer.fserviceJarVersion) &&
                Objects.equals(fserviceBaseJarVersion, relaxVer.fserviceBaseJarVersion) &&
                Objects.equals(fserviceCommonJarVersion, relaxVer.fserviceCommonJarVersion) &&
                Objects.equals(mediationJarVersion, relaxVer.mediationJarVersion) &&
                Objects.equals(relaxConfigVersion, relaxVer.relaxConfigVersion) &&
                Objects.equals(supportYangType, relaxVer.supportYangType);
    }

    //重写hashcode方法
    @Override
    public int hashCode() {
        return Objects.hash(fserviceJarVersion, fserviceBaseJarVersion, fserviceCommonJarVersion,
                mediationJarVersion, relaxConfigVersion, supportYangType);
    }

    //重写toString方法
    @Override
    public String toString() {
        // Null parts become empty text; with all six null the result is five separators in a row:
        // -----.
        StringBuilder sb = new StringBuilder();
        sb.append(this.fserviceJarVersion == null ? "" : this.fserviceJarVersion.toString()).append(VER_SPLITER);
        sb.append(this.fserviceBaseJarVersion == null ? "" : this.fserviceBaseJarVersion.toString()).append(VER_SPLITER);
        sb.append(this.fserviceCommonJarVersion == null ? "" : this.fserviceCommonJarVersion.toString()).append(VER_SPLITER);
        sb.append(this.mediationJarVersion == null ? "" : this.mediationJarVersion.toString()).append(VER_SPLITER);
        sb.append(this.relaxConfigVersion == null ? "" : this.relaxConfigVersion.toString()).append(VER_SPLITER);
        sb.append(this.supportYangType == null ? "" : this.supportYangType);
        return sb.toString();
    }

    /**
     * 获取运行时当前系统资源文件的版本信息.
     *
     * @return 运行时资源文件的版本信息
     */
    public static RelaxVer getRuntimeVersion() {
        // Each jar part takes its timestamp from the file as it is now. A missing file yields 0,
        // and a missing config root yields an empty map.
        RelaxVer ver = new RelaxVer();
        ver.fserviceJarVersion = new SingleFileVer(Relax.DYNA_FSERVICE_JAR);
        ver.fserviceBaseJarVersion = new SingleFileVer(Relax.DYNA_FSERVICE_BASE_JAR);
        ver.fserviceCommonJarVersion = new SingleFileVer(Relax.DYNA_FSERVICE_COMMON_JAR);
        ver.mediationJarVersion = new SingleFileVer(Relax.DYNA_MEDIATION_JAR);
        ver.relaxConfigVersion = new MutilFileVer(Relax.DYNA_CONFIG_ROOT);

        // The yang setting is read as a string and becomes part of equals, so a change to it alone
        // makes runtime and cached versions differ.
        ver.supportYangType = CommonDBInfoUtil.getUserCfgInfo("NEMGR_VMF", "isSupportYang");
        return ver;
    }

    /**
     * 获取缓存目录文件的版本信息.
     *
     * @return 缓存目录的当前版本信息
     */
    public static RelaxVer getCacheVersion() {
        //先从文件中加载XML到RelaxVersion对应的对象,然后再将对象转换为RelaxVer对象
        InputStream input = null;
        try {
            // A missing file, unparseable XML or an absent element read in fromRelaxVersion all
            // end in the catch below, so callers get null rather than an exception.
            input = FileGenerator.generateInputStream(Relax.DYNA_CACHE_VER_FILE);
            RelaxVersion version = (RelaxVersion) XmlUtil.getUnmarshalObj(RelaxVersion.class, input);
            return fromRelaxVersion(version);
        } catch (Exception e) {
            logger.error("RelaxVer.getCacheVersion fail, return null, and Exception = {}", e.getMessage());
            return null;
        }finally {
            // The stream is closed on both paths; a failed close is only logged and does not
            // change the returned value.
            try {
                if(null != input){
                    input.close();
                }
            } catch (IOException e) {
                logger.error("getCacheVersion close FileInputStream failed", e);
            }
        }
    }

    /**
     * 保存版本信息到缓存目录.
     *
     * @param runtimeVer 最新的版本信息
     */
    public static void saveCacheVersion(RelaxVer runtimeVer) {
        try {
            // The cache directory is created only when absent; any failure in this method is
            // logged and swallowed, so the caller is not told whether the file was written.
            File cacheDir = FileGenerator.generate(Relax.DYNA_CACHE_ROOT);
            if (!cacheDir.exists()) {
                makeCacheDir(cacheDir);
            }

            File file = FileGenerator.generate(Relax.DYNA_CACHE_VER_FILE);

            //将对象RelaxVer先转为对象RelaxVersion，然后再保存xml文件
            RelaxVersion version = toRelaxVersion(runtimeVer);
            // Writes indented UTF-8 XML and replaces any earlier content of the version file.
            Marshaller marshaller = JAXBContext.newInstance(version.getClass()).createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");

            marshaller.marshal(version, file);
        } catch (Exception e) {
            logger.error("RelaxVer.saveCacheVersion failed", e);
        }
    }

    private static void makeCacheDir(File cacheDir) {
        // 设置权限 mkdirs
        if(!cacheDir.mkdirs()){
            logger.error("cacheDir mkdirs failed");
        }

        if(!cacheDir.setReadable(true)){
            logger.error("cacheDir mkdirs setReadable");
        }

        if(!cacheDir.setWritable(true)){
            logger.error("cacheDir setWritable failed");
        }

        if(!cacheDir.setExecutable(true)){
            logger.error("cacheDir setExecutable failed");
        }
    }

    /**
     * 将RelaxVersion对象转为RelaxVer对象
     *
     * @param version RelaxVersion对象
     * @return RelaxVer对象
     */
    private static RelaxVer fromRelaxVersion(RelaxVersion version) {
        RelaxVer ver = new RelaxVer();
        // The XML stores only timestamps for the four jars, so their file names are filled in from
        // fixed literals. A cached version equals a runtime one only when the runtime jar file
        // names match these literals exactly.
        ver.fserviceJarVersion = new SingleFileVer("com.huawei.vmf.adapter.fservice_1.0.0.jar", version.getFserviceJarVersion().getLastModifed());
        ver.fserviceBaseJarVersion = new SingleFileVer("com.huawei.vmf.adapter.fservice.base_1.0.0.jar", version.getFserviceBaseJarVersion().getLastModifed());
        ver.fserviceCommonJarVersion = new SingleFileVer("com.huawei.vmf.adapter.fservice.common_1.0.0.jar", version.getFserviceCommonJarVersion().getLastModifed());
        ver.mediationJarVersion = new SingleFileVer("com.huawei.vmf.adapter.mediation_1.0.0.jar", version.getMediationJarVersion().getLastModifed());

        //解析配置文件版本
        Map<String, String> tmpConfigMap = new HashMap<>();
        // Config entries are keyed by file name, so a repeated name keeps the last timestamp read.
        for (RelaxConfigVersion relaxConfigVer : version.getRelaxConfigVersions().getRelaxConfigVersion()) {
            tmpConfigMap.put(relaxConfigVer.getFileName(), relaxConfigVer.getLastModifed());
        }
        ver.relaxConfigVersion = new MutilFileVer(tmpConfigMap);
        ver.supportYangType = version.getSupportYangType();
        return ver;
    }

    /**
     * 将RelaxVer对象转为RelaxVersion对象
     *
     * @param ver RelaxVer对象
     * @return RelaxVersion对象
     */
    private static RelaxVersion toRelaxVersion(RelaxVer ver) {
        // Only the lastModifed values of the four jars are written, not their file names; every
        // part must be non-null here, which getRuntimeVersion guarantees.
        RelaxVersion version = new RelaxVersion();
        //fserviceJar版本文件信息
        FserviceJarVersion fserviceJarVer = new FserviceJarVersion();
        fserviceJarVer.setLastModifed(ver.fserviceJarVersion.lastModifed);
        version.setFserviceJarVersion(fserviceJarVer);

        //fserviceBaseJar版本文件信息
        FserviceJarVersion fserviceBaseJarVer = new FserviceJarVersion();
        fserviceBaseJarVer.setLastModifed(ver.fserviceBaseJarVersion.lastModifed);
        version.setFserviceBaseJarVersion(fserviceBaseJarVer);

        //fserviceCommonJar版本文件信息
        FserviceJarVersion fserviceCommonJarVer = new FserviceJarVersion();
        fserviceCommonJarVer.setLastModifed(ver.fserviceCommonJarVersion.lastModifed);
        version.setFserviceCommonJarVersion(fserviceCommonJarVer);

        //mediationJar版本文件信息
        MediationJarVersion mediationJarVer = new MediationJarVersion();
        mediationJarVer.setLastModifed(ver.mediationJarVersion.lastModifed);
        version.setMediationJarVersion(mediationJarVer);

        RelaxConfigVersions versions = new RelaxConfigVersions();
        version.setRelaxConfigVersions(versions);
        // The TreeMap behind this loop emits config entries sorted by relative path, so the saved
        // XML lists them in a stable order.
        for (Map.Entry<String, String> entry : ver.relaxConfigVersion.map.entrySet()) {
            RelaxConfigVersion relaxConfigVer = new RelaxConfigVersion();
            relaxConfigVer.setFileName(entry.getKey());
            relaxConfigVer.setLastModifed(entry.getValue());
            version.getRelaxConfigVersions().getRelaxConfigVersion().add(relaxConfigVer);
        }
        version.setSupportYangType(ver.supportYangType);
        return version;
    }

    /**
     * 单个文件的版本信息
     */
    private static class SingleFileVer {
        //文件名
        private String fileName;

        //上次修改的时间（毫秒）
        private String lastModifed;

        /**
         * Keeps only the last path segment as the name. File.lastModified gives 0 for a missing
         * file, which is stored as the text 0.
         */
        private SingleFileVer(String filePath) {
            File file = FileGenerator.generate(filePath);
            this.fileName = file.getName();
            this.lastModifed = String.valueOf(file.lastModified());
        }

        private SingleFileVer(String fileName, String lastModified) {
            this.fileName = fileName;
            // The argument is a String, so String.valueOf resolves to its Object overload and a
            // null timestamp becomes the text null.
            this.lastModifed = String.valueOf(lastModified);
        }

        //重写toString方法
        @Override
        public String toString() {
            // Produces, for example, [a.jar:1563878125333].
            return "[" + fileName + ":" + lastModifed + "]";
        }

        //重写equals方法
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SingleFileVer)) {
                return false;
            }
            SingleFileVer relaxVer = (SingleFileVer) obj;
            // Matches only when both the file name and the timestamp text agree, so a renamed jar
            // with the same timestamp differs.
            return Objects.equals(fileName, relaxVer.fileName) && Objects.equals(lastModifed, relaxVer.lastModifed);
        }

        //重写hashcode方法
        @Override
        public int hashCode() {
            return Objects.hash(fileName, lastModifed);
        }
    }

    /**
     * 多个文件的版本信息，保存多个文件的文件名和上次修改时间，形式为"文件名:上次修改时间"
     * 例如：
     * <ul>
     * <li>xxx.jar:1563878125333</li>
     * <li>xxx.xml:1563878125333</li>
     * </ul>
     */
    private static class MutilFileVer {
        //使用TreeMap保证万一遍历map，次序一定不变
        private final Map<String, String> map = new TreeMap<String, String>();

        /**
         * Copies the entries into the sorted map, so the order of the source map does not matter.
         */
        private MutilFileVer(Map<String, String> fileLastModifedMap) {
            for (Map.Entry<String, String> entry : fileLastModifedMap.entrySet()) {
                this.map.put(entry.getKey(), entry.getValue());
            }
        }

        private MutilFileVer(String rootDir) {
            File root = FileGenerator.generate(rootDir);
            // A missing root, or one that is not a directory, leaves the map empty.
            if (root.exists() && root.isDirectory()) {
                addDirVer(root, null);
            }
        }

        /**
         * Walks the tree depth-first and records only files, never directories. Keys are paths
         * relative to the root joined with File.separator, e.g. file b.xml in folder a becomes
         * a/b.xml on Unix, while a file directly under the root has no prefix.
         */
        private void addDirVer(File dir, String relatedPath) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, and that branch is then skipped silently.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file != null) {
                    String curPath = null;
                    if (relatedPath == null) {
                        curPath = file.getName();
                    } else {
                        curPath = relatedPath + File.separator + file.getName();
                    }
                    if (file.isDirectory()) {
                        addDirVer(file, curPath);
                    } else {
                        addFileVer(curPath, file.lastModified());
                    }
                }
            }
        }

        private void addFileVer(String name, long lastModifed) {
            this.map.put(name, String.valueOf(lastModifed));
        }

        //重写toString方法
        @Override
        public String toString() {
            // Entries appear in sorted key order as (name:time), separated by a comma and CRLF; an
            // empty map prints [].
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            Set<Map.Entry<String, String>> set = this.map.entrySet();
            for (Iterator<Map.Entry<String, String>> iterator = set.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> entry = iterator.next();
                sb.append("(").append(entry.getKey()).append(":").append(entry.getValue()).append(")");
                if (iterator.hasNext()) {
                    sb.append(",").append("\r\n");
                }
            }
            sb.append("]");
            return sb.toString();
        }

        //重写equals方法
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MutilFileVer)) {
                return false;
            }
            MutilFileVer relaxVer = (MutilFileVer) obj;
            // Map equality ignores iteration order, so only the set of paths and their timestamps
            // decides the result.
            return Objects.equals(map, relaxVer.map);
        }

        //重写hashcode方法
        @Override
        public int hashCode() {
            return Objects.hash(map);
        }
    }
}
