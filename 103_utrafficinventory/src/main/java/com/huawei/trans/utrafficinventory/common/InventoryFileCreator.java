/*
 * Writes a list of Records as a comma-separated file in HFS storage, under the fixed root
 * unitemgr/agentintegrate/data/Trans/ plus a relative path from the caller. The constructor only
 * checks its inputs and stores them; create() does all the work and runs at most once. create()
 * makes each parent folder in turn, writes a header from the column names, then one line per
 * Record with values in the same column order. getFileName returns the full HFS path only after a
 * successful write, otherwise "".
 */
package com.huawei.trans.utrafficinventory.common;

import com.huawei.nce.hfs.api.HFSFile;
import com.huawei.nce.hfs.api.HFSFileWriter;
import com.huawei.nce.hfs.client.HFSClient;
import com.huawei.trans.utrafficinventory.exception.InventoryException;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 写入文件类，支持写入不同类别的对象采集文件
 * 
 */
public final class InventoryFileCreator
{
	private static Logger logger = LoggerFactory.getLogger(InventoryFileCreator.class);

	private static String ossSeverPath = "unitemgr/";

	private static final String subPath = "agentintegrate" + '/' + "data" + '/' + "Trans";

	/**
	 * Evaluates to "unitemgr/agentintegrate/data/Trans/", the folder that the caller's path is
	 * relative to.
	 */
	private String dataRootPath = ossSeverPath + subPath + '/';

	private String localPath = null;

	private List<String> lstColNames = null;

	private List<Record> resourceList = null;

	/**
	 * Set only once every row is written, so "" tells the caller that create() failed or has not
	 * yet run.
	 */
	private String fullPathName = "";

	/**
	 * 标记是否已生成文件
	 */
	private boolean isDone = false;

	public String getFileName()
	{
		return fullPathName;
	}

	public InventoryFileCreator(String localPath, List<String> lstColNames, List<Record> resourceList) throws InventoryException
	{
		if ((null == localPath) || (null == lstColNames) || (null == resourceList))
		{
			throw new InventoryException("com.huawei.trans.utrafficinventory.common.InventoryFileCreator."
					+ "InventoryFileCreator(): params' pointer contains null");
		}

		this.localPath = localPath;
		this.lstColNames = lstColNames;
		this.resourceList = resourceList;
	}

	/**
	 * 生成文件
	 */
	public void create()
	{
		if (this.isDone)
		{
			return;
		}
		// The flag is set before validation, so a call that fails on a bad path is not retried by
		// a later call.
		this.isDone = true;

		int length = this.localPath.length();
		if (0 == length)
		{
			logger.error("localPath must not be empty");
			return;
		}
		char lastChar = this.localPath.charAt(length - 1);
		// A path ending in a separator names a folder, not a file, so nothing is written.
		if ((lastChar == '\\') || (lastChar == '/'))
		{
			logger.error("filenmae is illegal");
			return;
		}

		// Backslashes are turned into '/' so that the split below sees every folder level.
		// Example: "a\\b.csv" becomes "a/b.csv".
		this.localPath = localPath.replace('\\', '/');

		String fullPath = dataRootPath + localPath;
		String SubPath = subPath + '/' + localPath;

		//创建路径的文件夹
		{
			String[] folders = SubPath.split("/");
			String path = ossSeverPath;
			StringBuffer buffer = new StringBuffer();
			buffer.append(path);
			int len = folders.length;
			// The last segment is the file name, so it is skipped. For "a/b.csv" the loop creates
			// unitemgr/agentintegrate/, then .../data/, .../Trans/ and .../a/. A folder that fails
			// to be created is only logged, and the write below then fails.
			for (int i = 0; i < len - 1; ++i)
			{
				buffer.append(folders[i]);
				buffer.append('/');
				createFolder(buffer.toString());
			}
		}

		HFSFileWriter fw = null;
		try
		{
			fw = new HFSFileWriter(fullPath);
			logger.debug("start create file");
			//写标题
			String header = getHeader(this.lstColNames);
			fw.write(header + "\n");
			//写文件内容
			for (Record row : this.resourceList)
			{
				String rowStr = getRow(row, this.lstColNames);
				fw.write(rowStr + "\n");
				// Each row is flushed as soon as it is written, so a failure part-way leaves the
				// earlier rows in the file.
				fw.flush();
			}
			fullPathName = HFSClient.getInstance().getHFSRoot() + File.separator + fullPath;
			logger.debug("end create file");

		}
		catch(IOException e)
		{
			logger.error("file operation failed, fileName:", e);
		}
		finally
		{
			if (null != fw)
			{
				try
				{
					// Closed in finally so the writer is released even when a write throws.
					fw.close();
				}
				catch(IOException e)
				{
					logger.error("FileWriter close failed. file name:", e);
				}
			}
		}
	}

