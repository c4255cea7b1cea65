/*
 * Holds a bracketed-section configuration file in memory as a list of trimmed, non-empty lines. It
 * also keeps a map from each header line to its position in that list; an area runs from a
 * "[name]" line to a "[\name]" line. Loading, through the constructor or an initialize overload,
 * fills the list and the map. Reads copy an area's lines into an InmAreaDescObject, dropping
 * comments and joining '/' continuation lines. Writes and removals edit the list, call
 * rebuildIndex so stored positions match the list again, and usually save through
 * InmProfileFactory. When an area cannot be read, getAreaDescObject can retry in another
 * same-named file chosen by positionType, unless isForGEN is set or the file came from an absolute
 * path.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 该类表示配置文件（*.ini 或 *.dta）对象，一般不直接使用，
 * 做为 InmProfileFactory 的返回类型，可以来获得文件中的 Area 的信息以及操作文件，<br><br>
 * 为了进行操作时的速度，内部采用了<code>Vector</code>存放文件的所有行，采用<code>Hashtable</code>存放了文件中各个区域信息段的名称和位置的对应关系（配合<code>Vector</code>中存放的值）<br><br>
 * 在对文件进行操作时，先“读”出整个文件信息建立索引，并放入到该对象中， 写的时候，再把该对象中的内容写回到文件
 */

@SuppressWarnings({"rawtypes", "unchecked","unused"})
public class InmFileDescObject
{
	/**
	 * 定义成功增加到文件时的返回值
	 */
	public static final int OBJECT_ADD_SUCCEED = 1;

	/**
	 * 定义成功替换到文件时的返回值
	 */
	public static final int OBJECT_REPLACE_SUCCEED = 2;

	/**
	 * 定义替换或添加时，对象内容替换失败的返回值
	 */
	public static final int OBJECT_REPLACE_FAILED = 3;

	/**
	 * 定义替换或添加时，对象内容添加到文件失败的返回值
	 */
	public static final int OBJECT_ADD_FAILED = 4;

	/**
	 * 定义在增加对象时时，文件格式错误的返回值
	 */
	public static final int CONFIG_FILE_FORMAT_ERROR = 5;

	/**
	 * 定义对象格式错误（没有找到'='）时的返回值
	 */
	public static final int DESCOBJECT_FORMAT_ERROR = 6;

	/**
	 * 定义在增加对象时时，ID 已存在的返回值
	 */
	public static final int OBJECT_ALREADY_EXIST = 7;

	/**
	 * 定义在删除对象时，对象没有找到的返回值
	 */
	public static final int OBJECT_NOT_EXIST = 8;

	/**
	 * 定义在删除对象时，删除成功的返回值
	 */
	public static final int OBJECT_DELETE_SUCCEED = 9;

	/**
	 * 定义在删除对象时，删除失败的返回值
	 */
	public static final int OBJECT_DELETE_FAILED = 10;
	
	// When true, getAreaDescObject returns null for a missing or unparsable area instead of
	// retrying through getAreaDescObjectAgain.
	private boolean					isForGEN				=false;

	// 存放文件的所有信息，即保存文件的所有内容
	private Vector				vctFileContent			= new Vector();

	// 保存文件中所有的“大分类”名
	private Vector				vctAreaName				= new Vector();

	// 保存 各个“大分类”头所对应的位置，其内容为对应 vctFileContent 中的位置索引
	private Hashtable mapNameToIndex	= new Hashtable();

	// 相对路径文件名，即文件的相对路径名
	private String				fileName				= null;

	// 本地绝对路径文件名，即文件的绝对路径名
	private String				absFileName				= null;

	/**
	 * 最大大（正）值
	 */
	private Integer				MAX_VALUE				= new Integer(
																Integer.MAX_VALUE);

	/**
	 * 最小（负）值
	 */
	private Integer				MIN_VALUE				= new Integer(
																Integer.MIN_VALUE);

	// Leaves the line list and index empty; the object has no content until one of the initialize
	// overloads runs.
	InmFileDescObject()
	{}

	/**
	 * 该构造函数从给定的输入流读入文件内容到对象中
	 * 
	 * @param in
	 *            给定的输入流
	 * @param relevantFilename
	 *            文件的相对路径名
	 * @param inLangDir
	 *            未使用
	 */
	public InmFileDescObject(InputStream in, String relevantFilename,boolean inLangDir)
	{
		this();

		// The relative name is set before loading, and absFileName stays null, so later saves and
		// fallback lookups go through the relative-name branches of writeBackToFile and
		// getAreaDescObjectAgain.
		fileName = relevantFilename;
		initialize(in);
	}

	// Result of the latest initialize(InputStream) call; it is also false when that call got a
	// null stream or the read threw.
	private boolean	isInitializeSuccess	= false;

	/**
	 * 判断初始化是成功
	 * 
	 * @return
	 */
	boolean isInitializeSuccess()
	{
		return isInitializeSuccess;
	}

