/*
 * Maps script type numbers to XML file names, builds the directory for the default or a
 * device-specific script set, and parses the files with TEParseXMLFile. Only specobj_desc.xml
 * documents are cached, by full path. Every other request parses the file again. reLoadQxScript
 * re-parses each cached path in place.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;
import org.w3c.dom.Document;

public class TEGnlScriptFileMgr {

	private static TEGnlScriptFileMgr instance = null;
	/**
	 * Keyed by full file path; only entries for specobj_desc.xml are ever added.
	 */
	private HashMap<String,Document> m_fileDescPtrMap = new HashMap<String,Document>();	
	private String m_scriptDefaultDir;
	/**
	 * Only the file-name overload of getScriptDesc takes this lock.
	 */
	private static Object m_dataMutex  = new Object();

	// script type -> script file name
	private static IntObjectHashMap<String> fileNameMap;
	static{
		fileNameMap = new IntObjectHashMap<String>();
    	fileNameMap.put(2, "global_var.xml");
    	fileNameMap.put(13, "macro_attrib_var.xml");
    	fileNameMap.put(3, "attrib_description.xml");
    	fileNameMap.put(9, "attrib_transition.xml");
    	fileNameMap.put(1, "sysdef.xml");
    	fileNameMap.put(8, "cpattr.xml");
 	    fileNameMap.put(12, "neattr.xml");
	    fileNameMap.put(10, "portattr.xml");
	    fileNameMap.put(4, ""); // by command
	    fileNameMap.put(5, "cmdcode_entry.xml");
	    fileNameMap.put(6, "object_definition.xml");
	    fileNameMap.put(7, "specobj_desc.xml");
	}
	public static synchronized TEGnlScriptFileMgr getInstance() {
		if(null == instance) {
			instance = new TEGnlScriptFileMgr();
		}	
		return instance;
	}  
			
	private TEGnlScriptFileMgr() {
		initEnv();
	}
	
	public Document getScriptDesc(int scriptType) {
		// devType 0xff selects the default directory. cmdCode is used only for type 4.
		return getScriptDesc(scriptType, 0xff, 0);
	}
	
	/**
	 * Type 4 has no fixed name, so the file name comes from the command entry for cmdCode. An
	 * unknown script type yields null before any parsing. A failed parse returns null and is not
	 * cached, so the next call tries the file again.
	 */
	public Document getScriptDesc(int scriptType, int devType, int cmdCode) {
		boolean bSavePtr = false;
		String strFileName = getScriptDir(devType);		
        String fileName = fileNameMap.get(scriptType);
        if ("".equals(fileName)) {
        	TEFuncEntry funcEntry = TEGnlVar.getInstance().getXMLCmdEntry(cmdCode);
        	if (funcEntry != null) {
        		fileName = funcEntry.qxFileName;        		
        	}        	
        }else if("specobj_desc.xml".equals(fileName)){
        	bSavePtr = true;
        }
        if (null == fileName) {
	        return null;
        }
        strFileName += fileName;        
        if (!m_fileDescPtrMap.containsKey(strFileName)) {
	        Document pRoot = TEParseXMLFile.parseFile(strFileName);
	        if(null != pRoot && bSavePtr) {
	        	 m_fileDescPtrMap.put(strFileName, pRoot);
	        }
	        return pRoot;
        } else {
            return m_fileDescPtrMap.get(strFileName);
        }
   }
	
	public Document getScriptDesc(String fileName, int devType) {
		Document pRoot = null;
		String strFileName = getScriptDir(devType);
		strFileName += fileName;
		synchronized(m_dataMutex) {			
			pRoot = TEParseXMLFile.parseFile(strFileName);
		}
		return pRoot;
	}
		
	public String getScriptDir() {
		return getScriptDir(0xff);
	}
	
	/**
	 * With resource path R, devType 0xff gives R/core/conf/xml/gencfg/. Any other device type
	 * gives R plus the device path from TEGnlVar followed by /gencfg/.
	 */
	public String getScriptDir(int devType) {
		String strDir = m_scriptDefaultDir;
		if (devType != 0xff) {
			String devDir = TEGnlVar.getInstance().getGnlDevPath(devType);
			if (devDir != null) {
				devDir = devDir + File.separator + "gencfg" + File.separator;				
			}
			strDir += devDir;
		}else {
			strDir += File.separator + "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "gencfg" + File.separator;
		}			
		return strDir;
	}
	  
	public final void initEnv() {
		String strServerDir = TEResourceManager.getPath();	
		m_scriptDefaultDir 	= strServerDir;
	}

	/**
	 * Stops at the first file that fails to parse and returns a nonzero code. Entries already
	 * visited keep their new documents, and later ones keep the old ones. Returns 0 when every
	 * cached file parses.
	 */
	public int reLoadQxScript() {
		Map.Entry<String,Document> entry = null;
		for(Iterator<Map.Entry<String,Document>> iter = m_fileDescPtrMap.entrySet().iterator();iter.hasNext();) {
			entry = iter.next();
			Document pRoot = TEParseXMLFile.parseFile(entry.getKey());
			if(null == pRoot) {
				return 0x4101F1B7;
			}
			entry.setValue(pRoot);
		}
		return 0;
	}
}
