/*
 * Holds one QoS CAR profile as a VmfMO tagged with the QOS feature. It has a name and a
 * description, four Long rate and burst values, and for each of green, yellow and red an action, a
 * service class and a color, plus a color-aware mode. The string constants repeat the field names,
 * and the nested *_ENUM classes list the Integer codes the Integer fields take. Identity for
 * equals and hashCode is the inherited VmfMO state plus carName alone, so every other attribute
 * can change without changing where the object sits in a hash set or map.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class QosCar extends VmfMO
{
    /**
     * Each of these constants holds the same text as the field it is named after, e.g. CIR is
     * "cir" for the cir field; keep the two in step if a field is renamed.
     */
    public static final String CAR_NAME = "carName";

    public static final String CAR_DESCRIPTION = "carDescription";

    public static final String CIR = "cir";

    public static final String PIR = "pir";

    public static final String CBS = "cbs";

    public static final String PBS = "pbs";

    public static final String GREEN_ACTION = "greenAction";

    public static final String GREEN_SERVICE_CLASS = "greenServiceClass";

    public static final String GREEN_COLOR = "greenColor";

    public static final String YELLOW_ACTION = "yellowAction";

    public static final String YELLOW_SERVICE_CLASS = "yellowServiceClass";

    public static final String YELLOW_COLOR = "yellowColor";

    public static final String RED_ACTION = "redAction";

    public static final String RED_SERVICE_CLASS = "redServiceClass";

    public static final String RED_COLOR = "redColor";

    public static final String COLOR_AWARE = "colorAware";

    /**
     * Fixed so that serialized forms stay compatible while the class changes; altering it makes
     * earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -5604597191357768050L;

    private String carName;

    private String carDescription;

    /**
     * The four rate and burst values are boxed Long, so null means not set; this class does no
     * range check and no check of how they relate to each other.
     */
    private Long cir;

    private Long pir;

    private Long cbs;

    private Long pbs;

    /**
     * Per-color treatment: each color has an action code, a service class code and a color code,
     * all nullable Integer, with their values listed in the matching *_ENUM class below.
     */
    private Integer greenAction;

    private Integer greenServiceClass;

    private Integer greenColor;

    private Integer yellowAction;

    private Integer yellowServiceClass;

    private Integer yellowColor;

    private Integer redAction;

    private Integer redServiceClass;

    private Integer redColor;

    /**
     * Holds a COLOR_AWARE_ENUM code, BLIND 1 or AWARE 2.
     */
    private Integer colorAware;

    /**
     * Every QosCar reports the QOS feature, the same value the other QoS model classes here
     * return.
     */
    @Override
    public  FeatureName getFeatureName() {
        return FeatureName.QOS;
    }

    /**
     * Extends the inherited hash with carName using the usual 31 multiplier and treats a null name
     * as 0, so an inherited hash of 1 with a null carName gives 31*1+0 = 31. It uses exactly the
     * fields that equals compares, which keeps equal objects at equal hashes.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((carName == null) ? 0 : carName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited comparison runs first, so objects that differ in VmfMO state are unequal
        // before carName is looked at.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a plain QosCar
        // even with the same name, which keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosCar other = (QosCar)obj;
        // Only carName is compared beyond the inherited state, so two cars with the same name but
        // cir 1000 and cir 2000 are equal; Objects.equals treats two null names as equal.
        return Objects.equals(carName, other.carName);
    }

    public String getCarName()
    {
        return carName;
    }

    public String getCarDescription()
    {
        return carDescription;
    }

    public Long getCir()
    {
        return cir;
    }

    public Long getPir()
    {
        return pir;
    }

    public Long getCbs()
    {
        return cbs;
    }

    public Long getPbs()
    {
        return pbs;
    }

    public Integer getGreenAction()
    {
        return greenAction;
    }

    public Integer getGreenServiceClass()
    {
        return greenServiceClass;
    }

    public Integer getGreenColor()
    {
        return greenColor;
    }

    public Integer getYellowAction()
    {
        return yellowAction;
    }

    public Integer getYellowServiceClass()
    {
        return yellowServiceClass;
    }

    public Integer getYellowColor()
    {
        return yellowColor;
    }

    public Integer getRedAction()
    {
        return redAction;
    }

    public Integer getRedServiceClass()
    {
        return redServiceClass;
    }

    public Integer getRedColor()
    {
        return redColor;
    }

    public Integer getColorAware()
    {
        return colorAware;
    }

    public void setCarName(String carName)
    {
        this.carName = carName;
    }

    public void setCarDescription(String carDescription)
    {
        this.carDescription = carDescription;
    }

    public void setCir(Long cir)
    {
        this.cir = cir;
    }

    public void setPir(Long pir)
    {
        this.pir = pir;
    }

    public void setCbs(Long cbs)
    {
        this.cbs = cbs;
    }

    public void setPbs(Long pbs)
    {
        this.pbs = pbs;
    }

    public void setGreenAction(Integer greenAction)
    {
        this.greenAction = greenAction;
    }

    public void setGreenServiceClass(Integer greenServiceClass)
    {
        this.greenServiceClass = greenServiceClass;
    }

    public void setGreenColor(Integer greenColor)
    {
        this.greenColor = greenColor;
    }

    public void setYellowAction(Integer yellowAction)
    {
        this.yellowAction = yellowAction;
    }

    public void setYellowServiceClass(Integer yellowServiceClass)
    {
        this.yellowServiceClass = yellowServiceClass;
    }

    public void setYellowColor(Integer yellowColor)
    {
        this.yellowColor = yellowColor;
    }

    public void setRedAction(Integer redAction)
    {
        this.redAction = redAction;
    }

    public void setRedServiceClass(Integer redServiceClass)
    {
        this.redServiceClass = redServiceClass;
    }

    public void setRedColor(Integer redColor)
    {
        this.redColor = redColor;
    }

    public void setColorAware(Integer colorAware)
    {
        this.colorAware = colorAware;
    }

    /**
     * Action codes for green traffic are PASS 1, DISCARD 2 and REMARK 3; the yellow and red action
     * classes below use the same codes.
     */
    public static final class GREEN_ACTION_ENUM
    {
        public static final Integer PASS = 1;

        public static final Integer DISCARD = 2;

        public static final Integer REMARK = 3;
    }

    /**
     * Service class codes run from CS7 at 1 to BE at 8, with 255 as NONE. The yellow and red
     * classes repeat this coding, which differs from the one in QosDsEgressRel.
     */
    public static final class GREEN_SERVICE_CLASS_ENUM
    {
        public static final Integer CS7 = 1;

        public static final Integer CS6 = 2;

        public static final Integer EF = 3;

        public static final Integer AF4 = 4;

        public static final Integer AF3 = 5;

        public static final Integer AF2 = 6;

        public static final Integer AF1 = 7;

        public static final Integer BE = 8;

        public static final Integer NONE = 255;
    }

    /**
     * Color codes are RED 1, YELLOW 2 and GREEN 3, with 255 as NONE, and all three per-color
     * classes share them.
     */
    public static final class GREEN_COLOR_ENUM
    {
        public static final Integer RED = 1;

        public static final Integer YELLOW = 2;

        public static final Integer GREEN = 3;

        public static final Integer NONE = 255;
    }

    public static final class YELLOW_ACTION_ENUM
    {
        public static final Integer PASS = 1;

        public static final Integer DISCARD = 2;

        public static final Integer REMARK = 3;
    }

    public static final class YELLOW_SERVICE_CLASS_ENUM
    {
        public static final Integer CS7 = 1;

        public static final Integer CS6 = 2;

        public static final Integer EF = 3;

        public static final Integer AF4 = 4;

        public static final Integer AF3 = 5;

        public static final Integer AF2 = 6;

        public static final Integer AF1 = 7;

        public static final Integer BE = 8;

        public static final Integer NONE = 255;
    }

    public static final class YELLOW_COLOR_ENUM
    {
        public static final Integer RED = 1;

        public static final Integer YELLOW = 2;

        public static final Integer GREEN = 3;

        public static final Integer NONE = 255;
    }

    public static final class RED_ACTION_ENUM
    {
        public static final Integer PASS = 1;

        public static final Integer DISCARD = 2;

        public static final Integer REMARK = 3;
    }

    public static final class RED_SERVICE_CLASS_ENUM
    {
        public static final Integer CS7 = 1;

        public static final Integer CS6 = 2;

        public static final Integer EF = 3;

        public static final Integer AF4 = 4;

        public static final Integer AF3 = 5;

        public static final Integer AF2 = 6;

        public static final Integer AF1 = 7;

        public static final Integer BE = 8;

        public static final Integer NONE = 255;
    }

    public static final class RED_COLOR_ENUM
    {
        public static final Integer RED = 1;

        public static final Integer YELLOW = 2;

        public static final Integer GREEN = 3;

        public static final Integer NONE = 255;
    }

    public static final class COLOR_AWARE_ENUM
    {
        public static final Integer BLIND = 1;

        public static final Integer AWARE = 2;
    }
}
