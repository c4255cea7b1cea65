/*
 * Carries a report of an activation state for a list of service identifiers, with an optional task
 * flag in front. serialize writes the flag only when it is non-null, marked with implicit tag (2,
 * 0), then the list and the state. deserialize reads them back in that order, using the same tag
 * to decide whether a flag is there. print and toString give an indented text view of the same
 * fields.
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

public class QAsnActiveL2ServiceRpt implements FStruct {
    public QAsnActiveL2ServiceRpt() {

    }

    /**
     * taskFlag is copied into a new array only when present. serviceIDList is always rebuilt
     * through its copy constructor, so the source must hold a non-null list.
     */
    public QAsnActiveL2ServiceRpt(QAsnActiveL2ServiceRpt source) {
        if (null != source.taskFlag) {
            this.taskFlag = new byte[source.taskFlag.length];
            System.arraycopy(source.taskFlag, 0, this.taskFlag, 0,
                             source.taskFlag.length);
        }

        this.serviceIDList = new QAsnObjIDList(source.serviceIDList);
        this.activeState = source.activeState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }

        // The list is always written, so serviceIDList must not be set to null before serializing.
        this.serviceIDList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long) this.activeState));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The flag is read only when isNextOptional reports false for the tag the serializer used;
        // otherwise taskFlag keeps its previous value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        // The list is decoded into the instance created by the field initializer rather than a new
        // one.
        this.serviceIDList.deserialize(dec);

        BigInteger val_0 = dec.deserializeInteger();

        // A null result keeps activeState as it was, while larger values lose their upper bits in
        // the int cast.
        if (null != val_0) {
            this.activeState = (int) val_0.longValue();
        }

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

        os.print("serviceIDList = ");
        this.serviceIDList.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("activeState = ");
        os.print(this.activeState);
        // activeState is the last field, so it ends without a comma.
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
    public QAsnObjIDList serviceIDList = new QAsnObjIDList();
    public int activeState = -1;
}
