package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnReplacePort;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Description: $ASN.1$ AsnPortChangeNtf DEFINITIONS AUTOMATIC TAGS ::=
 * BEGIN
 * 
 * -- Port notification, sent when the port is replaced or changed.
 * AsnPortChangeNtf ::= SEQUENCE {
 * 
 * -- Port, PTP user ID userID INTEGER(0..255), -- Port, PTP belongs to NE ID
 * neID INTEGER(0..65535), -- Port, PTP slot slotID INTEGER(0..65535), -- Port,
 * PTP ID portID INTEGER(0..65535), -- Replacement port
 * replacePort AsnReplacePort }
 * 
 * END
 * 
 * </p>
 */
public class AsnPortChangeNtf implements FStruct
{
    /**
     * $asn.1$ userID INTEGER(0..255)
     * -- Port, PTP user ID
     */
    public BigInteger   userID;
    /**
     * $asn.1$ neID INTEGER(0..65535)
     * -- Port, PTP belongs to NE ID
     */
    public BigInteger   neID;
    /**
     * $asn.1$ slotID INTEGER(0..65535)
     * -- Port, PTP slot
     */
    public BigInteger   slotID;
    /**
     * $asn.1$ portID INTEGER(0..65535)
     * -- Port, PTP ID
     */
    public BigInteger   portID;
    /**
     * $asn.1$ replacePort AsnReplacePort
     * -- Replacement port
     */
    public AsnReplacePort replacePort;

    /**
     * Default constructor.
     */
    public AsnPortChangeNtf()
    {

        // The four BigInteger fields stay null until they are set or decoded; serialize and print
        // need them set. replacePort is created here so it can be decoded in place.
        replacePort = new AsnReplacePort();
    }

    /**
     * Copy constructor.
     * @param arg The object to copy from.
     */
    public AsnPortChangeNtf(AsnPortChangeNtf arg)
    {

        // BigInteger values are immutable, so sharing the references is enough.
        this.userID      = arg.userID;
        this.neID        = arg.neID;
        this.slotID      = arg.slotID;
        this.portID      = arg.portID;
        // replacePort gets a new object so the copies do not share it.
        this.replacePort = new AsnReplacePort(arg.replacePort);
    }

    public void serialize(Encoder enc) throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        // These fields are BigInteger, so they are written through the BigInteger overload, and
        // the ranges 0..255 and 0..65535 are not checked.
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        enc.serializeInteger(this.slotID);
        enc.serializeInteger(this.portID);
        // replacePort is encoded last, after portID, in the same order deserialize reads it.
        this.replacePort.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        // Decoded as BigInteger with deserializeInteger, not the AsInt form that the int fields
        // use.
        this.userID = (dec.deserializeInteger());
        this.neID = (dec.deserializeInteger());
        this.slotID = (dec.deserializeInteger());
        this.portID = (dec.deserializeInteger());
        this.replacePort.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print content.
     * @param os The stream to print to.
     * @param indent The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {

        // Unlike the other types, this print writes no "asn file name" header line.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        // toString here throws NullPointerException if the field was never set.
        os.print(this.userID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("slotID = ");
        os.print(this.slotID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portID = ");
        os.print(this.portID.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("replacePort = ");
        this.replacePort.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * Print content without indent.
     */
    public void print(PrintStream os)
    {

        print(os, 0);
    }
}
