/*
 * Represents a request of an int userID plus a node identifier held as a BigInteger, and encodes
 * and decodes both as integers within a sequence. Both directions process userID before nodeID,
 * and any new element must go in the same position in serialize and deserialize. print writes an
 * indented text form, and toString collects it into a String.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllCtrlPTPByNodeIDReq implements FStruct {

    /** Sequence element userID */
    public int userID = -1;

    /** Sequence element nodeID */
    public BigInteger nodeID;

    /** Default constructor */
    public QAsnGetAllCtrlPTPByNodeIDReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     */
    public QAsnGetAllCtrlPTPByNodeIDReq(QAsnGetAllCtrlPTPByNodeIDReq arg) {
        this.userID = arg.userID;
        // Sharing the BigInteger reference is enough here, because a BigInteger cannot be modified
        // after creation.
        this.nodeID = arg.nodeID;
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
        // nodeID is given to the encoder unchanged. It starts out null unless the caller or
        // deserialize has assigned it.
        enc.serializeInteger(this.nodeID);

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
        // Only a non-null decoded value overwrites userID. Otherwise the earlier value, -1 by
        // default, stays.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // nodeID keeps the decoder's BigInteger itself, so values beyond the int range survive
        // intact.
        this.nodeID = dec.deserializeInteger();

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
        os.print("nodeID = ");
        // nodeID must be set before printing, since its toString is called. For nodeID 42 this
        // line reads "  nodeID = 42" at indent 0.
        os.print(this.nodeID.toString());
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
