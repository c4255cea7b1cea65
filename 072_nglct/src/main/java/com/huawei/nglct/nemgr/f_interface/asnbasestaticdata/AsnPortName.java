/*
 * Holds a port's integer id and two raw byte-array names. It encodes them as a SEQUENCE of one
 * INTEGER and two OCTET STRINGs, decodes them in the same order, and prints them as indented text,
 * writing the byte arrays through FormatedOutputStream. The copy constructor gives the copy its
 * own byte arrays rather than sharing arg's.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * port info
 *
 */
@Deprecated
public class AsnPortName implements FStruct{
	/**
	 * device port id
	 */
	public int portID;
	
	/**
	 * device port name
	 */
	public byte[] inPortName;
    
	/**
	 * external port name
	 */
	public byte[] outPortName;
    
	public AsnPortName(){
    }
    
    /**
     * copy constructor
     */
    public AsnPortName(AsnPortName arg){
    	portID = arg.portID;
    	// Both of arg's arrays must be non-null, since their lengths are read. Each is copied into
    	// a fresh array of equal length, so later writes to arg's bytes do not reach this object.
    	inPortName = new byte[arg.inPortName.length];
		System.arraycopy(arg.inPortName, 0, inPortName, 0, arg.inPortName.length);
    	outPortName = new byte[arg.outPortName.length];
		System.arraycopy(arg.outPortName, 0, outPortName, 0, arg.outPortName.length);
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		// Keep the order portID, inPortName, outPortName identical to deserialize, or the values
		// are read into the wrong members.
		enc.serializeInteger(portID);
		enc.serializeOctetString(inPortName);
		enc.serializeOctetString(outPortName);
		enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		portID = dec.deserializeIntegerAsInt();
		// The arrays returned by the decoder replace the fields outright; nothing is copied into
		// the previous arrays.
		inPortName = dec.deserializeOctetString();
		outPortName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPortName --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("portID = "); os.print(portID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("inPortName = ");
		// An IOException while writing a name is caught and replaced by placeholder text, so
		// printing still goes on to the next field and the closing brace.
		try {
		    FormatedOutputStream fos = new FormatedOutputStream(os);
		    fos.write(inPortName);
		}catch (IOException ex){os.print("( unprintable OCTET STRING value )");}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("outPortName = ");
		try {
		    FormatedOutputStream fos = new FormatedOutputStream(os);
		    fos.write(outPortName);
		}catch (IOException ex){os.print("( unprintable OCTET STRING value )");}
		os.println();
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
}
