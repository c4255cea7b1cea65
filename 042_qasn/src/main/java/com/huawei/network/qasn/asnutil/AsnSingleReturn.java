/*
 * Represents an outcome with a required isSuccess flag and two optional members, retCode and
 * reason, where null means absent. serialize writes the flag and then each present optional under
 * its own implicit tag, and deserialize asks the decoder whether each tagged element follows
 * before reading it, so both sides must use the same tags in the same order. print lists only the
 * members that are set.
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

// AsnSingleReturn自动生成的ASN.1数据类
public class AsnSingleReturn implements FStruct{
 
    // AsnSingleReturn构造函数
    public  AsnSingleReturn() { }

    // AsnSingleReturn深拷贝构造函数
    public  AsnSingleReturn(AsnSingleReturn arg) {
        isSuccess = arg.isSuccess;
        if (arg.retCode != null) {
            retCode = arg.retCode;
        }
        // A null reason stays null in the copy, so absence survives copying; retCode is shared
        // because BigInteger is immutable.
        if (arg.reason != null) {
            reason = new byte [arg.reason.length];
            System.arraycopy(arg.reason, 0, reason, 0, arg.reason.length);
        }
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeBoolean(isSuccess);
        // [0] OPTIONAL
        if (retCode != null) {
            // The implicit tag is set right before the value so that this integer is written under
            // the [0] tag in place of its usual integer tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(retCode);
        }
        // [1] OPTIONAL
        if (reason != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(reason);
        }
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        isSuccess = dec.deserializeBoolean();
        // [0] OPTIONAL
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            retCode = dec.deserializeInteger();
        }
        // [1] OPTIONAL
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            reason = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
        return;
    }

    //  是否执行正常
    public boolean isSuccess;
    // [0] OPTIONAL
    public BigInteger retCode = null;
    //  [1] OPTIONAL
    public byte[] reason = null;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("isSuccess = ");
        os.print(isSuccess);
        os.println(',');

        // With isSuccess true and both optionals null at indent 0 this prints "{ -- SEQUENCE --",
        // "  isSuccess = true," and "}".
        if (retCode != null) {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("retCode = ");
            os.print(retCode.toString());
            os.println(',');
        }

        if (reason != null) {
            for (ii = 0; ii < indent+2; ++ii) os.print(' ');
            os.print("reason = ");
            os.print(FStruFormat.convertToString(reason));
            os.println();
        }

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
