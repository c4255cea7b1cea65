/*
 * Returns the threshold-crossing records stored on a network element, filtered by the request's
 * text parameter, period, template type and start-time window. If a cached dataset is passed in,
 * that dataset is returned instead, and its crossing values are converted first when the request
 * asks for a print-save. Each record that passes the filter becomes one output row through its own
 * conversion, using the element's time-zone processor. The result carries the code-0 message, and
 * the operation log is then written, with a logging failure only reported to the log.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.performance;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.nemgr.necommon.performance.TECPPfmThrCrsData;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

/**
 * 功能: 查询性能门限越限记录
 */
public class TEQueryCPPfmThrCrs extends TEAsonCPWriteLogBean
{
	/**
	 * 性能门限模板类型为所有类型
	 */
	private static final int UCTYPE_ALL = 0;

	/**
	 * 构造函数
	 */
	public TEQueryCPPfmThrCrs()
	{
		super();
	}

	/**
	 * 功能:查询性能门限越限记录
	 * @param neid 网元id
	 * @param subFunc 子功能接口类
	 * @param inputData 输入数据接口类
	 * @param memeryData 内存缓存数据接口类
	 * @param user 用户名
	 * @param ipAddress 用户登录的IP地址
	 * @return 处理结果数据接口类 
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
    	// Set before the cache branch, so the inherited field holds this element's id on both
    	// return paths.
    	this.neid = neid;
    	
		// The cache path does no list read, no filtering and no log writing.
		if(null != memeryData)
		{
			// 打印保存时转换缓存数据中的越限值后直接返回缓存数据
			Param isPrintSave = inputData.getBussinessParams().getRowParams(0).getParam("isPrintSave");
			// Only the presence of the flag matters; its value is never read.
			if(null != isPrintSave)
			{
				convertData(memeryData, "peCrsValue");
			}
			return memeryData;
		}
		// The list may hold objects of other types, and the loop skips them.
		Vector cpThrshDataList = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        cpThrshDataList = neObj.getCpThrshDataList();
        TECPPfmThrCrsData record = null;
        
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        
        // 时间处理类
        TimeZoneDateBean timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        
        // 用于过滤的条件
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // A missing filter parameter or a non-numeric period or ucType throws here, before any
        // output is built.
        int peroid = Integer.parseInt(rowParams.getParam("peroid").getValue());
        int ucType = Integer.parseInt(rowParams.getParam("ucType").getValue());
        String textParam = rowParams.getParam("textParam").getValue();
        
        // Both bounds are compared as strings without case, so the range only orders correctly
        // when record times and filter times share one fixed-width format.
        String filterSTime = rowParams.getParam("startTime").getValue();
        String filterEtime = rowParams.getParam("endTime").getValue();

		if(null != cpThrshDataList)
		{
			int len = cpThrshDataList.size();	
			for(int i = 0; i < len; i++)
			{
				if(!(cpThrshDataList.get(i) instanceof TECPPfmThrCrsData))
				{
					continue;
				}
				record = (TECPPfmThrCrsData)cpThrshDataList.get(i);
				
				// 根据条件过滤出所需要的数据
				if(!(textParam.equals(record.getTextParam())
					&& record.getPeriod() == peroid
					&& (ucType == UCTYPE_ALL
							|| record.getUcType() == ucType)
					&& record.getStartTime().compareToIgnoreCase(filterSTime) >= 0
					&& record.getStartTime().compareToIgnoreCase(filterEtime) <= 0))
				{
					continue;
				}

				// 将性能门限对象转换成RowParams对象。
				bussinessParams.addRowParams(record.toRowParams(timeProccessor));		
			}
		}
		// An empty match still returns success with no rows.
		outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        
        try
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEQueryCPPfmThrCrs Write Log Fail!", e);
        }

        return outputData;
    }

}
