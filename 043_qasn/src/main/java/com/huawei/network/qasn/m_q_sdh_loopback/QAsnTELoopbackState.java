package com.huawei.network.qasn.m_q_sdh_loopback;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;

import java.math.BigInteger;

/**
 * One loopback entry made of a TTP index, an attribute ID and a state, encoded in that order.
 */
public class QAsnTELoopbackState implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnTELoopbackState mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnTELoopbackState()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnTELoopbackState
	 */
	public QAsnTELoopbackState(QAsnTELoopbackState arg)
	{

			// obj is copied through its own copy constructor; attrID and state are copied as plain
			// ints.
			obj = new QAsnTTPIndex(arg.obj);
			attrID = arg.attrID;
			state = arg.state;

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
			// Serialisieren obj
			obj.serialize(enc);

			// Serialisieren attrID
			enc.serializeInteger(BigInteger.valueOf(attrID));

			// Serialisieren state
			enc.serializeInteger(BigInteger.valueOf(state));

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
			// Deserialisieren obj
			obj.deserialize(dec);

			// Deserialisieren attrID
			BigInteger bi;
			bi = dec.deserializeInteger();
			// If the decode returns null, attrID keeps its previous value, -1 on a fresh object.
			if(null != bi) { attrID = bi.intValue();}

			// Deserialisieren state
			bi = dec.deserializeInteger();
			// intValue keeps only the low 32 bits of a value outside the int range.
			if(null != bi) { state = bi.intValue();}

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
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("obj = ");
		// The nested obj prints inline at indent plus 2, and the comma follows its closing brace.
		obj.print(os, indent + 2);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("attrID = ");
		os.print(attrID);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("state = ");
		os.print(state);
		// state is the last field, so its line ends without a comma.
		os.println();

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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}

	//=============================================================================
	//------------------------------- ASN.1-Elemente ------------------------------
	//=============================================================================

	
	public QAsnTTPIndex obj = new QAsnTTPIndex();
	public int attrID = -1;
	/**
	 * -1 means unset; it is sent as it stands if never assigned.
	 */
	public int state = -1;
}
