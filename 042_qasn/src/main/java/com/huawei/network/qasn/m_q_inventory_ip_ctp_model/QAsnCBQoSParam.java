/*
 * Holds three mandatory int values and three optional members (two Integers and a QAsnNVSList),
 * and encodes, decodes and prints them as a sequence. The ints are always written untagged and in
 * order, as BigInteger values. The optional members are written only when non-null, under tags
 * built from (2, 0), (2, 1) and (2, 2). deserialize reads them in that same order and narrows each
 * integer back to int.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

public class QAsnCBQoSParam
    implements net.quarania.fstru.FStruct
{

    public int loBound;
    public int hiBound;
    public int poPolicyLinkLayer;
    public Integer poCompOperMask;
    public Integer poSVlan;
    public QAsnNVSList poExAttrList;

    public QAsnCBQoSParam()
    {
        // The three ints start at -1, and deserialize keeps that value whenever the decoder
        // returns null for one of them.
        this.loBound = -1;
        this.hiBound = -1;
        this.poPolicyLinkLayer = -1;
        this.poCompOperMask = null;
        this.poSVlan = null;
        this.poExAttrList = null;
    }

    /**
     * The Integer fields are shared, which is harmless since Integer is immutable; the list is
     * copied through its copy constructor.
     */
    public QAsnCBQoSParam(QAsnCBQoSParam o)
    {
        this.loBound = o.loBound;
        this.hiBound = o.hiBound;
        this.poPolicyLinkLayer = o.poPolicyLinkLayer;
        if (o.poCompOperMask != null) {
            this.poCompOperMask = o.poCompOperMask;
        }
        else {
            this.poCompOperMask = null;
        }
        if (o.poSVlan != null) {
            this.poSVlan = o.poSVlan;
        }
        else {
            this.poSVlan = null;
        }
        if (o.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(o.poExAttrList);
        }
        else {
            this.poExAttrList = null;
        }
    }

	public void serialize(net.quarania.fstru.Encoder enc) throws
        net.quarania.fstru.FStruException
    {
        int seqNr = enc.serializeSequence();
        // BigInteger.valueOf widens the int exactly, so a value such as -1 is written as the
        // integer -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(this.loBound));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.hiBound));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.
                              poPolicyLinkLayer));
        if (this.poCompOperMask != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
             enc.serializeInteger(java.math.BigInteger.valueOf(this.
                 poCompOperMask.intValue()));
        }
        if (this.poSVlan != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
             enc.serializeInteger(java.math.BigInteger.valueOf(this.poSVlan.intValue()));
        }
        if (this.poExAttrList != null) {
             enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
             this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(net.quarania.fstru.Decoder dec) throws
        net.quarania.fstru.FStruException
    {
        int seqNr = dec.deserializeSequence();
        // A null result leaves the field unchanged, so a fresh object keeps -1. intValue keeps
        // only the low 32 bits, so a received 4294967301 (2^32 + 5) becomes 5.
        java.math.BigInteger loBoundValue = dec.deserializeInteger();
        if (null != loBoundValue)
        	this.loBound = loBoundValue.intValue();
        java.math.BigInteger hiBoundValue = dec.deserializeInteger();
        if (null != hiBoundValue)
        	this.hiBound = hiBoundValue.intValue();
        java.math.BigInteger linkLayerValue = dec.deserializeInteger();
        if (null != linkLayerValue)
        	this.poPolicyLinkLayer = linkLayerValue.intValue();
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            // Presence is recorded first as 0, so if the decoder returns null the field still
            // counts as present, with the value 0 rather than null.
            this.poCompOperMask = new java.lang.Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            java.math.BigInteger compOperMaskValue = dec.deserializeInteger();
            if (null != compOperMaskValue)
            	this.poCompOperMask = java.lang.Integer.valueOf(compOperMaskValue.intValue());
        }
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
            this.poSVlan = new java.lang.Integer(0);
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
            java.math.BigInteger sVlanValue = dec.deserializeInteger();
            if (null != sVlanValue)
            	this.poSVlan = java.lang.Integer.valueOf(sVlanValue.intValue());
        }
        // The list is created only when its tag is present; otherwise it stays as it was.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
             this.poExAttrList = new QAsnNVSList();
             dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
             this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    /**
     * Always prints loBound, hiBound and poPolicyLinkLayer, then the non-null optional fields;
     * each line ends with a comma except the list's, and the closing brace goes at indent. A new
     * object at indent 0 prints "  loBound = -1," and the same for the other two ints, then "}".
     */
    public void print(java.io.PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
             os.print(' ');
        }
         os.print("loBound = ");
         os.print(this.loBound);
         os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
             os.print(' ');
        }
         os.print("hiBound = ");
         os.print(this.hiBound);
         os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
             os.print(' ');
        }
         os.print("poPolicyLinkLayer = ");
         os.print(this.poPolicyLinkLayer);
         os.println(',');
        if (this.poCompOperMask != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poCompOperMask = ");
             os.print(this.poCompOperMask.toString());
             os.println(',');
        }
        if (this.poSVlan != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poSVlan = ");
             os.print(this.poSVlan.toString());
             os.println(',');
        }
        if (this.poExAttrList != null) {
             for (ii = 0; ii < indent + 2; ii++) {
                  os.print(' ');
            }
             os.print("poExAttrList = ");
             this.poExAttrList.print(os, indent + 2);
             os.println();
        }

        for (ii = 0; ii < indent; ii++) {
             os.print(' ');
        }
         os.print('}');
    }


    public void print(java.io.PrintStream os)
    {
        this.print(os, 0);
    }

    /**
     * Renders the print output into an in-memory buffer and returns it as a string in the platform
     * default charset.
     */
    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}

/* QAsnCBQoSParam.java */
