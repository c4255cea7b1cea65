/*
 * Loads a text config file into memory as a list of trimmed, non-blank lines and indexes each
 * bracketed marker line to its position, with "[name]" opening an area and "[\name]" closing it.
 * Reads build detached area objects from the lines between two markers, folding '/'-prefixed
 * continuation lines into the line before them and dropping ';' and '#' comment lines. Every write
 * or delete edits the line list, calls rebuildIndex so the stored positions follow the shifted
 * lines, then rewrites the whole file from the list. initialize must run first, since it fills the
 * list and sets the file name that writes go to.
 */
package com.huawei.nglct.util.xml;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 文件对象内部可以有多个区域，每个区域包含多个属性对象，属性对象由一个关键字和一个属性值组成。文件对象中增加或者删除属性时，默认都会把内容
 * 写入文件中。
 * 
 * 文件具有以下限制： 
 * 1)	文件必须为文本文件；
 * 2)	区域必须由"["引导,"]"结束；
 * 3)	一个区域中不能有两个具有相同关键字的属性；
 * 4)	文件名中的描述对象的名字都区分大小写
 * 5)	描述对象如果需增加关键字属性，首字母不能为";", 因为";"属性用于在配置文件中加入注释
 *
 */
public class TEFileDescObject
{
    //添加属性成功
    /**
     * 成功增加一个属性对象
     */
    public static final int OBJECT_ADD_SUCCEED = 1;
    
    //替换属性成功
    /**
     * 成功替换一个属性对象
     */
    public static final int OBJECT_REPLACE_SUCCEED = 2;
    
    //替换属性失败
    /**
     * 替换一个描述对象失败
     */
    public static final int OBJECT_REPLACE_FAILED = 3;
    
    //添加属性失败
    /**
     * 增加一个属性对象失败
     */
    public static final int OBJECT_ADD_FAILED = 4;
    
    //配置文件格式错误
    /**
     * 配置文件格式错误。
     */
    public static final int CONFIG_FILE_FORMAT_ERROR = 5;
    
    //描述对象格式错误
    /**
     * 添加的描述对象格式错误, 等号的左边不能为空。
     */
    public static final int DESCOBJECT_FORMAT_ERROR = 6;
    
    //属性对象已经存在
    /**
     * 属性对象已经存在, 一个区域中不可以有相同的属性对象。
     */
    public static final int OBJECT_ALREADY_EXIST = 7;
    
    //属性对象不存在
    /**
     * 操作的对象不存在。
     */
    public static final int OBJECT_NOT_EXIST = 8;
    
    //属性对象删除成功
    /**
     * 属性对象删除成功。
     */
    public static final int OBJECT_DELETE_SUCCEED = 9;
    
    //属性对象删除失败
    /**
     * 属性对象删除失败。
     */
    public static final int OBJECT_DELETE_FAILED = 10;
    
    //加载后的文本文件内容, 以行为单位，行首尾的空字符均已经去处
    private Vector vctFileContent;
    //加载后程序中的所有区域名
    private Vector vctAreaName;
    //关键字字符串到该字符串在文件中行索引的映射
    private Hashtable mapNameToIndex;
    //文件名
    private String fileName = null;
    /**
     * 默认的构造函数
     */
    public TEFileDescObject()
    {
        vctFileContent = new Vector();
        vctAreaName = new Vector();
        mapNameToIndex = new Hashtable();
    }
    
    /**
     * 取得所有区域对象的区域名
     * @return 所有区域的列表,一般不会为null
     */
    public synchronized Vector getAreaNames()
    {
        
        // vctAreaName holds the name of every marker line in file order, "name" from "[name]" and
        // "\name" from "[\name]"; stepping by 2 keeps only the openers, which relies on each
        // opening marker being directly followed in that list by its closing marker.
        Vector vctAreaNameOut = new Vector();
        //每个区域都有开始和结束两个标记, 只取开始标记对应的名字
        for(int i = 0 ;i < vctAreaName.size() ; i+=2)
        {
            String sAreaName = (String)vctAreaName.elementAt(i);
            vctAreaNameOut.add(sAreaName);
        }
        return vctAreaNameOut;

    }
    
    
    /**
     * 取得指定名称的区域对象, 该函数只是返回文本格式的一个内存拷贝, 修改该对象的内容不能反映到原配置文件中去
     * @param areaName 区域名称, 不能为null
     * @return 相应的区域对象,如果不存在返回null
     */
    public synchronized TEAreaDescObject getAreaDescObject(String areaName)
    {
        return getAreaDescObject(areaName, false);   
    }
    
