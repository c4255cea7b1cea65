/*
 * Turns message templates into NETCONF session-check handles. Each template whose file name is
 * netconf_action becomes an LCTSessionCheckHandle. Its content has every {appType} placeholder
 * replaced by the current application type in lowercase, as reported by TELctServiceImpl. Null
 * entries and other templates are skipped. A null list yields null, and a list with no matching
 * template yields an empty list.
 */
package com.huawei.vmf.common.netconf.util;

import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.common.netconf.lctsessioncheck.APPType;
import com.huawei.vmf.common.netconf.lctsessioncheck.ILCTService;
import com.huawei.vmf.common.netconf.lctsessioncheck.SessionCheckConstants;
import com.huawei.vmf.common.netconf.lctsessioncheck.TELctServiceImpl;
import com.huawei.vmf.netconf.session.ISessionCheckHandle;
import com.huawei.vmf.netconf.session.LCTSessionCheckHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NETCONF会话校验工具类
 * 
 */
public class SessionCheckUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SessionCheckUtil.class);
    
    /**
     * 调用者会话校验Service类接口，将PARAM_TYPE_SESSION_CHECK的值作为入参调用该方法，获取会话校验接口的listhandle对象，然后可传入session，登录等参数完成校验过程
     * 
     * @param adaptorInfos
     *            PARAM_TYPE_SESSION_CHECK的值
     * @return 返回会话校验接口的LISTHANDLE
     */
    public static List<ISessionCheckHandle> getSessionCheckHandleList(
            final List<MessageTempletInfo> adaptorInfos)
    {
        // Null input returns null, whereas input with no matches returns an empty list, so callers
        // can tell them apart.
        if (null == adaptorInfos)
        {
            return null;
        }
        
        List<ISessionCheckHandle> sessionCheckServiceList = new ArrayList<ISessionCheckHandle>();
        for (MessageTempletInfo info : adaptorInfos)
        {
            if (null == info)
            {
                continue;
            }
            
            // The file name is compared exactly, case-sensitive, against netconf_action.
            if (info.getFileName().equals(SessionCheckConstants.LCT.NETCONF_ACTION_FILENAME))
            {
                // A new service is built per matching template, but imap.cfg is only reread while
                // the shared bundle is still unloaded.
                ILCTService lctService = new TELctServiceImpl();
                APPType nmsType = lctService.getAppType();
                
                LOGGER.info("current nms type is {}", nmsType);
                
                String messageContent = info.getMessageContent();
                // LCT becomes "lct" and EMS becomes "ems". Locale.ENGLISH keeps the lowercasing
                // independent of the default locale, and replace substitutes every occurrence.
                messageContent = messageContent.replace(SessionCheckConstants.LCT.APPTYPE,
                        nmsType.toString().toLowerCase(Locale.ENGLISH));
                
                LCTSessionCheckHandle lctSessionCheck = new LCTSessionCheckHandle(messageContent);
                sessionCheckServiceList.add(lctSessionCheck);
            }
        }
        
        return sessionCheckServiceList;
    }
    
}
