/*
 * Shared helpers for the per-port DCN status query. They provide the access-type codes the query
 * loops over, a UTF-8 decoder for byte-array FDN strings, and an FDN field extractor that the
 * handler uses to get slot and port numbers. The extractor returns -1 whenever a value cannot be
 * read.
 */
package com.huawei.nglct.nemgr.e2e.task.nbi.dcn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;

public class TEDcnUtil {
    
    public static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
       
    public final static int ETHDCNIF  = 17;
    
    public final static int ETHNMSIF  = 18;
    
    public final static int E1DCNIF   = 33;
 
    public final static int POSDCNIF  = 49;
    
    public final static int CSTM1DCNIF= 65;
    
    public final static int IFDCNIF   = 97;
    
    public static final int ETHLOCALIF = 113;
    
    /**
     * Evaluates to 63, which is 0x7f shifted right by one.
     */
    public static final int CSTM_CHANNEL = 0x7f >> 1;
    
    /**
     * The status query sends one operation per entry, 8 in all, in this order, and uses the first
     * one whose fault code is "0", so the order decides which result wins.
     */
    public static final int[] ALL_ACCESS_TYPE = { ETHDCNIF, ETHNMSIF, 
                                  E1DCNIF, POSDCNIF, CSTM1DCNIF, IFDCNIF,
                                  ETHLOCALIF, CSTM_CHANNEL };

     
    /**
     * Returns null for null input. The catch branch falls back to the platform default charset,
     * though every JVM is required to support UTF-8.
     */
    public static String globalString(byte[] str)
    {
            if (str == null)
            {
                return null;
            }
        
            try
            { 
                return new String(str, "UTF-8");
            }
            catch (UnsupportedEncodingException ue)
            {
                    //这种情况不应该发生
                return new String(str);
            }
    }
    
    /**
     * NE, ONE, FRAME and SLOT return the parser's integer field. PORT takes the third
     * '|'-separated piece, so a port value of "1|2|7" gives 7. Fewer than three pieces, a
     * non-numeric piece, a missing value or any other type all give -1.
     */
    public static int getInfoFromFdn(String strFdn, FDNTypeEnum type)
    {
            FDNParser fParser = new FDNParser(strFdn);
            if ((FDNTypeEnum.NE == type) || (FDNTypeEnum.ONE == type)
                            || (FDNTypeEnum.FRAME == type)
                            || (FDNTypeEnum.SLOT == type))
            {
                if (-1 == fParser.getIntValue(type))
                    return -1;
                return fParser.getIntValue(type);
            }
            else if (FDNTypeEnum.PORT == type)
            {
                String strValue = fParser.getValue(type);
                if (strValue != null)
                {
                    String[] strArray = strValue.split("\\|");
                    if (strArray.length > 2)
                    {
                        try
                        {
                            return Integer.parseInt(strArray[2]);
                        }
                        catch (NumberFormatException e)
                        {
                            E2ELOGGER.error("TEDcnUtil getInfoFromFdn Failed.");
                            return -1;
                        }
                    }
                }
                return -1;
            }
            return -1;
    }
}
