/*
 * Keeps an ordered Vector of AsnAlmAttrSetRet items and encodes it as a SEQUENCE OF. serialize
 * writes the elements in vector order inside one opened sequence. deserialize keeps creating and
 * decoding new items until the decoder reports the sequence finished, and appends them to whatever
 * the vector already holds. Elements are cast to AsnAlmAttrSetRet, so an element of another type
 * added through the Vector API throws ClassCastException when the list is copied, serialized or
 * printed.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 *
 * AsnAlmAttrSetRetSeqOf.java
 *
 * ASN子组件
 */
@Deprecated
public class AsnAlmAttrSetRetSeqOf extends Vector implements FStruct 
{
    /** （无参）构造函数，把ASN子组件的值初始化空 */
    public AsnAlmAttrSetRetSeqOf() 
    {
    }
  
  /**
   * 
   * AsnAlmAttrSetRetSeqOf.java
   *
   * ASN复制构造函数
   * Copy constructor
   */
  public AsnAlmAttrSetRetSeqOf(AsnAlmAttrSetRetSeqOf arg) 
  {
    // The new list receives the same element objects as arg, so the two lists share their items.
    Enumeration e = arg.elements(); 
    while (e.hasMoreElements()) 
    { 
        addElement((AsnAlmAttrSetRet)e.nextElement()); 
    }
  }

    /**
     * 序列化
     * @param enc
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) ((AsnAlmAttrSetRet)(e.nextElement())).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }
    /**
     * 反序列化
     * @param dec
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test here. An encoded list with no items appends nothing.
        while (!dec.finishedBy(seq_of_nr)) 
        { 
            AsnAlmAttrSetRet tmp = new AsnAlmAttrSetRet();
            tmp.deserialize(dec);
            addElement(tmp); 
        }
    }
    public void print(PrintStream os, int indent) 
    {
        os.println("-- asn file name: AsnAlmAttrSetRetSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) 
        {
            // A comma goes before every element except the first. For two items the output is:
            // item, comma and newline, item, newline.
            if (!nonePrinted) os.println(',');
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ++ii) os.print(' ');
            ((AsnAlmAttrSetRet)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) os.println();
        }
        for (int ii=0; ii<indent; ++ii) os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) 
    {
        this.print(os, 0);
    }
}
