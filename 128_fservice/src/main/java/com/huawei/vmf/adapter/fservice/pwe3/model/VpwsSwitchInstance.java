package com.huawei.vmf.adapter.fservice.pwe3.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * VPWS SWITCH模型类
 */
public class VpwsSwitchInstance extends DeployableMO {

    /**
     * Fixed version identifier for Java serialization; changing it breaks reading instances
     * serialized earlier.
     */
    private static final long serialVersionUID = -4135027864836324083L;

    /**
     * <p>Title: CONTROL_WORD枚举类<p>
     * <p>Description: CONTROL_WORD枚举类<p>
     */
    public static final class CONTROL_WORD_ENUM {
        
        /**
         * The nested constant classes are not Serializable, so these serialVersionUID fields have
         * no effect.
         */
        private static final long serialVersionUID = 1L;

        /**
         * 默认CONTROL_WORD类型枚举值
         */
        public static final Integer DEFAULT = -1;

        /**
         * 禁止CONTROL_WORD类型枚举值
         */
        public static final Integer DISABLE = 1;

        /**
         * 使能CONTROL_WORD类型枚举值
         */
        public static final Integer ENABLE = 3;

        /**
         * 优先CONTROL_WORD类型枚举值
         */
        public static final Integer PREFER = 2;
        
    }
    
    /**
     * <p>Title: ENCAPSULATE_TYPE枚举类<p>
     * <p>Description: ENCAPSULATE_TYPE枚举类<p>
     */
    public static final class ENCAPSULATE_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        
        /**
         * 12类型的枚举值
         */
        public static final Integer ATM_1TO1_VCC = 12;

        /**
         * 13类型的枚举值
         */
        public static final Integer ATM_1TO1_VPC = 13;

        /**
         * 14类型的枚举值
         */
        public static final Integer ATM_AAL5_PDU = 14;

        /**
         * 2类型的枚举值
         */
        public static final Integer ATM_AAL5_SDU = 2;

        /**
         * 9类型的枚举值
         */
        public static final Integer ATM_NTO1_VCC = 9;

        /**
         * 10类型的枚举值
         */
        public static final Integer ATM_NTO1_VPC = 10;

        /**
         * 3类型的枚举值
         */
        public static final Integer ATM_TRANS_CELL = 3;

        /**
         * 5类型的枚举值
         */
        public static final Integer ETHERNET = 5;

        /**
         * 8类型的枚举值
         */
        public static final Integer CEM = 8;
        
        /**
         * CEP 16类型的枚举值
         */
        public static final Integer CEP = 16;

        /**
         * size of unstructured SATOP type with E1, value is 17.
         */
        public static final Integer SATOP_E1 = 17;
        
        /**
         * size of unstructured SATOP type with T1, value is 18.
         */
        public static final Integer SATOP_T1 = 18;
        
        /**
         * size of unstructured SATOP type with E3, value is 19.
         */
        public static final Integer SATOP_E3 = 19;
        
        /**
         * size of unstructured SATOP type with T3, value is 20.
         */
        public static final Integer SATOP_T3 = 20;
        
        /**
         * 21类型的枚举值
         */
        public static final Integer CESOPSN_BASIC = 21;
        
        /**
         * 23类型的枚举值
         */
        public static final Integer CESOPSN_TDM = 23;
        
        /**
         * 25类型的枚举值
         */
        public static final Integer FR_DLCI = 25;

        /**
         * 15类型的枚举值
         */
        public static final Integer FR_PORT_MODE = 15;

        /**
         * 6类型的枚举值
         */
        public static final Integer HDLC = 6;

        /**
         * IP_INTERWORKING类型的枚举值
         */
        public static final Integer IP_INTERWORKING = 64;

        /**
         * IP_LAYER2类型的枚举值
         */
        public static final Integer IP_LAYER2 = 11;
        
        /**
         * TDMOIP_AAL1类型的枚举值
         */
        public static final Integer TDMOIP_AAL1 = 22;
        
