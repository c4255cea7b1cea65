/*
 * Holds the reply to a start-TM request as a return-info block plus a result list, and moves it to
 * and from an Encoder or Decoder as one sequence. serialize and deserialize visit the two members
 * in the same fixed order, oRetrun then lstTMResult, so the two methods must change together.
 * print writes an indented text form, and toString captures that text in memory.
 */
package com.huawei.nglct.nemgr.q_interface.autotest;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * StartTM 的响应结构.<br>
 */
@Deprecated
public class QAsnStartTMRsp implements FStruct {
    public QAsnErrInfoReturn oRetrun;

    public QAsnStartTMResultList lstTMResult;

    /**
     * Both members are created non-null here, so serialize, deserialize and print can call into
     * them without null checks.
     */
    public QAsnStartTMRsp() {
        oRetrun = new QAsnErrInfoReturn();

        lstTMResult = new QAsnStartTMResultList();
    }

    /** 从另一个结构体复制值生成自己. */
    public QAsnStartTMRsp(final QAsnStartTMRsp arg) {
        // Passes arg's members to the copy constructors of their types, so this object gets its
        // own member instances; arg must be non-null.
        this.oRetrun = new QAsnErrInfoReturn(arg.oRetrun);

        this.lstTMResult = new QAsnStartTMResultList(arg.lstTMResult);
    }

    /** 序列化. */
    public void serialize(final Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is handed back to finishedBy to close
        // that same sequence.
        int seq_nr = enc.serializeSequence();

        oRetrun.serialize(enc);

        lstTMResult.serialize(enc);

        enc.finishedBy(seq_nr);

        return;
    }

    /** 反序列化. */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        oRetrun.deserialize(dec);

        lstTMResult.deserialize(dec);

        dec.finishedBy(seq_nr);

        return;
    }

    /** 打印. */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oRetrun = ");
        this.oRetrun.print(os, indent + 2);
        os.println(",");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstTMResult = ");
        this.lstTMResult.print(os, indent + 2);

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