    /**
     * 取得指定名称的区域对象, 该函数只是返回文本格式的一个内存拷贝，且返回的区域对象内部的描述对象额外构造了索引，方便检索。修改该对象
     * 的内容不能反映到原配置文件中去。
     * @param areaName 区域名称, 不能为null
     * @return 相应的区域对象,如果不存在返回null
     */
    public synchronized TEAreaDescObject getAreaDescObjectBuildingIndex(String areaName)
    {
        return getAreaDescObject(areaName, true);
    }
    
    
    /**
     * 取得指定名称的区域对象, 该函数只是返回文本格式的一个内存拷贝。修改该对象的内容不能反映到原配置文件中去。
     * @param areaName 区域名称, 不能为null
     * @param bBuildIndex 是否关键字构造索引
     * @return 相应的区域对象,如果不存在返回null
     */
    public synchronized TEAreaDescObject getAreaDescObject(String areaName,boolean bBuildIndex)
    {
        TEAreaDescObject areaObjecct = new TEAreaDescObject();
        
        Vector vctAreaContent = new Vector();
        // Both lookup keys are the full marker lines as stored in the index: for areaName "net"
        // sEnd becomes "[\net]" and areaName becomes "[net]", and that bracketed name is also what
        // the area object receives below.
        String sEnd = "[", sTemp = "\\";
        sTemp += areaName;
        sEnd += sTemp;
        sEnd += "]";
        sTemp = "[";
        areaName = sTemp + areaName;
        areaName += "]";
        
        Integer indexBegin,indexEnd;
        
        
        try
        {            
            //获取"[areaName]"在vector对象中的索引
            indexBegin = (Integer)mapNameToIndex.get(areaName);
            if(null == indexBegin) return null;
            
            //获取"[\areaName]"字符串在vector对象中的索引
            indexEnd = (Integer)mapNameToIndex.get(sEnd);               
            if(null == indexEnd) return null;            
        }        
        catch(ArrayIndexOutOfBoundsException ex)
        {
            // On this exception the file named by the last initialize call is reloaded and the
            // same two lookups are retried once against the fresh index.
            initialize(fileName);            
            //获取"[areaName]"在vector对象中的索引
            indexBegin = (Integer)mapNameToIndex.get(areaName);
            if(null == indexBegin) return null;
                
            //获取"[\areaName]"字符串在vector对象中的索引
            indexEnd = (Integer)mapNameToIndex.get(sEnd);               
            if(null == indexEnd) return null;    
        }        
        
        // Only lines strictly between the markers are read, so for markers at 3 and 7 the loop
        // visits 4 to 6 and the markers never become content.
        for(int i = indexBegin.intValue() + 1 ; i<= indexEnd.intValue() -1 ; i++)
        {
            sTemp = (String)vctFileContent.get(i);
            
            //如果是注释语句, 不存入
            if(0 < sTemp.length() && ';' != sTemp.charAt(0) && '#' != sTemp.charAt(0))
            {
                //是否是续行语句
                if('/' == sTemp.charAt(0))
                {
                    // A '/' line is glued to the last kept line without its '/', so "a=1 2"
                    // followed by "/ 3" becomes the single entry "a=1 2 3".
                    String sLast = (String)vctAreaContent.lastElement();
                    sLast += sTemp.substring(1);
                    vctAreaContent.removeElementAt(vctAreaContent.size()-1);
                    vctAreaContent.add(sLast);
                }
                else
                {
                    vctAreaContent.add(sTemp);
                }
            }
        }
        
        // If the area object rejects the merged lines, the caller gets null, the same as for a
        // missing area.
        if(areaObjecct.initialize(areaName, vctAreaContent,bBuildIndex))
            return areaObjecct;
        else
            return null;
    }
    
    /**
     * 取得该文件对应的文件名, 读写操作都通过该文件名进行操作的
     * @return 文件名
     */
    public String getFileName() 
    {
        return fileName;
    }
    
