/*
 * Static helpers that turn a trap description entry into alarm fields: parameter detail text, FDN
 * and location from '$'-delimited templates, and the FB type. convertPara resolves template
 * placeholders, either through a registered converter or by reading a numbered alarm parameter.
 * Enum descriptions are applied to numbered parameters only when building a location. FDNs pass
 * through convertFDNtoTrans before being stored. The FB type comes from the descriptor when fixed,
 * otherwise from matching the alarm's FB relation list against the managed object's FB list.
 * Failures surface as NemgrException, which generateFDNAndLocation turns into a false result.
 */
package com.huawei.core.alarm.overqx.parser.hwitut;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.common.AlarmEnumParser;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.IFBGetter;
import com.huawei.core.alarm.overqx.parser.hwitut.fbgetter.impl.FBGetterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.IParamDetailConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.ParamConverterMgr;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItem;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.impl.ParamDetailConverterMgr;
import com.huawei.core.alarm.overqx.service.impl.TEServiceCenter;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.alarm.AlarmDescription;
import com.huawei.nglct.nelist.model.alarm.AlarmDirectionDescription;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.List;
import java.util.Map;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 一表转换工具
 *
 */
public class ItutParserUtil
{
    /**
     * Zero marks "no FB type"; convertPara also uses it as the starting parameter number.
     */
    static final int FB_INVALID = 0;
    
    /**
     * Placeholder delimiter: the text between a pair of '$' is a field spec passed to convertPara.
     */
    private static char FORMAT_CHARACTER = '$';
    
    private static final String NETCONF_PREFIX = "@NETCONF@";
    
    /**
     * Copies literal text and replaces each $spec$ pair with convertPara's result; for example
     * "Slot=$2$,Port=$3$" becomes "Slot=" + parameter 2 + ",Port=" + parameter 3. Returns null
     * when a '$' has no partner, as in "a$1$b$c", where the third '$' never closes. NemgrException
     * from convertPara propagates to the caller.
     */
    public static String formatString(String strFormat, List<TrapDescItemParam> paramDef, AEData alarm, boolean isGetLocate)
        throws NemgrException
    {
        StringBuilder builder = new StringBuilder();
        
        int iIndex1 = strFormat.indexOf(FORMAT_CHARACTER);
        int lastend = 0;
        int iIndex2 = -1;
        
        while (-1 != iIndex1)
        {
            iIndex2 = strFormat.indexOf(FORMAT_CHARACTER, iIndex1 + 1);
            // Text before the opening '$' is appended even if no closing '$' exists, but the
            // partial result is then dropped by returning null.
            builder.append(strFormat.substring(lastend, iIndex1));
            if (-1 == iIndex2)
            {
                logger.error("Invalid format string, not found match end '$' character.");
                return null;
            }
            
            String fieldFormat = strFormat.substring(iIndex1 + 1, iIndex2);
            String fieldValue = convertPara(fieldFormat, paramDef, alarm,isGetLocate);
            builder.append(fieldValue);
            
            // Searching resumes after the closing '$', so that delimiter is never read again as
            // the start of the next placeholder.
            lastend = iIndex2 + 1;
            iIndex1 = strFormat.indexOf(FORMAT_CHARACTER, lastend);
        }
        // Appends any literal tail after the last placeholder; a template with no '$' is returned
        // whole.
        if (strFormat.length() > lastend)
        {
            builder.append(strFormat.substring(lastend));
        }
        
        return builder.toString();
    }
    
    private static final Logger logger = LoggerFactory.getLogger(ItutParserUtil.class);

    // 根据告警定义的FB列表、从网元上获取moid计算fbtype
    private static int calculateFBType(AlarmData alarm)
        throws NemgrException
    {
        //获取FB列表， 如果为部件事件
        TIntArrayList fbList =AlarmDescription.getInstance().getFbRelationlist(alarm.getAEID());
        // With no relation list for the alarm ID, FB_INVALID (0) is returned without looking at
        // the element.
        if (fbList != null)
        {
            return getFirstFbInMO(fbList, alarm);
        }
        return FB_INVALID;
    }

    /**
     * Integer.equals with the autoboxed fbType compares values, not boxed identity; an empty MO
     * list always gives false.
     */
    private static boolean existInList(int fbType, List<Integer> moFbList)
    {
        for (Integer mofb : moFbList)
        {
            if (mofb.equals(fbType))
                return true;
        }
        return false;
    }

