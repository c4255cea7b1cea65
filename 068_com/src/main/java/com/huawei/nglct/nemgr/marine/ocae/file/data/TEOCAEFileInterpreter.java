/*
 * Loads an OCAE trace file and turns it into string form. It checks that the path is an existing
 * .nsd or .ssd file, reads the whole file under a per-file lock, and parses the head block at
 * offset 0. It then parses the parameters block directly after it, using the head's wave and
 * per-wave counts. The parsed blocks are gathered in a TEOCAETraceInfo, which does the final
 * conversion. Block interpreters come from a static map keyed by block ID and filled once when the
 * class loads. Every failure is logged and returns null instead of throwing.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.TEOCAEFileDataMgr;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 文件逐块解析
 */
public class TEOCAEFileInterpreter
{
    /**
     * Maps each block ID to its interpreter; only the head and parameter-data IDs are registered.
     */
    private static Map<String, TEOCAEBlockInterpreter> ocaeInterpreterMap = null;

    private static Logger log = TELogFactory.getNormalLogger();

    private static TEOCAETraceInfo traceInfo = null;

    /**
     * Suffixes are compared case-insensitively, so ".NSD" is accepted too.
     */
    final static String  FILETYPE_NSD         = "nsd";

    final static String  FILETYPE_SSD         = "ssd";

    //初始化块解析器
    static
    {
        log.info("MARINE ---- BEGIN to init interpreter!");
        initInterpreterMap();
        log.info("MARINE ---- END to init interpreter!");
    }

    /**
     * This method loads interpret the content of given fileName.
     * 
     * @param absFileName String
     * @return TEOCAETraceInfo the interpreted blocks, or null on failure
     */
    public static TEOCAETraceInfo loadFileContent0(String absFileName, int logicNEID)
            throws Exception
    {
        //原始文件二进制内容
        byte[] fileContent = getFileBytesContent(absFileName);
        // Null means the file was empty or could not be read.
        if (null == fileContent)
        {
            log.info("MARINE ---- failed to get file byte content.");
            return null;
        }

        return loadFileContent0(fileContent, logicNEID);
    }

    private static TEOCAETraceInfo loadFileContent0(byte[] fileContent,
            int logicNEID) {

        TEOCAETraceInfo fileInfo = new TEOCAETraceInfo();

        int byteIndex = 0;
        TEOCAEBlock block = null;
        String blockID = null;
        TEOCAEBlockInterpreter interpreter = null;

        // The NE must be known to the NE list manager; otherwise nothing is parsed.
        TENE ne = TENEListMgr.getInstance().getNE(logicNEID);
        if (null == ne)
        {
            log.info("MARINE ---- ne not exists->" + logicNEID);
            return null;
        }
        //判断是否为R1设备，R1和R2按同一方式解析
        String neVersion = ne.getHostVersion();
        String r2VersionMin = "5.61.02.01";
        boolean isR1Device = Long.parseLong(r2VersionMin.replace(".", "")) > Long.parseLong(neVersion.replace(".", ""));
        blockID = TEOCAEIOUtility.BLOCKID_HEAD;
        interpreter = ocaeInterpreterMap.get(blockID);
        if (null == interpreter)
        {
            log.info("MARINE ---- get block interpreter. blockID->"
                    + blockID);
            return null;
        }
        // The head always starts at byte 0 of the file.
        block = interpreter.buildBlock(fileContent, byteIndex);
        fileInfo.addBlock(block);
        byteIndex = byteIndex + block.getBlockSize();

        // This cast holds because the interpreter registered for the head ID returns a
        // TEOCAEHeadBlock.
        TEOCAEHeadBlock headBlock = (TEOCAEHeadBlock) block;
        int waveNum = headBlock.getWaveNum();
        int paraNumPerWave = headBlock.getParaNumPerWave();

        blockID = TEOCAEIOUtility.BLOCKID_PARADATA;
        interpreter = ocaeInterpreterMap.get(blockID);
        if (null == interpreter)
        {
            log.info("MARINE ---- get block interpreter. blockID->"
                    + blockID);
            return null;
        }
        // The argument order must match the parameters interpreter, which reads paras[0] as
        // per-wave count and paras[1] as wave count.
        block = interpreter.buildBlock(fileContent, byteIndex, paraNumPerWave,waveNum);
        byteIndex += block.getBlockSize();
        fileInfo.addBlock(block);

        return fileInfo;
    }

