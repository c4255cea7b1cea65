/*
 * Copies a project object's FDN, device name, device IP, card description and port name into an
 * import-object-info message as bytes via StringUtil.globalByte. Decode reads back only the IP,
 * name, card description and port name through the inherited strValue, not the FDN. Unlike encode,
 * decode has no null guard, so callers must pass a non-null message and object.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_projectalm.QAsnImportObjInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

public class QAsnImportObjInfoTranslator extends AbstractAsnTranslator<QAsnImportObjInfo, ProjectObj>
{
	@Override
    public void encode(ProjectObj mo, QAsnImportObjInfo asn, IAsnTranslationContext context) throws VMFException
    {
		if (null == mo || null == asn)
		{
			return;
		}

		// The defaults are applied before the five field writers run, so any field those writers
		// set overrides the default.
		setDefaultAsnValue(asn);
		encodeFdn(asn, mo);
		encodeDevName(asn, mo);
		encodeDevIP(asn, mo);
		encodeCardDesc(asn, mo);
		encodePortName(asn, mo);
   }

	@Override
	public void decode(QAsnImportObjInfo asn, ProjectObj mo, IAsnTranslationContext context) throws VMFException
	{
		mo.setDevIP(strValue(asn.neIP));
		mo.setDevName(strValue(asn.neName));
		mo.setPoCardDesc(strValue(asn.poCardDesc));
		mo.setPortName(strValue(asn.poPortName));
	}

	@Override
    public Class<QAsnImportObjInfo> getAsnClass()
    {
		return QAsnImportObjInfo.class;
    }

	@Override
    public Class<ProjectObj> getMoClass()
    {
		return ProjectObj.class;
    }

	private void encodeCardDesc(QAsnImportObjInfo asninfo, ProjectObj proObj)
	{
		asninfo.poCardDesc = StringUtil.globalByte(proObj.getPoCardDesc());
	}

	private void encodeDevIP(QAsnImportObjInfo asninfo, ProjectObj proObj)
	{
		asninfo.neIP = StringUtil.globalByte(proObj.getDevIP());
	}

	private void encodeDevName(QAsnImportObjInfo asninfo, ProjectObj proObj)
	{
		asninfo.neName = StringUtil.globalByte(proObj.getDevName());
	}

	private void encodeFdn(QAsnImportObjInfo asninfo, ProjectObj proObj)
	{
		// The FDN is taken from the object-index FDN, and decode never reads it back into the
		// object.
		asninfo.fdn = StringUtil.globalByte(proObj.getObjIndexFdn());
	}

	private void encodePortName(QAsnImportObjInfo asninfo, ProjectObj proObj)
	{
		asninfo.poPortName = StringUtil.globalByte(proObj.getPortName());
	}
}
