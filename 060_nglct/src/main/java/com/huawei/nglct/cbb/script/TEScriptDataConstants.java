/*
 * Holds the shared constants for script import and export: return and error codes, command codes,
 * feature and script-command identifiers, parameter-name strings and small enums. The class holds
 * no state. Several codes are built by adding an offset to a base constant, so changing a base
 * shifts every code derived from it. getEnumItem is the one piece of logic: it maps a stored
 * integer back to an enum constant by calling each constant's getValue through reflection.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * All members are static, so callers use the class name and never need an instance.
 */
public class TEScriptDataConstants
{

    /**
     * CS_NOTCONFIG, CS_RESERVED and CS_CONFIGED take the consecutive values 0, 1 and 2.
     */
    public static final int CS_NOTCONFIG = 0;
    public static final int CS_RESERVED = 1;
    public static final int CS_CONFIGED = 2;
    /**
     * Base for the error codes written as TE_ERR_OCCUR_TOO_MANY + n below, so each of those codes
     * sits n above 1090614048.
     */
    public static final int TE_ERR_OCCUR_TOO_MANY = 1090614048;
    public static final int TE_SUCCEED = 0;

    public static final int TECMDCODE_XMLSCRIPT_EXPORT = 2105804;
    public static final int TECMDCODE_XMLSCRIPT_IMPORT = 2105805;

    public static final int TECMDCODE_SC_SCRIPTIMPORT_UNACTIVE_XC = 2106087;

    public static final int TECMDCODE_SUBTASK_SCRIPTEXPORT = 2171709;
    public static final int TECMDCODE_SUBTASK_SCRIPTIMPORT = 2171710;
    public static final int TECMDCODE_SUBTASK_XMLSCRIPT_IMPORT = 2171716;
    public static final int TECMDCODE_SUBTASK_XMLSCRIPT_EXPORT = 2171717;

    /**
     * Base for the TECMDCODE_SC_* codes written as an offset. Because it is a literal, every
     * derived code is still a compile-time constant.
     */
    public static final int TE_CFG_SC_CMD_BASE = 2109760;
    /**
     * 2109760 + 13 = 2109773, and the next line gives 2109760 + 14 = 2109774.
     */
    public static final int TECMDCODE_SC_SCRIPT_UPGRADE = TE_CFG_SC_CMD_BASE + 13;
    public static final int TECMDCODE_SC_SCHEDULE_SCRIPTEXPORT = TE_CFG_SC_CMD_BASE + 14;

    public static final int TECMDCODE_TRAILNAME_SCRIPTEXPORT = 2113818;

    public static final int TECMDCODE_GET_SPFILES = 2146329;
    public static final int TECMDCODE_GET_SPDIRANDFILES = 2146330;
    /**
     * Worked value: 1090614048 + 10 = 1090614058. The codes down to the next block use offsets 11,
     * 13 through 18; offset 12 is TE_ERR_WRITE_FILE_FAILED further down.
     */
    public static final int TE_ERR_SCRIPT_NETYPE_SHFTP_VER_DIFF = TE_ERR_OCCUR_TOO_MANY + 10;
    public static final int TE_ERR_FILE_LIST_TO_MUCH = TE_ERR_OCCUR_TOO_MANY + 11;
    public static final int TE_ERR_DELETE_FILE_IN_DIRECTORY = TE_ERR_OCCUR_TOO_MANY + 13;
    public static final int TE_ERR_PMUTEMP_SET = TE_ERR_OCCUR_TOO_MANY + 14;
    public static final int TE_ERR_NE_NAME_OR_TYPE_NOT_SAME = TE_ERR_OCCUR_TOO_MANY + 15;
    public static final int TE_ERR_DM_MUTEXOPER_SCRIPT_IN = TE_ERR_OCCUR_TOO_MANY + 16;
    public static final int TE_ERR_DM_MUTEXOPER_SCRIPT_OUT = TE_ERR_OCCUR_TOO_MANY + 17;
    public static final int TE_ERR_SCRIPT_FORMAT_FILE_NOT_LOAD = TE_ERR_OCCUR_TOO_MANY + 18;
    
