/*
 * Defines the license catalogue: each LicenseDefiner constant bundles two codes, an
 * equivalent-unit count (50, 20, 5, 11250, 500 or 1) and a category string (IP, AUTO, NBI, or
 * empty for the SPN package). A static block builds two read-only lookup tables from these
 * constants once, at class initialisation. One is keyed by sbom, and the other ties each base
 * definer to the EnvState it implies. The class also holds the User-Agent value read from a system
 * property and several numeric unit and precision constants, and it cannot be instantiated.
 */
package com.huawei.vmf.adapter.ifm.service.license.common;

import com.google.common.collect.Maps;
import com.huawei.vmf.adapter.fservice.devicemgr.model.EnvState;
import com.huawei.vmf.adapter.ifm.service.license.model.LicenseDefiner;

import java.util.Collections;
import java.util.Map;

/**
 * IMASIP license常量类
 *
 */
public final class LicenseConstant {

    // 传输类网管
    public static final String IP = "IP";

    // 自动化网管
    public static final String AUTO = "AUTO";

    // 第三方应用
    public static final String NBI = "NBI";

    /**
     * 基础管理能力 运营商用户
     */
    public static final LicenseDefiner OPER_BASIC_FUNCTION_DEFINER = new LicenseDefiner("NSSSIPMGER19",
        "NCEIPNeMgrPer50Eq", 50, IP);


    /**
     * 基础管理能力 企业用户网元授权
     **/
    public static final LicenseDefiner ENT_BASIC_FUNCTION_DEFINER = new LicenseDefiner("NSSSENPIPM29",
        "NCEIPNeMgrPer50Eq", 50, IP);

    /**
     * 基础管理能力 企业版5网元
     **/
    public static final LicenseDefiner ENT_BASIC_5EQU_DEFINER = new LicenseDefiner("NSSSENPIPM29P5Eq",
        "NCPOUOzSpsZby9NxMxmMai", 5, IP);

    /**
     * 基础管理能力 网元授权 20NE
     **/
    public static final LicenseDefiner LITE_BASIC_20EQU_DEFINER = new LicenseDefiner("NSSSENPIPLM1",
        "NCEIPNeMgrPer20Eq", 20, IP);

    /**
     * 基础管理能力 网元授权 5NE
     **/
    public static final LicenseDefiner LITE_BASIC_5EQU_DEFINER = new LicenseDefiner("NSSSENPIPLM15",
        "NCEIPNeMgrPer5Eq", 5, IP);

    /**
     * ip自动化(ctr和自动化许可) 运营商用户
     **/
    public static final LicenseDefiner OPER_AUTOSVC_DEFINER = new LicenseDefiner("NSSSIPMGER20",
        "NCEIPAutoSvcPer50Eq", 50, AUTO);

    /**
     * ip ctr和自动化企业用户网元授权
     **/
    public static final LicenseDefiner ENT_AUTOSVC_DEFINER = new LicenseDefiner("NSSSENPIPM35",
        "NCEIPAutoSvcPer50Eq", 50, AUTO);

    /**
     * IP自动化(5网元) 企业版
     ***/
    public static final LicenseDefiner ENT_AUTOSVC_5EQU_DEFINER = new LicenseDefiner("NSSSENPIPM35P5Eq",
        "NCTLHKawlVmfTbr7Bn", 5, AUTO);

    /**
     * LITE自动化和控制授权 20网元
     **/
    public static final LicenseDefiner LITE_CTRL_20EQU_DEFINER = new LicenseDefiner("NSSSENPIPLC1",
        "NCEIPCtrlPer20Eq", 20, AUTO);

    /**
     * LITE自动化和控制授权 5网元
     **/
    public static final LicenseDefiner LITE_CTRL_5EQU_DEFINER = new LicenseDefiner("NSSSENPIPLC15",
        "NCEIPCtrlPer5Eq", 5, AUTO);

    /**
     * 运营商NBI
     **/
    public static final LicenseDefiner OPER_NBI_DEFINER = new LicenseDefiner("NSSSCOMMON01", "NCECommonNBI01",
        50, NBI);

    /**
     * 企业NBI
     **/
    public static final LicenseDefiner ENT_NBI_DEFINER = new LicenseDefiner("NSSSENPCOM01", "NCECommonNBI01",
        50, NBI);

