/*
 * Static checks that decide, from a network element's ID, type and host version string, whether it
 * supports automatic backup to CF card, backup to CF card, backup to SCC, external database
 * restore, configuration download and commands whose AID carries an NEID. Most methods follow one
 * path: an empty version returns a fixed answer; the version is then parsed with getVersion where
 * needed; a switch on the type applies hard-coded rules; and the default branch asks the
 * TESpecialAttrMgr singleton about attributes in TE_FUNC_CFG_NE_ATTRIB. Answers are "true"/"false"
 * strings or string arrays, and no state is kept between calls.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

/**
 * 功能描述
 * 网元备份设置参数
 *
 */
public class TENEBackUpParams {

    /**
     * 网元是否支持自动备份数据库到CF卡功能参数, 其余网元类型取TE_FUNC_CFG_NE_ATTRIB表中NE_ATTR_SUPPORT_AUTOBACKUP_CF的配置
     *
     * @param neId 网元ID
     * @param neType 网元类型
     * @param hostVersion 网元版本
     * @return isSupport
     */
    public static String isSupportAutoBackupToCF(int neId, int neType, String hostVersion) {

        // 是否支持自动备份, 默认为不支持
        String isSupport = "false";

        // 网元版本为空， 不支持
        if (hostVersion == null || "".equals(hostVersion)) {
            // A null or empty version returns "false" before any lookup, so not even the attribute
            // table is asked for such elements.
            return isSupport;
        }

        // getVersion runs before the switch, so a version it cannot parse throws before any case
        // is reached and isSupport stays "false".
        try {
            // 网元版本不在设定范围内，默认不支持
            long host = getVersion(hostVersion);
            // Both bounds of each version range are inclusive. Types 29 and 41 share one range,
            // and types 31 and 36 share another.
            switch (neType) {
                case 29:
                    if (host >= 85266954L && host <= 85327871L) {
                        isSupport = "true";
                    }
                    break;
                case 31:
                    if (host >= 86249994L && host <= 86310911L) {
                        isSupport = "true";
                    }
                    break;
                case 36:
                    if (host >= 86249994L && host <= 86310911L) {
                        isSupport = "true";
                    }
                    break;
                case 41:
                    if (host >= 85266954L && host <= 85327871L) {
                        isSupport = "true";
                    }
                    break;
                case 51:
                    // Types 51, 52 and 68 have only a lower bound, so any later version also
                    // qualifies.
                    if (host >= 87229204L) {
                        isSupport = "true";
                    }
                    break;
                case 52:
                    if (host >= 87229204L) {
                        isSupport = "true";
                    }
                    break;
                case 68:
                    if (host >= 87229204L) {
                        isSupport = "true";
                    }
                    break;
                case 71:
                    // From here on, each listed type is supported whatever its version. The
                    // version must still be non-empty and parse, because parsing happens before
                    // the switch.
                    isSupport = "true";
                    break;
                case 73:
                    isSupport = "true";
                    break;
                case 74:
                    isSupport = "true";
                    break;
                case 75:
                    isSupport = "true";
                    break;
                case 84:
                    isSupport = "true";
                    break;
                case 85:
                    isSupport = "true";
                    break;
                case 109:
                    isSupport = "true";
                    break;
                case 116:
                    isSupport = "true";
                    break;
                default:
                    // Every unlisted type is supported only when the attribute table marks the
                    // element as supporting NE_ATTR_SUPPORT_AUTOBACKUP_CF. The version plays no
                    // part here.
                    TESpecialAttrMgr mgr1 = TESpecialAttrMgr.getInstance();
                    boolean isSupportCF = mgr1.isNESupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                            "NE_ATTR_SUPPORT_AUTOBACKUP_CF");
                    if (isSupportCF) {
                        isSupport = "true";
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            // The failure is only logged. Control falls through to return the value set so far,
            // which is "false".
            TELogFactory.getNormalLogger().error("Parse Number fail!", e);
        }

        return isSupport;
    }

    /**
     *
     * <p>
     * 功能描述: 是否支持备份到CF卡功能, 结果是字符串数组， 需要的信息
     *
     *     resultForCF[0] "true"/"false" 是否支持备份数据到CF
     *     resultForCF[1] 备份到CF卡的模式
     *     resultForCF[2] "true"/"false" 支持备份到CF功能的版本前是否支持多版本管理
     *     resultForCF[3] "true"/"false" 是否支持新的备份到CF方式
     * <p/>
     *
     * @param neId 网元ID
     * @param neType 网元类型
     * @param hostVersion 网元版本
     * @return  是否支持备份到
     */
    public static String[] isSupportBackupToCF(int neId, int neType, String hostVersion) {

        // 网元是否支持数据库备份到CF, 默认支持, 版本号前后增加需要的信息
        String[] resultForCF = { "true", "5", "false", "false" };

        // Only slot 0 changes, so the caller still gets mode "5" and "false" in slots 2 and 3.
        if (hostVersion == null || "".equals(hostVersion)) {
            resultForCF[0] = "false";
            return resultForCF;
        }

        // If parsing fails, nothing in the array is changed, so slot 0 keeps its default "true".
        try {
            // 网元版本低于设定值，不支持
            long host = getVersion(hostVersion);
            switch (neType) {
                case 51:
                    // The two checks are independent. An element below the lower bound loses
                    // support in slot 0, while slot 3 is still set from its own, higher threshold.
                    if (host < TENEAbstractImpl.osn6800LowVer) {
                        resultForCF[0] = "false";
                    }
                    if (host >= 87229962L) {
                        resultForCF[3] = "true";
                    }
                    break;
                case 52:
                    if (host < TENEAbstractImpl.osn3800LowVer) {
                        resultForCF[0] = "false";
                    }
                    if (host >= 87295498L) {
                        resultForCF[3] = "true";
                    }
                    break;
                case 54:
                case 55:
                case 60:
                    // Types 54, 55, 60 and 66 are unsupported at any version.
                    resultForCF[0] = "false";
                    break;
                case 66:
                    resultForCF[0] = "false";
                    break;
                case 68:
                    if (host < TENEAbstractImpl.osn6800LowVer) {
                        resultForCF[0] = "false";
                    }
                    if (host >= 87229962L) {
                        resultForCF[3] = "true";
                    }
                    break;
                case 71:
                    resultForCF[0] = "true";
                    break;
                case 73:
                    resultForCF[0] = "true";
                    break;
                case 74:
                    resultForCF[0] = "true";
                    if (host >= 87229962L) {
                        resultForCF[3] = "true";
                    }
                    break;
                case 75:
                    resultForCF[0] = "true";
                    break;
                case 76:
                case 83:
                case 95:
                    resultForCF[0] = "true";
                    // Types 76, 83 and 95 switch to mode "7" and set slot 2. The next group, 77
                    // and 114, sets exactly the same values.
                    resultForCF[1] = "7";
                    resultForCF[2] = "true";
                    break;
                case 77:
                case 114:
                    resultForCF[0] = "true";
                    resultForCF[1] = "7";
                    resultForCF[2] = "true";
                    break;
                case 84:
                    resultForCF[0] = "true";
                    if (host >= 87229962L) {
                        resultForCF[3] = "true";
                    }
                    break;
                case 85:
                    resultForCF[0] = "true";
                    break;
                case 92:
                    // Type 92 gets mode "7" and slot 2 like the group above, but slot 0 is
                    // "false".
                    resultForCF[0] = "false";
                    resultForCF[1] = "7";
                    resultForCF[2] = "true";
                    break;
                case 115:
                    resultForCF[0] = "false";
                    break;
                default:
                    // For unlisted types slot 0 starts as "true" and is cleared only when the
                    // table marks the element as not supporting NE_ATTR_SUPPORT_BACKUP_CF. Slots 2
                    // and 3 become "true" only on a positive answer.
                    TESpecialAttrMgr mgr2 = TESpecialAttrMgr.getInstance();

                    // 判断是否支持备份到CF功能
                    boolean isNotSupportCF = mgr2.isNENotSupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                            "NE_ATTR_SUPPORT_BACKUP_CF");
                    if (isNotSupportCF) {
                        resultForCF[0] = "false";
                    }

                    // 备份到CF功能模式
                    String modeValue = mgr2.getNEAttrValue(neId, "TE_FUNC_CFG_NE_ATTRIB",
                            "NE_ATTR_BACKUP_CF_MODE");
                    // A null or empty mode from the table keeps the default "5".
                    if (modeValue != null && !"".equals(modeValue)) {
                        resultForCF[1] = modeValue;
                    }

                    // 判断支持备份到CF功能的版本前， 是否支持多版本管理
                    boolean isSupportCFBefore = mgr2.isNESupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                            "NE_ATTR_SUPPORT_BACKUP_CF_BEFOR");
                    if (isSupportCFBefore) {
                        resultForCF[2] = "true";
                    }

                    boolean isSupportCFNew = mgr2.isNESupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                            "NE_ATTR_SUPPORT_BACKUP_CF_NEW");
                    if (isSupportCFNew) {
                        resultForCF[3] = "true";
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            // As in the method above, the failure is only logged and the unchanged array is
            // returned.
            TELogFactory.getNormalLogger().error("Parse Number fail!", e);
        }
        return resultForCF;
    }

