/*
 * Queries the password blacklist of each requested network element through a polling service and
 * returns the words found per element. It also replaces the stored ForbiddenWordRule rows for each
 * element that answered. executeTask queues one query job per element, keyed by a
 * ForbiddenWordRule placed in a map by element ID, then polls all jobs at once.
 * encodeRspQueryDatas reads each element's error info and query result back from the same service,
 * builds the response and calls updateDB. Progress runs from 10% for queuing up to 100%, and the
 * mission's progress manager is cleared at the end.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnNePWDBlacklistInfo;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnQueryNePWDBlacklistReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist.AsnQueryNePWDBlacklistRsp;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.aaa.model.ForbiddenWordRule;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QueryPasswordBlackListTask extends AbstractQTask<AsnQueryNePWDBlacklistReq, AsnQueryNePWDBlacklistRsp> {

    /**
     * logger <br>
     */
    private static Logger logger = LoggerFactory.getLogger(QueryPasswordBlackListTask.class);

    private TETaskProgressMgr progressMgr = null;

    /**
     * Holds the queued jobs, their error info and their query contexts between executeTask and
     * encodeRspQueryDatas.
     */
    private IMOService pollService = new DefaultMOService();

    @Override
    protected void executeTask(AsnQueryNePWDBlacklistReq req, AsnQueryNePWDBlacklistRsp rsp, Task task) {
        HashMap<Integer, ForbiddenWordRule> neWordRuleMap = new HashMap<Integer, ForbiddenWordRule>();
        ForbiddenWordRule forbidword = null;
        int devID = 0;
        int missionID = req.missionID.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);

        for (Object obj : req.userInfo.neIdList) {
            devID = ((BigInteger) obj).intValue();

            forbidword = new ForbiddenWordRule();
            forbidword.setDevID(devID);

            // A repeated ID replaces the earlier rule in the map, so the response has at most one
            // entry per distinct ID.
            neWordRuleMap.put(devID, forbidword);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
            queryContext.addQueryAttributes(forbidword.getFeatureName(), forbidword, Arrays.asList("forbiddenWord"));
            // Only the forbiddenWord attribute of the rule's feature is requested.
            pollService.addQueryJob(queryContext);

            // 任务取消处理
            if (progressMgr.getbCancel().get()) {
                // The cancel check comes after queuing, so the element just read is still polled
                // and answered; later elements are not.
                break;
            }
            progressMgr.sendProgress("QueryPWDBlackList", 10, 0, 0);
        }

        try {
            // A VMFException from polling skips encoding, so no per-element entries are added, but
            // the 100% progress and cleanup still run.
            pollService.poll();
            encodeRspQueryDatas(neWordRuleMap, rsp);
        } catch (VMFException e) {
            logger.error("doQueryNePWDBlacklist from NEs fail:", e);
        }

        progressMgr.sendProgress("QueryPWDBlackList", 100, 0, 0);

        // 清空progressMgr
        TETaskProgressMgr.clearTaskProgressMgr(missionID);
    }

    /**
     * 方法简述 组装各网元的密码黑名单查询结果并刷新到数据库 <br>
     * 
     * @param neWordRuleMap neWordRuleMap
     * @param rsp rsp
     */
    private void encodeRspQueryDatas(HashMap<Integer, ForbiddenWordRule> neWordRuleMap, AsnQueryNePWDBlacklistRsp rsp) {
        int procNum = 0;
        int totalNum = neWordRuleMap.size();
        int percent = 0;
        try {
            rsp.retCode.retCode = BigInteger.valueOf(0L);
            rsp.retCode.isSuccess = true;
            // Iterates in HashMap order, which need not match the request order.
            for (Integer devID : neWordRuleMap.keySet()) {
                procNum = procNum + 1;
                ForbiddenWordRule forbidWord = neWordRuleMap.get(devID);
                AsnNePWDBlacklistInfo nePwdBlack = new AsnNePWDBlacklistInfo();
                nePwdBlack.neId = BigInteger.valueOf(devID.intValue());
                ErrorInfo errorInfo = pollService.getErrorInfo(forbidWord);
                if (0 != errorInfo.getErrorCode()) {
                    nePwdBlack.retCode.retCode = BigInteger.valueOf(errorInfo.getErrorCode());
                    nePwdBlack.retCode.isSuccess = false;
                    // The overall retCode mirrors an element's failure only when one element was
                    // queried; with several, it stays success.
                    if (neWordRuleMap.size() == 1) {
                        rsp.retCode.retCode = BigInteger.valueOf(errorInfo.getErrorCode());
                        rsp.retCode.isSuccess = false;
                    }
                }
                else {
                    nePwdBlack.retCode.retCode = BigInteger.valueOf(0L);
                    nePwdBlack.retCode.isSuccess = true;

                    // The context is looked up by element ID, matching the
                    // QuerySchemaTranslatorContext queued for it in executeTask.
                    QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devID);
                    Collection<ForbiddenWordRule> queryResult = queryContext.getQueryResult(ForbiddenWordRule.class);
                    if (!CollectionUtils.isEmpty(queryResult)) {
                        for (ForbiddenWordRule tmpWord : queryResult) {
                            nePwdBlack.pwdBlackList.add(tmpWord.getForbiddenWord().getBytes());
                        }
                    }
                    // 将查询到的数据刷新到表中
                    updateDB(devID, queryResult);
                }
                // Maps processed elements onto 10 to 100 percent: 2 of 4 gives 10 + 0.5 * 90 = 55,
                // and the last element gives 100.
                percent = 10 + (int) ((double) procNum / totalNum * 90.0);
                progressMgr.sendProgress("QueryPWDBlackList", percent, 0, 0);
                // Failed elements are added too, carrying their own error code and no blacklist
                // words.
                rsp.nePWDBlklistInfoList.add(nePwdBlack);
            }

        } catch (Exception e) {
            // Any exception ends the loop early, and rsp keeps the entries added before it.
            logger.error("encodeRspQueryDatas from NE fail:", e);

        }
    }

    /**
     * Replaces this element's stored rows in one transaction: existing rows for the ID are marked
     * for delete and the queried rows for create, then both are merged and committed. On
     * VMFException the context is rolled back, and the transaction is ended in every case.
     */
    private void updateDB(int neID, Collection<ForbiddenWordRule> queryResult) {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            Collection<ForbiddenWordRule> existMO = dao.queryByNeID(ForbiddenWordRule.class, Arrays.asList(neID), true);
            ctx.addChangeRecord(ForbiddenWordRule.class).addDelete(existMO);
            ctx.addChangeRecord(ForbiddenWordRule.class).addCreate(queryResult);
            DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(ForbiddenWordRule.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("queryForbiddenWordRule saveToDB fail", e);
        } finally {
            ctx.endTransaction();
        }
    }
}
