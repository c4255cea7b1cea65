/*
 * Handles the IS-IS port configuration request. Before sending, it rewrites the authentication
 * code in the input rows. After the operation, it writes the operation log through a multi-row log
 * writer, which calls back into getOperResult and getDetailStr. getDetailStr first formats the
 * port: its numeric range decides whether the port is shown as an MLPPP, virtual, serial or
 * physical interface. It then appends getDetailDesc, which translates only a fixed set of settings
 * and leaves the authentication code out.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.cbb.log.TEMultiWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述: 端口配置Bean<br>
 */
public class TESetPortConfigBean extends TENEExplorerBean {
    
    /**
     * 国际化
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 记录日志的国际化文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip"
            + File.separator + "ptn" + File.separator + "res" + File.separator 
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 资源文件类的对象
     */
    private TEResourceUtil resourceUtil = null;
    /**
     * MLPPP逻辑端口起始值
     */
    private static final int MLPPP = 4096;
    
    /**
     * 串口逻辑端口
     */
    private static final int SERIALPORT = 6144;
    
    /**
     * 虚拟接口逻辑端口
     */
    private static final int VIRTUALPORT = 10240;
    /**
     * 无效单板号 
     */
    private static final String INVALID_SLOTID = "255";
    
    /**
     * Only the authenticationCode parameter is rewritten. All other input parameters pass through
     * unchanged.
     */
    protected void modifyInputParams() {
        decryptParamForInputData(inputData, "authenticationCode");
    }
    
