package com.huawei.nglct.nelist;

import com.huawei.nglct.tl1.TETL1DBCHGData;

import java.util.Set;
import java.util.Timer;
import java.util.Vector;

/**
 * <p>
 * 类功能描述 : 网元数据接口
 * </p>
 */
public interface TENE extends TERemoveAlarmByBoard, Cloneable {
    /**
     * OSN6800最低版本
     */
    long osn6800LowVer = 87229204L;

    /**
     * OSN6800最高版本
     */
    long osn6800HigVer = 87253859L;

    /**
     * OSN3800最低版本
     */
    long osn3800LowVer = 87294740L;

    /**
     * OSN3800最高版本
     */
    long osn3800HigVer = 87319395L;

    /**
     * osn1800最低版本
     */
    long osn1800LowVer = 88277258L;

    /**
     * osn1800最高版本
     */
    long osn1800HigVer = 88302435L;

    /**
     * <p>
     * 属性字段功能描述 :网元连接超时
     * </p>
     */
    int TIMEOUT = 10;

    /**
     * <p>
     * 属性字段功能描述 :默认的网元字符集
     * </p>
     */
    String CHARSET_DEFAULT = "0";

    /**
     * <p>
     * 属性字段功能描述 :GBK网元字符集
     * </p>
     */
    String CHARSET_GBK = "1";

    /**
     * <p>
     * 属性字段功能描述 :8859-1网元字符集
     * </p>
     */
    String CHARSET_ISO8859_1 = "2";

    /**
     * <p>
     * 属性字段功能描述 :UTF-8网元字符集
     * </p>
     */
    String CHARSET_UTF_8 = "3";

    /**
     * <p>
     * 属性字段功能描述 :GBK网元字符集
     * </p>
     */
    String CHARSET_GBK_NAME = "GBK";

    /**
     * <p>
     * 属性字段功能描述 :8859-1网元字符集
     * </p>
     */
    String CHARSET_ISO8859_NAME = "ISO-8859-1";

    /**
     * <p>
     * 属性字段功能描述 :UTF-8网元字符集
     * </p>
     */
    String CHARSET_UTF_8_NAME = "UTF-8";

    /**
     * <p>
     * 方法功能描述 :获取门限数据
     * </p>
     *
     * @return the thrshData
     */
    Vector getThrshData();

    /**
     * <p>
     * 方法功能描述 : 获取网元的服务端|客户端标志 true服务端 false客户端
     * </p>
     *
     * @return boolean
     */
    boolean getServerOrClient();

    /**
     * <p>
     * 方法功能描述 :设置网元服务端|客户端标志 true服务端 false客户端
     * </p>
     *
     * @param isServerOrClient boolean
     */
    void setServerOrClient(boolean isServerOrClient);

    /**
     * <p>
     * 方法功能描述 : 当前告警数据有修改标志 true告警有修改
     * </p>
     *
     * @return boolean
     */
    boolean isAlarmChanged();

    /**
     * <p>
     * 方法功能描述 : 设置当前告警数据的修改标志
     * </p>
     *
     * @param isAlarmChanged boolean
     */
    void setAlarmChanged(boolean isAlarmChanged);

    /**
     * <p>
     * 方法功能描述 : 记录最后一次单板修改的时间。
     * </p>
     */
    void setLastBoardModifyTime();

    /**
     * <p>
     * 方法功能描述 : 当前网元单板列表是否可以刷新。
     * </p>
     *
     * @return boolean
     */
    boolean isCanUpdateBoardList();

    /**
     * <p>
     * 功能描述 修改网元网关地址
     * </p>
     *
     * @param neGWType neGWType
     * @param neGWAddress neGWAddress
     * @param neGWMask neGWMask
     * @return 是否成功
     */
    boolean modifyNEGWAddr(int neGWType, String neGWAddress, String neGWMask);

    /**
     * <p>
     * 方法功能描述 : 登录
     * </p>
     *
     * @param userName String
     * @param password byte[]
     * @param isForce 是否强制登录
     * @return 登录结果
     */
    int login(String userName, byte[] password, int isForce);

