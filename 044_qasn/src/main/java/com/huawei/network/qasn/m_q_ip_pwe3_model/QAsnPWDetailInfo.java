/*
 * Bundles three mandatory parts, a QAsnPW, a QAsnPWBaseAttr and a QAsnUniResID, with three
 * optional ones, and encodes, decodes, copies and prints them in one fixed order. serialize and
 * deserialize hand each nested part the same encoder or decoder, so its fields are written or read
 * inline within this sequence, and print passes each part a deeper indentation.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnPWDetailInfo implements FStruct  
{
    //Constructors
    public QAsnPWDetailInfo() 
    {
        // The mandatory parts are created here because serialize, deserialize and print call them
        // without null checks; the optional ones start null, meaning absent.
        pwBase = new QAsnPW();
        pwAttr = new QAsnPWBaseAttr();
        pwTrailkey = new QAsnUniResID();
        vplsPwAttr = null;
        poOperMask = null;
        poExAttrList = null;
    }
    
    public QAsnPWDetailInfo(QAsnPWDetailInfo that)
    {
        // Each mandatory part is copied through its own copy constructor, while poOperMask is
        // shared because BigInteger is immutable.
        this.pwBase = new QAsnPW(that.pwBase);
        this.pwAttr = new QAsnPWBaseAttr(that.pwAttr);
        this.pwTrailkey = new QAsnUniResID(that.pwTrailkey);
        if (that.vplsPwAttr != null)
           this.vplsPwAttr = new QAsnVPLSPwInfo(that.vplsPwAttr);
        if (that.poOperMask != null)
           this.poOperMask = that.poOperMask;
        if (that.poExAttrList != null)
           this.poExAttrList = new QAsnNVSList(that.poExAttrList);
    }
    
    //Data elements
    public QAsnPW pwBase;
    public QAsnPWBaseAttr pwAttr;
    public QAsnUniResID pwTrailkey;
    public QAsnVPLSPwInfo vplsPwAttr = null;
    public BigInteger poOperMask;
    public QAsnNVSList poExAttrList = null;
    
    //Implements serialization method
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // The mandatory parts go first and untagged, so their order here must match deserialize.
        pwBase.serialize(enc);
        pwAttr.serialize(enc);
        pwTrailkey.serialize(enc);
        if (vplsPwAttr != null)    {
           // Tags 0 to 2 are numbered within this sequence only, separate from the 0 to 9 inside
           // pwAttr's own sequence, and setNextImplicit must directly precede the element it tags.
           enc.setNextImplicit(Encoder.buildTag(2,0));
           vplsPwAttr.serialize(enc);
        }
        if (poOperMask != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,1));
           enc.serializeInteger(poOperMask);
        }
        if (poExAttrList != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,2));
           poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    //Implements deserialization
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        pwBase.deserialize(dec);
        pwAttr.deserialize(dec);
        pwTrailkey.deserialize(dec);
        // A false isNextOptional result means the tagged element is present; an absent optional
        // field keeps its previous value, which is null on a freshly built object.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))    {
           vplsPwAttr = new QAsnVPLSPwInfo();
           dec.setNextImplicit(Decoder.buildTag(2,0));
           vplsPwAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))    {
           dec.setNextImplicit(Decoder.buildTag(2,1));
           poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2)))    {
           poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,2));
           poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    //Implements printing
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwBase = ");
        pwBase.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwAttr = ");
        pwAttr.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwTrailkey = ");
        pwTrailkey.print(os, indent + 2);
        os.println(',');
        if (vplsPwAttr != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("vplsPwAttr = ");
            vplsPwAttr.print(os, indent + 2);
             os.println(',');
        }
        if (poOperMask != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poOperMask = ");
            os.print(poOperMask.toString());
             os.println(',');
        }
        if (poExAttrList != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
             // The final optional member ends its line without a comma.
             os.println();
        }
        for (ii = 0; ii < indent; ii++) os.print(' ');
            os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
