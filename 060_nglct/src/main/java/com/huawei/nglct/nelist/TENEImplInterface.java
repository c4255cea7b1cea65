package com.huawei.nglct.nelist;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * 
 * 网元信息实现接口
 * 
 */
public interface TENEImplInterface extends Cloneable{

    /**
     * 获取机架类型
     * 
     * @return
     */
    public int getShelfType();

    /**
     * 设置机架类型
     * 
     * @param shelfType
     */
    public void setShelfType(int shelfType);

    /**
     * 得到网元的名字，又名别名
     * 
     * @return 得到网元的名字
     * 
     */

    public String getNeName();

    /**
     * 设置网元别名
     * 
     * @param neName
     */
    public void setNeName(String neName);

    /**
     * 获取网元类型
     * 
     * @return
     */
    public String getDeviceType();

    /**
     * 设置网元类型
     * 
     * @param type
     */
    public void setDeviceType(String type);

    /**
     * 返回是否是GateWay网元
     * 
     * @return
     */
    public int getNeGateWay();

    /**
     * 设置是否为网关网元
     * 
     * @param gateWay
     */
    public void setNeGateWay(int gateWay);

    /**
     * 获取网关网元类型
     * 
     * @return 网关网元类型
     */
    public int getNeGWType();

    /**
     * 设置网关网元类型
     * 
     * @param gwType
     */
    public void setNeGWType(int gwType);

    /**
     * 返回网关网元的ip地址
     * 
     * @return
     */
    public String getNeGWAddress();

    /**
     * 设置网关网元的ip地址
     * 
     * @param gwAddress
     */
    public void setNeGWAddress(String gwAddress);

    /**
     * 获取最后一次查询的告警信息列表
     * 
     * @return
     */
    public Vector getLastQueryAlarmList();

    /**
     * 设置最后一次查询的告警信息列表
     * 
     * @param lastQueryAlarmList
     */
    public void setLastQueryAlarmList(Vector lastQueryAlarmList);

    /**
     * 获取最后一次查询的历史告警信息列表
     * 
     * @return
     */
    public Vector getLastQueryHisAlarmList();

