package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * <p>Description: $ASN.1$ AsnPortDynData DEFINITIONS AUTOMATIC TAGS ::= 
 * BEGIN
 * 
 * -- Port dynamic data
 * AsnPortDynData ::= SEQUENCE 
 * {
 * 	-- Port number at the bottom layer
 * 	portNo                        INTEGER(0..65535),
 * 	-- Port service type
 * 	-- 1:WDM 2:ETH 3:FC 4:FICON 5:ESCON 6:STM-1 7:CPRI
 * 	portType                      INTEGER(0..255),
 * 	-- Port connection level
 * 	portILevel                    INTEGER(0..255),
 * 	-- Port name
 * 	name                          OCTET STRING(SIZE(0..80)),
 * 	-- Port availability data
 * 	-- 0 means it can be added, 1 means it cannot be added
 * 	-- bit 0: service type, 1: connection level
 * 	addibleType                   INTEGER(0..65535)
 * }
 * 
 * END
 * </p>
 */
@Deprecated
public class AsnPortDynData implements FStruct
{
    /**
     * $asn.1$ portNo INTEGER(0..65535)
     * -- Port number at the bottom layer
     */
	public int            portNo;
    /**
     * $asn.1$ portType INTEGER(0..255)
     * -- Port service type
     * -- 1:WDM 2:ETH 3:FC 4:FICON 5:ESCON 6:STM-1 7:CPRI
     */
    public int            portType;
    /**
     * $asn.1$ portILevel INTEGER(0..255)
     * -- Port connection level
     */
    public int            portILevel; 
    /**
     * $asn.1$ name OCTET STRING(SIZE(0..80))
     * -- Port name
     */
    public byte           name[];
    /**
     * $asn.1$ addibleType INTEGER(0..65535)
     * -- Port availability data
     * -- 0 means it can be added, 1 means it cannot be added
     * --   bit 0: service type, 1: connection level
     */
    public int            addibleType;
    
    /**
     * Default constructor.
     */
    public AsnPortDynData()
    {
    	
    }
    
    /**
     * Copy constructor.
     * @param arg The object to copy from.
     */
    public AsnPortDynData(AsnPortDynData arg)
    {
    	// Every field is scalar except name, which is copied into a new array below; a null name
    	// throws.
    	this.portNo      = arg.portNo;
        this.portType    = arg.portType; 
        this.portILevel = arg.portILevel; 
        // A deep copy, so changing the copy's name does not touch the source.
        this.name        = new byte[arg.name.length];
        System.arraycopy(arg.name,0, this.name,0, arg.name.length);
    	
        this.addibleType = arg.addibleType;
    }
    
    public void serialize(Encoder enc) throws FStruException 
    {
        // The field order portNo, portType, portILevel, name, addibleType has to match
        // deserialize.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.portNo);
        enc.serializeInteger(this.portType);  
        enc.serializeInteger(this.portILevel);  
        // The 0..80 size limit is not checked when encoding.
        enc.serializeOctetString(this.name);
        // The addibleType bits work as in AsnPortData: bit 0 is service type and bit 1 is
        // connection level, and a set bit means the port cannot be added.
        enc.serializeInteger(this.addibleType);
        
        enc.finishedBy(seq_nr);
    }
          
    public void deserialize(Decoder dec) throws FStruException 
    {
        int seq_nr = dec.deserializeSequence();
        // The schema ranges (0..65535 and 0..255) are not enforced on decoded values.
        this.portNo = (dec.deserializeIntegerAsInt());
        this.portType = (dec.deserializeIntegerAsInt());   
        this.portILevel = (dec.deserializeIntegerAsInt());   
        // name takes the array returned by the decoder.
        this.name = dec.deserializeOctetString();
        this.addibleType = (dec.deserializeIntegerAsInt());
        
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Print content.
     * @param os    The stream to print to.
     * @param indent The indent spaces.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("-- asn file name: AsnPortDynData --");
        os.println("{ -- SEQUENCE --");
    
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portNo = ");
        os.print(this.portNo);
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portType = ");
        os.print(this.portType);
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("portILevel = ");
        os.print(this.portILevel);
        os.println(',');
        
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("name = ");
        try
        {
            // Written through FormatedOutputStream because the name bytes may not be printable
            // text.
            new FormatedOutputStream(os).write(this.name);
        }
        catch (IOException ex)
        {
            // On failure a placeholder is printed so the rest of the output still appears.
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
    
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("addibleType = ");
        os.print(this.addibleType);
        // addibleType is the last field, so it has no trailing comma.
        os.println();
    
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


     public void print(PrintStream os)
     {
        print(os, 0);
     }
}