    /**
     * The XMLST error codes use offsets 20 to 24, which gives 1090614068 through 1090614072.
     */
    public static final int TE_ERR_XMLST_NOT_SUPPORT_TYPE = TE_ERR_OCCUR_TOO_MANY + 20;
    public static final int TE_ERR_XMLST_NOT_HAVE_ITEM = TE_ERR_OCCUR_TOO_MANY + 21;
    public static final int TE_ERR_XMLST_IF_NOT_REGISTER = TE_ERR_OCCUR_TOO_MANY + 22;
    public static final int TE_ERR_XMLST_CREATE_FILENAME = TE_ERR_OCCUR_TOO_MANY + 23;
    public static final int TE_ERR_XMLST_OPEN_FILE = TE_ERR_OCCUR_TOO_MANY + 24;

    public static final int TE_ERR_FILE_ERROR = 1090646024;
    public static final int WDMCSMGR_SERVER_PROC_ID = 178;
    public static final int TRAIL_INFORMATION_MAX_NUM = 255;

    public static final int NEBACKUPGNECOUNT = 3;
    /**
     * The suffix includes its leading dot, so it can be appended to or matched against a file name
     * directly.
     */
    public static final String GZIP_FILE_SUFFIX = ".gz";

    /**
     * The two styles differ only in bit 15 (0x8000 = 32768), and the new style sets no bits at
     * all.
     */
    public static final int NWST_OLDSTYLE = 0x8000;
    public static final int NWST_NEWSTYLE = 0x0000;

    public static final int CURRENTSCRIPTVERSION = 0x02010302;

    /**
     * Each of these string keys is spelled exactly like its own field name.
     */
    public static final String SCRIPT_PROGRESS_BEGIN = "SCRIPT_PROGRESS_BEGIN";
    public static final String SCRIPT_PROGRESS_FINISH = "SCRIPT_PROGRESS_FINISH";
    public static final String SCRIPT_PROGRESS_FAILURE = "SCRIPT_PROGRESS_FAILURE";

    public static final String SCRIPT_FILE = "SCRIPT_FILE";
    public static final String SCRIPT_OPERATION_IMPORT = "SCRIPT_OPERATION_IMPORT";
    public static final String SCRIPT_OPERATION_EXPORT = "SCRIPT_OPERATION_EXPORT";
    public static final String SCRIPT_NEEDSPACE = "SCRIPT_NEEDSPACE";
    public static final String SCRIPT_NE = "SCRIPT_NE";
    public static final String SCRIPT_CMD = "SCRIPT_CMD";

    /**
     * Offsets 7, 8 and 11 from the base give 2109767, 2109768 and 2109771.
     */
    public static final int TECMDCODE_SC_SCRIPTEXPORT = TE_CFG_SC_CMD_BASE + 7;
    public static final int TECMDCODE_SC_FILEOPERATION = TE_CFG_SC_CMD_BASE + 8;
    public static final int TECMDCODE_SC_SCRIPTIMPORT = TE_CFG_SC_CMD_BASE + 11;

    public static final int MAXCOLUMNONELINE = 80;
    /**
     * 1090614048 + 4 = 1090614052. The next line gives 1090614048 + 12 = 1090614060.
     */
    public static final int TE_ERR_BREAK_BY_USER = TE_ERR_OCCUR_TOO_MANY + 4;
    public static final int TE_ERR_WRITE_FILE_FAILED = TE_ERR_OCCUR_TOO_MANY + 12;
    public static final int TE_ERR_OPEN_SCRIPT_FILE = 1090614021;
    public static final int TE_ERR_ANALYSE_COMMAND = 1090614023;
    public static final int TE_ERR_NE_NOT_EXIST = 1090646020;
    public static final int TE_ERR_NOT_ALL_NE_SUCCEED = 1090596525;
    public static final int TE_ERR_IMPORT_NOTALL_SUCCEED = 1090614020;
    public static final int TE_ERR_IF_NOT_SUPPORTED = 1090613252;
    public static final int TE_ERR_FILE_NEID_DIFFER = 1090614037;
    public static final int TE_ERR_OBJECT_NOT_EXIST = 1090587652;
    public static final int TE_COMMU_ERR_GNE_NOTEXIST = 1090609157;

    /**
     * This enum, FILE_OPEN_MODE and STRING_PARSING_STATE have no access modifier, so only classes
     * in this package can use them.
     */
    enum FILE_OPEN_TYPE
    {
        OPEN_FOR_READ, OPEN_FOR_WRITE, OPEN_FOR_APPEND
    };

