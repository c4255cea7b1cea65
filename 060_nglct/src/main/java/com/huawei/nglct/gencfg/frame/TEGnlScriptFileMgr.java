/*
 * Finds and parses the gencfg XML script files as a singleton. A script type number maps to a file
 * name, and the device type picks the directory under the resource root. getScriptDesc then parses
 * that file. Only specobj_desc.xml documents are cached, keyed by full path, and reLoadQxScript
 * reparses every cached path in place. The root directory is read once, in the constructor.
 */
package com.huawei.nglct.gencfg.frame;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.TIntObjectHashMap;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;

public class TEGnlScriptFileMgr {
	private static TEGnlScriptFileMgr instance = null;
	/**
	 * Cache of parsed documents keyed by full path; since only specobj_desc.xml is stored, other
	 * files are reparsed on every request.
	 */
	private HashMap<String, Document> m_fileDescPtrMap = new HashMap<String, Document>();

	private String m_scriptDefaultDir;
	private static Object m_dataMutex = new Object();

	/**
	 * Script type number to file name; type 4 maps to the empty name, which getScriptDesc replaces
	 * with the command entry's file name for cmdCode.
	 */
	private static TIntObjectHashMap<String> fileNameMap = new TIntObjectHashMap<String>();
	static {
		fileNameMap.put(2, "global_var.xml");
		fileNameMap.put(13, "macro_attrib_var.xml");
		fileNameMap.put(3, "attrib_description.xml");
		fileNameMap.put(9, "attrib_transition.xml");
		fileNameMap.put(1, "sysdef.xml");
		fileNameMap.put(8, "cpattr.xml");
		fileNameMap.put(12, "neattr.xml");
		fileNameMap.put(10, "portattr.xml");
		fileNameMap.put(4, "");
		fileNameMap.put(5, "cmdcode_entry.xml");
		fileNameMap.put(6, "object_definition.xml");
		fileNameMap.put(7, "specobj_desc.xml");

	}

	private TEGnlScriptFileMgr() {
		initEnv();
	}

	public static synchronized TEGnlScriptFileMgr getInstance() {
		if (null == instance) {
			instance = new TEGnlScriptFileMgr();
		}

		return instance;
	}

	public Document getScriptDesc(int scriptType) {
		return getScriptDesc(scriptType, 0xFF, 0);
	}

	/**
	 * Returns null when scriptType has no entry in the table; devType 0xFF selects the core
	 * directory.
	 */
	public Document getScriptDesc(int scriptType, int devType, int cmdCode) {
		Document pRoot = null;
		boolean bSavePtr = false;
		String strFileName = getScriptDir(devType);
		String fileName = fileNameMap.get(scriptType);
		if ("".equals(fileName)) {
			TEFuncEntry funcEntry = TEGnlVar.getInstance().getXMLCmdEntry(cmdCode);
			if (funcEntry != null)
				fileName = funcEntry.qxFileName;
		} else if ("specobj_desc.xml".equals(fileName)) {
			bSavePtr = true;
		}
		if (null == fileName) {
			return null;
		}

		strFileName += fileName;
		// 判断文件是否已经加载
		if (!m_fileDescPtrMap.containsKey(strFileName)) {
			pRoot = TEParseXMLFile.parseFile(strFileName);
			if ((null != pRoot) && bSavePtr) {
				m_fileDescPtrMap.put(strFileName, pRoot);
			}
			return pRoot;
		}

		return m_fileDescPtrMap.get(strFileName);
	}

	public Document getScriptDesc(String fileName, int devType) {
		Document pRoot = null;
		String strFileName = getScriptDir(devType) + fileName;
		// Always parses afresh; the static lock makes callers of this overload parse one at a
		// time.
		synchronized (m_dataMutex) {
			pRoot = TEParseXMLFile.parseFile(strFileName);
		}
		return pRoot;
	}

	public String getScriptDir() {
		return getScriptDir(0xFF);
	}

	/**
	 * For a device type other than 0xFF, the registered device path plus a gencfg segment is
	 * appended straight onto the root, with no separator before it. A device type with no
	 * registered path appends the text null.
	 */
	public String getScriptDir(int devType) {
		String strDir = m_scriptDefaultDir;
		if (devType != 0xFF) {
			String devDir = TEGnlVar.getInstance().getGnlDevPath(devType);
			if (devDir != null) {
				devDir = devDir + File.separator + "gencfg" + File.separator;
			}
			strDir = strDir + devDir;
		} else {
			strDir = strDir + File.separator + "core" + File.separator + "conf" + File.separator + "xml"
					+ File.separator + "gencfg" + File.separator;
		}
		return strDir;
	}

	public void initEnv() {
		String strServerDir = TEResourceManager.getPath();
		// 脚本库根目录
		m_scriptDefaultDir = strServerDir;
	}

	/**
	 * Reparses each cached path and swaps in the new document. It stops at the first failed parse
	 * with a nonzero code, leaving entries already reparsed updated and later ones unchanged.
	 * Returns 0 when all succeed, including when the cache is empty.
	 */
	public int reLoadQxScript() {
		Map.Entry<String, Document> entry = null;
		Document pRoot = null;
		Iterator<Map.Entry<String, Document>> iter = m_fileDescPtrMap.entrySet().iterator();
		while (iter.hasNext()) {
			entry = iter.next();
			pRoot = TEParseXMLFile.parseFile(entry.getKey());
			if (null == pRoot) {
				return 1090646455;
			}
			entry.setValue(pRoot);
		}
		return 0;
	}

}
