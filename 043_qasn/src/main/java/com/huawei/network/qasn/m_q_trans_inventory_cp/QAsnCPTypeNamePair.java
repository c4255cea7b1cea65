/*
 * Pairs an integer type code with a byte-string name and encodes them as a two-field sequence with
 * no optional parts, so both fields are always written and read in this order. deserialize
 * overwrites both fields from the decoder, and print and toString render the pair as indented
 * text, with the name formatted by FStruFormat.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPTypeNamePair implements FStruct
{
    /* CPType */
    public int cpType = -1;

    /* CPTypeName */
    public byte [] cpTypeName;


    public QAsnCPTypeNamePair ()
    {
    }


    public QAsnCPTypeNamePair (QAsnCPTypeNamePair arg)
    {
        this.cpType = arg.cpType;
        // arg.cpTypeName must be non-null; its bytes go into a new array, so the two pairs do not
        // share it.
        this.cpTypeName = new byte [arg.cpTypeName.length];
        System.arraycopy (arg.cpTypeName, 0, this.cpTypeName, 0, arg.cpTypeName.length);
    }


    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (java.math.BigInteger.valueOf (this.cpType));
        enc.serializeOctetString (this.cpTypeName);
        enc.finishedBy (seq_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // A null result leaves cpType unchanged; a decoded value outside int range keeps only its
        // low 32 bits through intValue.
        java.math.BigInteger cpTypeValue = dec.deserializeInteger ();
        if (null != cpTypeValue) {
            this.cpType = cpTypeValue.intValue ();
        }
        // The decoded bytes replace the name outright, with no tag check because the field is
        // required.
        this.cpTypeName = dec.deserializeOctetString ();
        dec.finishedBy (seq_nr);
    }


    public void print (PrintStream os, int indent)
    {
        os.println ("{ -- SEQUENCE --");
        // With indent 2, both field lines start after four spaces and the closing brace after two,
        // with no newline after it.
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("cpType = ");
        os.print (this.cpType);
        os.println (',');
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("cpTypeName = ");
        os.print (net.quarania.util.FStruFormat.convertToString (this.cpTypeName));
        os.println ();
        for (int ii = 0; ii < indent; ++ ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    public void print (PrintStream os)
    {
        this.print (os, 0);
    }


    public String toString ()
    {
        // Renders through print into a memory buffer; closing flushes it before conversion to a
        // String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
