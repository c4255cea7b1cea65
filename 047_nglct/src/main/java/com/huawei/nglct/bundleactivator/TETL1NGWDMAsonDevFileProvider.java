package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.util.xml.IFileProvider;

/**
 * <p>功能描述：以OSGI组件方式提供文件提供者。 </p>
 */
public class TETL1NGWDMAsonDevFileProvider implements IFileProvider {

	
}
