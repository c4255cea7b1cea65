/*
 * Converts an E-Tree leaf APS identity to an NE plus ETREELEAFAPS string and back. The leaf type,
 * VR id and APS id are carried as three fragments in that order, so VR travels inside the fragment
 * list rather than as a VR component. getQAsnUniResID overwrites the fields, serializes them, and
 * wraps the result in a QAsnUniResID whose MOC is TYPE. instanceId is stored but is not written
 * into the string.
 */
package com.huawei.vmf.adapter.common.fdn.service;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrSpliter;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.UIDParseException;
import com.huawei.vmf.adapter.common.fdn.AbstractUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Etree aps 
 *
 */
public class EtreeLeafApsUniResIDParse extends AbstractUniResIDParser
{
	public static final String TYPE = "ETREELEAFAPS";

	private static final Logger logger = LoggerFactory.getLogger(EtreeLeafApsUniResIDParse.class);

	private static final int ETREE_LEAF_APS_INDEX = 0;

    private static final int ETREE_VRID_INDEX = 1;
    
    private static final int ETREE_LEAF_APS_ID_INDEX = 2;

    private int eTreeLeafApsId;

	private int eTreeLeafType;

	private int instanceId;

	public EtreeLeafApsUniResIDParse()
	{
		initConstruct();
	}

	private void initConstruct()
	{
		// instanceId defaults to -1 and the ids to 0. eTreeLeafType is not reset here and keeps
		// the int default 0.
		devID = 0;
		eTreeLeafApsId = 0;
		vrID = 0;
		instanceId = -1;
	}
	/**
	 * eTreeLeafType is not a parameter and stays 0 unless seteTreeLeafType is called.
	 */
	public EtreeLeafApsUniResIDParse(int devID, int vrID, int eTreeleafApsId, int instanceId)
	{
		initConstruct();
		this.devID = devID;
		this.vrID = vrID;
		this.eTreeLeafApsId = eTreeleafApsId;
		this.instanceId = instanceId;
	}

	@Override
	public String serialize() throws UIDParseException
	{
		StrUIDFactory factory = new StrUIDFactory();
		factory.append("NE", devID);
		StrLinker linker = new StrLinker();
        // The order must match setValue's indices 0, 1 and 2. For example, type 1, VR 2 and APS id
        // 5 give the fragments 1, 2, 5.
        linker.append(eTreeLeafType);
		linker.append(vrID);
		linker.append(eTreeLeafApsId);
		factory.append(EtreeLeafApsUniResIDParse.TYPE, linker.getStr());
		return factory.getStr();
	}

	public Object deserialize(String fdn) throws UIDParseException
	{
		StrUIDParser parser = parseFdn(fdn, EtreeLeafApsUniResIDParse.TYPE);
		// NE defaults to -1. vrID comes only from the fragment list, not from a VR component.
		this.setDevID(intValue(parser.strValue("NE"), -1));
		StrSpliter spliter = parseFragment(parser.strValue(EtreeLeafApsUniResIDParse.TYPE));
		this.setValue(spliter);
		return null;
	}

	/**
     *
     * set leaf aps value from spliter.
     *
     * @param spliter
     */
    public void setValue(StrSpliter spliter)
    {
        // Fragments are assigned by position. Any fragment past index 2 is ignored, and a missing
        // fragment leaves its field unchanged.
        int i = 0;
        while(spliter.next())
        {
	        	switch(i)
	        	{
	        	case ETREE_LEAF_APS_INDEX:
	        		// leaf type
	        		eTreeLeafType = AsnUtil.intValue(spliter.strValue());
	        		break;
				case ETREE_VRID_INDEX:
					// VR Id
					vrID = AsnUtil.intValue(spliter.strValue());
					break;
	            case ETREE_LEAF_APS_ID_INDEX:
	            	 //get leaf aps id from splitter.
	            	eTreeLeafApsId = AsnUtil.intValue(spliter.strValue());
	            }
            i++;
        }
    }

	@Override
    public String getMOType()
    {
        return TYPE;
    }

    public int geteTreeLeafApsId()
    {
        return eTreeLeafApsId;
    }

    public void seteTreeLeafApsId(int eTreeLeafApsId)
    {
        this.eTreeLeafApsId = eTreeLeafApsId;
    }

    public int geteTreeLeafType()
    {
        return eTreeLeafType;
    }

    public void seteTreeLeafType(int eTreeLeafType)
    {
        this.eTreeLeafType = eTreeLeafType;
    }

    /**
     * Builds a QAsnUniResID for the given leaf aps.
     *
     * @param devID device ID
     * @param vrID vr ID
     * @param apsID leaf aps ID
     * @param instanceId instance ID
     * @return {@link QAsnUniResID}, or null if serializing fails
     */
    public  QAsnUniResID getQAsnUniResID(int devID, int  vrID, int apsID,int instanceId)
    {
        // These assignments change this instance's state permanently. eTreeLeafType is not a
        // parameter, so its current value goes into the string.
        this.devID = devID;
        this.vrID = vrID;
        this.eTreeLeafApsId = apsID;
        this.instanceId=instanceId;

        try
        {
            String strFdn = this.serialize();

            // StringUtils.isEmpty is true for both null and "", and either gives a null result.
            if (StringUtils.isEmpty(strFdn))
            {
                return null;
            }

            QAsnUniResID asnResID = new QAsnUniResID();
            asnResID.neID = devID;
            asnResID.strFDN = StringUtil.globalByte(strFdn);
            asnResID.strMOC = StringUtil.globalByte(EtreeLeafApsUniResIDParse.TYPE);

            return asnResID;
        }
        catch (UIDParseException e)
        {
            // A serialize failure is logged and the method falls through to return null.
            logger.error("[ETreeApsFdnParse:getQAsnUniResID]serialize throw e",e.getMessage());
        }

        return null;
    }

	public int getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}
}
