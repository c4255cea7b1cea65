package com.huawei.trans.asn.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnCommuNeData extends BaseFStruct {
    public int neId;
    public int xPos;
    public int yPos;
    /**
     * An int field cannot be null, so -1 marks "no GNE". Readers must treat -1 as absent, not as
     * an NE ID.
     */
    @Optional(value = 0, tagClass = 2)
    public int mainGneId = -1; // NULL has no neid, use invalidate neid -1
    @Optional(value = 1, tagClass = 2)
    public int backupGne1Id = -1; // NULL has no neid, use invalidate neid -1
    @Optional(value = 2, tagClass = 2)
    public int backupGne2Id = -1; // NULL has no neid, use invalidate neid -1
    @Optional(value = 3, tagClass = 2)
    public int backupGne3Id = -1; // NULL has no neid, use invalidate neid -1
    /**
     * These two primitive flags default to false; the two state objects below are created eagerly
     * rather than left null.
     */
    public boolean isDcnLock;
    public boolean isRestoreAllowed;
    public AsnNeConnState curConnState = new AsnNeConnState();
    public AsnNeGneState neGneState = new AsnNeGneState();

    public AsnCommuNeData() {
    }

    public AsnCommuNeData(AsnCommuNeData friend) {
        copy(friend);
    }
}
