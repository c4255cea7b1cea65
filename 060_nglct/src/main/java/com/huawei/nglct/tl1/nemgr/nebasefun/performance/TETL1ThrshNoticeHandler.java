/*
 * Accepts threshold notices through the TL1 notice handler interface and ignores them, since
 * handleNotice has an empty body.
 */
package com.huawei.nglct.tl1.nemgr.nebasefun.performance;

import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TETL1ThrshNoticeHandler implements TL1NoticeHandler
{

    public void handleNotice(String cmdkey, long neID, TL1Operation operation)
    {
    

    }
}
