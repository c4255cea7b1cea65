package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSlotIDList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//******************************************************************************
//* Brief information about AsnPcpTypeIcpSlotDepend class
//******************************************************************************
//* Class type  : not disposable class
//* Implements  : FStruct
//* Functions   : Fibers between the PCP slot and the ICP slot
//*
//* $ASN.1$ AsnPcpTypeIcpSlotDepend DEFINITIONS AUTOMATIC TAGS ::= 
//*         BEGIN
//*         
//*         -- Fibers between the PCP slot and the ICP slot
//*         AsnPcpTypeIcpSlotDepend ::= SEQUENCE
//*         {
//*         	-- Subrack PCP type
//*         	pcpType                       INTEGER(0..255),
//*         	-- Slot ID list of ICP slots that the pcpType can register
//*         	icpSlotIDList                 AsnSlotIDList
//*         }
//*         
//*         END
//******************************************************************************
@Deprecated
public class AsnPcpTypeIcpSlotDepend implements FStruct
{   	
    /**
     * $asn.1$ pcpType INTEGER (0..255)
     * -- Subrack PCP type
     */
	public int pcpType;
    /**
     * $asn.1$ icpSlotIDList AsnSlotIDList
     * -- Slot ID list of ICP slots that the pcpType can register
     */
	public AsnSlotIDList icpSlotIDList;
	
    /**
     * @asn.1 AsnPcpTypeIcpSlotDepend ::= SEQUENCE
     * Default constructor.
     */
    public AsnPcpTypeIcpSlotDepend()
    {
    	// The list is created empty so deserialize can decode into it; a null list would make
    	// serialize and deserialize fail.
    	this.icpSlotIDList = new AsnSlotIDList();  
    }
    
    /**
     * @asn.1 AsnPcpTypeIcpSlotDepend ::= SEQUENCE
     * Copy constructor.
     * @param arg
     * The object to copy from.
     */
    public AsnPcpTypeIcpSlotDepend(AsnPcpTypeIcpSlotDepend arg)
    {
    	this.pcpType = arg.pcpType;
    	// A new list object is made, but the copy depends on AsnSlotIDList's own copy constructor.
    	this.icpSlotIDList = new AsnSlotIDList(arg.icpSlotIDList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // pcpType must come before icpSlotIDList, matching the read order in deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.pcpType);
    	this.icpSlotIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The schema range 0..255 is not enforced on the decoded value.
        this.pcpType = (dec.deserializeIntegerAsInt());
    	// Decodes into the existing list rather than replacing it.
    	this.icpSlotIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Print content.
     * @param os
     * The stream to print to.
     * @param indent
     * The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPcpTypeIcpSlotDepend --");
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pcpType = ");
        os.print(this.pcpType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("icpSlotIDList = ");
        // The list prints its own braces at indent + 2.
        this.icpSlotIDList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**Print content without indent.*/
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
