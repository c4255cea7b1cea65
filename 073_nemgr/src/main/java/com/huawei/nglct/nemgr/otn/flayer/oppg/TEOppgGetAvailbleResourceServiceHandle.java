/*
 * Answers a request for the resources on one NE that are available for optical port protection
 * groups. It checks the NE ID and fetches the available boards through
 * TEOppgUtil.getResFromV8Nemgr. The fetch's error code goes into the response status. On success,
 * each available board that has ports becomes one AsnOPPGSource entry carrying its board type,
 * slot, protection group type and a port list. The fetch result itself is returned as the task
 * result, whether or not it succeeded.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TEAvailableResForOPPG;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMapList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGPortID;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGPortIDList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGPortIDSeqOf;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGSource;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGSourceList;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TEOppgGetAvailbleResorce
 */
public class TEOppgGetAvailbleResourceServiceHandle
        extends TEAbstractTaskHandler<AsnGetOPPGSourceReq, AsnGetOPPGSourceRsp> {
    protected static Set<String> usedPortFilter;

    public TEOppgGetAvailbleResourceServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    protected Result<?> executeTask(AsnGetOPPGSourceReq req, AsnGetOPPGSourceRsp rsp, Task task) {
        // A missing NE ID ends the task with code 2 before any lookup, and the response is not
        // filled at all.
        if (req.neID == null) {
            // 入参错误
            return new Result<>(2);
        }

        int neId = req.neID.intValue();

        Result<List<TEAvailableResForOPPG>> resultV8 = TEOppgUtil.getResFromV8Nemgr(neId);
        if (resultV8.isSucess()) {
            fillErrorCodeToRsp(resultV8.getErrcode(), rsp);
            fillOutputV8ToRsp(resultV8.getResultObj(), rsp);
        } else {
            fillErrorCodeToRsp(resultV8.getErrcode(), rsp);
            logger.error("TEOppgGetAvailbleResourceServiceHandle error! neId=" + neId);
        }

        return resultV8;
    }

    /**
     * isSuccess is true only for code 0, and any other value, negative ones included, sets it
     * false; retCode always carries the raw code.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnGetOPPGSourceRsp rsp) {
        if (errorCode != 0) {
            rsp.result.isSuccess = false;
        } else {
            rsp.result.isSuccess = true;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }

    /**
     * Appends one source per usable board to rsp.sourceList; a null board list appends nothing but
     * still reaches the final addAll with an empty list.
     */
    private void fillOutputV8ToRsp(List<TEAvailableResForOPPG> res, AsnGetOPPGSourceRsp rsp) {

        AsnOPPGSourceList list = new AsnOPPGSourceList();
        if (res != null) {

            for (TEAvailableResForOPPG opp : res) {
                AsnOPPGSource aos = new AsnOPPGSource();
                aos.bdType = BigInteger.valueOf(opp.getBoardType());
                // pathType is derived from pgType: a pgType of 3 gives pathType 3, and every other
                // pgType, for example 1 or 2, gives pathType 4.
                if (opp.getPgType() == 3) {
                    aos.pathType = BigInteger.valueOf(3L);
                } else {
                    aos.pathType = BigInteger.valueOf(4L);
                }

                aos.pgType = BigInteger.valueOf(opp.getPgType());
                aos.slotID = BigInteger.valueOf(opp.getSlotID());
                // A board with an empty port list is dropped from the output, so the response can
                // hold fewer sources than the input list; the fields already set on that source
                // are discarded.
                if (opp.getPortList().isEmpty()) {
                    continue;
                }
                AsnOPPGPortIDList pL = new AsnOPPGPortIDList();

                for (TETransPort tp : opp.getPortList()) {
                    AsnOPPGPortID pi = new AsnOPPGPortID();
                    // Each port ID is encoded by TEPortUtil.getPortID with 3 as its first
                    // argument, and every port gets a path ID list holding only the value 1.
                    pi.portID = BigInteger.valueOf(TEPortUtil.getPortID(3, tp.getPortid()));

                    AsnOPPGPortIDSeqOf pathidList = new AsnOPPGPortIDSeqOf();
                    pathidList.add(BigInteger.ONE);
                    pi.pathIDList = pathidList;
                    pL.add(pi);
                }
                aos.portIDList = pL;
                // The linked board list is always sent empty.
                aos.linkedBDList = new AsnOPPGBDMapList();
                list.add(aos);
            }

        }

        rsp.sourceList.addAll(list);
    }

}
