/*
 * Turns the results of the E-Aggr query batches into client rows. produceOutput takes batch 0,
 * which holds the E-Aggr, VUNI and VNNI query operations, and passes each one to
 * TEEthUtil.createBlock with this object as the row producer. createRow picks the row layout by
 * command id. Port rows look up the batch whose key is built from the output's slotid, subslotid
 * and port. They then read four port attributes from the operations at positions 0 to 3 of that
 * batch. The batches field must therefore be set before the VUNI and VNNI blocks are built.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutbackRowProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.List;

public class TEQuernAggreOutputProducer implements TEOutputProducer, TEOutbackRowProducer {

	private static final String BUSINESS_TYPE = "businessType";

	// 单板参数
	private static final String BOARD_SLOT = "portID";
	private static final String BOARD_NAME = "portName";

	// 端口参数
	private static final String PORT_NUM = "portNum";
	private static final String PORT_NAME = "portName";
	private static final String PORT_TYPE = "portType";

	// VUNI/VNNI参数
	private static final String ID = "id";
	private static final String ROLE = "role";
	private static final String VLANS = "vlans";

	// 端口属性参数
	private static final String PORT_ENABLED = "portEnabled";
	private static final String PORT_MODE = "portMode";
	private static final String ENCAP_TYPE = "encapType";
	private static final String TAG_TYPE = "tagType";

	// 缓存batch
	private List<TEBatchOperations> batches;

	@Override
	public Object produceOutput(int neID, List<TEBatchOperations> batches) {
		Datainterface df = new Datainterface();
		BussinessParams bp = new BussinessParams();
		df.setBussinessParams(bp);

		// Batch 0 must hold the E-Aggr, VUNI and VNNI operations at indexes 0, 1 and 2, in that
		// order.
		TEBatchOperations batch = batches.get(0);
		List<Operation> ceOpers = batch.operations;
		bp.getRowParamList()
				.addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(0)));

		// Stored after the E-Aggr block, which does not use it, and before the VUNI and VNNI
		// blocks, whose rows read it.
		this.batches = batches;

		int size = batches.size();
		// With only batch 0 present, only the E-Aggr rows are returned and the VUNI and VNNI
		// operations are not turned into rows.
		if (size <= 1) {
			return df;
		}

		bp.getRowParamList()
				.addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(1)));
		bp.getRowParamList()
				.addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(2)));

		return df;
	}

	@Override
	public RowParams createRow(int neID, Output output, Operation... opers) {

		Operation oper = opers[0];
		RowParams row = new RowParams();

		// Any other command id returns the empty RowParams created above.
		switch (oper.getCmdid()) {

		case 32400: // 获取E-Aggr
			row = createMainRow(output);
			break;

		case 32412: // 获取VNNI
			row = createPortRow(false, output, neID);
			break;

		case 33929: // 获取VUNI
			row = createPortRow(true, output, neID);
			break;
		}

		return row;
	}

	// 返回RowParams的类型，和查询到的信息组装在一起
	private static RowParams createMainRow(Output output) {
		// Copies output parts 1 and 2 under their own part names, then tags the row with
		// businessType 4.
		RowParams row = new RowParams();
		Part part;
		Param param;

		// <添加一个Param> 名字时从Output中获取的
		part = output.getPart(1);
		param = new Param(part.getName(), part.getValue());
		row.addParam(param);

		part = output.getPart(2);
		param = new Param(part.getName(), part.getValue());
		row.addParam(param);

		param = new Param(BUSINESS_TYPE,
				Integer.toString(4));
		row.addParam(param);

		return row;
	}

	private RowParams createPortRow(boolean isUni, Output vni, int neID) {
		RowParams row = new RowParams();
		Param param;

		String slot = null;
		String subCard = null;
		String portNum = null;

		// VUNI outputs hold slot, subcard and port at parts 4 to 6 and get portType 1. VNNI
		// outputs hold them at parts 5 to 7, with part 4 compared against 3. A VNNI output whose
		// part 4 is not 3 yields a null row; otherwise it gets portType 2.
		if (isUni) {
			// VUNI
			slot = vni.getPart(4).getValue();
			subCard = vni.getPart(5).getValue();
			portNum = vni.getPart(6).getValue();
			addPortParams(row, neID, slot, subCard, portNum);
			// add port type
			Param param1 = new Param(PORT_TYPE,
					Integer.toString(1));
			row.addParam(param1);
		} else {
			// VNNI
			Part part = vni.getPart(4);
			// 如果不是EAGGR的端口则忽略
			if (Integer.parseInt(part.getValue()) != 3) {
				// ignore this row.
				return null;
			}
			slot = vni.getPart(5).getValue();
			subCard = vni.getPart(6).getValue();
			portNum = vni.getPart(7).getValue();
			addPortParams(row, neID, slot, subCard, portNum);
			// add port type
			param = new Param(PORT_TYPE,
					Integer.toString(2));
			row.addParam(param);
		}

		// ID
		param = new Param(ID, vni.getPart(2).getValue());
		row.addParam(param);

		// ROLE
		param = new Param(ROLE, vni.getPart(3).getValue());
		row.addParam(param);

		if (isUni) {
			// VLANS
			StringBuffer sb = new StringBuffer();
			// The branchPort value is read as a series of 4-byte groups, each turned into an int
			// with a trailing comma. For example, 8 bytes give "a,b,". A length that is not a
			// multiple of 4 makes arraycopy throw.
			byte[] bValue = vni.getPartValue("branchPort").getBytes();
			int nCount = 4;
			int nParaSize = bValue.length;
			for (int nPos = 0; nPos < nParaSize; nPos += nCount) {
				byte[] bTmp = new byte[nCount];
				System.arraycopy(bValue, nPos + 0, bTmp, 0, nCount);
				int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
				sb.append(portId).append(',');
			}
			param = new Param(VLANS, sb.toString());
			row.addParam(param);
		} else {
			param = new Param(VLANS, "");
			row.addParam(param);
		}

		// 构建batch key
		StringBuilder builder = new StringBuilder();
		// The key has the form slotid:subslotid:port, taken from the same output. The found batch
		// must hold the enable, mode, encapsulation and tag operations at positions 0 to 3.
		builder.append(vni.getPart("slotid").getValue());
		builder.append(":");
		builder.append(vni.getPart("subslotid").getValue());
		builder.append(":");
		builder.append(vni.getPart("port").getValue());
		TEBatchOperations batch = TEEthUtil.findBatch(batches,
				builder.toString());
		Operation portEnabled = batch.operations.get(0);
		Operation portMode = batch.operations.get(1);
		Operation encapType = batch.operations.get(2);
		Operation tagAware = batch.operations.get(3);

		// PortEnabled
		param = new Param(PORT_ENABLED, TEEthUtil.findPortAttr(
				portEnabled.getOutput(), slot, subCard, portNum));
		row.addParam(param);

		// Port Mode
		param = new Param(PORT_MODE, TEEthUtil.findPortAttr(
				portMode.getOutput(), slot, subCard, portNum));
		row.addParam(param);

		// Encap Type
		param = new Param(ENCAP_TYPE, TEEthUtil.findPortAttr(
				encapType.getOutput(), slot, subCard, portNum));
		row.addParam(param);

		// Tag Type
		param = new Param(TAG_TYPE, TEEthUtil.findPortAttr(tagAware.getOutput(),
				slot, subCard, portNum));
		row.addParam(param);

		return row;
	}

	private static void addPortParams(RowParams row, int neID, String slot,
			String subCard, String portNum) {
		// Looks up the NE's board by slot number and the board's port by port number; a
		// non-numeric slot or port makes parseInt throw.
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		TEBoard board = ne.getBoard(Integer.parseInt(slot));
		Param param;

		// 只返回slot的值
		param = new Param(BOARD_SLOT, slot);
		row.addParam(param);

		// Board Name
		param = new Param(BOARD_NAME, board.getBoardName());
		row.addParam(param);

		// Port Num
		param = new Param(PORT_NUM, portNum);
		row.addParam(param);

		// Port Name
		TEPort port = board.getPort(Integer.parseInt(portNum));
		param = new Param(PORT_NAME, port.getPortName());
		row.addParam(param);
	}
}
