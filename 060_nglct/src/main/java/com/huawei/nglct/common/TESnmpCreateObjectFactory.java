/*
 * Loads and caches SNMP configuration files from under the resource path. parseFuncDesFile
 * unmarshals one function-description XML file into SnmpFunctions. parseMibFile unmarshals every
 * xml file in the mibdif directory and indexes their tables by module_table name, and getMibTable
 * looks tables up in that index. Both caches are static maps keyed by relative path, and each is
 * guarded by synchronizing on the map itself. Results are cached only when the system is not in
 * integrated status; otherwise each call reads the files again. The neIP arguments never reach a
 * path, so every NE reads the same fixed device directory.
 */
package com.huawei.nglct.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.mibsdef.MibObjects;
import com.huawei.nglct.explorer.mibsdef.MibTable;
import com.huawei.nglct.explorer.snmpfunctions.SnmpFunctions;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;

public class TESnmpCreateObjectFactory
{
	/**
	 * 解析出的功能楼孔件描述文件对象。
	 */
	private static HashMap funcDesObjectMap = new HashMap();

	/**
	 * 描述:SNMP方式功能描述文件名称。
	 */
	private static final String SNMP_FUNC_DES_FILE_NAME = "snmpfunctiondescrib.xml";

	/**
	 * 描述:SNMP方式功能描述文件路径。
	 */
	private static String SNMP_FUNCTION_DESCRIPTION_FILE = "devsupport\\ne_1000\\5.1000.01.01\\"
			+ TEPathManager.CONFIG_PROFILE_PATH + SNMP_FUNC_DES_FILE_NAME;

	/**
	 * 描述:MIB描述文件路径。
	 */
	private static String MIB_DESCRIPTION_PATH = TEPathManager.CONFIG_PROFILE_PATH + "mibdif" + File.separator;

	/**
	 * 描述:日志对象。
	 */
	private static Logger log = TELogFactory.getNormalLogger();

	/**
	 * Cache from the relative MIB directory path to its map of module_table names to MibTable
	 * objects; parseMibFile also uses it as its lock.
	 */
	private static HashMap neMibTableMap = new HashMap();

	/**
	 * 描述:构造函数。
	 */
	private TESnmpCreateObjectFactory()
	{
	}

	/**
	 * 描述：解析SNMP\OSI功能对应关系描述文件。 
	 * @param neIP String
	 * @return SnmpFunctions
	 * @throws FileNotFoundException 如果文件未找到
	 * @throws ValidationException  正确验证所需的条件（任意必需的引用）没有得到满足
	 * @throws MarshalException 封送期间出现问题
	 */
	public static SnmpFunctions parseFuncDesFile(String neIP) throws FileNotFoundException, ValidationException,
			MarshalException
	{
		// The cache key is this fixed relative path, so all callers share one cached entry.
		String filePath = SNMP_FUNCTION_DESCRIPTION_FILE;

		BufferedReader reader = null;

		// The map lock is held for the whole file read, so while caching is on, concurrent first
		// callers parse the file only once.
		synchronized (funcDesObjectMap)
		{
			if (!funcDesObjectMap.containsKey(filePath))
			{
				SnmpFunctions functions = null;
		   try
                {  
			    // 文件路径
					reader = new BufferedReader(
							new InputStreamReader(new FileInputStream(TEResourceManager.getPath() + filePath), "UTF-8"));
					// Marshal and validation failures propagate to the caller. A missing file is
					// an IOException, which is logged and turned into null, as is an encoding
					// error.
					functions = SnmpFunctions.unmarshal(reader);
					reader.close();
					// In integrated status the parsed result is returned but not cached, so the
					// next call parses the file again.
					if (!TESysManagerBean.getInstance().isIntegratedStatus())
					{
						funcDesObjectMap.put(filePath, functions);
					}
				}
				catch (UnsupportedEncodingException e)
				{
					log.error("UnSupport encoding error\u00a3\u00ba", e);
					return null;
				}
				catch (IOException ex)
				{
					log.error("Parse function description file fail!", ex);
					return null;
				}
				finally
				{
					if (null != reader)
					{
						try
						{
							reader.close();
						}
						catch (Exception e)
						{
							TELogFactory.getNormalLogger().error("TESnmpCreateObjectFactory.parseFuncDesFile() fail!",
									e);
						}
					}
				}
			
				return functions;
			}
			else
			{
				return (SnmpFunctions) funcDesObjectMap.get(filePath);
			}
		}
	}

