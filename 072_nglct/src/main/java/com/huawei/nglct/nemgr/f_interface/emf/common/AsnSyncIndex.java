package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * AsnSyncIndex 
 * SEQUENCE
 *  + ( 0) INTEGER hIndex
 *  + ( 1) INTEGER lIndex
 */
@Deprecated
public class AsnSyncIndex implements FStruct
{

	/**
	 * Compiled as INTEGER  
	 */
    public int hIndex;
	/**
	 * Compiled as INTEGER  
	 */
    public int lIndex;
   
    /**
     * explicit Default Constructor
     */
    public AsnSyncIndex()
    {
    }

    /**
     * Class is typed as SEQUENCE. All mandatory fields must be
     * serialized into the passed Encoder.
     *
     * @param enc Encoder to which the receiver is serialized.
     * @exception FStruException if something has gone wrong
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The order hIndex then lIndex is the wire order and must match deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(hIndex);
        enc.serializeInteger(lIndex);

        enc.finishedBy(seq_nr);
    }

    /**
     * Class is typed as SEQUENCE. All mandatory fields must be
     * deserialized from the passed Decoder.
     *
     * @param dec Decoder from which the receiver is deserialized.
     * @exception FStruException if something has gone wrong
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Reading each value as an int means the value must fit in 32 bits.
        hIndex = dec.deserializeIntegerAsInt();
        lIndex = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * Dumps the receiver into the passed stream
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     * @param indent number of chars used for indentation.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnSyncIndex --");
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("hIndex = ");
        os.print(hIndex);
        os.println(',');
        for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("lIndex = ");
        os.print(lIndex);
        // lIndex is the last field, so it takes a newline instead of a comma.
        os.println();
        for(int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }
    
    /**
     * Dumps the receiver into the passed stream without indentation
     * for debugging purposes.
     *
     * @param os PrintStream to which the object is dumped.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Copy constructor
     * the receiver is defined as a
     * copy of the passed parameter.
     *
     * @param arg the copy of arg is used as initializer for the receiver
     */
    public AsnSyncIndex(com.huawei.nglct.nemgr.f_interface.emf.common.AsnSyncIndex arg)
    {
    			// Plain int copies; this copy fully shares nothing with arg.
    			this.hIndex = arg.hIndex;

    			this.lIndex = arg.lIndex;
    }
}
