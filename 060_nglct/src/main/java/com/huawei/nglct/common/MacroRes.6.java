package com.huawei.nglct.common;

/**
 * Integer command-code constants.
 */
public class MacroRes
{

	/**********************TE配置**************************/
	
	//升级命令
	public  static final int TECMDCODE_APPLYSOFTWARE					= 0x202B03;
	public  static final int TECMDCODE_STARTSOFTWAREDOWNLOAD			= 0x202B04;
	public  static final int TECMDCODE_CONTSOFTWAREDOWNLOAD				= 0x202B05;
	public  static final int TECMDCODE_RESETNESOFTWARE					= 0x202B06;
	
	//ATM命令
	public  static final int TECMDCODE_SETINTERFACEBD					= 0x202B07;
	public  static final int TECMDCODE_SETATMTRUNKATTR					= 0x202B08;
	public  static final int TECMDCODE_GETATMTRUNKATTR					= 0x202B09;
	public  static final int TECMDCODE_SETATMPORTATTR					= 0x202B0A;
	public  static final int TECMDCODE_GETATMPORTATTR					= 0x202B0B;
	public  static final int TECMDCODE_SETLWXRATETHRESHOLD				= 0x202B0C;
	public  static final int TECMDCODE_GETLWXRATETHRESHOLD				= 0x202B0D;
	public  static final int TECMDCODE_GETLWXWORKRATE					= 0x202B0E;
	public  static final int TECMDCODE_DELINTERFACEBD					= 0x202B0F;
	public  static final int TECMDCODE_GETINTERFACEBD_NM 				= 0x202B10;
	public  static final int TECMDCODE_GETINTERFACEBD_NE 				= 0x202B11;
	public  static final int TECMDCODE_GETPORTLOOPBACK_NM 				= 0x202B12;
	public  static final int TECMDCODE_GETLWXRATETHRESHOLD_NM 			= 0x202B13;
	public  static final int TECMDCODE_GETLWXWORKRATE_NM 				= 0x202B14;
	
	//Board升级命令
	public  static final int TECMDCODE_BOARD_GETALLSOFTWAREINFO		= 0x202B15;
	public  static final int TECMDCODE_BOARD_ERASESOFTWARE				= 0x202B16;
	public  static final int TECMDCODE_BOARD_APPLYSOFTWARE				= 0x202B17;
	public  static final int TECMDCODE_BOARD_STARTSOFTWAREDOWNLOAD		= 0x202B18;
	public  static final int TECMDCODE_BOARD_CONTSOFTWAREDOWNLOAD		= 0x202B19;
	public  static final int TECMDCODE_BOARD_RESETNESOFTWARE			= 0x202B1A;

	public  static final int TECMDCODE_LOADNSFBIOS						= 0x202B1B;
	
	public  static final int TECMDCODE_GETLOAD							= 0x202B1C;
	public  static final int TECMDCODE_GET_SCCVER						= 0x202B1D;
	public  static final int TECMDCODE_GETLOAD_ONTIME					= 0x202B1E;

	//激光性能
	public  static final int TECMDCODE_GET_LASER_PER_THREHOLD           = 0x202B20;
	public  static final int TECMDCODE_SET_LASER_PER_THREHOLD           = 0x202B21;
	
	/*网管辅助维护*/
	public  static final int TECMDCODE_MAINTAIN_STATE_GET               = 0x202B22;
	public  static final int TECMDCODE_MAINTAIN_STATE_REPORT            = 0x202B23;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_LOOPSTATE     = 0x202B24;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_LASERSTATE    = 0x202B25;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINSERT     = 0x202B26;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINSUPPRESS = 0x202B27;
	public  static final int TECMDCODE_MAINTAIN_STATE_SET_ALMINVERSE    = 0x202B28;
	public  static final int TECMDCODE_MAINTAIN_STATE_GET_LOOPSTATE     = 0x202B29;
	public  static final int TECMDCODE_MAINTAIN_STATE_GET_LASERSTATE    = 0x202B2A;
	/*网管辅助维护*/
	
