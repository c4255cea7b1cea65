package com.huawei.nce.hfs.api;

import com.huawei.nce.hfs.client.HFSClient;
import com.huawei.nce.hfs.client.HFSTools;
import com.huawei.nce.hfs.client.hfscommon.HFSConst;
import com.huawei.nce.hfs.client.model.Times;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HFS Client util interface definition 
 *
 */
public final class HFSUtil
{
    //-----------------------------
    // Path APIs
    //-----------------------------
    
    public static final String HFS_ROOT_PATH = ""; 

	private static final int BATCH_NUM = 100;

    /**
     * Minimal length of a standard Windows local path is 2, like 'C:', 'D:'
     */
    private static final int WINDOWS_PATH_MIN_LENGTH = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(HFSUtil.class);

    private HFSUtil()
    {
        super();
    }
    
    /**
      * Normalize HFS path: 
      *     1)  xxx/yyy/./zzz/../xxx
      *      => xxx/yyy/xxx  ( "." "..")
      *     2) //xxx////yyy//xxx
      *      => xxx/yyy/xxx ( " " "//" "////")
      * @param hfsPath the HFS path to normalize
      * @return the normalized HFS path
      */
    public static String hfsPathNormalize(String hfsPath)
    {
        return pathNormalize(hfsPath, true, '/');
    }

    public static String pathNormalize(String strPath, boolean removeFirstSepa, char separator)
    {
        StringBuilder sb = new StringBuilder();

        // Null, empty and blank input all give "", which callers treat as the HFS root.
        if (null == strPath)
        {
            return sb.toString();
        }
        
        String tempStr = strPath.trim();
        if (tempStr.isEmpty())
        {
            return sb.toString();
        }
        
        // Treat backslashes as separators
        tempStr = tempStr.replaceAll("\\\\", "/");
        
        // Add the first separator
        if (!removeFirstSepa && tempStr.startsWith("/"))
        {
            sb.append(separator);
        }

        // Remove empty segments
        String[] strs = tempStr.split("/");
        LinkedList<String> segmentList = new LinkedList<String>();
        for (int i = 0; i < strs.length; i++)
        {
            tempStr = strs[i].trim();
            if (!tempStr.isEmpty())
            {
                segmentList.add(tempStr);
            }
        }
        
        // Remove: "." and "xxx/.." -> ""
        ListIterator<String> it = segmentList.listIterator();
        while (it.hasNext())
        {
            tempStr = it.next();
            if (tempStr.equals("."))
            {
                it.remove();
            }
            else if (tempStr.equals(".."))
            {
                // A ".." removes itself and then the segment before it. With no segment before it,
                // as in "../a", it is dropped and the result is "a", so a path can never climb
                // above its start.
                it.remove();
            
                if (it.hasPrevious())
                {
                    // previous() returns the element just before the removed "..", and remove()
                    // then deletes it. The cursor then sits where the next segment will be read.
                    it.previous();
                    it.remove();
                }
            }
        }
        
        // Build path
        it = segmentList.listIterator();
        while (it.hasNext())
        {
            sb.append(it.next());
            if (it.hasNext())
            {
                sb.append(separator);
            }
        }
        
        return sb.toString();
    }
   
    public static String combineHFSDir(String seg1,String seg2)
    {
        // A null segment is concatenated as the text "null", unlike the varargs overload, which
        // skips nulls.
        return hfsPathNormalize(seg1+'/'+seg2);
    }
    
    public static String combineHFSDir(String seg, String ... segs)
    {
        StringBuilder sb = new StringBuilder();
        if (null != seg)
        {
            // The leading '/' is removed again by normalization. It only makes sure that seg is
            // split from the first of segs.
            sb.append('/').append(seg);
        }
        for (String path : segs)
        {
            if (path != null) {
            	path = path.trim();
            	if (!path.isEmpty()) {
                    sb.append('/').append(path);
            	}
            }
        }
        return hfsPathNormalize(sb.toString());
    }
    
    public static String combineHFSDir(String ... segs)
    {
        return combineHFSDir("", segs);
    }

