/*
 * Converts layer-type strings between DomainLayerType and NEDomainLayerType through two static
 * methods that mirror each other: LS and LR, VS and VR, LS_ADMIN and LR_ADMIN, PS_ADMIN and
 * PR_ADMIN, while BOTH and VS_DETACH keep their names. A null input gives null in both directions.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import com.huawei.vmf.common.tool.StringUtil;

/**
 * 新旧定制自定义标记转换。
 */
public class NENameAdapter {
	/**
	 * 获取新定制的不同层次的属性在扩展域中存在的情况。
	 * 
	 * @param layerType
	 *            新定制的不同层次的属性在扩展域中存在的情况
	 * @return 旧的不同层次的属性在扩展域中存在的情况
	 */
	public static DomainLayerType getDomainLayerType(String layerType) {
		if (null == layerType) {
			return null;
		}
		// The converted string must equal a constant name such as LS_ADMIN; Enum.valueOf throws
		// IllegalArgumentException when none matches, so an unknown string fails instead of
		// returning null.
		NEDomainLayerType neType = Enum.valueOf(NEDomainLayerType.class,
				StringUtil.toDefaultLocaleUpperCase(layerType));// 将新layerType转换为对象
		DomainLayerType domainType;
		switch (neType) {// 根据新layerType查找对应旧的层次对象
		case LS:
			domainType = DomainLayerType.LR;
			break;
		case VS:
			domainType = DomainLayerType.VR;
			break;
		case LS_ADMIN:
			domainType = DomainLayerType.LR_ADMIN;
			break;
		case PS_ADMIN:
			domainType = DomainLayerType.PR_ADMIN;
			break;
		case VS_DETACH:
			domainType = DomainLayerType.VS_DETACH;
			break;
		case BOTH:
			domainType = DomainLayerType.BOTH;
			break;
		// Every constant has its own case above, so this branch is only there to give the variable
		// a value on all paths.
		default:
			domainType = null;
			break;
		}
		return domainType;
	}

	/**
	 * 获取旧定制的不同层次的属性在扩展域中存在的情况。
	 * 
	 * @param layerType
	 *            旧定制的不同层次的属性在扩展域中存在的情况
	 * @return 新的不同层次的属性在扩展域中存在的情况
	 */
	public static NEDomainLayerType getNEDomainLayerType(String layerType) {
		if (null == layerType) {
			return null;
		}
		// A string that resolves to LR, for example, is returned as NEDomainLayerType.LS by the
		// switch below.
		DomainLayerType domainLayerType = Enum.valueOf(DomainLayerType.class,
				StringUtil.toDefaultLocaleUpperCase(layerType));
		NEDomainLayerType neDomainType;
		switch (domainLayerType) {
		case LR:
			neDomainType = NEDomainLayerType.LS;
			break;
		case VR:
			neDomainType = NEDomainLayerType.VS;
			break;
		case LR_ADMIN:
			neDomainType = NEDomainLayerType.LS_ADMIN;
			break;
		case PR_ADMIN:
			neDomainType = NEDomainLayerType.PS_ADMIN;
			break;
		case BOTH:
			neDomainType = NEDomainLayerType.BOTH;
			break;
		case VS_DETACH:
			neDomainType = NEDomainLayerType.VS_DETACH;
			break;
		default:
			neDomainType = null;
			break;
		}
		return neDomainType;
	}

}
