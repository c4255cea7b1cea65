/*
 * Holds the attributes of one port and converts them to and from an encoded SEQUENCE through the
 * Encoder and Decoder, with every field optional and null meaning absent. Each field has its own
 * implicit tag, whose second argument runs from 0 to 10 in declaration order. serialize,
 * deserialize and print all visit the fields in that same order, and deserialize probes for each
 * tag in turn, so the order and tags must stay identical on both sides. Integer fields travel as
 * integers, inName and outName as octet strings, and the nested client and line attributes and the
 * extended list encode themselves.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOTNPortAttr implements FStruct
{
    /**
     * Every field starts null, so a fresh instance encodes as an empty SEQUENCE and prints only
     * its braces.
     */
    public QAsnOTNPortAttr()
    {
    	laserStatus = null;
    	loopBackMode = null;
    	autoNegotiation = null;
        portKind = null;
    	clientPortAttr = null;
    	linePortAttr = null;
    	inName = null;
    	outName = null;
    	laserAutoShut = null;
        exAttribList = null;
        signalType = null;
    }

    /**
     * Fields that are null in arg stay null here. Integer values are immutable and can be shared,
     * while byte arrays and nested structures get their own copies.
     */
    public QAsnOTNPortAttr(final QAsnOTNPortAttr arg)
    {
        if (arg.laserStatus != null)
        {
        	laserStatus = arg.laserStatus;
        }

        if (arg.loopBackMode != null)
        {
        	loopBackMode = arg.loopBackMode;
        }

        if (arg.autoNegotiation != null)
        {
        	autoNegotiation = arg.autoNegotiation;
        }

        if (arg.portKind != null)
        {
            portKind = arg.portKind;
        }

        if (arg.clientPortAttr != null)
        {
        	// The nested attributes are rebuilt through their copy constructors, so later edits to
        	// the copy leave arg untouched.
        	clientPortAttr = new QAsnOTNClientAttr(arg.clientPortAttr);
        }

        if (arg.linePortAttr != null)
        {
        	linePortAttr = new QAsnOTNLineAttr(arg.linePortAttr);
        }

        if (arg.inName != null)
        {
        	// The bytes are copied into a new array, so writing into this copy's inName never
        	// alters the source object's array.
        	inName = new byte[arg.inName.length];
        	System.arraycopy(arg.inName, 0, inName, 0, arg.inName.length);
        }

        if (arg.outName != null)
        {
        	outName = new byte[arg.outName.length];
        	System.arraycopy(arg.outName, 0, outName, 0, arg.outName.length);
        }

        if (arg.laserAutoShut != null)
        {
        	laserAutoShut = arg.laserAutoShut;
        }

        if (arg.exAttribList != null)
        {
            exAttribList = new QAsnNVSList(arg.exAttribList);
        }

        if (arg.signalType != null)
        {
            signalType = arg.signalType;
        }
    }

    /**
     * Only non-null fields are written, each preceded by its implicit tag. For example, with only
     * portKind and signalType set, the sequence holds two elements, tagged 3 and 10.
     */
    public void serialize(Encoder enc) throws FStruException
    {
       int seq_nr = enc.serializeSequence();
       if (laserStatus != null)
       {
           // The implicit tag must be set immediately before the value it applies to; otherwise
           // the value would go out with its default tag and deserialize would not find it under
           // tag 0.
           enc.setNextImplicit(Encoder.buildTag(2,0));
           // intValue unboxes the Integer, and the encoder receives it as a BigInteger.
           enc.serializeInteger(BigInteger.valueOf(laserStatus.intValue()));
       }

       if (loopBackMode != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,1));
           enc.serializeInteger(BigInteger.valueOf(loopBackMode.intValue()));
       }

       if (autoNegotiation != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,2));
           enc.serializeInteger(BigInteger.valueOf(autoNegotiation.intValue()));
       }

       if (portKind != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,3));
           enc.serializeInteger(BigInteger.valueOf(portKind.intValue()));
       }

       if (clientPortAttr != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,4));
           clientPortAttr.serialize(enc);
       }

       if (linePortAttr != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,5));
           linePortAttr.serialize(enc);
       }

       if (inName != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,6));
           // The byte array is written as an octet string exactly as it stands; no text conversion
           // is applied.
           enc.serializeOctetString(inName);
       }

       if (outName != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,7));
           enc.serializeOctetString(outName);
       }

       if (laserAutoShut != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,8));
           enc.serializeInteger(BigInteger.valueOf(laserAutoShut.intValue()));
       }

       if (exAttribList != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,9));
           exAttribList.serialize(enc);
       }

       if (signalType != null)
       {
           enc.setNextImplicit(Encoder.buildTag(2,10));
           enc.serializeInteger(BigInteger.valueOf(signalType.intValue()));
       }

       enc.finishedBy(seq_nr);
    }

    /**
     * Each optional field is probed in declaration order. A field whose tag is absent keeps its
     * current value, which is null on a fresh instance, so decoding into a reused object can leave
     * stale fields behind.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
       int seq_nr = dec.deserializeSequence();
       // isNextOptional returns false when the element carrying this tag is present, and the field
       // is decoded only in that case.
       if (!dec.isNextOptional(Decoder.buildTag(2,0)))
       {
           // Setting 0 before reading marks the field as present even if the decoder then yields a
           // null BigInteger, so a present but unreadable integer becomes 0 instead of null.
           laserStatus = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,0));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   // intValue keeps only the low 32 bits of the decoded value, so an encoded 2^32
                   // + 7 is stored as 7.
                   laserStatus = Integer.valueOf(bi.intValue());
               }
           }
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,1)))
       {
           loopBackMode = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,1));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   loopBackMode = Integer.valueOf(bi.intValue());
               }
           }
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,2)))
       {
           autoNegotiation = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,2));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   autoNegotiation = Integer.valueOf(bi.intValue());
               }
           }
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,3)))
       {
           portKind = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,3));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   portKind = Integer.valueOf(bi.intValue());
               }
           }
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,4)))
       {
           // A new nested object is created before decoding, so any earlier clientPortAttr is
           // replaced, not merged.
           clientPortAttr = new QAsnOTNClientAttr();
           dec.setNextImplicit(Decoder.buildTag(2,4));
           clientPortAttr.deserialize(dec);
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,5)))
       {
           linePortAttr = new QAsnOTNLineAttr();
           dec.setNextImplicit(Decoder.buildTag(2,5));
           linePortAttr.deserialize(dec);
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,6)))
       {
           dec.setNextImplicit(Decoder.buildTag(2,6));
           // The decoded byte array is stored directly with no placeholder, so whatever the
           // decoder returns, null included, ends up in inName.
           inName = dec.deserializeOctetString();
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,7)))
       {
           dec.setNextImplicit(Decoder.buildTag(2,7));
           outName = dec.deserializeOctetString();
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,8)))
       {
           laserAutoShut = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,8));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   laserAutoShut = Integer.valueOf(bi.intValue());
               }
           }
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,9)))
       {
           exAttribList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2,9));
           exAttribList.deserialize(dec);
       }

       if (!dec.isNextOptional(Decoder.buildTag(2,10)))
       {
           signalType = new Integer(0);
           dec.setNextImplicit(Decoder.buildTag(2,10));
           {
               BigInteger bi = dec.deserializeInteger();
               if (null != bi)
               {
                   signalType = Integer.valueOf(bi.intValue());
               }
           }
       }

       // Closes the sequence opened at the start; every optional probe above must run before this
       // call so that the fields are consumed in order.
       dec.finishedBy(seq_nr);
    }

    /**
     * Each present field is printed on its own line, indented two spaces past indent and followed
     * by a comma. Absent fields are skipped entirely, with no placeholder line.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (laserStatus != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("laserStatus = ");
           os.print(laserStatus.toString());
           os.println(',');
        }

        if (loopBackMode != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("loopBackMode = ");
           os.print(loopBackMode.toString());
           os.println(',');
        }

        if (autoNegotiation != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("autoNegotiation = ");
           os.print(autoNegotiation.toString());
           os.println(',');
        }

        if (portKind != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("portKind = ");
           os.print(portKind.toString());
           os.println(',');
        }

        if (clientPortAttr != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("clientPortAttr = ");
           clientPortAttr.print(os, indent + 2);
           os.println(',');
        }

        if (linePortAttr != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("linePortAttr = ");
           linePortAttr.print(os, indent + 2);
           os.println(',');
        }

        if (inName != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("inName = ");
           // The raw bytes are rendered through FStruFormat.convertToString, not printed as
           // characters.
           os.print(FStruFormat.convertToString(inName));
           os.println(',');
        }

        if (outName != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("outName = ");
           os.print(FStruFormat.convertToString(outName));
           os.println(',');
        }

        if (laserAutoShut != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("laserAutoShut = ");
           os.print(laserAutoShut.toString());
           os.println(',');
        }

        if (exAttribList != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("exAttribList = ");
           exAttribList.print(os, indent + 2);
           os.println(',');
        }

        if (signalType != null)
        {
           for (int ii = 0; ii < indent + 2; ii = ii + 1) os.print(' ');
           os.print("signalType = ");
           os.print(signalType.toString());
           // signalType is the last field, so it ends with a plain newline instead of a comma.
           os.println();
        }

        // The closing brace is indented to the caller's level and has no newline after it, so an
        // enclosing print can append a comma or newline itself.
        for (int ii = 0; ii < indent; ii = ii + 1) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        // print writes into an in-memory stream, and closing the PrintStream flushes it before the
        // bytes are turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    /**	光模块状态
    *Type: int
        present laser status*/
    public Integer  laserStatus;

    /**	环回模式
    *Type: int
    */
    public Integer  loopBackMode;

    /** 自协商状态
    *Type: int
    */
    public Integer  autoNegotiation;

    /** 单板类型
    *Type: int
    */
    public Integer  portKind;	

    /** 客户侧端口属性
        client port attr*/
    public QAsnOTNClientAttr clientPortAttr;

    /** 线路侧端口属性
        line port attr*/
    public QAsnOTNLineAttr linePortAttr;

    /** 入fiber名称
        id of in fiber */
    public byte []  inName;

    /** 出fiber名称
        id of out fiber*/
    public byte []  outName;

    /** 是否激光器自动关闭能力
    *Type: int
    */
    public Integer  laserAutoShut;

    /** 扩展属性列表
        extened attribute*/
    public QAsnNVSList exAttribList;
    
    /** 信号类型
    */
    public Integer  signalType;

}