	/**
	 * 创建文件夹
	 * 
	 * @param folderPath
	 */
	private static void createFolder(String folderPath)
	{
		HFSFile myFilePath = new HFSFile(folderPath);
		if (!myFilePath.exists())
		{
			try
			{
				myFilePath.mkdir();
			}
			catch(Exception e)
			{
				logger.error("create folder fail.", e);
			}
		}
	}

	/**
	 * @通用类方法 将一个二维表的一行记录转换成一个csv格式文件的数据行
	 * @param row
	 * @return
	 */
	private String getRecordLine(String[] row)
	{
		// Fields are joined by commas. A null field leaves an empty slot, and a field with a
		// double quote is wrapped in quotes with each quote doubled: ab"c becomes "ab""c". A field
		// with a comma but no quote is just wrapped, so a,b becomes "a,b".
		if (null == row)
		{
			return "";
		}
		StringBuffer record = new StringBuffer();
		record.append("");
		boolean first = true;
		for (String str : row)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				record.append(',');
			}
			if (null == str)
			{
				continue;
			}
			if (str.contains("\""))
			{
				//需要做转义
				record.append('"');
				str = str.replace("\"", "\"\"");
				record.append(str);
				record.append('"');
			}
			else
			{
				//判断条件：如果字段中有逗号，则整体用双引号引下、不做转义。否则，直接填入不加双引号。
				if (str.contains(","))
				{
					str = "\"" + str + "\"";
				}
				record.append(str);
			}
		}
		return record.toString();
	}

	/**
	 * 生成标题行 标题为接口查询时传入的列名
	 * 
	 * @return
	 */
	private String getHeader(List<String> lstColNames)
	{
		if (null == lstColNames)
		{
			logger.error("lstColNames pointer is null");
			return "";
		}

		// Column names are written in list order, and getRow uses the same order, so each header
		// lines up with its values.
		String[] row = new String[lstColNames.size()];
		int i = 0;
		for (String col : lstColNames)
		{
			row[i++] = col;
		}

		return getRecordLine(row);
	}

	/**
	 * 根据列名列表和通用容器，生成文件记录
	 * 
	 * @param rowInfo
	 * @return
	 */
	private String getRow(Record rowInfo, List<String> lstColNames)
	{
		if (null == lstColNames)
		{
			logger.error("lstColNames pointer is null");
			return "";
		}
		if (null == rowInfo)
		{
			logger.error("rowInfo pointer is null");
			return "";
		}
		if (lstColNames.isEmpty())
		{
			logger.error("no col name");
			return "";
		}
		// A null column name, or a key missing from the Record, gives an empty field, so every
		// line has as many fields as there are columns.
		String[] row = new String[lstColNames.size()];
		int i = 0;
		for (String col : lstColNames)
		{
			if (col != null)
			{
				if (rowInfo.containsKey(col))
				{
					row[i] = rowInfo.get(col);
				}
				else
				{
					row[i] = "";
				}
			}
			else
			{
				row[i] = "";
			}
			i++;
		}

		return getRecordLine(row);
	}
}
