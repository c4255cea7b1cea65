package com.huawei.nglct.cbb.datamanage.datasync.base;

import com.huawei.nglct.TENVList;
import com.huawei.nglct.bscfg.equipment.TECommuMgr;
import com.huawei.nglct.core.necoordinator.TENEIDCacheMgr;
import com.huawei.nglct.neinterface.neadapter.qxadapter.TEQx5Command;
import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * 数据同步事件
 */
public class DBCHGEvent implements Cloneable {
    private int neId;
    private int cmdCode;
    private int DBCHGSEQ;
    private long timeStamp;
    private boolean complete;
    private int cfgItem;
    private String detailInfo;
    private String neUser;
    private int qxCmdNumber;
    private boolean isNeedVerify;
    private int cmdCodeLen;
    private byte[] contents;
    private int failedTimes;
    private int syncType;

    private TENVList nvList;

    /**
     * 构造函数
     */
    public DBCHGEvent() {
        cfgItem = -1;
        DBCHGSEQ = 0;
        timeStamp = 0;
        complete = true;
        neId = 0;
        failedTimes = 0;
        syncType = 0;
    }

    /**
     * 构造函数
     * 
     * @param other
     *            数据同步事件
     */
    public DBCHGEvent(DBCHGEvent other) {
        this.neId = other.neId;
        this.cmdCode = other.cmdCode;
        this.DBCHGSEQ = other.DBCHGSEQ;
        this.timeStamp = other.timeStamp;
        this.complete = other.complete;
        this.cfgItem = other.cfgItem;
        this.detailInfo = other.detailInfo;
        this.neUser = other.neUser;
        // nvList and contents are shared with the other event, not copied.
        this.nvList = other.nvList;
        this.contents = other.contents;
        this.failedTimes = other.failedTimes;
        this.qxCmdNumber = other.qxCmdNumber;
        this.syncType = other.syncType;
        // The verify flag is never copied; the copy always starts with false.
        this.isNeedVerify = false;
    }

    /**
     * 判断是否是当前用户的事件
     */
    public boolean isMine() {
        // GetCurrNEUser is expected to fill str[0] with the current user.
        String[] str = new String[2];
        // 根据网管Id获取网元的物理Id
        int phyID = TENEIDCacheMgr.getInstance().getPhyID(this.neId);
        // 获取网元当前用户
        TECommuMgr.getInstance().GetCurrNEUser(phyID, str);
        // Throws NullPointerException when neUser was never set.
        return this.neUser.equals(str[0]);
    }

    /**
     * @return the neId
     */
    public int getNeId() {
        return neId;
    }

    /**
     * @param neId
     *            the neId to set
     */
    public void setNeId(int neId) {
        this.neId = neId;
    }

    /**
     * @return the cmdCode
     */
    public int getCmdCode() {
        return cmdCode;
    }

    /**
     * @param cmdCode
     *            the cmdCode to set
     */
    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    /**
     * @return the DBCHGSEQ
     */
    public int getDBCHGSEQ() {
        return DBCHGSEQ;
    }

    /**
     * @param dbchgseq
     *            the DBCHGSEQ to set
     */
    public void setDBCHGSEQ(int dbchgseq) {
        DBCHGSEQ = dbchgseq;
    }

    /**
     * @return the timeStamp
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param timeStamp
     *            the timeStamp to set
     */
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * @return the complete
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * @param complete
     *            the complete to set
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * @return the cfgItem
     */
    public int getCfgItem() {
        return cfgItem;
    }

    /**
     * @param cfgItem
     *            the cfgItem to set
     */
    public void setCfgItem(int cfgItem) {
        this.cfgItem = cfgItem;
    }

    /**
     * @return the detailInfo
     */
    public String getDetailInfo() {
        return detailInfo;
    }

    /**
     * @param detailInfo
     *            the detailInfo to set
     */
    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * @return the neUser
     */
    public String getNeUser() {
		return neUser;
	}

    /**
     * @param neUser
     *            the neUser to set
     */
	public void setNeUser(String neUser) {
		this.neUser = neUser;
	}

	/**
     * @return the qxCmdNumber
     */
    public int getQxCmdNumber() {
        return qxCmdNumber;
    }

    /**
     * @param qxCmdNumber
     *            the qxCmdNumber to set
     */
    public void setQxCmdNumber(int qxCmdNumber) {
        this.qxCmdNumber = qxCmdNumber;
    }

