/*
 * Holds a board's QoS capabilities: a create type for each feature, plus the Integer lists parsed
 * from the Cos, Car, Flow, Shaping and FShaping elements. Each support or range check only reports
 * whether its list got at least one entry, so an absent attribute reads as unsupported.
 */
package com.huawei.nglct.nelist.model.ip;

import java.util.ArrayList;

//eth的带宽管理属性
public class TEEthQosInfo 
{
	
	//各项的create类型
	int carCreateType;
	/**
	 * The create types have no initializer, so they stay 0 when the matching element is missing.
	 */
	int cosCreateType;
	int flowCreateType;
	int shapingCreateType;
	int fshapingCreateType;
	
	//添加支持Cos的数字列表
	ArrayList supportCosList = new ArrayList();
	
	//添加支持CAR的数字列表
	ArrayList supportCarList = new ArrayList();
	
	//添加支持FLOW的数字列表
	ArrayList supportFlowList = new ArrayList();
	
	//添加支持FSHAPING的数字列表
	ArrayList supportFShapingList = new ArrayList();	
	
	//cos的优先级范围
	ArrayList cosPriRangeList = new ArrayList();
	
	//shaping的优先级范围
	ArrayList shapingPriRangeList = new ArrayList();
	
	
	//是否支持 上述的 flow
	boolean isSupportFlow()
	{
		return !supportFlowList.isEmpty();
	}
	
	
	//是否支持 上述的 car
	boolean isSupportCar()
	{
		return !supportCarList.isEmpty();
	}
	
	//是否支持 cos
	boolean isSupportCos()
	{
		return !supportCosList.isEmpty();
	}
	
	boolean iscosPriRange()
	{
		return !cosPriRangeList.isEmpty();
	}
	
	/**
	 * Tests the list that the Shaping element's priRange attribute fills; Shaping has no
	 * supportType list of its own.
	 */
	boolean isShapingRriRange()
	{
		return !shapingPriRangeList.isEmpty();
	}
	
	
}
