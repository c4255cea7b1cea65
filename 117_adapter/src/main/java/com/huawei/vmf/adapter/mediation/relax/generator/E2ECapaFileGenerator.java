/*
 * Declares an empty public class in the generator package, with no members of its own.
 */
package com.huawei.vmf.adapter.mediation.relax.generator;

public class E2ECapaFileGenerator {
}
