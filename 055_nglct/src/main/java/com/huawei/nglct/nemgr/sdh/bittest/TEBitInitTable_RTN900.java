/*
 * Adds error-rate and link-ID columns to the bit-error test rows built by TEBitInitTable.
 * performBussinessProcess records the NE and slot, loads the language-specific resource file and,
 * on IF boards, caches port 1's IF attributes in the static IFATTRMap before delegating to the
 * parent. The overridden getBlankData and getSaveData add the two columns to the parent's rows.
 * The error rate is the total error count divided by the bits carried in the valid test periods,
 * and getResultString formats it as a mantissa with four decimals followed by a power-of-ten
 * count.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * RTN900单板误码测试表格，在原有数据基础上增加误码率和链路ID字段
 */

public class TEBitInitTable_RTN900 extends TEBitInitTable
{
	
	/**
	 * Static and synchronized, so it is shared by all instances; keyed by the port-1 name, and the
	 * value maps supply amMode, bandWidth and linkID.
	 */
	private static Map<String,Map<String, Integer>> IFATTRMap = Collections.synchronizedMap(new HashMap<String,Map<String, Integer>>());
	
	private int neid;
	private int slotid;
	
	
	/**
	 * Relative path of the language-specific report resource, built once when the class loads,
	 * using the language set at that time.
	 */
	private static final String path = new StringBuffer().append("sdh").append(File.separator).append("conf").
			append(File.separator).append("bittest_u2kv1r3c00").append(File.separator).append("prbstestreport_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini")
			.toString();
	/**
	 * Replaced on every performBussinessProcess call; it supplies the errRateUnit and sinUnit
	 * strings used in every rate string.
	 */
	private static TEResourceUtil resource;
	
