/*
 * Converts MAC address text between two dash-separated layouts: the NE layout of three
 * four-character fields and the NMS layout of six two-character fields. Each public method checks
 * its input with the matching private validator first. Input that does not fit is returned
 * unchanged rather than thrown. convertToNeMacForFilter adds a filter mode: it passes wildcard
 * tokens through, turns partial NMS text into a percent-separated pattern and maps unusable text
 * to the invalid marker.
 */
package com.huawei.vmf.common.tool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * MAC地址转换工具类
 *
 */
public class MacAddressUtil {

    /**
     * 筛选为所有设备的Mac地址通配符
     */
    private static final String TYPE_NULL = "type_null";

    /**
     * 筛选为所有分配设备的Mac地址通配符
     */
    private static final String TYPE_NOTNULL = "type_notnull";

    /**
     * 筛选所欲设备和空设备地址通配符
     */
    private static final String TYPE_ALL = "type_all";
    
    /**MAC地址拆分符号*/
    public static final String MAC_SPLIT_FLAG = "-";
    
    /**无效的mac地址通配符*/
    public static final String INVALID_MAC_FILTER = "invalid";
    
    /**%符号*/
    public static final String SYMBOL_PERCENT = "%";

    /**
     * NE规则MAC地址的字段长度
     */
    public static final int NE_MAC_LENGHT = 3;

    /**
     * NE中每个字段的字符长度
     */
    public static final int NE_MAC_FIELD_LENGHT = 4;
    
    /**
     * NMS规则MAC地址的字段长度
     */
    public static final int NMS_MAC_LENGHT = 6;
    
    /**
     * NMS中每个字段的字符长度
     */
    public static final int NMS_MAC_FIELD_LENGHT = 2;
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(MacAddressUtil.class);

    /**
     * NE规则的MAC转NMS规则
     * @param neMac
     * @return
     */
    public static String convertToNmsMac(String neMac) {
        // Null or empty input is returned as is, so a null stays null.
        if (!StringUtils.hasLength(neMac)) {
            return neMac;
        }
        // Anything other than exactly three dash-separated four-character fields is returned
        // unchanged.
        if (!checkNeMac(neMac)) {
            return neMac;
        }
        StringBuilder nmsMac = new StringBuilder();
        String[] splitValues = neMac.split(MacAddressUtil.MAC_SPLIT_FLAG);
        for (int i = 0; i < splitValues.length; i++) {
            String splitValue = splitValues[i];
            // Each four-character field is cut into two pairs, e.g. "aabb-ccdd-eeff" becomes
            // "aa-bb-cc-dd-ee-ff".
            nmsMac.append(splitValue.subSequence(0, 2));
            nmsMac.append(MacAddressUtil.MAC_SPLIT_FLAG);
            nmsMac.append(splitValue.subSequence(2, 4));
            // No dash is added after the last pair, so the result has five separators.
            if (i != splitValues.length - 1) {
                nmsMac.append(MacAddressUtil.MAC_SPLIT_FLAG);
            }
        }
        return nmsMac.toString();
    }

    /**
     * 检查输入MAC地址是否符合规范
     * @param neMac
     * @return 符合规范
     */
    private static boolean checkNeMac(String neMac) {
        // Both rules must hold: exactly three fields, and four characters in each.
        if (!StringUtils.hasLength(neMac) || neMac.indexOf(MacAddressUtil.MAC_SPLIT_FLAG) < 0
            || neMac.split(MacAddressUtil.MAC_SPLIT_FLAG).length != MacAddressUtil.NE_MAC_LENGHT) {
            return false;
        }
        String[] splitValues = neMac.split(MacAddressUtil.MAC_SPLIT_FLAG);
        for (String splitValue : splitValues) {
            if (splitValue.length() != MacAddressUtil.NE_MAC_FIELD_LENGHT) {
                return false;
            }
        }
        return true;
    }

