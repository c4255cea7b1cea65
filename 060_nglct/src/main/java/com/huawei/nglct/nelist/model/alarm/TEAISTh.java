/*
 * Describes one AIS-insertion entry for an alarm. The entry holds a numeric alarm type (thType), a
 * default flag and an insertion flag kept as a string. getAlarmName maps thType to one of the name
 * constants, and toParam turns the entry into a Param whose name is that alarm name and whose
 * value is the insertion flag. setThType and getThType move thType to and from its string form,
 * and clone copies the three fields.
 */
package com.huawei.nglct.nelist.model.alarm;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;

/**
 * Description:告警AIS插入数据类.
 */
public class TEAISTh implements Cloneable {
    /**
     * Lp_unea.
     */
    public static final String LP_UNEQ = "LP_UNEQ";

    /**
     * Lp_tim.
     */
    public static final String LP_TIM = "LP_TIM";

    /**
     * Lp_slm.
     */
    public static final String LP_SLM = "LP_SLM";

    /**
     * Lp_slm_vc12.
     */
    public static final String LP_SLM_VC12 = "LP_SLM_VC12";

    /**
     * Lp_tim_vc12.
     */
    public static final String LP_TIM_VC12 = "LP_TIM_VC12";

    /**
     * Lp_unea_vc12.
     */
    public static final String LP_UNEQ_VC12 = "LP_UNEQ_VC12";

    /**
     * T_alos.
     */
    public static final String T_ALOS = "T_ALOS";

    /**
     * P_los.
     */
    public static final String P_LOS = "P_LOS";

    /**
     * Bip_sd.
     */
    public static final String BIP_SD = "BIP_SD";

    /**
     * Bip_exc.
     */
    public static final String BIP_EXC = "BIP_EXC";

    /**
     * R_oof.
     */
    public static final String R_OOF = "R_OOF";

    /**
     * B1_exc.
     */
    public static final String B1_EXC = "B1_EXC";

    /**
     * B2_exc.
     */
    public static final String B2_EXC = "B2_EXC";

    /**
     * B2_sd.
     */
    public static final String B2_SD = "B2_SD";

    /**
     * B3_sd.
     */
    public static final String B3_SD = "B3_SD";

    /**
     * B3_exc.
     */
    public static final String B3_EXC = "B3_EXC";

    /**
     * Hp_unea.
     */
    public static final String HP_UNEQ = "HP_UNEQ";

    /**
     * Hp_tim.
     */
    public static final String HP_TIM = "HP_TIM";

    /**
     * Hp_slm.
     */
    public static final String HP_SLM = "HP_SLM";

    /**
     * Hp_lom.
     */
    public static final String HP_LOM = "HP_LOM";

    /**
     * J0_mm.
     */
    public static final String J0_MM = "J0_MM";

    /**
     * B1_sd.
     */
    public static final String B1_SD = "B1_SD";

    /**
     * mw_ber_exc.
     */
    public static final String MW_BER_EXC = "MW_BER_EXC";

    /**
     * mw_ber_sd.
     */
    public static final String MW_BER_SD = "MW_BER_SD";

    /**
     * A value of -1 matches no case in getAlarmName, so an entry built with the no-argument
     * constructor has the name "".
     */
    int thType = -1;

    /**
     * Set only by the two-argument constructor and copied by clone.
     */
    boolean defaultvalue = false;

    /**
     * Starts as "0" and is passed unchanged as the Param value by toParam.
     */
    String isAllowInsertion = "0";

    /**
     * 无参构造函数.
     */
    public TEAISTh() {
    }

    /**
     * 有参构造函数.
     *
     * @param thType       thType.
     * @param defaultvalue defaultvalue.
     */
    public TEAISTh(int thType, boolean defaultvalue) {
        this.thType = thType;
        this.defaultvalue = defaultvalue;
    }

    /**
     * getType.
     *
     * @return int.
     */
    public int getType() {
        return thType;
    }

    /**
     * ToParam.
     *
     * @return Param.
     */
    public Param toParam() {
        // The Param name comes from getAlarmName, so a thType without a mapping gives a Param with
        // an empty name.
        Param param = new Param();
        param.setName(getAlarmName());
        param.setValue(isAllowInsertion);// 是否允许插入AIS
        return param;
    }

    /**
     * getAlarmName.
     *
     * @return String.
     */
    public String getAlarmName() {
        String returnString = null;

        // Each recognised number maps to exactly one constant; for example 35 gives B2_EXC, 12870
        // gives MW_BER_EXC and 63598 gives LP_UNEQ_VC12.
        switch (thType) {
            case 5:
                returnString = R_OOF;
                break;
            case 12:
                returnString = B1_EXC;
                break;
            case 35:
                returnString = B2_EXC;
                break;
            case 36:
                returnString = B2_SD;
                break;
            case 70:
                returnString = B3_SD;
                break;
            case 71:
                returnString = B3_EXC;
                break;
            case 75:
                returnString = HP_UNEQ;
                break;
            case 76:
                returnString = HP_TIM;
                break;
            case 77:
                returnString = HP_SLM;
                break;
            case 81:
                returnString = HP_LOM;
                break;
            case 87:
                returnString = J0_MM;
                break;
            case 90:
                returnString = LP_UNEQ;
                break;
            case 91:
                returnString = LP_TIM;
                break;
            case 92:
                returnString = LP_SLM;
                break;
            case 107:
                returnString = T_ALOS;
                break;
            case 134:
                returnString = P_LOS;
                break;
            case 175:
                returnString = B1_SD;
                break;
            case 182:
                returnString = BIP_SD;
                break;
            case 183:
                returnString = BIP_EXC;
                break;
            case 12870:
                returnString = MW_BER_EXC;
                break;
            case 12871:
                returnString = MW_BER_SD;
                break;
            case 63594:
                returnString = LP_SLM_VC12;
                break;
            case 63596:
                returnString = LP_TIM_VC12;
                break;
            case 63598:
                returnString = LP_UNEQ_VC12;
                break;
            // Unmapped types return an empty string rather than null, so callers such as toParam
            // always receive a non-null name.
            default:
                returnString = "";
                break;
        }

        return returnString;
    }

    /**
     * 得到是否允许插入AIS的标识.
     *
     * @return String.
     */
    public String getIsAllowInsertion() {
        return isAllowInsertion;
    }

    /**
     * 设置是否允许插入AIS的标识.
     *
     * @param isAllowInsertion isAllowInsertion.
     */
    public void setIsAllowInsertion(String isAllowInsertion) {
        this.isAllowInsertion = isAllowInsertion;
    }

    /**
     * @return String.
     */
    public String getThType() {
        // Returns the decimal text of thType, for example "-1" for a default-constructed entry.
        return String.valueOf(thType);
    }

    /**
     * @param thType thType.
     */
    public void setThType(String thType) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text. For example,
        // "70" sets thType to 70, and getAlarmName then returns B3_SD.
        this.thType = Integer.parseInt(thType);
    }

    @Override
    public Object clone() {
        TEAISTh o = null;
        try {
            // super.clone already copies every field shallowly. The assignments below repeat that
            // copy, and the immutable String can be shared without a separate copy.
            o = (TEAISTh) super.clone();

            o.thType = this.thType;
            o.defaultvalue = this.defaultvalue;
            if (this.isAllowInsertion != null) {
                o.isAllowInsertion = this.isAllowInsertion;
            }

        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here. On this path
            // the error is logged and null is returned.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return o;
    }

}
