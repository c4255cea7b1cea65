/*
 * Builds a device panel's XML configuration files for one device type and version, and copies its
 * panel images. parseConfigFile collects the matching config nodes from the frame, board, card,
 * port and unknown-entity XML files through generalSegment. generalXML wraps each frame file's
 * nodes, together with the shared board, card, port and unknown segments, in a root element, and
 * processFile writes each result twice: under the configuration root and under a dynamic copy of
 * that path. The deviceType and deviceVersion fields carry the current type and version from
 * parseConfigFile to processFile, so they must be set before generalXML runs. copyImageFile uses
 * its own parameters, not those fields.
 */
package com.huawei.vmf.adapter.panel.parser;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.util.CopyFiles;
import com.huawei.vmf.adapter.panel.util.FileUtil;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.FileCopyUtils;
import org.springframework.util.FileSystemUtils;

public class ParserEngineImpl implements ParserEngine
{

    private final static Logger logger = LoggerFactory.getLogger(ParserEngineImpl.class);

    /**
     * Property used to disable the loading of external general entities defined by the devicepanel configuration file.
     */
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";

    /**
     * This attribute can be used to disable the loading of external parameter entities.
     */
    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";

    /**
     * Attribute for disabling doctype declaration.
     */
    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";

    /**
     * Replaces the first "server" in a path to form the dynamic copy path. Example:
     * /a/server/panelconfigfile becomes /a/server/etc/oss_cfg/panelconfigfile, and the '/' in this
     * constant is then turned into the platform separator. A path without "server" stays
     * unchanged, so both copies go to the same place.
     */
    private static final String PARTIAL_DYNAMIC_DIR_PATH = "server/etc/oss_cfg";

    /**
     * device type
     */
    private String deviceType;

    /**
     * device version
     */
    private String deviceVersion;

    /**
     * Writes one output file per frame file. The board, card, port and unknown segments are the
     * same for every frame file and follow its own config nodes in that fixed order.
     */
    private void generalXML(Map<String, String> frameSegment, String boardSeg, String cardSeg, String portSeg,
        String unknownSeg)
    {

        for (Map.Entry<String, String> set : frameSegment.entrySet())

        {
            StringBuilder buffer = new StringBuilder(100);
            // The output name is the frame file name up to its first dot; for example,
            // frame_x.v2.xml gives frame_x. A name without a dot makes substring throw
            // StringIndexOutOfBoundsException. Names that share the part before the first dot
            // write the same output file, and map iteration order decides which content remains.
            String fileName = set.getKey().substring(0, set.getKey().indexOf("."));
            String value = set.getValue();
            buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<root>\n");
            buffer.append(value);
            buffer.append(boardSeg);
            buffer.append(cardSeg);
            buffer.append(portSeg);
            buffer.append(unknownSeg);
            buffer.append("\n</root>");

            processFile(buffer.toString(), fileName);
        }
    }