    /**
     * <p>
     * 方法功能描述 : createNE后调用此方法来实现登录
     * </p>
     *
     * @param userName String
     * @param password byte[]
     * @param isForce int
     * @param isCanUpdatePassWord boolean
     * @return 登录结果
     */
    int loginWithSetStatusFlag(String userName, byte[] password, int isForce, boolean isCanUpdatePassWord);

    /**
     * <p>
     * 方法功能描述 :DB修改侦听
     * </p>
     *
     * @param dataChg TETL1DBCHGData
     */
    void update(TETL1DBCHGData dataChg);

    /**
     * <p>
     * 方法功能描述 : 登出
     * </p>
     *
     * @return int
     */
    int logout();

    /**
     * <p>
     * 方法功能描述 : 查询网元相关参数
     * </p>
     */
    void queryNEAttribute();

    /**
     * <p>
     * 方法功能描述 : afterLogoutNE
     * </p>
     */
    void afterLogoutNE();

    /**
     * <p>
     * 方法功能描述 : 网元数据初始化
     * </p>
     */
    void initNEData();

    /**
     * <p>
     * 属性字段功能描述 : 返回网元类型
     * </p>
     *
     * @return int
     */
    int getNEType();

    /**
     * <p>
     * 属性字段功能描述 :返回网元 NEID 的 value
     * </p>
     *
     * @return NEID
     */
    int getNEID();

    /**
     * <p>
     * 属性字段功能描述 :返回网元OneNEID
     * </p>
     *
     * @return int
     */
    int getONEID();

    /**
     * <p>
     * 属性字段功能描述 :返回网元的RealNEID
     * </p>
     *
     * @return int
     */
    int getRealNEID();

    /**
     * <p>
     * 属性字段功能描述 :返回网元NEName
     * </p>
     *
     * @return String
     */
    String getNEName();

    /**
     * <p>
     * 属性字段功能描述 :返回网元网关地址
     * </p>
     *
     * @return String
     */
    String getNEGWAddress();

    /**
     * <p>
     * 属性字段功能描述 :网元网关可达
     * </p>
     *
     * @return 0:网关不达 1:网关可达
     */
    int getNEGateWay();

    /**
     * <p>
     * 属性字段功能描述 :返回网元NEGWType
     * </p>
     *
     * @return int
     */
    int getNEGWType();

    /**
     * <p>
     * 属性字段功能描述 :返回网关端口号
     * </p>
     *
     * @return String
     */
    String getPort();

    /**
     * <p>
     * 属性字段功能描述 :返回网元端口号
     * </p>
     *
     * @return String
     */
    String getNePort();

    /**
     * <p>
     * 属性字段功能描述 :返回网关端口号
     * </p>
     *
     * @return String
     */
    String getGatePort();

    /**
     * <p>
     * 属性字段功能描述 :返回网元波特率
     * </p>
     *
     * @return String
     */
    String getBaudRate();

    /**
     * <p>
     * 属性字段功能描述 :返回网元通信状态
     * </p>
     *
     * @return int
     */
    int getComStarus();

    /**
     * <p>
     * 属性字段功能描述 :返回登录状态 0 表示登录 1表示登出
     * </p>
     *
     * @return int
     */
    int getLogStatus();

    /**
     * <p>
     * 属性字段功能描述 :返回网元包版本
     * </p>
     *
     * @return String
     */
    String getDevPkgVersion();

    /**
     * <p>
     * 属性字段功能描述 : 获取网元版本号
     * </p>
     *
     * @return int
     */
    int getNEVersion();

    /**
     * <p>
     * 属性字段功能描述 :返回网元状态
     * </p>
     *
     * @return String
     */
    String getNEState();

    /**
     * <p>
     * 属性字段功能描述 :返回Host版本
     * </p>
     *
     * @return String
     */
    String getHostVersion();

    /**
     * <p>
     * 属性字段功能描述 :当前登录用户
     * </p>
     *
     * @return String
     */
    String getCurUser();

    /**
     * <p>
     * 属性字段功能描述 :当前登录用户密码
     * </p>
     *
     * @return byte[]
     */
    byte[] getCurUserPassword();

