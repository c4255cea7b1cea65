/*
 * Maps each network domain to a fixed integer code and back. getEnum scans values() in order and
 * returns null for any code without a constant, so getEnum(0x10) gives PTN but getEnum(9) gives
 * null.
 */
package com.huawei.nglct.util.fdn;

public enum DomainIDEnum {

    SDH(1),

    SONET(2),

    WDM(3),

    ETH(4),

    ATM(5),

    ESCON(6),

    DDN(7),

    SAN(8),

    PTN(0x10),

    SDHASON(0xFC),

    WDMASON(0xFD),

    OTN(0xFE),

    UNKNOWN(0xFF);

    int domainID;

    DomainIDEnum(int domainID){
        this.domainID = domainID;
    }

    /**
     * get enum type from int value
     * @param domainID
     * @return
     */
    public static DomainIDEnum getEnum(int domainID){
        for(DomainIDEnum item:values()){
            if(item.intValue() == domainID){
                return item;
            }
        }
        return null;
    }

    public int intValue(){
        return domainID;
    }
}
