/*
 * Holds the global MPLS-TP OAM settings: protocol state, OAM standard, MPLS-TP mode, ICC string,
 * channel type, and the AIS and CSF enable flags. The integer settings store small codes, which
 * are listed in the nested holder classes. The string constants are the property keys for the
 * fields. The codes differ between settings even where the names match. Y1731 is 2 for
 * protocolState but 1 for oamStandard. Y1711 is 1 for protocolState but 0 for oamStandard. Always
 * pick the holder class that matches the field. No equals or hashCode is defined here, so identity
 * comes from the superclass.
 */
package com.huawei.vmf.adapter.fservice.tpoam.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * mpls tp oam 全局对象模型.
 *
 */
public class Global extends VmfMO{
    private static final long serialVersionUID = -4236224837047763588L;
    
    /**
     * 属性名称:protocolState 0:不配置 1:1711 2:1731 3:1711_1731
     */
    public static final String PROTOCOL_STATE = "protocolState";
    
    /**
     * 属性名称:oamStandard 0:1711 1:1731
     */
    public static final String OAM_STANDARD = "oamStandard";
    
    /**
     * 属性名称:mplsTpMode 0:标准模式 1:私有模式
     */
    public static final String MPLS_TP_MODE = "mplsTpMode";
    
    /**
     * 属性名称：iccString
     */
    public static final String ICC_STRING="iccString";
    
    /**
     * 属性名称:channelType 0:0x7ffa 1:0x8902
     */
    public static final String CHANNEL_TYPE = "channelType";
    
    /**
     * 属性名称:AIS_ENABLE
     */
    public static final String AIS_ENABLE = "aisEnable";
    
    /**
     * 属性名称:CSF_ENABLE
     */
    public static final String CSF_ENABLE = "csfEnable";
    
    /**
     * Holds PROTOCOL_STATE_ENUM codes: 0 is not configured, 1 and 2 are the single standards, and
     * 3 enables both.
     */
    private Integer protocolState;
    
    /**
     * Holds OAM_STANDARD_ENUM codes, where Y1711 is 0. It does not use PROTOCOL_STATE_ENUM
     * numbering.
     */
    private Integer oamStandard;
    
    /**
     * Holds MPLS_TP_MODE_ENUM codes: 0 for standard mode and 1 for private mode.
     */
    private Integer mplsTpMode;
    
    private String iccString;
    
    /**
     * Holds a code of 0 or 1 that selects a channel type, not the channel type number itself.
     * CHANNEL_TYPE_ENUM maps 0 to 0x7ffa and 1 to 0x8902.
     */
    private Integer channelType;
    /**
     * Boolean wrappers keep null, meaning not set, apart from false.
     */
    private Boolean aisEnable;
    private Boolean csfEnable;
    
    @Override
    public FeatureName getFeatureName()
    {
        // Files these settings under the MPLSTPOAM feature, the same as the other models in this
        // package.
        return FeatureName.MPLSTPOAM;
    }
    
    /**
     * 获取协议状态
     */
    public Integer getProtocolState()
    {
        return this.protocolState;
    }
    
    /**
     * 获取OAM标准
     */
    public Integer getOamStandard()
    {
        return this.oamStandard;
    }
    
    /**
     * 获取 MPLS-TP模式
     */
    public Integer getMplsTpMode()
    {
        return this.mplsTpMode;
    }
    
    public String getIccString()
    {
        return this.iccString;
    }
    
    public Integer getChannelType()
    {
        return this.channelType;
    }
    
    public Boolean getAisEnable()
    {
        return this.aisEnable;
    }

    public Boolean getCsfEnable()
    {
        return this.csfEnable;
    }
    
    /**
     * 设置属性protocolState
     */
    public void setProtocolState(Integer protocolState)
    {
        // Stored as given; callers pass a PROTOCOL_STATE_ENUM value.
        this.protocolState = protocolState;
    }

    /**
     * 设置属性oamStandard
     */
    public void setOamStandard(Integer oamStandard)
    {
        // Callers pass an OAM_STANDARD_ENUM value, not the PROTOCOL_STATE_ENUM constant of the
        // same name.
        this.oamStandard = oamStandard;
    }
    
    /**
     * 设置 MPLS-TP模式
     */
    public void setMplsTpMode(Integer mplsTpMode)
    {
        this.mplsTpMode = mplsTpMode;
    }
    
    public void setIccString(String iccString)
    {
        this.iccString = iccString;
    }
    
    
    /**
     * Pass 0 or 1 from CHANNEL_TYPE_ENUM. Passing the hex value 0x7ffa directly stores a code that
     * no constant names.
     */
    public void setChannelType(Integer channelType)
    {
        this.channelType = channelType;
    }

    public void setAisEnable(Boolean aisEnable)
    {
        this.aisEnable = aisEnable;
    }
    
    public void setCsfEnable(Boolean csfEnable)
    {
        this.csfEnable = csfEnable;
    }
    
    /**
     * PROTOCOL_STATE 0:不配置 1:1711 2:1731 3:1711_1731
     */
    public static final class PROTOCOL_STATE_ENUM{
        
        private static final long serialVersionUID = 1L;

        /**
         * NO_CONFIG : 0不配置
         */
        
        public static final Integer NO_CONFIG = 0;
        /**
         * Y1711 : 1:1711
         */
        
        public static final Integer Y1711 = 1;
        /**
         * Y1731 : 2:1731
         */
        public static final Integer Y1731 = 2;
        
        /**
         * Y1711_Y1731 : 3:1711_1731
         */
        public static final Integer Y1711_Y1731 = 3;
    }
    
    /**
     * OAM_STANDARD 0:1711 1:1731
     */
    public static final class OAM_STANDARD_ENUM{
        
        private static final long serialVersionUID = 1L;

        /**
         * Y1711 : 0:1711
         */
        
        public static final Integer Y1711 = 0;
        /**
         * Y1731 : 1:1731
         */
        public static final Integer Y1731 = 1;
    }
    
    /**
     * MPLS_TP_MODE 0:标准模式 1:私有模式
     */
    public static final class MPLS_TP_MODE_ENUM{
        
        private static final long serialVersionUID = 1L;

        /**
         * STANDARD : 0标准模式
         */
        public static final Integer STANDARD = 0;
        /**
         * PRIVATE : 1私有模式
         */
        public static final Integer PRIVATE = 1;
    }
    
    /**
     * CHANNEL_TYPE 0:0x7ffa 1:0x8902
     */
    public static final class CHANNEL_TYPE_ENUM{
        
        private static final long serialVersionUID = 1L;

        /**
         * CHANNEL_TYPE_ENUM_0X7FFA 0:0x7ffa
         */
        
        public static final Integer CHANNEL_TYPE_ENUM_0X7FFA = 0;
        /**
         * CHANNEL_TYPE_ENUM_0X8902 1:0x8902
         */
        public static final Integer CHANNEL_TYPE_ENUM_0X8902 = 1;
    }

}
