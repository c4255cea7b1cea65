/*
 * Static helpers for test data files: copying, deleting and creating files, reading a whole file
 * into a byte array, URL-decoding file names, and deriving a time-based name and a test type from
 * fixed header bytes. Failures are logged and reported through return values (null, 2, a one-byte
 * array, or the unchanged name) rather than thrown.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.TimeZone;

/**
* 提供操作测试数据文件的相关方法。<br/>
*
*/
public final class TEASNFileUtil {
	
	    /**
     * 拷贝源文件到目标文件。<br/>
     * @param srcPath 源路径
     * @param srcFileName 源文件名
     * @param snkPath 目标路径
     * @param snkFileName 目标文件名
     * @return File 文件
     */
    static File copyFile(String srcPath, String srcFileName, String snkPath, String snkFileName)
    {
        File srcFile = new File(srcPath, srcFileName);
        if (!srcFile.exists()) {
            TELogFactory.getNormalLogger().error("copyFile() fail!,srcFile not exists.");
            return null;
        }
        File newFile = new File(snkPath, snkFileName); 
        // When the source and target are the same path, the source is returned without being
        // rewritten.
        if(srcFile.equals(newFile))
        {
            return srcFile;
        }
        BufferedInputStream buf = null;
        BufferedOutputStream wbuf = null;

        try{
        	buf = new BufferedInputStream(new FileInputStream(srcFile));
            if (newFile.exists()) {
                newFile.delete();
            }
   
            newFile.createNewFile();
            wbuf = new BufferedOutputStream(new FileOutputStream(newFile));
        
            // The whole content goes through one buffer sized by available() and one read, and
            // exactly that many bytes are written.
            int availableSize = buf.available();
            byte[] fileContent = new byte[availableSize];
            if (buf.read(fileContent) != (-1)) {
                wbuf.write(fileContent, 0, availableSize);
            }
                        
            wbuf.flush();

        }catch(IOException e) {
            TELogFactory.getNormalLogger().error("copy File() fail!", e);
            return null;
        }finally{
            try {
                if(null != buf) {
                buf.close();
                }
                if(null != wbuf) {
                wbuf.close();
                }      
            }catch(IOException e){
                TELogFactory.getNormalLogger().error("copy File() fail!", e);
            }
        }
 
        return newFile;
    }
    
    /**
     * Delete a specified file.
     * @param path The path of file.
     * @param fileName The name of file to be deleted
     * @return Always true.
     */
    public static boolean deleteFile(String path, String fileName)
    {
        File file = new File(path, fileName);
        // Delegates to deleteFile(File), so the result is true whatever happens.
        return deleteFile(file);
    }
    
    /**
     * 对文件名进行解码转换。<br/>
     * @param fileName 文件名称
     * @return 转换后的文件名，转换失败时返回原文件名
     */
    
    public static String convertFileName(String fileName)
    {
    	String retFileName = "";
    	try {
			// Decodes URL escapes, so "a%20b" and "a+b" both become "a b". A malformed escape
			// throws IllegalArgumentException, which is not caught here.
			retFileName = URLDecoder.decode(fileName, "UTF-8");
    	} catch (UnsupportedEncodingException e) {  
			TELogFactory.getNormalLogger().error("convert FileName() fail!", e);
			return fileName;
        }
        return retFileName;
    }
    
    /**
     * Delete a specified file.
     * @param file The file to be deleted.
     * 
     * @return Always true.
     */
    public static boolean deleteFile(File file)
    {
    	boolean ret = true;
    	// A failed delete is only logged; ret stays true.
    	if(file.delete() == false)
    	{
    		TELogFactory.getNormalLogger().error("delete file fail!");
    	}
        return ret;
    } 
    
    /**
     * 创建文件并写入内容。<br/>
     * @return 0 成功，2 失败
     */
	public static int creatFile(String path, String fileName ,byte[] fileData)
    {
        File newFile = new File(path, fileName);
        BufferedOutputStream wbuf = null;
        try{
            // Missing parent directories are created, and the method returns 2 if that fails.
            if((!newFile.getParentFile().exists())
            		&&(!newFile.getParentFile().mkdirs())) {
                    return 2;
            }

            // An existing file is replaced, not appended to.
            if (newFile.exists()) {
                newFile.delete();
            }
            newFile.createNewFile();
            wbuf = new BufferedOutputStream(new FileOutputStream(newFile));
        
            wbuf.write(fileData, 0, fileData.length);
                        
            wbuf.flush();

        }catch(IOException e) {
            TELogFactory.getNormalLogger().error("creat File() fail!", e);
            return 2;
        }finally{
            try {
                if(null != wbuf) {
                wbuf.close();
                }       
            }catch(IOException e){
                TELogFactory.getNormalLogger().error("creat File() fail!", e);
                // A failure to close also gives 2, even after the data was written and flushed.
                return 2;
            }
        }   
     return 0;
    } 
    
    
    /**
     * 读取文件内容。<br/>
     * @param filePath 文件路径
     * @param fileName 文件名
     * @return 文件内容
     */
    public static byte[] readFile(String filePath, String fileName)
    {
        byte[] fileContent;
        File srcFile = new File(filePath, fileName);
        if (!srcFile.exists()) {
            TELogFactory.getNormalLogger().error("File() fail!,File not exists.");
        	// A missing file returns this one-byte array rather than null; null comes only from an
        	// IOException while reading.
        	byte[] tmpfileContent = {0x75};
        	return tmpfileContent;
        }
        BufferedInputStream buf = null;
        try{
        	buf = new BufferedInputStream(new FileInputStream(srcFile));
        
            int availableSize = buf.available();
            fileContent = new byte[availableSize];
            if (buf.read(fileContent) == (-1)) {
                TELogFactory.getNormalLogger().error("TEASNTestDataViewMgrFrame.doImportRecords() no content read.");
                buf.close();
                
            }
        }catch(IOException e) {
            TELogFactory.getNormalLogger().error("copy File() fail!", e);
        	return null;
        }finally{
            try {
                if(null != buf) {
                buf.close();
                }       
            }catch(IOException e){
                TELogFactory.getNormalLogger().error("copy File() fail!", e);
            }
        } 
        return fileContent;
    }
    
    public static String creatNewNMFileName(byte[] fileData, int neID)
    {
    	// Header bytes 10 to 15 hold, in order, a year offset, a 1-based month, the day, hour,
    	// minute and second. Java bytes are signed, so a stored value above 127 is read as
    	// negative.
    	final byte  year = fileData[10];
    	final byte  month = fileData[11];
    	final byte  day = fileData[12];
    	final byte  hour = fileData[13];
    	final byte  minute = fileData[14];
    	final byte  second = fileData[15];

    	final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
    	// The year byte is an offset from 1990, and the month is reduced by one because Calendar
    	// months start at 0. set() does not touch MILLISECOND, which keeps its value from the
    	// current time.
    	cal.set(year+1990, month-1, day, hour, minute, second);

    	final int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neID).getTimeZone();
    	final long neTimeSecond = cal.getTimeInMillis();
    	// The zone offset is treated as minutes: an offset of 480 adds 480*60*1000 = 28,800,000 ms
    	// to the time before it is formatted.
    	cal.setTimeInMillis(neTimeSecond + timeZone*60*1000);
    	return TEASNTestDataUtil.getDateStrFromCal(cal);
    }
    
    public static int getFileTestType(byte[] fileData)
    {
        int importFileTestType = 0;
        // A value of 0x02 in byte 20 gives test type 5; any other value gives 0.
        if (0x02 == fileData[20])
        {
            importFileTestType = 5;
        }
        return importFileTestType;
    }
    
}
