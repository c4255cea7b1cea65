/*
 * Container that holds at most one CardInfo reference, null until setCard; both constructors only
 * hand their arguments to Container.
 */
package com.huawei.vmf.adapter.panel.data;

public class Slot extends Container {
    private CardInfo card;
    
    public Slot(String devType, String devVersion) {
        super(devType, devVersion);
    }

    public Slot(EntityInfo entInfo) {
        super(entInfo);
    }

    public CardInfo getCard() {
        return card;
    }

    public void setCard(CardInfo card) {
        this.card = card;
    }
}
