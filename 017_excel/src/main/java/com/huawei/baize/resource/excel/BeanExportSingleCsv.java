package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.handler.IncrementExporter;
import com.huawei.baize.resource.excel.model.conf.AnnoBeanExportConf;
import com.huawei.baize.resource.excel.model.conf.BeanExportConf;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;

import javax.xml.bind.JAXB;

/**
 * 单一对象导出单个CSV
 * 本导出支持大数据量的增量导出
 *
 */
@SuppressWarnings("unused")
public final class BeanExportSingleCsv {
	/**
	 * The export service holds one sheet definition per conf given, and every export method below
	 * delegates to it.
	 */
	private final ExportService exportService;

	private BeanExportSingleCsv(BeanExportConf...confList) {
		this.exportService = new ExportService(confList);
	}

	private BeanExportSingleCsv(AnnoBeanExportConf... confList) {
		this.exportService = new ExportService(confList);
	}

	/** 构建对象
	 * @param confList xml到BeanExportConf对象的对应转换文件(支持多个Conf对应同一个CSV)
	 */
	public static BeanExportSingleCsv ofConf(BeanExportConf...confList) {
		// Several confs may be passed here, but the one-shot exportBeans requires exactly one;
		// more than one is only usable through exportIncrement.
		return new BeanExportSingleCsv(confList);
	}

	/** 构建对象
	 * @param confList xml到AnnoBeanExportConf对象的对应转换文件(支持多个Conf对应同一个CSV)
	 */
	public static BeanExportSingleCsv ofAnnoConf(AnnoBeanExportConf... confList) {
		return new BeanExportSingleCsv(confList);
	}

	/** 构建对象
	 * @param xmls xml对应转换文件(支持多个Conf对应同一个CSV)
	 * 对应于BeanExportConf转换后的JAXB
	 */
	public static BeanExportSingleCsv ofXml(Path... xmls) {
		// Each XML file is unmarshalled by JAXB into its own conf, in the order given, so the
		// sheet definitions keep that order.
		BeanExportConf[] exportConfs = Arrays.stream(xmls).map(xml -> JAXB.unmarshal(xml.toFile(), BeanExportConf.class))
				.toArray(BeanExportConf[]::new);
		return new BeanExportSingleCsv(exportConfs);
	}

	/** 构建对象
	 * @param xmls xml对应转换文件(支持多个Conf对应同一个CSV)
	 * 对应于AnnoBeanExportConf转换后的JAXB
	 */
	public static BeanExportSingleCsv ofAnnoXml(Path... xmls) {
		AnnoBeanExportConf[] exportConfs = Arrays.stream(xmls)
				.map(xml -> JAXB.unmarshal(xml.toFile(), AnnoBeanExportConf.class))
				.toArray(AnnoBeanExportConf[]::new);
		return new BeanExportSingleCsv(exportConfs);
	}

	/** 从xml中配置的BeanExportConf来执行导出
	 * @param beans        需要导出的bean对象(可以是不同的class，只要和conf内描述吻合即可)
	 * @param csvFile 导出文件的Path路径(默认UTF-8编码)
	 * @return 返回导出的Path对象(对应于参数中的Path对象)
	 * @throws IOException
	 */
	public Path exportBeans(Collection<?> beans, Path csvFile) throws IOException {
		// Defaults to UTF-8; the file must not already exist and must have a parent directory, or
		// an IOException is thrown.
		return exportBeans(beans, csvFile, FileCharset.UTF_8);
	}

	/** 从xml中配置的BeanExportConf来执行导出
	 * @param beans        需要导出的bean对象(可以是不同的class，只要和conf内描述吻合即可)
	 * @param csvFile 导出文件的Path路径
	 * @param charset      需要导出的文件编码
	 * @return 返回导出的Path对象(对应于参数中的Path对象)
	 * @throws IOException
	 */
	public Path exportBeans(Collection<?> beans, Path csvFile, FileCharset charset) throws IOException {
		// Fails with an argument error unless the path is a CSV type and exactly one conf was
		// bound.
		exportService.exportBeans2CsvOnce(beans, csvFile, charset);
		return csvFile;
	}

	/** 增量导出CSV(即可以多次调用写入)
	 * @param csvFile 导出文件的Path路径(默认UTF-8编码)
	 * @return 返回增量处理的接口
	 * @throws IOException 如果csv文件不能创建/打开，或者已经存在
	 */
	public IncrementExporter exportIncrement(Path csvFile) throws IOException {
		// Defaults to UTF-8; the caller owns the returned exporter and must close it to finish the
		// file.
		return exportIncrement(csvFile, FileCharset.UTF_8);
	}

	/** 增量导出CSV(即可以多次调用写入)
	 * @param csvFile 导出文件的Path路径
	 * @param charset      需要导出的文件编码
	 * @return 返回增量处理的接口
	 * @throws IOException 如果csv文件不能创建/打开，或者已经存在
	 */
	public IncrementExporter exportIncrement(Path csvFile, FileCharset charset) throws IOException {
		// Unlike the one-shot export, this accepts any number of bound confs, which all write into
		// the same CSV.
		return exportService.exportCsvIncrement(csvFile, charset);
	}
}
