/*
 * Moves files between this host and a network element (NE) identified by neid, through the HFCP
 * adapter and handler classes. Every transfer follows the same sequence: under a lock on this
 * class, refuse if TEHFCPFileMgr already holds an entry for the neid, otherwise register one; then
 * run the transfer outside the lock; then delete the entry on every path the transfer methods take
 * after registration. The fetch methods read the shared TEHFCPHandler return code after the
 * transfer and write the received bytes to the local directory plus file name through
 * TEHFCPFileCopyHandler. The TEHFCPFileInfo-based fetches also check the file header type before
 * writing. getFileTransferProgress looks for the same per-neid entry.
 */
package com.huawei.nglct.util.hfcpfiledata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPFileInfo;
import com.huawei.nglct.neinterface.neadapter.hfcpadapter.TEHFCPHandler;
import com.huawei.nglct.security.TEFileChecker;

import org.slf4j.Logger;

public class TEHFCPFileUtil
{
    /**
     * Shared by every method here, so all transfers log to the HFCP file transfer logger.
     */
    private static Logger log = TELogFactory.getHFCPFileTransferLogger();
    /**
     * Transfer type passed to registerFile: value 1 is used by every getFileFromNE and
     * uploadFileFromNE overload, and value 2 only by sendFileToNE.
     */
    private static final int BRBASE_UPLOAD_TYPE = 1;
    private static final int BRBASE_DOWNLOAD_TYPE = 2;

    /**
     * 文件类型校验失败时的返回码
     * */
    private static final int TE_ERR_FILE_FORMAT = 1090615261;

