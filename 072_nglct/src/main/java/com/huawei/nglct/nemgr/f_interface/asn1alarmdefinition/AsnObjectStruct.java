/*
 * Encodes one object record as a SEQUENCE: neid always, then up to eleven optional fields, each
 * under its own implicit tag built from (2, n), with n running from 0 to 10 in field order. Unset
 * optional ints hold -1, strLocation uses null, and bIsmisty uses _bIsmisty as its presence flag;
 * serialize and print skip a field in that unset state. Deserialize checks the tags in the same
 * order that serialize writes them, so adding or moving a field means changing both methods
 * together.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnObjectStruct implements FStruct {
    public int neid;
    /**
     * -1 means absent, so serialize leaves the field out and a real value of -1 cannot be sent.
     */
    public int slotid = -1;
    public int fbtype = -1;
    public int location1 = -1;
    public int location2 = -1;
    public int location3 = -1;
    public int location4 = -1;
    public int location5 = -1;
    public int location6 = -1;
    /**
     * Encoded or printed only when _bIsmisty is true; setting bIsmisty alone leaves the output
     * unchanged.
     */
    public boolean bIsmisty;
    /**
     * Presence flag for bIsmisty, since a boolean has no spare value to mark it unset.
     */
    public boolean _bIsmisty = false;
    public int objectType = -1;
    /**
     * null means absent; otherwise its bytes go out as an OCTET STRING under tag (2, 10).
     */
    public byte[] strLocation = null;
    public AsnObjectStruct() {}
    /**
     * Copies every field, and strLocation gets its own array so later writes to either object's
     * bytes don't reach the other.
     */
    public AsnObjectStruct(AsnObjectStruct arg) {
	neid = arg.neid;
	slotid = arg.slotid;
	fbtype = arg.fbtype;
	location1 = arg.location1;
	location2 = arg.location2;
	location3 = arg.location3;
	location4 = arg.location4;
	location5 = arg.location5;
	location6 = arg.location6;
	_bIsmisty = arg._bIsmisty;
	bIsmisty = arg.bIsmisty;
	objectType = arg.objectType;
	if (arg.strLocation != null) {
	    strLocation = new byte[arg.strLocation.length];
	    System.arraycopy(arg.strLocation, 0, strLocation, 0, arg.strLocation.length);
	}
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(neid);
	// Each optional block sets the implicit tag just before its value so the decoder can tell
	// which field is present; with only slotid = 3 set, the output is neid followed by 3 under (2,
	// 0).
	if (slotid != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(slotid);
	}
	if (fbtype != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(fbtype);
	}
	if (location1 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(location1);
	}
	if (location2 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(location2);
	}
	if (location3 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(location3);
	}
	if (location4 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(location4);
	}
	if (location5 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(location5);
	}
	if (location6 != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(location6);
	}
	// The flag decides, not the value: _bIsmisty true with bIsmisty false still writes a false
	// boolean.
	if (_bIsmisty) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeBoolean(bIsmisty);
	}
	if (objectType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(objectType);
	}
	if (strLocation != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(strLocation);
	}
	enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// neid has no tag check because serialize always writes it first.
	neid = dec.deserializeIntegerAsInt();
	// A field is read only when isNextOptional reports false for its tag; otherwise it keeps the
	// value this object held before the call, so a reused object keeps its earlier values for
	// every field the input leaves out.
	if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            slotid = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            fbtype = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            location1 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            location2 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            location3 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 5)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            location4 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 6)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            location5 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 7)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            location6 = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 8)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            // Decoding bIsmisty also sets _bIsmisty, so re-encoding this object keeps bIsmisty.
            bIsmisty = dec.deserializeBoolean();
            _bIsmisty = true;
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 9)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            objectType = dec.deserializeIntegerAsInt();
	}
	if (!(dec.isNextOptional(Decoder.buildTag(2, 10)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            strLocation = dec.deserializeOctetString();
	}
	dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        // The label line precedes the brace, so a containing AsnObjectList shows one label per
        // entry.
        os.println("-- asn file name: AsnObjectStruct --");
	int ii;
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) 
	    os.print(' ');
	os.print("neid = ");
	os.print(neid);
	os.println(',');
	if (slotid != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("slotid = ");
            os.print(slotid);
	}
	// This comma line is printed whether or not slotid was, so each absent field leaves a line
	// holding only ','; with neid = 5 and nothing else set at indent 0, ten such lines follow '
	// neid = 5,', then an empty line and '}'.
	os.println(',');
	if (fbtype != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("fbtype = ");
            os.print(fbtype);
	}
	os.println(',');
	if (location1 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location1 = ");
            os.print(location1);
	}
	os.println(',');
	if (location2 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location2 = ");
            os.print(location2);
	}
	os.println(',');
	if (location3 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location3 = ");
            os.print(location3);
	}
	os.println(',');
	if (location4 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location4 = ");
            os.print(location4);
	}
	os.println(',');
	if (location5 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location5 = ");
            os.print(location5);
	}
	os.println(',');
	if (location6 != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("location6 = ");
            os.print(location6);
	}
	os.println(',');
	if (_bIsmisty) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("bIsmisty = ");
            os.print(bIsmisty);
	}
	os.println(',');
	if (objectType != -1) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("objectType = ");
            os.print(objectType);
	}
	os.println(',');
	if (strLocation != null) {
            for (ii = 0; ii < indent + 2; ii++) 
            os.print(' ');
            os.print("strLocation = ");
            // The bytes are written through a FormatedOutputStream wrapping os; if that write
            // throws IOException, a placeholder text is printed in their place.
            try {
                new FormatedOutputStream(os).write(strLocation);
            }
            catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
	}
	// Ends the last field's line; the closing brace gets no newline, so the caller can put a comma
	// or a newline after it.
	os.println();
	for (ii = 0; ii < indent; ii++) 
	    os.print(' ');
	os.print('}');
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
}
