/*
 * Builds short bracketed hints for schema attributes. Bitmap, value-list and numeric attributes
 * get a value range, date and time attributes get a fixed input pattern, and strings get a length
 * range. genTooltip picks one branch by attribute kind and hands number, float and string
 * formatting to private helpers. genToolTips runs it over the configurable attributes of an MO
 * type and keys the results by xpath. No state is kept between calls.
 */
package com.huawei.vmf.qat.service.support.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang.YangAttributeType;
import com.huawei.vmf.qat.service.support.TooltipInfoProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TooltipProviderImpl implements TooltipInfoProvider {
	
	/**
	 * Date, time and datetime attributes get one of these three fixed patterns instead of a range,
	 * returned straight from genTooltip.
	 */
	private static final String FORMAT_TIME = "[hh:mm:ss]";
	
	private static final String FORMAT_DATE = "[yyyy-mm-dd]";
	
	private static final String FORMAT_DATETIME = "[yyyy-mm-dd hh:mm:ss]";
	/**
	 * 获取原子属性的提示信息（按可编辑处理）； 
	 * 原子属性的提示信息如下：
	 * <li> number： 显示取值范围， 格式“[min, max]”
	 * <li> number--float： 按照取值范围显示, 格式“[min, max]”
	 * <li> string： 显示长度范围， 格式“[min, max]”
	 * @param attribute
	 * @return
	 */
	@Override
	public String genTooltip(AttributeType attribute) {
		// Delegates with isEditable true, so string hints use the minimum adjusted by
		// getRealMinLength.
		return genTooltip(attribute, true);
	}
	
	/**
	 * 获取原子属性的提示信息； 
	 * 原子属性的提示信息如下：
	 * <li> number： 显示取值范围， 格式“[min, max]”
	 * <li> number--float： 按照取值范围显示, 格式“[min, max]”
	 * <li> string： 显示长度范围， 格式“[min, max]”
	 * @param attribute
	 * @param isEditable
	 * @return
	 */
	@Override
	public String genTooltip(AttributeType attribute, boolean isEditable) {
		// Stays null when the attribute matches none of the kinds below, so callers must handle a
		// null hint.
		String tooltip = null;

		// Branch order sets priority, so an attribute reporting several kinds takes the first
		// match. YANG attributes whose base type names contain "vlan-range" get the bitmap range
		// even when not flagged as bitmaps.
		if (attribute.isBitMap() || 
				(YangAttributeType.class.isAssignableFrom(attribute.getClass()) && attribute.getBaseTypeNames().toString().contains("vlan-range"))) {

			//bitmap类型，返回提示信息
			tooltip = "[" + attribute.getBitMapRangeMin()
					+ ", " + attribute.getBitMapRangeMax() + "]";
			
		}  else if (attribute.isValueList()) {
			//valuelist类型，返回提示信息
			tooltip = "[" + attribute.getValueListRangeMin() + ", " + attribute.getValueListRangeMax() + "]";
			
		} else if (attribute.isFloat()) {
			tooltip = composeTooltipWhileFloat(attribute);
		    
		} else if (attribute.isNumber() || attribute.isTimeTick()) {
			tooltip = composeTooltipWhileNumber(attribute);
		
		} else if (attribute.isDate()) {
			// Date, time and datetime return early with a pattern and skip the shared return at
			// the end.
			return FORMAT_DATE;
			
		} else if (attribute.isTime()) {
			return FORMAT_TIME;
			
		} else if (attribute.isDateTime()) {
			return FORMAT_DATETIME;
			
		} else if (attribute.isString()) {
			tooltip = composeTooltipWhileString(attribute, isEditable);
		}
		
		return tooltip;
	}
	
	/**
	 * 获取所有原子属性的提示信息； 
	 * 原子属性的提示信息如下：
	 * <li> number： 显示取值范围， 格式“[min, max]”
	 * <li> number--float： 按照取值范围显示, 格式“[min, max]”
	 * <li> string： 显示长度范围， 格式“[min, max]”
	 * @param motype MO类型
	 * @return atributesTooltipMap key为属性xpath，value为提示信息
	 */
	@Override
	public Map<String, String> genToolTips(MOType motype) {
		
		Map<String, String> atributesTooltipMap = new HashMap<String, String>();
		
		List<AttributeType> attributes = motype.getConfList();
		
		// Every attribute from getConfList uses the editable overload. A null hint leaves that
		// xpath out of the map, and a repeated xpath keeps the last hint.
		for (AttributeType attribute : attributes) {
			String xpath = attribute.getXPath();
			String tooltip = this.genTooltip(attribute);
			if (null != tooltip) {
				atributesTooltipMap.put(xpath, tooltip);
			}
		}
		
		return atributesTooltipMap;
	}

	/**
	 * The basic type code decides the format. Decimal-through-double codes print the raw bounds.
	 * Integer-through-positive-integer codes cast the bounds to long, so no fractional part shows.
	 * Any other code yields null.
	 */
	private String composeTooltipWhileFloat(AttributeType attribute) {
		
		String tooltip = null;
		
		BasicType type = attribute.getBasicType();
		int number = type.getType();
		if (number >= BasicType.DECIMAL.getType()
				&& number <= BasicType.DOUBLE.getType()) {
		
			tooltip = "[" + attribute.getMinInclusive() + ", "
					+ attribute.getMaxInclusive() + "]";
			
		} else if (number >= BasicType.INTEGER.getType()
				&& number <= BasicType.POSITIVEINTEGER.getType()) {
			//对于整数类型的，tooltip中带整数形式的min/max值
			tooltip = "[" + ((long) attribute.getMinInclusive()) + ", "
					+ ((long) attribute.getMaxInclusive()) + "]";
		}
		
		return tooltip;
	}
	
	/**
	 * Choice attributes get no numeric hint. UNSIGNEDLONG is tested before the integer range, so
	 * it uses the dedicated tooltip min/max getters even if its code lies inside that range. Time
	 * ticks cast the bounds to int.
	 */
	private String composeTooltipWhileNumber(AttributeType attribute) {
		//number类型的提示信息
		String tooltip = null;
		if (attribute.isChoice()) {
			
			return tooltip;
		}
		
		BasicType type = attribute.getBasicType();
		int number = type.getType();
		if (number >= BasicType.DECIMAL.getType()
				&& number <= BasicType.DOUBLE.getType()) {
		
			tooltip = "[" + attribute.getMinInclusive()
					+ ", " + attribute.getMaxInclusive() + "]";
		} else if (number == BasicType.UNSIGNEDLONG.getType()) {
			tooltip = "[" + attribute.getTooltipMinValue()
			+ ", " + attribute.getTooltipMaxValue() + "]";
		} else if (number >= BasicType.INTEGER.getType()
				&& number <= BasicType.POSITIVEINTEGER.getType()) {

			tooltip = "[" + ((long) attribute.getMinInclusive()) + ", "
					+ ((long) attribute.getMaxInclusive()) + "]";
		} else if (number == BasicType.TIMETICK.getType()) {
			tooltip = "[" + ((int) attribute.getMinInclusive()) + ", "
					+ ((int) attribute.getMaxInclusive()) + "]";
		}
		
		return tooltip;
	}
	
	private String composeTooltipWhileString(AttributeType attribute, boolean isEditable) {
		
		String tooltip = null;
		if (attribute.isChoice()) {
			return tooltip;
		}
		
		// A length of -1 means unset. A hint is built only if at least one bound is set, and it is
		// still dropped when the maximum is unset. Example: min 0, max 32, not nullable gives [1,
		// 32] when editable and [0, 32] when read-only.
		if (-1 != attribute.getMinLength() || -1 != attribute.getMaxLength()) {
			
			//String类型，字符为限制范围的，显示长度范围
			long minLength = attribute.getMinLength();
			long maxLength = attribute.getMaxLength();
			
			//对min和max的显示做调整
			minLength = getRealMinLength(attribute, minLength);
			
			// Read-only display goes back to the schema's raw minimum and discards the adjustment
			// just made.
			if (!isEditable) {
				minLength = attribute.getMinLength();
			}
			
			if (-1 == maxLength) {
				//maxLength为-1时不显示提示信息
				maxLength = 0;
				return tooltip;
			}
			
			tooltip = "[" + minLength
					+ ", " + maxLength + "]";
		}
		return tooltip;
	}
	
	/**
	 * A minimum of -1 or 0 is raised to 1 when the value cannot be empty, either because null is
	 * disallowed or because it is a key. A nullable non-key attribute keeps its value, so min -1
	 * with max 32 prints as [-1, 32].
	 */
	private long getRealMinLength(AttributeType attribute, long originMinLength) {
		//String类型对min值的处理
		
		//min值为-1或0时，不可为空或为key时，显示为1；否则保持不变
		long minLength = originMinLength;
		if ((-1 == originMinLength || 0 == originMinLength)
				&& (!attribute.isAllowNull() || attribute.isKey())) {
			minLength = 1;
		}
		
		return minLength;
	}
	
}
