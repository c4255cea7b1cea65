package com.huawei.trans.communication.common;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * 设备是否支持Feature功能实体类
 * 
 *
 */
public class TECommunicationsupportfunc extends VmfMO {
	
	private static final long serialVersionUID = -5117497541901641241L;

	/**
	 * nms属性, 取值说明 bit=1:表示支持nms网关建站  bit1=1:表示该设备业务头为两层VLLAN
	 * bit2=1:表示新注册NE的IP根据GNEID按安全域寻址 
	 */
	public Integer nmsAttr;

	/**
	 * nms属性字段
	 */
	public static final String NMS_ATTR = "nmsAttr";

	/**
	 * 获取 nms属性, 取值说明 bit=1:表示支持nms网关建站  bit1=1:表示该设备业务头为两层VLLAN
	 * bit2=1:表示新注册NE的IP根据GNEID按安全域寻址 
	 */
	public Integer getnmsAttr()
	{
		return this.nmsAttr;
	}

	/**
	 * 设置 nms属性, 取值说明 bit=1:表示支持nms网关建站  bit1=1:表示该设备业务头为两层VLLAN
	 * bit2=1:表示新注册NE的IP根据GNEID按安全域寻址 
	 */
	public void setnmsAttr(Integer nmsAttr)
	{
		this.nmsAttr=nmsAttr;
	}
	
	/**
	 * 获取数据所属的Feature
	 */
	@Override
	public FeatureName getFeatureName() {
		return FeatureName.DCN;
	}
}
