/*
 * Describes a single span: its ID, fiber type as raw bytes, refractive index, attenuation
 * coefficient, cable length and an optional modify flag.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnMarineSpanStruct extends BaseFStruct {
	public BigInteger spanID;
	public byte[] fiberType;
	public BigInteger refractiveIndex;
	public BigInteger attenuationCoefficient;
	public BigInteger cableLength;
	
	@Optional(value = 0, tagClass = 2)
	public BigInteger modifyFlag;

	
    public AsnMarineSpanStruct() {
        
    }
    
    public AsnMarineSpanStruct(AsnMarineSpanStruct copyFrom) {
    	copy(copyFrom);
    }
}