    /**
     * 提供备份到SCC所需要的信息. 需要的信息是字符串数组 是否支持备份数据到SCC,备份到SCC的模式
     *
     * @param neId 网元ID
     * @param neType 网元类型
     * @param hostVersion 网元版本
     * @return 字符串的数组
     */
    public static String[] isSupportBackupToSCC(int neId, int neType, String hostVersion) {
        // 网元是否支持数据库备份到SCC, 默认支持, 以及备份到SCC的模式
        String[] resultForSCC = { "true", "0" };
        // An empty version returns the defaults {"true", "0"} without asking the table.
        if (hostVersion == null || "".equals(hostVersion)) {
            return resultForSCC;
        }
        // The switch has only a default branch, so every type takes the table lookups. The version
        // is never parsed in this method.
        switch (neType) {
            default:
                TESpecialAttrMgr mgr = TESpecialAttrMgr.getInstance();
                // 判断是否支持备份到SCC功能
                boolean isNotSupportSCC = mgr.isNENotSupport(neId,
                        "TE_FUNC_CFG_NE_ATTRIB", "NE_ATTR_SUPPORT_BACKUP_SCC");
                // Support is removed only when the element is marked as not supporting
                // NE_ATTR_SUPPORT_BACKUP_SCC.
                if (isNotSupportSCC) {
                    resultForSCC[0] = "false";
                }

                // 备份到SCC功能模式
                String modeValue = mgr.getNEAttrValue(neId, "TE_FUNC_CFG_NE_ATTRIB",
                        "NE_ATTR_BACKUP_SCC_MODE");
                // Only a non-empty mode replaces the default "0".
                if (modeValue != null && !"".equals(modeValue)) {
                    resultForSCC[1] = modeValue;
                }
                break;
        }
        return resultForSCC;
    }

