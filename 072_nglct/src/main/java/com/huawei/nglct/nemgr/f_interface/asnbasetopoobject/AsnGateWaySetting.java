/*
 * Carries one gateway configuration record: a mandatory gateWayType, then six optional integers
 * and two optional byte strings, where -1 or null means absent. serialize writes each present
 * optional field under its own implicit tag, numbered 0 to 7 in field order. deserialize checks
 * the same tags in the same order, so the two methods must keep identical numbering and field
 * sequence. print writes the record as indented name = value text. The copy constructor duplicates
 * the byte arrays, so a copy shares no array with its source.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnGateWaySetting implements FStruct {

    /**
     * The only field serialize writes unconditionally and without a tag override.
     */
    public int gateWayType;
    /**
     * -1 is the absent marker for this field and the next five ints. serialize skips any field
     * equal to -1 and print shows only its comma, so a real value of -1 is never sent.
     */
    public int belongedGNE = -1;
    public int nECom = -1;
    public int gneIpAddress = -1;
    public int gneIpPort = -1;
    public int gneToNMCom = -1;
    public int comBaudrate = -1;
    /**
     * Only null marks these arrays absent; a zero-length array is still written under its tag.
     */
    public byte[] tp4GNEAddress = null; /* Octet String */
    public byte[] tp4GNESAP = null; /* Octet String */

    public AsnGateWaySetting() {
    }

    /**
     * Ints are copied by value, and each non-null array is copied into a new array of the same
     * length, so later changes to arg's bytes do not reach this object.
     */
    public AsnGateWaySetting(AsnGateWaySetting arg) {
        this.gateWayType = arg.gateWayType;
        this.belongedGNE = arg.belongedGNE;
        this.nECom = arg.nECom;
        this.gneIpAddress = arg.gneIpAddress;
        this.gneIpPort = arg.gneIpPort;
        this.gneToNMCom = arg.gneToNMCom;
        this.comBaudrate = arg.comBaudrate;
        if (arg.tp4GNEAddress != null) {
            this.tp4GNEAddress = new byte[arg.tp4GNEAddress.length];
            System.arraycopy(arg.tp4GNEAddress, 0, this.tp4GNEAddress, 0, arg.tp4GNEAddress.length);
        }
        if (arg.tp4GNESAP != null) {
            this.tp4GNESAP = new byte[arg.tp4GNESAP.length];
            System.arraycopy(arg.tp4GNESAP, 0, this.tp4GNESAP, 0, arg.tp4GNESAP.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(gateWayType);
        // setNextImplicit is called immediately before the single value it tags. For example, with
        // only gneIpPort = 161 set, the sequence holds gateWayType and then 161 under tag (2, 3),
        // and no other tagged element.
        if(belongedGNE != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(belongedGNE);
        }
        if(nECom != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(nECom);
        }
        if(gneIpAddress != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(gneIpAddress);
        }
        if(gneIpPort != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(gneIpPort);
        }
        if(gneToNMCom != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(gneToNMCom);
        }
        if(comBaudrate != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(comBaudrate);
        }
        if(tp4GNEAddress != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(tp4GNEAddress);
        }
        if(tp4GNESAP != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(tp4GNESAP);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_nr = dec.deserializeSequence();
        gateWayType = dec.deserializeIntegerAsInt();
        
        // A field is read only when isNextOptional returns false for its tag. Otherwise nothing is
        // consumed and the field keeps its current value, which is -1 or null only on a newly
        // constructed object, so a reused instance can keep values from an earlier decode.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            belongedGNE = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            nECom = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            gneIpAddress = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            gneIpPort = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2,4));
            gneToNMCom = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            comBaudrate = dec.deserializeIntegerAsInt();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2,6));
            tp4GNEAddress = dec.deserializeOctetString();
        }
        
        if(!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            tp4GNESAP = dec.deserializeOctetString();
        }
        // Closes the scope with the saved number. The tagged checks above run in tag order 0 to 7
        // because that is the order serialize writes them.
        dec.finishedBy(seq_nr);
    }

    /**
     * Every optional field is followed by a comma even when it is absent, so a missing field
     * appears as a line holding only ','. Example at indent 0 with only gateWayType = 1: a line '
     * gateWayType = 1,', then seven lines holding only ',', then an empty line, then '}'.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGateWaySetting --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("gateWayType");
        os.print(" = ");
        os.print(gateWayType);
        os.println(',');
        if(belongedGNE != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("belongedGNE");
            os.print(" = ");
            os.print(belongedGNE);
        }
        os.println(',');
        if(nECom != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("nECom");
            os.print(" = ");
            os.print(nECom);
        }
        os.println(',');
        if(gneIpAddress != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("gneIpAddress");
            os.print(" = ");
            os.print(gneIpAddress);
        }
        os.println(',');
        if(gneIpPort != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("gneIpPort");
            os.print(" = ");
            os.print(gneIpPort);
        }
        os.println(',');
        if(gneToNMCom != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("gneToNMCom");
            os.print(" = ");
            os.print(gneToNMCom);
        }
        os.println(',');
        if(comBaudrate != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("comBaudrate");
            os.print(" = ");
            os.print(comBaudrate);
        }
        os.println(',');
        if(tp4GNEAddress != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tp4GNEAddress");
            os.print(" = ");
            // The bytes go through a FormatedOutputStream wrapping os. If that write throws
            // IOException, placeholder text stands in for the value and printing continues.
            try {
                (new FormatedOutputStream(os)).write(tp4GNEAddress);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if(tp4GNESAP != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("tp4GNESAP");
            os.print(" = ");
            try {
                (new FormatedOutputStream(os)).write(tp4GNESAP);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
