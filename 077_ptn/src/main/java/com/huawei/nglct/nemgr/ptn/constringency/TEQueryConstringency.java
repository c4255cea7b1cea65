/*
 * Merges the two replies of a group query into one. The first reply maps each port to its group,
 * and the second gives per-group bandwidth bytes. Each bandwidth is attached to its port as a new
 * output of the first operation, then the second operation is dropped and the merged list is
 * converted into the output data.
 */
package com.huawei.nglct.nemgr.ptn.constringency;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询汇聚组端口带宽。<BR>
 */
public class TEQueryConstringency extends TENEExplorerBean
{

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
		ArrayList filterErrorCodeList)
	{
		Operation constringencyOper = (Operation)operationList.get(0);
		Operation bandWidthOper = (Operation)operationList.get(1);
		Output output = constringencyOper.getOutput(0);
		// Byte i holds the group of port i+1; for bytes {1,1,2}, ports 1 and 2 fall in group 1 and
		// port 3 in group 2, and each list grows in ascending port order.
		byte[] ports = output.getPart("portByConstr").getValue().getBytes();
		Map<Integer, List<Integer>> map = new HashMap<Integer, List<Integer>>();

		int groupID = 0;
		List<Integer> portList = null;
		for (int i = 0; i < ports.length; i++)
		{
			groupID = (int)ports[i];
			portList = map.get(groupID);
			if (null == portList)
			{
				portList = new ArrayList<Integer>();
				map.put(groupID, portList);
			}
			portList.add(i + 1);
		}

		Output[] outputs = bandWidthOper.getOutput();
		int constrGroupID = 0;
		byte[] portBandwidths = null;
		Part part = null;
		constringencyOper.removeOutput(output);
		Output tempOutput = null;
		for (Output output1 : outputs)
		{
			constrGroupID = Integer.parseInt(output1.getPart("constrGroupID").getValue());
			portList = map.get(constrGroupID);
			portBandwidths = output1.getPart("portBandwidth").getValue().getBytes();
			// The j-th bandwidth byte belongs to the j-th port of the group's list, so bandwidths
			// must arrive in the same ascending port order.
			for (int j = 0; j < portBandwidths.length; j++)
			{
				// Each new output starts as a copy of the first reply's output, which was detached
				// from the operation above, and then gains port, bandwidth and group parts.
				tempOutput = (Output)output.clone();
				part = new Part();
				part.setName("port");
				part.setValue("" + portList.get(j));
				tempOutput.addPart(part);
				
				part = new Part();
				part.setName("portBandwidth");
				part.setValue("" + portBandwidths[j]);
				tempOutput.addPart(part);
				
				part = new Part();
				part.setName("constrGroupID");
				part.setValue("" + constrGroupID);
				tempOutput.addPart(part);
				
				constringencyOper.addOutput(tempOutput);
			}
		}

		// 组合之后，删除第二次操作，避免重复俩次操作
		operationList.remove(1);

		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
			filterErrorCodeList);
	}
}