    /**
     * <br>
     * 功能简述: 对输入数据进行解密
     * <br>
     * @param inputData 请求数据
     * @param paramName 请求数据解密的参数名
     */
    private void decryptParamForInputData(Datainterface inputData, String paramName) {
        Param param = null;
        // Every row of the business parameters is visited. Rows without the named parameter are
        // skipped by the null check.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr) {
            param = rowParams.getParam(paramName);
            if (null != param) {
                // The stored value is decrypted to bytes and re-encoded with encryptAESByte2Str
                // into the parameter. The plaintext byte array is then cleared, so the decrypted
                // bytes are not left in the array after the call.
                byte[] value = EncryptUtils.decrypt(param.getValue());
                param.setValue(EncryptUtils.encryptAESByte2Str(value));
                EncryptUtils.clearByte(value);
            }
        }
    }
    
    
    
    /**
     * 是否记日志.<br>
     * <true>需要记日志<br>
     * <false>不需要记日志<br>
     * <br>
     * @return <true>需记日志  <false>不需要记日志
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
    		String user, String ipAddress, Datainterface outputData) {
    	// The anonymous writer passes both of its callbacks back to this bean, so the result comes
    	// from getOperResult and the log text comes from getDetailStr below.
    	new TEMultiWriteLogCommonImpl() {
    		public int getOperationResult(RowParams rowparams,
    				RowParams errorRowParams) {
    			return TESetPortConfigBean.this.getOperResult(rowparams, errorRowParams);
    		}

    		public String getOperationDescribtion(RowParams rowparams) {
    			return TESetPortConfigBean.this.getDetailStr(rowparams);
    		}
    	}.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    /**
     * 详细描述
     *
     * @param rowparams 类型:RowParams
     * @return 类型:返回值原生类型:String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
       
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        int port = 0;
        StringBuffer operDesc = new StringBuffer();
        String boardName = null;
        String portName = null;
        // The row must carry isisID. getParam returns null for an absent name, and calling
        // getValue on that null would throw here.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(rowparams.getParam("isisID").getValue()).append(" ");
        // The port must parse as an integer, and its range picks the format. Port 4100 lies in
        // [4096, 6144) and is logged as 4(MP-4). Port 10245 is logged as 5(VEther-5). Ports below
        // 4096, or from 6144 to 10239, take the physical branch.
        port = Integer.parseInt(rowparams.getParam("port").getValue());
        if (MLPPP <= port && SERIALPORT > port) {  //MLPPP逻辑接口
            operDesc.append(port - MLPPP).append("(MP-").append(port - MLPPP).append(")").append(" ");
        } else if (port >= VIRTUALPORT) { //虚拟逻辑接口
            operDesc.append(port - VIRTUALPORT).append("(VEther-").append(port - VIRTUALPORT).append(")").append(" ");
        } else { //物理接口
            // Physical ports are written as slot-boardName-[subslot-subboardName-]portName. The
            // board type is read from this network element's configuration data.
            String slotid = rowparams.getParam("slotid").getValue();
            //取单板类型
            int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
                   
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            operDesc.append(slotid).append("-").append(boardName).append("-");
            
            String subBaordid = rowparams.getParam("subSlotid").getValue();
            
            // A subSlotid of "255" means there is no sub-board, so the port name is resolved
            // against the main board type. Otherwise the sub-board type is used, and the sub-board
            // is added to the text.
            if (INVALID_SLOTID.equals(subBaordid)) { //子板无效
                portName = configurDataMgr.getPortNameForPTN(neid, Integer.parseInt(slotid), boardType, port);
            } else {
                int subBoardType = configurDataMgr.getSubboardType(neid, Integer.parseInt(slotid), Integer.parseInt(subBaordid));
                
                String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
                
                portName = configurDataMgr.getPortNameForPTN(neid, Integer.parseInt(slotid), subBoardType, port);
                
                operDesc.append(subBaordid).append("-").append(subBoardName).append("-");
            }
            // Ports from 6144 to 10239 replace the looked-up name with a serial label. For
            // example, port 6150 becomes 6(Serial-Port-6).
            if (SERIALPORT <= port) { //串口
                int serialPort = port - SERIALPORT;
                portName = serialPort + "(Serial-Port-" + serialPort + ")";
            } 
            operDesc.append(portName).append(" ");
        }
        
        // The settings text always follows the port text, after a single space.
        operDesc.append(getDetailDesc(rowparams));
        return operDesc.toString();
    }
    /**
     * <br>
     * 功能简述:拼接日志详细信息
     * <br>
     * @param rowparams 多业务信息
     * @return 拼接的日志信息
     */
    private String getDetailDesc(RowParams rowparams) {
        String name = null;
        String value = null;
        String str = null;
        Param param = null;
        StringBuilder operDesc = new StringBuilder();
        int len = rowparams.getParamCount();
        // Every parameter is scanned from index 0, but only the names tested below produce output.
        // All others hit a continue.
        for (int i = 0; i < len; i++) {
            param = rowparams.getParam(i);
            value = param.getValue();
            name = param.getName();
            if ("isisEnable".equals(name)) { //isis的使能状态
                // The name plus the raw value selects the translated text. For example, isisEnable
                // with value 1 looks up isisEnable1.
                str = resourceUtil.getString(name + value);
            } else if ("linkLevel".equals(name)
                    || "linkLevelSet".equals(name)) { //链路级别
                // Both link-level names reuse the nodeLevel keys, so a link level of 2 is shown
                // with the text of nodeLevel2.
                str = resourceUtil.getString("nodeLevel"
                        + value);
            } else if ("authenticationMode".equals(name)) { //验证模式
                str = resourceUtil.getString("authenticationMode"
                        + value);
            } else if ("authenticationType".equals(name)) { //认证类型
                str = resourceUtil.getString("authenticationType"
                        + value);
            } else if ("authenticationCode".equals(name)) {
                /*
                 * 认证密码不记日志
                 */
                value = null;
                // The authentication code never reaches the log text.
                continue;
            } else { //其他字段不记日志
                continue;
            }
            // The label is the translation of the parameter name itself, and str holds the
            // translated value chosen above.
            operDesc.append(resourceUtil.getString(name)).append(":").append(str).append(" ");
        }
        
        return operDesc.toString();
    }
}
