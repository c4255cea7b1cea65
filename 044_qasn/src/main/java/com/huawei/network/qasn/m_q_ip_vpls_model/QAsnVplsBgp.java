/*
 * Holds one record made of an octet string, three ints, a QAsnVplsVpnTargetList and two optional
 * fields, and converts it to and from an encoded SEQUENCE through the fstru Encoder and Decoder.
 * serialize and deserialize walk the fields in one fixed order. Each opens a sequence, keeps the
 * number it returns, and closes with finishedBy on that number. The optional fields are marked by
 * implicit tags built from (2, 0) and (2, 1). The copy constructor builds new arrays and lists,
 * and print and toString render the fields in the same order as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsBgp implements FStruct {
    public QAsnVplsBgp() {
    }
    
    /**
     * Requires arg.strRD to be non-null, because its length is read without a check. The byte
     * array is cloned and the lists are rebuilt through their copy constructors. poOperBit shares
     * the Integer, which is immutable.
     */
    public QAsnVplsBgp(QAsnVplsBgp arg) {
        strRD = new byte[arg.strRD.length];
        System.arraycopy(arg.strRD, 0, strRD, 0, arg.strRD.length);
        iSiteID = arg.iSiteID;
        iSiteRange = arg.iSiteRange;
        iDefaultOffset = arg.iDefaultOffset;
        lstVpnTarget = new QAsnVplsVpnTargetList(arg.lstVpnTarget);
        if (arg.poOperBit != null) {
            poOperBit = arg.poOperBit;
        }
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number returned here must be handed to finishedBy after the last field, so
        // every field written below falls inside this sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strRD);
        // Ints are written as they stand, so a field that was never set goes out as its default of
        // -1.
        enc.serializeInteger(BigInteger.valueOf(iSiteID));
        enc.serializeInteger(BigInteger.valueOf(iSiteRange));
        enc.serializeInteger(BigInteger.valueOf(iDefaultOffset));
        lstVpnTarget.serialize(enc);
        // Optional fields are written only when non-null. setNextImplicit has to come right before
        // the value it tags, and deserialize checks for the same tags in the same order.
        if (poOperBit != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperBit.intValue()));
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strRD = dec.deserializeOctetString();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves the field at its previous value, which is -1 on a new object.
        // BigInteger.intValue keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps
        // negative.
        if ( null!=bi) {
            iSiteID = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iSiteRange = bi.intValue(); }
        bi = dec.deserializeInteger();
        if ( null!=bi) {
            iDefaultOffset = bi.intValue(); }
        // Decodes into the list this object already holds instead of creating a new one.
        lstVpnTarget.deserialize(dec);
        // When isNextOptional returns false, the field is treated as present. It is preset to 0,
        // so a null integer from the decoder leaves 0 rather than null.
        if ( !dec.isNextOptional(Decoder.buildTag(2, 0)) ){
            poOperBit = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            if ( null!=bi) {
            poOperBit = bi.intValue(); }
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2, 1)) ){
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field goes on its own line, indented by indent+2 spaces, and nested structures print
     * with indent+2. The closing brace gets indent spaces and no newline. For example, indent 0
     * puts fields at column 2 and the brace at column 0.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("strRD = ");
            os.print(FStruFormat.convertToString(this.strRD));
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iSiteID = ");
            os.print(this.iSiteID);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iSiteRange = ");
            os.print(this.iSiteRange);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("iDefaultOffset = ");
            os.print(this.iDefaultOffset);
            os.println(',');
        }
        {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("lstVpnTarget = ");
            this.lstVpnTarget.print(os, indent+2);
            os.println(',');
        }
        if (this.poOperBit != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poOperBit = ");
            os.print(this.poOperBit.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for(int ii=0; ii<indent+2; ii++) { os.print(' '); }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent+2);
            os.println();
        }
        for(int ii=0; ii<indent; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Captures the print output at indent 0 in memory. baos.toString decodes it with the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();

        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

    public byte[] strRD;
    /**
     * The -1 defaults survive deserialize whenever the decoder returns null for that integer.
     */
    public int iSiteID = -1;
    public int iSiteRange = -1;
    public int iDefaultOffset = -1;
    public QAsnVplsVpnTargetList lstVpnTarget = new QAsnVplsVpnTargetList();
    /**
     * Null means the optional field is absent, so serialize skips it and print omits it.
     */
    public Integer poOperBit = null;
    public QAsnNVSList poExAttrList = null;
}
