package com.huawei.network.qasn.m_q_sdh_loopback;

import java.math.BigInteger;

/**
 * One ASN.1 SEQUENCE of two mandatory integers and an optional one; the field order below is the
 * wire order, and serialize and deserialize must keep it the same.
 */
public class QAsnE13M13ModelInfo implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnE13M13ModelInfo mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnE13M13ModelInfo()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnE13M13ModelInfo
	 */
	public QAsnE13M13ModelInfo(QAsnE13M13ModelInfo arg)
	{

			// The copy shares the Integer model with the source, which works because Integer is
			// immutable.
			slotID = arg.slotID;
			isE13M13BD = arg.isE13M13BD;
			if(arg.model != null)
				this.model = arg.model;
			else
				this.model = null;

	}

	//=============================================================================
	//---------------------------------- Methods ----------------------------------
	//=============================================================================

	/**
	 * Serialisiert aktuelles Element mit Hilfe des uebergebenen Encodieres.
	 *
	 * @param enc Encodierer in den das aktuelle Element serialisiert wird.
	 */
	public void serialize(final net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException
	{
		// Anfang der Sequenz "SEQUENCE"
		final int seq_nr = enc.serializeSequence();		
			// Serialisieren slotID
			enc.serializeInteger(BigInteger.valueOf(slotID));

			// Serialisieren isE13M13BD
			enc.serializeInteger(BigInteger.valueOf(isE13M13BD));

			// A null model is left out of the encoding entirely, so the decoder finds it absent
			// and keeps its own value.
			if(model != null)
			{
				// Make implicit element
				enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));

				// Serialisieren model
				enc.serializeInteger(BigInteger.valueOf(model));

			}

		// Ende der Sequenz
		enc.finishedBy(seq_nr);
	}


	/**
	 * Deserialisiert aktuelles Element mit Hilfe des uebergebenen Decodieres.
	 *
	 * @param dec Decodierer in den das aktuelle Element deserialisiert wird.
	 */
	public void deserialize(final net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Anfang der Sequenz "SEQUENCE"
		final int seq_nr = dec.deserializeSequence();
			// Deserialisieren slotID
			BigInteger bi;
			// A null result leaves the field at its current value, -1 on a fresh object, rather
			// than failing.
			bi = dec.deserializeInteger();
			if(null != bi) { slotID = bi.intValue();}

			// Deserialisieren isE13M13BD
			bi = dec.deserializeInteger();
			if(null != bi) { isE13M13BD = bi.intValue();}

			// Deserialisieren model
			if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
			{
				// Once the tag says model is present it is set to 0 first, so an integer that
				// decodes as null still yields 0, not null.
				model = new Integer(0);

				// The implicit tag must be announced before the read, because the value carries
				// tag [2, 0] in place of the INTEGER tag.
				dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));

				bi = dec.deserializeInteger();
				// intValue keeps only the low 32 bits, so a value outside the int range comes back
				// altered.
				if(null != bi) { model = bi.intValue();}

			}

		// Ende der Sequenz
		dec.finishedBy(seq_nr);
	}


	/**
	 * Gibt aktuelles Element in Textform auf dem uebergebenen Ausgabe-Stream aus.
	 *
	 * @param os Ausgabestream auf dem das aktuelle Element ausgegeben wird.
	 * @param indent Anzahl der vorangestellten Leerzeichen
	 */
	public void print(final java.io.PrintStream os, final int indent)
	{
		// The opening line needs no indent of its own, because the caller has already written it
		// before this call.
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isE13M13BD = ");
		os.print(isE13M13BD);
		os.println(',');

		// An absent model prints no line at all, and the comma after isE13M13BD then stays even
		// though nothing follows it.
		if(model != null)
		{
			for(int ii = 0; ii < indent + 2; ii++)
				os.print(' ');

			os.print("model = ");
			os.print(model.toString());
			os.println();
		}

		for(int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	/**
	 * Gibt aktuelles Element in Textform auf dem uebergebenen Ausgabe-Stream aus.
	 *
	 * @param os Ausgabestream auf dem das aktuelle Element ausgegeben wird.
	 */
	public void print(final java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Liefert einen String mit dem Inhalt des aktuellen Elementes zurueck.
	 *
	 * @return String-Repraesentation des aktuellen Elementes.
	 */
	public String toString()
	{
		// toString reuses print on an in-memory stream, so the string form always matches what
		// print writes.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}

	//=============================================================================
	//------------------------------- ASN.1-Elemente ------------------------------
	//=============================================================================

	public int slotID = -1;
	/**
	 * -1 marks an unset value; it is encoded as it stands if nothing is assigned.
	 */
	public int isE13M13BD = -1;
	
	public Integer model = null;
}
