/*
 * Sends secondary-authentication requests to another component over a synchronous message session
 * and passes the peer's result code back to the caller. Callers share one lazily created instance.
 * Each call builds a fresh ASN request, copies the caller's inputs into it, and sends it with the
 * FRAME_PROCID_SECURITY component and a fixed command word. The method returns the transport error
 * code. The caller's list gets exactly one integer: the peer's verdict, or 0 when the send fails.
 */
package com.huawei.trans.security.common.sm;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationCondition;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;
import com.huawei.trans.util.fservice.security.service.ISecAuthService;
import com.huawei.uflight.platformadapter.asn.ASNSTRINGS;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnIsNeedSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthReq;
import com.huawei.uflight.platformadapter.asn.AsnSecondaryAuthRsp;
import com.huawei.uflight.platformadapter.asn.OperationCondition;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecAuthServiceImpl implements ISecAuthService {
    //组件号定义 - TMF
    private char FRAME_PROCID_SECURITY = 0x34; // '4';

    //与ncclient交互的命令字
    private int CMD_IS_NEED_AUTH = 0x0684;

    //done secondary authentication
    private int CMD_DONE_AUTH = 0x0685;


        //单例类
    private static volatile SecAuthServiceImpl uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(SecAuthServiceImpl.class);
    /**
     * The constructor is private so that instances can only be created through getInstance.
     */
    private SecAuthServiceImpl(){

    }
    public static SecAuthServiceImpl getInstance(){

        // Double-checked locking: the outer test skips the lock once the instance exists. The
        // inner test, run under the class lock, stops two threads that both saw null from building
        // two instances. The volatile field makes the constructed instance visible to other
        // threads.
        if (null == uniqueInstance){
            synchronized (SecAuthServiceImpl.class){
                if (null == uniqueInstance){
                    uniqueInstance = new SecAuthServiceImpl();
                }
            }
        }

        return uniqueInstance;
    }
    /*********************************************************************/
    /*  Definition   : IsNeedSecondaryAuth                               */
    /*  Description  : Check whether need Secondary Auth                 */
    /*  Input        : 1. byte[] token                                   */
    /*                 2. SECURITYAccess access                          */
    /*                 3. SECURITYOperationConditionList operationObj    */
    /*  Output       : 1. List<Integer> authResult                       */
    /*  Return Code  : 0, success; other, fail                           */
    /*********************************************************************/
    public int IsNeedSecondaryAuth(byte[] token, SECURITYAccess access, SECURITYOperationConditionList operationObj, List<Integer> authResult)  throws NemgrException{
        int errCode = 0;
        // tmpResult stays 0 unless the send succeeds, so 0 is what reaches authResult on any
        // transport failure.
        int tmpResult = 0;
        logger.info("Check whether need Secondary Auth");
        AsnIsNeedSecondaryAuthReq req = new AsnIsNeedSecondaryAuthReq();
        AsnIsNeedSecondaryAuthRsp rsp = new AsnIsNeedSecondaryAuthRsp();
        req.token = token;
        // access is dereferenced directly, so a null access raises NullPointerException before
        // anything is sent.
        req.access.accessName = access.accessName;
        req.access.objectClassName = access.objectClassName;
        // Every element is cast to SECURITYOperationCondition, so any other element type raises
        // ClassCastException. A null operationObj fails here as well.
        for(Object obj:operationObj){//转换变量
            SECURITYOperationCondition secObj = (SECURITYOperationCondition) obj;
            OperationCondition oper = new OperationCondition();//操作对象
            oper.type = secObj.type;
            // The source number is widened to BigInteger because the request's condition type
            // stores it that way.
            oper.number = BigInteger.valueOf(secObj.number);
            // The fdns list is created only when the source has one. Each element is cast to
            // byte[] and added in the same order.
            if (null != secObj.fdns){
                oper.fdns = new ASNSTRINGS();
                for (Object obj1:secObj.fdns){
                    oper.fdns.add((byte[]) obj1);
                }

            }
            req.operationObj.add(oper);

        }
        //完成入参封装

        IMessageSession session = new MdpSessionImpl();
        // rsp is read only when this call returns 0, so a failed send never touches the response
        // fields.
        errCode = session.sendSyncMessage(this.FRAME_PROCID_SECURITY, (byte)0,
                this.CMD_IS_NEED_AUTH, req, rsp, 30);
        if (0 != errCode)
        {
            logger.info("IsNeedSecondaryAuth ---- send sync message error {} ", errCode);
        }else {
            tmpResult = rsp.result.intValue();
        }
        // Clearing first means the list always ends with exactly one element. For example, a send
        // returning 5 leaves the list as [0] and returns 5. Callers must therefore check the
        // return value, because 0 in the list alone cannot tell failure from a real result of 0.
        authResult.clear();
        authResult.add(tmpResult);
        return errCode;
    }

    /*********************************************************************/
    /*  Definition   : DoneSecondaryAuth                                 */
    /*  Description  : Done secondary authentication                     */
    /*  Input        : 1. byte[] token                                   */
    /*                 2. byte[] userName                                */
    /*                 3. byte[] imtInfo                                 */
    /*  Output       : 1. List<Integer> authResult                       */
    /*  Return Code  : 0, success; other, fail                           */
    /*********************************************************************/
    public int DoneSecondaryAuth(byte[] token, byte[] userName, byte[] imtInfo, List<Integer> authResult) throws NemgrException {

        int errCode = 0;
        int tmpResult = 0;

        AsnSecondaryAuthReq req = new AsnSecondaryAuthReq();
        AsnSecondaryAuthRsp rsp = new AsnSecondaryAuthRsp();
        // Same pattern as IsNeedSecondaryAuth: the token and user name are copied as is, and
        // imtInfo is placed in the request's password field.
        req.token = token;
        req.userName = userName;
        req.password = imtInfo;
        IMessageSession session = new MdpSessionImpl();
        // This uses the same component and zero argument as the check above and differs only in
        // the command word, CMD_DONE_AUTH.
        errCode = session.sendSyncMessage(this.FRAME_PROCID_SECURITY, (byte)0,
                this.CMD_DONE_AUTH, req, rsp, 30);
        if (0 != errCode)
        {
            logger.info("DoneSecondaryAuth ---- send sync message error {} ", errCode);
        }else {
            tmpResult = rsp.result.intValue();
        }
        // Same contract as above: one element, either the peer's result or 0 when errCode is
        // nonzero.
        authResult.clear();
        authResult.add(tmpResult);
        return errCode;

    }
}
