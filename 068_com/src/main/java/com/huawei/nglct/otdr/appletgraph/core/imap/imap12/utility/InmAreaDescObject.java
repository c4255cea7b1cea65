/*
 * Holds one named area of a description file as a vector of text lines, each of the form "name =
 * ..." and parsed on demand into an InmDescObject. initialize stores the lines and may build a
 * name-to-position index, and getDescObject looks lines up by position or by name. When an entry
 * is missing or fails to parse, the getDescObjectAgain fallbacks search the same-named area of the
 * file loaded from the user profile and then from the jar, through InmProfileFactory. They call
 * the Ex lookups there, so the search goes only one level deep. positionType is copied onto each
 * returned object and limits which sources the fallback tries.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.util.Hashtable;
import java.util.Vector;

public class InmAreaDescObject 
{
	
	/**
	 * 功能：	取Area名
	 * 参数：	无
	 * @return	返回Area名
	 */
	public String getAreaName()
	{
		return areaName;
	}
	
	/**
	 * Drops the first and last character, so a 6-character name yields 4 characters. An empty name
	 * makes substring throw, and a null name throws NullPointerException.
	 */
	public String getAreaNameEx()
	{
		return areaName.substring(1, areaName.length()-1);
	}
	
	public String getAreaNameAgainEx()
	{
		// The end index comes from areaName's length. initialize sets both fields to the same
		// value, so the two agree after it runs.
		return areaNameAgain.substring(1, areaName.length()-1);
	}		
	
	
	/**
	 * 功能：	根据条目的序列号获取条目详细信息
	 * 参数：	iIndex:	条目的序列号(从0开始)
	 * @return	返回条目详细信息
	 */
	public InmDescObject getDescObject(int iIndex)
	{
		if(null == vctAreaContent)	
			return null;
		int iContentSize = vctAreaContent.size();
		if((iIndex < 0) || (iIndex >= iContentSize))
			return null;
		InmDescObject descObject = new InmDescObject();
		String sDescObject = (String)vctAreaContent.elementAt(iIndex);
		// A line that fails to parse falls back to the other sources unless the area is marked for
		// GEN or positionType is 2.
		if(descObject.initialize(this, sDescObject))
		{
			descObject.setPositionType(this.positionType);
			return descObject;
		}			
		else
		{
			if (isForGEN)
				return null;
			if(positionType == 2)
				return null;
			return getDescObjectAgain(iIndex);
		}			
	}
	
	/**
	 * Same lookup as getDescObject(int) but with no fallback, so a call made from another area's
	 * fallback ends here.
	 */
	private InmDescObject getDescObjectAgainEx(int iIndex)
	{
		if(null == vctAreaContent)	
			return null;
		int iContentSize = vctAreaContent.size();
		if((iIndex < 0) || (iIndex >= iContentSize))
			return null;
		InmDescObject descObject = new InmDescObject();
		String sDescObject = (String)vctAreaContent.elementAt(iIndex);
		if(descObject.initialize(this, sDescObject))
		{
			descObject.setPositionType(this.positionType);
			return descObject;
		}			
		else
		{
		    return null;
		}			
	}	
    
    /**
	 * 功能：	根据条目的名称获取条目详细信息
	 * 参数：	sObjectName:	条目的名称
	 * @return	返回条目详细信息
	 */
	public InmDescObject getDescObject(String sObjectName)
	{
	    if((null == vctAreaContent) || (null == sObjectName))
	        return null;
	    sObjectName = sObjectName.trim();
        // With an index, a name absent from it goes straight to the fallback without scanning the
        // lines.
        if (null != indexTable)
        {
            Integer i = (Integer) indexTable.get(sObjectName);
            
            if (null == i)
            {
                return getDescObjectAgain(sObjectName);
            }
            else
            {
                String sDescObject = (String)vctAreaContent.elementAt(i.intValue());
                InmDescObject descObject = new InmDescObject();
                
                if (descObject.initialize(this, sDescObject))
                {
                	descObject.setPositionType(this.positionType);
                    return descObject;
                }
                else
                {
                    return getDescObjectAgain(sObjectName);
                }
            }
        }
	    InmDescObject descObject = new InmDescObject();
	    int iContentSize = vctAreaContent.size();
	    // Without an index, lines are scanned in order and the first whose parsed name equals the
	    // trimmed name wins. Empty lines are skipped.
	    for(int i = 0; i< iContentSize; i++)
	    {
	    	String sObject = (String)vctAreaContent.elementAt(i);
	    	
	    	if(0 != sObject.length())
	    	{
	    		String sObjectN = getDescObjectName(sObject);
	    		
	    		if((null != sObjectN) && sObjectN.equals(sObjectName))
	    		{
	    			if(descObject.initialize(this, sObject))
	    			{
	    				descObject.setPositionType(this.positionType);
	    				return descObject;
	    			}
	    			else
	    			{	
                        return getDescObjectAgain(sObjectName);
	    			}
	    		}
	    	}
	    }	    
		return getDescObjectAgain(sObjectName);
	} 
	
	/**
	 * Name lookup like getDescObject(String), but it returns null instead of falling back, which
	 * keeps fallback chains from recursing.
	 */
	public InmDescObject getDescObjectAgainEx(String sObjectName)
	{
	    if((null == vctAreaContent) || (null == sObjectName))
	        return null;
	    sObjectName = sObjectName.trim();
        if (null != indexTable)
        {
            Integer i = (Integer) indexTable.get(sObjectName);
            
            if (null == i)
            {
                return null;
            }
            else
            {
                String sDescObject = (String)vctAreaContent.elementAt(i.intValue());
                InmDescObject descObject = new InmDescObject();
                
                if (descObject.initialize(this, sDescObject))
                {
                    descObject.setPositionType(this.positionType);
                    return descObject;
                }
                else
                {
                    return null;
                }
            }
        }
	    InmDescObject descObject = new InmDescObject();
	    int iContentSize = vctAreaContent.size();
	    for(int i = 0; i< iContentSize; i++)
	    {
	    	String sObject = (String)vctAreaContent.elementAt(i);
	    	
	    	if(0 != sObject.length())
	    	{
	    		String sObjectN = getDescObjectName(sObject);
	    		
	    		if((null != sObjectN) && sObjectN.equals(sObjectName))
	    		{
	    			if(descObject.initialize(this, sObject))
	    			{
	    				descObject.setPositionType(this.positionType);
	    				return descObject;
	    			}
	    			else
	    			{	
	    				return null;
	    			}
	    		}
	    	}
	    }	    
		return null;
	}
	
	/**
	 * 功能： 根据vector的内容，初始化Area, 如果能建立索引的话，则建立索引。
	 * 参数： sAreaName:	Area名
	 *        vAreaInfo:	Area内容
	 *        bBuildIndex:	是否为这个Area建立索引
	 * @return	true:	表示初始化成功
	 *       	false:	表示初始化失败
	 */
	public boolean initialize(String sAreaName, Vector vAreaInfo, boolean bBuildIndex)
	{
		areaName			= sAreaName;
        this.areaNameAgain = sAreaName;
		if(null == vAreaInfo)
			return false;
		vctAreaContent = vAreaInfo;
		int iDescSize = vAreaInfo.size();
		// An index is built when asked for or when the area has more than 10 lines; for example,
		// 11 lines with bBuildIndex false still get one. For duplicate names the index keeps the
		// last position, because put overwrites, while the scan finds the first.
		if(bBuildIndex || (iDescSize > 10))
		{
			indexTable			= new Hashtable(iDescSize+10);
			for (int i = 0; i < iDescSize; i++)
	    	{
	    		String sObject = (String)vAreaInfo.elementAt(i);
	    		String sObjectN = getDescObjectName(sObject);
				if(null == sObjectN)
				{
					indexTable = null;
					return false;
				}
				indexTable.put(sObjectN, new Integer(i));
			}
		}	
		return true;
	}
	
	/**
	 * 功能：	给一个对象，获取其某一项属性的值(为字符串认可的类型)
	 * 参数：	sObjectName:	对象名
	 *			sPropertyName:	属性名
	 * @return	返回该对象的相应属性值，以字符串的类型。
	 */
	public String getStringPropertyvalue(String sObjectName,String sPropertyName)
	{
		if(null == vctAreaContent)	return null;
		InmDescObject descObject = getDescObject(sObjectName);
		if(null == descObject)	return null;
			
		String sValue = descObject.getStringPropertyValue(sPropertyName);
		return sValue;
	}	
	
	/**
	 * 功能：	返回整数Area 的描述信息的条目数
	 * 参数：	无	
	 * @return	返回条目数
	 */
	public int getDescObjectCount()
	{
	    // -1 means initialize never got a vector, which differs from 0 for an empty area.
	    if(null == vctAreaContent)
	    	return -1;
	    return vctAreaContent.size();
	} 
	
	/**
	 * 功能： 取描述信息中条目名
	 * 参数： sObjectLine: 描述信息中的某一行数据
	 * @return 描述信息的条目名
	 */
	private String getDescObjectName(String sObjectLine)
	{
		// The name is the text before the first unescaped '='. A backslash makes the next '\',
		// '(', ')', '|' or '=' literal. An unescaped '(', ')' or '|', a backslash before any other
		// character, a missing '=' or a blank name all give null. Example: "a\=b = 5" appends 'a',
		// then the escaped '=', then "b ", stops at the bare '=' and trims to "a=b".
		int i = 0;
		StringBuffer sObjectName = new StringBuffer(INIT_OBJECT_NAME_LENGTH);
		boolean bGetObjectName = false;
		boolean bConverted = false;
		
		if((null == sObjectLine) || (0 == sObjectLine.length()))
			return null;
		int iLength = sObjectLine.length();
		for(; i< iLength; i++)
		{
			char ch = sObjectLine.charAt(i);
			if('\\' == ch)
			{
				if(bConverted)
				{
					bConverted = false;
					sObjectName.append(ch);
				}		
				else
					bConverted = true;
			}
			else if(('(' == ch) || (')' == ch) || ('|' == ch))
			{
				if(bConverted)
				{
					sObjectName.append(ch);
					bConverted = false;
			    }
				else
					return null;
			}
			else if('=' == ch)	// 到条目名结束
			{
				if(!bConverted)
				{
					bGetObjectName = true;
					break;
				}
				else
				{
					sObjectName.append(ch);
					bConverted = false;
				}
			}
			else
			{
				if(bConverted)	// 字符前加有'\'，则是转换结果，不是条目名
					return null;
				sObjectName.append(ch);
			}
		}
		if(!bGetObjectName)
		{
			return null;
		}
		String returnString = sObjectName.toString().trim();
		if(0 == returnString.length())
		    return null;
		return returnString;
	} 
	
    private InmDescObject getDescObjectAgain(int iIndex)
    {
    	InmDescObject descObject = null;
    	InmAreaDescObject areaObject = null;
    	// positionType 2 disables the fallback and 1 tries only the jar copy. Any other value
    	// tries the user copy first, then the jar copy when the user copy is missing or lacks the
    	// entry.
    	if(positionType == 2)
    		return null;
    	else if(positionType == 1)
    	{
    		areaObject = getAreaDescObjectFromJar();
    		if(null != areaObject)
    			descObject = areaObject.getDescObjectAgainEx(iIndex);
    		return descObject;	
    	}
    		
		areaObject = getAreaDescObjectFromUser();
		if(null == areaObject)
		{
			areaObject = getAreaDescObjectFromJar();
			if(null != areaObject)
				descObject = areaObject.getDescObjectAgainEx(iIndex);
			return descObject;
		}
		else
		{
			descObject = areaObject.getDescObjectAgainEx(iIndex);
			if(null == descObject)
			{
				areaObject = getAreaDescObjectFromJar();
				if(null != areaObject)
					descObject = areaObject.getDescObjectAgainEx(iIndex);
				return descObject;
			}	
			else
			{
				return descObject;
			}		
		}
    }
    
    private InmDescObject getDescObjectAgain(String objectName)
    {
    	InmDescObject descObject = null;
    	InmAreaDescObject areaObject = null;
    	if(positionType == 2)
    		return null;
    	else if(positionType == 1)
    	{
    		areaObject = getAreaDescObjectFromJar();
    		if(null != areaObject)
    			descObject = areaObject.getDescObjectAgainEx(objectName);
    		return descObject;	
    	}
    		
		areaObject = getAreaDescObjectFromUser();
		if(null == areaObject)
		{
			areaObject = getAreaDescObjectFromJar();
			if(null != areaObject)
				descObject = areaObject.getDescObjectAgainEx(objectName);
			return descObject;
		}
		else
		{
			descObject = areaObject.getDescObjectAgainEx(objectName);
			if(null == descObject)
			{
				areaObject = getAreaDescObjectFromJar();
				if(null != areaObject)
					descObject = areaObject.getDescObjectAgainEx(objectName);
				return descObject;
			}	
			else
			{
				return descObject;
			}		
		}
    }	
	
	private InmAreaDescObject getAreaDescObjectFromUser()
	{
		StringBuffer buffer;
		// Returns null unless a file object was given to the constructor and its getAbsFileName is
		// null. The lookup then uses currentfileName and the area name with its first and last
		// characters removed.
		if(null == fileDescObject)
			return null;
		buffer = new StringBuffer();
		buffer.append(" fileName = " + currentfileName);
		buffer.append(" areaName = " + this.getAreaNameAgainEx());
		
		if(null != fileDescObject.getAbsFileName())
			return null;
		InmFileDescObject fileObject = InmProfileFactory.getFileDescObjectFromUser(currentfileName);
		if(null == fileObject)
			return null;
		InmAreaDescObject areaObject = fileObject.getAreaDescObjectEX(this.getAreaNameAgainEx(), false);
		if(null == areaObject)
			return null;
		return areaObject;
	}
	
	private InmAreaDescObject getAreaDescObjectFromJar()
	{
		if(null == fileDescObject)
			return null;
		StringBuffer buffer = new StringBuffer();
		buffer.append(" fileName = " + currentfileName);
		buffer.append(" areaName = " + this.getAreaNameAgainEx());
		if(null != fileDescObject.getAbsFileName())
			return null;
		InmFileDescObject fileObject = InmProfileFactory.getFileDescObjectFromJar(currentfileName);
		if(null == fileObject)
			return null;
		InmAreaDescObject areaObject = fileObject.getAreaDescObjectEX(this.getAreaNameAgainEx(), false);
		if(null == areaObject)
			return null;
		return areaObject;
	}
	
    /**
     * Only this constructor supplies the file object the fallbacks need; with the no-argument
     * constructor, they always return null.
     */
    public InmAreaDescObject(InmFileDescObject fileDescObject)
    {
    	this.fileDescObject = fileDescObject;
    }
    
    public InmAreaDescObject()
    {
    	
    }
	
	public void setFileName(String fileName)
	{
		// currentfileName selects which file InmProfileFactory loads during a fallback lookup.
		currentfileName = fileName;
	}
	
	public String getFileName()
	{
		return currentfileName;
	}
	
	public InmFileDescObject getFileDescObject()
	{
		return fileDescObject;
	}

	public boolean isForGEN() {
		return isForGEN;
	}

	public void setForGEN(boolean isForGEN) {
		this.isForGEN = isForGEN;
	}

	/**
	 * Stored by reference from initialize. indexTable holds positions into this vector, keyed by
	 * the trimmed names that getDescObjectName returns.
	 */
	private Vector vctAreaContent = null;			// Area内容
	private String areaName	= null;					// Area名
	private String areaNameAgain = null;			// Area名
	private	String currentfileName = "";			// 对应的描述信息文件名
	private Hashtable	indexTable	= null;			// 条目显示索引
	private InmFileDescObject fileDescObject = null;
	private boolean			isForGEN = false;
	
	static final int INIT_OBJECT_NAME_LENGTH = 20;	// 条目名的初始长度
	
	/**
	 * @return Returns the positionType.
	 */
	public int getPositionType() {
		return positionType;
	}
	/**
	 * @param positionType The positionType to set.
	 */
	public void setPositionType(int positionType) {
		this.positionType = positionType;
	}
	/**
	 * Stays -1 until set. Only the values 1 and 2 change the path taken in getDescObjectAgain.
	 */
	private int	positionType = -1;	// 对应描述信息是否已经查找，避免永远的查找下去
}