    /**
     * 把区域对象的内容从文件中删除, 区域的开始和结束标记保留
     * @param areaObjectName 需删除的区域对象名称, 不能为null
     * @return 删除成功返回OBJECT_DELETE_SUCCEED, 写入文件失败返回OBJECT_DELETE_FAILED, 否则返回OBJECT_NOT_EXIST
     */
    public synchronized int removeDescObject(String areaObjectName)
    {
        // Keys are built the same way as in the index, "[x]" and "[\x]" for area x.
        String sBegin = "[", sEnd = "[\\";
        sBegin += (areaObjectName + ']');
        sEnd += (areaObjectName + ']');

        Integer iBeginIndex = (Integer)mapNameToIndex.get(sBegin);
        Integer iEndIndex = (Integer)mapNameToIndex.get(sEnd);
        
        //如果该区域存在，则删除其内容并写入文件中
        if(iBeginIndex != null  && iEndIndex != null)
        {            
            //删除掉该区域内的所有行
            for(int i = iBeginIndex.intValue() + 1 ; i < iEndIndex.intValue() ; i++)
            {
                // Each pass removes the line right after the opening marker and the loop runs
                // end-begin-1 times, so for markers at 2 and 6 the lines at 3, 4 and 5 go and the
                // closing marker moves to 3; i only counts passes because the bound uses the old
                // end index.
                vctFileContent.remove(iBeginIndex.intValue() + 1);
            }

            //重新建立内部的索引
            rebuildIndex();
            //写入文件中
            if (!writeBackToFile())
            {
                // The removal shifted every later marker, which is why the index was rebuilt
                // before writing; if the rewrite fails the lines stay removed in memory and reach
                // the file with the next successful write.
                return OBJECT_DELETE_FAILED;
            }

            return OBJECT_DELETE_SUCCEED;
        }

        return OBJECT_NOT_EXIST;
    }
    
    /**
     * 把区域对象从文件中删除，这个函数只删除一个区域中的一个描述对象而不是全部的一个区域。
     * @param areaObjectName    区域对象的名称
     * @param index 要删除的描述对象的索引，如果要删除第一个描述对象则值为0
     * @return 删除成功返回OBJECT_DELETE_SUCCEED，否则返回OBJECT_NOT_EXIST
     */
    public synchronized int removeDescObject(String areaObjectName, int index)
    {
        String sBegin = "[", sEnd = "[\\";
        sBegin += (areaObjectName + ']');
        sEnd += (areaObjectName + ']');

        Integer iBeginIndex = (Integer) mapNameToIndex.get(sBegin);
        Integer iEndIndex = (Integer) mapNameToIndex.get(sEnd);

        // 如果该区域存在，则删除指定的描述对象并写入文件中
        if ((iBeginIndex != null) && (iEndIndex != null))
        {
            // The counter starts at -1 so the first entry line makes it 0; '/' continuation lines
            // do not count but comment lines do. For lines "a=1", "/x", "b=2" the counter reads 0,
            // 0, 1, so index 1 removes "b=2".
            int indexTemp = -1;

            for(int i = iBeginIndex.intValue() + 1; i < iEndIndex.intValue(); i++)
            {
                String sContent = (String) vctFileContent.get(i);

                // 是否是续行语句
                if('/' != sContent.charAt(0)) 
                {
                    indexTemp++;
                }

                // 只删除要删除的描述对象
                if(index == indexTemp)
                { 
                    vctFileContent.remove(i);

                    // 删除掉可能存在的续行
                    sContent = (String) vctFileContent.get(i);
                    while('/' == sContent.charAt(0))
                    {
                        vctFileContent.remove(i);
                        sContent = (String) vctFileContent.get(i);
                    }
                    
                    // 重新建立内部的索引
                    rebuildIndex();

                    // 写入文件中
                    if (!writeBackToFile())
                    {
                        return OBJECT_DELETE_FAILED;
                    }

                    return OBJECT_DELETE_SUCCEED;
                }
            }

        }
        // Also returned when index is negative or not below the number of entries, since the
        // counter never reaches it.
        return OBJECT_NOT_EXIST;
    }
    
