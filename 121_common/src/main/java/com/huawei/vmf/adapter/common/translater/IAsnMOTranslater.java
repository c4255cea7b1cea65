package com.huawei.vmf.adapter.common.translater;

/**
 * Copies the fields of an MO marked with AsnMOMappping to and from the ASN struct fields they name.
 */
public interface IAsnMOTranslater
{
    /**
     * Fills the mapped fields of moObject from asnObject.
     */
    void translate2MOClass(Object moObject, Object asnObject);

    /**
     * Fills the fields of asnObject that moObject's mapped fields name.
     */
    void translate2AsnClass(Object moObject, Object asnObject);
}
