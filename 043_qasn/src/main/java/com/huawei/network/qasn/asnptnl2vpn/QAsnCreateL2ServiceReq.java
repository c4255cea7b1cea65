/*
 * Carries a request with a user number, an optional task flag and a list of layer-2 service
 * entries, and encodes it as one sequence. Unlike the report types, the flag sits after a
 * mandatory integer, so both serialize and deserialize must handle userID first. The flag is then
 * recognised by implicit tag (2, 0). print and toString produce the matching indented text.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateL2ServiceReq implements FStruct {
    public QAsnCreateL2ServiceReq() {

    }

    /**
     * userID is copied by value and taskFlag only when non-null. serviceList always goes through
     * its copy constructor, which needs a non-null source list.
     */
    public QAsnCreateL2ServiceReq(QAsnCreateL2ServiceReq source) {
        this.userID = source.userID;

        if (null != source.taskFlag) {
            this.taskFlag = new byte[source.taskFlag.length];
            System.arraycopy(source.taskFlag, 0, this.taskFlag, 0,
                             source.taskFlag.length);
        }

        this.serviceList = new QAsnPtnL2ServiceList(source.serviceList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is always encoded, even when it still holds -1.
        enc.serializeInteger(BigInteger.valueOf((long) this.userID));

        // The flag is written only if set, under the same tag deserialize tests for.
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }

        this.serviceList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger val_0 = dec.deserializeInteger();

        // If no value comes back, userID stays as it was; otherwise only the low 32 bits survive
        // the cast.
        if (null != val_0) {
            this.userID = (int) val_0.longValue();
        }

        // The optional flag is probed only after userID has been consumed, and it is read only
        // when isNextOptional reports false for tag (2, 0).
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        // The entries are filled into the existing serviceList object.
        this.serviceList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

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

        os.print("serviceList = ");
        this.serviceList.print(os, indent + 2);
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

    public int userID = -1;
    public byte[] taskFlag = null;
    public QAsnPtnL2ServiceList serviceList = new QAsnPtnL2ServiceList();
}
