/*
 * Holds integer codes for commands, queries, events and notifications as public static final int
 * fields of one class, with no methods and no instance state. Each value is a literal, mostly hex
 * and some decimal, or a constant expression of a base plus an offset. That makes every field a
 * compile-time constant that Java copies into the code that reads it, so a changed value reaches
 * another class only when that class is recompiled. Source order does not follow numeric order:
 * several sequences are interleaved, and some run downward.
 */
package com.huawei.nglct.consts;

import com.huawei.nglct.common.MacroRes;

/**
 * Only static constants are added on top of MacroRes, so nothing here needs an instance. Static
 * fields are inherited, so an accessible static field of MacroRes can also be named through
 * TECommandCode. A field declared here with the same name as one in MacroRes would hide it for
 * code that goes through this class.
 */
public class TECommandCode extends MacroRes {
    /**
     * 0x21006D stands apart from the run that starts on the next field. That run climbs by one
     * from 0x2103F3 to 0x210400, ending at TECMDCODE_NAWDM_APE_SETIBN.
     */
    public static final int TECMDCODE_FILTER_TOPO_BOARD      = 0x21006D;
    /**
     * From here to TECMDCODE_NAWDM_APE_SETIBN each value is exactly one above the previous,
     * 0x2103F3 through 0x210400. A new code cannot be slipped between two of these without taking
     * a value that is already used.
     */
    public static final int TECMDCODE_SONET_GET_NEUSER = 0x2103F3;
    public static final int TECMDCODE_NAWDM_APE_GET_RESOURCE = 0x2103F4;
    public static final int TECMDCODE_NAWDM_APE_CREATE = 0x2103F5;
    public static final int TECMDCODE_NAWDM_APE_DELETE = 0x2103F6;
    public static final int TECMDCODE_NAWDM_APE_GET = 0x2103F7;
    public static final int TECMDCODE_NAWDM_APE_QUERY = 0x2103F8;
    public static final int TECMDCODE_NAWDM_APE_MODIFY = 0x2103F9;
    public static final int TECMDCODE_NAWDM_APE_SETRBN = 0x2103FA;
    public static final int TECMDCODE_NAWDM_APE_START = 0x2103FB;
    public static final int TECMDCODE_NAWDM_APE_STOP = 0x2103FC;
    public static final int TECMDCODE_NAWDM_APE_WAVEENABLE = 0x2103FD;
    public static final int TECMDCODE_NAWDM_APE_FIRM = 0x2103FE;
    public static final int TECMDCODE_NAWDM_APE_SETSTD = 0x2103FF;
    public static final int TECMDCODE_NAWDM_APE_SETIBN = 0x210400;
    /**
     * The value jumps from 0x210400 to 0x21041D. A range test built from the first and last codes
     * of the one-step run above would not include this code or the APE codes after it.
     */
    public static final int TECMDCODE_NAWDM_APE_WAVEFRESH = 0x21041D;
    
    /**
     * UNBALANCE and ADDDUOP_WAVE are neighbours, 0x210424 and 0x210425. ADJUST_FINISH and
     * ADJUST_FAIL form the next pair at 0x21042B and 0x21042C.
     */
    public static final int TECMDCODE_NAWDM_APE_UNBALANCE = 0x210424;
    public static final int TECMDCODE_NAWDM_APE_ADDDUOP_WAVE = 0x210425;
    
    public static final int TECMDCODE_NAWDM_APE_ADJUST_FINISH = 0x21042B;
    public static final int TECMDCODE_NAWDM_APE_ADJUST_FAIL = 0x21042C;
    
    /**
     * The six APSD codes run one apart from 0x21042E to 0x210433, and
     * TECMDCODE_SET_APRCTRLPARA_NAWDM continues the count at 0x210434.
     */
    public static final int TECMDCODE_GET_APSD_SELECTABLEPORT_NAWDM = 0x21042E;		
    public static final int TECMDCODE_GET_APSDPAIR_NAWDM = 0x21042F;
    public static final int TECMDCODE_DEL_APSDPAIR_NAWDM = 0x210430;
    public static final int TECMDCODE_SET_APSDPAIR_NAWDM = 0x210431;
    public static final int TECMDCODE_TEST_APSDPAIR_NAWDM = 0x210432;
    public static final int TECMDCODE_START_APSDPAIR_NAWDM = 0x210433;
    
    public static final int TECMDCODE_SET_APRCTRLPARA_NAWDM = 0x210434;
    
    /**
     * After 0x210434 the values resume at 0x210438. The two IPAMONPARA codes follow at 0x210439
     * and 0x21043A.
     */
    public static final int TECMDCODE_GET_APRALMDELAY_FROM_NAWDM		= 0x210438;
    
    public static final int TECMDCODE_QUERY_IPAMONPARA_NAWDM = 0x210439;
    public static final int TECMDCODE_SET_IPAMONPARA_NAWDM = 0x21043A;  

   
    /**
     * A SET and GET pair one apart in the 0x2008xx range, 0x200800 and 0x200801.
     */
    public static final int TE_SET_NE_ALM_INDICATE_CMD          = 0x200800;
    public static final int TE_GET_NE_ALM_INDICATE_CMD          = 0x200801;
    
    
    /**
     * These two sit side by side but are not neighbours in value: 0x210C62 - 0x200C61 = 0x10001.
     */
    public static final int TECMDCODE_NF_ATM_TRAIL_GET_ALM_FB   = 0x200C61;
    public static final int TE_F_CMD_BACKUP_HISALM              = 0x210C62;
    
    
    /**
     * These two RMON object event codes are four apart, 0x20102F and 0x201033.
     */
    public static final int TE_CMD_PTN_RMON_GET_OBJ_EVENT       = 0x20102F;
    public static final int TE_CMD_PTN_RMON_SET_OBJ_EVENT       = 0x201033;
    
    
    /**
     * From 0x20103C to 0x20103F the values climb by one across fields with the prefixes
     * TECMDCODE_, TE_CMD_ and TE_EVENT_. The prefix therefore does not mark a separate numeric
     * range.
     */
    public static final int TECMDCODE_NF_ATM_TRUNK_LINK_GET_PFM = 0x20103C;

    public static final int TE_CMD_PER_AUTOREP_UAT_NEW          = 0x20103D;

    public static final int TE_EVENT_PER_REP_CROSSTR_NEW        = 0x20103E;

    public static final int TE_EVENT_PER_AUTOREP_HISDATA_NEW    = 0x20103F;

    /**
     * The PTN_LIKE codes lie between 0x2013A2 and 0x2013AD but are not contiguous: 0x2013A2,
     * 0x2013A4, 0x2013A9, 0x2013AA, 0x2013AC and 0x2013AD.
     */
    public static final int TE_CMD_PTN_LIKE_GET_CUR_DATA_FRM    = 0x2013A2;

    public static final int TE_CMD_PTN_LIKE_QRY_HiS_DATA        = 0x2013A4;

    public static final int TE_CMD_PTN_LIKE_SORT_UAT_DATA_FRM   = 0x2013A9;

    public static final int TE_CMD_PTN_LIKE_GET_UAT_DATA_FRM    = 0x2013AA;

    public static final int TE_CMD_PTN_LIKE_GET_HIS_DATA_FRM    = 0x2013AC;

    public static final int TE_CMD_PTN_LIKE_GET_TCS_DATA_FRM    = 0x2013AD;

    /**
     * The NSCMD_SLM codes are far smaller than the surrounding 0x2xxxxx codes and fit in 16 bits.
     * They are spread over this class: the getters are here, and the matching setters are declared
     * further down.
     */
    public static final int NSCMD_SLM_R2_RTRV_LINE 					= 0x76E8;

	public static final int NSCMD_SLM_GET_LINE_WAVELEN			    = 0x76F1;
	public static final int NSCMD_SLM_GET_LINEMEMO					= 0x76C5;
	public static final int NSCMD_SLM_GET_SPANNUMBER				= 0x76C9;
	public static final int NSCMD_SLM_GET_FIBERPARA 				= 0x76CB;
	public static final int NSCMD_SLM_GET_UNDERSEA_EQPTNUM          = 0x76EB;
	public static final int NSCMD_SLM_GET_UNDERSEA_EQPTPOS          = 0x76ED;
	
    /**
     * 0x100001 and 0x90C (2316 in decimal) stand alone, outside every neighbouring range.
     */
    public static final int TECMDCODE_GET_HOST_NAME                     = 0x100001;
    
    public static final int TECMDCODE_CLOSE_PROCESS                     = 0x90C;
    
