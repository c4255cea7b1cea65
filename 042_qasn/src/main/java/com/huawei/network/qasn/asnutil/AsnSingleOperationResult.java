/*
 * Carries a result record of neID, cfgItem and errorCode as integers and cfgItemName as bytes,
 * encoded as one sequence in that fixed order and decoded in the same order. The copy constructor,
 * print and toString all work on the same four fields, and toString simply captures what print
 * writes.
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

// AsnSingleOperationResult自动生成的ASN.1数据类
public class AsnSingleOperationResult implements FStruct{
 
    // AsnSingleOperationResult构造函数
    public  AsnSingleOperationResult() { }

    // AsnSingleOperationResult深拷贝构造函数
    public  AsnSingleOperationResult(AsnSingleOperationResult arg) {
        // BigInteger values are immutable, so sharing references is enough; only the byte array is
        // copied, and a null cfgItemName here throws NullPointerException.
        neID = arg.neID;
        cfgItem = arg.cfgItem;
        cfgItemName = new byte [arg.cfgItemName.length];
        System.arraycopy(arg.cfgItemName, 0, cfgItemName, 0, arg.cfgItemName.length);
        errorCode = arg.errorCode;
    }

    // value包头接口encode方法
    public void serialize (Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(cfgItem);
        enc.serializeOctetString(cfgItemName);
        enc.serializeInteger(errorCode);
        enc.finishedBy(seq_nr);
        return;
    }

    // value包头接口decode方法
    public void deserialize (Decoder dec) throws FStruException {
        // Fields are read by position, so this order must match serialize exactly, with the octet
        // string third.
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeInteger();
        cfgItem = dec.deserializeInteger();
        cfgItemName = dec.deserializeOctetString();
        errorCode = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
        return;
    }

    //  neID
    public BigInteger neID;

    //  配置参数值
    public BigInteger cfgItem;

    //  配置参数名称
    public byte[]  cfgItemName;

    //  错误码
    public BigInteger errorCode;

    // 格式化打印接口
    public void print (PrintStream os, int indent) {
        // Every field is printed without a null check, so a null BigInteger field throws
        // NullPointerException from print and toString; for neID 1, cfgItem 5 and errorCode 0 at
        // indent 0 the lines read "  neID = 1,", "  cfgItem = 5,", the name line, then "
        // errorCode = 0" and a closing "}" with no trailing newline.
        int ii = 0;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("neID = ");
        os.print(neID.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("cfgItem = ");
        os.print(cfgItem.toString());
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("cfgItemName = ");
        os.print(FStruFormat.convertToString(cfgItemName));
        os.println(',');

        for (ii = 0; ii < indent+2; ++ii) os.print(' ');
        os.print("errorCode = ");
        os.print(errorCode.toString());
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
