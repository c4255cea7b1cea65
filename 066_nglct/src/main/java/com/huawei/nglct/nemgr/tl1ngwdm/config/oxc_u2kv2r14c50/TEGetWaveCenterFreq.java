/*
 * Returns the wavelengths of one band. It reads "band" from the first input row, fetches that
 * band's wavelength records from the static data singleton, and returns one output row per record
 * holding waveNO and centerFreq. It does this without calling the parent performBussinessProcess.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc_u2kv2r14c50;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfo;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

import java.util.ArrayList;

public class TEGetWaveCenterFreq extends TETL1NEExplorerBean 
{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
           Datainterface inputData, Datainterface memeryData, String user,
           String ipAddress)
    {
      // The input must have a row 0 with an integer band param; otherwise the call throws.
      int band = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("band").getValue());
      ArrayList<TEWaveLengthInfo> waveinfoList = TEWaveLengthInfoStaticData.getInstance().getWaveInfoList(band);
      Datainterface outputData = createOutput(waveinfoList);
      return outputData;
    }

    private Datainterface createOutput(ArrayList<TEWaveLengthInfo> waveinfoList)
    {
      Datainterface output = new Datainterface();
      BussinessParams bussinessParams = new BussinessParams();
      output.setBussinessParams(bussinessParams);
      // An empty list gives an output whose business params hold no rows.
      int len = waveinfoList.size();
      for(int i= 0;i<len;i++)
      {
        TEWaveLengthInfo waveinfo = waveinfoList.get(i);
        RowParams rowparam = new RowParams();
        rowparam.addParam("waveNO", String.valueOf(waveinfo.getWaveNo()));
        // centerFreq is filled from the record's base frequency, in list order.
        rowparam.addParam("centerFreq", String.valueOf(waveinfo.getBaseFrequency()));
        bussinessParams.addRowParams(rowparam);
      }
      return output;
    }
}
