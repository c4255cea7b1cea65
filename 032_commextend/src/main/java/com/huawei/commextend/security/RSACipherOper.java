/*
 * Adds no code: encrypt and decrypt come from RSACipherOperComm and are exposed through
 * IRSACipherOper.
 */
package com.huawei.commextend.security;

import com.huawei.communicate.security.RSACipherOperComm;

public class RSACipherOper extends RSACipherOperComm implements IRSACipherOper
{

}
