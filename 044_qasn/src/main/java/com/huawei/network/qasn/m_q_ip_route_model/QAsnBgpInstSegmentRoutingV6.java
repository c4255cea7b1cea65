/*
 * Holds one record with a mandatory byte-string locatorName, an int bestEffort that is always
 * encoded, and six optional fields that are encoded only when non-null, and moves that record to
 * and from an Encoder/Decoder stream. serialize opens a sequence, writes the fields in a fixed
 * order and closes the sequence with finishedBy. deserialize must read the fields in that same
 * order, so adding or reordering a field means changing both methods together. print renders the
 * record as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The QAsnBgpInstSegmentRoutingV6 class represents the QAsnBgpInstSegmentRoutingV6 data type
 *
 */
public class QAsnBgpInstSegmentRoutingV6 implements FStruct{

    //Basic properties

    /**
     * The locatorName    property represents the value of the locatorName property
     */
    public byte[] locatorName;


    //Options

    /**
     * The poAutoSidDisable    property represents one of the options
     */
    public Integer poAutoSidDisable = null;

    /**
     * The bestEffort    property represents the value of the bestEffort property
     */
    public int     bestEffort = -1;
    /**
     * The poEvpn    property represents one of the options
     */
    public Integer poEvpn = null;

    /**
     * The poOperMask    property represents one of the options
     */
    public Integer poOperMask = null;
    
    /**
     * Optional nested list. Unlike the Integer options, it is copied through its own copy
     * constructor and written by its own serialize under tag index 3.
     */
    public QAsonOpcodeList  poOpcodeList =  null;
    
    /**
     * Optional integer under tag index 4. A null value means absent, so the field is neither
     * written nor printed.
     */
    public Integer poTrafficEngineer = null;
    
    /**
     * Optional integer under tag index 5, the last element of the sequence.
     */
    public Integer poEnableTeEscape = null;
   
    /**
     * Default constructor
     */
    public QAsnBgpInstSegmentRoutingV6(){

    }

