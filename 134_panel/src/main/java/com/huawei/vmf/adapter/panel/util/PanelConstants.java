/*
 * Holds only static final values shared by the panel code: parameter keys for business interfaces,
 * XML tag names, resource type IDs, event topics, punctuation and paths. QATROOT_DL is computed
 * once at class load from the user.dir system property, and PNPP_ROOT_DIR and QATROOT_JC take
 * their values from VmfCommonContants. CONFIGFILE_ROOT and INTEGRATIONCONFIG begin with the file
 * separator. Durations mix units: TIMEOUT is 30, TENSECOND is 20 * 1000 = 20000 and ONE_MINUTE is
 * 60 * 1000 = 60000. Some values repeat: DEVM_CHASSIS_POSITION and ENTITY_POSITION are both
 * "position", and RESMAINTYPE_PORT and FIBER_PORT are both "6".
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;

/**
 * PanelConstants
 * <p/>
 * 面板常量定义
 */
public class PanelConstants
{

    // 超时时间30秒
    public static final int TIMEOUT = 30;
    // 数值1
    public static final int ONE = 1;
    // 数值0
    public static final int ZERO = 0;

    // 换行符
    public static final char NEW_LINE = '\n';

    // 日志信息buffer初始长度
    public static final int INIT_LINE_LEN = 64;

    // 日志信息buffer最大长度
    public static final int MAX_LENGTH = 4096;

    // 电信设备返回字符串中的回车
    public static final String RETURN_STR = "\r";

    // PNP的根目录存放路径
    public static final String PNPP_ROOT_DIR = VmfCommonContants.CBB_ROOT_ETC_PATH;

    // QAT独立模式的根目录存放路径
    public static final String QATROOT_DL = System.getProperty("user.dir") + File.separator + "vmf";

    // 应用根目录存放路径
    public static final String QATROOT_JC = VmfCommonContants.APP_PATH;

    // 存放配置文件的根目录
    public static final String CONFIGFILE_ROOT = File.separator + "conf" + File.separator + "devicepanel";

    // 集成方式下配置文件路径
    public static final String INTEGRATIONCONFIG = File.separator + "config_integration" + File.separator + "config.xml";

    // 告警灯列表的标识
    public static final String ALARMLISTID = "alarmlightList";

    // board卡的状态机 board卡为标准类型
    public static final String STANDBY = "standby";

    // board卡的entIndex
    public static final String DEVM_CHASSISINDEX = "entIndex";

    // board卡的类型 ALA5000或者普通的卡类如gpru
    public static final String DEVM_CHASSISTYPE = "chassisType";

    // board卡的状态
    public static final String DEVM_CHASSIS_STANDBY_STATUS = "standbyStatus";

    // board卡的位置
    public static final String DEVM_CHASSIS_POSITION = "position";

    // 定义http://www.huawei.com/netconf/vrp的namespace
    public static final String HTTP_WWW_HUAWEI_COM_NETCONF_VRP = "http://www.huawei.com/netconf/vrp";

    // xml解析时候，第二个元素就是节点－－中兴返回的首个必须是cards 华为会有/data（下面的）和/execCmdReply（直接有数组）
    public static final int SECOND_ELEMENT = 2;

    // cards标签
    public static final String CARDS = "cards";

    // chassises标签
    public static final String CHASSISES = "chassises";

    // subcards标签
    public static final String SUBCARDS = "subcards";

    /**
     * Holds "ports" and sits beside the cards, chassises and subcards tag keys above it.
     */
    public static final String PORTS = "ports";

    // 20秒 稍后将时间维护在配置文件中方便调整 现阶段配置文件无数据只做抽象
    public static final int TENSECOND = 20 * 1000;

    // 一分钟 稍后将时间维护在配置文件中方便调整 现阶段配置文件无数据只做抽象 用于脱管模式下
    public static final int ONE_MINUTE = 60 * 1000;

    // isSaveConfig 操作传入的参数,标识是否保存
    public static final String ISSAVECONFIG = "isSaveConfig";

    // 业务接口传入的参数 设备IP
    public static final String DEVICEIP = "deviceIP";

