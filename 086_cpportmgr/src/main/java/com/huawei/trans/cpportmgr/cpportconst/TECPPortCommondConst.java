/*
 * Holds command codes, process and handle IDs and port modification kinds, and maps each
 * modification kind to its text name in a static map filled when the class loads.
 */
package com.huawei.trans.cpportmgr.cpportconst;

import java.util.HashMap;
import java.util.Map;

/**
 * Logication Const
 */
public final class TECPPortCommondConst
{

    public static final int TECMDCODE_NTFCLIENT_CREATECPS = 2109582;

    /** Definition of NEM process ID */
    public static final char TE_NESVC_NEMGR_PROC_ID = 0x0fc9;

    public static final char PROC_HANDLE_ID = 0x01;

    /** Command to Modify port from TECA-> V8Trans */
    public static final int TE_CMDCODE_MODIFY_PORT_PARA_FROM_V8TRANS = 2181277;

    /**
     * The three modification kinds, 1 to 3, are the keys of OperTypeMap; a value with no entry
     * maps to null.
     */
    public static final int PORT_LEVEL_SUP_MOD = 1;
    
    public static final int PORT_LEVEL_MOD = 2;
    
    public static final int PORT_TYPE_MOD = 3;
    
    public static Map<Integer, String> OperTypeMap = new HashMap<Integer, String>();

    static
    {
    	OperTypeMap.put(PORT_LEVEL_SUP_MOD, "PORT-LEVEL-SUPPORT-MODIFY");
    	OperTypeMap.put(PORT_LEVEL_MOD, "PORT-LEVEL-MODIFY");
    	OperTypeMap.put(PORT_TYPE_MOD, "PORT-TYPE-MODIFY");
    }
}
