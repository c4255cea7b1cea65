package com.huawei.network.qasn.m_q_interface_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class QAsnLagPortComInfo is a reference 
 * implementation of the FStruct interface for the 
 * FStru type QAsnLagPortComInfo.
 *
 */
public class QAsnLagPortComInfo
    implements FStruct
{

    public QAsnLagPortComInfo() {
    }

    /**
     * Deep copy: <TT>arg</TT> is deeply copied into new instances of the contained fields
     * @param arg Object from which the information are copied
    */
    public QAsnLagPortComInfo(QAsnLagPortComInfo arg) {
        // The three int fields are copied by value, so the copy and the source never share them.
        this.slotID = arg.slotID;

        this.portID = arg.portID;

        this.status = arg.status;

        // Integer is immutable, so sharing the reference is enough. A null optional stays null,
        // which keeps it absent on serialize.
        if (arg.frameID != null) {
            this.frameID = arg.frameID;
        }

        if (arg.subslotID != null) {
            this.subslotID = arg.subslotID;
        }

        if (arg.poIfName != null) {
            // The array is mutable, so it is copied into a new array. Later changes to either
            // object's bytes do not affect the other.
            this.poIfName = new byte[arg.poIfName.length];
            System.arraycopy(arg.poIfName, 0, this.poIfName, 0, arg.poIfName.length);
        }

    }

    /**
     * Serializes all members of the SEQUENCE into the Encoder <TT>enc</TT>
     * @param enc Encoder
     * @exception FStruException from the Encoder
    */
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Fields are written in a fixed order: three mandatory integers, then optionals tagged 0,
        // 1 and 2. deserialize reads them back in the same order, so both methods must change
        // together.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(this.slotID));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.portID));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.status));
        // A null optional is omitted from the encoding rather than written as a default. This is
        // how an absent field survives a round trip.
        if (this.frameID != null) {
            // The implicit tag must be set right before its value is written. Tag numbers 0, 1 and
            // 2 must match the ones deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.frameID.intValue()));
        }

        if (this.subslotID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.subslotID.intValue()));
        }

        if (this.poIfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(this.poIfName);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes all members of the SEQUENCE from the Decoder <TT>dec</TT>
     * @param dec Decoder
     * @exception FStruException from the Decoder
    */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        // The read order must mirror serialize exactly. Mandatory integers come first, then
        // optionals in tag order 0, 1, 2.
        int seq_nr = dec.deserializeSequence();

        // When the decoder returns null, the field keeps its previous value, which is -1 on a
        // fresh object. intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
        java.math.BigInteger tmp_slotID = dec.deserializeInteger();
        if (null != tmp_slotID) {
            this.slotID = tmp_slotID.intValue();
        }
        java.math.BigInteger tmp_portID = dec.deserializeInteger();
        if (null != tmp_portID) {
            this.portID = tmp_portID.intValue();
        }
        java.math.BigInteger tmp_status = dec.deserializeInteger();
        if (null != tmp_status) {
            this.status = tmp_status.intValue();
        }
        // The optional is read only when its tag is next. Otherwise frameID keeps its current
        // value, null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 before decoding, so a present field that decodes to null ends
            // up as 0, not null.
            this.frameID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            java.math.BigInteger tmp_frameID = dec.deserializeInteger();
            if (null != tmp_frameID) {
                this.frameID = tmp_frameID.intValue();
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.subslotID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            java.math.BigInteger tmp_subslotID = dec.deserializeInteger();
            if (null != tmp_subslotID) {
                this.subslotID = tmp_subslotID.intValue();
            }
        }

        // Unlike the integer optionals, no placeholder is set here. poIfName takes whatever
        // deserializeOctetString returns.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poIfName = dec.deserializeOctetString();
        }

        // This closes the sequence opened above. It must be called after the last optional has
        // been consumed.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print formatted output to stream <TT>os</TT>.
     * @param os output stream for output
     * @param indent Size of left indentation for this output
    */
    public void print(java.io.PrintStream os, int indent) {
        // Optional fields that are null are not printed. The closing brace is indented by indent
        // and has no trailing newline, so the caller decides what follows.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("portID = ");
        os.print(this.portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("status = ");
        os.print(this.status);
        os.println(',');
        if (this.frameID != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("frameID = ");
            os.print(this.frameID.toString());
            os.println(',');
        }

        if (this.subslotID != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("subslotID = ");
            os.print(this.subslotID.toString());
            os.println(',');
        }

        if (this.poIfName != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
            os.print("poIfName = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.poIfName));
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    /**
     * Print formatted output to stream <TT>os</TT>.
     * The left indentation is 0.
     * @param os output stream for output
    */
    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Returns an ASN.1 formatted String representation of the object
     * @return string
    */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**
     * 槽位Id
    */
   public int slotID =   -1;
    /**
     * 端口Id
    */
   public int portID =   -1;
    /**
     * 端口状态
    */
   public int status =   -1;
    /**
     * Frame ID
    */
   public Integer frameID =  null;

    /**
     * Subslot ID
    */
   public Integer subslotID =  null;

    /**
     * 端口索引名称
    */
   public byte[]   poIfName  = null;

}
