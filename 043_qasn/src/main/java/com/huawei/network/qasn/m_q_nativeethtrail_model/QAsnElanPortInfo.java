/*
 * Models a port entry made of a required ctpKey and four optional members, and converts it to and
 * from the encoder's sequence form and a readable dump. Null means absent: serialize skips a null
 * optional, deserialize leaves it null unless the decoder finds its tag, and print leaves it out.
 * Each optional carries its own implicit tag, (2,0) through (2,3), in field order. serialize and
 * deserialize must keep those tags and that order in step.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnElanPortInfo implements FStruct
{
    /**
     * Non-null from construction on; it is written first and untagged, ahead of every optional.
     */
    public QAsnUniResID           ctpKey            = new QAsnUniResID();
    /**
     * These four fields are optional; null marks them absent both in the encoding and in print.
     */
    public byte[]                 poCVlanID         = null;
    public byte[]                 poSVlanID         = null;
    public java.math.BigInteger   poOperMask        = null;
    public QAsnNVSList            poExAttrList      = null;

    public QAsnElanPortInfo()
    {
    }
    /**
     * Both byte arrays get fresh copies, so later changes to arg's arrays do not reach this
     * object. BigInteger is immutable, so it is shared rather than copied. The attribute list is
     * rebuilt through its own copy constructor.
     */
    public QAsnElanPortInfo(QAsnElanPortInfo arg)
    {
        ctpKey = new QAsnUniResID(arg.ctpKey);
        if (arg.poCVlanID != null)
        {
            poCVlanID = new byte[arg.poCVlanID.length];
            System.arraycopy(arg.poCVlanID, 0, poCVlanID, 0, arg.poCVlanID.length);
        
        }
        if (arg.poSVlanID != null)
        {
            poSVlanID = new byte[arg.poSVlanID.length];
            System.arraycopy(arg.poSVlanID, 0, poSVlanID, 0, arg.poSVlanID.length);
        
        }
        if (arg.poOperMask != null)
        {
            poOperMask = arg.poOperMask;
        
        }
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        
        }
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // This number ties the sequence opened here to the finishedBy call at the end.
        int seq_nr = enc.serializeSequence();

        ctpKey.serialize(enc);
        if (poCVlanID != null)
        {
            // The implicit tag is set just before the value it labels. Tags (2,0) to (2,3) are
            // what deserialize tests to tell which optionals were written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(poCVlanID);
        
        }
        if (poSVlanID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poSVlanID);
        
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(poOperMask);
        
        }
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poExAttrList.serialize(enc);
        
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        ctpKey.deserialize(dec);
        // Each field is read only when isNextOptional returns false for its tag; otherwise it
        // keeps its current value, which is null on a fresh object. The checks run in the same tag
        // order serialize writes in.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poCVlanID = dec.deserializeOctetString();
        
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poSVlanID = dec.deserializeOctetString();
        
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poOperMask = dec.deserializeInteger();
        
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // The list is created only once its tag is seen, so an absent list leaves the field
            // null rather than empty.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poExAttrList.deserialize(dec);
        
        }
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        // ctpKey is always printed, and each optional line only when it is non-null. Every field
        // line ends with a comma except poExAttrList, which ends with a plain newline.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("ctpKey = ");
        ctpKey.print(os, indent + 2);
        os.println(',');
        if (poCVlanID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("poCVlanID = ");
            os.print(FStruFormat.convertToString(poCVlanID));
            os.println(',');
        
        }
        if (poSVlanID != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("poSVlanID = ");
            os.print(FStruFormat.convertToString(poSVlanID));
            os.println(',');
        
        }
        if (poOperMask != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        
        }
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        
        }
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public String toString()
    {
        // close flushes the PrintStream before the buffered bytes are read back, and toString
        // decodes them with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream           ps   = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
