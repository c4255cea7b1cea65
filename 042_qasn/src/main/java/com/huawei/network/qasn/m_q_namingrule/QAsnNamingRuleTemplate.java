package com.huawei.network.qasn.m_q_namingrule;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Function for converting Java type <code>QAsnNamingRuleTemplate</code> to
 * ASN1 type <code>QAsnNamingRuleTemplate</code> and vice versa.
 **/
public class QAsnNamingRuleTemplate implements FStruct {
    /** [changeable] <code>INTEGER iItemType</code> */
    public int       iItemType    = -1;
    /** [changeable] <code>INTEGER iItemId</code> */
    public int       iItemId      = -1;
    /** [changeable] <code>INTEGER iItemLength</code> */
    public int       iItemLength  = -1;
    /** [changeable] <code>OCTETSTR strItemValue OPTIONAL</code> */
    public byte[]    strItemValue = null;

    /**
     * Initializes object with default values.
     **/
    public QAsnNamingRuleTemplate() {
    }

    /**
     * Copies attributes from anObject.
     * @param anObject  object to copy attributes from.
     **/
    public QAsnNamingRuleTemplate(QAsnNamingRuleTemplate anObject) {
        iItemType   = anObject.iItemType;
        iItemId     = anObject.iItemId;
        iItemLength = anObject.iItemLength;
        // strItemValue is OPTIONAL, so null is copied as null, and a present array gets a fresh
        // copy so the two objects never share the buffer.
        if ( anObject.strItemValue != null ) {
            strItemValue = new byte[anObject.strItemValue.length];
            System.arraycopy(anObject.strItemValue, 0, strItemValue, 0,
                anObject.strItemValue.length);
        }
    }

    /**
     * Encode the object.
     * @param enc   encoder to use.
     * @exception   net.quarania.fstru.FStruException  on encoding problems.
     **/
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(iItemType));
        enc.serializeInteger(java.math.BigInteger.valueOf(iItemId));
        enc.serializeInteger(java.math.BigInteger.valueOf(iItemLength));
        // An absent value is left out of the encoding completely, and that absence marks the
        // OPTIONAL field on the wire.
        if ( strItemValue != null ) {
            // The octet string carries implicit tag (2, 0), the same tag deserialize checks for,
            // so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strItemValue);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec   decoder to use.
     * @exception   net.quarania.fstru.FStruException  on decoding problems.
     **/
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The three integers are required and are read in the same order serialize writes them.
        java.math.BigInteger iItemType_BI = dec.deserializeInteger();
        if ( null != iItemType_BI )
           iItemType = iItemType_BI.intValue();
        java.math.BigInteger iItemId_BI = dec.deserializeInteger();
        if ( null != iItemId_BI )
           iItemId = iItemId_BI.intValue();
        java.math.BigInteger iItemLength_BI = dec.deserializeInteger();
        if ( null != iItemLength_BI )
           iItemLength = iItemLength_BI.intValue();
        // The value is decoded only when tag (2, 0) comes next; otherwise strItemValue keeps its
        // current value, which is null on a new object.
        if ( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strItemValue = dec.deserializeOctetString();
        }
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
        os.print("iItemType = ");
        os.print(iItemType);
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iItemId = ");
        os.print(iItemId);
        os.println(',');
        for (ii=0; ii<(indent+2); ii++) os.print(' ');
        os.print("iItemLength = ");
        os.print(iItemLength);
        os.println(',');
        // An absent optional field is left out of the printout, so the comma printed after
        // iItemLength is then followed directly by the closing brace.
        if ( strItemValue != null ) {
            for (ii=0; ii<(indent+2); ii++) os.print(' ');
            os.print("strItemValue = ");
            os.print(FStruFormat.convertToString(strItemValue));
            os.println();
        }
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
