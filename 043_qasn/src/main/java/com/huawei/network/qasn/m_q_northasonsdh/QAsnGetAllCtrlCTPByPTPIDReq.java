/*
 * Represents a request made of an int userID and a nested port index structure, and encodes and
 * decodes it as a sequence. After userID is written, serialize hands the encoder to the port index
 * so it writes its own fields. deserialize mirrors this by filling the same port index object from
 * the decoder. print nests the port index's own text form two spaces deeper.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllCtrlCTPByPTPIDReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Sequence element portIndex */
    public QAsnPortIndex portIndex = new QAsnPortIndex();

    /** Default constructor */
    public QAsnGetAllCtrlCTPByPTPIDReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetAllCtrlCTPByPTPIDReq(QAsnGetAllCtrlCTPByPTPIDReq arg) {
        this.userID = arg.userID;
        // The copy gets a new port index object built from the source's, instead of sharing the
        // source instance.
        this.portIndex = new QAsnPortIndex(arg.portIndex);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(this.userID));
        // The port index writes itself inside this sequence, because finishedBy is only called
        // after it returns.
        this.portIndex.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws FStruException
     *             if an error occurs
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // The decoder fills the port index object this request already holds, whether it came from
        // the field initializer or the copy constructor, rather than a newly allocated one.
        this.portIndex.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Method print()
     * 
     * @param os
     * @param indent
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portIndex = ");
        // The nested print uses indent + 2 and leaves its closing brace's line open, and the
        // println below ends that line.
        this.portIndex.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Method print()
     * 
     * @param os
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
// end of file
