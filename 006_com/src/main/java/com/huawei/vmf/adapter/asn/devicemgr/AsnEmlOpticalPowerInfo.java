/*
 * Snapshot of one optical module on a device port. It holds identifying data (device ID, port name
 * and alias, board slot, vendor), type and link properties (module, fiber and mode, rate,
 * wavelength, distance), admin and run states, live receive and transmit power with upper and
 * lower thresholds, and receive and transmit baselines kept as raw bytes. Numeric values are
 * BigIntegers and text values are byte arrays, and all of them start null. An optional extension
 * under tag 0 adds tunable-wavelength details.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnEmlOpticalPowerInfo extends BaseFStruct
{

    /** 设备标识  */
    public BigInteger iDevID;
    
    /** 光模块类型  */
    public BigInteger iOpticalType;
    
    /** 光纤类型  */
    public BigInteger iFiberType;
    
    /** 单光纤和双光纤  */
    public BigInteger iOpticalMode;
    
    /** 速率  */
    public BigInteger iTransBW;
    
    /** 波长  */
    public BigInteger iWaveLength;
    
    /** 发送传输距离  */
    public BigInteger iTransdistance;
    
    /** 端口名称  */
    public byte[] strPortName;
    
    /** 端口别名  */
    public byte[] strPortDescr;
    
    /** 管理状态  */
    public BigInteger iAdminStatus;
    
    /** 运行状态  */
    public BigInteger iOperStatus;
    
    /** 所在槽位  */
    public byte[] strBoardName;
    
    /** 模块厂商  */
    public byte[] strMfgName;
    
    /** 实时收功率  */
    public BigInteger iOpticalRxPower;
    
    /** 实时发功率  */
    public BigInteger iOpticalTxPower;
    
    /** 收功率上限门限  */
    public BigInteger iOpticalRxHighThreshold;
    
    /** 收功率下限门限  */
    public BigInteger iOpticalRxLowThreshold;
    
    /** 发功率上限门限  */
    public BigInteger iOpticalTxHighThreshold;
    
    /** 发功率下限门限  */
    public BigInteger iOpticalTxLowThreshold;
    
    /** 收基准值  */
    public byte[] strRxUserBaseLine;
    
    /** 发基准值  */
    public byte[] strTxUserBaseLine;
    
    /** 光模块扩展信息  */
    @Optional(0)
    public AsnOpticalEnhanceInfo poOpticalExt;

    public AsnEmlOpticalPowerInfo()
    {
        super();
    }
    
    public AsnEmlOpticalPowerInfo(AsnEmlOpticalPowerInfo arg)
    {
        copy(arg);
    }
}
