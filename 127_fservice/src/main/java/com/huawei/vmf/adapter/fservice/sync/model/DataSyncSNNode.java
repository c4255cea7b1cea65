/*
 * Holds the per-device synchronization state: the device serial number and the serial number
 * reached by sequential sync. It also holds failed-feature lists, a retry counter, the last
 * success time, the IP-sending result and a platform type. A new node starts with both serial
 * numbers at INITIAL_SERIAL, and isFirstSync checks the sequential one for that value. Equality
 * and hashing use only neID and platformType, so nodes for the same device and platform match
 * whatever their sync progress. curDevSerialNum is volatile and the retry counter is atomic, while
 * the other fields have no synchronization. Each string key constant equals the name of one of
 * this class's fields.
 */
package com.huawei.vmf.adapter.fservice.sync.model;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 
 * 数据同步序列号缓存节点
 * 
 */
public class DataSyncSNNode implements Serializable {
    private static final long serialVersionUID = -7518851077844797837L;

    /**
     * 初始序列号,用来标识第一次同步
     */
    public static final int INITIAL_SERIAL = -1;

    /**
     * 序列号回退
     */
    public static final int SERIAL_REVERSION = -2;

    /**
     * 最后一次同步成功的时间的key
     */
    public static final String LAST_SUCCESS_SYNC_TIME = "lastSuccessSyncTime";

    /**
     * 已经执行增量同步的序列号的key
     */
    public static final String ALREADY_INCRE_SYNC_SERIAL = "alreadyIncreSyncSerial";

    /**
     * 下发IP的结果的key
     */
    public static final String SEND_IPS_RESULT = "sendIPsResult";

    /**
     * Key whose value is the name of the neID field, like the other key constants above.
     */
    public static final String NE_ID = "neID";

    /**
     * 设备ID
     */
    private int neID;

    /**
     * 当前设备的序列号
     */
    private volatile long curDevSerialNum;

    /**
     * 当前顺序同步的序列号
     */
    private long curNMSerialNum;

    /**
     * 序列号被初始化的时间
     */
    private String serialNumInitTime;

    /**
     * Stored and returned unchanged through its accessors; nothing in this class parses, merges or
     * clears it.
     */
    private String processFailFeatureLst;

    /**
     * 本轮同步执行之后失败的特性列表
     */
    private String processFailFeatureLstThisSync;

    /**
     * 失败重试次数
     */
    private final AtomicInteger retryTimes;

    /**
     * 最后一次同步成功的时间
     */
    private Long lastSuccessSyncTime = 0L;

    /**
     * 已经执行增量同步的序列号
     */
    private String alreadyIncreSyncSerial;

    /**
     * 下发IP的结果
     */
    private Integer sendIPsResult;

    /**
     * 
     * 网元对应的平台版本类型
     * @see {@link DataSyncPlatformType}
     */
    private String platformType = DataSyncPlatformType.VRP.getType();

    /**
	 * 构造函数
	 * 
	 */
    public DataSyncSNNode() {
        // The default node uses INITIAL_SERIAL (-1) as its neID, so it has device ID -1 until
        // setNeID is called.
        this(INITIAL_SERIAL);
    }

    public DataSyncSNNode(int neID) {
        this.neID = neID;
        // Both serial numbers start at -1, so isFirstSync stays true until setCurNMSerialNum
        // stores another value.
        this.curDevSerialNum = INITIAL_SERIAL;
        this.curNMSerialNum = INITIAL_SERIAL;
        // The two-argument constructor chains here, and so does the no-argument one. Every node
        // therefore gets exactly one counter, created at 0.
        this.retryTimes = new AtomicInteger(0);
    }

    /**
	 * 构造函数
	 * 
	 * @param neID
	 * @param platformType 平台类型,为null时保持默认值
     * @see {@link DataSyncPlatformType}
	 */
    public DataSyncSNNode(int neID, DataSyncPlatformType platformType) {
        this(neID);
        // With a null argument, the VRP type from the field initializer stays in place.
        if (platformType != null) {
            this.platformType = platformType.getType();
        }
       
    }

    /**
	 * @return the curDevSerialNum
	 */
    public long getCurDevSerialNum() {
        return this.curDevSerialNum;
    }

    /**
	 * @param curDevSerialNum the curDevSerialNum to set
	 */
    public void setCurDevSerialNum(long curDevSerialNum) {
        // A volatile write, so other threads reading the field see the new value without locking.
        this.curDevSerialNum = curDevSerialNum;
    }

    /**
	 * 
	 * 获取当前的重试次数
	 * 
	 * @return the retryTimes
	 */
    public int getRetryTimes() {
        return this.retryTimes.get();
    }

    /**
	 * 增加重试
	 *
	 */
    public void increaseRetryTimes() {
        // An atomic increment, so retries counted from several threads are not lost.
        this.retryTimes.incrementAndGet();
    }

    /**
	 * 清除重试次数
	 *
	 */
    public void clearRetryTimes() {
        retryTimes.set(0);
    }

