/*
 * Holds an optional serial number, an optional list of AsnDistinguishedResource entries and a
 * required list of AsnAddiInfo entries, and converts them to and from an encoded sequence through
 * Encoder and Decoder. serialize and deserialize must walk the fields in the same order: the
 * serial number under implicit tag (2,0), the resource list under implicit tag (2,1), then the
 * untagged info list. print renders the same fields as indented text, and toString captures that
 * text as a string.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnUpdateAlmAddiInfoStru implements FStruct
{

    /**
     * Optional: while null it is neither encoded nor printed.
     */
    public java.math.BigInteger ulSerialNo = null;
    public AsnUpdateAlmAddiInfoStruSeqOf lstTopoOID = null;
    /**
     * Non-null from construction, so serialize, deserialize and print use it without a null check;
     * assigning null would make each of them throw.
     */
    public AsnUpdateAlmAddiInfoStruSeqOf1 addiInfoList = new AsnUpdateAlmAddiInfoStruSeqOf1();

    public AsnUpdateAlmAddiInfoStru()
    {
    }

    /**
     * The BigInteger is shared, which is enough because it cannot change; lstTopoOID and
     * addiInfoList become new lists, but their element objects are shared with arg.
     * arg.addiInfoList must be non-null, since the list copy constructor reads its elements.
     */
    public AsnUpdateAlmAddiInfoStru(AsnUpdateAlmAddiInfoStru arg)
    {
        if (arg.ulSerialNo != null)
        {
            ulSerialNo = arg.ulSerialNo;
        }
        if (arg.lstTopoOID != null)
        {
            lstTopoOID = new AsnUpdateAlmAddiInfoStruSeqOf(arg.lstTopoOID);
        }
        addiInfoList = new AsnUpdateAlmAddiInfoStruSeqOf1(arg.addiInfoList);
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        // The number returned here identifies the open sequence and must be handed to finishedBy
        // once every field is written.
        int seq_nr = enc.serializeSequence();
        if (ulSerialNo != null)
        {
            // The implicit tag must be set right before the value it applies to. The two optional
            // fields carry different tags, so a reader can tell which one is present when the
            // other is left out.
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(ulSerialNo);
        }
        if (lstTopoOID != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            lstTopoOID.serialize(enc);
        }
        addiInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its current value, which is null on a fresh object.
        if (dec.isNextOptional(Decoder.buildTag(2,0)) == false)
        {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            ulSerialNo = dec.deserializeInteger();
        }
        if (dec.isNextOptional(Decoder.buildTag(2,1)) == false)
        {
            lstTopoOID = new AsnUpdateAlmAddiInfoStruSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            lstTopoOID.deserialize(dec);
        }
        // Decoded entries are appended to the list created at construction, so decoding into a
        // reused object keeps the earlier entries.
        addiInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each field that is printed goes on its own line at indent+2, and every field except
     * addiInfoList is followed by a comma. The closing brace sits at indent with no newline after
     * it, so the caller decides what follows.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        if (ulSerialNo != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                {os.print(' ');}
            os.print("ulSerialNo = ");
            os.print(ulSerialNo.toString());
            os.println(',');
        }
        if (lstTopoOID != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                {os.print(' ');}
            os.print("lstTopoOID = ");
            lstTopoOID.print(os,indent+2);
            os.println(',');
        }
        for (int ii = 0; ii < indent+2; ii++)
            {os.print(' ');}
        os.print("addiInfoList = ");
        addiInfoList.print(os,indent+2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            {os.print(' ');}
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    public String toString() {
        // print writes into memory; closing the PrintStream flushes it before the bytes are turned
        // into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
