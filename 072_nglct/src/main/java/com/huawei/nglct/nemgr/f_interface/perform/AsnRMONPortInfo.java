package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN name    :AsnRMONPortInfo<p>
 *
 *  Attribute name   : portID
 *  Attribute name   : pathID
 *   *  DEFAULT:-1
 */
@Deprecated
public class AsnRMONPortInfo implements FStruct
{
    /**
     *   *  name   : portID
     *   *  need to set: mandatory
     */
    public int portID;
    /**
     *   *  name   : pathID
     *   *  need to set: optional
     *   *  default value:-1
     */
    public int pathID = -1;

    /**
     * Initializes a AsnRMONPortInfo.
     */
    public AsnRMONPortInfo()
    {
    }

    /**
     * Initializes a AsnRMONPortInfo.
     * 
     * @param arg the AsnRMONPortInfo to copy.
     */
    public AsnRMONPortInfo(AsnRMONPortInfo arg)
    {
        portID = arg.portID;
        pathID = arg.pathID;
    }

    public void serialize(Encoder enc)
            throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(portID);
        // A pathID of -1 is the default and is left out of the encoding. As a result, a pathID
        // explicitly set to -1 looks the same on the wire as one that was never set.
        if(pathID != -1)
            enc.serializeInteger(pathID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        portID = dec.deserializeIntegerAsInt();
        // pathID is read only when the next tag is the optional universal INTEGER tag (class
        // 0, number 2). Otherwise it keeps its current value, which is -1 for a new instance.
        if(!dec.isNextOptional(Decoder.buildTag((byte)0, (byte)2)))
            pathID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnRMONPortInfo --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        // pathID is printed only when it differs from the default of -1. Either way, the comma
        // after portID is still printed.
        if(pathID != -1)
        {
            for(int ii = 0; ii < (indent + 2);ii++)
            os.print(' ');
            os.print("pathID = ");
            os.print(pathID);
        }
        os.println();
        for(int ii = 0; ii < indent;ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
