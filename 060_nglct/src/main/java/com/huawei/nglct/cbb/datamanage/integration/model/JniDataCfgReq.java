package com.huawei.nglct.cbb.datamanage.integration.model;

/**
 * A data configuration request from the native NE manager: the operation type, the configuration
 * item, the NE it is done on (tmp), the NE whose data is used (old; for a copy: src and snk).
 */
public class JniDataCfgReq
{
    private int operType;
    
    private int itemID;
    
    private int extendMDS;
    
    /**
     * Any NE field may be null. TEDataCfgNEInfo.valueOf turns a null into a null.
     */
    private JniDataCfgNEInfo tmpNEINfo;
    
    private JniDataCfgNEInfo oldNEInfo;
    
    /**
     * src and snk are read by the copy para; tmp and old are read by the other paras.
     */
    private JniDataCfgNEInfo srcNEInfo;
    
    private JniDataCfgNEInfo snkNEInfo;
    
    public int getOperType()
    {
        return operType;
    }
    
    public int getItemID()
    {
        return itemID;
    }
    
    public int getExtendMDS()
    {
        return extendMDS;
    }
    
    public JniDataCfgNEInfo getTmpNEINfo()
    {
        return tmpNEINfo;
    }
    
    public JniDataCfgNEInfo getOldNEInfo()
    {
        return oldNEInfo;
    }
    
    public JniDataCfgNEInfo getSrcNEInfo()
    {
        return srcNEInfo;
    }
    
    public JniDataCfgNEInfo getSnkNEInfo()
    {
        return snkNEInfo;
    }
}
