/*
 * Identifies an aggregated link by device and an "LP" fragment of port domain, port type and port
 * number. decode reads these three fields and consumes a fourth without storing it. encode writes
 * them back with fixed defaults for a null domain or type, and ends with an empty fourth field. It
 * shares the "LP" type with InterfaceUniResIDParser and keeps the same four-field shape, but the
 * port number is stored as an int.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;

/**
 * 聚合链路信息识别器
 * 
 *
 */
public class LagUniResIDParser extends AbstractUniResIDParser
{
    /**
     * The domain written by encode when portDomain is null.
     */
    private int PTNDOMAIN = 0X0010;
    
    /**
     * 逻辑接口的mo type
     */
    public static final String TYPE = "LP";
    
    private Integer portDomain;

    // 逻辑端口编号
    private int portID;
    
    private Integer portType;
    
    /**
     * Leaves portDomain and portType null, so encode writes their fixed defaults unless the
     * setters are called.
     */
    public LagUniResIDParser()
    {
        
    }
    
    /**
     *
     * @param devID 参数
     * @param portType 参数
     * @param portID 参数
     */
    public LagUniResIDParser(int devID, Integer portType, int portID)
    {
        this.devID = devID;
        this.portType = portType;
        this.portID = portID;
    }
    
    @Override
    public Object deserialize(String fdn)
    {
        StrUIDParser parser = parseFdn(fdn, TYPE);
        decode(parser);
        return this;
    }
    
    @Override
    public String getMOType()
    {
        return TYPE;
    }
    
    public long getPortID()
    {
        return this.portID;
    }
    
    @Override
    public String serialize()
    {
        return encode().getStr();
    }
    
    void decode(StrUIDParser parser)
    {
        // Only NE is read; this fragment has no VR key. A field missing from the fragment leaves
        // the matching field unchanged.
        setDevID(intValue(parser.strValue("NE"), -1));
        StrSpliter spiter = parseFragment(parser.strValue("LP"));
        if (spiter.next()) 
        {
            this.portDomain = this.intValue(spiter,-1);
        }
        if (spiter.next()) 
        {
            this.portType = this.intValue(spiter,-1);
        }
        if (spiter.next()) 
        {
            this.portID = this.intValue(spiter,-1);
        }
        // Steps past the fourth field, which encode writes as an empty string.
        spiter.next();
    }
    
    StrUIDFactory encode()
    {
        StrUIDFactory pfac = new StrUIDFactory();
        pfac.append("NE", devID);
        StrLinker linker = new StrLinker();
        if (null != portDomain) {
            linker.append(this.portDomain.intValue());
        }
        else
        {
            linker.append(PTNDOMAIN);
        }
        if (null != portType) {
            linker.append(this.portType.intValue());
        }else {
            // The fixed port type written when portType is null.
            linker.append(65539L);
        }
        // The trailing empty field keeps the fragment at four fields, the same count decode steps
        // through.
        linker.append(portID).append("");
        pfac.append("LP", linker.getStr());
        return pfac;
    }

    public Integer getPortDomain()
    {
        return portDomain;
    }

    public void setPortDomain(Integer portDomain)
    {
        this.portDomain = portDomain;
    }

    public void setPortID(int portID)
    {
        this.portID = portID;
    }

    public Integer getPortType()
    {
        return portType;
    }

    public void setPortType(Integer portType)
    {
        this.portType = portType;
    }
    
}