    /**
     * From 0x2024DA the 0x2024xx codes climb by one per field up to 0x2024E8 for
     * TECMDCODE_WDM_MODIFY_XC_PAYLOAD, even though the name prefixes change along the way.
     */
    public static final int TE_CMDCODE_PTN_L3VPN_QUERY            	 = 0x2024DA;
    
    public static final int TE_CMDCODE_PTN_L3VPN_GET            	 = 0x2024DB;
    
    public static final int TE_CMDCODE_PTN_L3VPN_ADD            	 = 0x2024DC;
    
    public static final int TE_CMDCODE_PTN_L3VPN_DEL            	 = 0x2024DD;
    
    public static final int TECMDCODE_NAWDM_SCCPROT_QUERY_STATUS		= 0x2024DE;
    
    public static final int TECMDCODE_NAWDM_SCCPROT_GET_STATUS			= 0x2024DF;
    
    public static final int TECMDCODE_NAWDM_SCCPROT_SET_GROUP_SWITCH	= 0x2024E0;
    
    public static final int TECMDCODE_NAWDM_SCCPROT_GET_RACK_STATUS		= 0x2024E1;
    
    public static final int TECMDCODE_NAWDM_SCCPROT_NTFCLIENT			= 0x2024E2;
    
    public static final int TECMDCODE_PTN_ALLVIRPORT_GET				= 0x2024E3;
    
    public static final int TECMDCODE_RESETSUBBOARDSOFT             	= 0x2024E4;
    
    public static final int TECMDCODE_TL1NE_QUERY_STATEMODEL            = 0x2024E5;
    public static final int TECMDCODE_TL1NE_GET_STATEMODEL              = 0x2024E6;
    public static final int TECMDCODE_TL1NE_SET_STATEMODEL              = 0x2024E7;
    public static final int TECMDCODE_WDM_MODIFY_XC_PAYLOAD             = 0x2024E8;
    /**
     * 0x2124E8 is exactly 0x10000 above 0x2024E8 on the line before. From here a 0x2124xx sequence
     * is interleaved with the 0x2024xx one, so two codes with the same last four hex digits are
     * still different values.
     */
    public static final int    TECMDCODE_NF_MODFIBER                    = 0x2124E8;
    
    public static final int  ID_QUERY_NE_License = 0x2024E9;

    public static final int  TECMDCODE_NF_GETSOMERANGEFIBER = 0x2124E9;
    
    
	public static final int TECMDCODE_IPPTN_ETHSRV_GET_ELAN_MAC_ADDR_RES			= 0x2024EA;
	
	public static final int TECMD_QUERY_PORTIMPEDANCE			= 0x2024EB;
	public static final int TECMD_SET_PORTIMPEDANCE			= 0x2024EC;
	
    /**
     * 0x2124ED here and 0x2024ED for TECMDCODE_IPPTN_ETHSRV_GET_PORT_RES differ only by 0x10000.
     * The same holds for the 0x2124EE/0x2024EE pair and the 0x2124EF/0x2024EF pair that follow.
     */
    public static final int TECMDCODE_WDM_1P1_GET_NM        = 0x2124ED;

    public static final int TECMDCODE_IPPTN_ETHSRV_GET_PORT_RES = 0x2024ED;
    
    public static final int TECMDCODE_WDM_1P1_GET_NE         = 0x2124EE;
    
    public static final int TECMDCODE_SETLOWESTSYNSRCQUA         = 0x2024EE;
    
    
    public static final int TECMDCODE_WDM_1P1_SWITCH         = 0x2124EF;
    
    public static final int TECMDCODE_QUERY_SDHACTUALXC = 0x2024EF;
    

	/**
	 * From here many 0x2124xx codes are written as offsets from the literal 0x2124EF, which is
	 * also the value of TECMDCODE_WDM_1P1_SWITCH; +1 gives 0x2124F0. The base is a repeated
	 * literal, not a reference to that field, so changing TECMDCODE_WDM_1P1_SWITCH would not move
	 * these codes.
	 */
	public static final int TECMDCODE_SET_LXC_PASS = 0x2124EF + 1;
	
	/**
	 * The 0x2024xx sequence resumes at 0x2024F0 and interleaves with the offset sequence. For
	 * example, 0x2024F2 shares its last four digits with 0x2124EF+3, which is 0x2124F2.
	 */
	public static final int TECMDCODE_WDM_EAPE_DELETE = 0x2024F0;
	public static final int TECMDCODE_WDM_EAPE_QUERY  = 0x2024F1;
	
	public static final int TE_F_CMD_QUERY_PORTFIBER = 0x2124EF+2;
	public static final int TECMDCODE_QUERY_LXCPASS_FROMNE = 0x2124EF+3;
	public static final int TECMDCODE_GET_PSNNAME_BY_RINGMSP = 0x2024F2;
	public static final int TECMDCODE_GET_LXCPASS_FROMNM = 0x2124EF+4;
	
	public static final int TECMDCODE_GET_PSNNAME_BY_LINEMSP = 0x2024F3;
	public static final int TECMDCODE_1P1_ADJUST_LDPSCONCAT = 0x2124EF+5;
	
	public final static int TE_CMD_MPLSTUNNEL_QUERY_TUNNEL_CROSS = 0x2024F4;
	
	/**
	 * 0x2124EF + 0x06 = 0x2124F5. The offsets are now written in two-digit hex and reach 0x10,
	 * giving 0x2124FF for TECMDCODE_NTFCLIENT_SETSUBRACKNAME.
	 */
	public final static int TECMDCODE_GET_NE_SUBRACKLIST = 0x2124EF + 0x06;

	/**
	 * The lines alternate between two sequences. The ETH_ELAN fields take 0x2024F5 to 0x2024F9,
	 * while the subrack fields take 0x2124EF+0x07 to +0x0a, so neighbouring lines do not hold
	 * neighbouring values.
	 */
	public final static int TECMDCODE_IPPTN_ETH_ELAN_ADD_MACENABLE	= 0x2024F5;
	public final static int TECMDCODE_ADD_SUBRACKS = 0x2124EF + 0x07;
	public final static int TECMDCODE_IPPTN_ETH_ELAN_DEL_MACENABLE	= 0x2024F6;
	public final static int TECMDCODE_NTFCLIENT_ADDSUBRACKS = 0x2124EF + 0x08;
	public final static int TECMDCODE_IPPTN_ETH_ELAN_QUE_MACENABLE	= 0x2024F7;
	public final static int TECMDCODE_DEL_SUBRACK = 0x2124EF + 0x09;
	public final static int TECMDCODE_IPPTN_ETH_ELAN_GET_MACENABLE	= 0x2024F8;
	public final static int TECMDCODE_NTFCLIENT_DELSUBRACK = 0x2124EF + 0x0a;
	public final static int TECMDCODE_IPPTN_ETH_ELAN_SET_BROADCAST = 0x2024F9;
	/**
	 * Offsets 0x0b to 0x0f run without a gap, giving 0x2124FA to 0x2124FE.
	 */
	public final static int TECMDCODE_GET_PHYSUBRACK = 0x2124EF + 0x0b;
	public final static int TECMDCODE_GET_AVAILABLE_SUBRACKID = 0x2124EF + 0x0c;
	public final static int TECMDCODE_GET_SUBRACK_STATE = 0x2124EF + 0x0d;
	public final static int TECMDCODE_GET_SUBRACK_RESOURCE = 0x2124EF + 0x0e;
	public final static int TECMDCODE_SET_SUBRACK_NAME = 0x2124EF + 0x0f;
	public final static int TECMDCODE_NTFCLIENT_SETSUBRACKNAME = 0x2124EF + 0x10;	
    /**
     * The offset jumps from 0x10 to 0x2e, which gives 0x21251D, then 0x21251E and 0x21251F. The
     * next field skips to 0x3c, which is 0x21252B, and 0x3d and 0x3e follow.
     */
    public final static int TECMDCODE_IP_STDOAMMD_ADD = 0x2124EF + 0x2e;
    public final static int TECMDCODE_IP_STDOAMMD_DEL = 0x2124EF + 0x2f;
    public final static int TECMDCODE_IP_STDOAMMA_ADD = 0x2124EF + 0x30;
    public final static int TECMDCODE_IP_STDOAMMA_DEL = 0x2124EF + 0x3c;
    public final static int TECMDCODE_IP_STDOAMMDMA_QUERY = 0x2124EF + 0x3d;
    public final static int TECMDCODE_IP_STDOAMMDMA_GET = 0x2124EF + 0x3e;
  
    
    /**
     * Offsets 0x3f to 0x42 give 0x21252E to 0x212531. The sum 0x2124EF+0x42 = 0x212531 is the
     * starting point that the following fields add to.
     */
    public final static int TE_CMD_IPMPLS_GET_TUNNEL = 0x2124EF+0x3f;
    public final static int TE_CMD_IPMPLS_QUERY_TUNNEL = 0x2124EF+0x40;
    public final static int TE_CMD_IPMPLS_ADD_TUNNEL = 0x2124EF+0x41;
    public final static int TE_CMD_IPMPLS_DEL_TUNNEL = 0x2124EF+0x42;
    
