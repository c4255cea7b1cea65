// Stand-in for the platform's HOFS file-service client (outside code): the service interface, with
// only the calls this product makes. Paths are HFS paths ("a/b/c", relative to the service root).
package com.huawei.bsp.commonlib.hofs;

import java.util.List;

public interface HofsService {
    void uploadFileFromSpecified(String hfsPath, String srcPath) throws HofsException;

    void downloadFile2Specified(String hfsPath, String destPath) throws HofsException;

    void remove(String hfsPath, boolean includeSub) throws HofsException;

    void move(String srcHfsPath, String destHfsPath) throws HofsException;

    /** Creates a file or (isFile false) a directory, with any missing parents. */
    void create(String hfsPath, boolean isFile) throws HofsException;

    /** JSON object with Kind ("file"/"directory"), Size, LastModifiedTime (ISO-8601) and AccessAllowRoles (mode). */
    String getFileData(String hfsPath) throws HofsException;

    /** Child HFS paths of a directory; directories end with "/". */
    List<String> getFileList(String hfsPath, boolean recursive) throws HofsException;

    /** mod is the decimal string of the permission bits. */
    boolean modifyPermissions(String mod, String hfsPath) throws HofsException;
}
