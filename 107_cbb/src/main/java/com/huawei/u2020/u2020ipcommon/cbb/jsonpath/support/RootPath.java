/*
 * Path step for "$" that climbs parent links back to the starting node.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

public class RootPath implements Path {

	@Override
	public Node select(Node node) {
		return node.getRoot();
	}

}
