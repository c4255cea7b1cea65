/*
 * Container that holds at most one SubCardInfo reference, null until setSubCard; both constructors
 * pass their arguments straight to Container.
 */
package com.huawei.vmf.adapter.panel.data;

public class SubSlot extends Container {

    private SubCardInfo subCard;

    public SubSlot(String devType, String devVersion) {
        super(devType, devVersion);
    }

    public SubSlot(EntityInfo entInfo) {
        super(entInfo);
    }

    public SubCardInfo getSubCard() {
        return subCard;
    }

    public void setSubCard(SubCardInfo subCard) {
        this.subCard = subCard;
    }

}
