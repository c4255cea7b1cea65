/*
 * Loads XML description files (function, qx and TL1 descriptions) from configuration paths or
 * resource bundles, unmarshals them into object trees, and looks up sub-functions and operations
 * in them for an NE. Parsed function and qx trees are held in static time buffers keyed by file
 * path and handed out as copies, while parsed TL1 trees are handed out as the cached instance
 * itself. NE-based lookups resolve the NE's type and version and read a single PNP file when the
 * type is flagged as new PNP equipment. Otherwise they try version files and parent versions
 * before falling back to the domain's base file. Test and input-data parsers read files or strings
 * directly and do not cache.
 */
package com.huawei.nglct.common;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.Functions;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.TEVersionRelationBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.PortType;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

/**
 * All members are static, and each of the three buffers below is guarded by synchronizing on the
 * buffer object itself.
 */
public class TECreateObjectFactory {

    private static final String FUNC_DES_FILE_NAME = "functiondescrib.xml";

    private static final String TL1FUNC_DES_FILE_NAME = "tl1functiondescrib.xml";

    private static final String QX_DES_FILE_NAME = "qxdescrib.xml";

    private static final String TL1_DES_FILE_NAME = "tl1describ.xml";

    /**
     * Cache of parsed function trees keyed only by the file path passed to parseFuncDesFile; the
     * bundle name is not part of the key, so the same path in two bundles shares one entry.
     */
    private static TETimeBuffer<String, Functions> funcDesObjectMap = new TETimeBuffer<String, Functions>(60);

    /**
     * Cache of parsed qx definitions, keyed by file path in the same way; hits are returned as a
     * fresh Definitions built by getDefinitions.
     */
    private static TETimeBuffer<String, Definitions> qxDesObjectMap = new TETimeBuffer<String, Definitions>(60);

    /**
     * Cache of parsed TL1 definitions; unlike the other two buffers, its entries are returned to
     * callers without copying.
     */
    private static TETimeBuffer<String, TL1Definitions> tl1DesObjectMap = new TETimeBuffer<String, TL1Definitions>(20);

    /**
     * The default paths join the config profile directory with each file name, and they become the
     * cache keys when the no-argument parsers run.
     */
    private static final String FUNCTION_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH + FUNC_DES_FILE_NAME;

    private static final String TL1FUNCTION_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH + TL1FUNC_DES_FILE_NAME;

    private static final String QX_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH + QX_DES_FILE_NAME;

    private static final String TL1_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH + TL1_DES_FILE_NAME;

    /**
     * Relative root for per-domain device files; getDevFilePath, getDevDomainFilePath and
     * getDevNeFilePath append the domain, version and NE-type segments to it.
     */
    private static final String DESCRIPTION_FILE_PATH = "nemgr" + File.separator + "device" + File.separator;

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * The class just contains static function, so the constructor should be
     * forbidden.
     */
    private TECreateObjectFactory() {

    }

    /**
     * Read the config file function describ
     **/
    public static Functions parseFuncDesFile() throws FileNotFoundException, ValidationException,
        MarshalException {

        // A null bundle name makes getDesFile load the path through the single-argument resource
        // lookup.
        return parseFuncDesFile(null, FUNCTION_DESCRIPTION_FILE);
    }

    /**
     * Read the config file TL1 function describ
     **/
    public static Functions parseTL1FuncDesFile() throws FileNotFoundException, ValidationException,
        MarshalException {

        // Shares the function cache with the plain function file, under its own path key.
        return parseFuncDesFile(null, TL1FUNCTION_DESCRIPTION_FILE);
    }

    /**
     * Read the config file function describ
     **/
    public static Functions parseFuncDesFile(int neid) throws FileNotFoundException, ValidationException,
        MarshalException {

        // Parse multi-version device functiondescrib file
        List<String[]> fileList = TEGetFilePath.getQXandFuncFilePath(neid, FUNCTION_DESCRIPTION_FILE);

        // Each list entry is a pair of bundle name and path; the first entry supplies the base
        // tree that the later entries are merged into.
        String bundlename = fileList.get(0)[0];

        String path = fileList.get(0)[1];

        // The base is the clone returned by the path parser, not the cached object itself;
        // functions from later files are appended to it.
        Functions functions = parseFuncDesFile(bundlename, path);

        Functions tmpFunc = null;

        int m = fileList.size();

        // Starts at 1 because entry 0 is already the base; a list with one entry returns the base
        // unchanged.
        for (int i = 1; i < m; i++) {

            bundlename = fileList.get(i)[0];

            path = fileList.get(i)[1];

            // A later file that fails to parse gives null and is skipped.
            tmpFunc = parseFuncDesFile(bundlename, path);

            if (null == tmpFunc) {
                continue;
            }

            // Functions are appended in file order, after those of the base file.
            int len = tmpFunc.getFunctionCount();

            for (int j = 0; j < len; j++) {
                functions.addFunction(tmpFunc.getFunction(j));
            }
        }

        return functions;
    }

