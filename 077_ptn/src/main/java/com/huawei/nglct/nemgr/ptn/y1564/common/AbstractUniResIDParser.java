/*
 * Shared helpers for parsers that convert between an object's fields and an FDN string. Integer
 * parsing is lenient and falls back to a caller-supplied default. FDN and fragment parsing log
 * failures instead of throwing, so callers always get a parser object back. Subclasses supply
 * getMOType, which they pass to parseFdn as the expected MOC.
 */
package com.huawei.nglct.nemgr.ptn.y1564.common;

import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDParser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 抽象解析类，用于统一UniResID接口的解析代码
 */
public abstract class AbstractUniResIDParser implements UniResIDParser {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractUniResIDParser.class);
    
    /**
     * Default device ID that subclasses use when the NE value is missing or not numeric.
     */
    public static final int INVALIDNE = -1;
    public static final int INVALIDVR = 0;
    
    /**
     * 当前UniResID MO的类型，需在子类中给出
     * 
     * @return MO类型
     */
    public abstract String getMOType();
    
    /**
     * Returns the default for null, blank or non-numeric text: "12" gives 12, "abc" gives the
     * default with a warning, and "" gives the default with no log.
     */
    public int intValue(String str, int default_) {
        int ret = default_;
        boolean hasText = StringUtils.hasText(str);
        if (hasText) {
            try {
                ret = Integer.parseInt(str);
                
                return ret;
            } catch (NumberFormatException e) {
                LOGGER.warn("parse string to integer exception, return default value:{}", str);
            }
        }
        
        return ret;
    }
    
    /**
     * Same rules as the String overload, applied to ss.strValue(); a null ss throws
     * NullPointerException before any check.
     */
    public int intValue(StrSpliter ss, int default_) {
        String str = ss.strValue();
        int ret = default_;
        boolean hasText = StringUtils.hasText(str);
        if (hasText) {
            try {
                ret = Integer.parseInt(str);
                return ret;
            } catch (NumberFormatException e) {
                LOGGER.warn("parse string to integer exception, return default value:{}", str);
            }
        }
        return ret;
    }
    
    /**
     * 解析FDN，MOType与预期不一致时记录错误日志
     * 
     * @param fdn FDN字符串
     * @param mocType 预期的MOType字符串
     * @return 解析的UID，解析失败时仍返回该解析器
     */
    public StrUIDParser parseFdn(String fdn, String mocType) {
        StrUIDParser parser = new StrUIDParser();
        // A parse failure is only logged, and the parser is still returned to the caller.
        if (!parser.parse(fdn)) {
            LOGGER.error(String.format("StrUIDParser.parse(%s) fail.", fdn));
        }
        
        // A mismatched MOC is only logged; a null mocType throws NullPointerException here.
        if (!mocType.equals(parser.getMOC())) {
            LOGGER.error("expect MOC:" + mocType + ", but actual is:" + parser.getMOC());
        }
        
        return parser;
    }
    
    public StrSpliter parseFragment(String fragment) {
        StrSpliter ss = new StrSpliter();
        
        // A null fragment skips parsing and logging, so a freshly constructed splitter is
        // returned.
        if (fragment != null && !ss.parse(fragment)) {
            LOGGER.error(String.format("StrUIDParser.parse(%s) fail.", fragment));
        }
        
        return ss;
    }
}
