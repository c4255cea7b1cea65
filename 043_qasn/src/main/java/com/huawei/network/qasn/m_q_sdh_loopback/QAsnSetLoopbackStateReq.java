package com.huawei.network.qasn.m_q_sdh_loopback;

import java.math.BigInteger;

/**
 * A set request made of userID and a list of per-NE loopback entries.
 */
public class QAsnSetLoopbackStateReq implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnSetLoopbackStateReq mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnSetLoopbackStateReq()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnSetLoopbackStateReq
	 */
	public QAsnSetLoopbackStateReq(QAsnSetLoopbackStateReq arg)
	{

			userID = arg.userID;
			// The outer list is new, but its NE entries are shared with the source request.
			loopList = new QAsnNELoopbackList(arg.loopList);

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
			// Serialisieren userID
			enc.serializeInteger(BigInteger.valueOf(userID));

			// Serialisieren loopList
			loopList.serialize(enc);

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
			// Deserialisieren userID
			BigInteger bi;
			bi = dec.deserializeInteger();
			// A null decode leaves userID at its current value.
			if(null != bi) { userID = bi.intValue();}

			// Deserialisieren loopList
			loopList.deserialize(dec);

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
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("loopList = ");
		// The nested list is indented two spaces deeper.
		loopList.print(os, indent + 2);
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

	public int userID = -1;
	
	/**
	 * Created eagerly; it is never null unless a caller assigns null, which would make serialize
	 * and print throw.
	 */
	public QAsnNELoopbackList loopList = new QAsnNELoopbackList();
}
