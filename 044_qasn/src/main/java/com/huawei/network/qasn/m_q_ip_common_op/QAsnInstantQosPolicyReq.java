/*
 * Encodes and decodes a request holding a user ID, a nested policy list and an optional
 * best-effort integer, and renders it as indented text. The list object handles its own encoding
 * inside this sequence, so serialize, deserialize and print all delegate to it at the same
 * position. The optional value is written only when non-null, and it carries the context tag built
 * by buildTag(2, 0), which matches the [0] in the schema. A null field therefore means the element
 * is absent from the encoding.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnInstantQosPolicyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
QAsnInstantQosPolicyReq ::= SEQUENCE
{
  iUserID INTEGER,
  oParmList QAsnInstantQosPolicyList,
  poBestEffort [0] INTEGER OPTIONAL
}
*/
public class QAsnInstantQosPolicyReq implements FStruct {
    public int iUserID = -1;
    public QAsnInstantQosPolicyList oParmList = new QAsnInstantQosPolicyList();
    /**
     * Null marks the optional element as absent, so both serialize and print skip it.
     */
    public Integer poBestEffort = null;

    public QAsnInstantQosPolicyReq() {
    }

    /**
     * Copies the list through its own copy constructor. poBestEffort is an immutable Integer, so
     * sharing the reference is enough.
     */
    public QAsnInstantQosPolicyReq(QAsnInstantQosPolicyReq arg) {
        iUserID = arg.iUserID;
        oParmList = new QAsnInstantQosPolicyList(arg.oParmList);
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(BigInteger.valueOf(iUserID));

        oParmList.serialize(enc);

        if (poBestEffort != null) {
            // The implicit tag applies only to the next encoded value, so it must be set right
            // before this integer.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;

        bi = dec.deserializeInteger();
        if (null != bi) {
            iUserID = bi.intValue();
        }

        oParmList.deserialize(dec);

        // The element is read only when isNextOptional reports false for tag [0]; otherwise
        // poBestEffort keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means that a present element whose integer decodes to null still
            // reads as 0, not null.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poBestEffort = bi.intValue();
            }
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oParmList = ");
        // The nested print receives indent + 2 so that its closing brace lines up with this
        // field's name.
        oParmList.print(os, indent + 2);
        os.println(',');

        if (poBestEffort != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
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