    public static String getParentHFSPath(String hfsPath)
    { 
        String stdHfsPath = hfsPathNormalize(hfsPath);
        int index = stdHfsPath.lastIndexOf('/');
        // A single-segment path or the root has no '/', so its parent is the root "".
        if (index < 0) {
	        return "";
        }
        return stdHfsPath.substring(0, index);
    }
    
    public static String getHFSRoot()
    {
        return HFSClient.getInstance().getHFSRoot();
    }
   
    /**
     * Convert HFS Path to a local file system(full) path
     * @param hfsPath  input path
     * @return local full path
     */
    public static String getAbsolutePath(String hfsPath)
    {
        String stdHfsPath = pathNormalize(hfsPath, true, File.separatorChar);
        if (stdHfsPath.isEmpty())
        {
            return getHFSRoot();
        }
        // The segments are already joined with File.separatorChar, so the result is a native local
        // path under the root.
        String absFile = getHFSRoot() + File.separatorChar + stdHfsPath;
  
        return absFile;
    }
    
    /** 
     * Get the full path of a file specified by parentHfsPath and child.
     * 
     * @param  parentHfsPath the abstract parent HFS path
     * @param  child the child path string to be taken relative to the given parent path
     * @return the full path of the file which will be created with path:"parent/child" local file system
     */
    public static String getAbsolutePath(String parentHfsPath, String child)
    {
        if (child == null)
        {
            throw new NullPointerException();
        }
        
        if (null == parentHfsPath || parentHfsPath.isEmpty())
        {
            return HFSUtil.getAbsolutePath(child);
        }
        return HFSUtil.getAbsolutePath(parentHfsPath + '/' + child); 
    }

    /** 
     * Get the full path of a file specified by parent and child.
     * 
     * @param  parentFile the parent file, either an HFSFile or a file under the HFS root
     * @param  child the child path string to be taken relative to the given parent path
     * @return the full path of the file which will be created with path:"parent/child" local file system
     */
    public static String getAbsolutePath(File parentFile, String child)
    {
        if (child == null)
        {
            throw new NullPointerException();
        }
        
        if (null == parentFile)
        {
            return HFSUtil.getAbsolutePath(child);
        }
        
        if (parentFile instanceof HFSFile)
        {
            // An HFSFile parent is resolved through its HFS path, not its local path, so it never
            // goes through the root-prefix check below.
            return getAbsolutePath(((HFSFile)parentFile).getHFSPath() + '/' + child);
        }
        
        String path = parentFile.getPath();
        if (null == path || path.isEmpty())
        {
            return HFSUtil.getAbsolutePath(child);
        }
        
        String hfsPath = getHFSPathByAbsPath(path);
        if (null == hfsPath)
        {
            // A non-HFS local parent has no HFS path to join with, so it is rejected rather than
            // resolved outside the root.
            throw new NullPointerException("parent is not a HFS file.");
        }
        
        return HFSUtil.getAbsolutePath(hfsPath + '/' + child);
    }

    /**
     * Convert HFS Path to local full path and get it's parent(full) path 
     * @param hfsPath  input path
     * @return the local full path of the hfsPath's parent
     */
    public static String getParentAbsolutePath(String hfsPath)
    {
        String stdHfsPath = pathNormalize(hfsPath, true, File.separatorChar);
        // The separator here is File.separatorChar, because the path was normalized with it.
        int index = stdHfsPath.lastIndexOf(File.separatorChar);
        if (index < 0) {
	        return HFSUtil.getHFSRoot();
        }
        return HFSUtil.getHFSRoot() + File.separatorChar + stdHfsPath.substring(0, index);
    }
    