	//Payload PT Indication
	public  static final int TECMDCODE_SET_PAYLOADINDICATION 			= 0x202B2B;
	public  static final int TECMDCODE_GET_PAYLOADINDICATION 			= 0x202B2C;
	
	/*网管辅助维护*/
	public  static final int TECMDCODE_MAINTAIN_STATE_QUERY_LOOPSTATE     = 0x202B2D;
	public  static final int TECMDCODE_MAINTAIN_STATE_QUERY_LASERSTATE    = 0x202B2E;
	/*网管辅助维护*/
	
	public  static final int TECMDCODE_QUERY_PAYLOADINDICATION = 0x202B2F; 
	
	//NE自动释放
	public  static final int TECMDCODE_SET_NEAUTORELEASE = 0x202B30;
	public  static final int TECMDCODE_GET_NEAUTORELEASE = 0x202B31;
	public  static final int TECMDCODE_QUERY_NEAUTORELEASE = 0x202B32;
	
	//SET/GET NE LOOPACK
	public  static final int TECMDCODE_SET_LOOPBACK = 0x202B33;
	public  static final int TECMDCODE_GET_LOOPBACK = 0x202B34;

	//SS license
	public  static final int SS_QUERY_LICENSEFILE_UPDATE = 0x212B67;
	public  static final int SS_UPDATE_LICENSEFILE = 0x212B69;
	
	//ATM 远期段开销
	public  static final int TECMDCODE_GETATMRSOVERHEADATTR = 0x202C10;
	public  static final int TECMDCODE_SETATMRSOVERHEADATTR = 0x202C11;
	public  static final int TECMDCODE_GETATMHIGHOVERHEADATTR = 0x202C12;
	public  static final int TECMDCODE_SETATMHIGHOVERHEADATTR = 0x202C13;
	
	/**********************TE配置**************************/
	// ATMT1转换功能所需配置
	public  static final int TECMDCODE_ADD_ATMTDESCR            = 0x202C00;
	public  static final int TECMDCODE_DEL_ATMTDESCR            = 0x202C01;
	public  static final int TECMDCODE_ACTIVE_ATMTDESCR         = 0x202C02;
	public  static final int TECMDCODE_DEACTIVE_ATMTDESCR       = 0x202C03;
	public  static final int TECMDCODE_GET_ATMTDESCR_FROMNM     = 0x202C04;
	public  static final int TECMDCODE_GET_ATMTDESCR_FROMNE     = 0x202C05;
	public  static final int TECMDCODE_MODIFY_ATMTDESCR         = 0x202C06;
	
	public  static final int TECMDCODE_SET_ATMFRAMEDISCARD      = 0x202C07;
	
	public  static final int TECMDCODE_SET_ATMTTP               = 0x202C08;
	public  static final int TECMDCODE_GET_ATMTTP_FROMNM        = 0x202C09;
	public  static final int TECMDCODE_GET_ATMTTP_FROMNE        = 0x202C0A;
	
	//加载以太网板带绑定的以太网用户
	public  static final int TECMDCODE_SET_ETHERTTP             = 0x202C0B;
	public  static final int TECMDCODE_GET_ETHERTTP_FROMNM      = 0x202C0C;
	public  static final int TECMDCODE_GET_ETHERTTP_FROMNE      = 0x202C0D;
	public  static final int TECMDCODE_GET_ETHERTTP_ATTRLIST    = 0x202C0E;
	
	public  static final int TECMDCODE_ADD_ETHERROUTE           = 0x202C16;
	public  static final int TECMDCODE_DEL_ETHERROUTE           = 0x202C17;
	public  static final int TECMDCODE_GET_ETHERROUTE_FROMNM    = 0x202C18;
	public  static final int TECMDCODE_GET_ETHERROUTE_FROMNE    = 0x202C19;
	