    /**
     * These fields add a small decimal count to 0x2124EF+0x42: +1 is 0x212532 and +8, for
     * TECMDCODE_SET_LXCPASS, is 0x212539. The run therefore continues directly after
     * TE_CMD_IPMPLS_DEL_TUNNEL.
     */
    public final static int TECMDCODE_SUBTASK_SCRIPTIMPORT_UPGRADE = 0x2124EF+0x42+1;    
    public final static int TECMDCODE_GET_LOGICSUBRACK = 0x2124EF+0x42+2;   
    public final static int TE_CMD_ETH_ARP_ADD = 0x2124EF+0x42+3;
    public final static int TE_CMD_ETH_ARP_GET = 0x2124EF+0x42+4;
    public final static int TE_CMD_ETH_ARP_QUERY = 0x2124EF+0x42+5;
    public final static int TE_CMD_ETH_ARP_DEL = 0x2124EF+0x42+6;
    public final static int TECMDCODE_GET_LXCPASS = 0x2124EF+0x42+7;
    public final static int TECMDCODE_SET_LXCPASS = 0x2124EF+0x42+8;

    /**
     * +9 gives 0x21253A. The count goes on to +14 = 0x21253F for TE_Q_CMD_IPPTN_DEL_ATM.
     */
    public final static int TE_Q_CMD_IPPTN_CREATE_CES = 0x2124EF + 0x42 + 9;
    
    public final static int TE_Q_CMD_IPPTN_DEL_CES = 0x2124EF + 0x42 + 10;
    
    public final static int TE_Q_CMD_IPPTN_GET_CES = 0x2124EF + 0x42 + 11;
    public final static int TE_Q_CMD_IPPTN_GET_FREEBOARD = 0x2124EF + 0x42 + 12;
    
    public final static int TE_Q_CMD_IPPTN_CREATE_ATM = 0x2124EF + 0x42 + 13;
    
    public final static int TE_Q_CMD_IPPTN_DEL_ATM = 0x2124EF + 0x42 + 14;

    /**
     * The last term now has the form 2+n, and it must be summed before comparing with the plain +n
     * fields. Here 2+43 is 45, so the code is 0x212531 + 0x2D = 0x21255E, well past 0x21253F.
     */
    public final static int TE_Q_CMD_IPPTN_GET_ATM 			= 0x2124EF + 0x42 + 2+43;
    
    public final static int TE_Q_CMD_IPPTN_CREATE_AC_ATM 	= 0x2124EF + 0x42 + 2+44;
    
    public final static int TE_Q_CMD_IPPTN_DEL_AC_ATM 		= 0x2124EF + 0x42 + 2+45;
    
    public final static int TE_Q_CMD_IPPTN_GET_QOS_ATM = 0x2124EF + 0x42 + 2+46;
    
    public final static int TE_Q_CMD_IPPTN_SET_SRVPRI_ATM = 0x2124EF + 0x42 + 2+47;

    public final static int TE_Q_CMD_IPPTN_QUERY_MAP_ATM = 0x2124EF + 0x42 + 2+48;
    
    public final static int TE_Q_CMD_IPPTN_GET_ATM_RES = 0x2124EF + 0x42 + 2+49;
    
    public final static int TE_Q_CMD_IPPTN_GET_ATM_ALM_OBJ = 0x2124EF + 0x42 + 2+50;
    
    public final static int TE_Q_CMD_IPPTN_GET_ATM_PFM_OBJ = 0x2124EF + 0x42 + 2+51;
    
    /**
     * 2+52 is 54, giving 0x212567. The next field jumps to 2+81.
     */
    public final static int TE_Q_CMD_IPPTN_GET_AVAILABLE_PORT = 0x2124EF + 0x42 + 2+52;
    
    
    /**
     * 2+81 is 83, giving 0x212584, and 2+82 to 2+86 follow one apart up to 0x212589.
     * TE_Q_CMD_IPPTN_GET_MPLSUCTUNNEL_PFM then uses 2+92, which is 0x21258F.
     */
    public final static int TE_Q_CMD_IPPTN_CREATE_MPLSUCTUNNEL = 0x2124EF + 0x42 + 2+81;
    
    public final static int TE_Q_CMD_IPPTN_DELETE_MPLSUCTUNNEL = 0x2124EF + 0x42 + 2+82;
    
    public final static int TE_Q_CMD_IPPTN_MODIFY_MPLSUCTUNNEL = 0x2124EF + 0x42 + 2+83;
    
    public final static int TE_Q_CMD_IPPTN_SET_MPLSUCTUNNEL_ENABLE = 0x2124EF + 0x42 + 2+84;
    
    public final static int TE_Q_CMD_IPPTN_GET_MPLSUCTUNNEL = 0x2124EF + 0x42 + 2+85;
    public final static int TE_Q_CMD_IPPTN_GET_MPLSUCTUNNEL_ALM = 0x2124EF + 0x42 + 2+86;
    public final static int TE_Q_CMD_IPPTN_GET_MPLSUCTUNNEL_PFM = 0x2124EF + 0x42 + 2+92;
    
    
    /**
     * From 2+93 to 2+116 the count has no gap, running from 0x212590 to 0x2125A7 for
     * TE_Q_CMD_IPPTN_GET_IPTUNNEL.
     */
    public final static int TE_Q_CMD_IPPTN_SET_PE_ATTRIBE	= 0x2124EF + 0x42 + 2+93;
    public final static int TE_Q_CMD_IPPTN_SET_PW_ENABLE	= 0x2124EF + 0x42 + 2+94;
    public final static int TE_Q_CMD_IPPTN_SET_PW_QOS_INFO	= 0x2124EF + 0x42 + 2+95;
    public final static int TE_Q_CMD_IPPTN_QUERY_PW_QOS		= 0x2124EF + 0x42 + 2+96;
    public final static int TE_Q_CMD_IPPTN_QUERY_PW_STATE	= 0x2124EF + 0x42 + 2+97;
    public final static int TE_Q_CMD_IPPTN_GET_PW_INFO		= 0x2124EF + 0x42 + 2+98;
    public final static int TE_Q_CMD_IPPTN_GET_PW_QOS_POLICY		= 0x2124EF + 0x42 + 2+99;
    public final static int TE_Q_CMD_IPPTN_QQUERY_POLICYRESOURCE	= 0x2124EF + 0x42 + 2+100;
    
    public final static int TE_Q_CMD_IPPTN_CREATE_DYN_TNL = 0x2124EF + 0x42 + 2+101;
    public final static int TE_Q_CMD_IPPTN_SET_DYN_TNL_ENABLE = 0x2124EF + 0x42 + 2+102;
    public final static int TE_Q_CMD_IPPTN_DELETE_DYN_TNL = 0x2124EF + 0x42 + 2+103;
    public final static int TE_Q_CMD_IPPTN_QUEREY_DYN_TNL_ALLBASICINFO = 0x2124EF + 0x42 + 2+104;
    public final static int TE_Q_CMD_IPPTN_MODIFY_DYN_TNL_ATTR = 0x2124EF + 0x42 + 2+105;
    public final static int TE_Q_CMD_IPPTN_QUERY_DYN_TNL_ROUTE = 0x2124EF + 0x42 + 2+106;
    public final static int TE_Q_CMD_IPPTN_QUERY_DYN_TNL_RTRESTSTRICT = 0x2124EF + 0x42 + 2+107;
    

    public final static int TE_Q_CMD_IPPTN_OPTIMIZE_DYN_TNL = 0x2124EF + 0x42 + 2+108;
    public final static int TE_Q_CMD_IPPTN_QUERY_DYN_TNL_FRRSTATE = 0x2124EF + 0x42 + 2+109;
    public final static int TE_Q_CMD_IPPTN_QUERY_DYN_TNL_BYPASSLINK = 0x2124EF + 0x42 + 2+110;
    public final static int TE_Q_CMD_IPPTN_SET_TNL_BYPASSLINK = 0x2124EF + 0x42 + 2+111;
    
