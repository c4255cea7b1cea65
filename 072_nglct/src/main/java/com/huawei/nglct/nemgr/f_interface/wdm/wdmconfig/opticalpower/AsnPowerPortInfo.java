/*
 * Represents one port location as four required integers plus up to five optional context-tagged
 * members, and encodes or decodes it as a SEQUENCE through the fstru Encoder and Decoder. The
 * optional members use sentinels for absence: null for the four byte arrays and -1 for poMultiple.
 * serialize, deserialize and print all test those same sentinels. serialize writes the optional
 * members in ascending tag order 0 to 4, and deserialize checks for each tag in that same order
 * before reading. AsnPowerPortIndex uses this class for its in and out port records.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//AsnPowerPortInfo ::= SEQUENCE {
//          neID INTEGER,
//          slotID INTEGER,
//          portID INTEGER,
//          pathID INTEGER,
//          poNeName [0] IMPLICIT OCTET STRING OPTIONAL,
//          poSlotName [1] IMPLICIT OCTET STRING OPTIONAL,
//          poPortName [2] IMPLICIT OCTET STRING OPTIONAL,
//          poPortTypeName [3] IMPLICIT OCTET STRING OPTIONAL,
//          poMultiple [4] IMPLICIT INTEGER OPTIONAL
//}
@Deprecated
public class AsnPowerPortInfo implements FStruct
{
    public int neID;

    public int slotID;

    public int portID;

    public int pathID;

    public byte[] poNeName;

    public byte[] poSlotName;

    public byte[] poPortName;

    public byte[] poPortTypeName;

    /**
     * -1 marks this member as absent, so a value of -1 is never written by serialize or shown by
     * print.
     */
    public int poMultiple;

    /**
     * All optional members start absent; the four required integers keep Java's default of 0.
     */
    public AsnPowerPortInfo()
    {
        poNeName = null;
        poSlotName = null;
        poPortName = null;
        poPortTypeName = null;
        poMultiple = -1;
    }

    /**
     * Copies arg field by field. The byte arrays are assigned by reference, so both objects share
     * the same arrays, and a change to an array's contents shows through both.
     */
    public AsnPowerPortInfo(AsnPowerPortInfo arg)
    {
        neID = arg.neID;
        slotID = arg.slotID;
        portID = arg.portID;
        pathID = arg.pathID;
        poNeName = arg.poNeName;
        poSlotName = arg.poSlotName;
        poPortName = arg.poPortName;
        poPortTypeName = arg.poPortTypeName;
        poMultiple = arg.poMultiple;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.serializeInteger(pathID);
        // Each optional member is written only when it is set. setNextImplicit comes first so the
        // value carries the tag built from 0x02 and its number, matching the [n] IMPLICIT tags in
        // the definition above.
        if(null != poNeName)
        {
            enc.setNextImplicit(Encoder.buildTag(0x02, 0));
            enc.serializeOctetString(poNeName);
        }
        if(null != poSlotName)
        {
            enc.setNextImplicit(Encoder.buildTag(0x02, 1));
            enc.serializeOctetString(poSlotName);
        }
        if(null != poPortName)
        {
            enc.setNextImplicit(Encoder.buildTag(0x02, 2));
            enc.serializeOctetString(poPortName);
        }
        if(null != poPortTypeName)
        {
            enc.setNextImplicit(Encoder.buildTag(0x02, 3));
            enc.serializeOctetString(poPortTypeName);
        }
        // -1 is the absent sentinel: for example, poMultiple = 3 is written under tag 4, while the
        // default -1 writes nothing.
        if(-1 != poMultiple)
        {
            enc.setNextImplicit(Encoder.buildTag(0x02, 4));
            enc.serializeInteger(poMultiple);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the four required integers, then tests the optional tags in ascending order 0 to 4.
     * Each one that is present is read under the same implicit tag that serialize used. Each one
     * that is absent leaves its field unchanged, which is null, or -1 for poMultiple, on a new
     * object.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        pathID = dec.deserializeIntegerAsInt();
        // Setting the implicit tag before the read mirrors the setNextImplicit call that serialize
        // makes for the same field.
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 0));
            poNeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 1));
            poSlotName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 2));
            poPortName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 3));
            poPortTypeName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(0x02, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(0x02, 4));
            poMultiple = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the required fields, then each optional member only when it is present, turning byte
     * arrays into text with FStruFormat.convertToString. Indentation grows by two spaces per
     * nesting level.
     */
    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        }
        os.print("pathID = ");
        os.print(pathID);
        os.println(',');
        if (poNeName != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poNeName = ");
            os.print(FStruFormat.convertToString(poNeName));
        }
        os.println(',');
        if (null != poSlotName)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poSlotName = ");
            os.print(FStruFormat.convertToString(poSlotName));
        }
        os.println(',');
        if (null != poPortName)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poPortName = ");
            os.print(FStruFormat.convertToString(poPortName));
        }
        os.println(',');
        if (null != poPortTypeName)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poPortTypeName = ");
            os.print(FStruFormat.convertToString(poPortTypeName));
        }
        os.println(',');
        if (-1 != poMultiple)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            }
            os.print("poMultiple = ");
            os.print(poMultiple);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Starts the listing at indent 0.
     */
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

}
