package com.huawei.nglct.consts;

public interface TEMacroResStrConsts {
	/**
	 * Save res String for the macro NSCMD_SERVICE_CRT_ETHSERV
	 */
	public static final String NSCMD_SERVICE_CRT_ETHSERV = "NSCMD_SERVICE_CRT_ETHSERV";
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_ELANMACLRNPARA
	 */
	public static final String NSCMD_SERVICE_SET_ELANMACLRNPARA = "NSCMD_SERVICE_SET_ELANMACLRNPARA";
	/**
	 * Save res String for the macro NSCMD_SERVICE_ADD_ETHVUNI_EX
	 */
	public static final String NSCMD_SERVICE_ADD_ETHVUNI_EX = "NSCMD_SERVICE_ADD_ETHVUNI_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_ADD_ETHVNNI
	 */
	public static final String NSCMD_SERVICE_ADD_ETHVNNI = "NSCMD_SERVICE_ADD_ETHVNNI";
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_VLANFILTER
	 */
	public static final String NSCMD_SERVICE_SET_VLANFILTER = "NSCMD_SERVICE_SET_VLANFILTER";
	/**
	 * Save res String for the macro NSCMD_SERVICE_ADD_VLANFILTER
	 */
	public static final String NSCMD_SERVICE_ADD_VLANFILTER = "NSCMD_SERVICE_ADD_VLANFILTER";
	/**
	 * Save res String for the macro NSCMD_SERVICE_DEL_VLANFILTER
	 */
	public static final String NSCMD_SERVICE_DEL_VLANFILTER = "NSCMD_SERVICE_DEL_VLANFILTER";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_VLANFILTER
	 */
	public static final String NSCMD_SERVICE_GET_VLANFILTER = "NSCMD_SERVICE_GET_VLANFILTER";

	/**
	 * Save res String for the macro NSCMD_SERVICE_ADD_ETHSERVVLANFDB
	 */
	public static final String NSCMD_SERVICE_ADD_ETHSERVVLANFDB = "NSCMD_SERVICE_ADD_ETHSERVVLANFDB";
	/**
	 * Save res String for the macro NSCMD_SERVICE_ADD_ETHVUNITAG
	 */
	public static final String NSCMD_SERVICE_ADD_ETHVUNITAG = "NSCMD_SERVICE_ADD_ETHVUNITAG";
	
	/**
	 * Save res String for the macro NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE
	 */
	public static final String NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE = "NSCMD_PTN_QOS_SET_VUNI_FORWARDTYPE";
	/**
	 * Save res String for the macro NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY
	 */
	public static final String NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY = "NSCMD_PTN_QOS_SET_VUNI_QOSPOLICY";

	/**
	 * Save res String for the macro NSCMD_SERVICE_DEL_ETHSERV
	 */
	public static final String NSCMD_SERVICE_DEL_ETHSERV = "NSCMD_SERVICE_DEL_ETHSERV";
	/**
	 * Save res String for the macro NSCMD_SERVICE_DEL_ETHVUNI
	 */
	public static final String NSCMD_SERVICE_DEL_ETHVUNI = "NSCMD_SERVICE_DEL_ETHVUNI";

	/**
	 * Save res String for the macro NSCMD_PTN_MPLS_PW_DEL_PW
	 */
	public static final String NSCMD_PTN_MPLS_PW_DEL_PW = "NSCMD_PTN_MPLS_PW_DEL_PW";
	
	/**
	 * Save res String for the macro NSCMD_SERVICE_DEL_ETHVNNI
	 */
	public static final String NSCMD_SERVICE_DEL_ETHVNNI = "NSCMD_SERVICE_DEL_ETHVNNI";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_EAGGRINFO
	 */
	public static final String NSCMD_SERVICE_GET_EAGGRINFO   = "NSCMD_SERVICE_GET_EAGGRINFO";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_ETHVUNI
	 */
	public static final String NSCMD_SERVICE_GET_ETHVUNI    = "NSCMD_SERVICE_GET_ETHVUNI";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_ETHVUNI_EX
	 */
	public static final String NSCMD_SERVICE_GET_ETHVUNI_EX = "NSCMD_SERVICE_GET_ETHVUNI_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_EVNNI_EX
	 */
	public static final String NSCMD_SERVICE_GET_EVNNI_EX   = "NSCMD_SERVICE_GET_EVNNI_EX";
	