    /**
     * <function description>:将文件发送到NE </br>
     * <function detail>将本地文件发送到NE</br>
     * <input>
     *<NEIP>      NE的IP地址
     * <NEID>      NE的标示,根据此标识向指定NE设备发送文件
     *<NEFilePath> 发送到NE的路径
     *<SrcFile>   本地文件路径
     *<DstFile>   发送到NE上保存的最终文件名</br>
     * </input>
     * <output>
     *</output>
     * 
     * @param sNEIP NE的IP地址
     * @param neid ne的id
     * @param sNEFilePath ne文件路径
     * @param sSrcFilePath 源文件路径
     * @param sDstFile   目的文件
     * @return 返回码
     */
    public static int sendFileToNE(String sNEIP,
                            int neid,
                            String sNEFilePath,
                            String sSrcFilePath,
                            String sDstFile)
    {
        
        log.info("<HFCP> Send File ---- IP address is : "+ sNEIP + "File name is : " + sDstFile + "NE File Path is : " + sNEFilePath + "Local File Path is : " + sSrcFilePath );
        int iSuccess = 0;
        
        // Finding and registering happen under one class-wide lock shared by all transfer methods,
        // so two callers with the same neid cannot both pass the check and register. The lock is
        // released before the transfer itself, so transfers for different neids run in parallel.
        synchronized (TEHFCPFileUtil.class)
        {
            // One transfer per neid at a time: if an entry already exists, the busy code
            // 1090744437 is returned at once and the other caller's entry is left untouched.
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Send File ---- The file " + sDstFile + " is being translated!");
                return 1090744437;
            }
        
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                        sNEFilePath,
                                                        sSrcFilePath,
                                                        sDstFile,
                                                        BRBASE_DOWNLOAD_TYPE);
        }
        
        // A failed registration still calls delFile before returning registerFile's nonzero code,
        // so no partial entry is left to block later calls for this neid.
        if (0 != iSuccess)
        {
            log.info("<HFCP> Send File ---- The registration  of the file : " + sDstFile + " failed!result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }
        
        // The entry just registered is looked up again so its file data object can be handed to
        // TEHFCPFileAdapter.sendFile.
        TEHFCPFile hFile = TEHFCPFileMgr.instance().getFile(neid);
        //发送文件
        iSuccess = TEHFCPFileAdapter.sendFile(hFile.getFileData(),
                                         sNEFilePath, sSrcFilePath,
                                         sDstFile, neid);
        
        // Whatever sendFile returned, the entry is removed next so the neid is free for another
        // transfer, and sendFile's code is returned unchanged.
        log.info("<HFCP> Send File ---- Send file result is " + iSuccess);
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);

        log.info("<HFCP> Send File ---- End!");
        
        return iSuccess;
        
    }
    
    
    /**
     * <function description>:从NE获取文件 </br>
     * <function detail>把NE上的文件获取到本地路径下</br>
     * <input>
     *<NEIP>      NE的IP地址
     * <NEID>      NE的标示
     *<NEFilePath> 从NE下载文件的路径
     *<DstFilePath>   下载的目标路径
     *<DstFile>   下载的目标文件名称
     * </input>
     * <output>
     *</output>
     * 
     * @param sNEIP NE的IP地址 
     * @param neid ne的id
     * @param sNEFilePath ne的文件路径
     * @param sDstFilePath 文件目的路径
     * @param sDstFile 文件目的名称
     * @return 返回码
     */
    public static int getFileFromNE(String sNEIP,int neid,String sNEFilePath,String sDstFilePath,String sDstFile)
    {
        log.info("<HFCP> Get File ---- IP address is : "+ sNEIP + "File name is : " + sDstFile + "NE File Path is : " + sNEFilePath + "Local File Path is : " + sDstFilePath );
        int iSuccess = 0;

        // Same check-and-register step as sendFileToNE, but with the upload type and the local
        // destination path in place of the source path.
        synchronized (TEHFCPFileUtil.class)
        {
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Get File ---- The file " + sDstFile + " is being translated!");
                return 1090744437;
            }
        
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                             sNEFilePath,
                                                             sDstFilePath,
                                                             sDstFile,
                                                             BRBASE_UPLOAD_TYPE);
        }
        
        if (0 != iSuccess)
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }
        //获取文件
        byte[] pData = TEHFCPFileAdapter.getFile(sNEFilePath, sDstFilePath, sDstFile, neid);
        
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);
        
        // The result code is taken from the shared TEHFCPHandler singleton after the fetch, not
        // from getFile's return value, and it decides the empty-data case below.
        iSuccess = TEHFCPHandler.instance().getRet();
        
        //如果文件内容不为null，获取文件长度不为0 或者 私有命令执行成功
        if ((null == pData) || (0 == pData.length))
        {
            // With no bytes received, writeFile is still called with pData when the handler
            // reports 0, and writeFile's code is returned.
            if (0 == iSuccess)
            {
                // Path and name are joined with no separator, so sDstFilePath must end in one:
                // "/data/" + "a.cfg" gives "/data/a.cfg", while "/data" + "a.cfg" gives
                // "/dataa.cfg".
                String filePathName = sDstFilePath + sDstFile;
                iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);

                return iSuccess;
            }
            else 
            {
                // Nothing is written here, and control falls through to the final return with the
                // handler's nonzero code.
                log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
            }
        }
        else
        {
            //文件内容和文件内容长度都正常
            String filePathName = sDstFilePath + sDstFile;
            
            // Received bytes are written even if the handler's code is nonzero; writeFile's code
            // then replaces it as the result.
            iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);
            return iSuccess;
        }
        
        return iSuccess;
    }

    /**
     * <function description>:从NE获取文件 </br>
     * <function detail>把NE上的文件获取到本地路径下，并校验文件类型</br>
     * <input>
     *<NEIP>      NE的IP地址
     *<HFCPFileInfo> 获取NE文件时的相关信息
     * </input>
     * <output>
     *</output>
     * 
     * @param sNEIP NE的IP地址
     * @param hFCPFile HFCP文件信息
     * @return 返回码
     */
    public static int getFileFromNE(String sNEIP,TEHFCPFileInfo hFCPFile)
    {
        // Every transfer field comes from hFCPFile, and the same object is passed to
        // TEHFCPFileAdapter.getFile below.
        int neid = hFCPFile.getNeid();
        String sNEFilePath = hFCPFile.getNeFilePath();
        String sDstFilePath = hFCPFile.getLocalFilePath();
        String sDstFile = hFCPFile.getFileName();
        log.info("<HFCP> Get File ---- IP address is : "+ sNEIP + "File name is : " + sDstFile + "NE File Path is : " + sNEFilePath + "Local File Path is : " + sDstFilePath );
        int iSuccess = 0;

        // Check and registration again share the class lock with every other transfer method, so
        // the busy check for this neid covers sends and fetches alike.
        synchronized (TEHFCPFileUtil.class)
        {
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Get File ---- The file " + sDstFile + " is being translated!");
                return 1090744437;
            }
            
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                            sNEFilePath,
                                                            sDstFilePath,
                                                            sDstFile,
                                                            BRBASE_UPLOAD_TYPE);
        }
            
        if (0 != iSuccess)
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }
        //获取文件
        byte[] pData = TEHFCPFileAdapter.getFile(hFCPFile);
   
        // The header check runs before the handler code is read. On a mismatch the entry is
        // removed and TE_ERR_FILE_FORMAT is returned, so nothing is written whatever the handler
        // reported.
        if (true != TEFileChecker.checkFileHeaderType(pData, hFCPFile.getFileType()))
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! check file type failed ");
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return TE_ERR_FILE_FORMAT;
        }
        
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);
            
        // From here on the flow matches the five-argument getFileFromNE: read the handler code,
        // then either write the data or log the empty result.
        iSuccess = TEHFCPHandler.instance().getRet();
            
        //如果文件内容不为null，获取文件长度不为0 或者 私有命令执行成功
        if ((null == pData) || (0 == pData.length))
        {
            if (0 == iSuccess)
            {
                String filePathName = sDstFilePath + sDstFile;
                iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);

                return iSuccess;
            }
            else 
            {
                log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
            }
        }
        else
        {
            //文件内容和文件内容长度都正常
            String filePathName = sDstFilePath + sDstFile;
            
            iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);
            return iSuccess;
        }
        
        return iSuccess;
    }
    
    /**
     * <function description>:从NE获取文件 </br>
     * <function detail>把NE上的文件以指定的本地文件名保存到本地路径下，并校验文件类型</br>
     * <input>
     *<NEIP>      NE的IP地址
     *<HFCPFileInfo> 获取NE文件时的相关信息
     *<DstFile>   保存到本地的文件名称
     * </input>
     * <output>
     *</output>
     * 
     * @param sNEIP NE的IP地址
     * @param hFCPFile HFCP文件信息
     * @param sDstFile 文件目的名称
     * @return 返回码
     */
    public static int getFileFromNE(String sNEIP,TEHFCPFileInfo hFCPFile,String sDstFile)
    {
        // The NE file name from hFCPFile is used for registration and the fetch, while the
        // caller's sDstFile names the local copy. For example, NE name x.bin with sDstFile y.bin
        // writes to the local path plus y.bin.
        String sDstFilePath;
        int neid = hFCPFile.getNeid();
        String sNEFilePath = hFCPFile.getNeFilePath();
        sDstFilePath = hFCPFile.getLocalFilePath();
        String sNEFile = hFCPFile.getFileName();
        log.info("<HFCP> Get File ---- IP address is : "+ sNEIP + "NE File name is : " + sNEFile + "NE File Path is : " + sNEFilePath + "Local File Path is : " + sDstFilePath + "Local File name is : " + sDstFile);
        int iSuccess = 0;

        synchronized (TEHFCPFileUtil.class)
        {
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Get File ---- The file " + sNEFile + " is being translated!");
                return 1090744437;
            }
            
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                            sNEFilePath,
                                                            sDstFilePath,
                                                            sNEFile,
                                                            BRBASE_UPLOAD_TYPE);
        }
            
        if (0 != iSuccess)
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sNEFile + " failed! result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }
        //获取文件
        byte[] pData = TEHFCPFileAdapter.getFile(hFCPFile);
        
        // Same header check as the two-argument overload: on failure the entry is removed and
        // TE_ERR_FILE_FORMAT is returned before any write.
        if (true != TEFileChecker.checkFileHeaderType(pData, hFCPFile.getFileType()))
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sNEFile + " failed! check file type failed ");
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return TE_ERR_FILE_FORMAT;
        }	
        
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);
            
        iSuccess = TEHFCPHandler.instance().getRet();
            
        //如果文件内容不为null，获取文件长度不为0 或者 私有命令执行成功
        if ((null == pData) || (0 == pData.length))
        {
            if (0 == iSuccess)
            {
                // The local name is sDstFile, not sNEFile, so the copy can be saved under a
                // different name from the one on the NE.
                String filePathName = sDstFilePath + sDstFile;
                iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);

                return iSuccess;
            }
            else 
            {
                log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
            }
        }
        else
        {
            //文件内容和文件内容长度都正常
            String filePathName = sDstFilePath + sDstFile;
            
            iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);
            return iSuccess;
        }
        
        return iSuccess;
    }

    /**
     * <function description>:从NE上传文件 </br>
     * <function detail>把NE上的文件获取到本地路径下</br>
     * <input>
     * <NEID>      NE的标示
     *<NEFilePath> 从NE下载文件的路径
     *<DstFilePath>   下载的目标路径
     *<DstFile>   下载的目标文件名称
     * </input>
     * <output>
     *</output>
     * 
     * @param neid ne的id
     * @param sNEFilePath ne的文件路径
     * @param sDstFilePath 文件目的路径
     * @param sDstFile 文件目的名称
     * @return 返回码
     */
    public static int uploadFileFromNE(int neid,String sNEFilePath,String sDstFilePath,String sDstFile)
    {
        // Differs from getFileFromNE by fetching through TEHFCPHandler.getHFCPFile rather than
        // TEHFCPFileAdapter, with no NE IP and no header check. Registration, cleanup and the
        // write follow the same steps.
        log.info("<HFCP> Get File ---- neid is : "+ neid + "File name is : " + sDstFile + "NE File Path is : " + sNEFilePath + "Local File Path is : " + sDstFilePath );
        int iSuccess = 0;
        synchronized (TEHFCPFileUtil.class)
        {
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Get File ---- The file " + sDstFile + " is being translated!");
                return 1090744437;
            }
        
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                            sNEFilePath,
                                                            sDstFilePath,
                                                            sDstFile,
                                                            BRBASE_UPLOAD_TYPE);
        }
        
        if (0 != iSuccess)
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }

        log.info("<HFCP> File Adapter ---- HFCP file adapter get file " + sDstFile + " from NE begin!");
        //获取文件
        byte[] pData = TEHFCPHandler.instance().getHFCPFile(sNEFilePath, sDstFilePath, sDstFile, neid);
        log.info("<HFCP> File Adapter ---- HFCP file adapter get file " + sDstFile + " from NE end!");
        
       
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);
        
        // As in the other fetch methods, the handler's code is read only after delFile, and an
        // empty result is written only when that code is 0.
        iSuccess = TEHFCPHandler.instance().getRet();
        
        //如果文件内容不为null，获取文件长度不为0 或者 私有命令执行成功
        if ((null == pData) || (0 == pData.length))
        {
            if (0 == iSuccess)
            {
                String filePathName = sDstFilePath + sDstFile;
                iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);

                return iSuccess;
            }
            else 
            {
                log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
            }
        }
        else
        {
            //文件内容和文件内容长度都正常
            String filePathName = sDstFilePath + sDstFile;
            
            iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);
            return iSuccess;
        }
        
        return iSuccess;
    }
    
    
    /**
     * <function description>:从NE上传文件 </br>
     * <function detail>把NE上的文件获取到本地路径下，并校验文件类型</br>
     * <input>
     *<HFCPFile>   从NE下载文件需要的HFCP信息
     * </input>
     * <output>
     *</output>
     * 
     * @param hFCPFile HFCP文件信息
     * @return 返回码
     */
    public static int uploadFileFromNE(TEHFCPFileInfo hFCPFile)
    {
        
        // Same fetch-by-handler path as the four-argument uploadFileFromNE, plus the header type
        // check used by the TEHFCPFileInfo overloads of getFileFromNE.
        log.info("<HFCP> Get File ---- neid is : "+ hFCPFile.getNeid() + "File name is : " + hFCPFile.getFileName() + "NE File Path is : " + hFCPFile.getNeFilePath() + "Local File Path is : " + hFCPFile.getLocalFilePath() );
        int iSuccess = 0;
        
        int neid = hFCPFile.getNeid();
        String sNEFilePath = hFCPFile.getNeFilePath();
        String sDstFilePath = hFCPFile.getLocalFilePath();
        String sDstFile = hFCPFile.getFileName();
        
        synchronized (TEHFCPFileUtil.class)
        {
            if (null != TEHFCPFileMgr.instance().findFile(neid))
            {
                log.info("<HFCP> Get File ---- The file " + sDstFile + " is being translated!");
                return 1090744437;
            }
        
            //登记初始状态上传文件
            iSuccess = TEHFCPFileMgr.instance().registerFile(neid,
                                                            sNEFilePath,
                                                            sDstFilePath,
                                                            sDstFile,
                                                            BRBASE_UPLOAD_TYPE);
        }
        
        if (0 != iSuccess)
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! result is : " + iSuccess);
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return iSuccess;
        }

        log.info("<HFCP> File Adapter ---- HFCP file adapter get file " + sDstFile + " from NE begin!");
        //获取文件
        byte[] pData = TEHFCPHandler.instance().getHFCPFile(hFCPFile);
        log.info("<HFCP> File Adapter ---- HFCP file adapter get file " + sDstFile + " from NE end!");
        
        // Checked against hFCPFile.getFileType(); a mismatch removes the entry and returns
        // TE_ERR_FILE_FORMAT before any write.
        if (true != TEFileChecker.checkFileHeaderType(pData, hFCPFile.getFileType()))
        {
            log.info("<HFCP> Get File ---- The registration  of the file : " + sDstFile + " failed! check file type failed ");
            //销毁文件
            TEHFCPFileMgr.instance().delFile(neid);
            return TE_ERR_FILE_FORMAT;
        }
        
        //销毁文件
        TEHFCPFileMgr.instance().delFile(neid);
        
        iSuccess = TEHFCPHandler.instance().getRet();
        
        //如果文件内容不为null，获取文件长度不为0 或者 私有命令执行成功
        if ((null == pData) || (0 == pData.length))
        {
            if (0 == iSuccess)
            {
                String filePathName = sDstFilePath + sDstFile;
                iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);

                return iSuccess;
            }
            else 
            {
                log.info("<HFCP> Get File ---- The file length is 0 or file is null!");
            }
        }
        else
        {
            //文件内容和文件内容长度都正常
            String filePathName = sDstFilePath + sDstFile;
            
            iSuccess = TEHFCPFileCopyHandler.writeFile(filePathName, pData);
            return iSuccess;
        }
        
        return iSuccess;
    }
    
    /**
     * 获取文件传输进度
     * 
     * @param neid NE id
     * @return 传输进度，文件不存在时返回-1
     */
    public static int getFileTransferProgress(int neid)
    {
        // In the transfer methods above, an entry exists only from registration to the delFile
        // that ends each transfer. So -1 here means no transfer is running for this neid,
        // including after one has finished.
        TEHFCPFile hFile = TEHFCPFileMgr.instance().getFile(neid);
        
        if (null == hFile)
        {
            //文件不存在，返回-1
            return -1;
        }
        
        // While an entry exists, the progress value is delegated to TEHFCPFileAdapter for the same
        // neid.
        return TEHFCPFileAdapter.getTransferProgress(neid);
    }
    
    /**
     * <function description>:删除NE文件</br>
     * <function detail>删除NE文件</br>
     * 
     * @param neID ne的id
     * @param absFilePathName ne文件绝对路径
     */
   public static void deleteRawFileFromNE(int neID ,String absFilePathName)
   {
       TEHFCPFileCopyHandler.deleteRawFileFromNE(absFilePathName);
   }
   
   /**
    * <function description>:根据绝对路径名称获取指定文件的读写锁</br>
    * <function detail>根据绝对路径名称获取指定文件的读写锁</br>
    * 
    * @param absFilePathName ne文件绝对路径
    * @return 文件锁的句柄
    */
   public static Object acquireFileReadWriteLock(String absFilePathName)
   {
       // The lock object comes from TEHFCPFileCopyHandler, keyed by the absolute path string, and
       // is returned as given.
       return TEHFCPFileCopyHandler.acquireFileReadWriteLock(absFilePathName);
   }
}
