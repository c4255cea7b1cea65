package com.huawei.nglct.core.mdp;

/**
 * Result code of operation The type Te oper result.
 */
public class TEOperResult {
    /**
     * operate success
     */
    public static final int TE_RESULT_SUCCESS = 0;

    /**
     * timeout
     */
    public static final int TE_RESULT_TIMEOUT = 1090650120;

    /**
     * encode failed
     */
    public static final int TE_RESULT_ENCODEFAIL = 1090605059;

    /**
     * decode failed
     */
    public static final int TE_RESULT_DECODEFAIL = 1090605058;

    /**
     * means the return code/result that the network element does not exist.
     */
    public static final int TE_RESULT_NENOTEXIT = 1090724221; // 网元不存在

    /**
     * Process does not exist.
     */
    public static final int  TE_RESULT_PROCNOTIN = 1090611456;

    /**
     * Does not support the command code
     */
    public static final int TE_RESULT_NOTSUPORTCMD = 1090611457;

    /**
     * Communication abnormal
     */
    public static final int TE_RESULT_COMMEXCEPTION = 1090611458;

    /**
     * reason info: success
     */
    private static String TE_REASON_SUCCESS = null;

    /**
     * reason info: timeout
     */
    private static String TE_REASON_TIMEOUT = null;

    /**
     * reason info: encode failed
     */
    private static String TE_REASON_ENCODEFAIL = null;

    /**
     * reason info decode fail
     * @see com.huawei.nglct.core.mdp.TEOperResult#TE_RESULT_DECODEFAIL
     */
    private static String TE_REASON_DECODEFAIL = null;

    /**
     * Network element does not exist
     * @see com.huawei.nglct.core.mdp.TEOperResult#TE_RESULT_NENOTEXIT
     */
    private static String TE_REASON_NENOTEXIT = null;

    /**
     * Process is not online
     * {@link TEOperResult#TE_RESULT_PROCNOTIN}
     */
    private static String TE_REASON_PROCNOTIN = null;

    /**
     * 指令不支持码描述
     * the description of the command code does not support
     * @see com.huawei.nglct.core.mdp.TEOperResult#TE_RESULT_NOTSUPORTCMD
     */
    private static String TE_REASON_NOTSUPORTCMD = null;

    /**
     * 通信异常码描述
     * the description of communication exception code
     * @see com.huawei.nglct.core.mdp.TEOperResult#TE_RESULT_COMMEXCEPTION
     */
    private static String TE_RESSON_COMMEXCEPTION = null;

    /**
     * result
     */
    private int result = -1;
    /**
     * hasInit
     */
    private static boolean hasInit = false;  

    /**
     * set result
     * @param result
     *            the result
     */
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * get result
     */
    public int getResult() {
        return result;
    }

    /**
     * get the reason of result
     */
    public String getReason() {
        return getReason(this.result);
    }

    /**
     * get the reason of result
     * @param result
     *            the result
     */
    public static String getReason(int result) {
        // hasInit is neither volatile nor synchronized, and initErrOCde returns false, so this
        // check runs on every call.
        if (!hasInit) {
            hasInit = initErrOCde();
        }
        String reason = null;       
        // The eight known codes map to their reason fields, which are never assigned and stay
        // null; any other code returns its decimal string, e.g. 42 gives "42".
        switch (result) {
            case TE_RESULT_SUCCESS:
                reason = TE_REASON_SUCCESS;
                break;
            case TE_RESULT_ENCODEFAIL:
                reason = TE_REASON_ENCODEFAIL;
                break;
            case TE_RESULT_TIMEOUT:
                reason = TE_REASON_TIMEOUT;
                break;
            case TE_RESULT_DECODEFAIL:
                reason = TE_REASON_DECODEFAIL;
                break;
            case TE_RESULT_NENOTEXIT:
                reason = TE_REASON_NENOTEXIT;
                break;
            case TE_RESULT_PROCNOTIN:
                reason = TE_REASON_PROCNOTIN;
                break;
            case TE_RESULT_NOTSUPORTCMD:
                reason = TE_REASON_NOTSUPORTCMD;
                break;
            case TE_RESULT_COMMEXCEPTION:
                reason = TE_RESSON_COMMEXCEPTION;
                break;
            default:
                reason = String.valueOf(result);
                break;
        }
        return reason;
    }
    /**
     * initErrOCde.
     *
     * @return boolean
     * 
     */
    private static boolean initErrOCde() {
        return false;
    }
}
