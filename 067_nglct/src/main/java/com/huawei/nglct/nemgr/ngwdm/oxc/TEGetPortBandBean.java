/*
 * Answers a wave-band query for one port. It reads flag, slot and port from the first input row
 * and looks up the board type and port name in TEConfigurationDataMgr. It returns one output row
 * that holds a band param, when the port has bands, followed by the echoed flag.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

public class TEGetPortBandBean extends TEWDMSingleSiteOXCPreSuperBean
{
	/**
	 * Returns false for every address, so this query is never written to the operation log.
	 */
	public boolean isNeedOperationlog(String ip)
	{
		return false;
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ip)
	{
		this.neid = neid;
		// A fresh outputData with its own BussinessParams is built on each call and is the object
		// returned at the end.
		outputData = new Datainterface();
		BussinessParams bp = new BussinessParams();
		outputData.setBussinessParams(bp);

		TEConfigurationDataMgr cfgData = TEConfigurationDataMgr.getInstance();
		RowParams rParams = inputData.getBussinessParams().getRowParams(0);
		Param flagParam = rParams.getParam("flag");
		String flag = flagParam.getValue();
		Param slotParam = rParams.getParam("slot");
		// Slot and port must be decimal integer strings, or Integer.parseInt throws
		// NumberFormatException.
		int slotId = Integer.parseInt(slotParam.getValue());
		Param portParam = rParams.getParam("port");
		int port = Integer.parseInt(portParam.getValue());
		int boardType = cfgData.getBoardType(neid, slotId);

		RowParams rowParams = new RowParams();
		Param param = new Param("port", "");
		String portName = cfgData.getPortName(neid, slotId, boardType, port);
		param.setValue(portName);

		// 获取波段列表
		List bandList = getWaveBandList(slotId, boardType, port);
		// A null or empty band list adds no band param, so the row then holds only flag.
		if (null != bandList && bandList.size() > 0)
		{
			param = new Param("band", "");
			// The first entry becomes the selected value and the entries from index 1 on become
			// options; for example, the list [a, b, c] gives value a with options b and c.
			String bandId = (String) bandList.get(0);
			param.setValue(bandId);
			// 开始处理波段下拉列表的选项
			for (int k = 1, mn = bandList.size(); k < mn; k++)
			{
				Option option = new Option((String) bandList.get(k));
				param.addOption(option);
			}
			rowParams.addParam(param);
		}

		// Flag goes back unchanged as the last param of the single output row.
		rowParams.addParam(new Param("flag", flag));
		outputData.getBussinessParams().addRowParams(rowParams);
		return outputData;
	}

}
