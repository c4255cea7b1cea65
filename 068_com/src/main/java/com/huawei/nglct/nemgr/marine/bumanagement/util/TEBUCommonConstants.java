package com.huawei.nglct.nemgr.marine.bumanagement.util;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

/**
 * Define common constant of BU management
 */
public final class TEBUCommonConstants {
    /**
     * Holds constants only and is never meant to be created.
     */
    private TEBUCommonConstants() {

    }

    /**
     * BU export file path
     */
    public static final String BUINFO_FILEPATH = ("conf" + File.separator + "bumanagement" + File.separator
        + "buinfo.xml");

    /**
     * BU common log file path
     */
    public static final String BULOG_RESPATH = ("nemgr" + File.separator + "marine" + File.separator + "res"
        + File.separator + "bumanage" + File.separator + "buinfo_"
        + TESysManagerBean.getInstance().getlanguage() + ".xml");

    /*
     * The BU primary line is AB
     */
    public static final int BUPRIMARYLINE_AB = 1;
    /*
     * The BU primary line is AC
     */
    public static final int BUPRIMARYLINE_AC = 2;
    /*
     * The BU primary line is BC
     */
    public static final int BUPRIMARYLINE_BC = 3;
    /*
     * The all connection is earth
     */
    public static final int BUPRIMARYLINE_ALL_EARTH = 0;

    /*
     * The Bond-line control part is source
     */
    public static final int BUBONDLINE_CONTROLPART_SRC = 0;
    /*
     * The Bond-line control part is sink
     */
    public static final int BUBONDLINE_CONTROLPART_SIN = 1;
    /*
     * The Bond-line control part is not source or sink
     */
    public static final int BUBONDLINE_CONTROLPART_DOTH = 2;

    /**
     * BU port connection type--earth
     */
    public static final short BUPORT_EARTH = 1;

    /**
     * BU port connection type--not earth
     */
    public static final short BUPORT_NOTEARTH = 0;

    /**
     * a/b/c electric direction: none
     */
    public static final int BUPORT_ELECDIR_NO = 0;

    /**
     * a/b/c electric direction: in
     */
    public static final int BUPORT_ELECDIR_IN = 1;

    /**
     * a/b/c electric direction: out
     */
    public static final int BUPPORT_ELECDIR_OUT = 2;

    /**
     * BU port name: A
     */
    public static final String BUPORTA_NAME = "A";

    /**
     * BU port name: B
     */
    public static final String BUPORTB_NAME = "B";

    /**
     * BU port name: C
     */
    public static final String BUPORTC_NAME = "C";

    /**
     * BU port name: A
     */
    public static final char BUPORTA_NAME_CHAR = 'A';

    /**
     * BU port name: B
     */
    public static final char BUPORTB_NAME_CHAR = 'B';

    /**
     * BU port name: C
     */
    public static final char BUPORTC_NAME_CHAR = 'C';

    /**
     * BU port pressure default value
     */
    public static final int BUPRESSURE_DEFAULTVALUE = 28;

    /**
     * Sea-earth string
     */
    public static final String SEA_EARTH = "SE";

    /**
     * Tag string
     */
    public static final String TAG_STRING = "-";

    /**
     * P polarity
     */
    public static final String POSITIVE_POLARITY = "P";

    /**
     * N polarity
     */
    public static final String NEGATIVE_POLARITY = "N";

    /**
     * Invalid polarity
     */
    public static final String INVALID_POLARITY = "I";

    /**
     * TL1 nemgr no response error code
     */
    public static final int NSERR_MARINE_NORESPONS = 1090615114;

    /**
     * BU not exist error code
     */
    public static final int NSERR_MARINE_BU_NOT_EXIST = 1090615073;

    /**
     * the command of send switch BU message to client
     */
    public static final int TECMDCODE_SEND_SWITCHBU_MESSAGE = 2179515;

    /**
     * force switch
     */
    public static final int FORCE_SWITCH = 01;

    /**
     * force switch none
     */
    public static final int FORCE_SWITCH_NONE = 0x00;

    /**
     * no fault
     */
    public static final int FAULT_TYPE_NONE = 0x00;

    /**
     * pipeline cut fault
     */
    public static final int FAULT_TYPE_CUT = 01;

    /**
     * pipeline side fault
     */
    public static final int FAULT_TYPE_SIDE = 02;

    /**
     * pipeline open fault
     */
    public static final int FAULT_TYPE_OPEN = 03;

    /**
     * Comma separator
     */
    public static final String COMMA_SEPARATER = ",";

    /**
     * Invalid NE physical ID string
     */
    public static final String INVALID_NEPHYID_STR = "0";

    /**
     * Marine cable endpoint type: CTB
     */
    public static final int MARINE_CABLE_ENDPOINT_CTB = 0;

    /**
     * Marine cable endpoint type: BU
     */
    public static final int MARINE_CABLE_ENDPOINT_BU = 1;

    /**
     * BU type: FP BU
     */
    public static final int FP_BU = 2;

    /**
     * BU type: OADM BU
     */
    public static final int OADM_BU = 1;

    /**
     * BU type: OEQ
     */
    public static final int OEQ_TYPE = 3;

    /**
     * BU type: FI OADM BU
     */
    public static final int FI_OADM_BU = 4;

    /**
     * BU type: FS BU
     */
    public static final int FS_BU = 5;

    /**
     * BU switch lock
     */
    public static final int BU_SWITCH_LOCK = 0;

    /**
     * BU switch unlock
     */
    public static final int BU_SWITCH_UNLOCK = 1;

    /**
     * Optical status: normal
     */
    public static final int OPTICAL_STATUS_NORMAL = 1;

    /**
     * Optical status: BC
     */
    public static final int OPTICAL_STATUS_BC = 2;

    /**
     * Optical status: AC
     */
    public static final int OPTICAL_STATUS_AC = 3;

    /**
     * Optical status: AB
     */
    public static final int OPTICAL_STATUS_AB = 4;

    /**
     * Switch mode: in service
     */
    public static final int SWITCH_MODE_INSER = 1;

    /**
     * Switch mode: out of service
     */
    public static final int SWITCH_MODE_OUTSER = 2;

    /**
     * No conflict check
     */
    public static final int CONFLICT_CHECK_NONE = 0;

    /**
     * Conflict check
     */
    public static final int CONFLICT_CHECK = 1;

    /**
     * PFE check type
     */
    public static final String BU_PFECHECK = "HW1052";

    /**
     * PFE check type
     */
    public static final String BU_PFEGCHECK = "HW1055";

    /**
     * PFE check type
     */
    public static final String BU_PFEDCHECK = "HMN1052";

    /**
     * PFE check type
     */
    public static final String BU_PFESCHECK = "HMN1055";
}
