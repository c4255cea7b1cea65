package com.huawei.network.qasn.m_q_sdh_loopback;

/**
 * SEQUENCE OF QAsnNELoopback; elements of any other type would fail at the casts.
 */
public class QAsnNELoopbackList extends java.util.Vector implements net.quarania.fstru.FStruct
{
	
	//=============================================================================
	//------------------------------- Constructors --------------------------------
	//=============================================================================
		
	/**
	 * Der Konstruktor der Klasse QAsnNELoopbackList mit Initialisierung aller Elemente der Klasse
	 */
	public QAsnNELoopbackList()
	{
	}

	/**
	 * Der Kopiekonstruktor der Klasse QAsnNELoopbackList
	 */
	public QAsnNELoopbackList(QAsnNELoopbackList arg)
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
					// The copy shares the element objects rather than cloning them.
					addElement((QAsnNELoopback)it.nextElement());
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
				((QAsnNELoopback)it.nextElement()).serialize(enc);
			}
		// The end is written even for an empty list, so the receiver always gets a complete
		// SEQUENCE OF.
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
		// The loop stops once finishedBy sees the end, and that call also consumes the end of the
		// sequence.
		while (!dec.finishedBy(seq_of_nr))
		{
			// Each element is a new object that starts with neID -1 and an empty state list.
			final QAsnNELoopback tmp = new QAsnNELoopback();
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
		// A comma is written only between elements.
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
				((QAsnNELoopback)it.nextElement()).print(os, indent + 2);

				// Only the last element gets a trailing newline.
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
