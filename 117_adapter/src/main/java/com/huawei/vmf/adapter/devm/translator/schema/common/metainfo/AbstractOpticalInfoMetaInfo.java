/*
 * Defines the translation metadata between schema values for a port's optical-module attributes
 * and the enum constants of OpticalInfo. Public String constants hold two kinds of path: attribute
 * paths under /devm/ports/port/opticalInfo, and enum-value paths under prefixes such as
 * /devmOpticalType or /devmOpticalTranServiceType. Private static Object[][] tables pair
 * getEnumStr applied to each value path with the matching OpticalInfo constant. These tables are
 * built once, when the class is initialized. Each instance's constructor then registers ten of
 * them in the inherited enumMap, keyed by the attribute's leaf name. It also registers fallback
 * enum constants for five of those keys in the inherited defaultValueMap.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;

/**
 * Class description: 光模块属性译码转换
 * 
 */
public class AbstractOpticalInfoMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * 厂商名称
     */
    public static final String OPITCAL_VENDOR_NAME = "/devm/ports/port/opticalInfo/vendorName";

    /**
     * 波长，中心波长
     */
    public static final String OPITCAL_WAVE_LENGTH = "/devm/ports/port/opticalInfo/waveLength";

    /**
     * 厂商料号，厂商自定义料号
     */
    public static final String OPITCAL_VENDORPN = "/devm/ports/port/opticalInfo/vendorPN";

    /**
     * 光纤接口类型
     */
    public static final String OPTICAL_FIBER_TYPE = "/devm/ports/port/opticalInfo/opticalFiberType";

    /**
     * 自动激光关断状态
     */
    public static final String OPT_ALS_STATE = "/devm/ports/port/opticalInfo/optAlsState";

    /**
     * 自动激光关断状态 ALS_OFF
     */
    public static final String OptAlsState_OFF = "/devmOptAlsState/off";

    /**
     * 自动激光关断状态 ALS_ON
     */
    public static final String OptAlsState_ON = "/devmOptAlsState/on";

    /**
     * 光模块属性
     */
    public static final String OPTICAL_INFO = "/devm/ports/port/opticalInfo";

    /**
     * 接收光功率高告警阈值
     */
    public static final String OPTICAL_RX_HIGH_ALARM = "/devm/ports/port/opticalInfo/optRxHighAlarm";

    /**
     * 接收光功率高警告阈值
     */
    public static final String OPTICAL_RX_HIGH_WARN = "/devm/ports/port/opticalInfo/optRxHighWarn";

    /**
     * 接收光功率低告警阈值
     */
    public static final String OPTICAL_RX_LOW_ALARM = "/devm/ports/port/opticalInfo/optRxLowAlarm";

    /**
     * 接收光功率低警告阈值
     */
    public static final String OPTICAL_RX_LOW_WARN = "/devm/ports/port/opticalInfo/optRxLowWarn";

    /**
     * 上报当前接收光功率
     */
    public static final String OPTICAL_RXPOWER = "/devm/ports/port/opticalInfo/rxPower";

    /**
     * 光模块速率和传输距离
     */
    public static final String OPTICAL_TRANS_DISTANCE = "/devm/ports/port/opticalInfo/transDistance";

    /**
     * 光模块速率和传输模式
     */
    public static final String OPTICAL_TRANS_MODE = "/devm/ports/port/opticalInfo/optTransMode";

    /**
     * 带宽速率，端口带宽速率
     */
    public static final String OPTICAL_TRANSBW = "/devm/ports/port/opticalInfo/transBW";

    /**
     * 发送光功率高告警阈值
     */
    public static final String OPTICAL_TX_HIGH_ALARM = "/devm/ports/port/opticalInfo/optTxHighAlarm";

    /**
     * 发送光功率高警告阈值
     */
    public static final String OPTICAL_TX_HIGH_WARN = "/devm/ports/port/opticalInfo/optTxHighWarn";

    /**
     * 发送光功率低告警阈值
     */
    public static final String OPTICAL_TX_LOW_ALARM = "/devm/ports/port/opticalInfo/optTxLowAlarm";

    /**
     * 发送光功率低警告阈值
     */
    public static final String OPTICAL_TX_LOW_WARN = "/devm/ports/port/opticalInfo/optTxLowWarn";

    /**
     * 上报当前传送光功率
     */
    public static final String OPTICAL_TXPOWER = "/devm/ports/port/opticalInfo/txPower";

    /**
     * 当前发送信道
     */
    public static final String WAVE_LENGTH_CHANNEL_NUM = "/devm/ports/port/opticalInfo/waveLengthChannelNum";

    /**
     * 可调谐光模块类型
     */
    public static final String OPTICAL_TUNABLE_TYPE = "/devm/ports/port/opticalInfo/opticalTunableType";

    /**
     * 存放方向类型
     */
    public static final String DIRECTION_TYPE = "/devm/ports/port/opticalInfo/directionType";

    /**
     * 光模块类型
     */
    public static final String OPTICAL_TYPE = "/devm/ports/port/opticalInfo/opticalType";

    /**
     * 存放多个方向信息
     */
    public static final String CHANNEL_NUM = "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_UNKNOWN = "/devmOpticalType/unknown";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_SC = "/devmOpticalType/sc";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_GBIC = "/devmOpticalType/gbic";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_ESFP = "/devmOpticalType/esfp";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_COPPER = "/devmOpticalType/copper";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_XFP = "/devmOpticalType/xfp";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_XENPAK = "/devmOpticalType/xenpak";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_TRANSPONDER = "/devmOpticalType/transponder";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_CFP = "/devmOpticalType/cfp";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_SMB = "/devmOpticalType/smb";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_SFPPLUS = "/devmOpticalType/sfp+";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_CXP = "/devmOpticalType/cxp";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_QSFP = "/devmOpticalType/qsfp";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_QSFPPLUS = "/devmOpticalType/qsfp+";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_CFP2 = "/devmOpticalType/cfp2";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_DWDMSFP = "/devmOpticalType/dwdmsfp";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_TSFPPLUS = "/devmOpticalType/tsfpplus"; 
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_SFP = "/devmOpticalType/sfp";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_MSA100G1H = "/devmOpticalType/msa100glh";

    /**
     * 光模块接口类型
     */
    public static final String OpticaType_CFP4 = "/devmOpticalType/cfp4";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_QSFP28 = "/devmOpticalType/qsfp28";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_CSFP = "/devmOpticalType/csfp";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_SFP_SFPPLUS = "/devmOpticalType/sfp_sfp+";
    
    /**
     * 光模块接口类型
     */
    public static final String OpticaType_GPONSFP = "/devmOpticalType/gponsfp";
    
    /**
     * 光模块类型
     */
    public static final String OpticaType_CFP8 = "/devmOpticalType/cfp8";
    
    /**
     * 光模块类型
     */
    public static final String OpticaType_CLOCKSFP = "/devmOpticalType/clocksfp";
    
    /**
     * 光模块类型
     */
    public static final String OPTICATYPE_SFP28 = "/devmOpticalType/sfp28";
    
    /**
     * Table for the opticalType attribute. Each row is a two-element array: the first element is
     * getEnumStr applied to one /devmOpticalType path, and the second is the matching
     * OpticalInfo.OPTICAL_TYPE_ENUM constant. There are 27 rows, one for each OpticaType_ and
     * OPTICATYPE_ constant above. Rows follow declaration order except that QSFP comes before CXP.
     * Because this is a static final initializer, getEnumStr runs during class initialization and
     * must be callable from a static context. The path strings are compile-time constants, so
     * their position in the file does not affect the result. A new module type needs both a path
     * constant and a row here.
     */
    private static final Object[][] OPTICAL_TYPE_ENUM_2 = new Object[][]
        { { getEnumStr(OpticaType_UNKNOWN), OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN },
          { getEnumStr(OpticaType_SC), OpticalInfo.OPTICAL_TYPE_ENUM.SC },
          { getEnumStr(OpticaType_GBIC), OpticalInfo.OPTICAL_TYPE_ENUM.GBIC },
          { getEnumStr(OpticaType_ESFP), OpticalInfo.OPTICAL_TYPE_ENUM.ESFP },
          { getEnumStr(OpticaType_COPPER), OpticalInfo.OPTICAL_TYPE_ENUM.COPPER },
          { getEnumStr(OpticaType_XFP), OpticalInfo.OPTICAL_TYPE_ENUM.XFP },
          { getEnumStr(OpticaType_XENPAK), OpticalInfo.OPTICAL_TYPE_ENUM.XENPAK },
          { getEnumStr(OpticaType_TRANSPONDER), OpticalInfo.OPTICAL_TYPE_ENUM.TRANSPONDER },
          { getEnumStr(OpticaType_CFP), OpticalInfo.OPTICAL_TYPE_ENUM.CFP },
          { getEnumStr(OpticaType_SMB), OpticalInfo.OPTICAL_TYPE_ENUM.SMB },
          { getEnumStr(OpticaType_SFPPLUS), OpticalInfo.OPTICAL_TYPE_ENUM.SFPPLUS },
          { getEnumStr(OpticaType_QSFP), OpticalInfo.OPTICAL_TYPE_ENUM.QSFP },
          { getEnumStr(OpticaType_CXP), OpticalInfo.OPTICAL_TYPE_ENUM.CXP },
          { getEnumStr(OpticaType_QSFPPLUS), OpticalInfo.OPTICAL_TYPE_ENUM.QSFPPLUS },
          { getEnumStr(OpticaType_CFP2), OpticalInfo.OPTICAL_TYPE_ENUM.CFP2 },
          { getEnumStr(OpticaType_DWDMSFP), OpticalInfo.OPTICAL_TYPE_ENUM.DWDMSFP },
          { getEnumStr(OpticaType_TSFPPLUS), OpticalInfo.OPTICAL_TYPE_ENUM.TSFPPLUS },
          { getEnumStr(OpticaType_SFP), OpticalInfo.OPTICAL_TYPE_ENUM.SFP },
          { getEnumStr(OpticaType_MSA100G1H), OpticalInfo.OPTICAL_TYPE_ENUM.MSA100G1H },
          { getEnumStr(OpticaType_CFP4), OpticalInfo.OPTICAL_TYPE_ENUM.CFP4 },
          { getEnumStr(OpticaType_QSFP28), OpticalInfo.OPTICAL_TYPE_ENUM.QSFP28 },
          { getEnumStr(OpticaType_CSFP), OpticalInfo.OPTICAL_TYPE_ENUM.CSFP },
          { getEnumStr(OpticaType_SFP_SFPPLUS), OpticalInfo.OPTICAL_TYPE_ENUM.SFP_SFPPLUS },
          { getEnumStr(OpticaType_GPONSFP), OpticalInfo.OPTICAL_TYPE_ENUM.GPONSFP },
          { getEnumStr(OpticaType_CFP8), OpticalInfo.OPTICAL_TYPE_ENUM.CFP8 },
          { getEnumStr(OpticaType_CLOCKSFP), OpticalInfo.OPTICAL_TYPE_ENUM.CLOCKSFP },
          { getEnumStr(OPTICATYPE_SFP28), OpticalInfo.OPTICAL_TYPE_ENUM.SFP28 } };
    
    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_UNKNOWN = "/devmOpticalFiberType/unknown";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_SC = "/devmOpticalFiberType/sc";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_STYLE_1_COPPER_CONNECTOR =
        "/devmOpticalFiberType/style_1_copper_connector";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_STYLE_2_COPPER_CONNECTOR =
        "/devmOpticalFiberType/style_2_copper_connector";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_BNC_TNC = "/devmOpticalFiberType/bnc_tnc";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_COAXIAL_HEADERS = "/devmOpticalFiberType/coaxial_headers";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_FIBERJACK = "/devmOpticalFiberType/fiberJack";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_LC = "/devmOpticalFiberType/lc";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_MT_RJ = "/devmOpticalFiberType/mt-rj";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_MU = "/devmOpticalFiberType/mu";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_SG = "/devmOpticalFiberType/sg";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_OPTICAL_PIGTAIL = "/devmOpticalFiberType/optical_pigtail";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_HSSDC_II = "/devmOpticalFiberType/hssdcII";

    /**
     * 光纤接口类型
     */
    public static final String OpticalFiberType_COPPER_PIGTAIL = "/devmOpticalFiberType/copper_pigtail";

    /**
     * 光纤接口类型 
     */
    public static final String OpticalFiberType_MPO = "/devmOpticalFiberType/MPO";

    /**
     * Table for the opticalFiberType attribute, with 15 rows in the same order as the
     * OpticalFiberType_ constants above. The pairing is by row, not by name:
     * OpticalFiberType_FIBERJACK pairs with FIBER_JACK, and its path ends in the mixed-case
     * fiberJack. A new row therefore has to name the OpticalInfo constant explicitly rather than
     * rely on matching spelling. The UNKNOWN row's enum value is also the constant the constructor
     * registers as the default for this key.
     */
    private static final Object[][] OPTICAL_FIBER_TYPE_ENUM_2 = new Object[][]
        {
          { getEnumStr(OpticalFiberType_UNKNOWN),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN },
          { getEnumStr(OpticalFiberType_SC),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SC },
          { getEnumStr(OpticalFiberType_STYLE_1_COPPER_CONNECTOR),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_1_COPPER_CONNECTOR },
          { getEnumStr(OpticalFiberType_STYLE_2_COPPER_CONNECTOR),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.STYLE_2_COPPER_CONNECTOR },
          { getEnumStr(OpticalFiberType_BNC_TNC),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.BNC_TNC },
          { getEnumStr(OpticalFiberType_COAXIAL_HEADERS),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COAXIAL_HEADERS },
          { getEnumStr(OpticalFiberType_FIBERJACK),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.FIBER_JACK },
          { getEnumStr(OpticalFiberType_LC),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.LC },
          { getEnumStr(OpticalFiberType_MT_RJ),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MT_RJ },
          { getEnumStr(OpticalFiberType_MU),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MU },
          { getEnumStr(OpticalFiberType_SG),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.SG },
          { getEnumStr(OpticalFiberType_OPTICAL_PIGTAIL),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.OPTICAL_PIGTAIL },
          { getEnumStr(OpticalFiberType_HSSDC_II),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.HSSDC_II },
          { getEnumStr(OpticalFiberType_COPPER_PIGTAIL),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.COPPER_PIGTAIL },
          { getEnumStr(OpticalFiberType_MPO),
            OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.MPO }
        };

    /**
     * 传输模式
     */
    public static final String OpticalTransMode_UNKNOWN = "/devmTransMode/unknown";

    /**
     * 传输模式
     */
    public static final String OpticalTransMode_MULTIMODE = "/devmTransMode/multiMode";

    /**
     * 传输模式
     */
    public static final String OpticalTransMode_SINGLEMODE = "/devmTransMode/singleMode";

    /**
     * 传输模式
     */
    public static final String OpticalTransMode_COPPERMODE = "/devmTransMode/copperMode";

    /**
     * Four-row table for the optTransMode attribute, whose path OPTICAL_TRANS_MODE ends in
     * optTransMode. The mixed-case path segments multiMode and singleMode pair with MULTI_MODE and
     * SINGLE_MODE, so the names again differ from the enum constants. Unlike most tables here,
     * this field name has no _2 suffix. That only matters when the constructor refers to it.
     */
    private static final Object[][] OPTICAL_TRANS_MODE_ENUM = new Object[][]
        {
          { getEnumStr(OpticalTransMode_UNKNOWN),
            OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN },
          { getEnumStr(OpticalTransMode_MULTIMODE),
            OpticalInfo.OPT_TRANS_MODE_ENUM.MULTI_MODE },
          { getEnumStr(OpticalTransMode_SINGLEMODE),
            OpticalInfo.OPT_TRANS_MODE_ENUM.SINGLE_MODE },
          { getEnumStr(OpticalTransMode_COPPERMODE),
            OpticalInfo.OPT_TRANS_MODE_ENUM.COPPER_MODE }
        };

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_NO_CONFIGURABLE = "/devmTunableWaveLengthType/No-configurable";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND01 = "/devmTunableWaveLengthType/C-band:80-192.10THz-1560.606nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND02 = "/devmTunableWaveLengthType/C-band:79-192.15THz-1560.200nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND03 = "/devmTunableWaveLengthType/C-band:78-192.20THz-1559.794nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND04 = "/devmTunableWaveLengthType/C-band:77-192.25THz-1559.389nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND05 = "/devmTunableWaveLengthType/C-band:76-192.30THz-1558.983nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND06 = "/devmTunableWaveLengthType/C-band:75-192.35THz-1558.578nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND07 = "/devmTunableWaveLengthType/C-band:74-192.40THz-1558.173nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND08 = "/devmTunableWaveLengthType/C-band:73-192.45THz-1557.768nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND09 = "/devmTunableWaveLengthType/C-band:72-192.50THz-1557.363nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND10 = "/devmTunableWaveLengthType/C-band:71-192.55THz-1556.959nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND11 = "/devmTunableWaveLengthType/C-band:70-192.60THz-1556.555nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND12 = "/devmTunableWaveLengthType/C-band:69-192.65THz-1556.151nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND13 = "/devmTunableWaveLengthType/C-band:68-192.70THz-1555.747nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND14 = "/devmTunableWaveLengthType/C-band:67-192.75THz-1555.343nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND15 = "/devmTunableWaveLengthType/C-band:66-192.80THz-1554.940nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND16 = "/devmTunableWaveLengthType/C-band:65-192.85THz-1554.537nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND17 = "/devmTunableWaveLengthType/C-band:64-192.90THz-1554.134nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND18 = "/devmTunableWaveLengthType/C-band:63-192.95THz-1553.731nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND19 = "/devmTunableWaveLengthType/C-band:62-193.00THz-1553.329nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND20 = "/devmTunableWaveLengthType/C-band:61-193.05THz-1552.926nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND21 = "/devmTunableWaveLengthType/C-band:60-193.10THz-1552.524nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND22 = "/devmTunableWaveLengthType/C-band:59-193.15THz-1552.122nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND23 = "/devmTunableWaveLengthType/C-band:58-193.20THz-1551.721nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND24 = "/devmTunableWaveLengthType/C-band:57-193.25THz-1551.319nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND25 = "/devmTunableWaveLengthType/C-band:56-193.30THz-1550.918nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND26 = "/devmTunableWaveLengthType/C-band:55-193.35THz-1550.517nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND27 = "/devmTunableWaveLengthType/C-band:54-193.40THz-1550.116nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND28 = "/devmTunableWaveLengthType/C-band:53-193.45THz-1549.715nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND29 = "/devmTunableWaveLengthType/C-band:52-193.50THz-1549.315nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND30 = "/devmTunableWaveLengthType/C-band:51-193.55THz-1548.915nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND31 = "/devmTunableWaveLengthType/C-band:50-193.60THz-1548.515nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND32 = "/devmTunableWaveLengthType/C-band:49-193.65THz-1548.115nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND33 = "/devmTunableWaveLengthType/C-band:48-193.70THz-1547.715nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND34 = "/devmTunableWaveLengthType/C-band:47-193.75THz-1547.316nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND35 = "/devmTunableWaveLengthType/C-band:46-193.80THz-1546.917nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND36 = "/devmTunableWaveLengthType/C-band:45-193.85THz-1546.518nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND37 = "/devmTunableWaveLengthType/C-band:44-193.90THz-1546.119nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND38 = "/devmTunableWaveLengthType/C-band:43-193.95THz-1545.720nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND39 = "/devmTunableWaveLengthType/C-band:42-194.00THz-1545.322nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND40 = "/devmTunableWaveLengthType/C-band:41-194.05THz-1544.924nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND41 = "/devmTunableWaveLengthType/C-band:40-194.10THz-1544.526nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND42 = "/devmTunableWaveLengthType/C-band:39-194.15THz-1544.128nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND43 = "/devmTunableWaveLengthType/C-band:38-194.20THz-1543.730nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND44 = "/devmTunableWaveLengthType/C-band:37-194.25THz-1543.333nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND45 = "/devmTunableWaveLengthType/C-band:36-194.30THz-1542.936nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND46 = "/devmTunableWaveLengthType/C-band:35-194.35THz-1542.539nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND47 = "/devmTunableWaveLengthType/C-band:34-194.40THz-1542.142nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND48 = "/devmTunableWaveLengthType/C-band:33-194.45THz-1541.746nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND49 = "/devmTunableWaveLengthType/C-band:32-194.50THz-1541.349nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND50 = "/devmTunableWaveLengthType/C-band:31-194.55THz-1540.953nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND51 = "/devmTunableWaveLengthType/C-band:30-194.60THz-1540.557nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND52 = "/devmTunableWaveLengthType/C-band:29-194.65THz-1540.162nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND53 = "/devmTunableWaveLengthType/C-band:28-194.70THz-1539.766nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND54 = "/devmTunableWaveLengthType/C-band:27-194.75THz-1539.371nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND55 = "/devmTunableWaveLengthType/C-band:26-194.80THz-1538.976nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND56 = "/devmTunableWaveLengthType/C-band:25-194.85THz-1538.581nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND57 = "/devmTunableWaveLengthType/C-band:24-194.90THz-1538.186nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND58 = "/devmTunableWaveLengthType/C-band:23-194.95THz-1537.792nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND59 = "/devmTunableWaveLengthType/C-band:22-195.00THz-1537.397nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND60 = "/devmTunableWaveLengthType/C-band:21-195.05THz-1537.003nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND61 = "/devmTunableWaveLengthType/C-band:20-195.10THz-1536.609nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND62 = "/devmTunableWaveLengthType/C-band:19-195.15THz-1536.216nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND63 = "/devmTunableWaveLengthType/C-band:18-195.20THz-1535.822nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND64 = "/devmTunableWaveLengthType/C-band:17-195.25THz-1535.429nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND65 = "/devmTunableWaveLengthType/C-band:16-195.30THz-1535.036nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND66 = "/devmTunableWaveLengthType/C-band:15-195.35THz-1534.643nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND67 = "/devmTunableWaveLengthType/C-band:14-195.40THz-1534.250nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND68 = "/devmTunableWaveLengthType/C-band:13-195.45THz-1533.858nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND69 = "/devmTunableWaveLengthType/C-band:12-195.50THz-1533.465nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND70 = "/devmTunableWaveLengthType/C-band:11-195.55THz-1533.073nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND71 = "/devmTunableWaveLengthType/C-band:10-195.60THz-1532.681nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND72 = "/devmTunableWaveLengthType/C-band:09-195.65THz-1532.290nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND73 = "/devmTunableWaveLengthType/C-band:08-195.70THz-1531.898nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND74 = "/devmTunableWaveLengthType/C-band:07-195.75THz-1531.507nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND75 = "/devmTunableWaveLengthType/C-band:06-195.80THz-1531.116nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND76 = "/devmTunableWaveLengthType/C-band:05-195.85THz-1530.725nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND77 = "/devmTunableWaveLengthType/C-band:04-195.90THz-1530.334nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND78 = "/devmTunableWaveLengthType/C-band:03-195.95THz-1529.944nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND79 = "/devmTunableWaveLengthType/C-band:02-196.00THz-1529.553nm";

    /**
     * 当前发送信道
     */
    public static final String WaveLengthChannelNum_CBAND80 = "/devmTunableWaveLengthType/C-band:01-196.05THz-1529.163nm";

    /**
     * Table for waveLengthChannelNum, with 81 rows: NO_CONFIGURABLE followed by the 80 C-band
     * paths in ascending constant-suffix order. The enum suffix runs the other way, equal to 81
     * minus the constant suffix. For example, WaveLengthChannelNum_CBAND01 pairs with CBAND80,
     * CBAND40 pairs with CBAND41, and CBAND80 pairs with CBAND01. That enum suffix matches the
     * channel label written inside each path string: the CBAND01 path reads C-band:80 and maps to
     * CBAND80. Any added channel must keep this reversed pairing rather than match constant names.
     */
    private static final Object[][] WAVE_LENGTH_CHANNEL_NUM_ENUM_2 = new Object[][]
        {
          { getEnumStr(WaveLengthChannelNum_NO_CONFIGURABLE),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.NOCONFIGURABLE},
          { getEnumStr(WaveLengthChannelNum_CBAND01),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND80},
          { getEnumStr(WaveLengthChannelNum_CBAND02),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND79},
          { getEnumStr(WaveLengthChannelNum_CBAND03),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND78},
          { getEnumStr(WaveLengthChannelNum_CBAND04),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND77},
          { getEnumStr(WaveLengthChannelNum_CBAND05),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND76},
          { getEnumStr(WaveLengthChannelNum_CBAND06),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND75},
          { getEnumStr(WaveLengthChannelNum_CBAND07),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND74},
          { getEnumStr(WaveLengthChannelNum_CBAND08),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND73},
          { getEnumStr(WaveLengthChannelNum_CBAND09),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND72},
          { getEnumStr(WaveLengthChannelNum_CBAND10),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND71},
          { getEnumStr(WaveLengthChannelNum_CBAND11),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND70},
          { getEnumStr(WaveLengthChannelNum_CBAND12),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND69},
          { getEnumStr(WaveLengthChannelNum_CBAND13),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND68},
          { getEnumStr(WaveLengthChannelNum_CBAND14),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND67},
          { getEnumStr(WaveLengthChannelNum_CBAND15),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND66},
          { getEnumStr(WaveLengthChannelNum_CBAND16),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND65},
          { getEnumStr(WaveLengthChannelNum_CBAND17),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND64},
          { getEnumStr(WaveLengthChannelNum_CBAND18),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND63},
          { getEnumStr(WaveLengthChannelNum_CBAND19),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND62},
          { getEnumStr(WaveLengthChannelNum_CBAND20),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND61},
          { getEnumStr(WaveLengthChannelNum_CBAND21),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND60},
          { getEnumStr(WaveLengthChannelNum_CBAND22),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND59},
          { getEnumStr(WaveLengthChannelNum_CBAND23),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND58},
          { getEnumStr(WaveLengthChannelNum_CBAND24),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND57},
          { getEnumStr(WaveLengthChannelNum_CBAND25),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND56},
          { getEnumStr(WaveLengthChannelNum_CBAND26),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND55},
          { getEnumStr(WaveLengthChannelNum_CBAND27),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND54},
          { getEnumStr(WaveLengthChannelNum_CBAND28),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND53},
          { getEnumStr(WaveLengthChannelNum_CBAND29),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND52},
          { getEnumStr(WaveLengthChannelNum_CBAND30),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND51},
          { getEnumStr(WaveLengthChannelNum_CBAND31),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND50},
          { getEnumStr(WaveLengthChannelNum_CBAND32),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND49},
          { getEnumStr(WaveLengthChannelNum_CBAND33),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND48},
          { getEnumStr(WaveLengthChannelNum_CBAND34),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND47},
          { getEnumStr(WaveLengthChannelNum_CBAND35),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND46},
          { getEnumStr(WaveLengthChannelNum_CBAND36),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND45},
          { getEnumStr(WaveLengthChannelNum_CBAND37),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND44},
          { getEnumStr(WaveLengthChannelNum_CBAND38),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND43},
          { getEnumStr(WaveLengthChannelNum_CBAND39),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND42},
          { getEnumStr(WaveLengthChannelNum_CBAND40),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND41},
          { getEnumStr(WaveLengthChannelNum_CBAND41),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND40},
          { getEnumStr(WaveLengthChannelNum_CBAND42),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND39},
          { getEnumStr(WaveLengthChannelNum_CBAND43),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND38},
          { getEnumStr(WaveLengthChannelNum_CBAND44),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND37},
          { getEnumStr(WaveLengthChannelNum_CBAND45),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND36},
          { getEnumStr(WaveLengthChannelNum_CBAND46),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND35},
          { getEnumStr(WaveLengthChannelNum_CBAND47),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND34},
          { getEnumStr(WaveLengthChannelNum_CBAND48),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND33},
          { getEnumStr(WaveLengthChannelNum_CBAND49),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND32},
          { getEnumStr(WaveLengthChannelNum_CBAND50),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND31},
          { getEnumStr(WaveLengthChannelNum_CBAND51),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND30},
          { getEnumStr(WaveLengthChannelNum_CBAND52),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND29},
          { getEnumStr(WaveLengthChannelNum_CBAND53),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND28},
          { getEnumStr(WaveLengthChannelNum_CBAND54),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND27},
          { getEnumStr(WaveLengthChannelNum_CBAND55),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND26},
          { getEnumStr(WaveLengthChannelNum_CBAND56),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND25},
          { getEnumStr(WaveLengthChannelNum_CBAND57),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND24},
          { getEnumStr(WaveLengthChannelNum_CBAND58),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND23},
          { getEnumStr(WaveLengthChannelNum_CBAND59),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND22},
          { getEnumStr(WaveLengthChannelNum_CBAND60),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND21},
          { getEnumStr(WaveLengthChannelNum_CBAND61),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND20},
          { getEnumStr(WaveLengthChannelNum_CBAND62),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND19},
          { getEnumStr(WaveLengthChannelNum_CBAND63),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND18},
          { getEnumStr(WaveLengthChannelNum_CBAND64),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND17},
          { getEnumStr(WaveLengthChannelNum_CBAND65),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND16},
          { getEnumStr(WaveLengthChannelNum_CBAND66),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND15},
          { getEnumStr(WaveLengthChannelNum_CBAND67),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND14},
          { getEnumStr(WaveLengthChannelNum_CBAND68),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND13},
          { getEnumStr(WaveLengthChannelNum_CBAND69),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND12},
          { getEnumStr(WaveLengthChannelNum_CBAND70),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND11},
          { getEnumStr(WaveLengthChannelNum_CBAND71),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND10},
          { getEnumStr(WaveLengthChannelNum_CBAND72),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND09},
          { getEnumStr(WaveLengthChannelNum_CBAND73),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND08},
          { getEnumStr(WaveLengthChannelNum_CBAND74),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND07},
          { getEnumStr(WaveLengthChannelNum_CBAND75),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND06},
          { getEnumStr(WaveLengthChannelNum_CBAND76),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND05},
          { getEnumStr(WaveLengthChannelNum_CBAND77),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND04},
          { getEnumStr(WaveLengthChannelNum_CBAND78),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND03},
          { getEnumStr(WaveLengthChannelNum_CBAND79),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND02},
          { getEnumStr(WaveLengthChannelNum_CBAND80),
            OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.CBAND01 } };
    
    /**
     * 存放方向类型
     */
    public static final String DirectionType_NOT_SUPPORTED = "/devmOpticalDirectionType/notSupported";

    /**
     * 存放方向类型
     */
    public static final String DirectionType_TWO_FIBER_BIDIRECTION = "/devmOpticalDirectionType/twoFiberBidirection";

    /**
     * 存放方向类型
     */
    public static final String DirectionType_ONE_FIBER_BIDIRECTION = "/devmOpticalDirectionType/oneFiberBidirection";

    /**
     * 存放方向类型
     */
    public static final String DirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION =
        "/devmOpticalDirectionType/twoFiberTwoPortBidirection";

    /**
     * Four-row table for the directionType attribute, using the /devmOpticalDirectionType paths
     * and OpticalInfo.DIRECTION_TYPE_ENUM. The value names repeat those of
     * OPT_DIRECTION_TYPE_ENUM_2, but the paths and the enum class differ. The two tables are also
     * registered under different keys, so neither stands in for the other. Rows follow the
     * declaration order of the four DirectionType_ constants. No default is registered for this
     * key.
     */
    private static final Object[][] DIRECTION_TYPE_ENUM_2 = new Object[][]
        {
          { getEnumStr(DirectionType_NOT_SUPPORTED),
            OpticalInfo.DIRECTION_TYPE_ENUM.NOT_SUPPORTED },
          { getEnumStr(DirectionType_TWO_FIBER_BIDIRECTION),
            OpticalInfo.DIRECTION_TYPE_ENUM.TWO_FIBER_BIDIRECTION },
          { getEnumStr(DirectionType_ONE_FIBER_BIDIRECTION),
            OpticalInfo.DIRECTION_TYPE_ENUM.ONE_FIBER_BIDIRECTION },
          { getEnumStr(DirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION),
            OpticalInfo.DIRECTION_TYPE_ENUM.TWO_FIBER_TWO_PORT_BIDIRECTION } };

    /**
     * 光模块方向类型
     */
    public static final String OPT_DIRECTION_TYPE = "/devm/ports/port/opticalInfo/optDirectionType";

    /**
     * 光模块备注
     */
    public static final String OPT_REMARK = "/devm/ports/port/opticalInfo/optRemark";

    /**
     * 接收标准
     */
    public static final String OPT_RX_STANDARD = "/devm/ports/port/opticalInfo/optRxStandard";

    /**
     * 发送标准
     */
    public static final String OPT_TX_STANDARD = "/devm/ports/port/opticalInfo/optTxStandard";

    /**
     * 光模块传输业务类型
     */
    public static final String OPT_TRANSSERV_TYPE = "/devm/ports/port/opticalInfo/optTranServType";

    /**
     * 光模块方向类型
     */
    public static final String OptDirectionType_NOT_SUPPORTED = "/devmOptDirectionType/notSupported";

    /**
     * 光模块方向类型
     */
    public static final String OptDirectionType_TWO_FIBER_BIDIRECTION =
        "/devmOptDirectionType/twoFiberBidirection";

    /**
     * 光模块方向类型
     */
    public static final String OptDirectionType_ONE_FIBER_BIDIRECTION = "/devmOptDirectionType/oneFiberBidirection";

    /**
     * 光模块方向类型
     */
    public static final String OptDirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION =
        "/devmOptDirectionType/twoFiberTwoPortBidirection";

    /**
     * Table for optDirectionType, pairing the /devmOptDirectionType paths with
     * OpticalInfo.OPT_DIRECTION_TYPE_ENUM. Its rows put ONE_FIBER_BIDIRECTION before
     * TWO_FIBER_BIDIRECTION. That differs both from the order in which these constants are
     * declared and from the order in DIRECTION_TYPE_ENUM_2. Each row carries its own path and
     * constant, so editing one row does not shift the others.
     */
    private static final Object[][] OPT_DIRECTION_TYPE_ENUM_2 = new Object[][]
        {
          { getEnumStr(OptDirectionType_NOT_SUPPORTED),
            OpticalInfo.OPT_DIRECTION_TYPE_ENUM.NOT_SUPPORTED },
          { getEnumStr(OptDirectionType_ONE_FIBER_BIDIRECTION),
            OpticalInfo.OPT_DIRECTION_TYPE_ENUM.ONE_FIBER_BIDIRECTION },
          { getEnumStr(OptDirectionType_TWO_FIBER_BIDIRECTION),
            OpticalInfo.OPT_DIRECTION_TYPE_ENUM.TWO_FIBER_BIDIRECTION },
          { getEnumStr(OptDirectionType_TWO_FIBER_TWO_PORT_BIDIRECTION),
            OpticalInfo.OPT_DIRECTION_TYPE_ENUM.TWO_FIBER_TWO_PORT_BIDIRECTION } };

    /**
     * 可调谐光模块类型
     */
    public static final String OpticalTunableType_NOT_SUPPORTED = "/devmOpticalTunableType/NotSupported";

    /**
     * 可调谐光模块类型
     */
    public static final String OpticalTunableType_WAVE_TUNABLE = "/devmOpticalTunableType/WavelengthTunable";

    /**
     * 可调谐光模块类型
     */
    public static final String OpticalTunableType_ALL_TUNABLE = "/devmOpticalTunableType/Wavelength-Power-PSKTunable";

    /**
     * Three-row table for opticalTunableType. OpticalTunableType_WAVE_TUNABLE pairs with
     * ONLY_WAVE_LENGTH_TUNABLE. OpticalTunableType_ALL_TUNABLE, whose path ends in
     * Wavelength-Power-PSKTunable, pairs with ALL_TUNABLE. The NOT_SUPPORTED row's enum value is
     * the default the constructor registers for this key.
     */
    private static final Object[][] OPTICAL_TUNABLE_TYPE_ENUM_2 = new Object[][]
        {
          { getEnumStr(OpticalTunableType_NOT_SUPPORTED),
              OpticalInfo.OPTICAL_TUNABLE_TYPE_ENUM.NOT_SUPPORTED },
          { getEnumStr(OpticalTunableType_WAVE_TUNABLE),
              OpticalInfo.OPTICAL_TUNABLE_TYPE_ENUM.ONLY_WAVE_LENGTH_TUNABLE },
          { getEnumStr(OpticalTunableType_ALL_TUNABLE),
              OpticalInfo.OPTICAL_TUNABLE_TYPE_ENUM.ALL_TUNABLE } };

    /**
     * Two-row table for optAlsState, the leaf of OPT_ALS_STATE. ON is listed before OFF, the
     * reverse of the order in which the two /devmOptAlsState paths are declared near the top of
     * the class. This table is not declared next to its path constants and appears after several
     * other tables. Its initializer reads only compile-time constant strings, so the placement
     * does not change its content. No default is registered for this key.
     */
    private static final Object[][] OPT_ALS_STATE_ENUM_2 = new Object[][]
        {
          { getEnumStr(OptAlsState_ON), OpticalInfo.OPT_ALS_STATE_ENUM.ON },
          { getEnumStr(OptAlsState_OFF), OpticalInfo.OPT_ALS_STATE_ENUM.OFF } };
    
    /**
     * 自动激光器使能
     */
    public static final String OPTALSENABLESTATE = "/devm/ports/port/opticalInfo/optAlsEnableState";
    
    /**
     * 自动激光器使能
     */
    public static final String OPTALSENABLESTATE_DISABLED = "/devmAlsEnableType/disabled";
    
    /**
     * 自动激光器使能
     */
    public static final String OPTALSENABLESTATE_ENABLED = "/devmAlsEnableType/enabled";
    
    /**
     * Two-row table for optAlsEnableState, the leaf of OPTALSENABLESTATE. It pairs the
     * /devmAlsEnableType paths with OPT_ALS_ENABLE_STATE_ENUM, with DISABLED first. The three time
     * attributes declared after it, OPTALSTIMEOPEN, OPTALSTIMECLOSE and OPTALSTIMETEST, get no
     * table here. Only attributes with an enumMap entry have their values paired with enum
     * constants by this class.
     */
    private static final Object[][] OPTALSENABLESTATE_ENUM = new Object[][]{
        { getEnumStr(OPTALSENABLESTATE_DISABLED),OpticalInfo.OPT_ALS_ENABLE_STATE_ENUM.DISABLED },
        { getEnumStr(OPTALSENABLESTATE_ENABLED), OpticalInfo.OPT_ALS_ENABLE_STATE_ENUM.ENABLED }
    };
    
    /**
     * 自动激光器打开时间
     */
    public static final String OPTALSTIMEOPEN = "/devm/ports/port/opticalInfo/optAlsTimeOpen";
    
    /**
     * 自动激光器关闭时间
     */
    public static final String OPTALSTIMECLOSE = "/devm/ports/port/opticalInfo/optAlsTimeClose";
    
    /**
     * 自动激光器测试时间
     */
    public static final String OPTALSTIMETEST = "/devm/ports/port/opticalInfo/optAlsTimeTest";
    
    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_S1DOT1 = "/devmOpticalTranServiceType/S1DOT1";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_L1DOT1 = "/devmOpticalTranServiceType/L1DOT1";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_L1DOT2 = "/devmOpticalTranServiceType/L1DOT2";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_S4DOT1 = "/devmOpticalTranServiceType/S4DOT1";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_L4DOT1 = "/devmOpticalTranServiceType/L4DOT1";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_L4DOT2 = "/devmOpticalTranServiceType/L4DOT2";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_V4DOT2 = "/devmOpticalTranServiceType/V4DOT2";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_I16 = "/devmOpticalTranServiceType/I16";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_S16DOT1 = "/devmOpticalTranServiceType/S16DOT1";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_L16DOT1 = "/devmOpticalTranServiceType/L16DOT1";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_L16DOT2 = "/devmOpticalTranServiceType/L16DOT2";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GESX = "/devmOpticalTranServiceType/GESX";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GELX10km = "/devmOpticalTranServiceType/GELX10km";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GEVX40km = "/devmOpticalTranServiceType/GEVX40km";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GECWDM40km = "/devmOpticalTranServiceType/GECWDM40km";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_GEZX80km = "/devmOpticalTranServiceType/GEZX80km";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_ESCONSingleMode = "/devmOpticalTranServiceType/ESCONSingleMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_ESCONMultiMode = "/devmOpticalTranServiceType/ESCONMultiMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_FC100SingleMode = "/devmOpticalTranServiceType/FC100SingleMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_FC200SingleMode = "/devmOpticalTranServiceType/FC200SingleMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_FC100MultiMode = "/devmOpticalTranServiceType/FC100MultiMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_FC200MultiMode = "/devmOpticalTranServiceType/FC200MultiMode";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_P1I11D1OfNRZ = "/devmOpticalTranServiceType/P1I11D1OfNRZ";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_P1S11D1OfNRZ = "/devmOpticalTranServiceType/P1S11D1OfNRZ";

    /**
     * 光模块传输业务类型 
     */
    public static final String OpticalTranServiceType_P1S11D2OfNRZ = "/devmOpticalTranServiceType/P1S11D2OfNRZ";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_P1L11D1OfNRZ = "/devmOpticalTranServiceType/P1L11D1OfNRZ";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GECWDM80km = "/devmOpticalTranServiceType/GECWDM80km";

    /**
     * 光模块传输业务类型
     */
    public static final String OpticalTranServiceType_GE1F2D10KM = "/devmOpticalTranServiceType/GE1F2D10KM";

    /**
     * 光模块传输业务类型
    */
    public static final String OpticalTranServiceType_GE1F2D40KM = "/devmOpticalTranServiceType/GE1F2D40KM";
    
    /**
     * 光模块传输业务类型
    */
    public static final String OpticalTranServiceType_GE1F2D80KM = "/devmOpticalTranServiceType/GE1F2D80KM";

    /**
     * From here down to the last service-type path, the constants have no Javadoc but follow the
     * same rule as the documented ones above. Each has exactly one row in OPT_TRANSSERV_TYPE_ENUM,
     * pairing getEnumStr of its path with an OPTICAL_TRANSSERV_TYPE_ENUM constant. That constant
     * has the same name in every case except C200GEBASEDWDM80KM. All 94 OpticalTranServiceType_
     * constants in the class have a row.
     */
    public static final String OpticalTranServiceType_FE1F2D15KM = "/devmOpticalTranServiceType/FE1F2D15KM";

    /**
     * Pairs with FE1F2D40KM and sits beside FE1F2D15KM in both the declarations and the table.
     * These two rows are the first rows after the documented GE1F2D group.
     */
    public static final String OpticalTranServiceType_FE1F2D40KM = "/devmOpticalTranServiceType/FE1F2D40KM";

    /**
     * Pairs with GE100KM. Its row follows the two FE1F2D rows in OPT_TRANSSERV_TYPE_ENUM, matching
     * declaration order.
     */
    public static final String OpticalTranServiceType_GE100KM = "/devmOpticalTranServiceType/GE100KM";

    /**
     * Pairs with GEDWDM120KM. This is a separate value from XGEDWDM40km and XGEDWDM80km further
     * down, with its own path and its own row.
     */
    public static final String OpticalTranServiceType_GEDWDM120KM = "/devmOpticalTranServiceType/GEDWDM120KM";

    /**
     * Pairs with I1DOT1. I1DOT1 and I1DOT2 are distinct paths, each with its own row.
     */
    public static final String OpticalTranServiceType_I1DOT1 = "/devmOpticalTranServiceType/I1DOT1";

    /**
     * Pairs with I1DOT2. Its row comes directly after I1DOT1's row.
     */
    public static final String OpticalTranServiceType_I1DOT2 = "/devmOpticalTranServiceType/I1DOT2";

    /**
     * Pairs with SDHI1. This is the last row before the XGEPLUS group in OPT_TRANSSERV_TYPE_ENUM.
     */
    public static final String OpticalTranServiceType_SDHI1 = "/devmOpticalTranServiceType/SDHI1";

    /**
     * First of the XGEPLUS paths. The table keeps them in the order declared here, starting with
     * XGEPLUSDWDM80KM.
     */
    public static final String OpticalTranServiceType_XGEPLUSDWDM80KM = "/devmOpticalTranServiceType/XGEPLUSDWDM80KM";

    /**
     * Pairs with XGEPLUS300M. Unlike its neighbors, this value's distance suffix is in M rather
     * than KM.
     */
    public static final String OpticalTranServiceType_XGEPLUS300M = "/devmOpticalTranServiceType/XGEPLUS300M";

    /**
     * Pairs with XGEPLUS10KM. The distance is part of the path string, so each reach has its own
     * row.
     */
    public static final String OpticalTranServiceType_XGEPLUS10KM = "/devmOpticalTranServiceType/XGEPLUS10KM";

    /**
     * Pairs with XGEPLUS40KM. Uppercase KM here, and the enum constant is spelled the same.
     */
    public static final String OpticalTranServiceType_XGEPLUS40KM = "/devmOpticalTranServiceType/XGEPLUS40KM";
     
    /**
     * Pairs with XGEPLUS80KM. This is the last plain-reach XGEPLUS value before the CWDM pair.
     */
    public static final String OpticalTranServiceType_XGEPLUS80KM = "/devmOpticalTranServiceType/XGEPLUS80KM";

    /**
     * Pairs with XGEPLUSCWDM70KM1. It differs from the next path only by its trailing digit, and
     * each has its own row.
     */
    public static final String OpticalTranServiceType_XGEPLUSCWDM70KM1 = "/devmOpticalTranServiceType/XGEPLUSCWDM70KM1";

    /**
     * Pairs with XGEPLUSCWDM70KM2. Its row directly follows XGEPLUSCWDM70KM1's row.
     */
    public static final String OpticalTranServiceType_XGEPLUSCWDM70KM2 = "/devmOpticalTranServiceType/XGEPLUSCWDM70KM2";

    /**
     * Pairs with XGEPLUS1F2D10KM. This is distinct from XGE1F2D10KM declared later, which has no
     * PLUS in its name.
     */
    public static final String OpticalTranServiceType_XGEPLUS1F2D10KM = "/devmOpticalTranServiceType/XGEPLUS1F2D10KM";

    /**
     * Pairs with XGEPLUS1F2D40KM. Its row ends the XGEPLUS group in the table.
     */
    public static final String OpticalTranServiceType_XGEPLUS1F2D40KM = "/devmOpticalTranServiceType/XGEPLUS1F2D40KM";

    /**
     * First of the XGEBASE paths, all paired with same-named enum constants in declaration order
     * from SR through Z.
     */
    public static final String OpticalTranServiceType_XGEBASESR = "/devmOpticalTranServiceType/XGEBASESR";

    /**
     * Pairs with XGEBASELR. It sits between SR and LW in both the declarations and the table.
     */
    public static final String OpticalTranServiceType_XGEBASELR = "/devmOpticalTranServiceType/XGEBASELR";

    /**
     * Pairs with XGEBASELW. Its row comes directly after XGEBASELR's row.
     */
    public static final String OpticalTranServiceType_XGEBASELW = "/devmOpticalTranServiceType/XGEBASELW";

    /**
     * Pairs with XGEBASEL. This is a value of its own, not a prefix shared with XGEBASELR or
     * XGEBASELW, because each path is a complete separate string.
     */
    public static final String OpticalTranServiceType_XGEBASEL = "/devmOpticalTranServiceType/XGEBASEL";

    /**
     * Pairs with XGEBASEER. The distance-qualified XGEBASEER10km, 40km and 80km further down are
     * separate values with separate rows.
     */
    public static final String OpticalTranServiceType_XGEBASEER = "/devmOpticalTranServiceType/XGEBASEER";   

    /**
     * Pairs with XGEBASEEW. Its row follows XGEBASEER's row.
     */
    public static final String OpticalTranServiceType_XGEBASEEW = "/devmOpticalTranServiceType/XGEBASEEW";

    /**
     * Pairs with XGEBASEE. Like XGEBASEL, it is a complete value of its own.
     */
    public static final String OpticalTranServiceType_XGEBASEE = "/devmOpticalTranServiceType/XGEBASEE";

    /**
     * Pairs with XGEBASEZ. Its row closes the XGEBASE group before the XGE1F2D40KM row.
     */
    public static final String OpticalTranServiceType_XGEBASEZ = "/devmOpticalTranServiceType/XGEBASEZ";

    /**
     * Pairs with XGE1F2D40KM. This is not the same value as XGE1F2D40KMHISENSE further down.
     */
    public static final String OpticalTranServiceType_XGE1F2D40KM = "/devmOpticalTranServiceType/XGE1F2D40KM";

    /**
     * Pairs with XGEDWDM40km. The lowercase km is kept in the path, in the constant name and in
     * the enum constant, so a new neighbor should copy the exact spelling.
     */
    public static final String OpticalTranServiceType_XGEDWDM40km = "/devmOpticalTranServiceType/XGEDWDM40km";

    /**
     * Pairs with XGEDWDM80km, with lowercase km as in its 40km sibling.
     */
    public static final String OpticalTranServiceType_XGEDWDM80km = "/devmOpticalTranServiceType/XGEDWDM80km";

    /**
     * Pairs with XGE1F2D10KM. It is declared and tabled after the DWDM pair, not next to
     * XGE1F2D40KM.
     */
    public static final String OpticalTranServiceType_XGE1F2D10KM = "/devmOpticalTranServiceType/XGE1F2D10KM";

    /**
     * Pairs with XGECWDM70km. This is distinct from the XGEPLUSCWDM70KM1 and XGEPLUSCWDM70KM2
     * values above.
     */
    public static final String OpticalTranServiceType_XGECWDM70km = "/devmOpticalTranServiceType/XGECWDM70km";

    /**
     * First of the three distance-qualified XGEBASEER values. Each pairs with the enum constant of
     * the same mixed-case name.
     */
    public static final String OpticalTranServiceType_XGEBASEER10km = "/devmOpticalTranServiceType/XGEBASEER10km";

    /**
     * Pairs with XGEBASEER40km. Its row sits between the 10km and 80km rows.
     */
    public static final String OpticalTranServiceType_XGEBASEER40km = "/devmOpticalTranServiceType/XGEBASEER40km";

    /**
     * Pairs with XGEBASEER80km. This is the last XGE-family row before the CFP group.
     */
    public static final String OpticalTranServiceType_XGEBASEER80km = "/devmOpticalTranServiceType/XGEBASEER80km";

    /**
     * First of the CFP40G paths. The table lists the plain 10KM, 40KM and 80KM rows first, then
     * the CFP100G rows, then the S-suffixed variants.
     */
    public static final String OpticalTranServiceType_CFP40G10KM = "/devmOpticalTranServiceType/CFP40G10KM";

    /**
     * Pairs with CFP40G40KM. Its row sits between CFP40G10KM and CFP40G80KM.
     */
    public static final String OpticalTranServiceType_CFP40G40KM = "/devmOpticalTranServiceType/CFP40G40KM";

    /**
     * Pairs with CFP40G80KM. Its row is followed directly by CFP100G10KM.
     */
    public static final String OpticalTranServiceType_CFP40G80KM = "/devmOpticalTranServiceType/CFP40G80KM";

    /**
     * First of the CFP100G reach values. It pairs with CFP100G10KM.
     */
    public static final String OpticalTranServiceType_CFP100G10KM = "/devmOpticalTranServiceType/CFP100G10KM";

    /**
     * Pairs with CFP100G40KM. The S-suffixed CFP100G40KMS is a separate path and row.
     */
    public static final String OpticalTranServiceType_CFP100G40KM = "/devmOpticalTranServiceType/CFP100G40KM";

    /**
     * Pairs with CFP100G80KM. This is the last plain CFP row before the KMS variants.
     */
    public static final String OpticalTranServiceType_CFP100G80KM = "/devmOpticalTranServiceType/CFP100G80KM";
    
    /**
     * First of the KMS-suffixed CFP paths. Each differs from its plain counterpart only by the
     * trailing S, so each has its own row.
     */
    public static final String OpticalTranServiceType_CFP40G10KMS = "/devmOpticalTranServiceType/CFP40G10KMS";

    /**
     * Pairs with CFP40G40KMS. It is kept apart from CFP40G40KM only by the trailing S.
     */
    public static final String OpticalTranServiceType_CFP40G40KMS = "/devmOpticalTranServiceType/CFP40G40KMS";

    /**
     * Pairs with CFP40G80KMS. Its row precedes the CFP100G KMS rows.
     */
    public static final String OpticalTranServiceType_CFP40G80KMS = "/devmOpticalTranServiceType/CFP40G80KMS";

    /**
     * Pairs with CFP100G10KMS. Its row follows the three CFP40G KMS rows.
     */
    public static final String OpticalTranServiceType_CFP100G10KMS = "/devmOpticalTranServiceType/CFP100G10KMS";

    /**
     * Pairs with CFP100G40KMS. It sits between the 10KMS and 80KMS rows.
     */
    public static final String OpticalTranServiceType_CFP100G40KMS = "/devmOpticalTranServiceType/CFP100G40KMS";

    /**
     * Pairs with CFP100G80KMS. This is the last KMS row before CFP200G.
     */
    public static final String OpticalTranServiceType_CFP100G80KMS = "/devmOpticalTranServiceType/CFP100G80KMS";
    
    /**
     * Pairs with CFP200G10KM. Only 10KM and 40KM reaches are declared for CFP200G.
     */
    public static final String OpticalTranServiceType_CFP200G10KM = "/devmOpticalTranServiceType/CFP200G10KM";
    
    /**
     * Pairs with CFP200G40KM. Its row precedes the CFP2_100G rows.
     */
    public static final String OpticalTranServiceType_CFP200G40KM = "/devmOpticalTranServiceType/CFP200G40KM";
    
    /**
     * First of the CFP2_100G paths. The underscore is part of both the path and the enum constant
     * name.
     */
    public static final String OpticalTranServiceType_CFP2_100G10KM = "/devmOpticalTranServiceType/CFP2_100G10KM";
    
    /**
     * Pairs with CFP2_100G40KM. Its row comes directly after CFP2_100G10KM.
     */
    public static final String OpticalTranServiceType_CFP2_100G40KM = "/devmOpticalTranServiceType/CFP2_100G40KM";

    /**
     * Pairs with CFP2_100G80KM. The 100KM and 1200KM variants are declared later and tabled after
     * the QSFP28 rows.
     */
    public static final String OpticalTranServiceType_CFP2_100G80KM = "/devmOpticalTranServiceType/CFP2_100G80KM";

    /**
     * Pairs with QSFP28_1F2D_50G10KM. In the table its row is followed by QSFP28_100G10KM, not by
     * the next declared constant.
     */
    public static final String OpticalTranServiceType_QSFP28_1F2D_50G10KM = "/devmOpticalTranServiceType/QSFP28_1F2D_50G10KM";
 
    /**
     * Pairs with QSFP28_50G10KM. Its row comes after QSFP28_100G10KM's row, although this constant
     * is declared before it.
     */
    public static final String OpticalTranServiceType_QSFP28_50G10KM = "/devmOpticalTranServiceType/QSFP28_50G10KM";

    /**
     * Pairs with QSFP28_50G40KM. Its row follows QSFP28_50G10KM's row.
     */
    public static final String OpticalTranServiceType_QSFP28_50G40KM = "/devmOpticalTranServiceType/QSFP28_50G40KM";

    /**
     * Pairs with QSFP28_100G10KM. Its row is placed ahead of the two QSFP28_50G rows; each row
     * stands alone, so this order does not change any pairing.
     */
    public static final String OpticalTranServiceType_QSFP28_100G10KM = "/devmOpticalTranServiceType/QSFP28_100G10KM";

    /**
     * Pairs with CFP2_100G100KM. Its row follows the QSFP28 rows rather than the other CFP2_100G
     * rows.
     */
    public static final String OpticalTranServiceType_CFP2_100G100KM = "/devmOpticalTranServiceType/CFP2_100G100KM";

    /**
     * Pairs with CFP2_100G1200KM. It differs from CFP2_100G100KM by one extra digit, so the two
     * are easy to confuse when editing.
     */
    public static final String OpticalTranServiceType_CFP2_100G1200KM = "/devmOpticalTranServiceType/CFP2_100G1200KM";

    /**
     * Pairs with QSFP28_1F2D_50G40KM. It is tabled well after its 10KM sibling.
     */
    public static final String OpticalTranServiceType_QSFP28_1F2D_50G40KM = "/devmOpticalTranServiceType/QSFP28_1F2D_50G40KM";

    /**
     * Pairs with XGE1F2D40KMHISENSE. This is a value separate from XGE1F2D40KM, with its own row.
     */
    public static final String OpticalTranServiceType_XGE1F2D40KMHISENSE = "/devmOpticalTranServiceType/XGE1F2D40KMHISENSE";
    
    /**
     * Pairs with C200GEBASE40KM. Its row starts the group of C-prefixed GEBASE values.
     */
    public static final String OpticalTranServiceType_C200GEBASE40KM = "/devmOpticalTranServiceType/C200GEBASE40KM";
    
    /**
     * Pairs with C100GEBASE60KM. Its row follows C200GEBASE40KM's row.
     */
    public static final String OpticalTranServiceType_C100GEBASE60KM = "/devmOpticalTranServiceType/C100GEBASE60KM";
    
    /**
     * Pairs with C100GEBASE80KM. In the table, its row is followed by the row for
     * C200GEBASEDWDM80KM, which is declared last.
     */
    public static final String OpticalTranServiceType_C100GEBASE80KM = "/devmOpticalTranServiceType/C100GEBASE80KM";

    /**
     * Pairs with SFP28_25G10KM. Its row comes after the C200GEBASEDWDM80KM row.
     */
    public static final String OpticalTranServiceType_SFP28_25G10KM = "/devmOpticalTranServiceType/SFP28_25G10KM";

    /**
     * Pairs with SFP28_25G100M. Its distance unit is M, not KM.
     */
    public static final String OpticalTranServiceType_SFP28_25G100M = "/devmOpticalTranServiceType/SFP28_25G100M";
    
    /**
     * Pairs with UNKNOWNTYPE, whose row is the last in OPT_TRANSSERV_TYPE_ENUM. Even so, the
     * constructor registers no defaultValueMap entry for optTranServType.
     */
    public static final String OpticalTranServiceType_UNKNOWNTYPE = "/devmOpticalTranServiceType/UNKNOWNTYPE";

    /**
     * This is the one service-type constant whose name does not match its path. The path ends in
     * CFP2_200G_DWDM_80KM, and its row pairs it with
     * OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_200G_DWDM_80KM, following the path rather than the constant
     * name.
     */
    public static final String OpticalTranServiceType_C200GEBASEDWDM80KM = "/devmOpticalTranServiceType/CFP2_200G_DWDM_80KM";

    /**
     * Table for optTranServType, with 94 rows, one per OpticalTranServiceType_ constant. Row order
     * mostly follows declaration order, with three exceptions: QSFP28_100G10KM comes before the
     * QSFP28_50G rows, C200GEBASEDWDM80KM sits before the SFP28 rows, and UNKNOWNTYPE is last.
     * Each row is self-contained, so rows can be reordered without changing any pairing.
     */
    private static final Object[][] OPT_TRANSSERV_TYPE_ENUM =
        new Object[][]
        {
          { getEnumStr(OpticalTranServiceType_S1DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.S1DOT1 },
          { getEnumStr(OpticalTranServiceType_L1DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L1DOT1 },
          { getEnumStr(OpticalTranServiceType_L1DOT2), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L1DOT2 },
          { getEnumStr(OpticalTranServiceType_S4DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.S4DOT1 },
          { getEnumStr(OpticalTranServiceType_L4DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L4DOT1 },
          { getEnumStr(OpticalTranServiceType_L4DOT2), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L4DOT2 },
          { getEnumStr(OpticalTranServiceType_V4DOT2), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.V4DOT2 },
          { getEnumStr(OpticalTranServiceType_I16), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.I16 },
          { getEnumStr(OpticalTranServiceType_S16DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.S16DOT1 },
          { getEnumStr(OpticalTranServiceType_L16DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L16DOT1 },
          { getEnumStr(OpticalTranServiceType_L16DOT2), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.L16DOT2 },
          { getEnumStr(OpticalTranServiceType_GESX), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GESX },
          { getEnumStr(OpticalTranServiceType_GELX10km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GELX10km },
          { getEnumStr(OpticalTranServiceType_GEVX40km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GEVX40km },
          { getEnumStr(OpticalTranServiceType_GECWDM40km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GECWDM40km },
          { getEnumStr(OpticalTranServiceType_GEZX80km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GEZX80km },
          { getEnumStr(OpticalTranServiceType_ESCONSingleMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.ESCONSingleMode },
          { getEnumStr(OpticalTranServiceType_ESCONMultiMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.ESCONMultiMode },
          { getEnumStr(OpticalTranServiceType_FC100SingleMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FC100SingleMode },
          { getEnumStr(OpticalTranServiceType_FC200SingleMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FC200SingleMode },
          { getEnumStr(OpticalTranServiceType_FC100MultiMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FC100MultiMode },
          { getEnumStr(OpticalTranServiceType_FC200MultiMode),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FC200MultiMode },
          { getEnumStr(OpticalTranServiceType_P1I11D1OfNRZ),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.P1I11D1OfNRZ },
          { getEnumStr(OpticalTranServiceType_P1S11D1OfNRZ),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.P1S11D1OfNRZ },
          { getEnumStr(OpticalTranServiceType_P1S11D2OfNRZ),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.P1S11D2OfNRZ },
          { getEnumStr(OpticalTranServiceType_P1L11D1OfNRZ),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.P1L11D1OfNRZ },
          { getEnumStr(OpticalTranServiceType_GECWDM80km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GECWDM80km },
          { getEnumStr(OpticalTranServiceType_GE1F2D10KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GE1F2D10KM },
          { getEnumStr(OpticalTranServiceType_GE1F2D40KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GE1F2D40KM },
          { getEnumStr(OpticalTranServiceType_GE1F2D80KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GE1F2D80KM },
          { getEnumStr(OpticalTranServiceType_FE1F2D15KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FE1F2D15KM },
          { getEnumStr(OpticalTranServiceType_FE1F2D40KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.FE1F2D40KM },
          { getEnumStr(OpticalTranServiceType_GE100KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GE100KM },
          { getEnumStr(OpticalTranServiceType_GEDWDM120KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.GEDWDM120KM },
          { getEnumStr(OpticalTranServiceType_I1DOT1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.I1DOT1 },
          { getEnumStr(OpticalTranServiceType_I1DOT2), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.I1DOT2 },
          { getEnumStr(OpticalTranServiceType_SDHI1), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.SDHI1 },
          { getEnumStr(OpticalTranServiceType_XGEPLUSDWDM80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUSDWDM80KM },
          { getEnumStr(OpticalTranServiceType_XGEPLUS300M), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS300M },
          { getEnumStr(OpticalTranServiceType_XGEPLUS10KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS10KM },
          { getEnumStr(OpticalTranServiceType_XGEPLUS40KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS40KM },
          { getEnumStr(OpticalTranServiceType_XGEPLUS80KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS80KM },
          { getEnumStr(OpticalTranServiceType_XGEPLUSCWDM70KM1),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUSCWDM70KM1 },
          { getEnumStr(OpticalTranServiceType_XGEPLUSCWDM70KM2),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUSCWDM70KM2 },
          { getEnumStr(OpticalTranServiceType_XGEPLUS1F2D10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS1F2D10KM },
          { getEnumStr(OpticalTranServiceType_XGEPLUS1F2D40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEPLUS1F2D40KM },
          { getEnumStr(OpticalTranServiceType_XGEBASESR), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASESR },
          { getEnumStr(OpticalTranServiceType_XGEBASELR), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASELR },
          { getEnumStr(OpticalTranServiceType_XGEBASELW), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASELW },
          { getEnumStr(OpticalTranServiceType_XGEBASEL), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEL },
          { getEnumStr(OpticalTranServiceType_XGEBASEER), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEER },
          { getEnumStr(OpticalTranServiceType_XGEBASEEW), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEEW },
          { getEnumStr(OpticalTranServiceType_XGEBASEE), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEE },
          { getEnumStr(OpticalTranServiceType_XGEBASEZ), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEZ },
          { getEnumStr(OpticalTranServiceType_XGE1F2D40KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGE1F2D40KM },
          { getEnumStr(OpticalTranServiceType_XGEDWDM40km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEDWDM40km },
          { getEnumStr(OpticalTranServiceType_XGEDWDM80km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEDWDM80km },
          { getEnumStr(OpticalTranServiceType_XGE1F2D10KM), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGE1F2D10KM },
          { getEnumStr(OpticalTranServiceType_XGECWDM70km), OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGECWDM70km },
          { getEnumStr(OpticalTranServiceType_XGEBASEER10km),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEER10km },
          { getEnumStr(OpticalTranServiceType_XGEBASEER40km),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEER40km },
          { getEnumStr(OpticalTranServiceType_XGEBASEER80km),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGEBASEER80km },
          { getEnumStr(OpticalTranServiceType_CFP40G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G10KM },
          { getEnumStr(OpticalTranServiceType_CFP40G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G40KM },
          { getEnumStr(OpticalTranServiceType_CFP40G80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G80KM },
          { getEnumStr(OpticalTranServiceType_CFP100G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G10KM },
          { getEnumStr(OpticalTranServiceType_CFP100G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G40KM },
          { getEnumStr(OpticalTranServiceType_CFP100G80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G80KM },
          { getEnumStr(OpticalTranServiceType_CFP40G10KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G10KMS },
          { getEnumStr(OpticalTranServiceType_CFP40G40KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G40KMS },
          { getEnumStr(OpticalTranServiceType_CFP40G80KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP40G80KMS },
          { getEnumStr(OpticalTranServiceType_CFP100G10KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G10KMS },
          { getEnumStr(OpticalTranServiceType_CFP100G40KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G40KMS },
          { getEnumStr(OpticalTranServiceType_CFP100G80KMS),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP100G80KMS },
          { getEnumStr(OpticalTranServiceType_CFP200G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP200G10KM },
          { getEnumStr(OpticalTranServiceType_CFP200G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP200G40KM },
          { getEnumStr(OpticalTranServiceType_CFP2_100G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_100G10KM },
          { getEnumStr(OpticalTranServiceType_CFP2_100G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_100G40KM },
          { getEnumStr(OpticalTranServiceType_CFP2_100G80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_100G80KM },
          { getEnumStr(OpticalTranServiceType_QSFP28_1F2D_50G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.QSFP28_1F2D_50G10KM },
          { getEnumStr(OpticalTranServiceType_QSFP28_100G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.QSFP28_100G10KM },
          { getEnumStr(OpticalTranServiceType_QSFP28_50G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.QSFP28_50G10KM },
          { getEnumStr(OpticalTranServiceType_QSFP28_50G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.QSFP28_50G40KM },
          { getEnumStr(OpticalTranServiceType_CFP2_100G100KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_100G100KM },
          { getEnumStr(OpticalTranServiceType_CFP2_100G1200KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_100G1200KM },
          { getEnumStr(OpticalTranServiceType_QSFP28_1F2D_50G40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.QSFP28_1F2D_50G40KM },
          { getEnumStr(OpticalTranServiceType_XGE1F2D40KMHISENSE),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.XGE1F2D40KMHISENSE },
          { getEnumStr(OpticalTranServiceType_C200GEBASE40KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.C200GEBASE40KM },
          { getEnumStr(OpticalTranServiceType_C100GEBASE60KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.C100GEBASE60KM },
          { getEnumStr(OpticalTranServiceType_C100GEBASE80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.C100GEBASE80KM },
          { getEnumStr(OpticalTranServiceType_C200GEBASEDWDM80KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.CFP2_200G_DWDM_80KM },
          { getEnumStr(OpticalTranServiceType_SFP28_25G10KM),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.SFP28_25G10KM },
          { getEnumStr(OpticalTranServiceType_SFP28_25G100M),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.SFP28_25G100M },
          { getEnumStr(OpticalTranServiceType_UNKNOWNTYPE),
            OpticalInfo.OPTICAL_TRANSSERV_TYPE_ENUM.UNKNOWNTYPE } };

    

    /**
     * 构造函数
     */
    public AbstractOpticalInfoMetaInfo()
    {
        // The key is opticalType, the last segment of OPTICAL_TYPE, not the full attribute path.
        // Every put in this constructor follows that convention, so a new table must be keyed by
        // its attribute's leaf name.
        enumMap.put("opticalType", OPTICAL_TYPE_ENUM_2);
        // The key opticalFiberType is the leaf of OPTICAL_FIBER_TYPE, and it carries the 15-row
        // fiber table.
        enumMap.put("opticalFiberType", OPTICAL_FIBER_TYPE_ENUM_2);
        // The key optTransMode is the leaf of OPTICAL_TRANS_MODE. The value is the four-row table
        // whose field name lacks the _2 suffix.
        enumMap.put("optTransMode", OPTICAL_TRANS_MODE_ENUM);
        // The key waveLengthChannelNum is the leaf of WAVE_LENGTH_CHANNEL_NUM. It carries the
        // 81-row table with the reversed channel numbering.
        enumMap.put("waveLengthChannelNum", WAVE_LENGTH_CHANNEL_NUM_ENUM_2);
        // The key optDirectionType is the leaf of OPT_DIRECTION_TYPE. It is distinct from the
        // directionType key below, so the two four-row direction tables are stored separately.
        enumMap.put("optDirectionType", OPT_DIRECTION_TYPE_ENUM_2);
        // The key optAlsState is the leaf of OPT_ALS_STATE, with the two-row table that lists ON
        // first.
        enumMap.put("optAlsState", OPT_ALS_STATE_ENUM_2);
        // The key optAlsEnableState is the leaf of OPTALSENABLESTATE, with the DISABLED/ENABLED
        // table.
        enumMap.put("optAlsEnableState", OPTALSENABLESTATE_ENUM);
        // The key optTranServType matches the leaf of OPT_TRANSSERV_TYPE, spelled Tran rather than
        // Trans. A key written with the longer spelling would not match that attribute's name.
        enumMap.put("optTranServType", OPT_TRANSSERV_TYPE_ENUM);
        // The key directionType is the leaf of DIRECTION_TYPE and carries the
        // /devmOpticalDirectionType table.
        enumMap.put("directionType", DIRECTION_TYPE_ENUM_2);
        // The key opticalTunableType is the leaf of OPTICAL_TUNABLE_TYPE. Ten keys are registered
        // in all; attributes such as vendorName, rxPower or the ALS timing fields get no table.
        enumMap.put("opticalTunableType", OPTICAL_TUNABLE_TYPE_ENUM_2);

        // The default for opticalType is UNKNOWN, the same constant paired with the
        // /devmOpticalType/unknown row. Each default registered below is a value that also appears
        // in its key's table.
        defaultValueMap.put("opticalType", OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN);
        // The default for opticalFiberType is UNKNOWN, matching the first row of the fiber table.
        defaultValueMap.put("opticalFiberType", OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN);
        // The default for optTransMode is UNKNOWN, the value paired with /devmTransMode/unknown.
        defaultValueMap.put("optTransMode", OpticalInfo.OPT_TRANS_MODE_ENUM.UNKNOWN);
        // The default for waveLengthChannelNum is NOCONFIGURABLE, the value of the first row of
        // the 81-row table.
        defaultValueMap.put("waveLengthChannelNum", OpticalInfo.WAVE_LENGTH_CHANNEL_NUM_ENUM.NOCONFIGURABLE);
        // The default for opticalTunableType is NOT_SUPPORTED. After this line, five keys have
        // defaults. The other five table keys get no entry here: optDirectionType, optAlsState,
        // optAlsEnableState, optTranServType and directionType.
        defaultValueMap.put("opticalTunableType", OpticalInfo.OPTICAL_TUNABLE_TYPE_ENUM.NOT_SUPPORTED);
    }

}
