/*
 * Carries a device type's id, name bytes, default version and two AsnIntList fields, and moves
 * them through the Encoder and Decoder as one SEQUENCE or prints them as indented text. serialize,
 * deserialize and print all visit the five fields in the same order. Each nested list encodes,
 * decodes and prints itself inside that sequence. The copy constructor gives the copy its own name
 * array and its own list objects.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 *  supported device info
 */
@Deprecated
public class AsnPubDeviceTypeInfo implements FStruct {
	/**
	 * device type id
	 */
	public int deviceTypeID;
	
	/**
	 * device type Name
	 */
	public byte[] deviceName;
    
	/**
	 * default version
	 */
	public int defaultVer;
    
	/**
	 * zone id list
	 */
	public AsnIntList domainList = new AsnIntList();
    
	/**
	 * shelf type list
	 */
	public AsnIntList shelfList = new AsnIntList();
    
	public AsnPubDeviceTypeInfo(){
    }
    
    /**
     * copy constructor
     */
    public AsnPubDeviceTypeInfo(AsnPubDeviceTypeInfo arg){
		deviceTypeID = arg.deviceTypeID;
		// arg's deviceName must be non-null because its length is read. It is copied into a fresh
		// array, and both lists are rebuilt through AsnIntList's copy constructor.
		deviceName = new byte[arg.deviceName.length];
		System.arraycopy(arg.deviceName, 0, deviceName, 0, arg.deviceName.length);
		defaultVer = arg.defaultVer;
		domainList = new AsnIntList(arg.domainList);
		shelfList = new AsnIntList(arg.shelfList);
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();
		// deserialize reads the fields in exactly this order, so adding or moving a field needs
		// the same change in both methods.
		enc.serializeInteger(deviceTypeID);
		enc.serializeOctetString(deviceName);
		enc.serializeInteger(defaultVer);
		domainList.serialize(enc);
		shelfList.serialize(enc);
		enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		deviceTypeID = dec.deserializeIntegerAsInt();
		deviceName = dec.deserializeOctetString();
		defaultVer = dec.deserializeIntegerAsInt();
		// The lists decode into the AsnIntList objects already held in the fields, not into new
		// ones.
		domainList.deserialize(dec);
		shelfList.deserialize(dec);
		dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent){
		// With indent 0 each field line starts with two spaces, for example '  deviceTypeID = 7,'.
		// The last field ends with a plain newline, and the closing '}' gets indent spaces and no
		// newline.
		os.println("-- asn file name: AsnPubDeviceTypeInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("deviceTypeID = "); os.print(deviceTypeID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("deviceName = ");
		// An IOException while writing deviceName is caught and replaced by placeholder text, so
		// the remaining fields are still printed.
		try {
		    FormatedOutputStream fos = new FormatedOutputStream(os);
		    fos.write(deviceName);
		}catch (IOException ex){os.print("( unprintable OCTET STRING value )");}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("defaultVer = "); os.print(defaultVer);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("domainList = "); domainList.print(os, indent+2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii ++)
		    os.print(' ');
		os.print("shelfList = "); shelfList.print(os, indent+2);
		os.println();
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
    
}
