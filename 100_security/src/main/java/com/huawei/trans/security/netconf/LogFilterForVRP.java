package com.huawei.trans.security.netconf;

import com.huawei.vmf.extendpoint.netconf.filter.ILogFilterForVRP;

import org.apache.commons.lang3.StringUtils;

public class LogFilterForVRP implements ILogFilterForVRP
{
    
    private static final String KEYWORD_START = "<keyCode>";
    
    private static final String KEYWORD_END = "</keyCode>";
    
    /**
     * Masks the text between the last <keyCode> and the first </keyCode> before logging; empty or
     * null input is returned unchanged.
     */
    @Override
    public String filterLogKeyCode(String logRequest)
    {
        // RequestBegin <operation>create</operation><data><keyCode>111212</keyCode></data> End
        if (StringUtils.isEmpty(logRequest)) {
            return logRequest;
        }
        
        if (logRequest.contains(KEYWORD_END)) {
            String logTmp = logRequest.substring(logRequest.lastIndexOf(KEYWORD_START) + KEYWORD_START.length(),
                                                 logRequest.indexOf(KEYWORD_END));
            if (StringUtils.isEmpty(logTmp)) {
                return logRequest;
            }
            // replace() masks every occurrence of the same text anywhere in the request, not only
            // inside the tag.
            return logRequest.replace(logTmp, "********");
        }
        return logRequest;
    }
    
}
