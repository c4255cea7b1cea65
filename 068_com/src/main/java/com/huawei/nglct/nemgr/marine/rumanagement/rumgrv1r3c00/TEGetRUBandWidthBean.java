/*
 * Builds the band-width rows for one line of an RU from the RU list that the inherited query hands
 * to handleReturnMessage. Only the first RU after sorting is used. Its WP0 wave-plan entries for
 * the requested lineID are paired by channel number with its stored band-width entries for that
 * line, or with defaults when none are stored. Each pair becomes one output row carrying the
 * frequency, the band width times 1000, the add/drop value and the static queryFlag. setQueryFlag
 * must be called beforehand for the row to carry the intended flag, since the value is shared by
 * all instances.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBandWithPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUWavePlanPO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RU波段
 */
public class TEGetRUBandWidthBean extends TEQueryRUBean {
    /**
     * 单位转换系数
     */
    private static final int BAND_WIDTH_PARAM = 1000;
    
    /**
     * 查询标志，随每行结果返回
     */
    private static int queryFlag;
    
    /**
     * Returns without adding rows when lineID is absent or 0, or when the list is empty; both
     * cases are only logged.
     */
    @Override
    protected void handleReturnMessage(List<TEMarineRUPO> ruPOList){
		int activatedLineID = getActivatedLineID();
		if(activatedLineID == 0) {
			TELogFactory.getNormalLogger().error("lineID is null or 0!");
			return;
		}
		
		if(ruPOList == null || ruPOList.isEmpty()){
			TELogFactory.getNormalLogger().error("ruPOList is null or isEmpty!");
			return;
		}
        // The sort reorders the caller's list and decides which RU get(0) picks here and in
        // getWP0WavePlanList.
        Collections.sort(ruPOList);       
        // Existing business params are reused, so these rows are appended after any already on the
        // output.
        BussinessParams bsparam = this.outputData.getBussinessParams();
        if (bsparam == null)
        {
            bsparam = new BussinessParams();
            this.outputData.setBussinessParams(bsparam);
        }
		
		Set<TEMarineRUWavePlanPO> wp0WavePlanList = getWP0WavePlanList(ruPOList, activatedLineID);

		//只取第一个RU
		Set<TEMarineRUBandWithPO> bandWidthList = ruPOList.get(0).getBandWithList();
		Set<TEMarineRUBandWithPO> activatedLineIdbandWidthList = getActivatedLineIdBandWidthList(bandWidthList, activatedLineID, wp0WavePlanList);
		
		for(TEMarineRUWavePlanPO wavePlanPO:wp0WavePlanList){
			for(TEMarineRUBandWithPO ruBandWidthPO:activatedLineIdbandWidthList){
				// Matching is by channel number only; entries of other lines were already filtered
				// out of the band-width list.
				if(ruBandWidthPO.getWaveChannelNum() != wavePlanPO.getWaveChannelNum()){
					continue;
				}
				RowParams row = new RowParams();
                Param param = new Param("lineID", String.valueOf(wavePlanPO.getLineId()));
                row.addParam(param);
                param = new Param("channelNo", String.valueOf(wavePlanPO.getWaveChannelNum()));
                row.addParam(param);
                param = new Param("centerFreq", String.valueOf(wavePlanPO.getCenterFreq()));
                row.addParam(param);
                String bandWidth = wavePlanPO.getBandWidth();
                // The band-width string is scaled through BigDecimal and printed as a double, so
                // "0.05" becomes "50.0".
                String bandWidth2 = Double.toString(new BigDecimal(bandWidth).multiply(new BigDecimal(BAND_WIDTH_PARAM)).doubleValue());
                param = new Param("bandWidth", String.valueOf(bandWidth2));
                row.addParam(param);
                param = new Param("addAndDropToBranch", String.valueOf(ruBandWidthPO.getAddOrDrop()));
                row.addParam(param);
                param = new Param("queryFlag", String.valueOf(queryFlag));
                row.addParam(param);
                bsparam.addRowParams(row);
			}
		}
    }

    /**
     * 获取前台传入的lineID
     * @return
     */
    private int getActivatedLineID() {
       
		// lineID is taken from the first input row; an absent param gives 0, which the caller
		// treats as having no line.
		List<RowParams> rowList = inputData.getBussinessParams().getRowParamList();
		int activatedLineID = 0;
		if(rowList == null||rowList.isEmpty())
		{
			return activatedLineID;
		}
		
		RowParams row = rowList.get(0);
		activatedLineID = row.getParam("lineID") == null ? 0 : Integer.parseInt(row.getParam("lineID").getValue());
		return activatedLineID;
	}

    /**
     * 获取前台传入lineID的WP0波长计划列表
     * @param ruPOList
     * @param activatedLineID
     * @return
     */
	private Set<TEMarineRUWavePlanPO> getWP0WavePlanList(
			List<TEMarineRUPO> ruPOList, int activatedLineID) {
		Set<TEMarineRUWavePlanPO> allWavePlanList = ruPOList.get(0).getWavePlanList();
		Set<TEMarineRUWavePlanPO> wp0WavePlanList =  new HashSet<TEMarineRUWavePlanPO>();
		for(TEMarineRUWavePlanPO ruWavePlanPO:allWavePlanList){
			// An entry is kept only when its plan name is exactly "WP0" and its line id equals the
			// requested one.
			if(!"WP0".equals(ruWavePlanPO.getWavePlanName()) || ruWavePlanPO.getLineId() != activatedLineID){
				continue;
			}
			wp0WavePlanList.add(ruWavePlanPO);
		}
		return wp0WavePlanList;
	}
	
	/**
	 * 复制bandWithList中前台传入lineID的项；为空时按WP0波长计划为前台传入的lineID生成默认项
	 * @param bandWidthList
	 * @param activatedLineID
	 * @param wp0WavePlanList
	 * @return
	 */
	private Set<TEMarineRUBandWithPO> getActivatedLineIdBandWidthList(
			Set<TEMarineRUBandWithPO> bandWidthList, int activatedLineID, Set<TEMarineRUWavePlanPO> wp0WavePlanList) {
		// When stored entries exist only those of activatedLineID are returned; otherwise
		// activatedLineID is used to build defaults; the defaults use addOrDrop 0.
		Set<TEMarineRUBandWithPO> activatedLineIdBandWidthList = new HashSet<TEMarineRUBandWithPO>();
		for(TEMarineRUBandWithPO ruBandWidthPO:bandWidthList){
			if(ruBandWidthPO.getLineId() == activatedLineID){
				activatedLineIdBandWidthList.add(ruBandWidthPO);
			}
		}
		// Defaults are built from the same WP0 channels, so in that case every WP0 entry finds a
		// match and its row reports addAndDropToBranch 0.
		if(activatedLineIdBandWidthList.isEmpty()){
			for(TEMarineRUWavePlanPO wavePlanPO:wp0WavePlanList){
				TEMarineRUBandWithPO bandWithPO = new TEMarineRUBandWithPO();
				bandWithPO.setLineId(activatedLineID);
				bandWithPO.setWaveChannelNum(wavePlanPO.getWaveChannelNum());
				bandWithPO.setAddOrDrop(0);
				activatedLineIdBandWidthList.add(bandWithPO);
			}
		}
		
		return activatedLineIdBandWidthList;
	}

    /**
     * The field is static, so the value is shared by every instance of this bean and stays until
     * set again; it is separate from the flag in TEGetRUWavePlanBean.
     */
    public static void setQueryFlag(int queryflag) {
    	queryFlag = queryflag;
	}
}
