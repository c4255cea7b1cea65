/*
 * A TimerTask that, on each run, scans one directory and sorts files into two groups. Rotated
 * logs, whose names end in a dot and digits, go to FileScanResult. Zip archives with an underscore
 * in the name go to FileZipResult. Each log group that reached maxFileNumber is then packed into
 * timestamped archives, and its source files are deleted. Each archive group that reached
 * maxZipNumber is then trimmed from its oldest name. Both passes use the single directory listing
 * taken at the start. As a result, archives created during a run are only counted for trimming on
 * the next run.
 */
package com.huawei.nglct.cbb.log.zip;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/*
 * 
 * 压缩日志目录的timer任务实现
 */
public class ZipLogTask extends TimerTask {
	// 工作目录
	private String logRoot = null;
	// 达到一定数量之后才开始打包压缩
	private int maxFileNumber = -1;
	// 达到一定数量之后才开始删除最早的zip
	private int maxZipNumber = -1;

	// log压缩文件名称前缀划分条件
	private static String regularExp = "(.)*\\.(\\d)+$";
	// 文件分隔符
	private static String dirSeperator = "/";

	public ZipLogTask(String dir, int maxFileNumber, int maxZipNumber) {
		this.logRoot = dir;
		this.maxFileNumber = maxFileNumber;
		this.maxZipNumber = maxZipNumber;
	}

	/**
	 * Only IOException is caught here. On a java.util.Timer, any other exception escaping run
	 * stops the timer thread and all later runs.
	 */
	public void run() {
		TELogFactory.getNormalLogger().debug("Running timer task..."+"at "+new Date());
		
		try {
			this.scanLogFiles(logRoot);
		} catch (IOException e) {
			TELogFactory.getNormalLogger().error("scanLogFiles failed!", e);
		}

		TELogFactory.getNormalLogger().debug("Finish timer task...."+"at "+new Date());
	}

	/**
	 * 
	 * 扫描指定路径下的文件，将log文件和zip文件分别分组
	 */
	private void scanLogFiles(String dir) throws IOException {
		
		File file = new File(dir);
		// If the path is not a directory, the run does nothing.
		if(file.isDirectory()){
			String[] list = file.list();
			FileScanResult result = new FileScanResult(this.maxFileNumber);
			FileZipResult resultZip = new FileZipResult(this.maxZipNumber);
			String fileName = null;
			File tempFile = null;
			for(int i=0,len=list.length;i<len;i++){
				fileName = list[i];
				if(Pattern.matches(ZipLogTask.regularExp, fileName)){
					tempFile = new File(dir+ZipLogTask.dirSeperator+fileName);
					// 将备份的文件依次插入到map中
					if(tempFile.isFile())
						result.insert(fileName);
				}else if(fileName.endsWith(".zip") && fileName.split("_").length >= 2){//已经是压缩后的zip文件
					// A name like "a_b.zip" qualifies here. "a.zip", which has no underscore, is
					// ignored.
					tempFile = new File(dir+ZipLogTask.dirSeperator+fileName);
					if(tempFile.isFile())
						resultZip.insert(fileName);
				}
			}
			
			ArrayList<String> zipList = result.getZipList();
			for(int i=0,len1=zipList.size();i<len1;i++){
				fileName = zipList.get(i);
				zipLogFiles(dir, fileName, result.getFileSet(fileName));//组装成zip文件
			}
			zipList = resultZip.getZipList();
			for(int i=0,len2=zipList.size();i<len2;i++){
				fileName = zipList.get(i);
				zipDelFiles(dir, fileName, resultZip.getFileSet(fileName));
			}
		}	
	}
	
	//删除多余的zip文件,每次从最早的开始删除
	private void zipDelFiles(String dir,String fileName,Set<String> set){
		int i = 0;
		File f = null;
		for(Iterator<String> iterator = set.iterator(); iterator.hasNext();){
			f = new File(dir + ZipLogTask.dirSeperator + iterator.next());
			if(f.exists()){
				f.delete();
			}
			i++;
			// The check comes after each delete, so at least one archive is always removed. With 7
			// archives and a limit of 5, two are deleted. With exactly 5, one is deleted and 4
			// remain.
			if(i>=set.size()-maxZipNumber)
				break;
		}
	}
	
	// 将同组的日志文件进行Zip压缩
	private void zipLogFiles(String dir, String fileName, Set<String> set) throws IOException{
			
		FileInputStream fis = null;
		FileOutputStream fos = null;
		ZipOutputStream zos = null;
		int count = 0;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
		// The archive is named after the log group plus the current second, for example prefix
		// "run.log" gives "run.log_<yyyyMMdd_HHmmss>.zip".
		File zipFile = new File(dir + ZipLogTask.dirSeperator + fileName + "_" + format.format(new Date())+".zip");
		TELogFactory.getNormalLogger().debug("...create a new zip file " + zipFile.getName());
		fos = new FileOutputStream(zipFile);
		zos = new ZipOutputStream(fos);
		int sameZipNameMark = 0;
		
		try {
			File f = null;
			byte[] buf = null ;
			int len = 0 ;
			for(Iterator<String> iterator = set.iterator(); iterator.hasNext();){
				f = new File(dir+ZipLogTask.dirSeperator+iterator.next());
				// A missing file is only logged here. The FileInputStream constructor then throws,
				// which ends this call, and the outer finally closes the partly written archive.
				if(!f.exists()){
					TELogFactory.getNormalLogger().debug("Files is not exist!");
				}
				fis = new FileInputStream(f);
				try {
					ZipEntry ze = new ZipEntry(f.getName());
					zos.putNextEntry(ze);
					buf = new byte[1024];
					len = 0;
					// 读取原始日志文件内容，写到zip包中
					while( (len = fis.read(buf)) != -1){
						zos.write(buf, 0, len);
						zos.flush();
					}
					TELogFactory.getNormalLogger().debug("successfully zip file "+f.getName());
					
					// The source log is deleted only after its whole content has been copied into
					// the archive.
					f.delete();// 删除原始日志文件
					
					// 压缩指定数量的日志文件，就重新创建新的日志文件，继续压缩
					count++;
					// After every maxFileNumber files, the current archive is closed. A new one is
					// opened only if at least maxFileNumber files remain. With 12 files and a
					// limit of 5, two archives are written and 2 files are left for a later run.
					if(0 == (count%maxFileNumber)){
						zos.close();
						fos.close();
						
						//要压缩的文件数量大于每次压缩文件的标准就继续创建
						if(set.size()-count >= maxFileNumber){
							String zipFileName = fileName + "_" + format.format(new Date())+".zip";
							// Two archives can be created within the same second. In that case a
							// counter suffix such as "_1" keeps the second name from overwriting
							// the first.
							if(zipFileName.equals(zipFile.getName())){
								sameZipNameMark += 1;
								zipFileName= fileName + "_" + format.format(new Date())+"_"+sameZipNameMark+".zip";
							}
							zipFile = new File(dir + ZipLogTask.dirSeperator + zipFileName);
							TELogFactory.getNormalLogger().debug("...create a new zip file " + zipFile.getName());
							fos = new FileOutputStream(zipFile);
							zos = new ZipOutputStream(fos);
						}else
							break;
					}
				}finally {
					if(fis!=null){
						if (fis != null && fis != null) {
							fis.close();
							fis = null;
						}
					}
				}
			}
		} finally{
			// This closes the last open archive, or closes again one already closed at a count
			// boundary before the break.
			if(zos!=null){
				zos.close();
			}
			if(fos!=null){
				fos.close();
			}
		}
	}
	
}
