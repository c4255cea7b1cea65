package com.huawei.nglct.nemgr.marine.quicklocating.judge;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.marine.quicklocating.QuickLocatingMainMgr;

/**
 * Description: creates the judge for a fault type<br>
 */
public final class QFJudgeMgr {
    private static QFJudgeMgr judgeMgr = new QFJudgeMgr();
    private QFJudgeMgr() {
        
    }
    public  static QFJudgeMgr getInstance() {
        return judgeMgr;
    }
    
    /**
     * The fault types match AlarmNELists.getFaultType: 1 is PFE and 2 is OTDR. Any other value
     * returns null.
     */
    public QFJudgeInf getJudge(int faultType, QuickLocatingMainMgr mainMgr) {
        QFJudgeInf judge = null;
        switch (faultType) {
            case 1:
                // Determining faulty segment by the variation of pump optical power
                judge = new FaultJudgeByPFE(mainMgr);
                break;
            case 2:
                // Determining faulty segment by OTDR test
                judge = new FaultJudgeByOTDR(mainMgr);
                break;
            default:
                TELogFactory.getNormalLogger().error("Can not get the judge! False type is " + faultType);
                break;
        }
        return judge;
    }
}
