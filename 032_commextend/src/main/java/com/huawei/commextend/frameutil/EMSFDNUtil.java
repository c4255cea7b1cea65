/*
 * Gets an EMS flag from a REST service and uses it to add or strip an EM=<flag>, prefix on FDN
 * strings. getEMSFlag caches the first non-empty flag in myEmsFlag. The FDN methods call it only
 * when no flag argument is passed.
 */
package com.huawei.commextend.frameutil;

import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.wrap.WrapUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EMSFDNUtil
{
    private static final int INDEX = 2;
    
    private static String myEmsFlag = "";
    
    private static final String GET_EMS_FLAG_URL = WrapUtil.getIRBaseURL() + "/rest/svc/is/v2/cdc/unitedmgr/emsflag/nm";
    
    private static final int OK_STATUS = 200;
    
    private static Logger log = LoggerFactory.getLogger(EMSFDNUtil.class);
    /**
     * 
     * 获取EMS标识
     *
     */
    public static String getEMSFlag()
    {
        if(null != myEmsFlag && !myEmsFlag.isEmpty())
        {
            return myEmsFlag;
        }
        
        
        IRWebResponse irResponse ;
        try
        {
            
            Map<String, String> headers = new HashMap<>(1);
            headers.put("Content-Type", "application/json");
        
            irResponse = IRWebClient.get(GET_EMS_FLAG_URL,headers);

            int resCode = irResponse.getStatusLine().getStatusCode();
            String result = irResponse.getContent();
            if (OK_STATUS == resCode)
            {
                // The flag is cut from the body text, not parsed as JSON. It runs from two
                // characters past the first ':' to one before the first ',', or to two before the
                // end if there is no comma. Both {"flag":"E7","x":1} and {"flag":"E7"} give E7.
                if(result.contains(","))
                {
                    myEmsFlag = result.substring(result.indexOf(':') + INDEX, result.indexOf(',') - 1);
                }
                else
                {
                    myEmsFlag = result.substring(result.indexOf(':') + INDEX, result.length() - 2);
                }
            }
            else
            {
                log.error("getEMSFlag failed :url = {}, resCode = {}", GET_EMS_FLAG_URL, resCode);
            }

               

        }
        catch (Exception e)
        {
            log.error("getEMSFlag failed :url = {}", GET_EMS_FLAG_URL, e);
        }
        
        
        // After a failure the cache stays empty, so the next call asks the service again.
        return myEmsFlag;
    }
    
    /**
     * 
     * 给FDN添加emsid
     *
     */
    public static String appendEMSFlag(String inputFDN,String ... emsFlag)
    {
        // A passed flag replaces getEMSFlag(), and only the first one is used. Flag E7 with NE=5
        // gives EM=E7,NE=5.
        String currentEmsFlag = "";
        if(emsFlag.length > 0)
        {
            currentEmsFlag = emsFlag[0];
        }
        else
        {
            currentEmsFlag = getEMSFlag();
        }
        
        return "EM=" + currentEmsFlag + "," + inputFDN;
    }
    
    /**
     * 
     * 去掉FDN中的emsid
     *
     */
    
    public static String removeEMSFlag(String inputFDN,String ... emsFlag)
    {
        
        String currentEmsFlag = "";
        if(emsFlag.length > 0)
        {
            currentEmsFlag = emsFlag[0];
        }
        else
        {
            currentEmsFlag = getEMSFlag();
        }
        
        
        // The test finds EM=<flag> anywhere in the string, but the cut drops everything through
        // the first comma: EM=E7,NE=5 gives NE=5. Input without that text comes back unchanged.
        int headIndex = inputFDN.indexOf("EM=" + currentEmsFlag);
        if(headIndex < 0)
        {
            return inputFDN;
        }
        int splitIndex = inputFDN.indexOf(",");
        return inputFDN.substring(splitIndex+1);
    }
    
    
}
