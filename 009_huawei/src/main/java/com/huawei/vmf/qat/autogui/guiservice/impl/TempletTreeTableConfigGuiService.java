/*
 * Fills in the hooks of AbstractTreeTableConfigGuiService for the template configuration tree
 * table. The extra content map in the initial-rows entry point is ignored and the call goes to the
 * base version. A single MO is wrapped in a list for genMoRows. No ancestor MOs are returned, and
 * every MO counts as being created. Row counts and visibility of child types are judged from the
 * first MO's descendants at the type's XPath.
 */
package com.huawei.vmf.qat.autogui.guiservice.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.autogui.guiservice.TempletTreeTableGuiService;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.service.Content;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 模板配置树表配置界面Service实现
 * </p>
 */
public class TempletTreeTableConfigGuiService extends AbstractTreeTableConfigGuiService
		implements TempletTreeTableGuiService {

	@Override
	public List<TreeTableRowsData> generateInitTreeTableRowsGui(
	        DeviceForm deviceForm,
	        MOType moType,
	        ColumnProvider columnProvider,
	        LightMO mo,
	        String[] valueColumnIds,
			Map<String, List<Content>> moTypeContentInfo) {
		// moTypeContentInfo is not passed on.
		return super.generateInitTreeTableRowsGui(deviceForm, moType, columnProvider, 
		        mo, valueColumnIds);
	}

	@Override
	protected TreeTableRowsData generateMoRows(DeviceForm deviceForm, MOType moType,
	        LightMO mo, ColumnProvider columnProvider, String parentRowId,
			String[] valueColumnIds, boolean removeOperation, String currentSuffix) {
		// The single MO is wrapped in a list so that the base multi-MO row builder can be reused.
		return genMoRows(deviceForm, moType, CommonUtil.genList(mo), columnProvider,
				parentRowId, currentSuffix, valueColumnIds, removeOperation);
	}

	@Override
	protected List<LightMO> getAncestorMos(DeviceForm deviceForm, LightMO mo,
			boolean isCreate) {
		return Collections.emptyList();
	}

	@Override
	protected int getMoNumber(LightMO mo, MOType moType) {
		// A root type counts as at most one instance: 1 if its first descendant has any
		// attributes, 0 otherwise. A non-root type counts all its descendants, for example 3
		// descendants gives 3. No descendants gives 0.
		List<LightMO> children = mo.getDescendants(moType.getXPath());
		if (!CommonUtil.isEmpty(children)) {
			if (null == moType.getParent()) {
				return 0 == children.get(0).getAttributes().size() ? 0 : 1;
			} else {
				return children.size();
			}
		} else {
			return 0;
		}
	}

	@Override
	protected boolean isCreate(MOType moType, LightMO mo) {
		return true;
	}

	@Override
	protected boolean notDisplayChildMo(MOType moType, List<LightMO> mos) {
		boolean notDisplay = false;
		// With no MOs the base rule decides alone. Otherwise the child type is also hidden when
		// the first MO has no descendants at its XPath, even if the base rule would show it.
		if (CommonUtil.isEmpty(mos)) {
			notDisplay = super.notDisplayChildMo(moType, mos);
		} else if (!super.notDisplayChildMo(moType, mos)) {
			LightMO mo = mos.get(0);
			List<LightMO> children = mo.getDescendants(moType.getXPath());
			if (CommonUtil.isEmpty(children)) {
				notDisplay = true;
			}
		} else {
			notDisplay = true;
		}
		return notDisplay;
	}
}
