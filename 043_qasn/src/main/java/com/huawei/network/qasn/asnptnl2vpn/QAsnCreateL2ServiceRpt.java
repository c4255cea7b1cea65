/*
 * Carries a report made of an optional task flag followed by a list of layer-2 service entries,
 * encoded as one sequence. serialize writes the flag only when non-null, under implicit tag (2,
 * 0), and always writes the list. deserialize uses the same tag to decide whether to read the flag
 * before the list. print and toString show both fields as indented text.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateL2ServiceRpt implements FStruct {
    public QAsnCreateL2ServiceRpt() {

    }

    /**
     * Only a present flag is copied, into a new array. The list is always copied, so the source
     * list must exist.
     */
    public QAsnCreateL2ServiceRpt(QAsnCreateL2ServiceRpt source) {
        if (null != source.taskFlag) {
            this.taskFlag = new byte[source.taskFlag.length];
            System.arraycopy(source.taskFlag, 0, this.taskFlag, 0,
                             source.taskFlag.length);
        }

        this.l2vpnservicelist = new QAsnPtnL2ServiceList(source.l2vpnservicelist);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Skipping a null flag keeps the encoding consistent with the tag check in deserialize.
        if (null != this.taskFlag) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.taskFlag);
        }

        this.l2vpnservicelist.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // A missing flag leaves taskFlag unchanged rather than resetting it to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.taskFlag = dec.deserializeOctetString();
        }

        // The list is decoded in place into the object made by the field initializer.
        this.l2vpnservicelist.deserialize(dec);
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

        os.print("l2vpnservicelist = ");
        this.l2vpnservicelist.print(os, indent + 2);
        // The list is the last field, so no comma follows it.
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
    public QAsnPtnL2ServiceList l2vpnservicelist = new QAsnPtnL2ServiceList();
}
