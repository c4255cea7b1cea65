/*
 * One node of an extended community filter, holding a sequence number, a match mode and up to
 * sixteen string slots. Two keys coexist. equals and hashCode use the parent's fields plus
 * nodeSequence and indexView, while UNIQUE_FIELDS names devID, indexView, matchMode and all
 * sixteen string slots but not nodeSequence. So two nodes can be unequal as objects yet carry the
 * same unique-field values, or be equal yet differ in mode and strings. toString shows only the
 * device, VR, index and sequence.
 */
package com.huawei.vmf.adapter.fservice.route.model.rtp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 
 *         <p>
 *         设置扩展Group过滤策略及过滤匹配项。
 *         <p>
 *         <ul>
 *         <li>1、动作：Permit：表示允许匹配过滤条件的路由。Deny：表示不允许匹配过滤条件的路由。
 *         <li>2、同一节点下可配置16个属性字符串。
 *         </ul>
 *         <p>
 */
public class ExtendCommunityFilterNode extends VmfMO {
	private static final long serialVersionUID = -6470581680153758131L;
	/**
	 * Each key below matches the name of one private field, and the sixteen STRING_VALUE keys map
	 * to stringValue1 through stringValue16.
	 */
	public static final String NODE_SEQUENCE = "nodeSequence";
	
	public static final String MATCH_MODE = "matchMode";

	public static final String STRING_VALUE1 = "stringValue1";

	public static final String	STRING_VALUE2 = "stringValue2"; 

	public static final String	STRING_VALUE3 = "stringValue3"; 

	public static final String	STRING_VALUE4 = "stringValue4"; 

	public static final String	STRING_VALUE5 = "stringValue5"; 

	public static final String	STRING_VALUE6 = "stringValue6"; 

	public static final String	STRING_VALUE7 = "stringValue7"; 

	public static final String	STRING_VALUE8 = "stringValue8"; 

	public static final String	STRING_VALUE9 = "stringValue9"; 

	public static final String	STRING_VALUE10 = "stringValue10"; 

	public static final String	STRING_VALUE11 = "stringValue11"; 

	public static final String	STRING_VALUE12 = "stringValue12"; 

	public static final String	STRING_VALUE13 = "stringValue13"; 

	public static final String	STRING_VALUE14 = "stringValue14";

	public static final String	STRING_VALUE15 = "stringValue15";

	public static final String	STRING_VALUE16 = "stringValue16";

	public static final String INDEX_VIEW = "indexView";
	
	/**
	 * Codes for matchMode: 1 is deny, 2 is permit. The IPv6 prefix node uses the opposite
	 * numbering, so codes must not be copied between the two classes.
	 */
	public static final class MATCH_MODE_ENUM{
		public static final Integer DENY = 1;
		public static final Integer PERMIT = 2;
	}

	/**
	 * Field names that make up this node's uniqueness key, in order. "devID" is a plain literal
	 * since this class declares no constant for it. nodeSequence is absent, so renumbering a node
	 * leaves this key unchanged.
	 */
	private static final String[] UNIQUE_FIELDS = new String[] {
			"devID",
			INDEX_VIEW,
			MATCH_MODE,
			STRING_VALUE1,
			STRING_VALUE2,
			STRING_VALUE3,
			STRING_VALUE4,
			STRING_VALUE5,
			STRING_VALUE6,
			STRING_VALUE7,
			STRING_VALUE8,
			STRING_VALUE9,
			STRING_VALUE10,
			STRING_VALUE11,
			STRING_VALUE12,
			STRING_VALUE13,
			STRING_VALUE14,
			STRING_VALUE15,
			STRING_VALUE16
	}; 

	/**
	 * Part of both the equality key and the unique-field list.
	 */
	private String indexView;
	/**
	 * Used in equals and hashCode but not listed in UNIQUE_FIELDS.
	 */
	private Long nodeSequence;
	private Integer matchMode;
	/**
	 * First of sixteen string slots, stringValue1 to stringValue16, each listed in UNIQUE_FIELDS
	 * and none used by equals or hashCode.
	 */
	private String stringValue1;
	
	private String stringValue2;
	
	private String stringValue3;
	
	private String stringValue4;
	
	private String stringValue5;
	
	private String stringValue6;
	
	private String stringValue7;
	
	private String stringValue8;
	
	private String stringValue9;
	
	private String stringValue10;
	
	private String stringValue11;
	
	private String stringValue12;
	
	private String stringValue13;
	
