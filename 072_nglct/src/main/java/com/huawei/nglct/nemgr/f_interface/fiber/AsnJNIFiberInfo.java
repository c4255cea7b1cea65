/*
 * Pairs two AsnPortIndex values and encodes, decodes and prints them as one SEQUENCE. Both are
 * written and read in the same order, curFiberEnd before otherFiberEnd, so changing the order in
 * only one method swaps the two ends after a round trip.
 */
package com.huawei.nglct.nemgr.f_interface.fiber;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnJNIFiberInfo implements FStruct {

    /**
     * CurFiberEnd
     */
    public AsnPortIndex curFiberEnd = new AsnPortIndex();

    /**
     * OtherFiberEnd
     */
    public AsnPortIndex otherFiberEnd = new AsnPortIndex();

    /**
     * 缺省构造函数
     */
    public AsnJNIFiberInfo() {
    }

    /**
     * 拷贝构造函数
     * @param arg0 拷贝的数据
     */
    public AsnJNIFiberInfo(AsnJNIFiberInfo arg0) {
        // Replaces both ends with new AsnPortIndex objects built from arg0's, so the two
        // structures do not share these objects.
        curFiberEnd = new AsnPortIndex(arg0.curFiberEnd);
        otherFiberEnd = new AsnPortIndex(arg0.otherFiberEnd);
    }

    /**
     * 序列化编码的编码
     * @param enc 代表编码输出的编码输出实例
     * @exception FStruException if an error occured
     * @see FStruct#serialize
     */
    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();
        curFiberEnd.serialize(enc);
        otherFiberEnd.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * 序列化编码的解码
     * @param dec 解码的输入数据
     * @exception FStruException if an error occured
     */
    public void deserialize(Decoder dec) throws FStruException {

        // Hands the two existing AsnPortIndex objects to their own deserialize, in the order
        // serialize writes them. This relies on both fields starting non-null from their
        // initializers.
        int seq_nr = dec.deserializeSequence();
        curFiberEnd.deserialize(dec);
        otherFiberEnd.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * 打印输出
     * @param out 输出的到，标准输出
     * @param indent 缩排级别
     */
    public void print(PrintStream out, int indent) {
        out.println("-- asn file name: AsnJNIFiberInfo --");
        out.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("curFiberEnd = ");
        curFiberEnd.print(out, indent + 2);
        out.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            out.print(' ');
        }
        out.print("otherFiberEnd = ");
        otherFiberEnd.print(out, indent + 2);
        // curFiberEnd is followed by a comma line and otherFiberEnd by a plain newline. The brace
        // gets indent spaces and no newline after it.
        out.println();
        for (int ii = 0; ii < indent; ii++) {
            out.print(' ');
        }
        out.print('}');
    }

    /**
     * 打印输出
     * @param out 输出的流
     */
    public void print(PrintStream out) {
        print(out, 0);
    }
}