    enum FILE_OPEN_MODE
    {
        OPEN_WITH_FILE_HANDLE, OPEN_WITH_STREAM
    };

    public enum FILE_OPERATION_TYPE
    {
        OPERATE_ONLY_READ, OPERATE_READ_WRITE, OPERATE_APPEND, OPERATE_ONLY_READ_BINARY, OPERATE_READ_WRITE_BINARY, OPERATE_APPEND_BINARY
    }

    enum STRING_PARSING_STATE
    {
        ST_NORMAL, ST_STRING, ST_CMTLN, ST_CMTBK, ST_PRECMT, ST_PREBKEND
    };

    /**
     * Each constant carries an explicit value that can differ from its ordinal. ST_NAMING and
     * ST_PORTNAME both carry 2, so a lookup by value cannot tell them apart.
     */
    public enum SCRIPT_TYPE
    {
        ST_NECFG(1), ST_PORTNAME(2), ST_NETCFG(3), ST_NELIST(4), ST_NMINFO(5), ST_NETSVC(6), ST_ERRINFO(7), ST_OTHER(8), ST_NETNAME(
                9), ST_MDCFG(10), ST_NAMING(2), ST_NETFORMDS(11);
        /**
         * The constructor always replaces the initial 0 with the declared value.
         */
        private int value = 0;

        private SCRIPT_TYPE(int value)
        {
            this.value = value;
        }

        /**
         * getEnumItem finds this method by its exact name "getValue" through reflection, so
         * renaming it breaks those lookups.
         */
        public int getValue()
        {
            return value;
        }
    }

    /**
     * EXPORT and IMPORT carry 0 and 1, which equal their ordinals. The getValue method lets
     * getEnumItem map them back.
     */
    public enum OPRATION_CATEGORY
    {
        EXPORT(0), IMPORT(1);
        private int value = 0;

        private OPRATION_CATEGORY(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
    }

    /**
     * This enum has no getValue, so passing its values() to getEnumItem logs a
     * NoSuchMethodException and returns null.
     */
    public enum PROCESS_TYPE
    {
        NE_PROCESS, PORT_PROCESS, NET_PROCESS
    }

    public enum CMD_GRADE
    {
        NE_LEVEL, NET_LEVEL
    }

    public enum SEVERITY_LEVEL
    {
        NORMAL, SERIOUS, FATAL
    }

    public enum SCRIPT_FILE_NAME_STYLE
    {
        SFNS_OLDNETCFG, SFNS_OLDNETCFGWITHNELIST, SFNS_NWCFG
    }

    public enum IMPORT_MODE
    {
        INCREASE_IMPORT_MODE, FULL_IMPORT_MODE
    }

    /**
     * The constants are the same six, in the same order, as in STRING_PARSING_STATE, so matching
     * constants share ordinals 0 to 5.
     */
    public enum READING_STATE
    {
        ST_NORMAL, ST_STRING, ST_CMTLN, ST_CMTBK, ST_PRECMT, ST_PREBKEND
    };

    public enum NE_STATE
    {
        NESTATE_NORMAL, NESTATE_DM, NESTATE_SCRIPT_IMPORT
    };

    /**
     * Ordinals run from 0 for SCSL_NOTANY to 4 for SCSL_FATAL in declaration order. The trailing
     * comma after the last constant is legal Java.
     */
    public enum SERIOUS_LEVEL
    {
        SCSL_NOTANY,
        SCSL_NORMAL,
        SCSL_IMPORTANT,

        SCSL_SERIOUS,
        SCSL_FATAL,
    }

    public static final int TE_ERR_BAD_PARAMETER = 1090614027;
    public static final int TE_ERR_GATEWAY_SETTING = 1090614038;
    public static final int TE_ERR_MORE_PARAM_NEED = 1090614029;
    public static final int TE_ERR_CP_RENAME = 1090614029;