	/**
	 * Fills parameter detail, FDN and location on the alarm, building FDN and location only when
	 * their templates are non-null. Returns false after logging when a NemgrException is raised,
	 * for example by a failing converter; fields set before the failure remain on the alarm.
	 */
	public static boolean generateFDNAndLocation(AlarmData alarm, TrapDescItem alarmdesc) throws NemgrException {
		try {
			alarm.setAEParam(generateParamDetail(alarm, alarmdesc));
			boolean isGetLocate;
			if (alarmdesc.getFdnTemplate() != null) {
				isGetLocate = false;
				// A null result, meaning an unpaired '$', leaves the FDN unset rather than passing
				// null into convertFDNtoTrans.
				if (null != ItutParserUtil.formatString(alarmdesc.getFdnTemplate(), alarmdesc.getParam(), alarm,
						isGetLocate)) {
					alarm.setAEFDN(convertFDNtoTrans(
							ItutParserUtil.formatString(alarmdesc.getFdnTemplate(), alarmdesc.getParam(), alarm,
									isGetLocate),
							alarm.getNeID()));
				}
			}
			if (alarmdesc.getLocateTemplate() != null) {
				// With isGetLocate true, numbered placeholders are replaced by their enum
				// description when one is defined.
				isGetLocate = true;
				alarm.setAELocation(ItutParserUtil.formatString(alarmdesc.getLocateTemplate(), alarmdesc.getParam(),
						alarm, isGetLocate));
			}
		} catch (NemgrException e) {
			logger.info("geneate location info with exception, will discard.", e);
			return false;
		}
		return true;
	}
	
	/**
	 * Walks the location template's placeholders and returns true at the first field whose
	 * converter reports isShelfConvert. The template must be non-null. Example: "$A$ x$B" checks
	 * A, and if A is not a shelf converter, the next '$' has no partner, so the result is false.
	 */
	public static boolean isShelfConvert(TrapDescItem alarmdesc) {
		String strFormat = alarmdesc.getLocateTemplate();
        int iIndex1 = strFormat.indexOf(FORMAT_CHARACTER);
        int lastend = 0;
        int iIndex2 = -1;
        
        while (-1 != iIndex1)
        {
            iIndex2 = strFormat.indexOf(FORMAT_CHARACTER, iIndex1 + 1);
            if (-1 == iIndex2)
            {
                logger.error("Invalid format string, not found match end '$' character.");
                return false;
            }
            
            String fieldFormat = strFormat.substring(iIndex1 + 1, iIndex2);
            if(isFieldShelfConvert(fieldFormat)){
            	return true;
            }
            
            lastend = iIndex2 + 1;
            iIndex1 = strFormat.indexOf(FORMAT_CHARACTER, lastend);
        }
		return false;
	}

	/**
	 * Uses the same prefix-keyed converter lookup as convertPara; fields with no converter count
	 * as not shelf-related.
	 */
	private static boolean isFieldShelfConvert(String fieldFormat) {
		Map.Entry<String, IParamConverter> converter = ParamConverterMgr.getInstance().getConvert(fieldFormat);
		if (converter != null) {
			boolean isshelfConvert = converter.getValue().isShelfConvert();
			if (isshelfConvert) {
				return true;
			}
		}
		return false;
	}

    // 将FDN中的"SS=-1,SC=-1"去掉
    public static String convertFDNtoTrans(String fdn, int neID)
    {
        // replaceAll takes a regex, but this pattern has no metacharacters, so every literal
        // occurrence is removed. Example: "NE=5,SS=-1,SC=-1,PP=1" with oneID 7 becomes
        // "NE=5,PP=1", then "ONE=7,NE=5,PP=1".
        fdn = fdn.replaceAll(",SS=-1,SC=-1", "");
        int oneID = TEServiceCenter.getTEMOService().getOneID(neID);
        // Both 0 and -1 leave the FDN without a ONE prefix.
        if (oneID != 0 && oneID != -1)
        {
            fdn = "ONE=" + oneID + "," + fdn;
        }
        return fdn;
    }
    
    /**
     * Builds "name=value,name=value\n" from the parameter definitions in order. Parameter numbers
     * are 1-based and shift by the earlier parameters' useNextSize: if parameter 1 uses 2 extra
     * slots, it covers 1 to 3 and parameter 2 is read at 2+2=4. No definitions gives an empty
     * string with no newline.
     */
    public static String generateParamDetail(AEData event, TrapDescItem alarmdesc)
    {
        StringBuilder builder = new StringBuilder();
        StringBuilder hexbuilder = new StringBuilder();
        int paramno = 1;
        int nextUsedCount = 0;
        for (TrapDescItemParam param : alarmdesc.getParam())
        {
            generateParamDetail(event, builder, hexbuilder, paramno, nextUsedCount, param);
            nextUsedCount += param.getUseNextSize();
            paramno++;
        }
        
        // Stays empty when every parameter failed to read, because a failed parameter appends
        // nothing, not even its comma.
        if (builder.length() > 0)
        {
            // 删除最后一个','
            builder.deleteCharAt(builder.length() - 1);
            builder.append("\n");
        }
        
        return builder.toString();
    }
    
