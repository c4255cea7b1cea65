package com.huawei.nglct.otdr.appletgraph.core.util.model;

/**
 * Marker interface for ASN structure data.
 * 
 * We have the interfaces :
 * - DataIFMask
 * - AsnIFMask
 * 
 * DataIFMask provide methods for getting specific internal data
 * like String or int as needed by ASN structure.
 */
public interface AsnIFMask
{
//nothing for the moment
}
