/*
 * Queries PRBS test results from network elements by passing its batch command code to the shared
 * query base class; each getSfid call also sets the inherited isFromNe flag to true before
 * returning the query-result sub-function ID.
 */
package com.huawei.nglct.nemgr.otn.flayer.prbs;

/**
 * OTN PRBS Task <br/>
 *
 */
public class TEQueryPRBSObjectsTask extends TEAbstractQueryPRBSTask {
    private static final int TECMDCODE_BATCH_QUERY_BITTEST = 11538829;
    
    /**
     * 网元 PRBS 查询码流结果信令
     */
    public static final int TECMDCODE_NGWDM_PRBS_QUERYTESTRESULT = 2106549;
    
    /**
     * 网元 PRBS 查询码流结果信令(EX64)
     */
    public static final int TECMDCODE_NGWDM_PRBS_QUERYTESTRESULT_EX64 = 2106601;
    
    /**
     * TEQueryPRBSObjectsTask 的构造函数
     */
    public TEQueryPRBSObjectsTask() {
        super(TECMDCODE_BATCH_QUERY_BITTEST);
    }
 
    @Override
    protected int getSfid() {
        isFromNe = true;
        return TECMDCODE_NGWDM_PRBS_QUERYTESTRESULT;
    }
}
