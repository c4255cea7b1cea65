/*
 * Builds, for one NE and a batch of combined slot IDs, the per-slot function-block descriptors
 * that answer a board FB info query. call expands each slot into instance parameters through
 * InstanceExpand and converts every expanded entry with translator into an AsnFBDynData.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnFBDynData;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnFBDynDataList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNESlotFb;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BoardFBInfoCallableTask {

    private Integer neID;

    private List<Integer> slotIDList;

    /**
     * The slot list is copied, so the caller may clear or reuse its own list after construction,
     * as BoardFBInfoTask does.
     */
    public BoardFBInfoCallableTask(final int neID, final List<Integer> slotIDList) {
        this.neID = neID;
        this.slotIDList = new ArrayList<>(slotIDList);
    }

    public List<AsnNESlotFb> call() {
        List<AsnNESlotFb> result = new ArrayList<>();
        for (int slotID : slotIDList) {
            // The NE object is placed in the thread-local TaskContext before each expansion, on
            // the thread that runs call.
            TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(this.neID));

            InstancePara para = new InstancePara();
            para.neID = this.neID;
            int bigSlotID = slotID;
            // The incoming ID packs subrack and slot together; BoardUtil splits it for the
            // expansion, while the response below keeps the original combined value.
            para.slotID = BoardUtil.getSlotNo(bigSlotID);
            para.subrackID = BoardUtil.getSubRackID(bigSlotID);
            para.portID = 0;
            para.nePathID = 0;
            para.nmPathID = 0;
            para.mode = "SDH";

            List<InstancePara> objs = new ArrayList<>();
            InstanceExpand.expandInsPara(para, objs);

            AsnNESlotFb neSlotFb = new AsnNESlotFb();
            neSlotFb.neslot.neID = BigInteger.valueOf(this.neID);
            neSlotFb.neslot.slotID = BigInteger.valueOf(slotID);

            // With no expanded instances, fblist is left as constructed, but the slot still gets
            // an entry in the result.
            if (objs.size() > 0) {
                neSlotFb.fblist = new AsnFBDynDataList();
                for (InstancePara ins : objs) {
                    neSlotFb.fblist.add(translator(ins));
                }
            }

            result.add(neSlotFb);
        }

        return result;
    }

    /**
     * fbID1 takes nmPathID unless it is -1, then falls back to nePathID, and becomes 1 if that is
     * also -1; for example nmPathID -1 and nePathID 4 give 4. fbID2 takes ttpId, or 0 when ttpId
     * is -1.
     */
    private AsnFBDynData translator(final InstancePara para) {
        AsnFBDynData result = new AsnFBDynData();
        result.portID =
                BigInteger.valueOf(TEQueryPortForDataMgr.getBoardAbstractPortID(para.neID, para.cptype,
                                                                                para.portID));
        if (para.nmPathID != -1) {
            result.fbID1 = BigInteger.valueOf(para.nmPathID);
        } else {
            result.fbID1 = BigInteger.valueOf(para.nePathID);
        }

        if (result.fbID1.intValue() == -1) {
            result.fbID1 = BigInteger.ONE;
        }

        result.portType = BigInteger.valueOf(para.porttype);
        // Function-block type 7 is reported as 30, and para itself is changed, not only the
        // output.
        if (para.fbtype == 7) {
            para.fbtype = 30;
        }

        result.fbType = BigInteger.valueOf(para.fbtype);

        if (para.ttpId != -1) {
            result.fbID2 = BigInteger.valueOf(para.ttpId);
        } else {
            result.fbID2 = BigInteger.ZERO;
        }

        if (para.fbtype == 7) {
            para.fbtype = 30;

            if (result.portID == BigInteger.valueOf(-1) && result.portType == BigInteger.valueOf(-1)
                    && result.fbID1 == BigInteger.valueOf(-1)) {
                result.portID = BigInteger.valueOf(65535);
                result.portType = BigInteger.ZERO;
                result.fbID1 = BigInteger.ONE;
            }

            result.fbType = BigInteger.valueOf(para.fbtype);
        }

        return result;
    }
}