    /**
     * Generates a devicePanel configuration file.
     * @param xml
     *            File content
     * @param fileName
     *            File name.
     */
    private void processFile(String xml, String fileName)
    {
        // A null xml writes nothing; generalXML always passes a non-null string.
        if (xml == null)
        {
            return;
        }
        // The directory is root/panelconfigfile/device/<type>/<version>, built from the fields set
        // by parseConfigFile or the setters.
        String dirPath = FileUtil.getConfigFileRootPath() + ParserConstants.CONFIGFILEPATH + File.separator
            + deviceType + File.separator + deviceVersion;
        File file = FileGenerator.generate(dirPath);

        String dynamicDirPath = dirPath.replaceFirst("server", PARTIAL_DYNAMIC_DIR_PATH)
            .replace('/', File.separatorChar);
        File dynamicFile = FileGenerator.generate(dynamicDirPath);

        FileOutputStream writer = null;
        BufferedOutputStream bw = null;
        FileOutputStream writerDynamic = null;
        BufferedOutputStream bwDynamic = null;

        String configfilePath = null;

        try
        {
            // Creates both directory trees when either is missing. mkdirs returns false for a tree
            // that already exists, so only a failure of both is logged.
            if (!file.exists() || !dynamicFile.exists())
            {
                boolean ret = file.mkdirs();
                boolean dynamicRet = dynamicFile.mkdirs();
                if (!ret && !dynamicRet)
                {
                    logger.info("make dir [{}] failed, return code = {}.", CommonUtil.getRelativePath(dirPath), ret);
                }
            }

            configfilePath = dirPath + File.separator + fileName + ".xml";
            String dynamicConfigfilePath = dynamicDirPath + File.separator + fileName + ".xml";

            file = FileGenerator.generate(configfilePath);
            dynamicFile = FileGenerator.generate(dynamicConfigfilePath);

            // createNewFile returns false for an existing file; that is only logged, because the
            // FileOutputStream below truncates and overwrites it anyway.
            boolean ret = file.createNewFile();
            boolean dynamicRet = dynamicFile.createNewFile();

            if (!ret && !dynamicRet)
            {
                logger.info("file [{}] already exists.", CommonUtil.getRelativePath(configfilePath));
            }

            // The static copy is written first; if it throws a checked exception, the dynamic copy
            // is skipped as well.
            writer = new FileOutputStream(file);
            bw = new BufferedOutputStream(writer);
            bw.write(xml.getBytes(StandardCharsets.UTF_8));
            bw.flush();
            writerDynamic = new FileOutputStream(dynamicFile);
            bwDynamic = new BufferedOutputStream(writerDynamic);
            bwDynamic.write(xml.getBytes(StandardCharsets.UTF_8));
            bwDynamic.flush();
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions reach the caller. Checked exceptions such as IOException are only
            // logged, so generalXML goes on with the next frame file and no failure is reported.
            throw e;
        }
        catch (Exception e)
        {
            logger.error("failed to write file [{}].", CommonUtil.getRelativePath(configfilePath));
        }
        finally
        {
            // Each stream is closed in its own try, so one close failure does not skip the others.
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (Exception e)
                {
                    logger.error("close load properties failed. filePath=" + fileName, e);
                }
            }

            if (bw != null)
            {
                try
                {
                    bw.close();
                }
                catch (Exception e)
                {
                    logger.error("close load properties failed. filePath=" + fileName, e);
                }
            }
            if (writerDynamic != null)
            {
                try
                {
                    writerDynamic.close();
                }
                catch (Exception e)
                {
                    logger.error("close load properties failed. filePath=" + fileName, e);
                }
            }

            if (bwDynamic != null)
            {
                try
                {
                    bwDynamic.close();
                }
                catch (Exception e)
                {
                    logger.error("close load properties failed. filePath=" + fileName, e);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseConfigFile(String filePath, String deviceType, String deviceVersion)
        throws PanelException
    {
        logger.info("begin to parser.");
        // Stored first because processFile builds its output directory from these fields.
        this.deviceType = deviceType;
        this.deviceVersion = deviceVersion;
        String path = filePath + ParserConstants.FRAMEFILE;
        Map<String, String> frameSegment = getFrameSegLst(path, "/frame/config");

        // Frame files may use either a "frame" or a "root" top element; the results of both
        // lookups are joined per file name, so an empty result keeps the other lookup's content.
        getFrameSegLst(path, "/root/config").forEach((name, seg) -> frameSegment.merge(name, seg, String::concat));
        path = filePath + ParserConstants.BOARDFILE;
        // Board and card files may use either a board or card root or a bare config root. Both
        // XPath results are appended; since a document has one root element, a file matches at
        // most one of them.
        String boardSeg = getBoardSeg(path, "/board/config");

        boardSeg += getBoardSeg(path, "/config");
        path = filePath + ParserConstants.CARDFILE;
        String cardSeg = getBoardSeg(path, "/card/config");

        cardSeg += getBoardSeg(path, "/config");

        // The port configuration file is copied from an independent "port" directory.
        path = FileUtil.getConfigFileRootPath() + ParserConstants.PORTFILEPATH;
        // A missing port file gives an empty segment, and generation still goes on.
        String portSet = generalSegment(path, "/port/config");

        // Add a profile that contains empty board and devicepanel information.
        String unknowentityPath = VmfCommonContants.CBB_APP_PATH + File.separator + "conf" + File.separator
            + "devicepanel" + File.separator + "unknowentity" + File.separator + "unknowentity.xml";

        // Unknowentity.xml file
        String unknownSeg = generalSegment(unknowentityPath, "/unknowentity/config");

        // Board, card, port and unknown segments are shared by every output file.
        generalXML(frameSegment, boardSeg, cardSeg, portSet, unknownSeg);

        // The JSE chassis version file is copied into the type/version directory under the
        // configuration root and into its dynamic counterpart.
        String srcDir = filePath + ParserConstants.JSEFILE;
        String destJseFile = ParserConstants.CONFIGFILEPATH + File.separator + deviceType + File.separator
            + deviceVersion + ParserConstants.JSEFILE;
        String destDir = FileUtil.getConfigFileRootPath() + destJseFile;
        File srcFile = FileGenerator.generate(srcDir);
        File destFile = FileGenerator.generate(destDir);

        File dynamicFile = FileGenerator.generate(destDir.replaceFirst("server",
            PARTIAL_DYNAMIC_DIR_PATH).replace('/', File.separatorChar));
        // An existing static destination is deleted before copying, even when the source is
        // missing, which leaves that destination without a JSE file. The result only feeds the log
        // message.
        boolean deleteSuccess = !destFile.exists() || destFile.delete();
        try
        {
            // A missing source is skipped silently. Only an IOException from copying is logged,
            // and a failure on the first copy skips the dynamic one.
            if (srcFile.isDirectory() || srcFile.isFile())
            {
                FileSystemUtils.copyRecursively(srcFile, destFile);
                FileSystemUtils.copyRecursively(srcFile, dynamicFile);
                logger.info("file [{}] copy {}.", destJseFile, deleteSuccess);
            }
        }
        catch (IOException e)
        {
            logger.error("Copy file error, file = {}.", destJseFile);
        }
    }

    /**
     * Gets board or card configurations.
     * 
     * @param path
     *            board or card configuration file.
     * @param key
     *            XML node keywords
     * @return content of the board or card configuration file
     */
    private String getBoardSeg(String path, String key)
    {

        // path names a directory, and each file in it contributes its matching nodes. listFiles
        // returns null when path is a plain file, so that case, like a missing path, yields an
        // empty string. Segment order follows the directory listing, which the file system
        // decides.
        File file = FileGenerator.generate(path);
        StringBuilder segment = new StringBuilder();

        if (!file.exists())
        {
            logger.debug("board config file dir not exist, path = {}.", CommonUtil.getRelativePath(path));
            return "";
        }
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                String seg = generalSegment(f.getPath(), key);

                segment.append(seg);
            }
        }
        return segment.toString();
    }

    /**
     * Gets the content about the file or host.
     * 
     * @param path
     *            file path
     * @param key
     *            key text
     * @return Map<String, String>
     */

    private Map<String, String> getFrameSegLst(String path, String key)
    {
        // Keys keep the extension, such as frame_a.xml; generalXML strips it. A file with no
        // matching nodes still gets an entry with an empty value, so it yields an output file
        // holding only the shared segments.
        File file = FileGenerator.generate(path);
        Map<String, String> segs = new HashMap<String, String>();

        if (!file.exists())
        {
            logger.debug("frame config file dir not exist, dir path = {}.", CommonUtil.getRelativePath(path));
            return segs;
        }
        File[] files = file.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                String fileName = f.getName();
                String segment = generalSegment(f.getPath(), key);

                segs.put(fileName, segment);
            }
        }
        return segs;
    }

    /**
     * Obtains framework information.
     * 
     * @param filePath
     *            filePath
     * @param key
     *            key
     * @return String
     */
    private String generalSegment(String filePath, String key)
    {
        File file = FileGenerator.generate(filePath);
        StringBuilder buffer = new StringBuilder();

        if (!file.exists())
        {
            logger.error("file path is not exist. fileName : {}", CommonUtil.getRelativePath(filePath));
            return "";
        }

        try
        {
            // These features turn off external general and parameter entities and reject any
            // DOCTYPE declaration, so documents carrying one fail to parse. A setFeature error
            // lands in the outer catch and gives an empty result.
            SAXReader reader = new SAXReader();
            reader.setEncoding("utf-8");
            reader.setFeature(SAX_FEATURE_1, false);
            reader.setFeature(SAX_FEATURE_2, false);
            reader.setFeature(SAX_FEATURE_3, true);
            FileInputStream inputStream = null;
            InputStreamReader readerInput = null;
            Document doc;
            try
            {
                // On a DocumentException, the file is read again through a UTF-8 reader. A second
                // failure propagates to the outer catch, which logs it at info level and returns
                // the buffer, still empty at that point.
                doc = reader.read(file);
            }
            catch (DocumentException ex)
            {
                logger.error("reader.read(file) failed, filepath=" + CommonUtil.getRelativePath(filePath) + ", key is"
                    + key, ex);
                inputStream = new FileInputStream(file);
                readerInput = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                doc = reader.read(readerInput);
            }
            finally
            {
                try 
                {
                    if (null != readerInput)
                    {
                        readerInput.close();
                    }
                    if (null != inputStream)
                    {
                        inputStream.close();
                    }
                }
                catch (IOException e1) 
                {
                    logger.error("close fis failed. ", e1);
                }  
               
            }
            if (null == doc)
            {
                return "";
            }
            // key is an absolute XPath; for example, /frame/config selects every config child of a
            // frame root element. Each selected node is appended as serialized XML.
            List<Node> nodes = doc.selectNodes(key);

            if (null != nodes)
            {
                for (Node n : nodes)
                {
                    buffer.append(n.asXML());
                }
            }
        }
        catch (Exception ex)
        {
            logger.info("get segmet failed, filepath=" + CommonUtil.getRelativePath(filePath) + ", key is" + key, ex);
        }
        return buffer.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copyImageFile(String deviceType, String deviceVersion)
        throws PanelException
    {
        // Before device images are added, the shared common_image directory is mirrored to the
        // dynamic directory, but only if that copy does not exist yet, so the images copied below
        // are not part of it.
        String nmsImagePath = VmfCommonContants.APP_PATH + File.separator + "conf"
            + File.separator + "devicepanel" + File.separator + "config_files" + File.separator + "common_image";

        copyImagesToDynamicDir(nmsImagePath);

        // Device images sit under the plug-and-play directory at <type>/<version>/panel/image. A
        // missing or empty directory ends the method after the common copy.
        String pnpImagePath = PnpConstants.PNP_DIR + File.separator + deviceType + File.separator
            + deviceVersion + File.separator + "panel" + File.separator + "image";

        File pnpImageFile = FileGenerator.generate(pnpImagePath);
        if (!pnpImageFile.exists())
        {
            logger.debug("pnpp image [{}] files not exists.", CommonUtil.getRelativePath(pnpImagePath));
            return;
        }
        File[] pnpImageFiles = pnpImageFile.listFiles();
        if (ArrayUtils.isEmpty(pnpImageFiles))
        {
            return;
        }
        String destImageFilePath = null;
        String sourceFilePath = null;
        try
        {
            for (File file : pnpImageFiles)
            {
                String imageName = file.getName();

                destImageFilePath = nmsImagePath + File.separator + imageName;
                sourceFilePath = pnpImagePath + File.separator + imageName;
                File destFile = FileGenerator.generate(destImageFilePath);

                // An image already present in common_image is never overwritten, so the first file
                // copied for a name stays.
                if (!destFile.exists())
                {
                    File sourceFile = FileGenerator.generate(sourceFilePath);
                    destFile = FileGenerator.generate(destImageFilePath);

                    FileCopyUtils.copy(sourceFile, destFile);
                }
            }
        }
        catch (IOException e)
        {
            // An IOException stops the loop, so later images are not copied; the log names the
            // file that was being copied.
            logger.info("copy File, nmsImagePath = {}, pnpImagePath = {}.",
                CommonUtil.getRelativePath(destImageFilePath),
                CommonUtil.getRelativePath(sourceFilePath));
        }
    }

    /**
     * Determines whether the image name is one of the 8090 SRU slot images.
     * 
     * @param imageName
     *            image filename
     * @return bool
     */
    boolean bContainSlot8090SRU(String imageName)
    {
        // Matches by substring, so a name with text around one of the four gif names also returns
        // true; null returns false.
        boolean b = false;
        if (null == imageName)
        {
            return b;
        }
        if (imageName.contains("slot_8090_SRU_normal.gif")
            || imageName.contains("slot_8090_SRU_fault.gif")
            || imageName.contains("slot_8090_SRU_offline.gif")
            || imageName.contains("slot_8090_SRU_unknown.gif"))
        {
            b = true;
        }
        return b;
    }

    /**
     * Copies the image directory to the dynamic configuration directory if it is not there yet.
     * 
     * @param srcDirectory
     *            image directory
     */
    private void copyImagesToDynamicDir(String srcDirectory)
    {
        // Copies only when the source exists and the destination does not. An existing destination
        // is left as it is, so later source changes are not mirrored.
        String dst = srcDirectory.replaceFirst("server", PARTIAL_DYNAMIC_DIR_PATH)
            .replace('/', File.separatorChar);

        File srcDir = FileGenerator.generate(srcDirectory);
        File dstDir = FileGenerator.generate(dst);

        if (srcDir.exists() && !dstDir.exists())
        {
            CopyFiles.copy(srcDir, dstDir);
        }
        else
        {
            return;
        }
    }

    /**
     * The getters and setters expose the type and version read by processFile; parseConfigFile
     * overwrites them on each call.
     */
    public String getDeviceType()
    {
        return deviceType;
    }

    public String getDeviceVersion()
    {
        return deviceVersion;
    }

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion)
    {
        this.deviceVersion = deviceVersion;
    }
}