    /**
     * The LCASATTR codes share the counter with the IPPTN tunnel codes: 2+112 to 2+114 give
     * 0x2125A3 to 0x2125A5.
     */
    public final static int TECMDCODE_SET_BOARD_LCASATTR = 0x2124EF + 0x42 + 2+112;
    public final static int TECMDCODE_GET_BOARD_LCASATTR = 0x2124EF + 0x42 + 2+113;
    public final static int TECMDCODE_QUERY_BOARD_LCASATTR = 0x2124EF + 0x42 + 2+114;
    
    public final static int TE_Q_CMD_IPPTN_GET_GRETUNNEL = 0x2124EF + 0x42 + 2+115;
    public final static int TE_Q_CMD_IPPTN_GET_IPTUNNEL = 0x2124EF + 0x42 + 2+116;
    
    
   	/**
   	 * 0x2124EF + 0x42 + 0x77 is 0x2125A8. That is one above TE_Q_CMD_IPPTN_GET_IPTUNNEL (2+116 =
   	 * 118 = 0x76), though written as a single hex offset without the 2+ split.
   	 */
   	public final static int TECMDCODE_GET_SUBRACK_DEFAULTCPS = 0x2124EF + 0x42 + 0x77;
   	
	
	/**
	 * A separate contiguous run of eighteen VPNTRAIL codes, one apart from 0x204196 to 0x2041A7.
	 */
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_GET_AVAILABLE_TUNNEL = 0x204196;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_CALC_PATH = 0x204197;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_CREATE = 0x204198;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_DELETE = 0x204199;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_GET_TRAILID = 0x20419A;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_GET_TRAILINFO = 0x20419B;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_GET_TRAILDETAIL = 0x20419C;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_SET_TRAILINFO = 0x20419D;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_ADD_TUNNEL	= 0x20419E;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_DEL_TUNNEL	= 0x20419F;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_ADD_IPADDRESS = 0x2041A0;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_DEL_IPADDRESS = 0x2041A1;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_ADD_CE        = 0x2041A2;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_DEL_CE        = 0x2041A3;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_SET_MAC       = 0x2041A4;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_GET_PORT_FOR_CE  = 0x2041A5;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_BC_DELETE_NOTIFY  = 0x2041A6;
	
	public static final int TECMDCODE_NF_PTN_VPNTRAIL_BC_DEL_ALL_NOTIFY  = 0x2041A7;
	
	/**
	 * Offsets now count from the literal 0x2041a7, the value of
	 * TECMDCODE_NF_PTN_VPNTRAIL_BC_DEL_ALL_NOTIFY. +1 gives 0x2041A8, and the count ends at +0x17
	 * = 0x2041BE.
	 */
	public final static int TENOTIF_STATE_REFRESH_SDH_PSN = 0x2041a7 + 1;
	
	public final static int TECMDCODE_NF_PTN_GET_RSVPTUNNEL_FRRSTATE = 0x2041a7 + 2;
	
	public final static int TECMDCODE_NF_PTN_TRAIL_CHK_LICENSE = 0x2041a7 + 3;
	
	public final static int TECMDCODE_NF_ATM_TRAIL_GET_TRAFFICDESCRIPTOR = 0x2041a7 + 4; 
	
	public final static int TECMDCODE_NF_ATM_TRAIL_DELETE_NOTIFY = 0x2041a7 + 5;
	
	public final static int TECMDCODE_NF_ATM_TRAIL_CREATE_NOTIFY = 0x2041a7 + 6;
	
	public final static int TECMDCODE_NF_ATM_TRAIL_MODIFY_NOTIFY =  0x2041a7 + 7;
	
	public final static int TECMDCODE_NF_ATM_GET_TRUNKLINK_ID = 0x2041a7 + 8;
	
    /**
     * The offsets switch from decimal to hex at ten without skipping: 0x2041a7 + 9 = 0x2041B0, and
     * + 0xa = 0x2041B1.
     */
    public final static int TECMDCODE_NF_ATM_TRAIL_FILTRATE_OR_SORT 	= 0x2041a7 + 9;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_GET_DETAIL_INFO		= 0x2041a7 + 0xa;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_SET_MODIFIED_ATTR	= 0x2041a7 + 0xb;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_TRUNKLINK_INFO		= 0x2041a7 + 0xc;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_GET_ROUTE_INFO	= 0x2041a7 + 0xd;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_DEL_PROTECT_ROUTE	= 0x2041a7 + 0xe;
    
    public final static int TECMDCODE_NF_ATM_GET_NOFLAGXC 	= 0x2041a7 + 0xf;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_GET_MODIFIED_ATTR 	= 0x2041a7 + 0x10;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_ADD_PRO_ROUTE = 0x2041a7 + 0x11;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_GET_PORT   = 0x2041a7 + 0x12;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_CREATE = 0x2041a7 + 0x13;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_LINK_VERIFY = 0x2041a7 + 0x14;
    
    public final static int TECMDCODE_NF_ATM_TRAIL_GET_TRUNKLINK = 0x2041a7 + 0x15;
    public final static int TECMDCODE_NF_ATM_TRAIL_DELETE =0x2041a7 + 0x16;
    public final static int NETNOTIFY_DELETE_ATMTRAIL_PROTECTE_ROUTE = 0x2041a7 + 0x17;
    
    /**
     * This code is built from 0x2041a0, not 0x2041a7. 0x2041a0 + 0x1f = 0x2041BF, one above the
     * 0x2041BE of the field before it.
     */
    public final static int TECMDCODE_SWITCH_PSN_PROTOCOL = 0x2041a0 + 0x1f;
    
    public final static int TECMDCODE_COMMU_GET_ETHERNET_ACCCTRL = 0x2060B1;

    
    /**
     * A one-step run from 0x21B173 to 0x21B180 whose fields mix TECMDCODE_ and TE_Q_CMD_ prefixes.
     */
    public final static int TECMDCODE_WDM_ASON_QUERY_SECTIONID = 0x21B173;
    
    public final static int    TE_Q_CMD_GET_NML_ALLOWED_DEACTIVE_TRAIL_T2K = 0x21B174;
    
    public final static int TECMDCODE_OSN_GET_IMLSP_BY_GROUPID = 0x21B175;
    
	public static final int TECMDCODE_WDM_SET_OCH_OPTIC_PARA_ENABLE = 0x21B176;
	
	public static final int TECMDCODE_WDM_SET_OCH_OPTIC_PARA_DISABLE = 0x21B177;
	
	public static final int TECMDCODE_WDM_GET_OCH_OPTIC_DETAIL = 0x21B178;
	
	public static final int TECMDCODE_WDM_GET_RRT_MEUN = 0x21B179;
	
	public static final int TECMDCODE_OSN_GET_FIBER_RES_THRESHOLD = 0x21B17A;
	
	public static final int TECMDCODE_OSN_SET_FIBER_RES_THRESHOLD = 0x21B17B;
	
	public static final int TECMDCODE_OSN_GET_LSP_SNCPJOIN_DETAIL = 0x21B17C;
	
	public static final int TECMDCODE_OSN_TRANS_LSP_SNCPJOIN_TTP = 0x21B17D;
	public static final int TECMDCODE_OSN_SWITCH_LSP_SNCPJOIN_TTP = 0x21B17E;

	public static final int TECMDCODE_OSN_SET_LSP_TIMED_RETURN = 0x21B17F;

	public static final int TECMDCODE_OSN_SET_LSP_B3_REROUTE = 0x21B180;
    
	/**
	 * The SLM_LINEMGR codes fall in two areas. The query, marine-line and undersea codes use
	 * 0x2141EF, 0x2141F0 and 0x214228 to 0x21422A. The MODIFY_LINE and MODIFY_REMARK pair uses
	 * 0x270072 and 0x270073.
	 */
	public static final int TECMDCODE_SLM_LINEMGR_QUERY_LINEINFO  = 0x2141EF;
	public static final int TECMDCODE_SLM_LINEMGR_QUERY_WAVELEN   = 0x2141F0;
	public static final int TECMDCODE_SLM_LINEMGR_MODIFY_LINE  = 0x270072;
	public static final int TECMDCODE_SLM_LINEMGR_MODIFY_REMARK  = 0x270073;
	
	public static final int TECMDCODE_SLM_LINEMGR_GET_MARINELINE  = 0x214228;
	public static final int TECMDCODE_SLM_LINEMGR_GET_UNDERSEA  = 0x214229;
	public static final int TECMDCODE_SLM_LINEMGR_MODIFY_UNDERSEA  = 0x21422A;
	
	public static final int TECMDCODE_SLM_SET_TEST_PARAM_OOS  = 0x21422B;
	public static final int TECMDCODE_SLM_GET_TEST_PARAM_OOS = 0x21422C;

