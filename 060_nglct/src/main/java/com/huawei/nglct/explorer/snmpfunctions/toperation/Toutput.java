package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**

 * 输出信息
 */

public class Toutput extends OutputType implements java.io.Serializable {

	/**
	 * Stays fixed so serialized Toutput instances remain readable after compatible edits.
	 */
	private static final long serialVersionUID = -30246789722557522L;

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
		// Castor writes this through ToutputDescriptor, found by class name, as element "toutput".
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
	 * @return Toutput.
	 */
	public static Toutput unmarshal(final java.io.Reader reader)
			throws MarshalException, ValidationException {
		// The cast holds because Toutput.class is the target; input that does not match raises
		// MarshalException.
		return (Toutput) Unmarshaller.unmarshal(Toutput.class, reader);
	}

	/**
	 * Method validate
	 *
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void validate() throws ValidationException {
		// Checks this object against ToutputDescriptor's rules and throws on failure.
		final Validator validator = new Validator();
		validator.validate(this);

	}
}
