package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * A SEQUENCE of an INTEGER id and an OCTET STRING name.
 */
@Deprecated
public class AsnMarcoInfo implements FStruct {
    public int marcoID;
    /**
     * Not created by the no-argument constructor, so it is null until it is set or deserialized.
     */
    public byte[] marcoName;


    /**
     * Every sequence of ASN type has a constructor without parameter
     */
    public AsnMarcoInfo() {
        
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnMarcoInfo(AsnMarcoInfo arg) {
        marcoID = arg.marcoID;
        // Copies the bytes so the new object does not share the array with arg; throws
        // NullPointerException if arg.marcoName is null.
        marcoName = new byte[arg.marcoName.length];
        System.arraycopy (arg.marcoName, 0, marcoName, 0, arg.marcoName.length);
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(marcoID);
        // Order matters: the id is written before the name, and deserialize reads them in the same
        // order.
        enc.serializeOctetString(marcoName);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        marcoID = dec.deserializeIntegerAsInt();
        // Replaces the array with the one the decoder returns.
        marcoName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnMarcoInfo --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("marcoID = ");
                os.print(marcoID);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("marcoName = ");
                {
                    // If writing the bytes fails, a placeholder text is printed and printing goes
                    // on.
                    try {
                        new FormatedOutputStream (os).write(marcoName);
                    } catch (IOException ex) {
                        os.print("( unprintable OCTET STRING value )");
                    }
                }
                os.println();
            }
            for (int i = 0;i < indent;++ i) {
                os.print(' ');
            }
            os.print('}');
        }
    }

    /**
     * print info of this member variable, for debug use
     * @param os output stream
     */
    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
