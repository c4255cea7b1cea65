/*
 * Wraps a single MapExportConf, given directly or read from XML by JAXB, in an ExportService, and
 * writes collections of maps to one sheet of a new Excel file.
 */
package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.model.conf.MapExportConf;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;

import javax.xml.bind.JAXB;

/**
 * 单一对象导出单个Excel
 * 本方式将会导入全部导入内容写入1个sheet
 *
 */
@SuppressWarnings("unused")
public final class MapExportSingleSheetExcel {
	/**
	 * Built from exactly one config, which satisfies the one-definition check in exportExcelOnce.
	 */
	private final ExportService exportService;

	private MapExportSingleSheetExcel(MapExportConf conf) {
		this.exportService = new ExportService(conf);
	}

	/** 构建对象
	 * @param conf xml到MapExportConf对象的对应转换文件
	 */
	public static MapExportSingleSheetExcel ofConf(MapExportConf conf) {
		return new MapExportSingleSheetExcel(conf);
	}

	/** 构建对象
	 * @param xml xml对应转换文件
	 * 对应于MapExportConf转换后的JAXB
	 */
	public static MapExportSingleSheetExcel ofXml(Path xml) {
		MapExportConf exportConf = JAXB.unmarshal(xml.toFile(), MapExportConf.class);
		return new MapExportSingleSheetExcel(exportConf);
	}

	/**
	 * Uses "Sheet1" as the sheet name; the file must not exist yet and must pass the Excel type
	 * check.
	 */
	public Path exportMaps(Collection<Map<?, ?>> maps, Path excelFile) throws IOException {
		return exportService.exportExcelOnce(maps, excelFile, "Sheet1");
	}

	public Path exportMaps(Collection<Map<?, ?>> maps, Path excelFile, String sheetName) throws IOException {
		return exportService.exportExcelOnce(maps, excelFile, sheetName);
	}
}
