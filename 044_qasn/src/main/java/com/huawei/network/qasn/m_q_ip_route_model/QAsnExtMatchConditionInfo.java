/*
 * Holds one match condition made of two octet strings and an integer mode, plus two optional
 * parts. serialize encodes it as a SEQUENCE in a fixed field order: nodeSequence, matchMode,
 * value, then poOperMask and poExAttrList, each with its own implicit tag. deserialize must read
 * in exactly that order, because it recognises each optional part only by its tag at the position
 * where serialize would have written it. print writes the fields in the same order and skips
 * absent optional parts.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.math.BigInteger;

public class QAsnExtMatchConditionInfo implements net.quarania.fstru.FStruct {
    public byte[] nodeSequence;
    /**
     * Stays -1 when no mode has been set or when the decoder returns no integer for it.
     */
    public int matchMode = -1;
    public byte[] value;
    /**
     * Null here, as for poExAttrList, means the part is left out of the encoding and of the
     * printout.
     */
    public Integer poOperMask = null;
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;

    public QAsnExtMatchConditionInfo () {
        super ();
    }

    public QAsnExtMatchConditionInfo (QAsnExtMatchConditionInfo arg) {
        super ();
        // nodeSequence and value get fresh arrays, so arg must have both set; if either is null,
        // the copy throws NullPointerException.
        nodeSequence = new byte[arg.nodeSequence.length];
        System.arraycopy (arg.nodeSequence, 0, nodeSequence, 0, arg.nodeSequence.length);
        matchMode = arg.matchMode;
        value = new byte[arg.value.length];
        System.arraycopy (arg.value, 0, value, 0, arg.value.length);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        // The attribute list is rebuilt through its own copy constructor rather than shared.
        if (arg.poExAttrList != null)
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList (arg.poExAttrList);
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        enc.serializeOctetString (nodeSequence);
        enc.serializeInteger (BigInteger.valueOf (matchMode));
        enc.serializeOctetString (value);
        if (poOperMask != null) {
            // The tag is set right before the integer it marks, which keeps the order that
            // deserialize expects.
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
            enc.serializeInteger (BigInteger.valueOf (poOperMask.intValue ()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 1));
            poExAttrList.serialize (enc);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        nodeSequence = dec.deserializeOctetString ();
        BigInteger bi = dec.deserializeInteger ();
        if (null != bi)
            matchMode = bi.intValue ();
        value = dec.deserializeOctetString ();
        // An optional part is read only when isNextOptional returns false for its tag; poOperMask
        // is preset to 0, so a null integer from the decoder leaves it at 0 rather than null.
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 0))) {
            poOperMask = new Integer (0);
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
            BigInteger bi1 = dec.deserializeInteger ();
            if (null != bi1)
                poOperMask = bi1.intValue ();
        }
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 1))) {
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList ();
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 1));
            poExAttrList.deserialize (dec);
        }
        dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("nodeSequence = ");
        os.print (net.quarania.util.FStruFormat.convertToString (nodeSequence));
        os.println (',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("matchMode = ");
        // matchMode prints as a bare number, while the byte arrays go through
        // FStruFormat.convertToString.
        os.print (matchMode);
        os.println (',');
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("value = ");
        os.print (net.quarania.util.FStruFormat.convertToString (value));
        os.println (',');
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("poOperMask = ");
            os.print (poOperMask.toString ());
            os.println (',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("poExAttrList = ");
            poExAttrList.print (os, indent + 2);
            os.println ();
        }
        for (int ii = 0; ii < indent; ii++) { os.print (' '); }
        os.print ('}');
    }

    public void print (java.io.PrintStream os) {
        print (os, 0);
    }

    @Override
    public String toString () {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return baos.toString ();
    }
}
