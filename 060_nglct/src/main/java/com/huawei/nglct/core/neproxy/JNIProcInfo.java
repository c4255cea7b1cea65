/*
 * Package-private holder pairing the char fields procID and procHandler, with no behaviour.
 */
package com.huawei.nglct.core.neproxy;

class JNIProcInfo
{
    char procID;
    char procHandler;
}
