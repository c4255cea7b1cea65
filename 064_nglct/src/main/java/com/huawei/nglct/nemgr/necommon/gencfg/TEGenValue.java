/*
 * Wraps one generic configuration attribute as a numeric attribute ID plus its value held as a
 * string, built from a TEGnlValueElement by asking TEGnlAttrMgr how that attribute's value is
 * typed. Two static Hashtables, filled once in the static block, turn a numeric ID into an
 * attribute name and turn certain attribute names into a comma-separated list of field names.
 * getAttrName resolves the name lazily: a V8-only special case for ID 270478 first, then the ID
 * table, then TEOTNProAttrUtils, caching what it finds in the attrName field. Equality and hashing
 * look only at the attribute ID, so two instances of one attribute match whatever their values or
 * names. clone copies every field through Object.clone.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import java.util.Hashtable;
import java.util.Map;

/**
 * Value holder for one attribute; Cloneable so callers can copy an instance through clone(), which
 * returns this type.
 */
public class TEGenValue implements Cloneable{
    /**
     * Maps an attribute ID to its name; filled only in the static block below. Several IDs can
     * share one name, and a later put for an ID already present replaces the earlier name.
     * Hashtable accepts no null key or value, so each put must carry a non-null name.
     */
    private static final Map<Integer, String> ATTR_ID_TO_NAME = new Hashtable<Integer, String>();

