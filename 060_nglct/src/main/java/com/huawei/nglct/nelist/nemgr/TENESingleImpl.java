/*
 * Holds the state of one network element (NE) in single mode and logs it in over the QX operation
 * channel. Most members are plain accessors over protected fields. The current password is kept
 * only as an AES string produced by EncryptUtils and is decrypted again on read. login calls
 * loginWithSetStatusFlag, which checks how many NEs are logged in and stores the credentials. It
 * then sends the login operation with retries, turns the reply's fault codes into a log status and
 * queries the NE charset to register with TENECommMgr. The auto-login flag sits behind a
 * read-write lock, and clone copies fields one by one into a new instance.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAbstractImpl;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEDesEnc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Implements Cloneable, but clone below builds the copy itself and assigns fields explicitly
 * rather than relying on Object.clone.
 */
public class TENESingleImpl extends TENEAbstractImpl implements Cloneable{
    /**
     * 终端类型
     */
    private int TERMINAL_TYPE = -1;
    protected int neType = -1;// 网元类型
    protected int shelfType = 1;// 机框类型
    /**
     * Key passed to TENECommMgr, TENEListMgr, the NE list XML and error-resource lookups
     * throughout login; it is set by the constructor or setNeID.
     */
    protected int neID = -1;// 网元ID
    protected int oNeID = -1 ;//原始网元ID
    /**
     * Filled during login from TENECommMgr.getNEID when the NE is registered in TENEListMgr, and
     * also by setPhyID.
     */
    protected int realNEID = -1;// 真实网元ID
    protected String neName = null;// 网元名称
    protected String deviceType = null;// 设备类型
    /**
     * The clone method does not copy this field, so a clone keeps the default -1.
     */
    protected int neGateWay = -1;// 网关标志
    protected int neGWType = -1;// 区分本地网关和远程网关
    protected String neGWAddress = null;// 本地网关地址
    /**
     * The clone method copies this reference, so the original and the clone share one Vector
     * instance; the same holds for lastQueryHisAlarmList.
     */
    protected Vector lastQueryAlarmList = null;// 查询到的未被清除的告警列表
    protected Vector lastQueryHisAlarmList = null;// 查询到的历史告警列表
    protected String neIp = null;// 网元IP或者网关IP或者EM IP
    protected String port = null;// 端口号
    protected String baudRate = null;// 波特率
    protected int communicateStatus = 0; // 通讯状态 0：断链状态 1：通的状态
    /**
     * Set to 1 or 0 by loginWithSetStatusFlag from the login fault codes, but only when its
     * isSetStatus argument is true. The login-count check reads this value on every NE in
     * TENEListMgr.
     */
    protected int logStatus = 0; // 登录状态 0：未登录/ 1：登录
    protected String devPkgVersion = "";// 设备软件包版本
    protected int neVersion = 0;// 网元TL1本机
    protected String hostVersion = "";// globalMD5版本
    protected String showNEVersion = ""; // 在网元页面显示的版本
    /**
     * 是否是全字符集网元标志 0：否 1：是
     */
    private String neGlobalSign = "0";
    /**
     * Set to true by the charset query in loginWithSetStatusFlag when the reply carries a charset
     * part with code "0". Nothing in this class sets it back to false.
     */
    private boolean isSupportGlobal = false;
    protected String neState = "";
    /**
     * 当前用户名
     */
    protected String curUser = null;
    /**
     * 当前用户密码，涉及敏感信息，加密存储
     */
    protected String curUserPassword = null;
    /**
     * encryUser and encryPassword are set only through their setters; clone gives the copy its own
     * array clones of them.
     */
    protected byte[] encryUser = null;
    protected byte[] encryPassword = null;
    /**
     *TL1：节点ID;QX:向网元下发命令后, 该栏位由网元返回表示单板
     */
    protected String nodeID = "";
    /**
     * 加电登录事件通知处理器
     */
    protected TELCTNEImpl.LoginEventNoticeHandler loginNoticeHandler = new TELCTNEImpl.LoginEventNoticeHandler();
    /**
     *掉电登出事件通知处理器
     */
    protected TELCTNEImpl.LogoutEventNoticeHandler logoutNoticeHandler = new TELCTNEImpl.LogoutEventNoticeHandler();
    /**
     * 单板同步定时器
     */
    protected Timer boardTimer = null;
    /**
     * 单板同步定时任务
     */
    protected TimerTask boardTimerTask = null;
    /**
     * 单板定时器标志
     */
    protected boolean isSchedule = false;
    /**
     * 单板上报标志位
     */
    protected boolean boardUpdateFlag = true;

