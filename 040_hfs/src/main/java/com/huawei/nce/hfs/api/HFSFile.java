/*
 * Presents a path in the HFS store as a java.io.File, so callers can use File-style queries and
 * edits while a local copy lives under the HFS root. Each instance keeps two views of one path:
 * the File superclass holds the local absolute path built by HFSUtil, and stdHfsPath holds the
 * normalized remote path sent to HFSClient. When HFSClient reports a non-local file system,
 * metadata queries go through getHFSFileInfo, which caches one server lookup for about a second,
 * and changing calls clear that cache before talking to the server. Otherwise many calls fall
 * through to plain File behaviour. Remote lookup errors other than the not-found code surface as
 * HFSRuntimeException rather than as false.
 */
package com.huawei.nce.hfs.api;

import com.huawei.nce.hfs.client.HFSClient;
import com.huawei.nce.hfs.client.HFSTools;
import com.huawei.nce.hfs.client.hfscommon.HFSConst;
import com.huawei.nce.hfs.client.hfscommon.HFSRuntimeException;
import com.huawei.nce.hfs.client.holder.HFSFileInfoHolder;
import com.huawei.nce.hfs.client.model.HFSFileInfo;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HFSFile extends File
{

    private static final long serialVersionUID = 3835727644743693933L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSFile.class);
    
    /**
     * Message for the IllegalArgumentException thrown by deleteOnExit, and by isHidden and
     * setReadOnly when the file system is not local.
     */
    protected static final String HFS_NOT_SUPPORT_MSG = "HFS doesn't support this function now.";
    
    /**
     * Normalized remote path used for every HFSClient call, kept apart from the local path held by
     * File and set once in each constructor.
     */
    protected String stdHfsPath = null;
    
    protected static final byte HFS_FILE_STATUS_UNKNOWN = 0x00;
    protected static final byte HFS_FILE_STATUS_READY_FOR_READ = 0x01;
    protected static final byte HFS_FILE_STATUS_READY_FOR_WRITE = 0x02;
    protected byte hfsFileStatus = HFS_FILE_STATUS_UNKNOWN;
    protected boolean isHfsSync = false;
    
    /**
     * Lifetime of the cached fileInfo in milliseconds: a lookup stamped at syncTime 5000 is still
     * used at time 6000 and refetched at 6001, since the test is syncTime + 1000 < now.
     */
    protected static final int HFS_INFO_CACHE_AVAILABLE_TIME = 1000;
    /**
     * Together with fileInfo, read and written only inside the synchronized getHFSFileInfo and
     * clearFileInfoCache, so both are guarded by this object's monitor.
     */
    protected long syncTime = 0L;
    protected HFSFileInfo fileInfo;

    /**
     * Permission bits as decimal ints equal to the octal value in each name, e.g. octal 0200 is
     * 2*64 = 128. The set methods pick the owner-only or all-class mask, and MODE_0750 bounds
     * chmod.
     */
    private static final int MODE_0200 = 128;
    private static final int MODE_0222 = 146;
    private static final int MODE_0400 = 256;
    private static final int MODE_0444 = 292;
    private static final int MODE_0100 = 64;
    private static final int MODE_0111 = 73;
    private static final int MODE_0750 = 488;
    @SuppressWarnings("unused")
    private static final int MODE_0777 = 511;
    @SuppressWarnings("unused")
    private static final int MODE_0700 = 448;
    
    /**
     * Returns the cached server metadata, refetching it when there is none or it has aged past
     * HFS_INFO_CACHE_AVAILABLE_TIME. The result is never null: on a failed call a blank
     * HFSFileInfo carries the client's return code as errNo. If the call returned 0 but filled no
     * value, -8 is stored, so errNo 0 always means real data. Failed lookups are cached for the
     * same period as good ones.
     */
    protected synchronized HFSFileInfo getHFSFileInfo()
    {
        long currTime = System.currentTimeMillis();
        if (null == fileInfo || syncTime + HFS_INFO_CACHE_AVAILABLE_TIME < currTime) {
            HFSFileInfoHolder holder = new HFSFileInfoHolder();
            int rtn = HFSClient.getInstance().getNodeInfoFromRemote(getHFSPath(), holder);
            if (0 == rtn) {
                fileInfo = holder.getVal();
            } else {
                fileInfo = null;
            }
            if (null == fileInfo) {
                fileInfo = new HFSFileInfo();
                fileInfo.setErrNo(0 == rtn ? -8 : rtn);
            }
            // Stamped after the remote call returns, so the cache window is measured from when the
            // reply arrived.
            syncTime = System.currentTimeMillis();
        }
        return fileInfo;
    }
    
    /**
     * Makes the next getHFSFileInfo query the server. Methods that change remote state call this
     * first, so later reads on this object do not see stale metadata.
     */
    protected synchronized void clearFileInfoCache()
    {
        fileInfo = null;
    }

    /**
     * The local path comes from HFSUtil.getAbsolutePath and the remote path from normalizing the
     * same input, so both views name one entry.
     */
    public HFSFile(String hfsPath)
    {
        super(HFSUtil.getAbsolutePath(hfsPath));
        stdHfsPath = HFSUtil.hfsPathNormalize(hfsPath);
        hfsFileStatus = HFS_FILE_STATUS_UNKNOWN;
    }

    /**
     * Here the remote path is derived back from the built local path, so it follows whatever
     * joining HFSUtil applied to parent and child.
     */
    public HFSFile(String parentHfsPath, String child)
    {
        super(HFSUtil.getAbsolutePath(parentHfsPath, child));
        stdHfsPath = HFSUtil.getHFSPathByAbsPath(getPath());
        hfsFileStatus = HFS_FILE_STATUS_UNKNOWN;
    }
    
    public HFSFile(File parent, String child)
    {
        super(HFSUtil.getAbsolutePath(parent, child));
        stdHfsPath = HFSUtil.getHFSPathByAbsPath(getPath());
        hfsFileStatus = HFS_FILE_STATUS_UNKNOWN;
    }
    
    /**
     * In remote mode only the owner bits of the server mode are tested: masking with 0700 and then
     * 0100 gives true for 0751 and false for 0651. Any lookup error, including not-found, throws
     * instead of returning false.
     */
    @Override
    public boolean canExecute()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (0 == info.getErrNo()) {
                int userMode = info.getMode() & 0700;
                return 0 != (userMode & 0100);
            } else {
                throw new HFSRuntimeException("canExecute(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.canExecute();
    }

    /**
     * Same owner-bit test as canExecute, using 0400.
     */
    @Override
    public boolean canRead()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (0 == info.getErrNo()) {
                int userMode = info.getMode() & 0700;
                return 0 != (userMode & 0400);
            } else {
                throw new HFSRuntimeException("canRead(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.canRead();
    }
    
    /**
     * Same owner-bit test as canExecute, using 0200.
     */
    @Override
    public boolean canWrite()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (0 == info.getErrNo()) {
                int userMode = info.getMode() & 0700;
                return 0 != (userMode & 0200);
            } else {
                throw new HFSRuntimeException("canWrite(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.canWrite();
    }

    /**
     * In remote mode the server is asked first. If the entry is absent, the parent must exist as a
     * directory; it is then synced down, the empty file is created locally, and the file is
     * committed with HFSUtil.afterWrite. If the entry already exists, it is synced down and false
     * is returned, as File does for an existing file.
     */
    @Override
    public boolean createNewFile() throws IOException
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            int errNo = info.getErrNo();
            // Cleared right after the lookup, because every branch below changes remote or local
            // state.
            clearFileInfoCache();
            if (-11 == errNo) {
                //
                //file not on server: check parent, then create locally and commit
                //
                HFSFile parent = new HFSFile(getHFSParent());
                // exists and isDirectory on the same parent object share its one-second cache, so
                // together they cost one server lookup.
                if (!parent.exists()) {
                    throw new IOException("Invalid file path, parent dir not exist");
                }
                if (!parent.isDirectory()) {
                    throw new IOException("Invalid file path, parent is not a directory");
                }
                //
                // sync dir from server
                //
                errNo = HFSUtil.syncFromServer(parent.getHFSPath(), false);
                if (0 != errNo) {
                    throw new HFSRuntimeException("createNewFile(): Failed to sync parent directory from HFS server."
                            + parent.getHFSPath() + ", errNo=" + errNo);
                }
                //
                //create local file for new file
                //
                if (!super.createNewFile()) {
                    // A local copy already in place makes File.createNewFile return false, and
                    // nothing is committed to the server in that case.
                    return false;
                }
                
                // Pushes the new empty local file to the server; without it the file would exist
                // only in the local copy.
                errNo = HFSUtil.afterWrite(this);
                if (0 != errNo) {
                    throw new HFSRuntimeException("createNewFile(): Failed to commit to HFS server." + getHFSPath()
                            + ", errNo=" + errNo);
                } else {
                    return true;
                }
                
            } else if (0 == errNo) {
                //
                //file already exists, sync to local
                //
                errNo = HFSUtil.syncFromServer(getHFSPath(), false);
                if (0 != errNo) {
                    throw new HFSRuntimeException("createNewFile(): Failed to sync from HFS server." + getHFSPath()
                            + ", errNo=" + errNo);
                } else {
                    return false;
                }
            } else {
                throw new HFSRuntimeException("createNewFile(): Failed to get File Info from HFS server." + errNo);
            }
        }
        return super.createNewFile();
    }
    
    /**
     * In remote mode only a removal code of -1 counts as failure. Any other code returns true
     * after also removing a local copy, and a local copy that cannot be deleted is only logged.
     */
    @Override
    public boolean delete()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            clearFileInfoCache();
            int errCode = HFSClient.getInstance().removeObjectOnRemote(getHFSPath(), false);
            if (errCode == -1) {
                return false;
            } else {
                if (super.exists()) {
                    if (!super.delete()) {
                        LOGGER.warn("file {} exist on local, but can't delete.", getHFSPath());
                    }
                }
                return true;
            }
        }
        return super.delete();
    }
    
    /**
     * Deletes a local file or directory tree depth first, children before their directory,
     * ignoring the children's results. A directory whose path splits on the separator into at most
     * four non-empty parts is emptied but kept. With '/' as the separator, /opt/a/b/c gives four
     * parts and stays, while /opt/a/b/c/d gives five and is removed. A missing path returns false.
     */
    protected boolean delLocalTree(String fullPath) {
        LOGGER.info("delLocalTree fullPath {}.", fullPath);  
        File file = new File(fullPath);
        if (!file.exists()) {
            return false;
        } else {
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                String list[] = file.list();
                LOGGER.info("list file flag {}.", String.valueOf(list));
                if (null != list){
                    for(String str:list) {
                        delLocalTree(fullPath+File.separator+str);
                    }
                }
                String[] strings = StringUtils.split(fullPath, File.separator);
                //Directories with at most four path levels are kept
                if (strings.length <= 4) {
                    return true;
                } else {
                    return file.delete();
                }
            }
        } 
        return true;      
    }
    
    /**
     * Removes a remote directory tree and then its local copy, but only when the first component
     * of stdHfsPath can be looked up on the server; any other lookup code returns false without
     * deleting. A delDir result of -1 returns false and leaves the local tree alone. Otherwise
     * true is returned whatever the local removal did.
     */
    public boolean delTree() {
        clearFileInfoCache();
        HFSFileInfoHolder holder = new HFSFileInfoHolder();
        int rtn = HFSClient.getInstance().getNodeInfoFromRemote(getFirstPath(stdHfsPath), holder);
        if (rtn == 0){
            int errCode = HFSClient.getInstance().delDir(stdHfsPath, true);
            if (errCode == -1){
                return false;
            } else {
                delLocalTree(getAbsolutePath());
            }
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * Returns the text before the first platform separator, or the whole path when there is none.
     * With '/', "a/b/c" gives "a", "a" gives "a", and "/a" gives an empty string.
     */
    public static String getFirstPath(String hfsPath) {
    	int index = hfsPath.indexOf(File.separator);
    	if(index < 0) {
    		return hfsPath;
    	}     	
        return hfsPath.substring(0,index);
    }

    /**
     * Rejected in both modes, unlike isHidden and setReadOnly, which fail only when not local.
     */
    @Override
    public void deleteOnExit()
    {
        throw new IllegalArgumentException(HFS_NOT_SUPPORT_MSG);
    }

    /**
     * In remote mode -11 gives false and 0 gives true; any other code throws, so a server fault is
     * not reported as absence.
     */
    @Override
    public boolean exists()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            /* only the server state is checked in HFS mode */
            HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                return false;
            } else if (0 == info.getErrNo()) {
                return true;
            } else {
                throw new HFSRuntimeException("exists(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }else{
        	boolean isExists = super.exists();
        	return isExists;
        }
    }

    /**
     * Returns this, because every constructor already stores an absolute local path;
     * getCanonicalFile and getCanonicalPath rely on the same fact and resolve nothing on disk.
     */
    @Override
    public File getAbsoluteFile()
    {
        return this;
    }

    /**
     * The stored path is already absolute, so it is returned without resolving against the working
     * directory.
     */
    @Override
    public String getAbsolutePath()
    {
        return super.getPath();
    }

    @Override
    public File getCanonicalFile() throws IOException
    {
        return this;
    }

    @Override
    public String getCanonicalPath() throws IOException
    {
        return super.getPath();
    }

    /**
     * Parent in remote-path form, derived from stdHfsPath by HFSUtil; getParentFile and
     * createNewFile build HFSFile objects from it.
     */
    public String getHFSParent()
    {
        return HFSUtil.getParentHFSPath(stdHfsPath);
    }

    /**
     * An empty or null remote parent maps to null, as File does for a root; otherwise a new
     * HFSFile with its own empty cache is returned.
     */
    @Override
    public File getParentFile()
    {
        String path = getHFSParent();
        if (StringUtils.isEmpty(path)) {
            return null;
        } else {
            return new HFSFile(path);
        }
    }

    public String getHFSPath()
    {
        return stdHfsPath;
    }
    
    /**
     * True in every case, since each constructor hands File an absolute path.
     */
    @Override
    public boolean isAbsolute()
    {
        return true;
    }

    /**
     * Anything that exists on the server and is not flagged as a file counts as a directory.
     * Not-found gives false, and other errors throw.
     */
    @Override
    public boolean isDirectory()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                return false;
            } else if (0 == info.getErrNo()) {
                return !info.isFile();
            } else {
                throw new HFSRuntimeException("isDirectory(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.isDirectory();
    }

    @Override
    public boolean isFile()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                return false;
            } else if (0 == info.getErrNo()) {
                return info.isFile();
            } else {
                throw new HFSRuntimeException("isFile(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.isFile();
    }

    @Override
    public boolean isHidden()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            throw new IllegalArgumentException(HFS_NOT_SUPPORT_MSG);
        }
        return super.isHidden();
    }

    /**
     * An absent entry reports 0, as File does; otherwise the server timestamp is returned
     * unchanged.
     */
    @Override
    public long lastModified()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                return 0L;
            } else if (0 == info.getErrNo()) {
                return info.getLastModifyTime();
            } else {
                throw new HFSRuntimeException("lastModified(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.lastModified();
    }

    /**
     * An absent entry reports 0, as File does; otherwise the server size is returned.
     */
    @Override
    public long length()
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                return 0L;
            } else if (0 == info.getErrNo()) {
                return info.getSize();
            } else {
                throw new HFSRuntimeException("length(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        }
        return super.length();
    }

    /**
     * Goes to HFSClient in both modes and returns bare names. Any non-zero return yields an empty
     * array rather than null, so a failed listing looks the same as an empty directory.
     */
    @Override
    public String[] list()
    {
        ArrayList<String> subs = new ArrayList<String>();
        int rtn = HFSClient.getInstance().listDir(stdHfsPath, 1, subs);
        if (0 == rtn) {
            return subs.toArray(new String[0]);
        } else {
            return new String[0];
        }
    }

    /**
     * Each name is joined to this remote path with HFSUtil.combineHFSDir and wrapped in a fresh
     * HFSFile, so each child makes its own server lookup on first query.
     */
    @Override
    public File[] listFiles()
    {
        String[] subs = list();
        if (null == subs) {
            return new File[0];
        } else {
            int num = subs.length;
            File[] files = new File[num];
            for (int i = 0; i < num; i++) {
                files[i] = new HFSFile(HFSUtil.combineHFSDir(getHFSPath(), subs[i]));
            }
            return files;
        }
    }

    /**
     * A null filter accepts every entry; the filter is given the child HFSFile.
     */
    @Override
    public File[] listFiles(FileFilter filter)
    {
        String[] subs = list();
        if (null == subs) {
            return new File[0];
        } else {
            List<File> files = new ArrayList<File>();
            for (String s : subs) {
                File file = new HFSFile(HFSUtil.combineHFSDir(getHFSPath(), s));
                if (null == filter) {
                    files.add(file);
                } else if (filter.accept(file)) {
                    files.add(file);
                }
            }
            return files.toArray(new File[files.size()]);
        }
    }

    /**
     * The filter is given this object as the directory plus the bare name, and a child HFSFile is
     * built only for names it accepts.
     */
    @Override
    public File[] listFiles(FilenameFilter filter)
    {
        String[] subs = list();
        if (null == subs) {
            return new File[0];
        } else {
            List<File> files = new ArrayList<File>();
            for (String s : subs) {
                if (null == filter) {
                    files.add(new HFSFile(HFSUtil.combineHFSDir(getHFSPath(), s)));
                } else if (filter.accept(this, s)) {
                    files.add(new HFSFile(HFSUtil.combineHFSDir(getHFSPath(), s)));
                }
            }
            return files.toArray(new File[files.size()]);
        }
    }
    
    /**
     * Ensures the local HFS root exists, then asks the server to create stdHfsPath with the
     * default permission, creating parents when cascade is true. A null or empty remote path means
     * the root itself, which is created locally only. After a successful server call, the result
     * is whether the local path is now a directory, so success also depends on the local copy.
     * Every non-zero code returns false.
     */
    protected boolean doMkdir(boolean cascade)
    {

        File hfsRootFile = new File(HFSUtil.getHFSRoot());

        if (null == getHFSPath() || getHFSPath().isEmpty()) {
            return hfsRootFile.mkdirs();
        }
        if (!hfsRootFile.exists() && !hfsRootFile.mkdirs()) {
            return false;
        }
        clearFileInfoCache();
        int rtn = HFSClient.getInstance().newDir(stdHfsPath, HFSConst.HFS_DEFAULT_PERMISSION, cascade);
        if (0 == rtn) {
            return super.isDirectory();
        } else if (-12 == rtn) {
            return false;
        } else {
            return false;
        }
    }


    @Override
    public boolean mkdir()
    {
        return doMkdir(false);
    }

    @Override
    public boolean mkdirs()
    {
        return doMkdir(true);
    }

    /**
     * In remote mode only renames within the same local parent are supported, and a different
     * parent throws. After the server rename, any local copy at the destination is removed, and
     * true is returned if the source's local copy is already gone. Otherwise, or after an
     * IOException from dest, control falls through to File's local rename and returns its result.
     * A null parent or a non-zero server code returns false.
     */
    @Override
    public boolean renameTo(File dest)
    {
        try {  
        	if (!HFSClient.getInstance().isLocalFS()) {
        		if(null == getParent()){
        			LOGGER.error("renameTo failed: getParent is null.");
        			return false;
        		}
        		if(!getParent().equals(dest.getParent())){
        			throw new IllegalArgumentException("HFS doesn't support rename to different path now.");
        		}else{
        			// The destination's canonical local path is mapped back to remote form for the
        			// server call.
        			String newName = HFSUtil.getHFSPathByAbsPath(dest.getCanonicalPath());
        			clearFileInfoCache();
            		if (0 != HFSClient.getInstance().rename(stdHfsPath, newName)) {
                        return false;
                    }else{
                    	File destfi = new File(dest.getCanonicalPath());
                    	if(destfi.exists()){
                    		//remove the local copy of dest if it exists
                    		HFSTools.getInstance().safeRemoveLocalObj(destfi);
                    	}                    	
                    	destfi = new File(this.getAbsolutePath());
                    	if (!destfi.exists()){
                    		return true;
                    	}
                    }
        		}
        	}  	
        } catch (IOException e) {
            LOGGER.error("dest getCanonicalPath failed");
        }
    	//fall back to local rename
    	return super.renameTo(dest);
    }

    /**
     * Returns the full server mode, not just the owner bits used by canRead and the others. A
     * missing entry throws rather than returning a default; locally the permission comes from
     * HFSTools.
     */
    public int getmod()
    {
    	if (!HFSClient.getInstance().isLocalFS())
        {
    		HFSFileInfo info = getHFSFileInfo();
            if (-11 == info.getErrNo()) {
                throw new HFSRuntimeException("getmod(): File not exist: " + getHFSPath());
            } else if (0 == info.getErrNo()) {
                return info.getMode();
            } else {
                throw new HFSRuntimeException("getmod(): Failed to get File Info from HFS server." + info.getErrNo());
            }
        } else {
        	return HFSTools.getInstance().getLocalPermission(this);
        }
    }

    /**
     * Accepts 0 to 0750 (488 decimal) as a numeric bound, not a bit check, so 0077 (63) passes.
     * The mode is applied on the server first and then to the local copy, so a server failure
     * leaves local permissions untouched. The server call is made in both modes.
     */
    public boolean chmod(int mode)
    {
        if (mode < 0 || mode > MODE_0750) {
            throw new IllegalArgumentException("Mode is not in range [0, 0750].");
        } else {
            clearFileInfoCache();
            if (0 != HFSClient.getInstance().chmod(stdHfsPath, mode)) {
                return false;
            } else {
                return 0 == HFSTools.getInstance().setLocalPermission(this, mode);
            }
        }
    }
    
    /**
     * Read-modify-write of the server mode: the mask is 0100 for owner only or 0111 for all
     * classes, ORed in or cleared, then passed to chmod. For example, 0640 made executable
     * owner-only gives 0740.
     */
    @Override
    public boolean setExecutable(boolean executable, boolean ownerOnly)
    {
    	if (!HFSClient.getInstance().isLocalFS()) {
    		int currMod = getmod();
            int mask = ownerOnly ? MODE_0100 : MODE_0111;
            int newMod;
            if (executable) {
                newMod = currMod | mask;
            } else {
                newMod = currMod & ~mask;
            }
    		return chmod(newMod);
    	} else {
    		return super.setExecutable(executable, ownerOnly);
    	}
    }

    /**
     * Owner-only, as File's one-argument form is.
     */
    @Override
    public boolean setExecutable(boolean executable)
    {
        return setExecutable(executable, true);
    }

    /**
     * Same read-modify-write with 0400 or 0444; e.g. 0200 made readable owner-only gives 0600.
     */
    @Override
    public boolean setReadable(boolean readable, boolean ownerOnly)
    {
    	if (!HFSClient.getInstance().isLocalFS()) {
    		int currMod = getmod();
            int mask = ownerOnly ? MODE_0400 : MODE_0444;
            int newMod;
            if (readable) {
                newMod = currMod | mask;
            } else {
                newMod = currMod & ~mask;
            }
    		return chmod(newMod);
    	} else {
    		return super.setReadable(readable, ownerOnly);
    	}
    }

    @Override
    public boolean setReadable(boolean readable)
    {
        return setReadable(readable, true);
    }
    
    @Override
    public boolean setReadOnly()
    {
    	if (!HFSClient.getInstance().isLocalFS())
        {
    		throw new IllegalArgumentException(HFS_NOT_SUPPORT_MSG);
    	} else {
    		return super.setReadOnly();
    	}
    }

    /**
     * Same read-modify-write with 0200 or 0222; e.g. clearing write owner-only on 0640 gives 0440.
     */
    @Override
    public boolean setWritable(boolean writable, boolean ownerOnly)
    {
    	if (!HFSClient.getInstance().isLocalFS()) {
    		int currMod = getmod();
            int mask = ownerOnly ? MODE_0200 : MODE_0222;
            int newMod;
            if (writable) {
                newMod = currMod | mask;
            } else {
                newMod = currMod & ~mask;
            }
    		return chmod(newMod);
    	} else {
    		return super.setWritable(writable, ownerOnly);
    	}
    }

    @Override
    public boolean setWritable(boolean writable)
    {
        return setWritable(writable, true);
    }

    /**
     * Delegates to File, which hashes the local path.
     */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * In remote mode two objects match when both are HFSFile and their remote paths are equal
     * ignoring case; null and other types are unequal. Locally, File's comparison of the local
     * path applies.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!HFSClient.getInstance().isLocalFS()) {
            if (null == obj || !(obj instanceof HFSFile)) {
                return false;
            } else {
                return getHFSPath().equalsIgnoreCase(((HFSFile) obj).getHFSPath());
            }
        }else{
        	return super.equals(obj);
        }
    }
}
