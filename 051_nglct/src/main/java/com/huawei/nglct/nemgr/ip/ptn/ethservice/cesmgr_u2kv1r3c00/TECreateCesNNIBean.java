/*
 * Creates a CES service that ends on a network-side (NNI) interface carried over a pseudowire,
 * optionally with a second pseudowire and a protection group. It does this by building lists of
 * named operations and sending each list to the NE as a transaction. performBussinessProcess
 * drives the flow: the working pseudowire comes from row 0, the protection pseudowire from row 1
 * when protecttype is not "0", the CES with its UNI, NNI and priority from the last row, and
 * finally the protection group. Each step rebuilds the shared operationList field before sending,
 * and NE replies are read from outputData. Failures in the pseudowire or CES steps delete the
 * pseudowires already created.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECesUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr.TECreateCesUNIBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * performBussinessProcess is the entry point. The other instance methods read the neid, subfunc,
 * inputData, protectType, operationList and outputData fields rather than taking them as
 * arguments, so they depend on state set during one call of it.
 */
public class TECreateCesNNIBean extends TECommonWriteLogBean {
    /**
     * Names of NE commands. Each is turned into an Operation for the current NE by
     * TECreateObjectFactory.getOperation and filled from the row parameters named in the
     * accompanying list.
     */
    private static final String NSCMD_PTN_MPLS_PW_ADD_STCUCPW = "NSCMD_PTN_MPLS_PW_ADD_STCUCPW";

    private static final String NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW = "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_RTPEN = "NSCMD_PTN_MPLS_PW_SET_CES_RTPEN";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_JITTER = "NSCMD_PTN_MPLS_PW_SET_CES_JITTER";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME = "NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME";

    private static final String NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE = "NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA = "NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA";

    private static final String NSCMD_SERVICE_CES_CRT_VNNI = "NSCMD_SERVICE_CES_CRT_VNNI";

    private static final String NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL = "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL";

    private static final String NSCMD_SERVICE_CES_SET_SRVPRI = "NSCMD_SERVICE_CES_SET_SRVPRI";

    private static final String NSCMD_ETHN_PWOAM_SET_ENABLE = "NSCMD_ETHN_PWOAM_SET_ENABLE";

    private static final String NSCMD_ETHN_PWOAM_SET_TTSI = "NSCMD_ETHN_PWOAM_SET_TTSI";

    private static final String NSCMD_ETHN_PWOAM_SET_CHECKWAY = "NSCMD_ETHN_PWOAM_SET_CHECKWAY";

    private static final String NSCMD_ETHN_PWOAM_SET_CHECKPARA = "NSCMD_ETHN_PWOAM_SET_CHECKPARA";

    private static final String NSCMD_ETHN_PWAPS_ADD_APSPG = "NSCMD_ETHN_PWAPS_ADD_APSPG";

    private static final String NSCMD_ETHN_PWAPS_SET_APSEN = "NSCMD_ETHN_PWAPS_SET_APSEN";

    private static final String NSCMD_ETHN_PWAPS_SET_RVTMOODE = "NSCMD_ETHN_PWAPS_SET_RVTMOODE";

    private static final String NSCMD_ETHN_PWAPS_SET_WTRTIME = "NSCMD_ETHN_PWAPS_SET_WTRTIME";

    private static final String NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME = "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME";

    private static final String NSCMD_ETHN_PWAPS_ADD_APSPAIR = "NSCMD_ETHN_PWAPS_ADD_APSPAIR";
    
    private static final String NSCMD_CES_SET_CES_LMRBITEN = "NSCMD_CES_SET_CES_LMRBITEN";    
    
    private static final String NSCMD_PTN_MPLS_PW_SET_CES_RBITTHRSHLD = "NSCMD_PTN_MPLS_PW_SET_CES_RBITTHRSHLD";
    
    private static final String NSCMD_PTN_MPLS_PW_SET_CES_SNMODE = "NSCMD_PTN_MPLS_PW_SET_CES_SNMODE";
    
    private static final String NSCMD_PTN_MPLS_PW_SET_VCCV = "NSCMD_PTN_MPLS_PW_SET_VCCV";

    /**
     * getCreatePwOperation tries this command first and falls back to NSCMD_PTN_MPLS_PW_SET_VCCV
     * with the same parameters when it cannot be built.
     */
    protected static final String NSCMD_PTN_MPLS_PW_SET_CW_VCCV = "NSCMD_PTN_MPLS_PW_SET_CW_VCCV";

