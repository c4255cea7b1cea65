/*
 * Identifies one cached query by an id, an entity class, a thread name, a list of field names and
 * a cascade flag. It also holds counters for hits, updates and null hits, a data size, and a
 * creation time. Equality uses all five identity values, while the hash uses only id, class and
 * thread name, so keys differing only in fields or cascade stay distinct but share a hash. The
 * counters take part in neither, so they can change while the key is stored in a map. The
 * field-name array is copied on the way in and on the way out, so a caller's array never aliases a
 * key's fields.
 */
package com.huawei.vmf.adapter.framework.dao.cache.model;

import java.util.Arrays;
import java.util.Objects;

/**
 * KeyModel
 * 
 *
 */
public class KeyModel {
    private String id;

    private Class<?> clazz;

    private String localTreadName;

    private String[] fieldNames;

    private long hitTimes = 0;

    private int dataSize = 0;

    private long updateTimes = 0;

    private long hitNullTimes = 0;

    private boolean cascade;

    /**
     * Creation time in milliseconds; toString reports the time elapsed since then as StayTime.
     */
    private long begin = System.currentTimeMillis();

    /**
     * KeyModel
     * @param id id
     * @param clazz clazz
     * @param localTreadName localTreadName
     * @param fieldNames fieldNames
     * @param cascade cascade
     */
    public KeyModel(String id, Class<?> clazz, String localTreadName, String[] fieldNames, boolean cascade) {
        this.id = id;
        this.clazz = clazz;
        this.localTreadName = localTreadName;
        if (fieldNames != null) {
            // A null array is kept as null, which then equals only another key with a null array.
            this.fieldNames = Arrays.copyOf(fieldNames, fieldNames.length);
        }
        this.cascade = cascade;
    }
    public String[] getFieldNames() {
        if (fieldNames == null) {
            return null;
        }
        return Arrays.copyOf(fieldNames, fieldNames.length);
    }

    public void setFieldNames(String[] fieldNames) {
        if (fieldNames != null) {
            // Copies the array, so later edits to the caller's array cannot change this key's
            // equality.
            this.fieldNames = Arrays.copyOf(fieldNames, fieldNames.length);
        } else {
            this.fieldNames = null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeyModel keyModel = (KeyModel) obj;
        // Two keys are equal only when their field arrays are both null or hold the same names in
        // the same order.
        return Objects.equals(id, keyModel.id) && Objects.equals(clazz, keyModel.clazz)
                && Objects.equals(localTreadName, keyModel.localTreadName)
                && compareArray(fieldNames, keyModel.fieldNames)
                && keyModel.cascade == cascade;
    }

    private boolean compareArray(String[] fieldNamesA, String[] fieldNamesB) {
        if (fieldNamesA == null || fieldNamesB == null) {
            // A null fieldNames array equals only another null array.
            return fieldNamesA == fieldNamesB;
        }
        if (fieldNamesB.length != fieldNamesA.length) {
            return Boolean.FALSE;
        }
        return Arrays.equals(fieldNamesA, fieldNamesB);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String[] fieldnames = getFieldNames();
        if (null == fieldnames) {
            // The text reads like
            // "Class=Foo;DevID=7;fieldNames=devID,slot;ThreadName=t1;HitTimes=2;DataSize=10;StayTime=1500",
            // with fieldNames=null when no array is set.
            return "Class=" + getClazz().getSimpleName() + ";DevID=" + getId() + ";fieldNames=null;ThreadName="
                + getLocalTreadName() + ";HitTimes=" + getHitTimes() + ";DataSize=" + getDataSize() + ";StayTime="
                + (System.currentTimeMillis() - begin);
        }
        for (String str : fieldnames) {
            sb.append(str).append(",");
        }
        // Math.max stops an empty array from cutting before the buffer start, giving "fieldNames="
        // with nothing after it.
        return "Class=" + getClazz().getSimpleName() + ";DevID=" + getId() + ";fieldNames="
            + sb.substring(0, Math.max(0, sb.length() - 1)) + ";ThreadName=" + getLocalTreadName() + ";HitTimes=" + getHitTimes()
            + ";DataSize=" + getDataSize() + ";StayTime=" + (System.currentTimeMillis() - begin);
    }

    /**
     * print
     * @return String
     */
    public String print() {
        // Shorter summary without device, thread, fields or stay time, adding the update and
        // null-hit counts.
        return "Class=" + getClazz().getSimpleName() + ";HitTimes=" + getHitTimes() + ";DataSize=" + getDataSize()
                + ";updateTimes=" + getUpdateTimes() + "; hit null data times=" + getHitNullTimes();
    }

    /**
     * addUpdateTimes
     */
    public void addUpdateTimes() {
        setUpdateTimes(getUpdateTimes() + 1);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Equal keys always share these three values, so hashing fewer fields than equals compares
        // keeps the two consistent.
        return Objects.hash(id, clazz, localTreadName);
    }

    /**
     * addHitTimes
     */
    public void addHitTimes() {
        setHitTimes(getHitTimes() + 1);
    }

    /**
     * addDataSize
     * @param dataSize dataSize
     */
    public void addDataSize(int dataSize) {
        setDataSize(getDataSize() + dataSize);
    }

    /**
     * subDataSize
     * @param dataSize dataSize
     */
    public void subDataSize(int dataSize) {
        // No lower bound is kept, so subtracting more than was added leaves a negative size.
        setDataSize(getDataSize() - dataSize);
    }

    /**
     * addHitNullTimes
     */
    public void addHitNullTimes() {
        hitNullTimes++;
    }

    /**
     * getId
     * @return String
     */
    public String getId() {
        return id;
    }

    /**
     * setId
     * @param id id
     */
    public void setId(String id) {
        // id, clazz and localTreadName feed hashCode, so changing them while the key is in a
        // hash-based map leaves it unreachable there.
        this.id = id;
    }

    /**
     * getClazz
     * @return Class
     */
    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * setClazz
     * @param clazz clazz
     */
    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * getLocalTreadName
     * @return String
     */
    public String getLocalTreadName() {
        return localTreadName;
    }

    /**
     * setLocalTreadName
     * @param localTreadName localTreadName
     */
    public void setLocalTreadName(String localTreadName) {
        this.localTreadName = localTreadName;
    }

    /**
     * getHitTimes
     * @return long
     */
    public long getHitTimes() {
        return hitTimes;
    }

    /**
     * setHitTimes
     * @param hitTimes hitTimes
     */
    public void setHitTimes(long hitTimes) {
        this.hitTimes = hitTimes;
    }

    /**
     * getDataSize
     * @return int
     */
    public int getDataSize() {
        return dataSize;
    }

    /**
     * setDataSize
     * @param dataSize dataSize
     */
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /**
     * getUpdateTimes
     * @return long
     */
    public long getUpdateTimes() {
        return updateTimes;
    }

    /**
     * setUpdateTimes
     * @param updateTimes updateTimes
     */
    public void setUpdateTimes(long updateTimes) {
        this.updateTimes = updateTimes;
    }

    /**
     * getHitNullTimes
     * @return long
     */
    public long getHitNullTimes() {
        return hitNullTimes;
    }

    public boolean isCascade() {
        return cascade;
    }

    public void setCascade(boolean cascade) {
        this.cascade = cascade;
    }
}
