/*
 * Deletes a path given as a string, either a single file or a whole directory tree, logging each
 * failure and returning whether the top-level delete worked; delete checks the path and hands the
 * File to the recursive deleteFile.
 */
package com.huawei.core.util.file;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeleteFileUtil {
	private static final Logger logger = LoggerFactory.getLogger(DeleteFileUtil.class);
	//删除文件，或删除目录（文件夹）以及目录下的文件
	public static boolean delete(String sPath) {
		File file = new File(sPath);
		if(!file.exists()){
			logger.info("delete file failed："+sPath+" not exist");
			return false;
		}
		
		// A path that exists but is not a regular file is treated as a directory: a trailing
		// separator is added and the path must still resolve to a directory.
		if(!file.isFile()){
			if( !sPath.endsWith(File.separator) ){
				sPath += File.separator;
				file = new File(sPath);
				if (!file.exists() || !file.isDirectory()) {
					logger.info("delete file failed: "+sPath+"not exist!");
					return false;
				}
			}
		} 
		
		if(deleteFile(file)) {
			logger.info("delete file: "+sPath+"success!");
			return true;
		} else {
			logger.info("delete file: "+sPath+"failed!");
			return false;
		}

	}
	
	public static boolean deleteFile(File file) {
		if(!file.exists()) {
			logger.info("delete file: "+file.getName()+"failed, not exist!");
			return false;
		}
		
		if (file.isFile() && !file.delete()) {
         	logger.info("delete file: "+file.getName()+"failed!");
         	return false;
		} 
		
        // Children are deleted depth-first and their results are ignored; if any child is left
        // behind, deleting this directory fails and false is returned.
        if(file.isDirectory()){
        	File[] files = file.listFiles();
            // listFiles returns null on an I/O error or when access is denied, so no children are
            // deleted then.
            if(files != null && files.length>0) {
            	for(File f : files) {
                	deleteFile(f);
                }
            }
            
            if(!file.delete()) {
            	logger.info("delete catalog: "+file.getName()+"failed!");
            	return false;
            }
        }

        return true;
    }
}