	public  static final int TECMDCODE_SET_ETHERUSER             = 0x202C1A;
	public  static final int TECMDCODE_DEL_ETHERUSER             = 0x202C1B;
	public  static final int TECMDCODE_GET_ETHERUSER_FROMNM      = 0x202C1C;
	public  static final int TECMDCODE_GET_ETHERUSER_FROMNE      = 0x202C1D;
	
	public  static final int TECMDCODE_SET_MACFILTERTBL          = 0x202C1E;
	public  static final int TECMDCODE_DEL_MACFILTERTBL          = 0x202C1F;
	public  static final int TECMDCODE_GET_MACFILTERTBL_FROMNM   = 0x202C20;
	public  static final int TECMDCODE_GET_MACFILTERTBL_FROMNE   = 0x202C21;
	
	public  static final int TECMDCODE_SET_VLANFILTERTBL          = 0x202C22;
	public  static final int TECMDCODE_DEL_VLANFILTERTBL          = 0x202C23;
	public  static final int TECMDCODE_GET_VLANFILTERTBL_FROMNM   = 0x202C24;
	public  static final int TECMDCODE_GET_VLANFILTERTBL_FROMNE   = 0x202C25;
	
	public  static final int TECMDCODE_SET_IPTOS                  = 0x202C26;
	public  static final int TECMDCODE_GET_IPTOS_FROMNM           = 0x202C27;
	public  static final int TECMDCODE_GET_IPTOS_FROMNE           = 0x202C28;
	
	public  static final int TECMDCODE_SET_PKTPRIORITY            = 0x202C29;
	public  static final int TECMDCODE_GET_PKTPRIORITY_FROMNM     = 0x202C2A;
	public  static final int TECMDCODE_GET_PKTPRIORITY_FROMNE     = 0x202C2B;
	
	public  static final int TECMDCODE_GET_ETHSWITCH_GUI          = 0x202C2C;
	
	public  static final int TECMDCODE_SET_ETHTEST          	  = 0x202C2D;
	public  static final int TECMDCODE_GET_ETHTEST         		  = 0x202C2E;
	public  static final int TECMDCODE_REPORT_ETHTESTCOUNT 		  = 0x202C2F;
	
	public  static final int TECMDCODE_CREATEUMA_ETHTEST    	  = 0x202C30;
	public  static final int TECMDCODE_QUERYUMA_ETHTEST     		= 0x202C31;
	public  static final int TECMDCODE_SETUMA_ETHTEST  		    	= 0x202C32;
	public  static final int TECMDCODE_GETUMA_ETHTEST   			  = 0x202C33;
    public  static final int TECMDCODE_DELUMA_ETHTEST   			  = 0x202C34;
    
    public  static final int TECMDCODE_CREATEVUMA_ETHTEST    	  = 0x202C35;
	public  static final int TECMDCODE_QUERYVUMA_ETHTEST     		= 0x202C36;
	public  static final int TECMDCODE_GETVUMA_ETHTEST   			  = 0x202C37;
    public  static final int TECMDCODE_DELVUMA_ETHTEST   			  = 0x202C38;
    
    public  static final int TECMDCODE_CREATEVMMA_ETHTEST    	  = 0x202C39;
	public  static final int TECMDCODE_QUERYVMMA_ETHTEST     		= 0x202C3A;
	public  static final int TECMDCODE_SETVMMA_ETHTEST  		    	= 0x202C3B;
	public  static final int TECMDCODE_GETVMMA_ETHTEST   			  = 0x202C3C;
    public  static final int TECMDCODE_DELVMMA_ETHTEST   			  = 0x202C3D;
    
    public  static final int TECMDCODE_SETFDBAGEINGTIME_ETHTEST   			  = 0x202C3E;
	public  static final int TECMDCODE_QUERYFDBAGEINGTIME_ETHTEST    			  = 0x202C3F;

