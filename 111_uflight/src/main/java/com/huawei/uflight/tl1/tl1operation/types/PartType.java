/*
 * Fixed set of three part kinds, int, string and date, with codes 0 to 2 and the names used in
 * XML. The private constructor leaves these three constants as the only instances. The Adapter
 * maps attribute text to them by name and writes them back with toString.
 */
package com.huawei.uflight.tl1.tl1operation.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "partType")
@XmlJavaTypeAdapter(PartType.Adapter.class)
public class PartType implements Serializable {
	private static final long serialVersionUID = 7449862288540190243L;
	public final static int INT_TYPE = 0;
	public final static PartType INT = new PartType(0, "int");
	public final static int STRING_TYPE = 1;
	public final static PartType STRING = new PartType(1, "string");
	public final static int DATE_TYPE = 2;
	public final static PartType DATE = new PartType(2, "date");
	/**
	 * Must stay below INT, STRING and DATE: static fields initialise in text order, and a
	 * Hashtable rejects the null value an earlier position would insert.
	 */
	private static Hashtable<String, PartType> _memberTable = init();
	private int type = -1;
	private String stringValue = null;

	private PartType(final int type, final String value) {
		this.type = type;
		stringValue = value;
	}

	/**
	 * Elements come back in Hashtable order, which is not the declaration order, so callers cannot
	 * rely on int coming first.
	 */
	public static Enumeration<PartType> enumerate() {
		return _memberTable.elements();
	}

	private static Hashtable<String, PartType> init() {
		Hashtable<String, PartType> members = new Hashtable<String, PartType>();
		members.put("int", INT);
		members.put("string", STRING);
		members.put("date", DATE);
		return members;
	}

	@Override
	public String toString() {
		return stringValue;
	}

	/**
	 * Exact, case-sensitive lookup: date returns DATE with getType 2, while Date or null throw
	 * IllegalArgumentException naming the rejected text.
	 */
	public static PartType valueOf(final String string) {
		PartType obj = null;
		if (string != null)
			obj = _memberTable.get(string);
		if (obj == null) {
			String err = "'" + string + "' " + "is not a valid PartType";
			throw new IllegalArgumentException(err);
		}
		return obj;
	}

	public int getType() {
		return type;
	}

	/**
	 * The description files' attributes hold the names (valueOf, toString).
	 */
	public static class Adapter extends XmlAdapter<String, PartType> {
		@Override
		public PartType unmarshal(final String value) {
			return valueOf(value);
		}

		@Override
		public String marshal(final PartType value) {
			return value.toString();
		}
	}
}
