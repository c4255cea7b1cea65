/*
 * Maps a "CCC" FDN to the device id, an optional VR and an instance name, and back. The MOC
 * fragment is a linked list of items. serialize writes the constant 2 first and the instance name
 * second, and deserialize takes the name from position 1.
 */
package com.huawei.vmf.adapter.common.fdn;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

public class CCCUniResIDParser extends AbstractUniResIDParser 
{
	/**
	 * Zero-based position of the instance name inside the CCC fragment, the second item after the
	 * leading constant.
	 */
	private static final int INSTANCE_NAME_INDEX = 1;

	private String instanceName;
	
	@Override
	public Object deserialize(String fdn) throws UIDParseException 
	{
		checkFDN(fdn);
        // getMOType supplies the MOC both for checking here and as the segment key in serialize,
        // so the two stay in step.
        StrUIDParser parser = this.parseFdn(fdn, getMOType());
        //STEP1：获取NE
        this.setDevID(intValue(parser.strValue("NE"), INVALIDNE));
        //step2：获取VR
        this.setVrID(intValue(parser.strValue("VR"), INVALIDVR));
        
        // Parsing fails with UIDParseException if the fragment text cannot be split.
        StrSpliter splitter = this.parseFragment(parser.strValue(getMOType()));
        setPwe3Paras(splitter);
		return null;
	}

	@Override
	public String getMOType() {
		return "CCC";
	}

	@Override
	public String serialize() throws UIDParseException
	{
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE",devID);
        
        if( 0 != this.vrID )
        {
            factory.append("VR",vrID);
        }
        
        // The fragment order is fixed: the literal 2 at position 0 and instanceName at position 1,
        // matching INSTANCE_NAME_INDEX on the way back.
        StrLinker linker = new StrLinker();
        AsnUtil.linkFdnFragment(linker, 2);
        AsnUtil.linkFdnFragment(linker, instanceName);
        factory.append(getMOType(), linker.getStr());
      
		return factory.getStr();
	}

    /**
     * Walks every token but keeps only the one at INSTANCE_NAME_INDEX. With fewer than two tokens,
     * instanceName keeps its previous value.
     */
    private void setPwe3Paras(StrSpliter splitter) 
    {
        int i = 0;
        while (splitter.next())
        {
            if (INSTANCE_NAME_INDEX  == i)
            {
            	instanceName = splitter.strValue();
            }
            i++;
        }
      
    }

	/**
	 * @return the instanceName
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * @param instanceName the instanceName to set
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
}