    /**
     * Appends one "name=value," entry. A special converter receives the plain paramno, without the
     * useNext offset. Otherwise the value is read at paramno+nextUsedCount, spanning useNextSize
     * slots. A NemgrException while reading skips this parameter entirely, while the caller still
     * advances the offset, so later parameters keep their positions.
     */
    private static void generateParamDetail(AEData event, StringBuilder builder, StringBuilder hexbuilder, int paramno,
        int nextUsedCount, TrapDescItemParam param)
    {
        int useNextSize = param.getUseNextSize();
        // A null special type name gives null here and selects the plain read path.
        IParamDetailConverter specialConvert = getSpecialConvert(param.getSpecialParaType());
        //获得参数中的值，需要的话，转换
        if (specialConvert != null)
        {
            builder.append(param.getParaString());
            builder.append("=");
            builder.append(specialConvert.convert(event, paramno));
        }
        else
        {
            String value = "";
            try
            {
                value = event.getParamString(paramno + nextUsedCount, useNextSize);
            }
            catch (NemgrException e)
            {
                logger.error("get param error:",e);
                return;
            }
            builder.append(param.getParaString());
            builder.append("=");
            String paramEnum = param.getParaEnum();
            if (paramEnum != null)
            {
                // An empty description from the enum lookup falls back to the raw parameter value.
                String enumvalue = AlarmEnumParser.getEnumDesc(paramEnum, value);
                if (enumvalue.isEmpty())
                    enumvalue = value;
                
                // 处理 "@NETCONF@" 字段  
                if (enumvalue.startsWith(NETCONF_PREFIX))
                {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one.
                    enumvalue = enumvalue.replace(NETCONF_PREFIX, "");
                }
              
                builder.append(enumvalue);
            }
            else
            {
                // Parameters without an enum have their first parenthesised group removed by
                // trimInBracket.
                builder.append(trimInBracket(value));
            }
        }
        hexbuilder.append(event.getParamHexString(paramno + nextUsedCount, useNextSize));
        builder.append(",");
        hexbuilder.append(",");

    }
    
    /**
     * Removes the first "(...)" group and keeps the text on both sides; an unmatched "(" drops
     * everything from it onward. Examples: "12(abc)34" becomes "1234", "12(abc" becomes "12",
     * "a(b)c(d)" becomes "ac(d)", and text without "(" is returned unchanged.
     */
    static String trimInBracket(String strItem)
    {
        int iIndexLeft = strItem.indexOf("(");
        if (iIndexLeft < 0)
        {
            return strItem;
        }
        
        int iIndexRight = strItem.indexOf(")", iIndexLeft);
        if (iIndexRight < 0)
        {
            return strItem.substring(0, iIndexLeft);
        }
        
        return strItem.substring(0, iIndexLeft) + strItem.substring(iIndexRight + 1);
        
    }
    
