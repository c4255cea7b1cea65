package com.huawei.nglct.neinterface.devicesearch;

/**
 * IP search structure, used in select search range dialog box
 *
 */
public class IPSearchDomain {
    /**
     * type(one IP address or IP domain)
     */
    private int domainType = 1;

    /**
     * address field
     */
    private String domainAddress = "";

    /**
     * constructor
     *
     * @param domainAddress domain address
     * @param domainType domain type
     */
    public IPSearchDomain(String domainAddress, int domainType) {
        // Neither value is checked, so a null address makes toString return null and an
        // out-of-range type is kept as given.
        this.domainType = domainType;
        this.domainAddress = domainAddress;
    }

    /**
     * set search domain type
     *
     * @param domainType domain type
     */
    public void setDomainType(int domainType) {
        this.domainType = domainType;
    }

    /**
     * get search domain type
     *
     * @return domain type
     */
    public int getDomainType() {
        return domainType;
    }

    /**
     * set domain address
     *
     * @param domainAddress domain address
     */
    public void setDomainAddress(String domainAddress) {
        this.domainAddress = domainAddress;
    }

    /**
     * get domain address
     *
     * @return domain address
     */
    public String getDomainAddress() {
        return domainAddress;
    }

    /**
     * Returns the raw address so a list or combo box shows the address alone, with no type.
     */
    @Override
    public String toString() {
        return domainAddress;
    }
}
