package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Reader;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**

 * error信息
 */

public class Terror extends ErrorType implements java.io.Serializable {

	/**
	 * Stays fixed so serialized Terror instances remain readable after compatible edits.
	 */
	private static final long serialVersionUID = 2912105508065836935L;

	/**
	 * Method isValid
	 *
	 * @return true or false.
	 */
	public boolean isValid() {
		// Only ValidationException maps to false; other exceptions thrown while validating still
		// propagate.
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
		// Castor finds TerrorDescriptor by class name, so the XML element becomes "terror" and
		// includes the inherited fields.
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
	 * @return Terror.
	 */
	public static Terror unmarshal(final Reader reader)
			throws MarshalException, ValidationException {
		// The cast holds because Terror.class is passed as the target type; content that does not
		// match raises MarshalException.
		return (Terror) Unmarshaller.unmarshal(Terror.class, reader);
	}

	/**
	 * Method validate
	 *
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void validate() throws ValidationException {
		// Checks this object against TerrorDescriptor's rules; a failure throws instead of
		// returning a result.
		final Validator validator = new Validator();
		validator.validate(this);

	}
}