    // Returns the item whose getValue() equals enumVal, or null if none matches
    public static Enum getEnumItem(Enum[] enumItem, int enumVal)
    {
        try
        {
            // A null or empty array skips the loop and reaches the final return null without
            // logging anything.
            if (null != enumItem && enumItem.length > 0)
            {
                // The method is looked up once, on the first element's class, and reused for every
                // element. This works because all values() of an enum without constant bodies
                // share one class.
                Method method = enumItem[0].getClass().getMethod("getValue");
                for (int i = 0; i < enumItem.length; ++i)
                {
                    // Method.invoke boxes the int returned by getValue into an Integer, which is
                    // then unboxed for the comparison.
                    int value = ((Integer) method.invoke(enumItem[i])).intValue();
                    if (value == enumVal)
                    {
                        // The first match in array order wins. For example,
                        // getEnumItem(SCRIPT_TYPE.values(), 2) returns ST_PORTNAME rather than
                        // ST_NAMING, because values() follows declaration order.
                        return enumItem[i];
                    }
                }
                return null;
            }
        }
        catch (SecurityException ex)
        {
            // Every reflection failure is logged and turned into null, so a caller sees the same
            // result as when no value matches.
            TELogFactory.getNormalLogger().error("TEScriptDataConstants.getEnumItem() SecurityException!", ex);
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            TELogFactory.getNormalLogger().error("TEScriptDataConstants.getEnumItem() IllegalArgumentException!", ex);
            return null;
        }
        catch (NoSuchMethodException ex)
        {
            TELogFactory.getNormalLogger().error("TEScriptDataConstants.getEnumItem() NoSuchMethodException!", ex);
            return null;
        }
        catch (IllegalAccessException ex)
        {
            TELogFactory.getNormalLogger().error("TEScriptDataConstants.getEnumItem() IllegalAccessException!", ex);
            return null;
        }
        catch (InvocationTargetException ex)
        {
            TELogFactory.getNormalLogger().error("TEScriptDataConstants.getEnumItem() InvocationTargetException!", ex);

            return null;
        }
        return null;
    }

    /**
     * 0xFF is 255.
     */
    public static final int SCRIPT_OTHER = 0xFF;
    public static final int GUAGE_NOTIFY_TICK = 400;

    /**
     * FI_ identifiers in hexadecimal; for example, FI_AFT_IMPORT is 0x7D0, which is 2000.
     */
    public static final int FI_NEATTR = 0x00000001; 
    public static final int FI_BDINSTALL = 0x00000002;
    public static final int FI_LGCSYS = 0x00000003;
    public static final int FI_PAYLOAD = 0x00000004;
    public static final int FI_CLKPARA = 0x00000005;
    public static final int FI_WDMCLK = 0x00000006;
    public static final int FI_OHPPARA = 0x00000007;
    public static final int FI_ENVIRON = 0x00000008;
    public static final int FI_BDCONFIG = 0x00000009;
    public static final int FI_BDPROTECT = 0x0000000A;
    public static final int FI_OPTPROTECT = 0x0000000B;
    public static final int FI_BDPAYLOAD = 0x0000000C;
    public static final int FI_ATMPAYLOAD = 0x0000000D;
    public static final int FI_IPPAYLOAD = 0x0000000E;
    public static final int FI_MAINTAIN = 0x0000000F;
    public static final int FI_WDMPAYLOAD = 0x00000010;
    public static final int FI_OPTICALPOWER = 0x00000011;
    public static final int FI_PORTNAME = 0x00000021;
    public static final int FI_PHYTREE = 0x00000041;
    public static final int FI_ASONDOMAIN = 0x00000050;
    public static final int FI_ASONNODE = 0x00000051;
    public static final int FI_ASONCIRCUIT = 0x00000052;
    public static final int FI_ASONCFG = 0x00000053;
    public static final int FI_ASONLINK = 0x00000054;
    public static final int FI_ASONINFO = 0x00000055;
    public static final int FI_ONEPARA = 0x00000061;
    public static final int FI_FIBER = 0x00000062;
    public static final int FI_NWPRT = 0x00000063;
    public static final int FI_PROTECTSN = 0x00000064;
    public static final int FI_TRAIL = 0x00000065;
    public static final int FI_PREFABTRAIL = 0x00000066;
    public static final int FI_SIGNALSTREAM = 0x00000067;
    public static final int FI_WDMTRAIL = 0x00000068;
    public static final int FI_SONETNEINFO = 0x00000080;
    public static final int FI_NMINFO = 0x00000081;
    public static final int FI_AFT_IMPORT = 0x000007D0; 
    /**
     * These two are computed by a method call, so they are set when this class is initialised and
     * are not inlined into other classes the way the literal constants are.
     */
    public static final int SC_DWDMNE = TEScriptMgrUtil.calculateCmdCode(0x61, 0x2);
    public static final int SC_ONEPARA = TEScriptMgrUtil.calculateCmdCode(0x61, 0x1);
    public static final int SC_NEPARA = 0x00010001;
    public static final int SC_NEPARAEX = 0x00010002;
    public static final int SC_NETOPO = 0x00010004;
    public static final int SC_NESUBRACK = 0x00010005;
    /**
     * The upper 16 bits, 0x07D0, equal FI_AFT_IMPORT, in the same way that SC_PORTNAME's upper
     * half 0x0021 equals FI_PORTNAME.
     */
    public static final int SC_UPDATE_NESTATE = 0x07D00001;
    public static final int SC_DYNCBOARD = 0x00020001;
    public static final int SC_BOARD = 0x00020002;
    public static final int SC_INTERFACEBD = 0x00020003;
    public static final int SC_BOARDDYNPORT = 0x00020004;
    public static final int SC_BOARDBW = 0x00020005;
    public static final int SC_BOARDREMARK = 0x00020006;
    public static final int SC_BDMANUINFO = 0x00FF0001;
    public static final int SC_PORTNAME = 0x00210001;
    public static final int SC_PATHNAME = 0x00210002;
    public static final int SC_PORTATTR = 0x00210003;
    public static final int SC_POWERPARA = 0x00110001;
    /**
     * As an int, 0xFFFFFFFF is -1.
     */
    public static final int SC_ANNOTATION = 0xFFFFFFFF;
    /**
     * Parameter names are all lowercase strings; several, such as "rid" and "s1byte", are shorter
     * than their field names.
     */
    public static final String PN_NEID = "neid";
    public static final String PN_DEVID = "devid";
    public static final String PN_SLOTID = "slot";
    public static final String PN_LANUCHS1 = "s1byte";
    public static final String PN_ID = "id";

