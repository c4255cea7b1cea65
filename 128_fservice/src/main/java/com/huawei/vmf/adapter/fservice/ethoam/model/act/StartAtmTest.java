/*
 * Carries the parameters for starting a test on an interface: a test name, an interface name, a
 * PVC type code, VPI and VCI numbers, and an LLID value. Each is a nullable field with a plain
 * getter and setter. The object reports FeatureName.TESTCONN as its feature. Equality and hashing
 * are not overridden here, so both come from VmfMO.
 */
package com.huawei.vmf.adapter.fservice.ethoam.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

public class StartAtmTest extends VmfMO {
    
    private static final long serialVersionUID = -1876140845829788726L;
    
    /**
     * Each public string constant holds the exact name of the field it matches, for example
     * PVC_TYPE is "pvcType".
     */
    public static final String TEST_NAME = "testName";
    
    public static final String IF_NAME = "ifName";
    
    public static final String PVC_TYPE = "pvcType";
    
    public static final String VPI = "vpi";
    
    public static final String VCI = "vci";
    
    public static final String LLID_VALUE = "llidValue";

    private String testName;
    
    private String ifName;
    
    /**
     * Holds one of the PVC_TYPE_ENUM codes, 0 or 1, and stays null until set because it is an
     * Integer.
     */
    private Integer pvcType;
    
    private Integer vpi;
    
    private Integer vci;
    
    private String llidValue;
    
    /**
     * Returns FeatureName.TESTCONN whatever the field values; the other request classes shown here
     * return FeatureName.Y1731 instead.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.TESTCONN;
    }

    public String getTestName()
    {
        return testName;
    }

    
    public String getIfName()
    {
        return ifName;
    }

    
    public Integer getPvcType()
    {
        return pvcType;
    }

    
    public Integer getVpi()
    {
        return vpi;
    }

    
    public Integer getVci()
    {
        return vci;
    }
    
    public String getLlidValue()
    {
        return llidValue;
    }

    
    public void setTestName(String testName)
    {
        this.testName = testName;
    }

    
    public void setIfName(String ifName)
    {
        this.ifName = ifName;
    }

    
    public void setPvcType(Integer pvcType)
    {
        this.pvcType = pvcType;
    }

    
    public void setVpi(Integer vpi)
    {
        this.vpi = vpi;
    }

    
    public void setVci(Integer vci)
    {
        this.vci = vci;
    }

    public void setLlidValue(String llidValue)
    {
        this.llidValue = llidValue;
    }

    /**
     * Integer codes for pvcType: PVC is 0 and PVP is 1. The class is final and has only static
     * members.
     */
    public static final class PVC_TYPE_ENUM {

        private static final long serialVersionUID = 1L;

        public static final Integer PVC = 0;

        public static final Integer PVP = 1;
    }
}