	/**
	 * TECMDCODE_TEST_PERPARE_MODE sits apart at 0x214C25. The 0x2700xx codes after it climb to
	 * 0x270092, with jumps from 0x270075 to 0x270077 and from 0x270077 to 0x270082.
	 */
	public static final int TECMDCODE_TEST_PERPARE_MODE  = 0x214C25;
	public static final int TECMDCODE_GET_THRESHOLD  = 0x270074;
	public static final int TECMDCODE_SET_THRESHOLD  = 0x270075;
	public static final int TECMDCODE_SLM_SET_TEST_TIME = 0x270077;
	public static final int TECMDCODE_QUERY_OPTICAL_PARAM  = 0x270082;
	public static final int TECMDCODE_SLM_START_OUTSERVICE_TEST = 0x270083;
	public static final int TECMDCODE_SLM_STOP_OUTSERVICE_TEST = 0x270084;
	public static final int TECMDCODE_GET_SERVICEPACKAGE = 0x270085;
	public static final int TECMDCODE_START_SERVICEPACKAGE = 0x270086;
	public static final int TECMDCODE_QUERY_CHANNEL_RESERVED = 0x270087;
	public static final int TECMDCODE_SET_CHANNEL_RESERVED = 0x270088;

	/**
	 * The MPN_PG, MPN info and MPN_EXTCMD codes run one apart from 0x270089 to 0x270090. The two
	 * CLOCK_SOURCE codes continue at 0x270091 and 0x270092.
	 */
	public static final int TECMDCODE_GET_MPN_PG = 0x270089;
	public static final int TECMDCODE_ADD_MPN_PG = 0x27008A;
	public static final int TECMDCODE_DEL_MPN_PG = 0x27008B;
	public static final int TECMDCODE_MOD_MPN_PG = 0x27008C;
	public static final int TECMDCODE_GET_MPN_CHANNEL_INFO = 0x27008D;
	public static final int TECMDCODE_SET_MPN_PROTOCOL_INFO = 0x27008E;
	public static final int TECMDCODE_GET_MPN_AVAILABLE_INFO = 0x27008F;
	
	public static final int TECMDCODE_SET_MPN_EXTCMD = 0x270090;
	
	public static final int TECMDCODE_GET_CLOCK_SOURCE = 0x270091;
	public static final int TECMDCODE_SET_CLOCK_SOURCE = 0x270092;
	
	
	/**
	 * 0x7701 lies just above every NSCMD_SLM code in the 0x76xx range.
	 */
	public static final int NSCMD_CFG_GET_WAVELEN  							= 0x7701;
    /**
     * Each NSCMD_SLM SET_ field here is exactly one below the GET_ field with the same suffix
     * declared earlier. For example, SET_LINEMEMO is 0x76C4 against 0x76C5, and
     * SET_UNDERSEA_EQPTPOS is 0x76EC against 0x76ED. The R2 create, retrieve and edit codes run
     * 0x76E7, 0x76E8, 0x76E9.
     */
    public static final int NSCMD_SLM_R2_CREATE_LINE                          = 0x76E7;
	public static final int NSCMD_SLM_SET_LINE_WAVELEN                        = 0x76F0;
	public static final int NSCMD_SLM_SET_LINEMEMO                            = 0x76C4;
	public static final int NSCMD_SLM_SET_SPANNUMBER                          = 0x76C8;
	public static final int NSCMD_SLM_SET_UNDERSEA_EQPTNUM                    = 0x76EA;
	
	public static final int NSCMD_SLM_SET_FIBERPARA                           = 0x76CA;
	public static final int NSCMD_SLM_SET_UNDERSEA_EQPTPOS                    = 0x76EC;
	
	public static final int NSCMD_SLM_R2_EDIT_LINE                            = 0x76E9;
	
	/**
	 * 0x76BA and 0x76d4 have no GET_/SET_ partner. The lower-case hex digit in 0x76d4 has the same
	 * value as 0x76D4.
	 */
	public static final int NSCMD_SLM_DEL_LINE                                = 0x76BA;
	
	public static final int  NSCMD_SLM_ACTIVATE_BASELINE               		= 0x76d4;
	
	/**
	 * A one-step run in the 0x2801xx range starts here and goes without a gap to 0x2801e1 for
	 * TE_Q_CMD_NW_ATM_DEACTIVATE_TRUNKBIND. It spans TE_Q_CMD_, NMSCMDCODE_, TN_Q_CMDCODE_,
	 * TE_RELIEVENT_ and Q_TECMDCODE_ names, so no prefix picks out its own sub-range.
	 */
	public static final int TE_Q_CMD_GET_TTPATTR_OBJECT						= 0x2801a6;
	public static final int TE_Q_CMD_GET_FBENUMXML_OBJECT					= 0x2801a7;
	public static final int TE_Q_CMD_GET_PORTINNERTYPE_OBJECT				= 0x2801a8;
	
	public static final int NMSCMDCODE_NET_SDHGETALLTRAILUID				= 0x2801a9;
	public static final int NMSCMDCODE_NET_WDMGETALLTRAILUID				= 0x2801aa;
	public static final int TE_Q_CMD_GET_OBJECT_SUPPORT_EVENT				= 0x2801ab;
	public static final int TE_Q_CMD_GET_EVENT_DETAIL						= 0x2801ac;
	public static final int TE_Q_CMD_CLEAR_RMON_REG							= 0x2801ad;
	public static final int TE_Q_CMD_GET_RMON_HIST							= 0x2801ae;
	public static final int TE_Q_CMD_GET_RMON_CURR							= 0x2801af;
	public static final int TE_Q_CMD_SET_PG_SQUELCH_NODEMAP					= 0x2801b0;
	public static final int TN_Q_CMDCODE_WDM_GET_TTIBYTEBYNE	 			= 0x2801b1;
	public static final int TN_Q_CMDCODE_WDM_SET_TTIBYTE		 			= 0x2801b2; 
	
	/**
	 * 0x2801b3 differs from TE_Q_CMD_ETH_GET_AllETHSERVERID further down (0x2A007C), though both
	 * names end in ETH_GET_AllETHSERVERID.
	 */
	public static final int NMSCMDCODE_ETH_GET_AllETHSERVERID 				= 0x2801b3;
	
	public static final int NMSCMDCODE_NET_GET_MSTRAILBYAZPORT = 0x2801b4;
	public static final int NMSCMDCODE_NET_GET_ALLSDHSNCUID = 0x2801b5;
	public static final int NMSCMDCODE_NET_GETSERVETYPE = 0x2801b6;
	public static final int NMSCMDCODE_NET_GETACTIVETYPE = 0x2801b7;
	public static final int NMSCMDCODE_NET_GETSERVERTRAILBYUNIQUEID = 0x2801b8;
	public static final int NMSCMDCODE_NET_GETCLIENTTRAILBYUNIQUEID = 0x2801b9;
	
	public static final int TE_RELIEVENT_MSTPVLAN2100_ADD_DEL   = 0x2801ba;
	
	public static final int TE_Q_NTF_SCRIPT_IMPORT_RELOAD_NE = 0x2801bb;
	
	/**
	 * The ten ETH and MSTP relief-event codes from 0x2801bc to 0x2801c5 are consecutive.
	 * TE_RELIEVENT_MSTPVLAN2100_ADD_DEL sits two below them at 0x2801ba.
	 */
	public static final int TE_RELIEVENT_ETHVB_CREATE				=0x2801bc;
	public static final int TE_RELIEVENT_ETHVB_DELETE				=0x2801bd;
	public static final int TE_RELIEVENT_ETHVB_ACTIVE				=0x2801be;
	public static final int TE_RELIEVENT_ETHVB_ATTRCHANGE			=0x2801bf;
	public static final int TE_RELIEVENT_ETHBINDPATH_ATTRCHANGE		=0x2801c0;
	public static final int TE_RELIEVENT_ETHVLAN_ATTRCHANGE			=0x2801c1;
	public static final int TE_RELIEVENT_ETHPORT_ATTRCHANGE			=0x2801c2;
	public static final int TE_RELIEVENT_MSTPBINDPATH_ACTIVE		=0x2801c3;
	public static final int TE_RELIEVENT_ETHVLAN_ACTIVE				=0x2801c4;
	public static final int TE_RELIEVENT_ETHVLAN_ADD_DEL			=0x2801c5;
	
