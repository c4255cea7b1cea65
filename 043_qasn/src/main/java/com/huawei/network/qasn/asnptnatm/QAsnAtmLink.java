/*
 * Describes a link by a byte-array name, two QAsnATMTP endpoints and two QAsnQosPolicy values. It
 * encodes them as one SEQUENCE in the order linkName, srcTP, dstTP, upLinkPolicy, downLinkPolicy,
 * and decodes them in that same order. Each nested object serializes, deserializes and prints
 * itself within this sequence. linkName has no tag or null check, so it is always written and
 * always read.
 */
package com.huawei.network.qasn.asnptnatm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtmLink implements FStruct {

    public byte[] linkName;
    public QAsnATMTP srcTP; 
    public QAsnATMTP dstTP; 
    public QAsnQosPolicy upLinkPolicy; 
    public QAsnQosPolicy downLinkPolicy; 

    /**
     * linkName is left null and must be set before this object is passed to the copy constructor,
     * which reads its length. The four nested objects exist from the start so deserialize fills
     * them in place.
     */
    public QAsnAtmLink() {
        srcTP = new QAsnATMTP();
        dstTP = new QAsnATMTP();
        upLinkPolicy = new QAsnQosPolicy();
        downLinkPolicy = new QAsnQosPolicy();
    }

    /**
     * The name is copied into a new array and each nested object through its own copy constructor,
     * so nothing is shared with arg. arg.linkName must not be null.
     */
    public QAsnAtmLink(QAsnAtmLink arg) {
        linkName = new byte[arg.linkName.length];
        System.arraycopy(arg.linkName, 0, linkName, 0, arg.linkName.length);

        srcTP = new QAsnATMTP(arg.srcTP);
        dstTP = new QAsnATMTP(arg.dstTP);
        upLinkPolicy = new QAsnQosPolicy(arg.upLinkPolicy);
        downLinkPolicy = new QAsnQosPolicy(arg.downLinkPolicy);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(linkName);
        srcTP.serialize(enc);
        dstTP.serialize(enc);
        upLinkPolicy.serialize(enc);
        downLinkPolicy.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Whatever the decoder returns replaces linkName directly, with no null check.
        linkName = dec.deserializeOctetString();
        // The nested objects decode into the instances made by the constructor. The input must
        // present them in the order srcTP, dstTP, upLinkPolicy, downLinkPolicy.
        srcTP.deserialize(dec);
        dstTP.deserialize(dec);
        upLinkPolicy.deserialize(dec);
        downLinkPolicy.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each nested block starts on its label's line and is printed at indent + 2. Only
     * downLinkPolicy, the last field, is followed by a newline rather than a comma.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("linkName = ");
        os.print(FStruFormat.convertToString(linkName));
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("srcTP = ");
        srcTP.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("dstTP = ");
        dstTP.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("upLinkPolicy = ");
        upLinkPolicy.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("downLinkPolicy = ");
        downLinkPolicy.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++) os.print(' ');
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
