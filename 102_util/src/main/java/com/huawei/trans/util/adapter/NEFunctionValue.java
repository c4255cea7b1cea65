package com.huawei.trans.util.adapter;

import java.util.Objects;

/**
 * Key of a version adapter interface: the bundle name and the interface name.
 */
public class NEFunctionValue {
	private final String bundleName;

	private final String interfaceName;

	/**
	 * @param bundleName
	 *            The name of the bundle ("" for adapters registered without one)
	 * @param interfaceName
	 *            The name of the FunctionAdapterInterface
	 */
	public NEFunctionValue(String bundleName, String interfaceName) {
		this.bundleName = bundleName;
		this.interfaceName = interfaceName;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof NEFunctionValue)) {
			return false;
		}
		NEFunctionValue other = (NEFunctionValue) obj;
		// Objects.equals allows either part to be null; a null obj fails the instanceof test; ""
		// and null bundle names are different keys.
		return Objects.equals(bundleName, other.bundleName) && Objects.equals(interfaceName, other.interfaceName);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, as HashMap lookups require.
		return Objects.hash(bundleName, interfaceName);
	}
}
