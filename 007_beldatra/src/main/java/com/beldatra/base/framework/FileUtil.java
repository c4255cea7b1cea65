/*
 * Guards and performs small file reads and writes. checkReadFile resolves a canonical path,
 * requires the file to exist, and requires its size in whole megabytes to be under a limit;
 * loadProperties reads only files that pass that check. readLines, saveToFile and addToFile each
 * open a reader or writer and release it in a finally block through the shared close helper, which
 * logs close errors instead of throwing them. Read failures are logged and return whatever was
 * gathered (an empty list or empty Properties), while write failures are rethrown as
 * IllegalStateException. createNewFile replaces any existing file and then sets owner read-write,
 * group read permissions through Framework.setFileRight.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * File Utility class
 * 
 */
public class FileUtil {
	/**
	 * Limit in megabytes used by both public checkReadFile overloads; the size must be strictly
	 * below it.
	 */
	public static final long READ_FILE_MAX_SIZE = 10L;
	private static DSLogger log = DSLogger.getLog(FileUtil.class);


	/**
	 * 检查文件是否大于指定大小
	 */
	private static boolean checkReadFileSize(File file, long size, String fileName)
	{
		// 字节转换成兆
		long length = file.length() / 1024 / 1024;
		// Integer division truncates before the comparison. For example, 10,485,759 bytes gives 9
		// and passes, while exactly 10,485,760 bytes gives 10 and fails, so only files under 10
		// MiB pass the default limit.
		boolean result = length < size;
		if (result == false)
		{
			String logInfo = String.format(Locale.ENGLISH,
					"checkReadFileSize:%s size(%sM) bigger than %sM."
							, fileName, length, size);
			log.info(logInfo);
		}
		return result;
	}

	/**
	 * 读取文件时，检查文件是否存在或是否超过大小。默认上限10M
	 */
	public static boolean checkReadFile(String fileName)
	{
		if (fileName != null)
		{
			return checkReadFile(new File(fileName), READ_FILE_MAX_SIZE);
		} else
		{
			return false;
		}
	}

	/**
	 * 读取文件时，检查文件是否存在或是否超过大小。默认上限10M
	 */
	public static boolean checkReadFile(File file)
	{
		if (file != null)
		{
			return checkReadFile(file, READ_FILE_MAX_SIZE);
		} else
		{
			return false;
		}
	}

	/**
	 * 读取文件时，检查文件是否存在或是否超过大小
	 */
	private static boolean checkReadFile(File file, long size)
	{
		String fileName;
		try
		{
			// The canonical path is used only in log messages, but an IOException here fails the
			// whole check.
			fileName = file.getCanonicalPath();
		} catch (IOException e)
		{
			log.info("getCanonicalPath error.", e);
			return false;
		}

		// 检查文件是否存在
		if (!file.exists())
		{
			// The guard skips building the message when info logging is off.
			if (log.isInfoEnabled())
			{
				String logInfo = String.format(Locale.ENGLISH,
						"checkReadFile:%s is not existed.", fileName);
				log.info(logInfo);
			}
			return false;
		}

		// 读取文件时，上限10M
		if (!checkReadFileSize(file, size, fileName))
		{
			return false;
		}
		return true;
	}

	/**
	 * Reads a file returning it as a list of trimmed lines.
	 * 
	 */
	public static List<String> readLines(String fileName)
	{
		// A null name returns this empty list. An IOException part way through is only logged, and
		// the lines read before it are still returned.
		List<String> lines = new Vector<String>();
		if (fileName == null)
		{
			return lines;
		}

		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(new FileReader(fileName));
			for (String line = null; (line = reader.readLine()) != null;)
			{
				// readLine has already removed the line terminator, and trim also drops leading
				// and trailing whitespace.
				lines.add(line.trim());
			}
		} catch (IOException e)
		{
			log.warn(e);
		} finally
		{
			close(reader);
		}
		return lines;
	}

	private static void close(Closeable clable) {
		if (clable != null) {
			try
			{
				clable.close();
			} catch (IOException e)
			{
				log.warn(e);
			}
			clable = null;
		}
	}

	/**
	 * read properties file into Properties object
	 * 
	 */
	public static Properties loadProperties(String fileName)
	{
		Properties properties = new Properties();
		// A null name skips loading and returns empty Properties.
		if (fileName != null)
		{
			File loadFile = new File(fileName);
			properties = loadProperties(loadFile);
		}
		return properties;
	}
	/**
	 * read properties file into Properties object
	 * 
	 */
	public static Properties loadProperties(File loadFile)
	{
		File file = loadFile;
		Properties properties = new Properties();
		try
		{
			// If canonicalisation fails, the original File is kept; checkReadFile repeats the
			// canonical-path lookup and returns false if it fails again.
			file = file.getCanonicalFile();
		} catch (IOException e)
		{
			log.info("fileName is not exist: throws IOException");
		}
		// A missing, oversized or unresolvable file returns empty Properties without throwing.
		if (checkReadFile(file))
		{
			FileInputStream inputStream = null;
			try
			{
				inputStream = new FileInputStream(file);
				// The InputStream overload of Properties.load reads the file as ISO 8859-1.
				properties.load(inputStream);
			} catch (IOException e)
			{
				log.warn(e);
			} finally
			{
				close(inputStream);
			}
		}
		return properties;
	}

	/**
	 * Overwrites the file; an IO error is logged and rethrown as an IllegalStateException, and
	 * the file may be left partial. Null content fails outside the catch.
	 */
	public static void saveToFile(File file, String content) {
		Writer out = null;
		try {
			out = new FileWriter(file);
			out.write(content);
			out.flush();
		} catch (IOException e) {
			log.warn("Save file failed for io error.");
			throw new IllegalStateException("Save file failed for io error.", e);
		}  finally {
			close(out);
		}

	}

	/**
	 * Opens the writer in append mode, so content goes after any existing data. Error handling
	 * matches saveToFile: the failure is logged, rethrown as IllegalStateException, and the writer
	 * is still closed in finally.
	 */
	public static void addToFile(File file, String content) {
		Writer out = null;
		try {
			out = new FileWriter(file , true);
			out.write(content);
			out.flush();
		} catch (IOException e) {
			log.warn("Add file failed for IO error.");
			throw new IllegalStateException("Add file failed for IO error.", e);
		}  finally {
			close(out);
		}
			
	}

	/**
	 * create file base on fileName
	 */
	public static File createNewFile(String fileName)throws IOException{
		File file=new File(fileName);
		// A failed delete is only logged. The file then still exists, so createNewFile returns
		// false and the IOException below is thrown.
		if(file.exists()){
			if(!file.delete())
				log.error("delete file failed.");
		}
		if(!file.createNewFile()){
			log.error("createNewFile failed.");
			throw new IOException("can't create new file, fileName: "+fileName);
		}
		// Permissions are applied only on POSIX file systems, and the IOException from setting
		// them propagates to the caller.
		Framework.setFileRight(file, Framework.RIGHTS_RW_R);
		
		return file;
	}

    public static void mkdirs(File directory) {
        boolean result = false;
        try
        {
            // File.mkdirs also returns false when the directory already exists, so that case logs
            // "Make dir error." too.
            result = directory.mkdirs();
        }
        catch (SecurityException e)
        {
            log.error("Exception throw while Making dir.");
        }
        if (!result)
        {
            log.error("Make dir error.");
        }
    }

}