	/**
	 * 描述:解析MIB文件。
      * @param neIP String
	 * @return HashMap
	 */
	public static HashMap parseMibFile(String neIP)
	{
		String path = "devsupport\\ne_1000\\5.1000.01.01\\" + MIB_DESCRIPTION_PATH;
		String absolutePath = TEResourceManager.getPath() + path;
		log.info("mibdef description file path is\u00a3\u00ba" + absolutePath);

		// Filled fresh on a cache miss. On a hit it is replaced by the cached map itself, so
		// callers share that instance.
		HashMap mibNameMitMap = new HashMap();

		BufferedReader reader = null;

		synchronized (neMibTableMap)
		{
			if (!neMibTableMap.containsKey(path))
			{
				MibObjects tempdefinitions = null;

				MibObjects definitions = new MibObjects();

				File mpath = new File(absolutePath);

				// If the path is not a directory, the map stays empty; outside integrated status
				// that empty map is then cached.
				if (mpath.isDirectory())
				{
					File[] mibfiles = mpath.listFiles(new FilenameFilter()
					{
						//以xml结尾即可以代表这个
						@Override
						public boolean accept(File dir, String name)
						{
							// Accepts any name ending in xml, with or without a dot before it;
							// directories can pass this filter and are skipped in the loop below.
							return name.endsWith("xml");
						}
					});

					File mibFile = null;

					int fiCount = mibfiles.length;

					for (int fi = 0; fi < fiCount; fi++)
					{
						mibFile = mibfiles[fi];

						if (!mibFile.isDirectory())
						{
							try
							{
							
								// Each file gets its own reader, which is closed in finally before
								// the next file, so a file that fails to parse is logged and
								// skipped without stopping the loop.
								reader = new BufferedReader(new InputStreamReader(new FileInputStream(mibFile), "UTF-8"));
								tempdefinitions = MibObjects.unmarshal(reader);
								
							}
							catch (Exception e)
							{
								log.error("parse mibdesc file failed", e);
							}
							finally
							{
								if (null != reader)
								{
									try
									{
										reader.close();
									}
									catch (Exception e)
									{
										log.error("close reader failed!(parse mibdesc file)", e);
									}
								}
							}
							// tempdefinitions is reset after each file, so a failed parse leaves it
							// null and that file contributes no tables.
							if (tempdefinitions != null)
							{
								joinDef(tempdefinitions, definitions);
								// Files are processed in listFiles order, which is not guaranteed.
								// A later table with the same module_table key replaces an earlier
								// one.
								mapMibTables(tempdefinitions, mibNameMitMap);
								tempdefinitions = null;
							}
						}
					}
				}
			

				// Same caching rule as parseFuncDesFile: nothing is stored in integrated status.
				if (!TESysManagerBean.getInstance().isIntegratedStatus())
				{
					neMibTableMap.put(path, mibNameMitMap);
				}
			}
			else
			{
				mibNameMitMap = (HashMap) neMibTableMap.get(path);
			}
		}
		
		return mibNameMitMap;
	}

	/**
	 * 描述:解析MIB文件为MIBName与MibTable
      * 对象的对应关系。
	 * @param mibtables  MibObjects
	 * @param mibNameMitMap  HashMap
	 */
	private static void mapMibTables(MibObjects mibtables, HashMap mibNameMitMap)
	{
		Enumeration evnum = mibtables.enumerateMibTable();

		String moduleName = mibtables.getModuleName();

		MibTable mt = null;

		while (evnum.hasMoreElements())
		{
			mt = (MibTable) evnum.nextElement();

			// Example: module M1 with table T1 gives the key M1_T1. A non-null result from put
			// means an earlier table had that key and has just been replaced.
			if (mibNameMitMap.put(moduleName + "_" + mt.getName(), mt) != null)
			{
				log.warn("found duplicate key,module name:" + moduleName + "mibtable name:" + mt.getName());
			}
		}
	}

	/**
	 * 描述:
	 * @param fromJoin 
      * @param toJoin MibObjects
	 */
	private static void joinDef(MibObjects fromJoin, MibObjects toJoin)
	{
		// If either argument is null, toJoin is left unchanged.
		if (fromJoin == null || toJoin == null)
			return;

		MibTable[] defTables = toJoin.getMibTable();

		MibTable[] tempDefTables = fromJoin.getMibTable();

		// Example: 3 existing tables and 2 new ones give a 5-entry array, with the existing tables
		// first and the new ones after them in their original order.
		MibTable[] _def = new MibTable[defTables.length + tempDefTables.length];

		System.arraycopy(defTables, 0, _def, 0, defTables.length);
		System.arraycopy(tempDefTables, 0, _def, defTables.length, tempDefTables.length);
		toJoin.setMibTable(_def);
	}

	/**
	 * 描述:
	 * @param neIP  String
    	 * @param mibName  String
	 * @return MibTable
	 */
	public static MibTable getMibTable(String neIP, String mibName)
	{
		// Every lookup goes through parseMibFile, which reads the directory again whenever caching
		// is off. mibName must use the module_table form built in mapMibTables.
		HashMap neMibMap = parseMibFile(neIP);
		if (neMibMap != null)
		{
			return (MibTable) neMibMap.get(mibName);
		}

		return null;
	}

	/**
	 * 描述:解析输入数据。
	 * @param inputDataStr 
	 * @return Datainterface
	 * @throws MarshalException 封送期间出现问题
	 * @throws ValidationException 正确验证所需的条件（任意必需的引用）没有得到满足
	 */
	public static Datainterface parseInputData(String inputDataStr) throws MarshalException, ValidationException
	{
		// Delegates directly, so exceptions from TECreateObjectFactory reach the caller unchanged.
		return TECreateObjectFactory.parseInputData(inputDataStr);
	}

	/**
	 * 描述:解析输入数据。
	 * @param filePath 
	 * @return Datainterface
	 * @throws MarshalException 封送期间出现问题
	 * @throws ValidationException 正确验证所需的条件（任意必需的引用）没有得到满足
	 */
	public static Datainterface parseInputDataFromPath(String filePath) throws MarshalException, ValidationException
	{
		return TECreateObjectFactory.parseInputDataFromPath( filePath);
	}

}
