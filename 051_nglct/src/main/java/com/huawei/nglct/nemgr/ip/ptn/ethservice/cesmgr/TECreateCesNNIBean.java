/*
 * Creates a CES service on the network side of a network element in three rounds of device
 * commands. The first round builds a PW with its CES emulation settings, the second sets the PW's
 * EXP, and the third creates the CES service with a virtual UNI, a virtual NNI bound to the new PW
 * and an optional service priority. performBussinessProcess runs the rounds in order and stops at
 * the first failure; if the EXP or NNI round fails, the PW from the first round is deleted. Each
 * round fills the inherited operationList, wraps it in transaction begin and commit operations,
 * sends it and reads the result from the last row of outputData. Input row 0 is shared and changed
 * along the way: auto and tunnel parameters are added before the PW commands are built, and
 * pwIndex is added before the EXP command.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CES创建业务之NNI(NE网元)
 *
 */
public class TECreateCesNNIBean extends TECommonWriteLogBean {
    private static final String NSCMD_PTN_MPLS_PW_ADD_STCUCPW = "NSCMD_PTN_MPLS_PW_ADD_STCUCPW";

    private static final String NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW = "NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_RTPEN = "NSCMD_PTN_MPLS_PW_SET_CES_RTPEN";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_JITTER = "NSCMD_PTN_MPLS_PW_SET_CES_JITTER";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME = "NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME";

    private static final String NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE = "NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE";

    private static final String NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA = "NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA";

    private static final String NSCMD_PTN_QOS_SET_PW_EXP = "NSCMD_PTN_QOS_SET_PW_EXP";

    private static final String NSCMD_SERVICE_CES_CRT_VNNI = "NSCMD_SERVICE_CES_CRT_VNNI";

    private static final String NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL = "NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL";

    private static final String NSCMD_SERVICE_CES_SET_SRVPRI = "NSCMD_SERVICE_CES_SET_SRVPRI";

    private static final String NSCMD_PTN_MPLS_PW_SET_VCCV = "NSCMD_PTN_MPLS_PW_SET_VCCV";

    /**
     * Returned when an operation list could not be built from the input, for example because a
     * required parameter is missing; the caller reports it through getErrorMessage(0).
     */
    private static final int GETOPERAFAILED = -2;

    /**
     * Returned when the command was sent but the last output row carries an error whose code is
     * not "0"; the caller then writes the log so that this error is recorded.
     */
    private static final int OPERFROMNEFAILED = -3;

    private static final int SENDCMDFAILED = -4;

    /**
     * 静态标签
     */
    public static final String PW_SIGNAL_TYPE_STATIC = "0";

    /**
     * 动态标签
     */
    public static final String PW_SIGNAL_TYPE_DYNAMIC = "1";

    /**
     * Value written into the "auto", "isAuto" and "isUniAuto" parts of the commands built here.
     */
    private static final String AUTO_FLG_2 = "2";

    private static final String AUTO_FLG_65535 = "65535";