    static IParamDetailConverter getSpecialConvert(String specialName)
    {
        if (specialName != null)
        {
            return ParamDetailConverterMgr.getInstance().getConvert(specialName);
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Returns the first FB type, in the alarm's definition order, that the managed object's FB
     * list contains, checking each type's bidirectional counterpart before moving on. Example:
     * with list [10, 20], if neither 10 nor its counterpart is in the MO list, 20 is tried next.
     */
    private static int getFirstFbInMO(TIntArrayList fbList, AlarmData alarm)
        throws NemgrException
    {
        //按告警定义的FB列表顺序，返回第一个在MO的FB列表中存在的FB类型
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // The element is looked up only in integrated status; a missing element or one in DM
            // status aborts the calculation with NemgrException.
            TETransNE ne = TEServiceCenter.getTENEListIF().getNE(alarm.getNeID());
            
            // 网元不存在或处于DM状态时不处理
            if(ne==null||ne.isInDMStatus())
            {
                throw new NemgrException("Ne is Upload."+alarm.getNeID()+","+alarm.getAEID()+","+alarm.getEqSerial());
            }
        }
        
        
        // The getter is chosen by the alarm's object type; without one, the MO list cannot be read
        // and the fallback below decides.
        IFBGetter getter = FBGetterMgr.getInstance().getFbListGeter(alarm.getObjectType());
        if (getter != null)
        {
            List<Integer> moFbList = getter.getFBList(alarm);
            int size = fbList.size();
            int fbType;
            for (int i = 0; i < size; i++)
            {
                fbType = fbList.get(i);
                // FB类型202仅在对象类型为151或104时参与匹配
                if (alarm.getObjectType() == 151 || alarm.getObjectType() == 104 || fbType != 202)
                {
                    if (existInList(fbType, moFbList))
                    {
                        return fbType;
                    }
                    else
                    {
                        //有双向FB的场景，两种都支持
                        fbType = TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
                        if (existInList(fbType, moFbList))
                        {
                            return fbType;
                        }
                    }
                }
            }
            
            // Reached only when a getter exists and no candidate matched; this propagates through
            // calculateFBType to setAlarmStaticInfo.
            throw new NemgrException("The fbtype is invalid."+alarm.getNeID()+","+alarm.getAEID()+","+alarm.getEqSerial());
        }
        
        // Without a getter, a single defined FB is used as it stands, while an empty or
        // multi-entry list gives FB_INVALID.
        if (fbList.size() == 1)
        {
            return fbList.get(0);
        }
        else
        {
            return FB_INVALID;
        }
        
    }
    
    /**
     * Copies static descriptor fields onto the alarm. A fixed non-zero FB type from the descriptor
     * wins; otherwise the type is computed only when needCalcFB is true, and left as it was when
     * false. A NemgrException from the computation propagates after the other fields are already
     * set.
     */
    public static void setAlarmStaticInfo(AlarmData alarm, TrapDescItem alarmdesc, boolean needCalcFB) throws NemgrException
    {
        alarm.setAEType(alarmdesc.getEventType());
        alarm.setEffectPayload(alarmdesc.getEffectPayload());
        alarm.setAeGroup(alarmdesc.getGroupID());
        alarm.setAlarmDirection(AlarmDirectionDescription.getInstance().getDirection(alarm.getAEID()));
        
        int fixFBType = alarmdesc.getFbType();
        if (fixFBType != ItutParserUtil.FB_INVALID)
        {
            alarm.setFbType(fixFBType);
        }
        else
        { 
            if (needCalcFB)
            {
                int fbType = calculateFBType(alarm);
                alarm.setFbType(fbType);
            }
        }
        
    }
    
    /**
     * Overload that always computes the FB type when the descriptor has no fixed one.
     */
    public static void setAlarmStaticInfo(AlarmData alarm, TrapDescItem alarmdesc) throws NemgrException
    {
        setAlarmStaticInfo(alarm, alarmdesc, true);
    }

    /**
     * Resolves one placeholder spec. If a converter is registered for it, the converter gets the
     * spec minus its first key-length characters, e.g. "XY3" with key "XY" passes "3". Otherwise
     * the spec is read as a 1-based parameter number and fetched with that definition's
     * useNextSize. Converter failures become NemgrException, while failures on the numeric path
     * are only logged, leaving the value obtained so far, or an empty string if the read itself
     * failed.
     */
    private static String convertPara(String format, List<TrapDescItemParam> paramDef, AEData alarm,boolean isGetLocate)
            throws NemgrException {
        String convertStr = "";
        Map.Entry<String, IParamConverter> converter = ParamConverterMgr.getInstance().getConvert(format);
        if (converter != null) {
            try {
                convertStr = converter.getValue().convert(format.substring(converter.getKey().length()), paramDef,
                        alarm);
            } catch (Exception e) {
                // Converter failures are logged and reported as a NemgrException.
                logger.info("ItutParserUtil convertPara failed for " + format, e);
                throw new NemgrException("ItutParserUtil convertPara failed for " + format);
            }
        } else {
            try {
                if (null != format) {
                    int paramNo = FB_INVALID;
                    // A spec that StringUtil.getInteger gives null for, with no converter, leaves
                    // the placeholder empty; a number past the definition list fails in
                    // paramDef.get and is caught below.
                    Integer ParamNo = StringUtil.getInteger(format);
                    if (null != ParamNo) {
                        paramNo = ParamNo;
                        convertStr = alarm.getParamString(paramNo,
                                paramDef.get(paramNo - 1).getUseNextSize());
						if (isGetLocate) {
							String enumvalue = convertStr;
							String paramEnum = paramDef.get(paramNo - 1).getParaEnum();
							if (paramEnum != null) {
								enumvalue = AlarmEnumParser.getEnumDesc(paramEnum, convertStr);
								if (enumvalue.isEmpty()) {
									enumvalue = convertStr;
								}
							}
							convertStr = enumvalue;
						}
					}
				}
			} catch (Exception e) {
				logger.info("ItutParserUtil convertPara faile for " + format, e);
			}
		}
		return convertStr;
	}

}
