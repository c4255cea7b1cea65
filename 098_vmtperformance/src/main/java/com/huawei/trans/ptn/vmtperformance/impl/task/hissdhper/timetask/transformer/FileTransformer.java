/*
 * Turns a zipped performance file from a network element into a PfmData batch of history records.
 * transform gets the NE ID and text file name from the zip name, renames and extracts the archive,
 * calls processFile, deletes both files and builds PfmData. processHead must run before
 * processBody, because the body loops use the start times and task period it stores in fields.
 * Records collect in pfmHistoryDatas, which is never cleared, so a second transform on the same
 * instance also returns the first file's records.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer;

import com.huawei.nglct.util.zip.ZipUtil;
import com.huawei.trans.ptn.vmtperformance.common.PerformanceEnumUtil;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.impl.common.DateTimeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ObjTypeParser;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTaskManager;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PerfCollectErrorCode;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmData;
import com.huawei.trans.ptn.vmtperformance.model.PfmFile;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.util.task.TaskExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.LineIterator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileTransformer extends TaskExecutor implements Transformer<PfmFile, PfmData> {
	private static final Logger LOGGER = LoggerFactory.getLogger(FileTransformer.class);

	/**
	 * A cell matching one of these, after upper-casing with an English locale, marks a missing
	 * measurement and yields no record.
	 */
	private static final Set<String> PFM_FILE_INVALID_VALUES = Stream.of("E1", "E3", "E4", "E6")
			.map(value -> value.toUpperCase()).collect(Collectors.toSet());
	private static final String EQUAL_SPLIT = "=";
	private NeTask task;
	/**
	 * Filled from the header's Start_Time line; its size is the number of periods of data lines in
	 * each resource block.
	 */
	private List<String> startTimeList = new ArrayList<>();
	private TaskPeriod taskPeriod;
	public static final Map<Integer, String> resCov = new HashMap<Integer, String>();
	List<PfmHistoryData> pfmHistoryDatas = new ArrayList<>();

	public FileTransformer(NeTask task) {
		this.task = task;
	}

	/**
	 * Returns null when the zip name does not match the pattern, or when a step throws, in which
	 * case the failure is also logged through NeTaskManager.
	 */
	@Override
	public PfmData transform(PfmFile pfmFile) {
		logStage("Start to parse file, pfmFile=" + pfmFile.getFileName());

		PfmData pfmData = null;
		int neId = pfmFile.getNeId();
		try {
			File file = new File(pfmFile.getLocalFilePath() + File.separator + pfmFile.getLocalFileName());
			if (!file.exists()) {
				LOGGER.error("PFM | File is not found, {}.",
						pfmFile.getLocalFilePath() + File.separator + pfmFile.getLocalFileName());
			}

			String neZipFileName = file.getName();
			String txtFileName = "";
			// For 123_abc.zip, find yields NE ID 123 and text file abc.txt.
			Pattern p = Pattern.compile("(\\d+)_(.*).zip");
			Matcher m = p.matcher(neZipFileName);
			if (m.find()) {
				neId = Integer.parseInt(m.group(1)); // first part NE ID
				txtFileName = m.group(2) + ".txt"; // second part is file name, need to add .txt
			} else {
				LOGGER.error("PFM | File is invalid, {}.", neZipFileName);
				return pfmData;
			}

			String filePath = file.getParent();
			// A failed rename is only logged; the later steps still use the RE_ name.
			String newFileName = "RE_" + neZipFileName;
			File newFile = new File(filePath + File.separator + newFileName);
			boolean result = file.renameTo(newFile);
			if (!result) {
				LOGGER.error("rename file failed!");
			}

			ZipUtil.extractFile(filePath + File.separator + newFileName, filePath + File.separator);

			// processFile logs and swallows its own errors, so deletion and PfmData creation still
			// run after a parse failure.
			processFile(neId, filePath + File.separator + txtFileName);
			// delete the file after parse, no matter if parse succeed
			File txtFile = new File(filePath + File.separator + txtFileName);
			result = txtFile.delete();
			if (!result) {
				LOGGER.error("delete file failed!");
			}

			result = newFile.delete();
			if (!result) {
				LOGGER.error("delete file failed!");
			}

			InstancePara para = new InstancePara(task.getNeId());
			// The first start time has its space replaced by T and gets :00 seconds appended.
			String startTime = startTimeList.get(0).replace(" ", "T") + ":00";
			// The end time comes from DateTimeUtil with the negated interval. If any record was
			// parsed, the first record's end time replaces it.
			String endTime = DateTimeUtil.getNeSubStrByNeStr(startTime, taskPeriod.getInterval() * -1);
			if (!pfmHistoryDatas.isEmpty()) {
				endTime = pfmHistoryDatas.get(0).getEndTime();
			}

			pfmData = new PfmData(para, startTime, endTime, pfmHistoryDatas);
			logStage("Success to parse file, pfmData=" + pfmData);
		} catch (Exception ex) {
			NeTaskManager.loggerFileStatus(task, null, pfmFile.getLocalFileName(),
					PerfCollectErrorCode.TE_UEASYERR_PERF_UNKNOW, "HFTP file parse");
			LOGGER.error("PFM | HFTP file parse exception.", ex);
		}

		return pfmData;
	}

	/**
	 * Reads the header and then the body, and closes the reader in every case; exceptions are
	 * logged, not rethrown.
	 */
	public void processFile(int neID, String fileName) {
		File file = new File(fileName);
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(file));
			processHead(reader);
			processBody(neID, reader);
		} catch (Exception ex) {
			LOGGER.error("PFM | ", ex);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LOGGER.error("PFM | close file failed.", e);
				}
			}
		}

	}

	/**
	 * Each block has these lines: a resource type, a total row count (only logged), a marker, an
	 * instance count with that many instance lines, a marker, an indicator count with that many ID
	 * lines, and a marker. Then come comma-separated data lines, one per period per instance, with
	 * one cell per indicator.
	 */
	private void processBody(int neID, BufferedReader reader) throws TransformException {
		LOGGER.debug("PFM | Start to processBody.");
		try {
			while (true) {

				// Only this read uses the optional form, so end of file between blocks ends
				// parsing normally, while end of file inside a block throws.
				Optional<String> resTypeLine = fetchOneLine(reader, line -> line != null && !line.isEmpty());
				if (!resTypeLine.isPresent()) {
					break;
				}
				// parse resource type ID
				int resType = getIntValue(resTypeLine.get());
				// -1 means the line was not one key=value pair; parsing stops, and records from
				// earlier blocks are kept.
				if (resType == -1) {
					LOGGER.error("PFM | Resource_type is invalid, {}.", resTypeLine);
					return;
				}
				String instanceType = ObjTypeParser.getObjTypeName(resType);
				int totalRow = getIntValue(fetchOneLine(reader));
				fetchOneLine(reader); // mark_obj_type
				int indexRows = getIntValue(fetchOneLine(reader));

				LOGGER.debug("Object List: totalRow({}), indexRows({}).", totalRow, indexRows);

				List<String> insList = new ArrayList<String>();
				for (int i = 0; i < indexRows; i++) {
					insList.add(fetchOneLine(reader));

				}

				fetchOneLine(reader); // mark_indicator
				int indicatorRows = getIntValue(fetchOneLine(reader));
				List<String> indicateList = new ArrayList<String>();
				for (int i = 0; i < indicatorRows; i++) {
					indicateList.add(fetchOneLine(reader));
				}

				fetchOneLine(reader); // mark_table
				// With 2 start times, 3 instances and 4 indicators, this reads 6 data lines, each
				// giving up to 4 records.
				int periods = startTimeList.size();
				for (int i = 0; i < periods; i++) {
					for (int j = 0; j < indexRows; j++) {
						String[] indicators = fetchOneLine(reader).split(",");
						for (int k = 0; k < indicatorRows; k++) {
							// A line with fewer cells than indicatorRows treats the missing cells
							// as empty, so only those records are skipped.
							String indicatorValue = k < indicators.length ? indicators[k] : null;
							if (indicatorValue == null || indicatorValue.isEmpty()
									|| PFM_FILE_INVALID_VALUES.contains(indicatorValue.toUpperCase(Locale.ENGLISH))) {
								continue;
							}

							try {
								Long value = Long.valueOf(indicatorValue);
								PfmHistoryData data = new PfmHistoryData();
								data.setInstanceTypeName(instanceType);
								data.setInstanceName(insList.get(j));
								data.setStartTime(startTimeList.get(i).replace(" ", "T") + ":00");
								data.setIndicatorName(
										IndicatorParser.getNameBylongID(Integer.parseInt(indicateList.get(k))));
								data.setTaskName(taskPeriod.getTaskPeriodName());
								data.setDataValue(value);
								data.setDevID(neID);
								data.neid = neID;
								data.setDataValidFlag("VALID");
								data.setEndTime(DateTimeUtil.getNeSubStrByNeStr(data.getStartTime(),
										taskPeriod.getInterval() * -1));
								if (data.getInstanceTypeName() == null || data.getInstanceTypeName().isEmpty()) {
									LOGGER.error("PFM | InstanceTypeName is null, resType : {}.", resType);
									continue;
								}

								if (data.getIndicatorName() == null || data.getIndicatorName().isEmpty()) {
									LOGGER.error("PFM | IndicatorName is null, indicatorId : {}.",
											indicateList.get(k));
									continue;
								}

								pfmHistoryDatas.add(data);
							} catch (NumberFormatException nfe) {
								LOGGER.error("Invalid value : {}.", indicatorValue);
								// ignore and continue
							} catch (Exception ex) {
								LOGGER.error("Failed to transform this record.", ex);
								// ignore and continue
							}
						}

					}

				}
			}
			LOGGER.debug("PFM | End to processBody.");
		} catch (Exception e) {
			throw new TransformException(e);
		}
	}

	/**
	 * Reads the five header lines in fixed order and uses only Start_Time and Statics_Interval. An
	 * interval with no matching TaskPeriod throws TransformException.
	 */
	private void processHead(BufferedReader reader) throws TransformException {
		// 1. fileFormatVersion
		String fileFormatVersion = fetchOneLine(reader);

		// 2. sysName
		String sysName = fetchOneLine(reader);

		// 3. Release_Number
		String releaseNumber = fetchOneLine(reader);

		// 4. Start_Time
		startTimeList = Arrays.asList(parseValue(fetchOneLine(reader)).orElse("").split(","));

		// 5. Statics_Interval
		String taskPeriodMinuInterval = parseValue(fetchOneLine(reader)).orElse("");

		LOGGER.debug(
				"FileTitle: FileFormatVersion({}), SysName({}), Release_Number({})," + " Start_Time({}),"
						+ " Statics_Interval=({}).",
				fileFormatVersion, sysName, releaseNumber, startTimeList, taskPeriodMinuInterval);
		// handle time period
		taskPeriod = PerformanceEnumUtil.getTaskPeriodByMinuInterval(Integer.parseInt(taskPeriodMinuInterval))
				.orElseThrow(() -> new TransformException("Unexpected taskPeriod!"));
	}

	/**
	 * Returns the next non-empty line, skipping blank ones, and throws TransformException at end
	 * of file.
	 */
	private String fetchOneLine(BufferedReader reader) throws TransformException {
		return fetchOneLine(reader, line -> line != null && !line.isEmpty()).orElseThrow(() -> new TransformException("Unexpected EOF!"));
	}

	private Optional<String> fetchOneLine(BufferedReader reader, Predicate<String> predicate)
			throws TransformException {
		String line = null;
		try {
			// A new iterator per call keeps the position because the loop stops right after
			// nextLine, before hasNext could read a further line ahead into a dropped iterator.
			LineIterator lineIterator = new LineIterator(reader);
			while (lineIterator.hasNext()) {
				line = lineIterator.nextLine();
				if (predicate == null || line == null || predicate.test(line)) {
					break;
				}
				// skip lines rejected by the predicate
				line = null;
			}
		} catch (Exception e) {
			throw new TransformException(e);
		}
		return Optional.ofNullable(line);
	}

	private Integer getIntValue(String tmpStr) throws TransformException {
		return getIntValue(tmpStr, "");
	}

	/**
	 * Yields -1 when the line is not a single pair or its key differs from a non-empty key. A
	 * non-numeric value throws NumberFormatException.
	 */
	private Integer getIntValue(String tmpStr, String key) throws TransformException {
		return parseValue(tmpStr, key).map(value -> Integer.parseInt(value)).orElse(-1);
	}

	private Optional<String> parseValue(String kvPair) {
		return parseValue(kvPair, "");
	}

	/**
	 * Interval=15 gives 15. The lines a=b=c, a line without =, and Interval= give empty, because
	 * split drops the trailing empty part. An empty key accepts any key.
	 */
	private Optional<String> parseValue(String kvPair, String key) {
		if (kvPair == null) {
			return Optional.empty();
		}

		String[] kv = kvPair.split(EQUAL_SPLIT);
		if (kv.length != 2 || !(key.isEmpty() || kv[0].equals(key))) {
			return Optional.empty();
		}

		return Optional.of(kv[1]);
	}

	/**
	 * Delegates to the NeTask passed to the constructor.
	 */
	public String getTaskKey() {
		return task.getTaskKey();
	}
}
