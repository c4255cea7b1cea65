/*
 * Creates a committed-access-rate entry on one network element in two rounds and logs the outcome.
 * The create command is sent first. Only when its first output reports fault code "0" are the
 * enable and parameter commands converted from the same input and sent. On success they are
 * appended to the first list, so handleMessage sees both rounds in one list. sendMessage is
 * overridden to send a given list directly through the communication manager with a fixed timeout.
 * structureSecondlyData can copy the carid from a first-round operation into clones of
 * second-round operations. Log text is built from the stored inputData and neid fields.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建CAR报文的实体类
 * 
 *
 */
public class TENewCarBean extends TENEExplorerBean {

    /** 诸联报错提示文件对象. */
    private TEResourceUtil res = null;

    /**
     * Fixed timeout argument passed to sendCommand for both rounds.
     */
    private static final int TIME_OUT = 10;

    /**
     * @param neid 网元ID
     * @param subFunc 子功能
     * @param inputData 输入参数
     * @param memeryData 缓存数据
     * @param user 操作用户
     * @param ipAddress IP地址
     * @return DataInterface 数据接口对象
     */
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // 获取需要第一次需要转换成的各参数对应操作码
            ArrayList firstOperationNameList = new ArrayList();
            // Round one holds only the create command.
            firstOperationNameList.add("NSCMD_ETHN_CREATE_CAR");
            ArrayList firstOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                    firstOperationNameList);

            // 发送第一次数据
            int firstResult = sendMessage(neid, firstOperList);
            if (firstResult == 0) {
                // Only the first fault of the create operation's first output is checked. Any code
                // other than "0" skips round two, but the round-one operations still go to
                // handleMessage.
                Output firstOutput = ((Operation) firstOperList.get(0)).getOutput(0);
                if ((firstOutput.getFault(0).getCode()).equals("0")) {
                    // 获取需要第二次需要转换成的各参数对应操作码
                    ArrayList secondOperNameList = new ArrayList();
                    // Round two sends the enable and parameter commands together, and they are
                    // converted only after round one has completed.
                    secondOperNameList.add("NSCMD_ETHN_SET_CAR_ENABLE");
                    secondOperNameList.add("NSCMD_ETHN_SET_CAR_PARA");
                    // 第一次发送结束之后再转换参数 第二次报文中需要第一次返回的最终结果中的参数
                    ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                            secondOperNameList);
                    // 发送第二次数据
                    int secondResult = sendMessage(neid, secondOperList);
                    // When round two fails to send, its error text is set and handleMessage still
                    // runs afterwards on the round-one list alone.
                    if (secondResult == 0) {
                        // 用添加方法来传递输出参数 便于处理时候的第一次第二次报文的拆分
                        firstOperList.addAll(secondOperList);
                    } else {
                        // 错误码转换成错误信息
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                    }
                }
                // 设置业务操作结果
                handleMessage(neid, firstOperList, subFunc);
            } else {
                // 错误码转换成错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
            }

            // Logging happens for every outcome that reaches here, including failed sends.
            if (isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Exceptions are logged, and the outputData built so far is returned.
            TELogFactory.getNormalLogger().error("TENewCarBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    @Override
    public int sendMessage(int neid, ArrayList operList) {
        TENECommMgr communicationAgentBean = TENECommMgr.getInstance();
        // A null OperationResult leaves the code at 0, which performBussinessProcess treats as a
        // successful send; otherwise the manager's retCode is returned unchanged.
        int retCode = 0;
        OperationResult result = communicationAgentBean.sendCommand(neid, operList, TIME_OUT);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * 用于生成二次报文。
     * 
     * @param parentOperationList 生成二次报文的依赖数据。
     * @param childOperationList 需要二次填写数据的操作集合。
     * @return true 二次组包成功 false 二次组包失败。
     */
    public boolean structureSecondlyData(ArrayList parentOperationList, ArrayList childOperationList) {
        // An empty parent list cannot supply a carid, so the method returns false and leaves the
        // child list untouched.
        if (parentOperationList.size() == 0) {
            return false;
        }
        // 依赖上一次的设置
        List tempList = new ArrayList();

        Operation parentOperation = (Operation) parentOperationList.get(0);
        Input input = parentOperation.getInput();
        // carid is taken from the input of the first parent operation only.
        String carid = input.getPart("carid").getValue();
        int length = childOperationList.size();
        for (int k = 0; k < length; k++) {
            // Each child is cloned and the clone receives the carid; for example parent carid "5"
            // with two children yields two clones whose carid part is "5". The child list is then
            // refilled with the clones in the same order.
            Operation childOperation = (Operation) ((Operation) childOperationList.get(k)).clone();
            childOperation.getInput().setPartValue("carid", carid);
            tempList.add(childOperation);
        }
        // 用填好carid的副本替换原操作
        childOperationList.clear();
        childOperationList.addAll(tempList);

        return true;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                    Datainterface outputData) {
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return addProtectionToString2();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * 生成CAR。
     * 
     * @return 记录日志的字符串。
     */
    private String addProtectionToString2() {
        StringBuffer strBuf = new StringBuffer();

        // Reads the stored inputData field, so performBussinessProcess must have run first.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        // 从输入参数获取网元id
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // 根据网元id加载诸联异常提示文件。
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The board type is looked up with the neid field, and the resource file with the row's
        // neId.
        int boardType = configurDataMgr.getBoard(neid, slot).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        strBuf.append(res.getString("board")).append(":").append(slot).append("-").append(boardName).append(",");

        String carid = Datainterface.getParam(params, "carid").getValue();
        String status = Datainterface.getParam(params, "status").getValue();
        String cir = Datainterface.getParam(params, "cir").getValue();
        String dcbs = Datainterface.getParam(params, "dcbs").getValue();

        // Status "0" prints the disable text and "1" the enable text, each followed by CIR and
        // dcbs. Any other status leaves only the board part, such as "<board label>:2-<board
        // name>,".
        if (status.equals("0")) {
            strBuf.append(res.getString("carID")).append(":").append(carid).append(",")
                    .append(res.getString("car_Status")).append(":").append(res.getString("disable"))
                    .append(",").append(res.getString("car_Cir")).append(":").append(cir).append(",")
                    .append(res.getString("car_dcbs")).append(":").append(dcbs);
        }
        if (status.equals("1")) {
            strBuf.append(res.getString("carID")).append(":").append(carid).append(",")
                    .append(res.getString("car_Status")).append(":").append(res.getString("enable"))
                    .append(",").append(res.getString("car_Cir")).append(":").append(cir).append(",")
                    .append(res.getString("car_dcbs")).append(":").append(dcbs);
        }
        return strBuf.toString();
    }

}