    public static final String PN_REVID = "rid";
    public static final String PN_NAME = "name";
    public static final String PN_BUILDTIME = "buildtime";
    public static final String PN_DEVICE = "device";
    public static final String PN_VER = "ver";

    public static final String PN_NEUSER = "neuser";
    public static final String PN_PASSWD = "passwd";
    public static final String PN_GNE = "gne";
    public static final String PN_GNEID = "gneid";
    public static final String PN_IP = "ip";
    public static final String PN_PORT = "port";
    /**
     * This is a format pattern: String.format(PN_COMPORT, 2) gives "com2".
     */
    public static final String PN_COMPORT = "com%d";
    public static final String PN_TP4 = "tp4";
    public static final String PN_MEMO = "remarks";
    public static final String PN_PRECFG = "precfg";
    public static final String PN_SHELF = "subrack";
    public static final String PN_EXT = "ext";
    public static final String PN_GNEMAIN = "gnemain";
    public static final String PN_GNEBACK = "gneback";
    public static final String PN_DCNLOCK = "dcnlock";
    public static final String PN_RESTORE = "restore";
    public static final String PN_BAUDRATE = "baudrate";
    public static final String PN_POS = "pos";
    public static final String PN_SUBNET = "subnet";
    public static final String PN_SLOTMODE = "slotmode";
    public static final String PN_ITGATTRIB = "enableintelligence";
    public static final String PN_TYPE = "type";
    public static final String PN_VENDOR = "vendor";
    public static final String PN_WAVENUM = "wavenum";
    public static final String PN_BELONGS = "belongs";
    public static final String PN_TIMEDIVISON = "timedivision";
    public static final String PN_ANNOTATION = "annotation";
    public static final String PN_DMTIP = "dmtip";
    public static final String PN_SUBRACKID = "subrackid";
    public static final String PN_SUBRACKTYPE = "subracktype";
    public static final String PN_SUBRACKNAME = "subrackname";
    public static final String PN_USERID = "userid";
    public static final String PN_PRECONFIG = "preconfig";
    public static final String PN_POWERPARA_BOARD = "board";
    /**
     * This has the same text, "port", as PN_PORT, so both names produce the same key.
     */
    public static final String PN_POWERPARA_PORT = "port";
    public static final String PN_POWERPARA_PATH = "path";
    public static final String PN_POWERPARA_INPOWREFERTIME = "inpowrefertime";
    public static final String PN_POWERPARA_INPOWREFER = "inpowrefer";
    public static final String PN_POWERPARA_OUTPOWREFER = "outpowrefer";
    public static final String PN_POWERPARA_OUTPOWREFERTIME = "outpowrefertime";
}
