package com.huawei.network.qasn.m_q_sdh_loopback;

/**
 * SEQUENCE OF QAsnE13M13ModelInfo built on a raw Vector; any element that is not of that type
 * causes a ClassCastException during copy, serialize or print.
 */
public class QAsnE13M13ModelInfoList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnE13M13ModelInfoList mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnE13M13ModelInfoList()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnE13M13ModelInfoList
	 */
	public QAsnE13M13ModelInfoList(QAsnE13M13ModelInfoList arg)
	{
			// Iterator auf das zu kopierende Object
			final java.util.Enumeration it = arg.elements();
			// Iterieren ueber das zu kopierende Objekt
			for (
				;
				it.hasMoreElements();
				)
				// Aktuelle Referenz dem aktuellen Element uebergeben
				{
					// Shallow copy: both lists then hold the same element objects, so a change to
					// one element shows through both lists.
					addElement((QAsnE13M13ModelInfo)it.nextElement());
				}
			; // end of for loop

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
		// Anfang der Sequenz "SEQUENCE OF"
		final int seq_of_nr = enc.serializeSequenceOf();
		// Iterator ueber die eigenen Elemente
		final java.util.Enumeration it = elements();
		// Iterieren ueber die eigenen Elemente
		for (
			;
			it.hasMoreElements();
			)
			{
				((QAsnE13M13ModelInfo)it.nextElement()).serialize(enc);
			}
		// An empty list still writes the SEQUENCE OF header and its end.
		; // end of for loop

		// Ende der Sequenz
		enc.finishedBy(seq_of_nr);
	}


	/**
	 * Deserialisiert aktuelles Element mit Hilfe des uebergebenen Decodieres.
	 *
	 * @param dec Decodierer in den das aktuelle Element deserialisiert wird.
	 */
	public void deserialize(final net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Anfang der Sequenz "SEQUENCE OF"
		final int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy both checks for the end and closes the sequence, which is why no close call
		// follows the loop.
		while (!dec.finishedBy(seq_of_nr))
		{
			// A new object is made for each element so that no decoded entry shares state with
			// another.
			final QAsnE13M13ModelInfo tmp = new QAsnE13M13ModelInfo();
			tmp.deserialize(dec);
			// Aktuelle Referenz dem aktuellen Element uebergeben
			addElement(tmp);
		}
		// Ende der Sequenz
		// Nothing to do

	}


	/**
	 * Gibt aktuelles Element in Textform auf dem uebergebenen Ausgabe-Stream aus.
	 *
	 * @param os Ausgabestream auf dem das aktuelle Element ausgegeben wird.
	 * @param indent Anzahl der vorangestellten Leerzeichen
	 */
	public void print(final java.io.PrintStream os, final int indent)
	{
		// The flag puts a comma between elements only, never after the last one.
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");
		// Iterator ueber die eigenen Elemente
		final java.util.Enumeration it = elements();
		// Iterieren ueber die eigenen Elemente
		for (
			;
			it.hasMoreElements();
			)
			{
				if (!nonePrinted)
					os.println(',');
				nonePrinted = false;

				// Einrueckung schreiben
				for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
				((QAsnE13M13ModelInfo)it.nextElement()).print(os, indent + 2);

				// Only the last element ends its line; an empty list prints the opening line and
				// then the closing brace straight after it.
				if (!it.hasMoreElements())
					os.println();
			}
		; // end of for loop

		// Einrueckung schreiben
		for(int ii = 0; ii < indent; ii++) os.print(' ');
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

}