    public  static final int TECMDCODE_NTFCLIENT_ETHTESTCOUNT	  = 0x202C40;
	
	// 新增DCC配置命令
	public  static final int TECMDCODE_CREATE_RING             		= 0x202C41;
	public  static final int TECMDCODE_DEL_RING    					= 0x202C42;
	public  static final int TECMDCODE_MODIFY_RING 					= 0x202C43;
	public  static final int TECMDCODE_GET_RING      				= 0x202C44;
	public  static final int TECMDCODE_QUERY_RING      				= 0x202C45;
	public  static final int TECMDCODE_SET_NODEPARA       			= 0x202C46;
	public  static final int TECMDCODE_GET_NODEPARA    				= 0x202C47;
	public  static final int TECMDCODE_QUERY_NODEPARA  				= 0x202C48;
	public  static final int TECMDCODE_SET_NODEIPS       			= 0x202C49;
	public  static final int TECMDCODE_SET_RINGIPS    				= 0x202C4A;
	public  static final int TECMDCODE_SET_RINGSRP 					= 0x202C4B;
	public  static final int TECMDCODE_QUERY_NODEIPS  				= 0x202C4C;
	public  static final int TECMDCODE_QUERY_NODETOPOINFO     		= 0x202C4D;

	public  static final int TECMDCODE_GET_NODENAME     		= 0x212C4E;
	public  static final int TECMDCODE_GET_ALLER4BOARD   			= 0x212C4F;
	
	public  static final int TECMDCODE_CREATE_FLOWENTRY             	= 0x202C50;
	public  static final int TECMDCODE_GET_FLOWENTRY_FROMNM    			= 0x202C51;
	public  static final int TECMDCODE_QUERY_FLOWENTRY_FROMNE 	  		= 0x202C52;
	public  static final int TECMDCODE_MODIFY_FLOWENTRY      		  	= 0x202C53;
	public  static final int TECMDCODE_DELETE_FLOWENTRY      		  	= 0x202C54;
	public  static final int TECMDCODE_SET_COSPARA             			= 0x202C55;
	public  static final int TECMDCODE_GET_COSPARA_FROMNM    			= 0x202C56;
	public  static final int TECMDCODE_QUERY_COSPARA_FROMNE 	  		= 0x202C57;
	public  static final int TECMDCODE_SET_PORTFLOWPARA             	= 0x202C58;
	public  static final int TECMDCODE_GET_PORTFLOWPARA_FROMNM 	  		= 0x202C59;
	public  static final int TECMDCODE_QUERY_PORTFLOWPARA_FROMNE  		= 0x202C5A;
	public  static final int TECMDCODE_SET_VLANATTR              		= 0x202C5B;
	public  static final int TECMDCODE_CREATE_VALN 	  				= 0x202C5C;
	public  static final int TECMDCODE_SET_FWALL              			= 0x202C5D;
	public  static final int TECMDCODE_GET_FWALL 	  					= 0x202C5E;
	public  static final int TECMDCODE_QUERY_FWALL             			= 0x202C5F;
	public  static final int TECMDCODE_SET_ETHGARP    					= 0x202C60;
	public  static final int TECMDCODE_GET_ETHGARPFROMNM 	  			= 0x202C61;
	public  static final int TECMDCODE_GET_ETHGARPFROMNE  				= 0x202C62;
	public  static final int TECMDCODE_GET_VLAN      					= 0x202C63;
	public  static final int TECMDCODE_QUERY_VLAN 	  					= 0x202C64;
	public  static final int TECMDCODE_GET_UAPRIORITYMAP     			= 0x202C65;
	public  static final int TECMDCODE_QUERY_UAPRIORITYMAP  	  		= 0x202C66;
	public  static final int TECMDCODE_DEL_VLAN  	  					= 0x202C67;
	public  static final int TECMDCODE_SET_UAPRIORITYMAP  	  			= 0x202C68;
	
