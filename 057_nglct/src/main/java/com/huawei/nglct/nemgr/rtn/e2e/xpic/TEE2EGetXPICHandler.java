/*
 * Answers an XPIC protection group query for one NE from the local database rather than from the
 * NE. handleRequestImpl loads the stored XPIC group records, and fillRes turns each record into a
 * group with optional vBoard and hBoard entries. The database result code is then copied into
 * rsp.result. An exception marks the response as failed and is only logged; the method returns 0
 * either way.
 */
package com.huawei.nglct.nemgr.rtn.e2e.xpic;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNGetXpicPgReq;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNGetXpicPgRsp;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNXpicBoard;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNXpicPG;
import com.huawei.trans.fasn.asn_sdhsnef.ems_sdh_rtnpg.AsnRTNXpicPGList;
import com.huawei.nglct.po.embeddednemgrmo.rtn.xpic.TEWebLCTRtnXpicGroupMOPO;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.math.BigInteger;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 端到端XPIC组信息查询处理类
 */
public class TEE2EGetXPICHandler extends TEWNEMgrHandler {

    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * When either value of a side's slot/port pair equals this, that side's board entry is left
     * unset.
     */
    private static final int INVALIDE_VALUE = -1;

    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        AsnRTNGetXpicPgReq req = (AsnRTNGetXpicPgReq) qReq;
        AsnRTNGetXpicPgRsp rsp = (AsnRTNGetXpicPgRsp) qRsp;
        int neId = req.neID.intValue();
        e2elogger.info("TEE2EGetXPICHandler:start query XPIC info for neid= " + neId + " from db ");

        try {
            TEMODBMgr<TEWebLCTRtnXpicGroupMOPO> dbmgr = new TEMODBMgr<>();
            TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result = dbmgr
                    .getMOFromDB(neId, TEWebLCTRtnXpicGroupMOPO.class);
            // fillRes runs before the result code is read, so neID and an empty list are set even
            // when the query failed.
            fillRes(neId, result, rsp);
            long dbResult = result.getErrInfoRet().getResult();
            // The long result is carried over unchanged; for example, 5 gives retCode 5 and
            // isSuccess false.
            rsp.result.isSuccess = dbResult == 0;
            // 设置返回码为数据库查询结果
            rsp.result.retCode = BigInteger.valueOf(dbResult);
        } catch (Exception e) {
            // retCode is not set on this path and keeps its prior value. If fillRes had already
            // run, neID and the list may be partly filled.
            rsp.result.isSuccess = false;
            e2elogger.info("TEE2EGetXPICHandler:decode xpic info db data error ,neid=" + neId);
        }
        e2elogger.info("TEE2EGetXPICHandler:end query XPIC info for neid= " + neId + " from db ");
        return 0;
    }

    private void fillRes(int neId, TECommonResult<List<TEWebLCTRtnXpicGroupMOPO>> result, AsnRTNGetXpicPgRsp rsp) {
        TEErrInfoReturn errInfo = result.getErrInfoRet();
        rsp.neID = BigInteger.valueOf(neId);
        // A new list replaces any previous one, so groups are never appended to existing entries.
        rsp.xpicPgList = new AsnRTNXpicPGList();
        // A nonzero DB error result gives an empty group list; the caller sets the error code; only the NE ID
        // is filled in.
        if (errInfo.getResult() == 0) {
            // A successful query with no records leaves an empty list, which the caller still
            // reports as success.
            if (result.getReturnObject() == null || result.getReturnObject().isEmpty()) {
                return;
            }
            for (TEWebLCTRtnXpicGroupMOPO xpicInfo : result.getReturnObject()) {
                AsnRTNXpicPG xpicGroup = new AsnRTNXpicPG();
                xpicGroup.pgID = BigInteger.valueOf(xpicInfo.getGroupID());
                xpicGroup.capacity = BigInteger.valueOf(xpicInfo.getCapacity());
                // Both slot and port must be set; for example, a slot without a port leaves vBoard
                // unset.
                if (xpicInfo.getVSlotID() != INVALIDE_VALUE && xpicInfo.getVPortID() != INVALIDE_VALUE) {
                    AsnRTNXpicBoard vDirInfo = new AsnRTNXpicBoard();
                    vDirInfo.neID = BigInteger.valueOf(neId);
                    vDirInfo.slotID = BigInteger.valueOf(xpicInfo.getVSlotID());

                    // 获取实际绝对端口
                    int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(16,
                        xpicInfo.getVPortID());
                    // The port sent is the value converted by getAbsolutPort, not the stored port
                    // ID.
                    vDirInfo.portID = BigInteger.valueOf(absolutePortID);
                    xpicGroup.vBoard = vDirInfo;
                }

                // hBoard follows the same rule and conversion as vBoard, independently of it.
                if (xpicInfo.getHSlotID() != INVALIDE_VALUE && xpicInfo.getHPortID() != INVALIDE_VALUE) {
                    AsnRTNXpicBoard hDirInfo = new AsnRTNXpicBoard();
                    hDirInfo.neID = BigInteger.valueOf(neId);
                    hDirInfo.slotID = BigInteger.valueOf(xpicInfo.getHSlotID());

                    // 获取实际绝对端口
                    int absolutePortID = TEConfigurationDataMgr.getAbsolutPort(16,
                        xpicInfo.getHPortID());
                    hDirInfo.portID = BigInteger.valueOf(absolutePortID);
                    xpicGroup.hBoard = hDirInfo;
                }
                rsp.xpicPgList.add(xpicGroup);
            }
        }
    }
}
