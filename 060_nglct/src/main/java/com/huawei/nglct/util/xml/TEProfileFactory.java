package com.huawei.nglct.util.xml;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;

/**
 * 一种类似于Windows Ini类型的配置文件类的帮助类, 提供
 * 一些静态函数, 用于处理使用该TEFileDescObject类
 *
 */
public class TEProfileFactory
{
    /**
     * 存放打开的各个文件缓冲区, key为的文件名的绝对路径
     */
    private static TETimeBuffer<String, TEFileDescObject> fileTable = new TETimeBuffer<String, 
    TEFileDescObject>(200);
    
    /*
     * 私有默认构造函数
     */
    private TEProfileFactory()
    {}
    
    /**
     * 工厂方法，根据给定的参数，在内存中申请一个TEFileDescObject对象。
     * 为了优化系统做了以下工作：为了防止重复申请内存，如果系统中已经存在这个文件描述的TEFileDescObject对
     * 象，则将已经存在的对象返回给用户。注意，文件路径采用的是相对路径，
     * 绝对路径需要配合TEResourceManager类才可以使用
     * 
     * @param fileName    文件路径(包括文件名)，不能为null,如果为相对路径则会自动
     * 根据合适的资源目录进行转换
     * @return TEFileDescObject对象
     */
    public static TEFileDescObject getFileDescObject(String fileName) 
    {
        // The cache key is the resource path plus separator plus the given name.
        // removeFileDescObject builds the same key, so both must receive the same relative name.
        fileName = TEResourceManager.getPath() + File.separator + fileName;
        TEFileDescObject fileObject = null;
        
        // The load runs outside this lock. Concurrent callers for the same file can each build an
        // object, and the later put replaces the earlier one in the cache.
        synchronized(fileTable)
        {
            //查算该文件的FileObject对象是否已经被打开
            if (fileTable.containsKey(fileName))
            {
                try
                {
                    fileObject = (TEFileDescObject)fileTable.get(fileName);
                }
                catch(Exception ex)
                {
                    //出错
                    TELogFactory.getNormalLogger().error("iniFileObjectMap get fail!", ex);
                }
                // A null entry falls through to a fresh load.
                if(null != fileObject) return fileObject;
            }
        }
        
        //没有找到，新建一个TEFileDescObject对象
        try
        {
            fileObject = new TEFileDescObject();   
            // A failed load is not cached, so the next call tries again.
            if(!fileObject.initialize(fileName)) return null;
            
            //把新加入的文件ConfigFileObject对象加入映象表中
            synchronized(fileTable)
            {
                fileTable.put(fileName, fileObject);
            }

            return fileObject;
        }
        catch(Exception ex)
        {
            TELogFactory.getNormalLogger().error("Parse ini file fail!", ex);
            return null;
        }
    }
    
    /**
     * 工厂方法，根据给定的参数，在内存中申请一个TEFileDescObject对象。
     * 与getFileDescObject相同, 已经存在的对象将直接返回
     * 
     * @param fileName    文件路径(包括文件名)，不能为null,如果为相对路径则会自动
     * 根据合适的资源目录进行转换
     * @return TEFileDescObject对象
     */
    public static synchronized TEFileDescObject getFileDescObjectEx(String fileName) 
    {        
        // This adds only the class-level lock around getFileDescObject.
        return getFileDescObject(fileName);
    }
    
    /**
     * 工厂方法, 用于从内部维持的TEFileDescObject列表中删除一个指定的TEFileDescObject
     * 
     * @param fileName 文件的路径(包括文件名称)
     */
    public static synchronized void removeFileDescObject(String fileName) 
    {
        // This only drops the cached object and leaves the file untouched. The next get reloads it
        // from disk.
        fileTable.remove(TEResourceManager.getPath() + File.separator + fileName);
    }
        
    
    /**
     * 根据文件名、区域对象名以及描述关键字从配置文件中获取string值.
     * @param fileName      文件路径(包括文件名称)，不能为null,如果为相对路径则会自动
     * 根据合适的资源目录进行转换
     * @param areaDescName  区域名, 不能为null
     * @param descName      描述对象名, 不能为null
     * @param propertyName  属性名称, 不能为null
     * @return 返回string值
     */
    public static String getStringProperty(String fileName, String areaDescName, 
                                                String descName, String propertyName)
    {
        TEFileDescObject file = getFileDescObject(fileName);
        if(file == null)
        {
            return null;
        }
        
        return getProperty(file, areaDescName, descName, propertyName);
    }
    
    
    /**
     * 根据文件名、区域对象名以及描述关键字向配置文件中写string值.
     * @param fileName      文件路径(包括文件名称)，如果为相对路径则会自动
     * 根据合适的资源目录进行转换
     * @param areaDescName  区域名
     * @param descName      描述对象名
     * @param propertyName  属性名称
     * @param propertyValue 需要写入的string值
     * @return 返回写入结果, 为TEFileDescObject中定义的常量
     */
    public static int writeBackStringProperty(String fileName, String areaDescName, 
                                                String descName, String propertyName,  
                                                String propertyValue)
    {
        TEFileDescObject file = getFileDescObject(fileName);
        if(file == null)
        {
            // A file that cannot be loaded is reported as OBJECT_NOT_EXIST.
            return TEFileDescObject.OBJECT_NOT_EXIST;
        }
        
        return writeProperty(file, areaDescName, descName, propertyName, propertyValue);
    }
    
    /**
     * 从文件描述对象中获取指定描述名的指定属性的值
     * @param file   文件描述对象,  不能为null
     * @param areaDescName    区域对象名, 不能为null
     * @param descName        描述对象名, 不能为null
     * @param propertyName    属性名, 不能为null
     * @return                属性值, 返回string值
     */
    private static String getProperty(TEFileDescObject file, String areaDescName, 
            String descName, String propertyName)
    {
        // The area object is an in-memory copy. Changes to it reach the file only through
        // writeDescObject.
        TEAreaDescObject areaObject = file.getAreaDescObject(areaDescName);
        if(null == areaObject)
        {
            return null;
        }
        
        return areaObject.getStringPropertyvalue(descName, propertyName);
    }
    
    /**
     * 向文件描述对象中写入一个描述对象属性的值
     * @param file    文件描述对象,  不能为null
     * @param areaDescName    区域对象名, 不能为null
     * @param descName        描述对象名, 不能为null
     * @param propertyName    属性名, 不能为null
     * @param propertyValue   属性值, 不能为null
     * @return 返回写入结果, 为TEFileDescObject中定义的常量
     */
    private static int writeProperty(TEFileDescObject file, String areaDescName, String descName, 
                                     String propertyName,  String propertyValue)
    {      
         TEAreaDescObject areaObject = file.getAreaDescObject(areaDescName);
         if(null == areaObject)
         {
             return TEFileDescObject.OBJECT_NOT_EXIST;
         }
         
         // The description object must already exist in the area, so this path never creates one.
         TEDescObject descObject = areaObject.getDescObject(descName);
         if(descObject == null)
         {
             return TEFileDescObject.OBJECT_NOT_EXIST;
         }
         
         descObject.setPropertyValue(propertyName, propertyValue);
         // bReplace is true, so the existing entry with the same key is replaced in place and its
         // continuation lines are removed.
         return file.writeDescObject(descObject, true);
    }
}
