/*
 * One item of a check-result comparison request, describing a fault log entry by serial number,
 * fault id, node and device data, FDN and parameter bytes, and additional info. The last three
 * fields carry @Optional with indexes 0, 1 and 2 and start null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * 从检查结果比对请求
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnManuCheckSyncReqStrc extends BaseFStruct {

    public AsnManuCheckSyncReqStrc() {
        super();
    }

    public AsnManuCheckSyncReqStrc(AsnManuCheckSyncReqStrc arg) {
        super();
        super.copy(arg);
    }

    /**
     * 故障日志序列号
     */
    public BigInteger lSerialNo;
    /* 故障ID */
    public BigInteger sFaultID;
    public BigInteger lNodeType;
    public BigInteger cDevType;
    public BigInteger lDevSerialNo;
    /**
     * Stored as a BigInteger next to lDevSerialNo.
     */
    public BigInteger cHaveDevSerialNo;

    public byte[] strFdn;
    
    public byte[] strPara;
    /**
     * Created empty, and its element type is the same one AsnAddiInfoList holds.
     */
    public AsnManuCheckSyncReqStrcSeqOf addiInfoList = new AsnManuCheckSyncReqStrcSeqOf();
    /**
     * The optional indexes rise in field order, 0 to 2.
     */
    @Optional(0)
    public byte[] strEndUserName;
    @Optional(1)
    public BigInteger lEndTime;
    @Optional(2)
    public BigInteger lAlmGroupID;
}
