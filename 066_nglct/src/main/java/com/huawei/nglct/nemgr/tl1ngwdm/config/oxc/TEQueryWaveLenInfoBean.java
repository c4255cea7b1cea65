/*
 * Answers a wavelength-information request locally from TEWaveLengthInfoStaticData. For each input
 * row it reads the source and sink band and wavelength numbers. It then returns a matching output
 * row holding the two looked-up frequency texts, in the same order as the input rows.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;

/**
 * 波长查询 业务报接口.
 */
public class TEQueryWaveLenInfoBean extends TETL1NEExplorerBean
{
    /**
     * isNeedOperationlog
     * @return boolean
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Calls to this bean ask for an operation log entry.
        return true;
    }

    /**
     * performBussinessProcess
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // The inherited neid field is updated before any lookup.
        this.neid = neid;
        // A new local result object is built and returned; memeryData is not read.
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        TEWaveLengthInfoStaticData waveLeninfo = TEWaveLengthInfoStaticData.getInstance();
        // Zero input rows give an output with empty business params rather than null.
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // All four values must be numeric text; Integer.parseInt throws NumberFormatException
            // otherwise, which ends the whole call.
            String srcWaveBand = inputData.getBussinessParams().getRowParams(i).getParam("srcwaveBand").getValue();
            String snkWaveBand = inputData.getBussinessParams().getRowParams(i).getParam("snkwaveband").getValue();
            String srcWaveLen = inputData.getBussinessParams().getRowParams(i).getParam("srcwavelenno").getValue();
            String snkWaveLen = inputData.getBussinessParams().getRowParams(i).getParam("snkwavelenno").getValue();

            // 按宿端波段查询源端波长的频点信息
            String srcWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(snkWaveBand), Integer.parseInt(srcWaveLen));
            // 按源端波段查询宿端波长的频点信息
            String snkWaveLenInfo = waveLeninfo.getNumberWaveLengthFrequency(Integer.parseInt(srcWaveBand), Integer.parseInt(snkWaveLen));
            
            RowParams rowParams = new RowParams();
            // The output keys are srcwaveleninfo and snkwaveleninfo, one row per input row.
            Param param = new Param("srcwaveleninfo", srcWaveLenInfo);
            rowParams.addParam(param);

            param = new Param("snkwaveleninfo", snkWaveLenInfo);
            rowParams.addParam(param);

            outputData.getBussinessParams().addRowParams(rowParams);
        }
        
        return outputData;
    }
}