    /**
     * Read a function describ file, returning a copy of the cached object
     **/
    public static Functions parseFuncDesFile(String bundlename, String filePath) throws FileNotFoundException,
        ValidationException, MarshalException {

        BufferedReader reader = null;

        Functions functions = null;

        // The lookup runs under the buffer lock; on a hit no file is read, and either a null
        // stored value or a failed get yields null.
        synchronized (funcDesObjectMap) {
            if (funcDesObjectMap.containsKey(filePath)) {
                try {
                    functions = (Functions) funcDesObjectMap.get(filePath);
                } catch (Exception ex) {
                    log.error("funcDesObjectMap get fail!", ex);
                }
                if (null != functions) {
                    // Callers always receive a clone, never the cached instance.
                    functions = (Functions) functions.clone();
                }
                return functions;
            }
        }

        try {
            // getDesFile chooses the bundle-aware or the plain resource lookup, and the stream is
            // decoded as UTF-8.
            InputStream in = getDesFile(bundlename, filePath);
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            functions = Functions.unmarshal(reader);
            // Closed here on success and again in finally, which also covers the failure paths.
            reader.close();
            synchronized (funcDesObjectMap) {
                // Only a successful unmarshal reaches this put, so a failed parse is not cached
                // and is retried on the next call.
                funcDesObjectMap.put(filePath, functions);
            }
        } catch (UnsupportedEncodingException e) {
            log.error("UnSupport encoding error：", e);
            return null;
        } catch (IOException ex) {
            // I/O failures are logged and give null; the declared MarshalException and
            // ValidationException from unmarshal are not caught and reach the caller.
            log.error("Parse function description file fail!", ex);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        if (null != functions) {
            functions = (Functions) functions.clone();
        }
        return functions;
    }

    /**
     * clear the config file function describ
     **/
    public static void clearFuncDesFile(String filePath) {
        synchronized (funcDesObjectMap) {
            // Strips one leading backslash so a key such as \dir\f.xml matches an entry stored as
            // dir\f.xml; only the function cache does this.
            if (filePath.startsWith("\\")) {
                filePath = filePath.substring(1, filePath.length());
            }
            funcDesObjectMap.remove(filePath);
        }
    }

    public static void clearQxDesFile(String filePath) {
        // Removes by exact path with no separator stripping, so the key must match the one used
        // when the file was parsed.
        synchronized (qxDesObjectMap) {
            qxDesObjectMap.remove(filePath);
        }
    }

    private static InputStream getDesFile(String bundlename, String filePath) throws IOException {

        InputStream in = null;

        // Null and empty bundle names are treated alike and use the plain lookup.
        if (null != bundlename && !"".equals(bundlename)) {
            in = TEResourceManager.getInputStream(bundlename, filePath);
        } else {
            in = TEResourceManager.getInputStream(filePath);
        }

        return in;
    }

    public static SubFunc getSubFunc(int sfid) throws MarshalException, FileNotFoundException, ValidationException {
        // Reads the default function description through the cache and searches it by sub-function
        // id.
        Functions functions = parseFuncDesFile(null, FUNCTION_DESCRIPTION_FILE);
        return functions.getSubFunc(sfid);
    }

    public static SubFunc getSubFunc(int sfid, String dev) throws MarshalException, FileNotFoundException,
        ValidationException {
        // Builds the path from the package, e2e-ip profile and config directories and loads it
        // from the named bundle.
        String path = TEPathManager.PACKAGE_PATH + TEPathManager.E2EIP_PROFILE_PATH + TEPathManager.CONFIG_PROFILE_PATH
            + FUNC_DES_FILE_NAME;
        Functions functions = parseFuncDesFile("com.huawei.weblct.e2e_ip", path);
        return functions.getSubFunc(sfid);
    }

    public static SubFunc getSubFunc(int neid, int sfid) throws MarshalException, FileNotFoundException,
        ValidationException {

        SubFunc subFunc = null;
        // must use lct ne type,not domain ne type
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne == null) {
            log.info("com.huawei.nglct.common.TECreateObjectFactory.getSubFunc:"
                + "ne is null! the neid is " + neid);
            return null;
        }
        int neType = ne.getNEType();
        // A mapped type of 0 means there is no mapping, so the NE's own type is kept.
        int fornetype = TEGetNEDomainVersion.getInstance().getNeType(neType);
        if (fornetype != 0) {
            neType = fornetype;
        }
        String hostVersion = ne.getHostVersion();
        // Determine if there are multiple device service files of PNP
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        // PNP equipment reads one function file from the NE type's bundle and skips version
        // resolution entirely.
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", FUNC_DES_FILE_NAME);
            return getSubFuncFromFile(bundlename, path, sfid);
        }

