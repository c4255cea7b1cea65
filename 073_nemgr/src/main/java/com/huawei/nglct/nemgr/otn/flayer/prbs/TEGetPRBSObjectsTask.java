/*
 * Queries PRBS test results from network elements: passes its batch command code to the shared
 * query base class and returns sub-function ID 2105502 from getSfid.
 */
package com.huawei.nglct.nemgr.otn.flayer.prbs;

/**
 * 向网元查询PRBS结果
 * <p/>
 *
 */
public class TEGetPRBSObjectsTask extends TEAbstractQueryPRBSTask {
    private static final int TECMDCODE_BATCH_GET_BITTEST = 2180819;
    
    private static final int TECMDCODE_GETBITTESTRESULT = 2105502;
    
    /**
     * TEGetPRBSObjectsTask 的构造函数
     */
    public TEGetPRBSObjectsTask() {
        super(TECMDCODE_BATCH_GET_BITTEST);
    }
    
    @Override
    protected int getSfid() {
        return TECMDCODE_GETBITTESTRESULT;
    }
}