    /**
     * 配置网元CES业务主方法,逻辑调用
     * 
     * @param neid 网元ID
     * @param subFunc 子部件
     * @param inputData 配置输入数据
     * @param memeryData 操作对象从缓存中提取的数据，如果没有就为null
     * @param user 用户名
     * @param ipAddress
     * @return Datainterface配置网元CES业务主方法返回的数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Any exception in the three rounds is logged and turns into a null result rather than a
        // partly filled outputData.
        try {
            // These inherited fields are read by the helper methods below and by sendMessage,
            // handleMessage and writeLog, so they must be set before createPw runs.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            final Map resMap = createPw(subFunc, inputData);
            int totalResults = (Integer) resMap.get("totalresult");
            String pwIndex = null;
            // A non-zero code from createPw means no PW exists on the element yet, so nothing
            // needs to be deleted before returning.
            if (totalResults != 0) {
                if (totalResults == OPERFROMNEFAILED) {
                    this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                } else if (totalResults == GETOPERAFAILED) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    // Any other code is turned into a message directly; this includes the code
                    // from sendMessage when sending fails.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(((Integer) resMap
                        .get("totalresult")).intValue()));
                }
                return outputData;
            }
            // When totalresult is 0, createPw has always stored pwIndex as well, so this value is
            // present on this path.
            pwIndex = resMap.get("pwIndex").toString();

            // CES业务创建
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            if (pwIndex != null) {
                // 配置PW的EXP操作
                totalResults = setPWExp(pwIndex, subFunc, inputData);
                if (totalResults != 0) {
                    if (totalResults == OPERFROMNEFAILED) {
                        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    } else if (totalResults == GETOPERAFAILED) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(totalResults));
                    }

                    deletePW(pwIndex); // pw创建成功了，因为EXP配置失败，所以需要删除PW
                    return outputData;
                }
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

                // This third round rebuilds operationList from scratch, so nothing sent in the
                // earlier rounds is resent.
                totalResults = createCESNNI(pwIndex, subFunc, inputData);
                if (totalResults != 0) {
                    if (totalResults == OPERFROMNEFAILED) {
                        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    } else if (totalResults == GETOPERAFAILED) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    } else {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(totalResults));
                    }

                    deletePW(pwIndex); // pw创建成功了，因为NNI创建失败，所以需要删除PW
                    return outputData;
                }

                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }

    /**
     * 创建CES的NNI
     * 
     * @param pwIndex
     * @param subFunc
     * @param inputData
     * @return int
     */
    private int createCESNNI(String pwIndex, SubFunc subFunc, Datainterface inputData) {

        // The service ID comes from TECesUtil; if that gives null, the caller-supplied "cesindex"
        // parameter is used instead. If both are absent, no command is sent.
        String serviceID = null;
        String cesIndex = null;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        operationList = new ArrayList();

        // 1.获得CES业务索引
        serviceID = TECesUtil.getCesServiceID(neid, rowParams[0]);
        if (serviceID == null) {
            Param cesindex = rowParams[0].getParam("cesindex");
            if (cesindex != null) {
                cesIndex = cesindex.getValue();
                serviceID = cesIndex;
            }
        }

        // All operations of this round go into one transaction. The virtual UNI step must come
        // before getSetPRIOperation, which searches the list for the VUNI operation to read its
        // vuniid.
        if (serviceID != null) {
            // 3.0开始事务
            TEDataConverter.addTRANSBeginOper(neid, subFunc, inputData, operationList);
            // 3.1创建CES业务
            TECreateCesUNIBean.createCesOper(neid, rowParams[0], serviceID, operationList);

            // 3.2创建虚uni口
            TECreateCesUNIBean.processUNIInterfaceParam(rowParams[0], "src", serviceID, neid,
                operationList);
            // 3.3创建虚nni口
            getNNIOper(pwIndex, operationList, serviceID);
            // 3.4设置业务优先级
            getSetPRIOperation(rowParams[0], operationList, serviceID);

            // 3.9多个操作内容都成功,提交事务
            TEDataConverter.addTRANSCommitOper(neid, subFunc, inputData, operationList);

            return sendMessageAndProcessResult(subFunc);
        } else {
            // A fixed error code is returned. performBussinessProcess turns it into a message and
            // deletes the PW.
            return 38748;
        }

    }

