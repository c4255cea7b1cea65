/*
 * Creates or deletes a link aggregation group on a network element in two stages. getOperation
 * takes the base class's command list and, for the add-group command, prefixes each 4-character
 * branch port with "FF" when the input has a mainSubSlotId part. performBussinessProcess then
 * pulls the set-name and set-share-mode commands out of that list and sends the rest first. It
 * sends the pulled commands only when that send succeeds and the first command's reply fault code
 * is "0". The combined list is then handled and logged, and any failing code is turned into an
 * error message.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Description: 创建、删除链路聚合
 * <p>Function List: 
 * 1、程序处理入口
 * 2、获取详细描述
 * 3、获取操作列表，对操作参数的处理
 *
 */
public class TECreateOrDeleteLAG extends TENEExplorerBean {
	/**
	 * Holds the name and share-mode commands that wait until the main commands succeed; it is
	 * rebuilt on each call.
	 */
	private ArrayList secondOperList = null;
	
	/**
	 * 程序处理入口，
	 * @param neid 网元ID
	 * @param subFunc 子功能
	 * @param inputData 输入参数
	 * @param memeryData 内存参数
	 * @return Datainterface 输出参数
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess
	 * (int, com.huawei.nglct.common.functions.SubFunc, 
	 * com.huawei.nglct.common.datainterface.Datainterface, 
	 * com.huawei.nglct.common.datainterface.Datainterface, 
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		try {
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			outputData = new Datainterface();
			// A null or empty list means there is nothing to send, so the message for error 0 is
			// returned without contacting the element.
			operationList = getOperation(neid, subFunc, inputData, memeryData);
			if (null == operationList || operationList.size() == 0) {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
				return outputData;
			}

			Operation operation = null;
			Iterator itList = operationList.iterator();
			secondOperList = new ArrayList();
			// 设置名称和分担模式的命令在创建成功后再下发
			while (itList.hasNext()) {
				operation = (Operation) itList.next();

				if (operation.getName().equalsIgnoreCase("NSCMD_ETHN_SET_LINKAGGNAME")
						|| "NSCMD_ETHN_CFG_SET_LAGSHAREMODE".equalsIgnoreCase(operation.getName())) {
					// A clone is kept and the original is removed through the iterator, so the
					// first send carries only the remaining commands.
					secondOperList.add(operation.clone());
					itList.remove();
				}
			}
			int result = sendMessage(neid, operationList);
			if (result == 0) {
				if (null != secondOperList && secondOperList.size() > 0) {
					operation = (Operation) operationList.get(0);

					// Only a fault code of "0" in the first command's first reply lets the
					// deferred commands go out.
					if (operation.getOutput(0).getFault(0).getCode().equals("0")) {
						result = sendMessage(neid, secondOperList);
						if (result == 0) {
							// The lists are merged only on success, so handleMessage also sees the
							// deferred replies. A failed second send still handles the first
							// commands' replies and then sets the error.
							operationList.addAll(secondOperList);
						}
					}
				}

				handleMessage(neid, operationList, subFunc);
				if (result != 0) {
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
				}
			} else {
				outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
			}
			if (isNeedOperationlog()) {
				writeLog(neid, subfunc, inputData, user,ipAddress, outputData);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			// Any exception is logged, and null is returned instead of an output object.
			return null;
		}
		return outputData;
	}
    
	/**
	 * 获取详细描述 
	 * @return 详细描述
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		return TELAGUtil.getDetailStr(this.neid, rowparams);
	}
    
	/**
	 * 获取操作列表，进行参数的处理
	 * @param neid 网元ID
	 * @param subFunc 子功能 
	 * @param inputData 输入命令行
	 * @param memeryData 输入数据 
	 * @return ArrayList 操作列表
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation
	 * (int, com.huawei.nglct.common.functions.SubFunc, 
	 * com.huawei.nglct.common.datainterface.Datainterface, 
	 * com.huawei.nglct.common.datainterface.Datainterface)
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		ArrayList operList = super.getOperation(neid, subFunc, inputData,
                memeryData);
        if (operList != null) {
            Operation oper = null;
            Input input = null;
            Part part  = null;
            int m = operList.size();
            for (int i = 0; i < m; i++) {
                oper = (Operation) operList.get(i);
                if ("NSCMD_ETHN_ADD_LINKAGG".equals(oper.getName())) {
                    input = oper.getInput();
                    part = input.getPart("mainSubSlotId");
                    if (null != part) {
                        // 每个分支端口前补"FF"
                        String branchPort = input.getPartValue("branchPort");
                        StringBuilder sb = new StringBuilder();
                        // For example, "00010002" becomes "FF0001FF0002"; a length that is not a
                        // multiple of 4 makes substring throw.
                        for (int j = 0,n = branchPort.length();
                            j < n; j += 4) {
                            sb.append("FF");
                            sb.append(branchPort.substring(j, j + 4));
                        }
                        input.setPartValue("branchPort", sb.toString());
                    }
                }
            }
            
        }

        return operList;
	}
}
