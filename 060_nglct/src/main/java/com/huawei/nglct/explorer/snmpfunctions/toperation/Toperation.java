package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Castor binding for the "toperation" element; the fields come from OperationType.
 */
public class Toperation extends OperationType implements java.io.Serializable {

	/**
	 * Stays fixed so serialized instances remain readable after compatible edits.
	 */
	private static final long serialVersionUID = 5974394672868233071L;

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
		// Castor writes this through ToperationDescriptor, which it looks up by class name.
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
	 * @return Toperation.
	 */
	public static Toperation unmarshal(final java.io.Reader reader)
			throws MarshalException, ValidationException {
		// The cast holds because Toperation.class is the target; input that does not match raises
		// MarshalException.
		return (Toperation) Unmarshaller.unmarshal(Toperation.class, reader);
	}

	/**
	 * Method validate
	 *
	 * @throws ValidationException
	 *             if an exception.
	 */
	@Override
	public void validate() throws ValidationException {
		// Checks this object against ToperationDescriptor's rules and throws on failure.
		final Validator validator = new Validator();
		validator.validate(this);

	}
}
