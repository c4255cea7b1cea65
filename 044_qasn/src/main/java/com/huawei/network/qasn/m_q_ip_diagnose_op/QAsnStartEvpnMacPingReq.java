package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnEvpnMacPingConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field order is the wire order; poBestEffort sits between oMacPing and sessionID on both sides.
 */
public class QAsnStartEvpnMacPingReq implements FStruct {

    public QAsnEvpnMacPingConfInfo oMacPing = new QAsnEvpnMacPingConfInfo();
    /**
     * Null means not sent; any non-null value, zero included, is encoded.
     */
    public Integer poBestEffort = null;
    public byte[]     sessionID;

    // Empty constructor
    public QAsnStartEvpnMacPingReq() {
    }

    /**
     *  Copy constructor
     *
     *  @param  arg     Structure to be copied
     */
    public QAsnStartEvpnMacPingReq(final QAsnStartEvpnMacPingReq arg) {
        oMacPing =  new QAsnEvpnMacPingConfInfo(arg.oMacPing);
        // The Integer is copied by reference.
        if (arg.poBestEffort != null) {
            poBestEffort = arg.poBestEffort;
        }

        // Throws NullPointerException when the source sessionID is null.
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
    }

    /**
     *  Serialize method
     *
     *  @param  enc     the encoder used to serialize the structure
     *  @exception FStruException
     *
     */
    public void serialize(Encoder enc)
    throws FStruException {
        // encode the generic sequence header
        int seq_nr = enc.serializeSequence();
        oMacPing.serialize(enc);
        // Tag [2,0] flags this optional integer; the decoder checks the same tag.
        if (null != poBestEffort) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }
        enc.serializeOctetString(sessionID);
        enc.finishedBy(seq_nr);
    }

    /**
     *  Deserialize method
     *
     *  @param dec      the decoder used to deserialize the structure
     *  @exception FStruException
     *
     */
    public void deserialize(Decoder dec)
    throws FStruException {
        // start of Sequence
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        oMacPing.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a present field whose integer decodes as null reads as 0, not as
            // absent.
            poBestEffort = 0;
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poBestEffort = bi.intValue();
            }
        }

        sessionID = dec.deserializeOctetString();

        // end of Sequence
        dec.finishedBy(seq_nr);
    }

    /**
     *  Print method
     *
     *  @param  os      the stream where the struct has to be printed to
     *  @param  indent  level of indentation
     *
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oMacPing = ");

        oMacPing.print(os, indent + 2);
        os.println(',');

        if (null != poBestEffort) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBestEffort = ");

            os.print(poBestEffort.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  Default print method (using 0 as indent-level)
     *
     *  @param  os      the stream where the struct has to be printed to
     *
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     *  return this object as a printable string  
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