	public  static final int TECMDCODE_SET_STP_BRIDGEPARA             	= 0x202C6A;
	public  static final int TECMDCODE_GET_STP_BRIDGEPARA             	= 0x202C6B;
	public  static final int TECMDCODE_QUERY_STP_BRIDGEPARA             = 0x202C6C;
	public  static final int TECMDCODE_SET_STP_PORTPARA             	= 0x202C6D;
	public  static final int TECMDCODE_GET_STP_PORTPARA             	= 0x202C6E;
	public  static final int TECMDCODE_QUERY_STP_PORTPARA             	= 0x202C6F;
	public  static final int TECMDCODE_SET_STP_ENABLE             		= 0x202C70;
	public  static final int TECMDCODE_GET_STP_ENABLE             		= 0x202C71;
	public  static final int TECMDCODE_QUERY_STP_ENABLE             	= 0x202C72;
	public  static final int TECMDCODE_RESET_STP             			= 0x202C73;
	public  static final int TECMDCODE_QUERY_STP_CURBRIDGEPARA         = 0x202C74;
	public  static final int TECMDCODE_QUERY_STP_CURPORTPARA         	= 0x202C75;
	
	public  static final int TECMDCODE_GET_SLOTETHUSER               	= 0x202C76;
	 public  static final int TECMDCODE_SET_FWUNREG                 = 0x202C7A;
	 public  static final int TECMDCODE_GET_FWUNREG                 = 0x202C7B;
	 public  static final int TECMDCODE_QUERY_FWUNREG                 = 0x202C7C;

	public  static final int TECMDCODE_GETFDBAGEINGTIME_ETHTEST       	= 0x202C81;
	public  static final int TECMDCODE_GETETHERFDBGUI_ETHTEST         	= 0x202C82;

	public  static final int TECMDCODE_SET_ETHGMRPVLAN                	= 0x202C90;
	public  static final int TECMDCODE_GET_ETHGMRPVLANFROMNM          	= 0x202C91;
	public  static final int TECMDCODE_GET_ETHGMRPVLANFROMNE          	= 0x202C92;

	public  static final int TECMDCODE_SET_IGMP_ENABLE                	= 0x202C93;
	public  static final int TECMDCODE_GET_IGMP_ENABLE                	= 0x202C94;
	public  static final int TECMDCODE_QUERY_IGMP_ENABLE              	= 0x202C95;
	public  static final int TECMDCODE_ADD_IGMP_ROUTEPORT             	= 0x202C96;
	public  static final int TECMDCODE_DEL_IGMP_ROUTEPORT             	= 0x202C97;
	public  static final int TECMDCODE_GET_IGMP_ROUTEPORT             	= 0x202C98;
	public  static final int TECMDCODE_QUERY_IGMP_ROUTEPORT           	= 0x202C99;
	public  static final int TECMDCODE_QUERY_IGMP_TABLE               	= 0x202C9A;
	public  static final int TECMDCODE_SET_IGMP_RSPAGETIME            	= 0x202C9B;
	public  static final int TECMDCODE_GET_IGMP_RSPAGETIME            	= 0x202C9C;
	public  static final int TECMDCODE_QUERY_IGMP_RSPAGETIME          	= 0x202C9D;

