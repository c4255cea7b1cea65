/*
 * Models a three-field record, a nested QAsnAMSNeObj plus two integers, and moves it through the
 * FStruct encoder, decoder and text printer. serialize and deserialize handle neId, tpDirection
 * and rate in one fixed order inside a single sequence, bracketed by the sequence call and a
 * finishedBy given its number. The two must keep that order in step for a round trip to rebuild
 * the record.
 */
package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAMSSNCTtpInfo implements FStruct {
    public QAsnAMSNeObj neId;
    public BigInteger tpDirection;
    public BigInteger rate;
    
    /**
     * Only neId is created, because deserialize decodes into it in place; tpDirection and rate
     * stay null until set or decoded, and serialize and print both read them.
     */
    public  QAsnAMSSNCTtpInfo () {
        super();
        neId = new QAsnAMSNeObj();
    }
    /**
     * neId goes through its own copy constructor, while the BigInteger values are shared, which
     * needs no copy since BigInteger is immutable.
     */
    public  QAsnAMSSNCTtpInfo (QAsnAMSSNCTtpInfo arg) {
        super();
        neId = new QAsnAMSNeObj(arg.neId);
        tpDirection = arg.tpDirection;
        rate = arg.rate;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;

        seq_nr = enc.serializeSequence();
        neId.serialize(enc);
        enc.serializeInteger(tpDirection);
        enc.serializeInteger(rate);

        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;

        seq_nr = dec.deserializeSequence();
        // Decodes into the instance made by the constructor, so neId must be non-null here.
        neId.deserialize(dec);
        tpDirection = dec.deserializeInteger();
        rate = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }
    /**
     * At indent 0 each field line starts with two spaces and neId is printed at indent 2, so its
     * closing brace lines up with the field names; rate, the last field, gets no comma.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("neId = ");
        neId.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("tpDirection = ");
        os.print(tpDirection.toString());
        os.println(',');
        for (int ii=0; ii<indent+2; ii++) {
            os.print(' ');
        }
        os.print("rate = ");
        os.print(rate.toString());

        os.println();
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
