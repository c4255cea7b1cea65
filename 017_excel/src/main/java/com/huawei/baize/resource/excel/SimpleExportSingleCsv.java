package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.handler.SimpleIncrementExporter;

import java.io.IOException;
import java.nio.file.Path;

/**
 * 单一对象导出单个CSV
 * 本导出支持大数据量的增量导出
 *
 */
@SuppressWarnings("unused")
public final class SimpleExportSingleCsv {
	/**
	 * Built without definitions, so only the simple incremental CSV export works; the configured
	 * exports are not reachable from here.
	 */
	private final ExportService exportService;

	private SimpleExportSingleCsv() {
		this.exportService = new ExportService();
	}

	/** 构建对象
	 */
	public static SimpleExportSingleCsv of() {
		return new SimpleExportSingleCsv();
	}

	/** 增量导出CSV
	 * @param csvFile 导出文件的Path路径(默认UTF-8编码)
	 * @return 返回增量处理的接口
	 * @throws IOException
	 */
	public SimpleIncrementExporter exportIncrement(Path csvFile) throws IOException {
		// Defaults to UTF-8; the target must be a new CSV path, and the caller closes the
		// exporter.
		return exportIncrement(csvFile, FileCharset.UTF_8);
	}

	/** 增量导出CSV
	 * @param csvFile 导出文件的Path路径
	 * @param charset      需要导出的文件编码
	 * @return 返回增量处理的接口
	 * @throws IOException
	 */
	public SimpleIncrementExporter exportIncrement(Path csvFile, FileCharset charset) throws IOException {
		return exportService.exportSimpleCsvIncrement(csvFile, charset);
	}
}
