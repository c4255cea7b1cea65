/*
 * Lazily built singleton that maps RPC method names to AsnRPCDataBean descriptions. The first
 * getInstance call creates the map and then has the XML interpreter parse rpcstub.xml. Beans enter
 * the map through addAsnRPCMap and are read back by getAsnRPCData.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;

public class TEAsnRPCDataMgr
{
    /**
     * Static, and created only in getInstance, so an instance made any other way sees null here.
     */
    private static HashMap<String, AsnRPCDataBean> asn_rpc_Map = null;

    private static TEAsnRPCDataMgr instance = null;
    
    private static final String ASN_RPC_FILE = TEResourceManager.getPath()
        + "conf/rpcstub/rpcstub.xml";

    public void addAsnRPCMap(String methodName, AsnRPCDataBean asnPPCDataBean)
    {
        // The first registration wins; a later bean for the same method name is ignored.
        if(!asn_rpc_Map.containsKey(methodName))
        {
            asn_rpc_Map.put(methodName, asnPPCDataBean);
        }
    }

    public static synchronized TEAsnRPCDataMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEAsnRPCDataMgr();
            // The map exists before parsing starts, so addAsnRPCMap can be called while the file
            // is read.
            asn_rpc_Map = new HashMap<String, AsnRPCDataBean>();
            loadPRCData();
        }
        return instance;
    }

    // parses rpcstub.xml through the XML interpreter
    private static void loadPRCData()
    {
        File file = null;
        try
        {
            // A missing file is skipped and any parse error is only logged, so getInstance still
            // returns, with whatever entries were added.
            file = new File(TEResourceManager.getFileRealPath(null, ASN_RPC_FILE));
            if (file != null && file.exists())
            {
                SDXMLInterpreterMgr.getInstance().parseXMLFile(file.getCanonicalPath());
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("rpcstub.xml.readFile() fail!", e);
        }
    }
    
    public AsnRPCDataBean getAsnRPCData(String methodName)
    {
        // Returns null for a name that was never added.
        return asn_rpc_Map.get(methodName);
    }
}
