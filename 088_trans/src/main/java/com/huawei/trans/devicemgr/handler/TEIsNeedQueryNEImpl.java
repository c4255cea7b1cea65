/*
 * Decides whether a device must be queried by inspecting only the first RPC text in the list. It
 * returns false only when that text holds a dcnSite element whose whitespace-stripped content is
 * exactly one neIp in dotted four-number form. Every other case, including a null or empty list,
 * returns true.
 */
package com.huawei.trans.devicemgr.handler;

import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.extendpoint.qat.IIsNeedQueryNE;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class TEIsNeedQueryNEImpl implements IIsNeedQueryNE
{
    private Logger logger = RunLogger.getLogger(TEIsNeedQueryNEImpl.class);
    
    @Override
    public boolean isNeedQueryNE(int devid, List<String> sendRpcList)
    {
        logger.info("called IsNeedQueryNE() method surpported by com.huawei.vmf.extendpoint.qat");
        if (null != sendRpcList && !sendRpcList.isEmpty())
        {
            String s1 = sendRpcList.get(0);
            if (s1.indexOf("<dcnSite>") < 0
                    || s1.indexOf("</dcnSite>") < 0)
            {
                //rpc里面没有DCN节点
                return true;
            }
            s1 = s1.substring(s1.indexOf("<dcnSite>"),
                    s1.indexOf("</dcnSite>") + "</dcnSite>".length());
            s1 = s1.replaceAll("[\r\n\t ]", "");
            Pattern p = Pattern.compile("<dcnSite>"
                    + "<neIp>(\\d){1,3}\\.(\\d){1,3}\\.(\\d){1,3}\\.(\\d){1,3}</neIp>"
                    + "</dcnSite>");
            Matcher m = p.matcher(s1);
            if (m.find())
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        return true;
    }
    
}
