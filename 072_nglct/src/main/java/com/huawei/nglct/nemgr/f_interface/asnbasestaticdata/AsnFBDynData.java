/*
 * Five integers, portID, portType, fbType, fbID1 and fbID2, encoded as a SEQUENCE in that order
 * and decoded back by position. The copy constructor copies each by value, so a copy is fully
 * independent, and print writes one indented line per field.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 单独功能板信息项
 */
@Deprecated
public class AsnFBDynData implements FStruct
{
    // 该功能板所属端口ID
    public int portID;

    // 该功能板所属端口类型
    public int portType;

    // 功能板类型
    public int fbType;

    // 功能板编号
    public int fbID1;

    // 功能板编号
    public int fbID2;

    /**
     * All five fields start at zero in a new instance, which is also what serialize writes for any
     * field left unset.
     */
    public AsnFBDynData ()
    {
    }

    public AsnFBDynData (AsnFBDynData arg)
    {
        this.portID = arg.portID;
        this.portType = arg.portType;
        this.fbType = arg.fbType;
        this.fbID1 = arg.fbID1;
        this.fbID2 = arg.fbID2;
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        // Nothing tags the five integers, so the order here and in deserialize must stay
        // identical. Swapping fbID1 and fbID2 on one side only would silently exchange their
        // values.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (this.portID);
        enc.serializeInteger (this.portType);
        enc.serializeInteger (this.fbType);
        enc.serializeInteger (this.fbID1);
        enc.serializeInteger (this.fbID2);
        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        // Every field is overwritten from the decoder, so a reused object keeps none of its
        // earlier values.
        this.portID = dec.deserializeIntegerAsInt ();
        this.portType = dec.deserializeIntegerAsInt ();
        this.fbType = dec.deserializeIntegerAsInt ();
        this.fbID1 = dec.deserializeIntegerAsInt ();
        this.fbID2 = dec.deserializeIntegerAsInt ();
        dec.finishedBy (seq_nr);
    }

    /**
     * Each field line gets indent plus two spaces: with indent 4, every field line starts with six
     * spaces and the closing brace with four. The two header lines are never indented.
     */
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnFBDynData --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("portID = ");
        os.print (this.portID);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("portType = ");
        os.print (this.portType);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("fbType = ");
        os.print (this.fbType);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("fbID1 = ");
        os.print (this.fbID1);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("fbID2 = ");
        os.print (this.fbID2);
        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
