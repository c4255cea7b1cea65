/*
 * Offers the same two operations as IPopupMenuGenerator, except that the single menu item comes
 * back wrapped in an OperResult instead of as a plain, possibly null value.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuItem;
import com.huawei.vmf.adapter.panel.domain.popupmenu.PopupMenu;
import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.qat.common.rsp.OperResult;

public interface IPopupMenuGeneratorFactory {
    OperResult<PopupMenu, Void> getPopupMenu(PnpForm pnpForm, String ip, String type, String entityClassType,
            String vendorType, String boardCapTypes);
    
    OperResult<MenuItem, Void> getPopupMenuItem(String deviceType, String deviceVersion, String type, String menuId);
}
