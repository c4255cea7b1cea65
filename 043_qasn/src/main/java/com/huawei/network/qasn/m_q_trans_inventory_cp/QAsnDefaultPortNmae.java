/*
 * Pairs an integer port ID with a byte-string port name and encodes them as a two-field sequence
 * with no optional parts, always in that order. deserialize overwrites both fields from the
 * decoder, and print and toString give an indented text form with the name formatted by
 * FStruFormat.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDefaultPortNmae implements FStruct
{
    /* PortID */
    public int portID = -1;

    /* PortName */
    public byte [] portName;


    public QAsnDefaultPortNmae ()
    {
    }


    public QAsnDefaultPortNmae (QAsnDefaultPortNmae arg)
    {
        this.portID = arg.portID;
        // arg.portName must be non-null; its bytes are copied into a new array, so the two objects
        // do not share it.
        this.portName = new byte [arg.portName.length];
        System.arraycopy (arg.portName, 0, this.portName, 0, arg.portName.length);
    }


    public void serialize (Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (java.math.BigInteger.valueOf (this.portID));
        enc.serializeOctetString (this.portName);
        enc.finishedBy (seq_nr);
    }


    public void deserialize (Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // A null result leaves portID unchanged; out-of-range values keep only their low 32 bits
        // through intValue.
        java.math.BigInteger portIDValue = dec.deserializeInteger ();
        if (null != portIDValue) {
            this.portID = portIDValue.intValue ();
        }
        // The decoded bytes replace portName outright, since the field is required and carries no
        // tag.
        this.portName = dec.deserializeOctetString ();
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
        os.print ("portID = ");
        os.print (this.portID);
        os.println (',');
        for (int ii = 0; ii < indent + 2; ++ ii) {
            os.print (' ');
        }
        os.print ("portName = ");
        os.print (net.quarania.util.FStruFormat.convertToString (this.portName));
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
        // Prints into a memory buffer; close flushes it before the bytes become a String.
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString ();
    }

}