    public static boolean isAbsolutePath(String pPath)
    {
        String nPath = pathNormalize(pPath, false, '/');
        if (nPath.isEmpty())
        {
            return false;
        }
        
        // For Unix-like: /xxxx  'is absolute path'
        if(nPath.startsWith("/"))
        {
            return true;
        }
        
        // For Windows:   C:/xxx 'is absolute path'
        if ( File.separatorChar == '\\' && WINDOWS_PATH_MIN_LENGTH <= nPath.length())
        {
            char firstCh = nPath.charAt(0);
            char secondCh = nPath.charAt(1);
            if ((('a' <= firstCh && firstCh <= 'z') || ('A' <= firstCh && firstCh <= 'Z'))
                   && ':' == secondCh)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Get HFS path by a local full path.
     * @param pFullPath  input local full path
     * @return the HFS path
     */
    public static String getHFSPathByAbsPath(String pFullPath)
    {
        // The first separator is kept so that Unix absolute paths still start with '/' and can
        // match a root that starts with '/'.
        String fullPath = pathNormalize(pFullPath, false, File.separatorChar);
        String hfsRoot = getHFSRoot();
        boolean isWindows = ( File.separatorChar == '\\' );
        
        // A path shorter than the root can never lie under it, so it falls through to the final
        // null.
        if (hfsRoot.length() <= fullPath.length())
        {
            // The prefix is compared case-insensitively on Windows only, so "c:\hfs" matches a
            // root of "C:\HFS" there but not on Unix-like systems.
            if(0 != (isWindows ? hfsRoot.compareToIgnoreCase(fullPath.substring(0, hfsRoot.length()))
                                                : hfsRoot.compareTo(fullPath.substring(0, hfsRoot.length()))))
            {
                return null;
            }
           
            if (hfsRoot.length() == fullPath.length())
            {
                return HFS_ROOT_PATH;
            }
            
            // (hfsRootLen < fullPathLen): the root must end at a separator, e.g. "/ESH/Etc10" is not under "/ESH/Etc"
            if (File.separatorChar != fullPath.charAt(hfsRoot.length()))
            {
                return null;
            }
            
            // The +1 skips the separator after the root. The result is relative, for example root
            // "/r" and path "/r/a/b" give "a/b".
            String rtn = fullPath.substring(hfsRoot.length()+1);
            if ( '/' != File.separatorChar )
            {
                return rtn.replace(File.separatorChar, '/');
            }
            
            return rtn;
        }
        
        return null;
    }
    
    /**
     * Check if a File is under HFS root.
     * @param pFullPath  input local full path
     * @return true: belong to HFS root; false: not under the HFS root.
     */
    public static boolean isHFSAbsPath(String pFullPath)
    {
        return (null != getHFSPathByAbsPath(pFullPath));
    }
    
    //-----------------------------
    // File Sync APIs
    //-----------------------------
    
    /**
     * Sync a HFS file/dir data from Server.
     * @param hfsPath     an HFS path
     * @param includeSub  to include sub files/dir to sync
     * @return 0: Success; negative value: failed
     */
    public static int syncFromServer(String hfsPath, boolean includeSub)
    {
        String stdHfsPath = hfsPathNormalize(hfsPath);
        
        int rtn = HFSClient.getInstance().syncNodeFromRemote(stdHfsPath, null);
        // A subtree is synced only when the node itself synced and is a local directory. A file,
        // or a failed sync, returns rtn unchanged.
        if ( 0 == rtn && (new File(getAbsolutePath(stdHfsPath))).isDirectory())
        {
            if (includeSub)
            {
                return HFSClient.getInstance().syncPath(stdHfsPath, false);
            }
        }
        else if ( -11 == rtn)
        {
            if (!stdHfsPath.isEmpty())
            {
                String fullPath = getAbsolutePath(stdHfsPath);
                File file = new File(fullPath);
                rtn = HFSTools.getInstance().safeRemoveLocalObj(file);
                if ( 0 != rtn)
                {
                    LOGGER.error("syncFromServer: Failed to delete conflict file:{}, errCode:{}",
                                    fullPath, rtn);
                }
                return -11;
            }
            else
            {
                return -11;
            }
        }
        
        return rtn;
    }

    /**
     * Sync Local HFS file/dir to Server  
     * @param hfsPath,      an absolute HFS path
     * @param includeSub    to include sub files/dir to sync
     * @return 0: Success; negative value: failed
     */
    public static int syncToServer(String hfsPath, boolean includeSub)
    {
        String stdHfsPath = hfsPathNormalize(hfsPath);
        String fullPath = getAbsolutePath(hfsPath);
        File file = new File(fullPath);
        int rtn = 0;
        if (file.isFile())
        {
            int errCode = HFSClient.getInstance().putFileToRemote(stdHfsPath);
            if( 0 != errCode)
            {
                LOGGER.error("[HFS] syncToServer() Failed to sync File {}, errCode={}", stdHfsPath, errCode);
                return errCode;
            }
        }
        else if (file.isDirectory())
        {
            if (includeSub)
            {
                rtn =  syncAllToServer(stdHfsPath);
            }
            else
            {
                int mode = HFSTools.getInstance().getLocalPermission(file);
                if (mode < 0)
                {
                    mode = HFSConst.HFS_DEFAULT_PERMISSION;
                }

                int errCode = HFSClient.getInstance().newDir(stdHfsPath, mode, true);
                // -12 from newDir is accepted as success, the same as 0, for a single directory.
                if ( 0 != errCode && -12 != errCode)
                {
                    LOGGER.error("[HFS] syncToServer() Failed to sync Dir {}, errCode={}", stdHfsPath, errCode);
                    return errCode;
                }
            }
        }
        else
        {
            LOGGER.error("[HFS] syncToServer() Failed to sync {}, File not exist:{}", stdHfsPath , fullPath);
            return -11;
        }

        return rtn;
    }

    protected static int syncAllToServer(String hfsPath)
    {
        String stdHfsPath = hfsPathNormalize(hfsPath);
        String fullPath = getAbsolutePath(hfsPath);
        int rtn = 0 ;

        // Preloading. NOTE:  dirlist num == dirModelist num
        List<String> dirList  = new ArrayList<String>();
        List<Integer> dirModeList = new ArrayList<Integer>();
        List<String> fileList = new ArrayList<String>();

        // Traversal is depth-first. A directory's own entry is queued before its children are
        // pushed, so parents are sent to the server in an earlier or the same batch.
        Stack<String[]> paths = new Stack<String[]>();
        paths.push(new String[]{stdHfsPath , fullPath});

        // Counters of half synced, failed and total rounds
        Times times = new Times(0, 0, 0);
        
        while (!paths.empty())
        {
            String[] pathPair = paths.pop();
            File file = new File(pathPair[1]);
            if (file.isDirectory())
            {
                int mode = HFSTools.getInstance().getLocalPermission(file);
                if (mode < 0)
                {
                    mode = HFSConst.HFS_DEFAULT_PERMISSION;
                }
                
                dirModeList.add(mode);
                dirList.add(pathPair[0]);
                rtn = pushme(pathPair, file,stdHfsPath,paths,fileList);
                // A directory that cannot be listed, or whose child vanished, aborts the whole
                // walk at once, without flushing the batches already collected.
                if ( rtn != 0)
                {
                    return rtn;
                }
            }
            else if (file.isFile())
            {
                fileList.add(pathPair[0]);
            }
            else
            {
                LOGGER.error("[HFS] syncToServer() Failed to sync {}, " +
                		"File not exist:{}", pathPair[0],pathPair[1]);
                if (0 == rtn) 
                {
                    rtn = -11;
                }
            }

            // Check the batch to create directories
            boolean isLastBatch = (paths.empty());
            boolean needProcessDir = (BATCH_NUM <= dirList.size());
            boolean needProcessFile = (BATCH_NUM <= fileList.size());
            // Directories are flushed before files in every round, so files never reach the server
            // ahead of their parent directories.
            if ((isLastBatch && !dirList.isEmpty()) || needProcessDir || needProcessFile)
            {
                int errCode = HFSClient.getInstance().newDirsOnServer(dirList, dirModeList);
                if (0 != errCode)
                {
                    LOGGER.error("[HFS] syncToServer() Failed to sync Dir {}..., errCode={}"
                            , dirList.get(0), errCode);
                    if(0 == rtn)
                    {
                        rtn = errCode;
                    }
                }
                dirList.clear();
                dirModeList.clear();
            }

            // Check the batch to create files
            rtn = createFile(rtn, fileList,isLastBatch,needProcessFile);
            setReturn(times, rtn);
        }

        return parseReturn(times.getHalfTimes(),times.getFailTimes(),
                times.getTotalTimes());
    }

	private static void setReturn(Times times, int rtn) {
		times.setTotalTimes(times.getTotalTimes() + 1);
		// -14 counts as a partial success, not a failure.
		if(rtn != 0 && rtn != -14)
		{
		    times.setFailTimes(times.getFailTimes() + 1);
		}
		if(rtn == -14)
		{
		   times.setHalfTimes(times.getHalfTimes() + 1);
		}
	}
    private static int parseReturn(int halfTimes, int failTimes,
            int totalTimes) {
        int rtn = 0;
        // Any partial round, or a mix of failed and good rounds, gives -14. For example 5 rounds
        // with 2 failures give -14, and 3 of 3 failed give -1. Zero rounds give 0.
        if (halfTimes > 0 || (totalTimes > failTimes && failTimes > 0))
        {
            rtn = -14;
        } 
        else if (failTimes == totalTimes && totalTimes != 0)
        {
             rtn = -1;
        }
        LOGGER.info("syncAllToServer error code {}", rtn);
        return rtn;
    }

	private static int pushme(String[] pathPair, File file, String stdHfsPath, Stack<String[]> paths,
			List<String> fileList) {
		int rtn = 0;
		// The root HFS path is "", so its children get no leading '/'. For example "" plus "a"
		// gives "a", while "d" gives "d/a".
		String stdHfsDir = pathPair[0] + (pathPair[0].isEmpty() ? "" : "/");
		String fullPath = pathPair[1] + File.separatorChar;
		String[] files = file.list();
		if (null != files)
		{
		    for (String sub : files)
		    {
		        if(".".equals(sub) || "..".equals(sub))
		        {
		            continue;
		        }
		        
		        String currHfsPath = stdHfsDir + sub;
		        String currLocalPath = fullPath + sub;
		        File fileTmp = new File(currLocalPath);
		        if (fileTmp.isFile()) 
		        {
		            fileList.add(currHfsPath);
		        }
		        else if(fileTmp.isDirectory())
		        {
		           paths.push(new String[] {currHfsPath , currLocalPath});
		        }
		        else
		        {
		            LOGGER.error("[HFS] syncToServer() Failed to sync {}," +
		            		" File not exist:{}", currHfsPath ,currLocalPath);
		            // A non-regular child is recorded but the loop keeps going. It is still
		            // reported as -11 after the whole listing.
		            rtn = -11;
		        }
		    }
		}
		else
		{
		    LOGGER.error("[HFS] No permisssion to read directory:{}", file.getPath());
                    // A null from list() means the directory could not be read. The caller then
                    // stops the walk.
                    rtn = -1;
		}
		return rtn;
	}

    private static int createFile(int rtn, List<String> fileList,
            boolean isLastBatch, boolean needProcessFile) {
        int code = rtn;
    	int totalTimes = 0;
        int failTimes = 0;
        int halfTimes = 0;
        // When no batch is due, totalTimes stays 0, so parseReturn gives 0 and any error passed in
        // as rtn is dropped.
        if ((isLastBatch && !fileList.isEmpty()) || needProcessFile)
        {
            while(!fileList.isEmpty())
            {
                List<String> fileList2 = null;
                // Only full batches of BATCH_NUM files are sent before the last round. A leftover
                // of BATCH_NUM or fewer waits for later rounds, unless this is the last one.
                if (BATCH_NUM < fileList.size())
                {
                    // subList is a view, so clearing it below removes those entries from fileList
                    // itself. That is what moves the loop forward.
                    fileList2 = fileList.subList(0,BATCH_NUM);
                }
                else if(isLastBatch)
                {
                    fileList2 = fileList;
                }
                else
                {
                    break;
                }
                
                totalTimes++;
				int errCode = HFSClient.getInstance().putFileToRemote(fileList2);
                if(0 != errCode && -14 != errCode)
                {
                    LOGGER.error("[HFS] syncToServer() Failed to sync File {}, errCode={}",
                            fileList2.get(0),errCode);
                    failTimes++;
                }
                if(errCode == -14)
                {
                    halfTimes++;
                }

                fileList2.clear();
            }
        }
        LOGGER.info("halfTimes {}  totalTimes {} failTimes {}", halfTimes,totalTimes, failTimes);
        code = parseReturn(halfTimes,failTimes, totalTimes);
        return code;
    }

    /**
     * Move a dir/file from server to local dir.
     * @param hfsPath The server path of HFS.
     * @param localPath The local path to move to, the localPath must be a local path.
     * @return 0: Success; negative value: failed
     */
    public static int moveToLocalPath(String hfsPath, String localPath)
    {
        String stdLocalPath = pathNormalize(localPath, false, File.separatorChar);
        // The destination must lie outside the HFS root, or the move would place the data back
        // inside the synced tree.
        if (isHFSAbsPath(stdLocalPath)) {
        	LOGGER.error("moveToLocalDir: Local path should not be a HFS Path:{}"
        			, localPath);
        	return -4;
        }
        String stdHfsPath = hfsPathNormalize(hfsPath);
        // The subtree is pulled from the server first, so the local copy being moved is up to
        // date.
        int rtn = syncFromServer(stdHfsPath, true);
        if (0 != rtn) {
	        LOGGER.error("moveToLocalDir: Failed to sync from server:{}, errCode:{}", hfsPath, rtn);
	        return rtn;
        }
        String fullPath = getAbsolutePath(hfsPath);
        if (! doMoveToLocalDir(stdHfsPath, fullPath, stdLocalPath)) {
        	LOGGER.error("moveToLocalDir: Failed to move file(s):{} -> {}"
        			, hfsPath, localPath);
        	return -1;
        }
        return 0;
    }
    
    protected static boolean doMoveToLocalDir(String stdHfsPath, String fullPath, String stdLocalPath)
    {
    	File srcFile = new File(fullPath);
    	File dstFile = new File(stdLocalPath);
    	if (srcFile.isFile()) {
    		// An existing destination file is never overwritten, so the move fails instead.
    		if (dstFile.exists()) {
            	LOGGER.error("doMoveToLocalDir: Failed to move file: File is exist.{}", stdLocalPath);
    			return false;			
    		}
    		if (! srcFile.renameTo(dstFile)) {
            	LOGGER.error("doMoveToLocalDir: Failed to move file:{} -> {}", fullPath,stdLocalPath);
            	return false;
    		}
            // The server copy is removed only after the local rename has worked, so a failed
            // rename leaves both copies in place.
            HFSFile hfsFile = new HFSFile(stdHfsPath);
            if (! hfsFile.delete()) {
	        	LOGGER.error("doMoveToLocalDir: Failed to remove file on server: {}", stdHfsPath);
            	return false;
            }
    		return true;
    	}
    	if (srcFile.isDirectory()) {
    		if (!dstFile.exists()) {
    			if ( !dstFile.mkdirs())  {
	        		LOGGER.error("doMoveToLocalDir: Failed to move file: mkdirs failed: {}", stdLocalPath);
    				return false;			
    			}
    		}
    		if (! dstFile.isDirectory()) {
        		LOGGER.error("doMoveToLocalDir: Failed to move file: Directory is not exist: {}", stdLocalPath);
    			return false;
    		}
    		String[] list = srcFile.list();
    		if (null == list) {
        		LOGGER.error("doMoveToLocalDir: Failed to list src file: Cannot access directory: {}", fullPath);
    			return false;
    		}
    		boolean allSucc = true;
    		for (String str : list) {
    			if (!doMoveToLocalDir(stdHfsPath + "/" + str, fullPath + File.separator + str,
    					stdLocalPath + File.separator + str)) {
    				allSucc = false;
    			}
    		}
    		HFSFile hfsFile = new HFSFile(stdHfsPath);
    		// The server directory is deleted only when every child moved. Partial failures still
    		// return true, so the caller does not see them.
    		if (allSucc) {
	            if (! hfsFile.delete()) {
		        	LOGGER.warn("doMoveToLocalDir: Failed to remove dir on server: {}", stdHfsPath);
	            	return false;
	            }
    		}
    		return true;
    	}
    	// A source that is neither a file nor a directory is treated as already moved.
    	return true;
    }
    //-----------------------------
    // Before/After acccess APIs
    //-----------------------------

    /**
     * Before a write access to a HFS file.
     * @param hfsFile the file to be written
     */
    public static HFSFile beforeWrite(HFSFile hfsFile)
    {
        if (hfsFile == null) {
        	LOGGER.error("Before write file, hfsFile is null.");
        	return null;
        }
        LOGGER.debug("Before write file, path is :{}", hfsFile.getPath());
        // Sync failures are only logged. The file is still returned, so the caller goes on with
        // the local copy.
        int rtn = HFSClient.getInstance().syncNodeFromRemote(hfsFile.getHFSPath(), null);
        if (0 != rtn) {
        	LOGGER.error("Failed to sync file to local:{}, errCode:{}", hfsFile.getPath(), rtn);
        }
        return hfsFile;
    }
    
    /**
     * After a Write access to a HFS file.
     * @param hfsFile the written file
     * @return 0: Success; negative value: failed
     */
    public static int afterWrite(HFSFile hfsFile)
    {
    	LOGGER.debug("After write file, path is :{}", hfsFile.getPath());
        int rtn = HFSClient.getInstance().putFileToRemote(hfsFile.getHFSPath());
        if (0 != rtn) {
	        LOGGER.error("Failed to sync file to server:{}, errCode:{}", hfsFile.getPath(), rtn);
        }
        return rtn;
    }

    /**
     * Before a read access to a HFS file.
     * @param hfsFile the file to be read
     */
    public static HFSFile beforeRead(HFSFile hfsFile)
    {
        if (hfsFile == null)
        {
        	LOGGER.error("Before read file, hfsFile is null.");
        	return hfsFile;
        }
        LOGGER.debug("Before read file, path is :{}", hfsFile.getPath());
        int rtn = HFSClient.getInstance().syncNodeFromRemote(hfsFile.getHFSPath(), null);
        if (0 != rtn) 
        {
            LOGGER.error("Failed to sync file to local:{}, errCode:{}", hfsFile.getPath(), rtn);
        }
        return hfsFile;
    }
    
    /**
     * After a Read access to a HFS file.
     * @param hfsFile the read file
     * @return 0: Success; negative value: failed
     */
    public static int afterRead(HFSFile hfsFile)
    {
    	LOGGER.debug("After read file, path is: {}", hfsFile.getPath());
    	// Reading only updates the local modification time. Nothing is sent to the server.
    	if (! hfsFile.setLastModified(System.currentTimeMillis())) {
    		LOGGER.error("Failed to update timestamp: {}", hfsFile.getPath());
    		return -1;
    	}
    	return 0;
    }

    /**
     * Before a write access to a HFS file.
     * @param hfsPath the HFS path of the file
     * @return  the HFS path of the file
     */
    public static String beforeWrite(String hfsPath)
    {
    	HFSFile hfsFile = beforeWrite(new HFSFile(hfsPath));
    	// beforeWrite on an HFSFile never returns null for a non-null argument, so this call
    	// cannot throw a null dereference here.
    	return hfsFile.getHFSPath();
    }
    
    /**
     * After a Write access to a HFS file.
     * @param hfsPath the HFS path of the file
     * @return 0: Success; negative value: failed
     */
    public static int afterWrite(String hfsPath)
    {
        return afterWrite(new HFSFile(hfsPath));
    }

    /**
     * Before a read access to a HFS file.
     * @param hfsPath the HFS path of the file
     * @return  the HFS path of the file
     */
    public static String beforeRead(String hfsPath)
    {
    	HFSFile hfsFile = beforeRead(new HFSFile(hfsPath));
    	return hfsFile.getHFSPath();
       
    }
    
    /**
     * After a Read access to a HFS file.
     * @param hfsPath the HFS path of the file
     * @return 0: Success; negative value: failed
     */
    public static int afterRead(String hfsPath)
    {
        return afterRead(new HFSFile(hfsPath));
    }

}
