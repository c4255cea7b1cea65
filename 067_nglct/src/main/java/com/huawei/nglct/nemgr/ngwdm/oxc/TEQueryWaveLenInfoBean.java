package com.huawei.nglct.nemgr.ngwdm.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;

public class TEQueryWaveLenInfoBean extends TENEExplorerBean
{

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        // One output row is produced per input row, in the same order, so callers can match
        // results by index.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for(int i = 0 ;i < len;i++)
        {
            String srcWaveBand = inputData.getBussinessParams().getRowParams(i).getParam("srcwaveBand").getValue();
            String snkWaveBand = inputData.getBussinessParams().getRowParams(i).getParam("snkwaveband").getValue();
            String srcWaveLen = inputData.getBussinessParams().getRowParams(i).getParam("srcwavelenno").getValue();
            String snkWaveLen = inputData.getBussinessParams().getRowParams(i).getParam("snkwavelenno").getValue();
            // Each row must carry all four params; a missing one or a non-numeric value throws,
            // and no later rows are processed. Source info uses the sink band.
            String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(snkWaveBand), Integer.parseInt(srcWaveLen));
            // Sink info is looked up with the source band, crossed like the line above; keep this
            // pairing unless the callee's argument order changes.
            String snkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(srcWaveBand), Integer.parseInt(snkWaveLen));
            RowParams rowParams = new RowParams();
            Param param = new Param("srcwaveleninfo",srcWaveLenInfo);
            rowParams.addParam(param);
            param = new Param("snkwaveleninfo",snkWaveLenInfo);
            rowParams.addParam(param);
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        return outputData;
    }
}