	/**
	 * 从给定的 in 中读取文件内容，若正常读取，则保存在内部 vctFileContent 中， 并建立索引信息，
	 * 包括：大分类、大分类的位置（索引到 vctFileContent 的位置）
	 * 
	 * @param in
	 *            给定的输入流
	 * @return
	 */
	private boolean initialize(InputStream in)
	{

		// A null stream arrives here when initialize(String) could not open its file, so that
		// overload also reports failure.
		if (in == null)
		{
			isInitializeSuccess = false;
			return false;
		}
		BufferedReader br = null;// 用于把输入流转换为行方式来读取
		String strLine = null;// 用于临时存放读取的一行内容
		int index = 0;// 索引整个文件，如文件的第一行为 0，第二行为 1……

		try
		{
			/**
			 * 把所有非空行读到 vctFileContent 中
			 */
			br = new BufferedReader(new InputStreamReader(in,"UTF-8"));
			// Clearing all three structures makes a repeated load replace the previous content
			// rather than append to it.
			vctFileContent.clear();

			// 每次重新初始化时，清空这两个 Vector，如果不清空，数据会越来越多，而造成乱掉
			vctAreaName.clear();
			mapNameToIndex.clear();

			while ((strLine = br.readLine()) != null)
			{
				// 把一行内容中，前后的空格、tab键等也去掉
				strLine = strLine.trim();
				// 去掉空行，不加入到索引中去
				if (strLine.length() > 0)
				{
					// Only stored lines are counted, so positions skip blank lines; for example, a
					// header on the fifth physical line after two blank lines gets index 2.
					vctFileContent.addElement(strLine);
					// 找到一个大分类的头，并记录位置
					if ('[' == strLine.charAt(0) && ']' == strLine.charAt(strLine.length() - 1))
					{
						// Both "[name]" and "[\name]" pass this test, so the map is keyed by the
						// full bracketed text of begin and end markers alike, and vctAreaName
						// receives both "name" and "\name".
						mapNameToIndex.put(strLine, new Integer(index));
						// 去掉"["和"]"
						vctAreaName.add(strLine.substring(1, strLine.length() - 1));
					}
					index++;
				}
			}
			isInitializeSuccess = true;
		}
		catch (Exception e)
		{
			// Lines read before the error stay in vctFileContent and the index, but the load is
			// reported as failed.
			isInitializeSuccess = false;

		}
		finally
		{
			// br wraps in, so closing br also closes the stream; in is closed directly only when
			// the reader could not be created.
			if (null != br)
			{
				try
				{
					br.close();
				}
				catch (IOException ex)
				{
					TEAppletLogMgr.error("InmFileDescObject.initialize() IOException!", ex);
				}
			}
			else
			{
				try
				{
					in.close();
				}
				catch (Exception ex)
				{
					TEAppletLogMgr.error("InmFileDescObject.initialize() Exception!",ex);
				}
			}
		}
		return isInitializeSuccess;
	}

	/**
	 * 获得文件中所有的"大分类"信息
	 * 
	 * @return 返回所有的"大分类"信息，类型为 Vector
	 */
	public synchronized Vector getAreaNames()
	{
		// Takes entries 0, 2, 4… and relies on each begin header being followed directly by its
		// own end header. For [A],[\A],[B],[\B] it returns A and B, but with nested areas such as
		// [A],[B],[\B],[\A] it returns A and "\B".
		Vector vctAreaNameOut = new Vector();

		// 开始与结束标记成对出现，只取开始标记的名称
		for (int i = 0; i < this.vctAreaName.size(); i += 2)
		{
			String sAreaName = (String) vctAreaName.elementAt(i);
			vctAreaNameOut.add(sAreaName);
		}
		return vctAreaNameOut;
	}

	/**
	 * 从文件对象中获得给定的"大分类"内容，用InmAreaDescObject对象来封装，不建立索引<br>
	 * 异常情况下，从其它位置的同名文件中获取
	 * 
	 * @param areaName
	 *            指定的大分类名称
	 * @return 返回一个InmAreaDescObject对象，为对应的大分类的内容
	 */
	public InmAreaDescObject getAreaDescObject(String areaName)
	{
		// Same lookup with bBuildIndex false, passed on to InmAreaDescObject.initialize.
		return getAreaDescObject(areaName, false);
	}

	/**
	 * 从文件对象中获得给定的"大分类"内容，用InmAreaDescObject对象来封装，并建立索引<br>
	 * 异常情况下，从其它位置的同名文件中获取
	 * 
	 * @param areaName
	 *            指定的大分类名称
	 * @return 返回一个InmAreaDescObject对象，为对应的大分类的内容
	 */
	public synchronized InmAreaDescObject getAreaDescObjectBuildingIndex(String areaName)
	{
		return getAreaDescObject(areaName, true);
	}

