/*
 * Hand-coded structure of a slot ID, a board type and an optional mode, all plain ints, with its
 * own encoding, decoding and text printing. In cpMode, -1 stands for absent. serialize leaves the
 * field out, print skips its line, and deserialize reads it only when isNextOptional reports false
 * for the tag built from (2, 2). For this reason a mode of -1 can never be sent as a real value.
 */
package com.huawei.trans.asn.base.data.configuration;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnCircuitPackSlotType implements FStruct
{
    public int slotID;
    public int circuitPackType;
    public int cpMode = -1;

    public AsnCircuitPackSlotType()
    {    }
    
    public AsnCircuitPackSlotType( AsnCircuitPackSlotType arg )
    {
        this.slotID = arg.slotID;
        this.circuitPackType = arg.circuitPackType;
        this.cpMode = arg.cpMode;
    }    
    
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
       
        os.print("slotID = ");
        os.print(this.slotID);
        os.println(',');
                
        os.print("circuitPackType = ");
        os.print(this.circuitPackType);
        os.println(',');
        
        if (cpMode != -1) {
            os.print( "cpMode = " );
            os.print( cpMode );
            os.println( );
        }
        
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    public void print(PrintStream os)
    {
        this.print(os, 0);
    }
    
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }    
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // intValue keeps only the low 32 bits, so a decoded integer outside the int range wraps
        // silently.
        slotID = dec.deserializeInteger().intValue();
        circuitPackType = dec.deserializeInteger().intValue();

        // On a reused object, an earlier cpMode stays in place when the field is missing from the
        // input.
        if (!dec.isNextOptional( Decoder.buildTag(2, 2))) {
            cpMode = dec.deserializeInteger().intValue();
        }
        
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(slotID);
        enc.serializeInteger(circuitPackType);
        // Example: slotID 5, circuitPackType 12 and cpMode 3 encode three integers. With cpMode
        // -1, only the first two are written.
        if (cpMode != -1) enc.serializeInteger(cpMode);
                
        enc.finishedBy(seq_nr);
    }      
    
}

// AsnCircuitPackSlotType ::= SEQUENCE
// {
//     slotID                    INTEGER,
//     circuitPackType           INTEGER,
//     cpMode               [2]  INTEGER OPTIONAL
// }
