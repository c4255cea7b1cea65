/*
 * Checks whether a list is empty and, if it is, logs an error to the E2E logger naming the
 * function and parameter, plus optional tip lines. Each public isListEmpty overload builds a tip
 * list, delegates to checkListEmpty and compares the code it returns with LIST_SIZE_ZERO.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.mpls.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEE2EMplsCheckEmpty
{
    /**
     * Codes returned by checkListEmpty: zero for an empty list, one otherwise.
     */
    public static final int LIST_SIZE_ZERO = 0;
    
    public static final int LIST_SIZE_NOT_ZERO = 1;
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private TEE2EMplsCheckEmpty()
    {
    }
    
    /**
     * Returns true only for an empty list; the list must be non-null, since checkListEmpty calls
     * isEmpty on it directly.
     */
    public static boolean isListEmpty(final List<Object> list, final String funcName, final String paramName)
    {
        List<String> lstOtherTip = new ArrayList<String>();
        return (LIST_SIZE_ZERO == checkListEmpty(list, funcName, paramName, null, lstOtherTip));
    }
    
    public static boolean isListEmpty(final List<Object> list, final String funcName, final String paramName, final String tip)
    {
        List<String> lstOtherTip = new ArrayList<String>();
        return (LIST_SIZE_ZERO == checkListEmpty(list, funcName, paramName, tip, lstOtherTip));
    }
    
    public static boolean isListEmpty(final List<Object> list, final String funcName, final String paramName, final String tip,
        final String otherTip)
    {
        List<String> lstOtherTip = new ArrayList<String>();
        // otherTip is added even when null, and StringBuffer then appends it as the text null on
        // its own line.
        lstOtherTip.add(otherTip);
        
        return (LIST_SIZE_ZERO == checkListEmpty(list, funcName, paramName, tip, lstOtherTip));
    }
    
    private static int checkListEmpty(final List<?> list, final String funcName, final String paramName, final String tip,
        final List<String> lstOtherTip)
    {
        if (list.isEmpty())
        {
            StringBuffer sbMsg = new StringBuffer();
            sbMsg.append(funcName);
            sbMsg.append(": ");
            sbMsg.append(paramName);
            sbMsg.append(" is empty! ");
            
            // Example: funcName f, paramName p and tip t give "f: p is empty! ", a newline and t;
            // each further tip follows on a new line.
            if ((null != tip) && (!tip.isEmpty()))
            {
                sbMsg.append('\n');
                sbMsg.append(tip);
            }
            
            if ((null != lstOtherTip) && (!lstOtherTip.isEmpty()))
            {
                for (String strItem : lstOtherTip)
                {
                    sbMsg.append('\n');
                    sbMsg.append(strItem);
                }
            }
            
            e2eLogger.error(sbMsg.toString());
            return LIST_SIZE_ZERO;
        }
        else
        {
            return LIST_SIZE_NOT_ZERO;
        }
    }
}
