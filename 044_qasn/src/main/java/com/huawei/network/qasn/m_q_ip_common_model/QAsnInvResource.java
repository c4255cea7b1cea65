/*
 * Models a record of a BigInteger oid, three required byte arrays (fdn, objName and operType) and
 * an optional QAsnNVSList, passed through the encoder/decoder stream in that order. oid stays a
 * BigInteger from write to read, so it is never narrowed to int. Only the list is optional: it is
 * tagged with 2 and 0 on write and detected with isNextOptional on read. print renders the members
 * as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInvResource implements FStruct
{

    /**
     * print calls toString on it, so it must be set before the record is printed.
     */
    public BigInteger oid;

    public byte[] fdn;

    public byte[] objName;

    public byte[] operType;

    public QAsnNVSList poExAttrList = null;


    /** Constructor */
    public QAsnInvResource()
    {
    }

    /** Copy constructor */
    public QAsnInvResource(QAsnInvResource arg)
    {
        // BigInteger is immutable, so sharing arg's reference is enough; the byte arrays below get
        // fresh copies.
        this.oid = arg.oid;

        this.fdn = new byte[arg.fdn.length];
        System.arraycopy(arg.fdn, 0, this.fdn, 0, arg.fdn.length);

        this.objName = new byte[arg.objName.length];
        System.arraycopy(arg.objName, 0, this.objName, 0, arg.objName.length);

        this.operType = new byte[arg.operType.length];
        System.arraycopy(arg.operType, 0, this.operType, 0, arg.operType.length);

        if (null != arg.poExAttrList)
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }


    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // Written first and untagged; it is read back in the same position without conversion, so
        // a value above 32 bits such as 1099511627776 (2^40) keeps its full value.
        enc.serializeInteger(this.oid);

        enc.serializeOctetString(this.fdn);

        enc.serializeOctetString(this.objName);

        enc.serializeOctetString(this.operType);

        if (null != this.poExAttrList)
        {
           enc.setNextImplicit(Encoder.buildTag(2, 0));
           this.poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // The result is stored as returned, with no intValue step, so no bits are dropped.
        this.oid = dec.deserializeInteger();

        this.fdn = dec.deserializeOctetString();

        this.objName = dec.deserializeOctetString();

        this.operType = dec.deserializeOctetString();

        // A false result marks the list as present; it is then created and read under the same
        // tag, and otherwise stays null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
           this.poExAttrList = new QAsnNVSList();
           /* optional member present */
           dec.setNextImplicit(Decoder.buildTag(2, 0));
           this.poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("oid = ");
            os.print(this.oid.toString());
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("fdn = ");
            os.print(FStruFormat.convertToString(fdn));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("objName = ");
            os.print(FStruFormat.convertToString(objName));
            os.println(',');

        for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("operType = ");
            os.print(FStruFormat.convertToString(operType));
            os.println(',');

        if (this.poExAttrList!=null)
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("poExAttrList = ");
                this.poExAttrList.print(os, indent+2);
                // The optional list is the last member, so its line ends without a comma.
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
