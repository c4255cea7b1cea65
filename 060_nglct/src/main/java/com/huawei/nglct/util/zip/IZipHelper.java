package com.huawei.nglct.util.zip;

/**
 * 压缩解压缩操作接口
 * 
 */
public interface IZipHelper {

	/**
	 * 压缩文件
	 * 
	 * @param filePath
	 *            待压缩文件路径
	 * @param zipFilePath
	 *            压缩后文件路径
	 * @return true表示成功；false表示失败
	 */
	public boolean compressFile(String filePath, String zipFilePath);

	/**
	 * 解压缩文件
	 * 
	 * @param zipFileName
	 *            压缩文件路径
	 * @param targetPath
	 *            解压缩目标路径
	 * @return true表示成功；false表示失败
	 */
	public boolean extractFile(String zipFileName, String targetPath);

}
