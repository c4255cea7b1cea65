/*
 * Pushes pseudowire (PW) and PW protection configuration to a network element and reads back
 * protection groups, all through batches of named protocol operations sent with TENECommMgr.
 * createPW builds each PW from one RowParams row, and createAPSProtectGroup then picks a
 * protection style: PW pair, FPS, PW redundancy, or an OAM-plus-APS group. Each style reads the
 * working and protecting PW indexes from positions 0 and 1 of pwIndexList. putApsMap runs a
 * combined query to build three lookup maps, which the two getProtectpw methods use to find a
 * protecting PW index. Most senders check the transport return code first and then the fault code
 * of each operation; several of them roll back the service and delete the PWs when an operation
 * fails.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.apsmgr.TEPWAPSInfo;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEElineUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 多Eline静态方法接口.
 *
 */
public class TEEAggrUtil {
    
    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private TEEAggrUtil() {}
    
    /**
     * 创建PW.
     * 
     * @param neid
     *            网元ID
     * @param rowList
     *            PW参数
     * @param pwIndexList
     *            PW ID.
     * @return 错误码
     */
    public static int createPW(int neid, List<RowParams> rowList, List<String> pwIndexList) {
        // 添加静态PW操作
        Operation addSPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_STCUCPW");
        // Each operation below is fetched once per call and serves as a template: the loop refills
        // its Input for every row and queues a clone, so one row's values are not read back from
        // the shared template by the next row.
        Input addSPWInput = addSPWOper.getInput();

        // 添加动态PW操作
        Operation addDPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW");
        Input addDPWInput = addDPWOper.getInput();

        // 包封装类型设置
        Operation setEncapTypeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENCAPTYPE");
        Input setEncapTypeInput = setEncapTypeOper.getInput();

        // PW使能设置
        Operation setEnableOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ENABLE");
        Input setEnableInput = setEnableOper.getInput();

        // 设置CW和VCCV
        Operation setCWVCCVOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW_VCCV");

        // 设置CW
        Operation setCWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_CW");
        Input setCWInput = setCWOper.getInput();

        // 配置VCCV类型
        Operation setVccvOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_VCCV");
        Input setVccvInput = setVccvOper.getInput();

        // 请求VLAN
        Operation setReqVlanOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_REQVLAN");
        Input setReqVlanInput = setReqVlanOper.getInput();

        // 添加PW的ETH TPID
        Operation setTpIdOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_ETH_TPID");
        Input setTpIdInput = setTpIdOper.getInput();

        // 绑定出口隧道
        Operation addBPWOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL");
        Input addBPWInput = addBPWOper.getInput();

        // exp
        Operation setExpOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_EXP");
        Input setExpInput = setExpOper.getInput();

        // lspmode
        Operation setLspOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_LSPMODE");
        Input setLspInput = setLspOper.getInput();

        // 带宽和流量
        Operation bandWidthOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_CRT_PW_QUEUE");
        Input bandWidthInput = bandWidthOper.getInput();

        // 流量策略
        Operation setPolicyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_QOS_SET_PW_QOSPOLICY");
        Input setPolicyInput = setPolicyOper.getInput();

        // These locals are reused across loop iterations; operList is replaced with a new list for
        // every row, so each row forms its own batch.
        int pwSignalType = 0;
        Param param = null;
        RowParams rowParams = null;
        ArrayList operList = null;

        // 依次创建PW，第一条为工作PW，第二条为保护PW
        int retCode = 0;
        // Rows are processed in order and the loop stops at the first nonzero return code, so
        // later rows are never sent; with two rows and a failure on row 0, only row 0's batch is
        // attempted.
        int m = rowList.size();
        for (int i = 0; i < m; i++) {
            operList = new ArrayList();
            rowParams = rowList.get(i);
            // A pwSignalType of 1 selects the static PW path with explicit ingress/egress labels
            // and an egress-tunnel binding; any other value, such as 2, takes the dynamic path,
            // which sets no labels and adds no binding. A missing pwSignalType param or a
            // non-numeric value throws.
            pwSignalType = Integer.valueOf(rowParams.getParam("pwSignalType").getValue());
            // 添加PW配置
            if (1 == pwSignalType) {
                addSPWInput.setPartValue("pwType", rowParams.getParam("pwType").getValue());
                addSPWInput.setPartValue("pwID", rowParams.getParam("pwID").getValue());
                addSPWInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                addSPWInput.setPartValue("pwIngressLabel", rowParams.getParam("pwIngressLabel").getValue());
                addSPWInput.setPartValue("pwEgressLabel", rowParams.getParam("pwEgressLabel").getValue());
                addSPWInput.setPartValue("oppositeLsrID", rowParams.getParam("oppositeLsrID").getValue());
                addSPWInput.setPartValue("tunnelIndexes", rowParams.getParam("tunnelIndexes").getValue());
                operList.add(addSPWOper.clone());

                // The tunnel is taken from tunnelid_e when that param exists and otherwise from
                // tunnelid, so a row may carry either key but must carry at least one.
                addBPWInput.setPartValue("tunnelid", rowParams.getParam("tunnelid_e") != null
                    ? rowParams.getParam("tunnelid_e").getValue() : rowParams.getParam("tunnelid").getValue());
                addBPWInput.setPartValue("ingressid", rowParams.getParam("ingressid").getValue());
                addBPWInput.setPartValue("egressid", rowParams.getParam("egressid").getValue());
                operList.add(addBPWOper.clone());
            } else {
                addDPWInput.setPartValue("pwType", rowParams.getParam("pwType").getValue());
                addDPWInput.setPartValue("pwID", rowParams.getParam("pwID").getValue());
                addDPWInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                addDPWInput.setPartValue("oppositeLsrID", rowParams.getParam("oppositeLsrID").getValue());
                addDPWInput.setPartValue("tunnelIndexes", rowParams.getParam("tunnelIndexes").getValue());
                operList.add(addDPWOper.clone());
            }

            // 包封装类型设置
            setEncapTypeInput.setPartValue("pwEncapsType", rowParams.getParam("pwEncapsType").getValue());
            operList.add(setEncapTypeOper.clone());

            // PW使能设置
            setEnableInput.setPartValue("isUsedDefaultId", "2");
            // isUsedDefaultId is fixed at "2" and pwIndex at "0" rather than read from the row;
            // the same fixed pair appears on the TPID, EXP, LSP-mode, bandwidth and policy
            // operations below.
            setEnableInput.setPartValue("pwIndex", "0");
            setEnableInput.setPartValue("enableState", rowParams.getParam("enableState").getValue());
            operList.add(setEnableOper.clone());

            // 设置CW和VCCV
            if (null != setCWVCCVOper) {
                // controlWord, ctrlChanType and vccv are required in both branches, since their
                // Param objects are dereferenced without a null check.
                Input setCWVCCVInput = setCWVCCVOper.getInput();
                setCWVCCVInput.setPartValue("controlWord", rowParams.getParam("controlWord").getValue());
                setCWVCCVInput.setPartValue("ctrlChanType", rowParams.getParam("ctrlChanType").getValue());
                setCWVCCVInput.setPartValue("vccv", rowParams.getParam("vccv").getValue());
                operList.add(setCWVCCVOper.clone());
            }else {
                setCWInput.setPartValue("controlWord", rowParams.getParam("controlWord").getValue());
                operList.add(setCWOper.clone());
                
                // 配置VCCV类型
                setVccvInput.setPartValue("ctrlChanType", rowParams.getParam("ctrlChanType").getValue());
                setVccvInput.setPartValue("vccv", rowParams.getParam("vccv").getValue());
                operList.add(setVccvOper.clone());
            }

            // 请求VLAN
            param = rowParams.getParam("requestVLAN");
            // requestVLAN, tpID, exp, lspmode and policy are optional: when a row lacks the param,
            // its operation is left out of the batch.
            if (null != param) {
                setReqVlanInput.setPartValue("requestVLAN", param.getValue());
                operList.add(setReqVlanOper.clone());
            }

            // PW的TPID
            param = rowParams.getParam("tpID");
            if (null != param) {
                // 若网元支持PW TPID扩展，则设置默认ID标识和PW索引
                if (TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_MSTP_ELINE", "TE_ATTR_SUPPORT_TPID")) {
                    // The default-ID and index parts are set only when the NE reports the TPID
                    // attribute; on other NEs the TPID operation carries only the tpID value.
                    setTpIdInput.setPartValue("isUsedDefaultId", "2");
                    setTpIdInput.setPartValue("pwIndex", "0");
                }
                setTpIdInput.setPartValue("tpID", param.getValue());
                operList.add(setTpIdOper.clone());
            }

            // exp
            param = rowParams.getParam("exp");
            if (null != param) {
                setExpInput.setPartValue("auto", "2");
                setExpInput.setPartValue("pwIndex", "0");
                // EXP takes its direction from the idirection param, whereas the LSP-mode
                // operation below reads edirection; both must be present in the row whenever their
                // optional value is.
                setExpInput.setPartValue("direction", rowParams.getParam("idirection").getValue());
                setExpInput.setPartValue("exp", param.getValue());
                operList.add(setExpOper.clone());
            }

            // lspmode
            param = rowParams.getParam("lspmode");
            if (null != param) {
                setLspInput.setPartValue("auto", "2");
                setLspInput.setPartValue("pwIndex", "0");
                setLspInput.setPartValue("direction", rowParams.getParam("edirection").getValue());
                setLspInput.setPartValue("lspmode", param.getValue());
                operList.add(setLspOper.clone());
            }

            // 配置PW的流量
            Param cirParam = rowParams.getParam("cir");
            Param cbsParam = rowParams.getParam("cbs");
            Param pirParam = rowParams.getParam("pir");
            Param pbsParam = rowParams.getParam("pbs");
            // Bandwidth is configured only when all four of cir, cbs, pir and pbs are present; a
            // row with just cir and pir adds no queue operation at all.
            if (null != cirParam && null != cbsParam && null != pirParam && null != pbsParam) {
                bandWidthInput.setPartValue("auto", "2");
                bandWidthInput.setPartValue("pwIndex", "0");
                bandWidthInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                bandWidthInput.setPartValue("cir", cirParam.getValue());
                bandWidthInput.setPartValue("cbs", cbsParam.getValue());
                bandWidthInput.setPartValue("pir", pirParam.getValue());
                bandWidthInput.setPartValue("pbs", pbsParam.getValue());
                operList.add(bandWidthOper.clone());
            }

            // 流量策略
            Param policyParam = rowParams.getParam("policy");
            if (null != policyParam) {
                setPolicyInput.setPartValue("auto", "2");
                setPolicyInput.setPartValue("pwIndex", "0");
                // Both the bandwidth and the policy operations reuse the row's general direction
                // param, not the idirection or edirection values.
                setPolicyInput.setPartValue("direction", rowParams.getParam("direction").getValue());
                setPolicyInput.setPartValue("policyid", policyParam.getValue());
                operList.add(setPolicyOper.clone());
            }
            // The batch is registered with addTransaction before handleCreatePW, which receives
            // the whole rowList, the batch and the shared pwIndexList.
            com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.addTransaction(neid, operList);

            // A nonzero code from handleCreatePW ends the loop, and that code becomes the method
            // result.
            retCode = com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.handleCreatePW(neid, rowList,
                operList, pwIndexList);
            if (0 != retCode) {
                break;
            }
        }

        // backFillPwIndex always runs once after the loop and receives the final retCode, whether
        // creation succeeded or stopped early.
        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.backFillPwIndex(retCode, rowList, pwIndexList);

        return retCode;
    }
    
