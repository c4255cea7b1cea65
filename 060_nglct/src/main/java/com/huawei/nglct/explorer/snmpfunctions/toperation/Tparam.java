package com.huawei.nglct.explorer.snmpfunctions.toperation;

import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**

 * 参数类型
 */

public class Tparam extends ParamType implements java.io.Serializable {

    /**
     * Stays fixed so serialized Tparam instances remain readable after compatible edits.
     */
    private static final long serialVersionUID = 1L;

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
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        // Castor writes this through TparamDescriptor, found by class name, as element "tparam".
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
     * @return Tparam.
     */
    public static Tparam unmarshal(final java.io.Reader reader)
            throws MarshalException, ValidationException {
        // The cast holds because Tparam.class is the target; input that does not match raises
        // MarshalException.
        return (Tparam) Unmarshaller.unmarshal(Tparam.class, reader);
    }

    /**
     * Method validate
     *
     * @throws ValidationException
     *             if an exception.
     */
    @Override
    public void validate() throws ValidationException {
        // Checks this object against TparamDescriptor's rules and throws on failure.
        final Validator validator = new Validator();
        validator.validate(this);

    }

    /**
     * Equality looks only at value: name, oid, type and isIndex are ignored, so two params with
     * the same value but different oids count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof already rejects null, so the explicit null check changes nothing.
        if (null == o || !(o instanceof Tparam)) {
            return false;
        }
        Tparam o1 = (Tparam) o;
        // A null value equals only another null value, which keeps equals consistent with hashCode.
        return null == this.getValue() ? null == o1.getValue() : this.getValue().equals(o1.getValue());
    }

    /**
     * Matches equals by hashing value alone; a null value hashes to 0.
     */
    @Override
    public int hashCode() {
        // Changing value after insertion into a hash collection moves its bucket and hides the
        // element.
        return null == this.getValue() ? 0 : this.getValue().hashCode();
    }

}
