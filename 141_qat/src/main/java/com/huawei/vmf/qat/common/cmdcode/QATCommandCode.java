/*
 * Holds named command codes as compile-time constants. CmdTypeMap copies many of them into its app
 * and device lists, while others, such as QATCMDCODE_FEATURE_COMMIT, QATCMDCODE_TEMPLET_EXPORT and
 * QATCMDCODE_LOAD_PNPP, appear in neither list. Most are long fields set from int hex literals,
 * which widen without changing value.
 */
package com.huawei.vmf.qat.common.cmdcode;

public class QATCommandCode {

	/**
	 * Zero, distinct from every other code here, all of which are positive except
	 * UNDEFINED_CMDCODE.
	 */
	public final static long NO_CHECK_CMD = 0l;

	public final static long QATCMDCODE_DEVICE_LOCK = 0xb0280d;

	public final static long QATCMDCODE_DEVICE_UNLOCK = 0xb0280e;

	public final static long QATCMDCODE_FEATURE_ADD = 0xb02817;

	public final static long QATCMDCODE_FEATURE_MODIFY = 0xb02818;

	public final static long QATCMDCODE_FEATURE_DELETE = 0xb0281a;

	public final static long QATCMDCODE_FEATURE_QUERY = 0xb0281c;

	public final static long QATCMDCODE_FEATURE_COMMIT = 0xb0281d;

	public final static long QATCMDCODE_NORMAL_NETCONF_ACTION = 0xb02853;

	public final static long QATCMDCODE_OFFLINE_GETTEMPLETS = 0xb0282f;

	public final static long QATCMDCODE_FEATURE_TEMPLET_ADD = 0xb02827;

	public final static long QATCMDCODE_FEATURE_TEMPLET_MODIFY = 0xb02828;

	public final static long QATCMDCODE_FEATURE_TEMPLET_DELETE = 0xb02829;

	public final static long QATCMDCODE_FEATURE_TEMPLET_DEPLOY = 0xb0282a;

	public final static long QATCMDCODE_TEMPLET_IMPORT = 0xb02854;

	public final static long QATCMDCODE_TEMPLET_EXPORT = 0xb02855;

	public final static long QATCMDCODE_DANGER_NETCONF_ACTION = 0xb02857;

	public final static long QATCMDCODE_OFFLINE_IMPORTCONFIG = 0xb02861;

	public final static long QATCMDCODE_OFFLINE_EXPORTCONFIG = 0xb02862;

	public final static long QATCMDCODE_TOPO_DELETEDEVICE_NOTIFY = 0xb02864;

	public final static long QATCMDCODE_WORKSPACECONFIG = 0xb02867;

	public final static long QATCMDCODE_TEMPLET_NEWFOLDER = 0xb02800;

	public final static long QATCMDCODE_TEMPLET_RENAMEFOLDER = 0xb02801;

	public final static long QATCMDCODE_TEMPLET_DELETEFOLDER = 0xb02802;

	public final static long QATCMDCODE_SYSTEM_MODIFY_DBPARAM = 0xb02803;

	// ping&traceroute
	public final static long QATCMDCODE_PINGTRACE_STARTTEST = 0xb02834;

	public final static long QATCMDCODE_PINGTRACE_STOPTEST = 0xb02835;

	public final static long QATCMDCODE_PINGTRACE_SAVEASTEST = 0xb02836;

	public final static long QATCMDCODE_FEATURE_SAVE = 0xb02833;

	public final static long QATCMDCODE_LOAD_PNPP = 0xb02837;

	/**
	 * Minus one, the only negative code here; the int literal widens to -1L.
	 */
	public final static long UNDEFINED_CMDCODE = -1;

	/**
	 * Declared int, unlike the other codes; it widens to long wherever it meets a long code, so
	 * comparisons against the long constants still work by value.
	 */
	public final static int VMF_SYNC_DEV_CMD = 0xb02944;

}