    /**
     * This method reads byte content of parameter fileName, and gets it's
     * content to byte[].
     */
    private static byte[] getFileBytesContent(String absFileName)
    {
        log.info("MARINE ---- BEGIN to get file byte content.");
        log.info("MARINE ---- fileName->" + absFileName);

        FileInputStream fis = null;
        BufferedInputStream bufIn = null;
        byte[] fileContent = null;
        try
        {
            // Readers and writers that lock the same mutex object for this file are serialized, so
            // a file being written is not read half-done.
            final Object mutex = TEOCAEFileDataMgr.instance().acquireFileReadWriteLock(absFileName);
            synchronized (mutex)
            {
                fis = new FileInputStream(TECommUtil.getAbsolutePath(absFileName));

                bufIn = new BufferedInputStream(fis);
                // available() is taken as the file size, so a zero-length file returns null.
                int availableSize = bufIn.available();
                if (availableSize <= 0)
                {
                    return null;
                }

                fileContent = new byte[availableSize];

                // A single read fills the buffer; a -1 result is only logged, and the buffer is
                // still returned.
                if (bufIn.read(fileContent) == -1)
                {
                    log.info("MARINE ---- no content read.");
                }

                bufIn.close();
                // Wakes any threads waiting on this file's mutex after the read.
                mutex.notifyAll();
            }

        }
        catch (Exception e)
        {
            // Common Exception
            log.error(e.toString());
        }
        finally
        {
            try
            {
                // Both streams are closed here whether or not the read failed; close errors are
                // logged.
                if (null != fis)
                {
                    fis.close();
                }

                if (null != bufIn)
                {
                    bufIn.close();
                }

            }
            catch (IOException e)
            {
                log.error(e.toString());
            }
        }

        log.info("MARINE ---- END to get file byte content.");

        return fileContent;
    }

    /**
     * Synchronized, and returns at once if the map already exists, so the map is built only once.
     */
    private synchronized static void initInterpreterMap()
    {
        if (null != ocaeInterpreterMap)
        {
            return;
        }

        ocaeInterpreterMap = new HashMap<String, TEOCAEBlockInterpreter>();
        ocaeInterpreterMap.put(TEOCAEIOUtility.BLOCKID_HEAD,
                new TEOCAEFileHeadBlockInterpreter());
        ocaeInterpreterMap.put(TEOCAEIOUtility.BLOCKID_PARADATA,
                new TEOCAEParametersBlockInterpreter());
    }

    /**
     * This method loads interpret the content of given fileName.
     * 
     * @param absFileName String
     * @return Object the converted file content, or null on failure
     */
    public static Object loadFileContent(String absFileName, int logicNEID)
    {
        //检测文件合法性
        if (!checkFileType(absFileName))
        {
            return null;
        }

        TEOCAETraceInfo traceInfo = null;
        try
        {
            traceInfo = TEOCAEFileInterpreter.loadFileContent0(absFileName, logicNEID);
        } catch (Exception e) {
            // Parse errors are logged and lead to a null result below.
            TELogFactory.getNormalLogger().info("", e);
        }

        if (null == traceInfo)
        {
            return null;
        }

        File tmpFile = new File(TECommUtil.getAbsolutePath(absFileName));

        // Only the last path element is stored, without its directory.
        traceInfo.setFileName(tmpFile.getName());

        Object targetContent = null;
        try
        {
            // Conversion errors are logged and give null.
            targetContent = traceInfo.convertToString(logicNEID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("", e);
            targetContent = null;
        }
        return targetContent;
    }

    /**
     * This method checks type of the target file.
     * 
     * @param absFileName String
     * @return boolean
     */
    private static boolean checkFileType(String absFileName)
    {
        File file = new File(TECommUtil.getAbsolutePath(absFileName));
        if (!file.exists() || !file.isFile())
        {
            log.info("MARINE ---- file does not exist!");
            log.info("MARINE ---- fileName->" + absFileName);
            return false;
        }

        // must be .nsd or .ssd
        int dotIndex = absFileName.lastIndexOf(".");
        // With no dot, lastIndexOf is -1 and the whole path becomes the suffix; "x/trace.SSD"
        // gives "SSD", which is valid.
        String fileSuffix = absFileName.substring(dotIndex + 1);

        boolean isValidFile = FILETYPE_NSD.equalsIgnoreCase(fileSuffix)||
                               FILETYPE_SSD.equalsIgnoreCase(fileSuffix);
        if (!isValidFile)
        {
            log.info("MARINE ---- file type is invalid. only .g or .sor will be valid.");
        }

        return isValidFile;
    }
}
