package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**

 * 输入信息
 */

public class Tinput extends InputType implements java.io.Serializable {

	/**
	 * Stays fixed so serialized Tinput instances remain readable after compatible edits.
	 */
	private static final long serialVersionUID = -4594168507559652175L;

	/**
	 * Method isValid
	 *
	 * @return true or false.
	 */
	public boolean isValid() {
		// Only ValidationException maps to false; other exceptions still propagate.
		try {
			validate();
		} catch (final ValidationException vex) {
			return false;
		}

		return true;
	}

	/**
	 * Method marshal
	 *
	 * @param out
	 *            a Writer
	 * @throws MarshalException
	 *             exception.
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void marshal(final Writer out) throws MarshalException,
			ValidationException {
		// The element name "tinput" comes from TinputDescriptor, which Castor looks up by class
		// name.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal
	 *
	 * @param handler
	 *            a org.xml.sax.ContentHandler.
	 * @throws IOException
	 *             exception.
	 * @throws MarshalException
	 *             exception.
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method unmarshal
	 *
	 * @param reader
	 *            reader
	 * @throws MarshalException
	 *             marshalException
	 * @throws ValidationException
	 *             validationException
	 * @return Tinput.
	 */
	public static Tinput unmarshal(final java.io.Reader reader)
			throws MarshalException, ValidationException {
		// The cast holds because Tinput.class is the target; content that does not match raises
		// MarshalException.
		return (Tinput) Unmarshaller.unmarshal(Tinput.class, reader);
	}

	/**
	 * Method validate
	 *
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void validate() throws ValidationException {
		// Checks this object against TinputDescriptor's rules and throws on the first failure.
		final Validator validator = new Validator();
		validator.validate(this);

	}
}
