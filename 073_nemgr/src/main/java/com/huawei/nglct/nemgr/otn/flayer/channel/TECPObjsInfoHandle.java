/*
 * Serves the request for a board slot's CP objects. It first decides whether the request came from
 * a client, then waits while the board's port status is being built. Next it calls the SDH or the
 * general flow of TECPMgrImpl, chosen from the board's port types, and converts the resulting NV
 * list and object list into the ASN response. The manager's error code is written into rsp.result,
 * while executeTask itself returns success.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.NVList;
import com.huawei.nglct.TENVList;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnCPObjInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnCPObjInfoList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnGetCPObjInfoRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnAttribValue;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取指定单板上的各物理端口和虚拟端口信息 <br>
 *
 */
public class TECPObjsInfoHandle
        extends
        TEAbstractTaskHandler<AsnGetCPObjInfoReq, AsnGetCPObjInfoRsp> {

    private final static Logger LOGGER = LoggerFactory.getLogger(TECPObjsInfoHandle.class);

    private static final int CLIENT_PROC_ID = 3003;

    private static final int NEMGR_V8TRANS_PROC_ID = 0x0FBB;

    public TECPObjsInfoHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    public Result<?> executeTask(AsnGetCPObjInfoReq req,
            AsnGetCPObjInfoRsp rsp,
            Task task) {
        boolean isFromClient = false;
        // A request counts as coming from a client only in V8 status and only when the sender
        // process id is 3003 or 0x0FBB.
        if (TESysManagerBean.getInstance().isV8Status() && (null != task)) {
            if (task.getMsg().mheader.senderProcID == CLIENT_PROC_ID
                    || task.getMsg().mheader.senderProcID == NEMGR_V8TRANS_PROC_ID) {
                isFromClient = true;
            }
        }

        Vector<TECPObjectInfo> infoList = new Vector<TECPObjectInfo>();
        TENVList nvList = new TENVList();
        int neID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        boolean bQueryFromNe = (req.queryFromNE.intValue() == 1);

        try {
            // An interruption while waiting is logged and the query still runs.
            waitBuildingPortsStatus(neID, slotID);
        }
        catch (InterruptedException e2) {
            LOGGER.error("waitBuildingPortsStatus exception!",e2);
        }
        Result<?> ret = null;
        if (isSDHBoardType(neID, slotID)) {
            ret =
                    TECPMgrImpl.getInstance().getSDHCPObjectsInfo(neID, slotID, infoList, nvList,
                            bQueryFromNe, isFromClient);
        } else {
            ret =
                    TECPMgrImpl.getInstance().getCPObjectsInfo(neID, slotID, infoList, nvList,
                            bQueryFromNe, isFromClient);
        }
        NVList.NVListE2A(nvList, rsp.nExAttribList);
        cpObjInfoE2A(infoList, rsp.ttpList);

        // Errors travel inside the response: the manager's error code is copied here while the
        // method still returns success.
        TEASNConvertor.cfgFillRspRslt(ret.getErrcode(), rsp.result);

        return Result.SUCESS();
    }

    private void waitBuildingPortsStatus(int neID,
            int slotID) throws InterruptedException {
        LOGGER.info("begin waitBuildingPortsStatus. ne:{},slot:{}",neID,slotID);
        // The board is addressed with subrack 0 and the slot value exactly as received in the
        // request.
        TETransBoard bd = new TETransBoard(neID, 0, slotID);
        int limitCount = 20;
        int count = 0;
        // Polls once per second; on the 20th check, after 19 sleeps, the build is stopped and the
        // wait ends, so the wait lasts at most about 19 seconds.
        while (bd.isBuildingPortsStatus()) {
            count++;
            if(count == limitCount) {
                LOGGER.error("waitBuildingPortsStatus up to limit!ne:{},slot:{}",neID,slotID);
                bd.stopBuildingPortsStatus();
                break;
            }
            Thread.sleep(1000);
        }

      LOGGER.info("end waitBuildingPortsStatus. ne:{},slot:{}",neID,slotID);
    }

    void cpObjInfoE2A(Vector<TECPObjectInfo> emsList,
            AsnCPObjInfoList asnList) {

        AsnCPObjInfo asn;
        AsnAttribValue asnAttr;

        // The target list is cleared first, so it ends up holding exactly one ASN element per
        // entry of emsList.
        asnList.clear();
        for (TECPObjectInfo ems : emsList) {

            asn = new AsnCPObjInfo();

            for (int asnid : ems.id.idList) {
                asn.id.add(BigInteger.valueOf(asnid));
            }
            asn.name = ems.name.getBytes();
            for (int asnid : ems.aidLoc) {
                asn.aidLoc.add(BigInteger.valueOf(asnid));
            }
            // Every entry must have a non-null attribute map; null keys are skipped, and each
            // other key becomes one AsnAttribValue.
            Set<Integer> keyset = ems.attr.keySet();
            for (Integer key : keyset) {
                if (null == key) {
                    continue;
                }
                asnAttr = new AsnAttribValue();
                asnAttr.attribID = BigInteger.valueOf(key);
                setAsn1Value(asnAttr, ems.attr.get(key));
                asn.info.add(asnAttr);
            }
            asnList.add(asn);
        }
    }

    void setAsn1Value(AsnAttribValue asnAttr,
            TEValue val) {
        // Int values go to intValue; float values are sent as the bytes of their string form in
        // floatValue; anything else is sent as string bytes in strValue.
        if (val.isInt()) {
            asnAttr.intValue = BigInteger.valueOf(val.asInt());
        } else if (val.isFloat()) {
            asnAttr.floatValue = val.asString().getBytes();
        } else {
            asnAttr.strValue = val.asString().getBytes();
        }
    }

    /**
     * 判断该板卡是否为SDH板卡 <br>
     */
    protected boolean isSDHBoardType(int neID,
            int slotID) {
        // The board counts as SDH when any configured port type of its board type is 256, 63210,
        // 1025 or 1799; a null port type list gives false.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        List<Integer> boardPortTypeList =
                TEConfigurationDataMgr.getInstance().getBoardPortTypeList(neID, boardType);
        if (boardPortTypeList != null) {
            int size = boardPortTypeList.size();
            for (int i = 0; i < size; i++) {
                int portType = boardPortTypeList.get(i);

                if (portType == 256 // sdh stm-1/4/16/64 electric and
                        // optical
                        || portType == 63210 // Fiber Channel (Gbps)
                        || portType == 1025 // Gigabit Ethernet (single mode)
                        || portType == 1799) {//sas
                    return true;
                }
            }
        }
        return false;
    }

}
