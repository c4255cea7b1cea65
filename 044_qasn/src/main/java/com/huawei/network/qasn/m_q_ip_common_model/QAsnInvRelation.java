/*
 * Models a record of four required byte-array members (objName, operType, srcExtAttr and
 * dstExtAttr) followed by an optional QAsnNVSList, and moves it through the encoder/decoder stream
 * in that order. The list is the only member with a presence check. serialize writes the list
 * under the tag built from 2 and 0 only when it is non-null, and deserialize creates it only when
 * the decoder reports it present. print writes the byte arrays through FStruFormat.convertToString
 * and nests the list's own print, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInvRelation implements FStruct
{

    /**
     * The four byte arrays start null; the copy constructor reads their lengths, so all four must
     * be set on any object being copied.
     */
    public byte[] objName;

    public byte[] operType;

    public byte[] srcExtAttr;

    public byte[] dstExtAttr;

    /**
     * Null means absent; this null is what the copy constructor, serialize and print test for.
     */
    public QAsnNVSList poExAttrList = null;


    /** Constructor */
    public QAsnInvRelation(){
    }

    /** Copy constructor */
    public QAsnInvRelation(QAsnInvRelation arg)
    {
        // Each array is copied into a new array, so later edits to either object's bytes don't
        // affect the other.
        this.objName = new byte[arg.objName.length];
        System.arraycopy(arg.objName, 0, this.objName, 0, arg.objName.length);

        this.operType = new byte[arg.operType.length];
        System.arraycopy(arg.operType, 0, this.operType, 0, arg.operType.length);

        this.srcExtAttr = new byte[arg.srcExtAttr.length];
        System.arraycopy(arg.srcExtAttr, 0, this.srcExtAttr, 0, arg.srcExtAttr.length);

        this.dstExtAttr = new byte[arg.dstExtAttr.length];
        System.arraycopy(arg.dstExtAttr, 0, this.dstExtAttr, 0, arg.dstExtAttr.length);

        if (null != arg.poExAttrList)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // The four octet strings are untagged, so the decoder can only tell them apart by
        // position; their order here must match deserialize.
        enc.serializeOctetString(this.objName);

        enc.serializeOctetString(this.operType);

        enc.serializeOctetString(this.srcExtAttr);

        enc.serializeOctetString(this.dstExtAttr);

        if (null != this.poExAttrList)
        {
           // The implicit tag goes on the list's encoding, so deserialize can detect the list with
           // isNextOptional.
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        this.objName = dec.deserializeOctetString();

        this.operType = dec.deserializeOctetString();

        this.srcExtAttr = dec.deserializeOctetString();

        this.dstExtAttr = dec.deserializeOctetString();

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
           // The list is created only when present, so an absent member leaves poExAttrList as it
           // was, which is null for a new object.
           this.poExAttrList = new QAsnNVSList();
           dec.setNextImplicit(Decoder.buildTag(2, 0));
           this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("objName = ");
            os.print(FStruFormat.convertToString(objName));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("operType = ");
            os.print(FStruFormat.convertToString(operType));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("srcExtAttr = ");
            os.print(FStruFormat.convertToString(srcExtAttr));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("dstExtAttr = ");
            os.print(FStruFormat.convertToString(dstExtAttr));
            os.println(',');

        if (this.poExAttrList!=null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("poExAttrList = ");
                this.poExAttrList.print(os, indent+2);
                // The list is the last member, so its line ends without a comma.
                os.println();
        }

        for (int ii=0; ii<indent; ii++) os.print(' ');
            os.print('}');
    }

    public void print (PrintStream os)
    {
        this.print(os, 0);
    }

    @Override
    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