    protected boolean preConfig;
    protected int configed;
    /**
     * 网元告警处理类
     */
    public TENEAlarmAnalyse alarmAnalyse = new TENEAlarmAnalyse();
    /**
     * 时区
     */
    protected String timeZome;
    /**
     * true服务端，false客户端
     */
    protected boolean serverOrClient = false;
    /**
     * 网元告警是否变更，用于网元视图闪烁
     */
    protected boolean alarmChanged = false;
    /**
     * 网元告警变更的时间，用于网元视图闪烁
     */
    protected long alarmChangedTime = 0;
    /**
     * 20 000 ms window during which setAlarmChanged(false) is ignored after the last
     * setAlarmChanged(true).
     */
    protected static final long CHANGE_TIME_INTERVAL = 20 * 1000;
    /**
     * DataCenter上阈值的数据列表
     *
     */
    protected Vector thrshDataList = new Vector();
    /**
     * 网元是采用TL1方式还是QX方式 0：TL1方式 ；1：QX方式
     */
    private int isTL1OrQX = 0;
    /**
     * 网元告警变更的次数，用于网元视图闪烁
     */
    private int alarmChangeCount = 0;
    /**
     * Set to true by login only after a zero result; reads and writes go through autoLoginNELock.
     */
    protected boolean autoLoginNE = false;
    /**
     * Read lock for isAutoLoginNE and write lock for setAutoLoginNE, so a flag change and
     * concurrent reads cannot interleave.
     */
    protected ReentrantReadWriteLock autoLoginNELock = new ReentrantReadWriteLock();

    /**
     * Sets only the NE id; every other field keeps its declared default until a setter or login
     * fills it.
     */
    public TENESingleImpl(int neID) {
        super();
        this.neID = neID;
    }

    /**
     * 获取终端类型
     *
     * @return TERMINAL_TYPE
     */
    @Override
    public int getTERMINAL_TYPE() {
        return TERMINAL_TYPE;
    }

    /**
     * 设置终端类型
     *
     */
    @Override
    public void setTERMINAL_TYPE(int terminal_type) {
        TERMINAL_TYPE = terminal_type;
    }

    /**
     * 获取机框类型
     *
     * @return shelfType
     */
    @Override
    public int getShelfType() {
        return shelfType;
    }

    /**
     * 设置机框类型
     */
    @Override
    public void setShelfType(int shelfType) {
        this.shelfType = shelfType;
    }

    /**
     * 获取网元名称
     *
     * @return neName
     */
    @Override
    public String getNeName() {
        return neName;
    }

    /**
     * 设置网元名称
     */
    @Override
    public void setNeName(String neName) {
        this.neName = neName;
    }

    /**
     * 获取设备类型
     *
     * @return deviceType
     */
    @Override
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 设置设备类型
     */
    @Override
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 获取网关标志
     *
     * @return neGateWay
     */
    @Override
    public int getNeGateWay() {
        return neGateWay;
    }

    /**
     * 设置网关标志
     */
    @Override
    @Deprecated
    public void setNeGateWay(int neGateWay) {
        this.neGateWay = neGateWay;
    }

    /**
     * 获取网关类型，区分本地网关和远程网关
     *
     */
    @Override
    public int getNeGWType() {
        return neGWType;
    }

    /**
     * 设置网关类型，区分本地网关和远程网关
     */
    @Override
    public void setNeGWType(int neGWType) {
        this.neGWType = neGWType;
    }

    /**
     * 获取网关地址
     *
     * @return neGWAddress
     */
    @Override
    public String getNeGWAddress() {
        return neGWAddress;
    }

    /**
     * 设置网关地址
     */
    @Override
    public void setNeGWAddress(String neGWAddress) {
        this.neGWAddress = neGWAddress;
    }

    /**
     * 获取查询到的未被清除的告警列表
     *
     * @return lastQueryAlarmList
     */
    @Override
    public Vector getLastQueryAlarmList() {
        return lastQueryAlarmList;
    }

    /**
     * 设置查询到的未被清除的告警列表
     */
    @Override
    public void setLastQueryAlarmList(Vector lastQueryAlarmList) {
        this.lastQueryAlarmList = lastQueryAlarmList;
    }

    /**
     * 获取查询到的历史告警列表
     *
     * @return lastQueryHisAlarmList
     */
    @Override
    public Vector getLastQueryHisAlarmList() {
        return lastQueryHisAlarmList;
    }

