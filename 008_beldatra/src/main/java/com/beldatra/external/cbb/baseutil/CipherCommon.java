package com.beldatra.external.cbb.baseutil;

import com.beldatra.baseutil.CipherCommonImpl;

/**
 * Public name of the plain/encrypted text conversions; the work is done by CipherCommonImpl.
 */
public class CipherCommon extends CipherCommonImpl {
}
