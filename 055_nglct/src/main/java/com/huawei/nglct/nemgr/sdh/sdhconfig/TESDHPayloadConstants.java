/*
 * Shared integer codes and field-name strings for SDH payload configuration, grouped by use:
 * recovery, uniting, direction, protection, activation, binding, payload kinds and incomplete-link
 * codes. Several names share one value, so code that tests a value cannot tell those names apart.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

public class TESDHPayloadConstants 
{
 public static final int NOTRECOVER = 0;
 public static final int RECOVER = 1;
 
 /**
  * Three uniting states. CANNOT_UNIT shares 0 with LINE_UNIT, BIDIRECTION and others, so the
  * meaning of a stored value comes from the field that holds it.
  */
 public static final int CANNOT_UNIT = 0;
 public static final int NOT_UNITED = 1;
 public static final int UNITED = 2;

 public static final int LINE_UNIT = 0;
 public static final int TRIBUNARY_UNIT = 1;
 
 public static final int BIDIRECTION = 0;
 public static final int UNIDIRECTION = 1;
 
 public static final int VALID_PROTECT_TYPE = 0;
 public static final int PROTECTED = 1;
 public static final int NOT_PROTECTED = 2;

 /**
  * Direction selector with a third value for both directions. The values overlap with the set
  * above: UNIDIRECTION and SNK_DIRECTION are both 1.
  */
 public static final int SRC_DIRECTION = 0;
 public static final int SNK_DIRECTION = 1;
 public static final int BI_DIRECTION = 2;
 
 public static final int ACTIVE = 0;
 public static final int DEACTIVE = 1;
 
 public static final int BIND = 0;
 public static final int UNBIND = 1;

 /**
  * Protection scheme codes 0 to 3.
  */
 public static final int PP_TYPE = 0;
 public static final int MSP_TYPE = 1;
 public static final int NP_TYPE = 2; 
 public static final int SNCP_TYPE = 3; // SNCP

  /**
   * Payload kinds returned by TESDHMultiXCs.getPayloadType run from 0 to 8. Each _REP name equals
   * its non-REP partner; for example, BI_THROUGH_PAYLOAD_REP and BI_THROUGH_PAYLOAD are both 4, so
   * a switch can list only one of each pair.
   */
  public static final int DOWN_TRIBUTARY_PAYLOAD = 0;
 public static final int UP_LINE_PAYLOAD = 1;
 public static final int TRIBUTARY_LINE_TRIBUTARY_PAYLOAD = 2;
 public static final int TRIBUTARY_LINE_TRIBUTARY_PAYLOAD_REP = 2;
 public static final int UNI_THROUGH_PAYLOAD = 3;
 public static final int BI_THROUGH_PAYLOAD = 4;
 public static final int BI_THROUGH_PAYLOAD_REP = 4;
 public static final int LINE_LOOPBACK_PAYLOAD = 5;
 public static final int TRIBUTARY_LOOPBACK_PAYLOAD = 6;
 public static final int BI_TRIBUTARY_TO_TRIBUTARY_PAYLOAD = 7;
 public static final int BI_LINE_LOOPBACK_PAYLOAD = 8;
 public static final int BI_LINE_LOOPBACK_PAYLOAD_REP = 8;

 /**
  * Incomplete-link codes use 1, 2, 4, 5, 6 and 7; no name here takes 3.
  */
 public static final int INCOMPLETE_LS_LMSP = 1;
 public static final int INCOMPLETE_LS_NP =2;	
 
 public static final int INCOMPLETE_LS_PP = 4;
 public static final int INCOMPLETE_LS_MSP = 5;
 
 // SNCP
 public static final int INCOMPLETE_LS_NPR = 6;
 public static final int INCOMPLETE_LS_SNCP = 7;
 
 // LCR 数据操作的一些字段名称 
 public static final String SUPPORTBINDXC = "supportBindXCs";
 /**
  * These key strings must match stored names exactly, including case; for example, SUPPORTNP2SNC
  * is "supportNP2Snc" with NP in capitals.
  */
 public static final String SUPPORTSNC2NP = "supportSnc2NP";
 public static final String SUPPORTNP2SNC = "supportNP2Snc";
 public static final String SUPPORTSERVCONV = "supportServConv";
 public static final String SUPPORTSNC = "supportSnc";
 public static final String IFCANUSEDSNCSRC = "ifCanUsedSncSrc";
 
 // ADM 数据操作的一些字段名称
 public static final String HOLDOFFTIME = "nHoldoffTime"; 
 /**
  * The four timing and mode keys carry an "n" prefix in their values, unlike the support keys
  * below them.
  */
 public static final String INITCRITERIA = "nInitCriteria";
 public static final String REVERMODE = "nRevertMode";
 public static final String WTRTIME = "nWTRTime";
 public static final String SUPPORTXCTYPE = "supportXCType";
 public static final String SUPPORTSNCP = "supportSncp";
 public static final String SUPPORTPP = "supportPP";
 
 /**
  * The constant name is spelled BNEEDREQLICATE, but its value is "bNeedReplicate", so matching
  * must use the value.
  */
 public static final String BNEEDREQLICATE = "bNeedReplicate";
 public static final String MODIFYXCID = "modifyXCID";
}
