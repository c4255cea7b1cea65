/*
 * Bundles a user id, a list of TTP indexes and an optional byte-string taskFlag, and encodes or
 * decodes them as one SEQUENCE through the given Encoder or Decoder. serialize and deserialize
 * both visit userID, ttpIndexList and then taskFlag. The flag is tagged implicitly with the value
 * built from (2, 0), so a change to the tag or the order on one side must be mirrored on the
 * other. print shows the fields as indented text, which toString returns.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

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
 * Java class for QAsnDelOTNVirtualPortReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnDelOTNVirtualPortReq ::= SEQUENCE
 * {
 *    userID                    Integer32                     ,
 *    ttpIndexList              QAsnTTPIndexList              ,
 *    taskFlag                  OCtetString               OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnDelOTNVirtualPortReq implements FStruct {

    /**
     * Starts at -1 and is replaced on decode only by a non-null integer, so a null from the
     * decoder leaves -1 or an earlier value.
     */
    public int userID = -1;

    public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

    /**
     * Null means no flag: nothing is encoded for it and print omits its line.
     */
    public byte[] taskFlag = null;

    /** Creates a new instance of QAsnDelOTNVirtualPortReq */
    public QAsnDelOTNVirtualPortReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnDelOTNVirtualPortReq
     */
    public QAsnDelOTNVirtualPortReq(QAsnDelOTNVirtualPortReq arg) {
        this.userID = arg.userID;
        this.ttpIndexList = new QAsnTTPIndexList(arg.ttpIndexList);
        if (arg.taskFlag != null) {
            // The flag bytes are duplicated into an array of equal length, so the new object and
            // arg never share an array.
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
        // seq_nr links this opening to finishedBy at the end, and every field must be written
        // between the two calls.
        int seq_nr = enc.serializeSequence();
        // The int is wrapped as a BigInteger for serializeInteger; the default -1 goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        ttpIndexList.serialize(enc);
        if (taskFlag != null) {
            // The tag is set right before the octet string, so that it applies to the flag.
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
        // A decoded value outside the int range is cut to its low 32 bits by intValue; for
        // example, 2^32 + 5 becomes 5.
        bi = dec.deserializeInteger();
        if (null != bi)
            userID = bi.intValue();
        ttpIndexList.deserialize(dec);
        // The flag is read only when isNextOptional reports false for the tag. On the other path,
        // taskFlag is not assigned.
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
        // With indent 0 and userID 3, the lines start "{ -- SEQUENCE --" and "  userID = 3,", and
        // the list prints its own block at indent 2.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ttpIndexList = ");
        ttpIndexList.print(os, indent + 2);
        // This comma is printed whether or not a taskFlag line follows.
        os.println(',');

        if (taskFlag != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("taskFlag = ");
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
        // Captures the indent-0 print output in a byte buffer and converts it with the platform
        // default charset after close flushes it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
