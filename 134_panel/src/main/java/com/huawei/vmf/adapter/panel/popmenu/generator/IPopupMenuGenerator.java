/*
 * Contract for entity-specific popup menu generators: getPopupMenu builds a filtered menu for one
 * device and entity, and getPopupMenuItem fetches a single item by id.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuItem;
import com.huawei.vmf.adapter.panel.domain.popupmenu.PopupMenu;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

public interface IPopupMenuGenerator {
    OperResult<PopupMenu, Void> getPopupMenu(PnpForm pnpForm, String deviceIp, String type,
            String entityClassType, String vendorType, String boardCapTypes);
    
    MenuItem getPopupMenuItem(String deviceType, String deviceVersion, String type, String menuId);
}