    /**
     * @return the isNeedVerify
     */
    public boolean isNeedVerify() {
        return isNeedVerify;
    }

    /**
     * @param isNeedVerify
     *            the isNeedVerify to set
     */
    public void setNeedVerify(boolean isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }

    /**
     * @return the cmdCodeLen
     */
    public int getCmdCodeLen() {
        return cmdCodeLen;
    }

    /**
     * @param cmdCodeLen
     *            the cmdCodeLen to set
     */
    public void setCmdCodeLen(int cmdCodeLen) {
        this.cmdCodeLen = cmdCodeLen;
    }

    /**
     * @return the contents
     */
    public byte[] getContents() {
        return contents;
    }

    /**
     * @param contents
     *            the contents to set
     */
    public void setContents(byte[] contents) {
        this.contents = contents;
    }

    /**
     * @return the failedTimes
     */
    public int getFailedTimes() {
        return failedTimes;
    }

    /**
     * @param failedTimes
     *            the failedTimes to set
     */
    public void setFailedTimes(int failedTimes) {
        this.failedTimes = failedTimes;
    }

    /**
     * @return the syncType
     */
    public int getSyncType() {
        return syncType;
    }

    /**
     * @param syncType
     *            the syncType to set
     */
    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    /**
     * @return the nvList
     */
    public TENVList getNvList() {
        return nvList;
    }

    /**
     * @param nvList
     *            the nvList to set
     */
    public void setNvList(TENVList nvList) {
        this.nvList = nvList;
    }

    /**
     * 获取TL1命令：网元ID带0x4000000标志位时，取详细信息中第一个冒号之前的部分
     *
     * @return TL1命令，不满足条件时返回空串
     */
    public String getTL1Cmd() {
        String strCmd = "";
        // Only ids with bit 0x4000000 set carry a TL1 command. detailInfo must be non-null in that
        // case.
        if (0 != (this.neId & 0x4000000)) {
            int nPos = this.detailInfo.indexOf(":");
            if (nPos != -1) {
                strCmd = this.detailInfo.substring(0, nPos);
            }
        }
        return strCmd;
    }

    /**
     * 获取某条命令执行的参数值列表
     *
     * @param qxCmdIdx
     *            命令索引
     * @return QX5命令
     */
    public TEQx5Command getQx5Command(int qxCmdIdx) {
        int nPos = 0;
        // Precondition: contents is non-null. It must hold at least 4 bytes and qxCmdIdx must be
        // below qxCmdNumber, otherwise an empty command is returned.
        if ((qxCmdIdx >= this.getQxCmdNumber()) || ((this.contents.length) <= (nPos + 3))) {
            return new TEQx5Command();
        }
        // (1)偏移至QX5命令头
        for (int idx = 0; idx < qxCmdIdx; idx++) {
            nPos += 4;
            if (this.contents.length - nPos < 4) {
                return new TEQx5Command();
            }
            // The arithmetic is done in long so that a huge length cannot overflow before the
            // bounds check.
            long skip = (long) IOStreamConvertor.readPositiveInt(this.contents, nPos) * 2 + 4;
            // A skip that reaches the end leaves no room for the next header, so it is rejected.
            if (skip < 0 || skip >= this.contents.length - nPos) {
                return new TEQx5Command();
            }
            nPos += (int) skip;
        }
        if (this.contents.length <= (nPos + 3)) {
            return new TEQx5Command();
        }
        // (2)读取数据
        int cmdCode = IOStreamConvertor.readPositiveInt(this.contents, nPos);
        nPos += 4;
        if (this.contents.length - nPos < 4) {
            return new TEQx5Command();
        }

        int len = IOStreamConvertor.readPositiveInt(this.contents, nPos);
        nPos += 4;
        // The long cast keeps len * 2 from overflowing; the data must fit in the remaining bytes.
        if (len < 0 || (long) len * 2 > this.contents.length - nPos) {
            return new TEQx5Command();
        }
        TEQx5Command qxCmd = new TEQx5Command();
        qxCmd.setCommandKey(cmdCode);
        byte[] tmp = new byte[len * 2];
        System.arraycopy(this.contents, nPos, tmp, 0, len * 2);
        qxCmd.setData(0, len * 2, tmp, false);

        return qxCmd;
    }

    @Override
    public Object clone() {
        // The copy constructor is used instead of super.clone(), so the verify flag is reset and
        // the arrays stay shared.
        DBCHGEvent dbchgEvt = new DBCHGEvent(this);
        return dbchgEvt;
    }
}
