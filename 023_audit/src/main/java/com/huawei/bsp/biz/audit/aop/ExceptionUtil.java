/*
 * Fills an audit record's two detail texts when the audited method throws, and marks the record
 * FAILURE. For a ServiceException, a localized message is looked up under the exception id plus
 * "_desc.audit", using the exception's description arguments. That message is joined after any
 * detail the business code already set. For any other throwable, the detail texts stay as they
 * were set. The first text uses LocaleUtil's default language, the second uses its second
 * language, and both get the trace id.
 */
package com.huawei.bsp.biz.audit.aop;

import com.huawei.bsp.biz.audit.ann.AuditResult;
import com.huawei.bsp.biz.audit.ann.AuditType;
import com.huawei.bsp.biz.audit.model.AuditLog;
import com.huawei.bsp.biz.audit.util.LocaleUtil;
import com.huawei.bsp.biz.audit.util.TraceIdUtil;
import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.sys.util.i18n.MessageUtil;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 异常工具类
 *
 */
class ExceptionUtil
{
    /**
     * 当发生异常时，构造描述信息，添加如DetailSecond等其它信息
     */
    static void setDetailWhenException(AuditLog log, String detail, String detailSecond, Throwable ex, AuditType auditType)  {
        // The locals start as the caller's text, so a failure that is not a ServiceException keeps
        // the business detail unchanged.
        String logDetail = detail;
        String logDetailSecond = detailSecond;
        // 只有ServiceException才追加异常描述
        if(ex instanceof ServiceException)
        {
            ServiceException se = (ServiceException) ex;
            String detailSuffix = getDetailSuffix(detail, auditType, se, true);
            logDetail = getJoinDetail(detail, detailSuffix);

            String detailSecondSuffix = getDetailSuffix(detailSecond, auditType, se, false);
            logDetailSecond = getJoinDetail(detailSecond, detailSecondSuffix);
        }
        log.setDetail(TraceIdUtil.addTraceIdtoDetail(logDetail));
        log.setDetailSecond(TraceIdUtil.addTraceIdtoDetail(logDetailSecond));
        // Set last; the record was created as SUCCESSFUL by the aspects.
        log.setResult(AuditResult.FAILURE);


    }

    private static String getJoinDetail(String detail, String detailSuffix) {
        // An empty detail returns the suffix alone. Otherwise, for example, detail "Deleted user
        // a" and suffix "S" give "Deleted user a", then System.lineSeparator(), then "S".
        if (StringUtils.isEmpty(detail)) {
            return detailSuffix;
        } else {
            return detail + System.lineSeparator() + detailSuffix;
        }
    }

    private static String getDetailSuffix(String detail, AuditType auditType, ServiceException se, boolean currentLang) {
        Locale lang;
        if (currentLang) {
            lang = LocaleUtil.getDefaultLang();
        } else {
            lang = LocaleUtil.getSecondLang();
        }
        // Stays empty when the second-language detail is empty and the audit type is not SECURITY;
        // getJoinDetail then returns that empty suffix.
        String detailSuffix = "";
        if (StringUtils.isEmpty(detail)) {
            // With no business detail, the bare exception message is used, without the "Fail"
            // prefix. This happens for the first language every time, and for the second language
            // only on SECURITY audits.
            if (currentLang || (auditType == AuditType.SECURITY)) {
                detailSuffix = getDetailMsg(se, getArgs(se), lang);
            }
        } else {
            // With a business detail present, the suffix is the localized "Fail" text, then a
            // colon, then the exception message.
            detailSuffix = getDetailSuffix(se, getArgs(se), lang);
        }
        return detailSuffix;
    }

    private static String[] getArgs(ServiceException se) {
        ExceptionArgs ea = se.getExceptionArgs();
        // Stays null when the exception carries no ExceptionArgs, and is passed on to MessageUtil
        // as is.
        String[] args = null;
        if (ea != null) {
            args = ea.getDescArgs();
        }
        return args;
    }

    private static String getDetailSuffix(ServiceException se, String[] args, Locale lang) {
        return MessageUtil.getMessage("Fail",lang) + getColon(lang) + getDetailMsg(se, args, lang);
    }

    private static String getColon(Locale lang) {
        // A full-width colon is used only for Locale.CHINA; every other locale gets the ASCII
        // colon.
        return Locale.CHINA == lang ? "：" : ":";
    }

    private static String getDetailMsg(ServiceException se, String[] args, Locale lang) {
        // The message key is the exception id followed by "_desc.audit"; for example, id "x.y"
        // gives "x.y_desc.audit".
        return MessageUtil.getMessage(se.getId() + "_desc.audit", args, lang);
    }

}
