/*
 * Carries a user id, a list of virtual port pairs and an optional byte-string taskFlag, and moves
 * them to and from an encoded SEQUENCE through the supplied Encoder or Decoder. The integer, the
 * list and then the byte string are written and read in that order. The byte string sits under an
 * implicit tag built from (2, 0), which both directions must agree on. print renders an indented
 * text view, which toString collects into a String.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * Java class for QAsnCreateOTNVirtualPortReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnCreateOTNVirtualPortReq ::= SEQUENCE
 * {
 *    userID                    Integer32                     ,
 *    otnVirtualPortList        QAsnOTNTTPVirtualPortPairList ,
 *    taskFlag                  OCtetString               OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnCreateOTNVirtualPortReq implements FStruct {

    /**
     * -1 stays until it is set, and deserialize overwrites it only when the decoder returns a
     * non-null integer.
     */
    public int userID = -1;

    public QAsnOTNTTPVirtualPortPairList otnVirtualPortList = new QAsnOTNTTPVirtualPortPairList();

    /**
     * Null means the flag is left out of both the encoding and the printed text. An empty array is
     * still non-null, so it is encoded.
     */
    public byte[] taskFlag = null;

    /** Creates a new instance of QAsnCreateOTNVirtualPortReq */
    public QAsnCreateOTNVirtualPortReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnCreateOTNVirtualPortReq
     */
    public QAsnCreateOTNVirtualPortReq(QAsnCreateOTNVirtualPortReq arg) {
        this.userID = arg.userID;
        this.otnVirtualPortList = new QAsnOTNTTPVirtualPortPairList(arg.otnVirtualPortList);
        if (arg.taskFlag != null) {
            // The bytes are copied into a new array of the same length, so later writes to
            // arg.taskFlag do not show up in this object.
            this.taskFlag = new byte[arg.taskFlag.length];
            System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
        }
    }

    // FStruct Methods

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number opened here ties the fields to the finishedBy call at the end, and
        // the calls in between must stay in schema order to match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        otnVirtualPortList.serialize(enc);
        if (taskFlag != null) {
            // setNextImplicit is called immediately before the octet string it tags, in the same
            // position where deserialize expects the tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(taskFlag);
        }
        enc.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // intValue drops bits above 32, so a decoded 2^31 becomes -2147483648.
        if (null != bi)
            userID = bi.intValue();
        otnVirtualPortList.deserialize(dec);
        // The byte string is read only when isNextOptional reports false for the tag; otherwise
        // taskFlag keeps its previous value, which is null on a new object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            taskFlag = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // Nested values are printed at indent + 2. With indent 0, each field line starts two
        // spaces in and the closing "}" starts in column 0 with no newline after it.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("otnVirtualPortList = ");
        otnVirtualPortList.print(os, indent + 2);
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("taskFlag = ");
            // FStruFormat.convertToString supplies the text form of the raw bytes.
            os.print(FStruFormat.convertToString(taskFlag));
            os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
        return;
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Routes print(os) into an in-memory buffer. close flushes it so toString sees every byte.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
