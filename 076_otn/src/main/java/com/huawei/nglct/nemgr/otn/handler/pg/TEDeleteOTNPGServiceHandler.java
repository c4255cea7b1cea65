/*
 * Deletes port protection groups listed in a batch request. Only groups with pgType 14 are
 * processed; every other type gets an error entry. For type 14, getDataInputByAsnPG flattens the
 * ASN group into one RowParams: group-level fields, the PGDescription name, and a set of prefixed
 * fields per unit written by fillUnit. The row is then run through TEDeletePortProtectionGroup
 * with SubFunc 0x2021BC. Failures are added to TaskQAsnErrorInfoContext and copied into
 * rsp.errorInfo. The response's group list is not filled in.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnCreateOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.TEDeletePortProtectionGroup;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEDeleteOTNPGServiceHandler extends TEAbstractTaskHandler<QAsnCreateOTNPGReq, QAsnGetOTNPGRsp> {
    private final Logger logger = LoggerFactory.getLogger(TEDeleteOTNPGServiceHandler.class);

    /**
     * 构造函数
     * 
     * @param cmdcode int 命令字
     */
    public TEDeleteOTNPGServiceHandler(final int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(final QAsnCreateOTNPGReq req, final QAsnGetOTNPGRsp rsp, final Task task) {
        for (Object item : req.pgList) {
            QAsnOTNPG pg = (QAsnOTNPG)item;
            // Type 14 is the only case handled; every other pgType gets an error entry and is not
            // sent to the NE.
            switch (pg.pgType) {
                case 14:
                    doDeleteOppg(pg);
                    break;
                default:
                    addErrorInfo(pg.serialID, pg.neID,1090592822);
                    break;
            }
        }
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        // The task result is 0 regardless of per-group failures, which are reported through
        // rsp.errorInfo.
        return new Result<Object>(0);
    }

    /**
     * Reports failures in this order: a null input (an unsupported unitID), then a missing
     * SubFunc, then a null bean output, then a nonzero NE code. A return code of 0 adds nothing.
     */
    private void doDeleteOppg(QAsnOTNPG pg) {
        Datainterface inputData = getDataInputByAsnPG(pg);
        if (null == inputData) {
            addErrorInfo(pg.serialID, pg.neID, 1090592822);
            return;
        }
        TEDeletePortProtectionGroup svcBean = new TEDeletePortProtectionGroup();
        SubFunc subFunc = createSubFunc(pg.neID, 0x2021BC);
        if (null == subFunc) {
            addErrorInfo(pg.serialID, pg.neID, 1090646019);
            return;
        }
        Datainterface output = svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
        if (null == output) {
            addErrorInfo(pg.serialID, pg.neID, 1091092493);
        } else {
            // The code is parsed as a number, so Integer.parseInt throws NumberFormatException on
            // non-numeric text.
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            logger.info("TEDeletePortProtectionGroup return " + retCode);
            if (retCode != 0) {
                // Row errors of the first row, when present, replace the top-level code with one
                // entry per row error. With no rows, or no errors on the first row, the top-level
                // code is reported once.
                if (0 == output.getBussinessParams().getRowParamsCount()) {
                    addErrorInfo(pg.serialID, pg.neID, retCode);
                } else {
                    RowParams rp = output.getBussinessParams().getRowParams(0);
                    if (0 == rp.getRowErrorsCount()) {
                        addErrorInfo(pg.serialID, pg.neID, retCode);
                    } else {
                        for (RowErrors rw : rp.getRowErrors()) {
                            int err = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                            addErrorInfo(pg.serialID, pg.neID, err);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns null as soon as any unit has a unitID outside 0 to 2, which discards the partly
     * built row. protectionType is always "3", and the group-level fields are added only when
     * pgPara is present.
     */
    public Datainterface getDataInputByAsnPG(QAsnOTNPG pg) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        rp.addParam("neId", String.valueOf(pg.neID));
        rp.addParam("groupId", String.valueOf(pg.pgID));
        rp.addParam("protectionType", "3");

        QAsnOTNPGPara asnPara = pg.pgPara;
        if (null != asnPara) {
            // sdEnable is added only when the flag is present. revertiveMode is always added
            // whenever pgPara exists.
            if (null != asnPara.sdFlag) {
                rp.addParam("sdEnable", String.valueOf(asnPara.sdFlag));
            }
            rp.addParam("revertiveMode", String.valueOf(asnPara.restoreMode));
            // A missing restoreWTTime is sent as wtrTime "0" rather than being left out.
            int wtfTime = 0;
            if (null != asnPara.restoreWTTime) {
                wtfTime = (int)asnPara.restoreWTTime;
            }
            rp.addParam("wtrTime", String.valueOf(wtfTime));
            // The two delay times are optional and are added only when set.
            if (null != asnPara.workUnitDelayTime) {
                rp.addParam("wdelaytime", String.valueOf(asnPara.workUnitDelayTime));
            }
            if (null != asnPara.protectUnitDelayTime) {
                rp.addParam("pdelaytime", String.valueOf(asnPara.protectUnitDelayTime));
            }
        }

        QAsnNVSList asnExattr = pg.nExAttrList;
        if (null != asnExattr) {
            // Only the PGDescription extension is used. new String(byte[]) decodes with the
            // platform default charset, and each matching entry adds a pgName param.
            for (Object nvobj : asnExattr) {
                QAsnNameAndValueString nv = (QAsnNameAndValueString)nvobj;
                // 组名称
                if (new String(nv.name).equals("PGDescription")) {
                    rp.addParam("pgName", new String(nv.value));
                }
            }
        }

        for (Object unitObj : pg.unitList) {
            QAsnOTNPGUnit unit = (QAsnOTNPGUnit)unitObj;
            // Maps ASN unitID to the type number fillUnit expects: 0 becomes 1 ("p" prefix), 1
            // becomes 2 ("w"), and 2 becomes 3 ("cw", control). For example, unitID 1 yields
            // params such as "wneId" and "wslotId".
            switch (unit.unitID) {
                case 0:
                    fillUnit(1, unit, rp);
                    break;
                case 1:
                    fillUnit(2, unit, rp);
                    break;
                case 2:
                    fillUnit(3, unit, rp);
                    break;
                default:
                    logger.error("Unknown Protection type: " + unit.unitID);
                    return null;
            }
        }

        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }

    /**
     * Writes six params for one unit, each named with the prefix chosen by nmsUnitType. A type
     * outside 1 to 3 leaves the prefix empty; getDataInputByAsnPG only passes 1 to 3.
     */
    private void fillUnit(int nmsUnitType, QAsnOTNPGUnit asn, RowParams rp) {
        boolean isCtrl = false;
        String paramHead = "";
        switch (nmsUnitType) {
            case 1:
                paramHead = "p";
                break;
            case 2:
                paramHead = "w";
                break;
            case 3:
                isCtrl = true;
                paramHead = "cw";
                break;
        }
        String unitNe;
        String slot = "1";
        String port = "1";
        String bdtype = "0";
        // A unit with neID -1 keeps slot and port "1" and takes a fixed NE text. Its board type is
        // 944 for the control unit and 922 for the others.
        if (asn.neID == -1) {
            unitNe = "4294967295";
            bdtype = isCtrl ? "944" : "922";
        } else {
            unitNe = String.valueOf(asn.neID);
            int shelfID = 0;
            // A missing shelfID counts as shelf 0 when the NE slot is converted to the NM slot
            // number.
            if (null != asn.shelfID) {
                shelfID = (int)asn.shelfID;
            }
            int slotID = TEBoardUtil.neToSlotIDNM(shelfID, asn.slotID);
            slot = String.valueOf(slotID);

            port = String.valueOf(TEPortUtil.getPortNo(asn.portID));
            // bdtype stays "0" unless a "bdtype" extension is present; if there are several, the
            // last one wins.
            if (null != asn.nExAttrList) {
                for (Object nvObj : asn.nExAttrList) {
                    QAsnNameAndValueString nvs = (QAsnNameAndValueString)nvObj;
                    if (new String(nvs.name).equals("bdtype")) {
                        bdtype = new String(nvs.value);
                    }
                }
            }
        }
        rp.addParam(paramHead + "protectionGroupUnit", String.valueOf(nmsUnitType));
        rp.addParam(paramHead + "neId", unitNe);
        rp.addParam(paramHead + "slotId", slot);
        rp.addParam(paramHead + "boardType", bdtype);
        rp.addParam(paramHead + "portId", port);
        // pathId is always "1", whatever the unit.
        rp.addParam(paramHead + "pathId", "1");
    }

    /**
     * Logs any factory exception and returns null, which doDeleteOppg reports as an error.
     */
    private SubFunc createSubFunc(final int neID, final int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * Looks up the NE name for neID and adds an entry with the code's resource text, all under the
     * group's serialID.
     */
    private void addErrorInfo(int serialID, int neID, int errCode) {
        TaskQAsnErrorInfoContext.addErrorInfo(serialID, TENEListMgr.getInstance().getNE(neID).getNEName(), errCode,
            TEErrorResourceUtil.getErrCodeResWithDot(errCode));
    }
}