	private String stringValue14;
	
	private String stringValue15;
	
	private String stringValue16;
	public FeatureName getFeatureName() {
		return FeatureName.RTP;
		
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Example: with parent hash h, nodeSequence 10 and indexView null, the result is (31h +
		// 10) * 31 + 0; a null field adds 0 and the sum wraps on int overflow.
		result = prime * result + (nodeSequence == null ? 0 : nodeSequence.hashCode());
		result = prime * result + (indexView == null ? 0 : indexView.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append("[devID=");
		builder.append(getDevID());
		builder.append(", vrID=");
		builder.append(getVrID());
		builder.append(", indexView=");
		builder.append(indexView);
		builder.append(", nodeSequence=");
		builder.append(nodeSequence);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The parent's comparison must succeed first; only then are the class, sequence and index
		// checked.
		if (!super.equals(obj))
			return false;
		// Exact class match, so subclasses never compare equal and the cast is safe.
		if (getClass() != obj.getClass())
			return false;
		ExtendCommunityFilterNode other = (ExtendCommunityFilterNode) obj;
		return Objects.equals(nodeSequence, other.nodeSequence) &&
				Objects.equals(indexView, other.indexView);
	}

	public static String[] getUniqueFields() {
		// Returns a fresh copy on each call so callers cannot reorder or replace entries in the
		// shared static array; the String elements themselves are immutable.
		return UNIQUE_FIELDS.clone();
	}

	public String getIndexView() {
		return indexView;
	}

	public Long getNodeSequence() {
		return nodeSequence;
	}

	public Integer getMatchMode() {
		return matchMode;
	}

	public String getStringValue1() {
		return stringValue1;
	}

	public String getStringValue2() {
		return stringValue2;
	}

	public String getStringValue3() {
		return stringValue3;
	}

	public String getStringValue4() {
		return stringValue4;
	}

	public String getStringValue5() {
		return stringValue5;
	}

	public String getStringValue6() {
		return stringValue6;
	}

	public String getStringValue7() {
		return stringValue7;
	}

	public String getStringValue8() {
		return stringValue8;
	}

	public String getStringValue9() {
		return stringValue9;
	}

	public String getStringValue10() {
		return stringValue10;
	}

	public String getStringValue11() {
		return stringValue11;
	}

	public String getStringValue12() {
		return stringValue12;
	}

	public String getStringValue13() {
		return stringValue13;
	}

	public String getStringValue14() {
		return stringValue14;
	}

	public String getStringValue15() {
		return stringValue15;
	}

	public String getStringValue16() {
		return stringValue16;
	}
	
	public void setIndexView(String indexView) {
		this.indexView = indexView;
	}

	public void setNodeSequence(Long nodeSequence) {
		this.nodeSequence = nodeSequence;
	}

	public void setMatchMode(Integer matchMode) {
		this.matchMode = matchMode;
	}

	public void setStringValue1(String stringValue1) {
		this.stringValue1 = stringValue1;
	}

	public void setStringValue2(String stringValue2) {
		this.stringValue2 = stringValue2;
	}

	public void setStringValue3(String stringValue3) {
		this.stringValue3 = stringValue3;
	}

	public void setStringValue4(String stringValue4) {
		this.stringValue4 = stringValue4;
	}

	public void setStringValue5(String stringValue5) {
		this.stringValue5 = stringValue5;
	}

	public void setStringValue6(String stringValue6) {
		this.stringValue6 = stringValue6;
	}

	public void setStringValue7(String stringValue7) {
		this.stringValue7 = stringValue7;
	}

	public void setStringValue8(String stringValue8) {
		this.stringValue8 = stringValue8;
	}

	public void setStringValue9(String stringValue9) {
		this.stringValue9 = stringValue9;
	}

	public void setStringValue10(String stringValue10) {
		this.stringValue10 = stringValue10;
	}

	public void setStringValue11(String stringValue11) {
		this.stringValue11 = stringValue11;
	}

	public void setStringValue12(String stringValue12) {
		this.stringValue12 = stringValue12;
	}

	public void setStringValue13(String stringValue13) {
		this.stringValue13 = stringValue13;
	}

	public void setStringValue14(String stringValue14) {
		this.stringValue14 = stringValue14;
	}

	public void setStringValue15(String stringValue15) {
		this.stringValue15 = stringValue15;
	}

	public void setStringValue16(String stringValue16) {
		this.stringValue16 = stringValue16;
	}

}
