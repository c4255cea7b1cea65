/*
 * Builds the batch of query commands for the EMK settings of one NE. For each board whose slot
 * supports the W32PORT_ATTR_EMK attribute, it fills and queues three commands: encryption state,
 * authentication and key interval. Each command targets the board's slot with port 0 and path 1.
 */
package com.huawei.nglct.nemgr.wdm.emkconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询EMK时的web层执行类
 */
public class TEQueryEMKBean extends TENEExplorerBean {

	private static String W32PORT_ATTR_EMK = "W32PORT_ATTR_EMK";

	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		
			// operationList is an inherited field that is replaced on every call, so no results
			// carry over from an earlier call; with no boards, or no supporting boards, the
			// returned list is empty.
			operationList = new ArrayList();
			Operation operation = null;
			Input input = null;
			Part part = null;
			
			List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
			for (TEBoard board : boardList) {
				
				int slotid = board.getSlotID();
				// 单板是否支持EMK特性
				boolean isSupport443 = TEGenCfgDataMgr.getInstance().isSupportAttr(neid,
						slotid, W32PORT_ATTR_EMK);
				// Slots without the attribute get no commands at all, so nothing is queried for
				// them.
				if (!isSupport443) {
					continue;
				}
				
				//获取加密状态
				operation = TECreateObjectFactory.getOperation(neid,"NSCMD_SECU_GET_ENCRYPT_STATE");
				// A null operation means the factory had no definition of this command for this
				// NE, so only this one query is left out while the other two can still be queued.
				if (null != operation) {
					input = operation.getInput();
					part = input.getPart("slotid");
					part.setValue(String.valueOf(slotid));
					part = input.getPart("port");
					part.setValue("0");
					part = input.getPart("path");
					part.setValue("1");
					// A clone of the filled operation is what gets queued, and the same order of
					// three commands repeats for each supporting board.
					operationList.add(operation.clone());
				}
				
				//获取认证信息
				operation = TECreateObjectFactory.getOperation(neid,"NSCMD_SECU_GET_AUTH");
				if (null != operation) {
					input = operation.getInput();
					part = input.getPart("slotid");
					part.setValue(String.valueOf(slotid));
					part = input.getPart("port");
					part.setValue("0");
					part = input.getPart("path");
					part.setValue("1");
					operationList.add(operation.clone());
				}
				
				//获取密钥协商周期
				operation = TECreateObjectFactory.getOperation(neid,"NSCMD_SECU_GET_KEY_INTERVAL");
				if (null != operation) {
					input = operation.getInput();
					part = input.getPart("slotid");
					part.setValue(String.valueOf(slotid));
					part = input.getPart("port");
					part.setValue("0");
					part = input.getPart("path");
					part.setValue("1");
					operationList.add(operation.clone());
				}
			}
			
		return operationList;
	}

}
