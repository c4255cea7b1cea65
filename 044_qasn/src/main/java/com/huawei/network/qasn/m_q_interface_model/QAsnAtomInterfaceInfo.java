/*
 * Holds one port entry: a required resource key followed by five optional fields (three byte
 * strings, an Integer and an attribute list). A null field means absent. serialize writes the key,
 * then each non-null optional under its own implicit tag built from (2, 0) through (2, 4), in
 * ascending order. deserialize walks the same tags in the same order and reads a field only when
 * the decoder reports it present. print lists the key and every present optional field, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAtomInterfaceInfo implements FStruct 
{
//    Trial Port的资源Key
//    Trial Port的名称
//    Trial Port的所属设备的ESN
//    Trial Port的模块类型
//    Trial Port的模式
//    Trial Port的扩展属性列表   

    public QAsnAtomInterfaceInfo()
    {
        // Every optional field starts as null, which makes it absent from the encoding and the
        // printout until a value is assigned.
        sapKey= new QAsnUniResID();
        poName= null;
        poEsn= null;
        poAtomtype= null;
        poAtomMode= null;
        poExAttrList= null;
    }
    
    public QAsnAtomInterfaceInfo(QAsnAtomInterfaceInfo arg)
    {
        sapKey= new QAsnUniResID(arg.sapKey);
        // Each byte-string field that is present is copied into a new array. A field that is null
        // in arg stays null here.
        if(arg.poName!=null)
        {
            poName = new byte[arg.poName.length];
            System.arraycopy(arg.poName, 0, poName, 0, arg.poName.length);
        }
        if(arg.poEsn!=null)
        {
            poEsn = new byte[arg.poEsn.length];
            System.arraycopy(arg.poEsn, 0, poEsn, 0, arg.poEsn.length);
        }
        if(arg.poAtomtype!=null)
        {
            poAtomtype = new byte[arg.poAtomtype.length];
            System.arraycopy(arg.poAtomtype, 0, poAtomtype, 0, arg.poAtomtype.length);
        }
        
        // Integer is immutable, so the reference is reused instead of being copied.
        if(arg.poAtomMode!=null)
            poAtomMode = arg.poAtomMode;
        // The attribute list is rebuilt through its copy constructor only when present.
        if(arg.poExAttrList!=null)
            poExAttrList= new QAsnNVSList(arg.poExAttrList);
    }
    
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        
        sapKey.serialize(enc);
        // Each optional field pairs a presence check with a setNextImplicit call carrying its own
        // tag number. The numbers 0 to 4 must keep matching the ones deserialize tests, in the
        // same order.
        if (poName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 
                    0));

            enc.serializeOctetString(poName);
        }

        if (poEsn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 
                    1));

            enc.serializeOctetString(poEsn);
        }
        if (poAtomtype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 
                    2));

            enc.serializeOctetString(poAtomtype);
        }
        if (poAtomMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 
                    3));

            // The Integer is unboxed and widened to long to produce the BigInteger the encoder
            // accepts.
            enc.serializeInteger
                (BigInteger.valueOf((long) poAtomMode.intValue()));
                
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 
                    4));
            poExAttrList.serialize(enc);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        sapKey.deserialize(dec);
        // When a tag is reported absent, the matching field is not touched. Decoding into a reused
        // object therefore keeps its old optional values rather than resetting them to null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            poName = dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            poEsn = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            poAtomtype = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {

            // Setting 0 before reading means that if the decoder yields a null integer, poAtomMode
            // becomes 0 rather than staying null, so the field still counts as present.
            poAtomMode = new Integer(0);
            
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            {
                BigInteger bi = dec.deserializeInteger();
                
                if (null != bi) {
                    // Autoboxing stores the low 32 bits as an Integer, so a decoded 4294967298
                    // becomes 2.
                    poAtomMode = bi.intValue();
                }
            }
        }
        // The list is created only when its tag is present. Otherwise poExAttrList stays as it
        // was, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poExAttrList.deserialize(dec);
        }
        
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        
        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        
        os.print("sapKey = ");
        sapKey.print(os, indent + 2);
        os.println(',');
        
        // Each present byte-string field is rendered with FStruFormat.convertToString and followed
        // by a comma. Absent fields produce no line at all.
        if (poName != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("poName = ");
            
            os.print(FStruFormat.convertToString(poName));
            
            os.println(',');
        }

        if (poEsn != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("poEsn = ");
            
            os.print(FStruFormat.convertToString(poEsn));
            
            os.println(',');
        }
        if (poAtomtype != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("poAtomtype = ");
            
            os.print(FStruFormat.convertToString(poAtomtype));
            
            os.println(',');
        }

        if (poAtomMode != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("poAtomMode = ");
            os.print(poAtomMode.toString());
            os.println(',');
        }
        
        // The attribute list is printed last and ends with a newline instead of a comma.
        if (poExAttrList != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    public QAsnUniResID sapKey;
    public byte[] poName=null;
    public byte[] poEsn=null;
    public byte[] poAtomtype=null;
    public Integer poAtomMode=null;
    public QAsnNVSList poExAttrList=null;
}
