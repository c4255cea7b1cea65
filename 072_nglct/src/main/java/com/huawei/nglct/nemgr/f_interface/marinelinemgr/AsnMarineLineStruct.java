/*
 * Describes one endpoint of a line: NE and line IDs, slot and port pairs for several units, and
 * probe and loading wave settings. A second group of slot, port and wave fields is marked
 * @Optional.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnMarineLineStruct extends BaseFStruct {
	public BigInteger neID;
	public BigInteger lineID;
	public BigInteger lmuSlotID;
	public BigInteger lmuPortID;
	public BigInteger lasSlotID;
	public BigInteger lasPortID;
	public BigInteger lmiSlotID;
	public BigInteger lmiPortID;
	public BigInteger probeWaveBand;
	public BigInteger probeWaveIndex;
	public BigInteger loadingWaveBand;
	public BigInteger loadingWaveIndex;
	
	/**
	 * Primitive, so it defaults to false and can never be null, unlike the BigInteger fields
	 * around it.
	 */
	public boolean isR3;
	@Optional(value = 0, tagClass = 2)
	public BigInteger pluSlotID;
	@Optional(value = 1, tagClass = 2)
	public BigInteger pluPortID;
	@Optional(value = 2, tagClass = 2)
	public BigInteger lduSlotID;
	@Optional(value = 3, tagClass = 2)
	public BigInteger lduPortID;
	@Optional(value = 4, tagClass = 2)
	public BigInteger rauSlotID;
	@Optional(value = 5, tagClass = 2)
	public BigInteger rauPortID;
	@Optional(value = 6, tagClass = 2)
	public BigInteger loadingWaveIndex2;
	@Optional(value = 7, tagClass = 2)
	public BigInteger loadingWaveIndex3;
	@Optional(value = 8, tagClass = 2)
	public BigInteger loadingWaveIndex4;
	
    public AsnMarineLineStruct() {
        
    }
    
    public AsnMarineLineStruct(AsnMarineLineStruct copyFrom) {
    	copy(copyFrom);
    }
}
