package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <p>Description: $ASN.1$ AsnPortData DEFINITIONS AUTOMATIC TAGS ::= 
 * BEGIN
 *  
 * -- Port data structure  
 * AsnPortData ::= SEQUENCE 
 * {  
 * 	-- Port service type 
 * 	-- 1:WDM 2:ETH 3:FC 4:FICON 5:ESCON 6:STM-1 7:CPRI
 * 	type                        INTEGER(0..255), 
 * 	-- Port name
 * 	name                        OCTET STRING(SIZE (0..80)), 
 * 	-- 1 means change, 0 means no change 
 * 	-- bit 0:name,1:type, others:reserve 
 * 	changeFlag                  INTEGER(0..65535), 
 * 	-- Port availability data 
 * 	-- 0 means it can be added, 1 means it cannot be added 
 * 	-- bit 0: service type, 1: connection level 
 * 	addibleType                 INTEGER(0..65535), 
 * 	-- Port connection level and service level fiber
 * 	ilFBList 					AsnPortLevelFBList
 * }  
 *  
 * END   
 * </p>
 */
@Deprecated
public class AsnPortData implements FStruct
{
    /** 
     * $asn.1$ type INTEGER (0..255) 
     * -- Port service type 
     * -- 1:WDM 2:ETH 3:FC 4:FICON 5:ESCON 6:STM-1 7:CPRI 
     */
    public int          type;  

    /** 
     * $asn.1$ name OCTET STRING (SIZE (0..80)) 
     * -- Port name 
     */
    public byte         name[];

    /** 
     * $asn.1$ changeFlag INTEGER (0..65535) 
     * -- 1 means change, 0 means no change 
     * -- bit 0:name,1:type, others:reserve  
     */
    public int          changeFlag; 

    /** 
     * $asn.1$ addibleType INTEGER (0..65535) 
     * -- Port availability data
     * -- 0 means it can be added, 1 means it cannot be added
     * -- bit 0: service type, 1: connection level
     */
    public int          addibleType;  

    /** 
     * $asn.1$ ilFBList AsnPortLevelFBList 
     * -- Port connection level and service level fibers
     */
    public AsnPortLevelFBList ilFBList;   
    
    /**
     * Default constructor.
     */
    public AsnPortData()
    {
    	
        // name is left null here; it has to be set or decoded before serialize, print or copying
        // uses it.
        this.ilFBList    = new AsnPortLevelFBList ();     
    }
    
    /**
     * Copy constructor.
     * @param arg The object to copy from.
     */
    public AsnPortData(AsnPortData arg)
    {
    
        this.type        = arg.type;
        // name is deep-copied, so the copy has its own byte array; a null name makes this throw.
        this.name        = new byte[arg.name.length];
        System.arraycopy(arg.name,0, this.name,0, arg.name.length);
    
        this.changeFlag  = arg.changeFlag;
        this.addibleType = arg.addibleType;
        // The list is new, but its elements are shared with the source.
        this.ilFBList    = new AsnPortLevelFBList (arg.ilFBList);   
    }
     
    public void serialize(Encoder enc) throws FStruException 
    {
    
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.type);
        // The schema allows 0..80 bytes, but the length is not checked here.
        enc.serializeOctetString(this.name);
    
        // changeFlag bits: bit 0 is name and bit 1 is type, so 3 means both changed.
        enc.serializeInteger(this.changeFlag);
        // addibleType bits: bit 0 is service type and bit 1 is connection level, and a set bit
        // means the port cannot be added. For example, 2 means it fails only on connection level.
        enc.serializeInteger(this.addibleType);  
        this.ilFBList.serialize(enc);   
    
        enc.finishedBy(seq_nr);
    
    }
          
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
            
        this.type = (dec.deserializeIntegerAsInt());    
        // The array from the decoder replaces any earlier name.
        this.name = dec.deserializeOctetString();

        this.changeFlag = (dec.deserializeIntegerAsInt());
        this.addibleType = (dec.deserializeIntegerAsInt());  
          
        // Decodes into the list created by the constructor, appending to what it already holds.
        this.ilFBList.deserialize(dec);   
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Print content.
     * @param os The stream to print to.
     * @param indent The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
       
        os.println("-- asn file name: AsnPortData --");
        os.println("{ -- SEQUENCE --");
    
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("type = ");
        os.print(this.type);
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("name = ");
        try
        {
            // Bytes are written through FormatedOutputStream rather than as text, since a name may
            // not be printable.
            new FormatedOutputStream(os).write(this.name);
        }
        catch (IOException ex)
        {
            // If the write fails, this placeholder is printed instead and printing goes on.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("changeFlag = ");
        os.print(this.changeFlag);
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("addibleType = ");
        os.print(this.addibleType);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("ilFBList = ");
        this.ilFBList.print(os, indent + 2);
        os.println();
    
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    
    }

    /**
     * Print content without indent.
     */
    public void print(PrintStream os)
    {
        
        print(os, 0);
    }
}
