/*
 * Loads PNP data packages, each held in a version-named directory. load picks the root directory,
 * which is the PNP jar package's path in normal mode and PNPFILEPATH when integrated.
 * getJsonFileList then selects qualifying version directories under it and turns each into a path
 * of the form <dir>/pnp_pl/<caller>/<language>. Each path not yet in the shared
 * TEPNPConfigUtil.pnpDevicePkgs set is recorded there and given its own runner, which hands it to
 * PnpDataLoader. The runners go to the shared thread pool together. Because of that set, a package
 * is picked up by at most one load.
 */
package com.huawei.nglct.jython;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.datamgr.TEPNPConfigUtil;
import com.huawei.nglct.jarpackage.PnpPackage;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.threadmanager.TEThreadPool;
import com.huawei.trans.util.neutil.TENEVersionUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sdinfo.PnpDataLoader;

/**
 * PNP数据加载接口
 * 
 * 
 */
public class TEPNPDataLoadMgrImpl implements TEPNPDataLoadMgr {
    
	/**
	 * A version directory's name must start with this prefix. For example, "05.12.3" passes, while
	 * "04.1" and "5.12" are skipped.
	 */
	private static final String PNPPKG_START_STR = "05.";
    
	/**
	 * PNP管理对象加载
	 * neVersion   网元版本号
	 */
    @Override
    public  void  load(String neVersion) {
        // The outer catch means load never throws; any failure, including one in directory
        // scanning, is only logged.
        try {
            String rootDir = null;
            //获取当前jar包信息
            try {
                logger.info("======== TEPNPDataLoadMgrImpl: load");
                // If this lookup or cast fails, rootDir stays null. In non-integrated mode, new
                // File(null) in getJsonFileList then throws a NullPointerException, which the
                // outer catch logs.
                PnpPackage pnpJarPackage = (PnpPackage)TEJarPackageManager.getInstance().getJarPackage("com.huawei.weblct.pnp");
                logger.info("======== TEPNPDataLoadMgrImpl:{}",pnpJarPackage.getSymbolicName());
                rootDir = pnpJarPackage.getRealPath(PNPFILEPATH_SINGLE);
                logger.info("======== TEPNPDataLoadMgrImpl:{}",rootDir);

            } catch( Exception e) {
                logger.error("======== TEPNPDataLoadMgrImpl: load",e);
            } 
            
            //集成
            Boolean isIntegratedStatus = TESysManagerBean.getInstance().isIntegratedStatus();
            String caller = "lct";
            // Integrated mode replaces whatever rootDir the package lookup produced, and also
            // switches the caller subdirectory.
            if( isIntegratedStatus ) {
            	rootDir = PNPFILEPATH;
                caller = "u2000_lct";
            } 
            
            List<String> fileList = getJsonFileList( neVersion, rootDir, 
            											TESysManagerBean.getInstance().getlanguage(),caller, isIntegratedStatus );
            TEPyFileExecuteRunner runner = null;
            List<Runnable> runnerList = new ArrayList<Runnable>(fileList.size());
    		// Runners are built from the last path to the first. File.listFiles gives no
    		// guaranteed order, so the order carries no meaning of its own.
    		for (int i = fileList.size() -1;i >= 0;i--) {
    	    	String pkgPath = fileList.get(i);
    	    	runner = new TEPyFileExecuteRunner(pkgPath);
    	    	runnerList.add(runner);
    		}
    		TEThreadPool.getInstance().blockedExecuteRunnerList(runnerList);
    		
         	System.gc();
        } catch (Exception e) {

            logger.error("load pnp package error!",e);
        }
     
    }
    
    
    /**
     * The class extends Thread but is only used as a Runnable for the pool. Each instance loads
     * one package directory and logs its own failure, so one bad package does not stop the others.
     */
    class TEPyFileExecuteRunner extends Thread {
    	 
        private String pkgPath = null;
        
        @Override
		public void run() {
        	try {
    	    	logger.info("begin to execute pnp -----" + pkgPath);
    			// A separator is appended, so the loader gets a directory path ending in a
    			// separator.
    			PnpDataLoader pnpDataLoader = new PnpDataLoader(   pkgPath   +  File.separator);
    			pnpDataLoader.loadPnpData();
        	} catch (Exception e) {
        		logger.error("exec Python error!pyFile->" + pkgPath, e);
        	}
		}
    	
        public TEPyFileExecuteRunner(String pkgPath)
        {
        	this.pkgPath = pkgPath;
        }
        
    }

