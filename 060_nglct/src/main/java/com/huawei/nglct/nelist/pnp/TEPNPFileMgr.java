/*
 * Extracts a PNP zip package into a directory and also extracts any jar files found inside it.
 * Each XML file it extracts, other than names containing "qxdescrib", is recorded as an include
 * element in pnp_configuration.xml. A byte total and a file count are kept per thread in
 * UNZIP_COUNTS, so the nested calls for inner jars share one limit with the outer call. The
 * outermost call creates these counters and removes them when it finishes. Entry data is copied
 * one byte at a time.
 */
package com.huawei.nglct.nelist.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.nglct.util.zip.ZipUtil;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * pnp文件管理类
 * 
 * 
 */
public class TEPNPFileMgr {
	
	/**
	 * A relative path; addFileToPNPConfig prefixes it with TEResourceManager.getPath().
	 */
	private static final String FILE_PNP_CONFIGURATION = "core"
			+ File.separatorChar + "conf" + File.separatorChar + "xml"
			+ File.separatorChar + "pnp" + File.separatorChar
			+ "pnp_configuration.xml";
	
	/**
	 * 缓冲大小
	 */
	private static final int BUFFER = 2048;
	
	/**
	 * 解压后文件大小上限( 1000M)
	 */
	private static final int TOOBIG = 0x3e800000; // max size of unzipped data, 1000MB
	
	/**
	 * 解压文件个数上限
	 */
	private static final int TOOMANY = 1024; // max number of files	
	
	/**
	 * 当前线程嵌套解压时累计的解压文件大小与文件数
	 */
	private static final ThreadLocal<int[]> UNZIP_COUNTS = new ThreadLocal<int[]>();
	
