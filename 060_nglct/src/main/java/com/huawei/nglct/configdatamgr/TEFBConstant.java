/*
 * Integer codes for the FB_ kinds, held as public static final int constants. Values run one after
 * another from 0x00 to 0x30 and then continue sparsely at 0x5B, 0x5C, 0x5F, 0x60 and 0x1014. No
 * two names share a value, so each code maps back to exactly one name.
 */
package com.huawei.nglct.configdatamgr;

public class TEFBConstant
{
    /**
     * Zero is taken by FB_ALL, so zero is never a code for a single kind.
     */
    public static final int FB_ALL = 0x00;
    public static final int FB_SPI = 0x01;
    public static final int FB_RS = 0x02;
    public static final int FB_MS = 0x03;
    public static final int FB_VC4 = 0x04;
    public static final int FB_PPI = 0x05;
    public static final int FB_MSA = 0x06;
    public static final int FB_ENV = 0x07;
    public static final int FB_HPA = 0x08;
    public static final int FB_EDFA = 0x09;
    public static final int FB_OTS = 0x0A;
    public static final int FB_OMS = 0x0B;
    public static final int FB_OCH = 0x0C;
    public static final int FB_ETHERNET = 0x0D;
    public static final int FB_OSC = 0x0E;
    public static final int FB_FEC = 0x0F;
    public static final int FB_MSP = 0x10;
    public static final int FB_LPP = 0x11;
    public static final int FB_ATM = 0x12;
    public static final int FB_ETH_MAC = 0x13;
    public static final int FB_ETH_MP = 0x14;
    public static final int FB_ESCON = 0x15;
    public static final int FB_ETH_DPT = 0x16;
    public static final int FB_ETH_BRG = 0x17;
    public static final int FB_DDN = 0x18;
    public static final int FB_CLT = 0x19;
    public static final int FB_SCC = 0x1A;
    public static final int FB_ATMVP = 0x1B;
    public static final int FB_ATMVC = 0x1C;
    public static final int FB_STG = 0x1D;
    public static final int FB_OTHER = 0x1E;
    public static final int FB_OSPI = 0x1F;
    public static final int FB_ESPI = 0x20;
    /**
     * From here to 0x30, each SRC name is followed by its SNK name one code higher, as with
     * FB_SPI_SRC 0x21 and FB_SPI_SNK 0x22.
     */
    public static final int FB_SPI_SRC = 0x21;
    public static final int FB_SPI_SNK = 0x22;
    public static final int FB_OSPI_SRC = 0x23;
    public static final int FB_OSPI_SNK = 0x24;
    public static final int FB_ESPI_SRC = 0x25;
    public static final int FB_ESPI_SNK = 0x26;
    public static final int FB_RS_SRC = 0x27;
    public static final int FB_RS_SNK = 0x28;
    public static final int FB_MS_SRC = 0x29;
    public static final int FB_MS_SNK = 0x2A;
    public static final int FB_VC4_SRC = 0x2B;
    public static final int FB_VC4_SNK = 0x2C;
    public static final int FB_PPI_SRC = 0x2D;
    public static final int FB_PPI_SNK = 0x2E;
    public static final int FB_ATM_SRC = 0x2F;
    public static final int FB_ATM_SNK = 0x30;
    public static final int FB_VC3 = 0x5B;
    public static final int FB_VC12 = 0x5C;
    /**
     * The VC12 pair follows the same adjacent SRC/SNK pattern, and 0x5D and 0x5E are not assigned
     * in this class.
     */
    public static final int FB_VC12_SRC = 0x5F;
    public static final int FB_VC12_SNK = 0x60;
    /**
     * 0x1014 is 4116 in decimal, far above every other code, so these values do not all fit in one
     * byte.
     */
    public static final int FB_NE = 0x1014;
}