    /**
     * Copy constructor
     */
    public QAsnBgpInstSegmentRoutingV6(QAsnBgpInstSegmentRoutingV6 arg){
        // Copies the bytes so the two objects do not share one array. A null locatorName in arg
        // throws NullPointerException here at .length.
        locatorName = new byte[arg.locatorName.length];
		System.arraycopy(arg.locatorName, 0, locatorName, 0, arg.locatorName.length);
        // Integer options are shared by reference, which is harmless because Integer is immutable.
        // A null option stays null in the copy.
        if (arg.poAutoSidDisable != null)
            poAutoSidDisable = arg.poAutoSidDisable;
        // bestEffort is a plain int, so it is copied even when it still holds the -1 default.
        bestEffort = arg.bestEffort;
        if (arg.poEvpn != null)
            poEvpn = arg.poEvpn;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        // Deep-copies the nested list so that changes to the copy do not reach arg's list.
        if (arg.poOpcodeList != null)
            poOpcodeList = new QAsonOpcodeList(arg.poOpcodeList);
        
        if (arg.poTrafficEngineer != null)
            poTrafficEngineer = arg.poTrafficEngineer;
        if (arg.poEnableTeEscape != null)
            poEnableTeEscape = arg.poEnableTeEscape;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException
    {
        int	seq_nr;

        // seq_nr identifies the sequence opened here and must be passed to finishedBy at the end
        // to close that same sequence.
        seq_nr = enc.serializeSequence();
        //Serialize the Basic properties
        enc.serializeOctetString(locatorName);

        //Serialize the Options
        if (poAutoSidDisable != null)
        {
            // Each option is marked with a tag built from 2 and its own index, 0 through 5.
            // deserialize checks for the same tags, so every index must stay unique and match
            // between the two methods.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poAutoSidDisable.intValue()));
        }
       
        // bestEffort carries no tag and is always written, between option 0 and option 1.
        // deserialize reads it unconditionally at the same position, so it cannot be made optional
        // in this method alone.
        enc.serializeInteger(BigInteger.valueOf(bestEffort));
        
        if (poEvpn != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poEvpn.intValue()));
        }
        if (poOperMask != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
       
        if (poOpcodeList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poOpcodeList.serialize(enc);
        }
        if (poTrafficEngineer != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(poTrafficEngineer.intValue()));
        }
        if (poEnableTeEscape != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(poEnableTeEscape.intValue()));
        }
        enc.finishedBy(seq_nr);
    }


    @Override
    public void deserialize(Decoder dec) throws FStruException
    {
        int	seq_nr;
        BigInteger	bi;

        // Fields are read in exactly the order that serialize writes them, starting with
        // locatorName, which is expected before any option.
        seq_nr = dec.deserializeSequence();

        //Deserialize the Necessities
        locatorName = dec.deserializeOctetString();

        //Deserialize the Options
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // A present option is set to 0 first and overwritten only when deserializeInteger
            // returns non-null, so an option whose integer comes back null ends as 0, not null.
            // When isNextOptional reports the tag, the block is skipped and the field keeps its
            // earlier value, which is null only on a fresh object.
            poAutoSidDisable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
			if (null != bi)
				poAutoSidDisable = bi.intValue();
        }
        // bestEffort is read with no tag check. If the decoder returns null, the field keeps its
        // prior value, which is -1 on a fresh object.
        bi = dec.deserializeInteger();
		if (null != bi)
			bestEffort = bi.intValue();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poEvpn = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            bi = dec.deserializeInteger();
			if (null != bi)
				poEvpn = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bi = dec.deserializeInteger();
			if (null != bi)
				poOperMask = bi.intValue();
        }
        // A new list is created before decoding, so decoding into a reused object replaces the old
        // list instead of adding to it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            poOpcodeList = new QAsonOpcodeList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOpcodeList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poTrafficEngineer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bi = dec.deserializeInteger();
			if (null != bi)
				poTrafficEngineer = bi.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poEnableTeEscape = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bi = dec.deserializeInteger();
			if (null != bi)
				poEnableTeEscape = bi.intValue();
        }

        // Closes the sequence opened above and must receive the same seq_nr.
        dec.finishedBy(seq_nr);
    }


    /**
     * The opening line gets no indentation because the caller has already positioned the cursor,
     * for example after "poOpcodeList = ". Each field goes on its own line at indent+2 spaces, and
     * the closing brace goes at indent spaces. With indent 0, fields start at column 2 and "}" at
     * column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("locatorName = ");
        os.print(FStruFormat.convertToString(locatorName));
        os.println(',');

        if (poAutoSidDisable != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poAutoSidDisable = ");
            os.print(poAutoSidDisable.toString());
            os.println(',');
        }

        for (int ii = 0; ii < (indent + 2); ii++)
            os.print(' ');
        os.print("bestEffort = ");
        os.print(bestEffort);
        os.println(',');

        if (poEvpn != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poEvpn = ");
            os.print(poEvpn.toString());
            os.println(',');
        }
        if (poOperMask != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        
        if (poOpcodeList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poOpcodeList = ");
            // Passes indent+2 so the nested block's fields land at indent+4 and its brace lines up
            // under this field name.
            poOpcodeList.print(os, indent + 2);
            os.println(',');
        }
        
        if (poTrafficEngineer != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poTrafficEngineer = ");
            os.print(poTrafficEngineer.toString());
            os.println(',');
        }
        
        if (poEnableTeEscape != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
                os.print(' ');
            os.print("poEnableTeEscape = ");
            os.print(poEnableTeEscape.toString());
            // This last field ends its line without a comma, unlike the fields before it.
            os.println();
        }
        
      

        // The closing brace is not followed by a newline, so the caller or the enclosing print
        // ends the line.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


    @Override
    public String toString()
    {
        ByteArrayOutputStream baos;
        PrintStream ps;

        baos = new ByteArrayOutputStream();
        ps = new PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes its output into baos before the bytes are read.
        // baos.toString() then decodes them with the platform default charset.
        ps.close();
        return baos.toString();
    }
}