    private static final String NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY = "NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY";

    private static final String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE = "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE";

    private static final String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV= "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV";

    private static final String NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE = "NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE";

    private static final String NSCMD_MPLSTP_OAM_SET_CHECKWAY = "NSCMD_MPLSTP_OAM_SET_CHECKWAY";

    private static final String NSCMD_MPLSTP_OAM_SET_MEG_CC = "NSCMD_MPLSTP_OAM_SET_MEG_CC";

    private static final String NSCMD_MPLSTP_OAM_SET_PW_REMOTEPWINFO = "NSCMD_MPLSTP_OAM_SET_PW_REMOTEPWINFO";

    private static final String NSCMD_MPLSTP_OAM_SET_PW_GALEN = "NSCMD_MPLSTP_OAM_SET_PW_GALEN";

    private static final String NSCMD_MPLSTP_OAM_SET_GALMODE = "NSCMD_MPLSTP_OAM_SET_GALMODE";

    private static final String NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE = "NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE";

    /**
     * Internal result codes. Callers write only the log for OPERFROMNEFAILED, because the NE error
     * is then already in outputData, and they turn GETOPERAFAILED into error message 0.
     */
    private static final int GETOPERAFAILED = -2;

    private static final int OPERFROMNEFAILED = -3;

    private static final int SENDCMDFAILED = -4;

    /**
     * Values of the pwSignalType parameter. getCreatePwOperation treats any value other than "0"
     * (compared ignoring case) as dynamic.
     */
    public static final String PW_SIGNAL_TYPE_STATIC = "0";

    public static final String PW_SIGNAL_TYPE_DYNAMIC = "1";

    /**
     * Values of the protecttype parameter in the last input row. They select the branches in
     * createProtectGroup, and PW_APS also selects the OAM commands in setPWAttr.
     */
    private static final String NO_PROTECT = "0";

    private static final String PW_APS = "1";

    private static final String PW_SLAVE_PAIRE = "2";

    private static final String PW_REDUNDANCY = "3";

    /**
     * Read from the last row at the start of each performBussinessProcess call. It decides whether
     * a protection pseudowire and group are built and whether setPWAttr sends any OAM commands.
     */
    private String protectType;

    /**
     * True when the NE has the ATTR_SUPPORT_ONLY_OAM_Y1731 special attribute. setPWAttr then uses
     * the MPLSTP OAM commands instead of the ETHN PWOAM ones.
     */
    private boolean isSupportOnlyOamY1731 = false;

