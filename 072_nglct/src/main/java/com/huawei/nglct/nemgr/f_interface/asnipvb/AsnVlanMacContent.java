/*
 * Holds a VB number, a VLAN number and two MAC-limit values kept as raw byte arrays, one
 * configured and one live. It encodes them as a sequence of two integers followed by two octet
 * strings. serialize and deserialize handle the fields in the same order (vbID, vlanID, maxMac,
 * realMaxMac) and must stay in step. print writes the byte arrays through FormatedOutputStream
 * rather than printing them as numbers.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnVlanMacContent implements FStruct {

    /**
     * VB ID
     */
    public BigInteger vbID;

    /**
     * VLAN ID
     */
    public BigInteger vlanID;

    /**
     * 配置最大MAC
     */
    public byte[] maxMac;

    /**
     * 实时最大MAC
     */
    public byte[] realMaxMac;


    /**
     * Default Constructor
     */
    public AsnVlanMacContent() {
    }


    /**
     * Copy-Constructor
     */
    public AsnVlanMacContent(AsnVlanMacContent arg) {
        // The integers are shared, since BigInteger is immutable. Both byte arrays are duplicated,
        // so later writes to one object's arrays do not reach the other. arg.maxMac and
        // arg.realMaxMac must be non-null, or the length access throws NullPointerException. A
        // zero-length array copies to a new zero-length array.
        vbID = arg.vbID;
        vlanID = arg.vlanID;
        maxMac = new byte[arg.maxMac.length];
        System.arraycopy(arg.maxMac, 0, maxMac, 0, arg.maxMac.length);
        realMaxMac = new byte[arg.realMaxMac.length];
        System.arraycopy(arg.realMaxMac, 0, realMaxMac, 0, arg.realMaxMac.length);
    }


    /**
     * DER-serialization.
     */
    @Override
    public void serialize(Encoder enc)
        throws FStruException {
        final int seq_nr = enc.serializeSequence();
        {
            // All four fields must be set before serializing. The two octet strings follow the two
            // integers, in the order deserialize expects.
            enc.serializeInteger(vbID);
            enc.serializeInteger(vlanID);
            enc.serializeOctetString(maxMac);
            enc.serializeOctetString(realMaxMac);
        }
        enc.finishedBy(seq_nr);
    }


    /**
     * DER-deserialization.
     */
    @Override
    public void deserialize(Decoder dec)
        throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        {
            vbID = dec.deserializeInteger();
            vlanID = dec.deserializeInteger();
            // The decoded octet strings replace the arrays outright, so an array a caller obtained
            // earlier no longer belongs to this object.
            maxMac = dec.deserializeOctetString();
            realMaxMac = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }


    /**
     * Print value in human readable form.
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("vbID = ");
            os.print(vbID.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("vlanID = ");
            os.print(vlanID.toString());
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("maxMac = ");
            // A new FormatedOutputStream wrapper writes the bytes onto os. If it throws
            // IOException, a fixed placeholder is printed instead, so the printout keeps its
            // shape.
            try {
                new FormatedOutputStream(os).write(maxMac);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            os.println(',');
        }
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("realMaxMac = ");
            try {
                new FormatedOutputStream(os).write(realMaxMac);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
            // realMaxMac is the last field, so its line ends with a bare newline instead of a
            // comma.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    /**
     * Print value in human readable form.
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}


/* EOF */
