/*
 * Turns browser rows into VLAN-table commands and sends them to the network element in batches of
 * at most 100. getOperation maps each row flagged "0" to one delete command, and expands every
 * other row's VLAN list into one set command per VLAN ID. performBussinessProcess drains that list
 * batch by batch, retries a failed batch once and stops at the second failure. Commands from
 * batches that went through go to handleMessage, an error message is set when the last send
 * failed, and a log is written when the base class asks for one.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述 修改VLAN表的ps bean
 */
public class TEManageVLANBean extends TECommonWriteLogBean {

	/**
	 * 最大传递长度
	 */
	private static final int MAX_ROWLEN = 100;

	/**
	 * VLAN ID最大值(802.1Q 12位VLAN标识)
	 */
	private static final int MAX_VLAN_ID = 4095;

	/**
	 * Reassigned by every performBussinessProcess call; the batching loop removes operations from
	 * it as they are staged, so a complete run leaves it empty.
	 */
	ArrayList tempOperList = new ArrayList();

    /** 
     * 删除或者设置VLAN表操作
	 * 此处报文属于批量点配命令,需要分段传递,重写该方法
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
		// Ceiling of operations over MAX_ROWLEN: 250 operations give 250 / 100 + 1 = 3 batches,
		// and 200 give exactly 2.
		int cycleCount = 0;
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
        	// 组装输出数据
    		outputData = new Datainterface();

    		operationList = new ArrayList();

    		// 获取对象操作（参考TECommonWriteLogBean基类中的定义说明）
    		tempOperList = this.getOperation(neid, subFunc, inputData, memeryData);

            ArrayList resultOperList = new ArrayList();
    		int result = 0;
    		// When no rows produce commands, the message for code 0 is returned without contacting
    		// the element or writing a log.
    		if (null == tempOperList || 0 == tempOperList.size()) {
    			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    			return outputData;
    		}

    		// 循环传递所有组网,直到达到发完所有组网才结束,以一次最大数为单位
    		if (0 != tempOperList.size()) {
    			if (tempOperList.size() % MAX_ROWLEN == 0) {
    				cycleCount = tempOperList.size() / MAX_ROWLEN;
    			} else {
    				cycleCount = (tempOperList.size() / MAX_ROWLEN) + 1;
    			}
    			int innerCycleCount = 0;
    			for (int i = 0; i < cycleCount; i++) {
    				if (null != tempOperList && 0 != tempOperList.size()) {
    					if (tempOperList.size() > MAX_ROWLEN) {
    						innerCycleCount = MAX_ROWLEN;
    					} else {
    						innerCycleCount = tempOperList.size();
    					}
    					// Counting j down removes the highest index first, so lower indices stay
    					// valid; the batch is the first innerCycleCount commands, staged in
    					// reverse order.
    					for (int j = innerCycleCount - 1; j >= 0; j--) {
    						operationList.add((Operation) tempOperList.get(j));
    						tempOperList.remove(j);
    					}

    					// 调用NE协议交互模块
    					result = sendMessage(neid);
    					// Only 0 counts as success; the batch is cloned into resultOperList before
    					// operationList is cleared for the next batch.
    					if (0 == result) {
							// 发送成功的命令放入集合中
							resultOperList.addAll((ArrayList)this.operationList.clone());
    						operationList.clear();
    					} else {
							// 发送失败,尝试重新下发一次
							result = sendMessage(neid);
    						// A second failure leaves result holding the error code and abandons
    						// the remaining batches; that batch is not passed to handleMessage.
    						if (0 != result) {
								// 下发命令失败又立即跳出循环
    							break;
    						}
    						// 发送成功的命令放入集合中,准备处理创建失败的组网
							resultOperList.addAll((ArrayList)this.operationList.clone());
							operationList.clear();
    					}

    				}
    			}
    		}

    		// 处理创建失败的组网
    		this.handleMessage(neid, resultOperList, subFunc);

    		// 下发失败时返回错误信息
    		if (result > 0) {
    			outputData = new Datainterface();
    			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
    		}

    		// 写日志
    		if (this.isNeedOperationlog()) {
    			this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    		}
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including the VLAN range check in getOperation, is logged and the
            // caller gets null, with no log entry written.
            return null;
        }
		return outputData;
    }
    
    /**
	 * 功能：获取操作对象
	 *
	 * @param neid
	 *            网元ID
	 * @param subFunc
	 *            二级功能项对象
	 * @param inputData
	 *            浏览器传入的数据
	 * @param memeryData
	 *            页面内存的数据对象（无需要可以为空）
	 * @return 返回操作对象列表
	 */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // Builds the full, unbatched list; each entry is a clone, so later edits to the template
        // do not reach commands already listed.
        ArrayList tempOperList = new ArrayList();
        RowParams[] inputrows = inputData.getBussinessParams().getRowParams();
        Operation operation = null;
        Input input = null;

