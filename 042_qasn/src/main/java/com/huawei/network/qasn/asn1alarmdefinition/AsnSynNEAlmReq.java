/*
 * Builds a request from a user ID, an optional AsnAlarmProgress and an AsnIntList, and encodes it
 * as one SEQUENCE. The progress entry is written only when it is non-null, under implicit tag (2,
 * 0). deserialize creates a fresh AsnAlarmProgress only when that tag is found. print and toString
 * render the same fields as indented text.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.network.qasn.asnutil.AsnIntList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSynNEAlmReq implements FStruct 
{
    public BigInteger userID;
    public AsnAlarmProgress progress;
    public AsnIntList objList;

    
    /**
     * progress starts absent and objList starts empty, so a default request serializes with no
     * progress element.
     */
    public AsnSynNEAlmReq () 
    {
	progress = null;
	objList = new AsnIntList();
    }
    
    public AsnSynNEAlmReq (AsnSynNEAlmReq arg) 
    {
  userID = arg.userID;
	// A null progress stays null in the copy; otherwise it goes through AsnAlarmProgress's copy
	// constructor, which shares its BigIntegers.
	if (arg.progress != null) {
	    progress = new AsnAlarmProgress(arg.progress);
	};
	objList = new AsnIntList(arg.objList);
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_nr = enc.serializeSequence();

	// userID
	enc.serializeInteger(userID);

	// progress
	if (progress != null) {
	    // The tag applies to the progress SEQUENCE as a whole and replaces its usual tag.
	    enc.setNextImplicit(Encoder.buildTag(2, 0));
	    progress.serialize(enc);
	    }

	// objList
	objList.serialize(enc);

	enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_nr = dec.deserializeSequence();

	// userID
	{
	    userID = dec. deserializeInteger();
	};

	// progress
	{
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
	        {
		// A new object is built before decoding. When the tag is absent, progress keeps whatever
		// value it had before.
		progress = new AsnAlarmProgress();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		progress.deserialize(dec);
	        }
	};

	// objList
	{
	    // objList has no tag and is always read, into the list object the constructor created.
	    objList.deserialize(dec);
	};

	dec.finishedBy(seq_nr);
    }

    public void print (java.io.PrintStream os, int indent) 
    {
	os.println("{ -- SEQUENCE --");
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("userID = ");
	    os.print(userID.toString());
	os.println(',');
	}
	{
		int ii;
	    if (progress != null)
	    {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("progress = ");
		progress.print(os, indent + 2);
		// A comma follows progress because objList is always printed after it.
		os.println(',');
	    };
	}
	{
		int ii;
	    for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    os.print("objList = ");
	    objList.print(os, indent + 2);
	os.println();
	}
	{
		int ii;
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
	}
    }

    // convenience function
    public void print (java.io.PrintStream os) 
    {
	this.print(os, 0);
    }

    // gives string representation of object
    public String toString()
    {
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	this.print(ps);
	ps.close();
	return(baos.toString());
    }
    
}
