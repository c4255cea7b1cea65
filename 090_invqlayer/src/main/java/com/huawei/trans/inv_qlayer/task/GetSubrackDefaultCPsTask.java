/*
 * Answers a request for the default circuit packs of every subrack on one NE. The task reads all
 * boards of the NE and groups them by subrack ID. For each subrack found, it emits the chassis
 * type, taken from the NE's subrack list, followed by a slot number and board type for each of its
 * boards. The result code is set through initRsp: 0 on success, or the service's error code.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.asn.topo.chassisview.AsnDefaultCpInfo;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubrackDefaultCPsReq;
import com.huawei.trans.asn.topo.chassisview.AsnGetSubrackDefaultCPsRsp;
import com.huawei.trans.asn.topo.chassisview.AsnSubrackDefaultCPs;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSubrackDefaultCPsTask
        extends AbstractQTask<AsnGetSubrackDefaultCPsReq, AsnGetSubrackDefaultCPsRsp> {
    /**
     * Set from the request at the start of each executeTask; the helpers receive it as a parameter
     * rather than reading this field.
     */
    private int devID;

    @Override
    public void executeTask(AsnGetSubrackDefaultCPsReq req, AsnGetSubrackDefaultCPsRsp rsp,
            Task task) {
        devID = req.neID.intValue();

        Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNe(devID);
        // A null service result is reported with the fixed code 1090605056; a failed result passes
        // its own error code through.
        if (null == result) {
            initRsp(rsp, 1090605056);
        } else if (result.isFailed()) {
            initRsp(rsp, result.getErrcode());
        } else {
            List<TETransBoard> mos = result.getResultObj();
            // A null or empty board list still ends in success, with an empty subrack list.
            if ((null != mos) && !mos.isEmpty()) {
                Map<Integer, Integer> chassisTypeMap = initChassisType(devID);

                AsnSubrackDefaultCPs asnSubrack = null;
                AsnDefaultCpInfo asnCpInfo = null;
                Map<Integer, List<TETransBoard>> subrackCPsMap =
                        new HashMap<Integer, List<TETransBoard>>();
                List<TETransBoard> boardList = null;
                TETransBoard board = null;

                // 按subrackID归类单板
                for(TETransBoard mo:mos) {
                        // Groups boards by subrack ID, creating a list the first time each ID
                        // appears; boards keep their original order within a group.
                        if (null == subrackCPsMap.get(mo.getSubrackid())) {
                            boardList = new ArrayList<TETransBoard>();
                            subrackCPsMap.put(mo.getSubrackid(), boardList);
                        } else {
                            boardList = subrackCPsMap.get(mo.getSubrackid()); 
                        }

                        boardList.add(mo);
                }

                // HashMap iteration order decides the order of subracks in the response, so it is
                // not guaranteed to follow subrack ID.
                for(Map.Entry<Integer, List<TETransBoard>> entry : subrackCPsMap.entrySet()) {
                    asnSubrack = new AsnSubrackDefaultCPs();
                    // A subrack that has boards but no entry in the chassis map is reported with
                    // type 136.
                    asnSubrack.subrackType = BigInteger.valueOf(getChassisType(chassisTypeMap, entry.getKey()));
                    rsp.subrackDefaultCPsList.add(asnSubrack);

                    for(int i=0, size=entry.getValue().size();i<size;i++) {
                        board = entry.getValue().get(i);
                        asnCpInfo = new AsnDefaultCpInfo();
                        asnCpInfo.slotNO = BigInteger.valueOf(board.getSlotid());
                        asnCpInfo.circuitPackType = BigInteger.valueOf(board.getType());

                        asnSubrack.defaultCPs.add(asnCpInfo);
                    }
                }
            }

            initRsp(rsp, 0);
        }
    }

    private Map<Integer, Integer> initChassisType(int devID) {
        Map<Integer, Integer> chassisTypeMap = new HashMap<Integer, Integer>();

        List<TETransSubrack> moSubracks = TEServiceCenter.getTEMOService().getSubrackByNe(devID);

        for(TETransSubrack mo:moSubracks) {
            // If two subracks share an ID, the later one's type overwrites the earlier one's.
            chassisTypeMap.put(mo.getSubrackid(), mo.getType());
        }

        return chassisTypeMap;
    }

    private int getChassisType(Map<Integer, Integer> chassisTypeMap, int chassisID) {
        int type = 136;

        if (chassisTypeMap.containsKey(chassisID)) {
            type = chassisTypeMap.get(chassisID);
        }

        return type;
    }

    private void initRsp(AsnGetSubrackDefaultCPsRsp rsp, int errorCode) {
        // isSuccess is true only for code 0; any other code is also copied into retCode.
        rsp.result.isSuccess = (errorCode == 0) ? true : false;
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
