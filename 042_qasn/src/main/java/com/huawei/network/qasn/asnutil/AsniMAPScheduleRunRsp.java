/*
 * Holds a response with integer type, result and progress plus a reason byte string, written as
 * one sequence in the order type, result, reason, progress and read back in that same order. The
 * copy constructor, print and toString all assume every field is set.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// AsniMAPScheduleRunRsp自动生成的ASN.1数据类
public class AsniMAPScheduleRunRsp implements FStruct{
 
    // AsniMAPScheduleRunRsp构造函数
    public  AsniMAPScheduleRunRsp() { }

    // AsniMAPScheduleRunRsp深拷贝构造函数
    public  AsniMAPScheduleRunRsp(AsniMAPScheduleRunRsp arg) {
        // type, result and progress are shared immutable BigIntegers; reason gets a new array, and
        // a null reason throws NullPointerException.
        type = arg.type;
        result = arg.result;
        reason = new byte [arg.reason.length];
        System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
        progress = arg.progress;
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        // None of the four fields is marked optional, so all are written every time and always in
        // this order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(type);
        enc.serializeInteger(result);
        enc.serializeOctetString(reason);
        enc.serializeInteger(progress);
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        type = dec.deserializeInteger();
        result = dec.deserializeInteger();
        // Reads must follow the write order, since reason sits between two integers and moving it
        // would misalign progress.
        reason = dec.deserializeOctetString();
        progress = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
        return;
    }

    //  消息类型
    public BigInteger type;

    //  执行结果
    public BigInteger result;

    //  失败原因
    public byte[]  reason;

    //  命令执行进度值
    public BigInteger progress;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        // For type 1, result 0 and progress 100 at indent 0 the body lines are "  type = 1,", "
        // result = 0,", the reason line and "  progress = 100", then "}" without a trailing
        // newline.
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("type = ");
        os.print(type.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("result = ");
        os.print(result.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("reason = ");
        os.print(FStruFormat.convertToString(reason));
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("progress = ");
        os.print(progress.toString());
        os.println();

        for (ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
        return;
    }

    // 格式化打印接口
    public void print (PrintStream os) {
        print(os, 0);
    }

    // 格式化打印接口
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
