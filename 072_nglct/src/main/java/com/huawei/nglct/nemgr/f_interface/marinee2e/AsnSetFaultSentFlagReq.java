/*
 * A request message pairing an AsnSingleReturn, held as locateErrorCode, with a BigInteger flag,
 * isStop. They are encoded as one sequence, the nested structure first and the integer second.
 * Both constructors create locateErrorCode so deserialize can decode into it in place, while
 * isStop is assigned from the decoder. print nests the status block and writes the flag as text.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * WDM层设备故障上报数据请求（结构体）.
 * +-----------------+-------+---------------------+---------------+
 * |  SN             | SIZE  |      TYPE           | Description   |
 * +-----------------+-------+---------------------+---------------+
 * |locateErrorCode  | 4     | struct              | 接口错误代码    |
 * |isStop           | 4     | int                 | 是否停止1/0都行|
 * +-----------------+-------+---------------------+---------------+
 */
@SuppressWarnings({"checkstyle:TypeName", "all"})
@Deprecated
public class AsnSetFaultSentFlagReq implements FStruct
{
    public AsnSetFaultSentFlagReq()
    {
        this.locateErrorCode = new AsnSingleReturn();
    }

    // Copies locateErrorCode through its copy constructor and shares the immutable isStop value.
    public AsnSetFaultSentFlagReq(AsnSetFaultSentFlagReq arg)
    {
        this.locateErrorCode = new AsnSingleReturn(arg.locateErrorCode);
        this.isStop        = arg.isStop;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        locateErrorCode.serialize(enc);
        enc.serializeInteger(isStop);
        enc.finishedBy(seq_nr);
    }

    // The nested status is read before isStop, mirroring serialize. Both methods must change
    // together.
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        locateErrorCode.deserialize(dec);
        isStop = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    // isStop must be non-null because toString is called on it. A default-constructed object
    // leaves it null.
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("locateErrorCode = ");
        locateErrorCode.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }

        os.print("isStop = ");
        os.print(isStop.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public AsnSingleReturn locateErrorCode;

    public BigInteger isStop;
}
