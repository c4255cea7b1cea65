/*
 * Carries a byte-array serial and an int eventID and encodes them as a two-field SEQUENCE, octet
 * string first and integer second. deserialize reads them back in that same order, so the two
 * methods must change together. print renders a readable, indented form.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 原告警事件序列号及事件号
 */
@Deprecated
public class AsnRelaiableEvent
    implements FStruct
{
    public byte [] serial;
    public int eventID;
    public AsnRelaiableEvent()
    {
    }
    public AsnRelaiableEvent(AsnRelaiableEvent arg)
    {
        // Needs arg.serial to be non-null. The bytes are copied into a new array, so the new
        // object does not share that array with arg.
        serial=new byte [arg.serial.length];
        System.arraycopy(arg.serial,0,serial,0,arg.serial.length);
        eventID=arg.eventID;
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(serial);
        enc.serializeInteger(eventID);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Replaces serial with the array produced by the decoder rather than filling the old one.
        serial = dec.deserializeOctetString();
        eventID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent)
    {
        int i;
        os.println("-- asn file name: AsnRelaiableEvent --");
        os.println("{ -- SEQUENCE --");
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("serial = ");
        // If writing the bytes through the FormatedOutputStream throws IOException, a placeholder
        // text is printed in their place and the rest of the output continues.
        try
        {
            (new FormatedOutputStream(os)).write(serial);
        }
        catch (IOException ex)
        {
            os.print( "( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (i=0;i<indent+2;i++)
            os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println();
        for (i=0;i<indent;i++)
            os.print(' ');
        os.print('}');
    }
    public void print( PrintStream os)
    {
        print(os,0);
    }
}
/*
  end of AsnRelaiableEvent
*/
