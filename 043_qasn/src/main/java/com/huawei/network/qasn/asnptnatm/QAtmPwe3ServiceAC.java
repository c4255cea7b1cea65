/*
 * Holds two integer IDs and a list of ATM links, and converts them to and from an Encoder or
 * Decoder as one sequence in the order neID, serviceID, links. Each integer passes through
 * BigInteger on the way, and the link list handles its own nested encoding. print shows the three
 * fields as indented text and toString returns it.
 */
package com.huawei.network.qasn.asnptnatm;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAtmPwe3ServiceAC implements FStruct {

    /**
     * Both IDs start at -1 and keep that value if the decoder yields no integer for them.
     */
    public int neID = -1;
    public int serviceID = -1;
    public QAsnAtmLinkList links = new QAsnAtmLinkList();

    public QAtmPwe3ServiceAC() {
    }

    public QAtmPwe3ServiceAC(QAtmPwe3ServiceAC arg) {
        neID = arg.neID;
        serviceID = arg.serviceID;
        // links is rebuilt as a new list from arg's, so the two objects do not share a list.
        links = new QAsnAtmLinkList(arg.links);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(BigInteger.valueOf(serviceID));
        links.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                neID = bi.intValue();
            }
        }
        {
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // intValue truncates to the low 32 bits, so for example 2^32 + 5 decodes as 5.
                serviceID = bi.intValue();
            }
        }
        links.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(this.neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("serviceID = ");
        os.print(this.serviceID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("links = ");
        links.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