    /**
     * 得到设置业务的优先级的操作
     * 
     * @param operList 操作列表
     * @param row 输入参数信息
     * @param cesIndex CES业务索引
     */
    protected void getSetPRIOperation(RowParams row, List operList, String cesIndex) {
        Operation opration = null;
        Param srvPriParam = null;
        String unnid = null;

        // 根据vuniid设置业务的优先级
        for (int i = 0; i < operList.size(); i++) {
            opration = (Operation) operList.get(i);
            if (opration.getName().equals("NSCMD_SERVICE_CES_CRT_VUNI")) {
                Part unnidPart = opration.getInput().getPart("vuniid");
                if (unnidPart != null) {
                    unnid = unnidPart.getValue();
                    break;
                }
            }
        }

        srvPriParam = row.getParam("srvPri");
        // The priority command is added only when the input row has "srvPri"; without it the
        // service keeps whatever priority the element assigns.
        if (srvPriParam != null) {
            opration = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_CES_SET_SRVPRI);
            opration.getInput().setPartValue("isAuto", AUTO_FLG_2);
            opration.getInput().setPartValue("cesindex", cesIndex);
            opration.getInput().setPartValue("isUniAuto", AUTO_FLG_2);
            opration.getInput().setPartValue("vuniid", unnid);
            opration.getInput().setPartValue("srvPri", srvPriParam.getValue());
            operList.add(opration);
        }

    }

    /**
     * 添加特殊参数
     * 
     * @param row 参数行
     */
    private void addSpecialInputParam(RowParams row) {
        // The RTP, jitter and load-time commands in getCreatePwOperation each list "auto" as a
        // required parameter, so it must be added before they are built.
        row.addParam("auto", AUTO_FLG_2); // auto
    }

    /**
     * 查询隧道信息
     * 
     * @param row 参数行
     */
    protected void addTunnelInputParam(RowParams row) {
    	// Reads the decimal tunnel index before getCreatePwOperation rewrites the same parameter
    	// into hex form, so this method must run first. A value that does not parse is queried as
    	// tunnel 0.
    	Param tunnelParam = row.getParam("tunnelIndexes");
        int tunnelIndexes = 0;
        try{
            tunnelIndexes = Integer.parseInt(tunnelParam.getValue());
        }catch (NumberFormatException ex){
            tunnelIndexes = 0;
        }
    	
        Operation opration = null;
        int totalResult = 0;
        ArrayList queryList = new ArrayList();

        opration = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        opration.getInput().setPartValue("tunnelindex", String.valueOf(tunnelIndexes));

        queryList.add(opration);
        // The tunnel query is sent at once in its own list, with 20 passed as the third argument
        // to sendCommand, and is not part of any transaction.
        totalResult = TECommuNEMgr.getInstance().sendCommand(neid, queryList, 20, subfunc).retCode;

        // If the query fails, ingressid, egressid and tunnelid are never added, and the
        // NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL step later fails for missing parameters, giving
        // GETOPERAFAILED.
        if (totalResult != 0) {
            return;
        }

        // Row 0 of inputData is the same row that createPw passes on, so the tunnel end points
        // read from the device become inputs of the bind-egress-tunnel command.
        inputData.getBussinessParams().getRowParams(0)
            .addParam("ingressid", opration.getOutput(0).getPartValue("ingressNodeId"));
        inputData.getBussinessParams().getRowParams(0)
            .addParam("egressid", opration.getOutput(0).getPartValue("egressNodeId"));
        inputData.getBussinessParams().getRowParams(0)
            .addParam("tunnelid", opration.getOutput(0).getPartValue("tunnelid"));
    }

    /**
     * 获得创建NNI的操作,并加入操作列表
     * 
     * @param pwIndex pw索引
     */
    private void getNNIOper(String pwIndex, List operList, String cesIndex) {
        Operation opration = null;

        opration = TECreateObjectFactory.getOperation(neid, NSCMD_SERVICE_CES_CRT_VNNI);
        // The vnniid is taken from TECreateCesUNIBean.getNextUniIndex(), and "index" links the
        // virtual NNI to the PW created in the first round.
        opration.getInput().setPartValue("auto", AUTO_FLG_2);
        opration.getInput().setPartValue("cesindex", cesIndex);
        opration.getInput().setPartValue("autoflag", "1");

        opration.getInput().setPartValue("vnniid",
            String.valueOf(TECreateCesUNIBean.getNextUniIndex()));
        opration.getInput().setPartValue("index", pwIndex);
        operList.add(opration);
    }

    /**
     * 配置PW的EXP
     * 
     * @param pwIndex PW索引
     * @param subFunc
     * @param inputData
     * @return int 0,成功
     */
    private int setPWExp(String pwIndex, SubFunc subFunc, Datainterface inputData) {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        operationList = new ArrayList();

        TEDataConverter.addTRANSBeginOper(neid, subFunc, inputData, operationList);

        List<String> paramList = new ArrayList<>();

        // pwIndex is added to the input row so that addOperationList can fill the EXP command from
        // one row; "direction" and "exp" must already be in the input.
        rowParams[0].addParam("pwIndex", pwIndex);
        paramList.add("pwIndex");
        paramList.add("direction");
        paramList.add("exp");
        int result =
            addOperationList(neid, NSCMD_PTN_QOS_SET_PW_EXP, paramList, rowParams[0],
                operationList);
        if (result != 0) {
            return GETOPERAFAILED;
        }

        TEDataConverter.addTRANSCommitOper(neid, subFunc, inputData, operationList);
        return sendMessageAndProcessResult(subFunc);
    }

    /**
     * 发送操作消息,并处理网元返回的返回消息
     * 
     * @return 0 处理成功 网元返回错误时返回OPERFROMNEFAILED 消息发送失败时返回发送结果码
     */
    private int sendMessageAndProcessResult(SubFunc subFunc) {
        // On a send failure, sendMessage's own code is returned unchanged. On success,
        // handleMessage fills outputData, and only the first error of the last output row decides
        // success.
        int resultCode = sendMessage(neid);
        if (resultCode == 0) {
            handleMessage(neid, operationList, subFunc);
            RowParams[] outputParams = outputData.getBussinessParams().getRowParams();
            int endPos = outputParams.length - 1;
            // An error whose code is the string "0" counts as success, so a row holding only such
            // an entry gives a result of 0.
            if ((outputParams[endPos].getRowErrorsCount() != 0)
                && (!outputParams[endPos].getRowErrors(0).getErrorMessage().getErrorcode()
                    .equals("0"))) {
                return OPERFROMNEFAILED;
            }

        }

        return resultCode;
    }

    /**
     * 创建PW底层业务
     * 
     * @param subFunc
     * @param inputData
     * @return Map 0,成功
     */
    private Map createPw(SubFunc subFunc, Datainterface inputData) {

        Map resMap = new HashMap();
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        // Both additions must come before getCreatePwOperation, which needs "auto" and the tunnel
        // end-point parameters and converts tunnelIndexes to hex.
        addSpecialInputParam(rows[0]);
        addTunnelInputParam(rows[0]);

        operationList = (ArrayList) getCreatePwOperation(neid, inputData, subFunc, rows[0]);
        // A null or empty list means a required parameter was missing or pwSignalType was absent,
        // so nothing is sent.
        if (null == operationList || operationList.size() == 0) {
            resMap.put("totalresult", GETOPERAFAILED);
            return resMap;
        }
        int result = sendMessage(neid);
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
            Param pwIndexParam;
            RowParams[] optParams = outputData.getBussinessParams().getRowParams();
            int endPos = optParams.length - 1;
            if ((optParams[endPos].getRowErrorsCount() != 0)
                && (!optParams[endPos].getRowErrors(0).getErrorMessage().getErrorcode().equals("0"))) {
                resMap.put("totalresult", OPERFROMNEFAILED);
                return resMap;
            } else {
                // The PW index is read from the first output row, while errors are checked on the
                // last row; a missing index after a clean reply is still treated as an element
                // failure.
                pwIndexParam = optParams[0].getParam("pwIndex");
            }

            if (pwIndexParam != null) {
                resMap.put("pwIndex", pwIndexParam.getValue());
                resMap.put("totalresult", result);
            } else {
                resMap.put("totalresult", OPERFROMNEFAILED);
            }
        } else {
            resMap.put("totalresult", SENDCMDFAILED);
            resMap.put("totalresult", result);
        }
        return resMap;
    }

    /**
     * 根据网元版本的不同,相同的操作对应的参数可能不同,这里需要根据网元版本决定输入参数
     * 
     * @param neid 网元标识
     * @param input 配置业务数据
     * @param subFunc 子部件类别
     * @return 创建PW的操作列表,参数缺失时返回null
     */
    public static List getCreatePwOperation(int neid, Datainterface input, SubFunc subFunc,
        RowParams row) {
    	final ArrayList operationList = new ArrayList();
            // The transaction begin is added before any parameter check. If a check fails, the
            // whole list is dropped and null is returned, so a half-built list is never sent.
            TEDataConverter.addTRANSBeginOper(neid, subFunc, input, operationList);
            List<String> paramList = new ArrayList<>();
            Param pwSignTypeParam = row.getParam("pwSignalType");
            if (pwSignTypeParam == null) {
                return null;
            }
            int result = 0;
    		Param param = row.getParam("tunnelIndexes");
            int tunnelIndexes = 0;
            try{
                // The decimal index is converted to hex and passed with a length of 8 to
                // convertStringToProtolType. For example, "26" becomes Integer.toHexString(26) =
                // "1a" before conversion. A value that does not parse is sent as index 0.
                tunnelIndexes = Integer.parseInt(param.getValue());
            }catch (NumberFormatException ex){
                tunnelIndexes = 0;
            }
            param.setValue(TEStringUtils.convertStringToProtolType(Integer.toHexString(tunnelIndexes), 8));
            // Only "0" selects a static PW with explicit ingress and egress labels; any other
            // value, including "1", builds the dynamic PW command without labels.
            if (pwSignTypeParam.getValue().equalsIgnoreCase(PW_SIGNAL_TYPE_STATIC)) {
                paramList.add("pwType");
                paramList.add("pwID");
                paramList.add("direction");
                paramList.add("pwIngressLabel");
                paramList.add("pwEgressLabel");
                paramList.add("oppositeLsrID");
                paramList.add("tunnelNum");
                paramList.add("tunnelIndexes");
                result =
                	addOperationList(neid, NSCMD_PTN_MPLS_PW_ADD_STCUCPW, paramList, row,
                        operationList);
                if (result != 0) {
                    return null;
                }
            } else {
                paramList.add("pwType");
                paramList.add("pwID");
                paramList.add("direction");
                paramList.add("oppositeLsrID");
                paramList.add("tunnelNum");
                paramList.add("tunnelIndexes");
                result =
                	addOperationList(neid, NSCMD_PTN_MPLS_PW_ADD_DYNLDPPW, paramList, row,
                        operationList);
                if (result != 0) {
                    return null;
                }
            }
            // The same paramList is cleared and reused for each following command. Each command
            // takes its parts from the same input row, so a missing parameter anywhere aborts the
            // whole PW build.
            paramList.clear();
            paramList.add("rtpEnableState");
            paramList.add("auto");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_RTPEN, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }
            paramList.clear();
            paramList.add("cachtime");
            paramList.add("auto");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_JITTER, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }
            paramList.clear();
            paramList.add("loadtime");
            paramList.add("auto");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_LOADTIME, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }
            paramList.clear();
            paramList.add("timeMode");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_ENCAPCES_CLKMODE, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }
            paramList.clear();
            paramList.add("emuLevel");
            paramList.add("validTimeslotNum");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_CES_EMULPARA, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }
            paramList.clear();
            paramList.add("ingressid");
            paramList.add("egressid");
            paramList.add("tunnelid");
            result =
            	addOperationList(neid, NSCMD_PTN_MPLS_PW_BOUND_EGRESS_TNL, paramList, row,
                    operationList);
            if (result != 0) {
                return null;
            }

            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String neVersion = ne.getHostVersion();
            // NE版本在5.76.01.40(含)到5.76.01.99之间时设置VCCV
            if (neVersion.compareTo(StringUtil.concatStringWithDot("5", "76", "01", "40")) >= 0
                    && neVersion.compareTo(StringUtil.concatStringWithDot("5", "76", "01", "99")) < 0) {
                paramList.clear();
                paramList.add("ctrlChanType");
                paramList.add("vccv");
                result =
                		addOperationList(neid, NSCMD_PTN_MPLS_PW_SET_VCCV, paramList, row,
                                operationList);
                if (result != 0) {
                    return null;
                }
            }

            TEDataConverter.addTRANSCommitOper(neid, subFunc, input, operationList);

        return operationList;
    }

    /**
     * 跟据参数列表动态添加操作的内容
     * 
     * @param cmdName 操作名称
     * @param paramList 参数列表
     * @param row 输入参数
     * @param operList 操作列表
     * @return 0 处理成功 否则为参数缺失的错误码
     */
    private static int addOperationList(int neid, String cmdName, List<String> paramList, RowParams row,
        List operList) {
        int result = 0;
        Operation opration;
        opration = TECreateObjectFactory.getOperation(neid, cmdName);

        // If the factory returns no operation for this command name, nothing is added and 0 is
        // returned, so the caller carries on with the next command.
        if (opration == null) {
            return 0;
        }

        // Parameters are filled in list order, and the first missing one stops the loop, so a
        // partly filled operation is never added to the list.
        for (int i = 0; i < paramList.size(); i++) {
            result = getAndFillParm(paramList.get(i), opration.getInput(), row);

            if (result != 0) {
                return result;
            }
        }
        operList.add(opration);
        return result;

    }

    /**
     * 填写输入参数
     * 
     * @param paramName 参数名
     * @param input 操作输入
     * @return int 0 处理成功 参数缺失时返回错误码
     */
    private static int getAndFillParm(String paramName, Input input, RowParams rows) {
        int result = 0;
        // The input part is given the same name as the row parameter, so input field names must
        // match the command's part names exactly.
        Param param = rows.getParam(paramName);

        if (param != null) {
            input.setPartValue(paramName, param.getValue());
        } else {
            TELogFactory.getNormalLogger().info(
                "Create PW failed for intput param is null(" + paramName + ")!");
            // The missing parameter's name is only logged; the fixed error code returned here is
            // what addOperationList passes up.
            return 1090646019;
        }
        return result;
    }

    /**
     * 删除pw功能
     * 
     * @param pwIndex pw索引
     */
    private void deletePW(String pwIndex) {
        Operation opration = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_DEL_PW");
        opration.getInput().setPartValue("pwIndex", pwIndex);
        // The shared operationList is cleared and reused for the single delete command, sent
        // without transaction operations.
        operationList.clear();
        operationList.add(opration);

        int result = sendMessage(neid);
        // A failed delete is only logged; the error from the failed EXP or NNI round stays in
        // outputData, and the PW may remain on the element.
        if (result != 0) {
            TELogFactory.getNormalLogger().info("Delete pw(pwIndex=" + pwIndex + ") failed!");
        }
    }
}
