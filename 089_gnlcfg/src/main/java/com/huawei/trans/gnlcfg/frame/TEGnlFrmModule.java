/*
 * Lazily created singleton that starts the general configuration module and keeps no state beyond
 * its instance. init registers four XML interpreters, makes sure the script manager exists, and
 * loads constant and macro scripts into TEGnlVar and SDXMLInterpreterMgr. It then fills the
 * command-entry map from "item" elements and initializes the attribute managers. reInit reloads
 * scripts and repeats only the constant and command-entry steps, and readFieldCmdEntry adds
 * entries from one named script for a device type.
 */
package com.huawei.trans.gnlcfg.frame;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.frame.attrdes.TEFuncEntry;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlCpAttrMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlNEAttrMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlPortAttrMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlScriptFileMgr;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlVar;
import com.huawei.trans.gnlcfg.frame.attrdes.TEGnlXMLParse;
import com.huawei.trans.gnlcfg.frame.attrdes.interpreter.TEGenCfgAdaptInterpreter;
import com.huawei.trans.gnlcfg.frame.attrdes.interpreter.TEGenCfgInterpreter;
import com.huawei.trans.gnlcfg.frame.attrdes.interpreter.TEPNPGenCfgInterpreter;
import com.huawei.trans.gnlcfg.frame.model.TEObjectMgr;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDFunTreeInterpreter;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEGnlFrmModule

