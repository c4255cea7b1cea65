/*
 * Groups the MAC address table settings of one ELAN: aging ability and aging time, the specified
 * and actual table capacity, the table-full alarm and the upper and lower detection thresholds.
 * Every field is an optional BigInteger that starts null, so any subset may be left unset.
 * AsnEthPtnElanSetElanMacAddrParaReq carries one instance of this type.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEthPtnElanMacAddrPara extends BaseFStruct 
{
	/**
	 * The optional tags are numbered 0 to 6 in declaration order, all with the same tagClass, so
	 * each field keeps its own number.
	 */
	@Optional(value = 0, tagClass = 2)
    public 	BigInteger  agingAbility;            //老化能力,取值:不支持(0),支持(1),无效(255)
	@Optional(value = 1, tagClass = 2)
    public 	BigInteger  agingTime;  				//老化时间, 单位s
	@Optional(value = 2, tagClass = 2)
    public 	BigInteger  tblSpecifiedCapacity;    //表项数量指标
	@Optional(value = 3, tagClass = 2)
    public 	BigInteger  tblActualCapacity;       //表项实际容量
	@Optional(value = 4, tagClass = 2)
    public 	BigInteger  tblFullAlarm;            //表满告警,取值:不支持(0),支持(1),无效(255),在该属性的取值有效时才可以配置参数:tbl_full_upper_threshold, tbl_full_lower_threshold数据类型:非自定义
	@Optional(value = 5, tagClass = 2)
    public 	BigInteger  detectionUpperThreshold ;  //表项上门限
	@Optional(value = 6, tagClass = 2)
    public 	BigInteger  detectionLowerThreshold ; //表项下门限
    public AsnEthPtnElanMacAddrPara() 
    {
    }
    
    public AsnEthPtnElanMacAddrPara(AsnEthPtnElanMacAddrPara asnEthPtnElanMacAddrPara) 
    {
    	copy(asnEthPtnElanMacAddrPara);
    }
}
