/*
 * Keeps one integer identifier and one nested component list as a single record that can be
 * written to an Encoder, read back from a Decoder, and dumped as indented text. serialize and
 * deserialize handle the integer first and the list second, inside one sequence whose number is
 * opened at the start and handed back to finishedBy at the end. The field order in both methods
 * must stay the same. print builds the text form, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCompositeAndComponentInfo implements FStruct {
    public int iComposvrID;
    public QAsnComponentServiceKeyList lstComponent;

    public QAsnCompositeAndComponentInfo() {
        super();
        // -1 stays in place whenever deserialize gets a null integer for this field.
        iComposvrID = -1;
        lstComponent = new QAsnComponentServiceKeyList();
    }

    public QAsnCompositeAndComponentInfo(QAsnCompositeAndComponentInfo arg) {
        super();
        iComposvrID = arg.iComposvrID;
        // The list is rebuilt from arg's list instead of sharing arg's reference; how deep that
        // copy goes is up to that list's own copy constructor.
        lstComponent = new QAsnComponentServiceKeyList(arg.lstComponent);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iComposvrID));
        lstComponent.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null from the decoder leaves the current value untouched, so a freshly built record
        // keeps -1.
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
            iComposvrID = bi.intValue();
        }
        lstComponent.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        os.print("iComposvrID = ");
        os.print(iComposvrID);
        os.println(',');
        for (ii = 0; (ii < indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lstComponent = ");
        // The nested list is printed at indent + 2 so its closing brace lines up with the field
        // names; it ends without a newline, which println below adds.
        lstComponent.print(os, indent + 2);
        os.println();
        for (ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream ps;
        String out;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes everything into baos before it is read; toString then
        // decodes the bytes with the platform default charset.
        ps.close();
        out = baos.toString();
        return out;
    }
}
