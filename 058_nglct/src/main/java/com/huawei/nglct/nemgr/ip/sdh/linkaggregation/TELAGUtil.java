/*
 * Static helpers shared by the link aggregation beans: MAC text formatting, loading the
 * language-specific resource file, building the operation detail text and naming ports by ID.
 */
package com.huawei.nglct.nemgr.ip.sdh.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Description: 链路聚合工具类
 * <p>Function List: 
 * 1、对端接口物理地址转换
 * 2、获取资源
 * 3、获取详细描述
 * 4、获取端口名字
 *
 */
public class TELAGUtil {
	/**
	 * 对端接口物理地址转换
	 * @param arg 相关参数
	 * @return 转换后的地址
	 */
	public static String getMACforFormat(final String arg) {
		StringBuffer sb = new StringBuffer();
		// Only a 12-character string is split into pairs, so "001122334455" becomes
		// "00-11-22-33-44-55"; any other length is returned unchanged.
		if (arg.length() == 12) {
			int m = arg.length() - 2;
			for (int i = 0; i < m; i += 2) {
				sb.append(arg.substring(i, i + 2)).append("-");
			}
			sb.append(arg.substring(arg.length() - 2, arg.length()));
		} else {
			sb.append(arg);
		}
		return sb.toString();
	}
	
	/**
	 * 获取资源
	 * @param neid
	 * @return 资源 
	 */
	public static TEResourceUtil getResourceUtil(int neid) {
		// The ini name ends with the current system language, so each language reads its own
		// resource file.
		String filePath = "ip" + File.separator + "sdh" + File.separator
				+ "res" + File.separator + "linkaggregation" + File.separator
				+ "linkaggregationres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";

		return TEGetFilePath.getResource(neid, filePath);
	}
	
	/**
	 * 获取详细描述
	 * @param neid
	 * @param rowparams
	 * @return 获取到的字符串
	 */
    public static String getDetailStr(int neid, RowParams rowparams) {
        TEResourceUtil res = getResourceUtil(neid);
        StringBuffer sb = new StringBuffer();
        // The slot ID must be numeric, or parseInt throws.
        int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, slotId));
        sb.append(slotId).append("-").append(boardName).append(",");
        sb.append(res.getString("aggregationNO")).append(":")
                .append(rowparams.getParam("aggregationNO").getValue())
                .append(",");
        // The name is optional and is written only when the row carries it; the other parameters
        // are read without a check.
        if(rowparams.getParam("aggregationName") != null){
        	sb.append(res.getString("aggregationName")).append(":")
        	.append(rowparams.getParam("aggregationName").getValue())
        	.append(",");
        }
        sb.append(res.getString("aggregationType")).append(":")
                .append(rowparams.getParam("aggregationTypeName").getValue())
                .append(",");
        sb.append(res.getString("partakeType")).append(":")
		        .append(rowparams.getParam("partakeTypeName").getValue())
		        .append(",");
        sb.append(res.getString("mainPort")).append(":")
                .append(rowparams.getParam("mainPortName").getValue())
                .append(",");
        // The last item has no trailing comma, giving text such as
        // "2-<board>,<label>:1,...,<label>:<ports>", with labels taken from the resource file.
        sb.append(res.getString("branchPort")).append(":")
        		.append(rowparams.getParam("branchPortName").getValue());
        return sb.toString();
}
    
    /**
	 * 获取端口名字
	 * @param portId 端口ID
	 * @return 端口名字
	 */
	public static String getPortName(final int portId) {
		//定义VCTRUNK
		final int VCTRUNK = 0x8000;
		// IDs below 0x8000 name MAC ports. Higher IDs are VCTRUNKs numbered from zero, so 0x8003
		// gives the VCTRUNK name for 3.
		if (portId < VCTRUNK) {
			return TEConfigurationDataMgr.getMACName(portId);
		} else {
			return TEConfigurationDataMgr.getVCTrunkName(portId - VCTRUNK);
		}
	}
}
