/*
 * Fetches a device package from a network element (NE), strips its header blocks, checks its
 * signature and hands it to installation. DownLoadDevPkg runs the steps in order. It first sends
 * two protocol commands that ask the NE for the package path and then its version and size. Next
 * it compares that version with static device data and transfers the file into a local directory
 * for the mission. It then removes the leading header blocks in memory, passes the remaining bytes
 * to the signature check, and finally asks TEDevSTask to install. The NeTaskEntry carries the path
 * and version between these steps, so the queries must succeed before the download can use them.
 * The manager is a lazily created singleton.
 */
package com.huawei.nglct.cbb.pnp.devpkg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.model.NeTaskEntry;
import com.huawei.nglct.cbb.pnp.model.TEDeviceStaticDataMgr;
import com.huawei.nglct.cbb.pnp.model.TEPnpVersion;
import com.huawei.nglct.cbb.pnp.model.TaskEntry;
import com.huawei.nglct.cbb.pnp.utils.TEPnpUtils;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.util.hfcpfiledata.TEHFCPFileUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * This class implements the pnpDevPkg management.
 */
public class TEPnpDevPkgMgr
{
    /**
     * Upper bound of 10 * 1024 * 1024 = 10485760 bytes. It is checked against the size the NE
     * reports and is also handed to the file transfer as the maximum size.
     */
    private final long DEVPKG_MAX_SIZE_BYTE = 10 * 1024 * 1024;  // 10m
    /**
     * Returned by QueryNePnpFileVersion when the NE reports a file larger than
     * DEVPKG_MAX_SIZE_BYTE.
     */
    public static final int TE_ERR_FILE_SIZE = 1090615421;
    
    /**
     * Fixed lengths of the header blocks; each header also announces variable-length extension
     * fields that follow it. The combined header size is used only by the byte-array variant of
     * DeleteOspHead.
     */
    public static final int SIZE_FILEDIR_HEAD = 64;
    public static final int SIZE_FILEOSP_HEAD = 64;
    public static final int SIZE_COMBILEOSP_HEAD = 16;
    /**
     * Timeout value passed to both sendCommand calls in this class.
     */
    private static final int QXCOMMAND_TIME_OUT = 15;
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Constructor.
     */
    private TEPnpDevPkgMgr()
    {
    }

