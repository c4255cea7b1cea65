/*
 * Holds a list of TTP indexes and an optional byte-string taskFlag, and turns them into one
 * encoded SEQUENCE or fills them back from one through the Encoder or Decoder passed in. The list
 * is written first on every call. The flag follows only when present, under an implicit tag built
 * from (2, 0) that serialize and deserialize share. print lays the fields out as indented text,
 * and toString returns that text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * Java class for QAsnDelOTNVirtualEthPortReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnDelOTNVirtualEthPortReq ::= SEQUENCE
 * {
 *    ttpIndexList              QAsnTTPIndexList              ,
 *    taskFlag                  OCtetString               OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnDelOTNVirtualEthPortReq implements FStruct {

    /**
     * Initialised to a list object, so serialize, print and the copy constructor can use it
     * without a null check.
     */
    public QAsnTTPIndexList ttpIndexList = new QAsnTTPIndexList();

    /**
     * Null marks the optional flag as absent.
     */
    public byte[] taskFlag = null;

    /** Creates a new instance of QAsnDelOTNVirtualEthPortReq */
    public QAsnDelOTNVirtualEthPortReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnDelOTNVirtualEthPortReq
     */
    public QAsnDelOTNVirtualEthPortReq(QAsnDelOTNVirtualEthPortReq arg) {
        // The list is rebuilt through its copy constructor and the flag bytes through a fresh
        // array, so the copy owns its own array.
        this.ttpIndexList = new QAsnTTPIndexList(arg.ttpIndexList);
        if (arg.taskFlag != null) {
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
        // The sequence opened here is closed by finishedBy(seq_nr) after the optional flag, so
        // everything written in between belongs to this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        ttpIndexList.serialize(enc);
        // A null flag is simply left out, and the receiving deserialize detects the absence
        // through isNextOptional.
        if (taskFlag != null) {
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
        ttpIndexList.deserialize(dec);
        // The flag is read only when isNextOptional reports false for the tag, and the implicit
        // tag is set just before the read so that it matches how serialize wrote it.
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
        // With indent 2, the header is "{ -- SEQUENCE --", the field lines start 4 spaces in, and
        // the closing brace comes after 2 spaces, aligned with the enclosing field.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("ttpIndexList = ");
        ttpIndexList.print(os, indent + 2);
        // The comma is written after the list even when no flag line follows it.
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
        // print goes to a PrintStream over a byte buffer, and close flushes it before the text is
        // read back.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
