/*
 * Holds a report made of a reserved-bandwidth list followed by an optional byte string,
 * strTaskFlag, and converts it to and from an encoded SEQUENCE. serialize writes the list and then
 * the bytes under the implicit tag built from (2, 0), only when they are set. deserialize reads
 * them back in that order. print and toString give an indented text form of the same two fields.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwithList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//-----------------------------------------------------------------------------
public class QAsnReserveRingBandwithRpt implements FStruct {

    /**
     * Starts as a new list, so an unfilled report still encodes a list.
     */
    public QAsnSPRingReservedBandwithList bandwithList = new QAsnSPRingReservedBandwithList();
    /**
     * Null means the byte string is absent from both the encoding and the printed text.
     */
    public byte[] strTaskFlag = null;

    //-------------------------------------------------------------------------

    public QAsnReserveRingBandwithRpt() {
    }

    /**
     * Copies the byte array element by element into a new array; the list is rebuilt through its
     * own copy constructor.
     */
    public QAsnReserveRingBandwithRpt(QAsnReserveRingBandwithRpt arg) {
        this.bandwithList = new QAsnSPRingReservedBandwithList(arg.bandwithList);
        if (arg.strTaskFlag != null) {
            this.strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
        }
    }

    //-------------------------------------------------------------------------

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.bandwithList.serialize(enc);
        if (this.strTaskFlag != null) {
            // The implicit tag lets the reader tell the optional bytes from whatever follows;
            // deserialize checks for the same tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.strTaskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.bandwithList.deserialize(dec);
        // The bytes are read only when isNextOptional reports false for the tag; otherwise
        // strTaskFlag stays as it was before the call.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.strTaskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    //-------------------------------------------------------------------------

    public void print(PrintStream os, int indent) {
        // The nested list prints at indent + 2, so at indent 0 its own fields land 4 spaces in;
        // the closing brace gets no newline.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("bandwithList = ");
        this.bandwithList.print(os, indent + 2);
        os.println(',');

        if (this.strTaskFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("strTaskFlag = ");
            // convertToString supplies the printable form of the bytes.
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
        // Captures print output in memory and converts it with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
