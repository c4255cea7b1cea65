package com.huawei.nglct.nemgr;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * TE units file List common function.
 */
public class TENECommonFileProvider implements IFileProvider {

}
