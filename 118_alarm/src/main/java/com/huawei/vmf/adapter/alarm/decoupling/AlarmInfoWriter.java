/*
 * Serializes alarm and event definitions into a timestamped XML file built with dom4j, and can
 * later delete that file. writeAlarmInfo first adds a data_struct header that names the columns.
 * It then turns each qualifying map entry into a record element whose params are read from
 * AlarmInfo getters by reflection, after generateExpFormat and generateGroupLabel have filled in
 * two derived fields. The single shared instance holds filePath, fileName and xmlFileName, so
 * setFilePath and setFileName must be called before writing, and deleteXmlFile acts on the name
 * produced by the latest write.
 */
package com.huawei.vmf.adapter.alarm.decoupling;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AlarmInfoWriter {
    public static final Logger logger =
            LoggerFactory.getLogger(AlarmInfoWriter.class);

    /**
     * Column order for both the header and every record. Each name must match a public no-argument
     * getter get<Name> on AlarmInfo; otherwise the lookup throws NoSuchMethodException and
     * writeAlarmInfo returns FAIL.
     */
    private static final String[] ATTRIBUTES = new String[] {
        "GroupID", "AlarmID", "ReasonID", "Category", "AlarmLevel", "AlarmType",
        "AlarmName", "Explain", "ClearAdvice", "ExpFormat", "LinkType", "ExpTimeStamp",
        "OperationType", "ReasonType", "AlarmGroupLabel", "Meaning",
        "DefineField", "RelativeAlmID","ClearStrategy", "MergeStrategy", "ClearCategory"
    };

    private static final String UTF_8 = "UTF-8";
    private static final String ALL = "all";
    private static final String NAME = "name";
    private static final String EXP_INFO = "ExpInfo";
    private static final String RECORD = "record";
    private static final String GET = "get";
    private static final String PARAM = "param";
    private static final String INDENT = "    ";
    /**
     * Status codes returned as long by the write methods: -1 for failure, 0 for success.
     */
    private static final int FAIL = -1;
    private static final int SUCCESS = 0;

    /**
     * Starting capacity of the two priority queues in generateExpFormat; they grow past it as
     * needed.
     */
    private static final int INITIAL_SIZE = 11;

    private static final String ALARM = "alarmInfo";
    private static final String XML = ".xml";

    /**
     * Created lazily under the class lock in getInstance, so every caller shares one writer and
     * its path fields.
     */
    private static volatile AlarmInfoWriter instance;
    /**
     * Keys are group IDs as decimal text, matching the Long.toString lookup in generateGroupLabel.
     */
    private static Map<String, String> alarmAdapterPkgMap = new HashMap<>();
    static {
        alarmAdapterPkgMap.put("268382977", "Device management alarm");
        alarmAdapterPkgMap.put("268382978", "Link layer alarm");
        alarmAdapterPkgMap.put("268382979", "MPLS and VPN alarm");
        alarmAdapterPkgMap.put("268382980", "Route protocol alarm");
        alarmAdapterPkgMap.put("268382981", "Application layer alarm");
        alarmAdapterPkgMap.put("268382982", "Data center alarm");
        alarmAdapterPkgMap.put("268382983", "Application layer alarm from switchers");
        alarmAdapterPkgMap.put("268382984", "Link protocol alarm from switchers");
        alarmAdapterPkgMap.put("268382986", "ThirdParty Alarm");
    }

    /**
     * writeAlarmInfo only checks that this is non-empty; the output path is built from filePath
     * and xmlFileName.
     */
    private String fileName = "";
    private String filePath = "";
    /**
     * Set to alarmInfo<millis>.xml on each write and used by deleteXmlFile.
     */
    private String xmlFileName = "";

    private AlarmInfoWriter() {

    }

    public static synchronized AlarmInfoWriter getInstance() {
        if (instance == null) {
            instance = new AlarmInfoWriter();
        }
        return instance;
    }

    public long writeAlarmInfo(Map<AlarmInfo, AlarmInfo> alarmInfos) {
        // Returns -1 before any work when there is nothing to write or fileName is unset.
        if ((null == alarmInfos) || alarmInfos.isEmpty() || (null == fileName)
            || fileName.isEmpty()) {
            return FAIL;
        }

        OutputFormat format = OutputFormat.createPrettyPrint();
        format.setEncoding(UTF_8);
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement(ALL);

        int record = 0;
        try {
            // The header goes in first so the column list precedes all records in the output.
            writeElementDataStruct(root);
        } catch (SecurityException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            logger.error("writeElementDataStruct error");
            return FAIL;
        }

        try {
            // Record ids start at 0 and rise by one per element written, in map iteration order.
            // For example, an EVENT entry followed by an ALARM entry yields id 0 for the event,
            // then 1 for the ALARM key and 2 for its value.
            for (Map.Entry<AlarmInfo, AlarmInfo> entry: alarmInfos.entrySet()) {
                AlarmInfo alarmInfo = entry.getKey();
                // Entries whose key category is neither EVENT nor ALARM write nothing and use no
                // id.
                if (VerifyAlarmInfos.EVENT.equals(alarmInfo.getCategory())) {
                    alarmInfo.setRecord(record);
                    record++;
                    writeElementForRoot(alarmInfo, root);
                }

                // An ALARM writes two records, the key and then its mapped value, each with its
                // own id.
                if (VerifyAlarmInfos.ALARM.equals(alarmInfo.getCategory())) {
                    alarmInfo.setRecord(record);
                    record++;
                    writeElementForRoot(alarmInfo, root);
                    entry.getValue().setRecord(record);
                    record++;
                    writeElementForRoot(entry.getValue(), root);
                }
            }
        } catch (SecurityException e) {
            logger.error("SecurityException");
            return FAIL;
        } catch (NoSuchMethodException e) {
            logger.error("NoSuchMethodException");
            return FAIL;
        } catch (IllegalArgumentException e) {
            logger.error("IllegalArgumentException");
            return FAIL;
        } catch (IllegalAccessException e) {
            logger.error("IllegalAccessException");
            return FAIL;
        } catch (InvocationTargetException e) {
            logger.error("InvocationTargetException");
            return FAIL;
        } catch (IllegalStateException e) {
            logger.error("IllegalStateException");
            return FAIL;
        }

        final Date date = new Date();
        final long time = date.getTime();

        // The name is stored before the write, so after a failed write xmlFileName still names the
        // file that could not be written.
        xmlFileName = ALARM + time + XML;

        OutputStream out = null;
        XMLWriter writer = null;
        try {
            // The file lands in filePath; an existing file with the same name is truncated and
            // replaced.
            out = Files.newOutputStream(Paths.get(filePath + File.separator + xmlFileName));
            OutputFormat outputFormat = new OutputFormat(INDENT, true, UTF_8);
            writer = new XMLWriter(out, outputFormat);
            writer.write(document);
        } catch (IOException e) {
            logger.error("AlarmInfoWriter file process exception, fileName = {}",
                CommonUtil.getRelativePath(xmlFileName));
            return FAIL;
        } finally {
            // Each close is tried separately so a failure on the writer does not skip closing the
            // stream. Close errors are only logged, and the method still returns SUCCESS.
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                logger.error("AlarmInfoWriter file process exception, fileName = {}", xmlFileName);
            }

            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                logger.error("AlarmInfoWriter file process exception, fileName = {}", xmlFileName);
            }
        }

        return SUCCESS;
    }

    private long writeElementDataStruct(Element root) throws SecurityException,
        NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        // Header block: a fixed data_type plus one column element per ATTRIBUTES entry, in the
        // same order the params of each record use.
        Element data_struct = root.addElement("data_struct");
        Element data_type = data_struct.addElement("data_type");
        data_type.setText("fm_alm_exp_info");

        Element data_columns = data_struct.addElement("data_columns");
        for (String attribute: ATTRIBUTES) {
            Element column = data_columns.addElement("column");
            column.setText(attribute);
        }

        return SUCCESS;
    }

    private long writeElementForRoot(AlarmInfo alarmInfo, Element root) throws SecurityException,
        NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
            InvocationTargetException {
        // Both derived fields must be set before the reflective loop, since ExpFormat and
        // AlarmGroupLabel are among the attributes it reads.
        generateExpFormat(alarmInfo);
        generateGroupLabel(alarmInfo);

        Element record = root.addElement(RECORD);
        // id carries the record number assigned by writeAlarmInfo.
        record.addAttribute("id", "" + alarmInfo.getRecord());
        for (String attribute: ATTRIBUTES) {
            final String methodName = GET + attribute;
            // getMethod finds only public methods, inherited ones included. Exceptions thrown
            // inside a getter reach writeAlarmInfo as InvocationTargetException.
            final Method method = AlarmInfo.class.getMethod(methodName);
            final Object object = method.invoke(alarmInfo);

            Element attributeElement = record.addElement(PARAM);
            attributeElement.addAttribute(NAME, attribute);
            // A null getter result becomes an empty param, so every record has all columns.
            attributeElement.addText(object == null ? "" : object.toString());
        }

        return SUCCESS;
    }

    /**
     * Builds ExpFormat as '#' plus the location names, then '#' plus the additional names, each
     * group sorted by index. For example, entries yes/2/B, yes/1/A and no/3/C give '#A,B#C', and
     * only no/3/C gives '##C'. A null list or no usable entries give '#'.
     */
    private void generateExpFormat(AlarmInfo alarmInfo) {
        if (null == alarmInfo) {
            return;
        }

        List<VBInfo> vbInfos = alarmInfo.getVBInfos();
        if (null == vbInfos) {
            alarmInfo.setExpFormat("#");
            return;
        }

        // Orders by index ascending; entries with an equal index leave the queue in no fixed
        // order.
        Comparator<VBInfo> compare = (VBInfo VBInfo1, VBInfo VBInfo2) -> VBInfo1.getIndex() - VBInfo2.getIndex();
        Queue<VBInfo> locationInf = new PriorityQueue<>(INITIAL_SIZE, compare);
        Queue<VBInfo> additionalInf = new PriorityQueue<>(INITIAL_SIZE, compare);

        for (VBInfo vbInfo:vbInfos) {
            // Entries with a null or zero index are left out of the format.
            if (vbInfo.getIndex() == null || vbInfo.getIndex() == 0) {
                continue;
            }

            // Only keys exactly 'yes' or 'no' are used; any other key is ignored.
            if ("yes".equals(vbInfo.getKey())) {
                locationInf.add(vbInfo);
            }

            if ("no".equals(vbInfo.getKey())) {
                additionalInf.add(vbInfo);
            }
        }

        if (locationInf.isEmpty() && additionalInf.isEmpty()) {
            alarmInfo.setExpFormat("#");
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append('#');
        while (!locationInf.isEmpty()) {
            sb.append((locationInf.poll()).getVBNameCn());
            // Commas go only between names, never after the last one.
            if (locationInf.size() > 0) {
                sb.append(',');
            }
        }

        // The second '#' appears only when there is at least one additional entry.
        if (!additionalInf.isEmpty()) {
            sb.append('#');
            while (!additionalInf.isEmpty()) {
                sb.append((additionalInf.poll()).getVBNameCn());
                if (additionalInf.size() > 0) {
                    sb.append(',');
                }
            }
        }

        alarmInfo.setExpFormat(sb.toString());
    }

    /**
     * Label comes from the fixed group-ID table; an ID missing from the table yields an empty
     * label.
     */
    public void generateGroupLabel(AlarmInfo alarmInfo) {
        // For example, ID 268382980 looks up key "268382980" and gets 'Route protocol alarm'. The
        // label is also emptied if it contains the ID's own text.
        String groupLabel = alarmAdapterPkgMap.get(Long.toString(alarmInfo.getGroupID()));
        if (groupLabel == null || groupLabel.contains(alarmInfo.getGroupID().toString())) {
            groupLabel = "";
        }
        alarmInfo.setAlarmGroupLabel(groupLabel);
    }

    public void deleteXmlFile() {
        // Deletes the file named by the latest write or by setXmlFileName; a failed delete,
        // including a missing file, is only logged.
        boolean deleteResult = new File(filePath + File.separator + xmlFileName).delete();
        if (!deleteResult) {
            logger.error("delete failed.");
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getXmlFileName() {
        return xmlFileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setXmlFileName(String xmlFileName) {
        this.xmlFileName = xmlFileName;
    }
}
