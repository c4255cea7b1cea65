/*
 * A filter variant of the tree-table view factory that overrides two hooks of
 * AbstractTreeTableViewFactory. It composes the request objects from ancestor and node key infos,
 * and it strips public-type custom-type leaves from every table row.
 */
package com.huawei.vmf.qat.service.business.view.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.autogui.guiservice.TreeTableRowsData;
import com.huawei.vmf.qat.autogui.service.ColumnProvider;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.List;

public class FilterTreeTableViewFactoryImpl extends AbstractTreeTableViewFactory {
    
    @Override
    protected OperResult<List<LightMO>, ErrorTypeInfo> getMOByKeyInfos(DeviceForm deviceForm, FeatureForm featureForm,
        List<NodeContent> ancestorAndNodeKeyInfos) {
        OperResult<List<LightMO>, ErrorTypeInfo> moResult = new OperResult<List<LightMO>, ErrorTypeInfo>();
        List<LightMO> mos = new ArrayList<>();
        moResult.setReturnObj(mos);

        // An empty key-info list gives a result holding an empty list. Otherwise exactly one MO is
        // added, composed from all the key infos together.
        if (!CommonUtil.isEmpty(ancestorAndNodeKeyInfos)) {
            SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, featureForm);
            mos.add(getRequestDataFactory().composeAncestorKeyMOs(deviceForm, featureForm, schemaId,
                ancestorAndNodeKeyInfos, getGuiType()));
        }
        return moResult;
    }

    @Override
    protected void removePutTypeCustomType(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
            List<TreeTableRowsData> tableRowsData, MOType moType, ColumnProvider columnProvider) {
        List<TreeTableLeafData> delPubTypeLst = getPubTypeCustomTypeLst(deviceForm, tableRowsData, moType,
            columnProvider);
        // Returning early skips walking the rows when there is nothing to remove.
        if (delPubTypeLst.isEmpty()) {
            return;
        }
        // Each row's attribute list is changed in place, and removeAll matches leaves by
        // TreeTableLeafData.equals.
        tableRowsData.forEach(attr -> attr.getAttributes().removeAll(delPubTypeLst));
    }
}
