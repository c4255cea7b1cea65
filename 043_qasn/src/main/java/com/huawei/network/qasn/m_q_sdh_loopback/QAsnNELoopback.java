package com.huawei.network.qasn.m_q_sdh_loopback;

import java.math.BigInteger;

/**
 * One NE ID together with its loopback states, encoded in that order.
 */
public class QAsnNELoopback implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnNELoopback mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnNELoopback()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnNELoopback
	 */
	public QAsnNELoopback(QAsnNELoopback arg)
	{

			neID = arg.neID;
			// A new list container is made, but it holds the same state objects as the source.
			neLoopList = new QAsnLoopbackStateList(arg.neLoopList);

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
			// Serialisieren neID
			enc.serializeInteger(BigInteger.valueOf(neID));

			// Serialisieren neLoopList
			neLoopList.serialize(enc);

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
			// Deserialisieren neID
			BigInteger bi;
			bi = dec.deserializeInteger();
			// A null decode leaves neID unchanged.
			if(null != bi) { neID = bi.intValue();}

			// Deserialisieren neLoopList
			neLoopList.deserialize(dec);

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
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neLoopList = ");
		// The nested list prints at indent plus 2 so that it nests under this sequence.
		neLoopList.print(os, indent + 2);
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

	public int neID = -1;
	
	/**
	 * This starts as an empty list so that deserialize can add to it directly; entries already
	 * present stay ahead of the decoded ones.
	 */
	public QAsnLoopbackStateList neLoopList = new QAsnLoopbackStateList();
}
