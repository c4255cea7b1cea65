/*
 * Package-private set of integer cptype domain codes for board ports, numbered 0 to 12 with one
 * distinct value per domain.
 */
package com.huawei.trans.inv_qlayer.translator;

class TECptypeDomain {

    /* 单板端口域Cptype */
    static int CPTYPEDOMAIN_STG = 0; /*时钟板STG端口cptype*/
    
    static int CPTYPEDOMAIN_XC = 1; /*交叉板XC端口cptype*/

    static int CPTYPEDOMAIN_TU = 2; /*功能板OM端口cptype*/
    
    static int CPTYPEDOMAIN_LINE = 3; /*功能板绑定端口cptype*/
    
    static int CPTYPEDOMAIN_OPTICAL_LINE = 4; /*功能板光口Line端口cptype*/
    
    static int CPTYPEDOMAIN_ELECTRICAL_LINE = 5; /*功能板电口Line端口cptype*/
    
    static int CPTYPEDOMAIN_OPTICAL = 6;  /*功能板光口Tribute端口cptype*/
    
    static int CPTYPEDOMAIN_ELECTRICAL = 7; /*功能板电口Tribute 端口cptype*/   
    
    /**
     * Codes are consecutive, so a new domain would take 13 unless an existing value is reused.
     */
    static int CPTYPEDOMAIN_DYN = 8;  /*在自动计算域内的所有端口*/
    
    static int CPTYPEDOMAIN_OTUDuplex = 9; /*OTU的D1/D2 端口cptype*/
    
    static int CPTYPEDOMAIN_RELAY = 10; /* 中继器内部虚拟端口  */
    
    static int CPTYPEDOMAIN_INVMX = 11; /* C1C4到FMX端口  */
    
    static int CPTYPEDOMAIN_ETH = 12; /* ETH端口  */
    
}