	/**
	 * Bits per second used in the rate denominator for non-IF boards.
	 */
	private static final long ERRBITS_PERSECOND = 2048000L; //每秒误码位数定义 

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, 
			Datainterface memeryData, String user,String ipAddress) 
	{
		this.neid = neid;
		this.slotid = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
		
		Param firstQuery = inputData.getBussinessParams().getRowParams(0).getParam("firstQuery");
	
		resource = TEGetFilePath.getResource(neid, path);
		TEConfigurationDataMgr cofMgr = TEConfigurationDataMgr.getInstance();
		int boardType = cofMgr.getBoardType(this.neid, slotid);
		//中频板预先读取1号口的IFATTR对象，并写入IFATTRMap
		if(cofMgr.isIFboard(boardType))
		{
			// All rows on an IF board share the attributes of port 1.
			String key = TEBitTestUtility.getPortName(this.neid, slotid, 1);
			if(firstQuery != null)
			{
				//界面首次访问，清除本端口上次保存的IFATTR对象，保证取到的为当前的值
				IFATTRMap.remove(key);
			}
			
			// Loaded only when absent, so later queries without firstQuery reuse the stored
			// attributes.
			if(IFATTRMap.get(key) == null)
			{
				IFATTRMap.put(key, TEBitTestUtility.getIFAttr(this.neid, slotid, 1));
			}
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}


	@Override
	protected RowParams getBlankData(int portid) 
	{
		// Blank rows show a zero rate, with linkID "/" on IF boards and "-" on others.
		RowParams row = super.getBlankData(portid);
		row.addParam("errRate", new StringBuffer().append("0").append(resource.getString("errRateUnit")).toString());
		TEConfigurationDataMgr cofMgr = TEConfigurationDataMgr.getInstance();
		int boardType = cofMgr.getBoardType(neid, slotid);
		
		if(cofMgr.isIFboard(boardType))
		{
			row.addParam("linkID", "/");
		}
		else
		{
			row.addParam("linkID", "-");
		}
		return row;
	}
	/**
	 * 在父类行数据基础上增加err rate和link ID两个字段。
	 * 中频板的link ID取自IFATTR对象，取不到时为“/”；其它单板为“-”。
	 */
	@Override
	protected RowParams getSaveData(TEBitTestData testdata)
	{
		TEConfigurationDataMgr cofMgr = TEConfigurationDataMgr.getInstance();
		int boardType = cofMgr.getBoardType(neid, slotid);
		
		// Logged at the start and end of the rate calculation for this port.
		String logStr = "cauRate at " + new Date().toLocaleString()+", neid = " + neid +" slotid = "+slotid;
		if(testdata != null)
		{
			logStr += " portid = " + testdata.getPortid();
		}
		TELogFactory.getNormalLogger().info("start "+logStr);
				
		String errRate;
		String linkID;
		if(cofMgr.isIFboard(boardType))
		{
			String key = TEBitTestUtility.getPortName(neid, this.slotid, 1);
			// Without cached attributes the rate is zero and the link ID is "/".
			Map<String, Integer> tmpAttrMap = IFATTRMap.get(key);
			if(tmpAttrMap != null)
			{
				//IFM单板，应该展示的误码率为所有通道的总误码率
				errRate = calculateIFBoardErrBitRate(tmpAttrMap,testdata);
				linkID = tmpAttrMap.get("linkID").toString();
			}
			else
			{
				errRate = new StringBuffer().append("0").append(resource.getString("errRateUnit")).toString();
				linkID = "/";
			}
		}
		else
		{
			//其他单板，应该展示的误码率为当前通道的误码率
			errRate = calculateBranchBoardErrBitRate(testdata);
			linkID = "-";
		}
		TELogFactory.getNormalLogger().info("end "+logStr);
		RowParams row = super.getSaveData(testdata);
		row.addParam("errRate", errRate);
		row.addParam("linkID", linkID);
		return row;
	}
	
	
	
	/**
	 *计算IFM单板的误码率
	 *IFM单板的误码率为所有通道的总误码率
	 */
	private String calculateIFBoardErrBitRate(Map<String, Integer> ifAttrs, TEBitTestData data)
	{
		//从模型管理获取对应调制速率和带宽方式下的带宽
		TEETHWidthKey key = new TEETHWidthKey();
		// Modulation mode and bandwidth form the key for the per-period capacity; when no capacity
		// is found the rate is zero.
		key.setAmMode(Integer.valueOf(ifAttrs.get("amMode")));
		key.setBandWidth(Integer.valueOf(ifAttrs.get("bandWidth")));
		TELogFactory.getNormalLogger().info("PRBS GET amMode="+key.getAmMode()+ ", bandWidth="+key.getBandWidth());
		Double capacityPerPeriod =
    		TEETHWidthBean.getInstance().getCapacityPerPeriod(key);
		if(capacityPerPeriod == null)
		{
			//无法取到带宽，置误码率为0
			return new StringBuffer().append("0").append(resource.getString("errRateUnit")).toString();
		}
		
		
		double totalErrBits = Double.valueOf(TEBitTestUtility.getTotalErrNum(data));
		int invalidPeriodCount = TEBitTestUtility.getInvalidPeriodCount(data);
		int totalPeriodCount = TEBitTestUtility.getTotalTestPeriodCount(data);
		long totalSecondsPerPeriod = TEBitTestUtility.getTotalSecondsPerPeriod(data);
		
		// When every period is invalid, zero is returned before the division, whose divisor would
		// otherwise be zero.
		if(invalidPeriodCount == totalPeriodCount)
		{
			return new StringBuffer().append("0").append(resource.getString("errRateUnit")).toString();
		}
		
		/** 
		 * 计算规则：
		 * 误码率等于相应的总误码数除以总的有效传输位数
		 * 公式：总有效误码数/（带宽*有效周期个数*周期秒数*65536)
		 */
		double rate = 
			totalErrBits/
			(capacityPerPeriod/*从模型获取的信道带宽*/
					* (totalPeriodCount - invalidPeriodCount)/*有效周期个数*/
					* totalSecondsPerPeriod/*周期秒数*/
					* 65536.0);
		
		return getResultString(rate);
	}
	
	/**
	 *计算其他单板的误码率
	 */
	private String calculateBranchBoardErrBitRate(TEBitTestData data)
	{
		double totalErrBits = Double.valueOf(TEBitTestUtility.getTotalErrNum(data));
		int invalidPeriodCount = TEBitTestUtility.getInvalidPeriodCount(data);
		int totalPeriodCount = TEBitTestUtility.getTotalTestPeriodCount(data);
		long totalSecondsPerPeriod = TEBitTestUtility.getTotalSecondsPerPeriod(data);
		
		// When every period is invalid, zero is returned before the division.
		if(invalidPeriodCount == totalPeriodCount)
		{
			return new StringBuffer().append("0").append(resource.getString("errRateUnit")).toString();
		}
		
		/** 
		 * 计算规则：
		 * 误码率等于相应的总误码数除以总的有效传输位数
		 * 公式：总有效误码数/（每秒误码位数定义*有效周期个数*周期秒数）
		 */
		double rate = 
			totalErrBits/(ERRBITS_PERSECOND
					* (totalPeriodCount - invalidPeriodCount)* totalSecondsPerPeriod);
		
		return getResultString(rate);
	}
	
	/**
     * 获取格式化的误码率字符串
     * 
     * @param value 误码率浮点数
     * @return 用于显示的误码率字符串
     */
	private String getResultString(double value) 
	{
		TELogFactory.getNormalLogger().info("getResultString  value:"+value);
        // Zero or negative rates are shown as "0.0" followed by the unit.
        if (Double.compare(value, 0) <= 0)
        {
            return new StringBuffer().append("0.0").append(resource.getString("errRateUnit")).toString();
        }
  
        // Multiplies by 10 until the value reaches 1, counting the steps, e.g. 7.324e-8 becomes
        // about 7.324 with count 8; values already at 1 or more keep count 0.
        int count = 0;// 将误码率值转换为科学计数的尾数部分
        while (value < 1)
        {
            count++;
            value *= 10;
        }
  
        BigDecimal tmpBigValue = BigDecimal.valueOf(value);
        // Rounds half-up to four decimals, e.g. 7.32421875 becomes 7.3242, so the result reads
        // "7.3242" plus sinUnit plus "8".
        tmpBigValue = tmpBigValue.divide(BigDecimal.valueOf(1), 4, BigDecimal.ROUND_HALF_UP);
        String str = tmpBigValue.toString();
  
        return new StringBuffer().append(str).append(resource.getString("sinUnit")).append(count).toString();
    }
}