    /**
     * <p>
     * 属性字段功能描述 : 设置网元类型
     * </p>
     *
     * @param value int
     */
    void setNEType(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元 NEID 的 value
     * </p>
     *
     * @param value int
     */
    void setNEID(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元ONEID
     * </p>
     *
     * @param value int
     */
    void setONEID(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置RealNeID
     * </p>
     *
     * @param value int
     */
    void setRealNEID(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元NEName
     * </p>
     *
     * @param value String
     */
    void setNEName(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元NEGateWay
     * </p>
     *
     * @param value int
     */
    void setNEGateWay(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元NEGWType
     * </p>
     *
     * @param value int
     */
    void setNEGWType(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元NEGWAddress
     * </p>
     *
     * @param value String
     */
    void setNEGWAddress(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置网关端口号
     * </p>
     *
     * @param value String
     */
    void setPort(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元波特率
     * </p>
     *
     * @param value String
     */
    void setBaudRate(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元通信状态
     * </p>
     *
     * @param value int
     */
    void setComStatus(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元登录状态 0 表示登录 1表示登出
     * </p>
     *
     * @param value int
     */
    void setLogStatus(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元包版本
     * </p>
     *
     * @param value String
     */
    void setDevPkgVersion(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元版本号
     * </p>
     *
     * @param value int
     */
    void setNeVersion(int value);

    /**
     * <p>
     * 属性字段功能描述 :设置网元状态
     * </p>
     *
     * @param value String
     */
    void setNEState(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置Host版本
     * </p>
     *
     * @param value String
     */
    void setHostVersion(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置当前登录用户
     * </p>
     *
     * @param value String
     */
    void setCurUser(String value);

    /**
     * <p>
     * 属性字段功能描述 :设置当前登录用户密码
     * </p>
     *
     * @param value byte[]
     */
    void setCurUserPassword(byte[] value);

    /**
     * <p>
     * 属性字段功能描述 :当前最高告警等级
     * </p>
     *
     * @param value int
     */
    void setCurTopLevelAlm(int value);

    /**
     * <p>
     * 方法功能描述 : 设置单板是否在扫描中
     * </p>
     *
     * @param value boolean
     */
    void setIsSchedule(boolean value);

    /**
     * <p>
     * 方法功能描述 : 获取单板是否在扫描中
     * </p>
     *
     * @return boolean
     */
    boolean getIsSchedule();

    /**
     * <p>
     * 方法功能描述 : 设置单板轮询使用
     * </p>
     *
     * @param value Timer
     */
    void setBoardTimer(Timer value);

    /**
     * <p>
     * 方法功能描述 : 获取单板轮询使用
     * </p>
     *
     * @return value Timer
     */
    Timer getBoardTimer();

    /**
     * <p>
     * 方法功能描述 :返回最高告警等级
     * </p>
     *
     * @param topLevel int
     * @return int
     */
    int getCurTopLevelAlm(int topLevel);

    /**
     * <p>
     * 方法功能描述 : 获取告警分析实例
     * </p>
     *
     * @param topLevel topLevel
     * @return TENEAlarmAnalyse
     */
    TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int topLevel);

    /**
     * <p>
     * 属性字段功能描述 :返回网元上的单板列表，包括虚拟单板
     * </p>
     *
     * @return BoardList
     */
    java.util.Vector<TEBoard> getBoardList();

    /**
     * <p>
     * 方法功能描述 : 获取查询到的单板列表
     * </p>
     *
     * @return BoardList
     */
    Vector<com.huawei.nglct.nelist.TEBoard> getBoardListForWDMASON();

    /**
     * <p>
     * 属性字段功能描述 : 获取网元上的实际单板
     * </p>
     *
     * @return Vector
     */
    Vector<TEBoard> getPhyBoardList();

    /**
     * <p>
     * 属性字段功能描述 : 获取克隆的单板列表
     * </p>
     *
     * @return Vector
     */
    Vector<TEBoard> getClonedBoardList();

    /**
     * <p>
     * 属性字段功能描述 : 获取老的单板列表
     * </p>
     *
     * @return Vector
     */
    Vector<TEBoard> getOldBoardList();

    /**
     * <p>
     * 属性字段功能描述 : 设置老的单板列表
     * </p>
     *
     * @param boardList Vector
     */
    void setOldBoardList(Vector<TEBoard> boardList);

    /**
     * <p>
     * 属性字段功能描述 :设置网元上的单板列表
     * </p>
     *
     * @param vBoardList Vector
     */
    void setBoardList(Vector<TEBoard> vBoardList);

    /**
     * <p>
     * 属性字段功能描述 : 获取克隆的实际单板
     * </p>
     *
     * @return Vector
     */
    Vector<TEBoard> getClonedPhyBoardList();

    /**
     * <p>
     * 属性字段功能描述 : 设置网元上的实际单板
     * </p>
     *
     * @param boardList Vector
     */
    void setPhyBoardList(Vector<TEBoard> boardList);

    /**
     * <p>
     * 方法功能描述 : 获取指定ID的单板
     * </p>
     *
     * @param boardID int
     * @return TEBoard TEBoard
     */
    TEBoard getBoard(int boardID);

    /**
     * <p>
     * 方法功能描述 :getPhyBoard
     * </p>
     *
     * @param boardID int
     * @return TEBoard
     */
    TEBoard getPhyBoard(int boardID);

    /**
     * <p>
     * 方法功能描述 : 是否为同一网元
     * </p>
     *
     * @param obj Object
     * @return boolean
     */
    boolean equals(Object obj);

    /**
     * <p>
     * 方法功能描述 : 获取哈希码
     * </p>
     *
     * @return int
     */
    int hashCode();

    /**
     * <p>
     * 方法功能描述 : 返回网元名字
     * </p>
     *
     * @return String
     */
    String toString();

    /**
     * <p>
     * 方法功能描述 : 查询网元全部单板
     * </p>
     */
    void queryBoard();

    /**
     * <p>
     * 方法功能描述 : 查询网元子架信息
     * </p>
     */
    void querySubrack();

    /**
     * <p>
     * 获取时区
     */
    String getTimeZome();

    /**
     * <p>
     * 设置时区
     *
     * @param timeZone String
     *
     */
    void setTimeZome(String timeZone);

    /**
     * <p>
     * 获取网元类型信息
     *
     * @return String
     */
    String getDeviceType();

    /**
     * <p>
     * 设置网元类型
     *
     * @param str String
     */
    void setDeviceType(String str);

    /**
     * <p>
     * 单板有修改标识
     *
     * @return boolean
     *
     */
    boolean getBoardUpdateFlag();

    /**
     * <p>
     * 设置单板修改标识
     *
     * @param boardUpdateFlag -
     */
    void setBoardUpdateFlag(boolean boardUpdateFlag);

    /**
     * <p>
     * 移除告警信息
     *
     * @param slot 槽位
     * @param port 端口
     */
    void removeAlarm(int slot, int port);

    /**
     * <p>
     * 清除sdh逻辑端口占用端口
     *
     * @param slot 槽位
     * @param subrack 子架
     * @param portNo 端口
     */
    void removeLogicPortBySlot(int slot, int subrack, int portNo);

    /**
     * <p>
     * 获取Ip地址
     *
     * @return String
     */
    String getNeIp();

    /**
     * <p>
     * 获取网关Ip地址
     *
     * @return String
     */
    String getGateNeIp();

    /**
     * <p>
     * 设置Ip地址
     *
     * @param str String
     */
    void setNeIp(String str);

    /**
     * <p>
     * 返回储存的被查询的告警信息 （上次查询的结果）
     *
     * @return Vector
     */
    Vector getLastQueryAlarmList();

    /**
     * <p>
     * 设置网元被查询过的告警列表 （本次查询的结果）
     *
     * @param vLastQueryAlarmList Vector
     */
    void setLastQueryAlarmList(Vector vLastQueryAlarmList);

    /**
     * <p>
     * 返回储存的被查询的历史告警信息
     *
     * @return Vector
     */
    Vector getLastQueryHisAlarmList();

    /**
     * <p>
     * 设置网元被查询过的历史告警列表
     *
     * @param vLastQueryHisAlarmList Vector
     */
    void setLastQueryHisAlarmList(Vector vLastQueryHisAlarmList);

    /**
     * <p>
     * 加密TL1协议报文的密码
     *
     * @return String
     */
    String getEncPswStr();

    /**
     * <p>
     * 获取用来区分不同版本的网元展示给客户的版本
     *
     * @return String
     */
    String getShowNEVersion();

    /**
     * <p>
     * 设置用来区分不同版本的网元展示给客户的版本
     */
    void setShowNEVersion(String showNEVersion);

    /**
     * <p>
     * 查询版本号
     *
     * @param hostver String
     * @return String
     */
    String getHostVer(String hostver);

    /**
     * <p>
     * 获取子架类型
     *
     * @return int
     */
    int getShelfType();

    /**
     * <p>
     * 设置子架类型
     */
    void setShelfType(int shelfType);

    /**
     * <p>
     * 获取nodeid
     *
     * @return String
     */
    String getNodeID();

    /**
     * <p>
     * 设置nodeid
     */
    void setNodeID(String nodetId);

    /**
     * <p>
     * 获取告警列表
     *
     * @return Vector
     */
    Vector getAlarmList();

    /**
     * <p>
     * 查询网元当前告警
     */
    void queryAlarm();

    /**
     * <p>
     * 查询网元历史告警
     */
    void queryHistoryAlarm();

    /**
     * <p>
     * 获取历史告警列表
     *
     * @return Vector
     */
    Vector getHistoryAlarmList();

    /**
     * <p>
     * 删除告警
     *
     * @param alarmClearSeq 清除序号
     * @return int[]
     */
    int[] deleteAlm(int[] alarmClearSeq);

    /**
     * <p>
     * 是否为配置中的预配置网元。 true:预配置网元 false:非预配置网元。
     * </p>
     *
     * @return boolean
     */
    boolean isPreConfig();

    /**
     * <p>
     * 预配置设置
     *
     * @param isPreConfig 预配置
     */
    void setPreConfig(boolean isPreConfig);

    /**
     * <p>
     * 获取网元配置信息
     *
     * @return int
     *
     */
    int getConfiged();

    /**
     * <p>
     * 标识是否是网元配置的
     *
     * @param value -
     */
    void setConfiged(int value);

    /**
     * <p>
     * 获取子架列表
     *
     * @return Vector
     */
    Vector getSubrackList();

    /**
     * <p>
     * 获取克隆的子架列表
     *
     * @return Vector
     */
    Vector getClonedSubrackList();

    /**
     * <p>
     * 设置子架列表
     *
     * @param subrackList Vector
     */
    void setSubrackList(Vector subrackList);

    /**
     * <p>
     * 获取子架备份列表
     *
     * @return Vector
     */
    Vector getBackupSubrackList();

    /**
     * <p>
     * 设置子架备份列表设置
     *
     * @param subrackList 子架列表
     */
    void setBackupSubrackList(Vector subrackList);

    /**
     * <p>
     * 返回网元类型
     *
     * @param neFamilyID neFamilyID
     * @param shelfType shelfType
     * @return int
     */
    int shelfTypeQ2E(int neFamilyID, int shelfType);

    /**
     * <p>
     * 获取SCC槽位
     *
     * @return int 返回SCC槽位
     */
    int getSCCSlot();

    /**
     * <p>
     * 返回网管连接的类型
     *
     * @return int
     */
    int getIsTL1OrQX();

    /**
     * <p>
     * 设置网管连接的类型
     *
     * @param type int
     */
    void setIsTL1OrQX(int type);

    /**
     * <p>
     * 返回网元的全局标识
     *
     * @return String
     */
    String getNeGlobalSign();

    /**
     * <p>
     * 设置网元的全局标识
     *
     * @param globalSign String
     */
    void setNeGlobalSign(String globalSign);

    /**
     * <p>
     * 是否支持GLOBAL指令
     *
     * @return boolean
     */
    boolean isSupportGlobal();

    /**
     * <p>
     * 方法功能描述 :设置是否支持GLOBAL指令
     * </p>
     *
     * @param isSupportGlobal 是否支持
     */
    void setSupportGlobal(boolean isSupportGlobal);

    /**
     * <p>
     * 返回网元上CP的门限特性列表
     *
     * @return Vector
     */
    Vector getCpThrshDataList();

    /**
     * <p>
     * 提供对外获取告警的属性的方法
     *
     * @return TENEAlarmAnalyse
     */
    TENEAlarmAnalyse getAlarmAnalyse();

    /**
     * <p>
     * 提供对外设置告警的属性的方法
     *
     * @param alarmAnalyse 告警信息
     */
    void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse);

    /**
     * <p>
     * 获取TEMinal类型
     *
     * @return int int
     */
    int getTERMINAL_TYPE();

    /**
     * <p>
     * 设置terminalType类型
     *
     * @param terminalType int
     */
    void setTERMINAL_TYPE(int terminalType);

    /**
     * <p>
     * 判断网元是否在交互状态
     *
     * @return boolean
     */
    boolean isInterrationStatus();

    /**
     * <p>
     * 获取neImplInterface
     *
     * @return TENEImplInterface interface
     */
    com.huawei.nglct.nelist.TENEImplInterface getNeImplInterface();

    /**
     * <p>
     * 设置neImplInterface
     *
     * @param neImplInterface newInterface
     */
    void setNeImplInterface(TENEImplInterface neImplInterface);

    /**
     * <p>
     * 方法功能描述 : 调用closeNEMgr 后续的反向操作
     * </p>
     */
    void afterCloseNEMgr();

    /**
     * <p>
     * 方法功能描述 : 删除ne
     * </p>
     */
    void deleteNE();

    /**
     * <p>
     * 方法功能描述 : 创建NE初始化
     * </p>
     */
    void initInterNEDataAfterCreate();

    /**
     * <p>
     * 方法功能描述 : 登录之后的一些数据初始化
     * </p>
     */
    void initInterNEDataAfterLogin();

    /**
     * <p>
     * 方法功能描述 : 查询时区
     * </p>
     *
     * @param timeZone int
     */
    void queryNETimeZone(int timeZone);

    /**
     * <p>
     * 方法功能描述 : 删除之前需要清理的数据
     * </p>
     */
    void removeInterNEDataBeforeDel();

    /**
     * <p>
     * 方法功能描述 : 是否需要加锁
     * </p>
     *
     * @return boolean
     */
    boolean isDataCfgStausNeedLock();

    /**
     * <p>
     * 方法功能描述 : 给qx发送nei的Ip地址
     * </p>
     *
     * @param neID int
     * @return String
     */
    String queryNEIPForQx(int neID);

    /**
     * <p>
     * 方法功能描述 :是否过期的网元导入后自动登录网元
     * </p>
     *
     * @return isAutoLoginNE
     */
    boolean isAutoLoginNE();

    /**
     * <p>
     * 方法功能描述 :设置过期的网元导入后自动登录网元
     * </p>
     *
     * @param isAutoLoginNE isAutoLoginNE
     */
    void setAutoLoginNE(boolean isAutoLoginNE);

    /**
     * <p>
     * 方法功能描述 : 根据版本信息
     * </p>
     *
     * @return 版本号的数值
     */
    long getShowOrHostVersion();

    /**
     * <p>
     * 方法功能描述 : 是否支持相应的特性
     * </p>
     *
     * @param cfgCommandID long
     * @return 是否支持
     */
    boolean isSupportFeature(long cfgCommandID);

    /**
     * Returns the feature IDs recorded for this NE. The type is a Set, so each ID appears at most
     * once.
     */
    Set<Long> getFeatureList();

    /**
     * Replaces the recorded feature IDs as a whole.
     */
    void setFeatureList(Set<Long> featureList);

    /**
     * Queries the NE for its feature list. Implementations are expected to store the result
     * through setFeatureList.
     */
    void queryNEPNPFeatureList();

    /**
     * <p>
     * 方法功能描述 : 获取相应这个名称的属性值，设计部分可以使用*,多个
     * </p>
     *
     * @param attrName attrName
     * @return 相应的值
     */
    String getNEAttributeByName(String attrName);

    /**
     * <p>
     * 方法功能描述 : 设置相应名称的属性值，设计部分均可以用*,多个
     * </p>
     *
     * @param attrName attrName
     * @param value value
     */
    void setNEAttributeByName(String attrName, String value);
}