        // Otherwise resolution goes through the host version, its parent versions and finally the
        // domain's base function file.
        subFunc = getSubFunc(neType, hostVersion, sfid);
        return subFunc;
    }

    public static SubFunc getSubFunc(int neid, int neType, String hostVersion, int sfid) throws MarshalException,
        FileNotFoundException, ValidationException {

        SubFunc subFunc = null;
        // The given type is used as is, without the domain type mapping applied in
        // getSubFunc(neid, sfid).
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", FUNC_DES_FILE_NAME);
            return getSubFuncFromFile(bundlename, path, sfid);
        }

        subFunc = getSubFunc(neType, hostVersion, sfid);
        return subFunc;
    }

    public static SubFunc getSubFuncByVer(int neid, int sfid, int devType, String neVersion)
        throws MarshalException, FileNotFoundException, ValidationException {
        /**
         * neid 本地设备编号
         * sfid op编码
         * devType 设备类型
         * neVersion 形如5.0.0.1
         */
        SubFunc subFunc = null;
        String neVersionStr = convertNeVersion(neVersion);
        int neType = devType;
        int fornetype = TEGetNEDomainVersion.getInstance().getNeType(devType);
        // A mapped type of 0 means no mapping, so the given type is kept.
        if (fornetype != 0) {
            neType = fornetype;
        }

        // Determine if there are multiple device service files of PNP
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", FUNC_DES_FILE_NAME);
            return getSubFuncFromFile(bundlename, path, sfid);
        }

        subFunc = getSubFunc(neType, neVersionStr, sfid);
        return subFunc;
    }

    /**
     * Read describe file
     * Throws FileNotFoundException, ValidationException, MarshalException
     * return definitions
     */
    public static TL1Definitions parseTL1DesFile() throws FileNotFoundException, ValidationException,
        MarshalException {
        // Reads the default TL1 description through the TL1 cache.
        return parseTL1DesFile(null, TL1_DESCRIPTION_FILE);
    }

    /**
     * Read describe file
     * Throws FileNotFoundException, ValidationException, MarshalException
     * Return definitions
     */
    public static TL1Definitions parseTL1DesFile(int neid) throws FileNotFoundException, ValidationException,
        MarshalException {

        int neType = 0;
        String hostVersion = ""; // Current device version number

        try {
            // The NE must be a TETL1NE; a missing NE or an NE of another type ends in a caught
            // exception and a null result.
            TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
            neType = ne.getNEType();
            hostVersion = ne.getHostVersion();
        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }

        // TEGetFilePath resolves the version-specific path from type and version, with the file
        // placed under conf/.
        String path = TEGetFilePath.getFilePath(neType, hostVersion, "conf/" + TL1_DES_FILE_NAME);
        String bundlename = TEGetFilePath.getNEBundleName(neType);
        log.info("Qx interface description file path is：" + path);
        return parseTL1DesFile(bundlename, path);
    }

    public static TL1Definitions parseTL1DesFile(String bundlename, String filePath) throws FileNotFoundException,
        ValidationException, MarshalException {
        BufferedReader reader = null;

        TL1Definitions definitions = null;

        // A cache hit returns the stored instance itself, so every caller for this path shares one
        // TL1Definitions object.
        synchronized (tl1DesObjectMap) {
            if (tl1DesObjectMap.containsKey(filePath)) {
                try {
                    return (TL1Definitions) tl1DesObjectMap.get(filePath);
                } catch (Exception ex) {
                    log.error("tl1DesObjectMap get fail!", ex);
                    return null;
                }
            }
        }

        try {
            InputStream in = getDesFile(bundlename, filePath);
            // A missing resource gives a null stream; null is returned and nothing is cached, so
            // the next call tries again.
            if (in == null) {
                log.info("getDesFile failed for " + bundlename + "," + filePath);
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            log.info("The TL1file path is :" + TEResourceManager.getPath() + File.separator + filePath);
            definitions = TL1Definitions.unmarshal(reader);
            reader.close();
            synchronized (tl1DesObjectMap) {
                // Cached only after a successful unmarshal.
                tl1DesObjectMap.put(filePath, definitions);
            }
        } catch (UnsupportedEncodingException e) {
            log.error("UnSupport encoding error：", e);
            return null;
        } catch (IOException ex) {
            log.error("Parse qx description file fail!", ex);
            return null;
        } catch (javax.xml.bind.JAXBException e) {
            log.error("Parse qx description file fail!", e);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        return definitions;
    }

    /**
     * Transform the input data to Datainterface object
     * Throws MarshalException, ValidationException
     * Return Datainterface
     */
    public static Datainterface parseInputData(String inputDataStr) throws MarshalException,
        ValidationException {

        Datainterface inputdata = null;

        Reader reader = null;

        try {
            // A null string returns null without unmarshalling; only IOException is caught here,
            // so the declared unmarshal exceptions reach the caller.
            if (inputDataStr != null) {
                reader = new StringReader(inputDataStr);
                inputdata = Datainterface.unmarshal(reader);
                reader.close();
            }
        } catch (IOException ex) {
            log.error("Close Reader Fail!", ex);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        return inputdata;
    }

    /**
     * 通过文件路径解析入参
     */
    public static Datainterface parseInputDataFromPath(String filePath) throws MarshalException,
        ValidationException {

        BufferedReader reader = null;
        Datainterface datainterface = null;

        try {
            // The path is opened straight from the file system, not through the resource manager;
            // a missing file raises FileNotFoundException, which the IOException handler turns
            // into null.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            log.info("The file path is :" + TEResourceManager.getPath() + File.separator + filePath);
            datainterface = Datainterface.unmarshal(reader);
            reader.close();
        } catch (UnsupportedEncodingException e) {
            log.error("UnSupport encoding error：", e);
            return null;
        } catch (IOException ex) {
            log.error("Parse qx description file fail!", ex);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        return datainterface;

    }

    /**
     * Read test description file
     * Throws FileNotFoundException, ValidationException, MarshalException
     * Return list of operations
     */
    public static ArrayList parseOperationTestFile(String filePath) throws FileNotFoundException,
        ValidationException, MarshalException {
        BufferedReader reader = null;
        ArrayList operationList = new ArrayList();
        PortType portType = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            // Only the single root PortType of the file is read; its operations are then copied
            // into a raw ArrayList.
            portType = PortType.unmarshal(reader);
            reader.close();
        } catch (javax.xml.bind.JAXBException e) {
            // JAXB failures are rethrown wrapped in Castor's MarshalException, while I/O failures,
            // including a missing file, give null instead.
            throw new MarshalException(e);
        } catch (UnsupportedEncodingException e) {
            log.info("", e);
            return null;
        } catch (IOException ex) {
            log.error("TECreateObjectFactory.parseOperationTestFile() fail!", ex);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        // Reached only when unmarshal returned normally, in file order of the operations.
        int len = portType.getOperationCount();
        for (int i = 0; i < len; i++) {
            operationList.add(portType.getOperation(i));
        }
        return operationList;
    }

    /**
     * Read test input description file
     * Throws FileNotFoundException, ValidationException, MarshalException
     * Return Datainterface
     */
    public static Datainterface parseInputDataTestFile(String filePath) throws FileNotFoundException,
        ValidationException, MarshalException {
        BufferedReader reader = null;
        Datainterface inputdata = null;

        try {
            // A missing file gives null through the IOException handler rather than the declared
            // FileNotFoundException.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            inputdata = Datainterface.unmarshal(reader);
            reader.close();
        } catch (UnsupportedEncodingException e) {
            log.info("", e);
            return null;
        } catch (IOException ex) {
            log.error("TECreateObjectFactory.parseInputDataTestFile() fail!", ex);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        return inputdata;
    }

    /**
     * Get operation from the default qx description file
     */
    public static Operation getOperation(int cmdid) {
        Operation oper = null;
        try {
            // Uses the default qx file through the cache; if it cannot be parsed def is null, and
            // the resulting exception is logged, leaving the result null.
            Definitions def = parseQxDesFile();
            oper = def.getOperation(cmdid);
        } catch (Exception e) {
            log.info("", e);
        }
        return oper;
    }

    /**
     * Get operation from the default qx description file
     */
    public static Operation getOperation(String cmdName) {
        Operation oper = null;
        try {
            // Same as the id overload but searches by command name.
            Definitions def = parseQxDesFile();
            oper = def.getOperation(cmdName);
        } catch (Exception e) {
            log.info("", e);
        }
        return oper;
    }

    /**
     * Get operation from the given qx description file
     */
    public static Operation getOperation(String bundlename, String filePath, String cmdName) {

        Operation oper = null;

        try {
            // Any failure, including an unparseable file, is logged at info level and yields null.
            Definitions def = parseQxDesFile(bundlename, filePath);
            oper = def.getOperation(cmdName);
        } catch (Exception e) {
            log.info("", e);
        }

        return oper;
    }

    /**
     * Get operation from the given qx description file
     */
    public static Operation getOperation(String filePath, String cmdName) {

        // A null bundle loads the path with the plain resource lookup.
        return getOperation(null, filePath, cmdName);
    }

    /**
     * Get operation from the given qx description file
     */
    public static Operation getOperation(String bundleName, String filePath, int cmdid) {

        Operation oper = null;

        try {
            Definitions def = parseQxDesFile(bundleName, filePath);
            oper = def.getOperation(cmdid);
        } catch (Exception e) {
            log.info("", e);
        }

        return oper;
    }

    /**
     * Get operation from the given qx description file
     */
    public static Operation getOperation(String filePath, int cmdid) {

        return getOperation(null, filePath, cmdid);

    }

    public static Operation getOperation(int neid, int cmdid) {

        Operation oper = null;

        int neType = 0;
        String hostVersion = ""; // Current device version number

        try {

            // A missing NE makes getNEType throw; the handler logs it and returns null.
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            neType = ne.getNEType();
            hostVersion = ne.getHostVersion();
        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }
        // The empty command name makes getOperationFromFile search by cmdid instead of by name.
        oper = getOperation(neType, hostVersion, "", cmdid);
        return oper;
    }

    /**
     * Get operation instance
     */
    public static Operation getOperation(int neid, String cmdName) {

        Operation oper = null;

        int neType = 0;
        String hostVersion = ""; // Current device version number

        try {
            TENE ne = TENEListMgr.getInstance().getNE(neid);

            if (ne == null) {
                log.error("get ne from neid {} failed", neid);
                return null;
            }

            neType = ne.getNEType();
            hostVersion = ne.getHostVersion();
        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }
        // PNP equipment searches one qx file by name; the id argument 0 only matters when cmdName
        // is null or empty.
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", QX_DES_FILE_NAME);
            return getOperationFromFile(bundlename, path, cmdName, 0);
        }
        oper = getOperation(neType, hostVersion, cmdName, 0);
        return oper;
    }

    public static Operation getOperation(int neid, String cmdName, List qxdescribList) {

        // The bundle for the listed files comes from TEGetNEDomainVersion, unlike the PNP
        // branches, which use TEGetFilePath's bundle name.
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        int neType = ne.getNEType();

        String bundlename = TEGetNEDomainVersion.getInstance().getBundleName(neType);

        String qxdescribfile = null;

        Operation oper = null;

        if (!qxdescribList.isEmpty()) {
            // The files are loaded in reverse order
            for (int i = qxdescribList.size() - 1; i >= 0; i--) {
                qxdescribfile = (String) qxdescribList.get(i);

                // The first match ends the search, so with a list [a, b] a command defined in both
                // files is taken from b.
                oper = getOperationFromFile(bundlename, qxdescribfile, cmdName, 0);
                if (null != oper) {
                    break;
                }
            }
        } else {
            // An empty list falls back to the NE's normal qx resolution.
            oper = getOperation(neid, cmdName);
        }
        return oper;
    }

    public static Operation getOperation(SubFunc subfunc, int neid, String cmdName) {

        Operation operation = null;

        // A null sub-function, or one without qx files, uses the NE's normal resolution instead of
        // its own list.
        if (subfunc != null && !subfunc.getQxDescribList().isEmpty()) {
            operation = getOperation(neid, cmdName, subfunc.getQxDescribList());
        } else {
            operation = getOperation(neid, cmdName);
        }
        return operation;
    }

    /**
     * Get operation instance
     */
    public static Operation getOperation_NoLock(int neid, String cmdName) {
        Operation oper = null;
        int neType = 0;
        String hostVersion = ""; // Current device version number
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            neType = ne.getNEType();

            // The version comes from the database record read without a lock, not from the NE
            // object's host version.
            hostVersion = getHostVersion(neid);
        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }
        // Determine if there are multiple device service files of PNP
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", QX_DES_FILE_NAME);
            return getOperationFromFile(bundlename, path, cmdName, 0);
        }

        oper = getOperation(neType, hostVersion, cmdName, 0);
        return oper;
    }

    // Reads the NE version from the database record without locking
    public static String getHostVersion(int neID) {
        TENEMOPO mopo = getTENEPO(neID);
        // The stored numeric version is narrowed to int and rendered as text by TEConvertUtil.
        int neVer = (int) mopo.getVersion();
        return TEConvertUtil.neVersionToString(neVer);

    }

    public static TENEMOPO getTENEPO(int neID) {
        TENEMOPO ne = null;
        TEDaoOperationResult drb = null;
        try {
            drb = TECommonDaoService.findNE_NonLock(new int[] { neID });
            // Takes the first record of the result; an empty result list throws here and is caught
            // below, returning null.
            ne = (TENEMOPO) drb.getData().get(0);
            int result = drb.getResult();
            // A non-zero result code is only logged; the record read above is still returned.
            if (0 != result) {
                log.error("Get TENEMOPO fail! result is: " + result);
            }
            return ne;
        } catch (Exception e) {
            log.error("Get TENEMOPO fail: " + e.getMessage());
            return null;
        }
    }

    public static Operation getOperationWithVer(int neid, String cmdName, String hostVersion) {
        Operation oper = null;
        int neType = 0;

        try {
            // The caller supplies the version, so only the NE type is read from the NE list.
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            neType = ne.getNEType();

        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }
        // Determine if there are multiple device service files of PNP
        boolean isNewPNPEquipment = TEGetNEDomainVersion.getInstance().isNewPNPEquipment(neType);
        if (isNewPNPEquipment) {
            String bundlename = TEGetFilePath.getNEBundleName(neType);
            String path = TEGetFilePath.getPNPFilePath("functionqxdescrib", QX_DESCRIPTION_FILE);
            return getOperationFromFile(bundlename, path, cmdName, 0);
        }

        oper = getOperation(neType, hostVersion, cmdName, 0);
        return oper;
    }

    private static Operation getOperation(int neType, String hostVersion, String cmdName, int cmdId) {
        // Domain and bundle are both derived from the NE type through TEGetNEDomainVersion.
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        String bundlename = TEGetNEDomainVersion.getInstance().getBundleName(neType);
        /* 根据版本继承，获取父版本指令 */
        Operation oper = getOperationAdapter(neType, domain, bundlename, hostVersion, cmdName, cmdId);
        // When no version file holds the command, the domain's base qx file is the last resort.
        if (oper == null) {
            String filePath = getDevFilePath(domain, QX_DESCRIPTION_FILE);
            oper = getOperationFromFile(bundlename, filePath, cmdName, cmdId);
        }
        return oper;
    }

    private static Operation getOperationAdapter(int neType, String domain, String bundlename, String hostVersion,
        String cmdName, int cmdId) {
        // Without a version there is nothing to resolve, so the caller goes straight to the base
        // file.
        if (hostVersion == null || hostVersion.equals("")) {
            return null;
        }
        // get parent since version
        List<String> parentVers = TEVersionRelationBean.getInstance().getParentVersion(neType, hostVersion);
        Operation oper = null;
        String filePath = "";
        // With no parent list, only the NE-specific file for this exact version is tried.
        if (parentVers == null || parentVers.isEmpty()) {
            // get the closest
            filePath = getDevNeFilePath(neType, domain, hostVersion, QX_DESCRIPTION_FILE);
            oper = getOperationFromFile(bundlename, filePath, cmdName, cmdId);
        } else {
            int len = parentVers.size();
            // Each listed parent version's domain-level file is tried in list order, and the first
            // file containing the command ends the loop.
            for (int i = 0; i < len; i++) {
                // all file in the interface path
                filePath = getDevDomainFilePath(domain, parentVers.get(i), QX_DESCRIPTION_FILE);
                oper = getOperationFromFile(bundlename, filePath, cmdName, cmdId);
                if (oper != null) {
                    break;
                }
            }
        }
        // not find, get the parent version
        if (oper == null) {
            // Moves one step up the version chain and repeats the whole lookup, e.g. version B
            // with parent A tries B's files and then A's; it stops when no parent is known or the
            // parent equals the current version.
            String version = TEVersionRelationBean.getInstance().gerParentVersion(neType, hostVersion);
            if (version == null) {
                log.info("get gerParentVersion " + hostVersion + " failed!");
                return null;
            }
            if (!version.equals(hostVersion)) {
                oper = getOperationAdapter(neType, domain, bundlename, version, cmdName, cmdId);
            }
        }
        return oper;
    }

    private static SubFunc getSubFunc(int neType, String hostVersion, int sfid) {
        String domain = TEGetNEDomainVersion.getInstance().getDomain(neType);
        String bundlename = TEGetNEDomainVersion.getInstance().getBundleName(neType);
        SubFunc subfunc = getSubFuncAdpater(neType, domain, bundlename, hostVersion, sfid);
        if (subfunc == null) {
            String filePath = "";
            // tl1ngwdm falls back to the tl1ngwdm and then the tl1necommon file
            if (domain.equals("tl1ngwdm")) {
                // First candidate is the domain file under nemgr/device.
                filePath = getDevFilePath(domain, FUNCTION_DESCRIPTION_FILE);
                File file = TEResourceManager.getFileByName(bundlename, filePath);
                if (null == file || !file.exists()) {
                    // Second candidate sits under nemgr directly, outside the device directory,
                    // and is also checked in the bundle.
                    filePath = "nemgr" + File.separator + "tl1ngwdm" + File.separator + FUNCTION_DESCRIPTION_FILE;
                    file = TEResourceManager.getFileByName(bundlename, filePath);
                    if (null == file || !file.exists()) {
                        // This last candidate is not checked here; getSubFuncFromFile checks its
                        // existence and yields null if it is absent.
                        filePath = "nemgr" + File.separator + "tl1necommon" + File.separator
                            + FUNCTION_DESCRIPTION_FILE;
                    }
                }
            } else {
                filePath = getDevFilePath(domain, FUNCTION_DESCRIPTION_FILE);
            }
            subfunc = getSubFuncFromFile(bundlename, filePath, sfid);
        }
        return subfunc;

    }

    private static SubFunc getSubFuncAdpater(int neType, String domain, String bundlename, String hostVersion, int sfid) {
        if (hostVersion == null || hostVersion.equals("")) {
            return null;
        }
        // get parent since version
        List<String> pVerList = TEVersionRelationBean.getInstance().getParentVersion(neType, hostVersion);
        SubFunc subfunc = null;
        String filePath = "";
        if (pVerList == null || pVerList.isEmpty()) {
            filePath = getDevNeFilePath(neType, domain, hostVersion, FUNCTION_DESCRIPTION_FILE);
            subfunc = getSubFuncFromFile(bundlename, filePath, sfid);
        } else {
            int len = pVerList.size();
            for (int i = 0; i < len; i++) {
                // all file in the interface path
                filePath = getDevDomainFilePath(domain, pVerList.get(i), FUNCTION_DESCRIPTION_FILE);
                subfunc = getSubFuncFromFile(bundlename, filePath, sfid);
                if (subfunc != null) {
                    break;
                }
            }
        }
        // not find, get the parent version
        if (subfunc == null) {
            String version = TEVersionRelationBean.getInstance().gerParentVersion(neType, hostVersion);
            // The chain ends when there is no parent or the parent is the same version, so one
            // version is never looked up twice in a row.
            if (version == null || version.equals(hostVersion)) {
                return subfunc;
            }
            subfunc = getSubFuncAdpater(neType, domain, bundlename, version, sfid);
        }
        return subfunc;
    }

    private static SubFunc getSubFuncFromFile(String bundlename, String fileName, int sfid) {

        // Existence is checked in the bundle before parsing, so a missing file yields null without
        // a parse attempt or a log entry.
        File file = TEResourceManager.getFileByName(bundlename, fileName);
        SubFunc subFunc = null;
        if (null != file && file.exists()) {
            Functions functions;
            try {
                functions = parseFuncDesFile(bundlename, fileName);
                // A parse that returns null makes this call throw; the handler logs it and the
                // result stays null.
                subFunc = functions.getSubFunc(sfid);
            } catch (Exception e) {
                log.info("parseFuncDesFile fail!", e);
            }
        }
        return subFunc;

    }

    private static Operation getOperationFromFile(String bundlename, String fileName, String cmdName, int cmdID) {

        File file = TEResourceManager.getFileByName(bundlename, fileName);
        Operation oper = null;
        if (null != file && file.exists()) {
            Definitions def;
            try {
                def = parseQxDesFile(bundlename, fileName);
                // A non-empty name takes precedence, and the id is used only when the name is null
                // or empty.
                if (cmdName != null && !cmdName.equals("")) {
                    oper = def.getOperation(cmdName);
                } else {
                    oper = def.getOperation(cmdID);
                }
            } catch (Exception e) {
                log.info("parseQxDesFile fail!", e);
            }
        }
        return oper;

    }

    /**
     * 根据TL1指令名称获取TL1操作
     * 
     * @param neid 网元ID
     * @param cmdName 指令名称
     * @return TL1操作对象
     */
    public static TL1Operation getTL1Operation(int neid, String cmdName) {
        TL1Operation oper = null;
        int neType = 0;
        String hostVersion = ""; // Current device version number
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            neType = ne.getNEType();
            hostVersion = ne.getHostVersion();
        } catch (Exception e) {
            log.error("Get devPkgVersion Fail!", e);
            return null;
        }
        // The starting path is chosen from type and version; the recursive overload then walks
        // inherited versions from there.
        String path = TEGetFilePath.getFilePath(neType, hostVersion, TL1_DESCRIPTION_FILE);
        oper = getTL1Operation(neid, path, cmdName);
        return oper;
    }

    /*
     * 递归获取TL1操作
     */
    public static TL1Operation getTL1Operation(int neid, String filePath, String cmdName) {
        TL1Operation oper = null;
        // A null path ends the recursion.
        if (null == filePath) {
            return null;
        }
        // A negative neid yields type 0 and so the bundle name for type 0.
        int neType = getNeType(neid);
        String bundlename = TEGetFilePath.getNEBundleName(neType);
        try {
            TL1Definitions def = parseTL1DesFile(bundlename, filePath);
            if (null != def) {
                oper = def.getTL1Operation(cmdName);
            }
            if (null == oper) {
                // 若没查询到，则根据网元版本再次检索
                String nowVersion = getNeVersion(neid, filePath);
                if (null != nowVersion) {
                    // The inherited file for that version is tried next; recursion stops when
                    // there is none or it points back to the current path.
                    String path = TEGetFilePath.getInheritedFilePath(neType, nowVersion, TL1_DESCRIPTION_FILE);
                    if (null != path && !filePath.equals(path)) {
                        oper = getTL1Operation(neid, path, cmdName);
                    }
                }
            }
        } catch (Exception e) {
            log.info("", e);
        }
        return oper;

    }

    /**
     * 获取文件中第一个PortType的全部指令
     * 
     * @param filePath 文件路径
     * @return Operation数组
     */
    public static Operation[] getOperations(String filePath) {
        try {
            Definitions def = parseQxDesFile(null, filePath);
            if (null != def) {
                // Only the first port type is read; a file with none throws, which the handler
                // turns into an empty array like any other failure.
                return def.getPortType(0).getOperation();
            }
        } catch (Exception e) {
            log.info("", e);
        }
        return new Operation[0];
    }

    /**
     * Parse the default qxdescrib.xml
     */
    public static Definitions parseQxDesFile() throws FileNotFoundException, ValidationException, MarshalException {

        return parseQxDesFile(null, QX_DESCRIPTION_FILE);
    }

    /**
     * Parse the qxdescrib.xml files of the NE
     */
    public static Definitions parseQxDesFile(int neid) throws FileNotFoundException, ValidationException,
        MarshalException {

        // Parse multi-version device qxdescrib file
        List<String[]> fileList = TEGetFilePath.getQXandFuncFilePath(neid, QX_DESCRIPTION_FILE);

        // Same merge scheme as parseFuncDesFile(int): entry 0 gives the base, and later entries
        // add their port types to it.
        String bundlename = fileList.get(0)[0];

        String path = fileList.get(0)[1];

        // The base is a new Definitions built by getDefinitions, so adding port types below does
        // not change the cached tree.
        Definitions definitions = parseQxDesFile(bundlename, path);

        Definitions defin = null;

        int m = fileList.size();

        for (int i = 1; i < m; i++) {
            bundlename = fileList.get(i)[0];

            path = fileList.get(i)[1];

            defin = parseQxDesFile(bundlename, path);

            if (null == defin) {
                continue;
            }

            int len = defin.getPortType().length;

            for (int j = 0; j < len; j++) {
                definitions.addPortType(defin.getPortType(j));
            }
        }

        return definitions;
    }

    /**
     * Parse a qx description file, returning a copy of the cached object
     */
    public static Definitions parseQxDesFile(String bundlename, String filePath) throws FileNotFoundException,
        ValidationException, MarshalException {
        BufferedReader reader = null;
        Definitions definitions = null;
        synchronized (qxDesObjectMap) {
            // A hit returns a fresh wrapper over the cached port types rather than the cached
            // object.
            if (qxDesObjectMap.containsKey(filePath)) {
                try {
                    definitions = (Definitions) qxDesObjectMap.get(filePath);
                } catch (Exception ex) {
                    log.error("qxDesObjectMap get fail!", ex);
                }
                if (null != definitions) {
                    definitions = getDefinitions(definitions);
                }
                return definitions;
            }
        }
        try {
            InputStream in = getDesFile(bundlename, filePath);
            // A missing resource is logged with the resource root and yields null, and nothing is
            // cached.
            if (in == null) {
                log.info("The file path :" + TEResourceManager.getPath() + File.separator + filePath
                    + " does not exist");
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            log.info("The file path is :" + TEResourceManager.getPath() + File.separator + filePath);
            definitions = Definitions.unmarshal(reader);
            reader.close();
            synchronized (qxDesObjectMap) {
                qxDesObjectMap.put(filePath, definitions);
            }
        } catch (UnsupportedEncodingException e) {
            log.error("UnSupport encoding error：", e);
            return null;
        } catch (IOException ex) {
            log.error("Parse qx description file fail!", ex);
            return null;
        } catch (Exception ex) {
            log.error("Parse qx description file fail!", ex);
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (Exception e) {
                    log.info("", e);
                }
            }
        }
        if (null != definitions) {
            definitions = getDefinitions(definitions);
        }
        return definitions;
    }

    private static final Definitions getDefinitions(Definitions definitions) {
        // Adds the cached PortType objects one by one to a new Definitions; the port types
        // themselves are shared, and only port types are carried over.
        Definitions tmp = new Definitions();
        PortType[] portType = definitions.getPortType();
        int len = portType.length;
        for (int i = 0; i < len; i++) {
            tmp.addPortType(portType[i]);
        }
        return tmp;
    }

    private static String getNeVersion(int neid, String filePath) {
        // 5.20.20.1
        String regEx = "5[.]\\d+[.]\\d+[.]\\d+";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(filePath);
        boolean hasVersion = matcher.find();
        if (hasVersion) {
            // Group 0 is the whole match, with no surrounding path text.
            return matcher.group(0);
        }
        return null;
    }

    private static String convertNeVersion(String neVersion) {
        // Single-digit parts after the first get a leading zero, e.g. 5.0.0.1 -> 5.00.00.01
        if (null == neVersion || "".equals(neVersion)) {
            return "";
        }
        String[] tmpArray = neVersion.split("\\.");
        StringBuffer neVersionStr = new StringBuffer();
        // Trace for 5.10.2: 5 is the first part and kept, 10 is not below 10 and stays, 2 becomes
        // 02, giving 5.10.02; a later part written 007 becomes 07, and negative parts stay as
        // written.
        for (int i = 0; i < tmpArray.length; i++) {
            String indexStr = tmpArray[i];
            int tmpValue = Integer.parseInt(indexStr);
            if (0 != i) {
                if (tmpValue >= 0 && tmpValue < 10) {
                    indexStr = "0" + tmpValue;
                }
            }
            neVersionStr.append(indexStr);
            if (i != tmpArray.length - 1) {
                neVersionStr.append('.');
            }
        }
        return neVersionStr.toString();
    }

    private static int getNeType(int neid) {
        int neType = 0;
        // Negative ids skip the NE lookup and give type 0.
        if (neid >= 0) {
            neType = TENEListMgr.getInstance().getNE(neid).getNEType();
        }
        return neType;
    }

    private static String getDevNeFilePath(int neType, String domain, String version, String fileName) {
        // The path uses the mapped device type, e.g. domain d, mapped type 42 and version v give
        // nemgr/device/d/ne_42/v/file; tl1ngwdm files sit under nemgr directly rather than
        // nemgr/device.
        int devType = TEGetNEDomainVersion.getInstance().getNeType(neType);
        String filePath = "";
        if (domain.equals("tl1ngwdm")) {
            filePath = "nemgr" + File.separator + domain + File.separator + "ne_" + devType + File.separator + version
                + File.separator + fileName;
        } else {
            filePath = DESCRIPTION_FILE_PATH + domain + File.separator + "ne_" + devType + File.separator + version
                + File.separator + fileName;
        }
        return filePath;
    }

    private static String getDevDomainFilePath(String domain, String version, String filename) {
        // Domain d and version v give nemgr/device/d/v/filename, joined with the platform
        // separator.
        return DESCRIPTION_FILE_PATH + domain + File.separator + version + File.separator + filename;
    }

    private static String getDevFilePath(String domain, String filename) {
        // Base file of a domain, with no version or NE-type segment.
        return DESCRIPTION_FILE_PATH + domain + File.separator + filename;
    }

}