	/**
	 * 解压zip文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param unZipFilePath
	 *            要解压到文件的路径
	 * @return boolean true是全部解压成功，false解压部分文件成功
	 */
	public static boolean unZipFile(String fileName, String unZipFilePath) {

		// A missing archive counts as success and extracts nothing.
		File tempFile = new File(fileName);
		if (!tempFile.exists()) {
			return true;
		}
		boolean flag = true;
		FileInputStream fi = null;
		CheckedInputStream csumi;
		ZipEntry ze;
		
		// 文件名
		String zeName = "";
		
		// 文件名（包含路径）
		String filename = "";
		
		// 路径名
		String filepath = "";

		FileOutputStream file = null;
		ZipInputStream in2 = null;
		// counts[0] holds the bytes written and counts[1] the files written. A nested call finds
		// the array set by its caller; only the first call on a thread creates it.
		int[] counts = UNZIP_COUNTS.get();
		boolean outermost = null == counts;
		if (outermost) {
			counts = new int[2];
			UNZIP_COUNTS.set(counts);
		}
		// 解压文件大小统计
		int total = counts[0];
		
		// 解压文件数统计
		int entries = counts[1];
		try {
			fi = new FileInputStream(fileName);
			csumi = new CheckedInputStream(fi, new Adler32());
			in2 = new ZipInputStream(new BufferedInputStream(csumi));
			while ((ze = in2.getNextEntry()) != null) {
				// 判断压缩文件是否是目录，若是则创建相应名称的目录
				zeName = ZipUtil.sanitzeFileName(ze.getName(), ".");
				filename = unZipFilePath + File.separator + zeName;
				if (ze.isDirectory()) {
					File dir = new File(filename);
					// A directory that already exists counts as success. If mkdirs fails, the
					// method returns false at once, and the finally block still closes the streams
					// and stores the counts.
					boolean mkdirRst = dir.isDirectory() || dir.mkdirs();
					if(!mkdirRst){
						TELogFactory.getNormalLogger().error("Mkdir fail! Path:" + dir.getPath());
						return mkdirRst;
					}	
					continue;
				}
				// 判断文件是否存在，若不存在则创建
				File target = new File(filename);
				// A file that already exists is reused, and FileOutputStream then overwrites its
				// contents.
				if (!target.exists()) {
					boolean createFileRst = target.createNewFile();
					if(!createFileRst){
					    TELogFactory.getNormalLogger().error("Create new file fail! File path is:" + target.getPath());
					    return createFileRst;
					}
				}
				try {
					file = new FileOutputStream(target);
					int x;
					// 判断解压文件或文件数是否超过上限值
					while (((total + BUFFER) <= TOOBIG) && (((x = in2.read()) != -1))) {
						file.write(x);
						total++;
					}
					// Only files are counted, not directories; the 1025th file is written and then
					// causes the throw.
					entries++;
					if (entries > TOOMANY) {
						throw new IllegalStateException("Too many files to unzip.");
					}
					if ((total + BUFFER) > TOOBIG) {
						throw new IllegalStateException("File being unzipped is too big.");
					}

				} finally {
					if (null != file) {
						file.close();
					}

				}
				// 如果解压缩的文件是.jar文件，则递归调用
				if (hasUnZipFile(filename)) {
					File jarfile = new File(filename);
					if (jarfile.exists()) {
						// Jar contents are extracted into the directory that holds the jar.
						filepath = jarfile.getParentFile().getPath();
					}
					// Counts are stored before recursing so that the nested call continues from
					// the current totals; they are read back below.
					counts[0] = total;
					counts[1] = entries;
					// A failed nested extraction marks the whole result false and deletes that
					// directory recursively, and the outer loop goes on with its next entry.
					if (!unZipFile(filename, filepath)) {
						flag = false;
						deleteFile(filepath);
					}
					total = counts[0];
					entries = counts[1];
				} else {
				    // The XML files added here are those extracted directly; XML files inside a
				    // jar are added by the nested call.
				    if(filename.endsWith(".xml") && filename.indexOf("qxdescrib") == -1){//增加不是qxdescribe.xml文件再向pnp_configuration.xml中添加
				        addFileToPNPConfig(filename);
				    }
				}
			}
		} catch (Exception e) {
			// Deletes the entry that was being extracted, then falls through to return false.
			flag = false;
			TELogFactory.getNormalLogger().error("UnZip file fail!", e);
			deleteFile(filename);
		} finally {
		    // Counts are stored even when an exception occurs, so a calling level reads the true
		    // totals. Removing the ThreadLocal at the outermost level makes the next top-level
		    // call start from zero.
		    counts[0] = total;
		    counts[1] = entries;
		    if (outermost) {
		        UNZIP_COUNTS.remove();
		    }
		    try {
			if (null != file) {
				file.close();
			}
		    } catch (IOException e) {
		        TELogFactory.getNormalLogger().error("UnZip file fail!", e);
		    }
		    try {
			if (null != in2) {
				in2.close();
			}
		    } catch (IOException e) {
		        TELogFactory.getNormalLogger().error("UnZip file fail!", e);
		    }
		    try {
			if (null != fi) {
				fi.close();
			}
		    } catch (IOException e) {
		        TELogFactory.getNormalLogger().error("UnZip file fail!", e);
		    }
		}
		return flag;

	}

	/**
	 * 判断需要解压缩的文件是否是.jar文件；只能解压缩.jar文件，并且该文件所处的父级目录不为lib和path，主要是为了保护相关文件
	 * 
	 * @param fileName
	 *            需要解压缩的文件名称
	 * @return boolean true能解压缩，false不能解压缩
	 */
	private static boolean hasUnZipFile(String fileName) {
		// 获取文件的后缀名
		boolean flag = false;
		File file = new File(fileName);
		// Takes the text after the last dot; a name with no dot yields the whole name, which is
		// not "jar".
		String lastProfix = fileName.substring(fileName.lastIndexOf(".") + 1);
		String parent = "";
		// The parent directory name is read only when the file exists; otherwise it stays empty
		// and cannot block the check.
		if (file.exists()) {
			parent = file.getParentFile().getName();
		}

		// For example, a/b/x.jar qualifies, while a/lib/x.jar and a/path/x.jar do not.
		if (lastProfix.equals("jar") && !parent.equals("path") && !parent.equals("lib")) {
			flag = true;
		}
		return flag;
	}

