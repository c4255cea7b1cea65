/*
 * Keeps AsnAlmSerialNo entries in a raw Vector and encodes them as one sequence-of, with each
 * element writing itself in list order. deserialize appends decoded elements to whatever the list
 * already holds. It loops until the decoder reports that the sequence-of is finished, so an empty
 * encoded list adds nothing.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Vector is untyped. The copy constructor, serialize and print each cast every element to
 * AsnAlmSerialNo, so an element of any other type causes a ClassCastException there.
 */
@Deprecated
public class AsnAlmSerialNoList extends Vector implements FStruct {

		
	public AsnAlmSerialNoList() {
    };
    
    /**
     * Adds the same element objects that arg holds, not copies, so a change made to an
     * AsnAlmSerialNo through one list shows in the other.
     */
    public AsnAlmSerialNoList(AsnAlmSerialNoList arg) {
	Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    addElement((AsnAlmSerialNo)e.nextElement());
	}
   };

    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
	Enumeration e = elements();
	while (e.hasMoreElements()) {
	    ((AsnAlmSerialNo)e.nextElement()).serialize(enc);
	}
		enc.finishedBy(seq_of_nr);
   };
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy is checked before each element, so zero encoded elements decode to no additions.
	// Existing contents are kept, not cleared.
	while (!dec.finishedBy(seq_of_nr)) {
	    AsnAlmSerialNo tmp = new AsnAlmSerialNo();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
   };

   public void print(PrintStream os, int indent) {
       Enumeration e;
       int ii;
       boolean nonePrinted = true;
       os.println("-- asn file name: AsnAlmSerialNoList --");
       os.println("{ -- SEQUENCE OF --");
       for (e = elements(); e.hasMoreElements();) {
	   // A comma line goes before every element except the first. Two elements come out as
	   // element, comma, element, followed by a newline after the last one.
	   if ( !nonePrinted ) {
	       os.println(',');
	   }
	   else {
	       nonePrinted  = false;
	   }
	   for (ii = 0; ii < indent+2; ii++) {
	       os.print(' ');
	   }
	   ((AsnAlmSerialNo)e.nextElement()).print(os, indent+2);
	   if (e.hasMoreElements()) {
	   }
	   else {
	       os.println();
	   }
       }
       for (ii = 0; ii < indent; ii++) {
	   os.print(' ');
       }
       os.print('}');
   };
   public void print(PrintStream os) {
       this.print(os, 0);
   };

}
