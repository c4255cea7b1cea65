/*
 * Fixed set of two parameter kinds, pos and namePair, each with an int code and the name used in
 * XML. The constructor is private, so these constants are the only instances. The nested Adapter
 * converts between the name and the instance through valueOf and toString.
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
@XmlType(name = "paramType")
@XmlJavaTypeAdapter(ParamType.Adapter.class)
public class ParamType implements Serializable {
	private static final long serialVersionUID = 8740902448758755315L;
	public final static int POS_TYPE = 0;
	public final static ParamType POS = new ParamType(0, "pos");
	public final static int NAMEPAIR_TYPE = 1;
	public final static ParamType NAMEPAIR = new ParamType(1, "namePair");
	/**
	 * Must stay below POS and NAMEPAIR: static fields initialise in text order, and putting a
	 * still-null constant into a Hashtable would throw NullPointerException.
	 */
	private static Hashtable<String, ParamType> _memberTable = init();
	private int type = -1;
	private String stringValue = null;

	private ParamType(final int type, final String value) {
		this.type = type;
		stringValue = value;
	}

	/**
	 * Hashtable gives no defined order, so callers cannot rely on pos coming first.
	 */
	public static Enumeration<ParamType> enumerate() {
		return _memberTable.elements();
	}

	private static Hashtable<String, ParamType> init() {
		Hashtable<String, ParamType> members = new Hashtable<String, ParamType>();
		members.put("pos", POS);
		members.put("namePair", NAMEPAIR);
		return members;
	}

	@Override
	public String toString() {
		return stringValue;
	}

	/**
	 * Lookup is exact and case-sensitive: pos gives POS with getType 0, while Pos or null throw
	 * IllegalArgumentException quoting the input.
	 */
	public static ParamType valueOf(final String string) {
		ParamType obj = null;
		if (string != null)
			obj = _memberTable.get(string);
		if (obj == null) {
			String err = "'" + string + "' " + "is not a valid ParamType";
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
	public static class Adapter extends XmlAdapter<String, ParamType> {
		@Override
		public ParamType unmarshal(final String value) {
			return valueOf(value);
		}

		@Override
		public String marshal(final ParamType value) {
			return value.toString();
		}
	}
}
