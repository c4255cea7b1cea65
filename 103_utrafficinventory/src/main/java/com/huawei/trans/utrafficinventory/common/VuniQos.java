/*
 * Holds the ingress and egress SvrQosVuni QoS settings of one VUNI as public fields.
 */
package com.huawei.trans.utrafficinventory.common;

import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;

/**
 * 类用于存储vuni的入口和出口Qos
 *
 */
public class VuniQos
{
	public  SvrQosVuni ingress;
	public  SvrQosVuni egress;
	private static final String CONSTANT_STR = "";
}
