/*
 * Parses a performance file uploaded by an NE and passes its contents to subclasses. extractFile
 * unzips the upload into a directory beside it. processFile walks a binary file of instances,
 * instance types and indicators, checking each block length against the file size. It fills
 * datatype and instanceNumber from the header before calling validateFileHeader.
 * processIndicatorContent reads each indicator's own payload, and fill receives one instance
 * type's indicators at a time. encodeRsp and encodeErrRsp, which write the response, are not
 * called here.
 */
package com.huawei.trans.ptn.vmtperformance.impl.nbitask.transformer;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.util.zip.ZipUtil;
import com.huawei.trans.common.task.Buffer;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.NeFileState;
import com.huawei.trans.common.task.NeFileTransformer;
import com.huawei.trans.common.task.ParseException;
import com.huawei.trans.ptn.vmtperformance.common.PerformanceEnumUtil;
import com.huawei.trans.ptn.vmtperformance.common.TaskPeriod;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ObjTypeParser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPfmFileTransformer<S extends NeFileState, V> extends NeFileTransformer<S, V>
    implements ITransformer<NeFile<S>, V> {
    /**
     * The logger is keyed by getClass, so each entry carries the concrete subclass name.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    /**
     * The header's type byte, set by processFile. Each subclass's validateFileHeader accepts
     * exactly one value.
     */
    protected int datatype;

    /**
     * The instance count from the header; it bounds the outer loop of processFile.
     */
    protected long instanceNumber;

    public AbstractPfmFileTransformer(int neId, V response) {
        super(neId, response);
    }

    public abstract void validateFileHeader() throws ParseException;

    public abstract void fill(String instanceTypeName, String instanceName,
        List<IndicatorMonState> indicators);

    public abstract void processIndicatorContent(Buffer buffer, IndicatorMonState monState);

    public abstract void encodeRsp();

    public abstract void encodeErrRsp(ParseException pe);

    /**
     * Returns the extraction directory on success. The zip name needs digits, an underscore and a
     * name before ".zip", so "123_pfm.zip" extracts into "123_pfm" in the same parent directory. A
     * missing file or a name that does not match gives Result.FAILED. A failed mkdirs is only
     * logged, and extraction is still attempted.
     */
    protected Result<String> extractFile(NeFile<S> pfmMonFile) {
        File file = new File(pfmMonFile.getLocalFilePath() + File.separator +
            pfmMonFile.getLocalFileName());
        if (!file.exists()) {
            LOGGER.error("PFM | File is not found, {}.",
                pfmMonFile.getLocalFilePath() + File.separator +
                    pfmMonFile.getLocalFileName());
            return Result.FAILED();
        }
        String filePath = file.getParent();
        String neZipFileName = file.getName();
        String unzipDir = "";
        Pattern p = Pattern.compile("(\\d+)_(.*).zip");
        Matcher m = p.matcher(neZipFileName);
        if (m.find()) {
            unzipDir =
                filePath + File.separator + m.group(1) + "_" + m.group(2);
            File unzipFile = new File(unzipDir);
            if (!unzipFile.exists()) {
                boolean result = unzipFile.mkdirs();
                if (!result) {
                    LOGGER.error("mkdirs failed!");
                }
            }
            String zipFilePath = filePath + File.separator + neZipFileName;
            ZipUtil.extractFile(zipFilePath, unzipDir);
            return Result.SUCESS(unzipDir);
        } else {
            LOGGER.error("PFM | File is invalid, {}.", neZipFileName);
            return Result.FAILED();
        }
    }


    /**
     * Reads nested length-prefixed blocks. A 5-byte header holds the datatype byte and the
     * instance count. Each instance has a 4-byte length, then a block with name length, name and
     * type count. Each type is a 6-byte block with type code and indicator count. Each indicator
     * has a 4-byte length, then a block with period byte, indicator id and the subclass payload.
     * Read failures surface as ParseException; close failures are only logged.
     */
    public void processFile(File file, V response)
        throws ParseException {

        InputStream in = null;
        try {
            if (!file.exists()) {
                throw new ParseException("File is Not Found, " + file);
            }
            stageLogger.debug("parse the file, {}.", file);
            // The file size is the upper bound checkLength applies to instance and indicator block
            // lengths, so a corrupt length fails before an oversized buffer is read.
            long fileSize = file.length();
            in = new BufferedInputStream(new FileInputStream(file));
            Buffer buf = readFully(in, 0, 5);
            datatype = buf.readByte();
            instanceNumber = buf.readLong();
            stageLogger.debug("parse the file header, datatype: {}, instanceNumber:{}.", datatype,
                instanceNumber);
            // Runs before any instance is read. A file of the wrong datatype therefore fails with
            // ParseException, and nothing reaches fill.
            validateFileHeader();
            for (int insIndex = 0; insIndex < instanceNumber; insIndex++) {
                buf = readFully(in, 0, 4);
                int insDataLen = checkLength(buf.readIntAsLong(), fileSize);
                buf = readFully(in, 0, insDataLen);
                // The name length is bounded by the enclosing instance block, not by the whole
                // file.
                int instanceNameLen = checkLength(buf.readInt(), insDataLen);
                String instanceName = buf.readString(instanceNameLen);
                int instanceTypeNumber = buf.readInt();
                stageLogger.debug(
                    "parse the instance data, insDataLen={}, instanceNameLen={}, instanceName={}, instanceTypeNumber={}.",
                    insDataLen, instanceNameLen, instanceName, instanceTypeNumber);
                // 处理一个实例
                for (int insTypeIndex = 0; insTypeIndex < instanceTypeNumber; insTypeIndex++) {
                    buf = readFully(in, 0, 6);
                    int instanceType = buf.readIntAsLong();
                    int indicatorNumber = buf.readInt();
                    String instanceTypeName = ObjTypeParser.getObjTypeName(instanceType);
                    stageLogger
                        .debug(
                            "parse the instance type, instanceType={}, instanceTypeName={}, instanceTypeName={}.",
                            instanceType, instanceTypeName, instanceTypeName);
                    List<IndicatorMonState> indicators = new ArrayList<>();
                    for (int indIndex = 0; indIndex < indicatorNumber; indIndex++) {
                        buf = readFully(in, 0, 4);
                        int indicatorDataLen = checkLength(buf.readIntAsLong(), fileSize);

                        IndicatorMonState indMonState = new IndicatorMonState();
                        buf = readFully(in, 0, indicatorDataLen);
                        int periodInterval = buf.readByte();
                        long indicatorId = buf.readLong();
                        // Called after the period byte and indicator id are consumed, so the
                        // subclass reads from the start of its own payload.
                        processIndicatorContent(buf, indMonState);
                        stageLogger.debug(
                            "parse the performance data, indicatorDataLen={}, periodInterval={}, indicatorId={}, indMonState={}.",
                            indicatorDataLen, periodInterval, indicatorId, indMonState);

                        indMonState.setIndicatorId(indicatorId);

                        // A period id that PerformanceEnumUtil cannot map falls back to
                        // TASK_SDH_15M, so every indicator gets a non-null period.
                        TaskPeriod period = PerformanceEnumUtil.getTaskPeriodById(periodInterval)
                            .orElse(TaskPeriod.TASK_SDH_15M);
                        indMonState.setPeriod(period);

                        indicators.add(indMonState);
                    }
                    // A null or empty type or instance name is only logged; fill is still called
                    // with it.
                    if (instanceTypeName == null || instanceName == null || instanceTypeName
                        .isEmpty() || instanceName.isEmpty()) {
                        LOGGER.error("invalid data, instanceTypeName:{}, instanceName:{}.",
                            instanceTypeName, instanceName);
                    }
                    fill(instanceTypeName, instanceName, indicators);
                }
            }

        } catch (IOException e) {
            LOGGER.error("Failed to processFile.", e);
            throw new ParseException("Failed to processFile, " + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LOGGER.error("Failed to close file.", e);
            }
        }
    }

    /**
     * Keys the task by NE id, so neId 5 gives "5".
     */
    public String getTaskKey() {
        return String.valueOf(neId);
    }

    /**
     * Accepts lengths from 0 to limit inclusive. A negative length, or one above the limit, throws
     * ParseException.
     */
    private static int checkLength(int len, long limit) throws ParseException {
        if (len < 0 || len > limit) {
            throw new ParseException("Invalid data length " + len + ", limit " + limit + ".");
        }
        return len;
    }

    /**
     * Holds the values read for one indicator. processFile sets indicatorId and period. The
     * monitor-state subclass sets monState, and the threshold subclass sets the two thresholds.
     */
    protected class IndicatorMonState {
        private long indicatorId;
        private TaskPeriod period;
        private int monState;
        private long highThreshold;
        private long lowThreshold;

        public String toString() {
            return "AbstractPfmFileTransformer.IndicatorMonState(indicatorId=" + getIndicatorId()
                + ", period=" + getPeriod() + ", monState=" + getMonState() + ", highThreshold="
                + getHighThreshold() + ", lowThreshold=" + getLowThreshold() + ")";
        }

        public long getIndicatorId() {
            return indicatorId;
        }

        public TaskPeriod getPeriod() {
            return period;
        }

        public int getMonState() {
            return monState;
        }

        public long getHighThreshold() {
            return highThreshold;
        }

        public long getLowThreshold() {
            return lowThreshold;
        }

        public void setIndicatorId(final long indicatorId) {
            this.indicatorId = indicatorId;
        }

        public void setPeriod(final TaskPeriod period) {
            this.period = period;
        }

        public void setMonState(final int monState) {
            this.monState = monState;
        }

        public void setHighThreshold(final long highThreshold) {
            this.highThreshold = highThreshold;
        }

        public void setLowThreshold(final long lowThreshold) {
            this.lowThreshold = lowThreshold;
        }
    }
}
