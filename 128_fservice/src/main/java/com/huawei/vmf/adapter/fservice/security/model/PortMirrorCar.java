/*
 * Holds the rate-limit settings for a mirror observation port: committed and peak information
 * rates and burst sizes, keyed by port name. Values are stored as given, in the units named in the
 * field comments, with no range checks. Equality and hashing cover the superclass plus all five
 * fields, and the feature is NETMONITOR.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 镜像CAR配置表
 */
public class PortMirrorCar extends VmfMO {
    private static final long serialVersionUID = 4410611482426316813L;

    public static final String IF_NAME = "ifName";

    /**
     * Despite the _NAME suffix, these constants hold only the bare field names cir, cbs, pir and
     * pbs.
     */
    public static final String CIR_NAME = "cir";

    public static final String CBS_NAME = "cbs";

    public static final String PIR_NAME = "pir";

    public static final String PBS_NAME = "pbs";
    /*镜像CAR的观察端口名*/
    private String ifName;

    /*镜像的承诺信息速率，单位：300kbps*/
    private Integer cir;

    /*镜像的承诺突发尺寸，单位：1kByte*/
    private Integer cbs;

    /*镜像的峰值信息速率，单位：300kbps*/
    private Integer pir;

    /*镜像的峰值突发尺寸，单位：1kByte*/
    private Integer pbs;

    /**
     * Compares the port name and all four rate values after the identity, superclass and
     * exact-class checks. An entry for the same port with any one rate different is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }

        if (!super.equals(obj))
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        PortMirrorCar other = (PortMirrorCar) obj;
        return Objects.equals(ifName, other.ifName) && (Objects.equals(cir, other.cir) && Objects
                .equals(cbs, other.cbs) && Objects.equals(pir, other.pir) && Objects.equals(pbs, other.pbs));
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.NETMONITOR;
    }

    /**
     * Mixes the same five fields as equals onto super.hashCode(), with null fields adding 0, so
     * equal entries hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((cir == null) ? 0 : cir.hashCode());
        result = prime * result + ((cbs == null) ? 0 : cbs.hashCode());
        result = prime * result + ((pir == null) ? 0 : pir.hashCode());
        result = prime * result + ((pbs == null) ? 0 : pbs.hashCode());

        return result;
    }

    public String getIfName() {
        return ifName;
    }

    public Integer getCir() {
        return cir;
    }

    public Integer getCbs() {
        return cbs;
    }

    public Integer getPir() {
        return pir;
    }

    public Integer getPbs() {
        return pbs;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * The value counts in 300kbps steps, not kbps: a rate of 3000 kbps is passed as 10. Nothing
     * here converts or rounds.
     */
    public void setCir(Integer cir) {
        this.cir = cir;
    }

    public void setCbs(Integer cbs) {
        this.cbs = cbs;
    }

    public void setPir(Integer pir) {
        this.pir = pir;
    }

    public void setPbs(Integer pbs) {
        this.pbs = pbs;
    }
}
