package com.huawei.vmf.adapter.common.fdn;

import com.huawei.vmf.adapter.common.exception.UIDParseException;

/**
 * A parser of one resource's FDN: deserialize fills the parser's fields from an FDN string and
 * serialize writes them back as one.
 */
public interface UniResIDParser
{
    /**
     * @return the FDN of the parser's fields
     * @throws UIDParseException when the fields do not make a valid FDN
     */
    String serialize() throws UIDParseException;

    /**
     * @param fdn the FDN to read
     * @return the parser itself, filled from fdn (some parsers return null)
     * @throws UIDParseException when fdn cannot be parsed
     */
    Object deserialize(String fdn) throws UIDParseException;
}
