package com.huawei.nglct.nemgr.marine.quicklocating;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNEIDList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnNeSlotInfo;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnNeSlotInfoLst;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSentToJavaReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSentToJavaRsp;
import com.huawei.nglct.nemgr.marine.quicklocating.datamodule.AlarmNELists;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * receive alarm ne list.
 * 
 */
public class QFReceiveAlmNeLstHandler {

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Create a new QFReceiveAlmNeLstHandler object.
     */
    public QFReceiveAlmNeLstHandler() {
        super();
    }

    /**
     * handle request.
     * 
     * @param req
     *            : AsnSentToJavaReq
     * @param rsp
     *            : AsnSentToJavaRsp
     * @param tm
     *            : Ignore
     * @param info
     *            : task info, provides the sender IP
     * @return int
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        log.info("QFReceiveAlmNeLstHandler begin !");
        // Always 0: the reply only confirms receipt, and the locating result is sent to c_mgr
        // later.
        int result = 0;
        AsnSentToJavaReq cReq = (AsnSentToJavaReq) (Object) req;
        AsnSentToJavaRsp cRsp = (AsnSentToJavaRsp) (Object) rsp;
        AlarmNELists alarmNeLists = new AlarmNELists();
        initAlarmNeLists(cReq, alarmNeLists);
        alarmNeLists.setUserID(cReq.userID.intValue());
        // The sender's process IP is kept with the alarm lists for the later result and log.
        alarmNeLists.setIpAddress(info.getMsgHead().senderProcIP);
        // start the location asynchronously, then respond to c_mgr
        FuncEntrance.faultLocation(alarmNeLists);
        // response to c_mgr
        AsnSingleReturn asnRtn = cRsp.result;
        asnRtn.retCode = BigInteger.valueOf(result);
        asnRtn.isSuccess = (0 == result);
        return result;
    }

    /**
     * <p>
     * init AlarmNeLists from AsnSentToJavaReq.
     * </p>
     * 
     * @param req
     *            AsnSentToJavaReq
     * @param alarmNeLists
     *            AlarmNELists
     */
    private void initAlarmNeLists(AsnSentToJavaReq req, AlarmNELists alarmNeLists) {
        // parse the boardLst
        parseNeSlotInfos(req.boardLst, alarmNeLists);
        // parse the vAlarmPFELst
        alarmNeLists.setvAlarmPFELst(parseNeLst(req.vAlarmPFELst));
    }

    /**
     * parse neSlotInfoLst.
     * 
     * @param asnNeSlotInfoLst
     *            AsnNeSlotInfoLst
     * @param almNeLst
     *            AlarmNELists
     */
    private void parseNeSlotInfos(AsnNeSlotInfoLst asnNeSlotInfoLst, AlarmNELists almNeLst) {
        if ((null != almNeLst) && (null != asnNeSlotInfoLst) && (!asnNeSlotInfoLst.isEmpty())) {
            int listSize = asnNeSlotInfoLst.size();
            for (int i = 0; i < listSize; i++) {
                AsnNeSlotInfo neSlotInfo = (AsnNeSlotInfo) asnNeSlotInfoLst.get(i);
                // convert to logic neid
                int logicNEID = TEConfigurationDataMgr.getInstance().getLogicNEID(neSlotInfo.neID.intValue());
                // record the slot of the NE
                almNeLst.addSlmNe2LineIDMap(logicNEID, neSlotInfo.slotID.intValue());
            }
        }
    }

    /**
     * parse neLst.
     * 
     * @param asnNEIDLst
     *            AsnNEIDLst
     * @return Set<Integer>
     */
    private Set<Integer> parseNeLst(AsnNEIDList asnNEIDLst) {
        // Returns null, not an empty set, when the list is absent or empty, so readers must handle
        // null.
        Set<Integer> neidSet = null;
        if ((null != asnNEIDLst) && (!asnNEIDLst.isEmpty())) {
            neidSet = new HashSet<Integer>();
            int listSize = asnNEIDLst.size();
            for (int i = 0; i < listSize; i++) {
                neidSet.add(asnNEIDLst.get(i));
            }

        }
        return neidSet;
    }
}
