/*
 * Holds a policy record made of a byte-string ID and name, an integer type and two optional parts,
 * a local ID and a mask, and converts it to and from one encoded SEQUENCE. The fields are written
 * and read in a fixed order. The optional local ID sits between the ID and the name under implicit
 * tag (2, 0), and the optional mask comes last under tag (2, 1). A null optional field is skipped
 * by serialize and print, and deserialize sets it only when its tag is found next.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPWQosPolicy implements FStruct {
    public byte[] strPolicyID;

    public byte[] postrPolicyLocalID;

    public byte[] strPolicyName;

    public int iPolicyType;

    public Integer poCompOperMask;

    public QAsnPWQosPolicy() {
        postrPolicyLocalID = null;
        iPolicyType = -1;
        poCompOperMask = null;
    }

    public QAsnPWQosPolicy(QAsnPWQosPolicy arg) {
        // strPolicyID and strPolicyName must be non-null in arg, or this throws
        // NullPointerException. Each byte array is copied, so later edits to arg's arrays do not
        // reach this object.
        strPolicyID = new byte[arg.strPolicyID.length];
        System.arraycopy(arg.strPolicyID, 0, strPolicyID, 0, arg.strPolicyID.length);
        if ( null != arg.postrPolicyLocalID ) {
            postrPolicyLocalID = new byte[arg.postrPolicyLocalID.length];
            System.arraycopy(arg.postrPolicyLocalID, 0, postrPolicyLocalID, 0, arg.postrPolicyLocalID.length);
        }
        strPolicyName = new byte[arg.strPolicyName.length];
        System.arraycopy(arg.strPolicyName, 0, strPolicyName, 0, arg.strPolicyName.length);
        iPolicyType = arg.iPolicyType;
        if ( null != arg.poCompOperMask )
            poCompOperMask = arg.poCompOperMask;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strPolicyID);
        // The local ID sits between two mandatory octet strings, so it must keep tag (2, 0);
        // deserialize checks for that tag before it reads the name.
        if( null != postrPolicyLocalID ) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPolicyLocalID);
        }
        enc.serializeOctetString(strPolicyName);
        enc.serializeInteger(BigInteger.valueOf(iPolicyType));
        if (null != poCompOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strPolicyID = dec.deserializeOctetString();
        // If the next element does not carry tag (2, 0), the local ID is left as it was, which is
        // null for a new object, and the next string is read as the name.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPolicyLocalID = dec.deserializeOctetString();
        }
        strPolicyName = dec.deserializeOctetString();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi)
            iPolicyType = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The mask is preset to 0, so a decoded mask with no integer value still shows as
            // present, with value 0.
            poCompOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            {
                BigInteger bi1;
                bi1 = dec.deserializeInteger();
                if (null != bi1)
                    poCompOperMask = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strPolicyID = ");
        os.print(FStruFormat.convertToString(strPolicyID));
        os.println(',');
        if ( null != postrPolicyLocalID ) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("postrPolicyLocalID = ");
            os.print(FStruFormat.convertToString(postrPolicyLocalID));
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("strPolicyName = ");
        os.print(FStruFormat.convertToString(strPolicyName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iPolicyType = ");
        os.print(iPolicyType);
        os.println(',');
        if (null != poCompOperMask) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poCompOperMask = ");
            os.print(poCompOperMask.toString());
            // The last field ends with a bare newline, unlike iPolicyType above, which always ends
            // with a comma even when no mask follows.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
