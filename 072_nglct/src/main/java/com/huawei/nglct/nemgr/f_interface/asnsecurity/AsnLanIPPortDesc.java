/*
 * Holds one port entry: a protocol type, a port id and a user octet string, encoded as a
 * three-field SEQUENCE with no optional parts. serialize and deserialize walk the fields in the
 * same order, which the positional decoder depends on, and the copy constructor and print follow
 * that order too.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLanIPPortDesc implements FStruct {
    
    /** protType. */
    public int protType;
    
    /** portID. */
    public int portID;
    
    /** neuser. */
    public byte[] neuser;
    
    /** constructor. */
    public AsnLanIPPortDesc() {

    }
    
    /**
     * Instantiates a new asn lan ip port desc.
     * @param arg instance
     */
    public AsnLanIPPortDesc(final AsnLanIPPortDesc arg) {
        // The copy needs arg.neuser to be non-null. The byte array is copied, so later changes to
        // the original's bytes do not appear in the copy.
        protType = arg.protType;
        portID = arg.portID;
        neuser = new byte[arg.neuser.length];
        System.arraycopy(arg.neuser, 0, neuser, 0,
                         arg.neuser.length);
    }
    
    /**
     * Writes protType, portID, then neuser inside one SEQUENCE; seq_nr from serializeSequence is
     * handed to finishedBy to close it.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(protType);
        enc.serializeInteger(portID);
        enc.serializeOctetString(neuser);
        enc.finishedBy(seq_nr);
    }
    
    /**
     * Replaces all three fields from the decoder in the order serialize wrote them; the result of
     * finishedBy is not checked here.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        protType = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        neuser = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    
    /**
     * print.
     * @param os print stream
     * @param indent indent
     */
    public void print(final PrintStream os, final int indent) {
        // With indent 2, for example, field lines start with four spaces and the closing brace
        // with two. No newline follows the brace, so a containing list can append its comma.
        os.println("-- asn file name: AsnLanIPPortDesc --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("protType = ");
        os.print(protType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neuser = ");
        try {
            new FormatedOutputStream(os).write(neuser);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * print.
     * @param os os
     */
    public void print(final PrintStream os) {
        // Same output as print(os, 0).
        print(os, 0);
    }
}
