/*
 * Holds one record of eleven integer fields, two lists, two optional byte strings and several
 * optional nested structures, and converts it to and from a tagged sequence through the encoder
 * and decoder that FStruct works with. serialize writes the integers in fixed order, then the
 * lists and optional members in declaration order, with each optional member under its own tag
 * number; deserialize must read them back in exactly that order. The copy constructor builds an
 * independent copy, and print, print(os) and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPWQos;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;


public class QAsnPWBaseAttr implements FStruct  
{
    //Constructors
    public QAsnPWBaseAttr() 
    {
    
        // The two lists are created up front because serialize, deserialize and print use them
        // without a null check; every other optional member starts null, which means absent. The
        // eleven integer fields stay null, so they must be set before print, which calls toString
        // on each one and would throw NullPointerException on a null.
        tnlKeyList = new QAsnUniResIDList();
        tnlPolicy = null;
        tnlSlctPcyList = new QAsnIntList();
        pwTemplate = null;
        poPwQos = null;
        poAtmCosMap = null;
        poOperBit = null;
        poTnlPolicyObj = null;
        poExAttrList = null;
    }
    
    public QAsnPWBaseAttr(QAsnPWBaseAttr that)
    {
        // BigInteger values are immutable, so sharing the references with the source is enough;
        // only the mutable members below get fresh copies.
        this.sigType = that.sigType;
        this.pwType = that.pwType;
        this.castType = that.castType;
        this.isPrimary = that.isPrimary;
        this.pwCtrlWord = that.pwCtrlWord;
        this.pwChannelType = that.pwChannelType;
        this.pwVccv = that.pwVccv;
        this.direction = that.direction;
        this.encapType = that.encapType;
        this.pipeType = that.pipeType;
        this.vcGroupID = that.vcGroupID;
        // Each optional nested structure is copied only when present, so a null in the source
        // stays null here rather than becoming an empty object.
        if (that.poAesPwAttr != null)
           this.poAesPwAttr = new QAsnPwAesAttr(that.poAesPwAttr);
        if (that.poEesPwAttr != null)
           this.poEesPwAttr = new QAsnPwEesAttr(that.poEesPwAttr);
        if (that.poCesPwAttr != null)
           this.poCesPwAttr = new QAsnPwCesAttr(that.poCesPwAttr);
        // The lists are copied without a null check, matching the default constructor, which
        // always creates them.
        this.tnlKeyList = new QAsnUniResIDList(that.tnlKeyList);
        // Byte arrays are copied into new arrays so that later edits to either array do not show
        // up in the other.
        if (that.tnlPolicy != null)    {
           this.tnlPolicy = new byte[that.tnlPolicy.length];
           System.arraycopy(that.tnlPolicy, 0, this.tnlPolicy, 0, that.tnlPolicy.length);
        } 
        this.tnlSlctPcyList = new QAsnIntList(that.tnlSlctPcyList);
        if (that.pwTemplate != null)    {
           this.pwTemplate = new byte[that.pwTemplate.length];
           System.arraycopy(that.pwTemplate, 0, this.pwTemplate, 0, that.pwTemplate.length);
        } 
        if (that.poPwQos != null)
           this.poPwQos = new QAsnPWQos(that.poPwQos);
        if (that.poAtmCosMap != null)
           this.poAtmCosMap = new QAsnPWQosPolicy(that.poAtmCosMap);
        if (that.poOperBit != null)
           this.poOperBit = that.poOperBit;
        if (that.poTnlPolicyObj != null)
           this.poTnlPolicyObj = new QAsnTnlPolicy(that.poTnlPolicyObj);
        if (that.poExAttrList != null)
           this.poExAttrList = new QAsnNVSList(that.poExAttrList);
    }
    
    //Data elements
    public BigInteger sigType;
    public BigInteger pwType;
    public BigInteger castType;
    public BigInteger isPrimary;
    public BigInteger pwCtrlWord;
    public BigInteger pwChannelType;
    public BigInteger pwVccv;
    public BigInteger direction;
    public BigInteger encapType;
    public BigInteger pipeType;
    public BigInteger vcGroupID;
    public QAsnPwAesAttr poAesPwAttr = null;
    public QAsnPwEesAttr poEesPwAttr = null;
    public QAsnPwCesAttr poCesPwAttr = null;
    public QAsnUniResIDList tnlKeyList;
    public byte[] tnlPolicy;
    public QAsnIntList tnlSlctPcyList;
    public byte[] pwTemplate;
    public QAsnPWQos poPwQos = null;
    public QAsnPWQosPolicy poAtmCosMap = null;
    public BigInteger poOperBit;
    public QAsnTnlPolicy poTnlPolicyObj = null;
    public QAsnNVSList poExAttrList = null;
    
    //Implements serialization method
    public void serialize(Encoder enc) throws FStruException
    {
        // serializeSequence opens the enclosing sequence and returns a handle that finishedBy uses
        // at the end to close it; everything written between the two lands inside it.
        int seq_nr = enc.serializeSequence();
        // The integers go out untagged and unchecked, so their order is part of the encoded form
        // and must match deserialize exactly.
        enc.serializeInteger(sigType);
        enc.serializeInteger(pwType);
        enc.serializeInteger(castType);
        enc.serializeInteger(isPrimary);
        enc.serializeInteger(pwCtrlWord);
        enc.serializeInteger(pwChannelType);
        enc.serializeInteger(pwVccv);
        enc.serializeInteger(direction);
        enc.serializeInteger(encapType);
        enc.serializeInteger(pipeType);
        enc.serializeInteger(vcGroupID);
        // setNextImplicit applies the given tag to the very next element written, so it must come
        // immediately before that member's serialize call. Tag numbers 0 to 9 follow declaration
        // order, and a null member writes nothing at all, which is how absence is encoded.
        if (poAesPwAttr != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,0));
           poAesPwAttr.serialize(enc);
        }
        if (poEesPwAttr != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,1));
           poEesPwAttr.serialize(enc);
        }
        if (poCesPwAttr != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,2));
           poCesPwAttr.serialize(enc);
        }
        // The lists are always written, interleaved with the optional members: tnlKeyList sits
        // between tags 2 and 3, and tnlSlctPcyList between tags 3 and 4.
        tnlKeyList.serialize(enc);
        if (tnlPolicy != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,3));
           enc.serializeOctetString(tnlPolicy);
        }
        tnlSlctPcyList.serialize(enc);
        if (pwTemplate != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,4));
           enc.serializeOctetString(pwTemplate);
        }
        if (poPwQos != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,5));
           poPwQos.serialize(enc);
        }
        if (poAtmCosMap != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,6));
           poAtmCosMap.serialize(enc);
        }
        if (poOperBit != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,7));
           enc.serializeInteger(poOperBit);
        }
        if (poTnlPolicyObj != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,8));
           poTnlPolicyObj.serialize(enc);
        }
        if (poExAttrList != null)    {
           enc.setNextImplicit(Encoder.buildTag(2,9));
           poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }
    
    //Implements deserialization
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Mandatory integers are read in the order serialize wrote them; swapping any two lines
        // would assign values to the wrong fields without an error.
        sigType = dec.deserializeInteger();
        pwType = dec.deserializeInteger();
        castType = dec.deserializeInteger();
        isPrimary = dec.deserializeInteger();
        pwCtrlWord = dec.deserializeInteger();
        pwChannelType = dec.deserializeInteger();
        pwVccv = dec.deserializeInteger();
        direction = dec.deserializeInteger();
        encapType = dec.deserializeInteger();
        pipeType = dec.deserializeInteger();
        vcGroupID = dec.deserializeInteger();
        // A false isNextOptional result means the next element carries this tag and is decoded;
        // otherwise the field is left untouched. A fresh object is created before decoding.
        // Because absent members are never reset, calling deserialize on an object that already
        // held values keeps those values for members missing from the input.
        if (!dec.isNextOptional(Decoder.buildTag(2,0)))    {
           poAesPwAttr = new QAsnPwAesAttr();
           dec.setNextImplicit(Decoder.buildTag(2,0));
           poAesPwAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1)))    {
           poEesPwAttr = new QAsnPwEesAttr();
           dec.setNextImplicit(Decoder.buildTag(2,1));
           poEesPwAttr.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2)))    {
           poCesPwAttr = new QAsnPwCesAttr();
           dec.setNextImplicit(Decoder.buildTag(2,2));
           poCesPwAttr.deserialize(dec);
        }
        // The lists are decoded into the instances the constructor made, with no presence check,
        // because serialize always writes them at this position.
        tnlKeyList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2,3)))    {
           dec.setNextImplicit(Decoder.buildTag(2,3));
           tnlPolicy = dec.deserializeOctetString();
        }
        tnlSlctPcyList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2,4)))    {
           dec.setNextImplicit(Decoder.buildTag(2,4));
           pwTemplate = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,5)))    {
           poPwQos = new QAsnPWQos();
           dec.setNextImplicit(Decoder.buildTag(2,5));
           poPwQos.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,6)))    {
           poAtmCosMap = new QAsnPWQosPolicy();
           dec.setNextImplicit(Decoder.buildTag(2,6));
           poAtmCosMap.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,7)))    {
           dec.setNextImplicit(Decoder.buildTag(2,7));
           poOperBit = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,8)))    {
           poTnlPolicyObj = new QAsnTnlPolicy();
           dec.setNextImplicit(Decoder.buildTag(2,8));
           poTnlPolicyObj.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,9)))    {
           poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,9));
           poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    //Implements printing
    public void print(PrintStream os, int indent)
    {
        int ii;
        // The opening brace gets no indentation because the caller has already printed the "name =
        // " prefix on this line; each field line is then indented by indent + 2 spaces.
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sigType = ");
        os.print(sigType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwType = ");
        os.print(pwType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("castType = ");
        os.print(castType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("isPrimary = ");
        os.print(isPrimary.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwCtrlWord = ");
        os.print(pwCtrlWord.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwChannelType = ");
        os.print(pwChannelType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pwVccv = ");
        os.print(pwVccv.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("direction = ");
        os.print(direction.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("encapType = ");
        os.print(encapType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("pipeType = ");
        os.print(pipeType.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("vcGroupID = ");
        os.print(vcGroupID.toString());
        os.println(',');
        if (poAesPwAttr != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poAesPwAttr = ");
            // Nested structures get indent + 2. With indent 0, this object's fields start at
            // column 2 and the nested fields at column 4. A nested print stops right after its
            // closing brace, so the comma and newline are added here.
            poAesPwAttr.print(os, indent + 2);
             os.println(',');
        }
        if (poEesPwAttr != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poEesPwAttr = ");
            poEesPwAttr.print(os, indent + 2);
             os.println(',');
        }
        if (poCesPwAttr != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poCesPwAttr = ");
            poCesPwAttr.print(os, indent + 2);
             os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("tnlKeyList = ");
        tnlKeyList.print(os, indent + 2);
        os.println(',');
        if (tnlPolicy != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("tnlPolicy = ");
            // Byte strings are rendered through FStruFormat.convertToString rather than printed as
            // raw bytes.
            os.print(FStruFormat.convertToString(tnlPolicy));
             os.println(',');
        }
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("tnlSlctPcyList = ");
        tnlSlctPcyList.print(os, indent + 2);
        os.println(',');
        if (pwTemplate != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("pwTemplate = ");
            os.print(FStruFormat.convertToString(pwTemplate));
             os.println(',');
        }
        if (poPwQos != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poPwQos = ");
            poPwQos.print(os, indent + 2);
             os.println(',');
        }
        if (poAtmCosMap != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poAtmCosMap = ");
            poAtmCosMap.print(os, indent + 2);
             os.println(',');
        }
        if (poOperBit != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poOperBit = ");
            os.print(poOperBit.toString());
             os.println(',');
        }
        if (poTnlPolicyObj != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poTnlPolicyObj = ");
            poTnlPolicyObj.print(os, indent + 2);
             os.println(',');
        }
        // The last member ends its line without a comma; when it is absent, the previous member's
        // line keeps its trailing comma before the closing brace.
        if (poExAttrList != null)    {
            for (ii = 0; ii < indent + 2; ii++) os.print(' ');
                os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
             os.println();
        }
        // The closing brace is indented to the caller's level and has no newline after it, so the
        // caller adds any separator.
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
        // print output is rendered into memory; closing the PrintStream flushes it before the
        // buffer is read, and the bytes become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