        /**
         * TDMOIP_AAL2类型的枚举值
         */
        public static final Integer TDMOIP_AAL2 = 24;

        /**
         * 7类型的枚举值
         */
        public static final Integer PPP = 7;

        /**
         * 4类型的枚举值
         */
        public static final Integer VLAN = 4;
        
        /**
         * 1类型的枚举值
         */
        public static final Integer FR = 1;
    }
    
    /**
     * <p>Title: INSTANCE_STATE枚举类<p>
     * <p>Description: INSTANCE_STATE枚举类<p>
     */
    public static final class INSTANCE_STATE_ENUM {
        
        private static final long serialVersionUID = 1L;

        /**
         * ADMIN_DOWN实例状态的枚举值
         */
        public static final Integer ADMIN_DOWN = 2;

        /**
         * DOWN实例状态的枚举值
         */
        public static final Integer DOWN = 0;

        /**
         * UP实例状态的枚举值
         */
        public static final Integer UP = 1;
        
    }
    
    /**
     * <p>Title: INSTANCE_TYPE枚举类<p>
     * <p>Description: INSTANCE_TYPE枚举类<p>
     */
    public static final class INSTANCE_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * VPWS_LDP类型的枚举值
         */
        public static final Integer VPWS_LDP = 3;

        /**
         * VPWS_LOCALCCC类型的枚举值
         */
        public static final Integer VPWS_LOCALCCC = 0;

        /**
         * VPWS_REMOTECCC类型的枚举值
         */
        public static final Integer VPWS_REMOTECCC = 1;

        /**
         * VPWS_SVC类型的枚举值
         */
        public static final Integer VPWS_SVC = 2;

        /**
         * VPWS_SWITCH类型的枚举值
         */
        public static final Integer VPWS_SWITCH = 4;
        
        /**
         * VPLS类型的枚举值
         */
        public static final Integer VPLS = 5;
        
    }
    
    /**
     * <p>Title: SWITCH_TYPE枚举类<p>
     * <p>Description: SWITCH_TYPE枚举类<p>
     */
    public static final class SWITCH_TYPE_ENUM {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * <p>
         * UPE设备相关枚举
         * <p>
         * 
         * 
         */
        public static final Integer UPE = 3;
        
        /**
         * LDP的枚举值
         */
        public static final Integer LDP2LDP = 2;
        
        
        /**
         * SVC的枚举值
         */
        public static final Integer SVC2SVC = 0;
        
        /**
         * 转换VPWS
         */
        public static final Integer LDP2SVC = 1;
        
        /**
         * 1:1主备链路转换模式值定义
         */
        public static final Integer LDP2LDPBAK = 4;
    }

    
    /**
     * VPWS SWITCH的属性，表示是否启用该实例
     *
     */
    public static final String ENABLE = "enable";

    /**
     * 实例名称
     *
     */
    public static final String INSTANCE_NAME = "instanceName";

    /**
     * 实例类型
     *
     */
    public static final String INSTANCE_TYPE = "instanceType";

    /**
     * VPWS SWITCH的属性，描述信息
     *
     */
    public static final String DESCRIPTION = "description";

    /**
     * VPWS SWITCH的属性，MTU值
     *
     */
    public static final String MTU = "mtu";

    /**
     * VPWS SWITCH的属性，封装类型
     *
     */
    public static final String ENCAPSULATE_TYPE = "encapsulateType";

    /**
     * VPWS SWITCH的属性，实例状态
     *
     */
    public static final String INSTANCE_STATE = "instanceState";

    /**
     * VPWS SWITCH的属性，VPWS SWITCH转换SVC模式
     *
     */
    public static final String SWITCH_TYPE = "switchType";

    /**
     * VPWS SWITCH的属性，远端CE下发策略
     *
     */
    public static final String CONTROL_WORD = "controlWord";

    /**
     * VPWS SWITCH的属性，是否允许误码检测
     *
     */
    public static final String BIT_ERROR_DETECTION_ENABLE = "bitErrorDetectionEnable";

    /**
     * VPWS SWITCH的属性，是否支持控制字透传
     *
     */
    public static final String CTRL_WORD_TRANS = "ctrlWordTrans";

    /**
     * VPWS SWITCH的属性，PW列表
     *
     */
    public static final String VPWS_SWITCH_PWS = "vpwsSwitchPws";

    /**
     * Every attribute is a boxed type, so null means "not set" and differs from false or 0;
     * callers must check for null before unboxing.
     */
    private Boolean bitErrorDetectionEnable;

    private Integer controlWord;

    private Boolean ctrlWordTrans;

    private String description;

    private Integer enable;

    private Integer encapsulateType;

    private String instanceName;

    private Integer instanceState;

    private Integer instanceType;

    private Integer mtu;

    private Integer switchType;
    
    /**
     * Starts as null rather than empty; getVpwsSwitchPws returns null until a list is set or a
     * non-empty add occurs.
     */
    private Collection<VpwsSwitchPw> vpwsSwitchPws;

    /**
     * 添加vpwsSwitchPws
     * @param vpwsSwitchPwToAdd
     *            待添加的vpwsSwitchPws
     */
    public void addVpwsSwitchPws(Collection<VpwsSwitchPw> vpwsSwitchPwToAdd) {
        // A null or empty argument leaves the field untouched, so a never-filled collection stays
        // null instead of becoming an empty list.
        if (CollectionUtils.isEmpty(vpwsSwitchPwToAdd)) {
            return;
        }
        // The list is created lazily on the first non-empty add; if a caller passed a read-only
        // collection to setVpwsSwitchPws, addAll here fails on it.
        if (null == vpwsSwitchPws) {
            vpwsSwitchPws = new ArrayList<>();
        }
        // No duplicate check: adding the same PW twice keeps both entries.
        vpwsSwitchPws.addAll(vpwsSwitchPwToAdd);
    }
    
    /**
     * 取 @return 是否允许误码检测
     * @Return 是否允许误码检测
     */
    public Boolean getBitErrorDetectionEnable() {
        return bitErrorDetectionEnable;
    }

    /**
     * 取 @return 远端CE下发策略
     * @Return 远端CE下发策略
     */
    public Integer getControlWord() {
        return controlWord;
    }

    /**
     * 取 @return 是否支持控制字透传
     * @Return 是否支持控制字透传
     */
    public Boolean getCtrlWordTrans() {
        return ctrlWordTrans;
    }

    /**
     * 取 @return 描述信息
     * @Return 描述信息
     */
    public String getDescription() {
        return description;
    }

    /**
     * 取 @return 表示是否启用该实例
     * @Return 表示是否启用该实例
     */
    public Integer getEnable() {
        return enable;
    }

    /**
     * 取封装类型
     * @Return 封装类型
     */
    public Integer getEncapsulateType() {
        return encapsulateType;
    }

    /**
     * 取实例名称
     * @Return 实例名称
     */
    public String getInstanceName() {
        return instanceName;
    }

    /**
     * 取 @return 实例状态
     * @Return 实例状态
     */
    public Integer getInstanceState() {
        return instanceState;
    }

    /**
     * 取 @return 实例类型
     * @Return 实例类型
     */
    public Integer getInstanceType() {
        return instanceType;
    }

    /**
     * 取 @return MTU值
     * @Return MTU值
     */
    public Integer getMtu() {
        return mtu;
    }

    /**
     * 取 @return VPWS SWITCH转换SVC模式
     * @Return VPWS SWITCH转换SVC模式
     */
    public Integer getSwitchType() {
        return switchType;
    }

    /**
     * 取PW列表vpwsSwitchPws
     * @Return PW列表vpwsSwitchPws
     */
    public Collection<VpwsSwitchPw> getVpwsSwitchPws() {
        // Returns the stored collection itself, so changes made by the caller change this
        // instance.
        return vpwsSwitchPws;
    }

    /**
     * 设置 @param bitErrorDetectionEnable 是否允许误码检测
     * @param bitErrorDetectionEnable
     *            是否允许误码检测
     */
    public void setBitErrorDetectionEnable(Boolean bitErrorDetectionEnable) {
        this.bitErrorDetectionEnable = bitErrorDetectionEnable;
    }

    /**
     * 设置 @param controlWord 远端CE下发策略
     * @param controlWord
     *            远端CE下发策略
     */
    public void setControlWord(Integer controlWord) {
        this.controlWord = controlWord;
    }

    /**
     * 设置 @param ctrlWordTrans 是否支持控制字透传
     * @param ctrlWordTrans
     *            是否支持控制字透传
     */
    public void setCtrlWordTrans(Boolean ctrlWordTrans) {
        this.ctrlWordTrans = ctrlWordTrans;
    }

    /**
     * 设置 @param description 描述信息
     * @param description
     *            描述信息
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 设置 @param enable 表示是否启用该实例
     * @param enable
     *            表示是否启用该实例
     */
    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * 设置 @param encapsulateType 封装类型
     * @param encapsulateType
     *            封装类型
     */
    public void setEncapsulateType(Integer encapsulateType) {
        this.encapsulateType = encapsulateType;
    }

    /**
     * 设置 @param instanceName 实例名称
     * @param instanceName
     *            实例名称
     */
    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    /**
     * 设置 @param instanceState 实例状态
     * @param instanceState
     *            实例状态
     */
    public void setInstanceState(Integer instanceState) {
        this.instanceState = instanceState;
    }

    /**
     * 设置 @param instanceType 实例类型
     * @param instanceType
     *            实例类型
     */
    public void setInstanceType(Integer instanceType) {
        this.instanceType = instanceType;
    }

    /**
     * 设置 @param mtu MTU值
     * @param mtu
     *            MTU值
     */
    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    /**
     * 设置 @param switchType VPWS SWITCH转换SVC模式
     * @param switchType
     *            VPWS SWITCH转换SVC模式
     */
    public void setSwitchType(Integer switchType) {
        this.switchType = switchType;
    }
    
    /**
     * 设置PW列表vpwsSwitchPws
     * @param vpwsSwitchPws
     *            PW列表vpwsSwitchPws
     */
    public void setVpwsSwitchPws(Collection<VpwsSwitchPw> vpwsSwitchPws) {
        // Stores the given collection by reference; later additions through addVpwsSwitchPws write
        // into that same collection.
        this.vpwsSwitchPws = vpwsSwitchPws;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Hash covers only the parent identity plus instance name and type, matching equals; MTU,
        // state, PW list and other attributes do not affect it.
        int result = super.hashCode();
        result = prime * result + ((instanceName == null) ? 0 : instanceName.hashCode());
        result = prime * result + ((instanceType == null) ? 0 : instanceType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs before the class check, so it must reject null; otherwise
        // obj.getClass() below would throw.
        if (!super.equals(obj)) {
            return false;
        }
        // Exact class match, so subclasses never compare equal to this type even with identical
        // identity fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        VpwsSwitchInstance other = (VpwsSwitchInstance) obj;
        // Two instances with the same device identity, name and type are equal even if their
        // configuration differs, so a set keeps only one of them.
        return   Objects.equals(instanceName, other.instanceName)
                && Objects.equals(instanceType, other.instanceType) ;
    }
    
    public FeatureName getFeatureName() {
        return FeatureName.L2VPN;
    }
    
    /**
     * <p>Description:  重载toString方法<p>
     * 
     */
    @Override
    public String toString() {

        // Prints only identity fields and deploy status, not the PW list or configuration
        // attributes, so the output stays short.
        StringBuilder builder = new StringBuilder();
        builder.append("VpwsSwitchInstance [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", instanceName=");
        builder.append(this.instanceName);
        builder.append(", instanceType=");
        builder.append(this.instanceType);
        builder.append(", deployStatus=");
        builder.append(this.getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

}