	public static final int TE_Q_CMD_QUERY_NE_COMINFO	= 0x2801c6;
	public static final int TE_Q_CMD_SET_XC_VC4_CHANGE	= 0x2801c7;
	public static final int TE_Q_CMD_GENEXTTP	= 0x2801c8;
	public static final int TE_Q_CMD_GETPALM = 0x2801c9;
	public static final int Q_TECMDCODE_ETHOAM_PING_PARA_QUERY = 0x2801ca;
	public static final int Q_TECMDCODET_ETHOAM_PING_START = 0x2801cb;
	public static final int Q_TECMDCODE_ETHOAM_PING_STOP = 0x2801cc;
	public static final int Q_TECMDCODE_ETHOAM_PFMTEAST_PARA_QUERY = 0x2801cd;
	public static final int Q_TECMDCODE_ETHOAM_PFMTEAST_START = 0x2801ce;
	public static final int Q_TECMDCODE_ETHOAM_PFMTEAST_STOP = 0x2801cf;
	
	public static final int TE_Q_CMD_SET_OTNGNLCFGATTR = 0x2801d0;
	
	public static final int TE_Q_CMD_CREATEMANUALOMP = 0x2801d1;
	public static final int TE_Q_CMD_CREATEAUTOOMP = 0x2801d2;
	public static final int TE_Q_CMD_QUERYOMP = 0x2801d3;
	public static final int TE_Q_CMD_DELETEOMP = 0x2801d4;
	public static final int TE_Q_CMD_SETPARAOMP = 0x2801d5;
	public static final int TE_Q_CMD_GET_AVAILABLE_OTU           = 0x2801d6;
	public static final int TE_Q_CMD_GET_OTUCFG           = 0x2801d7;
	
	public static final int TE_Q_CMD_QUERY_PG_HEALTH_STATE           = 0x2801d8;
	
	public static final int TE_Q_CMD_CHEAK_XC_EXIST           = 0x2801d9;
	
	public static final int TE_Q_CMD_NW_ATM_GET_ALLTDID = 0x2801da;
	
	public static final int TE_Q_CMD_NW_ATM_GET_XCLIST = 0x2801db;
	
	public static final int TE_Q_CMD_NW_ATM_ADD_XCLIST = 0x2801dc;
	
	public static final int TE_Q_CMD_NW_ATM_DEL_XCLIST = 0x2801dd;
	
	public static final int TE_Q_CMD_NW_ATM_ADD_TRUNKBIND = 0x2801de;
	
	public static final int TE_Q_CMD_NW_ATM_DEL_TRUNKBIND = 0x2801df;
	
	public static final int TE_Q_CMD_NW_ATM_ACTIVATE_TRUNKBIND = 0x2801e0;
	
	public static final int TE_Q_CMD_NW_ATM_DEACTIVATE_TRUNKBIND = 0x2801e1;
	
	/**
	 * A new one-step run in the 0x2A00xx range starts at 0x2A004D. It climbs by one per field
	 * through 0x2A007C for TE_Q_CMD_ETH_GET_AllETHSERVERID.
	 */
	public static final int TE_Q_CMD_VERIFY_CLIENT_XC_CAN_BE_CREATED = 0x2A004D;
	
	public static final int TN_CMD_OTN_QUERYLSP_BYWDMTRAIL_FROM_NML = 0x2A004E;
	
	public static final int TN_CMD_OTN_QUERYLSP_FORDEGRADE_FROM_NML = 0x2A004F;
	
	public static final int TN_CMD_OTN_DEGRADELSP_FROM_NML = 0x2A0050;
	
	public static final int TECMDCODE_GET_SDH_TRAIL_BY_PSN = 0x2A0051;


	public static final int TECMDCODE_SET_VC4SERVER_THR = 0x2A0052;

	public static final int TECMDCODE_GET_VC4SERVER_THR = 0x2A0053;	

	public static final int TECMDCODE_SET_FIBERRESORCE_THR = 0x2A0054;

	public static final int TECMDCODE_GET_FIBERRESORCE_THR = 0x2A0055;	

	public static final int TECMDCODE_NF_ETH_VERIFY_EMS_PATTERN = 0x2A0056;
	
	public static final int TECMD_TRAIL_PG_SET_PARAM = 0x2A0057;

	public static final int TE_Q_CMD_WDM_GET_OCEANDEVINFO = 0x2A0058;

	public static final int TECMDCODE_NF_ETHER_GET_PORT_RESOURCE = 0x2A0059;

	public static final int TECMDCODE_NF_ETHER_GET_TRAIL_RESOURCE = 0x2A005A;

	public static final int TECMDCODE_NF_PTN_GET_BOARDTYPE_BYNEANDSLOT=0x2A005B;

	public static final int TECMDCODE_NF_PTN_GET_PORTLIST_BYSLOT=0x2A005C;

	public static final int TECMDCODE_NF_PTN_GET_BOARDLIST_BYNE=0x2A005D;

	public static final int TECMDCODE_NF_PTN_GET_ALLVIRPORT_BYTYPE=0x2A005E;

	public static final int TECMDCODE_NF_PTN_GET_SLOTLIST_OCCUPIED=0x2A005F;

	public static final int TECMDCODE_NF_PTN_GET_PORTLIST_BYNEANDSLOT=0x2A0060;

	public static final int TECMDCODE_NF_PTN_GET_VIRTUALPORT_BYLIST=0x2A0061;

	public static final int TECMDCODE_NF_PTN_CES_GET_AVAILPORTTS=0x2A0062;

	public static final int TECMDCODE_NF_PTN_ATM_GET_AVAILPORT=0x2A0063;

	public static final int TECMDCODE_NF_PTN_ATM_GET_AVAILTUNNEL=0x2A0064;

	public static final int TECMDCODE_NF_PTN_PW_GET_POLICYRES=0x2A0065;

	public static final int TECMDCODE_NF_PTN_PW_GET_POLICY_BYQOSPOLICYID = 0x2A0066;

	public static final int TECMDCODE_NF_PTN_PW_GET_RELATEDPOLICY=0x2A0067;

	public static final int TECMDCODE_NF_PTN_PW_SET_RELATEDPOLICY=0x2A0068;

	public static final int TECMDCODE_NF_PTN_LSP_GET_AVAILPORT=0x2A0069;

	public static final int TECMDCODE_NF_PTN_DYN_GET_AVAILIPTUNNEL=0x2A006A;

	public static final int TECMDCODE_NF_PTN_DYN_GET_AVAILGRETUNNEL=0x2A006B;

	public static final int TECMDCODE_AUTO_SET_WSSPG=0x2A006C;

	public static final int TECMDCODE_MAN_SET_WSSPG=0x2A006D;

	public static final int TECMDCODE_DELETE_WSSPG=0x2A006E;

	public static final int TECMDCODE_QUERY_WSSPG=0x2A006F;

	public static final int TECMDCODE_SET_WSSPG_PARA=0x2A0070;

	public static final int TECMDCODE_GETWDMTRAIL_VALIDROUTE=0x2A0071;

	public static final int TECMDCODE_GET_WDMRELATEOCHTRAIL=0x2A0072;

	public static final int TECMDCODE_CORBA_AUTOCREATETRAIL=0x2A0073;

	public static final int TECMD_CIRCUIT_ALM_FAULTSTATE_GET = 0x2A0074;
	
	public static final int TECMD_CIRCUIT_ALM_FAULTPOINT_GET = 0x2A0075;

	public static final int TECMD_GET_TELINKIDLETS = 0x2A0076;
	
	public static final int TECMD_GET_OVPNUSER = 0x2A0077;
	
	public static final int TECMD_SDHEXPAND_DELNODE_START = 0x2A0078;
	public static final int TECMD_SDHEXPAND_DELNODE_CHECK = 0x2A0079;
	public static final int TECMD_SDHEXPAND_DELNODE_EFFECT = 0x2A007A;
	
	public static final int TNCMDCODE_SDHEXPAND_CHECK_CPSTATUS = 0x2A007B;
    public static final int     TE_Q_CMD_ETH_GET_AllETHSERVERID  =   0x2A007C;
    /**
     * The line codes from 0x214134 to 0x21413A are one apart, although TECMDCODE_GET_MAX_WAVELEN
     * (0x214C1B) is declared among them. MODIFY_REMARK, SLM_GET_CYCLE_LINE_STATUS and
     * ACTIVATE_BASELINE take the separate values 0x21419C, 0x214156 and 0x21419F.
     */
    public static final int TECMDCODE_GET_LINE_RESOURCE = 0x214134;
    
    public static final int TECMDCODE_GET_MAX_WAVELEN = 0x214C1B;
    
    public static final int TECMDCODE_CREATE_MARINELINE = 0x214135;
       
