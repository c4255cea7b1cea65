/*
 * Records which of eight attributes are included, using the same names as the first eight fields
 * of QAsnOTNLineAttr, with each held as a QAsnColumn that may be null. serialize writes only the
 * non-null columns, each under an implicit tag whose number is its declaration position, 0 through
 * 7. deserialize probes those same tags in the same order and creates a column only when its tag
 * is next. The copy constructor and print walk the fields in that order too, so adding a field
 * means updating all four members together and giving it the next unused tag number.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnOTNLineAttrTemplate implements FStruct
{
	/**
	 * null means the column is left out of the encoding; every field starts out null.
	 */
	public QAsnColumn workBand = null;
    public QAsnColumn oddevenType = null;
    public QAsnColumn maxNumberOCh = null;
    public QAsnColumn bIsCover = null;
    public QAsnColumn bInOutState = null;
    public QAsnColumn bIsPegCapacity = null;
    public QAsnColumn setInWaveNum = null;
    public QAsnColumn setOutWaveNum = null;

	public QAsnOTNLineAttrTemplate() {}

    /**
     * Every non-null column is wrapped through new QAsnColumn; a null column in arg stays null.
     */
    public QAsnOTNLineAttrTemplate(QAsnOTNLineAttrTemplate arg)
	{
		workBand = arg.workBand == null ? null : new QAsnColumn(arg.workBand);
        oddevenType = arg.oddevenType == null ? null : new QAsnColumn(arg.oddevenType);
        maxNumberOCh = arg.maxNumberOCh == null ? null : new QAsnColumn(arg.maxNumberOCh);
        bIsCover = arg.bIsCover == null ? null : new QAsnColumn(arg.bIsCover);
        bInOutState = arg.bInOutState == null ? null : new QAsnColumn(arg.bInOutState);
        bIsPegCapacity = arg.bIsPegCapacity == null ? null : new QAsnColumn(arg.bIsPegCapacity);
        setInWaveNum = arg.setInWaveNum == null ? null : new QAsnColumn(arg.setInWaveNum);
        setOutWaveNum = arg.setOutWaveNum == null ? null : new QAsnColumn(arg.setOutWaveNum);
    }

	public void serialize(Encoder enc) throws FStruException
	{
        // No field is mandatory, so a template with every column null encodes as an empty
        // SEQUENCE.
        int seq_nr = enc.serializeSequence();

		/* workBand -- asn.1 USER_TYPE OPTIONAL */
		if(workBand != null)
		{
            // Example: a template with only bIsCover and setOutWaveNum set writes two entries,
            // tagged 3 and 7, and the decoder then finds tags 0–2 and 4–6 absent and builds just
            // those two columns.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            workBand.serialize(enc);
        }

		/* oddevenType -- asn.1 USER_TYPE OPTIONAL */
		if(oddevenType != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oddevenType.serialize(enc);
        }

		/* maxNumberOCh -- asn.1 USER_TYPE OPTIONAL */
		if(maxNumberOCh != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            maxNumberOCh.serialize(enc);
        }

		/* bIsCover -- asn.1 USER_TYPE OPTIONAL */
		if(bIsCover != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            bIsCover.serialize(enc);
        }

		/* bInOutState -- asn.1 USER_TYPE OPTIONAL */
		if(bInOutState != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            bInOutState.serialize(enc);
        }

		/* bIsPegCapacity -- asn.1 USER_TYPE OPTIONAL */
		if(bIsPegCapacity != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            bIsPegCapacity.serialize(enc);
        }

		/* setInWaveNum -- asn.1 USER_TYPE OPTIONAL */
		if(setInWaveNum != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            setInWaveNum.serialize(enc);
        }

		/* setOutWaveNum -- asn.1 USER_TYPE OPTIONAL */
		if(setOutWaveNum != null)
		{
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            setOutWaveNum.serialize(enc);
        }

        // Closes the sequence using the number returned by serializeSequence.
        enc.finishedBy(seq_nr);
    }

	public void deserialize(Decoder dec) throws FStruException
	{
        // Tags are probed in ascending order, matching the order serialize writes them; reordering
        // either side would make present fields be taken for absent ones.
        int seq_nr = dec.deserializeSequence();

		/* workBand -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// A column is allocated only when its tag is next; otherwise the field keeps whatever
			// it held before this call, which is null on a new object.
			workBand = new QAsnColumn();
            // The implicit tag is set right before the read so the column is decoded under the tag
            // just checked.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            workBand.deserialize(dec);
        }

		/* oddevenType -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			oddevenType = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oddevenType.deserialize(dec);
        }

		/* maxNumberOCh -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			maxNumberOCh = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            maxNumberOCh.deserialize(dec);
        }

		/* bIsCover -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			bIsCover = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            bIsCover.deserialize(dec);
        }

		/* bInOutState -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			bInOutState = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            bInOutState.deserialize(dec);
        }

		/* bIsPegCapacity -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			bIsPegCapacity = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            bIsPegCapacity.deserialize(dec);
        }

		/* setInWaveNum -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			setInWaveNum = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            setInWaveNum.deserialize(dec);
        }

		/* setOutWaveNum -- asn.1 USER_TYPE OPTIONAL */
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			setOutWaveNum = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            setOutWaveNum.deserialize(dec);
        }

        // Ends the sequence that deserializeSequence opened.
        dec.finishedBy(seq_nr);
    }

	public void print(PrintStream os, int indent)
	{
		// The header ignores indent; field lines use indent + 2 spaces and the closing brace uses
		// indent with no trailing newline.
		os.println("-- asn file name: QAsnOTNLineAttrTemplate --");
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE --");

		// nonePrinted is cleared before the first check, so a comma line follows each of the first
		// seven slots whether or not that column is present; with only workBand set, the workBand
		// line ends in a comma, six lines holding only a comma follow, then an empty line.
		nonePrinted = false;
		if(workBand != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("workBand = ");
            workBand.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(oddevenType != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("oddevenType = ");
            oddevenType.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(maxNumberOCh != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("maxNumberOCh = ");
            maxNumberOCh.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(bIsCover != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("bIsCover = ");
            bIsCover.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(bInOutState != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("bInOutState = ");
            bInOutState.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(bIsPegCapacity != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("bIsPegCapacity = ");
            bIsPegCapacity.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(setInWaveNum != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("setInWaveNum = ");
            setInWaveNum.print(os, indent + 2);
        }

        if(!nonePrinted) os.println(',');
		nonePrinted = false;
		if(setOutWaveNum != null)
		{
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("setOutWaveNum = ");
            setOutWaveNum.print(os, indent + 2);
        }

        // This newline is unconditional, so the closing brace always starts its own line.
        os.println();

		for(int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

	public void print(PrintStream os)
	{
        // Prints at the left margin, with an indent of zero.
        print(os, 0);
    }
}
