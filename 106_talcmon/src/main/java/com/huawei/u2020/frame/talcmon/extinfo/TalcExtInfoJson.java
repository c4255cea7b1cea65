/*
 * Converts a TalcExtInfo into the shape written to the extinfo log. That shape has numeric trace,
 * span and parent ids, the original timestamp, the type NCE_EXTINFO and a list of key/value
 * annotations. from does the whole conversion; Jackson then serializes the object through its
 * getters, so the getter names set the JSON field names. After writing, the caller calls clean to
 * empty the annotation list.
 */
package com.huawei.u2020.frame.talcmon.extinfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TalcExtInfoJson {
    private long traceId;

    private long id;

    private long parentId;

    private long timestamp;

    private String type;

    /**
     * Null until from or setExtinfo supplies a list, which is why clean checks for null first.
     */
    private List<BinaryAnnotation> extinfo = null;

    public void clean() {
        if (extinfo != null) {
            extinfo.clear();
        }
    }

    /**
     * Null input gives null, and TalcExtInfoMgr treats that as nothing to write.
     */
    public static TalcExtInfoJson from(TalcExtInfo talcExtInfo) {
        if (null == talcExtInfo) {
            return null;
        }
        final TalcExtInfoJson talcExtInfoJson = new TalcExtInfoJson();
        talcExtInfoJson.setTraceId(parse(talcExtInfo.getTraceId()));
        talcExtInfoJson.setId(parse(talcExtInfo.getId()));
        talcExtInfoJson.setParentId(parse(talcExtInfo.getParentId()));
        talcExtInfoJson.setTimestamp(talcExtInfo.getTimestamp());
        talcExtInfoJson.setType(LogType.NCE_EXTINFO.name());

        // Always seven entries in a fixed order, one per TalcExtInfo key. Each entry gets its own
        // fresh BinaryAnnotation.
        final List<BinaryAnnotation> extInfos = new ArrayList<>();
        BinaryAnnotation binaryAnnotation = new BinaryAnnotation();
        OpsStatus opsStatus = talcExtInfo.getOpsStatus();
        // A missing status becomes an empty value rather than null.
        String opsStatusValue = null == opsStatus ? "" : opsStatus.name();
        setValue(TalcExtInfo.OPSSTATUS_KEY, opsStatusValue, binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        setValue(TalcExtInfo.ERRCODE_KEY, talcExtInfo.getErrCode(), binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        setValue(TalcExtInfo.ERRDESC_KEY, talcExtInfo.getErrDesc(), binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        setValue(TalcExtInfo.THREADNAME_KEY, talcExtInfo.getThreadName(), binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        setValue(TalcExtInfo.CLASSNAME_KEY, talcExtInfo.getClassName(), binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        setValue(TalcExtInfo.METHODNAME_KEY, talcExtInfo.getMethodName(), binaryAnnotation);
        extInfos.add(binaryAnnotation);
        binaryAnnotation = new BinaryAnnotation();
        // lineNum is a primitive, so this entry is always filled; an unset line gives "0".
        setValue(TalcExtInfo.LINENUM_KEY, String.valueOf(talcExtInfo.getLineNum()), binaryAnnotation);
        extInfos.add(binaryAnnotation);

        talcExtInfoJson.setExtinfo(extInfos);
        return talcExtInfoJson;
    }

    /**
     * Replaces a null value with an empty string, so every entry carries a non-null value.
     */
    private static void setValue(String key, String value, BinaryAnnotation binaryAnnotation) {
        String tmpValue = value;
        if (null == tmpValue) {
            tmpValue = "";
        }
        binaryAnnotation.setKey(key);
        binaryAnnotation.setValue(tmpValue);
    }

    /**
     * Turns a string id into a long, using -1 both for null or empty input and for anything
     * Long.parseLong rejects. For example, "123" gives 123 and "abc" gives -1.
     * "99999999999999999999" overflows a long, so it also gives -1.
     */
    private static long parse(String input) {
        if (StringUtils.isEmpty(input)) {
            return -1;
        }
        long value;
        try {
            value = Long.parseLong(input);
        } catch (NumberFormatException e) {
            value = -1;
        }
        return value;
    }

    public long getTraceId() {
        return traceId;
    }

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public List<BinaryAnnotation> getExtinfo() {
        return extinfo;
    }

    public void setTraceId(long traceId) {
        this.traceId = traceId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtinfo(List<BinaryAnnotation> extinfo) {
        this.extinfo = extinfo;
    }
}