	/**
	 * Maps "zh" to "zh_CN" and any other value, null included, to "en_US". It returns an empty
	 * list when rootDir cannot be listed, or when neVersion is empty in non-integrated mode.
	 */
	public  ArrayList<String> getJsonFileList( String neVersion,
			String rootDir,String language, String caller,Boolean isIntegratedStatus) {
		
        // 1. 获取语言文件
        if( "zh".equals(language) ) {
            language = "zh_CN";
        } else {
            language = "en_US";
        }
        // 2.获取文件路径
        ArrayList<String> jsonFilePathList = new ArrayList<String>();
        File dir = new File(rootDir);
        File[] fileTemp = dir.listFiles();
        // listFiles returns null when rootDir is not a directory or cannot be read.
        if (fileTemp== null) {
            return jsonFilePathList;
        }
        
        // Integrated mode passes every entry to its helper, which drops non-directories itself.
        // Non-integrated mode filters directories here and also needs an NE version.
        if(isIntegratedStatus){
        	//集成时
        	 for (int i =0; i < fileTemp.length; i++) {
        		 addFileToIntegratedList(jsonFilePathList, fileTemp[i], caller, language) ;
             }
        } else {
        	if (TEStringUtils.isEmpty(neVersion)) {
        		return jsonFilePathList;
        	}
        	for (File onePnpFile : fileTemp) {
            	if (!onePnpFile.isDirectory()) {
            		continue;
            	}
        		addFileToUnIntegratedList( jsonFilePathList, onePnpFile, caller, language, neVersion);
        		
        	}
        }
        return jsonFilePathList;
        
	}

     
    
    
    /**
     * Integrated selection checks only the name format and whether the path exists; it does no NE
     * version matching.
     */
    private void addFileToIntegratedList(ArrayList<String> jsonFilePathList, File file,String caller, String language) {
    	
         String pnpVerPkgName = null;
         
         if (!file.isDirectory()) {
        	 return;
         }
            
			pnpVerPkgName = file.getName();
             
          	if (!pnpVerPkgName.startsWith(PNPPKG_START_STR)) {
          		return;
          	} 
          	// The dots are removed before the numeric check. "05.12.3" becomes "05123" and passes,
          	// but "05.1a" fails.
          	String verStr = pnpVerPkgName.replaceAll("\\.", "");
          	if (!TEStringUtils.isNumber(verStr)) {
          		return;
          	} 
         // For example, <canonical dir>/pnp_pl/u2000_lct/zh_CN when integrated with language "zh".
         String oneJsonFilePath = getPathFromFile(file)  + File.separator
                                 + "pnp_pl" + File.separator + caller
                                 + File.separator + language;

         File testF = new File(oneJsonFilePath);
         // pnpDevicePkgs persists across loads. A path already recorded is skipped, so a later
         // load does not run the same package again.
         if ( testF.exists() && !TEPNPConfigUtil.pnpDevicePkgs.contains(oneJsonFilePath)) {
             jsonFilePathList.add(oneJsonFilePath);
             //加载过的pnp包记录一下
             TEPNPConfigUtil.pnpDevicePkgs.add(oneJsonFilePath);
         }
     }
    
    /**
     * Does the same name checks as the integrated helper, and also requires that the package's
     * second version part equals the NE's and that the package version is not above the NE
     * version.
     */
    private void addFileToUnIntegratedList(ArrayList<String> jsonFilePathList, File file,String caller, String language, String neVersion) {
   	
    	        String pnpVerPkgName = null;
    	        // neVersion needs at least two dot-separated parts, with a numeric second part.
    	        // Otherwise parsing throws, and load's outer catch ends the whole load.
    	        String[] neVersionList = neVersion.split("\\.");
                
    	        	pnpVerPkgName = file.getName();
    	          	if (!pnpVerPkgName.startsWith(PNPPKG_START_STR)) {
    	          		return;
    	          	}
    	          	String verStr = pnpVerPkgName.replaceAll("\\.", "");
    	          	if (!TEStringUtils.isNumber(verStr)) {
    	          		return;
    	          	} 
    	          	String[] pnpPkgVerList = pnpVerPkgName.split("\\.");
    	          	// The parts are compared as integers, so leading zeros do not matter. NE
    	          	// "5.12.3" matches package "05.012.1" because 12 equals 12.
    	          	if (!(Integer.parseInt(neVersionList[1]) == Integer.parseInt(pnpPkgVerList[1]))){
    	          	    return;
    	          	}
    	          	
    	          	//构造版本号进行比较
    	          	if ( !(TENEVersionUtil.convertVerStrToInt(neVersion) >= TENEVersionUtil.convertVerStrToInt(pnpVerPkgName)) ) {
    	          	    return;
    	          	} 
    	          	
    	            String oneJsonFilePath = getPathFromFile(file)  + File.separator + "pnp_pl" + File.separator + caller
    	                                    + File.separator + language;
    	            File testF = new File(oneJsonFilePath);
    	            if ( testF.exists() ) {
    		            if (!TEPNPConfigUtil.pnpDevicePkgs.contains(oneJsonFilePath)) {
    		                jsonFilePathList.add(oneJsonFilePath);
    		                //加载过的pnp包记录一下
    	                    TEPNPConfigUtil.pnpDevicePkgs.add(oneJsonFilePath);
    		            }
    	            }

        }
    
	/**
	 * Uses the canonical path when it can be resolved, and falls back to the plain path after
	 * logging an IOException.
	 */
	private String getPathFromFile( File file ){
    	 String path;
		try {
			path = file.getCanonicalPath();
		} catch (IOException e) {
			 logger.info("IOException when getCanonicalPath");
			 path = file.getPath();
		}
		 return path;
    }


}