	// Copies the lines strictly between the two markers, dropping ';' and '#' lines and appending
	// each '/' line (minus the '/') to the previous kept line, then lets
	// InmAreaDescObject.initialize parse them. A missing marker or a failed initialize leads to
	// getAreaDescObjectAgain, or to null when isForGEN is set.
	public synchronized InmAreaDescObject getAreaDescObject(String areaName, boolean bBuildIndex)
	{
		// areaName is rewritten to its bracketed form below, so the bare name is kept for the
		// fallback calls.
		String areaNameCopy=areaName;
		InmAreaDescObject areaObjecct = new InmAreaDescObject(this);

		// 用于存放该区域的内容
		Vector vctAreaContent = new Vector();
		// Initial values only; both are replaced by the map lookups before the loop reads them.
		Integer indexBegin = MAX_VALUE, indexEnd = MIN_VALUE;
		
		// End markers have the form "[\name]", so area "Net" ends at the line "[\Net]".
		String sEnd = "[\\" + areaName + "]";
		areaName = "[" + areaName + "]";
		try
		{
			indexBegin = (Integer) mapNameToIndex.get(areaName);
			if (null == indexBegin)
			{
				if(isForGEN)
					return null;
				return getAreaDescObjectAgain(areaNameCopy,bBuildIndex);
			}

			indexEnd = (Integer) mapNameToIndex.get(sEnd);
			if (null == indexEnd)
			{
				if(isForGEN)
					return null;
				return getAreaDescObjectAgain(areaNameCopy,bBuildIndex);
			}
		}
		catch (java.lang.ArrayIndexOutOfBoundsException ex)
		{
			if(isForGEN)
				return null;
			return getAreaDescObjectAgain(areaNameCopy,bBuildIndex);
		}

		for (int i = indexBegin.intValue() + 1; i <= indexEnd.intValue() - 1; i++)
		{
			String sTemp = (String) this.vctFileContent.get(i);
			//  不读注释行
			if (0 < sTemp.length() && ';' != sTemp.charAt(0) && '#' != sTemp.charAt(0))
			{
				//处理分行的情况
				if ('/' == sTemp.charAt(0)) //表示还是前一行的内容
				{
					// For example, "k=ab" followed by "/cd" becomes the single entry "k=abcd".
					String sLast = (String) vctAreaContent.lastElement();
					sLast += sTemp.substring(1);
					vctAreaContent.removeElementAt(vctAreaContent.size() - 1);
					vctAreaContent.add(sLast);
				}
				else
					vctAreaContent.add(sTemp);
			}
		}
		// fileName is null when the content was loaded from an absolute path.
		areaObjecct.setFileName(fileName);
		if(areaObjecct.initialize(areaName, vctAreaContent, bBuildIndex))
		{
			// The area object gets this file's positionType only on success; every failure path
			// returns without an object.
			areaObjecct.setPositionType(positionType);
			return areaObjecct;
		}
		if(isForGEN)
			return null;
		return getAreaDescObjectAgain(areaNameCopy,bBuildIndex);
	}
	
	
	// Same extraction as getAreaDescObject, but every failure returns null with no fallback.
	// getAreaDescObjectAgain calls this on the other file objects so the retry goes no further
	// than one step.
	public synchronized InmAreaDescObject getAreaDescObjectEX(String areaName, boolean bBuildIndex)
	{
		InmAreaDescObject areaObjecct = new InmAreaDescObject(this);

		// 用于存放该区域的内容
		Vector vctAreaContent = new Vector();
		Integer indexBegin = MAX_VALUE, indexEnd = MIN_VALUE;
		
		String sEnd = "[\\" + areaName + "]";
		areaName = "[" + areaName + "]";
		try
		{
			indexBegin = (Integer) mapNameToIndex.get(areaName);
			if (null == indexBegin)
				return null;

			indexEnd = (Integer) mapNameToIndex.get(sEnd);
			if (null == indexEnd)
				return null;
		}
		catch (java.lang.ArrayIndexOutOfBoundsException ex)
		{
			return null;
		}

		for (int i = indexBegin.intValue() + 1; i <= indexEnd.intValue() - 1; i++)
		{
			String sTemp = (String) this.vctFileContent.get(i);
			//  不读注释行
			if (0 < sTemp.length() && ';' != sTemp.charAt(0) && '#' != sTemp.charAt(0))
			{
				//处理分行的情况
				if ('/' == sTemp.charAt(0)) //表示还是前一行的内容
				{
					String sLast1 = (String) vctAreaContent.lastElement();
					sLast1 += sTemp.substring(1);
					vctAreaContent.removeElementAt(vctAreaContent.size() - 1);
					vctAreaContent.add(sLast1);
				}
				else
					vctAreaContent.add(sTemp);
			}
		}
		areaObjecct.setFileName(fileName);
		if(areaObjecct.initialize(areaName, vctAreaContent, bBuildIndex))
		{
			areaObjecct.setPositionType(positionType);
			return areaObjecct;
		}
		return null;
	}