    /**
     * 把一个描述对象从文件中删除。
     * @param areaObjectName 区域对象名称, 不能为null
     * @param descObjectName 描述对象的名称, 区分大小写, 不能为null
     * @return    删除成功返回OBJECT_DELETE_SUCCEED，否则返回OBJECT_NOT_EXIST
     */
    public synchronized int removeDescObject(String areaObjectName,String descObjectName)
    {
        String sBegin = "[", sEnd = "[\\";
        // The wanted name is trimmed, as is each line's key below, so " port =1" matches "port";
        // the comparison is case-sensitive.
        String descObjectNameTmp = descObjectName.trim();
        sBegin += (areaObjectName + ']');
        sEnd += (areaObjectName + ']');

        Integer iBeginIndex = (Integer) mapNameToIndex.get(sBegin);
        Integer iEndIndex = (Integer) mapNameToIndex.get(sEnd);
        
        //如果该区域存在，则删除指定的描述对象并写入文件中
        if(iBeginIndex != null  && iEndIndex != null)
        {            
            //找到需删除的描述属性对象
            for(int i = iBeginIndex.intValue() + 1 ; i < iEndIndex.intValue() ; i++)
            {
                String descObject = ((String)vctFileContent.get(i));
                
                //读取关键字字符串的长度
                int iPosOfEqual = descObject.indexOf('=');
                // Every line scanned before the match must have a key before its '='; the first
                // line without one, including a '/' continuation or comment line, ends the call
                // with DESCOBJECT_FORMAT_ERROR and nothing removed.
                if(iPosOfEqual <= 0) 
                {
                    return DESCOBJECT_FORMAT_ERROR;
                }
                
                String sObjectName = descObject.substring(0,iPosOfEqual);
                sObjectName = sObjectName.trim();
                
                if(sObjectName.equals(descObjectNameTmp))
                {
                    //删除掉该属性对象
                    vctFileContent.remove(i);   
                    //删除掉可能存在的续行
                    String sLine = (String)vctFileContent.elementAt(i);
                    
                    while('/' == sLine.charAt(0))
                    {
                        vctFileContent.remove(i);
                        sLine = (String)vctFileContent.elementAt(i);
                    }

                    //重新建立内部的索引
                    rebuildIndex();
                    //写入文件中
                    if (!writeBackToFile())
                    {
                        return OBJECT_DELETE_FAILED;
                    }

                    return OBJECT_DELETE_SUCCEED;
                }
            }
        }
        
        return OBJECT_NOT_EXIST;
    }
    
    /**
     * 添加或更改属性对象并写入文件中去
     * @param descObject 需添加或更改的描述对象, 不能为null
     * @param bReplace 如果已经存在，是否需要替换
     * @return 返回值一般为如下常量中的一个:<br>
     *         OBJECT_ADD_SUCCEED,OBJECT_REPLACE_SUCCEED,<br>
     *         OBJECT_REPLACE_FAILED,OBJECT_ADD_FAILED,<br>
     *         OBJECT_ALREADY_EXIST,CONFIG_FILE_FORMAT_ERROR,<br>
     *         DESCOBJECT_FORMAT_ERROR
     */
    public synchronized int writeDescObject(TEDescObjectEx descObjectEx, boolean bReplace)
    {
        String areaName = descObjectEx.getAreaObjectName();
        // The area name picks the markers and the rendered text is the whole line stored; an empty
        // TEDescObjectEx renders as "" and is refused as DESCOBJECT_FORMAT_ERROR.
        String descObject = descObjectEx.toString();
        
        return writeDescObject(areaName,descObject,bReplace);
    }
    
    /**
     * 添加或更改属性对象并写入文件中去
     * @param descObject 需添加或更改的描述对象, 不能为null
     * @param bReplace 如果已经存在，是否需要替换
     * @return 返回值一般为如下常量中的一个:<br>
     *         OBJECT_ADD_SUCCEED,OBJECT_REPLACE_SUCCEED,<br>
     *         OBJECT_REPLACE_FAILED,OBJECT_ADD_FAILED,<br>
     *         OBJECT_ALREADY_EXIST,CONFIG_FILE_FORMAT_ERROR,<br>
     *         DESCOBJECT_FORMAT_ERROR
     */
    public synchronized int writeDescObject(TEDescObject descObjectPara, boolean bReplace)
    {
        String areaName = descObjectPara.getAreaObjectName();
        String descObject = descObjectPara.toString();
        
        return writeDescObject(areaName,descObject,bReplace);
    }
    
