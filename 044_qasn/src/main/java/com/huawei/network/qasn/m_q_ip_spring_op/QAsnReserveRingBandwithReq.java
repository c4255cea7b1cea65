/*
 * Holds a request made of a user ID, a reserved-bandwidth list and an optional byte string,
 * strTaskFlag, and converts it to and from an encoded SEQUENCE through the Encoder and Decoder.
 * serialize and deserialize handle the fields in the same order: the user ID, then the list, then
 * the byte string marked by the implicit tag built from (2, 0). A change to one method needs the
 * matching change in the other. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwithList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//-----------------------------------------------------------------------------
public class QAsnReserveRingBandwithReq implements FStruct {

    /**
     * Starts at -1 and is always encoded; a null integer from the decoder leaves the current value
     * unchanged.
     */
    public int iUserID = -1;
    public QAsnSPRingReservedBandwithList bandwithList = new QAsnSPRingReservedBandwithList();
    /**
     * Null marks the byte string as absent, so it is neither encoded nor printed.
     */
    public byte[] strTaskFlag = null;

    //-------------------------------------------------------------------------

    public QAsnReserveRingBandwithReq() {
    }

    /**
     * The byte array is copied into a new array, so editing the copy's bytes does not touch the
     * source; the list comes from its own copy constructor.
     */
    public QAsnReserveRingBandwithReq(QAsnReserveRingBandwithReq arg) {
        this.iUserID = arg.iUserID;
        this.bandwithList = new QAsnSPRingReservedBandwithList(arg.bandwithList);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        this.bandwithList.serialize(enc);
        if (this.strTaskFlag != null) {
            // The tag set here is the one deserialize looks for to decide whether the optional
            // bytes are present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps the low 32 bits only; for example, 2^32 + 7 on the wire yields 7.
        if (null != bi) { this.iUserID = bi.intValue(); }
        this.bandwithList.deserialize(dec);
        // When isNextOptional reports true for the tag, nothing is read and strTaskFlag keeps its
        // previous value, so a reused instance may still hold earlier bytes.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // Each field line is indented by indent + 2 spaces; the final brace is indented by indent
        // and left without a newline for the caller to finish.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("bandwithList = ");
        this.bandwithList.print(os, indent + 2);
        os.println(',');

        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("strTaskFlag = ");
            // The bytes are shown in the text form that FStruFormat.convertToString returns, not
            // as raw bytes.
            os.print(FStruFormat.convertToString(this.strTaskFlag));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    //-------------------------------------------------------------------------

    @Override
    public String toString() {
        // Routes print output into an in-memory buffer and decodes it with the platform default
        // charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
