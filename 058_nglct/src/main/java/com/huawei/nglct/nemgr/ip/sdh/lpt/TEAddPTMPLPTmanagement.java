/*
 * Builds and sends the command sequence that creates a point-to-multipoint LPT between a main port
 * and its connected ports on one slot, then logs the outcome. performBussinessProcess stores the
 * NE ID, sub-function and input in inherited fields and fills operationList from the input rows.
 * It sends that list with sendMessage, and when sending returns 0 it lets handleMessage fill
 * outputData. getDetailStr reads the same inherited neid and inputData to describe the operation,
 * so it depends on performBussinessProcess having set them first.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <p/>
 * 描述:该类用来作为实现TEAddPTMPLPTmanagement功能的Bean。<br>
 * 该类组装“添加PTMPLPT功能”的业务命令并下发，处理结果为界面数据包。
 * <p/>
 *
 */
public class TEAddPTMPLPTmanagement extends TENEExplorerBean
{

    /**
     * Resource bundle loaded by getDetailStr; it stays null until that method runs.
     */
    private TEResourceUtil res = null;

    /**
     * Port IDs strictly above this value (32768) get an extra VC-Trunk carry-mode command.
     */
    private static final int VCTRUNK = 0x8000;

    /*
     * 执行某一网元业务的流程过程 (非 Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData,String user,String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData; //设置框架层数据
        String mainCarryMode = null;
        String mainDelayTime = null;
        outputData = new Datainterface();
        /// 初始化出参
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Slot, main port and the optional main carry mode and delay time come only from row 0;
        // the two optional values stay null when the input lacks them.
        String slotid = rowParams[0].getParam("slotid").getValue();
        String mainport = rowParams[0].getParam("port").getValue();
        if (null != rowParams[0].getParam("mainCarryMode")) {
          mainCarryMode = rowParams[0].getParam("mainCarryMode").getValue();
        }
        if (null != rowParams[0].getParam("mainDelayTime")) {
          mainDelayTime = rowParams[0].getParam("mainDelayTime").getValue();
        }
        String connectPortId = "";
        String carryMode = "";
        String connectPortsNum = "";
              
        this.operationList = new ArrayList<Operation>(); /// 初始化命令操作列表
        Operation oper = null;/// 初始操作对象
        Input input = null; /// 初始化输入项对象


        // Each row adds one P2MP LPT set command that binds the main port to that row's connected
        // port list and port count. When the connected port ID exceeds VCTRUNK, a carry-mode
        // command for that port follows.
        for (int i = 0; i < rowParams.length; i++) { /// 遍历输入行
            
            RowParams rowParam = rowParams[i];
            // connectPortId must be a decimal integer, because it is parsed for the VCTRUNK
            // comparison below.
            connectPortId = rowParam.getParam("connectPortId").getValue();
            carryMode = rowParam.getParam("carryMode").getValue();
            connectPortsNum = rowParam.getParam("connectPortsNum").getValue();
            /**************** 命令一: ****************/
            oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_SET_P2MP_LPT").clone(); // 获取业务命令
            input = oper.getInput(); // 获取输入参数
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", mainport);
            input.setPartValue("portNumber", connectPortsNum);
            input.setPartValue("portList", connectPortId); 
            operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加 
            //基于VC-Trunk 
              if (Integer.parseInt(connectPortId)>VCTRUNK) { 
                /**************** 命令二: ****************/ 
                oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE").clone(); // 获取业务命令 
                input = oper.getInput(); // 获取输入参数 
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", connectPortId);
                input.setPartValue("carryMode", carryMode); 
                operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加 
              } 
               
        }
        /**************** 命令三: ****************/
        oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME").clone(); // 获取业务命令
        // After all rows, one hold-off time command is added for the main port using
        // mainDelayTime, which is null if row 0 had no such parameter.
        input = oper.getInput(); // 获取输入参数
        input.setPartValue("slotid", slotid);
        input.setPartValue("port", mainport);
        input.setPartValue("delayTime", mainDelayTime);
        operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加 
        //基于VC-Trunk 
          if (Integer.parseInt(mainport)>VCTRUNK) { 
            /**************** 命令四: ****************/
            oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE").clone(); // 获取业务命令
            // For a main port above VCTRUNK, for example 32769, a final carry-mode command applies
            // mainCarryMode to the main port; port 32768 itself gets no such command.
            input = oper.getInput(); // 获取输入参数
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", mainport);
            input.setPartValue("carryMode", mainCarryMode);
            operationList.add(oper.clone()); //添加一条业务命令到命令列表，若有多条,依次添加
          } 
        
        if (operationList.size() == 0) { // 若没有要处理的业务，直接返回操作成功的出参数据包，不需要下发命令
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A non-zero send result becomes the output error message directly; only a zero result
        // lets handleMessage build outputData from the replies.
        int result = sendMessage(neid);// 发送命令
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }     
        // The log is written for both success and failure and takes its error code from
        // outputData.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;// 1、若业务执行失败，直接返回命令失败的出参数据包给界面 2.若业务执行成功，在此析构出参数据包之后返回给界面
    }

    /**
     * 组装日志的详细信息字符串。
     * 
     * @param rowparams RowParams:输入参数表的第一个RowParams对象
     * @return 日志的详细信息字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource path is ip/sdh/, then RESOURCE_PROFILE_PATH, then
        // lpt/lptmanagement_<language>.ini, with the language taken from TESysManagerBean.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator)
                .append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("lpt").append(File.separator)
                .append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);// 获取配置文件*.ini的资源
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("CREATE_PTMPLPT")).append(" ");
        // The rowparams argument is not read. Slot and main port come from row 0 of the stored
        // input, as in performBussinessProcess.
        Param[] params = this.inputData.getBussinessParams().getRowParams(0).getParam();
        String slotid = Datainterface.getParam(params, "slotid").getValue();// 获取slotid
        String port = Datainterface.getParam(params, "port").getValue();// 获取主端口号 
        return TEIPUtils.getMainPTLogInfo(strBuf,res,neid,slotid,port,null,null);
    }
}
