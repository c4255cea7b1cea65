package com.huawei.network.qasn.m_q_namingrule;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Function for converting Java type <code>QAsnGetNamingRuleReq</code> to
 * ASN1 type <code>QAsnGetNamingRuleReq</code> and vice versa.
 **/
public class QAsnGetNamingRuleReq implements FStruct {
    /** [changeable] <code>INTEGER iServiceType</code> */
    public int          iServiceType  = -1;
    /** [changeable] <code>INTEGER iRuleId</code> */
    public int          iRuleId       = -1;
    /** [changeable] <code>INTEGER iUserID</code> */
    public int          iUserID       = -1;

    /**
     * Initializes object with default values.
     **/
    public QAsnGetNamingRuleReq() {
    }

    /**
     * Copies attributes from anObject.
     * @param anObject  object to copy attributes from.
     **/
    public QAsnGetNamingRuleReq(QAsnGetNamingRuleReq anObject) {
        // All three fields are primitive ints, so this plain copy fully separates the two objects.
        iServiceType  = anObject.iServiceType;
        iRuleId     = anObject.iRuleId;
        iUserID     = anObject.iUserID;
    }

    /**
     * Encode the object.
     * @param enc   encoder to use.
     * @exception   net.quarania.fstru.FStruException  on encoding problems.
     **/
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // An int always fits in a BigInteger, so encoding never loses range; the default of -1 is
        // sent as an ordinary value.
        enc.serializeInteger(java.math.BigInteger.valueOf(iServiceType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iRuleId));
        enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec   decoder to use.
     * @exception   net.quarania.fstru.FStruException  on decoding problems.
     **/
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read in the same order serialize writes them.
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger iServiceType_BI = dec.deserializeInteger();
        // A null result leaves the field at its current value, which is -1 for a new object.
        if ( null != iServiceType_BI )
           iServiceType = iServiceType_BI.intValue();
        java.math.BigInteger iRuleId_BI = dec.deserializeInteger();
        if ( null != iRuleId_BI )
           iRuleId = iRuleId_BI.intValue();
        java.math.BigInteger iUserID_BI = dec.deserializeInteger();
        if ( null != iUserID_BI )
           iUserID = iUserID_BI.intValue();
        // Ends the SEQUENCE opened at the start of this method.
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
        os.print("iServiceType = ");
        os.print(iServiceType);
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iRuleId = ");
        os.print(iRuleId);
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iUserID = ");
        os.print(iUserID);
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
        return baos.toString();
    }
}
