/*
 * Gets the ACM archive of a network element onto local disk and extracts its JSON entry.
 * getFilePathFromNE asks the NE for the archive path and caches it by host version. uploadAcmData
 * downloads the archive over HFCP into the folder built by getlocalAcmPath when it is not there
 * yet. It then extracts the entry next to the archive through getLocalJasonFile and unZipFile.
 * TENEAcmDataBean uses the same path helpers to find and read the extracted file.
 */
package com.huawei.nglct.acmscope;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class TENEAcmScopeBean
{
    /**
     * Timeout passed to sendCommand when asking the NE for the archive path.
     */
    private static final int    SEND_TIME_OUT = 40;

    private static final int    BUFFER        = 2048;

    /**
     * Limit on bytes extracted across all entries together: 1,048,576,000.
     */
    private static final int    TOOBIG        = 1024 * 1024 * 1000;

    /**
     * Largest number of non-directory entries unZipFile extracts before throwing.
     */
    private static final int    TOOMANY       = 1024;

    /**
     * 10 × 1024 × 1024 = 10,485,760. It is the download size limit, and getLocalJasonFile also
     * compares zfile.size() against it.
     */
    private static final Long MAX_FILE_SIZE   = 10 * 1024 * 1024L;
    
    /**
     * NE host version mapped to the archive path reported by the NE. Only non-empty paths are
     * stored.
     */
    private static Map<String, String> filepathMap = new ConcurrentHashMap<String, String>();
    
    private static TENEAcmScopeBean instance = null;

    private TENEAcmScopeBean()
    {
        
    }

    public static synchronized TENEAcmScopeBean getInstance()
    {
        if(instance == null)
        {
            instance = new TENEAcmScopeBean();
        }
        return instance;
    }

    // Every file entry of the archive is written to the same target path.
    public static void unZipFile(final File file, String targetpath)
    {
        // A missing archive makes unZipFile return without logging anything.
        if(!file.exists())
        {
            return;
        }
        try
        {
            final ZipFile zfile = new ZipFile(file);
            final Enumeration zList = zfile.entries();
            ZipEntry ze = null;
            final byte[] buf = new byte[BUFFER];
            OutputStream os = null;
            InputStream is = null;
            int readLen = 0;
            int entries = 0;
            int total = 0;
            while(zList.hasMoreElements())
            {
                ze = (ZipEntry)zList.nextElement();
                if(ze.isDirectory())
                {
                    continue;
                }
               
                // FileOutputStream truncates targetpath for each entry, so the bytes of the last
                // non-directory entry are what remain.
                os = new BufferedOutputStream(new FileOutputStream(targetpath));

                is = new BufferedInputStream(zfile.getInputStream(ze));

                readLen = 0;

                // total counts bytes over all entries. Reading stops before a chunk that could
                // pass TOOBIG, for example at total 1,048,575,000, since adding 2048 would exceed
                // the limit. The check after the loop then throws.
                while((total + BUFFER <= TOOBIG) && (readLen = is.read(buf, 0, BUFFER)) != -1)
                {
                    os.write(buf, 0, readLen);
                    total += readLen;
                }
                // Only file entries are counted, so the 1025th one throws.
                entries++;
                if(entries > TOOMANY)
                {
                    throw new IllegalStateException("Too many files to unzip.");
                }
                if(total + BUFFER > TOOBIG)
                {
                    throw new IllegalStateException("File being unzipped is too big.");
                }
                is.close();

                os.close();
            }

            zfile.close();
        }
        catch(Exception e)
        {
            // Size and count failures are logged here like any I/O error, not rethrown, so the
            // caller gets no failure signal.
            TELogFactory.getNormalLogger().error("UnZip ACMfile fail!", e);
        }

    }
    
    /**
     * True only when dir is set, already existed and holds zipFileName.
     */
    private boolean checkLocalAcmFile(int neid, String dir, String zipFileName)
    {
        if(dir == null)
        {
            return false;
        }
        
        File DIR = new File(dir);
        
        if(!DIR.exists())
        {
            // Creates the missing folder so a following download has a destination. There cannot
            // be a local archive yet, hence false.
            DIR.mkdirs();
            return false;
        }
        
        File target = new File(dir + zipFileName);
        if(!target.exists())
        {
            return false;
        }
        return true;
        
    }

    /**
     * Returns the cached path for the NE's host version if present. Otherwise it queries the NE
     * and caches a non-empty answer. A failed or empty query returns null.
     */
    public String getFilePathFromNE(int neid)
    {
        String hostversion = getHostVersion(neid);
        String tempfilepath = filepathMap.get(hostversion);
        String nefilepath = "";
        if(tempfilepath == null)
        {
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_GET_ACM_LIST_PATH");
            if(operation != null)
            {
                ArrayList<Operation> operationList = new ArrayList<Operation>();
                operationList.add(operation);
                // A retCode of 0 means success; only then is the "filename" output part read.
                OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, SEND_TIME_OUT, null);
                if(result.retCode == 0)
                {
                    Operation oper = operationList.get(0);
                    String filename = oper.getOutput(0).getPartValue("filename");
                    if(filename != null)
                    {
                        // The raw value goes through delInvalidSeq, then ascStrToStr, then
                        // removeInvalidXMLChar before it is used as a path.
                        nefilepath = TEStringUtils.removeInvalidXMLChar(
                                TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(filename)));
                        if(nefilepath != null && !nefilepath.equals(""))
                        {
                            filepathMap.put(hostversion, nefilepath);
                            return nefilepath;
                        }
                        TELogFactory.getNormalLogger().info("get acm range filepath success!filepath->" + nefilepath);
                    }
                }
            }
        }

        return tempfilepath;
    }
    
    /**
     * Builds <config root>report/RtnAcmConf/<device type>/<host version>/ with a trailing
     * separator, so callers append a file name directly.
     */
    public String getlocalAcmPath(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String devicetype = ne.getDeviceType();
        String hostVersion = ne.getHostVersion();

        String cfgFileRootPath = TERWCfgFile.getBundleRWCfgFilePath(TEResourceManager.class, "");
        StringBuffer path = new StringBuffer(cfgFileRootPath)
                .append("report").append(File.separator)
                .append("RtnAcmConf").append(File.separator)
                .append(devicetype).append(File.separator)
                .append(hostVersion).append(File.separator);

        return path.toString();
    }

    // Returns the file next to the archive named after its last entry.
    public File getLocalJasonFile(File file)
    {
        String name = "";
        File json = null; 
        
        try
        {

            // A missing archive yields null, which makes parseJsonFile return null and leaves
            // uploadAcmData with no file to extract.
            if(!file.exists())
            {
                TELogFactory.getNormalLogger().info("ACM Jsonfile not exist!");
                return null;
            }
    
            ZipFile zfile = new ZipFile(file);
            if(zfile.size() > MAX_FILE_SIZE)
            {
                TELogFactory.getNormalLogger().error(" ACM Jsonfile is huge!");
                return null;
            }

            Enumeration entries = zfile.entries();
        
            while (entries.hasMoreElements())
            {
                // For an archive with no entries, name stays "", so json becomes the folder
                // itself. isInsideFolder then rejects it and the method returns null.
                name = entries.nextElement().toString();
            }
            
            json = new File(file.getParent(),name);
            zfile.close();

            // Rejects entry names such as "../x.json" that would place the file outside the
            // archive's folder.
            if(!isInsideFolder(file.getAbsoluteFile().getParentFile(), json))
            {
                TELogFactory.getNormalLogger().error(" ACM Jsonfile entry name is invalid!");
                return null;
            }
            
        }
        catch(Exception e)
        {
            // Any failure opening or reading the archive also results in null.
            TELogFactory.getNormalLogger().info(" ACM Jsonfile not exist!", e);
            return null;
        }
        
        
        return json;
         
    }
    
    
    /**
     * Canonical paths resolve ".." and links before the prefix test. The added separator stops a
     * sibling from matching. For example, base /d/acm and target /d/acm2/x give prefix "/d/acm/",
     * which does not match.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException
    {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Last segment of the NE path, for example "/a/b/acm.zip" gives "acm.zip". A path without '/'
     * is returned whole, because lastIndexOf gives -1 and +1 makes 0.
     */
    public String getZipFileName(int neid)
    {
        String path = getFilePathFromNE(neid);

        if(path == null || path.equals(""))
        {
            TELogFactory.getNormalLogger().info("ACMfile not exist on NE!");
            return ""; 
        }
        
        return path.substring(path.lastIndexOf("/") + 1); 
          
    }
    
    /**
     * Makes sure the archive and its extracted JSON exist locally. It downloads only when the
     * local archive is absent and extracts only when the JSON file is absent.
     */
    public void uploadAcmData(int neid)
    {
        File jsonfile;
        
        File file;

        String path = getFilePathFromNE(neid);
        if(path == null)
        {
            return;
        }
        String zipFileName = getZipFileName(neid);
        String localFileDir = getlocalAcmPath(neid);
        
        file = new File(localFileDir + zipFileName);
        
        // Computed before the existence check so the branch for an already present archive can use
        // it.
        jsonfile = getLocalJasonFile(file);
        if(!checkLocalAcmFile(neid,localFileDir, zipFileName))
        {
            TEHFCPFileInfo fileInfo = new TEHFCPFileInfo();
            fileInfo.setNeid(TENEListMgr.getInstance().getNE(neid).getRealNEID());
            // The directory part of the NE path. The path must contain '/', or substring(0, -1)
            // throws.
            fileInfo.setNeFilePath(path.substring(0, path.lastIndexOf("/")));
            fileInfo.setFileName(zipFileName);
            fileInfo.setLocalFilePath(localFileDir);
            fileInfo.setFileMaxSize(MAX_FILE_SIZE);
            
            // A result of 0 means the download succeeded.
            int result = TEHFCPFileUtil.getFileFromNE("", fileInfo);

            if(result == 0)
            {
                TELogFactory.getNormalLogger().info("Upload ACMfile " + zipFileName + " success!");
                
                file = new File(localFileDir  + zipFileName);
                
                // Recomputed because the earlier call ran before the archive existed and returned
                // null.
                jsonfile =getLocalJasonFile(file);
                
                if(jsonfile != null)
                {
                    unZipFile(file,jsonfile.getPath());
                }
                
            }
            else
            {
                TELogFactory.getNormalLogger().info("Upload ACMfile " + zipFileName + " failed!");
            }
        }
        else
        {
            // With the archive already present, an existing JSON file is left as is and only a
            // missing one is extracted.
            if(jsonfile != null && !jsonfile.exists())
            {
                unZipFile(file,jsonfile.getPath());
            }
            
        }
    }

    /**
     * The host version also serves as the key of both caches, filepathMap and JsonMap.
     */
    public String getHostVersion(int neid)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);

        return ne.getHostVersion();
    }
    

}
