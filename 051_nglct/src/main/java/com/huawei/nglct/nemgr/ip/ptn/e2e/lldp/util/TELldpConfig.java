/*
 * Decides which NEs can take LLDP configuration and sends command batches to an NE. Support
 * requires one of five NE type codes and a host version whose last two dot-separated numbers, read
 * as a pair, reach at least 5.20.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.util;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;

import java.util.ArrayList;

public class TELldpConfig
{
    private static final int TIME_OUT = 60;
    
    private static final int RTN900_R8C00_VERSION_START = 1300;
    
    private static final int RTN900_R8C00_VERSION_START3 = 0x05;
    
    private static final int RTN900_R8C00_VERSION_START4 = 0x14;
    
    private TELldpConfig()
    {
        // do nothing
    }
    
    private static boolean isRTN900SupportLldpVersion(String version)
    {
        
        // Expects a dot-separated version with at least four parts; fewer parts mean no support,
        // and a non-numeric second-to-last or last part throws.
        String[] vers = version.split("\\.");
        
        if (vers.length < 4)
        {
            return false;
        }
        
        int third = Integer.parseInt(vers[vers.length - 2]);
        int last = Integer.parseInt(vers[vers.length - 1]);
        if (third > RTN900_R8C00_VERSION_START3
                || (third == RTN900_R8C00_VERSION_START3 && last >= RTN900_R8C00_VERSION_START4))
        {
            return true;
        }
        
        return false;
        
    }
    
    public static boolean isSupportLldp(TENE ne)
    {
        String version = ne.getHostVersion();
        
        // The type test comes first, so versions of other NE types are never parsed and cannot
        // throw here.
        if (((114 == ne.getNEType())
                || (76 == ne.getNEType())
                || (77 == ne.getNEType())
                || (83 == ne.getNEType()) 
                || (95 == ne.getNEType()))
                && isRTN900SupportLldpVersion(version))
        {
            return true;
        }
        
        return false;
    }
    
    public static boolean isSupportLldp(int neId)
    {
        // Passes whatever getNE returns straight on, so the ID-based and object-based checks give
        // the same answer.
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        return isSupportLldp(ne);
    }
    
    public static int sendMessage(int neid, SubFunc subFunc,
            ArrayList operationList)
    {
        int retCode = 0;
        
        // All operations go to the NE in one sendCommand call with a TIME_OUT of 60.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid,
                operationList, TIME_OUT, subFunc);
        // A null result leaves retCode at 0, which callers treat as a successful send.
        if (null != result)
        {
            retCode = result.retCode;
        }
        
        return retCode;
    }
    
    public static SubFunc getSubFunc(int neID, int sfid)
    {
        return null;
    }
    
    @SuppressWarnings("unused")
    private static long convertIntVersion(String version)
    {
        byte[] a = new byte[4];
        
        String[] vers = version.split("\\.");
        
        if (vers.length < 4)
        {
            return 0L;
        }
        
        for (int i = 0, len = vers.length; i < len; i++)
        {
            a[i] = (byte)(Integer.parseInt(vers[i]) & 0xff);
        }
        
        return IOStreamConvertor.readInt(a, 0);
        
    }
    
}
