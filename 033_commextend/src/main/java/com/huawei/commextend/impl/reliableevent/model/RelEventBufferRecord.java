/*
 * Holds one row of the reliable-event buffer table as a Serializable bean ordered by serial.
 * Defaults mark an unfilled record: serial, lastPSerial and pipeKey start at -1, version at "1.0",
 * dispatch at 1 and ts at one millisecond before the epoch. The content and timestamp getters hand
 * out copies or fallbacks rather than nulls. equals and hashCode cover every field, while
 * compareTo looks at serial alone.
 */
package com.huawei.commextend.impl.reliableevent.model;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * 可靠事件记录，数据库表REL_EVENT_BUFFER结构映射，对应到数据库相应的字段名
 */
public class RelEventBufferRecord implements Serializable, Comparable<RelEventBufferRecord> {
    /**
     * Fixed, so serialized records stay readable as long as the field layout keeps matching.
     */
    private static final long serialVersionUID = 7075287461011956106L;

    private long serial = -1L;

    private long lastPSerial = -1L;

    private String sender = "";

    private int pipeKey = -1;

    private int eventID;

    private byte[] content;

    private int eventState;

    private String version = "1.0";

    private String encode = "";

    private int dispatch = 1;

    private Timestamp ts = new Timestamp(-1);

    // kafka消息是否压缩，true 压缩 false 不压缩
    private boolean contentCompressed;

    /**
     * <p>
     * @return 是否被Kafka压缩
     */
    public boolean isContentCompressed() {
        return contentCompressed;
    }

    /**
     * 设置是否被压缩
     * <p>
     * @param isCompressed true 压缩 false 不压缩
     */
    public void setContentCompressed(boolean isCompressed) {
        this.contentCompressed = isCompressed;
    }

    /**
     * <p>
     * @return content 获取Content值
     */
    public byte[] getContent() {
        // Returns a clone, so changes to the returned array leave the record unchanged; a null
        // field yields a fresh empty array.
        return content == null ? new byte[0] : content.clone();
    }

    /**
     * 设置Content的值
     * <p>
     * @param content byte值
     */
    public void setContent(byte[] content) {
        // A null argument is stored as an empty array, so content read through getContent is never
        // null.
        this.content = content == null ? new byte[0] : content;
    }

    /**
     * <p>
     * @return ts 获取Timestamp值
     */
    public Timestamp getTs() {
        // A null ts, which setTs(null) can produce, reads as Timestamp(0), the epoch, rather than
        // null; otherwise a clone is returned.
        return ts == null ? new Timestamp(0) : (Timestamp) ts.clone();
    }

    /**
     * 设置
     * <p>
     * @param ts 发送端的Timestamp
     */
    public void setTs(Timestamp ts) {
        // Stores a clone, so later changes to the caller's Timestamp do not alter this record;
        // null is stored as null.
        this.ts = ts == null ? null : (Timestamp) ts.clone();
    }

