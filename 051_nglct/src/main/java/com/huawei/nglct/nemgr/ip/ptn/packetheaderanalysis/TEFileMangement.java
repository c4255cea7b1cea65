/*
 * Manages packet-header capture files: each capture point maps to a CaptureFile whose file is
 * named from the element name, slot, subslot, port, direction and a timestamp, and starts with the
 * FILEHEAD bytes. The status reported by the system-manager bean picks both the target directory
 * and whether bytes go through TEHfsFileUtil or plain java.io streams, so addCaptureFile, delFiles
 * and getFileOutPutStream make the same choice. Static helpers convert between hex strings, bytes
 * and little-endian integers, measure and trim the capture directory, compress a file to zip and
 * delete files or directory trees.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEHfsFileUtil;
import com.huawei.nglct.util.system.TESystemUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class TEFileMangement {
	/**
	 * Shared by all callers through the singleton; Hashtable synchronizes each single get, put and
	 * remove, and entries are found by CaptureObject value equality.
	 */
	Map<CaptureObject, CaptureFile> fileMap = new Hashtable<>();

	private static TEFileMangement instance = null;
	public static String u2000diretory = "hfs_public/trans/var/dump/pkt_head/";
	/**
	 * Default local directory under the working directory; the constructor may replace it, so
	 * static methods such as delFiles see the replaced path only once getInstance has run.
	 */
	public static String weblctdiretory = System.getProperty("user.dir")+ File.separator + "var/dump/pkt_head/";
	/**
	 * 100 MiB, that is 104,857,600 bytes, the size above which isSave reports false.
	 */
	public static final long FILE_MAX_LENGTH = 1024*1024*100;
	/**
	 * 1 GiB, 1,073,741,824 bytes; the int product still fits in an int.
	 */
	public static final long DIRECTORY_MAX_LENGTH = 1024*1024*1024;
	public static final int MAX_CAPTURE_NUMBER = 10;
	public static String head = "D4C3B2A10200040000000000000000000090010001000000";
	/**
	 * Built once at class load from head; each file created by addCaptureFile begins with these
	 * bytes.
	 */
	public static byte[] FILEHEAD = hexStringToBytes(head);
	
	/**
	 * Lazily creates the single instance; synchronized so concurrent first calls cannot build two.
	 */
	public static synchronized TEFileMangement getInstance(){
		if(instance == null){
			instance = new TEFileMangement();
		}
		return instance;
	}
	private TEFileMangement(){
		// When a user-specified writable directory is set, the static local path is moved below
		// it.
		if(!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
			weblctdiretory = TESystemUtil.getUserSpecifedWritablePath("var/dump/pkt_head/");
		}
	}
	public Map<CaptureObject, CaptureFile> getFileMap() {
		return fileMap;
	}

	/**
	 * Replaces the whole map, so later lookups, adds and removals use the new map.
	 */
	public void setPacketHeaderCache(Map<CaptureObject, CaptureFile> fileMap) {
		this.fileMap = fileMap;
	}
	
	public CaptureFile getCaptureFile(CaptureObject object) {
		CaptureFile captureFile = null;
		captureFile = fileMap.get(object);
		return captureFile;
	}
	
	/**
	 * Registers a new capture file for the point, replacing any earlier entry with the same key,
	 * then writes the header bytes to it. Example: element name "A/B", slot 3, subslot 0, port 2,
	 * direction 0 gives a name ending in "AB_3_0_2_Ingress_" plus the seconds-resolution timestamp
	 * and ".pcap".
	 */
	public synchronized void addCaptureFile(int neid,int slotid,int subslotid,int portid,int direction){
		CaptureObject captureObject = new CaptureObject(neid, slotid, subslotid, portid, direction);
		
		String nename="";
		// An unknown element leaves the name empty, so the file name then starts with an
		// underscore.
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		if(null != ne){
			nename = ne.getNEName();
			// Slashes and backslashes are removed so the element name cannot add directory levels
			// to the path.
			if(nename.contains("/")){
				nename = nename.replace("/", "");
			}
			if(nename.contains("\\")){
				nename = nename.replace("\\", "");
			}
		}
		String directory = weblctdiretory;
		// Any status other than single picks the shared directory; isSYSInterationStatues applies
		// the same test below.
		if(TESysManagerConstants.SYS_SINGLE_STATUS!=TESysManagerBean.getInstance().getSysStauts())
		{
			directory = u2000diretory;
		}
		TELogFactory.getNormalLogger().error("TEFileMangement u2000diretory="+directory);
		Calendar neTimeCalendar= new GregorianCalendar();
		SimpleDateFormat format=new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String time=format.format(neTimeCalendar.getTime());
		String directionStr ="Egress";
		// Only 0 means ingress; every other value is written as Egress.
		if(direction==0){
			directionStr ="Ingress";
		}
		String filename = directory+nename+"_"+
		slotid+"_"+subslotid+"_"+portid+"_"+directionStr+"_"+
		time+".pcap";
		TELogFactory.getNormalLogger().error("TEFileMangement filename="+filename);
		CaptureFile capturefile = new CaptureFile(filename,true);
 		fileMap.put(captureObject, capturefile);
 		
 		// In the non-single status the header goes through TEHfsFileUtil; otherwise the directory
 		// is created locally and the header appended with a file stream.
 		if(isSYSInterationStatues()){
 			TEHfsFileUtil.writeFile(directory, filename, FILEHEAD);
 		}else{
 			File rootFolder = new File(directory);
 			// mkdirs creates the last directory level together with any missing parent levels.
 			if(!rootFolder.exists()||!rootFolder.isDirectory()){
 				rootFolder.mkdirs();
 			}
		    try {
		    	// Append mode keeps any bytes already in a file of the same name; a failure is
		    	// only logged and the map entry stays.
		    	OutputStream output = new FileOutputStream(filename,true);
		    	BufferedOutputStream outputStream = new BufferedOutputStream(output);
		         outputStream.write(FILEHEAD);
		         outputStream.close();
			} catch (FileNotFoundException exception) {
				TELogFactory.getNormalLogger().error("addCaptureFile");
			} catch (IOException exception) {
				TELogFactory.getNormalLogger().error("addCaptureFile",exception);
			}
 		}
	}
	
	public CaptureFile getCaptureFile(int neid,int slotid,int subslotid,int portid,int direction) {
		CaptureObject captureObject = new CaptureObject(neid, slotid, subslotid, portid, direction);
		CaptureFile captureFile = null;
		captureFile = fileMap.get(captureObject);
		return captureFile;
	}
	/**
	 * Only drops the map entry; the file on disk is kept.
	 */
	public void delCaptureFile(int neid, int slotid, int subslotid, int portid, int direction) {
		CaptureObject captureObject = new CaptureObject(neid, slotid, subslotid, portid, direction);
		fileMap.remove(captureObject);
	}
	public boolean isSYSInterationStatues()
	{
		return TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts();
	}
	/**
	 * Reads two hex digits per byte, high nibble first; null or empty input returns null and an
	 * odd trailing digit is ignored. Example: "0a1F" becomes {0x0A, 0x1F}.
	 */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.equals("")) {
		return null;
		}
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
		int pos = i * 2;
		d[i] = (byte) ((charToByte(hexChars[pos]) << 4) | charToByte(hexChars[pos + 1]));
		}
		return d;
	}
	public static String encodeLengthToHex(int length){
		StringBuffer buf = new StringBuffer(8);
		// Encodes the length as a four-byte little-endian value; for example 0x5A gives "5a000000".
		buf.append(timeToHexString(length).toLowerCase());
		return buf.toString();
	}
	/**
	 * Returns the digit's position in the uppercase table, which is why hexStringToBytes
	 * uppercases its input first.
	 */
	public static byte charToByte(char c) {
	return (byte) "0123456789ABCDEF".indexOf(c);
	}
	/**
	 * Writes two uppercase hex digits per byte, left-padded with 0; for example the bytes 0x0A and
	 * 0xFF give "0AFF".
	 */
	public static String bytes2HexString(byte[] b) {
		StringBuffer result = new StringBuffer();
		int len = b.length;
		for(int i=0;i<len;i++){
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
			hex = '0' + hex;
			}
			result.append(hex.toUpperCase());
		}
		return result.toString();
	}
	/**
	 * Takes the low 32 bits least-significant byte first, so 0x12345678 becomes "78563412".
	 */
	public static String timeToHexString(long time){
		byte[] b = null;
		b = new byte[4];
		b[0] = (byte) (0xff & time);
	    b[1] = (byte) ((0xff00 & time) >> 8);
	    b[2] = (byte) ((0xff0000 & time) >> 16);
	    b[3] = (byte) ((0xff000000 & time) >> 24);
		return bytes2HexString(b);
	}
	/**
	 * A single byte gives its unsigned value; otherwise the first four bytes are read
	 * little-endian, so {0x78, 0x56, 0x34, 0x12} gives 0x12345678.
	 */
	public static int bytesToInt(byte[] bytes) {
		  int addr = 0;
		  if(bytes.length == 1){
			  addr = bytes[0] & 0xFF;
		  }else{
			  addr = bytes[0] & 0xFF;
			  addr |= ((bytes[1] << 8) & 0xFF00);
			  addr |= ((bytes[2] << 16) & 0xFF0000);
			  addr |= ((bytes[3] << 24) & 0xFF000000);
		  }
		  return addr;
	}
	/**
	 * Returns false for a null name or an existing file over FILE_MAX_LENGTH, and true for a
	 * missing file or one of at most 104,857,600 bytes.
	 */
	public static boolean isSave(String filename){
		if(null == filename){
			return false;
		}
		File file = new File(filename);
		if(file != null && file.exists()){
			if(file.length() > FILE_MAX_LENGTH){
				return false;
			}else{
				return true;
			}
		}
		return true;
	}
	/**
	 * Sorts the entries by last-modified time ascending and deletes the first, which may be a
	 * directory; the result of delete is ignored, so delFiles detects a failed delete by the size
	 * not shrinking.
	 */
	public static void deleteOldestFile(File directory) {
		File[] files = directory.listFiles();
		Arrays.sort(files, new Comparator<File>() {
							public int compare(File f1, File f2) {
									return Long.valueOf(f1.lastModified())
									.compareTo(
															Long.valueOf(f2
																	.lastModified()));
																}
		});
		files[0].delete();
		}
	/**
	 * Sums file lengths recursively; a null, missing or unlistable directory counts as 0.
	 */
	public static long getdirSize(File dir) {
		long result = 0;
		File[] fileList = null;
		if (dir != null && dir.exists()) {
		fileList = dir.listFiles();
		}
		if (fileList == null)
		return result;
		int len = fileList.length;
		for(int i=0;i<len;i++){
			if (fileList[i].isDirectory()) {
				result += getdirSize(fileList[i]);
			} else {
				result += fileList[i].length();
			}
		}
		return result;
	}
	/**
	 * Same recursive sum, but any exception is logged in the call where it happens and the total
	 * gathered so far is returned.
	 */
	public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            int len = fileList.length;
            for (int i=0;i<len;i++) {
                if (fileList[i].isDirectory()) {
                	size += getFolderSize(fileList[i]);
                } else {
                	size += fileList[i].length();
                }
            }
        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("getFolderSize",e);
        }
        return size;
    }
	/**
	 * Deletes everything below filePath depth first; the path itself is deleted only when
	 * deleteThisPath is true and, for a directory, only once it is empty.
	 */
	public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            if (file.isDirectory()) {// 处理目录  
                File[] files = file.listFiles();
                if(files!=null){
	                int len = files.length;
	                for (int i=0;i<len;i++) {
	                    // Children always pass true, so nested directories are emptied and then
	                    // removed.
	                    deleteFolderFile(files[i].getCanonicalPath(), true);
	                }
                }
            }
           if (deleteThisPath) {
                if (!file.isDirectory()) {// 如果是文件，删除
                    file.delete();
                } else {// 目录
                    if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {	
        	TELogFactory.getNormalLogger().error("deleteFolderFile",e);
        }
	}
	/**
	 * Writes srcPathName into a zip of the same base name beside it, for example dir/cap.pcap to
	 * dir/cap.zip, holding one entry with the source's name; nothing happens if the source is
	 * missing or the zip already exists.
	 */
	public static void ZipFiles(String srcPathName) {
		File srcfile = new File(srcPathName);
       // 判断源文件是否存在
        if (!srcfile.exists()) {
        	return;
        }
        String filename = srcfile.getName();
		// 创建压缩包存储路径
		File zipfile = new File(srcfile.getParent() + File.separator + filename.substring(0,filename.lastIndexOf("."))+".zip");
		byte[] buf = new byte[1024];
		try {
			if (zipfile != null && !zipfile.exists()) {
				// 创建zip文件输出流
				ZipOutputStream out = new ZipOutputStream(
				new FileOutputStream(zipfile));
				// 创建输入流读取文件
				FileInputStream in = new FileInputStream(srcfile);
				// 指定文件进入zip文件流，设定存放在zip包中的文件名
				out.putNextEntry(new ZipEntry(srcfile.getName()));
				// 读写文件
				int len = 0;
				// Copies in 1 KiB chunks until read returns -1 at end of stream.
				while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			// 注意顺序 先关闭当前entry，再关闭输入流，最后关闭输出流
			out.closeEntry();
			in.close();
			out.close();
			TELogFactory.getNormalLogger().info("Zip finish : ",srcPathName); 
			}
		} catch (IOException e) {
			TELogFactory.getNormalLogger().error("ZipFiles",e);
		}
	}
	/**
	 * 删除多余文件
	 */
	public static void delFiles() {
		// Same status test as addCaptureFile, so trimming targets the directory new captures go
		// to.
		String directory = weblctdiretory;
		if(TESysManagerConstants.SYS_SINGLE_STATUS!=TESysManagerBean.getInstance().getSysStauts())
		{
			directory = u2000diretory;
		}
		TELogFactory.getNormalLogger().info("File directory is  " + directory);
		File dirlist = new File(directory);
		if (null == dirlist || !dirlist.exists()) {
			return;
		}
		Long directorySize = getdirSize(dirlist);
		// Trims to 1 GiB minus 100 MiB (968,884,224 bytes), leaving room for one more full file.
		// If the oldest entry cannot be deleted the size does not shrink and the loop stops.
		while (directorySize > DIRECTORY_MAX_LENGTH - FILE_MAX_LENGTH) {
			TEFileMangement.deleteOldestFile(dirlist);
			Long newSize = getdirSize(dirlist);
			if (newSize >= directorySize) {
				break;
			}
			directorySize = newSize;
		}
	}
	/**
	 * Returns true only for an existing regular file; the delete result itself is ignored, so true
	 * means the file was found.
	 */
	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		if (file.isFile() && file.exists()) {
			file.delete();
			TELogFactory.getNormalLogger().info("delete " + fileName
					+ "sucuess!");
			return true;
		} else {
			TELogFactory.getNormalLogger().info("delete " + fileName
					+ "failed!");
			return false;
		}
	}
	/**
	 * Removes a directory tree depth first and stops at the first child that fails; returns true
	 * only if the directory itself was deleted.
	 */
	public static boolean deleteDirectory(String dir) {
		// 如果dir不以文件分隔符结尾，自动添加文件分隔符
		if (!dir.endsWith(File.separator))
			dir = dir + File.separator;
		File dirFile = new File(dir);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
			TELogFactory.getNormalLogger().info(dir + " not exsit!");
			return false;
		}
		boolean flag = true;
		// 删除文件夹下的所有文件(包括子目录)
		File[] files = dirFile.listFiles();
		try {
			for (int i = 0; i < files.length; i++) {
				// 删除子文件
				if (files[i].isFile()) {
					flag = deleteFile(files[i].getCanonicalPath());
					if (!flag)
						break;
				}
				// 删除子目录
				else {
					flag = deleteDirectory(files[i].getCanonicalPath());
					if (!flag)
						break;
				}
			}
		} catch (IOException e) {
			return false;
		}
		if (!flag) {
			TELogFactory.getNormalLogger().info("delete " + dir + "failed!");
			return false;
		}
		// 删除当前目录
		if (dirFile.delete()) {
			TELogFactory.getNormalLogger().info("delete " + dir + " sucuess!");
			return true;
		} else {
			TELogFactory.getNormalLogger().info("delete " + dir + " falied!");
			return false;
		}
	}
	/**
	 * In the non-single status the stream comes from TEHfsFileUtil.readFileBytes, otherwise an
	 * append-mode local stream; null when the local file cannot be opened. The stream is not
	 * closed here.
	 */
	public OutputStream getFileOutPutStream(String filename){
		OutputStream output = null;
 		if(isSYSInterationStatues()){
 			output = TEHfsFileUtil.readFileBytes(filename);
 		}else{
 			try {
 				output = new FileOutputStream(filename,true);
 			} catch (FileNotFoundException exception) {
 				TELogFactory.getNormalLogger().error("File not found Exception！");
 			}
 		}
 		return output;
 	}
}
