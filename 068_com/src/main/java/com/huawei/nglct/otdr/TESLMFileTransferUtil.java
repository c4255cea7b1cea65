/*
 * Defines a public class with no fields or methods.
 */
package com.huawei.nglct.otdr;

public class TESLMFileTransferUtil
{
}