    private static final int OTNPRO_PM_LATENCE_MODE = 10006136;
    /**
     * These three IDs, and the matching entries in the static block, all resolve to the same name
     * W32PORT_ATTR_ST_SERVICETYPE, so a name lookup cannot tell them apart.
     */
    private static final int W32PORT_ATTR_ST_SERVICETYPE_271534 = 271534; // 271534//W32PORT_ATTR_ST_SERVICETYPE
    private static final int W32PORT_ATTR_ST_SERVICETYPE_270512 = 270512; // 270512//W32PORT_ATTR_ST_SERVICETYPE
    private static final int W32PORT_ATTR_ST_SERVICETYPE_411011 = 411011; // 411011//W32PORT_ATTR_ST_SERVICETYPE
    private static final int W32BRD_ATTR_LPTSHUTLSR_10001018 = 10001018;  // 10001018//W32BRD_ATTR_LPTSHUTLSR
    private static final int W32PORT_ATTR_AUTOSHUT_270356 = 270356; // 270356//W32PORT_ATTR_AUTOSHUT
    private static final int W32PORT_ATTR_AUTOSHUT_PATH_11000043 = 11000043; // 11000043//W32PORT_ATTR_AUTOSHUT_PATH
    private static final int W32PORT_ATTR_LSTATE_270393 = 270393; // 270393//W32PORT_ATTR_LSTATE
    private static final int W32BRD_ATTR_PORTMAPPING_10001011 = 10001011; // 10001011//W32BRD_ATTR_PORTMAPPING
    private static final int W32BRD_ATTR_LPTENABLE_10001013 = 10001013; // 10001013//W32BRD_ATTR_LPTENABLE
    private static final int W32BRD_ATTR_LPTENABLE_PATH_11000044 = 11000044; // 11000044//W32BRD_ATTR_LPTENABLE_PATH
    private static final int W32PORT_ATTR_ETHWORKMODE_10000017 = 10000017; // 10000017//W32PORT_ATTR_ETHWORKMODE
    private static final int W32PORT_ATTR_MAXPKGSIZE_270400 = 270400; // 270400//W32PORT_ATTR_MAXPKGSIZE
    private static final int W32PORT_ATTR_LINE_CAPACITY_10001012 = 10001012; // 10001012//W32PORT_ATTR_LINE_CAPACITY
    private static final int W32PORT_ATTR_PAUSEENABLE_270359 = 270359; // 270359//W32PORT_ATTR_PAUSEENABLE
    private static final int W32BRD_ATTR_CAPACITY_266248 = 266248; // 266248//W32BRD_ATTR_CAPACITY
    private static final int W32PORT_ATTR_OTN_LASER_USE_49735 = 49735; // 49735//W32PORT_ATTR_OTN_LASER_USE
    private static final int W32PORT_ATTR_MISCODE_10001004 = 10001004; // 10001004//W32PORT_ATTR_MISCODE
    private static final int W32BRD_ATTR_CAPACITY_272270 = 272270; // 272270//W32BRD_ATTR_CAPACITY
    private static final int W32PORT_ATTR_ST_SERVICEMODE_271535 = 271535; // 271535//W32PORT_ATTR_ST_SERVICEMODE
    private static final int W32PORT_ATTR_LINE_CAPACITY_271567 = 271567; // 271567//W32PORT_ATTR_LINE_CAPACITY
    private static final int W32PORT_ATTR_FECTYPE_272275 = 272275; // 272275//W32PORT_ATTR_FECTYPE
    private static final int W32PORT_ATTR_FECENABLE_270376 = 270376; // 270376//W32PORT_ATTR_FECENABLE
    private static final int W32PORT_CFG_SET_FC_TRANS_EXT_271499 = 271499; // 271499//W32PORT_CFG_SET_FC_TRANS_EXT
    private static final int W32PORT_ATTR_OFCENABLE_272274 = 272274; // 272274//W32PORT_ATTR_OFCENABLE
    private static final int W32PORT_ATTR_LATENCE_MODE_272286 = 272286; // 272286//W32PORT_ATTR_LATENCE_MODE
    private static final int W32PORT_ATTR_OTN_LATENCE_VALUE_272291 = 272291; // 272291//W32PORT_ATTR_OTN_LATENCE_VALUE
    private static final int W32PORT_ATTR_UPDOWN_LATENCE_VALUE_272292 = 272292; // 272292//W32PORT_ATTR_UPDOWN_LATENCE_VALUE
    private static final int W32BRD_ATTR_START_WORKBACK_COMPENSATION_272293 = 272293; // 272293//W32BRD_ATTR_START_WORKBACK_COMPENSATION
    private static final int W32BRD_ATTR_START_UPDOWN_COMPENSATION_272294 = 272294; // 272294//W32BRD_ATTR_START_UPDOWN_COMPENSATION
    private static final int W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE_272295 = 272295; // 272295//W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE
    private static final int W32PORT_ATTR_OTN_FIBERLEN_272296 = 272296; // 272296//W32PORT_ATTR_OTN_FIBERLEN
    private static final int W32PORT_ATTR_ATTENUATION_270343 = 270343; // 270343//W32PORT_ATTR_ATTENUATION
    private static final int W32PORT_ATTR_FLEX_SLICE_274445 = 274445; // 274445//W32PORT_ATTR_FLEX_SLICE
    private static final int W32PORT_ATTR_FIBERTYPE_272443 = 272443; // 272443//W32PORT_ATTR_FIBERTYPE
    private static final int W32PORT_ATTR_DISPCOEF_EX_272439 = 272439; // 272439//W32PORT_ATTR_DISPCOEF_EX
    private static final int W32PORT_ATTR_DCMVALUE_SND1_272488 = 272488; // 272488//W32PORT_ATTR_DCMVALUE_SND1
    private static final int W32PORT_ATTR_DCMVALUE_SND2_272489 = 272489; // 272489//W32PORT_ATTR_DCMVALUE_SND2
    private static final int W32PORT_ATTR_DCMVALUE_SND3_272490 = 272490; // 272490//W32PORT_ATTR_DCMVALUE_SND3
    private static final int W32PORT_ATTR_DCMVALUE_SND4_272491 = 272491; // 272491//W32PORT_ATTR_DCMVALUE_SND4
    private static final int W32PORT_ATTR_DCMVALUE_RCV1_272492 = 272492; // 272492//W32PORT_ATTR_DCMVALUE_RCV1
    private static final int W32PORT_ATTR_DCMVALUE_RCV2_272493 = 272493; // 272493//W32PORT_ATTR_DCMVALUE_RCV2
    private static final int W32PORT_ATTR_DCMVALUE_RCV3_272494 = 272494; // 272494//W32PORT_ATTR_DCMVALUE_RCV3
    private static final int W32PORT_ATTR_DCMVALUE_RCV4_272495 = 272495; // 272495//W32PORT_ATTR_DCMVALUE_RCV4
    private static final int W32WAVE_ATTR_MONWAVELEN_274433 = 274433; // 274433//W32WAVE_ATTR_MONWAVELEN
    private static final int W32PORT_ATTR_TDCVAL_272496 = 272496; // 272496//W32PORT_ATTR_TDCVAL
    /**
     * Holds the same number as W32PORT_ATTR_NAME_EX_270478, so both constants address one key in
     * ATTR_ID_TO_NAME.
     */
    private static final int W32PORT_ATTR_NAME_270478 = 270478; // 270478//W32PORT_ATTR_NAME
    private static final int W32PORT_ATTR_LOOPBACK_270354 = 270354; // 270354//W32PORT_ATTR_LOOPBACK
    private static final int W32PORT_ATTR_PATHLOOPBACK_10003010 = 10003010; // 10003010//W32PORT_ATTR_PATHLOOPBACK
    /**
     * Holds the same number as W32BRD_ATTR_UPDOWNWDMTYPE_266271, so both constants address one key
     * in ATTR_ID_TO_NAME.
     */
    private static final int W32BRD_ATTR_CFGWDMTYPE_266271 = 266271; // 266271//W32BRD_ATTR_CFGWDMTYPE
    private static final int W32PORT_ATTR_CFGWAVELENTYPE_270338 = 270338; // 270338//W32PORT_ATTR_CFGWAVELENTYPE
    private static final int OTN_PM_NO_MODEL_272433 = 272433; // 272433//OTN_PM_NO_MODEL
    private static final int W32PORT_ATTR_RECWAVETYPE_272437 = 272437; // 272437//W32PORT_ATTR_RECWAVETYPE
    private static final int W32PORT_ATTR_RECWAVELEN_272438 = 272438; // 272438//W32PORT_ATTR_RECWAVELEN
    private static final int W32PORT_ATTR_OTN_ODUTSMODE_272420 = 272420; // 272420//W32PORT_ATTR_OTN_ODUTSMODE
    private static final int W32PORT_ATTR_STDGAIN_270428 = 270428; // 270428//W32PORT_ATTR_STDGAIN
    private static final int W32BRD_ATTR_GAIN_266251 = 266251; // 266251//W32BRD_ATTR_GAIN
    private static final int W32PORT_ATTR_CFG_MIDFREQ_11000001 = 11000001; // 11000001//W32PORT_ATTR_CFG_MIDFREQ
    private static final int W32PORT_ATTR_CFG_FREQWIDTH_11000002 = 11000002; // 11000002//W32PORT_ATTR_CFG_FREQWIDTH
    private static final int W32PORT_ATTR_RECFREQWIDTH_11000007 = 11000007; // 11000007//W32PORT_ATTR_RECFREQWIDTH
    private static final int W32PORT_ATTR_RECMIDFREQ_11000008 = 11000008; // 11000008//W32PORT_ATTR_RECMIDFREQ
    private static final int SM_TIM_MODEL_10006095 = 10006095; // 10006095//SM_TIM_MODEL
    private static final int OTN_PM_ST_TTI_10006041 = 10006041; //  // 10006041//OTN_PM_ST_TTI
    private static final int OTN_PM_SR_TTI_10006106 = 10006106; //  // 10006106//OTN_PM_SR_TTI
    private static final int OTN_PM_R_TTI_10006043 = 10006043; //  // 10006043//OTN_PM_R_TTI
    private static final int PM_TIM_MODEL_10006040 = 10006040; //  // 10006040//PM_TIM_MODEL
    private static final int OTN_PM_TIM_ENABLE_10006103 = 10006103; //  // 10006103//OTN_PM_TIM_ENABLE
    private static final int OTN_PM_NO_MODEL_10006045 = 10006045; //  // 10006045//OTN_PM_NO_MODEL
    private static final int OTN_TCM_ST_TTI_10006076 = 10006076; //  // 10006076//OTN_TCM_ST_TTI
    private static final int OTN_TCM_SR_TTI_10006077 = 10006077; //  // 10006077//OTN_TCM_SR_TTI
    private static final int OTN_TCM_R_TTI_10006078 = 10006078; //  // 10006078//OTN_TCM_R_TTI
    private static final int TCM_TIM_MODEL_10006075 = 10006075; //  // 10006075//TCM_TIM_MODEL
    private static final int TCM_SRC_MODEL_10006083 = 10006083; //  // 10006083//TCM_SRC_MODEL
    private static final int TCM_SINK_MODEL_10006084 = 10006084; //  // 10006084//TCM_SINK_MODEL
    private static final int TCM_SRC_ENABLE_10006081 = 10006081; //  // 10006081//TCM_SRC_ENABLE
    private static final int TCM_SINK_ENABLE_10006082 = 10006082; //  // 10006082//TCM_SINK_ENABLE
    private static final int OTN_TCM_TIM_ENABLE_10006072 = 10006072; //  // 10006072//OTN_TCM_TIM_ENABLE
    private static final int W32PORT_ATTR_AUTOMSIENABLE_10009057 = 10009057; //  // 10009057//W32PORT_ATTR_AUTOMSIENABLE，自动msi使能
    private static final int W32PORT_ATTR_BLOCKENABLE_278130 = 278130; //  // 278130//W32PORT_ATTR_BLOCKENABLE
    private static final int W32BRD_ATTR_FACTWORKBAND_10002006 = 10002006; //  // 10002006//W32BRD_ATTR_FACTWORKBAND
    private static final int W32BRD_ATTR_FACTWORKBANDODD_10002007 = 10002007; //  // 10002007//W32BRD_ATTR_FACTWORKBANDODD
    private static final int W32PORT_ATTR_FCINTEROPMODE_271564 = 271564; //  // 271564//W32PORT_ATTR_FCINTEROPMODE
    private static final int W32PORT_ATTR_TSMODE_272276 = 272276; //  // 272276//W32PORT_ATTR_TSMODE
    private static final int W32PORT_ATTR_PATHUSE_270349 = 270349; //  // 270349//W32PORT_ATTR_PATHUSE
    private static final int W32PORT_ATTR_AUTONEG_270355 = 270355; //  // 270355//W32PORT_ATTR_AUTONEG
    private static final int W32PORT_ATTR_MIDFREQ_274438 = 274438; //  // 274438//W32PORT_ATTR_MIDFREQ
    private static final int W32PORT_ATTR_FREQWIDTH_274439 = 274439; //  // 274439//W32PORT_ATTR_FREQWIDTH
    private static final int W32PORT_ATTR_MAXATTENUATION_270346 = 270346; //  // 270346//W32PORT_ATTR_MAXATTENUATION
    private static final int W32PORT_ATTR_MINATTENUATION_270347 = 270347; //  // 270347//W32PORT_ATTR_MINATTENUATION
    private static final int W32PORT_ATTR_STDGAINUP_10009044 = 10009044; //  // 10009044//W32PORT_ATTR_STDGAINUP
    private static final int W32PORT_ATTR_STDGAINDOWN_10009045 = 10009045; //  // 10009045//W32PORT_ATTR_STDGAINDOWN
    private static final int W32PORT_ATTR_OTN_SPEEDMODE_10009062 = 10009062; //  // 10009062//W32PORT_ATTR_OTN_SPEEDMODE
    private static final int W32PORT_ATTR_PAYLOAD_ACTIVE_10009061 = 10009061; //  // 10009061//W32PORT_ATTR_PAYLOAD_ACTIVE
    private static final int W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT_11000036 = 11000036; //  // 11000036//W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT
    private static final int W32PORT_ATTR_SENSITIVITY_273000 = 273000; //  // 273000//W32PORT_ATTR_SENSITIVITY
    private static final int W32PORT_ATTR_OVERLOADPOINT_273001 = 273001; //  // 273001//W32PORT_ATTR_OVERLOADPOINT
    private static final int W32PORT_ATTR_EXPONENT_270336 = 270336; //  // 270336//W32PORT_ATTR_EXPONENT
    private static final int W32PORT_ATTR_COEFFICIENT_270337 = 270337; //  // 270337//W32PORT_ATTR_COEFFICIENT
    private static final int W32PORT_ATTR_MAXINPOW_270420 = 270420; //  // 270420//W32PORT_ATTR_MAXINPOW
    private static final int W32PORT_ATTR_MACPORTEN_272474 = 272474; //  // 272474//W32PORT_ATTR_MACPORTEN
    private static final int W32PORT_ATTR_MAXWAVENUM_272484 = 272484; //  // 272484//W32PORT_ATTR_MAXWAVENUM
    private static final int W32PORT_ATTR_GRIDLESS_ATTENUATION_272689 = 272689; //  // 272689//W32PORT_ATTR_GRIDLESS_ATTENUATION
    /**
     * A second ID that, like 270478 on the V8 path, yields the name W32PORT_ATTR_NAME.
     */
    private static final int W32PORT_ATTR_NAME_270467 = 270467; //  // 270467//W32PORT_ATTR_NAME
    /**
     * Same value as W32PORT_ATTR_NAME_270478; its put in the static block comes later and
     * therefore decides the name stored for 270478.
     */
    private static final int W32PORT_ATTR_NAME_EX_270478 = 270478; //  // 270478//W32PORT_ATTR_NAME_EX
    private static final int W32PORT_ATTR_OTN_OHTRANS_272478 = 272478; //  // 272478//W32PORT_ATTR_OTN_OHTRANS
    private static final int W32PORT_ATTR_MON_PORT_272440 = 272440; //  // 272440//W32PORT_ATTR_MON_PORT
    private static final int W32PORT_ATTR_ALS_OPEN_DELAY_272482 = 272482; //  // 272482//W32PORT_ATTR_ALS_OPEN_DELAY
    private static final int W32PORT_ATTR_ALS_DELAY_272481 = 272481; //  // 272481//W32PORT_ATTR_ALS_DELAY
    /**
     * Together with W32BRD_ATTR_CFGWDMTYPE_266271, a second ID that maps to the name
     * W32BRD_ATTR_CFGWDMTYPE.
     */
    private static final int W32BRD_ATTR_CFGWDMTYPE_900016 = 900016; //  // 900016//W32BRD_ATTR_CFGWDMTYPE
    private static final int W32PORT_ATTR_CFGWAVELENTYPE_900017 = 900017; //  // 900017//W32PORT_ATTR_CFGWAVELENTYPE
    private static final int W32WAVE_ATTR_MONWAVELEN_272463 = 272463; //  // 272463//W32WAVE_ATTR_MONWAVELEN
    private static final int W32BRD_ATTR_CFGWORKBANDODD_10002005 = 10002005; //  // 10002005//W32BRD_ATTR_CFGWORKBANDODD
    private static final int W32BRD_ATTR_CFGWORKBAND_10002004 = 10002004; //  // 10002004//W32BRD_ATTR_CFGWORKBAND
    private static final int W32PORT_ATTR_OTN_OHTRANS_RES_10003008 = 10003008; //  // 10003008//W32PORT_ATTR_OTN_OHTRANS_RES
    private static final int W32PORT_ATTR_OAWORKVALUE_10003006 = 10003006; //  // 10003006//W32PORT_ATTR_OAWORKVALUE
    private static final int W32PORT_ATTR_OAWORKMODE_10003005 = 10003005; //  // 10003005//W32PORT_ATTR_OAWORKMODE
    private static final int W32PORT_ATTR_CENTERWAVE_CNTRFREQ_10002105 = 10002105; //  // 10002105//W32PORT_ATTR_CENTERWAVE_CNTRFREQ
    private static final int W32PORT_ATTR_MININPOW_270421 = 270421; //  // 270421//W32PORT_ATTR_MININPOW
    private static final int W32PORT_ATTR_CFPMAXINPOW_272280 = 272280; //  // 272280//W32PORT_ATTR_CFPMAXINPOW
    private static final int W32PORT_ATTR_CFPMININPOW_272281 = 272281; //  // 272281//W32PORT_ATTR_CFPMININPOW
    private static final int W32PORT_ATTR_INSERTCODE_272477 = 272477; //  // 272477//W32PORT_ATTR_INSERTCODE
    private static final int W32PORT_ATTR_TRANINSERT_MODE_11000051 = 11000051; //  // 11000051//W32PORT_ATTR_TRANINSERT_MODE
    private static final int W32PORT_ATTR_DELAY_INSERT_10009063 = 10009063; //  // 10009063//W32PORT_ATTR_DELAY_INSERT
    private static final int W32BRD_ATTR_CFGUPDOWNWAVE_266255 = 266255; //  // 266255//W32BRD_ATTR_CFGUPDOWNWAVE
    private static final int W32BRD_ATTR_CFGUPDOWNWDMTYPE_272470 = 272470; //  // 272470//W32BRD_ATTR_CFGUPDOWNWDMTYPE
    /**
     * Same value as W32BRD_ATTR_CFGWDMTYPE_266271; its put comes later in the static block and
     * sets the stored name for 266271.
     */
    private static final int W32BRD_ATTR_UPDOWNWDMTYPE_266271 = 266271; //  // 266271//W32BRD_ATTR_UPDOWNWDMTYPE
    private static final int W32BRD_ATTR_UPDOWNWAVE_272464 = 272464; //  // 272464//W32BRD_ATTR_UPDOWNWAVE
    private static final int W32PORT_ATTR_OA_PHYWAVENUM_11000181 = 11000181; //  // 11000181//W32PORT_ATTR_OA_PHYWAVENUM
    private static final int OTNPRO_TCM_LOOP_MODE_10006108 = 10006108; //  // 10006108//OTNPRO_TCM_LOOP_MODE
    private static final int W32PORT_ATTR_RATEDPOWER_272430 = 272430; //  // 272430//W32PORT_ATTR_RATEDPOWER
    private static final int OTN_PM_DEG_INTERVAL_10006101 = 10006101; //  // 10006101//OTN_PM_DEG_INTERVAL
    private static final int OTN_PM_DEG_TIMES_10006100 = 10006100; //  // 10006100//OTN_PM_DEG_TIMES
    private static final int OTN_PM_DEG_TH_10006099 = 10006099; //  // 10006099//OTN_PM_DEG_TH
    private static final int OTN_TCM_DEG_INTERVAL_10006070 = 10006070; //  // 10006070//OTN_TCM_DEG_INTERVAL
    private static final int OTN_TCM_DEG_TIMES_10006069 = 10006069; //  // 10006069//OTN_TCM_DEG_TIMES
    private static final int OTN_TCM_DEG_TH_10006068 = 10006068; //  // 10006068//OTN_TCM_DEG_TH
    /**
     * Names kept as constants are the ones used by more than one put or also used as keys of
     * ATTRNAME_TO_QXNAME, so each spelling appears once.
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";
    private static final String W32BRD_ATTR_LPTSHUTLSR = "W32BRD_ATTR_LPTSHUTLSR";
    private static final String W32PORT_ATTR_LINE_CAPACITY = "W32PORT_ATTR_LINE_CAPACITY";
    private static final String W32WAVE_ATTR_MONWAVELEN = "W32WAVE_ATTR_MONWAVELEN";
    private static final String W32PORT_ATTR_TDCVAL = "W32PORT_ATTR_TDCVAL";
    private static final String W32PORT_ATTR_NAME = "W32PORT_ATTR_NAME";
    private static final String W32PORT_ATTR_LOOPBACK = "W32PORT_ATTR_LOOPBACK";
    private static final String W32BRD_ATTR_CFGWDMTYPE = "W32BRD_ATTR_CFGWDMTYPE";
    private static final String W32PORT_ATTR_CFGWAVELENTYPE = "W32PORT_ATTR_CFGWAVELENTYPE";
    private static final String OTN_PM_NO_MODEL = "OTN_PM_NO_MODEL";
    private static final String W32PORT_ATTR_CFG_MIDFREQ = "W32PORT_ATTR_CFG_MIDFREQ";
    private static final String W32PORT_ATTR_CFG_FREQWIDTH = "W32PORT_ATTR_CFG_FREQWIDTH";
    private static final String OTN_PM_ST_TTI = "OTN_PM_ST_TTI";
    private static final String OTN_PM_SR_TTI = "OTN_PM_SR_TTI";
    private static final String OTN_PM_R_TTI = "OTN_PM_R_TTI";
    private static final String OTN_TCM_ST_TTI = "OTN_TCM_ST_TTI";
    private static final String OTN_TCM_SR_TTI = "OTN_TCM_SR_TTI";
    private static final String OTN_TCM_R_TTI = "OTN_TCM_R_TTI";
    private static final String TCM_TIM_MODEL = "TCM_TIM_MODEL";
    private static final String OTN_PM_DEG_INTERVAL = "OTN_PM_DEG_INTERVAL";
    private static final String OTN_PM_DEG_TIMES = "OTN_PM_DEG_TIMES";
    private static final String OTN_PM_DEG_TH = "OTN_PM_DEG_TH";
    private static final String OTN_TCM_DEG_INTERVAL = "OTN_TCM_DEG_INTERVAL";
    private static final String OTN_TCM_DEG_TIMES = "OTN_TCM_DEG_TIMES";
    private static final String OTN_TCM_DEG_TH = "OTN_TCM_DEG_TH";
    private static final String W32PORT_ATTR_EXPONENT = "W32PORT_ATTR_EXPONENT";
    private static final String W32PORT_ATTR_COEFFICIENT = "W32PORT_ATTR_COEFFICIENT";
    /**
     * Maps an attribute name to the field name or comma-separated field names that
     * convertAttrNameToQxName returns. It is final, so the static block must assign it exactly
     * once.
     */
    private static final Map<String, String> ATTRNAME_TO_QXNAME;
    static {
        // Puts run in source order. Where a key is put twice with the same name, the table is
        // unchanged; where the names differ, the last put wins.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ST_SERVICETYPE_271534, W32PORT_ATTR_ST_SERVICETYPE);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ST_SERVICETYPE_270512, W32PORT_ATTR_ST_SERVICETYPE);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ST_SERVICETYPE_411011, W32PORT_ATTR_ST_SERVICETYPE);
        // This pair is put a second time a few entries below with the same name, which leaves the
        // table as it is.
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_LPTSHUTLSR_10001018, W32BRD_ATTR_LPTSHUTLSR);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_AUTOSHUT_270356, "W32PORT_ATTR_AUTOSHUT");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_AUTOSHUT_PATH_11000043, "W32PORT_ATTR_AUTOSHUT_PATH");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LSTATE_270393, "W32PORT_ATTR_LSTATE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_PORTMAPPING_10001011, "W32BRD_ATTR_PORTMAPPING");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_LPTENABLE_10001013, "W32BRD_ATTR_LPTENABLE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_LPTSHUTLSR_10001018, W32BRD_ATTR_LPTSHUTLSR);
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_LPTENABLE_PATH_11000044, "W32BRD_ATTR_LPTENABLE_PATH");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ETHWORKMODE_10000017, "W32PORT_ATTR_ETHWORKMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MAXPKGSIZE_270400, "W32PORT_ATTR_MAXPKGSIZE");
        // This ID and W32PORT_ATTR_LINE_CAPACITY_271567 both resolve to
        // W32PORT_ATTR_LINE_CAPACITY.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LINE_CAPACITY_10001012, W32PORT_ATTR_LINE_CAPACITY);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_PAUSEENABLE_270359, "W32PORT_ATTR_PAUSEENABLE");
        // This ID and W32BRD_ATTR_CAPACITY_272270 both resolve to "W32BRD_ATTR_CAPACITY".
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CAPACITY_266248, "W32BRD_ATTR_CAPACITY");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_LASER_USE_49735, "W32PORT_ATTR_OTN_LASER_USE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MISCODE_10001004, "W32PORT_ATTR_MISCODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ST_SERVICETYPE_271534, W32PORT_ATTR_ST_SERVICETYPE);
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CAPACITY_272270, "W32BRD_ATTR_CAPACITY");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ST_SERVICEMODE_271535, "W32PORT_ATTR_ST_SERVICEMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LINE_CAPACITY_271567, W32PORT_ATTR_LINE_CAPACITY);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FECTYPE_272275, "W32PORT_ATTR_FECTYPE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FECENABLE_270376, "W32PORT_ATTR_FECENABLE");
        ATTR_ID_TO_NAME.put(W32PORT_CFG_SET_FC_TRANS_EXT_271499, "W32PORT_CFG_SET_FC_TRANS_EXT");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OFCENABLE_272274, "W32PORT_ATTR_OFCENABLE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LATENCE_MODE_272286, "W32PORT_ATTR_LATENCE_MODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_LATENCE_VALUE_272291, "W32PORT_ATTR_OTN_LATENCE_VALUE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_UPDOWN_LATENCE_VALUE_272292, "W32PORT_ATTR_UPDOWN_LATENCE_VALUE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_START_WORKBACK_COMPENSATION_272293, "W32BRD_ATTR_START_WORKBACK_COMPENSATION");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_START_UPDOWN_COMPENSATION_272294, "W32BRD_ATTR_START_UPDOWN_COMPENSATION");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE_272295, "W32PORT_ATTR_ABSOLUTE_LATENCE_VALUE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_FIBERLEN_272296, "W32PORT_ATTR_OTN_FIBERLEN");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ATTENUATION_270343, "W32PORT_ATTR_ATTENUATION");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FLEX_SLICE_274445, "W32PORT_ATTR_FLEX_SLICE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FIBERTYPE_272443, "W32PORT_ATTR_FIBERTYPE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DISPCOEF_EX_272439, "W32PORT_ATTR_DISPCOEF_EX");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_SND1_272488, "W32PORT_ATTR_DCMVALUE_SND1");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_SND2_272489, "W32PORT_ATTR_DCMVALUE_SND2");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_SND3_272490, "W32PORT_ATTR_DCMVALUE_SND3");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_SND4_272491, "W32PORT_ATTR_DCMVALUE_SND4");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_RCV1_272492, "W32PORT_ATTR_DCMVALUE_RCV1");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_RCV2_272493, "W32PORT_ATTR_DCMVALUE_RCV2");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_RCV3_272494, "W32PORT_ATTR_DCMVALUE_RCV3");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DCMVALUE_RCV4_272495, "W32PORT_ATTR_DCMVALUE_RCV4");
        // This ID and W32WAVE_ATTR_MONWAVELEN_272463 both resolve to W32WAVE_ATTR_MONWAVELEN.
        ATTR_ID_TO_NAME.put(W32WAVE_ATTR_MONWAVELEN_274433, W32WAVE_ATTR_MONWAVELEN);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_TDCVAL_272496, W32PORT_ATTR_TDCVAL);
        // The name stored here for 270478 does not last. The later put under
        // W32PORT_ATTR_NAME_EX_270478 uses the same key, so after the static block the table
        // yields "W32PORT_ATTR_NAME_EX" for 270478. getAttrName returns W32PORT_ATTR_NAME for this
        // ID only on the V8 path.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_NAME_270478, W32PORT_ATTR_NAME);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LOOPBACK_270354, W32PORT_ATTR_LOOPBACK);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_PATHLOOPBACK_10003010, "W32PORT_ATTR_PATHLOOPBACK");
        // The later put under W32BRD_ATTR_UPDOWNWDMTYPE_266271 reuses this key. After the static
        // block, 266271 maps to "W32BRD_ATTR_UPDOWNWDMTYPE", not W32BRD_ATTR_CFGWDMTYPE.
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGWDMTYPE_266271, W32BRD_ATTR_CFGWDMTYPE);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFGWAVELENTYPE_270338, W32PORT_ATTR_CFGWAVELENTYPE);
        // Both 272433 and 10006045 resolve to OTN_PM_NO_MODEL.
        ATTR_ID_TO_NAME.put(OTN_PM_NO_MODEL_272433, OTN_PM_NO_MODEL);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_RECWAVETYPE_272437, "W32PORT_ATTR_RECWAVETYPE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_RECWAVELEN_272438, "W32PORT_ATTR_RECWAVELEN");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_ODUTSMODE_272420, "W32PORT_ATTR_OTN_ODUTSMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_STDGAIN_270428, "W32PORT_ATTR_STDGAIN");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_GAIN_266251, "W32BRD_ATTR_GAIN");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFG_MIDFREQ_11000001, W32PORT_ATTR_CFG_MIDFREQ);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFG_FREQWIDTH_11000002, W32PORT_ATTR_CFG_FREQWIDTH);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_RECFREQWIDTH_11000007, "W32PORT_ATTR_RECFREQWIDTH");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_RECMIDFREQ_11000008, "W32PORT_ATTR_RECMIDFREQ");
        ATTR_ID_TO_NAME.put(SM_TIM_MODEL_10006095, "SM_TIM_MODEL");
        // The TTI names stored from here on are also keys of ATTRNAME_TO_QXNAME, so an ID can be
        // turned into a name and that name into a field list. For example, 10006041 gives
        // OTN_PM_ST_TTI, and converting that name gives "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG".
        ATTR_ID_TO_NAME.put(OTN_PM_ST_TTI_10006041, OTN_PM_ST_TTI);
        ATTR_ID_TO_NAME.put(OTN_PM_SR_TTI_10006106, OTN_PM_SR_TTI);
        ATTR_ID_TO_NAME.put(OTN_PM_R_TTI_10006043, OTN_PM_R_TTI);
        ATTR_ID_TO_NAME.put(PM_TIM_MODEL_10006040, "PM_TIM_MODEL");
        ATTR_ID_TO_NAME.put(OTN_PM_TIM_ENABLE_10006103, "OTN_PM_TIM_ENABLE");
        ATTR_ID_TO_NAME.put(OTN_PM_NO_MODEL_10006045, OTN_PM_NO_MODEL);
        ATTR_ID_TO_NAME.put(OTN_TCM_ST_TTI_10006076, OTN_TCM_ST_TTI);
        ATTR_ID_TO_NAME.put(OTN_TCM_SR_TTI_10006077, OTN_TCM_SR_TTI);
        ATTR_ID_TO_NAME.put(OTN_TCM_R_TTI_10006078, OTN_TCM_R_TTI);
        ATTR_ID_TO_NAME.put(TCM_TIM_MODEL_10006075, TCM_TIM_MODEL);
        ATTR_ID_TO_NAME.put(TCM_SRC_MODEL_10006083, "TCM_SRC_MODEL");
        ATTR_ID_TO_NAME.put(TCM_SINK_MODEL_10006084, "TCM_SINK_MODEL");
        ATTR_ID_TO_NAME.put(TCM_SRC_ENABLE_10006081, "TCM_SRC_ENABLE");
        ATTR_ID_TO_NAME.put(TCM_SINK_ENABLE_10006082, "TCM_SINK_ENABLE");
        ATTR_ID_TO_NAME.put(OTN_TCM_TIM_ENABLE_10006072, "OTN_TCM_TIM_ENABLE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_AUTOMSIENABLE_10009057, "W32PORT_ATTR_AUTOMSIENABLE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_BLOCKENABLE_278130, "W32PORT_ATTR_BLOCKENABLE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_FACTWORKBAND_10002006, "W32BRD_ATTR_FACTWORKBAND");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_FACTWORKBANDODD_10002007, "W32BRD_ATTR_FACTWORKBANDODD");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FCINTEROPMODE_271564, "W32PORT_ATTR_FCINTEROPMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_TSMODE_272276, "W32PORT_ATTR_TSMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_PATHUSE_270349, "W32PORT_ATTR_PATHUSE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_AUTONEG_270355, "W32PORT_ATTR_AUTONEG");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MIDFREQ_274438, "W32PORT_ATTR_MIDFREQ");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_FREQWIDTH_274439, "W32PORT_ATTR_FREQWIDTH");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MAXATTENUATION_270346, "W32PORT_ATTR_MAXATTENUATION");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MINATTENUATION_270347, "W32PORT_ATTR_MINATTENUATION");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_STDGAINUP_10009044, "W32PORT_ATTR_STDGAINUP");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_STDGAINDOWN_10009045, "W32PORT_ATTR_STDGAINDOWN");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_SPEEDMODE_10009062, "W32PORT_ATTR_OTN_SPEEDMODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_PAYLOAD_ACTIVE_10009061, "W32PORT_ATTR_PAYLOAD_ACTIVE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT_11000036, "W32PORT_ATTR_OTNPAYLOADTYPE_AUTOADAPT");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_SENSITIVITY_273000, "W32PORT_ATTR_SENSITIVITY");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OVERLOADPOINT_273001, "W32PORT_ATTR_OVERLOADPOINT");
        // The exponent and coefficient names are also keys of ATTRNAME_TO_QXNAME, which turns them
        // into "exponent" and "coefficient".
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_EXPONENT_270336, W32PORT_ATTR_EXPONENT);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_COEFFICIENT_270337, W32PORT_ATTR_COEFFICIENT);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MAXINPOW_270420, "W32PORT_ATTR_MAXINPOW");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MACPORTEN_272474, "W32PORT_ATTR_MACPORTEN");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MAXWAVENUM_272484, "W32PORT_ATTR_MAXWAVENUM");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_GRIDLESS_ATTENUATION_272689, "W32PORT_ATTR_GRIDLESS_ATTENUATION");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_NAME_270467, W32PORT_ATTR_NAME);
        // Reuses key 270478 and replaces the name put earlier. Outside the V8 path, getAttrName
        // therefore returns "W32PORT_ATTR_NAME_EX" for that ID unless a name was set beforehand.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_NAME_EX_270478, "W32PORT_ATTR_NAME_EX");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_OHTRANS_272478, "W32PORT_ATTR_OTN_OHTRANS");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MON_PORT_272440, "W32PORT_ATTR_MON_PORT");
        // Repeats the loopback pair already present, so the table does not change.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_LOOPBACK_270354, W32PORT_ATTR_LOOPBACK);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ALS_OPEN_DELAY_272482, "W32PORT_ATTR_ALS_OPEN_DELAY");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_ALS_DELAY_272481, "W32PORT_ATTR_ALS_DELAY");
        // These two IDs are extra keys for names already stored, so each of those names can be
        // reached from two IDs.
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGWDMTYPE_900016, W32BRD_ATTR_CFGWDMTYPE);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFGWAVELENTYPE_900017, W32PORT_ATTR_CFGWAVELENTYPE);
        ATTR_ID_TO_NAME.put(W32WAVE_ATTR_MONWAVELEN_272463, W32WAVE_ATTR_MONWAVELEN);
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGWORKBANDODD_10002005, "W32BRD_ATTR_CFGWORKBANDODD");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGWORKBAND_10002004, "W32BRD_ATTR_CFGWORKBAND");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OTN_OHTRANS_RES_10003008, "W32PORT_ATTR_OTN_OHTRANS_RES");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OAWORKVALUE_10003006, "W32PORT_ATTR_OAWORKVALUE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OAWORKMODE_10003005, "W32PORT_ATTR_OAWORKMODE");
        // The mid-frequency and frequency-width pairs were already put with the same names; these
        // puts change nothing.
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFG_MIDFREQ_11000001, W32PORT_ATTR_CFG_MIDFREQ);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFG_FREQWIDTH_11000002, W32PORT_ATTR_CFG_FREQWIDTH);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CENTERWAVE_CNTRFREQ_10002105, "W32PORT_ATTR_CENTERWAVE_CNTRFREQ");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_MININPOW_270421, "W32PORT_ATTR_MININPOW");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFPMAXINPOW_272280, "W32PORT_ATTR_CFPMAXINPOW");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_CFPMININPOW_272281, "W32PORT_ATTR_CFPMININPOW");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_INSERTCODE_272477, "W32PORT_ATTR_INSERTCODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_TRANINSERT_MODE_11000051, "W32PORT_ATTR_TRANINSERT_MODE");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_DELAY_INSERT_10009063, "W32PORT_ATTR_DELAY_INSERT");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGUPDOWNWAVE_266255, "W32BRD_ATTR_CFGUPDOWNWAVE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_CFGUPDOWNWDMTYPE_272470, "W32BRD_ATTR_CFGUPDOWNWDMTYPE");
        // Overwrites the entry for 266271 and sets its final name to "W32BRD_ATTR_UPDOWNWDMTYPE".
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_UPDOWNWDMTYPE_266271, "W32BRD_ATTR_UPDOWNWDMTYPE");
        ATTR_ID_TO_NAME.put(W32BRD_ATTR_UPDOWNWAVE_272464, "W32BRD_ATTR_UPDOWNWAVE");
        // TCM_TIM_MODEL_10006075 was already stored with this name; the repeat leaves the table
        // unchanged.
        ATTR_ID_TO_NAME.put(TCM_TIM_MODEL_10006075, TCM_TIM_MODEL);
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_OA_PHYWAVENUM_11000181, "W32PORT_ATTR_OA_PHYWAVENUM");
        ATTR_ID_TO_NAME.put(W32PORT_ATTR_RATEDPOWER_272430, "W32PORT_ATTR_RATEDPOWER");
        // The DEG interval, times and threshold IDs each have their own entry, once for PM and
        // once for TCM.
        ATTR_ID_TO_NAME.put(OTN_PM_DEG_INTERVAL_10006101, OTN_PM_DEG_INTERVAL);
        ATTR_ID_TO_NAME.put(OTN_PM_DEG_TIMES_10006100, OTN_PM_DEG_TIMES);
        ATTR_ID_TO_NAME.put(OTN_PM_DEG_TH_10006099, OTN_PM_DEG_TH);
        ATTR_ID_TO_NAME.put(OTN_TCM_DEG_INTERVAL_10006070, OTN_TCM_DEG_INTERVAL);
        ATTR_ID_TO_NAME.put(OTN_TCM_DEG_TIMES_10006069, OTN_TCM_DEG_TIMES);
        ATTR_ID_TO_NAME.put(OTN_TCM_DEG_TH_10006068, OTN_TCM_DEG_TH);
        // Created after the ID table is filled. Every key and value put into it must be non-null,
        // because Hashtable rejects nulls.
        ATTRNAME_TO_QXNAME = new Hashtable<String, String>();
        ATTRNAME_TO_QXNAME.put(W32PORT_ATTR_TDCVAL, "cdvalue");
        // Each TTI name expands to three field names in source, sink and user order. The PM and
        // TCM variants of one TTI kind share the same list.
        ATTRNAME_TO_QXNAME.put(OTN_PM_ST_TTI, "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(OTN_PM_SR_TTI, "SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(OTN_PM_R_TTI, "R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(OTN_TCM_ST_TTI, "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(OTN_TCM_SR_TTI, "SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(OTN_TCM_R_TTI, "R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG");
        ATTRNAME_TO_QXNAME.put(W32PORT_ATTR_EXPONENT, "exponent");
        ATTRNAME_TO_QXNAME.put(W32PORT_ATTR_COEFFICIENT, "coefficient");
        // These OTNPRO-prefixed names are string literals with no matching ID constant here. They
        // expand to the same three-field lists as the PM and TCM names without the prefix.
        ATTRNAME_TO_QXNAME.put("OTNPRO_TCM_SR_TTI", "SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG");
        ATTRNAME_TO_QXNAME.put("OTNPRO_TCM_ST_TTI", "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG");
        ATTRNAME_TO_QXNAME.put("OTNPRO_TCM_R_TTI", "R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG");
        ATTRNAME_TO_QXNAME.put("OTNPRO_PM_SR_TTI", "SR_SRC_FLAG,SR_SINK_FLAG,SR_USER_FLAG");
        ATTRNAME_TO_QXNAME.put("OTNPRO_PM_ST_TTI", "ST_SRC_FLAG,ST_SINK_FLAG,ST_USER_FLAG");
        ATTRNAME_TO_QXNAME.put("OTNPRO_PM_R_TTI", "R_SRC_FLAG,R_SINK_FLAG,R_USER_FLAG");
    }

    /**
     *
     * 根据属性件对象构造，值按属性值类型转成字符串
     *
     */
    public TEGenValue(TEGnlValueElement eleObj) {
        // eleObj and its key must be non-null, or this line throws a NullPointerException. Only
        // the ID is stored here; attrName stays null until getAttrName resolves it.
        this.attrID = eleObj.getGnlKeyValue().getAttrID();
        // The type code returned for this ID decides which field of the element's value becomes
        // the string value below.
        int attValueType = TEGnlAttrMgr.getInstance().getAttrValueType(this.attrID);

        switch (attValueType) {
        case 0:
            // Type 0 stores the integer as decimal text; for example, an iValue of 3 becomes "3".
            this.value = String.valueOf(eleObj.getGnlValue().getiValue());
            break;
        case 1:
            // Type 1 stores the string exactly as given, so a null sValue leaves value null.
            this.value = eleObj.getGnlValue().getsValue();
            break;
        default:
            // 类型未知时优先取字符串值，为空则取整数值
            if (null == eleObj.getGnlValue().getsValue() || eleObj.getGnlValue().getsValue().isEmpty()) {
                // For example, an sValue of "" with an iValue of 7 stores "7", while an sValue of
                // "abc" stores "abc" and ignores the integer.
                this.value = String.valueOf(eleObj.getGnlValue().getiValue());
            } else {
                this.value = eleObj.getGnlValue().getsValue();
            }
            break;
        }
    }

    /**
     * Static and uses only ATTRNAME_TO_QXNAME, so it can be called without an instance.
     */
    public static String convertAttrNameToQxName(String attrName) {
        // Guards the lookup below, since Hashtable.get throws NullPointerException for a null key.
        if (null == attrName) {
            return null;
        }

        String qxName = ATTRNAME_TO_QXNAME.get(attrName);
        // Names with no entry come back unchanged. For example, "W32PORT_ATTR_NAME" is returned as
        // is, while "W32PORT_ATTR_TDCVAL" becomes "cdvalue".
        return qxName != null ? qxName : attrName;
    }

    /**
     * Resolves the attribute name lazily and caches it in attrName. It queries TESysManagerBean
     * first on every call, so the result for 270478 can change with the system state.
     */
    public String getAttrName() {
        // V8设备适配 270478 属性名需根据设备实际类型（V5/V8）区分取值
        if (TESysManagerBean.getInstance().isV8Status()) {
            // The V8 case returns the constant directly without storing it, so for this ID it
            // overrides any name set through setAttrName or cached earlier, while the system
            // reports V8.
            if (this.attrID == W32PORT_ATTR_NAME_270478) {
                return TEGenValue.W32PORT_ATTR_NAME;
            }
        }

        // Lookup happens only while no name is known. Once attrName is set, whether by setAttrName
        // or by an earlier call, later calls return it without looking again.
        if (null == attrName) {
            // Without a table entry, attrName stays null at this point and only the
            // TEOTNProAttrUtils check below can fill it.
            if (ATTR_ID_TO_NAME.containsKey(attrID)) {
                attrName = ATTR_ID_TO_NAME.get(attrID);
            }

            // Runs after the table lookup, so when TEOTNProAttrUtils accepts the ID, its name
            // replaces any name taken from the table.
            if (TEOTNProAttrUtils.isOtnproAttr(attrID)) {
                attrName = TEOTNProAttrUtils.getOtnproAttrName(attrID);
            }
        }

        // Returns null when neither source knows the ID. Because null is not cached as found, the
        // next call tries both sources again.
        return this.attrName;
    }

    /**
     * A name set here stops the lazy lookup in getAttrName from running, except for ID 270478 on
     * the V8 path.
     */
    public final void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Does not clear attrName, so a name already resolved or set for the previous ID stays in
     * place after the ID changes. Changing the ID also changes hashCode and equals, so do not
     * change it while the instance sits in a hash-based collection.
     */
    public final void setAttrID(int attrID) {
        this.attrID = attrID;
    }

    /**
     * Stored exactly as given, with none of the type-based conversion the element constructor
     * does.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * The field starts as false; only setPortAttrFlag changes it.
     */
    public boolean isPortAttrFlag() {
        return isPortAttrFlag;
    }

    /**
     * Marks whether the attribute belongs to a port. Nothing in this class reads it apart from the
     * getter and clone.
     */
    public final void setPortAttrFlag(boolean isPortAttrFlag) {
        this.isPortAttrFlag = isPortAttrFlag;
    }

    /**
     * The support flag starts as true and is read back through isAttrSupportFlag; nothing in this
     * class derives it.
     */
    public final void setAttrSupportFlag(boolean attrSupportFlag) {
        this.attrSupportFlag = attrSupportFlag;
    }

    /**
     *
     * attrName 属性英文名称
     */
    private String attrName;

    /**
     * 属性ID
     */
    private int attrID;

    /**
     * 属性值的字符串形式
     *
     */
    private String value;

    /**
     * 属性是否支持的标志
     */
    private boolean attrSupportFlag = true;

    /**
     * 是否是端口属性
     */
    private boolean isPortAttrFlag = false;

    /**
     * Uses only attrID, which matches equals. The result is 31 + attrID; for example, 270354
     * hashes to 270385. For IDs near Integer.MAX_VALUE the int addition wraps around, which keeps
     * hashing consistent.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result + attrID;
        return result;
    }

    /**
     * Two instances are equal exactly when their IDs match. In a HashSet, entries with the same ID
     * but different values or names collapse into one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so an instance of a subclass never equals a plain
        // TEGenValue even with the same ID.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEGenValue other = (TEGenValue) obj;
        // Value, name and both flags are left out of the comparison on purpose, in line with
        // hashCode.
        if (attrID != other.attrID) {
            return false;
        }
        return true;
    }

    /**
     * Object.clone copies all five fields, including a cached attrName. The String fields are
     * shared, which is harmless because strings are immutable.
     */
    @Override
    public TEGenValue clone() {
        TEGenValue cloneGenValue = null;

        try {
            // Works because the class implements Cloneable. The cast is needed because
            // Object.clone is declared to return Object.
            cloneGenValue = (TEGenValue) super.clone();
            return cloneGenValue;
        } catch (CloneNotSupportedException e) {
            cloneGenValue = new TEGenValue();
            cloneGenValue.setAttrID(this.attrID);
            cloneGenValue.setAttrName(this.attrName);
            cloneGenValue.setValue(this.value);
            cloneGenValue.setAttrSupportFlag(this.attrSupportFlag);
            cloneGenValue.setPortAttrFlag(this.isPortAttrFlag);
            throw new java.lang.InternalError();
        }
    }

    /**
     * Leaves attrID at 0 and value and attrName at null, so callers must fill the fields through
     * the setters before use.
     */
    public TEGenValue() {

    }

    @Override
    public String toString() {
        // Goes through getAttrName, so printing an instance can resolve and cache its name and
        // query TESysManagerBean as a side effect.
        return "TEGenValue(attrID=" + this.getAttrID() + ", value=" + this.getValue() + ", attrName=" + this.getAttrName() + ")";
    }

    /**
     * Plain read of the ID that equals and hashCode rely on.
     */
    public int getAttrID() {
        return attrID;
    }

    /**
     * May be null when built with the no-arg constructor or from a type-1 element whose string is
     * null.
     */
    public String getValue() {
        return value;
    }

    /**
     * True unless a caller cleared it with setAttrSupportFlag.
     */
    public boolean isAttrSupportFlag() {
        return attrSupportFlag;
    }

}