    /**
     * Row 0 holds the working pseudowire and the last row holds the CES and protecttype. With
     * protection, row 1 holds the protection pseudowire and the second-last row holds the group.
     * Returns outputData, with an error message set on failure, or null if any exception is
     * thrown.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        try {
            // Stored in fields because every helper reads neid, subfunc and inputData from the
            // instance.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.isSupportOnlyOamY1731 = TESpecialAttrMgr.getInstance()
                    .isNESupport(neid, "TE_FUNC_PTN_CFG_CREATCES", "ATTR_SUPPORT_ONLY_OAM_Y1731");

            // If the last row has no protecttype parameter, this line throws, and the catch
            // returns null before anything is sent.
            protectType = inputData.getBussinessParams()
                    .getRowParams(inputData.getBussinessParams().getRowParamsCount() - 1).getParam("protecttype")
                    .getValue();// 生成CES用NNI口保护组(1:1,1+1 APS/1:1 主备伪线 /1:1伪线冗余)
            String workPwIndex = null; // 中间变量，主用伪线index
            String protectPwIndex = null;// 中间变量，备用伪线index
            // 1、创建主用伪线
            Object resultObj = createWorkPw(subFunc);
            // processCreatePW returns either the pseudowire index as a String or outputData
            // carrying the error, so the runtime type distinguishes success from failure.
            if (resultObj instanceof Datainterface) {
                return (Datainterface)resultObj;
            }
            workPwIndex = resultObj.toString();
            

            // 2、如果需要创建保护伪线,进行操作
            if (!NO_PROTECT.equals(protectType)) {
                resultObj = createProtectPw(subFunc);
                if (resultObj instanceof Datainterface) {
                    // Only the working pseudowire exists here. processCreatePW has already deleted
                    // the protection pseudowire if its creation got that far.
                    deletePW(workPwIndex); // 失败删除已经创建的主用伪线
                    return (Datainterface)resultObj;
                }
                protectPwIndex = resultObj.toString();
            }

            // 3、创建待建的CES用NNI口
            int totalResultts = createCESNNI(workPwIndex, subFunc);

            // 根据配置结果返回结果信息
            if (totalResultts != 0) {
                // Same mapping as processCreatePW: an NE error only writes the log, GETOPERAFAILED
                // gives message 0, and any other code, such as 38748 from createCESNNI, is looked
                // up as its own message.
                if (totalResultts == OPERFROMNEFAILED) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                }
                // 获取操作失败
                else if (totalResultts == GETOPERAFAILED) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(totalResultts));
                }
                // 出错，主备用伪线都删除
                deletePW(workPwIndex);
                if (protectPwIndex != null) {
                    deletePW(protectPwIndex);
                }
                return outputData;
            }
            // Logged before the protection group is sent, so the CES creation is recorded even if
            // the group step fails.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            // 主备用伪线已建立个，进行操作1:1主备伪线的设置
            if (!NO_PROTECT.equals(protectType)) {
                // protectPwIndex is set here, because for any protectType other than "0"
                // createProtectPw either returned an index or the method already returned.
                totalResultts = createProtectGroup(workPwIndex, protectPwIndex, subFunc);
                if (totalResultts != 0) {
                    if (totalResultts == OPERFROMNEFAILED) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    // 获取操作失败
                    else if (totalResultts == GETOPERAFAILED) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    } else {
                        // Every other non-zero code here maps to message 1, whatever its value,
                        // and no pseudowire is deleted on this path.
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                    }
                    return outputData;
                }

                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // On any exception the result is null, and nothing already created is deleted.
            return null;
        }

        return outputData;
    }

    /**
     * 创建CES专用NNI功能入口
     * 
     * @param pwIndex
     * @param subFunc
     */
    protected int createCESNNI(String pwIndex, SubFunc subFunc) {
        // 初始化相关复合下发命令
        RowParams row = inputData.getBussinessParams().getRowParams()[inputData.getBussinessParams().getRowParamsCount()
                - 1];
        // Only the last row is wrapped in this temporary Datainterface, which the transaction
        // begin and commit helpers take. The same wrapping appears in each method that builds a
        // transaction.
        Datainterface tmpIput = new Datainterface();// 给TEDataConverter.addTRANSBeginOper和TEDataConverter.addTRANSCommitOper用的
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpIput.setBussinessParams(bus);

        // A fresh list drops whatever the pseudowire steps left in the shared field, so this
        // transaction holds only CES commands.
        operationList = new ArrayList<Operation>();

        // 获取当前CES业务索引
        String serviceID = TECesUtil.getCesServiceID(neid, row);
        // The service index comes from TECesUtil first and falls back to the cesindex parameter.
        // Without either, 38748 is returned before anything is queued or sent.
        if (null == serviceID) {
            // 未获取到时使用输入的cesindex参数
            Param cesindex = row.getParam("cesindex");
            if (null != cesindex) {
                serviceID = cesindex.getValue();
            }
        }
        // The operations below are queued in a fixed order between begin and commit: CES physical
        // interface, UNI, NNI, then priority. Priority must come last because getSetPRIOperation
        // looks for an NSCMD_SERVICE_CES_CRT_VUNI operation earlier in the same list.
        if (null == serviceID) {
            return 38748;
        }
        // 事务开始
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);
        // 生成多业务CES物理接口
        TECreateCesUNIBean.createCesOper(neid, row, serviceID, operationList);
        // 生成CES用UNI接口
        TECreateCesUNIBean.processUNIInterfaceParam(row, "src", serviceID, neid, operationList);
        // 生成CES用NNI接口
        getNNIOper(pwIndex, this.operationList, serviceID);
        // 生成设置优先级操作
        getSetPRIOperation(row, this.operationList, serviceID);
        // 事务提交
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);

        // 执行操作列表
        return sendMessageAndProcessResult(subFunc);
    }

    /**
     * 生成保护组
     */
    private int createProtectGroup(String workPwIndex, String protectPwIndex, SubFunc subFunc) {
        // 获取生成1:1主备伪线保护组的row中间变量
        RowParams row = inputData.getBussinessParams().getRowParams()[inputData.getBussinessParams().getRowParamsCount()
                - 2];

        // Uses the second-last row, for example row 2 of a four-row input. That row supplies group
        // parameters such as apsid, protype, rvtmode or redundancyid.
        Datainterface tmpIput = new Datainterface(); // 给TEDataConverter.addTRANSBeginOper和TEDataConverter.addTRANSCommitOper用的
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpIput.setBussinessParams(bus);

        // Replaces the list left by the CES step, which has already been sent.
        operationList = new ArrayList<Operation>();

        // 生成1:1主备伪线

        // 事务开始
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);

        ArrayList<String> ParamList = new ArrayList<String>();
        int result = 0;
        Param tmpparam = new Param();

        // The two indexes are added to the group row as workpw and protectpw, so addOperationList
        // fills them like any other parameter. This changes the caller's input row.
        tmpparam.setName("workpw");
        tmpparam.setValue(workPwIndex);
        row.addParam(tmpparam);// 加入主用伪线

        tmpparam = new Param();
        tmpparam.setName("protectpw");
        tmpparam.setValue(protectPwIndex);
        row.addParam(tmpparam);// 加入备用伪线

        // 创建PW保护组
        if (PW_APS.equals(protectType)) {
        	// 生成APS保护表项
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("protype");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            // The APS path queues, in order: group creation, revertive mode, wait-to-restore time
            // (only when rvtmode is "1"), hold-off time, and enable. Any failure returns its code
            // before anything is sent.
            result = addOperationList(neid, NSCMD_ETHN_PWAPS_ADD_APSPG, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }

            // 设置回切模式
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("rvtmode");
            result = addOperationList(neid, NSCMD_ETHN_PWAPS_SET_RVTMOODE, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }
            // 回切模式时设置等待恢复时间
            if (row.getParam("rvtmode").getValue().equals("1")) {
                ParamList.clear();
                ParamList.add("autoassign");
                ParamList.add("apsid");
                ParamList.add("wtrtime");
                result = addOperationList(neid, NSCMD_ETHN_PWAPS_SET_WTRTIME, ParamList, row, operationList);
            }
            // result is still 0 when rvtmode is not "1", since every earlier failure already
            // returned.
            if (result != 0) {
                return result;
            }
            // 设置倒换定时时间
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("delaytime");
            result = addOperationList(neid, NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }
            // APS 使能
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("isenable");
            result = addOperationList(neid, NSCMD_ETHN_PWAPS_SET_APSEN, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }
        } else if (PW_SLAVE_PAIRE.equals(protectType)) {
        	// 生成主备伪线保护组表项
            ParamList.add("autoassign");
            ParamList.add("apsid");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            ParamList.add("extendargs");
            // This path needs a single command, with extendargs taken from the row as given.
            result = addOperationList(neid, NSCMD_ETHN_PWAPS_ADD_APSPAIR, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }
        }
        // 伪线冗余
        else if (PW_REDUNDANCY.equals(protectType)) {

            ParamList.add("autoassign");
            ParamList.add("redundancyid");
            ParamList.add("protype");
            ParamList.add("workpw");
            ParamList.add("protectpw");
            // The redundancy path queues group creation, redundancymode, dualrecv, and then the
            // reroute settings only when redundancymode is "0".
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_ADD_REDUNDANCY, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }

            // 设置工作模式
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("redundancyid");
            ParamList.add("redundancymode");
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_MODE, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }

            // 设置双归属逻辑模式
            ParamList.clear();
            ParamList.add("autoassign");
            ParamList.add("redundancyid");
            ParamList.add("dualrecv");
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_DUALRECV, ParamList, row, operationList);
            if (result != 0) {
                return result;
            }

            // Reroute policy and time are queued only for redundancymode "0". For any other mode
            // the group is sent without them.
            if (row.getParam("redundancymode") != null && row.getParam("redundancymode").getValue() != null
                    && row.getParam("redundancymode").getValue().equals("0")) {
                ParamList.clear();
                ParamList.add("autoassign");
                ParamList.add("redundancyid");
                ParamList.add("reroutepolicy");
                ParamList.add("reroutetime");
                result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_REDUNDANCY_REROUTE, ParamList, row,
                        operationList);
                if (result != 0) {
                    return result;
                }
            }
        }

        // When protectType matches none of the three values, only the begin and commit operations
        // are sent.
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);
        // 执行1:1主备伪线
        return sendMessageAndProcessResult(subFunc);
    }

    /**
     * 生成设置业务优先级命令
     */
    protected void getSetPRIOperation(RowParams row, List operList, String cesIndex) {
        // Stays null when no VUNI operation with a vuniid part is in the list, and in that case
        // null is written into the vuniid part below.
        String unnid = null;

        // 查找unnid
        for (int i = 0; i < operList.size(); ++i) {
            Operation oper = (Operation)operList.get(i);
            // Operations are matched by name, and the loop stops at the first match that has a
            // vuniid part.
            if (oper.getName().equals("NSCMD_SERVICE_CES_CRT_VUNI")) {
                Part unnidPart = oper.getInput().getPart("vuniid");
                if (unnidPart != null) {
                    unnid = unnidPart.getValue();
                    break;
                }
            }
        }

        Param srvPriParam = row.getParam("srvPri");
        // The priority command is optional: without a srvPri parameter nothing is added. isAuto
        // and isUniAuto are fixed to "2", the same value this class uses for auto elsewhere.
        if (srvPriParam != null) {
            Operation tempoper = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_CES_SET_SRVPRI);
            tempoper.getInput().setPartValue("isAuto", "2");
            tempoper.getInput().setPartValue("cesindex", cesIndex);
            tempoper.getInput().setPartValue("isUniAuto", "2");
            tempoper.getInput().setPartValue("vuniid", unnid);
            tempoper.getInput().setPartValue("srvPri", srvPriParam.getValue());
            operList.add(tempoper);
        }

    }
    
    /**
     * Called by createPw before the command list is built. The RTP, jitter and load-time commands
     * each list "auto" as a required parameter and would otherwise fail with 1090646019.
     */
    private void addSpecialInputParam(RowParams row){
    	// 创建伪线时始终传入auto参数
    	row.addParam("auto", "2");
    }

    /**
     * 添加隧道信息
     * 
     * @param row
     */
    protected void addTunnelInputParam(RowParams row) {
        // A non-numeric value falls back to 0, so tunnel 0 is queried.
        Param params = row.getParam("egresstunnelIndexes");
        int tunnelIndexes = 0;
        try {
            tunnelIndexes = Integer.parseInt(params.getValue());
        } catch (NumberFormatException ex) {
            tunnelIndexes = 0;
        }
        // 通过NE查询隧道
        ArrayList queryList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        oper.getInput().setPartValue("tunnelindex", String.valueOf(tunnelIndexes));
        queryList.add(oper);
        // The query is sent on its own, outside any transaction. On a non-zero code the method
        // returns without adding anything.
        int totalResult = TECommuNEMgr.getInstance().sendCommand(neid, queryList, 20, subfunc).retCode;
        if (totalResult != 0) {
            return;
        }

        // 添加隧道相关参数
        inputData.getBussinessParams().getRowParams(0)
                .addParam("ingressid", oper.getOutput(0).getPartValue("ingressNodeId"));
        inputData.getBussinessParams().getRowParams(0)
                .addParam("egressid", oper.getOutput(0).getPartValue("egressNodeId"));
        inputData.getBussinessParams().getRowParams(0)
                .addParam("tunnelid", oper.getOutput(0).getPartValue("tunnelid"));
    }

    /**
     * 获取CES用NNI配置命令
     */
    protected void getNNIOper(String pwIndex, List operList, String cesIndex) {
        // auto is fixed to "2" and autoflag to "1". vnniid is a fresh value from
        // TECreateCesUNIBean.getNextUniIndex(), and index ties the NNI to the given pseudowire.
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_CES_CRT_VNNI);
        oper.getInput().setPartValue("auto", "2");
        oper.getInput().setPartValue("cesindex", cesIndex);
        oper.getInput().setPartValue("autoflag", "1");
        oper.getInput().setPartValue("vnniid", String.valueOf(TECreateCesUNIBean.getNextUniIndex()));
        oper.getInput().setPartValue("index", pwIndex);

        operList.add(oper);
    }

    /**
     * 设置伪线OAM属性
     * 
     * @param pwIndex 伪线索引
     * @param subFunc 子功能
     * @param row 伪线参数
     */
    private int setPWAttr(String pwIndex, SubFunc subFunc, RowParams row) {

        // Only the APS protection type sends anything. For every other type the method returns 0,
        // and the begin operation queued below is never sent from here.
        Datainterface tmpIput = new Datainterface();// 给TEDataConverter.addTRANSBeginOper和TEDataConverter.addTRANSCommitOper用的
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpIput.setBussinessParams(bus);

        operationList = new ArrayList<Operation>();
        // 将伪线索引填入各命令所需参数
        row.addParam("pwIndex", pwIndex);
        row.addParam("pwindex", pwIndex);
        row.addParam("tunnelindex", pwIndex);
        row.addParam("megindex", pwIndex);

        // 事务开始
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);

        ArrayList<String> ParamList = new ArrayList<String>();
        int result = 0;

        // OAM检测伪线参数，包括设置检测方式、设置OAM检测、TTSI和使能状态
        if (PW_APS.equals(protectType)) {

            // 创建PW OAM表项
            ParamList.clear();
            // The Y.1731-only path queues check way, CC, remote pseudowire info, GAL enable, GAL
            // mode and OAM enable. The other path queues check way, check parameters, TTSI and
            // enable.
            if (isSupportOnlyOamY1731) {

                ParamList.add("megtype");
                ParamList.add("tunnelindex");
                ParamList.add("detectionmode");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_CHECKWAY, ParamList, row, operationList);
                if (result != 0) {
                    // Every failure to build a command is reported as GETOPERAFAILED instead of
                    // its own code, so callers show message 0.
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("megtype");
                ParamList.add("tunnelindex");
                ParamList.add("ccperiod");
                ParamList.add("ccpri");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_MEG_CC, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("tunnelindex");
                ParamList.add("lsrId");
                ParamList.add("sendpwID");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_PW_REMOTEPWINFO, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("tunnelindex");
                ParamList.add("galenable");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_PW_GALEN, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("megtype");
                ParamList.add("megindex");
                ParamList.add("galmode");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_GALMODE, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("megtype");
                ParamList.add("tunnelindex");
                ParamList.add("oamstat");
                result = addOperationList(neid, NSCMD_MPLSTP_OAM_SET_IP_BASED_TPOAM_ENABLE, ParamList, row,
                        operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

            } else {

                // "unknown" is a parameter name that must be present in the row like any other.
                // Without it, this command fails.
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("checkMode");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_CHECKWAY, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("pagcketType");
                ParamList.add("checkPeriod");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_CHECKPARA, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("lsrId");
                ParamList.add("sendpwId");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_TTSI, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }

                ParamList.clear();
                ParamList.add("unknown");
                ParamList.add("pwindex");
                ParamList.add("enablestate");
                result = addOperationList(neid, NSCMD_ETHN_PWOAM_SET_ENABLE, ParamList, row, operationList);
                if (result != 0) {
                    return GETOPERAFAILED;
                }
            }

            // The OAM settings go out as their own transaction after the pseudowire exists, so a
            // failure here makes processCreatePW delete the pseudowire.
            TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);
            return sendMessageAndProcessResult(subFunc);
        }

        return 0;
    }

    /**
     * A non-zero send code is returned unchanged and handleMessage is skipped. After a successful
     * send, only the first error of the last output row is checked, and an error code other than
     * "0" becomes OPERFROMNEFAILED.
     */
    protected int sendMessageAndProcessResult(SubFunc subFunc) {
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
            RowParams[] outputParams = outputData.getBussinessParams().getRowParams();
            int endPos = outputParams.length - 1;
            if (outputParams[endPos].getRowErrorsCount() != 0
                    && !outputParams[endPos].getRowErrors(0).getErrorMessage().getErrorcode().equals("0")) {
                return OPERFROMNEFAILED;
            }

        }
        return result;
    }

    /**
     * 创建PW
     * 
     * @param subFunc 子功能
     * @param row 伪线参数
     * @return 执行码+PW索引
     */
    private Map createPw(SubFunc subFunc, RowParams row) {
        // Returns a map with totalresult always set and pwIndex set only on success.
        // processCreatePW reads both keys.
        HashMap resultMap = new HashMap();

        addSpecialInputParam(row);

        // 1. 创建PW
        operationList = (ArrayList)getCreatePwOperation(neid, inputData, subFunc, row);
        if (null == operationList || operationList.size() == 0) {
            // 获取操作失败
            resultMap.put("totalresult", GETOPERAFAILED);
            return resultMap;
        }

        int result = sendMessage(neid);
        // 下发成功
        if (result == 0) {
            // 处理返回结果
            handleMessage(neid, operationList, subFunc);
            RowParams[] outputParams = outputData.getBussinessParams().getRowParams();
            int endPos = outputParams.length - 1;
            if (outputParams[endPos].getRowErrorsCount() != 0
                    && !outputParams[endPos].getRowErrors(0).getErrorMessage().getErrorcode().equals("0")) {
                resultMap.put("totalresult", OPERFROMNEFAILED);
                return resultMap;
            }

            // The new index is read from the first output row, while errors are read from the
            // last. A missing pwIndex is treated as an NE failure.
            Param pwIndexParam = outputParams[0].getParam("pwIndex");
            if (null != pwIndexParam) {
                resultMap.put("pwIndex", pwIndexParam.getValue());// 获取创建伪线的pwIndex
                resultMap.put("totalresult", result);
            } else {
                resultMap.put("totalresult", OPERFROMNEFAILED);
            }

            return resultMap;
        } else {
            // 下发失败
            resultMap.put("totalresult", SENDCMDFAILED);
            // The stored totalresult ends up as the code returned by sendMessage.
            resultMap.put("totalresult", result);

            return resultMap;
        }
    }

    /**
     * 获取创建伪线的命令
     * 
     * @param neid
     * @param input
     * @param subFunc
     * @param row
     */
    public static List getCreatePwOperation(int neid, Datainterface input, SubFunc subFunc,
            RowParams row) {
        // A static method that builds the full pseudowire transaction from one row without
        // touching instance fields. It returns null when pwSignalType is missing or a required
        // command or parameter cannot be filled, and createPw treats null like an empty list.
        ArrayList operationList = new ArrayList();
        Datainterface tmpIput = new Datainterface();// 给TEDataConverter.addTRANSBeginOper和TEDataConverter.addTRANSCommitOper用的
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpIput.setBussinessParams(bus);

        // 事务开始
        TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpIput, operationList);

        ArrayList<String> pparamList = new ArrayList<String>();
        int result = 0;

        Param pwSignTypeParam = row.getParam("pwSignalType");// 信令类型（静态伪线还是动态伪线）
        if (null == pwSignTypeParam) {
            return null;
        }

        // Static pseudowires carry ingress and egress labels. Dynamic ones omit them.
        if (pwSignTypeParam.getValue().equalsIgnoreCase(PW_SIGNAL_TYPE_STATIC)) {
            // 创建静态伪线
            pparamList.add("pwType");
            pparamList.add("pwID");
            pparamList.add("direction");
            pparamList.add("pwIngressLabel");
            pparamList.add("pwEgressLabel");
            pparamList.add("oppositeLsrID");
            pparamList.add("tunnelNum");
            pparamList.add("tunnelIndexes");

            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_ADD_STCUCPW, pparamList, row, operationList);
            if (result != 0) {
                return null;
            }
        } else {
            // 创建动态伪线
            pparamList.add("pwType");
            pparamList.add("pwID");
            pparamList.add("direction");
            pparamList.add("oppositeLsrID");
            pparamList.add("tunnelNum");
            pparamList.add("tunnelIndexes");

            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW, pparamList, row, operationList);
            if (result != 0) {
                return null;
            }
        }

        // 配置RTP使能状态
        pparamList.clear();
        pparamList.add("rtpEnableState");
        pparamList.add("auto");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_RTPEN, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }

        // 配置伪线抖动时间
        pparamList.clear();
        pparamList.add("cachtime");
        pparamList.add("auto");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_JITTER, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }

        // 设置装载时间
        pparamList.clear();
        pparamList.add("loadtime");
        pparamList.add("auto");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }

        // 设置时钟模式
            if (subFunc.containQXCmd(NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE)) {
            pparamList.clear();
            pparamList.add("timeMode");
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE, pparamList, row, operationList);
            if (result != 0) {
                return null;
            }
        }

        // 设置CES模拟参数
        pparamList.clear();
        pparamList.add("emuLevel");
        pparamList.add("validTimeslotNum");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }
        
        //设置回告告警使能状况
        pparamList.clear();
        pparamList.add("cesalarmtran");
        result = addOperationList(neid, NSCMD_CES_SET_CES_LMRBITEN, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }
        
        //设置R bit门限
        pparamList.clear();
        pparamList.add("thresholdenter");
        pparamList.add("thresholdexit");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_RBITTHRSHLD, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }
        
        //设置序列号模式
        pparamList.clear();
        pparamList.add("serialMode");
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_SNMODE, pparamList, row, operationList);
        if (result != 0) {
            return null;
        }

        // 配置伪线通道类型
        pparamList.clear();
        pparamList.add("ctrlChanType");
        pparamList.add("vccv");
        // If the CW variant cannot be built, for example because the command is unavailable (code
        // 2) or a parameter is missing, the plain VCCV command is tried with the same two
        // parameters. A failed attempt adds nothing, so at most one of the two is queued, and null
        // is returned only if both fail.
        result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CW_VCCV, pparamList, row, operationList);
        if (result != 0) {
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_VCCV, pparamList, row, operationList); 
        }
        
        if (result != 0) {
            return null;
        }

        // 绑定隧道，结果不做检查
        if (pwSignTypeParam.getValue().equalsIgnoreCase(PW_SIGNAL_TYPE_STATIC)) {
            pparamList.clear();
            pparamList.add("ingressid");
            pparamList.add("egressid");
            pparamList.add("tunnelid");
            result = addOperationList(neid, NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL, pparamList, row, operationList);
        }

        // 事务提交
        TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpIput, operationList);

        return operationList;
    }

    /**
     * Returns 2 when no operation is defined for the command on this NE, otherwise the first
     * non-zero code from getAndFillParm. The operation is appended only when every listed
     * parameter was filled. Example: [rtpEnableState, auto] with auto absent returns 1090646019
     * and adds nothing.
     */
    private static int addOperationList(int neid, String cmdName, List<String> paramList, RowParams row, List operList) {
        Operation opear;
        int result = 0;
        opear = TECreateObjectFactory.getOperation(neid, cmdName);
        if (null == opear) {
            return 2;
        }
        for (int i = 0; i < paramList.size(); i++) {
            result = getAndFillParm(paramList.get(i), opear.getInput(), row);
            if (result != 0) {
                return result;
            }
        }
        operList.add(opear);
        return result;
    }

    /**
     * Copies a row parameter into the input part of the same name. Only an absent parameter logs
     * and returns 1090646019; one that is present is copied whatever its value.
     */
    private static int getAndFillParm(String paramName, Input input, RowParams row) {
        Param param;
        int result = 0;
        param = row.getParam(paramName);
        if (param != null) {
            input.setPartValue(paramName, param.getValue());
        } else {
            TELogFactory.getNormalLogger().info("Create PW failed for intput param is null(" + paramName + ")!");
            return 1090646019;
        }
        return result;
    }

    /**
     * This replaces operationList with a new list, so it must not be called while another step's list is
     * still needed.
     */
    private void deletePW(String pwIndex) {
        // 如果生成伪线配置NE时失败或者通道配置失败则删除已经创建的伪线，不需要判断下发结果，所有不需要调用handleMessage
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
        // Sent outside any transaction and without handleMessage. Only a non-zero send code is
        // logged, and the caller is not told of the outcome.
        oper.getInput().setPartValue("pwIndex", pwIndex);
        operationList = new ArrayList<Operation>();
        operationList.add(oper);

        int result = sendMessage(neid);
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Delete pw(pwIndex=" + pwIndex + ") failed!");
        }

    }

    private Object createWorkPw(SubFunc subFunc) {
        // Row 0 holds the working pseudowire parameters.
        Object obj = processCreatePW(subFunc, inputData.getBussinessParams().getRowParams(0));
        return obj;
    }

    private Object createProtectPw(SubFunc subFunc) {
        // Row 1 holds the protection pseudowire parameters.
        Object obj = processCreatePW(subFunc, inputData.getBussinessParams().getRowParams(1));
        return obj;
    }

    private Object processCreatePW(SubFunc subFunc, RowParams row) {
        // 创建PW
        Map resultMap = createPw(subFunc, row);
        // On success the creation is logged and OAM attributes are set through setPWAttr. If that
        // fails, the error is recorded in outputData, the new pseudowire is deleted, and
        // outputData is returned instead of the index.
        int errtotalResult = (Integer)resultMap.get("totalresult");
        String temppwIndex = null;
        if (errtotalResult == 0) {
            // 生成PW成功后继续配置伪线属性
            temppwIndex = resultMap.get("pwIndex").toString();
            // Logged as soon as the pseudowire exists, so the creation is recorded even if the
            // attribute step fails.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            if (null != temppwIndex) {
                errtotalResult = setPWAttr(temppwIndex, subFunc, row);
                if (errtotalResult != 0) {
                    if (errtotalResult == OPERFROMNEFAILED) {
                        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    }
                    // 获取操作失败
                    else if (errtotalResult == GETOPERAFAILED) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errtotalResult));
                    }
                    deletePW(temppwIndex); // 失败删除已经创建的伪线
                    return outputData;
                }

                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } else {
            // No deletion is needed here because createPw did not report a created pseudowire. The
            // code-to-message mapping matches the one in performBussinessProcess.
            if (errtotalResult == OPERFROMNEFAILED) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            // 获取操作失败
            else if (errtotalResult == GETOPERAFAILED) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage((Integer)resultMap.get("totalresult")));
            }
            return outputData;
        }

        // A String index here means both creation and attribute setting succeeded.
        return temppwIndex;
    }

}
