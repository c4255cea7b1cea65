/*
 * Reads CSV input back into objects using one SheetDefinition built from a bean, annotated-bean or
 * map config. Path-based methods check the file type and that the file exists before opening it;
 * Reader-based methods skip those checks. The one-shot imports drain an incremental importer in
 * batches and collect every result into one list.
 */
package com.huawei.baize.resource.excel;

import static com.huawei.baize.base.common.Conditions.requireArgument;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.enums.FileType;
import com.huawei.baize.resource.excel.handler.CsvIncrementImporter;
import com.huawei.baize.resource.excel.handler.IncrementImporter;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanImportConf;
import com.huawei.baize.resource.excel.model.conf.BeanImportConf;
import com.huawei.baize.resource.excel.model.conf.MapExportConf;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.rw.ApacheCsvFileReader;
import com.huawei.baize.resource.excel.rw.ApacheCsvReaderReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 根据定义信息，实现Map/Bean的导入
 */
final class ImportService {
	/** 每次增量读取的行数 */
	public static final int INCREMENT_IMPORT_ONCE_NUM = 1000;
	/**
	 * The single definition shared by every import from this instance.
	 */
	private final SheetDefinition sheetDef;

	ImportService(BeanImportConf conf) {
		sheetDef = SheetDefinition.fromConfBean(conf);
	}

	ImportService(AnnoBeanImportConf conf) {
		sheetDef = SheetDefinition.fromAnnoBean(conf);
	}

	ImportService(MapExportConf conf) {
		sheetDef = SheetDefinition.fromConfMap(conf);
	}

	public Collection<?> importExcelOnce(Path importFile, String sheetName) throws IOException {
		requireArgument(FileType.isExcelType(importFile), "Must be CSV");
		checkFileValid(importFile);
		throw new UnsupportedOperationException("");
	}

	/**
	 * Loops until hasNextRow is false, asking for up to INCREMENT_IMPORT_ONCE_NUM rows each time;
	 * if each batch returns up to that limit, 2,500 rows come back as 1000, 1000 and 500.
	 * Try-with-resources releases the file even if a batch fails.
	 */
	public Collection<Object> importCsvOnce(Path importFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(importFile), "Must be CSV");
		checkFileValid(importFile);

		List<Object> beansList = new ArrayList<>();
		try (IncrementImporter incrementImporter = importCsvIncrement(importFile, charset)){
			while (incrementImporter.hasNextRow()){
				beansList.addAll(incrementImporter.importBeanRows(INCREMENT_IMPORT_ONCE_NUM));
			}
		}
		return beansList;
	}

	/**
	 * Same batching as the path version, but the caller's Reader is used as given, with no type or
	 * existence check.
	 */
	public Collection<Object> importCsvOnce(Reader reader) throws IOException {
		List<Object> beansList = new ArrayList<>();
		try (IncrementImporter incrementImporter = importCsvIncrement(reader)){
			while (incrementImporter.hasNextRow()){
				beansList.addAll(incrementImporter.importBeanRows(INCREMENT_IMPORT_ONCE_NUM));
			}
		}
		return beansList;
	}

	public IncrementImporter importCsvIncrement(Path importFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(importFile), "Must be CSV");
		checkFileValid(importFile);
		return new CsvIncrementImporter(ApacheCsvFileReader.of(sheetDef, importFile, charset));
	}

	public IncrementImporter importCsvIncrement(Reader reader) throws IOException {
		return new CsvIncrementImporter(ApacheCsvReaderReader.of(sheetDef, reader));
	}

	/**
	 * Unlike the export check, the file must already exist; a path without a parent still fails
	 * with FileNotFoundException.
	 */
	private void checkFileValid(Path exportFile) throws IOException {
		if (!Files.exists(exportFile)){
			throw new FileNotFoundException(exportFile.toString());
		}
		if (exportFile.getParent() == null){
			throw new FileNotFoundException("File not have parent, please check the file is valid");
		}
	}
}
