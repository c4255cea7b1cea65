/*
 * Implements the remote operations by calling static HOFSClient methods and turning their
 * exceptions into int codes: 0 for success, -1 for HofsException and usually -11 for
 * FileNotFoundException. It overrides hooks of HFSClientRemoteBase, namely reportClientStatus,
 * syncCurrentPath and the list form of putFileToRemote. Those hooks upload files, list a server
 * directory and copy each child to the local side, and report module status with a JSON PUT.
 * newDir checks the parent, creates the directory on the server, then syncs a locally built entry.
 * Every method returns a code rather than throwing, except for an unparsable modification time.
 */
package com.huawei.nce.hfs.client;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.commonlib.hofs.HofsException;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.nce.hfs.api.HFSUtil;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;
import com.huawei.nce.hfs.client.model.FileMetaData;
import com.huawei.nce.hfs.client.model.HFSFileInfo;
import com.huawei.nce.hfs.client.model.HFSModuleInfo;

import java.io.FileNotFoundException;
import java.time.OffsetDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 对接CloudSOP的客户端实现
 */
public class HFSClientCloudSOP extends HFSClientRemoteBase {

    /**
     * Shared Jackson mapper that serializes HFSModuleInfo into the status request body.
     */
    protected static final ObjectMapper JSON_OBJ_MAPPER = new ObjectMapper();
    /**
     * Also used by the subclass as the GET endpoint for the module list.
     */
    protected static final String REST_MODULE_MGR = "/rest/hfstrackerservice/v1/module";
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSClientCloudSOP.class);
    // 操作文件接口
    private static final String REST_FILE_MGR = "/rest/hfstrackerservice/v1/file";
    /**
     * Status reporting accepts only exactly 200; any other 2xx response counts as failure.
     */
    private static final int HTTP_STATUS_200 = 200;

    @Override
    protected int reportClientStatus() {
        HFSModuleInfo moduleInfoResp = getModuleInfo();
        // Passing null options sends the PUT to the default REST target.
        return doReportClientStatus(moduleInfoResp, null);
    }

    @Override
    public int getNodeInfoFromRemote(String hfsPath, HFSFileInfoHolder holder) {
        try {
            FileMetaData metaData = HOFSClient.metaData(hfsPath);
            HFSFileInfo fileInfo = new HFSFileInfo();
            fileInfo.setHfsPath(hfsPath);
            // The server's isDir flag is inverted into isFile.
            fileInfo.setIsFile(!metaData.isDir());
            fileInfo.setSize(metaData.getSize());
            // The modification time must be an ISO-8601 offset date-time string. It is converted
            // to epoch milliseconds, and a malformed value throws DateTimeParseException, which is
            // not caught here.
            OffsetDateTime odt = OffsetDateTime.parse(metaData.getLastModifiedTime());
            long timeStamp = odt.toInstant().toEpochMilli();
            fileInfo.setLastModifyTime(timeStamp);
            fileInfo.setMode(metaData.getMod());

            // The holder is filled only on success, so callers must check the return code before
            // reading it.
            holder.setVal(fileInfo);
        } catch (HofsException e) {
            LOGGER.error("get metadata for {} fail, {}", hfsPath, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("get metadata for {} fail, file no exist on server", hfsPath);
            return -11;
        }
        return 0;
    }

    @Override
    public int removeObjectOnRemote(String hfsPath, boolean cascade) {
        try {
            HOFSClient.removeRemoteObject(hfsPath, cascade);
        } catch (HofsException e) {
            // This logs the exception's message and returns -1.
            LOGGER.error("delete file {} fail, {}", hfsPath, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("delete file {} fail, file not found on server", hfsPath);
            return -11;
        }
        return 0;
    }

    @Override
    protected int putFileToRemote(List<HFSFileInfo> fileInfos, List<HFSFileInfo> holder) {
        // An empty list counts as failure (-1), not as nothing to do.
        if (fileInfos.isEmpty()) {
            return -1;
        }

        int errCode = 0;
        int failedTimes = 0;
        // A failed upload does not stop the loop. errCode keeps the code of the last failure.
        for (HFSFileInfo fileInfo : fileInfos) {
            int rtn = HFSTools.getInstance().uploadFile(fileInfo.getHfsPath());
            if (0 != rtn) {
                errCode = rtn;
                failedTimes += 1;
            }
        }

        // 部分失败
        if (failedTimes != fileInfos.size() && 0 != failedTimes) {
            errCode = -14;
        }

        LOGGER.info("error code {}", errCode);
        return errCode;
    }

    @Override
    protected int syncCurrentPath(String stdHfsPath, Map<String, String> addtionalInfo, List<String> subs) {
        try {
            List<String> fileList = HOFSClient.listFiles(stdHfsPath);
            int rtnCode = 0;
            for (String hfsPath : fileList) {
                // getPath模式下只收集子路径，不做同步
                if (Boolean.parseBoolean(addtionalInfo.get("getPath"))) {
                    // A listed entry must be strictly longer than the listed path. Any entry that
                    // is not aborts the whole call with -18, and entries already collected stay in
                    // subs.
                    if (stdHfsPath.length() < hfsPath.length()) {
                        subs.add(hfsPath);
                        continue;
                    } else {
                        LOGGER.error("Invalid path: {}|{}", hfsPath, stdHfsPath.length());
                        return -18;
                    }
                }

                HFSFileInfoHolder holder = new HFSFileInfoHolder();
                // A metadata failure stops the remaining entries and returns that code, -1 or -11.
                int rtn = getNodeInfoFromRemote(hfsPath, holder);
                if (0 != rtn) {
                    LOGGER.error("Failed to getNodeInfo: {} {}", hfsPath, rtn);
                    return rtn;
                }

                int syncRes = doSyncNodeFromRemote(holder.getVal(), null);
                // A sync failure does not stop the loop; it only turns the final result into -1.
                // That directory is also left out of subs.
                if (0 != syncRes) {
                    LOGGER.error("Failed to sync file: {} {}, syncResCode: {}", hfsPath, syncRes, syncRes);
                    rtnCode = -1;
                } else {
                    // Only directories that synced go into subs, so files are never listed there.
                    if (!holder.getVal().isFile()) {
                        subs.add(hfsPath);
                    }
                }
            }

            return rtnCode;
        } catch (HofsException e) {
            LOGGER.error("Failed to dir hfsPath: {} {}", stdHfsPath, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("invalid hfsPath {}, no such file in service", stdHfsPath);
            return -11;
        }
    }

    @Override
    public int newDir(String hfsPath, int mode, boolean cascade) {
        // 非级联创建时要求父目录已存在
        if (!cascade) {
            String parentDir = HFSUtil.getParentHFSPath(hfsPath);
            if (!parentDir.equals("")) {
                HFSFileInfoHolder holder = new HFSFileInfoHolder();
                int ret = getNodeInfoFromRemote(parentDir, holder);
                if (-11 == ret) {
                    LOGGER.error("newDir {} fail, parent dir {} is not exist", hfsPath, parentDir);
                    return ret;
                } else if (0 != ret) {
                    LOGGER.error("newDir {} fail, get parent dir fail {}", hfsPath, ret);
                    return ret;
                }
            }
        }

        int rtn = newDirsOnServer(Arrays.asList(hfsPath), Arrays.asList(mode));
        if (0 != rtn) {
            return rtn;
        }

        // 目录已在服务端创建，这里直接用本地构造的信息同步到客户端
        HFSFileInfo fileInfo = new HFSFileInfo();
        fileInfo.setIsFile(false);
        fileInfo.setHfsPath(hfsPath);
        fileInfo.setMode(mode);
        fileInfo.setSize(0L);
        Map<String, HFSFileInfo> infoMap = new HashMap<>(1);
        infoMap.put(hfsPath, fileInfo);
        return syncNodeFromRemote(hfsPath, infoMap);
    }

    @Override
    public int newDirsOnServer(List<String> hfsPaths, List<Integer> modes) {
        // An empty list succeeds at once. A mode list of a different length fails with -4 before
        // anything is created.
        if (hfsPaths.isEmpty()) {
            return 0;
        }

        if (hfsPaths.size() != modes.size()) {
            return -4;
        }

        Iterator<String> it1 = hfsPaths.iterator();
        Iterator<Integer> it2 = modes.iterator();
        while (it1.hasNext() && it2.hasNext()) {
            String hfsPath = it1.next();
            int mode = it2.next();
            try {
                // Each directory is created and then given its mode. The first failure returns -1,
                // even for FileNotFoundException, and directories created earlier in the loop are
                // left in place.
                HOFSClient.createDir(hfsPath);
                HOFSClient.updateMod(hfsPath, mode);
            } catch (HofsException e) {
                LOGGER.error("newDir {} fail, error {}", hfsPath, e.getMessage());
                return -1;
            } catch (FileNotFoundException e) {
                LOGGER.error("newDir {} fail, dir not exist on server", hfsPath);
                return -1;
            }
        }

        return 0;
    }

    @Override
    public int rename(String hfsPath, String newName) {
        try {
            // Both arguments go to HOFSClient.move unchanged.
            HOFSClient.move(hfsPath, newName);
        } catch (HofsException e) {
            LOGGER.error("rename file fail {} {}, error: {}", hfsPath, newName, e.getMessage());
            return -1;
        } catch (FileNotFoundException e) {
            LOGGER.error("rename file fail {} {}, source file not exist on server", hfsPath, newName);
            return -11;
        }

        return 0;
    }

    @Override
    public int chmod(String stdHfsPath, int mode) {
        try {
            HOFSClient.updateMod(stdHfsPath, mode);
        } catch (FileNotFoundException e) {
            LOGGER.error("chmod {} to {} fail, file not exist on server", stdHfsPath, mode);
            return -11;
        } catch (HofsException e) {
            LOGGER.error("chmod {} to {} fail, error is: {}", stdHfsPath, mode, e.getMessage());
            return -1;
        }
        return 0;
    }

    @Override
    public int delDir(String hfsPath, boolean cascade) {
        // Gives the same result codes as removeObjectOnRemote.
        return removeObjectOnRemote(hfsPath, cascade);
    }

    protected HFSModuleInfo getModuleInfo() {
        HFSModuleInfo moduleInfoResp = new HFSModuleInfo();
        // Module type, process and base URL come from fields and config. The area is always "/".
        moduleInfoResp.setModuleType(selfSvcType.toString());
        moduleInfoResp.setProcess(processID);
        moduleInfoResp.setHttpBaseUrl(config.getHttpBaseUrl());
        moduleInfoResp.setArea("/");
        return moduleInfoResp;
    }

    /**
     * Null options send the request to the default REST target; non-null options aim it at a
     * specific host and port.
     */
    protected int doReportClientStatus(HFSModuleInfo moduleInfoResp, RestfulOptions options) {
        RestfulParametes restParametes = new RestfulParametes();
        restParametes.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");

        String strJsonReq = null;
        try {
            // A serialization failure returns -1 before any request is sent.
            strJsonReq = JSON_OBJ_MAPPER.writeValueAsString(moduleInfoResp);
        } catch (JsonProcessingException e) {
            LOGGER.error("Failed to report client status, writeValueAsString is failed.", e);
            return -1;
        }

        restParametes.setRawData(strJsonReq);

        LOGGER.debug("Begin report status, request is {}.", strJsonReq);
        RestfulResponse response;
        try {
            response = null != options ? RestfulFactory.getRestInstance()
                    .put(REST_MODULE_MGR, restParametes, options) : RestfulFactory.getRestInstance()
                    .put(REST_MODULE_MGR, restParametes);
        } catch (ServiceException e) {
            LOGGER.error("Failed to report client status, put is failed. " + REST_MODULE_MGR + strJsonReq, e);
            return -1;
        }

        // response is used without a null check, so a null return from put would throw here.
        if (response.getStatus() != HTTP_STATUS_200) {
            LOGGER.error("Failed to report client status, errCode:{}, rsp:{}.", response.getStatus(),
                    response.getResponseContent());
            return -1;
        }
        return 0;
    }

}
