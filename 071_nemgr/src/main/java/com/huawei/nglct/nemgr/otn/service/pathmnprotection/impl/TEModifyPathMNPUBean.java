/*
 * Changes the switching delay time of one or more protection units of a path protection group on a
 * network element. performBussinessProcess turns each input row into a unit in puList, builds and
 * sends the operations, and parseOutputData drops from puList any unit whose operation reported a
 * nonzero fault. saveDBOperation then writes each remaining unit through
 * TEPathMNPGMo.modifyRecords, with "delayTime" as the only attribute. getDetailStr builds the log
 * text naming a unit from its NE name, group id and unit id.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo.TEPathMNPGMo;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEModifyPathMNPUBean extends TENEExplorerBean {

    /**
     * 命令字：设置路径分集保护切换延时
     */
    private static final int NSCMD_CFG_SET_MPN_DELAYTIME = 41230;

    private TEOTNPathMNPU pu = null;

    /**
     * One unit per input row; units whose operation failed are removed before saving, so only
     * applied delay times reach the database.
     */
    private List<TEOTNPathMNPU> puList = new ArrayList<TEOTNPathMNPU>();

    protected TENE neObj;

    /**
     * parseOutputData resets this to the single name "delayTime" on every call.
     */
    protected List<String> succAttrSetConditions = new ArrayList<String>();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.subfunc = subFunc;

        // 获取网元对象
        neObj = TENEListMgr.getInstance().getNE(neid);

        // 解析数据，保存到puList中
        this.convertMObyInputdata(inputData);

        // 根据输入的内容封装命令字
        this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);

        // 向ne执行修改命令
        OperationResult result = this.sendCommandToModifyPG();
        // 解析outputData
        this.parseOutputData(result);
        // 保存数据到数据库中和内存中
        this.saveDBOperation();
        // 写日志
        this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return this.outputData;
    }

    /**
     * 操作数据库，保存，更新，以及内存中的数据
     */
    private void saveDBOperation() {
        // Saves only when the error code is exactly "0"; each remaining unit is written separately
        // with the same attribute list.
        if (outputData.getErrorMessage() != null
            && outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))
            && succAttrSetConditions.size() != 0) {
            if (puList.size() > 0) {
                for (int i = 0; i < puList.size(); i++) {
                    TEPathMNPGMo.getInstance().modifyRecords(puList.get(i), succAttrSetConditions);
                }
            }
        }
    }

    /**
     * 解析outputData
     *
     * @param result 从网元返回的结果
     */
    private void parseOutputData(OperationResult result) {
        // 延时时间是一个参数，修改成功与否由延时时间属性决定
        succAttrSetConditions.clear();
        // Clearing first keeps names from an earlier call from piling up; the delay time is the
        // only attribute this bean changes.
        succAttrSetConditions.add("delayTime");

        if (result.retCode == 0) {
            // 调用命令成功
            this.handleMessage(neid, operationList, subfunc);
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                Operation oper = (Operation) operationList.get(i);
                for (Output op : oper.getOutput()) {
                    for (Fault ft : op.getFault()) {
                        if(Integer.parseInt(ft.getCode()) != 0){
                            // The unit id is read from the operation's input part "puid" and
                            // compared as text with each unit's puID; e.g. an operation for puid
                            // "2" with fault code "7" drops unit 2, so it is not saved.
                            String puid = oper.getInput().getPartValue("puid");
                            for (int j = 0; j < puList.size(); j++) {
                                TEOTNPathMNPU pu = puList.get(j);
                                if (puid.equals(String.valueOf(pu.getPuID()))) {
                                    puList.remove(j);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // 调用命令失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
        }
    }

    private void addAttrCmd(Operation oper) {
        switch (oper.getCmdid()) {
            // 延时时间是一个参数，修改成功与否由延时时间属性决定
            case NSCMD_CFG_SET_MPN_DELAYTIME:
                succAttrSetConditions.add("delaytime");
                break;
            default:
                break;
        }
    }

    /**
     * 命令执行失败时，从成功属性列表中移除该命令对应的属性
     *
     * @param oper 操作对象
     */
    protected void filteAttrCmdFault(Operation oper) {
        switch (oper.getCmdid()) {
            // 延时时间是一个参数，修改成功与否由延时时间属性决定
            case NSCMD_CFG_SET_MPN_DELAYTIME:
                succAttrSetConditions.remove("delaytime");
                break;
            default:
                break;
        }
    }

    /**
     * 调用TECommuNEMgr向网元发送命令
     *
     * @return OperationResult 对象。
     */
    private OperationResult sendCommandToModifyPG() {
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operationList, TIME_OUT, subfunc);
        return result;
    }

    /**
     * 转化inputdata为MO
     *
     * @param inputData inputdata
     */
    private void convertMObyInputdata(Datainterface inputData) {
        // Cleared so units from an earlier call on the same bean are not saved again.
        puList.clear();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Every row becomes a unit; the row count is not checked.
        for (int i = 0; i < rowParams.length; i++) {
            TEOTNPathMNPU pu = this.fillPG(rowParams[i]);
            puList.add(pu);
        }
    }

    /**
     * 根据行参数填充保护单元对象
     *
     * @param rowParam 行参数
     * @return 保护单元对象
     */
    private TEOTNPathMNPU fillPG(RowParams rowParam) {
        TEOTNPathMNPU protectGroup = new TEOTNPathMNPU();
        // The group id is 0 when the row has no pgid.
        int pgid = 0;

        if (rowParam.getParam("neid") != null) {
            protectGroup.setDevID(Integer.valueOf(rowParam.getParam("neid").getValue()));
        }

        if (rowParam.getParam("pgid") != null) {
            pgid = Integer.parseInt(rowParam.getParam("pgid").getValue());
            protectGroup.setIndexPGID(pgid);
        }

        if (rowParam.getParam("puid") != null) {
            // Integer.valueOf throws NumberFormatException for non-numeric text.
            int puid = Integer.valueOf(rowParam.getParam("puid").getValue());
            protectGroup.setPuID(puid);
        }

        if (rowParam.getParam("delaytime") != null) {
            int delayTime = Integer.valueOf(rowParam.getParam("delaytime").getValue());
            protectGroup.setDelayTime(delayTime);
        }

        return protectGroup;
    }

    /**
     * 生成保护单元的日志详情字符串
     *
     * @param rowparams 行参数
     * @return 详情字符串
     */
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        // The row's neid, pgid and puid are all parsed as integers.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neid").getValue());
        int pgId = Integer.parseInt(Datainterface.getParam(params, "pgid").getValue());
        int puid = Integer.parseInt(Datainterface.getParam(params, "puid").getValue());
        String groupId = String.valueOf(pgId);

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String neName = mgr.getNE(neId).getNEName();

        StringBuffer filePath = new StringBuffer();
        // Builds the path "ngwdm/" + RESOURCE_PROFILE_PATH +
        // "portprotection/portprotectionres_<language>.ini", with the language taken from the
        // system manager.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("portprotection").append(File.separator).append("portprotectionres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // The resource is resolved for the bean's neid field, while the NE name above comes from
        // the row's neid.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // Group and unit ids are joined with no separator; e.g. NE "A", pgid 3 and puid 1 give the
        // label followed by "A-31".
        strBuf.append(res.getString("protectionunitname")).append(neName).append("-").append(groupId)
            .append(puid);

        return strBuf.toString();
    }

}