    /**
     * Get singleton object.
     * 
     * @return TEPnpDevPkgMgr
     */
    public static TEPnpDevPkgMgr getInstance()
    {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating an instance. The
        // field is volatile so other threads see the fully built object.
        if (null == instance)
        {
            synchronized (TEPnpDevPkgMgr.class)
            {
                if(instance==null)
                {
                    instance = new TEPnpDevPkgMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Get NE pnpPkg path info and verison info.
     * 
     * @param taskEntry
     *            task info
     * @return int error code
     */
    public int QueryNePnpPkgInfo(NeTaskEntry taskEntry)
    {
        int errCode = 0;
        int neid = taskEntry.getNeID();
        
        // 查询PNP Pkg包路径信息
        errCode = QueryNePnpFilePathName(taskEntry);
        // The path query has to succeed first, because the version query sends that path to the NE
        // as part of its input.
        if (0 == errCode)
        {
            logger.info(String.format("Get pnp file path succeed!: neid:%d, filePath:%s",
                    neid, taskEntry.getNePnpPathName()));
            
            // A successful reply that carries an empty path is still treated as a failure and
            // returns 38410 without querying the version.
            if (TEStringUtils.isEmpty(taskEntry.getNePnpPathName()))
            {
                return 38410;
            }
        }
        else
        {
            logger.info(String.format("Get pnp file path failed!: neid:%d, errCode:%d",
                    neid, errCode));
            
            return errCode;
        }
        
        // 查询PNP Pkg版本信息
        errCode = QueryNePnpFileVersion(taskEntry);
        // A failed version query is logged and its code falls through to the final return. An
        // empty version string is rejected the same way an empty path is.
        if (0 == errCode)
        {
            logger.info(String.format("Get pnp version succeed!: neid:%d, version:%s",
                    neid, taskEntry.getNePnpVersion()));
            
            if (TEStringUtils.isEmpty(taskEntry.getNePnpVersion()))
            {
                return 38410;
            }
        }
        else
        {
            logger.info(String.format("Get pnp version failed!: neid:%d, errCode:%d",
                    neid, errCode));
        }
        
        return errCode;
    }
    
    /**
     * Download and install pnp pkg.
     * 
     * @param taskEntry
     *            task info
     * @return int error code
     */
    public int DownLoadDevPkg(NeTaskEntry taskEntry)
    {
        int errCode = 0;
       
        //1.查询pnpPkgPath和pnpPkgVersion
        errCode = QueryNePnpPkgInfo(taskEntry);
        // Each step stops at its first non-zero code and returns it unchanged, so download and
        // install never run on a failed earlier step.
        if (0 != errCode)
        {
            logger.info(String.format("DownLoadDevPkg QueryNePnpPkgInfo() failed,errcode:%d.",errCode));
            return errCode;
        }
      
        //2. 从NE上下载PNP升级包
        errCode = DoDownLoadDevPkg(taskEntry);
        if (0 != errCode)
        {
            logger.info(String.format("DownLoadDevPkg DoDownLoadDevPkg() failed,errcode:%d.",errCode));
            return errCode;
        }
      
        // The installer is pointed at the fixed name pnp.7z in the same mission directory the
        // download used, not at the file name the NE reported.
        String packagePath = TEPnpUtils.getLocalFilePath(taskEntry.getMissionID());
        String packageName = "pnp.7z";
        TaskEntry task = new TaskEntry(packageName,packagePath,
                taskEntry.getMissionID(), taskEntry.getNeID(),
                taskEntry.getPhyID(), taskEntry.getUploadType());
        errCode = TEDevSTask.getInstance().InstallDevPkg(task);
        if (0 != errCode)
        {
            logger.info(String.format("DownLoadDevPkg InstallDevPkg() failed,errcode:%d.",errCode));
            return errCode;
        }
      
        return errCode; 
    }


    /**
     * Install pnp pkg.
     * 
     * @return int error code
     */
    public int InstallDevPkg()
    {
        int errCode = 0;
       
        return errCode; 
    }

    private int DoDownLoadDevPkg(NeTaskEntry taskEntry)
    {
        int errCode = 0;
        
        // check neVersion
        TEPnpVersion version = new TEPnpVersion();
        TEPnpUtils.ConvertStrToTEPnpVersion(taskEntry.getNePnpVersion(), version);
        // The NE's version string is parsed into a TEPnpVersion and compared against the static
        // data for the task's EMS type. Only when PnpVersionIsNew is true is the file fetched;
        // otherwise the fixed code 1090615254 is returned and nothing is transferred.
        if (TEDeviceStaticDataMgr.getInstance().PnpVersionIsNew(taskEntry.getEmsType(), version))
        {
            errCode = DownLoadDevPkgFromNe(taskEntry);
        }
        else
        {
            return 1090615254;
        }

        return errCode;  
    }

    /**
     * 从网元下载升级pnp升级包
     * 
     * @param taskEntry 任务信息
     * @return 成功 或 者 失败错误码
     */
    private int DownLoadDevPkgFromNe(NeTaskEntry taskEntry)
    {
        int errCode = 0;
        int missionID = taskEntry.getMissionID();
        
        String localFilePath = TEPnpUtils.getLocalFilePath(missionID);// 本地下载路径
        String nePnpPathName = taskEntry.getNePnpPathName();
        String neFilePath = TEPnpUtils.getNeFilePath(nePnpPathName);//网元下载路径
        String neFileName = TEPnpUtils.getNeFileName(nePnpPathName);//文件名
        // The local target is the mission directory joined with the NE file name, which is where
        // the transfer below writes, because hfcpFile gets the same directory and name.
        String downloadFilePathAndName = localFilePath + neFileName;
        
        // Rejects, with 38410 and before any directory is made or data moved, a file name that
        // resolves outside the mission directory. For example, directory /tmp/m1 and name ../x
        // resolve to /tmp/x, which is not inside /tmp/m1.
        if (!isInsideFolder(localFilePath, downloadFilePathAndName))
        {
            logger.error("TEPnpDevPkgMgr: invalid pnp file name: " + neFileName);
            return 38410;
        }
        
        // A failure to create the directory is only logged; execution still continues to the
        // transfer.
        if(!TEFileUtil.makedir(localFilePath))
        {
            logger.error("TEPnpDevPkgMgr:failed to make dir:" + localFilePath);
        }
        
        TEHFCPFileInfo hfcpFile = new TEHFCPFileInfo();
        hfcpFile.setFileMaxSize(DEVPKG_MAX_SIZE_BYTE);
        // The transfer addresses the NE by its physical ID, whereas the query commands use the NE
        // ID.
        hfcpFile.setNeid(taskEntry.getPhyID());
        hfcpFile.setFileName(neFileName);
        hfcpFile.setNeFilePath(neFilePath);
        hfcpFile.setLocalFilePath(localFilePath);

        int iretcode = 0;
        iretcode = TEHFCPFileUtil.getFileFromNE("", hfcpFile);
        // A non-zero transfer code is logged and returned unchanged.
        if (0 != iretcode)
        {
            logger.error(String.format("TEHFCPFileUtil.getFileFromNE failed, neid: %s, error code:%d",
                        taskEntry.getNeID(), iretcode));
            return iretcode;
        }

        //delete osp head of pnp package
        if (!TEFileUtil.IsFileExist(downloadFilePathAndName))
    	{
            logger.error(String.format("DownLoadDevPkgFromNe: pnp file %s not exist！",downloadFilePathAndName));
            return 1052;//0x0000041C;
        }
        // The headers are dropped only from the bytes returned; the downloaded file itself is left
        // in place. A null result covers both an unrecognised header and a read error, and both
        // map to code 2.
        byte[] signData = DeleteOspHead(downloadFilePathAndName);
        if(signData==null)
    	{
            logger.error(String.format("DownLoadDevPkgFromNe: Delete Osp Head %s failed！",downloadFilePathAndName));
            return 2;
        }
        //检查并删除签名信息
        errCode = CheckPnp(signData,localFilePath);
        
       // A non-zero signature-check code is logged and returned as the method's result.
       if (0 != errCode)
       {
           logger.error(String.format("DownLoadDevPkgFromNe: Check Pnp signe file %s failed！",downloadFilePathAndName));
       }
      return errCode;      
    }


    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Path.startsWith
     * compares whole name elements, so /a/bc does not count as inside /a/b.
     */
    private static boolean isInsideFolder(String folder, String filePath)
    {
        try
        {
            File base = new File(folder).getCanonicalFile();
            File target = new File(filePath).getCanonicalFile();
            // A target equal to the folder itself is excluded, so an empty file name that resolves
            // to the directory is rejected.
            return !target.equals(base) && target.toPath().startsWith(base.toPath());
        }
        catch (IOException e)
        {
            // If canonicalisation fails, the path is treated as outside the folder.
            return false;
        }
    }

    /**
     * Delete the ospHead of pnpPkg.
     * 
     * @param strFilePath pnpPkg path
     * @return byte pnpPkg data without ospHead
     */
    private static byte[] DeleteOspHead(String strFilePath)
    {
        byte[] byteOspDirHead = new byte[SIZE_FILEDIR_HEAD];
        byte[] byteOspFileHead = new byte[SIZE_FILEOSP_HEAD];
        byte[] fileData = null;
        BufferedInputStream bufIn = null;
        BufferedOutputStream bufOut = null;
        int availableSize = 0;
        int iFileLen = 0;
        int iOSPHeadLen = 0;
        
        try
    	{
            bufIn = new BufferedInputStream(new FileInputStream(strFilePath));
            // 删除ospDirHead头部
            availableSize = bufIn.available();
            int iExOspDirHeadLen = 0;
            int iExOspFileHeadLen = 0;
            bufIn.read(byteOspDirHead);
            
            TEOspDirHead ospDirHead = new TEOspDirHead();
            ospDirHead.readFromStream(byteOspDirHead);

            // The directory header is mandatory: if its magic does not start at index 0, the
            // method returns null.
            if(ospDirHead.getDwMagic().indexOf("HODD") != 0)
            {
                logger.error("Fialed to Delete Osp Head, file head error!");
                return null;
            }
            // 删除ospDirHead头部扩展字段
            iExOspDirHeadLen = ospDirHead.getwEncInfoLen() + ospDirHead.getwDirNameLen() +
                               ospDirHead.getwVerLen() + ospDirHead.getwCommentLen();
            
            // The extension length is the sum of four length fields from the directory header;
            // those bytes are read and discarded.
            if (iExOspDirHeadLen != 0)
            {
                byte[] exDirHeadInfo = new byte[iExOspDirHeadLen];
                bufIn.read(exDirHeadInfo);
            }

            // 删除ospFileHead头部
            bufIn.mark(SIZE_FILEOSP_HEAD);
            // The file header is optional. The stream is marked before reading it, so when the
            // magic is not HOFF the reset rewinds those 64 bytes and they stay part of the
            // payload.
            bufIn.read(byteOspFileHead);
            
            TEOspFileHead ospFileHead = new TEOspFileHead();
            ospFileHead.readFromStream(byteOspFileHead);
            if(ospFileHead.getDwMagic().indexOf("HOFF") != 0)
            {
                bufIn.reset();
            }
            // Only when the file header is present are its 64 bytes and its four extension lengths
            // counted as header.
            if(ospFileHead.getDwMagic().indexOf("HOFF") == 0)
            {
                iOSPHeadLen = SIZE_FILEOSP_HEAD;
                //删除ospFileHead头部扩展字段
                iExOspFileHeadLen = ospFileHead.getwMatchLen() + ospFileHead.getwFileNameLen() +
                                    ospFileHead.getwVerLen() + ospFileHead.getwCommentLen();
                
                if (iExOspFileHeadLen != 0)
                {
                    byte[] exDirHeadInfo = new byte[iExOspFileHeadLen];
                    bufIn.read(exDirHeadInfo);
                }
            }
            
            // Worked example: directory extensions total 10 and the file header is present with
            // extensions of 6. The header length is then 64 + 64 + 10 + 6 = 144, so a 1000-byte
            // file yields an 856-byte payload.
            iOSPHeadLen += SIZE_FILEDIR_HEAD + iExOspDirHeadLen +
                          iExOspFileHeadLen;

            iFileLen = availableSize - iOSPHeadLen;
            fileData = new byte[iFileLen];
            bufIn.read(fileData);
        }
        catch (Exception e)
    	{
            // Any exception while reading or parsing is logged and reported as null, the same
            // result as a bad magic.
            logger.error("Fialed to Delete Osp Head for " + strFilePath, e);
            return null;
        }
    	finally
    	{
            // Both streams are closed on every path, including the early return after a bad magic.
            TEFileUtil.closeStream(bufIn);
            TEFileUtil.closeStream(bufOut);
        }
        
        return fileData;
    }

    /**
     * Delete the ospHead of pnpPkg.
     * 
     * @param oldfileData original pnpPkg data with ospHead
     * @return byte new pnpPkg data without ospHead
     */
    public static byte[] DeleteOspHead(byte[] oldfileData)
    {
        // Skips up to three header layers by advancing startPoint through the array, then copies
        // out the remaining bytes.
        byte[] byteOspDirHead = new byte[SIZE_FILEDIR_HEAD];
        byte[] byteOspFileHead = new byte[SIZE_FILEOSP_HEAD];
        byte[] byteOspCombileHead = new byte[SIZE_COMBILEOSP_HEAD];
        byte[] fileData = null;
        int startPoint = 0;
        
        int iFileLen = 0;
        int availableSize = oldfileData.length;
        int iExOspDirHeadLen = 0;
        int iExOspFileHeadLen = 0;
        int iExOspCombileHeadLen = 0;
        
        // Input shorter than 64 bytes makes System.arraycopy throw IndexOutOfBoundsException,
        // because this copy runs before any magic check.
        System.arraycopy(oldfileData, startPoint, byteOspDirHead, 0, SIZE_FILEDIR_HEAD);
        
        TEOspDirHead ospDirHead = new TEOspDirHead();
        ospDirHead.readFromStream(byteOspDirHead);

        // Without the directory magic nothing is stripped and the original array is returned. This
        // differs from the file-path variant, which returns null in that case.
        if(ospDirHead.getDwMagic().indexOf("HODD") == 0)
        {
            // delete ospDirHead
            startPoint += SIZE_FILEDIR_HEAD;
            // delete ospDirHead ext field
            iExOspDirHeadLen = ospDirHead.getwEncInfoLen() + ospDirHead.getwDirNameLen() +
                               ospDirHead.getwVerLen() + ospDirHead.getwCommentLen();
            startPoint += iExOspDirHeadLen;
            
            // delete ospFileHead
            System.arraycopy(oldfileData, startPoint, byteOspFileHead, 0, SIZE_FILEOSP_HEAD);
            TEOspFileHead ospFileHead = new TEOspFileHead();
            ospFileHead.readFromStream(byteOspFileHead);
            // The file header is skipped only when its magic matches; otherwise startPoint stays
            // just past the directory extensions.
            if(ospFileHead.getDwMagic().indexOf("HOFF") == 0)
            {
                startPoint += SIZE_FILEOSP_HEAD;
                // start delete ospFileHead ext field
                iExOspFileHeadLen = ospFileHead.getwMatchLen() + ospFileHead.getwFileNameLen() +
                                    ospFileHead.getwVerLen() + ospFileHead.getwCommentLen();
                startPoint += iExOspFileHeadLen;
            }
            
            // delete ospCombileHead
            System.arraycopy(oldfileData, startPoint, byteOspCombileHead, 0, SIZE_COMBILEOSP_HEAD);
            TEOspCombileHead ospCombileHead = new TEOspCombileHead();
            ospCombileHead.readFromStream(byteOspCombileHead);
            // The combined header adds its 16 bytes plus the script length it declares, so the
            // embedded script is dropped along with the header.
            if(ospCombileHead.getDwMagic().indexOf("HCMB") == 0)
            {
                startPoint += SIZE_COMBILEOSP_HEAD;
                iExOspCombileHeadLen = ospCombileHead.getDwScriptFileLen();
                startPoint += iExOspCombileHeadLen;
            }
            
            // return same data if there's no osp head
            if (startPoint == 0)
            {
                return oldfileData;
            }
            
            // get new data
            iFileLen = availableSize - startPoint;
            fileData = new byte[iFileLen];//直接new
            System.arraycopy(oldfileData, startPoint, fileData, 0, iFileLen);
            return fileData;
        }
        else
        {
            logger.error("Fialed to Delete Osp Head, file head error!");
            return oldfileData;
        }
    }

    /**
     * Check and Delete Pnp Sign file.
     * 
     * @param data pnpPkgData
     *        localFilePath downloaded location of pnpPkgData
     * @return errorcode
     */
    private int CheckPnp(byte[] data, String localFilePath)
    {
        int errCode = 0;
        // Delegates to TECheckPnpSign with the stripped bytes and the mission directory, and
        // returns its code unchanged.
        errCode = TECheckPnpSign.checkSign(data, localFilePath);
        return errCode;
    }

    /**
     * Query NE pnpPkg path from NE.
     * 
     * @param taskEntry task info
     * @return errorcode
     */
    private int QueryNePnpFilePathName(NeTaskEntry taskEntry)
    {
        int neid = taskEntry.getNeID();
        int retCode = 0;
        ArrayList operList = new ArrayList();
        //create the operation  operation send to NE
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PNP_GET_PNPFILE_PATH_AND_NAME");
        // If the factory returns no operation, no command is sent and 0 is returned without
        // setting the path.
        if (oper != null)
        {
            operList.add(oper);
            
            retCode = TENECommMgr.getInstance().sendCommand(neid, operList, null,
                                    QXCOMMAND_TIME_OUT, false).retCode;
            if (0 == retCode)
            {
                // The reply is read back from the operation object that was sent. A reply with no
                // fault node counts as failure 37898. A fault code of "0" marks success, and any
                // other code is parsed as an integer and returned as the error.
                Operation opertion = (Operation)operList.get(0);
                Output out = opertion.getOutput(0);
                //网元返回结果含有错误节点
                if (out.getFault(0) == null)
                {
                    return 37898;
                }
                else
                {
                    if (!"0".equals(out.getFault(0).getCode()))
                    {
                        return Integer.parseInt(out.getFault(0).getCode());
                    }
                    else
                    {
                        // The trimmed path is stored on the task; the version query and the
                        // download both read it from there.
                        String pnpFilePath = out.getPart("filePathAndName").getValue().trim();
                        taskEntry.setNePnpPathName(pnpFilePath);
                    }
                }
            }
            else
            {
                // A transport failure is replaced by 37898, and the original code from sendCommand
                // is not kept.
                retCode = 37898;
            }
        }
        return retCode;
    }

    /**
     * Query NE pnpPkg version from NE.
     * 
     * @param taskEntry task info
     * @return errorcode
     */
    private int QueryNePnpFileVersion(NeTaskEntry taskEntry)
    {
    	int retCode = 0;
        int neid = taskEntry.getNeID();
        ArrayList operList = new ArrayList();
        //create the operation  operation send to NE
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SFTM_GET_FILEVER");
        if (oper != null)
        {
            Input input = oper.getInput();
            input.getPart("slotid").setValue("0");
            // The query targets slot "0" and prefixes the stored path with "file:/"; for example,
            // flash/pnp.bin is sent as file:/flash/pnp.bin.
            input.getPart("pnpFilePath").setValue("file:/" + taskEntry.getNePnpPathName());
            operList.add(oper);
            retCode = TENECommMgr.getInstance().sendCommand(neid, operList, null,
                                    QXCOMMAND_TIME_OUT, false).retCode;
            if (0 == retCode)
            {
                Operation opertion = (Operation)operList.get(0);
                Output out = opertion.getOutput(0);
                //网元返回结果含有错误节点
                if (out.getFault(0) == null)
                {
                    return 37898;
                }
                else
                {
                    if (!"0".equals(out.getFault(0).getCode()))
                    {
                        return Integer.parseInt(out.getFault(0).getCode());
                    }
                    else
                    {
                        // The reported size is checked before the version is stored, so a package
                        // over 10485760 bytes never reaches the download; a size of exactly
                        // 10485760 is accepted. A non-numeric size makes parseLong throw
                        // NumberFormatException, which this method does not catch.
                        long fileszie = Long.parseLong(out.getPart("fileszie").getValue());
                        if (fileszie > DEVPKG_MAX_SIZE_BYTE)
                        {
                            logger.info("Get pnp file size is too big! fileszie=" + fileszie);
                            return TE_ERR_FILE_SIZE;
                        }
                        
                        String pnpVersion = out.getPart("fileVesion").getValue().trim();
                        taskEntry.setNePnpVersion(pnpVersion);
                    }
                }
            }
            else
            {
                retCode = 37898;
            }
        }
        return retCode;
    }
    
    //field
    private static volatile TEPnpDevPkgMgr instance = null;
}