    // 业务接口传入的参数 设备ID
    public static final String DEVICEID = "deviceId";

    // 业务接口传入的参数 设备名称
    public static final String DEVICE_NAME = "deviceName";

    // 业务接口传入的参数 板卡位置的ID（51/1/1这种）
    public static final String ENTITY_POSITION = "position";

    // 业务接口传入的参数 board卡的重启类型
    public static final String CARD_RESET_TYPE = "resetType";

    // 接口传入参数 设备portxml需要用到的admin启动状态
    public static final String ADMINSTATUS = "adminStatus";

    // 数据库设备信息需要用到的设备信息字段
    public static final String DEVICETYPE = "deviceType";

    // 数据库设备信息需要用到的设备版本信息字段
    public static final String DEVICE_VERSION = "deviceVersion";

    // considered to be discarded
    public static final String CHASSISID = "chassisId";

    // considered to be discarded
    public static final String TIMESTAMP = "time";

    // considered to be discarded
    public static final String RESID = "resID";

    // 业务接口传入参数 当前语言
    public static final String LANGUAGE = "language";

    // 集成/独立模式标识位
    public static final String ISDEPENDENCE = "isDenpence";

    // 框的ID
    public static final String RESMAINTYPE_CHASSIS = "3";

    // 卡上的device节点ID
    public static final String RESMAINTYPE_CARD = "4";

    // 子卡上的device节点ID
    public static final String RESMAINTYPE_SUBCARD = "5";

    // 端口的device节点ID
    public static final String RESMAINTYPE_PORT = "6";

    // 光端口
    public static final String FIBER_PORT = "6";

    // 斜杠
    public static final String SLASH = "/";

    // 反斜杠
    public static final String BACK_SLASH = "\\";

    // 单引号
    public static final String SINGLE_QUOTA = "'";

    // 双引号
    public static final String DOUBLE_QUOTA = "\"";

    // 右括号
    public static final String RIGHTBRACKET = ")";

    // 左括号
    public static final String LEFTBRACKET = "(";

    // 记录日志时候采用
    public static final String OPERLOG_DEVICEINFO = ":LR(";

    // 记录日志时候采用 逗号
    public static final String COMMA = ",";

    // 记录日志时候采用 命令码
    public static final String CMDCODE = "cmdCode";

    // 记录日志时候采用 LR
    public static final String LRHEADNAME = "LR";

    /**
     * A single colon; OPERLOG_DEVICEINFO already starts with one.
     */
    public static final String COLON = ":";

    // 配置文件入口节点
    public static final String MAPPING = "mapping";

    // 配置文件名称
    public static final String MAPPINGFILENAME = "entityMapping.xml";

    // 默认的节点mapping
    public static final String MAPPINGDEFAULT = "mapping_default";

    // 框/盘/卡/子卡/口/在cerwin平台下的IP信息
    public static final String FDN_ID = "fdnId";

    // 设备删除所需要订阅的topic
    public static final String DEV_DEL_TOPIC = "com/huawei/vmf/nemgr/devmgr/devimpl/DelDeviceImpl/DELETEDEVICE";

    // 查询卡相关信息
    public static final String QUERY_CARD_KEY = "query_card";
    
    /*卡序号*/
    public static final String CARD_INDEX = "cardIndex";
    
    /** 端口序号 */
    public static final String PORT_INDEX = "portIndex";
    
    /** 用户名 */
    public static final String USER_NAME = "userName";
    
    /** 密码 */
    public static final String PASSWORD = "password";
    
    /** 主板控制板重启成功 */
    public static final String TOPIC_RESET_CARD_SUCCESS = "com/huawei/vmf/adapter/panel/util/PanelEventSender/ResetCard";

    /** 主板光端口重启成功 */
    public static final String TOPIC_CHANGE_PORT_SUCCESS = "com/huawei/vmf/adapter/panel/util/PanelEventSender/ChangePort";
    
    /** 子卡重启成功 */
    public static final String TOPIC_RESET_SUBCARD_SUCCESS = "com/huawei/vmf/adapter/panel/util/PanelEventSender/ResetSubCard";
}
