/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.huawei.vmf.asn;

public class Activator {
}