	/***
	 * 删除文件夹下的所有文件
	 * 
	 * @param filePath
	 *            指定删除文件夹的路径
	 * @return boolean true 删除成功，false删除失败
	 */
	private static boolean deleteFile(String filePath) {
		File file = new File(filePath);
		// Children are deleted first, from last to first, because File.delete removes only empty
		// directories; the result reflects only the final delete.
		if (file.isDirectory()) {
			File[] filelist = file.listFiles();
			if (null != filelist && filelist.length > 0) {
				for (int i = filelist.length - 1; i >= 0; i--) {
					deleteFile(filelist[i].getPath());
				}
			}
			return file.delete();
		} else {
			return file.delete();
		}
	}
	
	public static void addFileToPNPConfig(String fileName){
	    String pnpFilePath = TEResourceManager.getPath() + File.separatorChar
	            + FILE_PNP_CONFIGURATION;
        File file = new File(pnpFilePath);
        // Keeps the path from its first "nemgr" onward, for example ".../pkg/nemgr/a.xml" becomes
        // "nemgr/a.xml"; the path must contain "nemgr".
        fileName = fileName.substring(fileName.indexOf("nemgr"), fileName.length());
        // Replaces each pair of literal backslashes with a single backslash before the name is
        // compared and stored.
        String needAddFileName = fileName.replace("\\\\", "\\");
        NodeList includeNodeList;
        BufferedWriter writer = null;
        // A missing configuration file is first created with a root element carrying
        // interpreter="sd_interpreter".
        if (!file.exists()) {
            try {
                writer = new BufferedWriter(
                        new OutputStreamWriter(new FileOutputStream(pnpFilePath), "UTF-8"));
                writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                writer.write("\r");
                writer.write("<root interpreter=\"sd_interpreter\">");
                writer.write("\r");
                writer.write("</root>");
                writer.flush();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Create nelist.xml fail", e);
            } finally {
                try {
                    if (null != writer) {
                        writer.close();
                    }
                } catch (IOException e) {
                    TELogFactory.getNormalLogger().error("Create nelist.xml fail", e);
                }
            }
        }
        
        try {
            // Any parse or write failure is logged, and no include is added.
            Document doc = TEParseXMLFile.parseFile(pnpFilePath);
            includeNodeList = doc.getElementsByTagName("include");
            if (isExist(includeNodeList, needAddFileName)) { // 如果要添加的规格书已经存在，则不添加
                return;
            }
            Element newNode = doc.createElement("include");
            newNode.setAttribute("file", needAddFileName); // 将文件名赋给包含文件节点的属性file
            doc.getDocumentElement().appendChild(newNode); // 将规格文件节点包含文件节点作为根节点子节点添加
            // Marks the document as not standalone before it is written out.
            doc.setXmlStandalone(false);
            doc.normalize();
            TEResourceManager.writeXmlFile(doc, pnpFilePath);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Write pnp_configuration.xml file fail!", e);
        }
	}
	
	/**
     * 检查nodeList节点列表是否包含指定文件名的节点。
     * 
     * @param nodeList node节点列表
     * @param fileName 指定文件名
     * @return 是否包含指定节点。
     */
    private static boolean isExist(NodeList nodeList, String fileName)
    {
        // An exact string match on the file attribute, so names that differ only in separator or
        // case count as different files.
        for (int i = 0; i < nodeList.getLength(); i++)
        {
            if (((Element) nodeList.item(i)).getAttribute("file").equals(fileName))
            {
                return true;
            }
        }
        return false;
    }

}
