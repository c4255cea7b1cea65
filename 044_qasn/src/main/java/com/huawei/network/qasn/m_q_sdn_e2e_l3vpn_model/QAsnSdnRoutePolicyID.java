/*
 * Holds a route policy identifier with its name bytes and an optional BigInteger poOperMask, and
 * converts it to and from a sequence in the order identifier, name, mask. The mask is written only
 * when it is non-null and carries an implicit tag, so the decoder can tell whether it is present;
 * both sides build that tag with buildTag(2, 0). print and toString give an indented text form
 * that includes the mask line only when the mask is set.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnRoutePolicyID implements FStruct {

    /**
     * 策略ID
     */
    public BigInteger iRoutePolicyID;

    /**
     * 策略名称
     */
    public byte[] strRoutePolicyName;


    /** Optional element; encoded only when not null */
    public BigInteger poOperMask = null;

    /**
     * Default constructor
     */
    public QAsnSdnRoutePolicyID() {
    }

    /**
     * Copy constructor for QAsnSdnRoutePolicyID
     */
    public QAsnSdnRoutePolicyID(QAsnSdnRoutePolicyID o) {
        // The name bytes are copied so the copy owns its own buffer, and o.strRoutePolicyName must
        // be non-null. The BigInteger fields are immutable and shared as they are.
        iRoutePolicyID = o.iRoutePolicyID;
        strRoutePolicyName = new byte[o.strRoutePolicyName.length];
        System.arraycopy(o.strRoutePolicyName, 0, strRoutePolicyName, 0, o.strRoutePolicyName.length);
        if (null != o.poOperMask) {
            this.poOperMask = o.poOperMask;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        // iRoutePolicyID and strRoutePolicyName are written without a null check, so both must be
        // set before encoding.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iRoutePolicyID);
        enc.serializeOctetString(strRoutePolicyName);
        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poOperMask);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iRoutePolicyID = dec.deserializeInteger();
        strRoutePolicyName = dec.deserializeOctetString();

        // When isNextOptional reports true for the tag, nothing is read and poOperMask keeps its
        // existing value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poOperMask = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * iRoutePolicyID.toString() is called without a null check, so printing a record whose
     * identifier is null throws NullPointerException.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRoutePolicyID = ");
        os.print(iRoutePolicyID.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRoutePolicyName = ");
        os.print(FStruFormat.convertToString(strRoutePolicyName));
        os.println(',');
        if (null != poOperMask) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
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
        PrintStream pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