        int inputlen = inputrows.length;
        for (int i = 0; i < inputlen; i++) {
            // Flag "0" deletes: one command per row, with the row's vlanid passed through
            // unchanged.
            if (inputrows[i].getParam("flag").getValue().equals("0")) {
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_DEL_VLAN_TABLE");
                input = operation.getInput();
                input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                input.setPartValue("vlanid", inputrows[i].getParam("vlanid").getValue());
                input.setPartValue("portcount", inputrows[i].getParam("portcount").getValue());
                input.setPartValue("portNoList",
                        this.addSubSlot(input.getPart("slotid"), inputrows[i].getParam("portNoList").getValue()));
				tempOperList.add(operation.clone());
            } else {
				// 增加VLAN或修改VLAN的时候超时时间要放大因为一条条配
				TIME_OUT = 60;
                operation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_VLAN_TABLE");

                // The vlanid text is a comma list of IDs and hyphen ranges, so "10,20-22" yields
                // 10, 20, 21, 22; non-numeric text makes Integer.valueOf throw.
                String[] vlanArr = inputrows[i].getParam("vlanid").getValue().split(",");
                List resVlan = new ArrayList();

                int arrlen = vlanArr.length;
                for (int m = 0; m < arrlen; m++) {
                    if (vlanArr[m].indexOf("-") < 0) {
                        resVlan.add(Integer.valueOf(vlanArr[m]));
                    } else {
						String[] tempArr = vlanArr[m].split("-");
						int start = Integer.valueOf(tempArr[0]);
						int end = Integer.valueOf(tempArr[1]);
						// A negative start or an end above 4095 aborts the whole request; a range
						// whose start exceeds its end adds nothing.
						if (start < 0 || end > MAX_VLAN_ID) {
							throw new IllegalArgumentException("VLAN range out of bounds: " + vlanArr[m]);
						}
                        for (int n = start; n <= end; n++) {
                            resVlan.add(n);
                        }
                    }
                }
                Operation tmp = null;
                int len = resVlan.size();
                for (int j = 0; j < len; j++) {
                    tmp = (Operation) operation.clone();
                    input = tmp.getInput();
                    input.setPartValue("slotid", inputrows[i].getParam("slotid").getValue());
                    input.setPartValue("vbid", inputrows[i].getParam("vbid").getValue());
                    input.setPartValue("vlanid", resVlan.get(j).toString());
                    input.setPartValue("portcount", inputrows[i].getParam("portcount").getValue());
                    input.setPartValue("portNoList",
                            this.addSubSlot(input.getPart("slotid"), inputrows[i].getParam("portNoList").getValue()));
                    tempOperList.add(tmp.clone());
                }
            }
        }
        return tempOperList;
    }
    
    /*
     * 功能  : 处理槽位问题
     * 说明  : 假如下发多槽位范围,那么portno需要用FF+原portno 给出;
     * */
    private String addSubSlot(Part slotPart, String portList) {
        // When the slotid part is longer than one, each four-character port entry gets an "FF"
        // prefix, so "00010002" becomes "FF0001FF0002"; the list length must then be a multiple of
        // four or substring throws.
        if (slotPart.getLength() > 1) {
            StringBuilder sb = new StringBuilder();
            int m = portList.length();
			for (int i = 0; i < m; i += 4) {
                sb.append("FF").append(portList.substring(i, i + 4));
            }
            return sb.toString();
        }
        return portList;
    }

}
