/*
 * Holds the shared groundwork for turning an FDN string into field values and back. Subclasses
 * call checkFDN, then parseFdn to confirm the string's MOC, then read typed segments through the
 * intValue helpers. The helpers fall back to a caller-supplied default instead of throwing on
 * blank or non-numeric text. The protected devID and vrID fields are the common state that
 * subclasses fill in deserialize and read in serialize.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public abstract class AbstractUniResIDParser implements UniResIDParser
{
    /**
     * These are defaults for missing segments: -1 for a missing NE and 0 for a missing VR.
     * Serializers in this package skip VR when it is 0, so an FDN without VR still has none after
     * a deserialize–serialize round trip.
     */
    public static final int INVALIDNE   = -1;
    public static final int INVALIDVR    = 0;
    public static final int INVALIDQOS   = 0;

    private static final Logger logger = LoggerFactory.getLogger(AbstractUniResIDParser.class);
    
    /**
     * Subclasses may write these directly or through the setters; a subclass that declares fields
     * of the same names hides these.
     */
    protected int devID;
    protected int vrID;

    /**
     * Runs before parsing so null or "" fails at once with IllegalArgumentException rather than
     * UIDParseException.
     */
    protected void checkFDN(String fdn)
    {
        if(null == fdn || fdn.isEmpty())
        {
            throw new IllegalArgumentException("can't parse null or empty fdn.");
        }
    }

    public abstract String getMOType();
    
    /**
     * Blank or whitespace-only text returns the default without parsing. Text that parseInt
     * rejects is logged and also yields the default. For example, "12" gives 12, while "x" or "
     * 12" with default -1 gives -1.
     */
    public int intValue(String strValue, int defaultValue)
    {
        int ret = defaultValue;
        if(!StringUtils.hasText(strValue))
        {
            return ret;
        }

        try
        {
            ret = Integer.parseInt(strValue); 
            
        }catch(NumberFormatException e)
        {
            logger.warn("parse string to integer exception, return default value:{}", strValue);
        }
        
        return ret;
    }

    /**
     * Works like the int version but keeps the wider range, so "3000000000" parses here where
     * intValue would fall back.
     */
    public long longValue(String strValue, long defaultValue)
    {
        long ret = defaultValue;
        if(!StringUtils.hasText(strValue))
        {
            return ret;
        }

        try
        {
            ret = Long.parseLong(strValue); 
            
        }catch(NumberFormatException e)
        {
            logger.warn("parse string to long exception, return default value:{}", strValue);
        }
        
        return ret;
    }
    
    /**
     * Reads the splitter's current token, so the caller must have advanced it with next() first.
     */
    public int intValue(StrSpliter spliter, int defaultValue)
    {
        String str = spliter.strValue();
        int ret = defaultValue;
        if(!StringUtils.hasText(str))
        {
            return ret;
        }

        try
        {
            ret = Integer.parseInt(str);            
        }catch(NumberFormatException e)
        {
            logger.warn("parse string to integer exception, return default value:{}", str);
        }
        
        return ret;
    }
    
    /**
     * Fails in two distinct ways: the text is not parseable, or it parses but its MOC differs from
     * mocType. mocType must be non-null because equals is called on it.
     */
    public StrUIDParser parseFdn(String fdn, String mocType)
    throws UIDParseException
    {
       StrUIDParser parser = new StrUIDParser();
       if(!parser.parse(fdn))
       {
           throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fdn));
       }
       
       if(!mocType.equals(parser.getMOC()))
       {
           throw new UIDParseException("expect MOC:" + mocType 
                                       + ", but actual is:" + parser.getMOC());  
       }
       
       return parser;       
    }
    
    /**
     * A null fragment is only logged, and the returned splitter has had no parse call, unlike the
     * parsed one returned otherwise.
     */
    public StrSpliter parseFragment(String fragment)
    throws UIDParseException
    {
        StrSpliter spliter = new StrSpliter();
        if(null != fragment)
        {
            if(!spliter.parse(fragment))
            {
                throw new UIDParseException(String.format("StrUIDParser.parse(%s) fail.", fragment));
            }
        }else
        {
            logger.warn("fragment is null.");
        }
        
        return spliter;
    }
    
    public int getDevID()
    {
        return devID;
    }
    /**
     * @return the vrID
     */
    public int getVrID()
    {
        return vrID;
    }

    public void setDevID(int devID)
    {
        this.devID = devID;
    }
    /**
     * @param vrID the vrID to set
     */
    public void setVrID(int vrID)
    {
        this.vrID = vrID;
    }
}
