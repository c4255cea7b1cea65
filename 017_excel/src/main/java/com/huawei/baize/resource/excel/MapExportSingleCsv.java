package com.huawei.baize.resource.excel;

import com.huawei.baize.resource.excel.enums.FileCharset;
import com.huawei.baize.resource.excel.model.conf.MapExportConf;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;

import javax.xml.bind.JAXB;

/**
 * Map导出单个CSV
 *
 */
@SuppressWarnings("unused")
public final class MapExportSingleCsv {
	/**
	 * Built from exactly one conf, so the one-shot CSV export passes its one-conf check.
	 */
	private final ExportService exportService;

	private MapExportSingleCsv(MapExportConf conf) {
		this.exportService = new ExportService(conf);
	}

	/** 构建对象
	 * @param conf xml到MapExportConf对象的对应转换文件
	 */
	public static MapExportSingleCsv ofConf(MapExportConf conf) {
		return new MapExportSingleCsv(conf);
	}

	/** 构建对象
	 * @param xml xml对应转换文件
	 * 对应于MapExportConf转换后的JAXB
	 */
	public static MapExportSingleCsv ofXml(Path xml) {
		MapExportConf exportConf = JAXB.unmarshal(xml.toFile(), MapExportConf.class);
		return new MapExportSingleCsv(exportConf);
	}

	/** 从xml中配置的MapExportConf来执行导出
	 * @param maps 需要导出的map对象
	 * @param csvFile 导出文件的Path路径(默认UTF-8编码)
	 * @return 返回导出的Path对象(对应于参数中的Path对象)
	 * @throws IOException
	 */
	public Path exportMaps(Collection<Map<? extends Object, ? extends Object>> maps, Path csvFile) throws IOException {
		// The raw cast bridges Map<? extends Object, ...> to Map<?, ?>; Java generics do not
		// convert the collections otherwise.
		return exportMaps((Collection)maps, csvFile, FileCharset.UTF_8);
	}

	/** 从xml中配置的MapExportConf来执行导出
	 * @param maps        需要导出的map对象
	 * @param csvFile 导出文件的Path路径
	 * @param charset      需要导出的文件编码
	 * @return 返回导出的Path对象(对应于参数中的Path对象)
	 * @throws IOException
	 */
	public Path exportMaps(Collection<Map<?, ?>> maps, Path csvFile, FileCharset charset) throws IOException {
		// Each map is written using the map id of the single definition; the file must be a new
		// CSV path.
		exportService.exportMaps2CsvOnce(maps, csvFile, charset);
		return csvFile;
	}
}