    /**
     * 网元外部数据库还原.
     *
     * @param neId 网元ID
     * @param neType 网元类型
     * @param hostVersion 网元版本
     * @return 是否支持网元外部数据库还原
     */
    public static String isSupportRestoreNEDatabase(int neId, int neType, String hostVersion) {
        // 是否支持网元外部数据库还原
        String isSupport = "false";

        // 网元版本为空， 不支持
        if (hostVersion == null || "".equals(hostVersion)) {
            return isSupport;
        }

        // 网元版本低于设定值，默认不支持
        long host;
        // Parsing sits outside the switch here, so a bad version returns "false" straight away
        // without reaching any case.
        try {
            host = getVersion(hostVersion);
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("Parse Number fail!", e);
            return isSupport;
        }
        // Types 51, 52, 68, 74 and 84 need the same minimum version. Types 71, 73, 75, 85, 109 and
        // 116 qualify at any version.
        switch (neType) {
            case 51:
                if (host >= 87229962L) {
                    isSupport = "true";
                }
                break;
            case 52:
                if (host >= 87229962L) {
                    isSupport = "true";
                }
                break;
            case 68:
                if (host >= 87229962L) {
                    isSupport = "true";
                }
                break;
            case 71:
                isSupport = "true";
                break;
            case 73:
                isSupport = "true";
                break;
            case 74:
                if (host >= 87229962L) {
                    isSupport = "true";
                }
                break;
            case 75:
                isSupport = "true";
                break;
            case 84:
                if (host >= 87229962L) {
                    isSupport = "true";
                }
                break;
            case 85:
                isSupport = "true";
                break;
            case 109:
                isSupport = "true";
                break;
            case 116:
                isSupport = "true";
                break;
            default:
                TESpecialAttrMgr mgr = TESpecialAttrMgr.getInstance();
                // 判断是否支持当前网元类型下网元外部数据库还原功能
                boolean isSupportValue = mgr.isNESupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                        "NE_ATTR_SUPPORT_RESTORE_DATABASE");
                if (isSupportValue) {
                    isSupport = "true";
                }
                break;
        }
        return isSupport;
    }

    /**
     * 是否支持配置下载.
     *
     * @param neId neId
     * @param neType neType
     * @param hostVersion hostVersion
     * @return 是否支持配置下载
     */
    public static String isSupportDownloadConfig(int neId, int neType, String hostVersion) {
        // 是否支持配置下载
        String isSupport = "false";

        // 网元版本为空， 不支持
        if (hostVersion == null || "".equals(hostVersion)) {
            return isSupport;
        }

        // The version is only checked for emptiness, never parsed. Each listed type is supported
        // outright.
        switch (neType) {
            case 54:
                isSupport = "true";
                break;
            case 55:
                isSupport = "true";
                break;
            case 60:
                isSupport = "true";
                break;
            case 76:
                isSupport = "true";
                break;
            case 77:
                isSupport = "true";
                break;
            case 83:
                isSupport = "true";
                break;
            case 92:
                isSupport = "true";
                break;
            case 95:
                isSupport = "true";
                break;
            case 114:
                isSupport = "true";
                break;
            case 115:
                isSupport = "true";
                break;
            default:
                // Other types need a positive NE_ATTR_SUPPORT_DOWNLOAD_CONFIG entry for this
                // element.
                TESpecialAttrMgr mgr = TESpecialAttrMgr.getInstance();
                // 判断是否支持配置下载
                boolean isSupportValue = mgr.isNESupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                        "NE_ATTR_SUPPORT_DOWNLOAD_CONFIG");
                if (isSupportValue) {
                    isSupport = "true";
                }
                break;
        }
        return isSupport;
    }

    /**
     * AID带NEID的指令是否支持，特殊属性表中对支持的网元进行了配置.
     *
     * @param neId neId
     * @param neType neType
     * @param neConnectType neConnectType
     * @param hostVersion hostVersion
     * @return "false" 不支持 "true" 支持
     */
    public static String isSupportModifyNeID(int neId, int neType, int neConnectType, String hostVersion) {
        // 连接类型为1时不支持
        if (neConnectType == 1) {
            // This check runs before the version check, so connect type 1 gives "false" even when
            // the version is missing.
            return "false";
        }

        /**
         * AID带NEID的指令是否支持 "false" 不支持 "true" 支持
         */
        String isModifyNEID = "true";

        // An empty version gives "false", although the default answer for other inputs is "true".
        if (hostVersion == null || "".equals(hostVersion)) {
            return "false";
        }
        // Types 72, 113, 241 and 242 are always refused. Every other type is allowed unless the
        // table marks the element as not supporting NE_ATTR_SUPPORT_MODIFY_NEID.
        switch (neType) {
            case 72:
                isModifyNEID = "false";
                break;
            case 113:
                isModifyNEID = "false";
                break;
            case 241:
                isModifyNEID = "false";
                break;
            case 242:
                isModifyNEID = "false";
                break;
            default:
                TESpecialAttrMgr mgr = TESpecialAttrMgr.getInstance();
                boolean notSupport = mgr.isNENotSupport(neId, "TE_FUNC_CFG_NE_ATTRIB",
                        "NE_ATTR_SUPPORT_MODIFY_NEID");
                if (notSupport) {
                    isModifyNEID = "false";
                }
                break;
        }
        return isModifyNEID;
    }

    /**
     *
     * 去掉网元版本中的小数点后按十六进制解析为数值
     */
    private static long getVersion(String hostVersion) throws NumberFormatException {
        String version = hostVersion;
        version = version.replace(".", "");
        // For example, "1.2.3" becomes "123", which parses as 0x123 = 291. Several inputs throw
        // NumberFormatException, which every caller catches: non-hex characters, a string that is
        // empty after stripping dots (such as "."), and a value outside the long range. A leading
        // sign is accepted, so "-1.0" parses as -16. All callers reject null before calling.
        return Long.parseLong(version, 0x10);
    }
}
