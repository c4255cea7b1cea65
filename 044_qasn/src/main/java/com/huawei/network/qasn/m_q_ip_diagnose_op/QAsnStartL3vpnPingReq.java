/*
 * Carries a request to start an L3VPN ping and converts it to and from an FStru sequence of user
 * ID, VRF key, ping parameters, session ID and two optional trailing fields. The optional VR ID is
 * written under implicit tag (2, 0) and the optional ICMP ping configuration under tag (2, 1),
 * each only when non-null. deserialize reads the fields in the same order and decodes each
 * optional only when the check on its tag returns false. print lists the fields as indented text
 * and leaves out null optionals, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPingParam;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnIcmpPingConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartL3vpnPingReq implements FStruct {

    /**
     * The value -1 remains if the decoder returns no integer for the user ID.
     */
    public int        userID          = -1;
    public QAsnUniResID vrfKey = new QAsnUniResID();
    public QAsnPingParam param = new QAsnPingParam();
    public byte[]     sessionID;
    public Integer poVrID = null;
    /**
     * Both optionals default to null, which means absent, and serialize skips any that are null.
     */
    public QAsnIcmpPingConfInfo   poIcmpPingConfInfo = null;

    // Empty constructor
    public QAsnStartL3vpnPingReq() {
    }

    /**
     *  Copy constructor
     *
     *  @param  arg     Structure to be copied
     */
    public QAsnStartL3vpnPingReq(final QAsnStartL3vpnPingReq arg) {
        userID = arg.userID;
        // The nested structures are rebuilt through their own copy constructors, and sessionID is
        // copied into a new array, so arg.sessionID must be non-null.
        vrfKey =  new QAsnUniResID(arg.vrfKey);
        param =  new QAsnPingParam(arg.param);
        sessionID = new byte[arg.sessionID.length];
        System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
        // Integer is immutable, so sharing the reference is enough, and a null source leaves the
        // copy null.
        if (arg.poVrID != null) {
            poVrID = arg.poVrID;
        }

        if (arg.poIcmpPingConfInfo != null) {
            poIcmpPingConfInfo = new QAsnIcmpPingConfInfo(arg.poIcmpPingConfInfo);
        }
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
        enc.serializeInteger(BigInteger.valueOf(userID));
        vrfKey.serialize(enc);
        param.serialize(enc);
        enc.serializeOctetString(sessionID);
        // The distinct tags (2, 0) and (2, 1) let the decoder tell the two trailing optionals
        // apart. For example, with only poIcmpPingConfInfo set, a single (2, 1) element follows
        // sessionID.
        if (null != poVrID) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poVrID));
        }
        if (null != poIcmpPingConfInfo) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poIcmpPingConfInfo.serialize(enc);
        }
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
        bi = dec.deserializeInteger();

        if (null != bi) {
            userID = bi.intValue();
        }

        vrfKey.deserialize(dec);
        param.deserialize(dec);
        sessionID = dec.deserializeOctetString();

        // These checks must run in the same order serialize writes the tags, because the VR ID
        // precedes the ICMP configuration on the wire.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Presetting 0 marks the field as present even if the decoder then returns a null
            // integer, so poVrID is never left null once this branch runs.
            poVrID = 0;
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if (null != bi) {
                poVrID = bi.intValue();
            }
        }

        // If this branch is skipped, poIcmpPingConfInfo keeps its prior value, which is null on a
        // fresh object. Decoding into a reused object does not clear it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poIcmpPingConfInfo = new QAsnIcmpPingConfInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poIcmpPingConfInfo.deserialize(dec);
        }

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
        os.print("userID = ");

        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("vrfKey = ");

        vrfKey.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param = ");

        param.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("sessionID = ");

        os.print(FStruFormat.convertToString(sessionID));
        os.println(',');

        if (null != poVrID) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poVrID = ");

            os.print(poVrID.toString());
            os.println(',');
        }

        if (null != poIcmpPingConfInfo) {

            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poIcmpPingConfInfo = ");

            poIcmpPingConfInfo.print(os, indent + 2);
            // When poIcmpPingConfInfo is null, the last printed line belongs to poVrID or
            // sessionID, and both of those lines end with a comma.
            os.println();
        }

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
        // print runs with indent 0, and close flushes the stream before the buffer is decoded with
        // the platform default charset.
        print(ps);
        ps.close();
        return baos.toString();
    }
}