    /**
     * 设置查询到的历史告警列表
     */
    @Override
    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList) {
        this.lastQueryHisAlarmList = lastQueryHisAlarmList;
    }

    /**
     * 获取网元IP或者网关IP或者EM IP
     *
     * @return neIp
     */
    @Override
    public String getNeIp() {
        return neIp;
    }

    /**
     * 设置网元IP或者网关IP或者EM IP
     */
    @Override
    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    /**
     * 获取端口号
     *
     * @return port
     */
    @Override
    public String getPort() {
        return port;
    }

    /**
     * 获取端口号
     *
     * @return port
     */
    @Override
    public String getNePort() {
        // Returns the same port field as getPort; getGatePort at the end of the class also
        // resolves to it.
        return port;
    }

    /**
     * 设置端口号
     */
    @Override
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * 获取波特率
     *
     * @return baudRate
     */
    @Override
    public String getBaudRate() {
        return baudRate;
    }

    /**
     * 设置波特率
     */
    @Override
    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    /**
     * 获取通讯状态 0：断链状态 1：通的状态
     *
     * @return communicateStatus
     */
    @Override
    public int getCommunicateStatus() {
        return communicateStatus;
    }

    /**
     * 设置通讯状态 0：断链状态 1：通的状态
     */
    @Override
    public void setCommunicateStatus(int communicateStatus) {
        this.communicateStatus = communicateStatus;
    }

    /**
     * 获取登录状态 0：未登录/ 1：登录
     *
     * @return logStatus
     */
    @Override
    public int getLogStatus() {
        return logStatus;
    }

    /**
     * 设置登录状态 0：未登录/ 1：登录
     */
    @Override
    public void setLogStatus(int logStatus) {
        this.logStatus = logStatus;
    }

    /**
     * 获取设备软件包版本
     *
     * @return devPkgVersion
     */
    @Override
    public String getDevPkgVersion() {
        return devPkgVersion;
    }

    /**
     * 设置设备软件包版本
     */
    @Override
    public void setDevPkgVersion(String devPkgVersion) {
        this.devPkgVersion = devPkgVersion;
    }

    /**
     * 获取网元TL1本机
     *
     * @return neVersion
     */
    @Override
    public int getNeVersion() {
        return neVersion;
    }

    /**
     * 设置网元TL1本机
     */
    @Override
    public void setNeVersion(int neVersion) {
        this.neVersion = neVersion;
    }

    /**
     * 获取globalMD5版本
     *
     * @return hostVersion
     */
    @Override
    public String getHostVersion() {
        return hostVersion;
    }

    /**
     * 设置globalMD5版本
     */
    @Override
    public void setHostVersion(String hostVersion) {
        this.hostVersion = hostVersion;
    }

    /**
     * 获取在网元页面显示的版本
     *
     * @return showNEVersion
     */
    @Override
    public String getShowNEVersion() {
        return showNEVersion;
    }

    /**
     * 设置在网元页面显示的版本
     */
    @Override
    public void setShowNEVersion(String showNEVersion) {
        this.showNEVersion = showNEVersion;
    }

    /**
     * 获取是否是全字符集网元标志
     *
     * @return neGlobalSign
     */
    @Override
    public String getNeGlobalSign() {
        return neGlobalSign;
    }

    /**
     * 设置是否是全字符集网元标志
     */
    @Override
    public void setNeGlobalSign(String neGlobalSign) {
        this.neGlobalSign = neGlobalSign;
    }

    /**
     * 获取网元状态
     *
     * @return neState
     */
    @Override
    public String getNeState() {
        return neState;
    }

    /**
     * 设置网元状态
     */
    @Override
    public void setNeState(String neState) {
        this.neState = neState;
    }

    /**
     * 获取当前用户名
     *
     * @return curUser
     */
    @Override
    public String getCurUser() {
        return curUser;
    }

    /**
     * 设置当前用户名
     */
    @Override
    public void setCurUser(String curUser) {
        this.curUser = curUser;
    }

    /**
     * 获取当前用户密码（解密后返回）
     *
     * @return curUserPassword
     */
    @Override
    public byte[] getCurUserPassword() {
        // Decrypts the stored AES string back to bytes on every call. Because setCurUserPassword
        // stores only the encrypted form, the field never holds the plain password bytes.
        return EncryptUtils.decryptAESStr2Byte(curUserPassword);
    }

    /**
     * 设置当前用户密码，涉及敏感信息，加密存储
     */
    @Override
    public void setCurUserPassword(byte[] curUserPassword) {
        // Encrypts before assigning, so callers pass raw bytes and the object keeps only the AES
        // string.
        String result = EncryptUtils.encryptAESByte2Str(curUserPassword);
        this.curUserPassword = result;
    }

    /**
     * 获取当前加密用户名
     *
     * @return encryUser
     */
    @Override
    public byte[] getEncryUser() {
        return encryUser;
    }

    /**
     * 设置当前加密用户名
     */
    @Override
    public void setEncryUser(byte[] encryUser) {
        this.encryUser = encryUser;
    }

    /**
     * 获取当前加密密码
     *
     * @return encryPassword
     */
    @Override
    public byte[] getEncryPassword() {
        return encryPassword;
    }

    /**
     * 设置当前加密密码
     */
    @Override
    public void setEncryPassword(byte[] encryPassword) {
        this.encryPassword = encryPassword;
    }

    /**
     * 获取TL1：节点ID;QX:向网元下发命令后,该栏位由网元返回表示单板
     *
     * @return nodeID
     */
    @Override
    public String getNodeID() {
        return nodeID;
    }

    /**
     * 设置TL1：节点ID;QX:向网元下发命令后,该栏位由网元返回表示单板
     */
    @Override
    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    /**
     * These notice handlers are created per instance at field initialisation; clone hands the same
     * handler objects to the copy.
     */
    public TELCTNEImpl.LoginEventNoticeHandler getLoginNoticeHandler() {
        return loginNoticeHandler;
    }

    public void setLoginNoticeHandler(TELCTNEImpl.LoginEventNoticeHandler loginNoticeHandler) {
        this.loginNoticeHandler = loginNoticeHandler;
    }

    public TELCTNEImpl.LogoutEventNoticeHandler getLogoutNoticeHandler() {
        return logoutNoticeHandler;
    }

    public void setLogoutNoticeHandler(TELCTNEImpl.LogoutEventNoticeHandler logoutNoticeHandler) {
        this.logoutNoticeHandler = logoutNoticeHandler;
    }

    /**
     * 获取单板同步定时器
     *
     * @return boardTimer
     */
    @Override
    public Timer getBoardTimer() {
        return boardTimer;
    }

    /**
     * 设置单板同步定时器
     */
    @Override
    public void setBoardTimer(Timer boardTimer) {
        this.boardTimer = boardTimer;
    }

    /**
     * 获取单板同步定时任务
     *
     * @return boardTimerTask
     */
    @Override
    public TimerTask getBoardTimerTask() {
        return boardTimerTask;
    }

    /**
     * 设置单板同步定时任务
     */
    @Override
    public void setBoardTimerTask(TimerTask boardTimerTask) {
        this.boardTimerTask = boardTimerTask;
    }

    /**
     * 获取单板定时器标志
     *
     * @return isSchedule
     */
    @Override
    public boolean isSchedule() {
        return isSchedule;
    }

    /**
     * 设置单板定时器标志
     */
    @Override
    public void setSchedule(boolean isSchedule) {
        this.isSchedule = isSchedule;
    }

    /**
     * 获取单板上报标志位
     *
     * @return boardUpdateFlag
     */
    @Override
    public boolean isBoardUpdateFlag() {
        return boardUpdateFlag;
    }

    /**
     * 设置单板上报标志位
     */
    @Override
    public void setBoardUpdateFlag(boolean boardUpdateFlag) {
        this.boardUpdateFlag = boardUpdateFlag;
    }

    /**
     * 判断是否预配置
     *
     * @return preConfig
     */
    @Override
    public boolean isPreConfig() {
        return preConfig;
    }

    /**
     * 设置是否预配置
     */
    @Override
    public void setPreConfig(boolean preConfig) {
        this.preConfig = preConfig;
    }

    /**
     * 获取是否已经配置过
     *
     * @return configed
     */
    @Override
    public int getConfiged() {
        return configed;
    }

    /**
     * 设置是否已经配置过
     */
    @Override
    public void setConfiged(int configed) {
        this.configed = configed;
    }

    /**
     * 获取网元告警处理类
     *
     * @return alarmAnalyse
     */
    @Override
    public TENEAlarmAnalyse getAlarmAnalyse() {
        return alarmAnalyse;
    }

    /**
     * 设置网元告警处理类
     */
    @Override
    public void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse) {
        this.alarmAnalyse = alarmAnalyse;
    }

    /**
     * 网元告警是否变更
     *
     * @return the alarmChanged
     */
    @Override
    public boolean isAlarmChanged() {
        return alarmChanged;
    }

    /**
     * 设置网元告警是否变更；清除标志仅在变更后超过CHANGE_TIME_INTERVAL才生效
     *
     * @param alarmChanged the alarmChanged to set
     */
    @Override
    public void setAlarmChanged(boolean alarmChanged) {
        // A true value stamps the current time and sets the flag. A false value clears the flag
        // only once CHANGE_TIME_INTERVAL has passed. For example, true at t=1000 ms, then false at
        // t=15000 gives 14000 < 20000, so it is ignored. False at t=21000 gives 20000 ≥ 20000, so
        // the flag clears and the time resets to 0. After that reset, further false calls always
        // pass the check.
        if (alarmChanged) {
            this.alarmChangedTime = Calendar.getInstance().
                    getTimeInMillis();
            this.alarmChanged = alarmChanged;
        } else {
            long time = Calendar.getInstance().getTimeInMillis()
                    - this.alarmChangedTime;
            if (time >= CHANGE_TIME_INTERVAL) {
                this.alarmChanged = alarmChanged;
                this.alarmChangedTime = 0;
            }
        }
    }

    /**
     * getAlarmChangedTime
     *
     * @return long
     */
    public long getAlarmChangedTime() {
        return alarmChangedTime;
    }

    /**
     * Setter method
     *
     * @param alarmChangedTime alarmChangedTime to set
     */
    public void setAlarmChangedTime(long alarmChangedTime) {
        this.alarmChangedTime = alarmChangedTime;
    }

    /**
     * 获取DataCenter上阈值的数据列表
     *
     * @return thrshDataList
     */
    @Override
    public Vector getThrshDataList() {
        return thrshDataList;
    }

    /**
     * 设置DataCenter上阈值的数据列表
     */
    @Override
    public void setThrshDataList(Vector thrshDataList) {
        this.thrshDataList = thrshDataList;
    }

    /**
     * 获取网元是采用TL1方式还是QX方式:0：TL1方式；1：QX方式
     *
     * @return isTL1OrQX
     */
    @Override
    public int getIsTL1OrQX() {
        return isTL1OrQX;
    }

    /**
     * 设置网元是采用TL1方式还是QX方式 0：TL1方式；1：QX方式
     */
    @Override
    public void setIsTL1OrQX(int isTL1OrQX) {
        this.isTL1OrQX = isTL1OrQX;
    }

    /**
     * 获取网元类型
     *
     * @return neType
     */
    @Override
    public int getNeType() {
        return neType;
    }

    /**
     * Setter method
     *
     * @param neType neType to set
     */
    @Override
    public void setNeType(int neType) {
        this.neType = neType;
    }

    /**
     * 获取ID
     *
     * @return realNEID
     */
    @Override
    public int getRealNEID() {
        return realNEID;
    }

    /**
     * Setter method
     *
     * @param realNEID realNEID to set
     */
    @Override
    public void setRealNEID(int realNEID) {
        this.realNEID = realNEID;
    }

    /**
     * 获取网元ID
     *
     * @return neID
     */
    @Override
    public int getNeID() {
        return neID;
    }

    /**
     * Setter method
     *
     * @param neID neID to set
     */
    @Override
    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * 获取网元时区
     *
     * @return timeZome
     */
    @Override
    public String getTimeZome() {
        return timeZome;
    }

    /**
     * 设置网元时区
     */
    @Override
    public void setTimeZome(String timeZome) {
        this.timeZome = timeZome;
    }

    /**
     * 获取true服务端，false客户端
     *
     * @return boolean
     */
    @Override
    public boolean isServerOrClient() {
        return serverOrClient;
    }

    /**
     * true服务端，false客户端
     */
    @Override
    public void setServerOrClient(boolean serverOrClient) {
        this.serverOrClient = serverOrClient;
    }

    /**
     * 克隆该对象
     *
     * @return obj
     */
    @Override
    public Object clone() {
        // Reflection is used so the copy has the runtime class. It needs a no-argument
        // constructor, and TENESingleImpl itself declares only the int constructor. For this
        // class, newInstance therefore throws, the error is logged, and the fallback builds a
        // plain instance carrying neID.
        TENESingleImpl obj = null;
        try {
            obj = (TENESingleImpl) this.getClass().newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("clone failed!", e);
        }
        if (obj == null) {
            obj = new TENESingleImpl(this.neID);
        }
        obj.neType = this.neType;
        obj.shelfType = this.shelfType;
        obj.realNEID = this.realNEID;
        // String.valueOf on a String yields a string with the same content; null is tested first
        // so a null name stays null instead of becoming "null".
        obj.neName = this.neName == null ? null : String.valueOf(this.neName);
        obj.deviceType = this.deviceType == null ? null : String.
                valueOf(this.deviceType);
        obj.neGWType = this.neGWType;
        obj.neGWAddress = this.neGWAddress == null ? null : String.
                valueOf(this.neGWAddress);
        // Alarm lists, handlers, board timer and task, and alarmAnalyse are shared by reference. A
        // timer cancelled through one object is therefore cancelled for the other.
        obj.lastQueryAlarmList = this.lastQueryAlarmList;
        obj.lastQueryHisAlarmList = this.lastQueryHisAlarmList;
        obj.neIp = this.neIp == null ? null : String.valueOf(this.neIp);
        obj.port = this.port == null ? null : String.valueOf(this.port);
        obj.baudRate = this.baudRate;
        obj.communicateStatus = this.communicateStatus;
        obj.logStatus = this.logStatus;
        obj.devPkgVersion = this.devPkgVersion;
        obj.neVersion = this.neVersion;
        obj.hostVersion = this.hostVersion;
        obj.showNEVersion = this.showNEVersion;
        obj.neState = this.neState;
        obj.curUser = this.curUser;
        obj.curUserPassword = this.curUserPassword;
        // The byte arrays are cloned, so changing the copy's encrypted credentials does not touch
        // the original.
        obj.encryUser = this.encryUser == null ? null : this.encryUser.clone();
        obj.encryPassword = this.encryPassword == null ? null :
                this.encryPassword.clone();
        obj.nodeID = this.nodeID;
        obj.loginNoticeHandler = this.loginNoticeHandler;
        obj.logoutNoticeHandler = this.logoutNoticeHandler;
        obj.boardTimer = this.boardTimer;
        obj.boardTimerTask = this.boardTimerTask;
        obj.isSchedule = this.isSchedule;
        obj.boardUpdateFlag = this.boardUpdateFlag;
        obj.alarmAnalyse = this.alarmAnalyse;
        // Fields not assigned above keep the new instance's defaults, for example oNeID,
        // neGateWay, neGlobalSign, isSupportGlobal, timeZome, thrshDataList, isTL1OrQX,
        // alarm-flash state and autoLoginNE.
        return obj;
    }

    @Override
    public int getONeID() {
        return oNeID;
    }

    @Override
    public void setONeID(int oNeID) {
        this.oNeID = oNeID;
    }

    @Override
    public boolean isSupportGlobal()
    {
        return isSupportGlobal;
    }

    @Override
    public void setSupportGlobal(boolean isSupportGlobal)
    {
        this.isSupportGlobal = isSupportGlobal;
    }

    /**
     * 获取网元告警变更的次数，用于网元视图闪烁
     *
     * @return alarmChangeCount
     */
    @Override
    public int getAlarmChangeCount() {
        return alarmChangeCount;
    }

    /**
     * 设置网元告警变更的次数，用于网元视图闪烁
     */
    @Override
    public void setAlarmChangeCount(int alarmChangeCount) {
        this.alarmChangeCount = alarmChangeCount;
    }

    /**
     * @param phyID
     */
    @Override
    public void setPhyID(int phyID)
    {
        // A physical id is stored as the real NE id; there is no separate field for it.
        setRealNEID(phyID);
    }

    /**
     * 获取网元的配置状态，单机模式下固定返回255
     *
     * @return 配置状态
     */
    @Override
    public int getNeDatacfgStatus()
    {
        // Fixed value in single mode; setNeDatacfgStatus cannot change it.
        return 255;
    }

    /**
     * 设置网元的配置状态，单机模式下不支持，仅记录错误日志
     *
     * @param neDatacfgStatus
     */
    @Override
    public void setNeDatacfgStatus(int neDatacfgStatus)
    {
        // Only logs the requested value; no field is written.
        TELogFactory.getNormalLogger().error("Set cfg status fail! Current mode is single! "+"neDatacfgStatus->"+neDatacfgStatus);
    }

    /**
     * 网元数据是否需要加锁操作
     *
     * @return 网元数据是否需要加锁操作
     */
    @Override
    public boolean isDataCfgStausNeedLock()
    {
        // Because getNeDatacfgStatus returns 255 in this class, this evaluates to true here.
        return 255 == getNeDatacfgStatus();
    }

    @Override
    public short getASONFeatureState() {
        return -1;
    }
    /**
     * 登录网元
     *
     * @param userName 用户名称
     * @param userPassword 用户密码
     * @param forceLogin 此参数暂未使用
     * @return 0：成功；其他为错误码
     */
    @Override
    public int login(String userName, byte[] userPassword, int forceLogin) {
        // Starts at -1 so that, if loginWithSetStatusFlag throws, the finally block sees a
        // non-zero value and leaves the auto-login flag unchanged.
        int result = -1;
        try {
            // Normal login always asks for log-status updates (isSetStatus true).
            result = loginWithSetStatusFlag(userName, userPassword, forceLogin, true);
        }  finally {
            if(0 == result){
                // Only an exact 0 result marks the NE for auto-login; error codes leave the
                // previous flag as is.
                setAutoLoginNE(true);
            }
        }
        return result;
    }

    @Override
    public int loginWithSetStatusFlag(String userName, byte[] userPassword, int forceLogin,boolean isSetStatus){
        // Counts every NE in TENEListMgr whose log status is 1, including this one if it is
        // already logged in. Each listed id is expected to resolve to a non-null NE.
        int count = 0;
        TIntArrayList neIDList = TENEListMgr.getInstance().getNEIDList();
        int size = neIDList.size();
        for (int k = 0; k < size; k++) {
              TENE tmpne = TENEListMgr.getInstance().getNE(neIDList.get(k));
              if (tmpne.getLogStatus() == 1){
                count++;
            }
        }
        // With 32 or more NEs logged in, returns 1203 before any field, XML entry or command is
        // touched.
        if(count>=32){
            return 1203;
        }
        // Records the login name in the NE list XML before the login is attempted, so it is
        // written even if the login later fails. String.valueOf turns a null name into the text
        // "null".
        TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, neID,"loginName",String.valueOf(userName));
        // The terminal type from TESysManagerBean becomes the terminalType part of every operation
        // built below.
        setTERMINAL_TYPE(TESysManagerBean.getInstance().getNEUserTerminalType());
        setCurUser(userName);
        setCurUserPassword(userPassword);
        TEDesEnc des = new TEDesEnc();
        // Fixed 16-byte input and output buffers. Longer names or passwords are cut to 16 bytes,
        // and shorter ones fill the front and leave the rest at the array default. For example, a
        // 5-byte name occupies bytes 0–4 and bytes 5–15 stay 0.
        byte[] inUser = new byte[16];
        byte[] inPsw = new byte[16];
        byte[] encUserByte = new byte[16];
        byte[] encPasswordByte = new byte[16];
        boolean encryLogin = false;
        try {
            // The version read from TENECommMgr chooses the encrypted login when it falls inside
            // any of the three inclusive ranges below; any other value keeps the plain path.
            long version = TENECommMgr.getInstance().getNeVersion(this.neID);
            if ((version >= 87229204 && version <= 87253859)
                    || (version >= 87294740 && version <= 87319395)
                    ||(version >= 88277258 && version <= 88302435)){
                encryLogin = true; 
            }
            if (encryLogin) {
                // The DES helper is initialised for encryption with a fixed 8-byte key built from
                // a string literal, which is also passed to each encrypt call.
                des.init(TEDesEnc.ENCRYPT_MODE, "OSPV1R10".getBytes());
                if (userName != null && !userName.equals("")) {
                    if (userName.getBytes().length > 16) {
                        System.arraycopy(userName.getBytes(), 0, inUser, 0, 16);
                    } else {
                        System.arraycopy(userName.getBytes(), 0, inUser, 0,
                                userName.getBytes().length);
                    }
                    // Encrypts the padded 16-byte user block into encUserByte. This is skipped for
                    // a null or empty name, leaving that buffer untouched.
                    des.deNCBCEncrypt(userName.getBytes(), "OSPV1R10".getBytes(), 0,
                            inUser, 16, encUserByte);
                }
                // Same treatment for the password. A null or empty password skips encryption,
                // leaving encPasswordByte untouched.
                if (userPassword != null && userPassword.length > 0) {
                    if (userPassword.length > 16) {
                        System.arraycopy(userPassword, 0, inPsw, 0, 16);
                    } else {
                        System.arraycopy(userPassword, 0, inPsw, 0,
                                userPassword.length);
                    }
                    des.deNCBCEncrypt("OSPV1R10".getBytes(), "OSPV1R10".getBytes(), 0,
                            inPsw, 16, encPasswordByte);
                }
            } 
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("",e);
        }
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        ArrayList<Operation> operationList2 = new ArrayList<Operation>();
        // Returned unchanged if the login reply yields no fault entries to parse.
        int retCode = 1090650120;
        try {
            //低版本网元先发送一次ForceLoginNE
            Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH,
                    "ForceLoginNEV01");
            Input input = oper.getInput();
            Part[] partArr = input.getPart();
            int len3 = partArr.length;
            // Fills template parts by name. The password part carries the EncryptUtils AES string,
            // not the raw bytes, and parts with other names keep the template values.
            for (int k = 0; k < len3; k++) {
                Part part = partArr[k];
                if (part.getName().equals("terminalType")) {
                    part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                } else if (part.getName().equals("userName")) {
                    part.setValue(userName);
                } else if (part.getName().equals("userPassword")) {
                    part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                }
            }
            // The list holds a clone of the filled operation, and the send call fills that clone's
            // outputs.
            operationList.add((Operation)oper.clone());
            int ver = (int)TENECommMgr.getInstance().getNeVersion(this.neID);
            // The pre-login force command goes out only when the NE version is at or below
            // 0x4010000, with timeout argument 10; its result is not examined.
            if (ver <= 0x4010000){
                TENECommMgrFacade.getInstance().sendCommand(this.neID, operationList, 10);
            }
            // When the NE is registered, refreshes realNEID from the communication manager and
            // rewrites its node in the NE list XML, so the file reflects the current id before
            // login.
            if (TENEListMgr.getInstance().getNE(neID) != null) {
                this.setRealNEID(TENECommMgr.getInstance().getNEID(this.neID));
                TENEListXMLManager.addNeListInfoNENode(TELCTNEListMgrImpl.NELIST_PATH, TENEListMgr.getInstance().getNE(neID), false);
            }
            Operation loginOper = null;
            TELogFactory.getNormalLogger().debug(
                    "TENE.login().encryLogin is:" + encryLogin);
            // Encrypted path: the user and password parts carry the hex-string form of the two DES
            // output buffers. Otherwise the same ForceLoginNEV01 template used above is refilled
            // with the plain name and the AES password string.
            if (encryLogin) {
                loginOper = TECreateObjectFactory.getOperation(
                        QX_DES_PATH, "NSCMD_SM_LOGIN_NEW_V01_ENCRY");
                Input loginInput = loginOper.getInput();
                Part[] loginParts = loginInput.getPart();
                int partCount = loginParts.length;
                for (int k = 0; k < partCount; k++) {
                    Part part = loginParts[k];
                    if (part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if (part.getName().equals("userName")) {
                        part.setValue(IOStreamConvertor
                                .hexChangToString(encUserByte));
                    } else if(part.getName().equals("userPassword")) {
                        part.setValue(IOStreamConvertor
                                .hexChangToString(encPasswordByte));
                    }
                }
            } else {
                loginOper = TECreateObjectFactory.getOperation(
                        QX_DES_PATH, "ForceLoginNEV01");
                Input loginInput = loginOper.getInput();
                Part[] loginParts = loginInput.getPart();
                int partCount = loginParts.length;
                for (int k = 0; k < partCount; k++) {
                    Part part = loginParts[k];
                    if (part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if(part.getName().equals("userName")) {
                        part.setValue(userName);
                    } else if (part.getName().equals("userPassword")) {
                        part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                    }
                }
            }
            operationList2.add((Operation) loginOper.clone());
            OperationResult result;
            //发送登录命令
            TELogFactory.getNormalLogger().debug("Ne start send login command in integrate!");
            // Main login send with timeout argument 70. Its OperationResult is overwritten by each
            // retry below, so only the last send's retCode is checked.
            result = TENECommMgrFacade.getInstance().sendCommand(this.neID, operationList2, 70);
            TELogFactory.getNormalLogger().debug("Ne end send login command in integrate!");
            Operation op = null;
            int size1 = operationList2.size();
            // The list holds exactly one operation here, so removing index 0 and reading index i
            // touch the same slot. While the reply has no output or a null first output, the login
            // operation is re-cloned and resent with timeout argument 10 after a 500 ms pause.
            // That allows up to three retries, four sends in all.
            for (int i = 0; i < size1; i++) {
                int maxLoginNum = 3;
                op = (Operation) operationList2.get(i);
                // 无返回结果时重发登录命令，最多重试3次
                while((op.getOutput().length == 0 || op.getOutput()[0] == null) && maxLoginNum>0){
                    operationList2.remove(0);
                    operationList2.add((Operation)loginOper.clone());
                    Thread.sleep(500);
                    result = TENECommMgrFacade.getInstance().sendCommand(this.neID, operationList2, 10);
                    maxLoginNum--;
                    op = (Operation) operationList2.get(i);
                    TELogFactory.getNormalLogger().info("outputArr.length: "+((Operation) operationList2.get(i)).getOutput().length);
                }

            }
            TELogFactory.getNormalLogger().debug(
                    "TENE.login().result is:" + result.retCode);
            // A non-zero transport result is returned as the login result without touching the log
            // status.
            if (result.retCode != 0) {
                return result.retCode;
            }
            int size2 = operationList2.size();
            // Walks every fault of every output. Code "0" sets log status 1 and any other code
            // sets 0, both only when isSetStatus is true. retCode ends as the last fault's code
            // parsed as an int; for example, a single fault "0" makes the method return 0. A
            // non-numeric code throws and lands in the outer catch.
            for (int i = 0; i < size2; i++) {
                Operation operation = (Operation) operationList2.get(i);
                Output[] outputArr = operation.getOutput();
                int len = outputArr.length;
                for (int j = 0; j < len; j++) {
                    Output output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    int len2 = faultArr.length;
                    for (int k = 0; k < len2; k++) {
                        Fault fault = faultArr[k];
                        String code = fault.getCode();
                        if (code.equals("0")) {
                            if(isSetStatus){
                                this.setLogStatus(1); //只在正常登录中设置状态
                                }                            
                            TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neID, Integer.parseInt(code)));
                        } else {
                            TELogFactory.getNormalLogger().error("Login ne error code is "+ code + ",user name is "+ userName );
                            if(isSetStatus){
                                this.setLogStatus(0); //只在正常登录中设置状态
                                }                            
                        }
                        retCode = Integer.parseInt(code);
                    }
                }

            }
            
            //字符集识别和下发
            Operation charsetOper = TECreateObjectFactory.getOperation(QX_DES_PATH, 
                    "NSCMD_MON_GET_LANGUAGE_CODE");
            // Reuses the list for the charset query, so the login operation is no longer held in
            // it.
            operationList2.clear();
            operationList2.add((Operation) charsetOper.clone());
            TELogFactory.getNormalLogger().debug("Ne start get language in integrate!");
            result = TENECommMgrFacade.getInstance().sendCommand(this.neID, operationList2, 20);
            TELogFactory.getNormalLogger().debug("Ne end get language in integrate!");
            // If the charset query fails at transport level, the charset derived from "0" is
            // registered and the login retCode is still returned, so login success does not depend
            // on this query.
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().error("Query NE "+ getNeName() + " Charset Failed!");
                TENECommMgr.getInstance().putCharset(this.neID, TENEUtil.convertNECharset("0"));
                return retCode;
            }
            Operation operation = (Operation) operationList2.get(0);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                Fault[] faultArr = output.getFault();
                int len2 = faultArr.length;
                for (int k = 0; k < len2; k++) {
                    Fault fault = faultArr[k];
                    String code = fault.getCode();
                    // A fault code "0" with a charset part sets the global-support flag, stores
                    // the value as neGlobalSign and registers the converted charset. Every other
                    // fault registers the charset derived from "0" instead.
                    if (code.equals("0") && output.getPartValue("charset") != null) {
                    	this.setSupportGlobal(true);
                        String charsetValue = output.getPartValue("charset");
                        this.setNeGlobalSign(charsetValue);
                        TENECommMgr.getInstance().putCharset(this.neID, TENEUtil.convertNECharset(charsetValue));
                        TELogFactory.getNormalLogger().info("Query NE Charset is :"+ getNeGlobalSign());
                    } else {
                        TELogFactory.getNormalLogger().error("Query NE "+ getNeName() + " Charset Failed!");
                        TENECommMgr.getInstance().putCharset(this.neID, TENEUtil.convertNECharset("0"));
                    }
                }
            }
        } catch (Exception e) {
        	// Any exception from building, sending or parsing ends here and returns the fixed
        	// error code. The log status may already have been set by the fault loop before the
        	// exception.
        	TELogFactory.getNormalLogger().error("login ne failed",e);
            return 1090646019;
        }
        // Clears only the local parameter; the caller's array is not modified.
        userPassword = null;
        return retCode;
    }

    @Override
    public boolean isAutoLoginNE() {
        // The lock is taken inside try, and the value is read under it before finally releases it.
        try {
            autoLoginNELock.readLock().lock();
            return autoLoginNE;
        } finally {
            autoLoginNELock.readLock().unlock();
        }
    }

    @Override
    public void setAutoLoginNE(boolean autoLoginNE) {
        try {
            autoLoginNELock.writeLock().lock();
            this.autoLoginNE = autoLoginNE;
        } finally {
            autoLoginNELock.writeLock().unlock();
        }
    }

    /**
     * This class keeps no alarm list or alarm map; both getters return null and both setters
     * discard their argument, so callers must handle null.
     */
    @Override
    public Vector getAlarmList() {
        return null;
    }
    @Override
    public HashMap<TEAlarmKey,TEAlarmData> getAlmDataMap(){
        return null;
    }
    @Override
    public void setAlarmList(Vector alarmList) { }
    @Override
    public void setAlmDataMap(HashMap<TEAlarmKey,TEAlarmData> almDataMap){ }
    @Override
    public String getGateNeIp() {
        // In this class the gateway NE address is the stored gateway address, and the gateway port
        // is the NE's own port field.
        return getNeGWAddress();
    }
    @Override
    public String getGatePort() {
        return getPort();
    }
}
