/*
 * Card popup menu generator. After the shared entity filtering, it drops items flagged for
 * board-capability checking when the board capability manager reports them unsupported for the
 * device, version, board capabilities and IP.
 */
package com.huawei.vmf.adapter.panel.popmenu.generator;

import com.huawei.vmf.adapter.panel.data.EntityType;
import com.huawei.vmf.adapter.panel.domain.popupmenu.MenuItem;
import com.huawei.vmf.adapter.panel.domain.popupmenu.PopupMenu;
import com.huawei.vmf.common.pnp.domain.PnpForm;

import java.util.ArrayList;
import java.util.List;

public class CardPopupMenuGenerator extends AbstractPopupMenuGenerator {
    
    @Override
    protected void reducePopupMenuByBoardCap(PnpForm pnpForm, String deviceIp, PopupMenu popupMenu,
            String vendorType, String boardCapTypes) {
        String deviceType = pnpForm.getDeviceType();
        String deviceVersion = pnpForm.getDeviceVersion();
        List<MenuItem> newMenuItems = new ArrayList<MenuItem>();
        List<MenuItem> menuItems = popupMenu.getMenuItems();
        for (MenuItem menuItem : menuItems) {
            // Unflagged items are kept without asking the manager. boardCapabilityMgr must be
            // injected before any flagged item is met. The new list keeps the original order.
            if (menuItem.isCheckByBoardCap()
                    && !boardCapabilityMgr.isBoardMenuSupport(deviceType, deviceVersion, boardCapTypes,
                            menuItem.getMenuId(), deviceIp)) {
                continue;
            }
            newMenuItems.add(menuItem);
        }
        popupMenu.setMenuItems(newMenuItems);
    }
    
    @Override
    protected EntityType getEntityType() {
        return EntityType.CARD;
    }
}
