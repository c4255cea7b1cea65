package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.handler.IncrementImporter;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanImportConf;
import com.huawei.baize.resource.excel.model.conf.BeanImportConf;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;

/**
 * 单一对象导入单一CSV
 * 本导入支持大数据量的增量导入
 *
 */
@SuppressWarnings("unused")
public final class BeanImportSingleCsv {
	/**
	 * Import is bound to exactly one conf, so every row is read with the same sheet definition.
	 */
	private final ImportService importService;

	private BeanImportSingleCsv(BeanImportConf conf) {
		this.importService = new ImportService(conf);
	}

	private BeanImportSingleCsv(AnnoBeanImportConf conf) {
		this.importService = new ImportService(conf);
	}


	/** 构建对象
	 * @param conf xml到BeanImportConf对象的对应转换文件
	 */
	public static BeanImportSingleCsv ofConf(BeanImportConf conf) {
		return new BeanImportSingleCsv(conf);
	}

	/** 构建对象
	 * @param conf xml到AnnoBeanImportConf对象的对应转换文件
	 */
	public static BeanImportSingleCsv ofAnnoConf(AnnoBeanImportConf conf) {
		return new BeanImportSingleCsv(conf);
	}

	/** 根据BeanImportConf的配置进行导入(默认UTF-8编码)
	 * @param csvFile CSV的Path路径
	 * @return 返回导入后的集合
	 */
	public Collection<Object> importBeans(Path csvFile) throws IOException {
		// Reads the whole file into memory in batches of 1000 rows; for large files use
		// importIncrement instead.
		return importService.importCsvOnce(csvFile, FileCharset.UTF_8);
	}

	/** 根据BeanImportConf的配置进行导入(指定编码)
	 * @param csvFile CSV的Path路径
	 * @return 返回导入后的集合
	 */
	public Collection<Object> importBeans(Path csvFile, FileCharset charset) throws IOException {
		// The file must be a CSV type and must already exist, otherwise an argument error or
		// FileNotFoundException is thrown.
		return importService.importCsvOnce(csvFile, charset);
	}

	/** 增量导入CSV(即可以多次调用获取)
	 * @param csvFile CSV的Path路径(默认UTF-8编码)
	 * @return 返回增量处理的接口
	 * @throws IOException 如果csv文件不能打开，或者不存在
	 */
	public IncrementImporter importIncrement(Path csvFile) throws IOException {
		// Defaults to UTF-8; the caller must close the returned importer to release the file.
		return importIncrement(csvFile, FileCharset.UTF_8);
	}

	/** 增量导入CSV(即可以多次调用获取)
	 * @param csvFile CSV的Path路径
	 * @return 返回增量处理的接口
	 * @throws IOException 如果csv文件不能打开
	 */
	public IncrementImporter importIncrement(Path csvFile, FileCharset charset) throws IOException {
		// The file is opened here, so a missing or non-CSV path fails before any row is read.
		return importService.importCsvIncrement(csvFile, charset);
	}
}
