/*
 * Answers a query for the wavelengths of one band. performBussinessProcess reads the band number
 * from the first input row and fetches that band's wavelength list from
 * TEWaveLengthInfoStaticData. createOutput then turns each entry into an output row holding its
 * wave number and base frequency as text.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc_u2kv2r1c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEWaveLengthInfo;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

import java.util.ArrayList;

public class TEGetWaveCenterFreq extends TENEExplorerBean {
	
   /**
    * Only row 0 is read, so a request with no rows or without a numeric band parameter throws
    * here. user, ipAddress and memeryData are not used.
    */
   public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
	    //查询的波段类型
	    int band = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("band").getValue());
	    //所有该波段下波长信息
        ArrayList<TEWaveLengthInfo> waveinfoList = TEWaveLengthInfoStaticData.getInstance().getWaveInfoList(band);
        Datainterface outputData = createOutput(waveinfoList);
	    return outputData;
	}
	/**
	 * 
	 * 功能描述: 创建出参
	 * 
	 * @return Datainterface
	 * @param waveinfoList 波长信息列表
	 *
	 */
	private Datainterface createOutput(ArrayList<TEWaveLengthInfo> waveinfoList) {
		Datainterface output = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
        output.setBussinessParams(bussinessParams);
		int len = waveinfoList.size();
		// Output rows keep the list's order; an empty list gives output with business params but
		// no rows.
		for (int i = 0; i < len; i++) {
			TEWaveLengthInfo waveinfo = waveinfoList.get(i);
			RowParams rowparam = new RowParams();
			rowparam.addParam("waveNO", String.valueOf(waveinfo.getWaveNo()));
			rowparam.addParam("centerFreq", String.valueOf(waveinfo.getBaseFrequency()));
			bussinessParams.addRowParams(rowparam);
		}
		return output;
	}
}
