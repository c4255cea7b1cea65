/*
 * Lists the wave-plan entries of one named plan for the first RU, after the inherited query hands
 * over the RU list. handleReturnMessage reads wavePlanName and lineID from the first input row and
 * returns without rows if the name is empty or the line id is 0. addWavePlanList then adds one row
 * per entry of that plan, with the band width scaled by 1000 and the static queryFlag set through
 * setQueryFlag.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 *RU波长计划单版波长查询
 */
public class TEGetRUWavePlanBean extends TEQueryRUBean {
    /**
     * 单位转换系数
     */
    private static final int BAND_WIDTH_PARAM = 1000;
    
    /**
     * 查询标志，随每行结果返回
     */
    private static int queryFlag;
    
    @Override
    protected void handleReturnMessage(List<TEMarineRUPO> ruPOList){
		
		if(ruPOList == null || ruPOList.isEmpty()){
			TELogFactory.getNormalLogger().error("ruPOList is null or isEmpty!");
			return;
		}
		
		List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
		String wavePlanName = "";
		int activatedLineID = 0;
		if(rowList != null && !rowList.isEmpty()) {
			RowParams row = rowList.get(0);
			wavePlanName = row.getParam("wavePlanName") == null ? "": row.getParam("wavePlanName").getValue();
			// lineID is only checked for being nonzero; it is not passed on, so the rows are not
			// filtered by line.
			activatedLineID = row.getParam("lineID") == null ? 0 : Integer.parseInt(row.getParam("lineID").getValue());
		}
		
		if ("".equals(wavePlanName)){
			TELogFactory.getNormalLogger().error("wavePlanName is null!");	
			return;
		}
		if(activatedLineID == 0) {
			TELogFactory.getNormalLogger().error("activatedLineID is 0!");
			return;
		}
		
		// The sort reorders the caller's list and decides which RU getActivatedWavePlanList reads
		// at index 0.
		Collections.sort(ruPOList);
		BussinessParams bsparam = this.outputData.getBussinessParams();
        if (bsparam == null)
        {
            bsparam = new BussinessParams();
            this.outputData.setBussinessParams(bsparam);
        }
		
        addWavePlanList(ruPOList, wavePlanName, bsparam);
    }

    /**
     * @param ruPOList
     * @param wavePlanName
     * @param bsparam
     */
    private void addWavePlanList(List<TEMarineRUPO> ruPOList, String wavePlanName,
            BussinessParams bsparam)
    {
        // Each row has the same fields as a band-width row except addAndDropToBranch; a band width
        // of "0.1" is sent as "100.0".
        Set<TEMarineRUWavePlanPO> activatedWavePlanList = getActivatedWavePlanList(ruPOList,wavePlanName);
        for(TEMarineRUWavePlanPO ruWavePlanPO:activatedWavePlanList){
        	RowParams row = new RowParams();
            Param param = new Param("lineID", String.valueOf(ruWavePlanPO.getLineId()));
            row.addParam(param);
            param = new Param("channelNo", String.valueOf(ruWavePlanPO.getWaveChannelNum()));
            row.addParam(param);
            param = new Param("centerFreq", String.valueOf(ruWavePlanPO.getCenterFreq()));
            row.addParam(param);
            String bandWidth = ruWavePlanPO.getBandWidth();
            String bandWidth2 = Double.toString(new BigDecimal(bandWidth).multiply(new BigDecimal(BAND_WIDTH_PARAM)).doubleValue());
            param = new Param("bandWidth", String.valueOf(bandWidth2));
            row.addParam(param);
            param = new Param("queryFlag", String.valueOf(queryFlag));
            row.addParam(param);
            bsparam.addRowParams(row);
        }
    }

    /**
     * @param ruPOList
     * @param wavePlanName
     * @return
     */
    private Set<TEMarineRUWavePlanPO> getActivatedWavePlanList(List<TEMarineRUPO> ruPOList,String wavePlanName)
    {
        Set<TEMarineRUWavePlanPO> wavePlanList = ruPOList.get(0).getWavePlanList();
        // The name match is exact and case-sensitive, and the result is a Set, so row order does
        // not follow channel number.
        return wavePlanList.stream().filter((po)-> po.getWavePlanName().equals(wavePlanName) ).collect(Collectors.toSet());
    }

    /**
     * Static, so the flag is shared by every instance of this bean and kept until it is set again.
     */
    public static void setQueryFlag(int queryflag) {
    	queryFlag = queryflag;
	}
}
