/*
 * A Vector of AsnPubDeviceTypeInfo entries that encodes as a SEQUENCE OF, decodes entries until
 * the decoder reports the sequence finished, and prints them as a comma-separated block in braces.
 * Copying, encoding and printing cast each element to AsnPubDeviceTypeInfo, so every stored
 * element must be one.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 *  supported device info
 */
@Deprecated
public class AsnPubDeviceTypeInfoList extends Vector implements FStruct {
    
	public AsnPubDeviceTypeInfoList() {
    }
    
    /**
     * copy constructor (elements are shared, not copied)
     */
    public AsnPubDeviceTypeInfoList(AsnPubDeviceTypeInfoList arg){
		// References are copied, so an entry changed through one list is also changed in the
		// other; the entries' own copy constructor is not used here.
		for (Enumeration e = arg.elements(); e.hasMoreElements(); )
		    addElement((AsnPubDeviceTypeInfo)e.nextElement());
    }
    
    public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); )
		    ((AsnPubDeviceTypeInfo)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Entries decoded here are appended to existing ones, and an empty encoded sequence adds
		// none.
		while (!dec.finishedBy(seq_of_nr)) {
		    AsnPubDeviceTypeInfo tmp = new AsnPubDeviceTypeInfo();
		    tmp.deserialize(dec);
		    addElement(tmp);
		}
    }
    
    public void print(PrintStream os, int indent){
		os.println("-- asn file name: AsnPubDeviceTypeInfoList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ){
		    // After each entry but the last, ',' closes its line; the last entry is followed by a
		    // newline. An empty list prints only the header lines and the indented '}'.
		    if (!nonePrinted)
		    	os.println(',');
		    nonePrinted = false;
		    for (int ii = 0; ii < indent + 2; ii ++)
		        os.print(' ');
		    ((AsnPubDeviceTypeInfo)e.nextElement()).print(os, indent + 2);
		    if (!e.hasMoreElements())
		    	os.println();
		}
		for (int ii = 0; ii < indent; ii ++)
		    os.print(' ');
		os.print('}');
    }
    
    public void print(PrintStream os){
		print(os, 0);
    }
}