{

	private static TEGnlFrmModule m_pInstance = null;
	
	static Logger log = LoggerFactory.getLogger(TEGnlFrmModule.class);
	
	private TEGnlFrmModule()
	{
		
	}
	
	/**
	 * The method is synchronized on the class, so concurrent first calls still create a single
	 * instance.
	 */
	synchronized public static TEGnlFrmModule getInstance()
	{
		if(null == m_pInstance)
		{
			m_pInstance = new TEGnlFrmModule();
		}
		return m_pInstance;
		
	}
	
	/**
	 * Interpreters are registered first. TEGnlScriptFileMgr.getInstance runs before initConstant
	 * and initCmdEntryMap so the script manager exists when they ask it for documents. Attribute
	 * initialization comes last.
	 */
	public boolean init()
	{
		log.info("Start init gnl module.");
		initialXMLInterpreter();
		TEGnlScriptFileMgr.getInstance();
		initConstant();
		initCmdEntryMap();
		TEGnlAttrMgr.getInstance().initialize();
		// The single-mode managers are set up when the system is not integrated, or when it is in
		// V8 status; an integrated non-V8 system skips them.
		if(!TESysManagerBean.getInstance().isIntegratedStatus()||TESysManagerBean.getInstance().isV8Status())
		{
			TEGnlAttrMgr.getInstance().initAttrTransMapSingle();;
			TEGnlNEAttrMgr.getInstance().initializeSingle();
			TEGnlCpAttrMgr.getInstance().initializeSingle();
			TEObjectMgr.getInstance().parseScriptSingle();
			TEGnlPortAttrMgr.getInstance().initializeSingle();
		}
		log.info("End init gnl module.");
		return true;
		
	}
	
	private void initialXMLInterpreter()
	{
		
		log.info("Start register gnl Interpreter.");
		TEXMLInterpreterRegister.registerInterpreter("gencfg_adapt_interpreter", new TEGenCfgAdaptInterpreter());
		TEXMLInterpreterRegister.registerInterpreter("gencfg_interpreter", new TEGenCfgInterpreter());
		TEXMLInterpreterRegister.registerInterpreter("function_interpreter", new TEPNPBDFunTreeInterpreter());
		TEXMLInterpreterRegister.registerInterpreter("gnl_interpreter", new TEPNPGenCfgInterpreter());
		log.info("End register gnl Interpreter.");
	}
	/**
	 * Reloads the scripts, then rebuilds constants and command entries through the same add
	 * methods as init; interpreters and attribute managers are not touched again.
	 */
	public boolean reInit()
	{
		TEGnlScriptFileMgr.getInstance().reLoadQxScript();
		initConstant();
		initCmdEntryMap();
		return true;
		
	}
	
	public boolean readFieldCmdEntry(String fileName, int devType)
	{
		Document pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(fileName, devType);
		fillCmdEntryMap(pRoot);
		return true;
	}
	
	/**
	 * Runs three independent phases over script descriptors 2 (followed by 1), 13 and 14; each
	 * phase is skipped when the script manager returns null for its descriptor, and descriptor 1
	 * is read only when 2 exists.
	 */
	private boolean initConstant()
	{
		Document pRoot = null;
		Document pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(2);
		List<Document> docList = new ArrayList<Document>();
		if(null != pTag)
		{
			// the constant script may include other files, so its include tags are expanded first
			gnlExpandScript(pTag, docList);
			int m = docList.size();
			for (int i= 0; i < m ; i++) {
				TEGnlXMLParse.gnlInitConstScript(docList.get(i));
			}
			pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(1);
			TEGnlXMLParse.gnlInitSysScript(pRoot);
		}
		
		pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(13);
		if(null != pTag)
		{
			// docList still holds the documents of the first phase, so it is emptied before reuse.
			docList.clear();
			gnlExpandScript(pTag, docList);
			int m = docList.size();
			for (int i= 0; i < m ; i++) 
			{
				// getElementsByTagName finds macro_desc elements at any depth, and each of their
				// attributes is one macro.
				NodeList nodeList = docList.get(i).getElementsByTagName("macro_desc");
				Node node = null;
				int size = nodeList.getLength();
				for(int j= 0; j < size; ++j)
				{
					node = nodeList.item(j);
					NamedNodeMap attres = node.getAttributes();
					Node attr = null;
					int kSize = attres.getLength();
					for(int k = 0; k < kSize; k++)
					{
						attr = attres.item(k);
						String var = attr.getNodeName();
						// For example an attribute ABC=" 12 " is trimmed to 12 and stored as ABC
						// to 12 in TEGnlVar, plus 12 to ABC in both reverse maps; a non-numeric
						// value throws NumberFormatException and ends init.
						int value = Integer.parseInt(attr.getNodeValue().trim());
						TEGnlVar.getInstance().addGnlVar(var, value);
						TEGnlVar.getInstance().addAttrIDNameMap(value, var);
						SDXMLInterpreterMgr.getInstance().addGenCfgAttrID2Name(value, var);
					}
				}
			}
		}
		
		pTag = TEGnlScriptFileMgr.getInstance().getScriptDesc(14);
		if(null != pTag)
		{
			TEGnlXMLParse.gnlInitConstScript(pTag);
		}

		return true;
		
	}
	
	private boolean initCmdEntryMap()
	{
		Document pRoot = null;
		pRoot = TEGnlScriptFileMgr.getInstance().getScriptDesc(5);
		if(pRoot != null)
		{
			fillCmdEntryMap(pRoot);
		}
		return true;
		
	}
	
	/**
	 * Each "item" element becomes one TEFuncEntry keyed by its cmdcode. Attribute names must match
	 * exactly and any others are ignored; an absent attribute keeps the field default, so an item
	 * with no cmdcode is added under 0.
	 */
	private void fillCmdEntryMap(final Document pRoot)
	{
		NodeList nodeList = pRoot.getElementsByTagName("item");
		NamedNodeMap nodeMap = null;
		int m = nodeList.getLength();
		
		String strTempt = "";

		for (int i = 0; i < m ; i++) 
		{
			TEFuncEntry entry = new TEFuncEntry();
			entry.recordLogType = 0;
			nodeMap = nodeList.item(i).getAttributes();

			int n = nodeMap.getLength();
			
			for (int j = 0; j < n ; j++) 
			{
				String attrName = nodeMap.item(j).getNodeName();
				strTempt = nodeMap.item(j).getNodeValue();
				
				if (("cmdcode").equals(attrName)) 
				{
					entry.cmdCode = TEGnlXMLParse.parseInt(strTempt);
				}
				else if ("xml".equals(attrName))
				{
					entry.qxFileName = strTempt;
				}
				else if ("name".equals(attrName))
				{
					entry.name = strTempt;
				}
				else if ("actionID".equals(attrName))
				{
					entry.actionID = TEGnlXMLParse.parseInt(strTempt);
				}
				else if ("action".equals(attrName))
				{
					entry.action = strTempt;
				}
				else if ("leadlevel".equals(attrName))
				{
					entry.leadLevel = TEGnlXMLParse.parseInt(strTempt);
				}
				else if ("recordlogtype".equals(attrName))
				{
					entry.recordLogType = TEGnlXMLParse.parseInt(strTempt);
				}
			}
			
			TEGnlVar.getInstance().addXMLCmdEntry(entry.cmdCode,entry );
		}

	}
	/**
	 * Fills list depth-first, appending each included file before the document that includes it,
	 * so A including B, which includes C, yields [C, B, A]. A null or childless document, included
	 * or not, is not appended at all.
	 */
	private void gnlExpandScript(Document pRoot, List<Document> list)
	{
		if((null == pRoot) || (!pRoot.hasChildNodes()))
		{
			return;
		}

		Document subRoot = null;
		String strTempt = "";
		String strFile = "";
		
		Node rootNode = pRoot.getFirstChild();
		
		NodeList nodeList = rootNode.getChildNodes();

		// Walks the live child list backwards so removing an include only shifts nodes already
		// visited; sibling includes therefore land in list in reverse document order.
		for (int i =nodeList.getLength()-1; i>=0; i--)
		{
			Node childTag1 = nodeList.item(i);
			boolean bExpand = false;
			
			if ((null != childTag1) && ("include".equals(childTag1.getNodeName())))
			{
				NamedNodeMap pItemData = childTag1.getAttributes();
				// Only the first attribute is checked, so the file name has to be written first.
				Node attr = pItemData.item(0);
				
				if ("name".equals(attr.getNodeName()))
				{
					strTempt = attr.getNodeValue();
					strFile = TEGnlScriptFileMgr.getInstance().getScriptDir(); // 脚本文件地址
					strFile += strTempt;
					subRoot = TEParseXMLFile.parseFile(strFile);
					
					gnlExpandScript(subRoot, list);
					
				}
				
				// Set for every include, so one without a leading name attribute is removed
				// without loading anything.
				bExpand = true;
			}

			if(bExpand)
			{
				rootNode.removeChild(childTag1);
			}
		}
		list.add(pRoot);

	}
}
