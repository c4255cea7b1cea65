package com.huawei.trans.util.fservice.security.service;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYAccess;
import com.huawei.trans.asn.nesecurity.nesecurityasn.SECURITYOperationConditionList;

import java.util.List;

/**
 * 
 * Title: ISecAuthService Description: ISecAuthService 
 * 
 *  
 */
public interface ISecAuthService
{
    /**
     * 判断二次授权是否需要， 这里实现的接口是远端消息中转
     * 接口调用：IsNeed2ndAuth->authSendNMRequest
     * @param pstSID byte[]
     * @param astAccessList SECURITYAccess
     * @param astOpCondList SECURITYOperationConditionList
     * @param list List<Integer>
     * @return int
     * @throws NemgrException NemgrException 暂时用
     */
    int IsNeedSecondaryAuth(byte[] pstSID, SECURITYAccess astAccessList, SECURITYOperationConditionList astOpCondList,
            List<Integer> list) throws NemgrException;

    /**
     * 此接口用于告知二次授权完毕，这里实现的接口是远端消息传递
     * 接口调用：DoneSecondaryAuth->authDoneFinish
     * @param pstSID byte[]
     * @param pucChallenge byte[]
     * @param pucResponse byte[]
     * @param list List<Integer>
     * @return int TT_RESULT_SUCCESS:二次授权结果正确
     * @throws NemgrException NemgrException 暂时用
     */
    int DoneSecondaryAuth(byte[] pstSID, byte[] pucChallenge, byte[] pucResponse, List<Integer> list) throws NemgrException;

}
