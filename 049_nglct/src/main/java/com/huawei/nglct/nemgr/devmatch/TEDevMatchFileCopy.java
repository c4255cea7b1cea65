/*
 * Copies the device-match files listed in devmatch.xml out of the pnp jar package into the network
 * manager's emau configuration directory, then tells another process which files were copied.
 * copyFilesForNM reads the list through getDevMatchConfFileList, copies each entry with
 * copySingleFileForNM, and collects the relative path of each copy that succeeded. If at least one
 * copy succeeded, it sends one QAsnEmauChgNotify event with those paths. Each list entry joins its
 * path segments with ']]', and the segments become subdirectories under both the source base and
 * the destination. A failed entry is logged and skipped, so the event lists only files that were
 * copied.
 */
package com.huawei.nglct.nemgr.devmatch;

import com.huawei.core.util.common.JarPackage;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.network.qasn.asn1invnentorydefinition.QAsnEmauChgNotify;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.nglct.bundleactivator.OtnCoreBundleJarPackage;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEDevMatchFileCopy {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDevMatchFileCopy.class);

    /**
     * Resolved against TEResourceManager.getPath() to find the XML that lists the files to copy.
     */
    private static final String DEVMATCH_PATH = "conf" + File.separator + "devmatch.xml";

    /**
     * Appended to the part of the source's canonical path that comes before the first 'nemgr',
     * forming the destination root.
     */
    private static final String NM_DEST_PATH = "etc" + File.separator + "oss_cfg" + File.separator + "emau";

    /**
     * Resource path prefix inside the pnp jar package; it ends with a separator so a path segment
     * can follow it directly.
     */
    private static final String PNP_BASE = "core" + File.separator + "conf" + File.separator
        + "devmatch" + File.separator;

    private static final int QEVENT_EMAUCHGNOFITY = 0xB00C50;

    /**
     * Destination process id for the change event sent by copyFilesForNM.
     */
    public static final TEProcID CROSSDOMAIN_PROCID = new TEProcID((char)4039, (char)0);

    private TEDevMatchFileCopy() {
    }

    public static void copyFilesForNM() {
        List<String> fileList = getDevMatchConfFileList();
        QAsnEmauChgNotify ntf = new QAsnEmauChgNotify();
        QAsnStrList strList = new QAsnStrList();
        // Returns without sending anything when devmatch.xml could not be read (null) or lists no
        // file paths.
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        for (String filePath : fileList) {
            String tmpPath = copySingleFileForNM(filePath);
            if (tmpPath != null){
                // Stores the relative path as bytes in the platform default charset, because
                // getBytes() is called without a charset.
                strList.add(tmpPath.getBytes ());
            }
        }
        // Only one event is sent for the whole batch, and only when at least one file was copied;
        // if every copy failed, nothing is sent.
        if (!strList.isEmpty()) {
            ntf.chgFileList = strList;
            TEASN1CommMgr.sendEvent(ntf, CROSSDOMAIN_PROCID, QEVENT_EMAUCHGNOFITY);
        }
    }

    private static String copySingleFileForNM(String filePath) {
        List<String> parentDir = new ArrayList<String>();
        StringBuffer rtnBuf = new StringBuffer();
        StringBuffer sb = new StringBuffer();
        sb.append(PNP_BASE);
        String fileName = "";
        // Splits the entry on ']]'. For example, 'a]]b]]x.xml' gives parts a, b and x.xml: sb
        // becomes PNP_BASE + 'a/b/x.xml', rtnBuf 'a/b/x.xml', parentDir [a, b] and fileName
        // 'x.xml'. An entry with no ']]' is a bare file name with no parent directories.
        String[] parts = filePath.split("]]");
        int len = parts.length;
        for (int s = 0; s < len; s++) {
            sb.append(parts[s]);
            rtnBuf.append(parts[s]);
            if (s != len - 1) {
                parentDir.add(parts[s]);
                sb.append(File.separator);
                rtnBuf.append(File.separator);
            } else {
                fileName = parts[s];
            }
        }
        // The source file is read from the pnp jar package, looked up by symbolic name; without
        // that package nothing can be copied, so null is returned and the caller skips this entry.
        JarPackage pnpJarPackage = TEJarPackageManager.getInstance().getJarPackage("com.huawei.weblct.pnp");
        if (null == pnpJarPackage) {
            LOGGER.error("Bundel is null.Can not find devMatch fileName:" + filePath);
            return null;
        }
        URL url = pnpJarPackage.getResource(sb.toString());
        if (null == url) {
            LOGGER.error("Can not find devMatch fileName:" + filePath);
            return null;
        }
        try {
            // The resource URL is turned into a URI string and then into a File; the canonical
            // form of this path later locates the destination root.
            File srcFile = new File(url.toURI().toString());
            String absoluteDestPath = getAbsoluteDestPath(srcFile);
            if (absoluteDestPath == null) {
                return null;
            }
            File dir = new File(absoluteDestPath);
            // The destination root must already exist as a directory; only the subdirectories
            // below it are created.
            if (!dir.isDirectory()) {
                return null;
            }
            StringBuffer buf = new StringBuffer();
            buf.append(absoluteDestPath);
            // Walks the parent segments in order and creates each level with mkdir, one level at a
            // time. After the loop, dir is the deepest subdirectory, or the root itself if the
            // entry had no parents.
            for (String parent : parentDir) {
                dir = FileUtils.getFile(buf.append(File.separator).append(parent).toString());
                if (!dir.exists()) {
                    dir.mkdir();
                }
            }
            FileUtil.copy(srcFile,
                    FileUtils.getFile(dir.getCanonicalFile() + File.separator + fileName));
        } catch (IOException e) {
            LOGGER.error("Can not get devMatch File URL , fileName:" + filePath);
            return null;
        } catch (VMFException | URISyntaxException e) {
            LOGGER.error("FileUtil.copy VMFException!", e);
            return null;
        }
        // On success, returns the separator-joined relative path, not the absolute destination
        // path.
        return rtnBuf.toString();
    }

    private static String getAbsoluteDestPath(File srcFile) {
        String path = null;
        try {
            path = srcFile.getCanonicalPath();
        } catch (IOException e) {
            LOGGER.error("GetCanonicalPath Error, fileName:" + srcFile.getName());
            return null;
        }
        if (path == null) {
            return null;
        }
        // Keeps the text before the first 'nemgr' in the canonical source path and appends
        // NM_DEST_PATH. For example, '/opt/x/nemgr/core/a.xml' gives '/opt/x/etc/oss_cfg/emau'
        // where the separator is '/'. If 'nemgr' is absent, the suffix is appended to the whole
        // path.
        return path.split("nemgr")[0] + NM_DEST_PATH;
    }

    /**
     * Collects the 'path' attribute of each 'file' child of each 'matchesfile' element, in
     * document order. Returns null if the document cannot be read, and an empty list if no such
     * elements exist.
     */
    private static List<String> getDevMatchConfFileList() {
        String filePath = TEResourceManager.getPath() + File.separator + DEVMATCH_PATH;
        Document doc = getXMLDoc(filePath);
        if (doc == null) {
            return null;
        }
        NodeList nodeList = doc.getElementsByTagName("matchesfile");
        if (nodeList == null) {
            return null;
        }
        List<String> result = new ArrayList<String>();

        int len = nodeList.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nodeList.item(i);
            // Only direct 'file' children are read, not deeper descendants; a 'file' element
            // without a 'path' attribute adds nothing.
            if ("matchesfile".equals(node.getNodeName())) {
                NodeList childList = node.getChildNodes();
                if (childList != null) {
                    int ilen = childList.getLength();
                    for (int j = 0; j < ilen; j++) {
                        Node child = childList.item(j);
                        if ("file".equals(child.getNodeName())) {
                            NamedNodeMap attrs = child.getAttributes();
                            int slen = attrs.getLength();
                            for (int s = 0; s < slen; s++) {
                                Node attr = attrs.item(s);
                                if ("path".equals(attr.getNodeName())) {
                                    result.add(attr.getNodeValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Any exception from the package lookup or the parse is logged and turned into null, which
     * makes the whole copy a no-op.
     */
    private static Document getXMLDoc(String path) {
        try {
            JarPackage jarPackage = TEJarPackageManager.getInstance()
                .getJarPackage(OtnCoreBundleJarPackage.class);
            return TEParseXMLFile.parseFile(jarPackage, path);
        } catch (Exception e) {
            LOGGER.error("TEDevMatchFileCopy.getXMLDoc() fail!", e);
            return null;
        }
    }
}
