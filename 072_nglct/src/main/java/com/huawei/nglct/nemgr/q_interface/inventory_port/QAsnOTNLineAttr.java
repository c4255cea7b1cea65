/*
 * Holds ten public attribute fields and converts them to and from an ASN.1-style SEQUENCE through
 * the fstru Encoder and Decoder, plus a readable text dump. serialize and deserialize walk the
 * fields in one fixed order: six mandatory integers, the mandatory setInWaveNum list, then three
 * optional fields, each marked with its own implicit tag. Absence is shown by null for the two
 * optional lists and by -1 for frequencySpacing, so the encoder skips those values and the decoder
 * leaves them untouched when their tag is not next. The copy constructor and print follow the same
 * field order, so a new field has to be added to all of them in the same position.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNLineAttr implements FStruct
{
    public int workBand = 0;
    public int oddevenType = 0;
    public int maxNumberOCh = 0;
    public int bIsCover = 0;
    public int bInOutState = 0;
    public int bIsPegCapacity = 0;
    /**
     * Mandatory list, created eagerly so deserialize can fill it in place and serialize, print and
     * the copy constructor can call it without a null check; a null here makes those members throw
     * NullPointerException.
     */
    public QAsnIntList setInWaveNum = new QAsnIntList();
    /**
     * Optional: null means absent, so serialize writes nothing for it and print omits its value.
     */
    public QAsnIntList setOutWaveNum = null;
    public QAsnIntList canChangeWaveList = null;
    /**
     * -1 marks the value as absent, so serialize never writes -1 and a spacing of -1 cannot be
     * sent.
     */
    public int frequencySpacing = -1;

	public QAsnOTNLineAttr() {}

    /**
     * Copies the optional lists through new QAsnIntList only when they are present in arg, so a
     * null list in arg is kept as null.
     */
    public QAsnOTNLineAttr(QAsnOTNLineAttr arg)
	{
        workBand = arg.workBand;
        oddevenType = arg.oddevenType;
        maxNumberOCh = arg.maxNumberOCh;
        bIsCover = arg.bIsCover;
        bInOutState = arg.bInOutState;
        bIsPegCapacity = arg.bIsPegCapacity;
        setInWaveNum = new QAsnIntList(arg.setInWaveNum);
        setOutWaveNum = arg.setOutWaveNum == null ? null : new QAsnIntList(arg.setOutWaveNum);
        canChangeWaveList = arg.canChangeWaveList == null ? null : new QAsnIntList(arg.canChangeWaveList);
        frequencySpacing = arg.frequencySpacing;
    }

	public void serialize(Encoder enc) throws FStruException
	{
        // The returned number identifies the open sequence and is handed to finishedBy after the
        // last field, so every value written in between belongs to this SEQUENCE.
        int seq_nr = enc.serializeSequence();

		/* workBand -- asn.1 INTEGER */
        enc.serializeInteger(workBand);

		/* oddevenType -- asn.1 INTEGER */
        enc.serializeInteger(oddevenType);

		/* maxNumberOCh -- asn.1 INTEGER */
        enc.serializeInteger(maxNumberOCh);

		/* bIsCover -- asn.1 INTEGER */
        enc.serializeInteger(bIsCover);

		/* bInOutState -- asn.1 INTEGER */
        enc.serializeInteger(bInOutState);

		/* bIsPegCapacity -- asn.1 INTEGER */
        enc.serializeInteger(bIsPegCapacity);

		/* setInWaveNum -- asn.1 INTEGER_LIST */
        setInWaveNum.serialize(enc);

		/* setOutWaveNum -- asn.1 INTEGER_LIST */
        if (setOutWaveNum != null) {
            // Each optional field is written under its own tag number (0, 1, 2 in field order) so
            // the decoder can tell which are present; serialize and deserialize must use the same
            // number for the same field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            setOutWaveNum.serialize(enc);
        }

        /* canChangeWaveList -- asn.1 INTEGER_LIST */
        if (canChangeWaveList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            canChangeWaveList.serialize(enc);
        }

        /* frequencySpacing -- asn.1 INTEGER, omitted when -1 */
        if (frequencySpacing != -1) {
            // Example: frequencySpacing 50 is written under tag number 2, while the default -1
            // writes nothing, and a decoder reading that output keeps its own frequencySpacing
            // value.
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(frequencySpacing);
        }

        enc.finishedBy(seq_nr);
    }

	public void deserialize(Decoder dec) throws FStruException
	{
        // Fields are read back in exactly the order serialize wrote them; the mandatory ones come
        // first because they carry no tag to probe.
        int seq_nr = dec.deserializeSequence();

		/* workBand -- asn.1 INTEGER */
        workBand = dec.deserializeIntegerAsInt();

		/* oddevenType -- asn.1 INTEGER */
        oddevenType = dec.deserializeIntegerAsInt();

		/* maxNumberOCh -- asn.1 INTEGER */
        maxNumberOCh = dec.deserializeIntegerAsInt();

		/* bIsCover -- asn.1 INTEGER */
        bIsCover = dec.deserializeIntegerAsInt();

		/* bInOutState -- asn.1 INTEGER */
        bInOutState = dec.deserializeIntegerAsInt();

		/* bIsPegCapacity -- asn.1 INTEGER */
        bIsPegCapacity = dec.deserializeIntegerAsInt();

		/* setInWaveNum -- asn.1 INTEGER_LIST */
        setInWaveNum.deserialize(dec);

		/* setOutWaveNum -- asn.1 INTEGER_LIST */
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
            // A list is allocated only when its tag is next; otherwise the field keeps whatever it
            // held before this call, which is null on a newly constructed object.
            setOutWaveNum = new QAsnIntList();
            // The implicit tag is set again right before the read so the list is decoded under the
            // same tag that isNextOptional just checked.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            setOutWaveNum.deserialize(dec);
        }

        /* canChangeWaveList -- asn.1 INTEGER_LIST */
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
            canChangeWaveList = new QAsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            canChangeWaveList.deserialize(dec);
        }

        /* frequencySpacing -- asn.1 INTEGER */
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
            // When the tag is absent, frequencySpacing is not assigned, so a fresh object keeps
            // its default -1.
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            frequencySpacing = dec.deserializeIntegerAsInt();
        }

        // Closes the sequence opened above with the number it returned.
        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
	{
		// The header line ignores indent; field lines use indent + 2 spaces and the closing brace
		// uses indent with no trailing newline, so an enclosing printer can append a comma after
		// it.
		os.println("-- asn file name: QAsnOTNLineAttr --");
        os.println("{ -- SEQUENCE --");
        int ii;

		/* workBand -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("workBand = ");
        os.print(workBand);
        os.println(',');

		/* oddevenType -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oddevenType = ");
        os.print(oddevenType);
        os.println(',');

		/* maxNumberOCh -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("maxNumberOCh = ");
        os.print(maxNumberOCh);
        os.println(',');

		/* bIsCover -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("bIsCover = ");
        os.print(bIsCover);
        os.println(',');

		/* bInOutState -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("bInOutState = ");
        os.print(bInOutState);
        os.println(',');

		/* bIsPegCapacity -- asn.1 INTEGER */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("bIsPegCapacity = ");
        os.print(bIsPegCapacity);
        os.println(',');

		/* setInWaveNum -- asn.1 INTEGER_LIST */
		for(ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("setInWaveNum = ");
        setInWaveNum.print(os, indent + 2);
        os.println(',');

		/* setOutWaveNum -- asn.1 INTEGER_LIST */
        if (setOutWaveNum != null) {
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("setOutWaveNum = ");
            setOutWaveNum.print(os, indent + 2);
        }
        // This comma line is written whether or not setOutWaveNum is present.
        os.println(',');

        /* canChangeWaveList -- asn.1 INTEGER_LIST */
        if (canChangeWaveList != null) {
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("canChangeWaveList = ");
            canChangeWaveList.print(os, indent + 2);
        }
        os.println(',');

        /* frequencySpacing -- asn.1 INTEGER */
        if (frequencySpacing != -1) {
            for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("frequencySpacing = ");
            os.print(frequencySpacing);
        }
        // Only a newline follows the last slot, so the closing brace starts its own line.
        os.println();

		for(ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

	public void print(PrintStream os)
	{
        // Prints at the left margin, with an indent of zero.
        print(os, 0);
    }
}
