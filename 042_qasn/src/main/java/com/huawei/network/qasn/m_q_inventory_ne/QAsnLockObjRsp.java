/*
 * Pairs a QAsnErrInfoReturn result with an int objID and encodes them as a SEQUENCE, result first
 * and objID second, reading them back in the same order. The constructors always create result so
 * deserialize can fill it in place and print can call it directly. objID is replaced only when the
 * decoder returns a non-null integer.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 锁定对象输出参数.
 * <p>
 * QAsnLockObjRsp ::= SEQUENCE{<br>
 *      result QAsnErrInfoReturn,<br>
 *      objID INTEGER<br>
 * }<br>
 */
public class QAsnLockObjRsp implements FStruct {
    /**
     * result must exist before deserialize, which fills the existing object instead of creating
     * one.
     */
    public QAsnLockObjRsp() {
        this.result = new QAsnErrInfoReturn();
    }

    /**
     * The result is rebuilt through its copy constructor, so the copy does not share it with arg.
     */
    public QAsnLockObjRsp(QAsnLockObjRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.objID = arg.objID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // result is encoded before objID, matching the reading order in deserialize.
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.objID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        BigInteger intvalue;
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        intvalue = dec.deserializeInteger();
        if(null != intvalue) {
            this.objID = intvalue.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        // The nested print ends without a newline, so the comma printed next closes its last line.
        this.result.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("objID = ");
        os.print(this.objID);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * The initializer leaves result null, but both constructors replace it with an object before
     * use.
     */
    public QAsnErrInfoReturn result = null;     ///< 输出结果
    public int objID = -1;                      ///< 锁号码
}