    /**
     * 设置最后一次查询的历史告警信息列表
     * 
     * @param lastQueryHisAlarmList
     */
    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList);

    /**
     * 获取网元IP
     * 
     * @return
     */
    public String getNeIp();

    /**
     * 设置网元IP
     * 
     * @param neIp
     */
    public void setNeIp(String neIp);

    /**
     * 获取网元端口
     * 
     * @return
     */
    public String getPort();

    /**
     * 获取网元端口
     * 
     * @return
     */
    public String getNePort();

    /**
     * 设置网元端口
     * 
     * @param port
     */
    public void setPort(String port);

    /**
     * 获取波特率
     * 
     * @return
     */
    public String getBaudRate();

    /**
     * 设置波特率
     * 
     * @param baudRate
     */
    public void setBaudRate(String baudRate);

    /**
     * 获取网元通信状态
     * 
     * @return
     */
    public int getCommunicateStatus();

    /**
     * 设置网元通信状态
     * 
     * @param communicateStatus
     */
    public void setCommunicateStatus(int communicateStatus);

    /**
     * 获取网元日志状态
     * 
     * @return
     */
    public int getLogStatus();

    /**
     * 设置网元日志状态
     * 
     * @param logStatus
     */
    public void setLogStatus(int logStatus);

    /**
     * 获取设备包版本号
     * 
     * @return
     */
    public String getDevPkgVersion();

    /**
     * 设置设备包版本号
     * 
     * @param devPkgVersion
     */
    public void setDevPkgVersion(String devPkgVersion);

    /**
     * 获取网元版本号
     * 
     * @return
     */
    public int getNeVersion();

    /**
     * 设置网元版本号
     * 
     * @param neVersion
     */
    public void setNeVersion(int neVersion);

    /**
     * 获取主机版本号
     * 
     * @return
     */
    public String getHostVersion();

    /**
     * 设置主机版本号
     * 
     * @param hostVersion
     */
    public void setHostVersion(String hostVersion);

    /**
     * 获取显示用网元版本号
     * 
     * @return
     */
    public String getShowNEVersion();

    /**
     * 设置显示用网元版本号
     * 
     * @param showNEVersion
     */
    public void setShowNEVersion(String showNEVersion);

    /**
     * 获取网元全局标志
     * 
     * @return
     */
    public String getNeGlobalSign();

    /**
     * 设置网元全局标志
     * 
     * @param sign
     */
    public void setNeGlobalSign(String sign);

    /**
     * 获取网元状态
     * 
     * @return
     */
    public String getNeState();

    /**
     * 设置网元状态
     * 
     * @param state
     */
    public void setNeState(String state);

    /**
     * 获取当前用户
     * 
     * @return
     */
    public String getCurUser();

    /**
     * 设置当前用户
     * 
     * @param curUser
     */
    public void setCurUser(String curUser);

    /**
     * 获取当前密码
     * 
     * @return
     */
    public byte[] getCurUserPassword();

    /**
     * 设置当前密码
     * 
     * @param curUserPassword
     */
    public void setCurUserPassword(byte[] curUserPassword);

    /**
     * 获取加密用户
     * 
     * @return
     */
    public byte[] getEncryUser();

    /**
     * 设置加密用户
     * 
     * @param encryUser
     */
    public void setEncryUser(byte[] encryUser);

    /**
     * 获取加密密码
     * 
     * @return
     */
    public byte[] getEncryPassword();

    /**
     * 设置加密密码
     * 
     * @param encryPassword
     */
    public void setEncryPassword(byte[] encryPassword);

    /**
     * 得到网元的标识
     * 
     * @return 得到网元的标识
     * 
     */

    public String getNodeID();

    /**
     * 设置网元的标识
     * 
     * @param NodeID 网元标识
     */
    public void setNodeID(String NodeID);

    /**
     * 获取周期定时器
     * 
     * @return
     */
    public Timer getBoardTimer();

    /**
     * 设置周期定时器
     * 
     * @param boardTimer
     */
    public void setBoardTimer(Timer boardTimer);

    /**
     * 获取周期性任务
     * 
     * @return
     */
    public TimerTask getBoardTimerTask();

    /**
     * 设置周期性任务
     * 
     * @param boardTimerTask
     */
    public void setBoardTimerTask(TimerTask boardTimerTask);

    /**
     * 获取是否计划周期性任务
     * 
     * @return
     */
    public boolean isSchedule();

    /**
     * 设置是否计划周期性任务
     * 
     * @param schedule
     */
    public void setSchedule(boolean schedule);

    /**
     * 获取单板更新标志
     * 
     * @return
     */
    public boolean isBoardUpdateFlag();

    /**
     * 设置单板更新标志
     * 
     * @param boardUpdateFlag
     */
    public void setBoardUpdateFlag(boolean boardUpdateFlag);

    /**
     * 获取是否为预配置
     * 
     * @return
     */
    public boolean isPreConfig();

    /**
     * 设置是否为预配置
     * 
     * @param preConfig
     */
    public void setPreConfig(boolean preConfig);

    /**
     * 获取配置状态
     * 
     * @return
     */
    public int getConfiged();

    /**
     * 设置配置状态
     * 
     * @param configed
     */
    public void setConfiged(int configed);

    /**
     * 获取告警分析类
     * 
     * @return
     */
    public TENEAlarmAnalyse getAlarmAnalyse();

    /**
     * 设置告警分析类
     * 
     * @param alarmAnalyse
     */
    public void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse);

    /**
     * 获取告警变化标志
     * 
     * @return
     */
    public boolean isAlarmChanged();

    /**
     * 设置告警变化标志
     * 
     * @param alarmChanged
     */
    public void setAlarmChanged(boolean alarmChanged);

    /**
     * 获取当前阈值列表
     * 
     * @return
     */
    public Vector getThrshDataList();

    /**
     * 设置当前阈值列表
     * 
     * @param thrshDataList
     */
    public void setThrshDataList(Vector thrshDataList);

    /**
     * 获取当前告警列表
     * 
     * @return
     */
    public Vector getAlarmList();

    /**
     * 设置当前告警列表
     * 
     * @param alarmList
     */
    public void setAlarmList(Vector alarmList);

    /**
     * 获取告警字典数据
     * 
     * @return
     */
    public HashMap<TEAlarmKey, TEAlarmData> getAlmDataMap();

    /**
     * 设置告警字典数据
     * 
     * @param almDataMap
     */
    public void setAlmDataMap(HashMap<TEAlarmKey, TEAlarmData> almDataMap);

    /**
     * 获取是网管模式还是命令行模式
     * 
     * @return
     */
    public int getIsTL1OrQX();

    /**
     * 设置是网管还是命令行
     * 
     * @param isTL1OrQX
     */
    public void setIsTL1OrQX(int isTL1OrQX);

    /**
     * 获取neType
     * 
     * @return
     */
    public int getNeType();

    /**
     * 设置neType
     * 
     * @param neType
     */
    public void setNeType(int neType);

    /**
     * @return RealNEID
     */
    public int getRealNEID();

    /**
     * 回置实际的NEID
     * 
     * @param neId
     */
    public void setRealNEID(int neId);

    /**
     * 复制本对象
     * 
     * @return object网元对象
     */
    public Object clone();

    /**
     * 获取NEID
     * 
     * @return
     */
    public int getNeID();

    /**
     * 回置网元的物理ID
     * 
     * @param phyId
     */
    public void setPhyID(int phyId);

    /**
     * 设置NEID
     * 
     * @param neID
     */
    public void setNeID(int neID);

    /**
     * 获取TimeZome
     * 
     * @return
     */
    public String getTimeZome();

    /**
     * 设置时区
     * 
     * @param timeZome
     */
    public void setTimeZome(String timeZome);

    /**
     * 获取终端类型
     * 
     * @return
     */
    public int getTERMINAL_TYPE();

    /**
     * 设置终端类型
     * 
     * @param terminalType
     */
    public void setTERMINAL_TYPE(int terminalType);

    /**
     * 获取ONeID
     * 
     * @return
     */
    public int getONeID();

    /**
     * 设置ONeID
     * 
     * @param oneID
     */
    public void setONeID(int oneID);

    /**
     * 获取是否支持全局
     * 
     * @return
     */
    public boolean isSupportGlobal();

    /**
     * 设置是否支持全局
     * 
     * @param isSupportGlobal
     */
    public void setSupportGlobal(boolean isSupportGlobal);

    /**
     * 获取告警变化计数器
     * 
     * @return
     */
    public int getAlarmChangeCount();

    /**
     * 设置网元从服务端或者客户端获取信息标志
     * 
     * @param flag
     */
    public void setServerOrClient(boolean flag);

    /**
     * 判断网元信息是从服务端获取还是客户端获取，true表示服务端获取，false表示从客户端获取
     * 
     * @return
     */
    public boolean isServerOrClient();

    /**
     * 设置告警变化计数器
     * 
     * @param alarmChangeCount
     */
    public void setAlarmChangeCount(int alarmChangeCount);

    /**
     * 获取网元的数据配置状态
     * 
     * @return 返回对应状态int型
     */
    public int getNeDatacfgStatus();

    /**
     * 设置网元的数据配置状态
     * 
     * @param status
     */
    public void setNeDatacfgStatus(int status);

    /**
     * 返回网元的数据配置状态是否需要锁定和解锁
     * 
     * @return
     */
    public boolean isDataCfgStausNeedLock();

    /**
     * 获取网元ASON状态
     * 
     * @return
     */
    public short getASONFeatureState();

    /**
     * 设置用户名密码登录
     * 
     * @param userAccount 用户名
     * @param password 密码
     * @param authenType 认证类型
     * @return 登录结果
     */
    public int login(String userAccount, byte[] password, int authenType);

    /**
     * 获取是否自动登录网元
     * 
     * @return
     */
    public boolean isAutoLoginNE();

    /**
     * 设置是否自动登陆网元
     * 
     * @param auto
     */
    public void setAutoLoginNE(boolean auto);

    /**
     * 登录，并可设置状态标志
     * 
     * @param userAccount 用户名
     * @param password 密码
     * @param authenType 认证类型
     * @param issetSession 是否设置状态标志
     * @return 登录结果
     * 
     */
    public int loginWithSetStatusFlag(String userAccount, byte[] password, int authenType, boolean issetSession);

    /**
     * 获取网关网元的IP地址
     * 
     * @return
     */
    public String getGateNeIp();

    /**
     * 获取网关网元的端口号
     * 
     * @return
     */
    public String getGatePort();
}
