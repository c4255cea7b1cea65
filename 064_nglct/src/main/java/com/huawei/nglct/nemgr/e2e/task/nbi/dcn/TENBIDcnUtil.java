/*
 * Constants for the NE-level DCN query: the command code served by the query task, the two DCN
 * types requested as bandwidth rows, and access-type codes with the same values as those in
 * TEDcnUtil.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

public class TENBIDcnUtil {
    
    public static final int     QCMD_GET_NE_DCN_INFO = 11546240;
    
    public static final int ETH_DCN_BANDWITH  = 16;
    public static final int IF_DCN_BANDWITH  = 96;
    
    /**
     * This order decides the order of the dcntype rows that createInputData sends to the
     * subfunction.
     */
    public static final int[] ALL_DCN_TYPE = { ETH_DCN_BANDWITH, IF_DCN_BANDWITH };
     
    public static final int GET_ALL_ACCESS_TYPE = 0;
    
    public static final int ETHDCNIF  = 17;
    
    public static final int ETHNMSIF  = 18;
    
    public static final int E1DCNIF   = 33;
 
    public static final int POSDCNIF  = 49;
    
    public static final int CSTM1DCNIF= 65;
    
    public static final int IFDCNIF   = 97;
    
    public static final int ETHLOCALIF = 113;

    public static final int[] ALL_ACCESS_TYPE = { E1DCNIF,  CSTM1DCNIF, 
                                                  ETHDCNIF, IFDCNIF, 
                                                };
}