    public static final int TECMDCODE_GET_MARINELINE = 0x214136;
    
    public static final int TECMDCODE_MODIFY_MARINELINE = 0x214137;
    
    public static final int TECMDCODE_DEL_MARINELINE = 0x214138;
    
    public static final int TECMDCODE_MODIFY_SPAN   = 0x214139; 
    
    public static final int TECMDCODE_MODIFY_EQPT   = 0x21413A; 
    
    public static final int TECMDCODE_MODIFY_REMARK = 0x21419C;
    
    public static final int TECMDCODE_SLM_GET_CYCLE_LINE_STATUS = 0x214156;

    public static final int TECMDCODE_ACTIVATE_BASELINE = 0x21419F;
    
    
    /**
     * The TN_CMD alarm and port-loop codes run one apart from 0x31001D to 0x310021. 0x311044 and
     * 0x314076 each stand alone.
     */
    public static final int TN_CMD_ALARM_GETFIBERALARM = 0x31001D;
    
    public static final int TN_CMD_ALARM_GETALARMDATAS = 0x31001E;
    
    public static final int TN_CMD_ALARM_GETDEFAULTTEMPLATE = 0x31001F;
    
    public static final int TN_CMD_INVTMGR_SETPORTLOOP = 0x310020;
    
    public static final int TN_CMD_INVTMGR_GETPORTLOOP = 0x310021;
    
    
    public static final int TN_CMD_PERF_GET_THRTEMPLATE_EXT_INFO = 0x311044;
    
    
    public static final int TN_CMD_ASON_GETEMSINFO = 0x314076;
    
    /**
     * The eight prefab SNC codes run without a gap from 0x320019 to 0x320020.
     */
    public static final int NMSCMDCODE_NET_SET_PREFABSNC = 0x320019;
	public static final int NMSCMDCODE_NET_GET_ALLIDLEPORTANDTS = 0x32001A;
	public static final int NMSCMDCODE_NET_DEL_PREFABSNCS = 0x32001B;
	public static final int NMSCMDCODE_NET_GET_SNCSERVERCEROUTE = 0x32001C;
	public static final int NMSCMDCODE_NET_GET_ALLIDLESERVERTRAILANDTS = 0x32001D;
	public static final int NMSCMDCODE_NET_CALCU_PREFABSNCROUTE = 0x32001E;
	public static final int NMSCMDCODE_NET_CHECK_PREFABANDCUTSNC = 0x32001F;
	public static final int NMSCMDCODE_NET_CREATE_PREFABANDDELCUTSNC = 0x320020;
	
    /**
     * The leading zero after 0x does not change the value or make the literal octal, so 0x0340021
     * is 0x340021. The ten STP codes run one apart to 0x34002A.
     */
    public static final int TE_Q_CMD_SET_STP_ENABLE			   			 = 0x0340021;
    public static final int TE_Q_CMD_GET_STP_ENABLE			   			 = 0x0340022;
    public static final int TE_Q_CMD_RESET_STP			   			     = 0x0340023;
    public static final int TE_Q_CMD_SET_STP_PORTTRANS			   		 = 0x0340024;
    public static final int TE_Q_CMD_SET_STP_BRIDGEPARAM	             = 0x0340025;
    public static final int TE_Q_CMD_GET_STP_BRIDGEPARAM	             = 0x0340026;
    public static final int TE_Q_CMD_GET_STP_CBPARAM				     = 0x0340027;
    public static final int TE_Q_CMD_SET_STP_PORTPARAM		             = 0x0340028;
    public static final int TE_Q_CMD_GET_STP_PORTPARAM		             = 0x0340029;
    public static final int TE_Q_CMD_GET_STP_CPORTPARAM				     = 0x034002a;
	/**
	 * IMAP_CMD_OTHER_BASE must stay above the two fields that add to it, because Java rejects a
	 * forward reference by simple name to a static field in an initializer. The two event codes
	 * come out as 0xC001 and 0xC002.
	 */
	public static final int IMAP_CMD_OTHER_BASE = 0x0000C000;
    
    public static final int IMAP_CMDCODE_EVENT = IMAP_CMD_OTHER_BASE + 0x01;
    
    public static final int IMAP_CMDCODE_EVENTEX = IMAP_CMD_OTHER_BASE + 0x02;
    
    /**
     * TOPO_CMDCODE_BASE is 0, so each TOPO_CMD field equals its offset: 0x67 = 103, 0x8c = 140 and
     * 0x9e = 158.
     */
    public static final int TOPO_CMDCODE_BASE = 0;
    
    public static final int TOPO_CMD_DEL_DEV           = TOPO_CMDCODE_BASE + 0x67;
    
    public static final int TOPO_CMD_CREATE_NODE_BY_ID = TOPO_CMDCODE_BASE + 0x8c;
    
    public static final int TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS = TOPO_CMDCODE_BASE + 0x9e;
    
    /**
     * Two adjacent codes, 0x5060 and 0x5061, and a third that is seven above, 0x5068.
     */
    public static final int TE_SMEVENT_NEUSERLOGIN               = 0x00005060;
    public static final int TE_SMEVENT_NEUSERLOGOUT              = 0x00005061;
    public static final int TE_SMEVENT_NEUSEROSPLOGOUT           = 0x00005068;
    
    /**
     * TE_NM_CMD_BASE is 0, so TECMDCODE_GET_PTNIFHIGH below equals 0x2126EE.
     */
    public static final int TE_NM_CMD_BASE = 0x00000000;
    
    public static final int TE_CFG_CMD_BASE = 0x00002000;
    
    /**
     * 0x2000 + 0xC00 = 0x2C00, and TECMDCODE_MML_NOTIFY_NE_STATE adds 0x26 to give 0x2C26. Both
     * bases have to be declared before the fields that use them.
     */
    public static final int TE_CFG_MML_CMD_BASE = TE_CFG_CMD_BASE + 0xc00;
    
    public static final int TECMDCODE_MML_NOTIFY_NE_STATE = TE_CFG_MML_CMD_BASE + 0x26;
    
    /**
     * 0x2126EE falls between SET_PTNIFLINKLAYER (0x2126ED) and SET_PTNIFHIGH (0x2126EF).
     * SET_PTNIFBASIC is lower, at 0x2126E7.
     */
    public static final int TECMDCODE_GET_PTNIFHIGH                  = TE_NM_CMD_BASE + 0x2126ee;
                                                                                                 
    
    public static final int TECMDCODE_SET_PTNIFBASIC                   = 0x002126E7;
    
    public static final int TECMDCODE_SET_PTNIFLINKLAYER               = 0x002126ED;
                                                                                     
    public static final int TECMDCODE_SET_PTNIFHIGH                    = 0x002126EF;
                                                                                     
    /**
     * A capital X in the prefix is the same as 0x, so 0X0021414C is 0x21414C. The four VLANFWD
     * entry codes are 0x21414C, 0x21414E, 0x21414F and 0x214150, passing over 0x21414D.
     */
    public static final int TE_CMDCODE_ADD_ELINE_VLANFWD_ENTRY         = 0X0021414C;
                                                                                     
    public static final int TE_CMDCODE_DEL_ELINE_VLANFWD_ENTRY         = 0X0021414E;
                                                                                     
    public static final int TE_CMDCODE_GET_ELINE_VLANFWD_ENTRY         = 0X0021414F;
                                                                                     
    public static final int TE_CMDCODE_QUERY_ELINE_VLANFWD_ENTRY       = 0X00214150;
    public final static int TECMDCODE_IPPTN_ETH_OAM_SET_AISSTATUS 	   = 0x2141d7;
    /**
     * Decimal literals start here, so they must be converted before comparing with the hex codes.
     * 2180129 is 0x214421, which puts the six MPN_DPS codes at 0x214421 to 0x214426.
     */
    public static final int TECMDCODE_GET_MPN_DPS_PG                   = 2180129;
                                                                                                 
    public static final int TECMDCODE_QUERY_MPN_DPS_PG                 = 2180130;
                                                                                                 
    public static final int TECMDCODE_GET_MPN_DPS_MAP                  = 2180131;
                                                                                                 
    public static final int TECMDCODE_SET_MPN_DPS_SWCMD                = 2180132;
    
    public static final int TECMDCODE_SET_MPN_DPS_WTRTIME              = 2180133;
    
    public static final int TECMDCODE_GET_MPN_DPS_SWSTATE              = 2180134;
    	
