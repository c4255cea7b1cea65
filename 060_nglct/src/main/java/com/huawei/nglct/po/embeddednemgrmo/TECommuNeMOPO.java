/*
 * Holds one communication NE's ids, its main and three backup GNE ids, DCN flags and login data,
 * plus runtime connection state for each GNE path. m_NeGneState picks the current path, and
 * getCurGneId and getCurConnState map it to the matching GNE id and connection state. initialize
 * resets that runtime state and then calls init, which reports the NE's connection and login state
 * to the change queues of TENEStateChangedMgr.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import com.huawei.nglct.bscfg.equipment.TENEStateChangedMgr;

import java.io.Serializable;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TECommuNeMOPO implements Serializable {

    private static final long serialVersionUID = -378093525262930523L;

    private long NeId; // 通信网元世界唯一id

    private long LogicNeId; // 逻辑网元id

    private long MainGneId;// 主GNE逻辑网元ID（可以等于网元ID）

    private short CommuNeType; // 通信网元标记

    private long Backup1GneId;// 第一备GNE逻辑网元ID（可以等于网元ID）

    private long Backup2GneId;// 第二备GNE逻辑网元ID（可以等于网元ID）

    private long Backup3GneId;// 第三备GNE逻辑网元ID（可以等于网元ID）

    private short IsDcnLocked; // DCN是否锁定

    private short IsDcnAutoRestore; // DCN是否自动恢复

    private int DCNXPos; // DCN位置 X坐标

    private int DCNYPos; // DCN位置 Y坐标

    private String NEUser; // 网元登陆用户名

    private String EncryptPassword; // 网元登陆用户名的密码

    private short IsAutoLogin; // 是否需要主动登陆

    public long getNeId() {
        return NeId;
    }

    public void setNeId(long neId) {
        this.NeId = neId;
    }

    public long getLogicNeId() {
        return LogicNeId;
    }

    public void setLogicNeId(long logicNeId) {
        this.LogicNeId = logicNeId;
    }

    public long getMainGneId() {
        return MainGneId;
    }

    public void setMainGneId(long mainGneId) {
        this.MainGneId = mainGneId;
    }

    public short getCommuNeType() {
        return CommuNeType;
    }

    public void setCommuNeType(short commuNeType) {
        this.CommuNeType = commuNeType;
    }

    public long getBackup1GneId() {
        return Backup1GneId;
    }

    public void setBackup1GneId(long backup1GneId) {
        this.Backup1GneId = backup1GneId;
    }

    public long getBackup2GneId() {
        return Backup2GneId;
    }

    public void setBackup2GneId(long backup2GneId) {
        this.Backup2GneId = backup2GneId;
    }

    public long getBackup3GneId() {
        return Backup3GneId;
    }

    public void setBackup3GneId(long backup3GneId) {
        this.Backup3GneId = backup3GneId;
    }

    public short getIsDcnLocked() {
        return IsDcnLocked;
    }

    public void setIsDcnLocked(short isDcnLocked) {
        this.IsDcnLocked = isDcnLocked;
    }

    public short getIsDcnAutoRestore() {
        return IsDcnAutoRestore;
    }

    public void setIsDcnAutoRestore(short isDcnAutoRestore) {
        this.IsDcnAutoRestore = isDcnAutoRestore;
    }

    public int getDCNXPos() {
        return DCNXPos;
    }

    public void setDCNXPos(int dCNXPos) {
        this.DCNXPos = dCNXPos;
    }

    public int getDCNYPos() {
        return DCNYPos;
    }

    public void setDCNYPos(int dCNYPos) {
        this.DCNYPos = dCNYPos;
    }

    public String getNEUser() {
        return NEUser;
    }

    public void setNEUser(String nEUser) {
        this.NEUser = nEUser;
    }

    public String getEncryptPassword() {
        return EncryptPassword;
    }

    public void setEncryptPassword(String encryptPassword) {
        EncryptPassword = encryptPassword;
    }

    public short getIsAutoLogin() {
        return IsAutoLogin;
    }

    public void setIsAutoLogin(short isAutoLogin) {
        IsAutoLogin = isAutoLogin;
    }

    public int getM_connStateMain() {
        return m_connStateMain;
    }

    public void setM_connStateMain(int mConnStateMain) {
        this.m_connStateMain = mConnStateMain;
    }

    /**
     * Returns the live array, not a copy, so writes by the caller change this object's backup
     * states directly.
     */
    public int[] getM_connStateBackup() {
        return m_connStateBackup;
    }

    /**
     * Stores the caller's array itself; getCurConnState reads indexes 0 to 2, so an array shorter
     * than three throws ArrayIndexOutOfBoundsException when m_NeGneState selects a missing slot.
     */
    public void setM_connStateBackup(int[] mConnStateBackup) {
        this.m_connStateBackup = mConnStateBackup;
    }

    public short getM_NeGneState() {
        return m_NeGneState;
    }

    public void setM_NeGneState(short mNeGneState) {
        this.m_NeGneState = mNeGneState;
    }

    public int getM_nMainUnReachTimeCount() {
        return m_nMainUnReachTimeCount;
    }

    public void setM_nMainUnReachTimeCount(int mNMainUnReachTimeCount) {
        // Written under the write lock; this is the only setter in this class that takes it.
        m_rwNeMutex.writeLock().lock();
        try {
            this.m_nMainUnReachTimeCount = mNMainUnReachTimeCount;
        }
        finally {
            m_rwNeMutex.writeLock().unlock();
        }
    }

    public int[] getM_nBackupUnReachTimeCount() {
        return m_nBackupUnReachTimeCount;
    }

    public void setM_nBackupUnReachTimeCount(int[] mNBackupUnReachTimeCount) {
        this.m_nBackupUnReachTimeCount = mNBackupUnReachTimeCount;
    }

    public short getM_bReceiveDataFlag() {
        return m_bReceiveDataFlag;
    }

    public void setM_bReceiveDataFlag(short mBReceiveDataFlag) {
        this.m_bReceiveDataFlag = mBReceiveDataFlag;
    }

    public int getM_iLogined() {
        return m_iLogined;
    }

    public void setM_iLogined(int mILogined) {
        this.m_iLogined = mILogined;
    }

    /**
     * Shared by getCurConnState (read lock) and setM_nMainUnReachTimeCount (write lock);
     * ReentrantReadWriteLock is itself serializable, so the class stays serializable.
     */
    private ReadWriteLock m_rwNeMutex = new ReentrantReadWriteLock();

    private int m_connStateMain;

    private int m_connStateBackup[] = new int[3];

    /**
     * The constructor sets this to 4, which matches no case in getCurGneId or getCurConnState, so
     * those return 0 and 2 until the state is changed.
     */
    private short m_NeGneState; // 用于表示当前网元使用哪个GNE的网元状态0：主用,1：备1,2：备2,3：备3

    private int m_nMainUnReachTimeCount;

    private int[] m_nBackupUnReachTimeCount = new int[3];

    private short m_bReceiveDataFlag; // 指示计数器的状态，是否已经清零

    private int m_iLogined;

    /**
     * A new object starts with all ids at -1, main connection state 1, every backup state 2,
     * unreachable counts 0 and m_iLogined -1; IsAutoLogin and m_bReceiveDataFlag keep Java's
     * default of 0.
     */
    public TECommuNeMOPO() {
        NeId = -1;
        LogicNeId = -1;
        MainGneId = -1;
        CommuNeType = 1;
        Backup1GneId = -1;
        Backup2GneId = -1;
        Backup3GneId = -1;
        IsDcnLocked = 0;
        IsDcnAutoRestore = 1;
        DCNXPos = 0;
        DCNYPos = 0;
        NEUser = "";
        EncryptPassword = "";

        // init connection states
        m_NeGneState = 4;
        m_connStateMain = 1;
        int i = 0;
        for (i = 0; i < 3; i++) {
            m_connStateBackup[i] = 2;
            m_nBackupUnReachTimeCount[i] = 0;
        }
        m_nMainUnReachTimeCount = 0;
        m_iLogined = -1;
    }

    /**
     * 初始化网元数据, 并将网元状态更新到状态变化队列中<br>
     */
    public void initialize(int ulNeId, int ulLogicId, String strNEUser, int ulMainGneId, int nCommuNeType,
            int ulBackup1GneId, int ulBackup2GneId, int ulBackup3GneId, boolean bIsDcnLocked, boolean bIsDcnAutoRestore,
            int eNeGneState) {
        this.setNeId(ulNeId);
        this.setLogicNeId(ulLogicId);

        // The int is narrowed to short, keeping only the low 16 bits, so 65537 becomes 1.
        this.setCommuNeType((short) nCommuNeType);
        this.setMainGneId(ulMainGneId);
        this.setBackup1GneId(ulBackup1GneId);
        this.setBackup2GneId(ulBackup2GneId);
        this.setBackup3GneId(ulBackup3GneId);

        this.setIsDcnLocked(bIsDcnLocked ? (short) 1 : 0);
        this.setIsDcnAutoRestore(bIsDcnAutoRestore ? (short) 1 : 0);
        this.setNEUser(strNEUser);

        this.setNeGneState(eNeGneState);
        // Repeats the constructor's connection reset, so reinitialising a used object clears its
        // earlier states and counters.
        this.m_connStateMain = 1;
        this.m_nMainUnReachTimeCount = 0;
        int i = 0;
        for (i = 0; i < 3; i++) {
            this.m_connStateBackup[i] = 2;
            this.m_nBackupUnReachTimeCount[i] = 0;
        }

        this.setM_bReceiveDataFlag((short) 0);
        this.m_iLogined = -1;
        // Must run last: init reads getCurConnState and m_iLogined, which the lines above have
        // just reset.
        init();
    }

    public int init() {
        // The NE id is cast to int; the flag is true only when the current path's state is 1, for
        // example m_NeGneState 0 with m_connStateMain 1.
        TENEStateChangedMgr.getInstance().getQueueCommuState()
                .pushChangedNEID((int) this.getNeId(), this.getCurConnState() == 1);
        // The login flag is true for any m_iLogined other than 0, including the reset value -1.
        TENEStateChangedMgr.getInstance().getQueueLoginState()
                .pushChangedNEID((int) this.getNeId(), this.getM_iLogined() != 0);
        return 0;
    }

    public void setNeGneState(int eNeGneState) {

    }

    /**
     * Maps state 0 to the main GNE id and states 1 to 3 to backups 1 to 3, so state 2 returns
     * Backup2GneId; any other state returns 0. Ids are narrowed to int and read without the lock.
     */
    public int getCurGneId() {
        // 获取当前网元使用的GNE网元ID
        switch (this.getM_NeGneState())
        {
        case 0:
            return (int) this.getMainGneId();
        case 1:
            return (int) this.getBackup1GneId();
        case 2:
            return (int) this.getBackup2GneId();
        case 3:
            return (int) this.getBackup3GneId();
        default:
            return 0;
        }
    }

    public int getCurConnState() {
        // 加锁避免m_NeGneState变化
        int curState = 2;
        // Reading the selector and the chosen state under the read lock keeps them from
        // interleaving with a writer holding the write lock.
        m_rwNeMutex.readLock().lock();
        try
        {
            switch (m_NeGneState) {
            case 0:
                curState = m_connStateMain;
                break;
            case 1:
                curState = m_connStateBackup[0];
                break;
            case 2:
                curState = m_connStateBackup[1];
                break;
            case 3:
                curState = m_connStateBackup[2];
                break;
            default:
                break;
            }
        }
        finally
        {
            m_rwNeMutex.readLock().unlock();
        }

        return curState;
    }

    @Override
    public String toString() {
        // Only the NE id and logic id appear; the GNE and connection fields are left out.
        return "TECommuNeMOPO[neid=" + this.getNeId() + ",LogicNeId=" + this.getLogicNeId() + "]";
    }

}
