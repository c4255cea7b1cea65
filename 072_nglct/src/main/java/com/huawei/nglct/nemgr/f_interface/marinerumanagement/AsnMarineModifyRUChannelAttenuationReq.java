/*
 * Request to change channel attenuations on one RU output: RU name, user ID, output name, the
 * attenuation list and a line ID.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import java.math.BigInteger;

/**
 * The marine modify ruchannel attenuation req message (fields in encoding order).
 */
@NiClass
public class AsnMarineModifyRUChannelAttenuationReq extends BaseFStruct
{
	public byte[] ruName;
	public BigInteger userID;
	public byte[] outputName;
	public AsnMarineRUChannelAttenuationList channelAttenuList = new AsnMarineRUChannelAttenuationList();
	/**
	 * Sits after the list and has no default, so it is null until set.
	 */
	public BigInteger lineID;

	public AsnMarineModifyRUChannelAttenuationReq()
	{
	}
}
