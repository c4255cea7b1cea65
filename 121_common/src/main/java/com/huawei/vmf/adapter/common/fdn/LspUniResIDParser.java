/*
 * Implements UniResIDParser directly and walks the FDN key by key itself, without the
 * AbstractUniResIDParser helpers. It reads NE, VR and an LSP fragment of inLsrID, sessionID and
 * lspID. serialize writes those same three values; outLsrID is held only through the constructor
 * and setter and is never part of the FDN. deserialize fills the fields in place and returns null
 * on every path.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;

/**
 * LSP的UNI类ID解析器
 *
 */
public class LspUniResIDParser implements UniResIDParser
{
    /**
     * 设备ID
     */
    private int devID;
    
    /**
     * 入局标记
     */
    private String inLsrID;
    
    /**
     * 会话id
     */
    private Integer sessionID;
    
    /**
     * LSP编号
     */
    private Integer lspID;
    
    /**
     * 出局标记
     */
    private String outLsrID;
    
    /**
     * vrid
     */
    private int vrID;
    
    /**
     * Takes the LSP fields, the device and the VR in that order; sessionID and lspID must be
     * non-null before serialize is called.
     */
    public LspUniResIDParser(String inLsrID,String outLsrID,Integer lspID,Integer sessionID,int devID,int vrID)
    {
        this.inLsrID =inLsrID;
        this.outLsrID = outLsrID;
        this.lspID = lspID;
        this.sessionID = sessionID;
        this.devID = devID;
        this.vrID = vrID;
    }
    
    @Override
    public Object deserialize(String fdn)
    {
        StrUIDParser parser = new StrUIDParser();
        // An FDN that cannot be parsed returns at once, leaving every field unchanged.
        if (!parser.parse(fdn))
        {
            return null;
        }
        
        String type = null;
        StrSpliter spliter = null;
        
        // Visits the key/value pairs in order. Keys other than NE, VR and LSP are ignored, and a
        // repeated key overwrites the earlier value.
        while (parser.next())
        {
            type = parser.type();
            
            if ("NE".equals(type))
            {
                // The parser's integer value is narrowed to int.
                setDevID((int)parser.intValue());
                continue;
            }
            
            if ("VR".equals(type))
            {
                setVrID((int)parser.intValue());
                continue;
            }
            
            if ("LSP".equals(type))
            {
                spliter = new StrSpliter();
                String logicIf = parser.strValue();
                if (!spliter.parse(logicIf))
                {
                    // A fragment that cannot be split returns here; NE and VR values read earlier
                    // have already been stored.
                    return null;
                }
                
                deserializeLspFiled(spliter);
            }
        }
        // Returns null even on success, so the result is read from this object's fields.
        return null;
    }


    @Override
    public String serialize()
    {
        StrUIDFactory fdnFactory = new StrUIDFactory();
        fdnFactory.append("NE", devID);
        // VR is written only when it is non-zero.
        if (0 != vrID)
        {
            fdnFactory.append("VR", vrID);
        }
        StrLinker linker = new StrLinker();
        // sessionID and lspID are unboxed, so a null in either, as the no-argument constructor
        // leaves them, throws NullPointerException.
        linker.append(this.inLsrID).append(this.sessionID.intValue()).append(this.lspID.intValue());
        fdnFactory.append("LSP", linker.getStr());
        return fdnFactory.getStr();
    }
    
    /**
     * @return devID
     */
    protected int getDevID()
    {
        return devID;
    }
    
    /**
     * @return inLsrID
     */
    protected String getInLsrID()
    {
        return inLsrID;
    }
    
    /**
     * @return lspID
     */
    protected Integer getLspID()
    {
        return lspID;
    }
    
    /**
     * @return outLsrID
     */
    protected String getOutLsrID()
    {
        return outLsrID;
    }
    
    /**
     * @return sessionID
     */
    protected Integer getSessionID()
    {
        return sessionID;
    }
    
    /**
     * @return vrID
     */
    protected int getVrID()
    {
        return vrID;
    }
    
    /**
     * @param devID 要设置的 devID
     */
    protected void setDevID(int devID)
    {
        this.devID = devID;
    }
    
    /**
     * @param inLsrID 要设置的 inLsrID
     */
    protected void setInLsrID(String inLsrID)
    {
        this.inLsrID = inLsrID;
    }
    
    /**
     * @param lspID 要设置的 lspID
     */
    protected void setLspID(Integer lspID)
    {
        this.lspID = lspID;
    }
    
    /**
     * @param outLsrID 要设置的 outLsrID
     */
    protected void setOutLsrID(String outLsrID)
    {
        this.outLsrID = outLsrID;
    }
    
    /**
     * @param sessionID 要设置的 sessionID
     */
    protected void setSessionID(Integer sessionID)
    {
        this.sessionID = sessionID;
    }
    
    /**
     * @param vrID 要设置的 vrID
     */
    protected void setVrID(int vrID)
    {
        this.vrID = vrID;
    }
    
    /**
     * 解析Lsp字段
     * 
     * @param spliter the spliter
     */
    private void deserializeLspFiled(StrSpliter spliter)
    {
        // Fields 0, 1 and 2 fill inLsrID, sessionID and lspID, and any later field is ignored. The
        // long values are narrowed to int, so numbers beyond the int range wrap around.
        int i = 0;
        while (spliter.next())
        {
            switch (i)
            {
                case 0:
                    this.inLsrID = spliter.strValue();
                    break;
                
                case 1:
                    this.sessionID = (int)spliter.longValue();
                    break;
                
                case 2:
                    this.lspID = (int)spliter.longValue();
                    break;
                
                default:
                    break;
            }
            i++;
        }
    }

    public LspUniResIDParser()
    {
    }
}
