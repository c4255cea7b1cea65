/*
 * Represents a request with a user id, a list of port index and Fb entries, and an optional column
 * value, and serialises or restores it as one SEQUENCE through the supplied Encoder or Decoder.
 * Both directions handle userID, portIndexAndFbList and then otnxcOsnType. The optional column is
 * wrapped in an implicit tag built from (2, 0) on write and looked for under the same tag on read.
 * print renders an indented text form, which toString returns.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>
 * Java class for QAsnGetOTNTTPsUseStateReq complex type.
 * </p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * QAsnGetOTNTTPsUseStateReq ::= SEQUENCE
 * {
 *    userID                    Integer32                     ,
 *    portIndexAndFbList        QAsnPortIndexAndFbList        ,
 *    otnxcOsnType              QAsnColumn               OPTIONAL
 * 
 * }
 * 
 * </pre>
 * 
 * 
 */
public class QAsnGetOTNTTPsUseStateReq implements FStruct {

    /**
     * -1 is the value until it is set, or until a decode returns a non-null integer.
     */
    public int userID = -1;

    public QAsnPortIndexAndFbList portIndexAndFbList = new QAsnPortIndexAndFbList();

    /**
     * Null means the column is absent, so serialize skips it and print leaves out its line.
     */
    public QAsnColumn otnxcOsnType = null;

    /** Creates a new instance of QAsnGetOTNTTPsUseStateReq */
    public QAsnGetOTNTTPsUseStateReq() {
    }

    /**
     * Copy constructor
     * 
     * @param arg
     *            QAsnGetOTNTTPsUseStateReq
     */
    public QAsnGetOTNTTPsUseStateReq(QAsnGetOTNTTPsUseStateReq arg) {
        this.userID = arg.userID;
        this.portIndexAndFbList = new QAsnPortIndexAndFbList(arg.portIndexAndFbList);
        // A new column is built only when arg has one; otherwise this copy keeps null.
        if (arg.otnxcOsnType != null)
            this.otnxcOsnType = new QAsnColumn(arg.otnxcOsnType);
    }

    // FStruct Methods

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int goes through BigInteger.valueOf because serializeInteger takes a BigInteger.
        enc.serializeInteger(BigInteger.valueOf(userID));
        portIndexAndFbList.serialize(enc);
        if (otnxcOsnType != null) {
            // The implicit tag is set just before the column is serialised, matching the tag
            // deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            otnxcOsnType.serialize(enc);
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
        // intValue keeps only the low 32 bits, so 2^31 decodes as -2147483648. A null result keeps
        // userID as it was.
        if (null != bi)
            userID = bi.intValue();
        portIndexAndFbList.deserialize(dec);
        // A fresh column is created and read only when isNextOptional reports false for the tag;
        // otherwise otnxcOsnType keeps its previous value.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.otnxcOsnType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            otnxcOsnType.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent) {
        // With indent 0 and userID 9, the lines run "{ -- SEQUENCE --", "  userID = 9,", then the
        // list block at indent 2, the column if present, and "}" with no newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portIndexAndFbList = ");
        portIndexAndFbList.print(os, indent + 2);
        // The comma is printed even when otnxcOsnType is null, so the last printed field can end
        // with a comma.
        os.println(',');

        if (otnxcOsnType != null) {
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            os.print("otnxcOsnType = ");
            otnxcOsnType.print(os, indent + 2);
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
        // The PrintStream writes into an in-memory buffer, and closing it flushes the text before
        // toString returns it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
