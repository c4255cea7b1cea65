package com.huawei.nce.hfs.client;

import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.commonlib.hofs.HofsException;
import com.huawei.bsp.commonlib.hofs.HofsImpl;
import com.huawei.bsp.commonlib.hofs.HofsService;
import com.huawei.nce.hfs.client.hfscommon.HFSConst;
import com.huawei.nce.hfs.client.model.FileMetaData;

import java.io.FileNotFoundException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A thin static wrapper over one shared HofsService, which turns "file not found" service errors
 * into FileNotFoundException.
 */
public class HOFSClient {

    private static HofsService service = new HofsImpl();
    private static final Logger LOGGER = LoggerFactory.getLogger(HOFSClient.class);

    /**
     * func uploadLocalFile from local into hfs
     *
     * @param hfsPath
     * @param srcPath
     * @throws HofsException
     * @throws FileNotFoundException
     */
    public static void uploadLocalFile(String hfsPath, String srcPath) throws HofsException, FileNotFoundException {
        try {
            service.uploadFileFromSpecified(hfsPath, srcPath);
        } catch (HofsException e) {
            // Matching is done by substring on the message text, so a change in the service's
            // wording would send these errors through as HofsException instead.
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }

    /**
     * func downloadFile from hfs into local
     *
     * @param hfsPath
     * @param destPath
     * @throws HofsException
     * @throws FileNotFoundException
     */
    public static void downloadFile(String hfsPath, String destPath) throws HofsException, FileNotFoundException {
        try {
            service.downloadFile2Specified(hfsPath, destPath);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }

    /**
     * func removeRemoteObject from hfs
     *
     * @param hfsPath
     * @param includeSub
     * @throws HofsException
     * @throws FileNotFoundException
     */
    public static void removeRemoteObject(String hfsPath, boolean includeSub)
            throws HofsException, FileNotFoundException {
        try {
            service.remove(hfsPath, includeSub);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }

    /**
     * func move an object within hfs
     *
     * @param srcHFSPath
     * @param destHFSPath
     * @throws HofsException
     * @throws FileNotFoundException
     */
    public static void move(String srcHFSPath, String destHFSPath) throws HofsException, FileNotFoundException {
        try {
            service.move(srcHFSPath, destHFSPath);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }

    /**
     * func createDir in hfs
     *
     * @param hfsPath
     * @throws HofsException
     */
    public static void createDir(String hfsPath) throws HofsException {
        // Unlike the other calls, this one does not map "file not found", so every failure comes
        // back as HofsException.
        service.create(hfsPath, false);
    }

    /**
     * func metaData get metaData from file in hfs
     *
     * @param hfsPath
     * @return
     * @throws FileNotFoundException
     * @throws HofsException
     */
    public static FileMetaData metaData(String hfsPath) throws FileNotFoundException, HofsException {
        String str;
        FileMetaData fileMetaData = new FileMetaData();
        try {
            str = service.getFileData(hfsPath);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
        JSONObject jsonObject = JSONObject.parseObject(str);
        // Any Kind other than "file" is treated as a directory. A missing Kind makes getString
        // return null, and then equals throws a NullPointerException.
        if (!jsonObject.getString("Kind").equals("file")) {
            fileMetaData.setDir(true);
        }
        fileMetaData.setFilePath(hfsPath);
        fileMetaData.setLastModifiedTime(jsonObject.getString("LastModifiedTime"));
        fileMetaData.setSize(jsonObject.getLongValue("Size"));
        // A missing or zero AccessAllowRoles value is read as 0, and HFS_DEFAULT_PERMISSION is
        // used in its place.
        int mod = jsonObject.getIntValue("AccessAllowRoles");
        if(mod == 0) {
            mod = HFSConst.HFS_DEFAULT_PERMISSION;
        }
        fileMetaData.setMod(mod);
        return fileMetaData;
    }

    /**
     * func listFiles get files' path from file in hfs
     *
     * @param hfsPath
     * @return
     * @throws FileNotFoundException
     * @throws HofsException
     */
    public static List<String> listFiles(String hfsPath) throws FileNotFoundException, HofsException {
        try {
            // The false flag is passed through unchanged to getFileList.
            return service.getFileList(hfsPath, false);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }

    /**
     * func updateMod update file's access permission
     *
     * @param hfsPath
     * @param mod
     * @return
     * @throws FileNotFoundException
     * @throws HofsException
     */
    public static boolean updateMod(String hfsPath, int mod) throws FileNotFoundException, HofsException {
        try {
            // The mode is sent as its decimal string, so 0755 (493) is sent as "493".
            return service.modifyPermissions(String.valueOf(mod), hfsPath);
        } catch (HofsException e) {
            if (e.getMessage().contains("file not found")) {
                throw new FileNotFoundException();
            }
            throw e;
        }
    }
}
