package com.huawei.network.qasn.m_q_sdh_loopback;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.math.BigInteger;

/**
 * A request holding emsId and the list of NE IDs, encoded in that order.
 */
public class QAsnGetLoopbackStateReq implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnGetLoopbackStateReq mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnGetLoopbackStateReq()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnGetLoopbackStateReq
	 */
	public QAsnGetLoopbackStateReq(QAsnGetLoopbackStateReq arg)
	{

			emsId = arg.emsId;
			// The list is copied through its own copy constructor, so the new request owns a
			// separate list object.
			neList = new QAsnNEIDList(arg.neList);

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
			// Serialisieren emsId
			enc.serializeInteger(BigInteger.valueOf(emsId));

			// Serialisieren neList
			neList.serialize(enc);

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
			// Deserialisieren emsId
			BigInteger bi;
			bi = dec.deserializeInteger();
			// A null decode leaves emsId at -1, or at the last value set on this object.
			if(null != bi) { emsId = bi.intValue();}

			// Deserialisieren neList
			neList.deserialize(dec);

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
		os.print("emsId = ");
		os.print(emsId);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neList = ");
		// The nested list begins on the current line and is indented two spaces deeper than this
		// sequence.
		neList.print(os, indent + 2);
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

	public int emsId = -1;
	
	/**
	 * The list is created up front, so serialize, deserialize and print all call into it without
	 * checking for null.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnNEIDList neList = new com.huawei.network.qasn.m_q_common.QAsnNEIDList();
}