	/**
	 * The MIRRORMGR codes are not listed in value order. MODIFY (2180141) is declared before
	 * GETSERVICE (2180139) and GETUNIINFO (2180140), and GETNNIINFO jumps to 2180207.
	 */
	public static final int TECMDCODE_PTN_MIRRORMGR_QUERY               = 2180136;
	public static final int TECMDCODE_PTN_MIRRORMGR_DELETE             	= 2180137;
    public static final int TECMDCODE_PTN_MIRRORMGR_CREATE             	= 2180138;
    public static final int TECMDCODE_PTN_MIRRORMGR_MODIFY               = 2180141;
    public static final int TECMDCODE_PTN_MIRRORMGR_GETSERVICE         	= 2180139;
    public static final int TECMDCODE_PTN_MIRRORMGR_GETUNIINFO         	= 2180140;
    public static final int TECMDCODE_PTN_MIRRORMGR_GETNNIINFO         	= 2180207;
    
    /**
     * 2180125 and 2180126 are 0x21441D and 0x21441E, just below the MPN_DPS run.
     */
    public final static int TECMDCODE_QUERY_VPLS_INFO                 	= 2180125;
    public final static int TECMDCODE_SET_VPLS_INFO                    	= 2180126;
    
    /**
     * 0x909E is 37022 in decimal, far below the 0x2xxxxx command codes around it.
     */
    public final static int TE_EVENT_RSVP_TUNNEL_INDEX_CHG_NOTIF      	= 0x909E;     
         
    /**
     * 2179550 is 0x2141DE, seven above TECMDCODE_IPPTN_ETH_OAM_SET_AISSTATUS (0x2141d7). The three
     * PATHVIEW codes are consecutive.
     */
    public final static int TECMDCODE_OTN_GET_PATHVIEW_VALUE                     = 2179550; 
    public static final int TECMDCODE_OTN_QUERY_PATHVIEW_VALUE                   = 2179551;
    public static final int TECMDCODE_OTN_SET_PATHVIEW_VALUE                     = 2179552;
            
    
    /**
     * The TECMD_COMMON codes are declared in falling order, from 2180478 (0x21457E) down to
     * 2180442 (0x21455A). They are grouped by suffix: PFM 2180476–2180478, ALARM 2180472–2180474,
     * CLOCK_CFG 2180467–2180470, COMMU_PARA 2180463–2180466, SECU_PARA 2180459–2180462 and
     * DATA_CFG 2180455–2180458.
     */
    public final static int TECMD_COMMON_DELETE_PFM                      = 2180478;
    
    public final static int TECMD_COMMON_SET_PFM                         = 2180477;
    
    public final static int TECMD_COMMON_QUERY_PFM                       = 2180476;
    
    public final static int TECMD_COMMON_DELETE_ALARM                   = 2180474;
    
    public final static int TECMD_COMMON_SET_ALARM                      = 2180473;
    
    public final static int TECMD_COMMON_QUERY_ALARM                    = 2180472;
    
    public final static int TECMD_COMMON_DELETE_CLOCK_CFG               = 2180470;
    
    public final static int TECMD_COMMON_SET_CLOCK_CFG                  = 2180469;
    
    public final static int TECMD_COMMON_ADD_CLOCK_CFG                  = 2180468;
    
    public final static int TECMD_COMMON_QUERY_CLOCK_CFG                = 2180467;
    
    public final static int TECMD_COMMON_ADD_COMMU_PARA                 = 2180466;
    
    public final static int TECMD_COMMON_DELETE_COMMU_PARA              = 2180465;
    
    public final static int TECMD_COMMON_SET_COMMU_PARA                 = 2180464;
    
  	public final static int TECMD_COMMON_QUERY_COMMU_PARA               = 2180463;
    
    public final static int TECMD_COMMON_DELETE_SECU_PARA              	= 2180462;
    
    public final static int TECMD_COMMON_SET_SECU_PARA                 	= 2180461;
    
    public final static int TECMD_COMMON_ADD_SECU_PARA               	= 2180460;

    public final static int TECMD_COMMON_QUERY_SECU_PARA               	= 2180459;
    
    public final static int TECMD_COMMON_QUERY_DATA_CFG                 = 2180458;
    public final static int TECMD_COMMON_ADD_DATA_CFG                 	= 2180457;
    public final static int TECMD_COMMON_MODIFY_DATA_CFG                = 2180456;
    public final static int TECMD_COMMON_DELETE_DATA_CFG                = 2180455;
    
    /**
     * From 2180442 to 2180454 the SDH, RTN and WDM configuration codes interleave in value. For
     * example: QUERY_WDM 2180442, DELETE_RTN 2180444, ADD_WDM 2180445, QUERY_RTN 2180446, ADD_RTN
     * 2180447, QUERY_SDH 2180448. The suffix therefore cannot be read from a numeric range.
     */
    public final static int TECMD_COMMON_QUERY_SDH_CFG                 = 2180448;
    public final static int TECMD_COMMON_QUERY_RTN_CFG                 	= 2180446;
    public final static int TECMD_COMMON_QUERY_WDM_CFG                 = 2180442;
    
    public final static int TECMD_COMMON_ADD_SDH_CFG                 	= 2180450;
    public final static int TECMD_COMMON_MODIFY_SDH_CFG                 = 2180451;
    
    public final static int TECMD_COMMON_DELETE_SDH_CFG                 = 2180454;
    public final static int TECMD_COMMON_ADD_RTN_CFG                 	= 2180447;
    public final static int TECMD_COMMON_DELETE_RTN_CFG                 = 2180444;
    public final static int TECMD_COMMON_MODIFY_RTN_CFG                 = 2180449;

    public final static int TECMD_COMMON_ADD_WDM_CFG                 	= 2180445;
    public final static int TECMD_COMMON_DELETE_WDM_CFG                 = 2180452;
    public final static int TECMD_COMMON_MODIFY_WDM_CFG                 = 2180453;

    /**
     * 2182356 is 0x214CD4. CREATE through DEL run 2182356 to 2182359, GET_OCAE_LINE_RESOURCE is
     * 2182361, and GET_OCAE_LINESTATE (2182364) is declared after SET_OCAE_DRENABLE (2182365).
     */
    public final static int TECMDCODE_CREATE_OCAE_LINE                         = 2182356;

    public final static int TECMDCODE_GET_OCAE_LINE                            = 2182357;

    public final static int TECMDCODE_MODIFY_OCAE_LINE                         = 2182358;

    public final static int TECMDCODE_DEL_OCAE_LINE                            = 2182359;

    public final static int TECMDCODE_GET_OCAE_LINE_RESOURCE                   = 2182361;
               
    public final static int TECMDCODE_SET_OCAE_DRENABLE                    = 2182365;

    public final static int TECMDCODE_GET_OCAE_LINESTATE                       = 2182364;
    
    /**
     * The two BOND_PORT codes, 2182366 and 2182367, continue directly after SET_OCAE_DRENABLE.
     */
    public final static int TECMDCODE_QUERY_OCAE_BOND_PORT                     = 2182366;
    
    public final static int TECMDCODE_SET_OCAE_BOND_PORT                     = 2182367;
    	
    /**
     * The baseline codes and TECMDCODE_START_OC_PEREM run one apart from 2182379 to 2182383.
     */
    public final static int TECMDCODE_CREATE_OCAE_SERVICE_BASELINE 			=2182379;
    
    public final static int TECMDCODE_SET_OCAE_LINE_BASELINE				=2182380;	
    
    public final static int TECMDCODE_GET_OCAE_LINE_BASELINE				=2182381;	
		
    public final static int TECMDCODE_DEL_OCAE_LINE_BASELINE		        =2182382;	
       
    public final static int TECMDCODE_START_OC_PEREM  = 2182383;
    /**
     * These NSCMD_SLM OC codes are 16-bit values from 0xA26B to 0xA27E, separate from the 0x76xx
     * NSCMD_SLM codes. NSCMD_SLM_START_OC_PEREM (0xA27E) shares its name ending with
     * TECMDCODE_START_OC_PEREM (2182383) but is a different number.
     */
    public final static int NSCMD_SLM_GET_OCLINE 								= 0xA26B;
    public final static int NSCMD_SLM_GET_OCLINE_STATE					= 0xA27B;
	public static final int NSCMD_SLM_GET_OCLINE_MEMO			= 0xA27A;	
    public final static int NSCMD_SLM_GET_OCLINE_PDU 	= 0xA270;
    public final static int NSCMD_SLM_GET_OC_AUTOREC 	= 0xA27D;
    public final static int NSCMD_SLM_BUILD_OCLINE_SERVICE_BASELINE		=0xA278;
    public final static int NSCMD_SLM_START_OC_PEREM        			= 0xA27E;

}