	public  static final int TECMDCODE_ATM_SET_VCTRUNK                	= 0x202C9E;
	public  static final int TECMDCODE_ATM_GET_VCTRUNK                	= 0x202C9F;
	public  static final int TECMDCODE_ATM_QUERY_VCTRUNK              	= 0x202CA0;
	public  static final int TECMDCODE_ATM_SET_OAMSEGEND              	= 0x202CA1;
	public  static final int TECMDCODE_ATM_GET_OAMSEGEND              	= 0x202CA2;
	public  static final int TECMDCODE_ATM_QUERY_OAMSEGEND            	= 0x202CA3;
	public  static final int TECMDCODE_ATM_SET_OAMCC                  	= 0x202CA4;
	public  static final int TECMDCODE_ATM_GET_OAMCC                  	= 0x202CA5;
	public  static final int TECMDCODE_ATM_QUERY_OAMCC                	= 0x202CA6;
	public  static final int TECMDCODE_ATM_SET_OAMLLID                	= 0x202CA7;
	public  static final int TECMDCODE_ATM_GET_OAMLLID                	= 0x202CA8;
	public  static final int TECMDCODE_ATM_QUERY_OAMLLID              	= 0x202CA9;
	public  static final int TECMDCODE_ATM_GET_OAMTESTPARA            	= 0x202CAA;
	public  static final int TECMDCODE_ATM_OAM_LBTEST                 	= 0x202CAB;

	public  static final int TECMDCODE_IP_SET_IN_TTP                  	= 0x202D01;
	public  static final int TECMDCODE_IP_GET_IN_TTP_FROMNM           	= 0x202D02;
	public  static final int TECMDCODE_IP_GET_IN_TTP_FROMNE           	= 0x202D03;
	public  static final int TECMDCODE_IP_SET_OUT_TTP                 	= 0x202D04;
	public  static final int TECMDCODE_IP_GET_OUT_TTP_FROMNM          	= 0x202D05;
	public  static final int TECMDCODE_IP_GET_OUT_TTP_FROMNE          	= 0x202D06;
	public  static final int TECMDCODE_IP_SET_LOOP                    	= 0x202D07;
	public  static final int TECMDCODE_IP_GET_LOOP_FROMNM             	= 0x202D08;
	public  static final int TECMDCODE_IP_GET_LOOP_FROMNE             	= 0x202D09;
	public  static final int TECMDCODE_IP_RESET                       	= 0x202D0A;

	public  static final int TECMDCODE_IP_CREATE_CAR                  	= 0x202D11;
	public  static final int TECMDCODE_IP_DELETE_CAR                  	= 0x202D12;
	public  static final int TECMDCODE_IP_SET_CAR                     	= 0x202D13;
	public  static final int TECMDCODE_IP_GET_CAR                     	= 0x202D14;
	public  static final int TECMDCODE_IP_QUERY_CAR                   	= 0x202D15;
	public  static final int TECMDCODE_IP_CREATE_FLOW                 	= 0x202D16;
	public  static final int TECMDCODE_IP_DELETE_FLOW                 	= 0x202D17;
	public  static final int TECMDCODE_IP_SET_FLOW                    	= 0x202D18;
	public  static final int TECMDCODE_IP_GET_FLOW                    	= 0x202D19;
	public  static final int TECMDCODE_IP_QUERY_FLOW                  	= 0x202D1A;
	public  static final int TECMDCODE_IP_EVPL_CREATE                 	= 0x202D1B;
	public  static final int TECMDCODE_IP_EVPL_DELETE                 	= 0x202D1C;
	public  static final int TECMDCODE_IP_EVPL_GET                    	= 0x202D1D;
	public  static final int TECMDCODE_IP_EVPL_QUERY                  	= 0x202D1E;
	public  static final int TECMDCODE_IP_GET_PORT_USED_STATE         	= 0x202D1F;

	public  static final int TECMDCODE_IP_SET_LPT                     	= 0x202D21;
	public  static final int TECMDCODE_IP_GET_LPT                     	= 0x202D22;
	public  static final int TECMDCODE_IP_QUERY_LPT                   	= 0x202D23;

	public  static final int TECMDCODE_IP_SET_PTVLAN                  	= 0x202D31;
	public  static final int TECMDCODE_IP_GET_PTVLAN                  	= 0x202D32;
	public  static final int TECMDCODE_IP_QUERY_PTVLAN                	= 0x202D33;
	public  static final int TECMDCODE_IP_SET_TRANSQOS                	= 0x202D34;
	public  static final int TECMDCODE_IP_GET_TRANSQOS                	= 0x202D35;
	public  static final int TECMDCODE_IP_QUERY_TRANSQOS              	= 0x202D36;

