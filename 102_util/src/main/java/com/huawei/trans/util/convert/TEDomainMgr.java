package com.huawei.trans.util.convert;

/**
 * 
 * Title: TEDomainMgr Description: TEDomainMgr 
 * 
 * 
 */
public class TEDomainMgr
{

    /** WDM field, value is 0x3 C WDM 域 */
    public static final int DOMAIN_WDM = 3;

    private TEDomainMgr()
    {

    }

    /**
     * get port id
     * @param absolutPortID 绝对号
     * @return
     */
    public static final int getPortRelativeID(int absolutPortID)
    {
        return ((absolutPortID) & 0xFFFF);
    }
    
    /**
     * get absolute port id
     * @param domainType domain type
     * @param phyPortID physical port id
     * @return
     */
    public static int getAbsolutPort(int domainType, int phyPortID)
    {
        // The domain goes in bits 16 and up; for example domain 3 and port 5 give 0x30005. The
        // port is not masked, so a port above 0xFFFF overlaps the domain bits.
        return ((domainType << 16) | phyPortID);
    }

    /**
     * get domain type by block or port address
     * @param id block byte address or port byte address
     * @return
     */
    public static final int getPortDomainType(int id)
    {
        // Reads only bits 16 to 23, so a domain above 0xFF set by getAbsolutPort is cut off.
        return ((id >> 16) & 0XFF);
    }
}
