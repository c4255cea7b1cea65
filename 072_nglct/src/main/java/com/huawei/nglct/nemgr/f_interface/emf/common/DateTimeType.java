/*
 * Carries six integer date and time parts, encodes them as one sequence, decodes them back and
 * prints them as an indented block. serialize and deserialize handle the fields in the same fixed
 * order without tags, so both sides must agree on that order. No field is optional.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class DateTimeType
    implements FStruct 
{


    /**
     * No range is enforced on any of the six fields; any int, including 0 or a negative value, is
     * encoded as given.
     */
    public int    year;
    public int    month;
    public int    day;
    public int    hour;
    public int    minute;
    public int    second;



    /** Constructor. */
    public DateTimeType() {
    }

    /**
     * Copyconstructor.
     * @param arg the object to clone.
     */
    public DateTimeType(final DateTimeType arg) {
        // arg must not be null. Every field is a primitive, so the copy is fully independent of
        // the source.
        this();
        year = arg.year;
        month = arg.month;
        day = arg.day;
        hour = arg.hour;
        minute = arg.minute;
        second = arg.second;
    }



	/**
     * Encode the object.
     * @param enc the encoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void serialize(Encoder enc)
        throws FStruException 
    {
        // The returned number ties this sequence to the finishedBy call at the end; a field
        // written after that call would fall outside the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(year);   
        enc.serializeInteger(month);   
        enc.serializeInteger(day);   
        enc.serializeInteger(hour);   
        enc.serializeInteger(minute);   
        enc.serializeInteger(second);   

        enc.finishedBy(seq_nr);
    }

    /**
     * Decode the object.
     * @param dec the decoder
     * @throws net.quarania.fstru.FStruException exception
     */
    public void deserialize(Decoder dec) 
        throws FStruException 
    {
        // Fields are read by position, so swapping any two lines here or in serialize silently
        // exchanges values such as month and day instead of failing.
        int seq_nr = dec.deserializeSequence();
        year = dec.deserializeIntegerAsInt(); 
        month = dec.deserializeIntegerAsInt(); 
        day = dec.deserializeIntegerAsInt(); 
        hour = dec.deserializeIntegerAsInt(); 
        minute = dec.deserializeIntegerAsInt(); 
        second = dec.deserializeIntegerAsInt(); 
        dec.finishedBy(seq_nr);
    }








    /**
     * Each field goes on its own line, indented two past indent and ended by a comma except the
     * last. The closing brace sits at indent with no newline after it, so a caller nesting this
     * block supplies whatever follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: DateTimeType --");
        os.println("{ -- SEQUENCE --"); // NOPMD
            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("year = " );
            
            os.print(year); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("month = " );
            
            os.print(month); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("day = " );
            
            os.print(day); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("hour = " );
            
            os.print(hour); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("minute = " );
            
            os.print(minute); os.println(',');

            for(int ii = 0; ii<indent+2 ; ii++) {
                os.print(' ');
            }
            os.print("second = " );
            
            os.print(second);os.println();
        for(int ii = 0; ii<indent ; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os,0);
    }
}
