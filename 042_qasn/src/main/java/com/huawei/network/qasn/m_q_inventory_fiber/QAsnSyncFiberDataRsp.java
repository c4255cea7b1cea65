/*
 * Pairs a nested error-info structure with a process ID int. serialize opens a sequence, lets
 * errInfo write itself into the same Encoder, then writes procID. deserialize reads in that same
 * order, filling the existing errInfo object before it reads the integer. print delegates
 * errInfo's rendering at a deeper indent, and toString returns print's output.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
  * : QAsnSyncFiberDataRsp
  */
public class QAsnSyncFiberDataRsp implements FStruct {

    /**  errInfo */
    public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

    /**  procID */
    public int procID = -1;

    public QAsnSyncFiberDataRsp() {

    }

    public QAsnSyncFiberDataRsp(QAsnSyncFiberDataRsp arg) {
        // The copy gets its own QAsnErrInfoReturn object, built by that type's copy constructor,
        // instead of holding arg's reference.
        errInfo = new QAsnErrInfoReturn(arg.errInfo);
        procID = arg.procID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        errInfo.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(procID));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // errInfo is decoded in place, which relies on the field initializer making it non-null;
        // if errInfo were set to null beforehand, this call would throw NullPointerException.
        errInfo.deserialize(dec);
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            procID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("errInfo = ");
        // The nested print gets indent + 2 so its fields and closing brace line up under this
        // field. It ends without a newline, which is why the comma and line break follow here.
        errInfo.print(os, indent+2);
        os.println(',');

        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("procID = ");
        os.print(procID);
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
      * toString
      *
      * @return String
      */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
