/*
 * Encodes, decodes and prints a record made of an integer neID and a byte-string apName, with an
 * optional byte string before them and another after them. On the wire the order is fixed:
 * poSecMaster under context tag (2, 0), then untagged neID and apName, then poPriMaster under tag
 * (2, 1). deserialize mirrors that order exactly. An optional field is written only when non-null,
 * and it stays null after decoding when its tag is absent. print follows the same order and skips
 * absent optionals.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@SuppressWarnings("serial")
public class QAsnVCNeAPInfo implements FStruct
{
    public byte[] poSecMaster =  null;
        //Optional: PO name of NE's secondary master
    public int neID= -1;
    public byte[] apName;          //Autonomic square name
    public byte[] poPriMaster =  null;
        //Optional: PO name of NE's primary master

    public QAsnVCNeAPInfo()
    { }

    /**
     * The two optional arrays are copied only when present, so a null in arg stays null. apName is
     * copied into a new array unconditionally, like the required fields in the other records.
     */
    public QAsnVCNeAPInfo(QAsnVCNeAPInfo arg)
    {
        if (arg.poSecMaster != null )
        {
            this.poSecMaster = new byte[arg.poSecMaster.length];
            System.arraycopy(arg.poSecMaster, 0, this.poSecMaster, 0, arg.poSecMaster.length);
        }

        this.neID = arg.neID;
        this.apName = new byte[arg.apName.length];
        System.arraycopy(arg.apName, 0, this.apName, 0, arg.apName.length);

        if (arg.poPriMaster != null )
        {
            this.poPriMaster = new byte[arg.poPriMaster.length];
            System.arraycopy(arg.poPriMaster, 0, this.poPriMaster, 0, arg.poPriMaster.length);
        }

    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // poSecMaster comes first, so the decoder must probe tag (2, 0) before reading neID.
        if (poSecMaster != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2 , 0));
            enc.serializeOctetString(poSecMaster);
        }

        // neID and apName carry no tag and are written every time. Their position between the two
        // tagged optionals is what lets the decoder find them.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(apName);

        if (poPriMaster != null )
        {
            enc.setNextImplicit(Encoder.buildTag(2 , 1));
            enc.serializeOctetString(poPriMaster);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        BigInteger intValue;
        int seq_nr = dec.deserializeSequence();

        // The secondary-master name is read only when isNextOptional returns false for tag (2, 0).
        // Otherwise poSecMaster keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2 ,0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2 ,0));
            poSecMaster = dec.deserializeOctetString();
        }

        // A null integer leaves neID unchanged, -1 on a fresh object.
        intValue = dec.deserializeInteger();
        if (null != intValue)
        {
            this.neID = intValue.intValue();
        }
        apName = dec.deserializeOctetString();

        // poPriMaster is probed after apName, matching the encoder, which writes tag (2, 1) last.
        if (!dec.isNextOptional(Decoder.buildTag(2 ,1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2 ,1));
            poPriMaster = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
        os.println("{ -- SEQUENCE --");

        // Each optional line is printed only when present. apName always ends with a comma, so
        // when poPriMaster is null the block ends with "  apName = ...," followed by "}".
        // poPriMaster, when shown, ends with a newline instead.
        if (poSecMaster != null )
        {
            for (int ii=0; ii<indent + 2; ii++)
                os.print(' ');
            os.print("poSecMaster = "); //Optional: PO name of NE's secondary master
            os.print(FStruFormat.convertToString(this.poSecMaster));
            os.println(',');
        }

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii=0; ii<indent + 2; ii++)
            os.print(' ');
        os.print("apName = "); //Autonomic square name
        os.print(FStruFormat.convertToString(this.apName));
        os.println(',');

        if (poPriMaster != null )
        {
            for (int ii=0; ii<indent + 2; ii++)
                os.print(' ');
            os.print("poPriMaster = "); //Optional: PO name of NE's primary master
            os.print(FStruFormat.convertToString(this.poPriMaster));
            os.println();
        }

        for (int ii=0; ii<indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
