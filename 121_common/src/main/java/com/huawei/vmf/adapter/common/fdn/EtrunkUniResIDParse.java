/*
 * Maps an Eth-Trunk FDN, made of an NE segment and an "ET" segment whose first token is the trunk
 * id, to devID and etrunkId and back. No VR segment is read or written, so vrID is never touched
 * here.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

public class EtrunkUniResIDParse extends AbstractUniResIDParser
{
    public static final String TYPE = "ET";
    
    /**
     * Zero-based token position of the trunk id inside the ET fragment.
     */
    private static final int ETRUNK_ID_INDEX    = 0;
    
    private int etrunkId;
    
    /**
     * Public Constructor
     * @param devID
     * @param etrunkId
     */
    public EtrunkUniResIDParse(int devID, int etrunkId)
    {
        this.devID = devID;
        this.etrunkId = etrunkId;
    }
    
    @Override
    public String serialize() throws UIDParseException
    {
        StrUIDFactory oFactory = new StrUIDFactory();
        //STEP1：添加NE
        oFactory.append("NE",devID);
        
        // The fragment holds a single token, which is what setValue reads back at index 0.
        StrLinker linker = new StrLinker();
        linker.append(etrunkId);
        
        oFactory.append(TYPE, linker.getStr());
        return oFactory.getStr();
    }

    @Override
    public Object deserialize(String fdn) throws UIDParseException
    {
        // There is no checkFDN call here, so null or empty input reaches StrUIDParser directly. A
        // wrong MOC still throws UIDParseException.
        StrUIDParser parser = this.parseFdn(fdn, TYPE);
        //STEP1: 获取NE
        this.setDevID(intValue(parser.strValue("NE"), INVALIDNE));

        //step2: 获取ET
        StrSpliter spliter = this.parseFragment(parser.strValue(TYPE));
        setValue(spliter);
        return null;
    }

    /**
     * Only the first token is converted; any later tokens are consumed and ignored. An empty
     * splitter leaves etrunkId unchanged.
     */
    public void setValue(StrSpliter spliter)
    {
        int i = 0;
        while (spliter.next())
        {
            if (ETRUNK_ID_INDEX  == i)
            {
                etrunkId = AsnUtil.intValue(spliter.strValue());
            }
            i++;
        }
        
    }

    @Override
    public String getMOType()
    {
        return TYPE;
    }

    public EtrunkUniResIDParse(){}

    /**
     * @return the etrunkId
     */
    public int getEtrunkId()
    {
        return etrunkId;
    }

    /**
     * @param etrunkId the etrunkId to set
     */
    public void setEtrunkId(int etrunkId)
    {
        this.etrunkId = etrunkId;
    }
}
