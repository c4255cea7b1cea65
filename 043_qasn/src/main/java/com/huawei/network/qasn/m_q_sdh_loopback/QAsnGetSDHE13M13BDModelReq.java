package com.huawei.network.qasn.m_q_sdh_loopback;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.math.BigInteger;

/**
 * A request made of userID, neID and a list of slot IDs; these three go on the wire in this order.
 */
public class QAsnGetSDHE13M13BDModelReq implements net.quarania.fstru.FStruct
{	
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnGetSDHE13M13BDModelReq mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnGetSDHE13M13BDModelReq()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnGetSDHE13M13BDModelReq
	 */
	public QAsnGetSDHE13M13BDModelReq(QAsnGetSDHE13M13BDModelReq arg)
	{

			userID = arg.userID;
			neID = arg.neID;
			// The slot list gets a new container, while userID and neID are copied as plain
			// values.
			slotIDList = new QAsnTinyIntList(arg.slotIDList);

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

			// Serialisieren neID
			enc.serializeInteger(BigInteger.valueOf(neID));

			// Serialisieren slotIDList
			slotIDList.serialize(enc);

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
			// Each integer is read in the same order it was written; swapping the reads would put
			// userID and neID into each other's fields.
			if(null != bi) { userID = bi.intValue();}

			// Deserialisieren neID
			bi = dec.deserializeInteger();
			// intValue keeps only the low 32 bits of any value outside the int range.
			if(null != bi) { neID = bi.intValue();}

			// Deserialisieren slotIDList
			slotIDList.deserialize(dec);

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
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		for(int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("slotIDList = ");
		// The list prints itself at indent plus 2, so its closing brace lines up with the field
		// name.
		slotIDList.print(os, indent + 2);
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
	 * -1 is the default for a field never set, and serialize encodes it unchanged.
	 */
	public int neID = -1;
	
	/**
	 * The list is non-null from construction, and deserialize adds to it, so calling deserialize
	 * again on the same object makes the list longer.
	 */
	public com.huawei.network.qasn.m_q_common.QAsnTinyIntList slotIDList = new com.huawei.network.qasn.m_q_common.QAsnTinyIntList();
}
