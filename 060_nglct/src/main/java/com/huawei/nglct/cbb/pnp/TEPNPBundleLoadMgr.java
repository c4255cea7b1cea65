/*
 * Rebuilds the registry of PNP file path hashes from the files of the PNP bundle. NE files come
 * first: the hash list is cleared, then one hash is added for each file under /nemgr. Each
 * dev_staticdata.xml found there is parsed afterwards, and function or qx description files have
 * their objects cleared. Board files under /core are then appended to the same list without
 * clearing it. Paths are made relative to the parent of each directory and use forward slashes
 * before hashing.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.osgi.framework.Bundle;
import org.slf4j.Logger;

/**
 * 加载Pnp命令文件相关处理类
 */
public class TEPNPBundleLoadMgr {
	private Logger logger = TELogFactory.getNormalLogger();
	private final static String NEMGR_DIRNAME = "/nemgr";
	private final static String NE_STATICDATA_FLIENAME = "dev_staticdata.xml"; 
	
    private final static String CORE_DIRNAME = "/core";
	
	private final static String BOARD_FILE_REG = "^BDTYPE_.*\\.xml$";
	
	/**
	 * Created on the first synchronized call to getInstance.
	 */
	private static TEPNPBundleLoadMgr instance = null;
	
	public static synchronized TEPNPBundleLoadMgr getInstance() {
		if (null == instance) {
			instance = new TEPNPBundleLoadMgr();
		}
		
		return instance;
	}
	
	public void reloadAllPNPFile() {
		logger.info("TEPNPBundleLoadMgr.reloadAllPNPFile start");
        // If no bundle has this symbolic name, both loaders return at once and the hash list is
        // left untouched.
        Bundle pnpBundle = TERWCfgFile.getBundleBySymbolicName("com.huawei.weblct.pnp");
		loadNEPNPFile(pnpBundle); 
		loadBoardPNPFile(pnpBundle);
		logger.info("TEPNPBundleLoadMgr.reloadAllPNPFile end");
	}
	
	protected void loadNEPNPFile(Bundle pnpBundle) {
		if (null == pnpBundle) {
			return ;
		}
		
		logger.info("TEPNPBundleLoadMgr.loadNEPNPFile starting.");
		List<String> nemgrList = getFileList(pnpBundle, NEMGR_DIRNAME);
		// realBase is the canonical parent of /nemgr. Stripping it from each canonical file path
		// leaves a path that starts with /nemgr.
		String realBase = getRealBase(pnpBundle, NEMGR_DIRNAME);
		File file = null;
		List<String> pnpFile = new ArrayList<String>();

		/*
		 * 清除以前的PNP命令文件hash值，下面重新加载。
		 */
		TEResourceManager.clearPNPfileList(); 
		
        boolean isFileNotExist = false;
        int len = nemgrList.size();
		
		for (int i = 0; i < len; i++) {
			// Example: with base /opt/b and the file /opt/b/nemgr/x/dev_staticdata.xml, the new
			// File holds /nemgr/x/dev_staticdata.xml. If getRealBase failed and returned an empty
			// string, the whole absolute path is kept.
			file = new File(getRelativePath(realBase, nemgrList.get(i)));
            // A missing file is still hashed and handled; it only sets the flag for the single log
            // line after the loop.
            if(!file.exists()) {
                isFileNotExist = true;
            }
			
			String filePathTmp = file.getPath();
			// Backslashes become slashes so a path hashes the same way on every platform.
			String filePath = filePathTmp.replace('\\', '/');
			int hash = TEStringUtils.hashString(filePath);			
			
			/*
			 * 把命令文件的hash值加到Hash列表中。
			 */
			TEResourceManager.addPNPfileList(hash);
			
			// Parsing is deferred to the second loop, so every NE hash is registered before any
			// static data file is parsed.
			if (file.getName().equals(NE_STATICDATA_FLIENAME)) {
				pnpFile.add(filePath);
			} else if (isFunctionOrQxFile(file.getName())) { // 若是功能命令文件，则先清除functiondescrib.xml和qxdescrib.xml题材命令各种对象实例
				// Receives the path before backslash replacement, unlike the hash.
				TECreateObjectFactory.clearFuncDesFile(filePathTmp);
			}
		}
        if (isFileNotExist) {
            logger.info("TEPNPBundleLoadMgr.loadNEPNPFile file do not exist.");
        }
		
		int len1 = pnpFile.size();
		for (int i = 0; i < len1; i++) {
			SDXMLInterpreterMgr.getInstance().parseXMLFile(pnpFile.get(i));
		}
        logger.info("TEPNPBundleLoadMgr.loadNEPNPFile finish.");
	}

