/*
 * Builds the device operations for editing a point-to-multipoint LPT and returns them from the
 * overridden getOperation. The first input row holds the shared settings and an extendflag that
 * selects one of two layouts, mainextend or connectextend. Every later row is one member: its
 * three identifiers are converted with get8BitHexStr, and its flag sorts it into the new, added or
 * deleted group. Each non-empty group becomes one bind, add-leaf or delete-leaf operation whose
 * portList joins its members, and NSCMD_CFG_ETHN_LPT_SET_EXTPARA operations carry the extended
 * parameters. writeLog only changes the command description and code used for the log.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * <p>
 * <b>Description:</b> LPT设置P2MP<br>
 * </p>
 */
public class TElnetSETLPMT extends TELPTWriteLogBean {
    // 无效的ID取值
    public  static final String INVALID_ID = "4294967295";

    /**
     * Used as the send subslot in the mainextend extended parameters, where no send subslot is
     * read from the input.
     */
    public static final String INVALID_SUBSLOTID = "255";
    
    /**
     * Sent as a carry-mode value: the peer carry mode in mainextend and the row's own carry mode
     * in constructInput.
     */
    public static final String LNETTYPE = "5";

    /**
     * Shared by getOperation and constructInput. getOperation replaces it with a new list on each
     * call and returns it, and constructInput appends to it.
     */
    ArrayList operList = null;