    /**
     * Lite第三方应用 (20NE)
     **/
    public static final LicenseDefiner LITE_NBI_DEFINER = new LicenseDefiner("NSSSTRANSENPNBIPL01",
        "NCECommonLiteNBI01", 20, NBI);

    /**
     * 运营商NBI 旧版
     **/
    public static final LicenseDefiner OPER_NBI_OLD_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL01",
        "NCECommonNBI04", 50, NBI);

    /**
     * 运营商NBI 新版
     **/
    public static final LicenseDefiner OPER_NBI_NEW_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL02",
        "NCECommonNBI05", 50, NBI);

    /**
     * 企业管理型NBI
     **/
    public static final LicenseDefiner ENT_NBI_OLD_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL71",
        "NCECommonNBI04", 50, NBI);

    /**
     * 企业开放型NBI
     **/
    public static final LicenseDefiner ENT_NBI_NEW_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL72",
        "NCECommonNBI05", 50, NBI);

    /**
     * 5网元企业基础版NBI
     **/
    public static final LicenseDefiner ENT_NBI_5MANAGE_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL71P5Eq",
        "NCTKYIywvlTRSOcd6NsRyiTcj", 5, NBI);

    /**
     * 5网元企业增值型NBI
     **/
    public static final LicenseDefiner ENT_NBI_5OPEN_DEFINER = new LicenseDefiner("NSSSTRANIPNBIPL72P5Eq",
        "NCXGVFfbfuJoowlAONIso4SqUlkJkn", 5, NBI);

    /**
    * 20网元LITE版第三方应用
    **/
    public static final LicenseDefiner LITE_NBI_OLD_DEFINER = new LicenseDefiner("NSSSTRANSENPNBIPL07",
            "NCECommonLiteNBI02", 20, NBI);

    /**
    * 20网元LITE版第三方应用 新版
    **/
    public static final LicenseDefiner LITE_NBI_NEW_DEFINER = new LicenseDefiner("NSSSTRANSENPNBIPL08",
            "NCECommonLiteNBI03", 20, NBI);

    /**
    * 5网元LITE版基础版NBI
    **/
    public static final LicenseDefiner LITE_NBI_MANAGE_DEFINER = new LicenseDefiner("NSSSTENPNBIPLS07",
            "NSSSTENPNBIPLS07", 5, NBI);

    /**
    * 5网元 LITE版 开放型 NBI
    **/
    public static final LicenseDefiner LITE_NBI_OPEN_DEFINER = new LicenseDefiner("NSSSTENPNBIPLS08",
            "NSSSTENPNBIPLS08", 5, NBI);

    /**
     * 云基地
     ***/
    public static final LicenseDefiner CYB_DEFINER = new LicenseDefiner("NSSSIPMGDC11", "NCEIPMgrCtrSuite01",
        11250, IP);

    /**
     * SPN supply接入费网元数量
     ***/
    public static final LicenseDefiner SPN_ACCESS_FEE_DEFINER = new LicenseDefiner("NCEIPCMCCA05",
        "NCEIPNWManaSysNEMana", 500, IP);

    /**
     * SPN 套餐许可
     **/
    public static final LicenseDefiner SPN_PACKAGE_DEFINER = new LicenseDefiner("NCEIPCMCCA04",
        "NCEIPNWManaSys", 1, "");

    /**
     * Read-only, insertion-ordered map from sbom to definer. The twelve sboms put into it are all
     * distinct, so no put overwrites another and the map holds exactly twelve entries. The NBI
     * definers and SPN_PACKAGE_DEFINER are not among them, so looking up their sboms returns null.
     */
    public static final Map<String, LicenseDefiner> ALL_DEFINERS;

    /**
     * Read-only map from base definer to environment state. It has six entries: one for the SPN
     * package, one operator entry, and two each for enterprise and lite, so two different definers
     * can map to the same EnvState.
     */
    public static final Map<LicenseDefiner, EnvState> IP_BASE_DEFINERS;

    static {
        //按sbom索引的许可定义
        Map<String, LicenseDefiner> definers = Maps.newLinkedHashMap();
        // The static block must stay below the definer declarations, because static initialisers
        // run in textual order; placed earlier, these fields would still be null here and getSbom
        // would throw.
        definers.put(OPER_BASIC_FUNCTION_DEFINER.getSbom(), OPER_BASIC_FUNCTION_DEFINER);
        definers.put(ENT_BASIC_FUNCTION_DEFINER.getSbom(), ENT_BASIC_FUNCTION_DEFINER);
        definers.put(ENT_BASIC_5EQU_DEFINER.getSbom(), ENT_BASIC_5EQU_DEFINER);
        definers.put(LITE_BASIC_20EQU_DEFINER.getSbom(), LITE_BASIC_20EQU_DEFINER);
        definers.put(LITE_BASIC_5EQU_DEFINER.getSbom(), LITE_BASIC_5EQU_DEFINER);
        // Insertion order is kept by the LinkedHashMap and preserved by the unmodifiable wrapper,
        // so iteration yields basic definers first, then cloud base and SPN access fee, then
        // automation ones.
        definers.put(CYB_DEFINER.getSbom(), CYB_DEFINER);
        definers.put(SPN_ACCESS_FEE_DEFINER.getSbom(), SPN_ACCESS_FEE_DEFINER);
        definers.put(OPER_AUTOSVC_DEFINER.getSbom(), OPER_AUTOSVC_DEFINER);
        definers.put(ENT_AUTOSVC_DEFINER.getSbom(), ENT_AUTOSVC_DEFINER);
        definers.put(ENT_AUTOSVC_5EQU_DEFINER.getSbom(), ENT_AUTOSVC_5EQU_DEFINER);
        definers.put(LITE_CTRL_20EQU_DEFINER.getSbom(), LITE_CTRL_20EQU_DEFINER);
        definers.put(LITE_CTRL_5EQU_DEFINER.getSbom(), LITE_CTRL_5EQU_DEFINER);
        // The wrapper rejects writes through ALL_DEFINERS, and the local map is not published
        // anywhere else, so the table is fixed after class initialisation.
        ALL_DEFINERS = Collections.unmodifiableMap(definers);
        //基础许可与环境类型的对应关系
        Map<LicenseDefiner, EnvState> definers1 = Maps.newLinkedHashMap();
        // SPN_PACKAGE_DEFINER is inserted first, so any code iterating this map and stopping at
        // the first match checks the SPN package before the operator, enterprise and lite
        // definers.
        definers1.put(SPN_PACKAGE_DEFINER, EnvState.SPNLIC);
        definers1.put(OPER_BASIC_FUNCTION_DEFINER, EnvState.OPERATOR);
        definers1.put(ENT_BASIC_FUNCTION_DEFINER, EnvState.ENTERPRISE);
        definers1.put(ENT_BASIC_5EQU_DEFINER, EnvState.ENTERPRISE);
        definers1.put(LITE_BASIC_20EQU_DEFINER, EnvState.LITE);
        definers1.put(LITE_BASIC_5EQU_DEFINER, EnvState.LITE);
        // Same read-only wrapping as ALL_DEFINERS; its keys are the definer constants themselves,
        // not their sbom strings.
        IP_BASE_DEFINERS = Collections.unmodifiableMap(definers1);
    }

    //请求License时使用的User-Agent请求头
    public static final String V8_PROCESS_NAME = System.getProperty("procname");

    /**
     * Plain string constant kept alongside the license settings.
     */
    public static final String NEMGR_V8PTN = "nemgr_v8ptn";

    /**
     * The three EQUIVALENTUNIT values match the per-definer counts of 50, 20 and 5 used by the
     * basic, automation and NBI definers above.
     */
    public static final int EQUIVALENTUNIT50 = 50;

    public static final int EQUIVALENTUNIT20 = 20;

    public static final int EQUIVALENTUNIT5 = 5;

    /**
     * Very small double (one millionth) kept for SPN package calculations.
     */
    public static final double PRICISION_FOR_SPNPACKAGE = 0.000001;

    /**
     * The four- and five-decimal constants are plain integer digit counts.
     */
    public static final int PRECISE_TO_FOUR_DECIMALS = 4;

    public static final int PRECISE_TO_FIVE_DECIMALS = 5;

    /**
     * Private constructor so the class serves only as a holder of static constants.
     */
    private LicenseConstant() {

    }
}
