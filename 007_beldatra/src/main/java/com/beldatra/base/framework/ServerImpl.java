/*
 * Implements ICipher decryption through ServerUtility's KMC working-key call with KeyType.LOCAL,
 * the "common_local" argument and AES/CBC/NoPadding, returning null instead of throwing when a
 * CipherException occurs.
 */
package com.beldatra.base.framework;

import com.huawei.bsp.encrypt.cbb.KeyType;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.sf.ssl.ICipher;
import com.beldatra.serverutil.ServerUtility;

public class ServerImpl implements ICipher
{


	@Override
	public char[] decrypt(char[] cipher)
	{
			try
			{
				return ServerUtility.decryptKmcByWorkingKey(cipher, KeyType.LOCAL,
						"common_local", "AES/CBC/NoPadding");
			} catch (CipherException e)
			{
				return null;
			}
	}

}