    /**
     * 添加或更改描述对象并写入文件中去
     * @param areaName 区域名称, 不能为null
     * @param descObject 需添加或更改的描述对象, 不能为null
     * @param bReplace 如果已经存在，是否需要替换
     * @return 返回值一般为如下常量中的一个:<br>
     *         OBJECT_ADD_SUCCEED,OBJECT_REPLACE_SUCCEED,<br>
     *         OBJECT_REPLACE_FAILED,OBJECT_ADD_FAILED,<br>
     *         OBJECT_ALREADY_EXIST,CONFIG_FILE_FORMAT_ERROR,<br>
     *         DESCOBJECT_FORMAT_ERROR
     */
    public synchronized int writeDescObject(String areaName, String descObject, boolean bReplace)
    {
        String sBegin = "[", sEnd = "[\\";
        int iRet = OBJECT_ADD_FAILED;
        
        sBegin += (areaName + ']');
        sEnd += (areaName + ']');

        Integer iBeginIndex = (Integer)mapNameToIndex.get(sBegin);
        Integer iEndIndex = (Integer)mapNameToIndex.get(sEnd);
        
        //如果该区域已经存在，则在区域中添加或替换并写入文件中
        if(iBeginIndex != null  && iEndIndex != null)
        {            
            //查找指定的关键字
            int iPosOfEqualInPara = descObject.indexOf('=');
            // The key is the trimmed text before the first '=': for " port = 80" it is "port", and
            // text that starts with '=' or has none is refused before any change.
            if(iPosOfEqualInPara <= 0) return DESCOBJECT_FORMAT_ERROR;
            
            //参数中的关键字字符串
            String sObjectNameInPara = descObject.substring(0,iPosOfEqualInPara);
            sObjectNameInPara = sObjectNameInPara.trim();
              

            boolean bFindObject = false;
            for(int i = iBeginIndex.intValue() + 1 ; i < iEndIndex.intValue() ; i++)
            {
                // Empty and '/' continuation lines are skipped, but comment lines are not, so a
                // ';' line without '=' ends the call with CONFIG_FILE_FORMAT_ERROR and leaves the
                // list unchanged.
                String sTemp = (String)vctFileContent.get(i);
                
                //如果是续行语句, 忽略
                if(0 == sTemp.length() || '/' == sTemp.charAt(0))
                    continue;
                
                //读取关键字字符串的长度
                int iPosOfEqualInFile = sTemp.indexOf('=');
                if(iPosOfEqualInFile <= 0) return CONFIG_FILE_FORMAT_ERROR;
                
                String sObjectNameInFile = sTemp.substring(0,iPosOfEqualInFile);
                sObjectNameInFile = sObjectNameInFile.trim();
                
                if(sObjectNameInFile.equals(sObjectNameInPara))
                {
                    bFindObject = true;
                    
                    // Replacing removes the old entry and its continuation lines, stopping at the
                    // next entry or the closing marker, then inserts the new text at the same
                    // position so the entry keeps its place.
                    if(bReplace)
                    {
                        //删除原有的属性对象
                        vctFileContent.removeElementAt(i);
                        sTemp = (String)vctFileContent.get(i);
                        
                        //把可能存在的续行删除
                        while(sTemp.charAt(0) == '/')
                        {
                            vctFileContent.removeElementAt(i);
                            sTemp = (String)vctFileContent.get(i);
                        }
                        
                        vctFileContent.add(i, descObject);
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
            
            //没有找到对象, 则插入该对象
            if(!bFindObject)
            {
                //如果没有找到属性对象,则在sEnd前面插入
                vctFileContent.add(iEndIndex.intValue(), descObject);
                // Inserting at the closing marker's index pushes the marker down one line, so the
                // new entry becomes the area's last line: for markers at 2 and 5 the entry lands
                // at 5 and the marker moves to 6.
                iRet = OBJECT_ADD_SUCCEED;
            }
        }
        //区域只有开始或结束标记之一, 添加失败
        else if( (iBeginIndex == null && iEndIndex != null)
               || (iBeginIndex != null && iEndIndex == null))
        {
            // A lone opening or closing marker leaves the area unbounded, so nothing is added or
            // written.
            iRet = OBJECT_ADD_FAILED;
        }
        //不存在该区域，则新增区域和属性对象
        else
        {
            // A new area is appended at the end of the file as three lines: opening marker, entry,
            // closing marker.
            vctFileContent.add(sBegin);
            vctFileContent.add(descObject);
            vctFileContent.add(sEnd);
            iRet = OBJECT_ADD_SUCCEED;
        }
        
        // Only an add or replace triggers the rebuild and rewrite; OBJECT_ALREADY_EXIST and the
        // error results leave both list and file untouched.
        if(OBJECT_ADD_SUCCEED == iRet || OBJECT_REPLACE_SUCCEED == iRet)
        {
            //重新建立内部的索引
            rebuildIndex();
            //写入文件中
            if (!writeBackToFile())
            {
                // A failed rewrite is reported as the matching add or replace failure, though the
                // edit stays in the in-memory list.
                if (OBJECT_ADD_SUCCEED == iRet)
                    iRet = OBJECT_ADD_FAILED;
                else
                    iRet = OBJECT_REPLACE_FAILED;
            }
        }
        
        return iRet;
    }
    
    /**
     * 添加区域对象并写入文件中去
     * @param areaName 区域名称, 不能为null
     * @return 返回值为如下常量中的一个:<br>
     *         OBJECT_ADD_SUCCEED,OBJECT_ADD_FAILED,<br>
     *         OBJECT_ALREADY_EXIST
     */
    public synchronized int writeAreaObject(String areaName)
    {
        String sBegin = "[", sEnd = "[\\";
        int iRet = OBJECT_ADD_FAILED;
        
        sBegin += (areaName + ']');
        sEnd += (areaName + ']');

        Integer iBeginIndex = (Integer)mapNameToIndex.get(sBegin);
        Integer iEndIndex = (Integer)mapNameToIndex.get(sEnd);
        
        //如果该区域已经存在，则不再添加
        if(iBeginIndex != null  && iEndIndex != null)
        {                        
            iRet = OBJECT_ALREADY_EXIST;           
        }
        //区域只有开始或结束标记之一, 添加失败
        else if( (iBeginIndex == null && iEndIndex != null)
               || (iBeginIndex != null && iEndIndex == null))
        {
            iRet = OBJECT_ADD_FAILED;
        }
        //不存在该区域，则增加
        else
        {
            // An empty area is two adjacent marker lines appended at the end of the file.
            vctFileContent.add(sBegin);
            vctFileContent.add(sEnd);
            iRet = OBJECT_ADD_SUCCEED;
        }
        
        if(OBJECT_ADD_SUCCEED == iRet)
        {
            //重新建立内部的索引
            rebuildIndex();
            //写入文件中
            if (!writeBackToFile())
            {
                iRet = OBJECT_ADD_FAILED;
            }
        }
        
        return iRet;
    }
    

    /**
     * 私有函数, 重新建立内部指向描述对象的索引
     */
    private void rebuildIndex()
    {          
        // Positions are recomputed from scratch with each marker mapped to its list index; a
        // marker line that occurs twice keeps the later position, and both opening and closing
        // names go into vctAreaName in file order.
        mapNameToIndex.clear();
        vctAreaName.clear();
        int index = 0;
        for(int i = 0 ; i < vctFileContent.size() ; i++)
        {
            String sTemp = (String)vctFileContent.elementAt(i);
            // charAt(0) needs non-empty lines, which holds because initialize drops blank lines
            // and writes only insert markers or text with a key before '='.
            if('[' == sTemp.charAt(0) 
                && ']' == sTemp.charAt(sTemp.length() - 1))
            {
                    mapNameToIndex.put(sTemp, index);
                    vctAreaName.add(sTemp.substring(1,sTemp.length()-1));
            }
            index++;
        }
    }
    


    
    /**
     * 根据输入的文件流对文件对象进行初始化
     * @param in    文件输入流，不能为null
     * @return 初始化成功返回true，失败返回false
     */
    private boolean initialize(InputStream in)
    {
        // A null stream, as when the file was not found, returns false and leaves any earlier
        // content in place.
        if (in ==null)
            return false;
        boolean isInitializeSuccess = false;
        BufferedReader br =null;
        String strLine =null;
        int index=0;
        try
        {
            // Decoded as UTF-8; earlier lines and indexes are cleared so a reload replaces them.
            br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            vctFileContent.clear();
            vctAreaName.clear();
            mapNameToIndex.clear();
            while((strLine = br.readLine())!=null)
            {
                
                // Lines are trimmed and blank ones dropped, and index counts only kept lines, so
                // each stored position equals the line's slot in vctFileContent; "  [net]  " is
                // stored as "[net]".
                strLine = strLine.trim();
                if(strLine.length() > 0)
                {
                    vctFileContent.addElement(strLine);
                    if('[' == strLine.charAt(0) 
                        && ']' == strLine.charAt(strLine.length() - 1))
                    {
                        mapNameToIndex.put(strLine, index);
                        vctAreaName.add(strLine.substring(1,
                                            strLine.length()-1));
                    }
                    index++;
                }
            }
            isInitializeSuccess = true;
        }
        catch(Exception e)
        {
            // A read failure returns false, but lines read before it stay in the list.
            TELogFactory.getNormalLogger().error("", e);
            isInitializeSuccess = false;
        }
        finally
        {
            try
            {
                if (null != br)
                {
                    br.close();
                }
                
                in.close();
            }
            catch(IOException ex)
            {
                TELogFactory.getNormalLogger().error("", ex);
            }
        }
        return isInitializeSuccess ;
    }
    
    /**
     * 初始化函数, 对该对象的内容进行初始化.注意，文件路径采用的是相对路径，
     * 绝对路径需要配合TEResourceManager类才可以使用
     * @param fileName 文件名称, 不能为null, 
     *                 如果为相对路径则会自动根据合适的资源目录进行转换
     */
    public boolean initialize(String fileName)
    {
        InputStream in = null;
        boolean res = false;
        try
        {
            // The name is stored as given: reading resolves it through
            // TEResourceManager.getFileByName, while writeBackToFile opens this stored name
            // directly and getAreaDescObject reloads from it.
            this.fileName = fileName;
            File file = null;
            //读取文件，支持单句配置和相对路径
            file = TEResourceManager.getFileByName(fileName);

            if (file != null)
            {
                in = new FileInputStream(file);
            }
            else
            {
                TELogFactory.getNormalLogger().error("initialize file is not exist : " + fileName);
            }
            // Runs even when the file was not found, in which case in is null and the result is
            // false.
            res = initialize(in);
        } 
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("initialize file exception : " + fileName, e);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch(IOException e)
                {
                    TELogFactory.getNormalLogger().error("TEFileDescObject.initialize() fail!", e);
                }
            }
        }
        return res;
    }
    /**
     * 从内部的Vector数据中构造出完整的字符串，然后写入文件中
     * @return 返回是否写入成功,如果成功,返回true;否则返回false
     */
    private boolean writeBackToFile()
    {
        RandomAccessFile configFile = null;
        String sReturn;
        try
        {
            File file = new File(fileName);
            // The old file is deleted and recreated rather than overwritten; if deletion fails,
            // for example because the file does not exist, nothing is written and false is
            // returned.
            if(!file.delete())
            {
                String sMessage = "Can not write data to file:";
                sMessage += fileName;
                throw new FileNotFoundException(sMessage);
            }
            file = null;
            // Each line is written followed by CR LF, trimmed as loaded, and the blank lines
            // dropped at load are not written back.
            sReturn = "\r\n";
            configFile = new RandomAccessFile(fileName, "rw");
            String sTemp1 = "";
            
            for(int j = 0 ; j < vctFileContent.size() ; j++)
            {
                sTemp1 = (String)vctFileContent.elementAt(j);
                
                // getBytes() without a charset encodes with the platform default, while initialize
                // decodes UTF-8.
                configFile.write(sTemp1.getBytes());
                configFile.write(sReturn.getBytes());
            }
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Build New Documnet fail!");
            return false;
        }
        finally
        {
            if(null != configFile)
            {
                try
                {
                    configFile.close();
                }
                catch(Exception e)
                {
                    TELogFactory.getNormalLogger().error("close buffer error");
                }
            }
        }
        
        return true;
    }
}