    /**
     * 创建PW主备保护组.
     *
     * @param protectGroupParams 保护组参数
     * @param neid 网元ID 
     * @param pwIndexList PW列表
     * @return 错误码
     */
    public static int createPWPairProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList) {
        // Creates a PW pair group in a single operation, reading the work PW from pwIndexList
        // index 0 and the protect PW from index 1; a list shorter than two throws
        // IndexOutOfBoundsException.
        Operation apsPairOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPAIR");
        // autoassign is "0" and the group ID comes from the caller's apsid param, which must
        // exist.
        apsPairOper.getInput().setPartValue("autoassign", "0");
        apsPairOper.getInput().setPartValue("apsid", protectGroupParams.getParam("apsid").getValue());
        apsPairOper.getInput().setPartValue("workpw", pwIndexList.get(0));
        apsPairOper.getInput().setPartValue("protectpw", pwIndexList.get(1));
        apsPairOper.getInput().setPartValue("extendargs", "0000");

        List operList = new ArrayList();
        operList.add(apsPairOper);
        
        // The batch is sent with a 30 argument and false; a nonzero transport-level retCode is
        // returned at once, before any per-operation fault code is read.
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null,
            30, false).retCode;
        if (0 != retCode) {
            return retCode;
        }

        // Otherwise, the first nonzero fault code found in the operation output becomes the
        // result, and 0 is returned when none is found.
        Iterator itor = operList.iterator();
        while (itor.hasNext()) {
            Operation oper = (Operation) itor.next();
            int size = oper.getOutputCount();
            for (int row = 0; row < size; row++) {
                int result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != result) {
                    return result;
                }
            }
        }
        
        return 0;
    }
    
    /**
     * 查询网元上的PW及保护组信息并填充映射表.
     *
     * @param neid 网元Id
     * @param flag 标记，0查询APS保护组，否则查询主备保护对
     * @param apsMap 工作PW ID到保护组信息的映射表
     * @param pwMap PW索引到PW ID的映射表
     * @param indexMap PW ID到PW索引的映射表
     */
    public static void putApsMap(int neid, int flag, Map<String, TEPWAPSInfo> apsMap,
        Map<String, String> pwMap, Map<String, String> indexMap) {
        // Redundancy groups are queried only when the NE reports the PW-redundancy attribute, and
        // only then is redundancyid accepted in place of apsid.
        boolean isSupportPwRedundancy = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_MSTP_ELINE", "TE_ATTR_SUPPORT_PWREDUNDANCY");
        Operation apsPairOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPAIR");
        Operation pwApsOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_GET_APSPG");
        Operation pwRedundancyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_REDUNDANCY_EX");
        Operation pwOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // flag 0 queries APS protection groups and any other value queries PW pair groups; exactly
        // one of the two is sent.
        if (flag == 0) {
            operList.add(pwApsOper);
        } else {
            operList.add(apsPairOper);
        }
        
        if (isSupportPwRedundancy) {
            operList.add(pwRedundancyOper);
        }
        
        // The PW list query is appended last, but its output is read first, because the group
        // outputs refer to PWs by index and must be translated into PW IDs.
        operList.add(pwOper);
        int retCode = TENECommMgr.getInstance().sendCommand(neid, operList, null, 30,
            false).retCode;
        // When the send fails, all three maps are left exactly as the caller passed them, so
        // callers see empty maps on failure.
        if (0 == retCode) {
            // pwMap maps index to ID and indexMap maps ID to index; a PW with index "5" and ID
            // "100" gives pwMap{5→100} and indexMap{100→5}.
            int iLength = pwOper.getOutputCount();
            for (int i = 0; i < iLength; i++) {
                String pwID = pwOper.getOutput(i).getPartValue("pwID");
                String pwIndex = pwOper.getOutput(i).getPartValue("pwIndex");
                pwMap.put(pwIndex, pwID);
                indexMap.put(pwID, pwIndex);
            }

            // Every operation in the batch is scanned, the PW query included; an operation is used
            // only when the fault code of its first output is "0", and each of its rows that has
            // an apsid (or a redundancyid) yields a group entry.
            int len = operList.size();
            for (int i = 0; i < len; i++) {
                Operation oper = operList.get(i);
                if (oper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                    int jlen = oper.getOutputCount();
                    for (int j = 0; j < jlen; j++) {
                        String apsid = oper.getOutput(j).getPartValue("apsid");
                        if (apsid == null && isSupportPwRedundancy) {
                            apsid = oper.getOutput(j).getPartValue("redundancyid");
                        }
                        
                        if (apsid != null) {
                            TEPWAPSInfo pwaps = new TEPWAPSInfo(apsid);
                            // Work and protect PW indexes from the device are converted into PW
                            // IDs through pwMap; an index missing from the PW query becomes null.
                            pwaps.setWorkpw(pwMap.get(oper.getOutput(j).getPartValue("workpw")));
                            pwaps.setProtectpw(pwMap.get(oper.getOutput(j).getPartValue("protectpw")));
                            pwaps.setProtype(oper.getOutput(j).getPartValue("protype"));
                            // apsMap is keyed by work PW ID, so a second group with the same work
                            // PW replaces the first one.
                            apsMap.put(pwaps.getWorkpw(), pwaps);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 获取保护组PW index.
     *
     * @param neid 网元Id
     * @param workpw 工作PW
     * @param flag 标记
     * @return PW Index
     */
    public static String getProtectpwByWorkPwID(int neid, String workpw, int flag) {
        // workpw is a PW ID here. Each call runs a fresh device query through putApsMap, with no
        // caching between calls.
        Map<String, TEPWAPSInfo> apsMap = new HashMap<String, TEPWAPSInfo>();
        Map<String, String> pwMap = new HashMap<String, String>();
        Map<String, String> indexMap = new HashMap<String, String>();
        putApsMap(neid, flag, apsMap, pwMap, indexMap);
        // The group whose work PW has this ID is looked up, and its protect PW ID is converted
        // back into a PW index; the result is null when no group matches or the query failed.
        TEPWAPSInfo aps = apsMap.get(workpw);
        if (aps == null) {
            return null;
        } else {
            return indexMap.get(aps.getProtectpw());
        }
    }
    
    /**
     * 获取保护组PW index.
     *
     * @param neid 网元Id
     * @param workpw 工作PW
     * @param flag 标记
     * @return PW Index
     */
    public static String getProtectpwByWorkPw(int neid, String workpw, int flag) {
        // Unlike getProtectpwByWorkPwID, workpw here is a PW index, which is first converted into
        // a PW ID through pwMap.
        Map<String, TEPWAPSInfo> apsMap = new HashMap<String, TEPWAPSInfo>();
        Map<String, String> pwMap = new HashMap<String, String>();
        Map<String, String> indexMap = new HashMap<String, String>();
        putApsMap(neid, flag, apsMap, pwMap, indexMap);
        // Either lookup failing, whether an unknown index or no group for that work PW, gives
        // null; for example, index "5" → ID "100" → group → protect ID "101" → index via indexMap.
        if ((pwMap.get(workpw) == null) || (apsMap.get(pwMap.get(workpw)) == null)) {
            return null;
        } else {
            TEPWAPSInfo aps = apsMap.get(pwMap.get(workpw));
            return indexMap.get(aps.getProtectpw());
        }
    }
    
    /**
     * 获取PW的OAM操作.
     *
     * @param neid 网元Id
     * @param pwIndexList PW索引列表
     * @param rowParam OAM参数
     * @return 操作合集
     */
    public static List getPWOAMOper(int neid, List<String> pwIndexList, RowParams rowParam) {
        // Builds a list of operations but does not send it; the caller sends it and checks the
        // results.
        List operList = new ArrayList();
        int iLength = pwIndexList.size();
        Operation checkwayOper;
        Operation checkparaOper;
        for (int i = 0; i < iLength; i++) {
            String pwindex = pwIndexList.get(i);
            String prefix = "";
            // The first PW reads params without a prefix and every later PW reads
            // "protect"-prefixed keys, so a two-PW list needs both checkMode and protectcheckMode,
            // and so on for each field.
            if (i > 0) {
                prefix = "protect";
            }

            // A fresh clone is taken for every operation, so each list entry has its own Input and
            // the entries for different PWs do not share values.
            checkwayOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWOAM_SET_CHECKWAY").clone();
            checkwayOper.getInput().setPartValue("unknown", "0");
            checkwayOper.getInput().setPartValue("pwindex", pwindex);
            checkwayOper.getInput().setPartValue("checkMode",
                rowParam.getParam(prefix + "checkMode").getValue());
            operList.add(checkwayOper);

            checkparaOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWOAM_SET_CHECKPARA").clone();
            checkparaOper.getInput().setPartValue("unknown", "0");
            checkparaOper.getInput().setPartValue("pwindex", pwindex);
            // The part and param name pagcketType is used as it stands; rowParam must contain it
            // under both prefixes.
            checkparaOper.getInput().setPartValue("pagcketType",
                rowParam.getParam(prefix + "pagcketType").getValue());
            checkparaOper.getInput().setPartValue("checkPeriod",
                rowParam.getParam(prefix + "checkPeriod").getValue());
            operList.add(checkparaOper);

            Operation setttsiOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWOAM_SET_TTSI").clone();
            setttsiOper.getInput().setPartValue("unknown", "0");
            setttsiOper.getInput().setPartValue("pwindex", pwindex);
            setttsiOper.getInput().setPartValue("lsrId",
                rowParam.getParam(prefix + "lsrId").getValue());
            setttsiOper.getInput().setPartValue("sendpwId",
                rowParam.getParam(prefix + "sendpwId").getValue());
            operList.add(setttsiOper);

            Operation pwoamEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWOAM_SET_ENABLE").clone();
            pwoamEnableOper.getInput().setPartValue("unknown", "0");
            pwoamEnableOper.getInput().setPartValue("pwindex", pwindex);
            // OAM is always enabled ("1"); only the check way, the check parameters and the TTSI
            // values come from rowParam. Each PW adds four operations, so two PWs give eight.
            pwoamEnableOper.getInput().setPartValue("enablestate", "1");
            operList.add(pwoamEnableOper);
        }

        return operList;
    }
    
    /**
     * 获取PW的TPOAM操作.
     *
     * @param neid 网元Id
     * @param pwIndexList PW索引列表
     * @param rowParam OAM参数
     * @return 操作合集
     */
    public static List getPWTPOAMOper(int neid, List<String> pwIndexList, RowParams rowParam) {
        // The GAL-mode attribute is read once before the loop and decides whether a GAL-mode
        // operation is added for every PW.
        final boolean isSupportGALMode = TESpecialAttrMgr.getInstance().isNESupport(neid,
            "TE_FUNC_CFG_PTN_MPLSTUNNEL_BSCFG", "MPLS_ATTR_SUPPORT_GALMODE");

        // As with getPWOAMOper, the list is returned unsent. Each PW contributes five operations,
        // or six with GAL mode, so two PWs give ten or twelve.
        List operList = new ArrayList();
        int iLength = pwIndexList.size();
        for (int i = 0; i < iLength; i++) {
            String pwindex = pwIndexList.get(i);
            String prefix = "";
            if (i > 0) {
                prefix = "protect";
            }

            // 远端信息
            Operation remoteOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_MPLSTP_OAM_SET_PW_REMOTEPWINFO").clone();
            remoteOper.getInput().setPartValue("tunnelindex", pwindex);
            remoteOper.getInput().setPartValue("lsrId",
                rowParam.getParam(prefix + "lsrId").getValue());
            // The remote sendpwID part is filled from the pwId param, and the enable state further
            // down from oamEnabl; these names must match the keys in rowParam exactly.
            remoteOper.getInput().setPartValue("sendpwID",
                rowParam.getParam(prefix + "pwId").getValue());
            operList.add(remoteOper);

            // gal使能
            Operation galEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_MPLSTP_OAM_SET_PW_GALEN").clone();
            galEnableOper.getInput().setPartValue("tunnelindex", pwindex);
            galEnableOper.getInput().setPartValue("galenable",
                rowParam.getParam(prefix + "galenable").getValue());
            operList.add(galEnableOper);

            // gal模式
            if (isSupportGALMode) {
                // GAL mode addresses the PW through megindex, while the other operations here use
                // tunnelindex, and both carry the PW index.
                Operation galModeOper = (Operation) TECreateObjectFactory.getOperation(neid,
                    "NSCMD_MPLSTP_OAM_SET_GALMODE").clone();
                galModeOper.getInput().setPartValue("megtype", "2");
                galModeOper.getInput().setPartValue("megindex", pwindex);
                galModeOper.getInput().setPartValue("galmode",
                    rowParam.getParam(prefix + "galmode").getValue());
                operList.add(galModeOper);
            }

            // tp oam使能
            Operation oamEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE").clone();
            oamEnableOper.getInput().setPartValue("megtype", "2");
            oamEnableOper.getInput().setPartValue("tunnelindex", pwindex);
            oamEnableOper.getInput().setPartValue("oamstat",
                rowParam.getParam(prefix + "oamEnabl").getValue());
            operList.add(oamEnableOper);

            // oam检查模式
            Operation detectionModeOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_MPLSTP_OAM_SET_CHECKWAY").clone();
            detectionModeOper.getInput().setPartValue("megtype", "2");
            detectionModeOper.getInput().setPartValue("tunnelindex", pwindex);
            detectionModeOper.getInput().setPartValue("detectionmode",
                rowParam.getParam(prefix + "checkMode").getValue());
            operList.add(detectionModeOper);

            // oam包检查周期
            Operation ccOper = (Operation) TECreateObjectFactory.getOperation(neid,
                "NSCMD_MPLSTP_OAM_SET_MEG_CC").clone();
            ccOper.getInput().setPartValue("megtype", "2");
            ccOper.getInput().setPartValue("tunnelindex", pwindex);
            ccOper.getInput().setPartValue("ccperiod",
                rowParam.getParam(prefix + "checkPeriod").getValue());
            // ccpri is fixed at "7" for every PW; only the CC period comes from the params.
            ccOper.getInput().setPartValue("ccpri", "7");
            operList.add(ccOper);
        }

        return operList;
    }
    
    /**
     * 创建FPS保护组.
     *
     * @param protectGroupParams 参数
     * @param neid 网元id
     * @param pwIndexList PW列表
     * @param rowParam 参数
     * @param serviceID 参数
     * @param serviceIndex 参数
     * @param subfunc 方法栈
     * @return 错误码
     */
    public static int createFPSProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList,
        RowParams rowParam, String serviceID, String serviceIndex, SubFunc subfunc) {
        // 切换工作PW和保护PW的OAM标准
        ArrayList switchOperList = new ArrayList();
        // Two separate operations switch the OAM standard of the work and protect PWs (indexes 0
        // and 1) before any TP OAM configuration is sent.
        Operation switchOam1 = TECreateObjectFactory.getOperation(neid,
            "NSCMD_MPLSTP_OAM_SWITCH_STANDARD");
        switchOam1.getInput().setPartValue("megtype", "2");
        switchOam1.getInput().setPartValue("megindex", pwIndexList.get(0));
        switchOam1.getInput().setPartValue("oamstandard", "2");
        switchOperList.add(switchOam1.clone());
        Operation switchOam2 = TECreateObjectFactory.getOperation(neid,
            "NSCMD_MPLSTP_OAM_SWITCH_STANDARD");
        switchOam2.getInput().setPartValue("megtype", "2");
        switchOam2.getInput().setPartValue("megindex", pwIndexList.get(1));
        switchOam2.getInput().setPartValue("oamstandard", "2");
        switchOperList.add(switchOam2.clone());

        int retCode = TENECommMgr.getInstance().sendCommand(neid, switchOperList, null,
            30, false).retCode;
        // A failure of the send itself returns the code without rollback; only a fault code
        // reported by an operation triggers the remove-and-delete cleanup below.
        if (0 != retCode) {
            return retCode;
        }

        Iterator switchIterator = switchOperList.iterator();
        int result;
        Operation oper;
        while (switchIterator.hasNext()) {
            oper = (Operation) switchIterator.next();
            result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (0 != result) {
                // Rollback first removes the service through TEElineUtil.remove and then deletes
                // both PWs with batchDelPW.
                TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                return result;
            }
        }

        // TP OAM配置
        List operList = TEEAggrUtil.getPWTPOAMOper(neid, pwIndexList, protectGroupParams);
        // TP OAM values are read from protectGroupParams, so that object must hold the unprefixed
        // and protect-prefixed keys used by getPWTPOAMOper.
        retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null,
            30, false).retCode;
        if (0 != retCode) {
            return retCode;
        }

        Iterator oamIterator = operList.iterator();
        int result1;
        Operation oper1;
        while (oamIterator.hasNext()) {
            oper1 = (Operation) oamIterator.next();
            result1 = Integer.valueOf(oper1.getOutput(0).getFault(0).getCode());
            // The fault codes listed by filterErrCode are ignored at this step; any other nonzero
            // code rolls the service back and is returned.
            if ((0 != result1) && (!filterErrCode().contains(result1))) {
                TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                return result1;
            }
        }

        // The list is reused for the APS group. Its operations are queued with no values set here,
        // and filterInput later fills every part whose name matches a param.
        operList.clear();
        Operation addAPSPGOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPG");
        operList.add(addAPSPGOper.clone());
        Operation setREvertiveModeOper = TECreateObjectFactory.getOperation(neid,
                                                                            "NSCMD_ETHN_PWAPS_SET_RVTMOODE");
        operList.add(setREvertiveModeOper.clone());
        Operation setREvertiveTimeOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_WTRTIME");
        operList.add(setREvertiveTimeOper.clone());
        Operation setHoldoffOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME");
        operList.add(setHoldoffOper.clone());
        Operation apsProtocolOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_SET_APSEN");
        operList.add(apsProtocolOper.clone());

        // workpw and protectpw are added as params so that filterInput can place the PW indexes
        // into the matching parts.
        protectGroupParams.addParam("workpw", pwIndexList.get(0));
        protectGroupParams.addParam("protectpw", pwIndexList.get(1));
        // 设置保护类型
        protectGroupParams.getParam("protype").setValue("2");
        // protype was just forced to "2" on the existing param, so that value is what filterInput
        // copies; a missing protype param throws before this point.
        TEEAggrUtil.filterInput(operList, protectGroupParams);

        // The APS batch is registered as a transaction and then sent. Here every nonzero fault
        // code, including those in filterErrCode, leads to rollback.
        com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.addTransaction(neid, operList);
        retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operList, null,
            30, false).retCode;
        if (0 != retCode) {
            return retCode;
        }

        Iterator resultIterator = operList.iterator();
        while (resultIterator.hasNext()) {
            Operation oper2 = (Operation) resultIterator.next();
            int result2 = Integer.valueOf(oper2.getOutput(0).getFault(0).getCode());
            if (0 != result2) {
                TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                // 删除PW信息
                com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                return result2;
            }
        }

        // Reaching this line means all three batches succeeded, and retCode is then 0.
        return retCode;
    }
    
    /**
     * 过滤参数值.
     *
     * @param operList 操作列表
     * @param protectGroupParams 保护组参数
     */
    public static void filterInput(List operList, RowParams protectGroupParams) {
        // Matching is by name: each input part takes the value of the param with the same name,
        // and parts with no matching param keep whatever value they already had.
        int iSize = operList.size();
        for (int i = 0; i < iSize; i++) {
            Operation operation = (Operation) operList.get(i);
            Input input = operation.getInput();
            int partlen = input.getPartCount();
            for (int part = 0; part < partlen; part++) {
                // The same param fills that part name in every operation, so a single apsid value
                // is set in every APS operation that has an apsid part.
                Param para = protectGroupParams.getParam(input.getPart(part).getName());
                if (null != para && null != input.getPart(part)) {
                    input.getPart(part).setValue(para.getValue());
                }
            }
        }
    }

    /**
     * 过滤错误码.
     * 
     * @return 错误列表
     */
    public static ArrayList filterErrCode() {
        // Builds a new list on each call. The int values are autoboxed to Integer, so a contains
        // check with an int fault code compares values.
        ArrayList errList = new ArrayList();
        errList.add(44868);
        errList.add(37898);
        errList.add(44195);

        return errList;
    }
    
    /**
     * 创建PW冗余保护组.
     *
     * @param protectGroupParams 参数
     * @param neid 网元ID
     * @param pwIndexList PW列表
     * @return 错误码
     */
    public static int createPWRedundancyProtectGroup(RowParams protectGroupParams, int neid,
            List<String> pwIndexList) {
        // Builds up to four operations under one redundancyid: add the group, set the mode, set
        // dual receive, and set reroute (added only in one mode). It performs no rollback on
        // failure.
        ArrayList pwRedundancyOperList = new ArrayList();
        Operation pwRedundancyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY");
        pwRedundancyOper.getInput().setPartValue("autoassign", "0");
        pwRedundancyOper.getInput().setPartValue("redundancyid", protectGroupParams.getParam("redundancyid").getValue());
        // protype is fixed at "2", and the work and protect PWs come from indexes 0 and 1 of
        // pwIndexList.
        pwRedundancyOper.getInput().setPartValue("protype", "2");
        pwRedundancyOper.getInput().setPartValue("workpw", pwIndexList.get(0));
        pwRedundancyOper.getInput().setPartValue("protectpw", pwIndexList.get(1));
        pwRedundancyOperList.add(pwRedundancyOper.clone());
        
        pwRedundancyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE");
        pwRedundancyOper.getInput().setPartValue("autoassign", "0");
        pwRedundancyOper.getInput().setPartValue("redundancyid", protectGroupParams.getParam("redundancyid").getValue());
        pwRedundancyOper.getInput().setPartValue("redundancymode", protectGroupParams.getParam("redundancymode").getValue());
        pwRedundancyOperList.add(pwRedundancyOper.clone());
        
        // Mode and dual receive are two separate instances of the same SET_REDUNDANCY_MODE
        // operation, each setting only its own part.
        pwRedundancyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE");
        pwRedundancyOper.getInput().setPartValue("autoassign", "0");
        pwRedundancyOper.getInput().setPartValue("redundancyid", protectGroupParams.getParam("redundancyid").getValue());
        pwRedundancyOper.getInput().setPartValue("dualrecv", protectGroupParams.getParam("dualrecv").getValue());
        pwRedundancyOperList.add(pwRedundancyOper.clone());
        
        // The reroute operation is added only when redundancymode is exactly "0"; in that case
        // reroutepolicy and reroutetime must both be present.
        if ((null != protectGroupParams.getParam("redundancymode"))
                && (null != protectGroupParams.getParam("redundancymode").getValue())
                && (protectGroupParams.getParam("redundancymode").getValue().equals("0"))) {
            pwRedundancyOper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE");
            pwRedundancyOper.getInput().setPartValue("autoassign", "0");
            pwRedundancyOper.getInput().setPartValue("redundancyid", protectGroupParams.getParam("redundancyid").getValue());
            pwRedundancyOper.getInput().setPartValue("reroutepolicy", protectGroupParams.getParam("reroutepolicy").getValue());
            pwRedundancyOper.getInput().setPartValue("reroutetime", protectGroupParams.getParam("reroutetime").getValue());
            pwRedundancyOperList.add(pwRedundancyOper.clone());
        }
        
        // A transport failure returns at once; otherwise the first nonzero fault code in the
        // operation outputs is returned, and 0 means success.
        int retCode = TENECommMgr.getInstance().sendCommand(neid, pwRedundancyOperList, null,
                30, false).retCode;
        if (0 != retCode) {
            return retCode;
        }

        Iterator itor = pwRedundancyOperList.iterator();
        while (itor.hasNext()) {
            Operation oper = (Operation) itor.next();
            int size = oper.getOutputCount();
            for (int row = 0; row < size; row++) {
                int result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != result) {
                    return result;
                }
            }
        }

        return 0;
    }

    /**
     * 创建PW保护组.
     *
     * @param protectGroupParams 保护组参数
     * @param neid 网元Id
     * @param pwIndexList PW索引列表
     * @param rowParam OAM参数
     * @param serviceID 业务ID
     * @param serviceIndex 业务索引
     * @param subfunc 逻辑栈
     * @return 错误码
     */
    public static int createAPSProtectGroup(RowParams protectGroupParams, int neid, List<String> pwIndexList,
        RowParams rowParam, String serviceID, String serviceIndex, SubFunc subfunc) {
        // A null params object means no protection is requested, and 0 is returned without
        // contacting the device.
        if (protectGroupParams == null) {
            return 0;
        }
        // Routing rule: protype "2" goes to a PW pair and protype "3" to FPS, in both cases only
        // while protectType is absent or not "4". protectType "4" always selects redundancy. For
        // example, protype "2" with protectType "4" creates a redundancy group, and protype "2"
        // with no protectType creates a pair.
        if ((null != protectGroupParams.getParam("protype"))
            && (protectGroupParams.getParam("protype").getValue().equals("2"))
            && ((null == protectGroupParams.getParam("protectType"))
            || ((null != protectGroupParams.getParam("protectType")) && (!protectGroupParams.getParam("protectType").getValue().equals("4"))))) {
            // PW主备保护
            return TEEAggrUtil.createPWPairProtectGroup(protectGroupParams, neid, pwIndexList);
        } else if ((null != protectGroupParams.getParam("protype"))
            && (protectGroupParams.getParam("protype").getValue().equals("3"))
            && ((null == protectGroupParams.getParam("protectType"))
            || ((null != protectGroupParams.getParam("protectType")) && (!protectGroupParams.getParam("protectType").getValue().equals("4"))))) {
            // FPS保护
            return TEEAggrUtil.createFPSProtectGroup(protectGroupParams, neid, pwIndexList, rowParam, serviceID,
                serviceIndex, subfunc);
        } else if ((null != protectGroupParams.getParam("protectType"))
            && (protectGroupParams.getParam("protectType").getValue().equals("4"))) {
            // PW冗余保护
            return TEEAggrUtil.createPWRedundancyProtectGroup(protectGroupParams, neid, pwIndexList);
        } else {
            // 判断使用哪种方式来管理pw状态
            List operationList = new ArrayList();
            // The OAM style is chosen by NE attributes: without the first attribute, classic PW
            // OAM is used; with it, only-Y1731 NEs get full TP OAM, and other NEs get just GAL and
            // TP OAM enabled with fixed values.
            boolean isSupportOAM = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_TUNNEL", "PTN_ATTR_NOT_SUPPORT_TUNNEL_OAM");
            boolean isSupportOnlyOamY1731 = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_PTN_CFG_CREATCES", "ATTR_SUPPORT_ONLY_OAM_Y1731");
            if (!isSupportOAM) {
                // OAM模式
                operationList = TEEAggrUtil.getPWOAMOper(neid, pwIndexList, protectGroupParams);
            } else if (isSupportOnlyOamY1731) {
                // TP OAM模式
                operationList = TEEAggrUtil.getPWTPOAMOper(neid, pwIndexList, protectGroupParams);
            } else {
                // 仅使能gal和tp oam
                int iLength = pwIndexList.size();
                // In this branch no rowParam values are used: every PW gets galenable "1", megtype
                // "2" and oamstat "1".
                for (int i = 0; i < iLength; i++) {
                    // gal使能
                    String pwindex = pwIndexList.get(i);
                    Operation galEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_PW_GALEN").clone();
                    galEnableOper.getInput().setPartValue("tunnelindex", pwindex);
                    galEnableOper.getInput().setPartValue("galenable", "1");
                    operationList.add(galEnableOper);

                    // tp oam使能
                    Operation oamEnableOper = (Operation) TECreateObjectFactory.getOperation(neid,
                        "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE").clone();
                    oamEnableOper.getInput().setPartValue("megtype",
                        "2");
                    oamEnableOper.getInput().setPartValue("tunnelindex", pwindex);
                    oamEnableOper.getInput().setPartValue("oamstat", "1");
                    operationList.add(oamEnableOper);
                }
            }

            // The work and protect indexes are stored in the params now, so that filterInput can
            // place them into the APS operations built after the OAM batch.
            protectGroupParams.addParam("workpw", pwIndexList.get(0));
            protectGroupParams.addParam("protectpw", pwIndexList.get(1));

            // The OAM batch is sent first. A transport failure returns at once without rollback,
            // and OAM faults in the filterErrCode list are tolerated.
            int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operationList, null,
                30, false).retCode;
            if (0 != retCode) {
                return retCode;
            }

            Iterator itor = operationList.iterator();
            int errresult;
            Operation operation;
            while (itor.hasNext()) {
                operation = (Operation) itor.next();
                errresult = Integer.valueOf(operation.getOutput(0).getFault(0).getCode());
                // Any other nonzero fault rolls back the service and both PWs before returning, so
                // no APS group is created over PWs whose OAM setup failed.
                if ((0 != errresult) && (!filterErrCode().contains(errresult))) {
                    // 回退之前配置的pw
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    // 删除PW信息
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    return errresult;
                }
            }
            // The list is cleared and reused for the APS group. Unlike the FPS path, this group
            // also includes a switch-mode operation, and protype is left as the caller set it.
            operationList.clear();

            // 添加PW APS保护组
            Operation addAPSPGOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_PWAPS_ADD_APSPG");
            operationList.add(addAPSPGOper.clone());

            // 配置APS_Switchmode
            Operation setSwitchModeOper = TECreateObjectFactory.getOperation(neid,
                                                                             "NSCMD_ETHN_PWAPS_SET_SWMOODE");
            operationList.add(setSwitchModeOper.clone());

            // 配置APS_Revertive
            Operation setREvertiveModeOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_RVTMOODE");
            operationList.add(setREvertiveModeOper.clone());

            // 配置APS_WTRTime
            Operation setREvertiveTimeOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_WTRTIME");
            operationList.add(setREvertiveTimeOper.clone());

            // 配置APS_Holdofftime
            Operation setHoldoffOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME");
            operationList.add(setHoldoffOper.clone());

            // 配置使能保护协议
            Operation apsProtocolOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_APSEN");
            operationList.add(apsProtocolOper.clone());

            // All APS values, including the group ID, switch mode, revertive mode, WTR and
            // hold-off times, come only from param names that match part names.
            TEEAggrUtil.filterInput(operationList, protectGroupParams);

            com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.addTransaction(neid, operationList);

            // The APS batch is checked strictly: any nonzero fault code triggers the same rollback
            // as the OAM step, and success returns 0.
            retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) operationList, null,
                30, false).retCode;
            if (0 != retCode) {
                return retCode;
            }

            Iterator itor1 = operationList.iterator();
            int result;
            while (itor1.hasNext()) {
                Operation oper = (Operation) itor1.next();
                result = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
                if (0 != result) {
                    TEElineUtil.remove(neid, serviceID, rowParam, serviceIndex, subfunc);
                    // 删除PW信息
                    com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    return result;
                }
            }

            return retCode;
        }
    }
}
