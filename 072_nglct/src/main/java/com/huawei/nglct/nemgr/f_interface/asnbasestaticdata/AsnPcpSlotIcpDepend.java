package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//******************************************************************************
//* Brief information about AsnPcpSlotIcpDepend class
//******************************************************************************
//* Class type  : not disposable class
//* Implements  : FStruct
//* Functions   : Save the inter-subrack fibers needed to configure on the PCP
//*               slot in the primary subrack and save the PCP types registered
//*               in the ICP slots in the secondary subrack.
//*
//* $ASN.1$ AsnPcpSlotIcpDepend DEFINITIONS AUTOMATIC TAGS ::= 
//*         BEGIN
//*         
//*         -- PCP Slot Inter-Subrack Fiber and Slot Matching Relationship
//*         -- Save the inter-subrack fibers needed to configure on the PCP slot in the primary subrack 
//*         -- and save the PCP types registered in the ICP slots in the secondary subrack.
//*         AsnPcpSlotIcpDepend ::= SEQUENCE
//*         {
//*         	-- Primary subrack PCP slot ID
//*         	pcpSlotID                    INTEGER(0..255),
//*         	-- List of PCP types registered for each ICP slot in the secondary subrack
//*         	pcpTypeIcpSlotDependList     AsnPcpTypeIcpSlotDependList
//*         }
//*         
//*         END
//******************************************************************************
@Deprecated
public class AsnPcpSlotIcpDepend implements FStruct
{   	
    /** 
     * $asn.1$ pcpSlotID INTEGER (0..255)
     * -- Primary subrack PCP slot ID
     */
	public int pcpSlotID;
    /** 
     * $asn.1$ pcpTypeIcpSlotDependList AsnPcpTypeIcpSlotDependList
     * -- List of PCP types registered for each ICP slot in the secondary subrack
     */
	public AsnPcpTypeIcpSlotDependList pcpTypeIcpSlotDependList;

    /**
     * Default constructor.
     */
	public AsnPcpSlotIcpDepend()
    {
        // The list is created empty here so deserialize can fill it in place; without it
        // deserialize would fail on a null list.
        this.pcpTypeIcpSlotDependList = new AsnPcpTypeIcpSlotDependList();
    }
    
    /**
     * Copy constructor
     * @param arg 
     * The object to copy from.
     */
	public AsnPcpSlotIcpDepend(AsnPcpSlotIcpDepend arg)
    {
    	// The slot ID is a primitive and is copied by value.
    	this.pcpSlotID = arg.pcpSlotID;
    	// The list itself is new, but its copy constructor shares the element objects with the
    	// source.
    	this.pcpTypeIcpSlotDependList = new AsnPcpTypeIcpSlotDependList(arg.pcpTypeIcpSlotDependList);
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Fields are written in ASN.1 declaration order, and deserialize must read them back in
        // the same order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.pcpSlotID);
        this.pcpTypeIcpSlotDependList.serialize(enc);
        // Closes the SEQUENCE opened above using the number it returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The schema range is 0..255, but nothing here checks a decoded value against it.
        this.pcpSlotID = (dec.deserializeIntegerAsInt());
        // Decodes into the list built by the constructor, so a reused object appends to any
        // elements it already holds.
        this.pcpTypeIcpSlotDependList.deserialize(dec);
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
        os.println("-- asn file name: AsnPcpSlotIcpDepend --");
        os.println("{ -- SEQUENCE --");
        // Fields are indented by indent + 2, and the closing brace by indent alone.
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pcpSlotID = ");
        os.print(this.pcpSlotID);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("pcpTypeIcpSlotDependList = ");
        // The nested list prints its own braces at indent + 2.
        this.pcpTypeIcpSlotDependList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    /** Print content without indent.*/
    public void print(PrintStream os)
    {
        print(os, 0);
    }
}