    /**
     * 获取消息信息
     * 
     * @param neid
     *            网元ID
     * @param subFunc
     *            子功能
     * @param inputData
     *            输入数据信息
     * @param memeryData
     *            内存信息
     * @return 消息信息对象
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        // Any exception in the body, such as an empty row array or a member identifier that
        // Long.valueOf cannot parse, is logged and makes the method return null instead of a
        // partial list.
        operList = new ArrayList();
        try {
            // Each group counts its members and concatenates their converted identifiers. The
            // count becomes portNumber and the text becomes portList of the matching operation.
            int newNum = 0;
            StringBuilder newStr = new StringBuilder();
            int addNum = 0;
            StringBuilder addStr = new StringBuilder();
            int delNum = 0;
            StringBuilder delStr = new StringBuilder();

            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            // 获取第一条编辑参数的Params:extendflag
            String extendflag = rows[0].getParam("extendflag").getValue();
            // An extendflag value other than mainextend or connectextend produces an empty list.
            if (extendflag.equals("mainextend")) {
                String topCarryMode = rows[0].getParam("topCarryMode").getValue();
                String slotid = rows[0].getParam("slotid").getValue();
                String port = rows[0].getParam("port").getValue();

                String bottomCarryMode = rows[0].getParam("bottomCarryMode").getValue();
                String peerl2netID = rows[0].getParam("peerl2netID").getValue();
                String l2VlanID = rows[0].getParam("l2VlanID").getValue();
                String sendslotid = rows[0].getParam("sendslotid").getValue();
                String sendport = rows[0].getParam("sendport").getValue();

                rows[0].addParam("isNoLog", "1");
                String flag = null;
                String l2netParam1 = null;
                String l2netParam2 = null;
                String l2netParam3 = null;
                int len = rows.length;
                // Member rows start at index 1. Flag "adding" puts a member in the add group,
                // "delete" puts it in the delete group, and any other flag puts it in the new
                // group. For example, flags adding, delete, adding give addNum 2 with six
                // converted strings in addStr, delNum 1 and newNum 0.
                for (int i = 1; i < len; i++) {
                    l2netParam1 = rows[i].getParam("param1").getValue();
                    l2netParam2 = rows[i].getParam("param2").getValue();
                    l2netParam3 = rows[i].getParam("param3").getValue();
                    l2netParam1 = get8BitHexStr(Long.valueOf(l2netParam1));
                    l2netParam2 = get8BitHexStr(Long.valueOf(l2netParam2));
                    l2netParam3 = get8BitHexStr(Long.valueOf(l2netParam3));
                    flag = rows[i].getParam("flag").getValue();
                    if (flag.equals("adding")) {
                        addNum++;
                        addStr.append(l2netParam1).append(
                                l2netParam2).append(l2netParam3);
                    } else if (flag.equals("delete")) {
                        delNum++;
                        delStr.append(l2netParam1).append(
                                l2netParam2).append(l2netParam3);
                    } else {
                        newNum++;
                        newStr.append(l2netParam1).append(
                                l2netParam2).append(l2netParam3);
                    }
                }

                Operation operation = null;
                Input input = null;
                // 创建LPT映射关系
                if(newNum>0){
                    // The bind is built only when the new group is not empty. The main side uses
                    // INVALID_ID as the lnet subslot because mainextend reads no subslot from the
                    // first row.
                    operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_ETHN_L2NET_PMPLPT_ADD_BIND");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("lnetslotid", slotid);
                    input.setPartValue("lnetsubslotid", INVALID_ID);
                    input.setPartValue("port", port);
                    input.setPartValue("bottomCarryMode", bottomCarryMode);
                    input.setPartValue("portNumber", "" + newNum);
                    input.setPartValue("portList", "" + newStr.toString());
                    operList.add(operation.clone());
                }
                // 设置LPT扩展参数
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_ETHN_LPT_SET_EXTPARA");
                // Unlike the group operations, the extended parameters are always set in
                // mainextend, even when every member is added or deleted. The own side is slot,
                // INVALID_ID and port with topCarryMode as carry mode; the peer is the same slot
                // with peerl2netID under LNETTYPE.
                input = operation.getInput();
                input.setPartValue("bottomCarryMode", topCarryMode);
                input.setPartValue("param1", slotid);
                input.setPartValue("param2", INVALID_ID);
                input.setPartValue("param3", port);
                
                input.setPartValue("peerCarryMode", LNETTYPE);
                input.setPartValue("peerParam1", slotid);
                // 未配置LNETSUBSLOTID
                input.setPartValue("peerParam2", INVALID_ID);
                input.setPartValue("peerParam3", peerl2netID);
                input.setPartValue("vlanId", l2VlanID);
                input.setPartValue("sendslotid", sendslotid);
                input.setPartValue("sendsubslotid", INVALID_SUBSLOTID);
                input.setPartValue("sendport", sendport);
                operList.add(operation.clone());

                // In mainextend the list keeps the order bind, extended parameters, add leaf,
                // delete leaf.
                if (addNum > 0) {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_PMPLPT_ADD_LEAF");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);// bottomCarryMode=lnet时，此处slotid传lnetslotid
                    input.setPartValue("subslotid", INVALID_ID);// bottomCarryMode=lnet时，此处subslotid传lnetsubslotid
                    input.setPartValue("port", port);
                    input.setPartValue("bottomCarryMode", bottomCarryMode);
                    input.setPartValue("portNumber", "" + addNum);
                    input.setPartValue("portList", "" + addStr.toString());

                    operList.add(operation.clone());
                }
                if (delNum > 0) {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_PMPLPT_DEL_LEAF");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);// bottomCarryMode=lnet时，此处slotid传lnetslotid
                    input.setPartValue("subslotid", INVALID_ID);// bottomCarryMode=lnet时，此处subslotid传lnetsubslotid
                    input.setPartValue("port", port);
                    input.setPartValue("bottomCarryMode", bottomCarryMode);
                    input.setPartValue("portNumber", "" + delNum);
                    input.setPartValue("portList", "" + delStr.toString());

                    operList.add(operation.clone());
                }
                
            }
            // connectextend reads subslotid from the first row and passes it to the bind and leaf
            // operations, where mainextend passes INVALID_ID.
            if (extendflag.equals("connectextend")) {
                String topCarryMode = rows[0].getParam("topCarryMode").getValue();
                String slotid = rows[0].getParam("slotid").getValue();
                String subslotid = rows[0].getParam("subslotid").getValue();
                String port = rows[0].getParam("port").getValue();

                String bottomCarryMode = rows[0].getParam("bottomCarryMode").getValue();
                rows[0].addParam("isNoLog", "1");
                String flag = null;
                String param1 = null;
                String param2 = null;
                String param3 = null;
                int len = rows.length;
                for (int i = 1; i < len; i++) {
                    param1 = rows[i].getParam("param1").getValue();
                    param2 = rows[i].getParam("param2").getValue();
                    param3 = rows[i].getParam("param3").getValue();
                    param1 = get8BitHexStr(Long.valueOf(param1));
                    param2 = get8BitHexStr(Long.valueOf(param2));
                    param3 = get8BitHexStr(Long.valueOf(param3));
                    flag = rows[i].getParam("flag").getValue();
                    if (flag.equals("adding")) {
                        addNum++;
                        addStr.append(param1).append(
                                param2).append(param3);
                    } else if (flag.equals("delete")) {
                        delNum++;
                        delStr.append(param1).append(
                                param2).append(param3);
                    } else {
                        newNum++;
                        newStr.append(param1).append(
                                param2).append(param3);
                    }
                }

                Operation operation = null;
                Input input = null;
         		if(newNum > 0){
                 // 建立lnet绑定关系
                 operation = TECreateObjectFactory.getOperation(neid,
                         "NSCMD_CFG_ETHN_L2NET_PMPLPT_ADD_BIND");
                 input = operation.getInput();
                 input.setPartValue("topCarryMode", topCarryMode);
                 input.setPartValue("lnetslotid", slotid);
                 input.setPartValue("lnetsubslotid", subslotid);
                 input.setPartValue("port", port);
                 input.setPartValue("bottomCarryMode", bottomCarryMode);
                 input.setPartValue("portNumber", "" + newNum);
                 input.setPartValue("portList", "" + newStr.toString());
                 operList.add(operation.clone());
                 // 为每一行设置LPT扩展参数
                 for (int i = 1; i <= newNum; i++) {
                	 // One extended-parameter operation follows the bind for each row index from 1
                	 // to newNum. The rows are read in input order, whatever their flags.
                	 constructInput(neid, inputData, bottomCarryMode, i);
                 }
                 
         		}    
         		if(addNum>0){
                    operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_ETHN_PMPLPT_ADD_LEAF");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);// bottomCarryMode=lnet时，此处slotid传lnetslotid
                    input.setPartValue("subslotid", subslotid);// bottomCarryMode=lnet时，此处subslotid传lnetsubslotid
                    input.setPartValue("port", port);
                    input.setPartValue("bottomCarryMode", bottomCarryMode);
                    input.setPartValue("portNumber", "" + addNum);
                    input.setPartValue("portList", "" + addStr.toString());

                    operList.add(operation.clone());
                    // Likewise, rows 1 through addNum each get an extended-parameter operation
                    // after the add-leaf one; the delete group gets none.
                    for (int i = 1; i <= addNum; i++) {
                    	constructInput(neid, inputData, bottomCarryMode, i);
                    }
         		}

                if (delNum > 0) {
                    operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_PMPLPT_DEL_LEAF");
                    input = operation.getInput();
                    input.setPartValue("topCarryMode", topCarryMode);
                    input.setPartValue("slotid", slotid);// bottomCarryMode=lnet时，此处slotid传lnetslotid
                    input.setPartValue("subslotid", subslotid);// bottomCarryMode=lnet时，此处subslotid传lnetsubslotid
                    input.setPartValue("port", port);
                    input.setPartValue("bottomCarryMode", bottomCarryMode);
                    input.setPartValue("portNumber", "" + delNum);
                    input.setPartValue("portList", "" + delStr.toString());

                    operList.add(operation.clone());
                }
            }
            // In mainextend the list holds between one and four operations; in connectextend it is
            // empty when only the first row is present.
            return operList;
            
        } catch(Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        
    }
    
    /**
     * Appends one NSCMD_CFG_ETHN_LPT_SET_EXTPARA operation built from the given row to operList,
     * so getOperation must create that list first. The own side is LNETTYPE with the row's raw
     * param1 to param3, not the hex-converted values used in group portLists. The peer side is the
     * given carry mode with INVALID_ID for both slot fields and the row's peerlnetid.
     */
    private void constructInput(int neid, Datainterface inputData,
			String bottomCarryMode, int row) {
    	// row indexes the full input array, where index 0 is the shared first row; the callers
    	// pass indexes from 1 upward.
    	RowParams[] conrows = inputData.getBussinessParams().getRowParams();
    	String consendslotid = conrows[row].getParam("sendslotid").getValue();
    	String consendsubslotid = conrows[row].getParam("sendsubslotid").getValue();
    	String consendport = conrows[row].getParam("sendport").getValue();
    	String conparam3 = conrows[row].getParam("param3").getValue();
        String conpeerlnetid = conrows[row].getParam("peerlnetid").getValue();
    	String conpeerlvlanid = conrows[row].getParam("peerlvlanid").getValue();
    	String conparam1 = conrows[row].getParam("param1").getValue();
    	String conparam2 = conrows[row].getParam("param2").getValue();
    	Operation operation = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_ETHN_LPT_SET_EXTPARA");
                    Input input = operation.getInput();
                    /*承载类型传LNETTYPE*/
                    input.setPartValue("bottomCarryMode", LNETTYPE);
                    //承载端的信息
                    input.setPartValue("param1", conparam1);
                    input.setPartValue("param2", conparam2);
                    input.setPartValue("param3", conparam3);
                    //收发端的信息
                    input.setPartValue("peerCarryMode", bottomCarryMode);
                    input.setPartValue("peerParam1", INVALID_ID);
                    input.setPartValue("peerParam2", INVALID_ID);
                    input.setPartValue("peerParam3", conpeerlnetid);
                    input.setPartValue("vlanId", conpeerlvlanid);
                    input.setPartValue("sendslotid", consendslotid);
                    input.setPartValue("sendsubslotid", consendsubslotid);
                    input.setPartValue("sendport", consendport);
                    operList.add(operation.clone());
		
	}
    

    /**
     * 功能写日志
     * 
     * @param neid
     *            网元ID
     * @param subfunc
     *            子功能
	 * @param inputData 输入参数
	 * @param user 用户名
	 * @param ipAddress ip地址
     * @param outputData
     *            输出信息
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // Overwrites the caller's SubFunc description and code before logging. The false argument
        // selects the parent's seven-argument writeLog overload.
        subfunc.setDes("TECMDCODE_SET_P2MPLPT");
        subfunc.setCode(2179109);
        super.writeLog(neid, subfunc, inputData, user, ipAddress,outputData,false);
    }
}
