package com.huawei.network.qasn.m_q_ip_route_model;

import java.math.BigInteger;

/**
 * Describes an extended community filter entry as two mandatory integers, iType and iMatchType,
 * and six optional parts, encoded as a SEQUENCE. serialize and deserialize walk the fields in one
 * fixed order, with iMatchType in the middle after the first three optional parts. Each optional
 * part carries its own implicit tag, from buildTag(2, 0) through buildTag(2, 5). Because optional
 * parts are recognised only by tag and position, any field that is added or moved must be changed
 * in serialize, deserialize and print together.
 */
public class QAsnExtcommunityFilterInfo implements net.quarania.fstru.FStruct {
    /**
     * Both mandatory integers start at -1 and keep their current value when the decoder returns no
     * integer for them.
     */
    public int iType = -1;
    public byte[] extCmntyNameOrNum = null;
    /**
     * serialize and print skip any optional field that is left null.
     */
    public Integer iNoIndex = null;
    public byte[] iIndex = null;
    public int iMatchType = -1;
    public byte[] strRegExpression = null;
    public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
    /**
     * Held as a BigInteger, so it is encoded and decoded without narrowing to int, unlike
     * iNoIndex.
     */
    public BigInteger poOperMask = null;

    public QAsnExtcommunityFilterInfo () {
        super ();
    }

    public QAsnExtcommunityFilterInfo (QAsnExtcommunityFilterInfo arg) {
        super ();
        iType = arg.iType;
        // Each optional array is copied only when present, so a null in arg stays null here and
        // never throws.
        if (arg.extCmntyNameOrNum != null) {
            extCmntyNameOrNum = new byte[arg.extCmntyNameOrNum.length];
            System.arraycopy (arg.extCmntyNameOrNum, 0, extCmntyNameOrNum, 0, arg.extCmntyNameOrNum.length);
        }
        // Integer and BigInteger values are immutable, so sharing them with arg cannot let one
        // object change the other's value.
        if (arg.iNoIndex != null)
            iNoIndex = arg.iNoIndex;
        if (arg.iIndex != null) {
            iIndex = new byte[arg.iIndex.length];
            System.arraycopy (arg.iIndex, 0, iIndex, 0, arg.iIndex.length);
        }
        iMatchType = arg.iMatchType;
        if (arg.strRegExpression != null) {
            strRegExpression = new byte[arg.strRegExpression.length];
            System.arraycopy (arg.strRegExpression, 0, strRegExpression, 0, arg.strRegExpression.length);
        }
        // The attribute list gets a new QAsnNVSList built from arg's list, not the same object.
        if (arg.poExAttrList != null)
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList (arg.poExAttrList);
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
    }

    public void serialize (net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        // deserialize reads in this write order: iType, tags 0 to 2, iMatchType, then tags 3 to 5.
        enc.serializeInteger (BigInteger.valueOf (iType));
        if (extCmntyNameOrNum != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 0));
            enc.serializeOctetString (extCmntyNameOrNum);
        }
        if (iNoIndex != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 1));
            enc.serializeInteger (BigInteger.valueOf (iNoIndex.intValue ()));
        }
        if (iIndex != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 2));
            enc.serializeOctetString (iIndex);
        }
        // iMatchType has no tag, so it is always written at this position even when the optional
        // parts around it are absent.
        enc.serializeInteger (BigInteger.valueOf (iMatchType));
        if (strRegExpression != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 3));
            enc.serializeOctetString (strRegExpression);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 4));
            poExAttrList.serialize (enc);
        }
        if (poOperMask != null) {
            enc.setNextImplicit (net.quarania.fstru.Encoder.buildTag (2, 5));
            enc.serializeInteger (poOperMask);
        }
        enc.finishedBy (seq_nr);
    }

    public void deserialize (net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        BigInteger bi = dec.deserializeInteger ();
        if (null != bi)
            iType = bi.intValue ();
        // Each optional part is taken only when isNextOptional returns false for its tag, and
        // setNextImplicit with the same tag comes just before the read.
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 0))) {
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 0));
            extCmntyNameOrNum = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 1))) {
            // Preset to 0, so a null integer from the decoder leaves iNoIndex at 0, not null.
            iNoIndex = new Integer (0);
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 1));
            BigInteger bi1 = dec.deserializeInteger ();
            if (null != bi1)
                iNoIndex = bi1.intValue ();
        }
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 2))) {
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 2));
            iIndex = dec.deserializeOctetString ();
        }
        // Read with no tag check, which matches serialize, where iMatchType always sits after the
        // iIndex slot.
        BigInteger bi2 = dec.deserializeInteger ();
        if (null != bi2)
            iMatchType = bi2.intValue ();
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 3))) {
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 3));
            strRegExpression = dec.deserializeOctetString ();
        }
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 4))) {
            poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList ();
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 4));
            poExAttrList.deserialize (dec);
        }
        if (!dec.isNextOptional (net.quarania.fstru.Decoder.buildTag (2, 5))) {
            dec.setNextImplicit (net.quarania.fstru.Decoder.buildTag (2, 5));
            // Stored as the decoder returns it, so a null result leaves poOperMask null.
            poOperMask = dec.deserializeInteger ();
        }
        dec.finishedBy (seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("iType = ");
        os.print (iType);
        os.println (',');
        if (extCmntyNameOrNum != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("extCmntyNameOrNum = ");
            os.print (net.quarania.util.FStruFormat.convertToString (extCmntyNameOrNum));
            os.println (',');
        }
        if (iNoIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("iNoIndex = ");
            os.print (iNoIndex.toString ());
            os.println (',');
        }
        if (iIndex != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("iIndex = ");
            os.print (net.quarania.util.FStruFormat.convertToString (iIndex));
            os.println (',');
        }
        for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
        os.print ("iMatchType = ");
        os.print (iMatchType);
        os.println (',');
        if (strRegExpression != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("strRegExpression = ");
            os.print (net.quarania.util.FStruFormat.convertToString (strRegExpression));
            os.println (',');
        }
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("poExAttrList = ");
            poExAttrList.print (os, indent + 2);
            // poExAttrList ends with a comma line and poOperMask with a bare newline, so with
            // every optional part set, the output runs from iType down to poOperMask and then the
            // closing brace at the caller's indent.
            os.println (',');
        }
        if (poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ii++) { os.print (' '); }
            os.print ("poOperMask = ");
            os.print (poOperMask.toString ());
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