    /**
     * <p>
     * @return 重写hashCode
     */
    @Override
    public int hashCode() {
        // Folds each field with the usual 31-multiplier scheme. Booleans add 1231 or 1237, as
        // Boolean.hashCode does, and each long is folded as its high bits XOR its low 32 bits. For
        // example, the default serial -1 contributes 0, because 0xFFFFFFFFFFFFFFFF XOR
        // 0x00000000FFFFFFFF truncates to 0 as an int.
        final int prime = 31;
        int result = 1;
        // Arrays.hashCode hashes the bytes themselves, matching the Arrays.equals comparison in
        // equals.
        result = prime * result + Arrays.hashCode(content);
        result = prime * result + ((encode == null) ? 0 : encode.hashCode());
        result = prime * result + eventID;
        result = prime * result + dispatch;
        result = prime * result + eventState;
        result = prime * result + (contentCompressed ? 1231 : 1237);
        result = prime * result + (int) (lastPSerial ^ (lastPSerial >>> 32));
        result = prime * result + pipeKey;
        result = prime * result + ((sender == null) ? 0 : sender.hashCode());
        result = prime * result + (int) (serial ^ (serial >>> 32));
        result = prime * result + ((ts == null) ? 0 : ts.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    /**
     * <p>
     * @param obj 判断是否与obj是同一对象
     * @return 重写equal方法
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a
        // RelEventBufferRecord.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RelEventBufferRecord that = (RelEventBufferRecord) obj;
        return serial == that.serial && lastPSerial == that.lastPSerial && pipeKey == that.pipeKey
            && eventID == that.eventID && eventState == that.eventState && dispatch == that.dispatch
            && contentCompressed == that.contentCompressed && Objects.equals(sender, that.sender)
            && Arrays.equals(content, that.content) && Objects.equals(version, that.version)
            && Objects.equals(encode, that.encode) && Objects.equals(ts, that.ts);
    }

    @Override
    public String toString() {
        // contextlength prints -1 when content is null, and the timestamp slot prints empty when
        // ts is null; the content bytes themselves never appear.
        String str = "event: serial=%s, lastPSerial=%s, state=%s, timestamp=%s,contextlength=%s";
        int len = -1;
        if (content != null) {
            len = content.length;
        }
        if (ts == null) {
            return String.format(Locale.ROOT, str, serial, lastPSerial, eventState, "", len);
        }
        return String.format(Locale.ROOT, str, serial, lastPSerial, eventState, ts.getTime(), len);
    }

    @Override
    public int compareTo(RelEventBufferRecord bufferRecord) {
        // Only serial is compared, so two records with the same serial but different content
        // compare as 0 while equals returns false; a TreeSet or sorted map using this order would
        // keep just one of them.
        return Long.compare(this.serial, bufferRecord.serial);
    }

    /**
     * <p>
     * @return 获取serial值
     */
    public long getSerial() {
        return serial;
    }

    /**
     * 设置serial值
     * <p>
     * @param serial seria值
     */
    public void setSerial(long serial) {
        this.serial = serial;
    }

    /**
     * <p>
     * @return 获取lastPSerial
     */
    public long getLastPSerial() {
        return lastPSerial;
    }

    /**
     * 设置lastPSerial
     * <p>
     * @param lastPSerial 传递过来的lastPSerial的值
     */
    public void setLastPSerial(long lastPSerial) {
        this.lastPSerial = lastPSerial;
    }

    /**
     * <p>
     * @return 谁发的
     */
    public String getSender() {
        return sender;
    }

    /**
     * 设置sender
     * <p>
     * @param sender 发送方
     */
    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * <p>
     * @return 获取pipeKey值
     */
    public int getPipeKey() {
        return pipeKey;
    }

    /**
     * 设置传递方式
     * <p>
     * @param pipeKey 传递方式
     */
    public void setPipeKey(int pipeKey) {
        this.pipeKey = pipeKey;
    }

    /**
     * <p>
     * @return 获取EventID值
     */
    public int getEventID() {
        return eventID;
    }

    /**
     * 设置EventID值
     * <p>
     * @param eventID 传递的EventID值
     */
    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    /**
     * <p>
     * @return 获取EventState值
     */
    public int getEventState() {
        return eventState;
    }

    /**
     * 设置eventState
     * <p>
     * @param eventState eventState值
     */
    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    /**
     * <p>
     * @return 获取Version
     */
    public String getVersion() {
        return version;
    }

    /**
     * 设置Version
     * <p>
     * @param version Version值
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * <p>
     * @return 获取encode
     */
    public String getEncode() {
        return encode;
    }

    /**
     * 设置编码格式
     * <p>
     * @param encode 编码格式
     */
    public void setEncode(String encode) {
        this.encode = encode;
    }

    /**
     * <p>
     * @return dispatch
     */
    public int getDispatch() {
        return dispatch;
    }

    /**
     * 设置dispatch
     * <p>
     * @param dispatch 传递方式
     */
    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
    }
}
