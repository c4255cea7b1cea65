/*
 * Loads name=value pairs from script/macrores.js into a map on first use and answers lookups by
 * name. getInstance creates the single instance under a lock and parses the file once.
 * getMacorValue reads the map and returns -1 for unknown names.
 */
package com.huawei.nglct.common;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;

/**
 * <p>
 * Description:macrores加载管理
 * </p>
 */
public class TEMacroResMgr
{
	public Map<String, Integer> commmandMap;

	public Logger log;

	public static TEMacroResMgr instance;

	private TEMacroResMgr()
	{
		super();
		commmandMap = new Hashtable<String, Integer>(100);
		log = TELogFactory.getNormalLogger();
	}

	/**
	 * Synchronized, so concurrent first calls create the instance and parse the file only once.
	 */
	public synchronized static TEMacroResMgr getInstance()
	{
		if(null == instance)
		{
			instance = new TEMacroResMgr();
			instance.parserJSMacroFile();
		}
		return instance;
	}

	/**
	 * <p>
	 * Description: 获取资源文件中定义的值，未定义时返回-1
	 * </p>
	 * 
	 * @param cmdName
	 * @return
	 */
	public int getMacorValue(String cmdName)
	{
		// A name mapped to -1 in the file cannot be told apart from a missing name.
		if(commmandMap.containsKey(cmdName))
		{
			Integer value = commmandMap.get(cmdName);
			if(value != null)
			{
				return value;
			}
		}
		return -1;
	}

	/**
	 * <p>
	 * Description:解析script/macrores.js中的“名称=值”定义
	 * </p>
	 */
	public void parserJSMacroFile()
	{
		BufferedReader in = null;
		try
		{
			String dataConf = TEResourceManager.getPath() + File.separator + "script" + File.separator + "macrores.js";
			InputStreamReader inReader = new InputStreamReader(new FileInputStream(TEResourceManager.getFileByName(dataConf)),
			        "UTF-8");
			in = new BufferedReader(inReader);
			for(String line; (line = in.readLine()) != null;)
			{
				// Example: "CMD_A = 0x13; // note" is cut to "CMD_A = 0x13; ", split into "CMD_A"
				// and "0x13;", trimmed at ';' and decoded to 19.
				int notePos = line.indexOf("//");

				// 处理行尾注释
				if(notePos != -1)
				{
					line = line.substring(0, notePos);
				}
				int equalPos = line.indexOf("=");

				// 判断一行是否有值
				if(equalPos != -1)
				{
					// The '=' check guarantees at least two parts; any text after a second '=' is
					// ignored.
					String[] lineParam = line.split("=", -1);
					Integer cmdCode = null;
					try
					{
						String cmdCodeStr = lineParam[1].trim();
						int cmdCodeStrPos = cmdCodeStr.indexOf(";");
						if(cmdCodeStrPos != -1)
						{
							cmdCodeStr = cmdCodeStr.substring(0, cmdCodeStrPos);
						}
						// Integer.decode accepts decimal, 0x or # hex, and leading-zero octal, so
						// "010" gives 8.
						cmdCode = Integer.decode(cmdCodeStr.trim());
					}
					catch(NumberFormatException ex)
					{
						// Values that are not numeric literals are logged at debug level and
						// skipped.
						log.debug("Unkonw cmd code:" + lineParam[1].trim(), ex);
					}
					if(cmdCode != null)
					{
						// A repeated name overwrites the earlier value, so the last definition in
						// the file wins.
						commmandMap.put(lineParam[0].trim(), cmdCode);
					}
				}
			}
		}
		catch(FileNotFoundException e)
		{
			// A missing or unreadable file is logged and leaves the map empty or partly filled,
			// and lookups of absent names then return -1.
			log.error("Parser script\\macrores.js failed!", e);
		}
		catch(IOException e)
		{
			log.error("Parser script\\macrores.js failed!", e);
		}
		finally
		{
			if(in != null)
			{
				try
				{
					in.close();
				}
				catch(IOException e)
				{
					log.error("Close script\\macrores.js failed!", e);
				}
			}
		}
	}
}
