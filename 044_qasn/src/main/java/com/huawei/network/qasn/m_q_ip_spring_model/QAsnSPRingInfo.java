/*
 * Gathers one ring's full description and encodes it as a single sequence through the fstru codec.
 * The parts are an optional result, base info, east and west OAM parts, an APS part, a tunnel
 * bandwidth list, a path list and an optional attribute list. serialize and deserialize visit the
 * parts in the same order, and each part encodes itself, so this class only fixes the order and
 * the tags. The two optional parts sit at the start and end, tagged (2, 0) and (2, 1), and the six
 * mandatory parts between them are always written and read. print and toString give the indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingInfo
    implements FStruct
{
    /**
     * Creates every mandatory part empty so the codec and print methods can call into them without
     * null checks; the two optional parts start as null, meaning absent.
     */
    public QAsnSPRingInfo()
    {
        this.poResult = null;
        this.ringBaseInfo = new QAsnSPRingBaseInfo();
        this.eastRingOAM = new QAsnSPRingOAMBase();
        this.westRingOAM = new QAsnSPRingOAMBase();
        this.ringAPS = new QAsnSPRingAPSBase();
        this.tnlBandwithList = new QAsnSPRingTnlBandwithList();
        this.pathList = new QAsnSPRingPathBaseList();
        this.poExAttrList = null;
    }
    
    /**
     * Rebuilds each mandatory part through its type's copy constructor, so other must have all six
     * set; optional parts that are absent in other stay null here.
     */
    public QAsnSPRingInfo(QAsnSPRingInfo other)
    {
        if (other.poResult != null) {
            this.poResult = new QAsnErrInfo(other.poResult);
        }
        this.ringBaseInfo = new QAsnSPRingBaseInfo(other.ringBaseInfo);
        this.eastRingOAM = new QAsnSPRingOAMBase(other.eastRingOAM);
        this.westRingOAM = new QAsnSPRingOAMBase(other.westRingOAM);
        this.ringAPS = new QAsnSPRingAPSBase(other.ringAPS);
        this.tnlBandwithList = new QAsnSPRingTnlBandwithList(other.tnlBandwithList);
        this.pathList = new QAsnSPRingPathBaseList(other.pathList);
        if (other.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(other.poExAttrList);
        }
    }
    
    /**
     * The optional result is written first when present, so a decoder must check for its tag
     * before reading ringBaseInfo.
     */
    public void serialize(Encoder enc)
            throws FStruException
    {
        int seqNr = enc.serializeSequence();
        if (this.poResult != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.poResult.serialize(enc);
        }
        this.ringBaseInfo.serialize(enc);
        this.eastRingOAM.serialize(enc);
        this.westRingOAM.serialize(enc);
        this.ringAPS.serialize(enc);
        this.tnlBandwithList.serialize(enc);
        this.pathList.serialize(enc);
        if (this.poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }
    
    /**
     * Decodes into the part objects this instance already holds, not new ones, so the
     * constructor's instances receive the data. An absent optional part is not cleared, so a
     * reused object keeps an earlier result or attribute list.
     */
    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seqNr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poResult.deserialize(dec);
        }
        this.ringBaseInfo.deserialize(dec);
        this.eastRingOAM.deserialize(dec);
        this.westRingOAM.deserialize(dec);
        this.ringAPS.deserialize(dec);
        this.tnlBandwithList.deserialize(dec);
        this.pathList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }
    
    /**
     * Prints a header line, then each part at indent + 2 with a trailing comma, then the closing
     * brace at indent with no newline. pathList's line always ends with a comma, even when
     * poExAttrList is absent and nothing follows; poExAttrList, when present, ends with a bare
     * newline.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        // One counter serves every indent loop below, and each loop resets it to 0 before
        // counting.
        int j;
        if (this.poResult != null)
        {
            j = 0;
            while (j < indent + 2)
            {
                os.print(' ');
                j++;
            }
            os.print("poResult = ");
            this.poResult.print(os, indent + 2);
            os.println(',');
        }
        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("ringBaseInfo = ");
        this.ringBaseInfo.print(os, indent + 2);
        os.println(',');
        
        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("eastRingOAM = ");
        this.eastRingOAM.print(os, indent + 2);
        os.println(',');
        
        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("westRingOAM = ");
        this.westRingOAM.print(os, indent + 2);
        os.println(',');

        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("ringAPS = ");
        this.ringAPS.print(os, indent + 2);
        os.println(',');
        
        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("tnlBandwithList = ");
        this.tnlBandwithList.print(os, indent + 2);
        os.println(',');
        
        j = 0;
        while (j < indent + 2)
        {
            os.print(' ');
            j++;
        }
        os.print("pathList = ");
        this.pathList.print(os, indent + 2);
        os.println(',');
        
        if (this.poExAttrList != null)
        {
            j = 0;
            while (j < indent + 2)
            {
                os.print(' ');
                j++;
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println();
        }
        j = 0;
        while (j < indent)
        {
            os.print(' ');
            j++;
        }
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Renders print at indent 0 into memory and returns the text decoded with the platform default
     * charset.
     */
    public String toString()
    {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(buffer);
        print(out);
        out.close();
        return buffer.toString();
    }
    
    /**
     * Null marks the result as absent, both on the wire and in the text form.
     */
    public QAsnErrInfo poResult = null;
    public QAsnSPRingBaseInfo ringBaseInfo = new QAsnSPRingBaseInfo();
    public QAsnSPRingOAMBase eastRingOAM = new QAsnSPRingOAMBase();
    public QAsnSPRingOAMBase westRingOAM = new QAsnSPRingOAMBase();
    public QAsnSPRingAPSBase ringAPS = new QAsnSPRingAPSBase();
    public QAsnSPRingTnlBandwithList tnlBandwithList = new QAsnSPRingTnlBandwithList();
    public QAsnSPRingPathBaseList pathList = new QAsnSPRingPathBaseList();

    public QAsnNVSList poExAttrList = null;
}
