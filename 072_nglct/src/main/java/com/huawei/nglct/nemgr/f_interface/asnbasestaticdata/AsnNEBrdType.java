package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SEQUENCE of three INTEGER fields followed by a board slot list.
 */
@Deprecated
public class AsnNEBrdType implements FStruct {
    public int neType;
    public int shelfType;
    public int cpType;
    public AsnBrdSlotList cpSlotList; /*AsnBrdSlotList*/


    /**
     * Every sequence of ASN type has a constructor without parameter
     * Init the member variable in this constructor
     */
    public AsnNEBrdType() {
        
        // Only the list needs creating, because deserialize fills it in place; the ints start at
        // zero.
        cpSlotList = new AsnBrdSlotList();
    }

    /**
     * Every sequence of ASN type has a copy constructor
     * @param arg the instance of this class
     */
    public AsnNEBrdType(AsnNEBrdType arg) {
        neType = arg.neType;
        shelfType = arg.shelfType;
        cpType = arg.cpType;
        // The slot list is copied through its own copy constructor rather than shared with arg.
        cpSlotList = new AsnBrdSlotList(arg.cpSlotList);
    }

    /**
     * serialize member variable
     * @param enc the ASN encoder
     */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The field order neType, shelfType, cpType, cpSlotList is the wire order; serialize and
        // deserialize must stay in step, or values land in the wrong fields.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neType);
        enc.serializeInteger(shelfType);
        enc.serializeInteger(cpType);
        cpSlotList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize member variable
     * @param dec the ASN decoder
     */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neType = dec.deserializeIntegerAsInt();
        shelfType = dec.deserializeIntegerAsInt();
        cpType = dec.deserializeIntegerAsInt();
        // Decodes into the existing list; entries already there may stay ahead of the decoded
        // ones.
        cpSlotList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * print info of member variable, for debug use
     * @param os output stream
     * @param indent the indent number of encoding
     */
    @Override
    public void print(PrintStream os, int indent) {
        os.println ("-- asn file name: AsnNEBrdType --");
        {
            os.println("{ -- SEQUENCE --");
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("neType = ");
                os.print(neType);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("shelfType = ");
                os.print(shelfType);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("cpType = ");
                os.print(cpType);
                os.println(',');
            }
            {
                for (int ii = 0;ii < indent + 2;++ ii) {
                    os.print(' ');
                }
                os.print("cpSlotList = ");
                cpSlotList.print(os, indent + 2);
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
