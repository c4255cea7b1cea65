/*
 * Holds one set of tunnel-creation settings (eight mandatory integers and two optional members)
 * and converts them to and from an ASN.1 SEQUENCE through the fstru Encoder and Decoder. serialize
 * and deserialize must visit the members in the same order: the eight integers, then the mask
 * tagged (2, 0), then the extra-attribute list tagged (2, 1). A null optional member means absent
 * and is skipped when encoding and printing. print renders the same order as indented text, and
 * toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents
 * the ASN.1 syntax definition of tunnel creation properties.
 */
public class QAsnCreateAttr
implements FStruct{
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iRecordRouteLabel = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iLoopDetectionEnable = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iSetupPriority = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iHoldPriority = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iRrEnable = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iRetryInterval = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iRetryNumber = -1;
    /**
     * This field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public int         iResvStyle = -1;
    /**
     * This optional field represents
     * the ASN.1 syntax definition of <code>int</code>
     */
    public Integer     poOperMask = null;
    /**
     * This optional field represents
     * the ASN.1 syntax definition of <code>SEQUENCE OF</code>
     */
    public QAsnNVSList  poExAttrList = null;

    /**
     * Constructor, initialize <code>QAsnCreateAttr</code>.
     */
    public QAsnCreateAttr(){
    }

    /**
     * Constructor, clone <code>QAsnCreateAttr</code>.
     *
     * @param arg argument used to clone <code>QAsnCreateAttr</code>
     */
    public QAsnCreateAttr(QAsnCreateAttr arg){
        iRecordRouteLabel = arg.iRecordRouteLabel;
        iLoopDetectionEnable = arg.iLoopDetectionEnable;
        iSetupPriority = arg.iSetupPriority;
        iHoldPriority = arg.iHoldPriority;
        iRrEnable = arg.iRrEnable;
        iRetryInterval = arg.iRetryInterval;
        iRetryNumber = arg.iRetryNumber;
        iResvStyle = arg.iResvStyle;
        // Integer is immutable, so sharing the boxed mask with the source is enough; a null source
        // mask leaves this one null.
        if (arg.poOperMask != null){
            poOperMask = arg.poOperMask;
        }
        // The list is passed to the QAsnNVSList copy constructor, so this object holds a newly
        // built list object rather than the source's reference.
        if (arg.poExAttrList != null){
            poExAttrList = new QAsnNVSList (arg.poExAttrList);
        }
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
     */
    public void serialize (Encoder enc)
            throws FStruException{
        // The handle returned here must be passed to finishedBy after the last member is written,
        // closing the SEQUENCE opened by this call.
        int seq_nr = enc.serializeSequence();
        // The mandatory integers carry no tags and are read back purely by position, so reordering
        // these lines breaks decoding unless deserialize is reordered the same way.
        enc.serializeInteger(BigInteger.valueOf(iRecordRouteLabel));
        enc.serializeInteger(BigInteger.valueOf(iLoopDetectionEnable));
        enc.serializeInteger(BigInteger.valueOf(iSetupPriority));
        enc.serializeInteger(BigInteger.valueOf(iHoldPriority));
        enc.serializeInteger(BigInteger.valueOf(iRrEnable));
        enc.serializeInteger(BigInteger.valueOf(iRetryInterval));
        enc.serializeInteger(BigInteger.valueOf(iRetryNumber));
        enc.serializeInteger(BigInteger.valueOf(iResvStyle));
        // setNextImplicit applies the tag built from (2, 0) to the next value written, which lets
        // the decoder tell the mask apart from the list tagged (2, 1); a null mask writes nothing
        // at all.
        if (poOperMask != null){
            enc.setNextImplicit (Encoder.buildTag (2,
                    0));
            enc.serializeInteger(
                    BigInteger.valueOf(poOperMask.intValue()));
        }
        if (poExAttrList != null){
            enc.setNextImplicit (Encoder.buildTag (2,
                    1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
     */
    public void deserialize (Decoder dec)
            throws FStruException{
        int seq_nr = dec.deserializeSequence();

        BigInteger bi;
        // A null result leaves the field at its current value, -1 on a new object. intValue keeps
        // only the low 32 bits, so a wire value of 4294967301 (2^32 + 5) becomes 5.
        bi = dec.deserializeInteger();
        if (null != bi){
            iRecordRouteLabel = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iLoopDetectionEnable = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iSetupPriority = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iHoldPriority = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iRrEnable = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iRetryInterval = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iRetryNumber = bi.intValue();
        }
    
        bi = dec.deserializeInteger();
        if (null != bi){
            iResvStyle = bi.intValue();
        }
    
        // The mask is read only when isNextOptional returns false for tag (2, 0); otherwise it
        // keeps its prior value, null on a new object. Setting it to 0 first keeps it non-null, so
        // a present mask whose integer decodes as null reads as 0.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))){
            poOperMask = new Integer(0);
            dec.setNextImplicit (Decoder.buildTag (2, 0));
            bi = dec.deserializeInteger();
            if (null != bi){
                poOperMask = bi.intValue();
            }
        }
        // The same test for tag (2, 1), checked after the mask because serialize writes the two
        // optional members in that order.
        if (!dec.isNextOptional (Decoder.buildTag(2, 1))){
            poExAttrList = new QAsnNVSList ();
            dec.setNextImplicit (Decoder.buildTag (2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);

    }

    /* (non-Javadoc)
     * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
     */
    public void print(PrintStream os, int indent){
        // The header line gets no indent because the caller has already placed this object after
        // its label. Each member line gets indent + 2 spaces, and the closing brace has no
        // newline, so a parent can follow it with a comma.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iRecordRouteLabel = ");
        os.print(iRecordRouteLabel);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iLoopDetectionEnable = ");
        os.print(iLoopDetectionEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iSetupPriority = ");
        os.print(iSetupPriority);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iHoldPriority = ");
        os.print(iHoldPriority);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iRrEnable = ");
        os.print(iRrEnable);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iRetryInterval = ");
        os.print(iRetryInterval);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iRetryNumber = ");
        os.print(iRetryNumber);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
        os.print("iResvStyle = ");
        os.print(iResvStyle);
        os.println(',');

        if (poOperMask != null){
            for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        // The nested list is printed at indent + 2 and, unlike the other members, ends with a bare
        // newline instead of a comma.
        if (poExAttrList != null){
            for (int ii = 0; ii < indent + 2; ii++){ os.print(' '); }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++){ os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os){
        print(os, 0);
    }
    
    @Override
    public String toString(){
        // Closing the PrintStream flushes it before baos.toString turns the bytes into text with
        // the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