    /**
	 * 
	 * 判断是否是初始序列号(用来标识第一次同步)
	 * 
	 * @return
	 */
    public boolean isFirstSync() {
        // Only the sequential serial is checked; curDevSerialNum may hold any value. After
        // setCurNMSerialNum(0), this returns false.
        return curNMSerialNum == INITIAL_SERIAL;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataSyncSNNode [neID=");
        builder.append(this.neID);
        builder.append(", curDevSerialNum=");
        builder.append(curDevSerialNum);
        builder.append(", curNMSerialNum=");
        builder.append(curNMSerialNum);
        builder.append(", serialNumInitTime=");
        builder.append(serialNumInitTime);
        builder.append(", retryTimes=");
        // AtomicInteger's toString prints its current value, for example "retryTimes=3".
        builder.append(retryTimes);
        builder.append(", platformType=");
        builder.append(platformType);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + neID;
        // A null platformType contributes 0. For example, neID 7 gives 31 * (31 + 7) + h = 1178 +
        // h, where h is the type string's hash.
        result = prime * result + ((platformType == null) ? 0 : platformType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class is compared, so an instance of a subclass is never equal to a plain
        // DataSyncSNNode.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DataSyncSNNode other = (DataSyncSNNode) obj;
        if (neID != other.neID) {
            return false;
        }
        if (platformType == null) {
            if (other.platformType != null) {
                return false;
            }
        }
        else if (!platformType.equals(other.platformType)) {
            return false;
        }
        return true;
    }

    /**
     * 设置平台类型,为null时不修改
     * 
     * @param platformType 平台类型
     */
    public void setPlatformType(String platformType) {
        // A null argument leaves the current type unchanged, so this setter cannot clear it.
        if (null != platformType) {
            this.platformType = platformType;
        }
    }

    /**
     * @return the neID
     */
    public int getNeID() {
        return this.neID;
    }

    /**
     * @param neID the neID to set
     */
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * @return the curNMSerialNum
     */
    public long getCurNMSerialNum() {
        return this.curNMSerialNum;
    }

    /**
     * @param curNMSerialNum the curNMSerialNum to set
     */
    public void setCurNMSerialNum(long curNMSerialNum) {
        this.curNMSerialNum = curNMSerialNum;
    }

    /**
     * @return the serialNumInitTime
     */
    public String getSerialNumInitTime() {
        return this.serialNumInitTime;
    }

    /**
     * @param serialNumInitTime the serialNumInitTime to set
     */
    public void setSerialNumInitTime(String serialNumInitTime) {
        this.serialNumInitTime = serialNumInitTime;
    }

    /**
     * @return the processFailFeatureLst
     */
    public String getProcessFailFeatureLst() {
        return this.processFailFeatureLst;
    }

    /**
     * @param processFailFeatureLst the processFailFeatureLst to set
     */
    public void setProcessFailFeatureLst(String processFailFeatureLst) {
        this.processFailFeatureLst = processFailFeatureLst;
    }

    /**
     * @return the processFailFeatureLstThisSync
     */
    public String getProcessFailFeatureLstThisSync() {
        return this.processFailFeatureLstThisSync;
    }

    /**
     * @param processFailFeatureLstThisSync the processFailFeatureLstThisSync to set
     */
    public void setProcessFailFeatureLstThisSync(String processFailFeatureLstThisSync) {
        this.processFailFeatureLstThisSync = processFailFeatureLstThisSync;
    }

    /**
     * @return the lastSuccessSyncTime
     */
    public Long getLastSuccessSyncTime() {
        return this.lastSuccessSyncTime;
    }

    /**
     * @param lastSuccessSyncTime the lastSuccessSyncTime to set
     */
    public void setLastSuccessSyncTime(Long lastSuccessSyncTime) {
        // Null is accepted here even though the field starts at 0L; the getter then returns null.
        this.lastSuccessSyncTime = lastSuccessSyncTime;
    }

    /**
     * @return the alreadyIncreSyncSerial
     */
    public String getAlreadyIncreSyncSerial() {
        return this.alreadyIncreSyncSerial;
    }

    /**
     * @param alreadyIncreSyncSerial the alreadyIncreSyncSerial to set
     */
    public void setAlreadyIncreSyncSerial(String alreadyIncreSyncSerial) {
        this.alreadyIncreSyncSerial = alreadyIncreSyncSerial;
    }

    /**
     * @return the sendIPsResult
     */
    public Integer getSendIPsResult() {
        return this.sendIPsResult;
    }

    /**
     * @param sendIPsResult the sendIPsResult to set
     */
    public void setSendIPsResult(Integer sendIPsResult) {
        this.sendIPsResult = sendIPsResult;
    }

    /**
     * @return the platformType
     */
    public String getPlatformType() {
        // Returns the string set by a constructor or setPlatformType, which is VRP's type by
        // default.
        return this.platformType;
    }
}
