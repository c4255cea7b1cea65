/*
 * Holds one TM measurement result as three required integers, encoded as a sequence with no
 * optional parts. serialize and deserialize handle iFrameSize, iTMValue and iIsFinish in the same
 * fixed order, so the wire order depends on the order of those calls, not on the field
 * declarations.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 测量结果.<br>
 */
@Deprecated
public class QAsnTMResult implements FStruct {
    /** SrcSap发送到SinkSap的时隙数目. */
    public BigInteger iFrameSize;

    /** TM测量结果. */
    public BigInteger iTMValue;

    /** 用来表示测量是否已经结束. */
    public BigInteger iIsFinish;

    /**
     * All three fields start null and have to be set before print or toString, which call toString
     * on each of them.
     */
    public QAsnTMResult() {
    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnTMResult(final QAsnTMResult arg) {
        // Shares the BigInteger references with arg, which is enough because BigInteger values
        // cannot change.
        this.iFrameSize = arg.iFrameSize;

        this.iTMValue = arg.iTMValue;

        this.iIsFinish = arg.iIsFinish;
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iFrameSize);

        enc.serializeInteger(iTMValue);

        enc.serializeInteger(iIsFinish);

        enc.finishedBy(seq_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iFrameSize = dec.deserializeInteger();

        iTMValue = dec.deserializeInteger();

        iIsFinish = dec.deserializeInteger();

        dec.finishedBy(seq_nr);

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        // Prints each field on its own line at indent+2, with commas after the first two. At
        // indent 4 the field lines start at column 6 and the closing brace sits at column 4 with
        // no line break after it; the enclosing list print adds the comma or line break.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iFrameSize = ");
        os.print(iFrameSize.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTMValue = ");
        os.print(iTMValue.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iIsFinish = ");
        os.print(iIsFinish.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

        return;
    }

    public void print(final PrintStream os) {
        this.print(os, 0);
    }

    /** 结构转换为字符串. */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
