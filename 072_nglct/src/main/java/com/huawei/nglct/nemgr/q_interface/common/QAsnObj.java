/*
 * Holds an integer objID and an optional byte array objName, encoded as a sequence in which
 * objName is present only when it is non-null. objName is marked with an implicit tag built from
 * (2, 0). deserialize checks for that same tag before reading it, so encoder and decoder must use
 * matching tags for the optional field to round-trip. print leaves out the objName line when
 * objName is null.
 */
package com.huawei.nglct.nemgr.q_interface.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * Object defined to hold a resource' IDR and Name.
 *
 */
@Deprecated
public class QAsnObj implements FStruct
{
    
    public QAsnObj()
    {
    }
    
    public QAsnObj(QAsnObj s)
    {
        objID = s.objID;
        // A null name in the source stays null; otherwise the bytes are copied into a new array,
        // so the copy does not share it.
        if(s.objName != null)
        {
            objName = new byte[s.objName.length];
            System.arraycopy(s.objName, 0, objName, 0, s.objName.length);
        }
    }
    
    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.objID);
        if(objName != null)
        {
            // The implicit tag replaces the usual octet-string tag, and deserialize looks for the
            // same tag to tell whether objName was sent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(objName);
        }
        enc.finishedBy(seq_nr);
    }
    
    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        this.objID = dec.deserializeIntegerAsInt();
        // objName is read only when isNextOptional returns false for the tag; otherwise objName
        // keeps whatever value it had before this call, which is null for a new object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            objName = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os,int indent)
    {
        os.println("-- asn file name: QAsnObj --");
        os.println("{ -- SEQUENCE --");
        for(int ii=0;ii<indent+2;ii++)
            os.print(' ');
        os.print("objID = ");
        os.print(this.objID);
        os.println(',');
        // When objName is null, the objID line ends with a comma and is followed by an empty line
        // before the brace.
        if(objName != null)
        {
            for(int ii=0;ii<indent+2;ii++)
                os.print(' ');
            os.print("objName = ");
            FormatedOutputStream fos = new FormatedOutputStream(os);
            try
            {
                fos.write(objName);
            }
            catch(java.io.IOException ex)
            {
                // If writing the name bytes fails, this message is printed and the dump still ends
                // normally.
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for(int ii=0;ii<indent;ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        this.print(os,0);
    }
    
    public int objID;
    /**
     * A value of null means absent: serialize then writes no objName field at all.
     */
    public byte[] objName=null;
}