	protected void loadBoardPNPFile(Bundle pnpBundle) {
		if (null == pnpBundle) {
			return ;
		}
		
		logger.info("TEPNPBundleLoadMgr.loadBoardPNPFile starting.");
		
		// Unlike loadNEPNPFile, nothing is cleared here, so board hashes are added to the NE
		// hashes already in the list; the NE load must run first.
		List<String> coreList = getFileList(pnpBundle, CORE_DIRNAME);
		String realBase = getRealBase(pnpBundle, CORE_DIRNAME);
		
		File file = null;
        boolean isFileNotExist = false;
		
		boolean isSingle = false;
		if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_SINGLE_STATUS) {
			isSingle = true;
		}
		
        int len = coreList.size();
		
		for (int i = 0; i < len; i++) {
			file = new File(getRelativePath(realBase, coreList.get(i)));
            if(!file.exists()) {
                isFileNotExist = true;
            }
			
			String filePath = file.getPath().replace('\\', '/');
				
			int hash = TEStringUtils.hashString(filePath);
			
			TEResourceManager.addPNPfileList(hash);
		}
        if (isFileNotExist) {
            logger.info("TEPNPBundleLoadMgr.loadBoardPNPFile file do not exist.");
        }
        logger.info("TEPNPBundleLoadMgr.loadBoardPNPFile finish.");
	}

	private boolean isCoreAlmPfmPathFile(String filePath) {
		return filePath.indexOf("corealmpfm") != -1;
	}

	/**
	 * Matches functiondescrib.xml in any letter case but qxdescrib.xml only in exact case.
	 */
	protected boolean isFunctionOrQxFile(String fileName) {
		return "functiondescrib.xml".equalsIgnoreCase(fileName)
				|| "qxdescrib.xml".equals(fileName);
	}

	// 获取目录的所有文件(子目录)
	protected void getFileList(File file, List<String> fileLists) {
		// Recursive walk that adds each regular file as a canonical path. A file whose canonical
		// path cannot be resolved is logged and skipped.
		if (file.isFile()){
			try {
				fileLists.add(file.getCanonicalPath());
			} catch (IOException e) {
                logger.info("Invalid file path.");
			}
			return;
		}
		else {
			// listFiles gives null when the path is not a listable directory, which ends this
			// branch quietly.
			File[] subs = file.listFiles();
			if (subs == null) {
				return;
			} 
			else {
				for (File sub : subs) {
					getFileList(sub, fileLists);
				}
			}
		}
	}
	
	// 获取dirname父目录的真实路径
	protected String getRealBase(Bundle bundle, String dirname) {
		
		// Stays empty when the resource lookup or the conversion fails; callers then strip nothing
		// from the file paths.
		String realBase = "";
		
		try {
			URL base = bundle.getResource(dirname);
			realBase = FileLocator.toFileURL(base).getPath();
			
			File baseDir = new File(realBase);
			// Steps up one level, so the base is the bundle directory that contains dirname rather
			// than dirname itself.
			baseDir = new File(baseDir.getParent());
			realBase = baseDir.getCanonicalPath();
			
		} catch (Exception ex) {
			logger.error("getRealBase fail!", ex);
		}
		
		return realBase;
	}
	
	// 获取dirname路径的所有文件
	protected List<String> getFileList(Bundle bundle, String dirname) {
		
		// Any exception is logged and the files collected so far are returned, which may be none.
		List<String> fileLists = new ArrayList<String>();
		
		try {
			URL base = bundle.getResource(dirname);
			String realBase = FileLocator.toFileURL(base).getPath();
			
			File baseDir = new File(realBase);
			realBase = baseDir.getCanonicalPath();
			
			// Top-level files are added directly, and subdirectories are walked recursively by the
			// File overload.
			File[] subs = baseDir.listFiles();
			for (File sub : subs) {
				if (!sub.isFile())
					getFileList(sub, fileLists);
				else
					fileLists.add(sub.getCanonicalPath());
			}
		} catch (Exception ex) {
			logger.error("getFileList fail!", ex);
		}
		
		return fileLists;
	}
	
	
	/**
	 * Strips a prefix by length alone, without checking that basePath really begins absPath.
	 */
	protected String getRelativePath(String basePath, String absPath){

		// A null or empty absPath gives null.
		if(absPath == null || "".equals(absPath)){
			return null;
		}
		
		// An absPath no longer than the base gives an empty string; for example, base /opt/b and
		// path /opt/b give "".
		if(absPath.length() <= basePath.length()){
			return "";
		}
		
		return absPath.substring(basePath.length());
	}
}
