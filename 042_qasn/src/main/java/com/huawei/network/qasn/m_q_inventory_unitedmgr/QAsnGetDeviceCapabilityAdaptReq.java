package com.huawei.network.qasn.m_q_inventory_unitedmgr;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Function for converting Java type <code>QAsnGetDeviceCapabilityAdaptReq</code> to
 * ASN1 type <code>QAsnGetDeviceCapabilityAdaptReq</code> and vice versa.
 **/
public class QAsnGetDeviceCapabilityAdaptReq implements FStruct {
    /** [changeable] <code>QAsnNEIDList lstNeID</code> */
    public QAsnNEIDList          lstNeID     = new QAsnNEIDList();
    /** [changeable] <code>INTEGER functionID</code> */
    public BigInteger            functionID;

    /**
     * Initializes object with default values.
     **/
    public QAsnGetDeviceCapabilityAdaptReq() {
    }

    /**
     * Copies attributes from anObject.
     * @param anObject  object to copy attributes from.
     **/
    public QAsnGetDeviceCapabilityAdaptReq(QAsnGetDeviceCapabilityAdaptReq anObject) {
        // The list is copied through its own copy constructor, while functionID is shared by
        // reference, which works because BigInteger is immutable.
        lstNeID  = new QAsnNEIDList(anObject.lstNeID);
        functionID = anObject.functionID;
    }

    /**
     * Encode the object.
     * @param enc   encoder to use.
     * @exception   net.quarania.fstru.FStruException  on encoding problems.
     **/
    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in declaration order inside one SEQUENCE, and deserialize must read
        // them in the same order or the decoder misreads every later field.
        int seq_nr = enc.serializeSequence();
        lstNeID.serialize(enc);
        // functionID has no default, so a freshly constructed object reaches the encoder with a
        // null value here.
        enc.serializeInteger(functionID);
        // Closes the SEQUENCE opened above, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec   decoder to use.
     * @exception   net.quarania.fstru.FStruException  on decoding problems.
     **/
    public void deserialize(Decoder dec) throws FStruException {
        // Reads back the layout written by serialize: the list first, then the integer.
        int seq_nr = dec.deserializeSequence();
        lstNeID.deserialize(dec);
        // The decoded value is stored as returned, with no null check, unlike the int fields in
        // the naming rule classes.
        functionID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     * @param indent    indent level (after each linefeed, indent spaces).
     **/
    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("lstNeID = ");
        lstNeID.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("functionID = ");
        // This line throws NullPointerException while functionID is null, which also makes
        // toString fail.
        os.print(functionID.toString());
        os.println();
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Prints the contents of the object. <br>
     * This prints the object on the <code>os</code> stream in a human readable
     * form.
     * @param os    stream to print on.
     **/
    public void print(java.io.PrintStream os) {
        print( os, 0 );
    }

    /**
     * Return printable string of object. <br>
     * @return Printed object as string.
     **/
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        // Uses the platform default charset, the same one the PrintStream wrote with.
        return baos.toString();
    }
}
