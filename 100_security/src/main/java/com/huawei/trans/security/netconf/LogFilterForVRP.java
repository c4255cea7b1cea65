/*
 * Log filter for NETCONF request text that hides the values enclosed in keyCode tags before the
 * text is logged.
 */
package com.huawei.trans.security.netconf;

import com.huawei.vmf.extendpoint.netconf.filter.ILogFilterForVRP;

import org.apache.commons.lang3.StringUtils;

public class LogFilterForVRP implements ILogFilterForVRP
{
    
    private static final String KEYWORD_START = "<keyCode>";
    
    private static final String KEYWORD_END = "</keyCode>";
    
    /**
     * Masks the text between each </keyCode> and the <keyCode> before it before logging; empty or
     * null input is returned unchanged.
     */
    @Override
    public String filterLogKeyCode(String logRequest)
    {
        // RequestBegin <operation>create</operation><data><keyCode>111212</keyCode></data> End
        if (StringUtils.isEmpty(logRequest)) {
            return logRequest;
        }
        
        String result = logRequest;
        for (int end = logRequest.indexOf(KEYWORD_END); end >= 0; end = logRequest.indexOf(KEYWORD_END, end + 1)) {
            // Takes the text between this closing tag and the nearest opening tag before it, e.g.
            // 111212 in <keyCode>111212</keyCode>.
            String logTmp = logRequest.substring(logRequest.lastIndexOf(KEYWORD_START, end) + KEYWORD_START.length(),
                                                 end);
            // Empty tag pairs are skipped, because replacing an empty string would insert
            // asterisks between every character.
            if (StringUtils.isEmpty(logTmp)) {
                continue;
            }
            // Replaces every occurrence of that value anywhere in result, not only inside the
            // tags, so the example becomes <keyCode>********</keyCode>.
            result = result.replace(logTmp, "********");
        }
        return result;
    }
    
}