	/**
	 * Save res String for the macro NSCMD_PTNETH_GET_ENABLE_EX
	 */
	public static final String NSCMD_PTNETH_GET_ENABLE_EX = "NSCMD_PTNETH_GET_ENABLE_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETY_GET_LEVELMODE_EX
	 */
	public static final String NSCMD_PTNETY_GET_LEVELMODE_EX = "NSCMD_PTNETY_GET_LEVELMODE_EX";
	/**
	 * Save res String for the macro NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX
	 */
	public static final String NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX = "NSCMD_L2PORTBASE_GET_ENCAPTYPE_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETH_GET_TAG_EX
	 */
	public static final String NSCMD_PTNETH_GET_TAG_EX = "NSCMD_PTNETH_GET_TAG_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETH_GET_DEFVLANID_EX
	 */
	public static final String NSCMD_PTNETH_GET_DEFVLANID_EX = "NSCMD_PTNETH_GET_DEFVLANID_EX";
	
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_ETHSERVNAME
	 */
	public static final String NSCMD_SERVICE_SET_ETHSERVNAME = "NSCMD_SERVICE_SET_ETHSERVNAME";
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_ETHVUNITAG
	 */
	public static final String NSCMD_SERVICE_SET_ETHVUNITAG = "NSCMD_SERVICE_SET_ETHVUNITAG";
	/**
	 * Save res String for the macro NSCMD_PTNETH_SET_ENABLE_EX
	 */
	public static final String NSCMD_PTNETH_SET_ENABLE_EX  = "NSCMD_PTNETH_SET_ENABLE_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETY_SET_WORKMODE_EX
	 */
	public static final String NSCMD_PTNETY_SET_WORKMODE_EX = "NSCMD_PTNETY_SET_WORKMODE_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETY_GET_WORKMODE_EX
	 */
	public static final String NSCMD_PTNETY_GET_WORKMODE_EX = "NSCMD_PTNETY_GET_WORKMODE_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_QINQLINK_EX
	 */
	public static final String NSCMD_SERVICE_GET_QINQLINK_EX = "NSCMD_SERVICE_GET_QINQLINK_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETY_SET_LEVELMODE_EX
	 */
	public static final String NSCMD_PTNETY_SET_LEVELMODE_EX = "NSCMD_PTNETY_SET_LEVELMODE_EX";
	/**
	 * Save res String for the macro NSCMD_L2PORTBASE_SET_ENCAPTYPE_EX
	 */
	public static final String NSCMD_L2PORTBASE_SET_ENCAPTYPE_EX  = "NSCMD_L2PORTBASE_SET_ENCAPTYPE_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETH_SET_TAG_EX
	 */
	public static final String  NSCMD_PTNETH_SET_TAG_EX = "NSCMD_PTNETH_SET_TAG_EX";
	/**
	 * Save res String for the macro NSCMD_PTNETH_SET_DEFVLANID_EX
	 */
	public static final String NSCMD_PTNETH_SET_DEFVLANID_EX  = "NSCMD_PTNETH_SET_DEFVLANID_EX";
	
	/**
	 * Save res String for the macro NSCMD_PTN_QOS_GET_POLICY_QOSINFO
	 */
	public  static final String NSCMD_PTN_QOS_GET_POLICY_QOSINFO = "NSCMD_PTN_QOS_GET_POLICY_QOSINFO";
	/**
	 * Save res String for the macro NSCMD_CFG_SUBBD_GET_PORT
	 */
	public static final String NSCMD_CFG_SUBBD_GET_PORT = "NSCMD_CFG_SUBBD_GET_PORT";
	/**
	 * Save res String for the macro NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX
	 */
	public static final String NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX = "NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_SAWAREPORT_ROLE
	 */
	public static final String NSCMD_SERVICE_SET_SAWAREPORT_ROLE = "NSCMD_SERVICE_SET_SAWAREPORT_ROLE";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_SAWAREPORT_ROLE
	 */
	public static final String NSCMD_SERVICE_GET_SAWAREPORT_ROLE = "NSCMD_SERVICE_GET_SAWAREPORT_ROLE";
	/**
	 * Save res String for the macro NSCMD_SERVICE_CRT_ELANSPLITHRIGRP
	 */
	public static final String NSCMD_SERVICE_CRT_ELANSPLITHRIGRP = "NSCMD_SERVICE_CRT_ELANSPLITHRIGRP";
	/**
	 * Save res String for the macro NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX
	 */
	public static final String NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX           = "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_GET_ELANINFO_EX
	 */
	public static final String NSCMD_SERVICE_GET_ELANINFO_EX           = "NSCMD_SERVICE_GET_ELANINFO_EX";
	/**
	 * Save res String for the macro NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR
	 */
	public static final String NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR    = "NSCMD_SERVICE_SET_ELANSPLITHRIGRPMBR";
	/**
	 * Save res String for the macro NSCMD_SERVICE_DEL_ELANSTATICFDB
	 */
	public static final String NSCMD_SERVICE_DEL_ELANSTATICFDB         = "NSCMD_SERVICE_DEL_ELANSTATICFDB";
	/**
	 * Save res String for the macro NSCMD_SECURITY_DEL_BLACKLISTMAC
	 */
	public static final String NSCMD_SECURITY_DEL_BLACKLISTMAC         = "NSCMD_SECURITY_DEL_BLACKLISTMAC";

	/**
	 * Save res String for the macro NSCMD_PTN_MPLS_PW_GET_PW
	 */
	public static final String NSCMD_PTN_MPLS_PW_GET_PW = "NSCMD_PTN_MPLS_PW_GET_PW";

	/**
	 * Save res String for the macro NSCMD_PTN_MPLS_PW_GET_ETH_TPID
	 */
	public static final String NSCMD_PTN_MPLS_PW_GET_ETH_TPID = "NSCMD_PTN_MPLS_PW_GET_ETH_TPID";
	
	/**
	 * Save res String for the macro NSCMD_PTN_QOS_GET_PW_QOSINFO
	 */
	public static final String NSCMD_PTN_QOS_GET_PW_QOSINFO = "NSCMD_PTN_QOS_GET_PW_QOSINFO";


	/**
	 * Save res String for the macro NSCMD_PTN_MPLS_PW_GET_ENABLE
	 */
	public static final String NSCMD_PTN_MPLS_PW_GET_ENABLE = "NSCMD_PTN_MPLS_PW_GET_ENABLE";
	
	/**
	 * Save res String for the macro NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL
	 */
	public static final String NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL = "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL";
	
}
