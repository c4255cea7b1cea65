/*
 * Reads and synchronizes OTNP cross-connects on a network element through ASN.1 commands. Each
 * public operation builds a request with the element ID as shelfID and resolves the element's
 * process ID through getNeProcID. It then calls TEASN1CommMgr.sendCommand with a fixed command
 * code and combines the transport code with the response's own retCode. Query responses are
 * filtered to records flagged isOtnProEXC and converted by TEEXCPAsnConvertor.convToMo.
 * getXcBySlot and getXcByPrivateKeySample both delegate to getXcByPrivateKey. syncExcp returns
 * only an error code and an empty list.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.trans.basemoadapter.hibernate.TEAllNeUtil;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTNP交叉连接的网元查询与同步
 */
public final class TEOTNPExcMo {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEOTNPExcMo.class);
    // 同步交叉的命令码
    private static final int TECMDCODE_WDM_OTNPEXC_QUERY_EXCSANDSNCP = 2182399;
    // 获取全部交叉的命令码
    private static final int TECMDCODE_WDM_EXC_GET_EXCSANDSNCP = 2182398;

    // 按私有键查询交叉的命令码
    private static final int TECMDCODE_WDM_GET_OTNPRO_XC_SPECIFIC = 2182633;

    // getAll使用的missionID
    private static final int SPEC_PARAM_MISSION_ID_GET_ONLY_OSUEXC = -999;

    // syncExcp使用的missionID
    private static final int SPEC_PARAM_MISSION_ID_SYNC_NEMGR_OSUEXC = 100;

    /**
     * Created on first call to getInstance; it is the only state the class holds.
     */
    private static TEOTNPExcMo uniqueInstance;

    private TEOTNPExcMo() {
    }

    /**
     * 获取类实例
     *
     * @return 单实例
     */
    public static synchronized TEOTNPExcMo getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEOTNPExcMo();
        }
        return uniqueInstance;
    }

    /**
     * 获取网元的所有OTNP交叉数据
     *
     * @param neID 网元ID
     * @return &lt;Object:List&lt;TEWDMEXCP&gt;&gt;
     */
    public Result<List<TEWDMEXCP>> getAll(long neID) {
        // 入参
        AsnGetWDMEXCReq req = new AsnGetWDMEXCReq();
        req.userID = BigInteger.ZERO;
        // getAll and syncExcp send the same request type and differ only in this missionID and in
        // the command code.
        req.missionID = BigInteger.valueOf(SPEC_PARAM_MISSION_ID_GET_ONLY_OSUEXC);
        req.shelfID = BigInteger.valueOf(neID);
        // 出参
        AsnGetWDMEXCRsp rsp = new AsnGetWDMEXCRsp();
        rsp.isversupportOsn = BigInteger.ZERO;
        LOGGER.info("TEWDMEXCP getAll begin {}", req.toString());
        // 单板级无论如何都需要对应网元的进程号
        TEProcID procID = new TEProcID('\u0fb9', (char) getNeProcID(neID));
        // 发送查询命令，填充出参
        Result<List<TEWDMEXCP>> ret = new Result<>();
        // The list is created before sending, so the addAll below always has a target, even when
        // the response holds no records.
        ret.setResultObj(new ArrayList<TEWDMEXCP>());
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, TECMDCODE_WDM_EXC_GET_EXCSANDSNCP);
        // The transport code is stored first. If the response itself reports failure with a
        // retCode, that code wins. For example, asnResult 0 with isSuccess false and retCode 5
        // gives errcode 5.
        ret.setErrcode(asnResult);
        if (null != rsp.result && !rsp.result.isSuccess && null != rsp.result.retCode) {
            ret.setErrcode(rsp.result.retCode.intValue());
        }
        // Records are appended whatever the errcode is, so callers must check the errcode before
        // trusting the list.
        ret.getResultObj().addAll(fillResultFromAsnExcRsp(neID, rsp));
        return ret;
    }

    /**
     * 查询指定槽位的交叉信息
     *
     * @param neID 网元ID
     * @param slotID 单板ID
     * @return &lt;Object:List&lt;TEWDMEXCP&gt;&gt;
     */
    public Result<List<TEWDMEXCP>> getXcBySlot(long neID, int slotID) {
        // 1.生成查询请求
        TEWDMEXCP sample = new TEWDMEXCP();
        // Two samples are sent. The first matches the slot as the source end, the second as the
        // sink end. All other fields keep whatever the new objects hold.
        sample.setCNEID(neID);
        sample.setSrcSlotID(slotID);

        // 加入snk
        TEWDMEXCP sampleSnk = new TEWDMEXCP();
        sampleSnk.setCNEID(neID);
        sampleSnk.setSnkSlotID(slotID);
        List<TEWDMEXCP> samples = new ArrayList<>();
        samples.add(sample);
        samples.add(sampleSnk);
        // The results for the two samples are concatenated, and this code removes no duplicates
        // between them.
        Result<List<TEWDMEXCP>> ret = getXcByPrivateKey(neID, samples);
        return ret;
    }

    /**
     * 通过单个私有键查询交叉信息。
     *
     * @param neID 网元ID
     * @param excp 私有键对应的样例对象
     * @return &lt;Object:List&lt;TEWDMEXCP&gt;&gt;
     */
    public Result<List<TEWDMEXCP>> getXcByPrivateKeySample(long neID, TEWDMEXCP excp) {
        List<TEWDMEXCP> req = new ArrayList<>();
        req.add(excp);
        return getXcByPrivateKey(neID, req);
    }

    /**
     * 通过私有键列表查询交叉信息。
     *
     * @param neID 网元ID
     * @param excpList 私有键对应的样例对象列表
     * @return &lt;Object:List&lt;TEWDMEXCP&gt;&gt;
     */
    public Result<List<TEWDMEXCP>> getXcByPrivateKey(long neID, List<TEWDMEXCP> excpList) {
        // Starts as success with an empty list, so an empty key list returns at once without
        // contacting the element.
        Result<List<TEWDMEXCP>> ret = new Result<>(0, new ArrayList<TEWDMEXCP>());
        if (excpList.isEmpty()) {
            return ret;
        }
        // 1.填充
        // 入参
        AsnCreateWDMEXCReq req = new AsnCreateWDMEXCReq();
        fillReqParams(neID, req, excpList);
        // 出参
        AsnGetWDMEXCRsp rsp = new AsnGetWDMEXCRsp();
        rsp.isversupportOsn = BigInteger.ZERO;
        // 2.发送命令
        // 单板级无论如何都需要对应网元的进程号
        TEProcID procID = new TEProcID('\u0fb9', (char) getNeProcID(neID));
        LOGGER.info(("getXcByPrivateKey begin {}"), req.toString());
        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, TECMDCODE_WDM_GET_OTNPRO_XC_SPECIFIC);
        // 3.解析出参
        ret.setErrcode(asnResult);

        // 还需要判断rsp中的result值是否成功
        if (null != rsp.result && !rsp.result.isSuccess && null != rsp.result.retCode) {
            // The same override rule as in getAll applies: a failed response with a retCode
            // replaces the transport code.
            ret.setErrcode(rsp.result.retCode.intValue());
        }
        ret.getResultObj().addAll(fillResultFromAsnExcRsp(neID, rsp));
        LOGGER.info(("getXcByPrivateKey end , result size={}"),
            ret.getResultObj().size());
        return ret;
    }

    /**
     * Turns each sample into one AsnWDMEXC in singleXCList, in list order, with action zero. Only
     * the slot, port, ODUk path and OTNP path IDs are taken from a sample. Port IDs are copied raw
     * here, with no TEPortUtil conversion.
     */
    private void fillReqParams(long neID, AsnCreateWDMEXCReq req, List<TEWDMEXCP> excps) {
        // 入参
        req.userID = BigInteger.ZERO;
        req.shelfID = BigInteger.valueOf(neID);
        req.singleXCList = new AsnWDMEXCList();
        req.action = BigInteger.ZERO;
        for (TEWDMEXCP excp : excps) {
            AsnWDMEXC asnxc = new AsnWDMEXC();
            // 将所有BigInteger字段置为ZERO
            setBigIntegerFieldDefaultVal(asnxc);
            // 必须要设置为OTNPROExc类型
            asnxc.isOtnProEXC = 1;
            asnxc.srcSlotID = BigInteger.valueOf(excp.getSrcSlotID());
            asnxc.srcPortID = BigInteger.valueOf(excp.getSrcPortID());
            asnxc.srcPathID = BigInteger.valueOf(excp.getSrcODUkPathID());
            asnxc.snkSlotID = BigInteger.valueOf(excp.getSnkSlotID());
            asnxc.snkPortID = BigInteger.valueOf(excp.getSnkPortID());
            asnxc.snkPathID = BigInteger.valueOf(excp.getSnkODUkPathID());

            // 以下是私有键
            asnxc.srcpropathid = excp.getSrcOTNPNum();
            asnxc.snkpropathid = excp.getSnkOTNPNum();
            req.singleXCList.add(asnxc);
        }
    }

    /**
     * Walks AsnWDMEXC's declared fields by reflection and sets only fields whose type is exactly
     * BigInteger; int and other fields keep their values. An IllegalAccessException stops the
     * loop, leaving the remaining fields as they were, and is only logged.
     */
    private void setBigIntegerFieldDefaultVal(AsnWDMEXC asnxc) {
        try {
            for (Field field : AsnWDMEXC.class.getDeclaredFields()) {
                if (field.getType().equals(BigInteger.class)) {
                    field.set(asnxc, BigInteger.ZERO);
                }
            }
        } catch (IllegalAccessException e) {
            LOGGER.error("setBigIntegerFieldDefaultVal Error.", e);
        }
    }

    /**
     * Scans singleXCList, then workXCList, then protectXCList, skipping entries whose isOtnProEXC
     * is 0. The output keeps that order. For example, two single entries and one protect entry,
     * all flagged, give three models with the protect entry last.
     */
    private List<TEWDMEXCP> fillResultFromAsnExcRsp(long neID, AsnGetWDMEXCRsp rsp) {
        List<TEWDMEXCP> result = new ArrayList<>();
        for (Object xco : rsp.singleXCList) {
            AsnWDMEXC asnxc = (AsnWDMEXC) xco;
            if (0 == asnxc.isOtnProEXC) {
                continue;
            }
            result.add(TEEXCPAsnConvertor.convToMo(neID, asnxc));
        }
        for (Object xco : rsp.workXCList) {
            AsnWDMEXC asnxc = (AsnWDMEXC) xco;
            if (0 == asnxc.isOtnProEXC) {
                continue;
            }
            result.add(TEEXCPAsnConvertor.convToMo(neID, asnxc));
        }
        for (Object xco : rsp.protectXCList) {
            AsnWDMEXC asnxc = (AsnWDMEXC) xco;
            if (0 == asnxc.isOtnProEXC) {
                continue;
            }
            result.add(TEEXCPAsnConvertor.convToMo(neID, asnxc));
        }
        return result;
    }

    /**
     * 同步指定网元的交叉连接
     *
     * @param neID 网元ID
     * @return 含错误码的结果
     */
    public Result<Object> syncExcp(long neID) {
        // 入参
        AsnGetWDMEXCReq req = new AsnGetWDMEXCReq();
        req.userID = BigInteger.ZERO;
        // This mission ID and the sync command code below are all that distinguish this request
        // from getAll's.
        req.missionID = BigInteger.valueOf(SPEC_PARAM_MISSION_ID_SYNC_NEMGR_OSUEXC);
        req.shelfID = BigInteger.valueOf(neID);
        // 出参
        AsnGetWDMEXCRsp rsp = new AsnGetWDMEXCRsp();
        rsp.isversupportOsn = java.math.BigInteger.ZERO;

        // 单板级无论如何都需要对应网元的进程号
        TEProcID procID = new TEProcID('\u0fb9', (char) getNeProcID(neID));
        // 发送查询命令，填充出参
        Result<Object> ret = new Result<>();
        // Nothing from the response is copied into this list, so callers receive only the errcode.
        ret.setResultObj(new ArrayList<TEWDMEXCP>());

        int asnResult = TEASN1CommMgr.sendCommand(procID, req, rsp, TECMDCODE_WDM_OTNPEXC_QUERY_EXCSANDSNCP);
        // Unlike the queries, the response code is consulted only when the transport returned 0,
        // and then it replaces that code. A nonzero transport code is returned unchanged.
        if (0 == asnResult && !rsp.result.isSuccess) {
            asnResult = rsp.result.retCode.intValue();
        }
        ret.setErrcode(asnResult);
        return ret;
    }

    /**
     * 获取网元对应的进程号
     *
     * @param neID 网元ID
     * @return 进程号，获取失败时为1
     */
    private static int getNeProcID(long neID) {
        // The process ID is parsed from the element's result string. When the lookup is not valid,
        // 1 is used instead. Callers cast the value to char, which keeps only its low 16 bits.
        Result<String> ret = TEAllNeUtil.getNeInstance(neID);
        if (ret.isValid()) {
            return Integer.parseInt(ret.getResultObj());
        }
        return 1;
    }
}
