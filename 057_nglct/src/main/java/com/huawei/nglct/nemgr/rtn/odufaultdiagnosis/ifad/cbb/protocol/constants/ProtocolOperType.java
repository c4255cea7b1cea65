package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants;

/**
 * Protocol operation type.
 * 
 * 
 */
public enum ProtocolOperType
{
	/**
	 * Default Operation
	 */
    DEFAULT, 

    /**
     * DCTERMINAL type
     */
    DCTERMINAL;
}