	public  static final int TECMDCODE_IP_CREATE_EVPLN                	= 0x202D41;
	public  static final int TECMDCODE_IP_DELETE_EVPLN                	= 0x202D42;
	public  static final int TECMDCODE_IP_MODIFY_EVPLN                	= 0x202D43;
	public  static final int TECMDCODE_IP_GET_EVPLN                   	= 0x202D44;
	public  static final int TECMDCODE_IP_QUERY_EVPLN                 	= 0x202D45;
	public  static final int TECMDCODE_IP_SET_VCTRUNK                 	= 0x202D46;
	public  static final int TECMDCODE_IP_GET_VCTRUNK                 	= 0x202D47;
	public  static final int TECMDCODE_IP_QUERY_VCTRUNK               	= 0x202D48;
	public  static final int TECMDCODE_IP_GET_EVPLnPORT_USED_STATE    	= 0x202D49;
	public  static final int TECMDCODE_IP_GET_AVAIL_SERVERNUM         	= 0x202D4A;

	public  static final int TECMDCODE_CREATE_NE                      	= 0x203000;
	public  static final int TECMDCODE_CREATE_NM                      	= 0x203003;
	public  static final int TECMDCODE_CREATE_ONE                     	= 0x203005;
	public  static final int TECMDCODE_DEL_EQUIPMENT                  	= 0x203006;
	public  static final int TECMDCODE_SET_NEATTRIB                   	= 0x203007;
	public  static final int TECMDCODE_SET_NMATTRIB                   	= 0x20300D;
	public  static final int TECMDCODE_SET_ONEATTRIB                  	= 0x20300F;
	public  static final int TECMDCODE_GET_NEATTRIB                   	= 0x203010;
	public  static final int TECMDCODE_GET_NMATTRIB                   	= 0x203016;
	public  static final int TECMDCODE_GET_ONEATTRIB                  	= 0x203018;
	public  static final int TECMDCODE_QUERY_NEATTRIB                 	= 0x203019;
	public  static final int TECMDCODE_NTFCLIENT_NESTATE_CHG          	= 0x20301A;
	public  static final int TECMDCODE_NTFCLIENT_NEALMSTATISTIC_CHG   	= 0x20301B;
	public  static final int TECMDCODE_NTF_CREATENE                   	= 0x20301C;
	public  static final int TECMDCODE_NTF_DELNE                      	= 0x20301D;
	public  static final int TECMDCODE_NTFCLIENT_CREATEEQUIP          	= 0x20301E;
	public  static final int TECMDCODE_NTFCLIENT_DELEQUIP             	= 0x20301F;
	public  static final int TECMDCODE_NTFCLIENT_NEATTR_CHG           	= 0x213020;
	public  static final int TECMDCODE_GET_ALLDWDMNE                  	= 0x203021;
	public  static final int TECMDCODE_CREATE_EQUIPMENTROOM           	= 0x203022;
	public  static final int TECMDCODE_CREATE_CABINET                 	= 0x203023;
	public  static final int TECMDCODE_SET_EQUIPMENTROOM_ATTRIB       	= 0x203024;
	public  static final int TECMDCODE_SET_CABINET_ATTRIB             	= 0x203025;
	public  static final int TECMDCODE_SET_SUBSHELF_ATTRIB            	= 0x203026;
	public  static final int TECMDCODE_DEL_EQUIPMENTROOM              	= 0x203027;
	public  static final int TECMDCODE_DEL_CABINET                    	= 0x203028;
	public  static final int TECMDCODE_QUERY_EQUIPMENTTREE_INFO       	= 0x203029;
	public  static final int TECMDCODE_MOVE_DWDMSHELFS                	= 0x20302A;
	public  static final int TECMDCODE_NTFCLIENT_SETATTRIB            	= 0x20302C;
}
