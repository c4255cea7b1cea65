/*
 * Turns sheet definitions, built from bean, annotated-bean or map configs, into Excel or CSV
 * output files. The constructors convert each config into a SheetDefinition and keep the list.
 * One-shot exports require that list to hold exactly one definition, while the incremental CSV
 * export passes all of them to the writer so several configs can feed one file. Every export first
 * checks the path type, then checkFileValid, so output only goes to a file that does not exist yet
 * and has a parent. One-shot CSV exports reuse the incremental exporter and close it when done.
 */
package com.huawei.baize.resource.excel;

import static com.huawei.baize.base.common.Conditions.requireArgument;

import com.huawei.baize.base.io.FileUtils;
import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.enums.FileType;
import com.huawei.baize.resource.excel.handler.CsvIncrementExporter;
import com.huawei.baize.resource.excel.handler.IncrementExporter;
import com.huawei.baize.resource.excel.handler.SimpleCsvIncrementExporter;
import com.huawei.baize.resource.excel.handler.SimpleIncrementExporter;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.BeanExportConf;
import com.huawei.baize.resource.excel.model.conf.MapExportConf;
import com.huawei.baize.resource.excel.model.definition.SheetDefinition;
import com.huawei.baize.resource.excel.rw.ApacheCsvWriter;
import com.huawei.baize.resource.excel.rw.PoiExcelWriter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * 根据定义信息，实现Map/Bean的导出
 */
final class ExportService {
	private static final String ONCE_EXPORT_NEED_BINDING_ONLY_ONE_EXPORT_CONF = "Once export need binding only one ExportConf";
	private static final String MUST_BE_CSV = "Must be CSV";
	/**
	 * One definition per config, in argument order; the no-argument constructor leaves it empty,
	 * which fails the size check of every one-shot export.
	 */
	private final List<SheetDefinition> sheetDefs;

	ExportService(BeanExportConf... confList) {
		sheetDefs = Arrays.stream(confList).map(SheetDefinition::fromConfBean)
				.collect(Collectors.toList());
	}

	ExportService(AnnoBeanExportConf... confList) {
		sheetDefs = Arrays.stream(confList).map(SheetDefinition::fromAnnoBean)
				.collect(Collectors.toList());
	}

	ExportService(MapExportConf... confList) {
		sheetDefs = Arrays.stream(confList).map(SheetDefinition::fromConfMap)
				.collect(Collectors.toList());
	}

	ExportService() {
		sheetDefs = Collections.emptyList();
	}

	/**
	 * Runs exportExcelOnce on the given executor; the checked IOException is wrapped in
	 * CompletionException because the supplier cannot throw it, so the returned future completes
	 * exceptionally instead.
	 */
	CompletableFuture<Path> exportExcelAsync(Collection<?> entries, Path exportFile, String sheetName,
	                                         ExecutorService executorService) {
		return CompletableFuture.supplyAsync(() -> {
			try {
				exportExcelOnce(entries, exportFile, sheetName);
				return exportFile;
			} catch (IOException e) {
				throw new CompletionException(e);
			}
		}, executorService);
	}

	public Path exportExcelOnce(Collection<?> entries, Path exportFile, String sheetName) throws IOException {
		requireArgument(FileType.isExcelType(exportFile), "Must be XLS or XLSX");
		requireArgument(sheetDefs.size() == 1, ONCE_EXPORT_NEED_BINDING_ONLY_ONE_EXPORT_CONF);

		// Runs before the file is created, so an existing file causes FileAlreadyExistsException
		// and is left untouched.
		checkFileValid(exportFile);
		final SheetDefinition sheetDef = sheetDefs.get(0);
		// The output stream is opened first and the workbook nested inside it, so the workbook is
		// written and closed before the stream closes; the workbook is made from the path.
		try (OutputStream out = Files.newOutputStream(FileUtils.createFile(exportFile))){
			try (Workbook wb = FileType.makeExcelWorkbook(exportFile)){
				final PoiExcelWriter poiExcelWriter = PoiExcelWriter.of(wb, sheetDef);
				poiExcelWriter.writeEntriesToSheet(sheetName, entries);
				wb.write(out);
			}
		}
		return exportFile;
	}

	public void exportBeans2CsvOnce(Collection<?> entries, Path exportFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(exportFile), MUST_BE_CSV);
		requireArgument(sheetDefs.size() == 1, ONCE_EXPORT_NEED_BINDING_ONLY_ONE_EXPORT_CONF);
		checkFileValid(exportFile);

		// Reuses the incremental exporter for a single batch, and try-with-resources closes it
		// even when writing fails; checkFileValid runs again inside exportCsvIncrement and still
		// passes because nothing has been created yet.
		try (IncrementExporter incrementExporter = exportCsvIncrement(exportFile, charset)){
			incrementExporter.exportBeanRows(entries, sheetDefs.get(0).getBeanClass());
		}
	}

	public void exportMaps2CsvOnce(Collection<Map<?, ?>> entries, Path exportFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(exportFile), MUST_BE_CSV);
		requireArgument(sheetDefs.size() == 1, ONCE_EXPORT_NEED_BINDING_ONLY_ONE_EXPORT_CONF);
		checkFileValid(exportFile);

		try (IncrementExporter incrementExporter = exportCsvIncrement(exportFile, charset)){
			// Map rows are matched by the definition's map id rather than by a bean class.
			incrementExporter.exportMapRows(entries, sheetDefs.get(0).getMapId());
		}
	}

	public IncrementExporter exportCsvIncrement(Path exportFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(exportFile), MUST_BE_CSV);
		checkFileValid(exportFile);
		// Unlike the one-shot paths there is no size check: all definitions go to the writer, so
		// one CSV can carry rows for several configs.
		return new CsvIncrementExporter(ApacheCsvWriter.of(exportFile, charset,
				sheetDefs.toArray(new SheetDefinition[0])));
	}

	public SimpleIncrementExporter exportSimpleCsvIncrement(Path exportFile, FileCharset charset) throws IOException {
		requireArgument(FileType.isCsvType(exportFile), MUST_BE_CSV);
		checkFileValid(exportFile);
		// No sheet definitions are passed; this writer is built from the path and charset alone.
		return new SimpleCsvIncrementExporter(ApacheCsvWriter.of(exportFile, charset));
	}

	/**
	 * Rejects an existing target with FileAlreadyExistsException, and a path with no parent, such
	 * as the bare relative name "out.csv", with FileNotFoundException.
	 */
	private void checkFileValid(Path exportFile) throws IOException {
		if (Files.exists(exportFile)){
			throw new FileAlreadyExistsException(exportFile.toString());
		}
		if (exportFile.getParent() == null){
			throw new FileNotFoundException("File not have parent, please check the file is valid");
		}
	}
}