	/**
	 * 从对象中删除某一个区域的全部描述，并把内存中对象内容写入到文件 removeDescObject
	 * 
	 * @param areaObjectName
	 *            某区域（大分类）名称
	 * @return 删除成功是 OBJECT_DELETE_SUCCEED，失败时是 OBJECT_DELETE_FAILED
	 *         如果对于的对象不存在，返回 OBJECT_NOT_EXIST
	 */
	public synchronized int removeDescObject(String areaObjectName)
	{
		//描述区域开始与结束的表示
		String sBegin = "[";
		String sEnd = "[\\";

		sBegin += areaObjectName + ']';
		sEnd += areaObjectName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) this.mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) this.mapNameToIndex.get(sEnd);

		//定位成功
		if (iBeginIndex != null && iEndIndex != null)
		{
			// Removes at the fixed slot begin+1 once per line between the markers, because each
			// removal shifts the next line into that slot. With begin 2 and end 6, index 3 is
			// removed three times, leaving the two markers adjacent.
			for (int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
			{
				//把对应的内容移出 vector
				vctFileContent.remove(iBeginIndex.intValue() + 1);
			}
			//重建索引
			this.rebuildIndex();

			// The index is rebuilt before saving because every later header moved up. If the save
			// fails, the in-memory removal is not undone.
			if (false == this.writeBackToFile())
				return OBJECT_DELETE_FAILED;
			return OBJECT_DELETE_SUCCEED;
		}
		else
			return OBJECT_NOT_EXIST;
	}

	/**
	 * 从对象中删除某一个对象描述，并把内存中对象内容写入到文件 removeDescObject
	 * 
	 * @param areaObjectName
	 *            某区域（大分类）名称
	 * @param index
	 *            对象描述在该区域中的序号
	 * @return 删除成功是 OBJECT_DELETE_SUCCEED，失败时是 OBJECT_DELETE_FAILED
	 *         如果对于的对象不存在，返回 OBJECT_NOT_EXIST
	 */
	public synchronized int removeDescObject(String areaObjectName, int index)
	{
		//描述区域开始与结束的表示
		String sBegin = "[";
		String sEnd = "[\\";

		sBegin += areaObjectName + ']';
		sEnd += areaObjectName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) this.mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) this.mapNameToIndex.get(sEnd);
		// 定位成功
		if (iBeginIndex != null && iEndIndex != null)
		{
			// Counts every line not starting with '/', comment lines included, starting from -1 so
			// the first counted line is 0. For "a=1","/x","#c","b=2", a is 0, #c is 1 and b is 2.
			int indexTemp = -1;
			for (int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
			{
				//'/'开始的行是上一行的续行，不计入序号
				String sContent = (String) this.vctFileContent.get(i);
				if ('/' != sContent.charAt(0))
				{
					indexTemp++;
				}

				if (index == indexTemp)
				{
					// After the matched line goes, its '/' continuation lines slide into slot i
					// and are removed until a non-'/' line appears, at the latest the end marker.
					vctFileContent.remove(i);
					sContent = (String) this.vctFileContent.get(i);
					// 移出参数的其它行
					while ('/' == sContent.charAt(0))
					{
						vctFileContent.remove(i);
						sContent = (String) this.vctFileContent.get(i);
					}
					//重建索引
					this.rebuildIndex();

					if (false == this.writeBackToFile())
						return OBJECT_DELETE_FAILED;
					return OBJECT_DELETE_SUCCEED;
				}
			}
		}
		return OBJECT_NOT_EXIST;
	}

	/**
	 * 从对象中删除某一个对象描述，并把内存中对象内容写入到文件 removeDescObject
	 * 
	 * @param areaObjectName
	 *            某区域（大分类）名称
	 * @param descObjectName
	 *            要删除的对象描述名称
	 * @return 删除成功是 OBJECT_DELETE_SUCCEED，失败时是 OBJECT_DELETE_FAILED 如果对于的对象不存在，返回 OBJECT_NOT_EXIST，
	 *         格式错误返回 DESCOBJECT_FORMAT_ERROR
	 */
	public synchronized int removeDescObject(String areaObjectName, String descObjectName)
	{
		//描述区域开始与结束的表示
		String sBegin = "[";
		String sEnd = "[\\";

		// Only the name is trimmed; parentheses are not escaped here as writeDescObject escapes
		// them. A key stored as "a\(b\)" is therefore matched only when that escaped form is
		// passed in.
		descObjectName = descObjectName.trim();

		sBegin += areaObjectName + ']';
		sEnd += areaObjectName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) this.mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) this.mapNameToIndex.get(sEnd);

		//定位成功
		if (iBeginIndex != null && iEndIndex != null)
		{
			for (int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
			{
				String descObject = (String) this.vctFileContent.get(i);
				// Continuation and comment lines are skipped. Any other line whose '=' is missing
				// or at position 0 makes the whole call return DESCOBJECT_FORMAT_ERROR, even if
				// the wanted key comes later.
				if (0 < descObject.length() && ('/' == descObject.charAt(0) || ';' == descObject.charAt(0) || '#' == descObject.charAt(0)))
					continue;
				int iPosOfEqual = descObject.indexOf("=");
				//如果没有找到'='，配置文件格式出错
				if (iPosOfEqual <= 0)
					return DESCOBJECT_FORMAT_ERROR;

				//得到对象名称，取出对象名称前后的空格
				String sObjectName = descObject.substring(0, iPosOfEqual);
				sObjectName = sObjectName.trim();
				// Only the first line with a matching key is removed, along with its
				// continuations.
				if (sObjectName.equals(descObjectName))
				{
					vctFileContent.remove(i);
					String sLine = (String) this.vctFileContent.elementAt(i);

					// 移出参数的其它行
					while ('/' == sLine.charAt(0))
					{
						vctFileContent.remove(i);
						sLine = (String) this.vctFileContent.elementAt(i);
					}

					//重建索引
					this.rebuildIndex();

					if (false == this.writeBackToFile())
						return OBJECT_DELETE_FAILED;
					return OBJECT_DELETE_SUCCEED;
				}
			}
		}
		return OBJECT_NOT_EXIST;
	}

	/**
	 * 检查是否存在一个describle
	 * 
	 * @param areaObjectName
	 *            某区域（大分类）名称
	 * @param descObjectName
	 *            对象描述名称
	 * @return
	 */
	public synchronized boolean isDescObjectExist(String areaObjectName, String descObjectName)
	{
		//描述区域开始与结束的表示
		String sBegin = "[";
		String sEnd = "[\\";

		descObjectName = descObjectName.trim();

		sBegin += areaObjectName + ']';
		sEnd += areaObjectName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) mapNameToIndex.get(sEnd);

		//定位成功
		if (iBeginIndex != null && iEndIndex != null)
		{
			for (int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
			{
				String descObject = (String) vctFileContent.get(i);
				if (0 < descObject.length() && ('/' == descObject.charAt(0) || ';' == descObject.charAt(0) || '#' == descObject.charAt(0)))
					continue;
				// Stops at the first malformed line and returns false, so a key placed after such
				// a line is reported as absent.
				int iPosOfEqual = descObject.indexOf("=");
				//如果没有找到'='，配置文件格式出错
				if (iPosOfEqual <= 0)
					return false;

				//得到对象名称，取出对象名称前后的空格
				String sObjectName = descObject.substring(0, iPosOfEqual);
				sObjectName = sObjectName.trim();
				if (sObjectName.equals(descObjectName))
					return true;
			}
		}
		return false;
	}

	/**
	 * 根据传入的参数对象，写入到当前对象中，如果可以找到 ID，按 bReplace 替换该 ID ，反之，在区域最后加入该值对象，
	 * 并把内存中数据写入到文件
	 * 
	 * @param descObjectEx
	 *            需要写入的值对象
	 * @return 操作成功，OBJECT_REPLACE_SUCCEED，配置文件格式错，CONFIG_FILE_FORMAT_ERROR，
	 *         对象替换失败，OBJECT_REPLACE_FAILED
	 */
	public synchronized int writeDescObject(InmDescObjectEx descObjectEx, boolean bReplace)
	{
		String areaName = descObjectEx.getAreaObjectName();
		// The line written into the area is the value object's toString() result.
		String descObject = descObjectEx.toString();
		return writeDescObject(areaName, descObject, bReplace);
	}

	/**
	 * 根据传入的参数对象，写入到当前对象中，如果可以找到 ID，按 bReplace 替换该 ID ，反之，在区域最后加入该值对象，
	 * 并把内存中数据写入到文件
	 * 
	 * @param descObjectPara
	 *            需要写入的值对象
	 * @return 操作成功，OBJECT_REPLACE_SUCCEED，配置文件格式错，CONFIG_FILE_FORMAT_ERROR，
	 *         对象替换失败，OBJECT_REPLACE_FAILED
	 */
	public synchronized int writeDescObject(InmDescObject descObjectPara, boolean bReplace)
	{
		String areaName = descObjectPara.getAreaObjectName();
		String descObject = descObjectPara.toString();
		return writeDescObject(areaName, descObject, bReplace);
	}

	/**
	 * 根据传入的参数对象，写入到当前对象中，如果可以找到 ID，替换该 ID ，并把内存中数据写入到文件，
	 * 反之，在区域最后加入该值对象，且如果bReplace为false，且对象已经存在，返回OBJECT_ALREADY_EXIST
	 * 
	 * @param areaName
	 *            区域（大分类）名称
	 * @param descObject
	 *            需要写入的对象描述
	 * @return 操作成功，OBJECT_REPLACE_SUCCEED，配置文件格式错，CONFIG_FILE_FORMAT_ERROR，
	 *         对象替换失败，OBJECT_REPLACE_FAILED
	 */
	public synchronized int writeDescObject(String areaName, String descObject, boolean bReplace)
	{
		// This overload always saves the updated content to the file.
		return writeDescObject(areaName, descObject, bReplace, true);
	}

	/**
	 * 根据传入的参数，更新当前对象，执行同writeDescObject相同的操作，
	 * 但不把更新后的内容写回到配置文件
	 * @param descObjectPara 一般为封装配置项的值对象
	 * @param bReplace true：如果当前对象中有ID就替换；false：如果当前对象有ID就什么都不做，break
	 * @return 返回的结果是：
	 * 返回OBJECT_ADD_SUCCEED或OBJECT_REPLACE_SUCCEED表示更新成功，
	 * 返回OBJECT_ALREADY_EXIST 表示对象已经存在
	 * 返回OBJECT_ADD_FAILED表示添加失败、
	 * CONFIG_FILE_FORMAT_ERROR配置文件格式错，
	 * DESCOBJECT_FORMAT_ERROR表示对象格式错
	 */
	public synchronized int updateDescObject(InmDescObject descObjectPara, boolean bReplace) {
		String areaName = descObjectPara.getAreaObjectName();
		String descObject = descObjectPara.toString();
		// bSaveToFile is false here. The line list and index change, but nothing reaches disk
		// until a later call that saves.
		return writeDescObject(areaName, descObject, bReplace, false);
	}
	
	/**
	 * 根据传入的参数，写入到当前对象中，如果可以找到 ID，替换该 ID ，并把内存中数据写入到文件，
	 * 反之，在区域最后加入该值对象，且如果bReplace为false，且对象已经存在，返回OBJECT_ALREADY_EXIST
	 * 
	 * @param areaName
	 *            区域（大分类）名称
	 * @param descObject
	 *            需要写入的对象描述
	 * @param bSaveToFile
	 *            表示是否直接更新到配置文件中
	 * @return 操作成功，OBJECT_REPLACE_SUCCEED或成功添加OBJECT_ADD_SUCCEED，配置文件格式错，CONFIG_FILE_FORMAT_ERROR，
	 *         对象替换失败，OBJECT_REPLACE_FAILED，对象添加失败OBJECT_ADD_FAILED，对象已经存在OBJECT_ALREADY_EXIST
	 */
	public synchronized int writeDescObject(String areaName, String descObject, boolean bReplace, boolean bSaveToFile)
	{
		String sBegin = "[";
		String sEnd = "[\\";

		// Stays OBJECT_ADD_FAILED only on the branch where just the end marker exists.
		int iRet = OBJECT_ADD_FAILED;

		sBegin += areaName + ']';
		sEnd += areaName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) this.mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) this.mapNameToIndex.get(sEnd);

		//定位成功
		String newDescObject = transferBracket(descObject);
		if (iBeginIndex != null && iEndIndex != null)
		{
			// The supplied line must have '=' past position 0; "=x" or "x" yields
			// DESCOBJECT_FORMAT_ERROR before anything is changed.
			int iPosOfEqualInPara = newDescObject.indexOf("=");
			//如果没有找到'='，对象格式出错
			if (iPosOfEqualInPara <= 0)
				return DESCOBJECT_FORMAT_ERROR;

			//得到对象名称，取出对象名称前后的空格
			String sObjectNameInPara = newDescObject.substring(0, iPosOfEqualInPara);
			sObjectNameInPara = sObjectNameInPara.trim();

			boolean bFindObject = false;
			for (int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
			{
				String sTemp = (String) this.vctFileContent.get(i);

				// '/', ';' and '#' lines are skipped here; any other line without '=' makes
				// this return CONFIG_FILE_FORMAT_ERROR.
				if (0 != sTemp.length() && '/' != sTemp.charAt(0) && ';' != sTemp.charAt(0) && '#' != sTemp.charAt(0))
				{
					int iPosOfEqualInFile = sTemp.indexOf("=");
					//如果没有找到'='，配置文件格式出错
					if (iPosOfEqualInFile <= 0)
						return CONFIG_FILE_FORMAT_ERROR;

					String sObjectNameInFile = sTemp.substring(0, iPosOfEqualInFile);
					sObjectNameInFile = sObjectNameInFile.trim();
					if (sObjectNameInFile.equals(sObjectNameInPara))
					{
						bFindObject = true;
						if (bReplace)
						{
							//找到了，替换这一行和下面所有'/'开始的行（'/'表示分行，从上一行回接）
							vctFileContent.removeElementAt(i);
							sTemp = (String) vctFileContent.get(i);
							while (sTemp.charAt(0) == '/')
							{
								vctFileContent.removeElementAt(i);
								sTemp = (String) vctFileContent.get(i);
							}
							// The new line goes where the old one started, so the key keeps its
							// place in the area; the new text is stored as one line even if the
							// old value was split over continuation lines.
							vctFileContent.add(i, newDescObject);
							iRet = OBJECT_REPLACE_SUCCEED;
							break;
						}
						else
						{
							bFindObject = true;
							iRet = OBJECT_ALREADY_EXIST;
							break;
						}
					}
				}
			}
			//描述对象没有发现，需要加上
			if (!bFindObject)
			{
				// Inserting at the end marker's position places the new line directly before
				// "[\name]", which moves down by one; rebuildIndex below records the shift.
				vctFileContent.add(iEndIndex.intValue(), newDescObject);
				iRet = OBJECT_ADD_SUCCEED;
			}
		}
		else if ((iBeginIndex == null && iEndIndex != null) || (iBeginIndex != null && iEndIndex == null))
		{
			// 只有开始标记时，删除该残缺区域，在文件最后重新写入完整的区域
			if (iBeginIndex != null)
			{
				// Reached when only the begin marker exists. The header, the following lines up to
				// the last non-'#' line before the next '[' line, and the area's old keys are all
				// discarded; only the new line is written back, in a fresh area at the end of the
				// file.
				int index = iBeginIndex.intValue();
				int beginIndex = index;
				int size = vctFileContent.size();
				// Example with [A](0), k=v(1), #c(2), [B](3): the forward scan stops at 3 and
				// steps back to 2. The backward scan skips "#c" and sets endIndex to 1, so indices
				// 0 and 1 are removed and "#c" stays in front of [B].
				while (index < size - 1)
				{
					index++;
					Object obj = vctFileContent.get(index);
					String value = obj.toString();
					// Only the first character is checked, so any line starting with '[' ends the
					// scan, including another area's end marker.
					if (value.substring(0, 1).equals("["))
					{
						break;
					}
				}
				// If no line after the header is a non-'#' line, endIndex stays at beginIndex and
				// only the header itself is removed.
				int endIndex = beginIndex;
				index--;
				for (int i = index; i > beginIndex; i--)
				{
					Object obj = vctFileContent.get(i);
					String value = obj.toString();
					if (!value.substring(0, 1).equals("#"))
					{
						endIndex = i;
						break;
					}
				}
				int total = endIndex;
				for (int i = beginIndex; i <= total; i++)
				{
					// Always removes at beginIndex, since each removal shifts the next line down;
					// total - beginIndex + 1 lines go in all.
					vctFileContent.remove(beginIndex);
				}

				vctFileContent.add(sBegin);
				vctFileContent.add(newDescObject);
				vctFileContent.add(sEnd);
				iRet = OBJECT_ADD_SUCCEED;
			}
			else
				iRet = OBJECT_ADD_FAILED;
		}
		else
		{
			// With neither marker present, a new three-line area is appended at the end of the
			// file.
			vctFileContent.add(sBegin);
			vctFileContent.add(newDescObject);
			vctFileContent.add(sEnd);
			iRet = OBJECT_ADD_SUCCEED;
		}

		// The rebuild and save happen only on success. OBJECT_ALREADY_EXIST, the format errors and
		// the orphan end-marker case leave the line list unchanged.
		if (OBJECT_ADD_SUCCEED == iRet || OBJECT_REPLACE_SUCCEED == iRet)
		{
			//重建索引
			this.rebuildIndex();

			// A failed save turns the success code into the matching failure code, but the
			// in-memory change remains.
			if (bSaveToFile && false == this.writeBackToFile())
			{
				if (OBJECT_ADD_SUCCEED == iRet)
					iRet = OBJECT_ADD_FAILED;
				else
					iRet = OBJECT_REPLACE_FAILED;
			}
		}
		return iRet;
	}

	/**
	 * 在当前对象中增加一个空的区域，如果该区域已存在，则不作任何操作，并把对象内容写入到文件
	 * 
	 * @param areaName
	 *            区域（大分类）名称
	 * @return 操作成功返回 OBJECT_ADD_SUCCEED， 失败返回 OBJECT_ADD_FAILED ，
	 *         如果区域存在，返回 OBJECT_ALREADY_EXIST
	 */
	public synchronized int writeAreaObject(String areaName)
	{
		//描述区域开始与结束的表示
		String sBegin = "[";
		String sEnd = "[\\";

		int iRet = OBJECT_ADD_FAILED;

		sBegin += areaName + ']';
		sEnd += areaName + ']';

		//查找索引
		Integer iBeginIndex = (Integer) this.mapNameToIndex.get(sBegin);
		Integer iEndIndex = (Integer) this.mapNameToIndex.get(sEnd);

		//定位成功，忽略该对象Area
		if (iBeginIndex != null && iEndIndex != null)
			iRet = OBJECT_ALREADY_EXIST;
		else if ((iBeginIndex == null && iEndIndex != null) || (iBeginIndex != null && iEndIndex == null))
			iRet = OBJECT_ADD_FAILED;
		else
		{
			// The new area is appended as two adjacent markers with no content; a partial area
			// (only one marker) is left untouched and reported as OBJECT_ADD_FAILED.
			vctFileContent.add(sBegin);
			vctFileContent.add(sEnd);

			iRet = OBJECT_ADD_SUCCEED;
		}

		if (OBJECT_ADD_SUCCEED == iRet)
		{
			//重建索引
			this.rebuildIndex();

			if (false == this.writeBackToFile())
				iRet = OBJECT_ADD_FAILED;
		}
		return iRet;
	}

	/**
	 * 重建索引
	 */
	private void rebuildIndex()
	{
		// Positions equal list indices because the list holds only stored lines. Every method that
		// inserts or removes lines calls this before the map is read again; otherwise the stored
		// positions would point at the wrong lines.
		int index = 0;

		mapNameToIndex.clear();
		vctAreaName.clear();

		//重新建立索引
		for (int i = 0; i < vctFileContent.size(); i++)
		{
			String sTemp = (String) vctFileContent.elementAt(i);
			// 找到一个大分类的头，并记录位置
			if ('[' == sTemp.charAt(0) && ']' == sTemp.charAt(sTemp.length() - 1))
			{
				mapNameToIndex.put(sTemp, new Integer(index));
				vctAreaName.add(sTemp.substring(1, sTemp.length() - 1));
			}
			index++;
		}
	}

	/**
	 * 根据给定的绝对路径建立文件描述对象
	 * 
	 * @param _fileName
	 * @return
	 */
	public boolean initialize(String _fileName)
	{
		InputStream in = null;
		try
		{
			// absFileName is stored before the open is tried, so it stays set even when the open
			// fails.
			this.absFileName = _fileName; // 保存绝对路径文件名称

			in = new FileInputStream(_fileName);

			// Clearing the relative name makes writeBackToFile and getAreaDescObjectAgain treat
			// this as a local absolute-path file.
			fileName = null; //数据来源为本地磁盘文件

		}
		catch (Exception ex)
		{
			TEAppletLogMgr.error("InmFileDescObject.initialize() fail!", ex);
		}
		// If the open failed, in is still null and the stream overload returns false.
		return initialize(in);
	}

	/**
	 * 将当前对象中的内存文件内容数据写入到文件中 writeBackToFile
	 * 
	 * @return 成功返回true，失败返回false
	 */
	private boolean writeBackToFile()
	{
		// An absolute name, once set by initialize(String), always takes precedence for saving.
		if (absFileName != null) // 如果绝对文件名不为空
			return InmProfileFactory.writeBackAbsFile(absFileName, this);
		return InmProfileFactory.writeBackToFile(this.fileName, this);
	}

	/**
	 * 属性名称中有()符号时，需要进行转义
	 * 
	 * @param source
	 * @return
	 */
	private static String transferBracket(String source)
	{
		// Only the key before the first '=' is changed: each '(' or ')' not already preceded by a
		// backslash gets one. The first character counts as preceded by one, so "a(b)=1" becomes
		// "a\(b\)=1" while "(x)=1" becomes "(x\)=1". A line with no '=' or no parenthesis in the
		// key comes back unchanged.
		int index = source.indexOf('=');
		if (index == -1)
		{
			return source;
		}
		//得到描述的属性名称
		String attrName = source.substring(0, index);
		int leftIndex = attrName.indexOf('(');
		int rightIndex = attrName.indexOf(')');
		//属性名称没有包含括号
		if (leftIndex == -1 && rightIndex == -1)
		{
			// 直接返回
			return source;
		}
		//属性名称中存在括号的情况
		StringBuffer buf = new StringBuffer();
		int length = attrName.length();
		for (int i = 0; i < length; i++)
		{
			char c1 = attrName.charAt(i);
			char c2 = '\\';
			if (i != 0) //第一个字符按前面已有一个\\字符处理
				c2 = attrName.charAt(i - 1);
			if ((c1 == '(' || c1 == ')') && c2 != '\\')
				buf.append('\\');

			buf.append(c1);
		}
		buf.append(source.substring(index, source.length()));
		return buf.toString();
	}

	java.util.Vector getFileContent()
	{
		// Returns the live list rather than a copy; edits made through it are not reflected in the
		// index until rebuildIndex runs.
		return this.vctFileContent;
	}
	
	/**
	 * 当前文件中取不到区域时，按文件位置类型从用户目录或 jar 中的同名文件再取一次
	 */
	private synchronized InmAreaDescObject getAreaDescObjectAgain(String areaName,boolean bBuildIndex)
	{
		// Content loaded from an absolute path never falls back to another file.
		if(null!=this.getAbsFileName())
			return null;
		
		InmAreaDescObject areaObject=null;
		InmFileDescObject fileObject=null;
		// positionType 2 means no fallback, and 1 means the jar copy only. Any other value tries
		// the user copy first, then the jar copy if that file cannot be obtained or lacks the
		// area.
		if(this.positionType==2)
			return null;
		if(this.positionType==1)
		{
			fileObject=InmProfileFactory.getFileDescObjectFromJar(this.fileName);
			if(null==fileObject)
				return null;
			areaObject=fileObject.getAreaDescObjectEX(areaName, bBuildIndex);
			return areaObject;
		}
		
		fileObject=InmProfileFactory.getFileDescObjectFromUser(this.fileName);
		if(null==fileObject)
		{
			fileObject=InmProfileFactory.getFileDescObjectFromJar(this.fileName);
			if(null==fileObject)
				return null;
			areaObject=fileObject.getAreaDescObjectEX(areaName, bBuildIndex);
		}else
		{
			areaObject=fileObject.getAreaDescObjectEX(areaName, bBuildIndex);
			if(null==areaObject)
			{
				fileObject=InmProfileFactory.getFileDescObjectFromJar(this.fileName);
				if(null!=fileObject)
					areaObject=fileObject.getAreaDescObjectEX(areaName, bBuildIndex);
			}
		}
		return areaObject;
	}
	
	

	/**
	 * @return the absFileName
	 */
	public String getAbsFileName() {
		return absFileName;
	}

	/**
	 * @return the isForGEN
	 */
	public synchronized boolean isForGEN() {
		return isForGEN;
	}

	/**
	 * @param isForGEN the isForGEN to set
	 */
	public synchronized void setForGEN(boolean isForGEN) {
		this.isForGEN = isForGEN;
	}
	
	// Starts at -1, which getAreaDescObjectAgain treats like any value other than 1 or 2: user
	// copy first, then jar copy.
	private int positionType=-1;
	
	public synchronized int getPositionType() {
		return positionType;
	}

	public synchronized void setPositionType(int positionType) {
		this.positionType = positionType;
	}
}
