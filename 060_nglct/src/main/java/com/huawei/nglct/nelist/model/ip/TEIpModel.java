/*
 * Holds one board type's IP capabilities as filled by TEIpInterpreter: the board type key, the
 * MPLS and QinQ settings, and the nested QoS, port attribute and VC trunk objects, all created
 * together with the model.
 */
package com.huawei.nglct.nelist.model.ip;

/**
 * 单板的IP模型
 */
public class TEIpModel
{
	
	//IP boardtype
	public int cpType;
	
	//添加是否支持MPLS属性
	boolean isSupportMPLS;
	
	//最大vc绑定组数量
	int maxNumOfVB;
	
	//是否支持单向通道  
	boolean isSupportUniDir;
	
	//IP的qos 带宽资源属性
	TEEthQosInfo ethQosInfo = new  TEEthQosInfo();
	
	//IP的portattr属性
	TEEthPortAttr ethPortAttr = new TEEthPortAttr();
	
	//IP的虚通道的资源管理属性
	TEEthVctrunkRes ethVctrunkRes = new TEEthVctrunkRes();
	
	
	public TEEthVctrunkRes getEthVctrunkRes() {
		return ethVctrunkRes;
	}
	public void setEthVctrunkRes(TEEthVctrunkRes ethVctrunkRes) {
		this.ethVctrunkRes = ethVctrunkRes;
	}
	/**
	 * Returns 0 unless the circuitpack_desc element carried a non-empty qinqType attribute.
	 */
	public int getQinqType() {
		return qinqType;
	}
	//qinq类型
	int qinqType;

}
