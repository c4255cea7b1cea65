/*
 * Carries a request made of an optional task flag, an integer command and a list of identifiers,
 * and moves it through an Encoder or Decoder as one sequence. The flag is present in the encoding
 * only when non-null, under implicit tag (2, 0), and both directions handle the fields in the same
 * order: flag, command, list. print and toString give a text form in that same order.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import com.huawei.network.qasn.asnptncommon.QAsnObjIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnActiveOrDeactiveL2vpnReq implements FStruct {
    public QAsnActiveOrDeactiveL2vpnReq() {

    }

    /**
     * Only a non-null taskFlag is copied into a fresh array. iDList is always rebuilt from the
     * source's list, which therefore must exist.
     */
    public QAsnActiveOrDeactiveL2vpnReq(QAsnActiveOrDeactiveL2vpnReq source) {
        if (null != source.taskFlag) {
            this.taskFlag = new byte[source.taskFlag.length];
            System.arraycopy(source.taskFlag, 0, this.taskFlag, 0,
                             source.taskFlag.length);
        }

        this.activeCmd = source.activeCmd;
        this.iDList = new QAsnObjIDList(source.iDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Omitting the flag when it is null is what lets deserialize skip it by checking tag (2,
        // 0).
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }

        enc.serializeInteger(BigInteger.valueOf((long) this.activeCmd));
        // The list goes after the command, and deserialize reads it in that position.
        this.iDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // When isNextOptional reports false for tag (2, 0), the flag is read under that implicit
        // tag; otherwise taskFlag keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        BigInteger val_0 = dec.deserializeInteger();

        // Without a decoded value activeCmd stays at -1 on a new object; a value beyond the int
        // range is truncated to its low 32 bits.
        if (null != val_0) {
            this.activeCmd = (int) val_0.longValue();
        }

        // The existing iDList instance is filled in place.
        this.iDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        if (null != this.taskFlag) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("taskFlag = ");
            os.print(FStruFormat.convertToString(this.taskFlag));
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("activeCmd = ");
        os.print(this.activeCmd);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iDList = ");
        this.iDList.print(os, indent + 2);
        // As the last field, iDList is followed by a plain line break rather than a comma.
        os.println();

        for (ii = 0; ii < indent; ++ii) {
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

    public byte[] taskFlag = null;
    public int activeCmd = -1;
    public QAsnObjIDList iDList = new QAsnObjIDList();
}
