/*
 * Builds a one-sheet Excel exporter for beans from either a config object or an XML file read by
 * JAXB, and hands every export to one ExportService built from that single config. Because each
 * factory passes exactly one config, the service always holds one sheet definition, which its
 * one-shot Excel export requires.
 */
package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.BeanExportConf;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;

import javax.xml.bind.JAXB;

/**
 * 单一对象导出单个Excel Sheet
 * 本方式将会导入全部导入内容写入1个sheet
 *
 */
@SuppressWarnings("unused")
public final class BeanExportSingleSheetExcel {
	/**
	 * Holds the sheet definition built at construction; it never changes, so one instance can
	 * export to several different new files.
	 */
	private final ExportService exportService;

	private BeanExportSingleSheetExcel(BeanExportConf...confList) {
		this.exportService = new ExportService(confList);
	}

	private BeanExportSingleSheetExcel(AnnoBeanExportConf... confList) {
		this.exportService = new ExportService(confList);
	}

	/** 构建对象
	 * @param conf xml到BeanExportConf对象的对应转换文件
	 */
	public static BeanExportSingleSheetExcel ofConf(BeanExportConf conf) {
		return new BeanExportSingleSheetExcel(conf);
	}

	/** 构建对象
	 * @param conf xml到AnnoBeanExportConf对象的对应转换文件
	 */
	public static BeanExportSingleSheetExcel ofAnnoConf(AnnoBeanExportConf conf) {
		return new BeanExportSingleSheetExcel(conf);
	}

	/** 构建对象
	 * @param xml xml对应转换文件
	 * 对应于BeanExportConf转换后的JAXB
	 */
	public static BeanExportSingleSheetExcel ofXml(Path xml) {
		// JAXB.unmarshal reads the whole file into a BeanExportConf; a malformed file fails here
		// with a JAXB exception, before any export service exists.
		BeanExportConf exportConf = JAXB.unmarshal(xml.toFile(), BeanExportConf.class);
		return new BeanExportSingleSheetExcel(exportConf);
	}

	/** 构建对象
	 * @param xml xml对应转换文件
	 * 对应于AnnoBeanExportConf转换后的JAXB
	 */
	public static BeanExportSingleSheetExcel ofAnnoXml(Path xml) {
		AnnoBeanExportConf exportConf = JAXB.unmarshal(xml.toFile(), AnnoBeanExportConf.class);
		return new BeanExportSingleSheetExcel(exportConf);
	}

	/**
	 * Defaults the sheet name to "Sheet1"; the path must pass the Excel type check and must not
	 * exist yet, since ExportService refuses to write over an existing file.
	 */
	public Path exportBeans(Collection<?> beans, Path excelFile) throws IOException {
		return exportService.exportExcelOnce(beans, excelFile, "Sheet1");
	}

	public Path exportBeans(Collection<?> beans, Path excelFile, String sheetName) throws IOException {
		return exportService.exportExcelOnce(beans, excelFile, sheetName);
	}
}
