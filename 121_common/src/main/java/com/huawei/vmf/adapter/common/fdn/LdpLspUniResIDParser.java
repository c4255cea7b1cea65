/*
 * Maps an LDP LSP to a "TUNNEL" FDN in which only the fourth fragment field, the LSP address,
 * varies. serialize writes 1, two empty fields, the address and three empty fields. deserialize
 * walks the fragment and keeps only the field at index 3. Both NE and VR are read and written
 * around the fragment.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;

/**
 * LDP LSP的UNI类ID解析与生成器
 *
 */
public class LdpLspUniResIDParser extends AbstractUniResIDParser
{
    public static final String MOC_TYPE = "TUNNEL";
    
    /**
     * A zero-based index, so it picks the fourth fragment field.
     */
    private static final int LSP_ADDR_INDEX = 3;

    private String lspAddr;
    
    public LdpLspUniResIDParser()
    {
    }
    
    public LdpLspUniResIDParser(int devID, int vrID, String lspAddr)
    {
        this.devID = devID;
        this.vrID = vrID;
        this.lspAddr = lspAddr;
    }
    
    @Override
    public Object deserialize(String fdn)
    {
        checkFDN(fdn);
        StrUIDParser parser = parseFdn(fdn, MOC_TYPE);
        setDevID(intValue(parser.strValue("NE"), -1));
        setVrID(intValue(parser.strValue("VR"), 0));
        StrSpliter spiter = parseFragment(parser.strValue("TUNNEL"));
        setTnlParas(spiter);
        // Returns null; the parsed values are read through the getters.
        return null;
    }
    
    @Override
    public String getMOType()
    {
        return MOC_TYPE;
    }
    
    @Override
    public String serialize()
    {
        StrUIDFactory pfac = new StrUIDFactory();
        pfac.append("NE", devID);
        // VR is left out when it is 0 or -1.
        if (0 != vrID && -1 != vrID)
            pfac.append("VR", vrID);
        StrLinker linker = new StrLinker();
        // 第4段为LSP地址，其余字段固定
        linker.append(1L);
        
        linker.append("").append("");
        linker.append(lspAddr);
        
        // Three empty fields pad the fragment to seven fields in all after the address.
        linker.append("").append("").append("");
        pfac.append("TUNNEL", linker.getStr());
        
        return pfac.getStr();
    }

    private void setTnlParas(StrSpliter spiter)
    {
        // Counts the fragment fields consumed. For the layout serialize writes, i is 3 when the
        // address field is reached, and the other six fields are ignored.
        int i = 0;
        while(spiter.next()) {
            switch(i) {

            case LSP_ADDR_INDEX:
                lspAddr = spiter.strValue();
                break;
              
            default:
                break;
            }
            i++;  
        }
        
    }

    /**
     * @return lspAddr
     */
    public String getLspAddr()
    {
        return lspAddr;
    }

    /**
     * @param lspAddr 要设置的 lspAddr
     */
    public void setLspAddr(String lspAddr)
    {
        this.lspAddr = lspAddr;
    }
  
}