    /**
     * NMS规则的MAC转NE规则
     * @param nmsMac
     * @return
     */
    public static String convertToNeMac(String nmsMac) {
        if (!StringUtils.hasLength(nmsMac)) {
            return nmsMac;
        }
        if (!checkNmsMac(nmsMac)) {
            // Unlike convertToNmsMac, a bad input is logged before it is returned unchanged.
            LOGGER.error("checkNmsMac fail. nmsMac : {}", nmsMac);
            return nmsMac;
        }
        StringBuffer neMac = new StringBuffer();
        String[] splitValues = nmsMac.split(MacAddressUtil.MAC_SPLIT_FLAG);
        for (int i = 0; i < splitValues.length; i++) {
            // Pairs are joined, with a dash only after the second and fourth pair, e.g.
            // "aa-bb-cc-dd-ee-ff" becomes "aabb-ccdd-eeff".
            neMac.append(splitValues[i]);
            // 每两个NMS字段合并为一个NE字段
            if (i == 1 || i == 3) {
                neMac.append(MacAddressUtil.MAC_SPLIT_FLAG);
            }
        }
        return neMac.toString();
    }
    /**
     * NMS规则的MAC转NE规则,用于mac过滤，模糊匹配。所有数据当输入per或者null时会将这些字符进行替换成所有设备的mac地址
     * @param nmsMac
     * @return
     */
    public static String convertToNeMacForFilter(String nmsMac) {
        if (!StringUtils.hasLength(nmsMac)) {
            return nmsMac;
        }
        // The three wildcard tokens are passed through untouched for the caller to interpret.
        if (MacAddressUtil.TYPE_ALL.equals(nmsMac) || MacAddressUtil.TYPE_NOTNULL.equals(nmsMac) || MacAddressUtil.TYPE_NULL.equals(nmsMac) ) {
            return nmsMac;
        }
        if (!checkNmsMac(nmsMac)) {
        	// Text without a dash that is longer than one pair, e.g. "aabbc", gets the invalid
        	// marker.
        	if(!nmsMac.contains(MAC_SPLIT_FLAG) && nmsMac.length() > NMS_MAC_FIELD_LENGHT){	//NMS规则中，只要mac地址不是全串查询，则返回不存在的字符拼组mac地址
        		return INVALID_MAC_FILTER;	
        	}
        	// A partial dashed fragment whose parts are all at most two characters becomes a
        	// percent-separated pattern, e.g. "aa-bb" gives "aa%bb", while "aa-bbb" gives the
        	// invalid marker.
        	if(nmsMac.contains(MAC_SPLIT_FLAG)){//匹配是否为nms规则mac地址，如果其NMS规则每个子串的长度大于2，则返回不存在的字符拼组mac地址
        		String[] splitValues = nmsMac.split(MAC_SPLIT_FLAG);
        		for (String splitValue : splitValues) {
        			if (splitValue.length() > MacAddressUtil.NMS_MAC_FIELD_LENGHT) {
        				return INVALID_MAC_FILTER;
        			}
        		}
        		return nmsMac.replace(MAC_SPLIT_FLAG, SYMBOL_PERCENT);
        	}else{
        		// A single pair or less without dashes, e.g. "aa", is returned as is.
        		return nmsMac;
        	}
        }
        StringBuffer neMac = new StringBuffer();//检查是掺入的是否为nms规则mac地址，如果是则将其转成ne规则mac地址。
        String[] splitValues = nmsMac.split(MacAddressUtil.MAC_SPLIT_FLAG);
        // Reached only when checkNmsMac accepted the text, so exactly six pairs are joined here.
        for (int i = 0; i < splitValues.length; i++) {
            neMac.append(splitValues[i]);
            if (i == 1 || i == 3) {
                neMac.append(MacAddressUtil.MAC_SPLIT_FLAG);
            }
        }
        return neMac.toString();
    }


    /**
     * 检查输入MAC地址是否符合规范
     * @param nmsMac
     * @return 符合规范
     */
    private static boolean checkNmsMac(String nmsMac) {
        // Requires a dash, exactly six fields and two characters in each, e.g.
        // "aa-bb-cc-dd-ee-ff".
        if (!StringUtils.hasLength(nmsMac) || nmsMac.indexOf(MacAddressUtil.MAC_SPLIT_FLAG) < 0
            || nmsMac.split(MacAddressUtil.MAC_SPLIT_FLAG).length != MacAddressUtil.NMS_MAC_LENGHT) {
            return false;
        }
        String[] splitValues = nmsMac.split(MacAddressUtil.MAC_SPLIT_FLAG);
        for (String splitValue : splitValues) {
            if (splitValue.length() != MacAddressUtil.NMS_MAC_FIELD_LENGHT) {
                return false;
            }
        }
        return true;
    }
}
